/*
 * Practice task holding long text as a list of Identifiable items.
 */
package com.prinolix.ed.domain.model.scene.practice

import androidx.annotation.Keep

import answers.Identifiable

@Keep
data class LongTextPracticeTask(
    val longTextData: List<Identifiable>
): BasePracticeTask
