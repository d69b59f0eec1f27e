/*
 * The settings screen lives inside the drawer frame of BaseDrawerActivity and offers camera
 * settings and box settings. Whether the user is a viewer decides two things: whether the pro
 * badge shows, and whether box settings open or a registration prompt appears instead.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import butterknife.BindView
import butterknife.OnClick
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.subscription.register_form.RegisterSubscriptionFormActivity

class SettingActivity :BaseDrawerActivity<SettingPresenter>() {

    @BindView(R.id.vbox_setting)
    lateinit var vboxSetting:View
    @BindView(R.id.camera_setting)
    lateinit var cameraSetting:View
    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar:View
    @BindView(R.id.pro_image)
    lateinit var proImage:View

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    @OnClick(R.id.camera_setting)
    fun onCameraSettingClick() {
            App.logTargetChangeView("camera_setting")
            Navigator.openCameraManagement(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The super call runs the base drawer configuration handling first. The language is then
        // applied again for this screen.
        App.instance.applyLanguageToActivity(this,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied before the toolbar title is read from resources below.
        App.instance.applyLanguageToActivity(this,true)

        // Tapping the navigation icon opens the left drawer. Touches on the menu are passed on to
        // the inherited onTouch.
        updateMenuToolbar(navigationView,mToolbar,resources.getString(R.string.setting_title),
                true,View.OnClickListener { drawerLayout.openDrawer(Gravity.LEFT) },false, clickMenu = View.OnTouchListener {
            v,event->super.onTouch(v, event)
        })
        // The Settings entry is marked in the drawer here and again on every resume, not only at
        // creation.
        navigationView.setCheckedItem(R.id.menu_setting)

        // The pro badge is visible only for viewers and is fully removed from layout otherwise.
        proImage.visibility=if(App.instance.isViewer())View.VISIBLE else View.GONE
    }

    override fun onRestart() {
        super.onRestart()

    }

    override fun onResume() {
        super.onResume()

        navigationView.setCheckedItem(R.id.menu_setting)

    }

    @OnClick(R.id.vbox_setting)
    fun onVBoxSettingClick() {

        // Viewers get a confirm dialog instead of box settings. Its register button opens the
        // subscription contact form.
        if (App.instance.isViewer()) {

            DialogUtils.showConfirmDialogWithCancel(this, getString(R.string.alert_title),
                    getString(R.string.setting_viewer_notification), getString(R.string.button_register), null,
                    View.OnClickListener {
                        startActivity(Intent(this, RegisterSubscriptionFormActivity::class.java))
                    },
                    View.OnClickListener {

                    })
        } else {

            // The view change is logged before the hubs screen is opened.
            App.logTargetChangeView("box_setting")
            Navigator.openHubs(this)
        }
    }



}
