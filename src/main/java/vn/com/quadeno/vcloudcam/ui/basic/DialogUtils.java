/*
 * Builds the app's dialogs from its own layouts: each method inflates a layout, fills its views,
 * shows a non-cancelable AlertDialog, then resizes the window. Most dialogs are sized by
 * orientation: landscape gets a fullscreen flag, transparent background, 320dp width and wrapped
 * height; portrait gets 80% of the screen width. The loading, waiting, image and tracked dialogs
 * share the static currentDialog. showLoadingDialog, showLoadingRepoAiDialog, showWaitingDialog
 * and both image dialogs close the tracked dialog before showing their own, and
 * dismissCurrentDialog closes it and clears the reference. Button lambdas dismiss the dialog they
 * captured, and most do so before calling the caller's listener.
 */
package vn.com.quadeno.vcloudcam.ui.basic;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hb.lib.utils.ui.ScreenUtils;
import com.hb.lib.utils.ui.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.data.entity.CameraLive;
import vn.com.quadeno.vcloudcam.data.entity.RangeTime;
import vn.com.quadeno.vcloudcam.utils.AppUtils;

/**
 * Static helpers that build dialogs from the app's layouts. Most methods store their dialog in
 * currentDialog; showConfirmDialog, showAlertDialog and createLoadingDialog keep theirs in a
 * local instead.
 */
public class DialogUtils {
	/**
	 * Shared by every method here. Button lambdas dismiss the dialog they were built with, not
	 * the one held here when clicked.
	 */
	private static AlertDialog currentDialog;

	/**
	 * Show confirm dialog
	 *
	 * @param context the context
	 * @param title title dialog
	 * @param message message to show on dialog
	 * @param onProceedListener proceed listener callback
	 */
	public static void showConfirmDialog(final Context context, String title, String message, final View.OnClickListener onProceedListener) {
		// Inflated with no parent, so the XML root's layout params are not applied; the window
		// attributes set after show() decide the dialog's size.
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false);
		// Not cancelable, so back press and outside taps do nothing; the layout's buttons are the
		// only way to close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(dialogView);

		final Button btnOK = (Button) dialogView.findViewById(R.id.button_ok);
		Button btnCancel = (Button) dialogView.findViewById(R.id.button_cancel);
		TextView txtTitle = (TextView) dialogView.findViewById(R.id.textTitle);
		TextView txtMessage = (TextView) dialogView.findViewById(R.id.textContent);
		txtTitle.setText(title);
		txtMessage.setText(message);

		// The window is adjusted only after show(), so the width set below overrides the size the
		// dialog first laid out with.
		final AlertDialog dialog = builder.show();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		// Landscape hides the status bar and drops the default background so the layout's own
		// shape shows, with width fixed at 320dp; portrait changes only the width.
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else { //Giao dien Portrait thi lai chi dung chieu rong man hinh
			// Cast truncates: a 1081 px wide screen gives 1081 * 0.8 = 864.8, stored as 864.
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);

		// Here the listener runs before dismiss(); a null listener makes OK just close the dialog.
		btnOK.setOnClickListener(view -> {
			if(onProceedListener != null) {
				onProceedListener.onClick(view);
			}
			dialog.dismiss();
		});

