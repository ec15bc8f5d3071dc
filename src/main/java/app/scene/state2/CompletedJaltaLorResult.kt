/*
 * Summarizes a quiz across its scenes and derives from them a pass flag and a correct-over-total
 * text.
 */
package app.scene.state2

data class CompletedJaltaLorResult(
    val quizId: Int,
    val seasonId: Int,
    val quizChapterCompletionStatus: DialogueResult,
    val sceneResults: List<JaltaLorSceneResult>
) {
    val score: Pair<Boolean, String>
        get() {
            var totalCorrectAnswers = 0
            var totalQuestions = 0
            sceneResults.forEach { quizSceneResult ->
                totalQuestions = totalQuestions + quizSceneResult.completedGames.size
                totalQuestions = totalQuestions + quizSceneResult.completedDialogueFrames.size
                totalCorrectAnswers = totalCorrectAnswers + quizSceneResult.completedGames
                    .count { it.correct }
                totalCorrectAnswers = totalCorrectAnswers + quizSceneResult.completedDialogueFrames
                    .count { it.isPassed }
            }
            // Games and dialogue frames both count as questions, so 13 correct of 20 gives 0.65, a
            // pass, with second "13/20"; with no questions 0/0 is NaN, so isPass is false.
            val isPass = ((totalCorrectAnswers.toFloat() / totalQuestions.toFloat())) >= 0.65f
            return Pair(first = isPass, second = "$totalCorrectAnswers/$totalQuestions")
        }
}
