/*
 * Fills an observable list with one FAQ entry per string-array resource, once, when the ViewModel
 * is created, and never changes it afterwards.
 */
package com.prinolix.ed.settings.ui.faq

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.prinolix.ed.R
import faq.FaqItem
import localization.LocalizationService

class SettingsFaqScreenViewModel(
    private val localizationService: LocalizationService,
) : ViewModel() {

    val faqItems = SnapshotStateList<FaqItem>()

    init {
        // The entries keep the order of the resource ids in this list, so reordering the ids
        // reorders the questions on screen.
        faqItems.addAll(
            listOf(
                R.array.what_is_prinolix,
                R.array.how_exactly_will_prinolix_help,
                R.array.how_will_i_acquier_knowledge,
                R.array.what_is_adventure,
                R.array.is_my_personal_information_safe,
                R.array.how_do_you_test_my_knowledge,
                R.array.can_i_get_a_certificate_from_prinolix,
                R.array.what_is_the_oxford_wide_angle_course,
                R.array.what_is_theory_part,
                R.array.what_is_practice_part,
                R.array.what_is_a_workbook
            ).map {
                FaqItem(it)
            }
        )
    }
}
