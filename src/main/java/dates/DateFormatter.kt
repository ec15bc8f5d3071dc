package dates

import java.text.DateFormat
import java.util.Date

/** The certificate's date as its PDF prints it: the date of the given time (milliseconds), in the device's style. */
object DateFormatter {
    fun format(millis: Long): String = DateFormat.getDateInstance().format(Date(millis))
}
