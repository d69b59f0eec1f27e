/*
 * On skip, records onboarding as completed, then tells the activity to open the main screen.
 */
package vn.com.quadeno.vcloudcam.ui.onboard

import com.hb.lib.ui.HBMvpPresenter

class OnBoardPresenter(): HBMvpPresenter<OnBoardActivity>(), OnBoardContact.Presenter {

    override fun skip(){
        dataManager.setOnBoardCompleted(true);
        view.openMainScreen();
    }

}
