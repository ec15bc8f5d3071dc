package app.quiz.answers

import kotlinx.serialization.KSerializer

/** Serializer for [MakeASentenceUserAnswersChoicesNetwork]: the one the plugin generates for it. */
object MakeASentenceUserAnswersChoicesNetworkSerializer :
    KSerializer<MakeASentenceUserAnswersChoicesNetwork> by MakeASentenceUserAnswersChoicesNetwork.serializer()
