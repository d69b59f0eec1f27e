/*
 * Shows the screen where the user picks how to add a camera. Each button logs a view-change tag
 * through App and then hands off to Navigator. onCreate applies the app language, builds a toolbar
 * with a single back action, and shows the local-camera button only to a super admin.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.OnClick

import com.hb.lib.ui.HBMvpActivity

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class AddCameraOptionActivity : HBMvpActivity<AddCameraOptionPresenter>(), AddCameraOptionContact.View {

    override fun getLayoutId(): Int {
        return R.layout.activity_add_camera_option
    }

    @BindView(R.id.button_add_camera_local)
    lateinit var buttonAddCameraLocal: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @OnClick(R.id.button_add_camera_local)
    fun onButtonAddCameraLocalClick() {
        App.logTargetChangeView("add_camera_local")
        Navigator.openLocalCamera(this)
    }

    @OnClick(R.id.button_add_camera_vbox)
    fun onButtonAddCameraThroughBoxClick() {
        App.logTargetChangeView("add_camera_through_box")
        Navigator.openListHub(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // This passes false, while onCreate passes true, so the language step runs on both
        // creation and configuration changes, each with its own flag.
        App.instance.applyLanguageToActivity(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.instance.applyLanguageToActivity(this, true)

        ToolbarUtils.setupToolbarButtons(mToolbar,
                resources.getString(R.string.add_camera_title),
                true,
                listOf(R.drawable.ic_button_back),
                listOf(View.OnClickListener {
                    // Back reports RESULT_CANCELED before closing, so a caller waiting on a result
                    // can tell the screen was left without a choice.
                    setResult(RESULT_CANCELED)
                    finish()
                }),
                false
        )

        // GONE rather than INVISIBLE means non-admins get no empty gap where the local option
        // would sit.
        if (App.instance.isSuperAdmin) {
            buttonAddCameraLocal.visibility = View.VISIBLE
        } else {
            buttonAddCameraLocal.visibility = View.GONE
        }
    }
}
