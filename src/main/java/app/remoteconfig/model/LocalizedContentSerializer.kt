package app.remoteconfig.model

import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2

public object LocalizedContentSerializer : e0_2<LocalizedContent> {
  override val descriptor: f1_2 = f1_2("com.prinolix.ed.network.remoteconfig.model.RemoteConfigLocalizedContent", this, 2).apply {
            k("sceneId", false)
            k("lcid", false) }

    override fun a(): Array<p40.c_2<*>> {
      // Entries follow descriptor order: l0_2 at the sceneId slot and r1_2 at the lcid slot.
      return arrayOf(l0_2, r1_2)
    }

    public override fun deserialize(decoder: s40.c_2): LocalizedContent {
        val desc = descriptor
        val input: s40.a_2 = decoder.b(desc)
        input.n()
        // Stays null until lcid is decoded; the LocalizedContent constructor applies !! to it.
        var lcId: String? = null
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var seen: Int = 0
        var sceneId: Int = 0
        while (flag) {
            when (val index = input.t(desc)) {
                -1 -> flag = false
                0 -> {
                    sceneId = input.C(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    lcId = input.k(desc, 1)
                    seen = seen or 2
                }
                else -> throw p40.o_2(index)
            }
        }
        input.c(desc)
        return LocalizedContent(seen, sceneId, lcId)
    }

    public override fun serialize(encoder: s40.d_2, value: LocalizedContent) {
        val desc = descriptor
        val output: s40.b_2 = encoder.b(desc)
        val elements = output as ez.d_2
        elements.W0(0, value.sceneId, desc)
        // Z0 takes the descriptor first, unlike W0 above, which takes the index first.
        elements.Z0(desc, 1, value.lcId)
        output.c(desc)
    }

    public override fun b() {
    }

}
