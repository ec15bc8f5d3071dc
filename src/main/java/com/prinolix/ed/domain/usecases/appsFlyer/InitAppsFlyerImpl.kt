/*
 * Starts the AppsFlyer SDK only when the stored app category has ordinal 1 or 2. initForCategory
 * checks the category and calls initAppsFlyer, which loads the native library, fetches the key,
 * initialises the SDK and then starts it.
 */
package com.prinolix.ed.domain.usecases.appsFlyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import app.preferences2.AppSharedPreferencesRepository

class InitAppsFlyerImpl(val context: Context, val appSharedPreferencesRepository: AppSharedPreferencesRepository) {

    external fun getAppsFlyerKey(context: Context): String

    fun initAppsFlyer() {
        // the native library provides getAppsFlyerKey
        System.loadLibrary("native-lib")
        // getAppsFlyerKey is external, so this call would throw UnsatisfiedLinkError if
        // loadLibrary had not run first.
        AppsFlyerLib.getInstance().init(getAppsFlyerKey(context), null, context)
        AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(true)
        AppsFlyerLib.getInstance().start(context)
    }

    fun initForCategory() {
        // only the categories at ordinal 1 and 2 start AppsFlyer
        when (appSharedPreferencesRepository.getAppCategory().ordinal) {
            1 -> {
                initAppsFlyer()
            }

            2 -> {
                initAppsFlyer()
            }
        }

    }
}
