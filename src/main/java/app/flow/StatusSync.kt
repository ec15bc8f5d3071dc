package app.flow

import android.content.Context
import app.preferences2.AppSharedPreferencesRepository
import com.prinolix.ed.database.status.model.category.StatusCategoryModelDb
import com.prinolix.ed.database.status.model.image.StatusImageModelDb
import com.prinolix.ed.database.status.model.name.StatusNameModelDb
import com.prinolix.ed.database.status.model.status.StatusModelDb
import app.icon.FileDownloader
import app.download.DownloadStatus as StatusDownloadState
import app.ui.util.UiHelpers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.mediafile.MediaFileModelDb
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.event.OnUpdateEvent
import app.energy4.EnergyFlowProvider
import app.status2.StatusRepository
import statusmapper.toStatuses
import status.model.Status
import app.network.status.StatusImageNetwork
import app.settings.PreferencesHolder
import app.gesture.GestureHolder
import app.userstatus.AllStatusesListModelNetwork
import app.userstatus.ReceivedStatus as StatusNameNetwork
import app.userstatus.UserStatusModelNetwork

class StatusSync(
    val statusNetworkRepository: GestureHolder,
    val statusSharedPreferencesRepository: PreferencesHolder,
    val uploadRepository: FileDownloader,
    val statusDatabaseRepository: StatusRepository,
    socketsNetworkRepository: EnergyFlowProvider,
    val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    ioDispatcher: CoroutineDispatcher
) : repository.SyncRepository, repository.StatusRepository {

    /**
     * Downloads a status image file and tells whether the download succeeded.
     */
    suspend fun uploadStatus(statusImageNetworkModel: StatusImageNetwork): Boolean {
        val url = statusImageNetworkModel.imageUrl
        val tag = ""
        // The same key is stored as the media file key in saveStatuses, so the database row and
        // the downloaded file share a name.
        val fileName = UiHelpers.buildCacheFileKey(url)
        val version = statusImageNetworkModel.version
        val result = uploadRepository.downloadFile(url, fileName, tag, version.toString())
        return result is RemoteSuccessResult
    }

    /**
     * Handles a status change received over the socket: emits the stored status and,
     * where automatic image or name is enabled, updates them on the server.
     */
    suspend fun saveStatusCategory(onUpdateEvent: OnUpdateEvent) {
        val statusId = onUpdateEvent.receivedStatus
        // A missing or zero status id means there is nothing to look up, and the list is not
        // refreshed either.
        if (statusId == null || statusId == 0) {
            return
        }
        val imageId = statusDatabaseRepository.getStatusById(statusId)?.toStatuses(0L)?.image?.imageId
        val nameId = statusDatabaseRepository.getStatusById(statusId)?.toStatuses(0L)?.name?.nameId
        // The preference defaults to on when it was never written, but it only counts when the
        // stored status has an image id.
        val autoImage = statusSharedPreferencesRepository.appSharedPreferencesService.context
            .getSharedPreferences("STATUS_CACHE_NAME", Context.MODE_PRIVATE)
            .getBoolean("AUTO_STATUS_IMAGE", true) && imageId != null
        val autoName = statusSharedPreferencesRepository.appSharedPreferencesService.context
            .getSharedPreferences("STATUS_CACHE_NAME", Context.MODE_PRIVATE)
            .getBoolean("AUTO_STATUS_NAME", true) && nameId != null
        // If the status is not stored locally, nothing is emitted and the server is not updated,
        // but the list below is still refreshed.
        statusDatabaseRepository.getStatusById(statusId)?.let { statusModel ->
            eventFlow.tryEmit(statusModel.toStatuses(0L))
            // When both are enabled, image and name go to the server in a single request.
            if (autoImage && autoName) {
                updateStatusFlows(imageId, nameId)
            } else if (autoImage) {
                updateStatusFlows(status2 = imageId)
            } else if (autoName) {
                updateStatusFlows(index = nameId)
            }
        }
        refreshStatusList()
    }

    val statusFlow: MutableStateFlow<Status?> = MutableStateFlow(null)
    val thumbnailFlow: MutableStateFlow<Status?> = MutableStateFlow(null)
    val statusListFlow: MutableStateFlow<List<Status>> = MutableStateFlow(emptyList())
    /**
     * With no subscribers an emitted value is dropped. With subscribers, one value can wait in the
     * buffer. If it is still full, tryEmit returns false and that event is lost.
     */
    val eventFlow = MutableSharedFlow<Status>(extraBufferCapacity = 1)

    init {
        val scope = CoroutineScope(ioDispatcher)
        // React to status changes pushed over the socket
        socketsNetworkRepository.getEnergyFlow().filterNotNull().onEach {
            // onEach handles events one at a time, in order, so a slow server update delays the
            // next socket event.
            saveStatusCategory(it)
        }.launchIn(scope)
    }

    /**
     * This suspending function will retrieve the details of a status by ID.
     */
    suspend fun getStatusDetails(id: Int): Status? {
        return statusDatabaseRepository.getStatusById(id)?.toStatuses(0L)
    }

    /**
     * This suspending function will retrieve the details of a status preview by ID.
     */
    suspend fun getStatusPreview(id: Int): Status? {
        return statusDatabaseRepository.getStatusByImageId(id)?.toStatuses(0L)
    }

    /**
     * This suspending function will retrieve the remote status entries; empty on error.
     */
    suspend fun fetchStatusNames(): List<StatusNameNetwork> {
        // Any remote error yields an empty list, so every status in refreshStatusList falls back
        // to an updatedAt of 0.
        return when (val result = statusNetworkRepository.gestureSource.loadStatusItems()) {
            !is RemoteSuccessResult -> {
                emptyList()
            }

            else -> {
                ((result as RemoteSuccessResult).data as List<*>).map {
                    it as StatusNameNetwork
                }
            }
        }
    }

    /**
     * This suspending function will store the statuses that have a known category in the database.
     * It then downloads the status images and records the download state.
     */
    suspend fun saveStatuses(statusesList: AllStatusesListModelNetwork) {
        // Each status is paired with the first category that has the same id. Statuses without one
        // are not stored.
        statusesList.statuses.associateWith { status ->
            statusesList.statusCategories.find { category ->
                category.categoryId == status.categoryId
            }
        }.forEach { (status, category) ->
            if (category != null) {
                statusDatabaseRepository.insertStatus(
                    StatusModelDb(
                        status.statusId,
                        status.trigger?.toString(),
                        status.motivationText,
                        status.order,
                        status.profileDescription,
                        status.isRemoved,
                        StatusCategoryModelDb(category.categoryId, category.name, category.color),
                        status.name?.let { StatusNameModelDb(it.nameId, it.name) },
                        status.image?.let { image ->
                            StatusImageModelDb(
                                image.imageId,
                                MediaFileModelDb(
                                    image.imageUrl,
                                    UiHelpers.buildCacheFileKey(image.imageUrl),
                                    0,
                                    image.version
                                )
                            )
                        }
                    )
                )
            }
        }

        // Images are downloaded for every status, including those not stored for lack of a
        // category.
        val statuses = statusesList.statuses
        // Downloads run concurrently. If one throws, the others are cancelled and the exception
        // leaves this function before any state is saved.
        val imagesDownloaded = coroutineScope {
            statuses.mapNotNull { it.image }
                .map { async { uploadStatus(it) } }
                .awaitAll()
                .all { it }
        }
        // With no images at all, the list is empty and all() is true, so this counts as success.
        if (imagesDownloaded) {
            statusSharedPreferencesRepository.appSharedPreferencesService.edit {
                // Only a fully successful download sets this.
                putInt("CURRENT_STATUS_VERSION", 1)
            }
            val state = StatusDownloadState.DOWNLOADED_SUCCESSFULLY.code
            statusSharedPreferencesRepository.appSharedPreferencesService.edit {
                putInt("STATUS_LOADING_STATUS", state)
            }
        } else {
            val state = StatusDownloadState.DOWNLOADED_WITH_ERROR.code
            statusSharedPreferencesRepository.appSharedPreferencesService.edit {
                putInt("STATUS_LOADING_STATUS", state)
            }
        }
    }

    /**
     * This function will refresh the statusFlow and thumbnailFlow from the user's current status.
     */
    suspend fun refreshStatusDetails() {
        val result = statusNetworkRepository.gestureSource.loadUserStatus()
        // On failure both flows keep their previous values.
        if (result !is RemoteSuccessResult) {
            return
        }
        val userStatus = result.data as UserStatusModelNetwork
        val preview = getStatusPreview(userStatus.name.nameId)
        thumbnailFlow.update { preview }
        val details = getStatusDetails(userStatus.image.imageId)
        statusFlow.update { details }
    }

    /**
     * This function will refresh the statusListFlow.
     */
    suspend fun refreshStatusList() {
        val statuses = statusDatabaseRepository.getAllStatuses()
        val statusNames = fetchStatusNames()
        statusListFlow.update {
            statuses.map { statusModel ->
                val statusName = statusNames.find { it.id == statusModel.statusId }
                // A status with no matching remote entry gets 0L.
                statusModel.toStatuses(statusName?.date ?: 0L)
            }
        }
    }

    /**
     * This function will fetch all the statuses and store them in the database.
     * It will also refresh the flows to reflect the new data.
     */
    suspend fun syncStatuses() {
        // Saving first lets the refresh read the new rows. If the fetch fails, the refresh still
        // runs on the rows already stored.
        fetchAndSaveStatuses()
        refreshAll()
    }

    /**
     * This function will update flows on status update.
     */
    suspend fun updateStatusFlows(status2: Int? = null, index: Int? = null) =
        statusNetworkRepository.gestureSource.updateStatus(index, status2).also {
            // The flows are updated once the request returns, whatever its result.
            if (status2 != null) {
                statusFlow.update { statusDatabaseRepository.getStatusById(status2)?.toStatuses(0L) }
            }
            if (index != null) {
                thumbnailFlow.update { statusDatabaseRepository.getStatusByImageId(index)?.toStatuses(0L) }
            }
        }

    /**
     * This function will fetch all the statuses and store them in the database.
     */
    suspend fun fetchAndSaveStatuses() =
        statusNetworkRepository.gestureSource.loadAllStatuses(appSharedPreferencesRepository.getLanguageCode().orEmpty()).also { result ->
            when (result) {
                is RemoteErrorResult -> Unit
                is RemoteSuccessResult -> saveStatuses(result.data as AllStatusesListModelNetwork)
            }
        }

    /**
     * This function will refresh the statusFlow and statusListFlow.
     */
    suspend fun refreshAll() {
        // refresh the status details flow
        refreshStatusDetails()
        // refresh the status list flow
        refreshStatusList()
    }

    // As the profile's repository (SwitchingViewModelProvider case 13, positions 7 and 15): the
    // avatar is the status preview, loading syncs the statuses, a refresh re-reads both flows.
    override val avatarFlow: kotlinx.coroutines.flow.Flow<Any?> get() = thumbnailFlow

    /** While the profile lives, each status received over the socket refreshes the current status. */
    override suspend fun collectUpdatesJob(viewModel: com.prinolix.ed.profile.ProfileScreenViewModel) {
        eventFlow.collect { refreshStatusDetails() }
    }

    override suspend fun loadProfile() = syncStatuses()

    override suspend fun refresh() = refreshAll()

    /** A profile action picks the status [actionId] as the player's current one. */
    override suspend fun performAction(actionId: Int) {
        updateStatusFlows(status2 = actionId)
    }

}
