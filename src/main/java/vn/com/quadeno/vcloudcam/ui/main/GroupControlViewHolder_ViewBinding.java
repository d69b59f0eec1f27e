/*
 * Connects a GroupControlViewHolder to its camera control views. The constructor stores the
 * joystick in the holder and gives the playback button a debounced click listener. It gives the
 * zoom-in, zoom-out and four pan buttons raw touch listeners that forward each MotionEvent to the
 * holder. Each of the seven views with a listener is kept in a private field, so unbind can remove
 * the right kind of listener from it after clearing the joystick field.
 */
package vn.com.quadeno.vcloudcam.ui.main;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zerokol.views.joystickView.JoystickView;

import vn.com.quadeno.vcloudcam.R;

public final class GroupControlViewHolder_ViewBinding implements Unbinder {
  private GroupControlViewHolder target;

  private View playbackView;

  private View zoomInView;

  private View zoomOutView;

  private View panLeftView;

  private View panRightView;

  private View panTopView;

  private View panBottomView;

  /**
   * The ClickableViewAccessibility lint warning is suppressed because this constructor sets
   * OnTouchListeners on views. Whether performClick gets called is left to the holder's handlers.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public GroupControlViewHolder_ViewBinding(final GroupControlViewHolder target, View source) {
    this.target = target;

    View view;
    target.joystick = Utils.findRequiredViewAsType(source, R.id.joystickView, "field 'joystick'", JoystickView.class);
    view = Utils.findRequiredView(source, R.id.button_playback, "method 'playback'");
    playbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playback();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_zoom_in, "method 'onZoomIn'");
    zoomInView = view;
    // A touch listener is used instead of a click listener, so the holder receives every press,
    // move and release event. The boolean that onZoomIn returns decides whether the event is
    // consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onZoomIn(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_zoom_out, "method 'zoomOut'");
    zoomOutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.zoomOut(v, event);
      }
    });
    // All four pan buttons call the same pan method with the touched view, so pan can only tell
    // the directions apart from v and the event.
    view = Utils.findRequiredView(source, R.id.button_pan_left, "method 'pan'");
    panLeftView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.pan(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pan_right, "method 'pan'");
    panRightView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.pan(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pan_top, "method 'pan'");
    panTopView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.pan(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pan_bottom, "method 'pan'");
    panBottomView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.pan(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupControlViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joystick = null;

    // The playback view got a click listener and the other six got touch listeners, so each is
    // cleared with the matching setter. Clearing the wrong kind would leave the old listener
    // attached.
    playbackView.setOnClickListener(null);
    playbackView = null;
    zoomInView.setOnTouchListener(null);
    zoomInView = null;
    zoomOutView.setOnTouchListener(null);
    zoomOutView = null;
    panLeftView.setOnTouchListener(null);
    panLeftView = null;
    panRightView.setOnTouchListener(null);
    panRightView = null;
    panTopView.setOnTouchListener(null);
    panTopView = null;
    panBottomView.setOnTouchListener(null);
    panBottomView = null;
  }
}
