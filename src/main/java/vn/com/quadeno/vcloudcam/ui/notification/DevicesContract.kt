/*
 * Empty View and Presenter types; DevicesActivity implements the View.
 */
package vn.com.quadeno.vcloudcam.ui.notification

interface DevicesContract {
  interface View

  interface Presenter
}