		btnCancel.setOnClickListener(view -> {
			dialog.dismiss();
		});
	}

	/**
	 * Same layout as showConfirmDialog, but the dialog is tracked in currentDialog, the OK label
	 * is always replaced, and both buttons can report back.
	 */
	public static void showConfirmDialogWithCancel(final Context context, String title, String message, String okText, String cancelText,
												   final View.OnClickListener onProceedListener, final View.OnClickListener onCancelListener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(dialogView);

		final Button btnOK = (Button) dialogView.findViewById(R.id.button_ok);
		final Button btnCancel = (Button) dialogView.findViewById(R.id.button_cancel);
		TextView txtTitle = (TextView) dialogView.findViewById(R.id.textTitle);
		TextView txtMessage = (TextView) dialogView.findViewById(R.id.textContent);
		txtTitle.setText(title);
		txtMessage.setText(message);

		currentDialog = builder.show();

		Window window = currentDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else { //Giao dien Portrait thi lai chi dung chieu rong man hinh
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);

		btnOK.setText(okText);
		// Dismiss comes before the listener, which may open another dialog and reassign
		// currentDialog. The buttons dismiss the dialog captured here.
		final AlertDialog dialog = currentDialog;
		btnOK.setOnClickListener(view -> {
			dialog.dismiss();
			if(onProceedListener != null) {
				onProceedListener.onClick(view);
			}
		});

		// A null cancelText keeps the label from the layout rather than blanking it.
		if (cancelText != null) {
			btnCancel.setText(cancelText);
		}
		btnCancel.setOnClickListener(view -> {
			dialog.dismiss();
			if(onCancelListener != null) {
				onCancelListener.onClick(view);
			}
		});
	}

	/**
	 * Image confirm dialog. Any tracked dialog is dismissed first. An exception while building
	 * stops the build and is passed to Timber.e; a null message is one such case, thrown by
	 * contains().
	 */
	public static void showImageConfirmDialog(final Context context, String title, String message, Drawable image,
										String okText, String cancelText,
										final View.OnClickListener onProceedListener,
										final View.OnClickListener onCancelListener) {
		try {
			dismissCurrentDialog();
			View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_image, null, false);
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
			builder.setView(dialogView);

			final Button btnOK = (Button) dialogView.findViewById(R.id.button_ok);
			final Button btnCancel = (Button) dialogView.findViewById(R.id.button_cancel);
			TextView txtTitle = (TextView) dialogView.findViewById(R.id.textTitle);
			TextView txtMessage = (TextView) dialogView.findViewById(R.id.textContent);
			ImageView imageView = (ImageView) dialogView.findViewById(R.id.imageView);
			imageView.setImageDrawable(image);
			txtTitle.setText(title);
			// Only a message containing "<br>" is parsed as HTML; other markup in a message
			// without it is shown as literal text.
			if (message.contains("<br>")) {
				// API 24 and up use the flags overload; COMPACT mode separates block elements with
				// single line breaks.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					txtMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
				} else {
					txtMessage.setText(Html.fromHtml(message));
				}
			} else {
				txtMessage.setText(message);
			}

			// Tracked so a later loading, waiting or image dialog, or dismissCurrentDialog, closes
			// it.
			currentDialog = builder.show();
			final AlertDialog dialog = currentDialog;

			Window window = currentDialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();

			Configuration configuration = context.getResources().getConfiguration();
			if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

				window.setBackgroundDrawableResource(android.R.color.transparent);
				layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else { //Giao dien Portrait thi lai chi dung chieu rong man hinh
				layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
			}
			window.setAttributes(layoutParams);

			btnOK.setText(okText);
			btnOK.setOnClickListener(view -> {
				dialog.dismiss();
				if (onProceedListener != null) {
					onProceedListener.onClick(view);
				}
			});

			// Set without a null check, unlike showConfirmDialogWithCancel, so the label always
			// comes from the caller.
			btnCancel.setText(cancelText);
			btnCancel.setOnClickListener(view -> {
				dialog.dismiss();
				if (onCancelListener != null) {
					onCancelListener.onClick(view);
				}
			});
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	/**
	 * One-button variant of the image confirm layout: it dismisses any tracked dialog first, and a
	 * null message, like any other exception here, ends the build and goes to Timber.e.
	 */
	public static void showImageAlertDialog(final Context context, String title, String message, Drawable image,
											  String buttonText,
											  final View.OnClickListener onProceedListener) {
		try {
			dismissCurrentDialog();
			View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_image, null, false);
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
			builder.setView(dialogView);

			final Button btnOK = (Button) dialogView.findViewById(R.id.button_ok);
			final Button btnCancel = (Button) dialogView.findViewById(R.id.button_cancel);
			View divider = dialogView.findViewById(R.id.button_divider);

			TextView txtTitle = (TextView) dialogView.findViewById(R.id.textTitle);
			TextView txtMessage = (TextView) dialogView.findViewById(R.id.textContent);
			ImageView imageView = (ImageView) dialogView.findViewById(R.id.imageView);
			imageView.setImageDrawable(image);
			txtTitle.setText(title);
			if (message.contains("<br>")) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					txtMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
				} else {
					txtMessage.setText(Html.fromHtml(message));
				}
			} else {
				txtMessage.setText(message);
			}

			currentDialog = builder.show();
			final AlertDialog dialog = currentDialog;

			Window window = currentDialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();

			Configuration configuration = context.getResources().getConfiguration();
			if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

				window.setBackgroundDrawableResource(android.R.color.transparent);
				layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else { //Giao dien Portrait thi lai chi dung chieu rong man hinh
				layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
			}
			window.setAttributes(layoutParams);

			btnOK.setText(buttonText);
			btnOK.setOnClickListener(view -> {
				dialog.dismiss();
				if (onProceedListener != null) {
					onProceedListener.onClick(view);
				}
			});

			// GONE rather than INVISIBLE, so neither the cancel button nor its divider keeps space
			// in the button row.
			btnCancel.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	/**
	 * Passes a null listener, so OK only closes the dialog; showAlertDialog keeps it in a local,
	 * so it is not tracked.
	 */
	public static void showWifiConnectDialog(Context context) {
		showAlertDialog(context, context.getString(R.string.notif_title), context.getString(R.string.info_connect_wifi), null);
	}

	/**
	 * Message-only alert: OK just dismisses and there is no callback.
	 */
	public static void showAlertMessageDialog(Context context, String title, String message) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert_message, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(dialogView);

		final Button btnOK = (Button) dialogView.findViewById(R.id.button_ok);
		TextView txtTitle = (TextView) dialogView.findViewById(R.id.text_view_dialog_title);
		TextView txtMessage = (TextView) dialogView.findViewById(R.id.text_view_message);
		txtTitle.setText(title);
		txtMessage.setText(message);

		// Align message to the left
		txtMessage.setGravity(Gravity.LEFT);

		currentDialog = builder.show();
		final AlertDialog dialog = currentDialog;

		Window window = currentDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);

		btnOK.setOnClickListener(view -> {
			dialog.dismiss();
		});
	}

	/**
	 * Show alert dialog
	 *
	 * @param context the context
	 * @param title title dialog
	 * @param message message to show on dialog
	 * @param onProceedListener proceed listener callback
	 */
	public static void showAlertDialog(final Context context, String title, String message, final View.OnClickListener onProceedListener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert_message, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(dialogView);

		final Button btnOK = (Button) dialogView.findViewById(R.id.button_ok);
		TextView txtTitle = (TextView) dialogView.findViewById(R.id.text_view_dialog_title);
		TextView txtMessage = (TextView) dialogView.findViewById(R.id.text_view_message);
		txtTitle.setText(title);
		txtMessage.setText(message);

		// Kept in a local, as in showConfirmDialog: a loading dialog open underneath stays the one
		// that dismissCurrentDialog closes.
		final AlertDialog dialog = builder.show();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);

		// Dismisses first, then calls the listener if one was given.
		btnOK.setOnClickListener(view -> {
			dialog.dismiss();
			if(onProceedListener != null) {
				onProceedListener.onClick(view);
			}
		});
	}

	/**
	 * Show alert dialog
	 *
	 * @param context the context
	 * @param title title dialog
	 * @param message message to show on dialog
	 * @param buttonText button text
	 * @param onProceedListener proceed listener callback
	 */
	public static void showAlertDialogWithButtonText(final Context context, String title, String message, String buttonText, final View.OnClickListener onProceedListener) {
		// Like showAlertDialog with a custom button label, but tracked in currentDialog, so a
		// later dismissCurrentDialog or loading dialog closes it.
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert_message, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(dialogView);

		final Button btnOK = (Button) dialogView.findViewById(R.id.button_ok);
		TextView txtTitle = (TextView) dialogView.findViewById(R.id.text_view_dialog_title);
		TextView txtMessage = (TextView) dialogView.findViewById(R.id.text_view_message);
		txtTitle.setText(title);
		txtMessage.setText(message);
		btnOK.setText(buttonText);

		currentDialog = builder.show();
		final AlertDialog dialog = currentDialog;

		Window window = currentDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);

		btnOK.setOnClickListener(view -> {
			dialog.dismiss();
			if(onProceedListener != null) {
				onProceedListener.onClick(view);
			}
		});
	}

	/**
	 * The old dialog is dismissed but only the reference is overwritten, so the loading dialog
	 * becomes the one dismissCurrentDialog closes.
	 */
	public static void showLoadingDialog(final Context context) {
		if(currentDialog != null) {
			currentDialog.dismiss();
		}

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(view);
		currentDialog = builder.show();

		Window window = currentDialog.getWindow();
		// Unlike the orientation-sized dialogs, the window is null-checked here, and the width is
		// a fixed 260dp in both orientations with no fullscreen flag.
		if (window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent);
			WindowManager.LayoutParams layoutParams = window.getAttributes();

			layoutParams.width = ThemeUtils.instance.dpToPx(context, 260);

			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(layoutParams);
		}
	}

	/**
	 * Returns an already shown dialog that currentDialog never references; the caller must dismiss
	 * it, since dismissCurrentDialog cannot reach it.
	 */
	public static AlertDialog createLoadingDialog(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(view);
		AlertDialog dialog =  builder.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else { //Giao dien Portrait thi lai chi dung chieu rong man hinh
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);

		return dialog;
	}

	/**
	 * Replaces currentDialog after dismissing the dialog it held before.
	 */
	public static void showLoadingRepoAiDialog(final Context context) {
		if(currentDialog != null) {
			currentDialog.dismiss();
		}

		// Differs from showLoadingDialog only in the inflated layout.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_repoai, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(view);
		currentDialog = builder.show();

		Window window = currentDialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent);
			WindowManager.LayoutParams layoutParams = window.getAttributes();

			layoutParams.width = ThemeUtils.instance.dpToPx(context, 260);

			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(layoutParams);
		}
	}

	/**
	 * Edits a camera's name: the field starts with the current name, fully selected, so typing
	 * replaces it.
	 */
	public static void showChangeCameraNameDialog(final Context context, final View parent, final CameraLive cameraLive,
												  final OnChangeCameraNameListener onChangeCameraNameListener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null, false);
		AlertDialog.Builder builderChangeName = new AlertDialog.Builder(context).setCancelable(false);
		builderChangeName.setView(dialogView);

		final TextView title = (TextView) dialogView.findViewById(R.id.text_view_dialog_title);
		final Button btnSaveName = (Button) dialogView.findViewById(R.id.button_ok);
		Button btnCancel = (Button) dialogView.findViewById(R.id.button_cancel);
		final EditText etxtCameraName = (EditText) dialogView.findViewById(R.id.edit_text_dialog_input);
		final TextView textViewError = (TextView) dialogView.findViewById(R.id.text_view_error);
		TextView textViewTitle = (TextView) dialogView.findViewById(R.id.text_input_title);

		AppUtils.Companion.hideErrorOnTextChange(etxtCameraName, textViewError);
		// The input's own heading is hidden; the dialog title shows the change-name text instead.
		textViewTitle.setVisibility(View.GONE);
		title.setText(context.getResources().getString(R.string.changename_title));
		btnSaveName.setText(context.getResources().getString(R.string.button_save));

		etxtCameraName.setText(cameraLive.getName());
		etxtCameraName.selectAll();

		// Tracked, so a later loading or image dialog closes it even while the name is being
		// edited.
		currentDialog = builderChangeName.show();
		final AlertDialog dialog = currentDialog;

		Window window = currentDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else { //Giao dien Portrait thi lai chi dung chieu rong man hinh
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);

		btnCancel.setOnClickListener(view -> {
			dialog.dismiss();
		});

		btnSaveName.setOnClickListener(view -> {
			String newName = etxtCameraName.getText().toString();
			// Valid names are 1 to 32 chars by String.length(): a 33-char name shows the error and
			// keeps the dialog open, while "   " passes as 3 chars.
			if (newName.isEmpty() || newName.length() > 32) {
				textViewError.setText(context.getResources().getString(R.string.changename_nameinvalid));
				textViewError.setVisibility(View.VISIBLE);
			} else {
				// The listener must be non-null; it is called without a check, after the dialog is
				// dismissed.
				dialog.dismiss();
				onChangeCameraNameListener.onCameraNameChanged(cameraLive, parent, newName);
			}

		});
	}

	/**
	 * Receives the same cameraLive and parent given to showChangeCameraNameDialog, plus the
	 * validated new name.
	 */
	public interface OnChangeCameraNameListener {
		void onCameraNameChanged(CameraLive cameraLive, View parent, String newName);
	}

	/**
	 * schedule index i names the day through weekdays, Monday at 0 through Sunday at 6; each
	 * listed day becomes one line of text.
	 */
	public static void showScheduleDialog(final Context context, List<List<RangeTime>> schedule, String startTime, String endTime) {
		final String[] weekdays = new String[]{
			context.getResources().getString(R.string.monday),
			context.getResources().getString(R.string.tuesday),
			context.getResources().getString(R.string.wednesday),
			context.getResources().getString(R.string.thursday),
			context.getResources().getString(R.string.friday),
			context.getResources().getString(R.string.saturday),
			context.getResources().getString(R.string.sunday)
		};
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		builder.setView(dialogView);

		ListView lstItem = (ListView) dialogView.findViewById(R.id.lstItem);
		final Button btnOk = (Button) dialogView.findViewById(R.id.button_ok);
		TextView txtTile = (TextView) dialogView.findViewById(R.id.txtTile);

		List<String> scheduleString = new ArrayList<>();

		for (int i = 0; i < schedule.size(); i ++) {
			List<RangeTime> dailySchedule = schedule.get(i);
			// A day with no ranges produces no line.
			if (dailySchedule.isEmpty()) {
				continue;
			}
			String daySchedule = "- " + weekdays[i] + ":";
			boolean hasRange = false;
			for (int j = 0; j < dailySchedule.size(); j++) {
				RangeTime timeRange = dailySchedule.get(j);
				// Ranges with an empty start are skipped; ", " is added only between kept ranges,
				// so a day with start "8", end "10" and start "14", end "16" gives "- Monday:8p ->
				// 10p, 14p -> 16p".
				if (timeRange.getStart().equals("")) {
					continue;
				}
				if (hasRange) {
					daySchedule += ", ";
				}
				hasRange = true;
				daySchedule += timeRange.getStart() + "p -> " + timeRange.getEnd() + "p";
			}
			// A day whose ranges were all skipped is dropped, so no bare "- Monday:" line appears.
			if (hasRange) {
				scheduleString.add(daySchedule);
			}
		}

		// A blank line separates the day lines from a summary filled from startTime and endTime in
		// the string resource's placeholders.
		scheduleString.add("");
		scheduleString.add(String.format(context.getResources().getString(R.string.info_content_live_schedueling), startTime, endTime));

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_textview, scheduleString);

		// No dividers, so the lines read as one block of text.
		lstItem.setDivider(null);
		lstItem.setDividerHeight(0);
		lstItem.setAdapter(adapter);

		currentDialog = builder.show();
		final AlertDialog dialog = currentDialog;

		Window window = currentDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		Configuration configuration = context.getResources().getConfiguration();
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			window.setBackgroundDrawableResource(android.R.color.transparent);
			layoutParams.width = ThemeUtils.instance.dpToPx(context, 320);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else { //Giao dien Portrait thi lai chi dung chieu rong man hinh
			layoutParams.width = (int) (ScreenUtils.instance.getScreenWidth(context) * 0.8);
		}
		window.setAttributes(layoutParams);


		txtTile.setText(context.getResources().getString(R.string.alert_title_live_schedueling));

		btnOk.setOnClickListener(view -> {
			dialog.dismiss();
		});
	}

	/**
	 * Replaces any tracked dialog with a spinner and message, then tracks the new one.
	 */
	public static void showWaitingDialog(final Context context, String message) {
		if(currentDialog != null) {
			currentDialog.dismiss();
		}

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);

		TextView textMessage = (TextView) view.findViewById(R.id.text_message);

		// Pivots at half the image's own width and height, so it spins in place: one full turn
		// every 900 ms, repeated without end.
		RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(900);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
		imageView.startAnimation(rotateAnimation);


		textMessage.setText(message);

		builder.setView(view);
		currentDialog = builder.show();

		Window window = currentDialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent);
			WindowManager.LayoutParams layoutParams = window.getAttributes();

			layoutParams.width = ThemeUtils.instance.dpToPx(context, 260);

			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(layoutParams);
		}
	}

	/**
	 * Clearing the field makes a second call do nothing; dialogs kept only in locals are not
	 * affected.
	 */
	public static void dismissCurrentDialog() {
		if(currentDialog != null) {
			currentDialog.dismiss();
			currentDialog = null;
		}
	}
}
