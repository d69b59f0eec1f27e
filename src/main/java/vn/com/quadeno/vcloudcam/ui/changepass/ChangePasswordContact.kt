/*
 * Empty view and presenter interfaces that pair this screen with its presenter.
 */
package vn.com.quadeno.vcloudcam.ui.changepass

interface ChangePasswordContact {
    interface View {}

    interface Presenter {}
}
