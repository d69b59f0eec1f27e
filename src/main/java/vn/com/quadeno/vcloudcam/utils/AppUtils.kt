/*
 * Stateless helpers live in a companion object. They map pixel counts to resolution tiers, turn
 * license IDs into display names, classify notification type strings, read package and system
 * settings, hash text, and parse dates and bracketed time-range text. The subscription helper
 * reads resources through App.instance.currentActivity, so a current activity must exist when it
 * is called. isDisplayableNotification is built from the camera/hub check and isAnyNotification.
 */
package vn.com.quadeno.vcloudcam.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.math.BigInteger
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.NotifyType
import vn.com.quadeno.vcloudcam.data.entity.RangeTime

class AppUtils {
    companion object {
        private const val emptyString = ""
        /**
         * Upper bounds on width times height, used by getResolutionForPixels. The tiers are tested
         * in ascending order, so a count lands in the first bound it does not exceed.
         */
        private val pixelLimit480 = 450000

        private val pixelLimit1440 = 4100000

        private val pixelLimit2160 = 8300000

        private val pixelLimit1080 = 2100000

        private val pixelLimit720 = 950000

        fun setLogoImage(imageView: ImageView) {
            val urlLogo: String = "vcloudcam".toLowerCase()
            var logoId = R.drawable.logo_vcloudcam
            when {
                urlLogo.contentEquals("TheButton".toLowerCase()) -> logoId = R.drawable.logo_thebutton
                urlLogo.contentEquals("".toLowerCase()) -> logoId = R.drawable.logo_big_cam
                urlLogo.contentEquals("".toLowerCase()) -> logoId = R.drawable.logo_ud_cam
            }

            imageView.setImageResource(logoId)
        }

        fun formatDate(date: Long): String {
            return try {
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                // The input is read as seconds since the epoch and scaled to milliseconds; any
                // failure returns the exception text instead of a date.
                val netDate = Date(date * 1000)
                sdf.format(netDate)
            } catch (e: Exception) {
                e.toString()
            }
        }

        fun getResourceId(context: Context, name: String, type: String): Int {
            // getIdentifier returns 0 when no resource with that name and type exists in this
            // package.
            return context.resources.getIdentifier(name, type, context.packageName)
        }

        @Suppress("SameParameterValue")
        fun getResolutionForPixels(width: Int, height: Int): Int {
            // For example, 1280 x 720 = 921,600 is above 450,000 but within 950,000, so the result
            // is 720, and 1920 x 1080 = 2,073,600 gives 1080. Anything above 8,300,000 keeps the
            // default of 4320.
            val pixels = width * height
            var resolution = 4320
            when {
                pixels <= pixelLimit480 -> resolution = 480
                pixels <= pixelLimit720 -> resolution = 720
                pixels <= pixelLimit1080 -> resolution = 1080
                pixels <= pixelLimit1440 -> resolution = 1440
                pixels <= pixelLimit2160 -> resolution = 2160
            }
            return resolution
        }

        fun getSubscriptionName(licenseId: String, licenseName: String, nbrCamera: Int): String{
            var subName  = licenseName
            var nbrCameras = nbrCamera
            // Takes the first dash-separated segment that contains "combo". If it has the form
            // name.number, the number sets the camera count: "combohome.3" gives 3, while
            // "combo.3" gives 4 because non-home combos add one. A non-numeric part makes parseInt
            // throw.
            val combo = licenseId.split('-').firstOrNull{
                it.contains("combo")
            }

            if(combo != null){
                val comboSplit = combo.split(".")
                if(comboSplit.size == 2){
                    nbrCameras = if(combo.contains("combohome")){
                        Integer.parseInt(comboSplit[1])
                    } else {
                        Integer.parseInt(comboSplit[1]) + 1
                    }
                }
            }

            // Counts above one pick the multi-camera string and one or fewer pick the
            // single-camera variant; only the first two branches below use it.
            var resourceId = if(nbrCameras > 1){
                R.string.vccam_1080_combo1_std
            } else {
                R.string.vccam_1080_combo1_std_one_camera
            }

            when {
                (licenseId.contains("vccam-1080-7d-combo2") ||
                        licenseId.contains("vccam-1080-7d-combohome2")) -> {
                    subName = App.instance.currentActivity.resources.getString(resourceId)
                    // The count is zero-padded to two digits, so 4 becomes "04" while 12 stays
                    // "12"; the second format argument is fixed per branch.
                    subName = String.format(subName, if(nbrCameras >= 10) "$nbrCameras" else "0$nbrCameras", "07");
                }
                (licenseId.contains("vccam-1080-3d-combo1") ||
                        licenseId.contains("vccam-1080-3d-combohome1")) -> {
                    subName = App.instance.currentActivity.resources.getString(resourceId)
                    subName = String.format(subName, if(nbrCameras >= 10) "$nbrCameras" else "0$nbrCameras", "03");
                }
                (!licenseId.startsWith("vccam-on-camera") &&
                        !licenseId.startsWith("vccam-ai") &&
                        licenseId.contains("combo") &&
                        !licenseId.contains("timeplase")
                        ) -> {
                    // Other combo licenses keep licenseName unless it is blank. In that case the
                    // last non-empty dash segment is upper-cased and its final character is split
                    // off, so "abc" gives "AB C"; an id ending in a dash uses the segment before
                    // the dash.
                    if (licenseName.isBlank()) {
                        val names = licenseId.split('-')
                        val limits = if (names[names.size - 1] == "") {
                            names[names.size - 2].toUpperCase()
                        } else {
                            names[names.size - 1].toUpperCase()
                        }
                        // Separate the trailing character with a space
                        subName = limits.substring(0, limits.length - 1) + " " + limits.substring(limits.length - 1)
                    }
                }
                (!licenseId.startsWith("vccam-on-camera") &&
                        !licenseId.startsWith("vccam-ai")) -> {
                    // For the remaining ids outside the on-camera and ai prefixes, the second
                    // segment is the limits text, or the third if the second is empty, and the
                    // segment after it is the type. The indexing needs enough dash segments to
                    // exist.
                    val names = licenseId.split('-')
                    val limits = if (names[1] == "") {
                        names[2].toUpperCase()
                    } else {
                        names[1].toUpperCase()
                    }
                    val type = if (names[1] == "") {
                        names[3]
                    } else {
                        names[2]
                    }
                    val subsName = " $type"
                    // A leading space is added and the last character dropped before the type goes
                    // into subs_only_name_format.
                    var subsOnlyName =
                        subsName.substring(0, subsName.length - 1)
                    subsOnlyName = App.instance.currentActivity.resources.getString(R.string.subs_only_name_format)
                        .format(subsOnlyName)
                    // An id ending in a dash leaves an empty last segment and yields Standard; any
                    // other id yields Premium.
                    val finalOnlyName =
                        subsOnlyName + if (names[names.size - 1] == "") " Standard" else " Premium"
                    subName = App.instance.currentActivity.getString(R.string.subs_name_format)
                        .format(finalOnlyName, if (!limits.contains("")) "$limits" else limits)
                }
                // This branch is reached only for ids with the on-camera or ai prefixes, because
                // the branch above takes every other id; a non-blank licenseName is returned
                // unchanged.
                licenseName.isBlank() -> {
                    subName = App.instance.currentActivity.resources.getString(R.string.ai_subscribe_name)
                }
            }

            return subName
        }

        fun getVersionCode(context: Context): Int {
            return try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // From API 28 the long version code is narrowed to Int, and older APIs read
                // versionCode. Any failure, such as a missing package, returns 0.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) pInfo.longVersionCode.toInt() else pInfo.versionCode
            } catch (e: Exception) {
                0
            }
        }

