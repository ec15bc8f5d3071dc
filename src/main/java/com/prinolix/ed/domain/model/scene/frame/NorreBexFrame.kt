/*
 * Theory frame with a NorreBexType, a title and a list of content items; theoryId may be null.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import theory4.NorreBexType
import theory4.TheoryContentItem

@Keep
data class NorreBexFrame(
    override val id: Int,
    override val theoryId: Int?,
    val type: NorreBexType,
    val title: String,
    val content: List<TheoryContentItem>,
): BaseTheoryFrame
