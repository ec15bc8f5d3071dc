package app.lambda2

import app.result.RemoteSuccessResult
import app.result.Result

/** Ready-made results for work that ends without data of its own. */
object Results {
    /** A success that carries no data (Unit), as the other repositories answer a done call. */
    @JvmStatic
    fun emptySuccess(): Result = RemoteSuccessResult(Unit)
}
