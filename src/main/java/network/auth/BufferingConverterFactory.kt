package network.auth

import b40.v_2
import gz.g0_2
import gz.h0_2
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import app.util.e_2

class BufferingConverterFactory : g0_2 {
    private val bufferSize = 128

    /**
     * Only types for which e_2.i yields Flow are accepted; all others throw
     * IllegalArgumentException.
     */
    override fun a(type: Type): h0_2 {
        return if (e_2.i(type) == Flow::class.java) {
            v_2(bufferSize)
        } else {
            throw IllegalArgumentException()
        }
    }
}
