/*
 * Function object that renders the profile header, content or summary chosen by index, passing the
 * model, the composer and changed with bit 0 set.
 */
package app.profile.tasks

import com.prinolix.ed.profile.ProfileScreenViewModel
import profileui.profileContent
import profileui.profileHeader
import profilewidgets.ProfileSummary

class ProfileContentLambda(
    val model: ProfileScreenViewModel,
    val changed: Int,
    val index: Int
) : (m0.k_2, Int) -> Unit {

    /**
     * Any index other than 0 or 1 renders ProfileSummary, and the flags argument is not read.
     */
    fun renderContent(composer: m0.k_2, flags: Int) {
        when (index) {
            0 -> profileHeader(model, composer, k6.j_2.Q(changed or 1))
            1 -> profileContent(model, composer, k6.j_2.Q(changed or 1))
            else -> ProfileSummary(model, composer, k6.j_2.Q(changed or 1))
        }
    }

    override fun invoke(composer: m0.k_2, flags: Int) {
        renderContent(composer, flags)
    }
}
