package network.media

import kotlinx.serialization.KSerializer

// Named handle on the serializer the plugin generates for MediaFileModelNetwork: the Java
// companion hands out INSTANCE, Kotlin callers use the object itself.
object MediaFileModelNetworkSerializer : KSerializer<MediaFileModelNetwork> by MediaFileModelNetwork.serializer()
