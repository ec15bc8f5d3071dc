/*
 * Shared string constants: a sign-in request key, a notification intent key and the English
 * language code.
 */
package com.prinolix.ed.core.const_

import androidx.annotation.Keep

@Keep
object AppConstants {
    const val SIGN_IN_REQUEST = "signInRequest"
    const val NOTIFICATION_INTENT = "notification_intent"
    /** Language ID **/
    const val ENGLISH_LCID = "en"

}
