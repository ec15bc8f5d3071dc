package app.time

import app.time.b_2

object DurationConverter {

    fun convert(value: Double, from: b_2, targetUnit: b_2): Double {
        val ratioNs = targetUnit.s.convert(1L, from.s)
        // A zero forward ratio falls back to dividing by the reverse ratio.
        return if (ratioNs > 0L) value * ratioNs else value / from.s.convert(1L, targetUnit.s)
    }
}
