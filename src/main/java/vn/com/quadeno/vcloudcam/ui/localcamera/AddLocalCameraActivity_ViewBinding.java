/*
 * Binds the add-local-camera screen, which holds an ONVIF form and a direct-stream form. The
 * constructor assigns the toolbar, video player, both form containers and every input. It wires
 * the two password toggle buttons to toggleDisplayPassword and the two mode buttons to
 * onModeChanged, then groups inputs into four arrays. unbind clears all twenty fields and detaches
 * the four click listeners held in this class's fields.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView;

import vn.com.quadeno.vcloudcam.R;

public final class AddLocalCameraActivity_ViewBinding implements Unbinder {
  private AddLocalCameraActivity target;

  /**
   * These four saved views exist only so unbind can remove the listeners; each listener captures
   * the activity.
   */
  private View onvifTogglePasswordView;

  private View streamTogglePasswordView;

  private View onvifModeView;

  private View streamModeView;

  /**
   * Must run on the UI thread, since it touches views and sets listeners.
   */
  @UiThread
  public AddLocalCameraActivity_ViewBinding(AddLocalCameraActivity target, View source) {
    this.target = target;

    // Every lookup throws when its id is missing, so this layout must contain every id used below.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    // The player is typed as IjkVideoView; a view of another class at this id throws a cast error
    // here.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", IjkVideoView.class);
    target.onvifView = Utils.findRequiredView(source, R.id.onvif_view, "field 'onvifView'");
    target.streamView = Utils.findRequiredView(source, R.id.stream_view, "field 'streamView'");
    target.onvifUrlInput = Utils.findRequiredViewAsType(source, R.id.onvif_url_input, "field 'onvifUrlInput'", AppCompatEditText.class);
    target.onvifCamNameInput = Utils.findRequiredViewAsType(source, R.id.onvif_camera_name_input, "field 'onvifCamNameInput'", AppCompatEditText.class);
    target.portInput = Utils.findRequiredViewAsType(source, R.id.port_input, "field 'portInput'", AppCompatEditText.class);
    target.onvifUsernameInput = Utils.findRequiredViewAsType(source, R.id.onvif_username_input, "field 'onvifUsernameInput'", AppCompatEditText.class);
    target.onvifPasswordInput = Utils.findRequiredViewAsType(source, R.id.onvif_password_input, "field 'onvifPasswordInput'", AppCompatEditText.class);
    target.streamCamNameInput = Utils.findRequiredViewAsType(source, R.id.stream_camera_name_input, "field 'streamCamNameInput'", AppCompatEditText.class);
    target.stream1Input = Utils.findRequiredViewAsType(source, R.id.stream1_input, "field 'stream1Input'", AppCompatEditText.class);
    target.stream2Input = Utils.findRequiredViewAsType(source, R.id.stream2_input, "field 'stream2Input'", AppCompatEditText.class);
    target.streamUsernameInput = Utils.findRequiredViewAsType(source, R.id.stream_username_input, "field 'streamUsernameInput'", AppCompatEditText.class);
    target.streamPasswordInput = Utils.findRequiredViewAsType(source, R.id.stream_password_input, "field 'streamPasswordInput'", AppCompatEditText.class);
    // The description string names both the field and the handler, so a missing view reports what
    // depended on it.
    View btnOnvifTogglePasswordView = Utils.findRequiredView(source, R.id.btn_onvif_toggle_password, "field 'btnOnvifTogglePassword' and method 'toggleDisplayPassword'");
    target.btnOnvifTogglePassword = Utils.castView(btnOnvifTogglePasswordView, R.id.btn_onvif_toggle_password, "field 'btnOnvifTogglePassword'", ImageView.class);
    this.onvifTogglePasswordView = btnOnvifTogglePasswordView;
    // Both toggle buttons call the same handler and pass in the clicked view, so the activity
    // tells them apart by its argument.
    btnOnvifTogglePasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam throws if the clicked view is not an AppCompatImageView, even though the field
        // is typed only as ImageView.
        target.toggleDisplayPassword(Utils.castParam(v, "doClick", 0, "toggleDisplayPassword", 0, AppCompatImageView.class));
      }
    });
    View btnStreamTogglePasswordView = Utils.findRequiredView(source, R.id.btn_stream_toggle_password, "field 'btnStreamTogglePassword' and method 'toggleDisplayPassword'");
    target.btnStreamTogglePassword = Utils.castView(btnStreamTogglePasswordView, R.id.btn_stream_toggle_password, "field 'btnStreamTogglePassword'", ImageView.class);
    this.streamTogglePasswordView = btnStreamTogglePasswordView;
    btnStreamTogglePasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleDisplayPassword(Utils.castParam(v, "doClick", 0, "toggleDisplayPassword", 0, AppCompatImageView.class));
      }
    });
    // The mode buttons get a listener but no single field; they are reachable only through
    // modeTypes.
    this.onvifModeView = Utils.findRequiredView(source, R.id.button_onvif_mode, "method 'onModeChanged'");
    this.onvifModeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeChanged(Utils.castParam(v, "doClick", 0, "onModeChanged", 0, Button.class));
      }
    });
    // Shares onModeChanged with the ONVIF button; castParam requires the pressed view to be a
    // Button.
    this.streamModeView = Utils.findRequiredView(source, R.id.button_stream_mode, "method 'onModeChanged'");
    this.streamModeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeChanged(Utils.castParam(v, "doClick", 0, "onModeChanged", 0, Button.class));
      }
    });
    // arrayFilteringNull drops null entries, but required lookups never return null, so modeTypes
    // has two elements: the ONVIF mode button at index 0 and the stream mode button at index 1.
    target.modeTypes = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.button_onvif_mode, "field 'modeTypes'", Button.class), Utils.findRequiredViewAsType(source, R.id.button_stream_mode, "field 'modeTypes'", Button.class));
    // Holds the same views as the single fields above, in this order: camera name, then URL.
    target.onvifValidateFields = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.onvif_camera_name_input, "field 'onvifValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.onvif_url_input, "field 'onvifValidateFields'", AppCompatEditText.class));
    // Three entries: stream camera name, first stream, second stream.
    target.streamValidateFields = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.stream_camera_name_input, "field 'streamValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream1_input, "field 'streamValidateFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream2_input, "field 'streamValidateFields'", AppCompatEditText.class));
    // Five entries: ONVIF name, stream name, ONVIF URL, stream 1, stream 2. The port, username and
    // password inputs are not included.
    target.allInputFields = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.onvif_camera_name_input, "field 'allInputFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream_camera_name_input, "field 'allInputFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.onvif_url_input, "field 'allInputFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream1_input, "field 'allInputFields'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.stream2_input, "field 'allInputFields'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocalCameraActivity target = this.target;
    if (target == null) {
      return;
    }

    // Clearing target first makes a second unbind return at the null check, which also keeps the
    // listener views below from being dereferenced after they are nulled.
    this.target = null;

    target.mToolbar = null;
    target.playerView = null;
    target.onvifView = null;
    target.streamView = null;
    target.onvifUrlInput = null;
    target.onvifCamNameInput = null;
    target.portInput = null;
    target.onvifUsernameInput = null;
    target.onvifPasswordInput = null;
    target.streamCamNameInput = null;
    target.stream1Input = null;
    target.stream2Input = null;
    target.streamUsernameInput = null;
    target.streamPasswordInput = null;
    target.btnOnvifTogglePassword = null;
    target.btnStreamTogglePassword = null;
    target.modeTypes = null;
    target.onvifValidateFields = null;
    target.streamValidateFields = null;
    target.allInputFields = null;

    // Detaching each listener drops the reference to the activity that each anonymous listener
    // holds.
    onvifTogglePasswordView.setOnClickListener(null);
    onvifTogglePasswordView = null;
    streamTogglePasswordView.setOnClickListener(null);
    streamTogglePasswordView = null;
    onvifModeView.setOnClickListener(null);
    onvifModeView = null;
    streamModeView.setOnClickListener(null);
    streamModeView = null;
  }
}
