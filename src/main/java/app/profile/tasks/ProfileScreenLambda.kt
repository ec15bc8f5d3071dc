/*
 * Function object that renders one profile-screen section chosen by index, passing changed with
 * its lowest bit set, the composer, the holder and the model. The two constructors take their
 * arguments in different orders, and the three-argument one always fixes index 0.
 */
package app.profile.tasks

import com.prinolix.ed.profile.ProfileScreenViewModel
import profilescreen.ProfileScreen
import profileui.certificateSection
import profileui.statisticsRow
import profileui.statusList
import profilewidgets.ProfileContent

class ProfileScreenLambda : (m0.k_2, Int) -> Unit {
    val index: Int
    val model: ProfileScreenViewModel
    val holder: y0.l_2
    val changed: Int

    /**
     * This constructor always selects certificateSection, so any other section needs the
     * four-argument constructor.
     */
    constructor(model: ProfileScreenViewModel, holder: y0.l_2, changed: Int) {
        index = 0
        this.model = model
        this.holder = holder
        this.changed = changed
    }

    fun renderScreen(composer: m0.k_2, flags: Int) {
        // Any index outside 0..3, such as 4, renders the whole ProfileScreen, and the flags
        // argument is not read.
        when (index) {
            0 -> certificateSection(k6.j_2.Q(changed or 1), composer, holder, model)
            1 -> statisticsRow(k6.j_2.Q(changed or 1), composer, holder, model)
            2 -> statusList(k6.j_2.Q(changed or 1), composer, holder, model)
            3 -> ProfileContent(k6.j_2.Q(changed or 1), composer, holder, model)
            else -> ProfileScreen(k6.j_2.Q(changed or 1), composer, holder, model)
        }
    }

    override fun invoke(composer: m0.k_2, flags: Int) {
        renderScreen(composer, flags)
    }

    /**
     * Takes holder first and stores the given index as it is.
     */
    constructor(holder: y0.l_2, model: ProfileScreenViewModel, changed: Int, index: Int) {
        this.index = index
        this.holder = holder
        this.model = model
        this.changed = changed
    }
}
