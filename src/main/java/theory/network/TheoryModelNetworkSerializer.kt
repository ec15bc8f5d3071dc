package theory.network

import theory.TheoryFrameNetwork
import theory.TheoryFrameWordDataNetwork
import theory.TheoryOrderedFrameDataNetwork
import p40.o_2
import q40.a_2
import r40.g_2
import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2

/**
 * Element indexes 0 to 6 must agree across the names in the descriptor, the array from a(), the
 * writes in serialize and the branches in deserialize.
 */
object TheoryModelNetworkSerializer : e0_2<TheoryModelNetwork> {

    /**
     * Position i serves element i; 1, 4, 5 and 6 are taken from
     * TheoryModelNetwork.childSerializers so both classes use the same list serializers.
     */
    override fun a(): Array<p40.c_2<*>?> {
        val serializers: Array<p40.c_2<*>?> = TheoryModelNetwork.childSerializers
        return arrayOf<p40.c_2<*>?>(
            l0_2.a,
            serializers[1],
            a_2.b(r1_2.a),
            l0_2.a,
            serializers[4],
            serializers[5],
            serializers[6]
        )
    }

    /**
     * The 7 is the element count, and each k call registers the next index; the wire names
     * theory_title and theory_id differ from the property names.
     */
    override val descriptor: g_2 =
        f1_2("com.prinolix.ed.network.api.scene.model.theory.TheoryModelNetwork", this, 7).apply {
            k("type", false)
            k("tags", false)
            k("theory_title", false)
            k("theory_id", false)
            k("frames", false)
            k("frameWordData", false)
            k("frameOrderedData", false)
        }

    override fun b() {}

    override fun serialize(encoder: s40.d_2, value: TheoryModelNetwork) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc) as ez.d_2
        output.W0(0, value.type, serialDesc)
        output.Y0(serialDesc, 1, TheoryModelNetwork.childSerializers[1], value.tags)
        output.e(serialDesc, 2, r1_2.a, value.theoryTitle)
        output.W0(3, value.theoryId, serialDesc)
        output.Y0(serialDesc, 4, TheoryModelNetwork.childSerializers[4], value.frames)
        output.Y0(serialDesc, 5, TheoryModelNetwork.childSerializers[5], value.frameWordsData)
        output.Y0(serialDesc, 6, TheoryModelNetwork.childSerializers[6], value.frameOrderedData)
        output.c(serialDesc)
    }

    override fun deserialize(decoder: s40.c_2): TheoryModelNetwork {
        val serialDesc = descriptor

        val input = decoder.b(serialDesc)
        val serializers: Array<p40.c_2<*>?> = TheoryModelNetwork.childSerializers

        input.n()

        // Bit i is set when element i is read; all seven give 0x7f, the value the model
        // constructor checks.
        var bitMask = 0
        // type and theoryId default to 0, but a missing one still fails that check.
        var type = 0
        var theoryId = 0
        var tags: List<String>? = null
        var theoryTitle: String? = null
        var frames: List<TheoryFrameNetwork>? = null
        var frameWordsData: List<TheoryFrameWordDataNetwork>? = null
        var frameOrderedData: List<TheoryOrderedFrameDataNetwork>? = null
        var reading = true

        // Elements may arrive in any order, since each is matched by its index.
        while (reading) {
            val decodeElementIndex = input.t(serialDesc)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    type = input.C(serialDesc, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    tags = input.G(serialDesc, 1, serializers[1], tags) as List<String>?
                    bitMask = bitMask or 2
                }
                2 -> {
                    theoryTitle = input.w(serialDesc, 2, r1_2.a, theoryTitle) as String?
                    bitMask = bitMask or 4
                }
                3 -> {
                    theoryId = input.C(serialDesc, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    frames = input.G(serialDesc, 4, serializers[4], frames) as List<TheoryFrameNetwork>?
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    frameWordsData = input.G(serialDesc, 5, serializers[5], frameWordsData) as List<TheoryFrameWordDataNetwork>?
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    frameOrderedData = input.G(serialDesc, 6, serializers[6], frameOrderedData) as List<TheoryOrderedFrameDataNetwork>?
                    bitMask = bitMask or 0x40
                }
                else -> throw o_2(decodeElementIndex)
            }
        }
        input.c(serialDesc)
        return TheoryModelNetwork(
            bitMask,
            type,
            tags,
            theoryTitle,
            theoryId,
            frames,
            frameWordsData,
            frameOrderedData
        )
    }
}
