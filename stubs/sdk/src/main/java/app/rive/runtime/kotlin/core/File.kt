// Stand-in for the Rive renderer (app.rive:rive-android), which no registry serves here.
// A loaded .riv file. As the real class, it rejects bytes that are not a Rive file (the "RIVE" header).
package app.rive.runtime.kotlin.core

class File(val bytes: ByteArray) {
    init {
        val header = "RIVE".toByteArray()
        require(bytes.size >= header.size && header.indices.all { bytes[it] == header[it] }) {
            "Malformed Rive file: missing RIVE header"
        }
    }
}
