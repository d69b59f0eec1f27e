/*
 * Stand-in for SwitchDateTimeDialogFragment (com.kunzisoft.switchdatetime), not served by any
 * registry: a dialog to pick a date (calendar) and a time, between a minimum and a maximum, that
 * reports the picked Date to its OnButtonClickListener from its positive or negative button.
 */
package com.kunzisoft.switchdatetime;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SwitchDateTimeDialogFragment extends DialogFragment {

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    /** Thrown for a day-and-month format that cannot be used. */
    public static class SimpleDateMonthAndDayFormatException extends Exception {
        public SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }

    private String title;
    private String positiveLabel;
    private String negativeLabel;
    private boolean is24Hours;
    private Date minimumDateTime;
    private Date maximumDateTime;
    private Date defaultDateTime = new Date();
    private SimpleDateFormat dayAndMonthFormat = new SimpleDateFormat("dd MMMM");
    private OnButtonClickListener onButtonClickListener;

    public static SwitchDateTimeDialogFragment newInstance(String title, String positiveLabel, String negativeLabel) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        fragment.title = title;
        fragment.positiveLabel = positiveLabel;
        fragment.negativeLabel = negativeLabel;
        return fragment;
    }

    /** The date (calendar) comes first; it always does in this stand-in. */
    public void startAtCalendarView() {
    }

    public void set24HoursMode(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public void setMinimumDateTime(Date date) {
        this.minimumDateTime = date;
    }

    public void setMaximumDateTime(Date date) {
        this.maximumDateTime = date;
    }

    public void setDefaultDateTime(Date date) {
        this.defaultDateTime = date;
    }

    /** The format of the picked day and month shown over the pickers; it must show both. */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format) throws SimpleDateMonthAndDayFormatException {
        String pattern = format.toPattern();
        if (!pattern.contains("d") || !pattern.contains("M")) {
            throw new SimpleDateMonthAndDayFormatException(pattern + " must contain a day (d) and a month (M)");
        }
        this.dayAndMonthFormat = format;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDateTime);

        final TextView dayAndMonth = new TextView(requireContext());
        dayAndMonth.setPadding(32, 16, 32, 0);
        dayAndMonth.setText(dayAndMonthFormat.format(calendar.getTime()));

        DatePicker datePicker = new DatePicker(requireContext());
        if (minimumDateTime != null) datePicker.setMinDate(minimumDateTime.getTime());
        if (maximumDateTime != null) datePicker.setMaxDate(maximumDateTime.getTime());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    dayAndMonth.setText(dayAndMonthFormat.format(calendar.getTime()));
                });

        TimePicker timePicker = new TimePicker(requireContext());
        timePicker.setIs24HourView(is24Hours);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
        });

        // In this stub the date picker and the time picker sit together in one scrolling column.
        // The library's dialog shows either the calendar or the time view and switches between
        // them.
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(dayAndMonth);
        content.addView(datePicker);
        content.addView(timePicker);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(content);

        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(scroll)
                .setPositiveButton(positiveLabel, (d, w) -> {
                    if (onButtonClickListener != null) onButtonClickListener.onPositiveButtonClick(calendar.getTime());
                })
                .setNegativeButton(negativeLabel, (d, w) -> {
                    if (onButtonClickListener != null) onButtonClickListener.onNegativeButtonClick(calendar.getTime());
                })
                .create();
    }
}
