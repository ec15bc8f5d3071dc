package app.removewords

import app.wordcard.WordState

/** Event used to notify that a [WordState] has been clicked. */
data class OnRemoveWordsGameItemClick(val item: WordState) : RemoveWordsClickEvent()
