/*
 * Converts between fractional hours of a day and hour, minute and second parts for the playback
 * timeline. splitHours and fillHourParts break a float such as 13.5 into {13, 30, 0}.
 * toDecimalHours and partsToDecimalHours join parts back into a float. The two format methods
 * split a float the same way and print it as clock text. toClockParts reads the parts from epoch
 * milliseconds using Calendar's default time zone.
 */
package vn.com.quadeno.vcloudcam.ui.playback.timeline;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class TimelineUtils {

    /**
     * Limits the value to 0 through 24, so 25.3 becomes 24 and -1 becomes 0.
     */
    public static float clampHours(float hours) {
        return Math.max(0, Math.min(hours, 24.0F));
    }

    public static int clampHour(int hour) {
        return Math.max(0, Math.min(hour, 24));
    }

    public static int[] toClockParts(long timeInMillis) {
        int[] clockParts = new int[3];
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        clockParts[0] = calendar.get(Calendar.HOUR_OF_DAY);
        clockParts[1] = calendar.get(Calendar.MINUTE);
        clockParts[2] = calendar.get(Calendar.SECOND);
        return clockParts;
    }

    public static String formatHourMinute(float hours) {
        // Values of exactly 0 or 24, and any value outside that range, give empty text instead of
        // a time.
        if (hours <= 0 || hours >= 24.0F) {
            return "";
        }
        int[] clockParts = splitHours(hours);
        return String.format(Locale.getDefault(), "%02d:%02d", clockParts[0], clockParts[1]);
    }

    public static String formatHourMinuteSecond(float hours) {
        if (hours <= 0 || hours >= 24.0F) {
            return "";
        }
        int[] clockParts = splitHours(hours);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", clockParts[0], clockParts[1], clockParts[2]);
    }

    /**
     * Example: 1, 30, 0 gives 1 + 30/60 + 0/3600 = 1.5 hours.
     */
    public static float toDecimalHours(int hours, int minute, int second) {
        float decimalHours = 0;
        decimalHours += hours;
        decimalHours += (minute / (float) 60);
        decimalHours += (second / (float) 3600);
        return decimalHours;
    }

    public static float partsToDecimalHours(int[] clockParts) {
        return toDecimalHours(clockParts[0], clockParts[1], clockParts[2]);
    }

    public static void fillHourParts(float decimalHours, int[] hourParts) {
        Arrays.fill(hourParts, 0);
        // Truncates to whole seconds, so a fraction of a second is dropped; 13.5 hours gives 48600
        // seconds and 13 whole hours.
        int totalSeconds = Float.valueOf(decimalHours * 3600).intValue();
        int hours = totalSeconds / 3600;

        // Keeps only the seconds past the whole hours: 48600 leaves 1800, which gives 30 minutes
        // and 0 seconds.
        totalSeconds %= 3600;

        int minute = totalSeconds / 60;
        int second = totalSeconds % 60;
        hourParts[0] = hours;
        hourParts[1] = minute;
        hourParts[2] = second;
    }

    public static int[] splitHours(float decimalHours) {
        int[] clockParts = new int[3];
        fillHourParts(decimalHours, clockParts);
        return clockParts;
    }

}
