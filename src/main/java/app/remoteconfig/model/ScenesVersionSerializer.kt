package app.remoteconfig.model

import t40.e0_2
import t40.f1_2
import t40.l0_2

public object ScenesVersionSerializer : e0_2<ScenesVersion> {
  override val descriptor: f1_2 = f1_2("com.prinolix.ed.network.remoteconfig.model.RemoteConfigScenesVersion", this, 2).apply {
            // The wire key "id_scene" is index 0 and fills sceneId; "version" is index 1.
            k("id_scene", false)
            k("version", false) }

    override fun a(): Array<p40.c_2<*>> {
      return arrayOf(l0_2, l0_2)
    }

    public override fun deserialize(decoder: s40.c_2): ScenesVersion {
        val desc = descriptor
        val input: s40.a_2 = decoder.b(desc)
        input.n()
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var seen: Int = 0
        var sceneId: Int = 0
        var version: Int = 0
        while (flag) {
            when (val index = input.t(desc)) {
                -1 -> flag = false
                0 -> {
                    sceneId = input.C(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    version = input.C(desc, 1)
                    seen = seen or 2
                }
                else -> throw p40.o_2(index)
            }
        }
        input.c(desc)
        // seen is 3 only when both fields were read; an absent field leaves 0 and its bit unset.
        return ScenesVersion(seen, sceneId, version)
    }

    public override fun serialize(encoder: s40.d_2, value: ScenesVersion) {
        val desc = descriptor
        val output: s40.b_2 = encoder.b(desc)
        val elements = output as ez.d_2
        // Indices must match the descriptor order above.
        elements.W0(0, value.sceneId, desc)
        elements.W0(1, value.version, desc)
        output.c(desc)
    }

    public override fun b() {
    }

}
