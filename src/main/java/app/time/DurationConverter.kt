/*
 * Converts a Double duration between DurationUnit values using whole-unit TimeUnit ratios.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object DurationConverter {

    fun convert(value: Double, from: DurationUnit, targetUnit: DurationUnit): Double {
        // From SECONDS to MILLISECONDS the ratio is 1000, so the value is multiplied. The reverse
        // direction truncates to 0, so the value is divided by 1000 instead.
        val ratioNs = targetUnit.toTimeUnit().convert(1L, from.toTimeUnit())
        return if (ratioNs > 0L) value * ratioNs else value / from.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
    }
}
