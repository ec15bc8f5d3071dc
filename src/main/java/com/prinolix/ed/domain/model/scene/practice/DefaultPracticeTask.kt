/*
 * Practice task built from an ordered list of default task parts.
 */
package com.prinolix.ed.domain.model.scene.practice

import androidx.annotation.Keep

@Keep
data class DefaultPracticeTask(
    val tasks: List<BaseDefaultPracticeTask>
): BasePracticeTask
