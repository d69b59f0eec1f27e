/*
 * Empty contract interface for the settings screen.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings

interface SettingContract {
    companion object
}
