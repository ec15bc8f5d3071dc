package app.logging;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;

public abstract class DateUtils {
    // One UTC ISO-8601 format per thread, since SimpleDateFormat is not thread-safe.
    public static final ThreadLocal<DateFormat> DATE_FORMAT
            = ThreadLocal.withInitial(() -> {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            });

    /**
     * Formats a [Date] object into a string using [DATE_FORMAT].
     * @param date The date to be formatted
     * @return The formatted string
     * @throws JSONException if the date is null
     */
    public static String formatDate(Date date) throws JSONException {
        if (date == null) {
            throw new JSONException("date cannot be null");
        }
        // Both methods fetch the format through get() and cast it, so it must yield a DateFormat.
        Object format = DATE_FORMAT.get();
        return ((DateFormat) format).format(date);
    }

    /**
     * Parses a date string with [DATE_FORMAT] and returns a [Date] object.
     * @param value The string to be parsed
     * @return The parsed [Date] object
     * @throws JSONException if the string is null or not in the correct format
     */
    public static Date parseDate(String value) throws JSONException {
        if (value == null) {
            throw new JSONException("date cannot be null");
        } else {
            try {
                Object dateFormat = DATE_FORMAT.get();
                // DateFormat.parse reads from the start of the string and may ignore trailing
                // text.
                return ((DateFormat) dateFormat).parse(value);
            } catch (ParseException e) {
                // Only the message is kept, so callers deal with a single exception type.
                throw new JSONException(e.getMessage());
            }
        }
    }
}
