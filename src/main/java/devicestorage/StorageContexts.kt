package devicestorage

import android.content.Context
import android.os.Build

object StorageContexts {
    /**
     * The device-protected storage context from API 24, so settings can be read before the user
     * unlocks the device; older systems have only the given context.
     */
    @JvmStatic
    fun storageContext(context: Context): Context =
        if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage) {
            context.createDeviceProtectedStorageContext()
        } else {
            context
        }
}
