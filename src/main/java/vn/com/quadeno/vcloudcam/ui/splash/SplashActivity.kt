package vn.com.quadeno.vcloudcam.ui.splash

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.hb.lib.ui.HBMvpActivity
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.utils.AppUtils

/**
 * Launcher: shows the logo and version while the presenter loads languages and checks the stored
 * session, then opens welcome (no session), onboarding or main.
 */
class SplashActivity : HBMvpActivity<SplashPresenter>(), SplashContract.View {

    @BindView(R.id.view_logo_container)
    lateinit var logoView: View

    @BindView(R.id.image_view_logo)
    lateinit var logoImageView: ImageView

    @BindView(R.id.text_view_version)
    lateinit var versionView: TextView

    @BindView(R.id.build_version)
    lateinit var buildVersion: TextView

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setLogoImage(logoImageView)
        versionView.text = AppUtils.getVersionName(this)
        buildVersion.text = AppUtils.getVersionCode(this).toString()
        presenter.start()
    }

    /**
     * Without a stored token this is the login hub (welcome); with one, the main screen.
     */
    override fun goToMain() {
        // isLoggedIn is true when no token is stored.
        if (presenter.isLoggedIn()) {
            Navigator.openWelcome(this)
        } else {
            Navigator.openMain(this)
        }
        finish()
    }

    /**
     * Onboarding is shown until the user skips it once.
     */
    override fun goToOnboarding() {
        if (presenter.dataManager.isSkipOnBoard) {
            Navigator.openMain(this)
        } else {
            Navigator.openOnBoard(this)
        }
        finish()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
