/*
 * Builds one of 31 view models on request, choosing it by the integer id fixed when the provider
 * is constructed. get() switches on that id and assembles the chosen view model's constructor
 * arguments on the spot. The arguments come from the AppComponent: lazy provider fields read with
 * get() and usually cast, create* instance methods, static AppComponent helper methods, and a few
 * plain fields such as the application context, often wrapped in small objects built inline. Cases
 * that take saved state get the SavedStateHandle from the SavedStateHolder. Every successful call
 * constructs a new view model, nothing is cached or written back, and an id outside 0 to 30 ends
 * in an AssertionError.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import ads.AdsCountResolver;
import ads.AdsLimitResolver;
import adsrules.AdsReadinessChecker;
import ads.UnityAdsHolder;
import app.adventure.AdventureReminderUseCase;
import app.adventure3.AdventureStateChecker;
import app.adventure.AdventureStatusUseCase;
import app.adventure.AdventureTopicLoader;
import app.adventure.JaltaLorReplayUseCase;
import app.adventure.ReplayTheoryHolder;
import app.adventure3.AdventureStateHolder;
import app.adventure2.AdventureStateService;
import app.analytics.AnalyticsReporter;
import app.analytics2.ScreenViewLogger;
import app.cache.AppPreferences;
import app.arcade.data.ArcadeEntityLookup;
import app.arcade.sync.ArcadeRepository;
import app.pelnefen.AgeCategorySaver;
import app.arcade.network.ArcadeNetworkRepository;
import app.provider.BehaviourFlowProvider;
import app.billing.purchase.BillingStore;
import app.character.ArcadeCounterProvider;
import app.character.ArcadeServiceHolder;
import app.character.CharacterCardMapper;
import app.characters.CharacterDao;
import confighandles.ConfigHandle;
import app.async.SceneContentLoader;
import app.async.DeveloperSettingsHandler;
import app.data.loader.AdventureDatabaseRepository;
import options.DevModeOptions;
import app.dialogue5.DialogueFrameFactory;
import dialogue4.DialogueBuilder;
import app.energy4.EnergyFlowProvider;
import app.energy2.EnergyStatReader;
import app.energy2.EnergyValueSelector;
import app.events3.BackgroundEventSource;
import experience2.ExperienceDomainHolder;
import experienceflags.ExperienceFlagReader;
import experience.ExperienceRouter;
import arcade.fastround.EnergyDomainAdapter;
import arcade.fastround.EnergyDomainAdapterImpl;
import arcade.fastround.FastJsonVersionChecker;
import arcade.fastround.FastRoundTracker;
import app.findwords.FindWordsDataLoader;
import findwords.FindWordsProgressTracker;
import app.findwords.FindWordsTutorialState;
import app.findwords.TutorialEventSender;
import alert.AppForegroundService;
import app.gift.GiftAlertRepositoryHolder;
import app.database.languages.LanguageRepository;
import app.languages.LanguagesNetworkRepository;
import app.languages.GetLanguagesUseCase;
import app.sync3.AppDataLoadingService;
import app.coroutines.AppDataLoadingHolder;
import app.scenes.SceneRepository;
import localization.StringTable;
import app.media.MediaHolder;
import app.motion.FlagSetter;
import app.navigation2.EventHub;
import app.navigation2.NavEventChannel;
import app.navigation2.NavEventDispatcher;
import app.navigation2.EventBus;
import app.characters.network.CharacterNetworkRepository;
import pairs.DependencyPair;
import playback.PlaybackSettingsLoader;
import app.sync.SyncContext;
import preferenceactions.PreferenceSnapshot;
import app.sync.UserPreferenceAction;
import preferenceactions.UserPreferenceQuery;
import app.preferences2.AppSharedPreferencesRepository;
import profilestats.ProfileStatsFlow;
import profilestats.ProfileStatsFormatter;
import profilestats.ProfileStatsMapper;
import profilestats.ProfileStatsQuery;
import app.flow.StatusSync;
import app.progress.tracking.ProgressRepository;
import app.progress.ProgressSceneSync;
import app.progress.tracking.ProgressServiceHolder;
import app.scene7.SceneContentUpdater2;
import app.sync.PreferenceIntFlag;
import app.help.SupportAction;
import app.support.SupportEmailLauncher;
import app.sync.AuthenticationWrapper;
import app.adapter.ServiceAdapter;
import app.config.AppConfig;
import promotionflow.PromotionBanner;
import sync.PromotionRefresher;
import promotions.PromotionNetworkRepository;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.purchase.PurchaseQueryHandler;
import app.purchase.BillingPurchaseSource;
import app.pairing.SceneContentNetworkRepository;
import app.recording.RecordAndEvaluateDependencies;
import app.recording.StartPronunciationFlowUseCase;
import app.replay.SpeechController;
import app.coroutines.flow.StopRecordingUseCase;
import app.localization2.LocalizationNetworkRepository;
import app.quiz.filter.SceneContentBuilder;
import app.scene4.SceneContentDatabaseRepository;
import app.scene7.SceneContentResolver;
import app.scene7.SceneContentUpdater;
import app.scene7.SceneFrameBuilder;
import app.scene7.EnergyTutorialGate;
import app.scene7.SceneLoader;
import app.scene7.ScenePreloader;
import app.holder.ServiceHolder;
import app.session.SessionProvider;
import sessionstate.SessionStateReader;
import sessionstate.SessionStateWriter;
import shared.ContentCoordinator;
import app.shared.ContentService;
import app.shared.FrameLoader;
import app.shared.MultiTask;
import app.shared.MultiTypeHolder;
import app.util.ComponentHelper;
import app.system.NotificationSharedPreferencesRepository;
import app.settings.PreferencesService;
import loading.AppComponentSettings;
import app.session.SessionProvider;
import app.onesignal.InitOneSignalUseCase;
import shared.SplashRouter;
import app.reward2.SeasonsRepository;
import app.styles.FlowHolder;
import app.subscription.SubscriptionStatusRepository;
import subscriptions.SubscriptionOfferReader;
import subscriptions.SubscriptionPlanReader;
import subscriptions.SubscriptionStatusReader;
import sync.TokensHolder;
import triples.DependencyTriple;
import app.tutorial2.TutorialFlagReader;
import app.tutorial2.TutorialFlagWriter;
import app.tutorial2.TutorialStateStore;
import app.tutorial.TutorialProgress;
import auth.AuthViewModel;
import app.network.TheoryItemLoader;

import com.prinolix.ed.MainActivityViewModel;
import com.prinolix.ed.arcade.ArcadeBaseFrameViewModel;
import com.prinolix.ed.common.foreground.AppForegroundViewModel;
import com.prinolix.ed.domain.internal.ads.UnityAdsService;
import com.prinolix.ed.domain.internal.energy.EnergyController;
import com.prinolix.ed.domain.usecases.appsFlyer.InitAppsFlyerImpl;
import com.prinolix.ed.home.HomeScreenViewModel;
import com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel;
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel;
import com.prinolix.ed.home.foreground.main.MainScreenViewModel;
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel;
import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel;
import com.prinolix.ed.intro.splash.SplashScreenViewModel;
import com.prinolix.ed.profile.ProfileScreenViewModel;
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel;
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel;
import com.prinolix.ed.settings.ui.SettingsScreenViewModel;
import com.prinolix.ed.settings.ui.developer.SettingsDeveloperScreenViewModel;
import com.prinolix.ed.settings.ui.developer.advanced.AdvancedDeveloperSettingsViewModel;
import com.prinolix.ed.settings.ui.developer.arcade.ArcadeDeveloperScreenViewModel;
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel;
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel;
import com.prinolix.ed.settings.ui.developer.main.MainDeveloperSettingsScreenViewModel;
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel;
import com.prinolix.ed.settings.ui.developer.server.ServerDeveloperSettingsViewModel;
import com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel;
import com.prinolix.ed.settings.ui.faq.SettingsFaqScreenViewModel;
import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel;
import com.prinolix.ed.settings.ui.main.SettingsViewModel;
import com.prinolix.ed.settings.ui.personal.SettingsPersonaViewModel;
import com.prinolix.ed.settings.ui.terms.SettingsTermsScreenViewModel;
import com.prinolix.ed.shop.ShopScreenViewModel;
import com.prinolix.ed.shop.subscribe.SubscriptionScreenViewModel;
import com.prinolix.ed.workbook.WorkbookViewModel;

// Creates the view model selected by id from the app component's bindings.
public final class SwitchingViewModelProvider implements Provider<Object> {
    /**
     * The only source of dependencies: every case reads its lazy fields, calls its create* methods
     * or hands it to static AppComponent helpers. It is consulted on each get() call, so the new
     * view model receives whatever those providers return at that moment.
     */
    public final AppComponent appComponent;
    /**
     * Supplies the SavedStateHandle for the view models that take one (cases 2, 3, 5, 6, 10, 13,
     * 14, 15, 16, 23 and 30); no other case touches it. Case 30 reaches the handle through
     * SavedStateHolder.accessSavedStateHandle and the rest read the savedStateHandle field
     * directly.
     */
    public final SavedStateHolder saveStateHolder;
    /**
     * Selects the branch in get(); the valid values are 0 to 30. The ids follow the alphabetical
     * order of the view model class names, from 0 for AdvancedDeveloperSettingsViewModel to 30 for
     * WorkbookViewModel. A new view model inserted by that order moves every later id, and each
     * place that creates a provider with a numeric id would have to move with it.
     */
    public final int id;

    /**
     * Stores the three values without validation. A null component or an id with no case shows up
     * only when get() runs, as a NullPointerException on first use or as the AssertionError from
     * the default branch; a null holder matters only for the cases that read it.
     */
    public SwitchingViewModelProvider(AppComponent appComponent, SavedStateHolder saveStateHolder, int id) {
        this.appComponent = appComponent;
        this.saveStateHolder = saveStateHolder;
        this.id = id;
    }

    /**
     * Runs the branch for id and returns the new view model typed as Object, as Provider<Object>
     * requires. The method writes no fields, so repeated calls on one provider differ only in what
     * the component's providers hand back at each call.
     */
    @Override
    public final Object get() {
        // The three fields are copied into locals once and nothing in the switch reassigns them,
        // so every branch works with the values present when get() began.
        SavedStateHolder ssHolder = this.saveStateHolder;
        AppComponent appComp = this.appComponent;
        int tempId = this.id;
        // Each case ends in a return, so there is no fall-through; a case that lost its return
        // would run straight on into the next view model's construction. The argument lists below
        // are positional and many neighbours share a type, so the compiler checks counts and types
        // but not which same-typed value lands in which slot.
        switch (tempId) {
            case 0: {
                // "AdvancedDeveloperSettingsViewModel"
                DevModeOptions devOptions = (DevModeOptions) appComp.lazyPlugin.get();
                // The handler over the dev mode options is built with 0 here. Case 11 builds the
                // same handler class over the same lazyPlugin binding with 1, so that trailing int
                // is the only thing telling the two screens' handlers apart.
                DeveloperSettingsHandler devSettings = new DeveloperSettingsHandler(devOptions, 0);
                return new AdvancedDeveloperSettingsViewModel(devSettings);
            }
            // Needs only the foreground service and the string table, both taken straight from
            // lazy fields with no wrapper and passed in that order.
            case 1: {
                // "AppForegroundViewModel"
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                return new AppForegroundViewModel(appLife, stringTable);
            }
            case 2: {
                // "AppLoadingScreenViewModel"
                AppDataLoadingService appDataLoadingService = (AppDataLoadingService) appComp.lazyDispatch.get();
                // The loading service is wrapped with 0 here; HomeScreenViewModel in case 9 wraps
                // the same lazyDispatch binding with 1.
                AppDataLoadingHolder appDataLoadingServiceWrapper = new AppDataLoadingHolder(appDataLoadingService, 0);
                EnergyFlowProvider classrooms = (EnergyFlowProvider) appComp.lazyCatalog.get();
                // app.locale.ServiceHolder is written out in full because the simple name
                // ServiceHolder already refers to the imported app.holder.ServiceHolder used in
                // case 3. Dropping the package here would bind the name to that other class.
                app.locale.ServiceHolder classroomsWrapper = new app.locale.ServiceHolder(classrooms);
                SceneContentDatabaseRepository sceneRepo = (SceneContentDatabaseRepository) appComp.lazyThrottle.get();
                SceneContentBuilder contentBuilder = appComp.createPushDispatcher();
                // SceneContentResolver combines the scene content store from lazyThrottle with a
                // builder returned by createPushDispatcher, store first. Case 15 pairs the same
                // two sources in a SceneContentLoader instead.
                SceneContentResolver sceneRepoWrapper = new SceneContentResolver(sceneRepo, contentBuilder);
                NavEventDispatcher eventsChannel = (NavEventDispatcher) appComp.lazyStore.get();
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // The preferences wrapper carries 5. The same 5 is used for UserPreferenceAction
                // in cases 20, 28, 29 and 30, while other screens use 0, 1, 2, 3, 6, 9 and 11, so
                // a changed value here selects a different wrapper variant only for this screen.
                UserPreferenceAction preferencesWrapper = new UserPreferenceAction(preferences, 5);
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                StringTable stringTable2 = (StringTable) appComp.lazyClock.get();
                // lazyJob is read twice: one result is wrapped in StartPronunciationFlowUseCase, the other in
                // StopRecordingUseCase. The two wrappers are distinct objects built here even if
                // the lazy hands back one shared value. Case 14 repeats the same pair, while case
                // 25 takes its StopRecordingUseCase from an AppComponent helper.
                RecordAndEvaluateDependencies recordAndEvaluate = (RecordAndEvaluateDependencies) appComp.lazyJob.get();
                StartPronunciationFlowUseCase recordWrapper = new StartPronunciationFlowUseCase(recordAndEvaluate);
                RecordAndEvaluateDependencies recordAndEvaluate2 = (RecordAndEvaluateDependencies) appComp.lazyJob.get();
                StopRecordingUseCase stopRecordingUseCase = new StopRecordingUseCase(recordAndEvaluate2);
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) appComp.lazyGeo.get();
                Context ctx = appComp.appModule.context;
                // The null check runs on the application context before AppPreferences
                // is built from that same context. Cases 2, 3 and 14 all repeat this pair in the
                // same order, so move the two lines together and keep the check first.
                Preconditions.checkNotNullFromProvides(ctx);
                // This constructor takes the int before the context, unlike most wrappers in this
                // method, which take the dependency first and the int last; the (4, ctx) form is
                // repeated exactly in cases 3 and 14.
                AppPreferences prefs = new AppPreferences(4, ctx);
                AppForegroundService appLife2 = (AppForegroundService) appComp.lazyAction.get();
                FlagSetter logger = (FlagSetter) appComp.lazyCamera.get();
                // The flag setter from lazyCamera is wrapped with 0, the same construction as the
                // inline writer in case 14, which also receives a second writer from
                // AppComponent.tutorialFlagWriter.
                TutorialFlagWriter logger2 = new TutorialFlagWriter(logger, 0);
                // Read from the holder's field after every other argument has been gathered;
                // nothing here checks it, so whatever the field holds at this moment, null
                // included, goes straight into the view model.
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                // The call order differs from the creation order above: analyticsReporter, fetched
                // after stopRecordingUseCase, is passed before it at position 9, between the start
                // use case at 8 and the stop use case at 10. Keep that order if the locals are
                // rearranged, since only position decides which of the 14 parameters each value
                // fills.
                return new AppLoadingScreenViewModel(
                        appDataLoadingServiceWrapper,
                        classroomsWrapper,
                        sceneRepoWrapper,
                        eventsChannel,
                        preferencesWrapper,
                        screenViewLogger,
                        stringTable2,
                        recordWrapper,
                        analyticsReporter,
                        stopRecordingUseCase,
                        prefs,
                        appLife2,
                        logger2,
                        savedStateHandle);
            }
            case 3: {
                // "ArcadeBaseFrameViewModel"
                StringTable stringTable3 = (StringTable) appComp.lazyClock.get();
                AppForegroundService appLife3 = (AppForegroundService) appComp.lazyAction.get();
                // lazyMicrophone is read six times and each result gets its own wrapper:
                // FindWordsTutorialState with 0, 1 and 2, and TutorialEventSender with 0, 1 and 2.
                // They reach the constructor interleaved as state 0, sender 0, sender 1, sender 2,
                // state 1, state 2 at positions 3 to 8, which is also the order they are built in.
                ServiceHolder deviceRepo = (ServiceHolder) appComp.lazyMicrophone.get();
                FindWordsTutorialState deviceRepoWrapper = new FindWordsTutorialState(deviceRepo, 0);
                ServiceHolder deviceRepo2 = (ServiceHolder) appComp.lazyMicrophone.get();
                TutorialEventSender deviceRepoWrapper2 = new TutorialEventSender(deviceRepo2, 0);
                ServiceHolder deviceRepo3 = (ServiceHolder) appComp.lazyMicrophone.get();
                TutorialEventSender deviceRepoWrapper3 = new TutorialEventSender(deviceRepo3, 1);
                ServiceHolder deviceRepo4 = (ServiceHolder) appComp.lazyMicrophone.get();
                TutorialEventSender deviceRepoWrapper4 = new TutorialEventSender(deviceRepo4, 2);
                ServiceHolder deviceRepo5 = (ServiceHolder) appComp.lazyMicrophone.get();
                FindWordsTutorialState deviceRepoWrapper5 = new FindWordsTutorialState(deviceRepo5, 1);
                ServiceHolder deviceRepo6 = (ServiceHolder) appComp.lazyMicrophone.get();
                FindWordsTutorialState deviceRepoWrapper6 = new FindWordsTutorialState(deviceRepo6, 2);
                // The NavEventChannel from lazySpeaker is read here and again for spotsRepository;
                // the two reads fill positions 9 and 14, with the event source, the logger and
                // both energy adapters in between.
                NavEventChannel stringRepository = (NavEventChannel) appComp.lazySpeaker.get();
                BackgroundEventSource statRepo = (BackgroundEventSource) appComp.lazyMap.get();
                ScreenViewLogger screenViewLogger2 = (ScreenViewLogger) appComp.lazyProfile.get();
                EnergyController energyRepo = (EnergyController) appComp.lazyEnergy.get();
                // The energy controller feeds two different adapters, EnergyDomainAdapterImpl and
                // then EnergyDomainAdapter, each over its own lazyEnergy read, passed in that
                // order at positions 12 and 13.
                EnergyDomainAdapterImpl energyRepoWrapper = new EnergyDomainAdapterImpl(energyRepo);
                EnergyController energyRepo2 = (EnergyController) appComp.lazyEnergy.get();
                EnergyDomainAdapter energyRepository = new EnergyDomainAdapter(energyRepo2);
                NavEventChannel spotsRepository = (NavEventChannel) appComp.lazySpeaker.get();
                FlowHolder plansRepository = (FlowHolder) appComp.lazyMedia.get();
                // First of two nested chains. ContentService is assembled from the version checker
                // returned by createMigrationRunner, the arcade repository, the entity lookup and
                // a FastRoundTracker. The tracker wraps the analytics reporter and a
                // DialogueBuilder, which wraps a DialogueFrameFactory over the character DAO plus
                // the preferences. Every leaf is a separate get() on its lazy field.
                FastJsonVersionChecker migrationRunnerDep = appComp.createMigrationRunner();
                ArcadeRepository migrationRunnerWrapper = (ArcadeRepository) appComp.lazyNode.get();
                ArcadeEntityLookup arcadeRepo = (ArcadeEntityLookup) appComp.lazyClientCache.get();
                AnalyticsReporter arcadeRepo2 = (AnalyticsReporter) appComp.lazyGeo.get();
                CharacterDao dispatchersWrapper = (CharacterDao) appComp.lazyBuildInfo.get();
                DialogueFrameFactory completionCriteriaParser = new DialogueFrameFactory(dispatchersWrapper);
                AppSharedPreferencesRepository achievementCalculator = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                DialogueBuilder achievementCriteriaParser = new DialogueBuilder(completionCriteriaParser, achievementCalculator);
                FastRoundTracker achievementRepo = new FastRoundTracker(arcadeRepo2, achievementCriteriaParser);
                // Argument order mirrors the chain: version checker, arcade repository, entity
                // lookup, then the round tracker.
                ContentService achievementService = new ContentService(migrationRunnerDep, migrationRunnerWrapper, arcadeRepo, achievementRepo);
                CharacterDao synchronizer = (CharacterDao) appComp.lazyBuildInfo.get();
                AppSharedPreferencesRepository validator = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // CharacterCardMapper pairs the character DAO with the preferences, the same two
                // bindings that feed DialogueFrameFactory and DialogueBuilder in the chains on
                // either side of it.
                CharacterCardMapper validatorWrapper = new CharacterCardMapper(synchronizer, validator);
                SavedStateHandle savedStateHandle2 = ssHolder.savedStateHandle;
                Context ctx2 = appComp.appModule.context;
                Preconditions.checkNotNullFromProvides(ctx2);
                AppPreferences prefsWrapper = new AppPreferences(4, ctx2);
                ArcadeRepository eventsChannel2 = (ArcadeRepository) appComp.lazyNode.get();
                // Two counter providers over lazyNode, with 0 and 1, fill positions 20 and 21;
                // MainScreenViewModel in case 12 receives only the 1 variant.
                ArcadeCounterProvider eventsChannel2Wrapper = new ArcadeCounterProvider(eventsChannel2, 0);
                ArcadeRepository analytics = (ArcadeRepository) appComp.lazyNode.get();
                ArcadeCounterProvider analyticsWrapper = new ArcadeCounterProvider(analytics, 1);
                PlaybackSettingsLoader settingsRepo = (PlaybackSettingsLoader) appComp.lazyDatabase.get();
                // BehaviourFlowProvider with 0 over lazyDatabase is the same construction that
                // HomeScreenViewModel and SettingsPersonaViewModel use.
                BehaviourFlowProvider settingsRepoWrapper = new BehaviourFlowProvider(settingsRepo, 0);
                // The second chain rebuilds the DialogueFrameFactory and DialogueBuilder shape
                // from separate reads but ends in app.findwords.AnalyticsReporter rather than
                // FastRoundTracker; that class is fully qualified because the imported
                // app.analytics.AnalyticsReporter owns the simple name. ContentCoordinator then
                // takes the data loader from createSessionStore, the arcade repository, the entity
                // lookup and that reporter, in that order.
                FindWordsDataLoader filters = appComp.createSessionStore();
                ArcadeRepository dataBundleProvider = (ArcadeRepository) appComp.lazyNode.get();
                ArcadeEntityLookup repository = (ArcadeEntityLookup) appComp.lazyClientCache.get();
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) appComp.lazyGeo.get();
                CharacterDao characterDao = (CharacterDao) appComp.lazyBuildInfo.get();
                DialogueFrameFactory dialogueFrameFactory = new DialogueFrameFactory(characterDao);
                AppSharedPreferencesRepository dialoguePreferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                DialogueBuilder dialogueBuilder = new DialogueBuilder(dialogueFrameFactory, dialoguePreferences);
                app.findwords.AnalyticsReporter findWordsTracker = new app.findwords.AnalyticsReporter(analyticsReporter, dialogueBuilder);
                ContentCoordinator contentCoordinator = new ContentCoordinator(filters, dataBundleProvider, repository, findWordsTracker);
                ArcadeRepository arcadeRepository = (ArcadeRepository) appComp.lazyNode.get();
                ExperienceDomainHolder experienceDomain = (ExperienceDomainHolder) appComp.lazyExperienceDomain.get();
                ScreenViewLogger screenViewLogger3 = (ScreenViewLogger) appComp.lazyProfile.get();
                // DependencyTriple bundles the arcade repository, the experience domain and a
                // third logger read, in that order. Case 9 uses the same class for Unity ads, ads
                // state and preferences, so what a triple holds depends entirely on the case that
                // builds it.
                DependencyTriple dependencyTriple = new DependencyTriple(arcadeRepository, experienceDomain, screenViewLogger3);
                ArcadeRepository arcadeRepository2 = (ArcadeRepository) appComp.lazyNode.get();
                // Built inline with 1 over lazyNode; MainScreenViewModel gets its
                // ArcadeServiceHolder from the static AppComponent.arcadeServiceHolder helper
                // instead.
                ArcadeServiceHolder arcadeServiceHolder = new ArcadeServiceHolder(arcadeRepository2, 1);
                // Beyond the six microphone wrappers, the same-typed values easiest to swap here
                // are the two NavEventChannel reads at 9 and 14 and the two ArcadeCounterProvider
                // values at 20 and 21; the saved state handle sits at 18 and AppPreferences at 19.
                return new ArcadeBaseFrameViewModel(
                        stringTable3,
                        appLife3,
                        deviceRepoWrapper,
                        deviceRepoWrapper2,
                        deviceRepoWrapper3,
                        deviceRepoWrapper4,
                        deviceRepoWrapper5,
                        deviceRepoWrapper6,
                        stringRepository,
                        statRepo,
                        screenViewLogger2,
                        energyRepoWrapper,
                        energyRepository,
                        spotsRepository,
                        plansRepository,
                        achievementService,
                        validatorWrapper,
                        savedStateHandle2,
                        prefsWrapper,
                        eventsChannel2Wrapper,
                        analyticsWrapper,
                        settingsRepoWrapper,
                        contentCoordinator,
                        dependencyTriple,
                        arcadeServiceHolder);
            }
            case 4: {
                // "ArcadeDeveloperScreenViewModel"
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                // Needs only the navigation channel from lazySpeaker; no saved state and no
                // wrappers.
                return new ArcadeDeveloperScreenViewModel(navEventChannel);
            }
            case 5: {
                // "CertificateScreenViewModel"
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // Three wrappers here each carry their own int: UserPreferenceAction with 6,
                // PreferenceIntFlag with 3 and AdventureStateChecker with 2. Neither the 6 for
                // UserPreferenceAction nor the PreferenceIntFlag class appears in any other case.
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 6);
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                AppSharedPreferencesRepository preferences2 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                PreferenceIntFlag preferenceQuery = new PreferenceIntFlag(preferences2, 3);
                AdventureStateHolder adventureState = (AdventureStateHolder) appComp.lazyAdventureState.get();
                AdventureStateChecker adventureStateChecker = new AdventureStateChecker(adventureState, 2);
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                // Nine arguments with the saved state handle last, as in most cases that take one.
                return new CertificateScreenViewModel(
                        preferenceAction,
                        appLife,
                        preferenceQuery,
                        adventureStateChecker,
                        stringTable,
                        flowHolder,
                        navEventChannel,
                        screenViewLogger,
                        savedStateHandle);
            }
            case 6: {
                // "ChapterInfoViewModel"
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                AdventureStateHolder adventureState = (AdventureStateHolder) appComp.lazyAdventureState.get();
                // AdventureStateChecker is built with 0 here, with 1 in cases 7 and 16, and with 2 in
                // case 5.
                AdventureStateChecker adventureStateChecker = new AdventureStateChecker(adventureState, 0);
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                // Five arguments; the checker built with 0 sits third, between the string table
                // and the media flow holder, and the handle comes last.
                return new ChapterInfoViewModel(navEventChannel, stringTable, adventureStateChecker, flowHolder, savedStateHandle);
            }
            case 7: {
                // "DeveloperSettingsScenesListViewModel"
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                ProgressSceneSync progress = (ProgressSceneSync) appComp.lazyProgress.get();
                // ProgressServiceHolder is built with 0 only here; cases 14 and 30 build it with 1
                // over the same lazyProgress binding.
                ProgressServiceHolder progressSceneSync = new ProgressServiceHolder(progress, 0);
                // lazyDeveloperNavigator is cast to EventHub here and in cases 11 and 18, the
                // three developer screens that navigate with it.
                EventHub developerNavigator = (EventHub) appComp.lazyDeveloperNavigator.get();
                AdventureStateHolder adventureState = (AdventureStateHolder) appComp.lazyAdventureState.get();
                AdventureStateChecker adventureStateChecker = new AdventureStateChecker(adventureState, 1);
                // The static sceneListLoader helper receives the component itself; cases 9 and 16
                // obtain their loader the same way.
                SceneContentUpdater2 sceneListLoader = AppComponent.sceneListLoader(appComp);
                return new DeveloperSettingsScenesListViewModel(
                        navEventChannel, progressSceneSync, developerNavigator, adventureStateChecker, sceneListLoader);
            }
            case 8: {
                // "DiagnosticsScreenViewModel"
                LanguageRepository languages = (LanguageRepository) appComp.lazyLanguages.get();
                // Each source is wrapped in app.locale.ServiceHolder, ServiceAdapter or DependencyPair to match the
                // DiagnosticsScreenViewModel parameter types. The four ServiceHolder arguments share a
                // type: languages, observers, socket connection and purchase state. So do the
                // three ServiceAdapter arguments: languages network, remote config and auth
                // state. Only their order separates them.
                app.locale.ServiceHolder languagesHolder = new app.locale.ServiceHolder(languages);
                // Every read in this case goes to a different lazy field, so no binding is read
                // twice and each wrapper holds a distinct source.
                LanguagesNetworkRepository languagesNetwork = (LanguagesNetworkRepository) appComp.lazyLanguagesNetwork.get();
                ServiceAdapter languagesNetworkHolder = new ServiceAdapter(languagesNetwork);
                LocalizationNetworkRepository remoteConfig = (LocalizationNetworkRepository) appComp.lazyLocalizationNetwork.get();
                ServiceAdapter remoteConfigHolder = new ServiceAdapter(remoteConfig);
                CharacterNetworkRepository observers = (CharacterNetworkRepository) appComp.lazyCharactersNetwork.get();
                app.locale.ServiceHolder observersHolder = new app.locale.ServiceHolder(observers);
                SeasonsRepository socketConnection = (SeasonsRepository) appComp.lazySeasonsNetwork.get();
                app.locale.ServiceHolder socketConnectionHolder = new app.locale.ServiceHolder(socketConnection);
                AdventureDatabaseRepository deviceInfo = (AdventureDatabaseRepository) appComp.lazyAdventureDatabase.get();
                SceneContentNetworkRepository pushTokens = (SceneContentNetworkRepository) appComp.lazySceneContentNetwork.get();
                // The stored scenes and the scene content download reach the view model together
                // in one DependencyPair, stored scenes first (the scenes content check, as SceneListLoader reads it).
                DependencyPair deviceInfoPair = new DependencyPair(deviceInfo, pushTokens);
                MultiTypeHolder purchaseState = (MultiTypeHolder) appComp.lazyStatusesNetwork.get();
                app.locale.ServiceHolder purchaseStateHolder = new app.locale.ServiceHolder(purchaseState);
                ArcadeNetworkRepository authState = (ArcadeNetworkRepository) appComp.lazyArcadeNetwork.get();
                ServiceAdapter authStateHolder = new ServiceAdapter(authState);
                // Eight arguments, passed in the same order the wrappers were created above.
                return new DiagnosticsScreenViewModel(
                        languagesHolder,
                        languagesNetworkHolder,
                        remoteConfigHolder,
                        observersHolder,
                        socketConnectionHolder,
                        deviceInfoPair,
                        purchaseStateHolder,
                        authStateHolder);
            }
            case 9: {
                // "HomeScreenViewModel"
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                NavEventDispatcher navEventDispatcher = (NavEventDispatcher) appComp.lazyStore.get();
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                BackgroundEventSource backgroundEvents = (BackgroundEventSource) appComp.lazyMap.get();
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // lazyPrefs is read twelve times in this case, once per consumer. The
                // UserPreferenceAction wrappers take 9, 0, 11 and 2, the UserPreferenceQuery
                // wrappers 1 and 2, and the remaining six reads go raw into MultiTask,
                // DependencyTriple, DependencyPair, the two AgeCategorySaver objects and
                // ContentCoordinator.
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 9);
                AppSharedPreferencesRepository preferences2 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceAction preferenceAction2 = new UserPreferenceAction(preferences2, 0);
                AppDataLoadingService appDataLoadingService = (AppDataLoadingService) appComp.lazyDispatch.get();
                AppDataLoadingHolder appDataLoadingHolder = new AppDataLoadingHolder(appDataLoadingService, 1);
                AppSharedPreferencesRepository preferences3 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceQuery preferenceQuery = new UserPreferenceQuery(preferences3, 1);
                // No cast is needed because lazyCurrentScene's get() already returns a type
                // assignable to playback.CurrentSceneProvider; case 14 passes the same read
                // straight into its call as the second-to-last argument.
                playback.CurrentSceneProvider vipStatusHolder = appComp.lazyCurrentScene.get();
                EnergyController energy = (EnergyController) appComp.lazyEnergy.get();
                // Energy is read five times for five wrappers: EnergyStatReader with 6, 8 and 1 at
                // positions 11, 12 and 17, and EnergyValueSelector with 5 and 3 at 15 and 16. The
                // 6 matches the shop's first stat reader and the 3 matches a selector in case 14.
                EnergyStatReader energyStatReader = new EnergyStatReader(energy, 6);
                EnergyController energy2 = (EnergyController) appComp.lazyEnergy.get();
                EnergyStatReader energyStatReader2 = new EnergyStatReader(energy2, 8);
                BillingStore billing = (BillingStore) appComp.lazyBilling.get();
                // The billing store feeds five objects here: PurchaseQueryHandler with 2, 1 and 0
                // at positions 13, 26 and 28, and two BillingPurchaseSource wrappers at 27 and 30,
                // with the analytics reporter at 29 between them. None of these can be told apart
                // by type alone.
                PurchaseQueryHandler purchaseQuery = new PurchaseQueryHandler(billing, 2);
                GiftAlertRepositoryHolder giftAlerts = (GiftAlertRepositoryHolder) appComp.lazyGiftAlerts.get();
                // GiftAlertRepositoryHolder, EnergyFlowProvider and TokensHolder all reach the
                // view model as ServiceAdapter, along with the helper-made commonHolder; their
                // positions 14, 21, 52 and 46 are the only thing that distinguishes them.
                ServiceAdapter giftAlertsHolder = new ServiceAdapter(giftAlerts);
                EnergyController energy3 = (EnergyController) appComp.lazyEnergy.get();
                EnergyValueSelector energyValueSelector = new EnergyValueSelector(energy3, 5);
                EnergyController energy4 = (EnergyController) appComp.lazyEnergy.get();
                EnergyValueSelector energyValueSelector2 = new EnergyValueSelector(energy4, 3);
                EnergyController energy5 = (EnergyController) appComp.lazyEnergy.get();
                EnergyStatReader energyStatReader3 = new EnergyStatReader(energy5, 1);
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                AppSharedPreferencesRepository preferences4 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // A two-argument MultiTask pairing the screen logger with preferences. The call's
                // last argument is a three-argument MultiTask of flag setter, 21 and session, so
                // the same class arrives in two different shapes.
                MultiTask loggerPreferences = new MultiTask(screenViewLogger, preferences4);
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                SessionProvider session = (SessionProvider) appComp.lazySession.get();
                // SessionStateWriter is built three times over separate lazySession reads: with 1
                // here at position 20, with 0 at 54 and with 2 at 57.
                SessionStateWriter sessionStateWriter = new SessionStateWriter(session, 1);
                EnergyFlowProvider energyFlow = (EnergyFlowProvider) appComp.lazyCatalog.get();
                ServiceAdapter energyFlowHolder = new ServiceAdapter(energyFlow);
                PreferenceSnapshot preferenceSnapshot = appComp.createPreferenceSnapshot();
                // adsStats is a plain field whose get() is already typed, so there is no cast. The
                // resolver wraps it with 2, the value the shop's first resolver also uses, while
                // case 14 uses 0.
                ads.result.SocketStats adsState = appComp.adsStats.get();
                AdsCountResolver adsCountResolver = new AdsCountResolver(adsState, 2);
                UnityAdsService unityAds = (UnityAdsService) appComp.lazyUnityAds.get();
                UnityAdsHolder adsState2 = (UnityAdsHolder) appComp.lazyAdsState.get();
                AppSharedPreferencesRepository preferences5 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // The triple holds Unity ads, the ads state holder and preferences in that order;
                // case 14 and the shop put only Unity ads and the state holder into a
                // DependencyPair.
                DependencyTriple adsTriple = new DependencyTriple(unityAds, adsState2, preferences5);
                UnityAdsService unityAds2 = (UnityAdsService) appComp.lazyUnityAds.get();
                // The readiness checker over a separate Unity ads read uses 0, matching the shop's
                // first checker.
                AdsReadinessChecker adsReadiness = new AdsReadinessChecker(unityAds2, 0);
                BillingStore billing2 = (BillingStore) appComp.lazyBilling.get();
                PurchaseQueryHandler purchaseQuery2 = new PurchaseQueryHandler(billing2, 1);
                BillingStore billing3 = (BillingStore) appComp.lazyBilling.get();
                BillingPurchaseSource purchaseSource = new BillingPurchaseSource(billing3);
                BillingStore billing4 = (BillingStore) appComp.lazyBilling.get();
                PurchaseQueryHandler purchaseQuery3 = new PurchaseQueryHandler(billing4, 0);
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) appComp.lazyGeo.get();
                BillingStore billing5 = (BillingStore) appComp.lazyBilling.get();
                BillingPurchaseSource purchaseSource2 = new BillingPurchaseSource(billing5);
                StatusSync profileStats = (StatusSync) appComp.lazyProfileStats.get();
                // ProfileStatsQuery with 2 sits at position 31, and a second one with 1 at
                // position 47; case 13 also builds a 1 variant inline.
                ProfileStatsQuery profileStatsQuery = new ProfileStatsQuery(profileStats, 2);
                SceneContentUpdater2 sceneListLoader = AppComponent.sceneListLoader(appComp);
                ScreenViewLogger screenViewLogger2 = (ScreenViewLogger) appComp.lazyProfile.get();
                SessionStateReader sessionStateReader = appComp.createSessionStateReader();
                // Each logger-and-reader pair takes its own logger read and a new result from
                // createSessionStateReader. The two pairs are built identically and fill positions
                // 33 and 34, but each slot still receives its own objects.
                DependencyPair loggerSessionPair = new DependencyPair(screenViewLogger2, sessionStateReader);
                ScreenViewLogger screenViewLogger3 = (ScreenViewLogger) appComp.lazyProfile.get();
                SessionStateReader sessionStateReader2 = appComp.createSessionStateReader();
                DependencyPair loggerSessionPair2 = new DependencyPair(screenViewLogger3, sessionStateReader2);
                AdventureReminderUseCase adventureReminder = appComp.createAdventureReminderUseCase();
                AppSharedPreferencesRepository preferences6 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // This DependencyPair joins the reminder use case from
                // createAdventureReminderUseCase with preferences; the same class also carries
                // logger/reader pairs here and scene stores in case 8, so its meaning comes only
                // from the slot it fills.
                DependencyPair reminderPreferences = new DependencyPair(adventureReminder, preferences6);
                AppSharedPreferencesRepository preferences7 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceAction preferenceAction3 = new UserPreferenceAction(preferences7, 11);
                AppSharedPreferencesRepository preferences8 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceQuery preferenceQuery2 = new UserPreferenceQuery(preferences8, 2);
                AppSharedPreferencesRepository preferences9 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // Each AgeCategorySaver gets its own preferences read plus its own
                // createInitAppsFlyer and createMeasurementPair results. The two differ only in
                // the final argument, 0 and 1, and are passed at adjacent positions 38 and 39.
                InitAppsFlyerImpl initAppsFlyer = appComp.createInitAppsFlyer();
                DependencyPair measurementPair = appComp.createMeasurementPair();
                // Both savers are built with three fresh parts each, preferences, the AppsFlyer
                // initialiser and the measurement pair, so no part is shared between them.
                AgeCategorySaver attributionAction = new AgeCategorySaver(preferences9, initAppsFlyer, measurementPair, 0);
                AppSharedPreferencesRepository preferences10 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                InitAppsFlyerImpl initAppsFlyer2 = appComp.createInitAppsFlyer();
                DependencyPair measurementPair2 = appComp.createMeasurementPair();
                AgeCategorySaver attributionAction2 = new AgeCategorySaver(preferences10, initAppsFlyer2, measurementPair2, 1);
                AppSharedPreferencesRepository preferences11 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                ExperienceRouter experience = (ExperienceRouter) appComp.lazyExperience.get();
                ExperienceDomainHolder experienceDomain = (ExperienceDomainHolder) appComp.lazyExperienceDomain.get();
                SessionStateReader homeSessionStateReader = appComp.createHomeSessionStateReader();
                // ContentCoordinator is fed preferences, the experience router, the experience
                // domain and a reader from createHomeSessionStateReader, a different set of
                // sources from case 3's data loader, repository, lookup and reporter.
                ContentCoordinator experienceCoordinator = new ContentCoordinator(preferences11, experience, experienceDomain, homeSessionStateReader);
                // Subscription status comes from a static helper, while the offers reader is built
                // inline with 1 over createSubscriptionRepository, matching the second offers
                // reader in cases 14 and 24.
                SubscriptionStatusReader subscriptionStatus = AppComponent.subscriptionStatusReader(appComp);
                SubscriptionStatusRepository subscriptionRepository = appComp.createSubscriptionRepository();
                SubscriptionOfferReader subscriptionOffers = new SubscriptionOfferReader(subscriptionRepository, 1);
                AppSharedPreferencesRepository preferences12 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceAction preferenceAction4 = new UserPreferenceAction(preferences12, 2);
                // Flags and unlocks come from two static helpers that case 14 also calls; here
                // they fill positions 44 and 45.
                ExperienceFlagReader experienceFlags = AppComponent.experienceFlagReader(appComp);
                ExperienceFlagReader experienceUnlocks = AppComponent.experienceUnlockReader(appComp);
                ServiceAdapter commonHolder = AppComponent.commonDependencyHolder(appComp);
                StatusSync profileStats2 = (StatusSync) appComp.lazyProfileStats.get();
                ProfileStatsQuery profileStatsQuery2 = new ProfileStatsQuery(profileStats2, 1);
                PlaybackSettingsLoader playbackSettings = (PlaybackSettingsLoader) appComp.lazyDatabase.get();
                BehaviourFlowProvider behaviourFlow = new BehaviourFlowProvider(playbackSettings, 0);
                ScreenViewLogger screenViewLogger4 = (ScreenViewLogger) appComp.lazyProfile.get();
                PromotionNetworkRepository promotions = (PromotionNetworkRepository) appComp.lazyPromotions.get();
                // The single promotionCache local goes to both PromotionRefresher and
                // PromotionBanner, so those two objects receive the same AppConfig reference
                // within this call, while the promotions repository and the tokens come from
                // separate reads.
                AppConfig promotionCache = (AppConfig) appComp.lazyPromotionCache.get();
                PromotionRefresher promotionRefresher = new PromotionRefresher(promotions, promotionCache);
                TokensHolder tokens = (TokensHolder) appComp.lazyTokens.get();
                PromotionBanner promotionBanner = new PromotionBanner(promotionCache, tokens);
                // lazyTokens is read twice: one result goes into PromotionBanner beside the cache,
                // the other into a ServiceAdapter at position 52.
                TokensHolder tokens2 = (TokensHolder) appComp.lazyTokens.get();
                ServiceAdapter tokensHolder = new ServiceAdapter(tokens2);
                AdventureStateHolder adventureState = (AdventureStateHolder) appComp.lazyAdventureState.get();
                // The static adventureStatusUseCase helper is shared with case 16, which binds its
                // result to a local named jaltaLorReplay.
                AdventureStatusUseCase adventureStatus = AppComponent.adventureStatusUseCase(appComp);
                SessionProvider session2 = (SessionProvider) appComp.lazySession.get();
                SessionStateWriter sessionStateWriter2 = new SessionStateWriter(session2, 0);
                AdventureStateHolder adventureState2 = (AdventureStateHolder) appComp.lazyAdventureState.get();
                // Two AdventureStateChecker objects over separate lazyAdventureState reads, with 0
                // at position 55 and with 1 at position 60.
                AdventureStateChecker adventureStateChecker = new AdventureStateChecker(adventureState2, 0);
                AdventureTopicLoader adventureTopicLoader = AppComponent.adventureTopicLoader(appComp);
                SessionProvider session3 = (SessionProvider) appComp.lazySession.get();
                SessionStateWriter sessionStateWriter3 = new SessionStateWriter(session3, 2);
                // A TutorialFlagReader built inline with 1 over lazyTutorialProgress, followed by
                // one from the static helper; positions 58 and 59 keep that order.
                TutorialProgress tutorialProgress = (TutorialProgress) appComp.lazyTutorialProgress.get();
                TutorialFlagReader tutorialFlagReader = new TutorialFlagReader(tutorialProgress, 1);
                TutorialFlagReader tutorialFlagReader2 = AppComponent.tutorialFlagReader(appComp);
                AdventureStateHolder adventureState3 = (AdventureStateHolder) appComp.lazyAdventureState.get();
                AdventureStateChecker adventureStateChecker2 = new AdventureStateChecker(adventureState3, 1);
                FlagSetter flagSetter = (FlagSetter) appComp.lazyCamera.get();
                SessionProvider session4 = (SessionProvider) appComp.lazySession.get();
                // The three-argument MultiTask passes 21 as is between the flag setter and a
                // separate session read; it becomes the last argument.
                MultiTask flagSessionTask = new MultiTask(flagSetter, 21, session4);
                // Arguments follow the exact order in which the locals above were created, so a
                // new dependency belongs at the same relative point both in the list of locals and
                // in this call.
                return new HomeScreenViewModel(
                        navEventChannel,
                        navEventDispatcher,
                        appLife,
                        backgroundEvents,
                        stringTable,
                        preferenceAction,
                        preferenceAction2,
                        appDataLoadingHolder,
                        preferenceQuery,
                        vipStatusHolder,
                        energyStatReader,
                        energyStatReader2,
                        purchaseQuery,
                        giftAlertsHolder,
                        energyValueSelector,
                        energyValueSelector2,
                        energyStatReader3,
                        loggerPreferences,
                        flowHolder,
                        sessionStateWriter,
                        energyFlowHolder,
                        preferenceSnapshot,
                        adsCountResolver,
                        adsTriple,
                        adsReadiness,
                        purchaseQuery2,
                        purchaseSource,
                        purchaseQuery3,
                        analyticsReporter,
                        purchaseSource2,
                        profileStatsQuery,
                        sceneListLoader,
                        loggerSessionPair,
                        loggerSessionPair2,
                        reminderPreferences,
                        preferenceAction3,
                        preferenceQuery2,
                        attributionAction,
                        attributionAction2,
                        experienceCoordinator,
                        subscriptionStatus,
                        subscriptionOffers,
                        preferenceAction4,
                        experienceFlags,
                        experienceUnlocks,
                        commonHolder,
                        profileStatsQuery2,
                        behaviourFlow,
                        screenViewLogger4,
                        promotionRefresher,
                        promotionBanner,
                        tokensHolder,
                        adventureStatus,
                        sessionStateWriter2,
                        adventureStateChecker,
                        adventureTopicLoader,
                        sessionStateWriter3,
                        tutorialFlagReader,
                        tutorialFlagReader2,
                        adventureStateChecker2,
                        flagSessionTask);
            }
            case 10: {
                // "MainActivityViewModel"
                NavEventDispatcher navEventDispatcher = (NavEventDispatcher) appComp.lazyStore.get();
                // The kind 12 helper the activity runs on every stop: the notification preferences,
                // the launcher components and the session's privileges.
                Context ctx = appComp.appModule.context;
                Preconditions.checkNotNullFromProvides(ctx);
                ComponentHelper mainTriple = new ComponentHelper(
                        new NotificationSharedPreferencesRepository(new PreferencesService(ctx)),
                        new AppComponentSettings(ctx),
                        (SessionProvider) appComp.lazySession.get());
                // This single logger local fills position 3 and is also the first member of both
                // MultiTypeHolder objects, so all three uses share one reference, unlike the cases
                // that read lazyProfile once per use.
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                // Both purchase sources and the query handler read the one billing store; the
                // handler keeps the 5 this slot was given.
                BillingPurchaseSource experienceState = new BillingPurchaseSource((BillingStore) appComp.lazyBilling.get());
                PurchaseQueryHandler experienceFlags = new PurchaseQueryHandler((BillingStore) appComp.lazyBilling.get(), 5);
                // The two kind 18 pairs (screen logger + adventure state): MainEventCollector reads
                // the active scene from the first and calls sendAnalytics on the second.
                AdventureStateHolder mainAdventureState = (AdventureStateHolder) appComp.lazyAdventureState.get();
                MultiTypeHolder mainTask = new MultiTypeHolder(screenViewLogger, new AdventureStateChecker(mainAdventureState, 0));
                AdventureStateHolder mainAdventureState2 = (AdventureStateHolder) appComp.lazyAdventureState.get();
                MultiTypeHolder mainFrameLoader = new MultiTypeHolder(screenViewLogger, new AdventureStateChecker(mainAdventureState2, 0));
                // The OneSignal binding is read without a cast and handed straight to
                // InitOneSignalUseCase at position 8.
                InitOneSignalUseCase initOneSignal = new InitOneSignalUseCase(appComp.lazyOneSignal.get());
                // A third billing read builds a second BillingPurchaseSource for position 9,
                // separate from the one at position 4 even though both wrap lazyBilling.
                BillingPurchaseSource mainExperienceState = new BillingPurchaseSource((BillingStore) appComp.lazyBilling.get());
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                return new MainActivityViewModel(
                        navEventDispatcher,
                        mainTriple,
                        screenViewLogger,
                        experienceState,
                        experienceFlags,
                        mainTask,
                        mainFrameLoader,
                        initOneSignal,
                        mainExperienceState,
                        appLife,
                        savedStateHandle);
            }
            case 11: {
                // "MainDeveloperSettingsScreenViewModel"
                EventHub developerNavigator = (EventHub) appComp.lazyDeveloperNavigator.get();
                DeveloperSettingsHandler developerSettings = new DeveloperSettingsHandler((DevModeOptions) appComp.lazyPlugin.get(), 1);
                // Navigator first, handler second; case 0 receives only a handler, built with 0
                // instead of 1.
                return new MainDeveloperSettingsScreenViewModel(developerNavigator, developerSettings);
            }
            case 12: {
                // "MainScreenViewModel"
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                BillingPurchaseSource experienceState = new BillingPurchaseSource((BillingStore) appComp.lazyBilling.get());
                // The helper-made ArcadeServiceHolder fills position 6, where case 3 builds its
                // holder inline with 1.
                ArcadeServiceHolder arcadeServiceHolder = AppComponent.arcadeServiceHolder(appComp);
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                ServiceAdapter commonHolder = AppComponent.commonDependencyHolder(appComp);
                ArcadeRepository arcadeRepository = (ArcadeRepository) appComp.lazyNode.get();
                // Only the counter provider variant with 1 is passed here, at position 9.
                ArcadeCounterProvider arcadeCounter = new ArcadeCounterProvider(arcadeRepository, 1);
                // The replay-theory service (one shared instance) behind both the recommendation
                // quiz use case and the replay holder.
                JaltaLorReplayUseCase adventureStatus = AppComponent.jaltaLorReplayUseCase(appComp);
                TutorialProgress tutorialProgress = (TutorialProgress) appComp.lazyTutorialProgress.get();
                // Two tutorial stores go in together: one built inline over lazyTutorialProgress,
                // then one from AppComponent.tutorialStateStore.
                // Cases 9 and 16 pass the same pair in the same order.
                TutorialStateStore tutorialFlagReader = new TutorialStateStore(tutorialProgress);
                TutorialStateStore tutorialFlagReader2 = AppComponent.tutorialStateStore(appComp);
                // ReplayTheoryHolder comes from the same static helper in cases 12, 14 and 30, and
                // in each it is held in a local named adventureStateChecker; here it is the last
                // of 13 arguments.
                ReplayTheoryHolder adventureStateChecker = AppComponent.replayTheoryHolder(appComp);
                return new MainScreenViewModel(
                        navEventChannel,
                        screenViewLogger,
                        flowHolder,
                        appLife,
                        experienceState,
                        arcadeServiceHolder,
                        stringTable,
                        commonHolder,
                        arcadeCounter,
                        adventureStatus,
                        tutorialFlagReader,
                        tutorialFlagReader2,
                        adventureStateChecker);
            }
            case 13: {
                // "ProfileScreenViewModel"
                SceneRepository preferenceObserver = AppComponent.profileSceneRepository(appComp);
                // A fresh snapshot from createPreferenceSnapshot is wrapped in app.locale.ServiceHolder here.
                // HomeScreenViewModel receives the snapshot unwrapped.
                PreferenceSnapshot preferenceSnapshot = appComp.createPreferenceSnapshot();
                app.locale.ServiceHolder preferenceSnapshotHolder = new app.locale.ServiceHolder(preferenceSnapshot);
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                // lazyPromotionCache is read without a cast here, while case 9 casts the same
                // field to AppConfig.
                AppConfig localContext = appComp.lazyPromotionCache.get();
                AuthViewModel webConfig = (AuthViewModel) appComp.lazyAuth.get();
                // lazyProfileStats is read three times: two results go in raw as StatusSync at
                // positions 7 and 15, and the third is wrapped in ProfileStatsQuery with 1 at 18;
                // the helper-made query sits at 20.
                StatusSync preferenceToggle = (StatusSync) appComp.lazyProfileStats.get();
                UserPreferenceAction preferenceAction = AppComponent.profilePreferenceAction(appComp);
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) appComp.lazyGeo.get();
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                UserPreferenceQuery preferenceQuery = AppComponent.profilePreferenceQuery(appComp);
                ServiceAdapter commonHolder = AppComponent.commonDependencyHolder(appComp);
                StatusSync preferenceReset = (StatusSync) appComp.lazyProfileStats.get();
                ExperienceRouter experience = (ExperienceRouter) appComp.lazyExperience.get();
                // ExperienceFlagReader is built inline with 3; case 14 builds one with 0 beside
                // its helper-made readers.
                ExperienceFlagReader experienceFlags = new ExperienceFlagReader(experience, 3);
                // The profile flows fill positions 17, 19 and 21, the mappers 22 and 25 and the
                // formatters 23 and 24, each from its own static helper, so the interleaving is
                // fixed only by the constructor.
                ProfileStatsFlow profileStatsFlow = AppComponent.profileStatsFlow(appComp);
                StatusSync profileStats = (StatusSync) appComp.lazyProfileStats.get();
                ProfileStatsQuery profileStatsQuery = new ProfileStatsQuery(profileStats, 1);
                ProfileStatsFlow profileStreakFlow = AppComponent.profileStreakFlow(appComp);
                ProfileStatsQuery profileStatsQuery2 = AppComponent.profileStatsQuery(appComp);
                ProfileStatsFlow profileLevelFlow = AppComponent.profileLevelFlow(appComp);
                ProfileStatsMapper profileStatsMapper = AppComponent.profileStatsMapper(appComp);
                ProfileStatsFormatter profileStatsFormatter = AppComponent.profileStatsFormatter(appComp);
                ProfileStatsFormatter profileRankFormatter = AppComponent.profileRankFormatter(appComp);
                ProfileStatsMapper profileRankMapper = AppComponent.profileRankMapper(appComp);
                SessionProvider session = (SessionProvider) appComp.lazySession.get();
                // SessionStateReader with 2 is built directly with new here; cases 9 and 14 get
                // their readers from createSessionStateReader or createHomeSessionStateReader.
                SessionStateReader sessionStateReader = new SessionStateReader(session, 2);
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                // The last three values are fetched inside the argument list. Java evaluates
                // arguments left to right, so lazyBilling, lazyStore and lazyAdventureState are
                // read after every local above, in that order, with the saved state handle falling
                // between the billing store and the dispatcher among 30 arguments.
                return new ProfileScreenViewModel(
                        preferenceObserver,
                        preferenceSnapshotHolder,
                        appLife,
                        stringTable,
                        localContext,
                        webConfig,
                        preferenceToggle,
                        preferenceAction,
                        navEventChannel,
                        analyticsReporter,
                        flowHolder,
                        screenViewLogger,
                        preferenceQuery,
                        commonHolder,
                        preferenceReset,
                        experienceFlags,
                        profileStatsFlow,
                        profileStatsQuery,
                        profileStreakFlow,
                        profileStatsQuery2,
                        profileLevelFlow,
                        profileStatsMapper,
                        profileStatsFormatter,
                        profileRankFormatter,
                        profileRankMapper,
                        sessionStateReader,
                        (BillingStore) appComp.lazyBilling.get(),
                        savedStateHandle,
                        (NavEventDispatcher) appComp.lazyStore.get(),
                        (AdventureStateHolder) appComp.lazyAdventureState.get());
            }
            case 14: {
                // "SceneDisplayViewModel"
                SceneLoader sceneLoader = AppComponent.sceneLoader(appComp);
                BackgroundEventSource backgroundEvents = (BackgroundEventSource) appComp.lazyMap.get();
                SpeechController adventureService = AppComponent.speechController(appComp);
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                SceneContentUpdater sceneContentUpdater = AppComponent.sceneContentUpdater(appComp);
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                UserPreferenceAction scenePreferenceAction = AppComponent.scenePreferenceAction(appComp);
                UserPreferenceAction sceneExitPreferenceAction = AppComponent.sceneExitPreferenceAction(appComp);
                UserPreferenceQuery scenePreferenceQuery = AppComponent.scenePreferenceQuery(appComp);
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                // createSubscriptionRepository is called three times in this case, each result
                // going to its own reader: status with 0 and offers with 0 here, at positions 11
                // and 12, and offers with 1 at position 68 beside a helper-made status reader at
                // 67.
                SubscriptionStatusRepository subscriptionRepository = appComp.createSubscriptionRepository();
                SubscriptionStatusReader subscriptionStatus = new SubscriptionStatusReader(subscriptionRepository, 0);
                SubscriptionStatusRepository subscriptionRepository2 = appComp.createSubscriptionRepository();
                SubscriptionOfferReader subscriptionOffers = new SubscriptionOfferReader(subscriptionRepository2, 0);
                UserPreferenceAction sceneResultPreferenceAction = AppComponent.sceneResultPreferenceAction(appComp);
                UserPreferenceQuery sceneResultPreferenceQuery = AppComponent.sceneResultPreferenceQuery(appComp);
                SubscriptionPlanReader subscriptionPlans = AppComponent.subscriptionPlanReader(appComp);
                app.async.PracticeSceneLoader developerSceneOptions = AppComponent.practiceSceneLoader(appComp);
                ProgressSceneSync progress = (ProgressSceneSync) appComp.lazyProgress.get();
                // ProgressServiceHolder with 1 and a ServiceAdapter over a second progress read
                // fill positions 17 and 18; case 30 builds the same two in the same order.
                ProgressServiceHolder progressSceneSync = new ProgressServiceHolder(progress, 1);
                ProgressSceneSync progress2 = (ProgressSceneSync) appComp.lazyProgress.get();
                ServiceAdapter progressHolder = new ServiceAdapter(progress2);
                EnergyController energy = (EnergyController) appComp.lazyEnergy.get();
                // Built here but passed at position 58; the helper-made sceneEnergyValueSelector,
                // created much later, goes in at 19. This is where creation order and call order
                // differ most.
                EnergyStatReader energyStatReader = new EnergyStatReader(energy, 2);
                // The energy tutorial gate comes before the frame builder in SceneDisplayViewModel.
                EnergyTutorialGate scenePreloader = AppComponent.energyTutorialGate(appComp);
                SceneFrameBuilder sceneFrameBuilder = AppComponent.sceneFrameBuilder(appComp);
                AdventureTopicLoader replayTheory = AppComponent.adventureTopicLoader(appComp);
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) appComp.lazyGeo.get();
                ContentCoordinator sceneContentCoordinator = AppComponent.sceneContentCoordinator(appComp);
                DependencyTriple sceneTriple = AppComponent.sceneDependencyTriple(appComp);
                MultiTask sceneTask = AppComponent.sceneMultiTask(appComp);
                FrameLoader sceneFrameLoader = AppComponent.sceneFrameLoader(appComp);
                // The same static helper provides JaltaLorReplayUseCase in case 12; here it lands
                // at position 29.
                JaltaLorReplayUseCase adventureStatus = AppComponent.jaltaLorReplayUseCase(appComp);
                ProgressRepository progressTracker = AppComponent.progressRepository(appComp);
                EnergyStatReader sceneEnergyStatReader = AppComponent.sceneEnergyStatReader(appComp);
                EnergyController energy2 = (EnergyController) appComp.lazyEnergy.get();
                // The selector with 3 fills position 31; the one with 0, built near the end, fills
                // 71.
                EnergyValueSelector energyValueSelector = new EnergyValueSelector(energy2, 3);
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                // The authentication wrapper is built inline over lazyAuth, as in case 16.
                AuthenticationWrapper preferenceObserver = new AuthenticationWrapper(appComp.lazyAuth.get(), 0);
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // UserPreferenceAction with 1 sits at position 35 and the one with 3 at 73; case
                // 16 also builds the 1 variant.
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 1);
                // Two ConfigHandle helpers fill positions 36 and 37, and three
                // ExperienceFlagReader helpers fill 38 to 40; the inline reader with 0 goes much
                // later, to 66.
                ConfigHandle sceneConfig = AppComponent.sceneConfigHandle(appComp);
                ConfigHandle replayConfig = AppComponent.replayConfigHandle(appComp);
                ExperienceFlagReader sceneExperienceFlags = AppComponent.sceneExperienceFlagReader(appComp);
                ExperienceFlagReader experienceFlags = AppComponent.experienceFlagReader(appComp);
                ExperienceFlagReader experienceUnlocks = AppComponent.experienceUnlockReader(appComp);
                BillingPurchaseSource experienceState = new BillingPurchaseSource((BillingStore) appComp.lazyBilling.get());
                UserPreferenceAction sceneRewardPreferenceAction = AppComponent.sceneRewardPreferenceAction(appComp);
                UnityAdsService unityAds = (UnityAdsService) appComp.lazyUnityAds.get();
                UnityAdsHolder adsState = (UnityAdsHolder) appComp.lazyAdsState.get();
                // The same Unity ads plus ads state pair that the shop builds, passed at position
                // 43; the ServiceAdapter over a further Unity ads read follows at 45.
                DependencyPair adsPair = new DependencyPair(unityAds, adsState);
                AdsLimitResolver sceneAdsLimit = AppComponent.sceneAdsLimitResolver(appComp);
                UnityAdsService unityAds2 = (UnityAdsService) appComp.lazyUnityAds.get();
                ServiceAdapter unityAdsHolder = new ServiceAdapter(unityAds2);
                ads.result.SocketStats adsState2 = appComp.adsStats.get();
                // The counts resolver uses 0 here at position 46, while case 9 and the shop's
                // first resolver use 2.
                AdsCountResolver adsCountResolver = new AdsCountResolver(adsState2, 0);
                UnityAdsService unityAds3 = (UnityAdsService) appComp.lazyUnityAds.get();
                // The two ads holders are built with 1 then 0 and passed at
                // positions 47 and 48. ShopScreenViewModel takes them the other way round, 0 at 27
                // and 1 at 29.
                UnityAdsHolder adsReadiness = new UnityAdsHolder(unityAds3, 1);
                UnityAdsService unityAds4 = (UnityAdsService) appComp.lazyUnityAds.get();
                UnityAdsHolder adsReadiness2 = new UnityAdsHolder(unityAds4, 0);
                // Declared with the fully qualified app.util.ComponentHelper, the same class that
                // cases 10, 20 and 27 refer to as ComponentHelper and construct directly.
                app.util.ComponentHelper sceneFragmentBridge = AppComponent.sceneFragmentBridge(appComp);
                DependencyTriple sceneMediaTriple = AppComponent.sceneMediaDependencyTriple(appComp);
                RecordAndEvaluateDependencies recordAndEvaluate = (RecordAndEvaluateDependencies) appComp.lazyJob.get();
                StartPronunciationFlowUseCase recordHolder = new StartPronunciationFlowUseCase(recordAndEvaluate);
                RecordAndEvaluateDependencies recordAndEvaluate2 = (RecordAndEvaluateDependencies) appComp.lazyJob.get();
                StopRecordingUseCase stopRecordingUseCase = new StopRecordingUseCase(recordAndEvaluate2);
                ServiceAdapter commonHolder = AppComponent.commonDependencyHolder(appComp);
                MultiTypeHolder sceneTypeHolder = AppComponent.sceneMultiTypeHolder(appComp);
                // This is the same check-then-AppPreferences pair, with 4, that cases 2 and 3
                // use.
                Context ctx = appComp.appModule.context;
                Preconditions.checkNotNullFromProvides(ctx);
                AppPreferences prefs = new AppPreferences(4, ctx);
                // Five ServiceAdapter arguments reach this view model, at positions 18, 45, 53, 56
                // and 61, and only their positions keep them apart.
                ServiceAdapter sceneHolder = AppComponent.sceneDependencyHolder(appComp);
                // createHomeSessionStateReader also feeds case 9, where its result goes inside a
                // ContentCoordinator; here it is passed directly at position 57.
                SessionStateReader homeSessionStateReader = appComp.createHomeSessionStateReader();
                EnergyValueSelector sceneEnergyValueSelector = AppComponent.sceneEnergyValueSelector(appComp);
                TutorialFlagWriter sceneTutorialFlagWriter = AppComponent.sceneTutorialFlagWriter(appComp);
                // The tutorial group fills positions 59 to 65 in this order: helper writer, helper
                // state store, holder, helper flag reader, second helper state store, inline
                // writer with 0, second helper writer.
                TutorialStateStore sceneTutorialState = AppComponent.sceneTutorialStateStore(appComp);
                ServiceAdapter tutorialHolder = AppComponent.tutorialDependencyHolder(appComp);
                TutorialFlagReader tutorialFlagReader = AppComponent.tutorialFlagReader(appComp);
                TutorialStateStore tutorialState = AppComponent.tutorialStateStore(appComp);
                FlagSetter flagSetter = (FlagSetter) appComp.lazyCamera.get();
                TutorialFlagWriter tutorialFlagWriter = new TutorialFlagWriter(flagSetter, 0);
                TutorialFlagWriter tutorialFlagWriter2 = AppComponent.tutorialFlagWriter(appComp);
                ExperienceRouter experience = (ExperienceRouter) appComp.lazyExperience.get();
                ExperienceFlagReader experienceFlags2 = new ExperienceFlagReader(experience, 0);
                SubscriptionStatusReader subscriptionStatus2 = AppComponent.subscriptionStatusReader(appComp);
                SubscriptionStatusRepository subscriptionRepository3 = appComp.createSubscriptionRepository();
                SubscriptionOfferReader subscriptionOffers2 = new SubscriptionOfferReader(subscriptionRepository3, 1);
                // A second BillingPurchaseSource over its own billing read fills position 69,
                // apart from experienceState at 41.
                BillingPurchaseSource sceneExperienceState = new BillingPurchaseSource((BillingStore) appComp.lazyBilling.get());
                EnergyController energy3 = (EnergyController) appComp.lazyEnergy.get();
                // Created selector first and reader second, but passed the other way round: the
                // reader with 0 at 70 and the selector with 0 at 71.
                EnergyValueSelector energyValueSelector2 = new EnergyValueSelector(energy3, 0);
                EnergyController energy4 = (EnergyController) appComp.lazyEnergy.get();
                EnergyStatReader energyStatReader2 = new EnergyStatReader(energy4, 0);
                // ContentService comes from a static helper here, where case 3 builds it inline
                // from four parts.
                ContentService contentService = AppComponent.contentService(appComp);
                AppSharedPreferencesRepository preferences2 = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceAction preferenceAction2 = new UserPreferenceAction(preferences2, 3);
                ReplayTheoryHolder adventureStateChecker = AppComponent.replayTheoryHolder(appComp);
                // lazyCurrentScene is read inside the argument list, after every local above, and
                // passed just before this handle, which comes last.
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                return new SceneDisplayViewModel(
                        sceneLoader,
                        backgroundEvents,
                        adventureService,
                        navEventChannel,
                        sceneContentUpdater,
                        screenViewLogger,
                        scenePreferenceAction,
                        sceneExitPreferenceAction,
                        scenePreferenceQuery,
                        appLife,
                        subscriptionStatus,
                        subscriptionOffers,
                        sceneResultPreferenceAction,
                        sceneResultPreferenceQuery,
                        subscriptionPlans,
                        developerSceneOptions,
                        progressSceneSync,
                        progressHolder,
                        sceneEnergyValueSelector,
                        scenePreloader,
                        sceneFrameBuilder,
                        replayTheory,
                        stringTable,
                        analyticsReporter,
                        sceneContentCoordinator,
                        sceneTriple,
                        sceneTask,
                        sceneFrameLoader,
                        adventureStatus,
                        progressTracker,
                        energyValueSelector,
                        sceneEnergyStatReader,
                        flowHolder,
                        preferenceObserver,
                        preferenceAction,
                        sceneConfig,
                        replayConfig,
                        sceneExperienceFlags,
                        experienceFlags,
                        experienceUnlocks,
                        experienceState,
                        sceneRewardPreferenceAction,
                        adsPair,
                        sceneAdsLimit,
                        unityAdsHolder,
                        adsCountResolver,
                        adsReadiness,
                        adsReadiness2,
                        sceneFragmentBridge,
                        sceneMediaTriple,
                        recordHolder,
                        stopRecordingUseCase,
                        commonHolder,
                        sceneTypeHolder,
                        prefs,
                        sceneHolder,
                        homeSessionStateReader,
                        energyStatReader,
                        sceneTutorialFlagWriter,
                        sceneTutorialState,
                        tutorialHolder,
                        tutorialFlagReader,
                        tutorialState,
                        tutorialFlagWriter,
                        tutorialFlagWriter2,
                        experienceFlags2,
                        subscriptionStatus2,
                        subscriptionOffers2,
                        sceneExperienceState,
                        energyStatReader2,
                        energyValueSelector2,
                        contentService,
                        preferenceAction2,
                        adventureStateChecker,
                        appComp.lazyCurrentScene.get(),
                        savedStateHandle);
            }
            case 15: {
                // "SceneGamesViewModel"
                // The developer games list loads the scene's content as the loading screen does:
                // the scene content store plus a new content builder.
                SceneContentDatabaseRepository gamesSceneRepo = (SceneContentDatabaseRepository) appComp.lazyThrottle.get();
                SceneContentLoader developerGames = new SceneContentLoader(gamesSceneRepo, appComp.createPushDispatcher());
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                // Three arguments: the loader, the navigation channel and the saved state handle.
                return new SceneGamesViewModel(developerGames, navEventChannel, savedStateHandle);
            }
            case 16: {
                // "SceneScreenViewModel"
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                EnergyController energy = (EnergyController) appComp.lazyEnergy.get();
                EnergyValueSelector energyValueSelector = new EnergyValueSelector(energy, 2);
                EnergyController energy2 = (EnergyController) appComp.lazyEnergy.get();
                EnergyStatReader energyStatReader = new EnergyStatReader(energy2, 0);
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                AdventureStateHolder adventureState = (AdventureStateHolder) appComp.lazyAdventureState.get();
                AdventureStateChecker adventureStateChecker = new AdventureStateChecker(adventureState, 1);
                // The scene list loader comes from the same static helper that cases 7 and 9 use.
                SceneContentUpdater2 sceneListLoader = AppComponent.sceneListLoader(appComp);
                // The local named jaltaLorReplay holds an AdventureStatusUseCase from the
                // adventureStatusUseCase helper, the same one case 9 uses; cases 12 and 14 take a
                // JaltaLorReplayUseCase from a different helper.
                AdventureStatusUseCase jaltaLorReplay = AppComponent.adventureStatusUseCase(appComp);
                TutorialProgress tutorialProgress = (TutorialProgress) appComp.lazyTutorialProgress.get();
                // One TutorialStateStore is built inline over lazyTutorialProgress and one comes
                // from the helper, passed in that order at positions 11 and 12, as in case 12.
                TutorialStateStore tutorialFlagReader = new TutorialStateStore(tutorialProgress);
                TutorialStateStore tutorialFlagReader2 = AppComponent.tutorialStateStore(appComp);
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 1);
                // The scene navigator holds the authentication service (the one AuthContract).
                AuthenticationWrapper preferenceObserver = new AuthenticationWrapper(appComp.lazyAuth.get(), 0);
                // Fifteen arguments; the saved state handle is fourth here rather than last.
                return new SceneScreenViewModel(
                        appLife,
                        navEventChannel,
                        stringTable,
                        savedStateHandle,
                        // SceneScreenViewModel declares the stat reader fifth and the value selector sixth: its gate
                        // reads the socket's energy (2), its empty-energy alert the seconds to the next energy (0).
                        energyStatReader,
                        energyValueSelector,
                        flowHolder,
                        adventureStateChecker,
                        sceneListLoader,
                        jaltaLorReplay,
                        tutorialFlagReader,
                        tutorialFlagReader2,
                        screenViewLogger,
                        preferenceAction,
                        preferenceObserver);
            }
            case 17: {
                // "ServerDeveloperSettingsViewModel"
                // The preferences (user id) and the token holder the screen shows.
                FrameLoader serverTask = new FrameLoader(appComp.lazyPrefs.get(), appComp.authTokenHolder.get());
                return new ServerDeveloperSettingsViewModel(serverTask);
            }
            case 18: {
                // "SettingsDeveloperScreenViewModel"
                EventHub developerNavigator = (EventHub) appComp.lazyDeveloperNavigator.get();
                // EventBus from lazySettingsNavigator is the settings-side navigator, beside the
                // developer EventHub.
                EventBus settingsNavigator = (EventBus) appComp.lazySettingsNavigator.get();
                // This MultiTypeHolder pairs dev mode options with the analytics reporter, where
                // case 10 pairs a logger with an adventure checker; the class carries whatever two
                // values each case gives it.
                MultiTypeHolder developerFrameLoader = new MultiTypeHolder((DevModeOptions) appComp.lazyPlugin.get(), (AnalyticsReporter) appComp.lazyGeo.get());
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                return new SettingsDeveloperScreenViewModel(developerNavigator, settingsNavigator, developerFrameLoader, flowHolder);
            }
            case 19: {
                // "SettingsFaqScreenViewModel"
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                // The FAQ screen takes only the string table.
                return new SettingsFaqScreenViewModel(stringTable);
            }
            case 20: {
                // "SettingsLanguagesScreenViewModel"
                LanguageRepository languages = (LanguageRepository) appComp.lazyLanguages.get();
                // GetLanguagesUseCase wraps the language repository, as in case 27; case 8 instead
                // wraps the same binding in app.locale.ServiceHolder.
                GetLanguagesUseCase languagesHolder = new GetLanguagesUseCase(languages);
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // The same 5 variant of UserPreferenceAction used in cases 2, 28, 29 and 30.
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 5);
                NavEventDispatcher navEventDispatcher = (NavEventDispatcher) appComp.lazyStore.get();
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                // The kind 14 helper that sets the chosen language, as in case 27.
                ComponentHelper languageTriple = new ComponentHelper(
                        (AppSharedPreferencesRepository) appComp.lazyPrefs.get(),
                        (ArcadeRepository) appComp.lazyNode.get(),
                        (AppDataLoadingService) appComp.lazyDispatch.get());
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) appComp.lazyGeo.get();
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                // Eight arguments; the language helper sits fifth, after the string table.
                return new SettingsLanguagesScreenViewModel(
                        languagesHolder,
                        preferenceAction,
                        navEventDispatcher,
                        stringTable,
                        languageTriple,
                        analyticsReporter,
                        appLife,
                        screenViewLogger);
            }
            case 21: {
                // "SettingsPersonaViewModel"
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                // Two PersonaStore helpers fill positions 3 and 4 and only their order tells them
                // apart.
                DependencyTriple personaTriple = AppComponent.personaDependencyTriple(appComp);
                services.PersonaStore personaPair = AppComponent.personaPair(appComp);
                services.PersonaStore personaFrameLoader = AppComponent.personaFrameLoader(appComp);
                PlaybackSettingsLoader playbackSettings = (PlaybackSettingsLoader) appComp.lazyDatabase.get();
                // Two BehaviourFlowProvider values: one built inline with 0 at position 5 and one
                // from the persona helper at 7, with the persona holder between them.
                BehaviourFlowProvider behaviourFlow = new BehaviourFlowProvider(playbackSettings, 0);
                ServiceAdapter personaHolder = AppComponent.personaHolder(appComp);
                BehaviourFlowProvider personaBehaviourFlow = AppComponent.personaBehaviourFlowProvider(appComp);
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                return new SettingsPersonaViewModel(
                        stringTable,
                        personaTriple,
                        personaPair,
                        personaFrameLoader,
                        behaviourFlow,
                        personaHolder,
                        personaBehaviourFlow,
                        screenViewLogger);
            }
            case 22: {
                // "SettingsScreenViewModel"
                EventBus settingsNavigator = (EventBus) appComp.lazySettingsNavigator.get();
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                BackgroundEventSource backgroundEvents = (BackgroundEventSource) appComp.lazyMap.get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                FlowHolder flowHolder = (FlowHolder) appComp.lazyMedia.get();
                NavEventChannel navEventChannel = (NavEventChannel) appComp.lazySpeaker.get();
                // The settings navigator is read a second time and fills the last position, while
                // the first read fills position 1.
                EventBus settingsNavigator2 = (EventBus) appComp.lazySettingsNavigator.get();
                return new SettingsScreenViewModel(
                        settingsNavigator,
                        stringTable,
                        backgroundEvents,
                        screenViewLogger,
                        flowHolder,
                        navEventChannel,
                        settingsNavigator2);
            }
            case 23: {
                // "SettingsTermsScreenViewModel"
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                SavedStateHandle savedStateHandle = ssHolder.savedStateHandle;
                return new SettingsTermsScreenViewModel(stringTable, savedStateHandle);
            }
            case 24: {
                // "SettingsViewModel"
                EventBus settingsNavigator = (EventBus) appComp.lazySettingsNavigator.get();
                SubscriptionStatusRepository subscriptionRepository = appComp.createSubscriptionRepository();
                // Offers with 0 then status with 0, each over its own createSubscriptionRepository
                // result, at positions 2 and 3; case 14 passes its 0 pair the other way round,
                // status before offers.
                SubscriptionOfferReader subscriptionOffers = new SubscriptionOfferReader(subscriptionRepository, 0);
                SubscriptionStatusRepository subscriptionRepository2 = appComp.createSubscriptionRepository();
                SubscriptionStatusReader subscriptionStatus = new SubscriptionStatusReader(subscriptionRepository2, 0);
                StringTable stringTable = (StringTable) appComp.lazyClock.get();
                AppForegroundService appLife = (AppForegroundService) appComp.lazyAction.get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) appComp.lazyProfile.get();
                SubscriptionPlanReader subscriptionPlans = AppComponent.subscriptionPlanReader(appComp);
                // The helper-made plan and status readers fill positions 7 and 8, and the offers
                // reader with 1 fills 9.
                SubscriptionStatusReader subscriptionStatus2 = AppComponent.subscriptionStatusReader(appComp);
                SubscriptionStatusRepository subscriptionRepository3 = appComp.createSubscriptionRepository();
                SubscriptionOfferReader subscriptionOffers2 = new SubscriptionOfferReader(subscriptionRepository3, 1);
                BillingStore experience = (BillingStore) appComp.lazyBilling.get();
                // The query handler with 3 is the last argument, the same variant as the last
                // handler in case 29.
                PurchaseQueryHandler experienceFlags = new PurchaseQueryHandler(experience, 3);
                return new SettingsViewModel(
                        settingsNavigator,
                        subscriptionOffers,
                        subscriptionStatus,
                        stringTable,
                        appLife,
                        screenViewLogger,
                        subscriptionPlans,
                        subscriptionStatus2,
                        subscriptionOffers2,
                        experienceFlags);
            }
            case 25: {
                // "ShopScreenViewModel"
                services.PurchaseService contentService = AppComponent.shopPurchaseService(appComp);
                EnergyController energy = (EnergyController) appComp.lazyEnergy.get();
                EnergyStatReader energyStatReader = new EnergyStatReader(energy, 6);
                EnergyController energy2 = (EnergyController) appComp.lazyEnergy.get();
                EnergyValueSelector energyStatReader2 = new EnergyValueSelector(energy2, 2);
                EnergyStatReader shopEnergyStatReader = AppComponent.shopEnergyStatReader(appComp);
                // The variable types here are wider than the casts: an EnergyFlowProvider stored
                // as economy.CoinWallet compiles only because EnergyFlowProvider is a subtype of
                // it, and the view model receives the same object. lazyCatalog is read four times
                // in this case, for positions 5, 14, 32 and 33.
                economy.CoinWallet shopEnergyValueSelector = (app.energy4.EnergyFlowProvider) appComp.lazyCatalog.get();
                EnergyStatReader energyRefillStatReader = AppComponent.energyRefillStatReader(appComp);
                EnergyStatReader energyLimitStatReader = AppComponent.energyLimitStatReader(appComp);
                // Same widening: a UnityAdsService held as ads.RewardedAdManager fills position 8,
                // one of five lazyUnityAds reads in this case.
                ads.RewardedAdManager subscriptionPlans = (UnityAdsService) appComp.lazyUnityAds.get();
                EnergyValueSelector energyBonusStatReader = AppComponent.energyBonusStatReader(appComp);
                EnergyController energy3 = (EnergyController) appComp.lazyEnergy.get();
                EnergyValueSelector energyStatReader3 = new EnergyValueSelector(energy3, 0);
                EnergyController energy4 = (EnergyController) appComp.lazyEnergy.get();
                EnergyStatReader energyStatReader4 = new EnergyStatReader(energy4, 1);
                // From here several values come through static *Provider accessors followed by
                // get() rather than through the lazy fields earlier cases use; this method treats
                // each accessor as a separate source.
                StringTable stringTable = (StringTable) AppComponent.stringTableProvider(appComp).get();
                AppForegroundService appLife = (AppForegroundService) AppComponent.appForegroundProvider(appComp).get();
                EnergyController energy5 = (EnergyController) appComp.lazyEnergy.get();
                economy.CoinWallet energyValueSelector = (app.energy4.EnergyFlowProvider) appComp.lazyCatalog.get();
                // A NavEventChannel is held as ads.PrivacyOptionsManager at position 15; a second
                // navEventChannelProvider read at position 20 stays typed as NavEventChannel.
                ads.PrivacyOptionsManager subscriptionStatus = (NavEventChannel) AppComponent.navEventChannelProvider(appComp).get();
                // Positions 16 to 18 read the one billing store: the two query handlers keep the 2
                // and 1 their helpers gave, as in case 29.
                PurchaseQueryHandler experienceUnlocks = new PurchaseQueryHandler((BillingStore) appComp.lazyBilling.get(), 2);
                BillingPurchaseSource shopExperienceState = new BillingPurchaseSource((BillingStore) appComp.lazyBilling.get());
                PurchaseQueryHandler experienceFlags = new PurchaseQueryHandler((BillingStore) appComp.lazyBilling.get(), 1);
                FlowHolder flowHolder = (FlowHolder) AppComponent.flowHolderProvider(appComp).get();
                NavEventChannel navEventChannel = (NavEventChannel) AppComponent.navEventChannelProvider(appComp).get();
                // The ads counters the resolvers read (SocketStats, as in case 14).
                ads.result.SocketStats adsState = appComp.adsStats.get();
                // Count resolvers sit at 21 (built with 2), 24 (helper) and 28 (built with 0); the
                // two limit resolvers at 22 and 23 come from separate helpers.
                AdsCountResolver adsCountResolver = new AdsCountResolver(adsState, 2);
                AdsLimitResolver shopAdsLimit = AppComponent.shopAdsLimitResolver(appComp);
                AdsLimitResolver rewardAdsLimit = AppComponent.rewardAdsLimitResolver(appComp);
                AdsCountResolver shopAdsCount = AppComponent.adsCountResolver(appComp);
                UnityAdsService unityAds = (UnityAdsService) appComp.lazyUnityAds.get();
                UnityAdsHolder adsState2 = (UnityAdsHolder) appComp.lazyAdsState.get();
                // The same Unity ads and ads state pair as case 14, at position 25.
                DependencyPair adsPair = new DependencyPair(unityAds, adsState2);
                UnityAdsService unityAds2 = (UnityAdsService) appComp.lazyUnityAds.get();
                ServiceAdapter unityAdsHolder = new ServiceAdapter(unityAds2);
                UnityAdsService unityAds3 = (UnityAdsService) appComp.lazyUnityAds.get();
                // The readiness checkers with 0 and 1 fill positions 27 and 29, with the 0 counts
                // resolver between them.
                AdsReadinessChecker adsReadiness = new AdsReadinessChecker(unityAds3, 0);
                ads.result.SocketStats adsState3 = appComp.adsStats.get();
                AdsCountResolver adsCountResolver2 = new AdsCountResolver(adsState3, 0);
                UnityAdsService unityAds4 = (UnityAdsService) appComp.lazyUnityAds.get();
                AdsReadinessChecker adsReadiness2 = new AdsReadinessChecker(unityAds4, 1);
                ServiceAdapter commonHolder = AppComponent.commonDependencyHolder(appComp);
                // getTokensDomainService is called on the lazyTokens result at once, so a null
                // from get() would throw NullPointerException here before the view model exists.
                // The result is declared as schedule.ScheduleRepository and fills position 31.
                schedule.ScheduleRepository stopRecordingUseCase = appComp.lazyTokens.get().getTokensDomainService();
                // Positions 32 and 33 (the shop's stored values) are both the energy socket's flow
                // provider: its energy and coins flows.
                storage.KeyValueStore promotionRefresher = (app.energy4.EnergyFlowProvider) appComp.lazyCatalog.get();
                PromotionNetworkRepository promotions = (PromotionNetworkRepository) appComp.lazyPromotions.get();
                storage.KeyValueStore promotionRefresher2 = (app.energy4.EnergyFlowProvider) appComp.lazyCatalog.get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) AppComponent.screenViewLoggerProvider(appComp).get();
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                // UserPreferenceAction with 3 is the last argument, the same variant case 14
                // passes at position 73.
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 3);
                // Eight IntProvider arguments, at positions 2, 3, 4, 6, 7, 9, 10 and 11. The inline
                // ones are built with 6, 2, 0 and 1, and four come from AppComponent helpers; 3
                // (energyCapacity), 9 (maxEnergyConfig) and 10 (energyPriceConfig) are
                // EnergyValueSelectors (energy, maxEnergy, the coins one energy costs).
                // The compiler cannot catch a swap among them, so position is what assigns each one.
                return new ShopScreenViewModel(
                        contentService,
                        energyStatReader,
                        energyStatReader2,
                        shopEnergyStatReader,
                        shopEnergyValueSelector,
                        energyRefillStatReader,
                        energyLimitStatReader,
                        subscriptionPlans,
                        energyBonusStatReader,
                        energyStatReader3,
                        energyStatReader4,
                        stringTable,
                        appLife,
                        energyValueSelector,
                        subscriptionStatus,
                        experienceUnlocks,
                        shopExperienceState,
                        experienceFlags,
                        flowHolder,
                        navEventChannel,
                        adsCountResolver,
                        shopAdsLimit,
                        rewardAdsLimit,
                        shopAdsCount,
                        adsPair,
                        unityAdsHolder,
                        adsReadiness,
                        adsCountResolver2,
                        adsReadiness2,
                        commonHolder,
                        stopRecordingUseCase,
                        promotionRefresher,
                        promotionRefresher2,
                        screenViewLogger,
                        preferenceAction);
            }
            case 26: {
                // "SocketDeveloperSettingsViewModel"
                EnergyStatReader developerEnergy = new EnergyStatReader((EnergyController) appComp.lazyEnergy.get(), 1);
                return new SocketDeveloperSettingsViewModel(developerEnergy);
            }
            case 27: {
                // "SplashLanguagesScreenViewModel"
                NavEventDispatcher navEventDispatcher = (NavEventDispatcher) AppComponent.navEventDispatcherProvider(appComp).get();
                LanguageRepository languages = (LanguageRepository) appComp.lazyLanguages.get();
                GetLanguagesUseCase languagesHolder = new GetLanguagesUseCase(languages);
                // The kind 14 helper (preferences, arcade repository, data loading service) that
                // sets the chosen language.
                ComponentHelper languageTriple = new ComponentHelper(
                        (AppSharedPreferencesRepository) appComp.lazyPrefs.get(),
                        (ArcadeRepository) appComp.lazyNode.get(),
                        (AppDataLoadingService) appComp.lazyDispatch.get());
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) AppComponent.analyticsReporterProvider(appComp).get();
                AppForegroundService appLife = (AppForegroundService) AppComponent.appForegroundProvider(appComp).get();
                // The scenePreloader helper's result is held as ScenePreloader, while case 14
                // holds an EnergyTutorialGate in a local named scenePreloader.
                ScenePreloader sceneLanguageGate = AppComponent.scenePreloader(appComp);
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) AppComponent.screenViewLoggerProvider(appComp).get();
                return new SplashLanguagesScreenViewModel(
                        navEventDispatcher,
                        languagesHolder,
                        languageTriple,
                        analyticsReporter,
                        appLife,
                        sceneLanguageGate,
                        screenViewLogger);
            }
            case 28: {
                // "SplashScreenViewModel"
                NavEventDispatcher navEventDispatcher = (NavEventDispatcher) AppComponent.navEventDispatcherProvider(appComp).get();
                // The authentication service beside the sync coordinator (the start-up sync).
                SyncContext preferenceMigration = new SyncContext(appComp.lazyAuth.get(), AppComponent.syncCoordinator(appComp));
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 5);
                SplashRouter splashRouter = AppComponent.splashRouter(appComp);
                SubscriptionStatusRepository subscriptionRepository = appComp.createSubscriptionRepository();
                // help.AppUpdateLauncher is built directly from the application context and held
                // as help.HelpService; it fills position 5.
                help.HelpService subscriptionStatus = new help.AppUpdateLauncher(appComp.appModule.context);
                AppForegroundService appLife = (AppForegroundService) AppComponent.appForegroundProvider(appComp).get();
                // Six arguments, with the foreground service last.
                return new SplashScreenViewModel(
                        navEventDispatcher, preferenceMigration, preferenceAction, splashRouter, subscriptionStatus, appLife);
            }
            case 29: {
                // "SubscriptionScreenViewModel"
                FlowHolder flowHolder = (FlowHolder) AppComponent.flowHolderProvider(appComp).get();
                NavEventChannel navEventChannel = (NavEventChannel) AppComponent.navEventChannelProvider(appComp).get();
                StringTable stringTable = (StringTable) AppComponent.stringTableProvider(appComp).get();
                // This billing read feeds only the handler with 0; every other handler and the
                // purchase source below take their own lazyBilling read.
                BillingStore experience = (BillingStore) appComp.lazyBilling.get();
                // PurchaseQueryHandler fills positions 4, 5, 6 and 10. The inline handlers use 0
                // and 3, and the two in between (1 and 2) came from helpers, so all four must stay
                // in constructor order.
                PurchaseQueryHandler experienceFlags = new PurchaseQueryHandler(experience, 0);
                PurchaseQueryHandler experienceFlags2 = new PurchaseQueryHandler((BillingStore) appComp.lazyBilling.get(), 1);
                PurchaseQueryHandler experienceUnlocks = new PurchaseQueryHandler((BillingStore) appComp.lazyBilling.get(), 2);
                BillingPurchaseSource experienceState = new BillingPurchaseSource((BillingStore) appComp.lazyBilling.get());
                // Still unbound: HelpTarget (an interface with no implementation yet).
                SubscriptionStatusReader subscriptionStatus = AppComponent.subscriptionStatusReader(appComp);
                // The support action keeps the 1 this slot was given (kind 1 opens the EULA page).
                Context supportCtx = appComp.appModule.context;
                Preconditions.checkNotNullFromProvides(supportCtx);
                // The stringTable local goes both into SupportEmailLauncher and to the view model
                // at position 3, so the two share one reference; the launcher also gets its own
                // UserPreferenceAction with 5.
                SupportEmailLauncher supportLauncher = new SupportEmailLauncher(
                        supportCtx, new UserPreferenceAction((AppSharedPreferencesRepository) appComp.lazyPrefs.get(), 5), stringTable);
                SupportAction subscriptionOffers = new SupportAction(supportLauncher, 1);
                BillingStore experience2 = (BillingStore) appComp.lazyBilling.get();
                // The handler with 3 fills position 10, after the status reader at 8 and the
                // support action at 9.
                PurchaseQueryHandler experienceFlags3 = new PurchaseQueryHandler(experience2, 3);
                AppForegroundService appLife = (AppForegroundService) AppComponent.appForegroundProvider(appComp).get();
                // Eleven arguments, with the foreground service last.
                return new SubscriptionScreenViewModel(
                        flowHolder,
                        navEventChannel,
                        stringTable,
                        experienceFlags,
                        experienceFlags2,
                        experienceUnlocks,
                        experienceState,
                        subscriptionStatus,
                        subscriptionOffers,
                        experienceFlags3,
                        appLife);
            }
            case 30: {
                // "WorkbookViewModel"
                TheoryItemLoader workbookLoader = AppComponent.workbookLoader(appComp);
                ServiceAdapter workbookHolder = AppComponent.workbookHolder(appComp);
                ServiceAdapter workbookDependencyHolder = AppComponent.workbookDependencyHolder(appComp);
                ProgressSceneSync progress = (ProgressSceneSync) appComp.lazyProgress.get();
                // The same progress pair as case 14: ProgressServiceHolder with 1 and a
                // ServiceAdapter over a second read, at positions 4 and 5.
                ProgressServiceHolder progressSceneSync = new ProgressServiceHolder(progress, 1);
                ProgressSceneSync progress2 = (ProgressSceneSync) appComp.lazyProgress.get();
                ServiceAdapter progressHolder = new ServiceAdapter(progress2);
                SpeechController adventureService = AppComponent.speechController(appComp);
                StringTable stringTable = (StringTable) AppComponent.stringTableProvider(appComp).get();
                ScreenViewLogger screenViewLogger = (ScreenViewLogger) AppComponent.screenViewLoggerProvider(appComp).get();
                AppForegroundService appLife = (AppForegroundService) AppComponent.appForegroundProvider(appComp).get();
                AppSharedPreferencesRepository preferences = (AppSharedPreferencesRepository) appComp.lazyPrefs.get();
                UserPreferenceAction preferenceAction = new UserPreferenceAction(preferences, 5);
                FlowHolder flowHolder = (FlowHolder) AppComponent.flowHolderProvider(appComp).get();
                NavEventChannel navEventChannel = (NavEventChannel) AppComponent.navEventChannelProvider(appComp).get();
                ReplayTheoryHolder adventureStateChecker = AppComponent.replayTheoryHolder(appComp);
                // The local named sessionStateWriter holds an AdventureStateHolder cast from
                // lazyAdventureState and fills position 14.
                AdventureStateHolder sessionStateWriter = (AdventureStateHolder) appComp.lazyAdventureState.get();
                // Unlike every other case, the handle is reached through the static
                // SavedStateHolder.accessSavedStateHandle rather than the field; it is the last of
                // 15 arguments.
                SavedStateHandle savedStateHandle = SavedStateHolder.accessSavedStateHandle(ssHolder);
                return new WorkbookViewModel(
                        workbookLoader,
                        workbookHolder,
                        workbookDependencyHolder,
                        progressSceneSync,
                        progressHolder,
                        adventureService,
                        stringTable,
                        screenViewLogger,
                        appLife,
                        preferenceAction,
                        flowHolder,
                        navEventChannel,
                        adventureStateChecker,
                        sessionStateWriter,
                        savedStateHandle);
            }
            // Reached for any id outside 0 to 30. The AssertionError carries the id and is an
            // Error rather than an Exception, so code that catches only Exception around get()
            // does not stop it.
            default:
                throw new AssertionError(tempId);
        }
    }
}
