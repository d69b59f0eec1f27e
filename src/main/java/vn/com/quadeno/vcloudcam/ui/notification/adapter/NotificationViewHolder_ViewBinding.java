/*
 * Looks up the six views of a notification row under a given root view and assigns them to the
 * holder's fields. unbind() later clears them and works only once. Both steps run on the UI
 * thread.
 */
package vn.com.quadeno.vcloudcam.ui.notification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    // All six views are required. A missing id or a view of the wrong widget class stops binding
    // with an exception before the holder is usable.
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
    target.typeImageView = Utils.findRequiredViewAsType(source, R.id.type_imgageview, "field 'typeImageView'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
    target.subTitleLabel = Utils.findRequiredViewAsType(source, R.id.subtitle_label, "field 'subTitleLabel'", TextView.class);
    target.dateTimeLabel = Utils.findRequiredViewAsType(source, R.id.datetime_label, "field 'dateTimeLabel'", TextView.class);
    target.unreadImage = Utils.findRequiredViewAsType(source, R.id.unread_image, "field 'unreadImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewHolder target = this.target;
    // Because this.target is cleared before the fields are nulled, a second unbind() call ends
    // here with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImageView = null;
    target.typeImageView = null;
    target.titleLabel = null;
    target.subTitleLabel = null;
    target.dateTimeLabel = null;
    target.unreadImage = null;
  }
}
