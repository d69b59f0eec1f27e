/*
 * Binds FaceRegistrationActivity's form views with ButterKnife. The constructor first lets the
 * base drawer binding bind its own views. It then looks up each required view by id in the source
 * view and assigns it to the matching activity field, casting it to the expected type. A missing
 * id makes the lookup fail with an error that names the field. It also wires the photo requirement
 * button to call showImageDialog through a debouncing click listener and keeps that button in a
 * field.
 */
package vn.com.quadeno.vcloudcam.ui.repoai;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity_ViewBinding;

public final class FaceRegistrationActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    private FaceRegistrationActivity target;
    private View photoRequirementView;

    @UiThread
    public FaceRegistrationActivity_ViewBinding(FaceRegistrationActivity target, View source) {
        // The base drawer binding runs first, before this class assigns any of its own fields.
        super(target, source);

        this.target = target;

        // findRequiredView does no cast, unlike the typed lookups below. The quoted text names the
        // field in the error raised when the id is absent.
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");

        target.id_textview = Utils.findRequiredViewAsType(source, R.id.id_text_view, "field 'id_textview'", AppCompatEditText.class);
        target.fullname_textview = Utils.findRequiredViewAsType(source, R.id.full_name_text_view, "field 'fullname_textview'", AppCompatEditText.class);
        target.office_textview = Utils.findRequiredViewAsType(source, R.id.office_text_view, "field 'office_textview'", AppCompatEditText.class);
        target.email_textview = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'email_textview'", AppCompatEditText.class);
        target.phone_textview = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'phone_textview'", AppCompatEditText.class);
        // Birthday is bound as a plain TextView, while the other text inputs are edit texts.
        target.birthday_textview = Utils.findRequiredViewAsType(source, R.id.birthday_text_view, "field 'birthday_textview'", TextView.class);
        target.gender_spinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'gender_spinner'", AppCompatSpinner.class);
        target.note_textview = Utils.findRequiredViewAsType(source, R.id.note_text_view, "field 'note_textview'", AppCompatEditText.class);

        // Title and star labels for the ID, full name and office inputs.
        target.mIDTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'mIDTitle'", TextView.class);
        target.mIDStar = Utils.findRequiredViewAsType(source, R.id.id_title_star, "field 'mIDStar'", TextView.class);
        target.mFullnameTitle = Utils.findRequiredViewAsType(source, R.id.fullname_title, "field 'mFullnameTitle'", TextView.class);
        target.mFullnameStar = Utils.findRequiredViewAsType(source, R.id.fullname_title_star, "field 'mFullnameStar'", TextView.class);
        target.mOfficeTitle = Utils.findRequiredViewAsType(source, R.id.office_title, "field 'mOfficeTitle'", TextView.class);
        target.mOfficeStar = Utils.findRequiredViewAsType(source, R.id.office_title_star, "field 'mOfficeStar'", TextView.class);

        target.mPhotoLabel = Utils.findRequiredViewAsType(source, R.id.photo_title, "field 'mPhotoLabel'", TextView.class);
        target.mPhotoStar = Utils.findRequiredViewAsType(source, R.id.photo_title_star, "field 'mPhotoStar'", TextView.class);
        // Field suffixes run one ahead of the id suffixes: mImagesContainer01 binds
        // imgs_container_view_00, and mImagesContainer02 binds imgs_container_view_01.
        target.mImagesContainer01 = Utils.findRequiredViewAsType(source, R.id.imgs_container_view_00, "field 'mImagesContainer01'", LinearLayout.class);
        target.mImagesContainer02 = Utils.findRequiredViewAsType(source, R.id.imgs_container_view_01, "field 'mImagesContainer02'", LinearLayout.class);

        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);

        View view;
        // The quoted text names the handler method in the error raised when the button id is
        // missing.
        view = Utils.findRequiredView(source, R.id.btn_photo_requirement, "method 'showImageDialog'");
        photoRequirementView = view;
        // A debouncing listener ignores rapid repeat taps, so a quick double tap does not call
        // showImageDialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showImageDialog();
            }
        });
    }

}
