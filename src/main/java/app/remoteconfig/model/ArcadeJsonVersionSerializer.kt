package app.remoteconfig.model

import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2

public object ArcadeJsonVersionSerializer : e0_2<ArcadeJsonVersion> {
  override val descriptor: f1_2 = f1_2("com.prinolix.ed.network.remoteconfig.model.RemoteConfigArcadeJsonVersion", this, 2).apply {
            k("game_name", false)
            k("version", false) }

    override fun a(): Array<p40.c_2<*>> {
      // Entries follow descriptor order: r1_2 sits at the game_name slot and l0_2 at the version
      // slot.
      return arrayOf(r1_2, l0_2)
    }

    public override fun deserialize(decoder: s40.c_2): ArcadeJsonVersion {
        val desc = descriptor
        val input: s40.a_2 = decoder.b(desc)
        input.n()
        // Stays null until game_name is decoded; the ArcadeJsonVersion constructor applies !! to
        // it.
        var gameName: String? = null
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var version: Int = 0
        var seen: Int = 0
        while (flag) {
            when (val index = input.t(desc)) {
                -1 -> flag = false
                0 -> {
                    gameName = input.k(desc, 0)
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
        // Argument order is seen, version, gameName, not the field order of the descriptor.
        return ArcadeJsonVersion(seen, version, gameName)
    }

    public override fun serialize(encoder: s40.d_2, value: ArcadeJsonVersion) {
        val desc = descriptor
        val output: s40.b_2 = encoder.b(desc)
        val elements = output as ez.d_2
        // Z0 takes the descriptor first, unlike W0, which takes the index first.
        elements.Z0(desc, 0, value.gameName)
        elements.W0(1, value.version, desc)
        output.c(desc)
    }

    public override fun b() {
    }

}
