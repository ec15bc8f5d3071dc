package app.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity result contract MainActivity launches. Kind 0, the only one used, asks for one
 * runtime permission (the permission's name in, whether it was granted out), as the platform's
 * RequestPermission contract does.
 */
class ResultContract(private val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val requestPermission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent =
        requestPermission.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        requestPermission.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        requestPermission.parseResult(resultCode, intent)
}