        fun getVersionName(context: Context): String{
            return try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Falls back to an empty string when versionName is null or the lookup fails.
                if (pInfo.versionName != null) pInfo.versionName else emptyString
            } catch (e: Exception) {
                emptyString
            }
        }

        fun isAiBehaviorNotification(notificationType: String): Boolean{
            return (NotifyType.AICrossing.value == notificationType ||
                    NotifyType.AIRestricted.value == notificationType ||
                    NotifyType.AIMotion.value == notificationType ||
                    NotifyType.AIFall.value == notificationType)
        }

        fun isAiFaceNotification(notificationType: String): Boolean{
            return (NotifyType.AIFace.value == notificationType ||
                    NotifyType.AIFaceLate.value == notificationType ||
                    NotifyType.AITemperatureExcess.value == notificationType ||
                    NotifyType.AIFaceBlackList.value == notificationType ||
                    NotifyType.AIFaceWhiteList.value == notificationType ||
                    NotifyType.AIFaceVip.value == notificationType)
        }

        fun isAnyNotification(notificationType: String): Boolean{
            // Returns true for every type, so isDisplayableNotification is true for any input.
            return true
        }

        fun isAiPlateNotification(notificationType: String): Boolean{
            return (NotifyType.AIPlate.value == notificationType)
        }

        fun isCameraOrHubStatusNotification(notificationType: String): Boolean{
            return (NotifyType.CameraConnected.value == notificationType ||
                    NotifyType.CameraDisconnected.value == notificationType ||
                    NotifyType.HubConnected.value == notificationType ||
                    NotifyType.HubDisconnected.value == notificationType)
        }

        fun isDisplayableNotification(notificationType: String): Boolean{
            return isCameraOrHubStatusNotification(notificationType) || isAnyNotification(notificationType)
        }

        fun isOnvif(camera: CameraLive): Boolean{
            // Requires both the camera's flag and a controller protocol of "onvif". A null
            // controllerInfo makes the nullable equals return false.
            return (camera.isOnvif
                    && camera.controllerInfo?.proto.equals("onvif"))
        }

        fun isAutoRotateEnabled(context: Context): Boolean{
            return try {
                // The accelerometer-rotation setting is 1 when auto-rotate is on; a missing
                // setting or any other failure counts as off.
                Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
            } catch (e: Exception) {
                false
            }
        }

        fun md5Hash(input: String): String{
            try
            {

                val md5 = MessageDigest.getInstance("MD5")

                // Get the hash's bytes
                val bytes = md5.digest(input.toByteArray())

                // Convert the digest to hexadecimal, left-padded to 32 characters
                var digested = BigInteger(1, bytes).toString(16)

                // BigInteger drops leading zero nibbles, so a digest starting with byte 0x0f
                // prints only 31 characters and gets one zero prepended.
                while (digested.length < 32){
                    digested = "0$digested"
                }

                return digested
            }

            // For specifying wrong message digest algorithms
            catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun parseDateToMillis(dateText: String?, format: String): Long {
            var millis:Long = 0
            val sdf = SimpleDateFormat(format)
            try {
                // On a ParseException the stack trace is printed and 0 is returned; a parsed value
                // is also printed to standard output.
                millis=sdf.parse(dateText).time
                println("Date in milli :: ${millis}")
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return millis
        }

        fun parseTimeRanges(timeRange: String): List<List<RangeTime>>{
            val array = ArrayList<List<RangeTime>>()
            if(timeRange.isEmpty()){
                return array
            }
            // The expected shape is groups such as [[a:x,b:y],[c:z,d:w]]. The outer brackets are
            // stripped and the text is split on "],[", and each group becomes one inner list even
            // if it yields no ranges.
            val timeChunk = timeRange.replace("[[", "").replace("]]", "").split("],[")
            for(timeArray in timeChunk.indices){
                val timeRound = ArrayList<RangeTime>()
                val rarrays = timeChunk[timeArray].split(',')
                var i = 0
                // Entries are read in start/end pairs, with the extra increment skipping the end
                // entry; empty entries are skipped one at a time. A lone last entry, or one
                // without ':', makes the i+1 index or substring throw.
                while (i < rarrays.size)
                {
                    if(rarrays[i] != ""){
                        // Only the text before the first ':' is kept, so "0800:a" gives "0800".
                        val startTimeStr:String = rarrays[i].substring(0, rarrays[i].indexOf(':'))
                        val startTime = startTimeStr.replace(":","")
                        val endTimeStr:String = rarrays[i+1].substring(0, rarrays[i+1].indexOf(':'))
                        val endTime = endTimeStr.replace(":","")
                        val range = RangeTime(startTime, endTime)
                        timeRound.add(range)
                        // Skip the end entry of the pair
                        i++
                    }
                    i++
                }

                array.add(timeRound)
            }

            return array
        }

        fun hideErrorOnTextChange(input: TextView, errorView: View){
            // Each call adds another watcher. Any edit hides errorView, and the watcher never
            // shows it again.
            input.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    errorView.visibility = View.GONE
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }
}
