package app.characters.network

import app.result.ApiSuccess
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.MultiTask

/**
 * Network side of the character sync: asks the character service (MultiTask kind 20, the
 * CharacterApi with the screen's icon scale) for the voice-set character list.
 */
class CharacterNetworkRepository(private val serviceBinding: MultiTask) {

    /**
     * A success carries the List<VoiceSet> the api returned; anything else is already the mapped
     * error result and is handed back as it is.
     */
    suspend fun getCharactersListFromVoiceSetApi(): Result =
        when (val response = serviceBinding.fetchIcons()) {
            is ApiSuccess -> RemoteSuccessResult(response.data)
            else -> response as Result
        }
}
