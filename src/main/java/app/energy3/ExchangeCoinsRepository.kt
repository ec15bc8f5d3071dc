package app.energy3

import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import coins.ChangeCoinsNetworkModel
import kotlin.coroutines.cancellation.CancellationException

class ExchangeCoinsRepository(private val api: ExchangeCoinsApi) {

    suspend fun exchangeCoins(energyCount: Int): Result {

        // Any exception but cancellation, HTTP errors included, becomes an error Result. Success carries Unit
        // because no body is returned.
        return try {
            api.exchangeCoins(ChangeCoinsNetworkModel(energyCount))
            RemoteSuccessResult(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.mapExceptionToError()
        }

    }
}
