/*
 * Keeps the access and refresh tokens encrypted in private shared preferences, under separate
 * keys. Saving encrypts with the public key and writes asynchronously. Reading decrypts the stored
 * string with the private key. The native library is loaded before each key lookup. A missing
 * entry returns null without any decryption.
 */
package app.auth2

import android.content.Context
import app.shared.CipherUtils
import com.prinolix.ed.network.utils.retrofit.getPrivateKey
import com.prinolix.ed.network.utils.retrofit.getPublicKey

class AuthTokenHolder(private val context: Context) {

    /**
     * These names must stay stable, or previously saved tokens can no longer be found.
     */
    private val prefsName = "prinolix_auth"
    private val accessKeyName = "access_key"
    private val refreshKeyName = "refresh_key"

    fun getAccessToken(): String? {
        val encryptToken =
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(accessKeyName, null)
        return encryptToken?.let {
            // The key getters are native
            System.loadLibrary("native-lib")
            CipherUtils.decrypt(encryptToken, getPrivateKey(context))
        }
    }

    fun getRefreshToken(): String? {
        val encryptToken =
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(refreshKeyName, null)
        return encryptToken?.let {
            System.loadLibrary("native-lib")
            CipherUtils.decrypt(encryptToken, getPrivateKey(context))
        }
    }

    fun saveAccessToken(accessToken: String) {
        val editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        System.loadLibrary("native-lib")
        val encryptToken = CipherUtils.encrypt(accessToken, getPublicKey(context))
        editor.putString(accessKeyName, encryptToken)
        // apply() writes to disk in the background, but the in-memory preferences update at once,
        // so a read right after saving sees the new value.
        editor.apply()
    }

    fun saveRefreshToken(refreshToken: String) {
        val editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        System.loadLibrary("native-lib")
        val encryptToken = CipherUtils.encrypt(refreshToken, getPublicKey(context))
        editor.putString(refreshKeyName, encryptToken)
        editor.apply()
    }
}
