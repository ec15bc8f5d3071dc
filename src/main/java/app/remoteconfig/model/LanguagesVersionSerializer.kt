package app.remoteconfig.model

import t40.e0_2
import t40.f1_2
import t40.l0_2

public object LanguagesVersionSerializer : e0_2<LanguagesVersion> {
  /**
   * Element order fixes the indices: "version" is 0 and "build" is 1, matching both deserialize
   * and serialize.
   */
  override val descriptor: f1_2 = f1_2("com.prinolix.ed.network.remoteconfig.model.RemoteConfigLanguagesVersion", this, 2).apply {
            k("version", false)
            k("build", false) }

    override fun a(): Array<p40.c_2<*>> {
      return arrayOf(l0_2, l0_2)
    }

    public override fun deserialize(decoder: s40.c_2): LanguagesVersion {
        val desc = descriptor
        val input: s40.a_2 = decoder.b(desc)
        input.n()
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var version: Int = 0
        var seen: Int = 0
        var build: Int = 0
        while (flag) {
            when (val index = input.t(desc)) {
                -1 -> flag = false
                0 -> {
                    version = input.C(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    build = input.C(desc, 1)
                    seen = seen or 2
                }
                else -> throw p40.o_2(index)
            }
        }
        input.c(desc)
        // seen is 3 only when both fields were read; a missing field leaves 0 in its variable and
        // its bit clear.
        return LanguagesVersion(seen, version, build)
    }

    public override fun serialize(encoder: s40.d_2, value: LanguagesVersion) {
        val desc = descriptor
        val output: s40.b_2 = encoder.b(desc)
        val elements = output as ez.d_2
        elements.W0(0, value.version, desc)
        // Index 1 is "build", written from buildNumber.
        elements.W0(1, value.buildNumber, desc)
        output.c(desc)
    }

    public override fun b() {
    }

}
