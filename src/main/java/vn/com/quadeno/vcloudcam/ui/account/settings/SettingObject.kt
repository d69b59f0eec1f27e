/*
 * A settings data type that has an empty listener interface.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings

import vn.com.quadeno.vcloudcam.data.entity.ObjectData

class SettingObject : ObjectData {
    interface OnSelectedListener {

    }
}
