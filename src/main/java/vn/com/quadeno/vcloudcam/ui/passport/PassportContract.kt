package vn.com.quadeno.vcloudcam.ui.passport

interface PassportContract {
    companion object

    interface Presenter {

    }

    interface View{
        /**
         * message defaults to null. The presenter passes the lowercased server error text when it
         * matches a known rejection.
         */
        fun loginError(throwable: Throwable, message: String? = null)
    }
}
