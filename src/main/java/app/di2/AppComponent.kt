package app.di2

import android.content.Context
import android.app.Application
import alert.AppForegroundService
import ads.UnityAdsHolder
import analytics.AnalyticsLogger
import app.ads.reward.AdsRewardApi
import app.ads.reward.AdsRewardClaimer
import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import app.apis.ApiModule
import app.audio.AudioHolder
import app.billing.purchase.BillingStore
import app.billing.purchase.BillingStoreRepository
import app.billing3.BillingController
import app.holder2.ConfigHolder
import app.network.appinfo.AppInfoApi
import app.network.appinfo.AppInfoFetcher
import app.scene.holder.SyncHolder
import billing.BillingApi
import billing.PurchaseVerifier
import app.auth.TokenRefreshApi
import app.auth2.AuthHeaderInterceptor
import app.auth2.AuthTokenHolder
import app.auth2.AuthenticatorHandler
import app.auth2.RetryInterceptor
import app.cache.AppPreferences
import app.event.EnergySocketManager
import app.events3.BackgroundEventSource
import app.holder.ServiceHolder
import app.io.ForwardingSink
import app.media2.MediaRecorderHolder
import app.motion.FlagSetter
import app.navigation2.EventBus
import app.navigation2.EventHub
import app.navigation2.NavEventChannel
import app.navigation2.NavEventDispatcher
import app.language.LanguageApi
import app.languages.LanguagesNetworkRepository
import app.networking.NetworkModule
import app.preferences2.AppSharedPreferencesRepository
import app.socket.SocketStateHolder
import app.session.SessionManager
import app.storage.StorageModule
import app.subscription.SubscriptionStatusApi
import app.subscription.SubscriptionStatusRepository
import app.styles.FlowHolder
import app.system.AppEnvironment
import app.telemetry.AnalyticsTracker
import app.tutorial.TutorialProgress
import com.prinolix.ed.domain.internal.energy.EnergyController
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl
import experience.ExperienceRouter
import experience2.ExperienceDomainHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import network.auth.AuthTokenInterceptor
import network.auth.TokenRefreshAuthenticator
import okhttp3.OkHttpClient
import options.DevModeOptions
import playback.PlaybackSettingsLoader
import tracking.EventTracker
import app.onesignal.InitOneSignalUseCase
import app.work.WorkManagerConfig
import com.prinolix.ed.ApplicationClass
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import appcontext.ContextModule
import com.prinolix.ed.domain.internal.ads.InitializeUnityAdsUseCase
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService
import com.prinolix.ed.domain.usecases.appsFlyer.InitAppsFlyerImpl
import androidx.room.Room
import com.prinolix.ed.database.AppDatabase
import app.adapter.ServiceAdapter
import app.adventure.JaltaLorReplayUseCase
import app.adventure.ReplayTheoryHolder
import app.adventure.AdventureTopicLoader
import app.adventure2.AdventureRepository
import app.adventure2.AdventureStateService
import app.adventure3.AdventureStateHolder
import app.analytics3.SoundAnalyticsTracker
import app.auth.AccountApi
import app.auth.AnonymousRegisterApi
import app.auth.AuthRepository
import app.chapters.ChapterRepository
import app.characters.CharacterDao
import app.characters.CharacterDaoImpl
import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository
import app.data.loader.StoryRepository
import app.database.languages.LanguageRepository
import app.dialogue5.DialogueFrameFactory
import app.languages.GetLanguagesUseCase
import app.locale.LocaleTextSource
import app.localization.LocalizationRepository
import app.localization2.LocalizedNameRepository
import app.localization3.LocalizationSceneChecker
import app.progress.ProgressSceneSync
import app.progress2.ProgressApi
import app.quiz.filter.SceneContentBuilder
import app.remoteconfig.RemoteConfigService
import app.replay.ReplayViewModel
import app.replay.SpeechController
import app.scene4.SceneContentDatabaseRepository
import app.scenes.SceneRepository
import app.season.SeasonRepository
import app.speech.TextToSpeechManager
import app.tutorial2.TutorialStateStore
import auth.AuthContract
import auth.AuthViewModel
import episode.holder.EpisodeDaoHolder
import jaltalor.JaltaLorRepository
import localization.StringTable
import remote.AuthRemote
import app.analytics3.ScreenSizeClassifier
import app.download2.DownloadRepository
import app.download2.FileDownloadApi
import app.flow.StatusSync
import app.gesture.GestureHolder
import app.icon.FileDownloader
import app.settings.PreferencesHolder
import app.settings.PreferencesService
import app.shared.MultiTypeHolder
import app.status2.StatusRepository
import energy.EnergyApi
import app.async.DeveloperSettingsHandler
import app.pairing.SceneContentNetworkRepository
import app.scene5.SceneContentApi
import app.scene5.SceneContentDownloader
import app.scene7.SceneContentChecker
import app.scene7.SceneContentFetcher
import app.scene7.SceneContentUpdater2
import app.scene7.SceneVersionChecker
import app.scene7.ScenePreloader
import app.arcade.data.ArcadeEntityLookup
import app.arcade.network.ArcadeNetworkRepository
import app.arcade.sync.ArcadeRepository
import app.character.ArcadeServiceHolder
import arcade.api.ArcadeGamesApi
import arcade.fastround.FastJsonVersionChecker
import arcade.fastround.FastRoundTracker
import app.findwords.FindWordsDataLoader
import app.shared.ContentService
import dialogue4.DialogueBuilder
import app.scene7.SceneLoader
import app.scene7.SceneFrameBuilder

