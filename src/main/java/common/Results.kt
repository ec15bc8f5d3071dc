package common

import app.result.Outcomes
import result.Result

/**
 * A success that carries nothing, as the sync jobs report once they are done.
 */
fun successResult(): Result = Outcomes.success()
