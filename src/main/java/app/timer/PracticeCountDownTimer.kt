package app.timer

import android.os.CountDownTimer
import app.quiz.frames.PracticeViewModel

/**
 * The countdown of the final quiz: every second it publishes the time left in viewModel.timeLeft;
 * when it runs out the practice is closed.
 */
class PracticeCountDownTimer(
    private val viewModel: PracticeViewModel,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.timeLeft.longValue = millisUntilFinished
    }

    override fun onFinish() {
        viewModel.timeLeft.longValue = 0L
        viewModel.closePractice()
    }
}
