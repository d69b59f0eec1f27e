/*
 * Binds the camera edit screen of an UpdateCameraActivity to its layout. It fills single fields
 * for the two mode panels, the name and stream inputs, the stream info and status views and the
 * video player. It also fills three arrays that group the mode buttons and the input fields. Both
 * mode buttons send clicks to one onModeChanged handler, passing the clicked Button. unbind nulls
 * every field and removes both listeners, and it may run only once, after the constructor.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView;

import vn.com.quadeno.vcloudcam.R;

public final class UpdateCameraActivity_ViewBinding implements Unbinder {
  private UpdateCameraActivity target;

  /**
   * Held only so unbind can detach the basic mode button's listener; the button itself reaches the
   * activity through modeTypes.
   */
  private View basicModeButtonView;

  private View advancedModeButtonView;

  @UiThread
  public UpdateCameraActivity_ViewBinding(final UpdateCameraActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup in this constructor is required, so a missing id throws and the binding is
    // never completed.
    target.basicView = Utils.findRequiredView(source, R.id.basic_view, "field 'basicView'");
    target.advancedView = Utils.findRequiredView(source, R.id.advanced_view, "field 'advancedView'");
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    // findRequiredViewAsType also casts the found view. A view of another class under this id
    // throws, with the field name in the message.
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.stream_camera_name_input, "field 'cameraName'", AppCompatEditText.class);
    target.streamMain = Utils.findRequiredViewAsType(source, R.id.stream1_input, "field 'streamMain'", AppCompatEditText.class);
    target.streamSub = Utils.findRequiredViewAsType(source, R.id.stream2_input, "field 'streamSub'", AppCompatEditText.class);
    target.onvifUrlInput = Utils.findRequiredViewAsType(source, R.id.onvif_url_input, "field 'onvifUrlInput'", AppCompatEditText.class);
    target.mainStreamInfo = Utils.findRequiredView(source, R.id.stream1_info, "field 'mainStreamInfo'");
    target.mainStreamResolution = Utils.findRequiredViewAsType(source, R.id.stream1_resolution, "field 'mainStreamResolution'", AppCompatTextView.class);
    target.mainStreamCodec = Utils.findRequiredViewAsType(source, R.id.stream1_codec, "field 'mainStreamCodec'", AppCompatTextView.class);
    target.subStreamInfo = Utils.findRequiredView(source, R.id.stream2_info, "field 'subStreamInfo'");
    target.subStreamResolution = Utils.findRequiredViewAsType(source, R.id.stream2_resolution, "field 'subStreamResolution'", AppCompatTextView.class);
    target.subStreamCodec = Utils.findRequiredViewAsType(source, R.id.stream2_codec, "field 'subStreamCodec'", AppCompatTextView.class);
    target.streamType = Utils.findRequiredViewAsType(source, R.id.stream_type_input, "field 'streamType'", AppCompatTextView.class);
    target.resolutionInput = Utils.findRequiredViewAsType(source, R.id.resolution_input, "field 'resolutionInput'", AppCompatTextView.class);
    target.videoQuality = Utils.findRequiredViewAsType(source, R.id.video_quality_input, "field 'videoQuality'", AppCompatTextView.class);
    target.frameRate = Utils.findRequiredViewAsType(source, R.id.frame_rate_input, "field 'frameRate'", AppCompatTextView.class);
    target.maxBitrate = Utils.findRequiredViewAsType(source, R.id.max_bitrate_input, "field 'maxBitrate'", AppCompatTextView.class);
    target.stream1IconStatus = Utils.findRequiredViewAsType(source, R.id.stream1_status_icon, "field 'stream1IconStatus'", AppCompatImageView.class);
    target.stream1Status = Utils.findRequiredView(source, R.id.stream1_status, "field 'stream1Status'");
    target.stream2IconStatus = Utils.findRequiredViewAsType(source, R.id.stream2_status_icon, "field 'stream2IconStatus'", AppCompatImageView.class);
    target.stream2Status = Utils.findRequiredView(source, R.id.stream2_status, "field 'stream2Status'");
    // The player field is typed as IjkVideoView, so the layout must place that view class under
    // this id.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.button_basic_mode, "method 'onModeChanged'");
    basicModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to Button for onModeChanged. Because both mode buttons
        // share this handler, it can only tell them apart by the Button it receives.
        target.onModeChanged(Utils.castParam(v,"doClick", 0, "onModeChanged", 0, Button.class));
      }
    });
    // Same handler as the basic button; only the stored view reference and the id differ.
    view = Utils.findRequiredView(source, R.id.button_advanced_mode, "method 'onModeChanged'");
    advancedModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeChanged(Utils.castParam(v,"doClick", 0, "onModeChanged", 0, Button.class));
      }
    });
    // Holds the basic button at index 0 and the advanced button at index 1. Required lookups
    // cannot return null, so the null filter keeps both and the array length is 2.
    target.modeTypes = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.button_basic_mode, "field 'modeTypes'", Button.class), Utils.findRequiredViewAsType(source, R.id.button_advanced_mode, "field 'modeTypes'", Button.class));
    // Holds the same four edit texts already bound to cameraName, streamMain, streamSub and
    // onvifUrlInput, in that order. Text changed through either path is seen by both.
    target.basicValidateFields = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.stream_camera_name_input, "field 'basicValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream1_input, "field 'basicValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream2_input, "field 'basicValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.onvif_url_input, "field 'basicValidateFields'", AppCompatEditText.class));
    // Same four inputs in the same order as basicValidateFields, so both arrays have length 4 and
    // matching indexes refer to the same views.
    target.advancedValidateFields = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.stream_camera_name_input, "field 'advancedValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream1_input, "field 'advancedValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream2_input, "field 'advancedValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.onvif_url_input, "field 'advancedValidateFields'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.basicView = null;
    target.advancedView = null;
    target.mToolbar = null;
    target.cameraName = null;
    target.streamMain = null;
    target.streamSub = null;
    target.onvifUrlInput = null;
    target.mainStreamInfo = null;
    target.mainStreamResolution = null;
    target.mainStreamCodec = null;
    target.subStreamInfo = null;
    target.subStreamResolution = null;
    target.subStreamCodec = null;
    target.streamType = null;
    target.resolutionInput = null;
    target.videoQuality = null;
    target.frameRate = null;
    target.maxBitrate = null;
    target.stream1IconStatus = null;
    target.stream1Status = null;
    target.stream2IconStatus = null;
    target.stream2Status = null;
    target.playerView = null;
    // Nulling an array field drops this binding's reference to it, but the button and edit text
    // objects themselves are left unchanged.
    target.modeTypes = null;
    target.basicValidateFields = null;
    target.advancedValidateFields = null;

    // Both listeners capture the activity, so removing them keeps the buttons from holding it
    // after unbind.
    basicModeButtonView.setOnClickListener(null);
    basicModeButtonView = null;
    advancedModeButtonView.setOnClickListener(null);
    advancedModeButtonView = null;
  }
}
