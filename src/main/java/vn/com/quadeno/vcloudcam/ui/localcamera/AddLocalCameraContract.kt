package vn.com.quadeno.vcloudcam.ui.localcamera

interface AddLocalCameraContract {
    interface View

    interface Presenter

    /**
     * Callbacks for a stream check: a start signal, then valid and total stream counts.
     */
    interface CheckStreamListener {
        fun onCheckStarted()

        fun onStreamChecked(validStreamCount: Int, streamCount: Int)
    }
}
