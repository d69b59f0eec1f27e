/*
 * Lets the user choose how the code is sent: the email button requests "email" and the SMS button
 * requests "phone". Both go through the host activity's requestOtp, which hides the keyboard and
 * calls the presenter, and neither does anything under another activity. The logo view is bound by
 * ButterKnife in onCreateView and filled in onViewCreated.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinActivity
import vn.com.quadeno.vcloudcam.utils.AppUtils

class PassportPinOptionsFragment : Fragment() {

    @BindView(R.id.image_view_logo)
    lateinit var logoImageView: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_passport_pin_options, container, false)
        // Binding here fills the lateinit logoImageView before onViewCreated reads it, so
        // onViewCreated does not throw.
        ButterKnife.bind(this, root)
        return root
    }

    @OnClick(R.id.button_passport_pin_email)
    fun onPinEmail() {
        val activity = getActivity()
        if (activity is PassportPinActivity) {
            (activity as PassportPinActivity).requestOtp("email")
        }
    }

    @OnClick(R.id.button_passport_pin_sms)
    fun onPinSMS() {
        val activity = getActivity()
        if (activity is PassportPinActivity) {
            (activity as PassportPinActivity).requestOtp("phone")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.setLogoImage(logoImageView)
    }

}
