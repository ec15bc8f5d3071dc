package app.energy.alert

import alert.network.UseAlertNetworkModel
import p50.a_2
import p50.o_2

interface UseAlertApi {

    /**
     * Returns Unit; the repository treats any thrown exception as failure.
     */
    @o_2("api/energy/use-alert/")
    suspend fun postUseAlert(@a_2 useAlertNetworkModel: UseAlertNetworkModel)
}
