/*
 * Declares two JNI-implemented functions, each returning a String for a Context.
 */
package com.prinolix.ed.network.utils.retrofit

import android.content.Context

external fun getPublicKey(context: Context): String

external fun getPrivateKey(context: Context): String
