/*
 * Wraps one of many services in a single object. It records which service it holds as a numeric
 * kind and dispatches calls on that kind. Each typed constructor pairs its argument with a fixed
 * kind number, while the two-argument constructor lets the caller choose both. fetchAll and
 * dispatchSuspend switch on the kind and cast the target back to the matching type before
 * delegating. The privilege stream behind both inherited interface members always reads the target
 * as a SessionManager, so those members only work on an adapter built over a session.
 */
package app.adapter

import app.arcade.network.ArcadeNetworkRepository
import cache.RuntimeCacheService
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService
import components.buildFrameGroup
import app.gift.GiftAlertRepositoryHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.premium.PremiumStatusSource
import kotlinx.coroutines.flow.MutableStateFlow
import app.languages.LanguagesNetworkRepository
import app.localization2.LocalizationNetworkRepository
import app.ads.reward.AdsRewardClaimer
import app.system.NotificationSharedPreferencesRepository
import app.session.SessionManager
import app.progress.ProgressSceneSync
import adventure.scene.model.SceneTheoryDb
import adventure.scene.model.TheoryTypeDb
import app.scene2.SceneConfigDao
import app.scene2.SceneConfigEntity
import app.event.EnergySocketManager
import app.network.SceneTheoryRepository
import app.analytics2.ScreenViewLogger
import app.tutorial.TutorialProgress

class ServiceAdapter : signin.GoogleSignInServiceHolder, timer.TimerRepository {
    /**
     * Selects the branch taken in fetchAll and dispatchSuspend. The typed constructors set values
     * from 14 to 31, and any kind not matched explicitly falls to each method's else branch.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The wrapped service, cast back to its concrete type at each call, so it has to agree with
     * kind.
     */
    @JvmField
    var target: Any? = null

    /**
     * The tutorial progress an adapter built for a TutorialStateService holds.
     */
    val tutorialProgress: Any? get() = target

    /**
     * Pairs any target with any kind; kind 13, which fetchAll handles, is reached only through
     * this constructor.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(runtimeCacheService: RuntimeCacheService) {
        this.kind = 28
        this.target = runtimeCacheService
    }

    constructor(unityAdsService: UnityAdsService) {
        this.kind = 15
        this.target = unityAdsService
    }

    constructor(oneSignalNotificationService: OneSignalNotificationService) {
        this.kind = 23
        this.target = oneSignalNotificationService
    }

    constructor(languagesNetworkRepository: LanguagesNetworkRepository) {
        this.kind = 20
        this.target = languagesNetworkRepository
    }

    constructor(giftAlertDomainService: GiftAlertRepositoryHolder) {
        this.kind = 21
        this.target = giftAlertDomainService
    }

    constructor(localizationNetworkRepository: LocalizationNetworkRepository) {
        this.kind = 19
        this.target = localizationNetworkRepository
    }

    constructor(notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository) {
        this.kind = 22
        this.target = notificationSharedPreferencesRepository
    }

    constructor(sceneConfigDatabaseRepository: SceneConfigDao) {
        this.kind = 25
        this.target = sceneConfigDatabaseRepository
    }

    constructor(userPrivilegeService: SessionManager) {
        this.kind = 24
        this.target = userPrivilegeService
    }

    constructor(userProgressDomainService: ProgressSceneSync) {
        this.kind = 27
        this.target = userProgressDomainService
    }

    constructor(tutorialStateService: TutorialProgress) {
        this.kind = 29
        this.target = tutorialStateService
    }

    constructor(adsRewardNetworkRepository: AdsRewardClaimer) {
        this.kind = 14
        this.target = adsRewardNetworkRepository
    }

    constructor(socketNetworkRepository: EnergySocketManager) {
        this.kind = 17
        this.target = socketNetworkRepository
    }

    constructor(arcadeNetworkRepository: ArcadeNetworkRepository) {
        this.kind = 18
        this.target = arcadeNetworkRepository
    }

    constructor(analyticsService: ScreenViewLogger) {
        this.kind = 16
        this.target = analyticsService
    }

    constructor(energyFlowProvider: app.energy4.EnergyFlowProvider) {
        this.kind = 30
        this.target = energyFlowProvider
    }

    constructor(tokensHolder: sync.TokensHolder) {
        this.kind = 31
        this.target = tokensHolder
    }

    /**
     * Unlike the other typed constructors, this one accepts null. Kind 26 has no case of its own
     * in fetchAll, so it lands in the else branch that reads theories.
     */
    constructor(sceneTheoryRepository: SceneTheoryRepository?) {
        this.kind = 26
        this.target = sceneTheoryRepository
    }

