package app.subjects

import app.ui.animation2.ClickableState
import k40.e0_2
import m0.c1_2

class OptionItemList(list: ArrayList<Int>, subject: e0_2, shouldPlayClickSound: c1_2) {
    /**
     * One ClickableState per entry, in list order; all items share one subject and click-sound
     * setting.
     */
    val items = list.map { ClickableState(it, subject, shouldPlayClickSound) }
}
