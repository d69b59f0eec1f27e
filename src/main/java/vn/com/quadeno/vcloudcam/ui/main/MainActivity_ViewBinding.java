/*
 * Binds a MainActivity to its main screen layout, on top of the drawer binding it extends. The
 * constructor first lets BaseDrawerActivity_ViewBinding bind its own views. It then looks up the
 * toolbar, view pager, loading view, group control panels, PTZ and fisheye buttons, layout mode
 * buttons, scroll views and arrow buttons, and stores each one in the activity. Only the playback
 * button gets a listener here: a debounced click that calls onPlayback. unbind nulls the activity
 * fields, removes the playback listener, and then hands over to the base class's unbind.
 */
package vn.com.quadeno.vcloudcam.ui.main;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity_ViewBinding;

public final class MainActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
  /**
   * This class keeps its own reference to the activity so it can null its fields and detect a
   * repeated unbind on its own.
   */
  private MainActivity target;

  private View playbackView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Java requires the super call to come first. It binds the drawer views on the same activity
    // and source before any field below is set.
    super(target, source);

    this.target = target;

    View view;
    // Fields filled by findRequiredView without a type are plain Views. The typed lookups below
    // cast the view and throw if it has a different class.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // This is the only optional lookup. If text_current_pager is absent from the layout,
    // currentPager is set to null instead of throwing, so code that uses it must check for null.
    target.currentPager = Utils.findOptionalViewAsType(source, R.id.text_current_pager, "field 'currentPager'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'mLoadingView'");
    target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.text_view_group_camera_title, "field 'mGroupTitle'", TextView.class);
    target.mGroupControlContainerView = Utils.findRequiredView(source, R.id.view_group_control_container, "field 'mGroupControlContainerView'");
    target.mGroupControlPTZ = Utils.findRequiredView(source, R.id.group_ptz_control, "field 'mGroupControlPTZ'");
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio_control, "field 'btnAudio'", ImageButton.class);
    target.btnPtz = Utils.findRequiredViewAsType(source, R.id.button_ptz, "field 'btnPtz'", ImageButton.class);
    target.btnMainSub = Utils.findRequiredViewAsType(source, R.id.button_main_sub, "field 'btnMainSub'", ImageButton.class);
    target.btnRename = Utils.findRequiredViewAsType(source, R.id.button_rename, "field 'btnRename'", ImageButton.class);
    // The playback view is both stored as an ImageButton field and given a click handler, so the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.button_playback, "field 'btnPlayback' and method 'onPlayback'");
    target.btnPlayback = Utils.castView(view, R.id.button_playback, "field 'btnPlayback'", ImageButton.class);
    playbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayback();
      }
    });
    target.btnFishEyeControl = Utils.findRequiredViewAsType(source, R.id.button_fisheye, "field 'btnFishEyeControl'", ImageButton.class);
    target.btnFullscreen = Utils.findRequiredViewAsType(source, R.id.button_fullscreen, "field 'btnFullscreen'", ImageButton.class);
    target.btnMode1 = Utils.findRequiredViewAsType(source, R.id.mode_1, "field 'btnMode1'", ImageButton.class);
    target.btnMode4 = Utils.findRequiredViewAsType(source, R.id.mode_4, "field 'btnMode4'", ImageButton.class);
    target.btnMode6 = Utils.findRequiredViewAsType(source, R.id.mode_6, "field 'btnMode6'", ImageButton.class);
    target.btnMode8 = Utils.findRequiredViewAsType(source, R.id.mode_8, "field 'btnMode8'", ImageButton.class);
    target.btnMode9 = Utils.findRequiredViewAsType(source, R.id.mode_9, "field 'btnMode9'", ImageButton.class);
    target.btnMode16 = Utils.findRequiredViewAsType(source, R.id.mode_16, "field 'btnMode16'", ImageButton.class);
    target.btnMode25 = Utils.findRequiredViewAsType(source, R.id.mode_25, "field 'btnMode25'", ImageButton.class);
    target.btnMode36 = Utils.findRequiredViewAsType(source, R.id.mode_36, "field 'btnMode36'", ImageButton.class);
    target.btnFishEye180 = Utils.findRequiredViewAsType(source, R.id.fisheye_180, "field 'btnFishEye180'", ImageButton.class);
    target.btnFishEye360 = Utils.findRequiredViewAsType(source, R.id.fisheye_360, "field 'btnFishEye360'", ImageButton.class);
    target.btnFishEyeMove = Utils.findRequiredViewAsType(source, R.id.fisheye_move, "field 'btnFishEyeMove'", ImageButton.class);
    target.btnFishEyeWall = Utils.findRequiredViewAsType(source, R.id.fisheye_wall, "field 'btnFishEyeWall'", ImageButton.class);
    target.mGroupControlFishEye = Utils.findRequiredView(source, R.id.fisheye_control, "field 'mGroupControlFishEye'");
    target.mModeViewControl = Utils.findRequiredView(source, R.id.mode_view_control, "field 'mModeViewControl'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.scrollViewMode = Utils.findRequiredViewAsType(source, R.id.scrollViewMode, "field 'scrollViewMode'", ScrollView.class);
    target.buttonArrowLeft = Utils.findRequiredViewAsType(source, R.id.button_arrow_left, "field 'buttonArrowLeft'", ImageButton.class);
    target.buttonArrowRight = Utils.findRequiredViewAsType(source, R.id.button_arrow_right, "field 'buttonArrowRight'", ImageButton.class);
    target.buttonArrowStart = Utils.findRequiredViewAsType(source, R.id.button_arrow_start, "field 'buttonArrowStart'", ImageButton.class);
    target.buttonArrowEnd = Utils.findRequiredViewAsType(source, R.id.button_arrow_end, "field 'buttonArrowEnd'", ImageButton.class);
    // Both lookups are required and throw when the view is missing, so the null filtering never
    // drops anything. The array always holds two buttons: index 0 is zoom out and index 1 is zoom
    // in.
    target.allViewPtz = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.button_zoom_out, "field 'allViewPtz'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.button_zoom_in, "field 'allViewPtz'", ImageButton.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first call sets this.target to null, so a second call throws here and never reaches the
    // base class's unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.currentPager = null;
    target.mLoadingView = null;
    target.mGroupTitle = null;
    target.mGroupControlContainerView = null;
    target.mGroupControlPTZ = null;
    target.btnAudio = null;
    target.btnPtz = null;
    target.btnMainSub = null;
    target.btnRename = null;
    target.btnPlayback = null;
    target.btnFishEyeControl = null;
    target.btnFullscreen = null;
    target.btnMode1 = null;
    target.btnMode4 = null;
    target.btnMode6 = null;
    target.btnMode8 = null;
    target.btnMode9 = null;
    target.btnMode16 = null;
    target.btnMode25 = null;
    target.btnMode36 = null;
    target.btnFishEye180 = null;
    target.btnFishEye360 = null;
    target.btnFishEyeMove = null;
    target.btnFishEyeWall = null;
    target.mGroupControlFishEye = null;
    target.mModeViewControl = null;
    target.scrollView = null;
    target.scrollViewMode = null;
    target.buttonArrowLeft = null;
    target.buttonArrowRight = null;
    target.buttonArrowStart = null;
    target.buttonArrowEnd = null;
    target.allViewPtz = null;

    playbackView.setOnClickListener(null);
    playbackView = null;

    // This is called last, after this class's fields are cleared, so the base binding then
    // releases its own views and listeners on the same activity.
    super.unbind();
  }
}