    /** The profile's status card reads the session's privilege here (an adapter over the session, kind 24). */
    override val signInState: StateFlow<PremiumStatusSource> get() = premiumStatus()

    /** The shop's status card and reload read the session's privilege (kind 24). */
    override fun status(): StateFlow<PremiumStatusSource> = premiumStatus()

    /**
     * The session state is cast to a mutable flow and exposed through asStateFlow, so callers get
     * a read-only view that still follows every update the session makes.
     */
    fun premiumStatus(): StateFlow<PremiumStatusSource> {
        val sessionState = (this.target as SessionManager).state as MutableStateFlow<PremiumStatusSource>
        return sessionState.asStateFlow()
    }

    /**
     * The result type depends on the kind: a claim result, a read-only ad-load flow, a language
     * list, or a list of frame groups.
     */
    suspend fun fetchAll(): Any? {
        when (this.kind) {
            14 -> {
                return (this.target as AdsRewardClaimer).claimAdsReward()
            }
            15 -> {
                // asStateFlow hands out a read-only view of the ad service's load state, so
                // callers cannot write to it.
                val requestConfig = (this.target as UnityAdsService).adLoadState
                return requestConfig.asStateFlow()
            }
            20 -> {
                return (this.target as LanguagesNetworkRepository).fetchLanguages()
            }
            13 -> {
                // The workbook's topics: the dialogue theories, in their original order, as workbook theories.
                val all = (this.target as SceneTheoryRepository).getTheories()
                // For example, theories typed DIALOG, SINGLE_FRAME, DIALOG yield two frame groups,
                // built from the first and third.
                return all.filter { it.theoryType == TheoryTypeDb.DIALOG }.map { buildFrameGroup(it) }
            }
            else -> {
                // Every kind other than 13, 14, 15 and 20 reaches this branch and expects a
                // SceneTheoryRepository target, as built for kind 26. For example, theories typed
                // SINGLE_FRAME, DIALOG, SINGLE_FRAME keep the first and third, and each becomes
                // one frame group.
                val all = (this.target as SceneTheoryRepository).getTheories()
                val destination = mutableListOf<SceneTheoryDb>()
                // Only GRAMMAR entries are kept, in their original order. If none match, an empty
                // list is returned. Grammar theories are the single-frame ones (topics are dialogues).
                for (o in all as Iterable<*>) {
                    if ((o as SceneTheoryDb).theoryType == TheoryTypeDb.SINGLE_FRAME) {
                        destination.add(o)
                    }
                }
                // Filtering and mapping run as two passes, so buildFrameGroup is called exactly
                // once per kept theory, in the kept order.
                val list = mutableListOf<Any?>()
                for (item in destination) {
                    list.add(buildFrameGroup(item))
                }
                return list
            }
        }
    }

    /**
     * id is passed straight through: to sendUseAlert for kind 21, to the scene-config lookup for
     * kind 25, and to removePersonalWord for every other kind.
     */
    suspend fun dispatchSuspend(id: Int): Any? {
        when (this.kind) {
            21 -> {
                return (this.target as GiftAlertRepositoryHolder).giftAlertNetworkRepository.sendUseAlert(id)
            }
            25 -> {
                val repo = this.target as SceneConfigDao
                // The lookup result is cast to a nullable entity, so a scene with no stored row
                // gives null here rather than failing. For example, a stored timer of 600 returns
                // 600, while no row returns 900.
                val entity = repo.getBySceneId(id) as SceneConfigEntity?
                // 900 is used when no config is stored for the scene.
                return entity?.timer ?: 900
            }
            else -> {
                // Kind 27: the saved word of a theory frame is removed (the add goes through saveWord).
                return (this.target as ProgressSceneSync).removePersonalWord(id)
            }
        }
    }


}
