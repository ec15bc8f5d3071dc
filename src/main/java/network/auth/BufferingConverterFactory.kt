package network.auth

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.reactive.asFlow

class BufferingConverterFactory : StreamAdapter.Factory {
    private val bufferSize = 128

    /**
     * Only types whose raw type is Flow are accepted; all others throw
     * IllegalArgumentException.
     */
    override fun create(type: Type): StreamAdapter<Any, Any> {
        return if (type.getRawType() == Flow::class.java) {
            // The socket's stream as a Flow that keeps up to bufferSize items for a slow collector.
            object : StreamAdapter<Any, Any> {
                override fun adapt(stream: Stream<Any>): Any = stream.asFlow().buffer(bufferSize)
            }
        } else {
            throw IllegalArgumentException()
        }
    }
}
