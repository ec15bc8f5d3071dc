/*
 * Builds a flow from a variant-0 ProfileActionLambda, which yields model.profileState, and passes
 * a j3_2 made from state and 23 to its b call.
 */
package app.profile.tasks

import androidx.compose.ui.platform.j3_2
import com.prinolix.ed.profile.ProfileScreenViewModel
import app.ui.callbacks.m_2
import h40.f0_2
import w6.k0_2

class ProfileStateCollector(
    val model: ProfileScreenViewModel,
    val state: m_2
) : suspend (f0_2) -> Unit {

    override suspend fun invoke(scope: f0_2) {
        val lambda = ProfileActionLambda(model, 0)
        val flow = k0_2.L(kotlin.jvm.internal.o_2.I(lambda))
        flow.b(j3_2(state, 23))
    }
}
