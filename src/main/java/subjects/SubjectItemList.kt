package subjects

import button.ButtonState
import k40.e0_2
import m0.c1_2

class SubjectItemList(
    values: ArrayList<Boolean>,
    subject: e0_2<UISubjectsAction>,
    shouldPlayClickSound: c1_2<Boolean>
) {
    /**
     * One ButtonState per value, in order, all sharing subject and sound flag.
     */
    val items = values.map {
        ButtonState(
            valueChild = it,
            subject = subject,
            shouldPlayClickSound = shouldPlayClickSound
        )
    }
}