/** Root composition graph holding all application-scoped dependencies. */
class AppComponent(
    @JvmField val contextModule: ContextModule,
) : AppDaggerGraph, GeneratedComponent {

    // This field is the component itself, not a copy, so anything that holds appComponent reaches
    // the same provider fields as this.
    @JvmField
    val appComponent: AppComponent = this

    companion object {

        // Builds the component as Dagger's generated builder does: the context module over the
        // application context. BaseApplication calls it once.
        @JvmStatic
        fun create(context: Context): AppComponent = AppComponent(
            contextModule = ContextModule(context),
        )

        // The providers of the app-wide singletons, as the view-model component reads them; each
        // hands out the component's double-checked provider, not a new instance.
        @JvmStatic
        fun appForegroundProvider(component: AppComponent): dagger.internal.Provider<AppForegroundService> = component.lazyAction

        @JvmStatic
        fun flowHolderProvider(component: AppComponent): dagger.internal.Provider<FlowHolder> = component.lazyMedia

        @JvmStatic
        fun navEventChannelProvider(component: AppComponent): dagger.internal.Provider<NavEventChannel> = component.lazySpeaker

        @JvmStatic
        fun navEventDispatcherProvider(component: AppComponent): dagger.internal.Provider<NavEventDispatcher> = component.lazyStore

        @JvmStatic
        fun screenViewLoggerProvider(component: AppComponent): dagger.internal.Provider<ScreenViewLogger> = component.lazyProfile

        @JvmStatic
        fun analyticsReporterProvider(component: AppComponent): dagger.internal.Provider<AnalyticsReporter> = component.lazyGeo

        @JvmStatic
        fun stringTableProvider(component: AppComponent): dagger.internal.Provider<StringTable> = component.lazyClock

        @JvmStatic
        fun adventureStateServiceProvider(component: AppComponent): dagger.internal.Provider<AdventureStateService> = component.lazyAdventureService

        // The small wrappers the view models take, each new on every call around the shared
        // instances above.

        // The kind classes' shared entries (the kind each gets is the one its name says).

        @JvmStatic
        fun subscriptionStatusReader(component: AppComponent): subscriptions.SubscriptionStatusReader =
            subscriptions.SubscriptionStatusReader(component.createSubscriptionRepository(), 1)

        @JvmStatic
        fun experienceFlagReader(component: AppComponent): experienceflags.ExperienceFlagReader =
            experienceflags.ExperienceFlagReader(component.lazyExperience.get(), 1)

        @JvmStatic
        fun experienceUnlockReader(component: AppComponent): experienceflags.ExperienceFlagReader =
            experienceflags.ExperienceFlagReader(component.lazyExperience.get(), 2)

        @JvmStatic
        fun sceneExperienceFlagReader(component: AppComponent): experienceflags.ExperienceFlagReader =
            experienceflags.ExperienceFlagReader(component.lazyExperience.get(), 4)

        /** The final quiz of a season: the stored one, else downloaded (home screen, scene screen). */
        @JvmStatic
        fun adventureStatusUseCase(component: AppComponent): app.adventure.AdventureStatusUseCase =
            app.adventure.AdventureStatusUseCase(component.contentSync.get(), component.lazyAdventureService.get())

        @JvmStatic
        fun tutorialFlagReader(component: AppComponent): app.tutorial2.TutorialFlagReader =
            app.tutorial2.TutorialFlagReader(component.lazyTutorialProgress.get(), 0)

        @JvmStatic
        fun profileStatsQuery(component: AppComponent): profilestats.ProfileStatsQuery =
            profilestats.ProfileStatsQuery(component.lazyProfileStats.get(), 0)

        /** The session's premium status (ServiceAdapter over the session manager). */
        @JvmStatic
        fun commonDependencyHolder(component: AppComponent): ServiceAdapter = ServiceAdapter(component.lazySession.get())

        @JvmStatic
        fun jaltaLorReplayUseCase(component: AppComponent): JaltaLorReplayUseCase =
            JaltaLorReplayUseCase(component.replayTheoryService.get())

        @JvmStatic
        fun replayTheoryHolder(component: AppComponent): ReplayTheoryHolder =
            ReplayTheoryHolder(component.replayTheoryService.get())

        /**
         * A new scene content updater: fetches a scene through the scene content service when the
         * checker finds its stored content out of date. (Every mode of DeveloperSettingsHandler
         * does the same; 0 is the one case 0 builds inline.)
         */
        @JvmStatic
        fun sceneListLoader(component: AppComponent): SceneContentUpdater2 =
            SceneContentUpdater2(
                SceneContentFetcher(component.sceneContentService.get(), DeveloperSettingsHandler(component.lazyPlugin.get(), 0)),
                SceneContentChecker(
                    component.adventureDatabase.get(),
                    component.lazyThrottle.get(),
                    component.contentVersionProvider.get(),
                    component.lazyGeo.get(),
                    DeveloperSettingsHandler(component.lazyPlugin.get(), 0),
                ),
            )

        /** A new scene loader over the content builder, the stored content and the adventure. */
        @JvmStatic
        fun sceneLoader(component: AppComponent): SceneLoader =
            SceneLoader(
                component.createPushDispatcher(),
                component.lazyThrottle.get(),
                component.lazyAdventureService.get(),
                component.lazyGeo.get(),
                DeveloperSettingsHandler(component.lazyPlugin.get(), 0),
                component.appDatabase.get().sceneConfigDao(),
                component.adventureDatabase.get(),
            )

        /** A new frame builder for a scene's frames. */
        @JvmStatic
        fun sceneFrameBuilder(component: AppComponent): SceneFrameBuilder =
            SceneFrameBuilder(
                component.lazyAdventureService.get(),
                component.lazyThrottle.get(),
                component.createPushDispatcher(),
                app.result.Outcomes,
            )

        /** The arcade repository's holder (its kind is not read; 1 as case 3 builds it). */
        @JvmStatic
        fun arcadeServiceHolder(component: AppComponent): ArcadeServiceHolder =
            ArcadeServiceHolder(component.lazyNode.get(), 1)

        /**
         * The fast-round content chain, as case 3 builds it inline: a new version checker, the
         * arcade repository and rows, and a tracker over a new dialogue builder.
         */
        @JvmStatic
        fun contentService(component: AppComponent): ContentService =
            ContentService(
                component.createMigrationRunner(),
                component.lazyNode.get(),
                component.lazyClientCache.get(),
                FastRoundTracker(
                    component.lazyGeo.get(),
                    DialogueBuilder(DialogueFrameFactory(component.lazyBuildInfo.get()), component.lazyPrefs.get()),
                ),
            )

        /** A new scene preloader (the scene's content, its files and its characters). */
        @JvmStatic
        fun scenePreloader(component: AppComponent): ScenePreloader =
            ScenePreloader(
                component.contextModule.context,
                component.sceneContentNetwork.get(),
                component.lazyThrottle.get(),
                app.files.ServiceHolder(AppEnvironment(component.contextModule.context)),
                component.lazyBuildInfo.get(),
            )

        /** The adventure's topics over the adventure state and the local progress. */
        @JvmStatic
        fun adventureTopicLoader(component: AppComponent): AdventureTopicLoader =
            AdventureTopicLoader(component.lazyAdventureService.get(), component.progressDatabase.get())

        @JvmStatic
        fun tutorialStateStore(component: AppComponent): TutorialStateStore =
            TutorialStateStore(component.lazyTutorialProgress.get())

        /** The start-up sync over authentication, ads, push, progress and statuses (one instance). */
        @JvmStatic
        fun syncCoordinator(component: AppComponent): app.sync.SyncCoordinator = component.startupSync.get()

        /** Text-to-speech and the sound player for the workbook's spoken words. */
        @JvmStatic
        fun speechController(component: AppComponent): SpeechController {
            val context = component.contextModule.context
            return SpeechController(
                TextToSpeechManager(context, component.lazyGeo.get()),
                SoundAnalyticsTracker(context, component.lazyGeo.get()),
                component.lazyGeo.get(),
                component.ioDispatcher,
            )
        }

        /**
         * The splash's start-up loader (SwitchingViewModelProvider case 28): the force-update
         * check, then the app data fetch over the shared preferences, loading queue and services.
         */
        @JvmStatic
        fun splashRouter(component: AppComponent): shared.SplashRouter {
            val context = component.contextModule.context
            val versions = component.contentVersionProvider.get()
            val prefs = component.lazyPrefs.get()
            val queue = component.lazyDispatch.get()
            return shared.SplashRouter(
                app.coroutines.StartupBlock(
                    app.shared.AppDependencies(
                        contentVersionProvider = versions,
                        preferences = prefs,
                        cachePrefs = app.preferences.PrefsServiceHolder(app.preferences.JaltaLorDatabase(context)),
                        appDataLoadingService = queue,
                        adventureState = component.lazyAdventureService.get(),
                        measurement = app.locale.RemoteConfigSync(prefs, versions),
                        stringsLoader = component.lazyClock.get(),
                        initialTask = app.startup2.AppStartupTask(queue, prefs, versions, 0),
                        sceneContentSyncer = app.scene7.SceneContentUpdatesLoader(component.sceneContentService.get(), component.lazyAdventureService.get()),
                        arcadeSync = app.character.ArcadeSyncUseCase(component.createMigrationRunner(), component.createSessionStore(), component.lazyNode.get(), prefs),
                        localizationChecker = app.content.status.ContentStatusChecker(versions, prefs),
                        startupRunner = startup.StartupTask(startup.StartupTask(prefs, versions, 1), queue),
                        secondaryTask = app.startup2.AppStartupTask(queue, prefs, versions, 1),
                        finalTask = app.startup2.AppStartupTask(queue, prefs, versions, 2),
                        contentSync = component.statusSync.get(),
                        startupContentLoader = app.coroutines.StartupContentLoader(
                            app.language2.LanguageSaver(
                                component.lazyLanguagesNetwork.get(),
                                component.lazyLanguages.get(),
                                component.fileDownloader.get(),
                                prefs,
                                app.locale.RemoteConfigSync(versions, prefs),
                                component.lazyGeo.get(),
                            ),
                            app.progress.tracking.ProgressSyncUseCase(
                                component.lazyProgress.get(),
                                component.lazyAuth.get(),
                                app.sync.PreferenceIntFlag(prefs, 0),
                                component.startupSync.get(),
                            ),
                            app.content.status.ContentStatusChecker(versions, prefs),
                            app.preferences.PrefsServiceHolder(app.preferences.JaltaLorDatabase(context)),
                            queue,
                        ),
                    ),
                ),
            )
        }

        // The workbook's loaders (SwitchingViewModelProvider case 30), each new on every call over
        // the theories of the passed scenes.

        /** The workbook's words: the word frames of those theories. */
        @JvmStatic
        fun workbookLoader(component: AppComponent): app.network.TheoryItemLoader =
            app.network.TheoryItemLoader(app.network.SceneTheoryRepository(component.lazyThrottle.get(), component.lazyAdventureService.get()), component.lazyPrefs.get())

        /** The workbook's topics (ServiceAdapter kind 13: the dialogue theories). */
        @JvmStatic
        fun workbookHolder(component: AppComponent): ServiceAdapter =
            ServiceAdapter(app.network.SceneTheoryRepository(component.lazyThrottle.get(), component.lazyAdventureService.get()), 13)

        /** The workbook's grammar (ServiceAdapter kind 26: the single-frame theories). */
        @JvmStatic
        fun workbookDependencyHolder(component: AppComponent): ServiceAdapter =
            ServiceAdapter(app.network.SceneTheoryRepository(component.lazyThrottle.get(), component.lazyAdventureService.get()))

        // The profile's helpers (SwitchingViewModelProvider case 13), each new on every call, all
        // over the status sync (lazyProfileStats) or the stored preferences.

        /** The login-alert preference (UserPreferenceAction kind 0: SHOULD_SHOW_LOGIN_ALERT). */
        @JvmStatic
        fun profilePreferenceAction(component: AppComponent): app.sync.UserPreferenceAction =
            app.sync.UserPreferenceAction(component.lazyPrefs.get(), 0)

        @JvmStatic
        fun profilePreferenceQuery(component: AppComponent): preferenceactions.UserPreferenceQuery =
            preferenceactions.UserPreferenceQuery(component.lazyPrefs.get(), 0)

        /** The current status (kind 1), for the profile's active status. */
        @JvmStatic
        fun profileStatsFlow(component: AppComponent): profilestats.ProfileStatsFlow =
            profilestats.ProfileStatsFlow(component.lazyProfileStats.get(), 1)

        /** The status list (kind 0), for the profile's status list. */
        @JvmStatic
        fun profileStreakFlow(component: AppComponent): profilestats.ProfileStatsFlow =
            profilestats.ProfileStatsFlow(component.lazyProfileStats.get(), 0)

        /** The status list (kind 0), the profile's status cache. */
        @JvmStatic
        fun profileLevelFlow(component: AppComponent): profilestats.ProfileStatsFlow =
            profilestats.ProfileStatsFlow(component.lazyProfileStats.get(), 0)

        @JvmStatic
        fun profileStatsMapper(component: AppComponent): profilestats.ProfileStatsMapper =
            profilestats.ProfileStatsMapper(component.lazyProfileStats.get())

        @JvmStatic
        fun profileRankMapper(component: AppComponent): profilestats.ProfileStatsMapper =
            profilestats.ProfileStatsMapper(component.lazyProfileStats.get())

        @JvmStatic
        fun profileStatsFormatter(component: AppComponent): profilestats.ProfileStatsFormatter =
            profilestats.ProfileStatsFormatter(component.lazyProfileStats.get())

        @JvmStatic
        fun profileRankFormatter(component: AppComponent): profilestats.ProfileStatsFormatter =
            profilestats.ProfileStatsFormatter(component.lazyProfileStats.get())

        // The shop's helpers (SwitchingViewModelProvider case 25), each new on every call. The
        // EnergyStatReader kinds are chosen by what ShopScreenViewModel reads at that position;
        // EnergyStatReader reads only energyRegenCount (0), gameMistakesCount (2) or, for any other
        // kind, gameMistakeCost.

        /**
         * Position 1: the shop's purchases, energy for coins over a new exchange repository and
         * VIP packages through the tokens service's repository.
         */
        @JvmStatic
        fun shopPurchaseService(component: AppComponent): services.ShopPurchaseService =
            services.ShopPurchaseService(
                app.coins.CoinsRepositoryHolder(
                    holder.StateHolder(
                        app.energy3.ExchangeCoinsRepository(
                            component.restRetrofit.get().build().create(app.energy3.ExchangeCoinsApi::class.java),
                        ),
                    ),
                ),
                app.adventure3.AdventureStateChecker(component.lazyAdventureState.get(), 0),
                component.lazyProfile.get(),
                component.lazyEnergy.get(),
                component.lazyTokens.get().tokensDomainService,
            )

        /** Position 4 (coinsCounter, not read by the shop). */
        @JvmStatic
        fun shopEnergyStatReader(component: AppComponent): app.energy2.EnergyStatReader =
            app.energy2.EnergyStatReader(component.lazyEnergy.get(), 0)

        /** Position 6 (vipCounter): the regeneration count. */
        @JvmStatic
        fun energyRefillStatReader(component: AppComponent): app.energy2.EnergyStatReader =
            app.energy2.EnergyStatReader(component.lazyEnergy.get(), 0)

        /** Position 7 (tokenCounter). */
        @JvmStatic
        fun energyLimitStatReader(component: AppComponent): app.energy2.EnergyStatReader =
            app.energy2.EnergyStatReader(component.lazyEnergy.get(), 2)

        /** Position 9 (maxEnergyConfig): the socket's maxEnergy (EnergyValueSelector kind 3). */
        @JvmStatic
        fun energyBonusStatReader(component: AppComponent): app.energy2.EnergyValueSelector =
            app.energy2.EnergyValueSelector(component.lazyEnergy.get(), 3)

        /** Position 22 (vipOffers): the open connection count. */
        @JvmStatic
        fun shopAdsLimitResolver(component: AppComponent): ads.AdsLimitResolver =
            ads.AdsLimitResolver(component.adsStats.get(), 1)

        /** Position 23 (tokenOffers): the reward video's backoff, counted down every second. */
        @JvmStatic
        fun rewardAdsLimitResolver(component: AppComponent): ads.AdsLimitResolver =
            ads.AdsLimitResolver(component.adsStats.get(), 0)

        /** Position 24 (energyOffers): the pending reward count. */
        @JvmStatic
        fun adsCountResolver(component: AppComponent): ads.AdsCountResolver =
            ads.AdsCountResolver(component.adsStats.get(), 1)

        // The scene display's helpers (SwitchingViewModelProvider case 14), each new on every call.

        /** Refreshes the next scene's content when its stored version is out of date. */
        @JvmStatic
        fun sceneContentUpdater(component: AppComponent): app.scene7.SceneContentUpdater =
            app.scene7.SceneContentUpdater(
                component.sceneContentService.get(),
                component.adventureDatabase.get(),
                SceneVersionChecker(component.adventureDatabase.get(), component.lazyThrottle.get(), component.contentVersionProvider.get(), component.lazyGeo.get()),
            )

        // The scene's preference actions; the name says which UserPreferenceAction kind it gets.
        @JvmStatic
        fun scenePreferenceAction(component: AppComponent): app.sync.UserPreferenceAction = app.sync.UserPreferenceAction(component.lazyPrefs.get(), 4)

        @JvmStatic
        fun sceneExitPreferenceAction(component: AppComponent): app.sync.UserPreferenceAction = app.sync.UserPreferenceAction(component.lazyPrefs.get(), 0)

        @JvmStatic
        fun sceneResultPreferenceAction(component: AppComponent): app.sync.UserPreferenceAction = app.sync.UserPreferenceAction(component.lazyPrefs.get(), 8)

        @JvmStatic
        fun sceneRewardPreferenceAction(component: AppComponent): app.sync.UserPreferenceAction = app.sync.UserPreferenceAction(component.lazyPrefs.get(), 2)

        /** The subscription plans, over the billing store (scene display, settings, shop). */
        @JvmStatic
        fun subscriptionPlanReader(component: AppComponent): subscriptions.SubscriptionPlanReader =
            subscriptions.SubscriptionPlanReader(component.lazyBilling.get())

        /** One practice item of a stored scene, over the scene content store and a new content builder. */
        @JvmStatic
        fun practiceSceneLoader(component: AppComponent): app.async.PracticeSceneLoader =
            app.async.PracticeSceneLoader(app.async.SceneContentLoader(component.lazyThrottle.get(), component.createPushDispatcher()))

        @JvmStatic
        fun energyTutorialGate(component: AppComponent): app.scene7.EnergyTutorialGate =
            app.scene7.EnergyTutorialGate(
                component.lazyEnergy.get(),
                component.lazyProgress.get(),
                app.adventure3.AdventureStateChecker(component.lazyAdventureState.get(), 0),
                component.lazyCamera.get(),
            )

        /** The rewarded-ad preparation (ComponentHelper kind 11: ads service, ads counters, preferences). */
        @JvmStatic
        fun sceneFragmentBridge(component: AppComponent): app.util.ComponentHelper =
            app.util.ComponentHelper(component.lazyUnityAds.get(), component.adsStats.get(), component.lazyPrefs.get())

        /** The interstitial ads' inputs: the ads service, the developer options and the session. */
        @JvmStatic
        fun sceneDependencyTriple(component: AppComponent): triples.DependencyTriple =
            triples.DependencyTriple(component.lazyUnityAds.get(), component.lazyPlugin.get(), component.lazySession.get())

        /** The scene's sound inputs: the context, the preferences and the playback settings. */
        @JvmStatic
        fun sceneMediaDependencyTriple(component: AppComponent): triples.DependencyTriple =
            triples.DependencyTriple(component.contextModule.context, component.lazyPrefs.get(), component.lazyDatabase.get())

        /** MultiTask kind 19: cleanup() deletes the pronunciation recordings when a scene closes. */
        @JvmStatic
        fun sceneMultiTask(component: AppComponent): app.shared.MultiTask =
            app.shared.MultiTask(component.contextModule.context, component.lazyGeo.get())

        @JvmStatic
        fun sceneFrameLoader(component: AppComponent): app.shared.FrameLoader =
            app.shared.FrameLoader(component.lazyPrefs.get(), component.authTokenHolder.get())

        // The personal settings page (music, sound effects, vibration): its sound inputs as the
        // scene's, and for each toggle the preferences that keep the flag with the playback
        // settings whose own flag follows it.
        @JvmStatic
        fun personaDependencyTriple(component: AppComponent): triples.DependencyTriple =
            triples.DependencyTriple(component.contextModule.context, component.lazyPrefs.get(), component.lazyDatabase.get())

        /** The vibration toggle's store. */
        @JvmStatic
        fun personaPair(component: AppComponent): services.PersonaStore =
            services.PersonaStore(component.lazyPrefs.get(), playback.PlaybackSettings.INSTANCE)

        /** The background music toggle's store. */
        @JvmStatic
        fun personaFrameLoader(component: AppComponent): services.PersonaStore =
            services.PersonaStore(component.lazyPrefs.get(), playback.PlaybackSettings.INSTANCE)

        /** The one-dependency holder the page takes over the billing store (nothing reads it). */
        @JvmStatic
        fun personaHolder(component: AppComponent): ServiceAdapter = ServiceAdapter(component.lazyBilling.get(), 0)

        /** The vibration flag's flow (kind 1); the page builds the music one (kind 0) itself. */
        @JvmStatic
        fun personaBehaviourFlowProvider(component: AppComponent): app.provider.BehaviourFlowProvider =
            app.provider.BehaviourFlowProvider(component.lazyDatabase.get(), 1)

        @JvmStatic
        fun progressRepository(component: AppComponent): app.progress.tracking.ProgressRepository =
            app.progress.tracking.ProgressRepository(component.lazyProgress.get(), component.progressDatabase.get(), component.lazyAdventureService.get())

        /** Energy regeneration count (EnergyStatReader kind 0). */
        @JvmStatic
        fun sceneEnergyStatReader(component: AppComponent): app.energy2.EnergyStatReader =
            app.energy2.EnergyStatReader(component.lazyEnergy.get(), 0)

        /** The current energy (EnergyValueSelector kind 2). */
        @JvmStatic
        fun sceneEnergyValueSelector(component: AppComponent): app.energy2.EnergyValueSelector =
            app.energy2.EnergyValueSelector(component.lazyEnergy.get(), 2)

        /** The practice screens' developer option (skip-game button). */
        @JvmStatic
        fun sceneConfigHandle(component: AppComponent): confighandles.ConfigHandle =
            confighandles.ConfigHandle(component.lazyPlugin.get(), 0)

        /** The theory screens' developer option (theory frame delay). */
        @JvmStatic
        fun replayConfigHandle(component: AppComponent): confighandles.ConfigHandle =
            confighandles.ConfigHandle(component.lazyPlugin.get(), 1)

        @JvmStatic
        fun sceneAdsLimitResolver(component: AppComponent): ads.AdsLimitResolver =
            ads.AdsLimitResolver(component.adsStats.get(), 0)

        /** The stored scene configs (ServiceAdapter over the scene config table). */
        @JvmStatic
        fun sceneDependencyHolder(component: AppComponent): ServiceAdapter =
            ServiceAdapter(component.appDatabase.get().sceneConfigDao())

        /** The tutorial progress (ServiceAdapter.tutorialProgress). */
        @JvmStatic
        fun tutorialDependencyHolder(component: AppComponent): ServiceAdapter =
            ServiceAdapter(component.lazyTutorialProgress.get())

        @JvmStatic
        fun sceneMultiTypeHolder(component: AppComponent): MultiTypeHolder =
            MultiTypeHolder(component.lazyProgress.get(), component.lazyProfile.get())

        @JvmStatic
        fun sceneTutorialFlagWriter(component: AppComponent): app.tutorial2.TutorialFlagWriter =
            app.tutorial2.TutorialFlagWriter(component.lazyCamera.get(), 0)

        @JvmStatic
        fun tutorialFlagWriter(component: AppComponent): app.tutorial2.TutorialFlagWriter =
            app.tutorial2.TutorialFlagWriter(component.lazyCamera.get(), 0)

        @JvmStatic
        fun sceneTutorialStateStore(component: AppComponent): TutorialStateStore =
            TutorialStateStore(component.lazyTutorialProgress.get())

        /** The profile's scene repository (over the stored scenes). */
        @JvmStatic
        fun profileSceneRepository(component: AppComponent): app.scenes.SceneRepository =
            app.scenes.SceneRepository(component.appDatabase.get().sceneDao())

        @JvmStatic
        fun scenePreferenceQuery(component: AppComponent): preferenceactions.UserPreferenceQuery =
            preferenceactions.UserPreferenceQuery(component.lazyPrefs.get(), 0)

        @JvmStatic
        fun sceneResultPreferenceQuery(component: AppComponent): preferenceactions.UserPreferenceQuery =
            preferenceactions.UserPreferenceQuery(component.lazyPrefs.get(), 1)

        /** The same inputs as the home screen's coordinator: preferences, experience router and domain, the home session reader. */
        @JvmStatic
        fun sceneContentCoordinator(component: AppComponent): shared.ContentCoordinator =
            shared.ContentCoordinator(
                component.lazyPrefs.get(),
                component.lazyExperience.get(),
                component.lazyExperienceDomain.get(),
                sessionstate.SessionStateReader(component.lazySession.get(), 1),
            )
    }

    /** A new AppsFlyer starter on every call (the view models' attribution actions each get one). */
    fun createInitAppsFlyer(): InitAppsFlyerImpl = initAppsFlyer()

    fun initAppsFlyer(): InitAppsFlyerImpl {
        val context = contextModule.context
        Preconditions.checkNotNullFromProvides(context)
        val preferences = lazyPrefs.get()
        return InitAppsFlyerImpl(context, preferences)
    }

    /** A new scene content builder (frames, localized texts, the scene's localization check). */
    fun createPushDispatcher(): SceneContentBuilder =
        SceneContentBuilder(
            DialogueFrameFactory(lazyBuildInfo.get()),
            lazyPrefs.get(),
            lazyGeo.get(),
            LocaleTextSource(GetLanguagesUseCase(lazyLanguages.get()), lazyPrefs.get()),
            LocalizationSceneChecker(lazyPrefs.get(), contentVersionProvider.get(), adventureDatabase.get()),
        )

    /** A new fast-round version check (content versions, the device's files, the arcade rows). */
    fun createMigrationRunner(): FastJsonVersionChecker =
        FastJsonVersionChecker(contentVersionProvider.get(), lazyMicrophone.get(), lazyClientCache.get())

    /** A new find-words data loader over the same three. */
    fun createSessionStore(): FindWordsDataLoader =
        FindWordsDataLoader(contentVersionProvider.get(), lazyMicrophone.get(), lazyClientCache.get())

    fun adsPairUseCase(): InitializeUnityAdsUseCase =
        InitializeUnityAdsUseCase(
            lazyUnityAds.get(),
            lazyPrefs.get(),
        )

    // ---- The bindings the view-model component (SwitchingViewModelProvider) reads ----
    // Each lazyX field is a double-checked provider: the instance is built on the first get() and
    // the same one is handed out afterwards, as a singleton binding of Dagger's is. Nothing here is
    // built while the component itself is constructed.

    /** SwitchingViewModelProvider reads the application context as appModule.context. */
    @JvmField
    val appModule: ContextModule = contextModule

    private fun <T : Any> singleton(build: () -> T): dagger.internal.Provider<T> =
        DoubleCheck.provider(dagger.internal.Provider<T> { build() })

    private val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    // Analytics: one tracker, reported through by the developer analytics reporter.
    private val analyticsTracker = singleton { AnalyticsTracker() }

    @JvmField
    val lazyGeo = singleton { AnalyticsReporter(analyticsTracker.get()) }

    @JvmField
    val lazyProfile = singleton { ScreenViewLogger(AnalyticsLogger(contextModule.context)) }

    // The REST and socket clients of AppModule. The token refresh call goes through a client with
    // no authenticator, so a refresh that fails with 401 does not ask for another refresh.
    // The developer server screen reads the tokens too (FrameLoader's second field).
    @JvmField
    val authTokenHolder = singleton { AuthTokenHolder(contextModule.context) }

    private val tokenRefreshApi = singleton {
        app.di.AppModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(RetryInterceptor()))
            .build().create(TokenRefreshApi::class.java)
    }

    private val authenticatorHandler = singleton { AuthenticatorHandler(authTokenHolder.get(), tokenRefreshApi.get()) }

    private val tokenRefreshAuthenticator = singleton { TokenRefreshAuthenticator(authenticatorHandler.get()) }

    private val restRetrofit = singleton {
        app.di.AppModule.provideRetrofit(
            app.di.AppModule.provideAuthHttpClient(RetryInterceptor(), AuthHeaderInterceptor(authTokenHolder.get()), tokenRefreshAuthenticator.get()),
        )
    }

    // The calls that carry the app's own JWT (anonymous registration, app info) set their "JWTA"
    // Authorization header themselves: the auth header interceptor would replace it with the bearer token.
    private val appTokenRetrofit = singleton {
        app.di.AppModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(RetryInterceptor()))
    }

    // The socket's own connection lifecycle: the energy socket manager drives it, and Scarlet
    // connects only while it and the application lifecycle both allow it.
    private val socketConnectionLifecycle = singleton { ForwardingSink() }

    private val energySocketManager = singleton {
        val scarlet = app.di.AppModule.provideScarletInstance(
            app.di.AppModule.provideSocketConnectionLifecycle(contextModule.context.applicationContext as Application, socketConnectionLifecycle.get()),
            app.di.AppModule.provideScarletHttpClient(AuthTokenInterceptor(authTokenHolder.get()), tokenRefreshAuthenticator.get()),
        )
        EnergySocketManager(app.di.AppModule.createScarletService(ApiModule(), scarlet), socketConnectionLifecycle.get(), authenticatorHandler.get(), lazyGeo.get(), ioDispatcher)
    }

    // Navigation channels and app-wide state holders.
    @JvmField
    val lazyAction = singleton { AppForegroundService() }

    @JvmField
    val lazySpeaker = singleton { NavEventChannel() }

    @JvmField
    val lazyStore = singleton { NavEventDispatcher() }

    @JvmField
    val lazyMap = singleton { BackgroundEventSource() }

    // The developer settings' own navigation channel, and the settings screens' one.
    @JvmField
    val lazyDeveloperNavigator = singleton { EventHub() }

    @JvmField
    val lazySettingsNavigator = singleton { EventBus() }

    @JvmField
    val lazyMedia = singleton { FlowHolder() }

    @JvmField
    val lazyPlugin = singleton { DevModeOptions() }

    // Preferences: the app cache file (AppPreferences kind 2) and the tutorial file.
    @JvmField
    val lazyPrefs = singleton { AppSharedPreferencesRepository(AppPreferences(2, contextModule.context)) }

    @JvmField
    val lazyCamera = singleton { FlagSetter(AppPreferences(1, contextModule.context)) }

    @JvmField
    val lazyTutorialProgress = singleton { TutorialProgress(lazyCamera.get()) }

    @JvmField
    val lazyDatabase = singleton { PlaybackSettingsLoader(lazyPrefs.get()) }

    @JvmField
    val lazyMicrophone = singleton { ServiceHolder(AppEnvironment(contextModule.context)) }

    // Push notifications (oneSignalNotificationServiceProvider).
    @JvmField
    val lazyOneSignal = singleton { OneSignalNotificationService(contextModule.context, lazyProfile.get(), lazyGeo.get()) }

    // Ads.
    @JvmField
    val lazyUnityAds = singleton {
        UnityAdsService(
            contextModule.context,
            analyticsTracker.get(),
            AdsRewardClaimer(restRetrofit.get().build().create(AdsRewardApi::class.java), lazyGeo.get()),
            ioDispatcher,
        )
    }

    @JvmField
    val lazyAdsState = singleton { UnityAdsHolder(lazyUnityAds.get(), 0) }

    // The ads counters read from the energy socket (open connections, pending, backoff).
    @JvmField
    val adsStats = singleton { ads.result.SocketStats(lazyCatalog.get(), ioDispatcher) }

    // Energy, over the energy socket.
    @JvmField
    val lazyCatalog = singleton { app.di.AppModule.provideEnergyNetworkRepository(NetworkModule(), energySocketManager.get()) }

    @JvmField
    val lazyEnergy = singleton { EnergyController(lazyCatalog.get(), ioDispatcher) }

    // The session's privileges: the energy socket's updates and the purchases-info endpoint.
    @JvmField
    val lazySession = singleton {
        SessionManager(
            lazyCatalog.get(),
            ioDispatcher,
            EventTracker(subscriptionStatusRepository.get()),
        )
    }

    private val subscriptionStatusRepository = singleton {
        SubscriptionStatusRepository(restRetrofit.get().build().create(SubscriptionStatusApi::class.java), lazyGeo.get())
    }

    // Billing: the Play billing client, the purchases-info endpoint, the app-info endpoint (the
    // product list) and the purchase verification endpoint.
    @JvmField
    val lazyBilling = singleton<BillingStore> {
        BillingStoreRepository(
            ioDispatcher,
            BillingController(contextModule.context, lazyGeo.get(), lazyProfile.get(), authTokenHolder.get()),
            ConfigHolder(subscriptionStatusRepository.get()),
            lazyCatalog.get(),
            lazyGeo.get(),
            SyncHolder(AppInfoFetcher(contextModule.context, appTokenRetrofit.get().build().create(AppInfoApi::class.java), lazyGeo.get())),
            AudioHolder(PurchaseVerifier(contextModule.context, restRetrofit.get().build().create(BillingApi::class.java))),
            lazyPrefs.get(),
        )
    }

    private val socketStateHolder = singleton { SocketStateHolder(lazyCatalog.get(), ioDispatcher) }

    @JvmField
    val lazyExperienceDomain = singleton { ExperienceDomainHolder(socketStateHolder.get()) }

    @JvmField
    val lazyExperience = singleton { ExperienceRouter(socketStateHolder.get(), 0) }

    // The languages list endpoint.
    @JvmField
    val lazyLanguagesNetwork = singleton { LanguagesNetworkRepository(restRetrofit.get().build().create(LanguageApi::class.java)) }

    // The diagnostics screen's sources, each straight from its endpoint for one language: the
    // localization texts, the characters, the seasons (adventure), the statuses and the arcade games.
    @JvmField
    val lazyLocalizationNetwork = singleton { app.localization2.LocalizationNetworkRepository(restRetrofit.get().build().create(text.TextApi::class.java)) }

    @JvmField
    val lazyCharactersNetwork = singleton {
        app.characters.network.CharacterNetworkRepository(
            app.shared.MultiTask(restRetrofit.get().build().create(app.network.character.CharacterApi::class.java), 20, ScreenSizeClassifier(contextModule.context)),
        )
    }

    @JvmField
    val lazySeasonsNetwork = singleton {
        app.reward2.SeasonsRepository(restRetrofit.get().build().create(app.reward2.SeasonsApi::class.java), ScreenSizeClassifier(contextModule.context), lazyGeo.get())
    }

    @JvmField
    val lazyStatusesNetwork = singleton { MultiTypeHolder(restRetrofit.get().build().create(EnergyApi::class.java), ScreenSizeClassifier(contextModule.context)) }

    @JvmField
    val lazyArcadeNetwork = singleton { ArcadeNetworkRepository(restRetrofit.get().build().create(ArcadeGamesApi::class.java), energy.report.EnergyReporter(restRetrofit.get().build().create(energy.report.EnergyReportApi::class.java), lazyGeo.get())) }

    // Speech recording and evaluation.
    @JvmField
    val lazyJob = singleton {
        app.di.AppModule.provideSpeechRepository(
            StorageModule(),
            MicrosoftSpeechServiceImpl(contextModule.context, lazyGeo.get()),
            lazyGeo.get(),
            MediaRecorderHolder(contextModule.context, lazyGeo.get()),
        )
    }

    // ---- The local database and the repositories over it ----
    // The app's one Room database (AppDatabase_Impl); every DAO below comes from it, as AppModule's
    // DAO providers take them.
    private val appDatabase = singleton {
        Room.databaseBuilder(contextModule.context, AppDatabase::class.java, "app_database").build()
    }

    // Progress rows: adventure progress, personal words, completed quizzes and final quizzes,
    // replayed theory.
    private val progressDatabase = singleton {
        val db = appDatabase.get()
        app.progress3.ProgressRepository(
            db.adventureProgressDao(),
            db.personalWordDao(),
            db.completedQuizDao(),
            db.completedJaltaLorDao(),
            db.replayTheoryDao(),
        )
    }

    // The adventure structure stored locally: seasons, episodes, chapters, scenes, final quizzes.
    private val adventureDatabase = singleton<AdventureDatabaseRepository> {
        val db = appDatabase.get()
        StoryRepository(
            SeasonRepository(db.seasonDao()),
            EpisodeDaoHolder(db.episodeDao()),
            ChapterRepository(db.chapterDao()),
            SceneRepository(db.sceneDao()),
            JaltaLorRepository(db.jaltaLorDao()),
        )
    }

    private val contentVersionProvider = singleton { ContentVersionProvider(RemoteConfigService(lazyGeo.get())) }

    @JvmField
    val lazyAdventureService = singleton<AdventureStateService> {
        AdventureRepository(ioDispatcher, progressDatabase.get(), adventureDatabase.get())
    }

    @JvmField
    val lazyAdventureState = singleton { AdventureStateHolder(lazyAdventureService.get()) }

    @JvmField
    val lazyThrottle = singleton<SceneContentDatabaseRepository> {
        val db = appDatabase.get()
        app.scene4.SceneContentRepository(db.sceneContentDao(), db.personalWordDao())
    }

    @JvmField
    val lazyBuildInfo = singleton<CharacterDao> { CharacterDaoImpl(appDatabase.get().characterDao()) }

    @JvmField
    val lazyLanguages = singleton { LanguageRepository(appDatabase.get().languageDao()) }

    // The app's strings in the user's language, from the localization table.
    @JvmField
    val lazyClock = singleton {
        StringTable(LocalizedNameRepository(LocalizationRepository(appDatabase.get().localizationDao()), lazyPrefs.get()), ioDispatcher, contextModule.context.resources)
    }

    // Scene progress: the progress endpoint and the local progress, scene config and content.
    @JvmField
    val lazyProgress = singleton {
        ProgressSceneSync(
            app.progress2.ProgressRepository(restRetrofit.get().build().create(ProgressApi::class.java), lazyGeo.get(), authTokenHolder.get()),
            progressDatabase.get(),
            lazyGeo.get(),
            appDatabase.get().sceneConfigDao(),
            lazyThrottle.get(),
            adventureDatabase.get(),
        )
    }

    // The replay-theory service the recommendation quiz and the replay screens share.
    private val replayTheoryService = singleton {
        ReplayViewModel(lazyThrottle.get(), progressDatabase.get(), lazyAdventureService.get(), lazyProfile.get(), ioDispatcher)
    }

    // Authentication (anonymous registration, the account endpoints, the tokens).
    @JvmField
    val lazyAuth = singleton<AuthContract> {
        AuthViewModel(
            AuthRemote(
                AuthRepository(
                    appTokenRetrofit.get().build().create(AnonymousRegisterApi::class.java),
                    restRetrofit.get().build().create(AccountApi::class.java),
                    authTokenHolder.get(),
                    lazyGeo.get(),
                    contextModule.context,
                ),
            ),
            lazyPrefs.get(),
            lazyCatalog.get(),
            lazyGeo.get(),
        )
    }

    // Scene content from the server (or the bundled assets), stored locally after the version and
    // localization checks.
    private val sceneContentNetwork = singleton {
        val context = contextModule.context
        SceneContentNetworkRepository(
            SceneContentDownloader(restRetrofit.get().build().create(SceneContentApi::class.java), ScreenSizeClassifier(context), lazyGeo.get()),
            SceneContentNetworkRepository.FrameLoader(context, lazyGeo.get()),
        )
    }

    // The diagnostics screen's scenes content check: the stored scenes, each downloaded again in
    // the checked language (SceneListLoader).
    @JvmField
    val lazyAdventureDatabase = adventureDatabase

    @JvmField
    val lazySceneContentNetwork = sceneContentNetwork

    private val sceneContentService = singleton {
        app.scene3.SceneContentRepository(
            ioDispatcher,
            sceneContentNetwork.get(),
            lazyPrefs.get(),
            fileDownloader.get(),
            contentVersionProvider.get(),
            lazyThrottle.get(),
            SceneVersionChecker(adventureDatabase.get(), lazyThrottle.get(), contentVersionProvider.get(), lazyGeo.get()),
            lazyGeo.get(),
            LocalizationSceneChecker(lazyPrefs.get(), contentVersionProvider.get(), adventureDatabase.get()),
        )
    }

    // The arcade: the stored arcade rows and the arcade repository over the games endpoint.
    @JvmField
    val lazyClientCache = singleton { ArcadeEntityLookup(appDatabase.get().arcadeDao()) }

    @JvmField
    val lazyNode = singleton {
        ArcadeRepository(
            ioDispatcher,
            ArcadeNetworkRepository(restRetrofit.get().build().create(ArcadeGamesApi::class.java), energy.report.EnergyReporter(restRetrofit.get().build().create(energy.report.EnergyReportApi::class.java), lazyGeo.get())),
            lazyClientCache.get(),
            lazyGeo.get(),
            lazyMicrophone.get(),
            contentVersionProvider.get(),
            lazyPrefs.get(),
            fileDownloader.get(),
            lazyCatalog.get(),
        )
    }

    // Downloads of content files (the file endpoint and the app's file cache).
    private val fileDownloader = singleton {
        FileDownloader(
            contextModule.context,
            DownloadRepository(restRetrofit.get().build().create(FileDownloadApi::class.java), lazyGeo.get()),
            AppEnvironment(contextModule.context),
            lazyGeo.get(),
        )
    }

    // The user's statuses: the status endpoint (kind 22 holder, with the screen's size class), the
    // status preferences, uploads and the status tables.
    private val statusSync = singleton {
        val db = appDatabase.get()
        StatusSync(
            GestureHolder(MultiTypeHolder(restRetrofit.get().build().create(EnergyApi::class.java), ScreenSizeClassifier(contextModule.context))),
            PreferencesHolder(PreferencesService(contextModule.context)),
            fileDownloader.get(),
            StatusRepository(db.statusDao(), db.statusNameDao(), db.statusImageDao(), db.statusCategoryDao()),
            lazyCatalog.get(),
            lazyPrefs.get(),
            ioDispatcher,
        )
    }

    private val startupSync = singleton {
        app.sync.SyncCoordinator(lazyUnityAds.get(), lazyAuth.get(), lazyOneSignal.get(), lazyProgress.get(), statusSync.get())
    }

    // The app data loading queue (SwitchingViewModelProvider reads it as lazyDispatch, an
    // AppDataLoadingService): session, account, language, statuses, characters, adventure and
    // scene content, one step at a time; the loading screen follows its state.
    @JvmField
    val lazyDispatch = singleton<app.sync3.AppDataLoadingService> {
        app.sync3.SyncCoordinator(
            lazyGeo.get(),
            lazyPrefs.get(),
            lazyThrottle.get(),
            contentSync.get(),
            app.characters.sync.CharacterSyncRepository(
                lazyCharactersNetwork.get(),
                lazyBuildInfo.get(),
                fileDownloader.get(),
                lazyGeo.get(),
                startup.StartupTask(lazyPrefs.get(), contentVersionProvider.get(), 1),
                lazyPrefs.get(),
            ),
            lazyClock.get(),
            app.download.FileDownloader(
                app.state.holder.StateHolder(DownloadRepository(restRetrofit.get().build().create(FileDownloadApi::class.java), lazyGeo.get())),
                lazyPrefs.get(),
                lazyGeo.get(),
                contextModule.context,
            ),
            sceneContentService.get(),
            statusSync.get(),
            app.adventure.AdventureReminderUseCase(lazyAdventureService.get(), contentSync.get(), adventureDatabase.get(), contentVersionProvider.get()),
            app.locale.RemoteConfigSync(lazyPrefs.get(), contentVersionProvider.get()),
            app.localization2.LocalizationDependencies(
                lazyLocalizationNetwork.get(),
                app.localization.LocalizationRepository(appDatabase.get().localizationDao()),
                lazyGeo.get(),
                lazyPrefs.get(),
                contentVersionProvider.get(),
            ),
            app.scene7.UnlockedSceneResolver(lazyThrottle.get(), progressDatabase.get()),
            app.adventure3.AdventureStateChecker(lazyAdventureState.get(), 0),
            sceneListLoader(this),
            app.localization3.LocalizationSceneMigrator(lazyPrefs.get(), adventureDatabase.get(), contentVersionProvider.get()),
            sync.VipSyncer(
                energy.info2.EnergyInfoRepository(app.collector.EnergyInfoFetcher(restRetrofit.get().build().create(app.collector.EnergyAppInfoApi::class.java), lazyGeo.get())),
                app.belrovio.BelroVioInserter(appDatabase.get().belroVioDao()),
                runtimeCache.get(),
            ),
            ioDispatcher,
        )
    }

    // The adventure's content from the server (seasons, episodes, chapters, final quizzes), stored
    // locally.
    private val contentSync = singleton {
        app.adventure2.ContentSyncRepository(
            app.model.SettingsHolder(lazySeasonsNetwork.get()),
            adventureDatabase.get(),
            lazyPrefs.get(),
            app.preferences.PrefsServiceHolder(app.preferences.JaltaLorDatabase(contextModule.context)),
            fileDownloader.get(),
            lazyAdventureService.get(),
            lazyGeo.get(),
            contentVersionProvider.get(),
            sceneContentService.get(),
        )
    }

    // Values kept in memory for the app's lifetime (the daily reward promotion).
    private val runtimeCache = singleton { app.config.AppConfig() }

    // The home screen's sources (SwitchingViewModelProvider case 9 and the cases that share them).

    // The cached daily reward promotion (the provider's PromotionCache): the in-memory values above.
    @JvmField
    val lazyPromotionCache = runtimeCache

    // The player's status and statistics (the provider's ProfileStatsRepository).
    @JvmField
    val lazyProfileStats = statusSync

    // Claims gifts by id (the coins and experience gifts the energy socket announces).
    @JvmField
    val lazyGiftAlerts = singleton {
        app.gift.GiftAlertRepositoryHolder(
            app.energy.alert.UseAlertRepository(restRetrofit.get().build().create(app.energy.alert.UseAlertApi::class.java), lazyGeo.get()),
        )
    }

    // Claims a day of the daily reward promotion.
    @JvmField
    val lazyPromotions = singleton<promotions.PromotionNetworkRepository> {
        app.promotion.DailyRewardClaimer(
            energy2.EnergyRewardRepository(restRetrofit.get().build().create(energy2.EnergyApi::class.java), lazyGeo.get()),
            lazyProfile.get(),
        )
    }

    // The player's tokens (kept from the energy socket, spent on VIP).
    @JvmField
    val lazyTokens = singleton {
        sync.TokensHolder(
            vip.BelroVioRepository(
                lazyCatalog.get(),
                vip2.VipPurchaseHandler(restRetrofit.get().build().create(vip2.VipApi::class.java), lazyGeo.get()),
                app.belrovio.BelroVioInserter(appDatabase.get().belroVioDao()),
                lazyProfile.get(),
                ioDispatcher,
            ),
            0,
        )
    }

    // The scene being played now (set and cleared by the scene display, read by home's openScene).
    @JvmField
    val lazyCurrentScene = singleton { playback.CurrentSceneProvider() }

    /** A new reader of the adventure's current scene (SessionStateReader kind 0). */
    fun createSessionStateReader(): sessionstate.SessionStateReader =
        sessionstate.SessionStateReader(app.adventure3.AdventureStateChecker(lazyAdventureState.get(), 0), 0)

    /** A new reader of the session's privileges for the home screen (SessionStateReader kind 1). */
    fun createHomeSessionStateReader(): sessionstate.SessionStateReader =
        sessionstate.SessionStateReader(lazySession.get(), 1)

    /** The measurement pair the attribution actions take: the screen logger and a current-scene reader. */
    fun createMeasurementPair(): pairs.DependencyPair =
        pairs.DependencyPair(lazyProfile.get(), createSessionStateReader())

    fun createPreferenceSnapshot(): preferenceactions.PreferenceSnapshot =
        preferenceactions.PreferenceSnapshot(lazyPrefs.get())

    /** The subscription status endpoint (the provider's SubscriptionRepository). */
    fun createSubscriptionRepository(): SubscriptionStatusRepository = subscriptionStatusRepository.get()

    /** A new final-quiz reminder over the adventure, its stored content and the content versions. */
    fun createAdventureReminderUseCase(): app.adventure.AdventureReminderUseCase =
        app.adventure.AdventureReminderUseCase(lazyAdventureService.get(), contentSync.get(), adventureDatabase.get(), contentVersionProvider.get())

    /**
     * The daily reminder worker with its use cases; a tap on its reminder opens MainActivity with
     * notification_key set (MainActivityViewModel logs push_notification_opened for it).
     */
    fun notificationService(context: Context, params: androidx.work.WorkerParameters): com.prinolix.ed.notification.NotificationService {
        val notificationPreferences = app.system.NotificationSharedPreferencesRepository(app.settings.PreferencesService(context))
        val localizations = app.localization.LocalizationRepository(appDatabase.get().localizationDao())
        val intent = android.content.Intent(context, com.prinolix.ed.MainActivity::class.java).putExtra("notification_key", true)
        return com.prinolix.ed.notification.NotificationService(
            context, params, lazyClock.get(),
            app.adventure3.AdventureStateChecker(lazyAdventureState.get(), 0),
            usecase.NotificationTimeUseCase(notificationPreferences),
            usecase.GetLastLockedSceneIdUseCase(lazyPrefs.get()),
            usecase.OnNotificationShowUseCase(notificationPreferences),
            notificationcontent.GetNotificationUseCase(app.localization2.NotificationContentProvider(
                lazyAdventureService.get(), notification.NotificationRepositoryHolder(notificationPreferences),
                localizations, LocalizedNameRepository(localizations, lazyPrefs.get()))),
            android.app.PendingIntent.getActivity(context, 0, intent,
                android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT),
        )
    }

    // Sets ApplicationClass's @Inject fields, as Hilt's generated injector does. The worker factory
    // builds NotificationService from this component; other workers get WorkManager's default.
    override fun injectApplicationClass(applicationClass: ApplicationClass) {
        applicationClass.workManagerConfig = WorkManagerConfig(mapOf(
            com.prinolix.ed.notification.NotificationService::class.java.name to
                javax.inject.Provider<(Context, androidx.work.WorkerParameters) -> androidx.work.ListenableWorker> { ::notificationService }))
        applicationClass.initOneSignalUseCase = InitOneSignalUseCase(lazyOneSignal.get())
        applicationClass.initAppsFlyerUseCase = initAppsFlyer()
        applicationClass.initializeUnityAdsUseCase = adsPairUseCase()
        // The energy socket is built with the application: its foreground lifecycle (Scarlet's
        // ApplicationResumedLifecycle) only hears activity resumes after it is built, so built later,
        // on the splash, it would never see the first one and the socket would never connect.
        energySocketManager.get()
    }
}
