package app.remoteconfig.model

import t40.e0_2
import t40.f1_2
import t40.l0_2

public object JaltaLorVersionSerializer : e0_2<JaltaLorVersion> {
  /**
   * Element order fixes the indices: "quiz_id" is 0 and "quiz_version" is 1, as used in
   * deserialize and serialize.
   */
  override val descriptor: f1_2 = f1_2("com.prinolix.ed.network.remoteconfig.model.RemoteConfigJaltaLorVersion", this, 2).apply {
            k("quiz_id", false)
            k("quiz_version", false) }

    override fun a(): Array<p40.c_2<*>> {
      return arrayOf(l0_2, l0_2)
    }

    public override fun deserialize(decoder: s40.c_2): JaltaLorVersion {
        val desc = descriptor
        val input: s40.a_2 = decoder.b(desc)
        input.n()
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var quizId: Int = 0
        var seen: Int = 0
        var quizVersion: Int = 0
        while (flag) {
            when (val index = input.t(desc)) {
                -1 -> flag = false
                0 -> {
                    quizId = input.C(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    quizVersion = input.C(desc, 1)
                    seen = seen or 2
                }
                else -> throw p40.o_2(index)
            }
        }
        input.c(desc)
        // seen is 3 only when both fields were read; a missing one stays 0 with its bit clear.
        return JaltaLorVersion(seen, quizId, quizVersion)
    }

    public override fun serialize(encoder: s40.d_2, value: JaltaLorVersion) {
        val desc = descriptor
        val output: s40.b_2 = encoder.b(desc)
        // The cast throws ClassCastException if output is not an ez.d_2.
        val elements = output as ez.d_2
        elements.W0(0, value.quizId, desc)
        elements.W0(1, value.quizVersion, desc)
        output.c(desc)
    }

    public override fun b() {
    }

}
