package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses times with the patterns of DateFormatType.
 */
public class TimeUtils {

    /**
     * The current local time in the given pattern.
     */
    public static String formatNow(DateFormatType type) {
        return formatTime(System.currentTimeMillis(), type);
    }

    public static String formatTime(long millis, DateFormatType type) {
        return new SimpleDateFormat(type.getPattern(), Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date parseDate(String text, DateFormatType type) {
        try {
            return new SimpleDateFormat(type.getPattern(), Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
