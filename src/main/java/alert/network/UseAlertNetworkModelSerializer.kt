package alert.network

import p40.o_2
import r40.g_2
import s40.c_2
import s40.d_2
import t40.e0_2
import t40.f1_2
import t40.l0_2

public object UseAlertNetworkModelSerializer : e0_2<UseAlertNetworkModel> {
  override val descriptor: g_2

  init {
    // The descriptor has exactly one element, so element index 0 always means alert_id.
    val serialDesc = f1_2("com.prinolix.ed.network.api.gift.model.UseAlertNetworkModel", this, 1)
    serialDesc.k("alert_id", false)
    descriptor = serialDesc
  }

  public override fun serialize(encoder: d_2, `value`: UseAlertNetworkModel) {
    val serialDesc: g_2 = descriptor
    val output: s40.b_2 = encoder.b(serialDesc)
    (output as ez.d_2).W0(0, `value`.alertId, serialDesc)
    output.c(serialDesc)
  }

  public override fun deserialize(decoder: c_2): UseAlertNetworkModel {
    val serialDesc: g_2 = descriptor
    val input: s40.a_2 = decoder.b(serialDesc)
    input.n()
    var alertId: Int = 0
    var bitMask0: Int = 0
    var idx: Int = 0
    var readAll: Boolean = true
    // Reads element indices until -1 marks the end of the structure. Any index other than 0
    // throws, so an unknown field fails decoding.
    while (readAll) {
      idx = input.t(serialDesc)
      when (idx) {
        -1 -> readAll = false
        0 -> {
          alertId = input.C(serialDesc, 0)
          // Bit 0 records that alert_id was present. If the field is missing, the mask stays 0 and
          // alertId keeps its default of 0.
          bitMask0 = bitMask0 or 1
        }
        else -> throw o_2(idx)
      }
    }
    input.c(serialDesc)
    // The presence mask goes to the constructor along with the value, so it can tell a missing
    // field from a real 0.
    return UseAlertNetworkModel(bitMask0, alertId)
  }

  public override fun a(): Array<p40.c_2<*>> = arrayOf(
      l0_2.a
  )

  public override fun b() {
  }
}
