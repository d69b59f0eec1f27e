/*
 * Binds the account form views of an AccountActivity to its fields with ButterKnife. The
 * constructor looks up each view by id in the given root and stores it on the activity. This
 * covers the toolbar, an email-invalid view, and a label, a star view and an input for each of
 * name, phone, email, province, district, ward and address. It must run after the layout holding
 * these ids exists, on the UI thread.
 */
package vn.com.quadeno.vcloudcam.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can release it; null after unbind.
     */
    private AccountActivity target;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        // The toolbar is fetched as a plain View without a type check; the string names the field
        // in the error raised when the id is missing.
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given class, so a layout mismatch fails at bind time rather than later.
        target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.full_name_text_view, "field 'fullNameEditText'", AppCompatEditText.class);
        target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", TextView.class);
        target.nameStar = Utils.findRequiredViewAsType(source, R.id.name_star, "field 'nameStar'", TextView.class);
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_text_view, "field 'phoneNumberEditText'", AppCompatEditText.class);
        target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phone_label, "field 'phoneLabel'", TextView.class);
        target.phoneStar = Utils.findRequiredViewAsType(source, R.id.phone_star, "field 'phoneStar'", TextView.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'emailEditText'", AppCompatEditText.class);
        target.emailLabel = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'emailLabel'", TextView.class);
        target.emailStar = Utils.findRequiredViewAsType(source, R.id.email_star, "field 'emailStar'", TextView.class);
        target.emailInvalid = Utils.findRequiredViewAsType(source, R.id.account_info_email_invalid, "field 'emailInvalid'", TextView.class);
        // Province, district and ward are bound as AppCompatTextView rather than an edit text, so
        // the layout must declare views of that kind for these ids or the type check fails.
        target.provinceEditText = Utils.findRequiredViewAsType(source, R.id.province_text_view, "field 'provinceEditText'", AppCompatTextView.class);
        target.provinceLabel = Utils.findRequiredViewAsType(source, R.id.province_label, "field 'provinceLabel'", TextView.class);
        target.provinceStar = Utils.findRequiredViewAsType(source, R.id.province_star, "field 'provinceStar'", TextView.class);
        target.districtEditText = Utils.findRequiredViewAsType(source, R.id.district_text_view, "field 'districtEditText'", AppCompatTextView.class);
        target.districtLabel = Utils.findRequiredViewAsType(source, R.id.district_label, "field 'districtLabel'", TextView.class);
        target.districtStar = Utils.findRequiredViewAsType(source, R.id.district_star, "field 'districtStar'", TextView.class);
        target.wardEditText = Utils.findRequiredViewAsType(source, R.id.ward_text_view, "field 'wardEditText'", AppCompatTextView.class);
        target.wardLabel = Utils.findRequiredViewAsType(source, R.id.ward_label, "field 'wardLabel'", TextView.class);
        target.wardStar = Utils.findRequiredViewAsType(source, R.id.ward_star, "field 'wardStar'", TextView.class);
        target.addressEditText = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressEditText'", AppCompatEditText.class);
        target.addressLabel = Utils.findRequiredViewAsType(source, R.id.address_label, "field 'addressLabel'", TextView.class);
        target.addressStar = Utils.findRequiredViewAsType(source, R.id.address_star, "field 'addressStar'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the activity reference is dropped; the view fields assigned in the constructor stay
        // set on the activity.
        this.target = null;
    }
}
