/*
 * Presenter for SettingActivity, with no behavior of its own.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings

import com.hb.lib.ui.HBMvpPresenter

class SettingPresenter : HBMvpPresenter<SettingActivity>() {

}
