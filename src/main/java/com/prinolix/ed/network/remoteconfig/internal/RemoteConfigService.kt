/*
 * An empty class with a companion object. @Keep keeps both from being removed by shrinking.
 */
package com.prinolix.ed.network.remoteconfig.internal

import androidx.annotation.Keep

@Keep
internal class RemoteConfigService {
    @Keep
    companion object
}
