// Library-internal kinds of the merged PaywallAction lambda (kotlinx.serialization.json's deferred
// JsonElement descriptors and two internal factories), moved here verbatim; kept out of the build.
// No code of the app reaches kinds 6, 7 or 25 to 29.
package app.config2

import kotlinx.serialization.descriptors.SerialDescriptor
import rd.a_2
import t40.d1_2
import u40.b0_2
import u40.e0_2
import u40.t
import u40.x_2

    /**
     * Reached for variants of 26 and above and for negatives; any value other than 26 to 28 gets
     * the b0_2 descriptor.
     */
    private fun descriptor(): SerialDescriptor = when (variant) {
        26 -> e0_2.b
        27 -> x_2.b
        28 -> t.b
        else -> b0_2.b
    }

        6, 7 -> a_2.f()
        25 -> d1_2()
        else -> descriptor()
