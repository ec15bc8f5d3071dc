/*
 * Builds the app's repositories, services and use cases by hand from numbered providers. Each
 * provider field is made from this component and an integer by ComposeHelpers.createObservable;
 * number 0 is a SwitchingProvider wrapped in DoubleCheck inside the init block. The companion's
 * factories take a component, call get() on the fields they need, cast each result to a fixed type
 * and pass it to a constructor, nesting further objects built on the spot. Member helpers such as
 * purchaseCoordinator(), homeStateUseCase(), energyNotifier() and sessionRestoreUseCase() build a
 * fresh object graph on every call, so two factories never share an object made inline. Fields are
 * assigned strictly in declaration order, so the order of fields and of the init block decides
 * what exists while construction is still running.
 */
package app.di2

// The old body of AppComponent, moved here unchanged and kept out of the build: it names about
// 135 classes (account, lessons, courses, streaks, friends, missions, leaderboard, levels, ...)
// that exist nowhere in the app, and nothing but these bindings themselves uses them. AppComponent
// keeps the bindings the app's own code reads.

import account.AccountRepository
import account.AccountSessionStore
import accountusecases.AccountDeletionUseCase
import accountusecases.AccountStateUseCase
import accountusecases.AccountSyncUseCase
import accountusecases.AccountUseCase
import adconfig.AdConfigRepository
import android.content.Context
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import appcontext.ContextModule
import appcontext.ContextService
import appmodule.AppModule
import attribution.AttributionRepository
import backup.BackupRepository
import backupusecases.BackupUseCase
import billing.BillingRepository
import billingactions.BillingActionUseCase
import billingusecases.BillingProductsUseCase
import billingusecases.BillingStateUseCase
import billingusecases.BillingUseCase
import catalog.CatalogRepository
import chapterdata.ChapterRepository
import chapters.ChapterListUseCase
import chapters.ChapterUseCase
import coins.CoinsRepository
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.m3_2
import com.prinolix.ed.R
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import com.prinolix.ed.domain.internal.energy.EnergyManager
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService
import composite.ContextualUseCase
import composite.GroupedUseCase
import composite.HomeUseCases
import composite.LessonFlowUseCase
import composite.LinkedUseCase
import composite.PairedUseCase
import courses.CourseRepository
import datamodule.DataModule
import device.DeviceRepository
import dictionary.DictionaryRepository
import dictionaryusecases.DictionaryLookupUseCase
import dictionaryusecases.DictionaryUseCase
import dispatch.AppDispatchers
import energyrules.EnergyCostUseCase
import energyrules.EnergyRuleUseCase
import energyusecases.EnergyRefillUseCase
import energyusecases.EnergyStatusUseCase
import energyworker.EnergyNotifier
import entitlements.EntitlementRepository
import experiments.ExperimentRepository
import experiments.ExperimentStore
import feedback.FeedbackUseCase
import friends.FriendRepository
import friendusecases.FriendStatusUseCase
import friendusecases.FriendSuggestionUseCase
import goals.GoalUseCase
import app.ui9.ComposeHelpers
import homecards.HomeCardUseCase
import homesections.HomeSectionUseCase
import homeusecases.HomeContentUseCase
import homeusecases.HomeStateUseCase
import initializers.CompositeUseCase
import installs.InstallTracker
import app.provider.SettingsUseCase
import app.database.languages.LanguageRepository
import leaderboard.LeaderboardRepository
import lessons.LessonRepository
import lessonusecases.LessonOutcomeUseCase
import lessonusecases.LessonStartUseCase
import levels.LevelRepository
import levelusecases.LevelProgressUseCase
import levelusecases.LevelStateUseCase
import levelusecases.LevelUseCase
import missions.MissionRepository
import missionusecases.MissionUseCase
import offers.OfferRepository
import onboarding.OnboardingStateUseCase
import onboarding.OnboardingUseCase
import paywall.PaywallRepository
import paywallusecases.PaywallUseCase
import preferences.PreferencesRepository
import products.ProductRepository
import profile.ProfileUseCase
import profiledata.ProfileRepository
import progress.ProgressRepository
import promotions.PromotionUseCase
import pronunciation.PronunciationRepository
import purchaseflow.PurchaseCoordinator
import purchases.PurchaseRepository
import ratings.RatingRepository
import receipts.ReceiptRepository
import receiptvalidation.ReceiptValidator
import referrals.ReferralRepository
import referrals.ReferralUseCase
import reminders.ReminderRepository
import remoteconfig.RemoteConfigRepository
import reviews.ReviewRepository
import rewards.RewardRepository
import rewardusecases.RewardClaimUseCase
import rewardusecases.RewardListUseCase
import rewardusecases.RewardStateUseCase
import rewardusecases.RewardUseCase
import servicemodule.ServiceModule
import sessionflow.PreferenceFlagUseCase
import sessionflow.PreferenceValueUseCase
import sessionflow.ProgressCheckUseCase
import sessionflow.ProgressSessionUseCase
import sessionflow.SessionResetUseCase
import sessionflow.SessionRestoreUseCase
import sessionflow.SessionStartUseCase
import sessions.SessionRepository
import settings.SettingsRepository
import sharedmodule.SharedModule
import signin.SignInModule
import speech.SpeechRepository
import stats.StatsRepository
import statsusecases.StatsUseCase
import streakdata.StreakRepository
import streaks.StreakStatusUseCase
import streaks.StreakUseCase
import subscription.PurchaseContextUseCase
import subscription.PurchaseFlowUseCase
import subscription.SubscriptionCheckUseCase
import subscription.SubscriptionEnergyUseCase
import subscription.SubscriptionOfferUseCase
import subscription.SubscriptionPurchaseUseCase
import subscription.SubscriptionStatusUseCase
import subscription.SubscriptionUseCase
import sync.SyncRepository
import syncusecases.SyncUseCase
import tutorial.TutorialRepository
import usecasebase.SingleDependencyUseCase
import users.UserRepository
import vocabulary.VocabularyRepository
import vocabulary.VocabularyUseCase

/**
 * Every parameter becomes a public field. The numeric suffix is part of the name only and is not
 * passed to any module. Of these fields, the factories and helpers here read only contextModule.
 * They always use its context property and always pass it through checkNotNullFromProvides, which
 * throws NullPointerException when the context is null.
 */
internal class AppComponentLegacyBindings(
    @JvmField val sharedModule6: SharedModule,
    @JvmField val dataModule1: DataModule,
    @JvmField val sharedModule5: SharedModule,
    @JvmField val appModule11: AppModule,
    @JvmField val serviceModule1: ServiceModule,
    @JvmField val sharedModule7: SharedModule,
    @JvmField val sharedModule1: SharedModule,
    @JvmField val appModule10: AppModule,
    @JvmField val dataModule20: DataModule,
    @JvmField val serviceModule20: ServiceModule,
    @JvmField val signInModule: SignInModule,
    @JvmField val appModule2: AppModule,
    @JvmField val contextModule: ContextModule,
    @JvmField val dataModule12: DataModule,
    @JvmField val appModule19: AppModule,
    @JvmField val sharedModule19: SharedModule,
    @JvmField val serviceModule10: ServiceModule,
    @JvmField val serviceModule11: ServiceModule,
    @JvmField val dataModule13: DataModule,
    @JvmField val sharedModule18: SharedModule,
    @JvmField val serviceModule18: ServiceModule,
    @JvmField val dataModule2: DataModule,
    @JvmField val dataModule18: DataModule,
    @JvmField val sharedModule20: SharedModule,
    @JvmField val serviceModule21: ServiceModule,
    @JvmField val appModule21: AppModule,
    @JvmField val dataModule21: DataModule,
    @JvmField val serviceModule6: ServiceModule,
    @JvmField val sharedModule10: SharedModule,
    @JvmField val appModule12: AppModule,
    @JvmField val dataModule7: DataModule,
    @JvmField val serviceModule25: ServiceModule,
    @JvmField val dataModule25: DataModule,
    @JvmField val dataModule26: DataModule,
    @JvmField val appModule4: AppModule,
    @JvmField val sharedModule4: SharedModule,
    @JvmField val appModule8: AppModule,
    @JvmField val serviceModule9: ServiceModule,
    @JvmField val dataModule10: DataModule,
    @JvmField val dataModule11: DataModule,
    @JvmField val serviceModule8: ServiceModule,
    @JvmField val dataModule9: DataModule,
    @JvmField val sharedModule8: SharedModule,
    @JvmField val dataModule4: DataModule,
    @JvmField val serviceModule2: ServiceModule,
    @JvmField val appModule6: AppModule,
    @JvmField val dataModule17: DataModule,
    @JvmField val serviceModule16: ServiceModule,
    @JvmField val serviceModule17: ServiceModule,
    @JvmField val dataModule19: DataModule,
    @JvmField val appModule18: AppModule,
    @JvmField val dataModule16: DataModule,
    @JvmField val sharedModule16: SharedModule,
    @JvmField val serviceModule15: ServiceModule,
    @JvmField val dataModule6: DataModule,
    @JvmField val appModule1: AppModule,
    @JvmField val serviceModule5: ServiceModule,
    @JvmField val serviceModule19: ServiceModule,
    @JvmField val appModule9: AppModule,
    @JvmField val appModule7: AppModule,
    @JvmField val appModule3: AppModule,
    @JvmField val dataModule15: DataModule,
    @JvmField val sharedModule2: SharedModule,
    @JvmField val sharedModule3: SharedModule,
    @JvmField val serviceModule13: ServiceModule,
    @JvmField val serviceModule14: ServiceModule,
    @JvmField val serviceModule24: ServiceModule,
    @JvmField val dataModule23: DataModule,
    @JvmField val dataModule24: DataModule,
    @JvmField val serviceModule3: ServiceModule,
    @JvmField val appModule5: AppModule,
    @JvmField val appModule17: AppModule,
    @JvmField val dataModule5: DataModule,
    @JvmField val serviceModule4: ServiceModule,
    @JvmField val sharedModule9: SharedModule,
    @JvmField val dataModule3: DataModule,
    @JvmField val dataModule8: DataModule,
    @JvmField val appModule15: AppModule,
    @JvmField val sharedModule12: SharedModule,
    @JvmField val sharedModule11: SharedModule,
    @JvmField val sharedModule14: SharedModule,
    @JvmField val appModule14: AppModule,
    @JvmField val sharedModule13: SharedModule,
    @JvmField val serviceModule7: ServiceModule,
    @JvmField val appModule13: AppModule,
    @JvmField val dataModule14: DataModule,
    @JvmField val serviceModule12: ServiceModule,
    @JvmField val appModule22: AppModule,
    @JvmField val sharedModule17: SharedModule,
    @JvmField val appModule20: AppModule,
    @JvmField val dataModule22: DataModule,
    @JvmField val appModule16: AppModule,
    @JvmField val serviceModule22: ServiceModule,
    @JvmField val sharedModule15: SharedModule,
    @JvmField val serviceModule23: ServiceModule,
) {

    // The provider fields below differ only in the integer passed with this component. The field
    // name does not carry that number: sessionRepositoryProvider uses 1 and
    // preferencesRepositoryProvider uses 5. Renaming a field keeps its binding, and changing the
    // number changes it. The factories cast each get() result to a fixed type, so a number and its
    // cast must agree, or the cast throws ClassCastException.
    @JvmField
    var switchingProvider4: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 4)

    // Kotlin runs these initializers and the init block in declaration order. While one runs,
    // `this` is only partly built and every field declared after it is still null on the JVM.
    // Nothing run during construction should reach a later field through `this`.
    @JvmField
    var switchingProvider3: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 3)

    // These are public mutable fields (@JvmField var). Every factory reads the field again on each
    // call, so replacing one changes what later factory calls receive. Objects built earlier keep
    // whatever they were given.
    @JvmField
    var switchingProvider2: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 2)

    // Declaration order and number order are independent. This field is declared before
    // sessionRepositoryProvider even though its number is higher.
    @JvmField
    var preferencesRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 5)

    // Number 6 is created while sessionRepositoryProvider (number 1) and every field below it are
    // still null. Nothing reached from this initializer can read them through the component yet.
    @JvmField
    var switchingProvider6: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 6)

    // Number 1, cast to SessionRepository by homeUseCases and by energyNotifier();
    // sessionRepositoryProviderOf returns the field itself. Because it is declared after numbers 5
    // and 6, it is still null while their initializers run.
    @JvmField
    var sessionRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 1)

    @JvmField
    var switchingProvider9: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 9)

    @JvmField
    var switchingProvider10: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 10)

    @JvmField
    var switchingProvider11: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 11)

    @JvmField
    var switchingProvider12: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 12)

    @JvmField
    var switchingProvider13: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 13)

    // Number 8, read as UserRepository by sessionStartUseCase (third argument), accountUseCase
    // (second) and lessonStartUseCase (second). lessonFlowUseCase wraps the same get() result in
    // j3_2 before passing it on, so that factory never hands UserRepository over directly.
    @JvmField
    var userRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 8)

    @JvmField
    var switchingProvider15: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 15)

    @JvmField
    var switchingProvider16: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 16)

    @JvmField
    var switchingProvider17: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 17)

    @JvmField
    var switchingProvider18: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 18)

    // Number 20 is declared before number 19, so createObservable runs for 20 first. Creation
    // follows field order, not number order.
    @JvmField
    var switchingProvider20: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 20)

    @JvmField
    var switchingProvider19: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 19)

    // Number 14, read as EntitlementRepository by subscriptionUseCase, subscriptionOfferUseCase,
    // accountDeletionUseCase, the PurchaseFlowUseCase inside subscriptionPurchaseUseCase,
    // subscriptionCheckUseCase() and paywallUseCase(). Because purchaseCoordinator() calls
    // paywallUseCase(), every coordinator built also reads this field once.
    @JvmField
    var entitlementRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 14)

    // Number 7, declared after number 14 though its number is lower. It is the widest
    // AccountRepository source in the class. sessionStartUseCase's PairedUseCase, the
    // subscription, lesson and account factories, homeUseCases, onboardingStateUseCase() and both
    // HomeStateUseCase helpers (4 in homeStateUseCase, 3 in homeStatusUseCase) all call its get().
    @JvmField
    var accountRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 7)

    // Number 21, read only by experimentCompositeUseCase, cast to ContextService. It is the last
    // field assigned before the init block runs, so it is already set when number 0 is built.
    @JvmField
    var contextServiceProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 21)

    // This field has no initializer, so the init block below must assign it. Because that block
    // sits here, it runs after contextServiceProvider is set and before switchingProvider24 is.
    @JvmField
    var switchingProvider0: dagger.internal.Provider<*>

    // Number 0 is the only provider not made through ComposeHelpers.createObservable. It is a
    // SwitchingProvider over this component, built directly while later fields are still unset.
    init {
        // The SwitchingProvider receives the component while it is partly built. At this point
        // only the fields declared above this block hold values; switchingProvider24 and
        // everything after it are still null.
        val switchingProvider = SwitchingProvider<Any>(this, 0)
        // The checks below test this Provider-typed reference. When it is neither a DoubleCheck
        // nor a SingleCheck, DoubleCheck.provider wraps the original SwitchingProvider, and get()
        // on number 0 then returns one cached result, computed once under DoubleCheck's locking.
        val provider: dagger.internal.Provider<*> = switchingProvider
        // DoubleCheck's private UNINITIALIZED marker was read here and never used.
        // Wrapped in DoubleCheck unless it already is a DoubleCheck or a SingleCheck.
        switchingProvider0 =
            if (provider !is DoubleCheck<*> && provider !is SingleCheck<*>) DoubleCheck.provider(switchingProvider) else provider
    }

    // First field assigned after the init block, so from here on switchingProvider0 is non-null
    // for any code that runs during the remaining initializers.
    @JvmField
    var switchingProvider24: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 24)

    // Number 23, read as CourseRepository by lessonCoursePairedUseCase, lessonCompositeUseCase,
    // lessonCourseLinkedUseCase, lessonFlowUseCase, tutorialGroupedUseCase,
    // courseDependencyUseCase, coursePairedUseCase and courseLinkedUseCase.
    // courseRepositoryProviderOf hands the field out without resolving it.
    @JvmField
    var courseRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 23)

    @JvmField
    var switchingProvider26: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 26)

    // Number 25, cast to AppDispatchers by many builders, among them vocabularyUseCase,
    // subscriptionUseCase, referralUseCase, billingLinkedUseCase, the two context-and-dispatchers
    // factories, installTracker(), subscriptionCheckUseCase() and purchaseCoordinator().
    // appDispatchersProviderOf returns the field without calling get().
    @JvmField
    var appDispatchersProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 25)

    // Number 22, cast to OneSignalNotificationService in sessionStartUseCase, sessionResetUseCase
    // and sessionRestoreUseCase. SessionStartUseCase takes it as its fourth argument, and the
    // reset and restore classes take it as their third.
    @JvmField
    var oneSignalNotificationServiceProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 22)

    @JvmField
    var switchingProvider32: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 32)

    // Number 34, read only by reminderPairedUseCase, which passes it first and the preferences
    // repository second.
    @JvmField
    var reminderRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 34)

    @JvmField
    var switchingProvider33: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 33)

    @JvmField
    var switchingProvider38: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 38)

    @JvmField
    var switchingProvider39: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 39)

    @JvmField
    var switchingProvider37: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 37)

    @JvmField
    var switchingProvider36: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 36)

    @JvmField
    var switchingProvider35: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 35)

    @JvmField
    var switchingProvider31: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 31)

    @JvmField
    var switchingProvider30: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 30)

    @JvmField
    var switchingProvider29: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 29)

    @JvmField
    var switchingProvider28: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 28)

    // Number 27, cast to UnityAdsService by sessionStartUseCase, adRewardFlow, adCompositeUseCase,
    // sessionResetUseCase and sessionRestoreUseCase. The reset and restore builders pass it first,
    // while SessionStartUseCase takes it fifth.
    @JvmField
    var unityAdsServiceProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 27)

    @JvmField
    var switchingProvider40: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 40)

    // Number 41. BillingUseCase is built over it with 1, 2, 3 and 4, and BillingActionUseCase with
    // 0, 1 and 2. adRewardFlow, adCompositeUseCase and billingLinkedUseCase pass the repository
    // itself.
    @JvmField
    var billingRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 41)

    // Number 42; switchingProvider42Of returns this field as it stands, without calling get().
    @JvmField
    var switchingProvider42: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 42)

    @JvmField
    var switchingProvider48: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 48)

    @JvmField
    var switchingProvider47: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 47)

    @JvmField
    var switchingProvider46: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 46)

    // Number 49, read as LanguageRepository by speechLinkedUseCase, pronunciationContextualUseCase
    // and referralUseCase, always as the second constructor argument.
    @JvmField
    var languageRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 49)

    @JvmField
    var switchingProvider45: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 45)

    @JvmField
    var switchingProvider51: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 51)

    // Number 50. One homeUseCases call reads it twice, once for androidx.fragment.app.g_2 and once
    // for HomeCardUseCase, so each part gets whatever its own get() returns.
    @JvmField
    var remoteConfigRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 50)

    // Number 53, read only by vocabularyUseCase as its first argument.
    @JvmField
    var vocabularyRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 53)

    // Number 52, read only inside installTracker(), which homeUseCases reaches through the
    // ProfileUseCase it builds.
    @JvmField
    var attributionRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 52)

    // Number 54, read as DeviceRepository by purchaseContextUseCase (fourth argument) and
    // installTracker() (third argument).
    @JvmField
    var deviceRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 54)

    @JvmField
    var switchingProvider56: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 56)

    // Number 55. A single homeUseCases call invokes its get() once for every nested object that
    // takes StatsRepository, well over a dozen times. syncUseCase(), backupUseCase(),
    // subscriptionCheckUseCase() and paywallUseCase() each read it afresh as well.
    @JvmField
    var statsRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 55)

    // Number 59, read only by referralUseCase as its first argument.
    @JvmField
    var referralRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 59)

    // Number 58, read only by purchaseContextUseCase as its second argument. paywallUseCase() does
    // not read it; it builds PaywallUseCase from preferences, entitlements and stats.
    @JvmField
    var paywallRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 58)

    @JvmField
    var switchingProvider61: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 61)

    // Number 60, read as PurchaseRepository by the subscription and billing builders,
    // onboardingStateUseCase(), subscriptionCheckUseCase(), purchaseContextUseCase and
    // homeUseCases. billingProductsUseCase and billingStateUseCase pair it with a newly built
    // purchaseCoordinator() on every call.
    @JvmField
    var purchaseRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 60)

    // Number 57, read by subscriptionOfferUseCase, by the HomeContentUseCase in homeUseCases, and
    // by the inner SubscriptionPurchaseUseCase, where it is paired with BillingUseCase number 4.
    @JvmField
    var productRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 57)

    // Number 44, read as AccountSessionStore by accountDeletionUseCase (second argument) and
    // accountStateUseCase (first argument).
    @JvmField
    var accountSessionStoreProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 44)

    // Number 63, read only by reviewFeedbackUseCase. ratingFeedbackUseCase builds the same
    // FeedbackUseCase class from number 93 instead, so the provider read is the only difference
    // between the two.
    @JvmField
    var reviewRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 63)

    @JvmField
    var switchingProvider62: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 62)

    // Number 66, read only by pronunciationContextualUseCase as its first argument.
    @JvmField
    var pronunciationRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 66)

    @JvmField
    var switchingProvider65: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 65)

    @JvmField
    var switchingProvider68: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 68)

    // Number 67. Besides purchaseContextUseCase, every purchaseCoordinator() call reads it to
    // build a new ReceiptValidator, so four factories reach it indirectly.
    @JvmField
    var receiptRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 67)

    @JvmField
    var switchingProvider64: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 64)

    @JvmField
    var switchingProvider69: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 69)

    @JvmField
    var switchingProvider73: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 73)

    // Number 72, read only by speechLinkedUseCase, where it is paired with the language
    // repository, number 49.
    @JvmField
    var speechRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 72)

    @JvmField
    var switchingProvider71: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 71)

    @JvmField
    var switchingProvider75: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 75)

    // Number 74. RewardUseCase and RewardClaimUseCase, each with 0 and 1, read it, and the
    // GroupedUseCase in homeUseCases takes it as its third argument.
    @JvmField
    var coinsRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 74)

    @JvmField
    var switchingProvider77: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 77)

    @JvmField
    var switchingProvider78: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 78)

    @JvmField
    var switchingProvider79: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 79)

    @JvmField
    var switchingProvider80: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 80)

    @JvmField
    var switchingProvider76: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 76)

    @JvmField
    var switchingProvider86: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 86)

    @JvmField
    var switchingProvider85: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 85)

    @JvmField
    var switchingProvider88: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 88)

    @JvmField
    var switchingProvider89: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 89)

    @JvmField
    var switchingProvider87: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 87)

    @JvmField
    var switchingProvider84: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 84)

    @JvmField
    var switchingProvider83: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 83)

    @JvmField
    var switchingProvider82: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 82)

    @JvmField
    var switchingProvider81: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 81)

    // Number 70, declared well after number 74. The three session builders pass it last,
    // RewardStateUseCase reads it with 0, 1 and 2, RewardListUseCase with 0, and the
    // GroupedUseCase in homeUseCases takes it first.
    @JvmField
    var rewardRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 70)

    @JvmField
    var switchingProvider92: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 92)

    @JvmField
    var switchingProvider91: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 91)

    @JvmField
    var switchingProvider90: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 90)

    @JvmField
    var switchingProvider94: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 94)

    // Number 93, read only by ratingFeedbackUseCase.
    @JvmField
    var ratingRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 93)

    @JvmField
    var switchingProvider95: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 95)

    // Number 43, declared after numbers up to 95. homeUseCases reads it for many of its parts and
    // once more as the last HomeUseCases argument. chapterCompositeUseCase is its only other
    // reader.
    @JvmField
    var experimentRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 43)

    @JvmField
    var switchingProvider97: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 97)

    // Number 96. homeUseCases passes it straight to ProfileUseCase, while purchaseCoordinator()
    // wraps it in j3_2 inside FriendStatusUseCase.
    @JvmField
    var friendRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 96)

    // Number 98; switchingProvider98Of hands this field out without resolving it.
    @JvmField
    var switchingProvider98: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 98)

    @JvmField
    var switchingProvider100: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 100)

    @JvmField
    var switchingProvider101: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 101)

    @JvmField
    var switchingProvider99: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 99)

    // Number 102. It is read by LevelProgressUseCase (0, 1), LevelStateUseCase (1, 2),
    // sessionStartUseCase's PairedUseCase (first argument) and subscriptionEnergyUseCase (last
    // argument).
    @JvmField
    var catalogRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 102)

    // Number 103, read only by syncUseCase() and backupUseCase(), as the second argument in both.
    @JvmField
    var syncRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 103)

    // Number 104; switchingProvider104Of returns the field itself, leaving every get() to the
    // caller.
    @JvmField
    var switchingProvider104: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 104)

    @JvmField
    var switchingProvider105: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 105)

    // Number 106. Every EnergyCostUseCase and EnergyRuleUseCase factory reads it, as do
    // energyRefillUseCase, tutorialGroupedUseCase (last argument) and subscriptionEnergyUseCase
    // (first argument). energyNotifier() does not read it.
    @JvmField
    var energyManagerProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 106)

    // Number 107; switchingProvider107Of returns this field unresolved.
    @JvmField
    var switchingProvider107: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 107)

    @JvmField
    var switchingProvider109: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 109)

    // Number 108, the third argument to both syncUseCase() and backupUseCase().
    @JvmField
    var backupRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 108)

    @JvmField
    var switchingProvider112: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 112)

    @JvmField
    var switchingProvider114: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 114)

    @JvmField
    var switchingProvider113: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 113)

    @JvmField
    var switchingProvider111: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 111)

    // Number 110, read by chapterUseCase (with 0), by the ChapterListUseCase in homeUseCases
    // (third argument) and by chapterCompositeUseCase (second argument).
    @JvmField
    var chapterRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 110)

    // Number 115, read by settingsCompositeUseCase, settingsLinkedUseCase, settingsPairUseCase,
    // settingsWrapperUseCase and settingsUseCase (which passes 1 with it).
    @JvmField
    var settingsRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 115)

    @JvmField
    var switchingProvider119: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 119)

    @JvmField
    var switchingProvider118: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 118)

    @JvmField
    var switchingProvider117: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 117)

    // Number 116, read by adRewardFlow, adConfigDependencyUseCase, adCompositeUseCase and
    // experimentCompositeUseCase. Only adConfigDependencyUseCase passes it on alone.
    @JvmField
    var adConfigRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 116)

    @JvmField
    var switchingProvider123: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 123)

    @JvmField
    var switchingProvider122: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 122)

    @JvmField
    var switchingProvider121: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 121)

    @JvmField
    var switchingProvider125: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 125)

    // Number 124, read by subscriptionUseCase as its sixth argument and by offerDependencyUseCase.
    @JvmField
    var offerRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 124)

    // Number 120, declared after 124. The session builders, the lesson factories and the
    // LessonOutcomeUseCase inside homeUseCases read it.
    @JvmField
    var lessonRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 120)

    @JvmField
    var switchingProvider126: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 126)

    @JvmField
    var switchingProvider128: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 128)

    // Number 127, read only by the ProfileUseCase that homeUseCases builds, as that use case's
    // first argument.
    @JvmField
    var profileRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 127)

    @JvmField
    var switchingProvider129: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 129)

    @JvmField
    var switchingProvider133: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 133)

    @JvmField
    var switchingProvider132: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 132)

    @JvmField
    var switchingProvider131: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 131)

    @JvmField
    var switchingProvider130: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 130)

    @JvmField
    var switchingProvider137: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 137)

    @JvmField
    var switchingProvider136: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 136)

    @JvmField
    var switchingProvider139: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 139)

    @JvmField
    var switchingProvider138: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 138)

    @JvmField
    var switchingProvider135: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 135)

    // Number 134, read by the three session builders, progressCheckUseCase (with 1),
    // progressSessionUseCase and the LessonOutcomeUseCase in homeUseCases.
    @JvmField
    var progressRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 134)

    // Number 140, read by StreakUseCase with 0, 1 and 2 and by StreakStatusUseCase with 1.
    @JvmField
    var streakRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 140)

    @JvmField
    var switchingProvider143: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 143)

    @JvmField
    var switchingProvider142: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 142)

    @JvmField
    var switchingProvider146: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 146)

    @JvmField
    var switchingProvider145: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 145)

    @JvmField
    var switchingProvider144: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 144)

    @JvmField
    var switchingProvider149: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 149)

    @JvmField
    var switchingProvider148: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 148)

    @JvmField
    var switchingProvider147: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 147)

    // Number 141, declared after numbers up to 149. DictionaryUseCase 0 to 3 and
    // DictionaryLookupUseCase 1, 2 and 4 read it.
    @JvmField
    var dictionaryRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 141)

    @JvmField
    var switchingProvider153: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 153)

    @JvmField
    var switchingProvider152: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 152)

    @JvmField
    var switchingProvider151: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 151)

    // Number 150, read only by missionUseCase, which passes 1 after it.
    @JvmField
    var missionRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 150)

    @JvmField
    var switchingProvider156: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 156)

    @JvmField
    var switchingProvider155: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 155)

    @JvmField
    var switchingProvider154: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 154)

    // Number 157, read only by accountSyncUseCase, which passes 1 after it.
    @JvmField
    var leaderboardRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 157)

    // Number 158, read by levelUseCase (with 0) and levelDependencyUseCase. The
    // LevelProgressUseCase and LevelStateUseCase factories read the catalog repository instead.
    @JvmField
    var levelRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 158)

    // Number 159, read only by experimentCompositeUseCase as its second argument.
    @JvmField
    var experimentStoreProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 159)

    @JvmField
    var switchingProvider161: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 161)

    @JvmField
    var switchingProvider162: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 162)

    // Number 160; switchingProvider160Of hands it out unresolved.
    @JvmField
    var switchingProvider160: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 160)

    @JvmField
    var switchingProvider166: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 166)

    @JvmField
    var switchingProvider165: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 165)

    @JvmField
    var switchingProvider164: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 164)

    // Number 163, read only by tutorialGroupedUseCase as its first argument.
    @JvmField
    var tutorialRepositoryProvider: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 163)

    // Last field assigned. Once it is set, every provider field, including switchingProvider0, is
    // non-null, so a component is complete only after this initializer returns.
    @JvmField
    var switchingProvider167: dagger.internal.Provider<*> = ComposeHelpers.createObservable(this, 167)

    // Every object constructed inline in these factories is new on each call. Only values returned
    // by a provider's get() can be the same between calls. Where the constructor parameters have
    // distinct types, a swapped argument fails to compile. Where they share a type, such as the
    // integer or two same-typed repositories, a swap compiles and binds wrongly.
    companion object {

        // Builds the component as Dagger's generated builder does: a new instance of every module,
        // and the context module over the application context. BaseApplication calls it once.
        @JvmStatic
        fun create(context: Context): AppComponent = AppComponent(
            sharedModule6 = SharedModule(),
            dataModule1 = DataModule(),
            sharedModule5 = SharedModule(),
            appModule11 = AppModule(),
            serviceModule1 = ServiceModule(),
            sharedModule7 = SharedModule(),
            sharedModule1 = SharedModule(),
            appModule10 = AppModule(),
            dataModule20 = DataModule(),
            serviceModule20 = ServiceModule(),
            signInModule = SignInModule(),
            appModule2 = AppModule(),
            contextModule = ContextModule(context),
            dataModule12 = DataModule(),
            appModule19 = AppModule(),
            sharedModule19 = SharedModule(),
            serviceModule10 = ServiceModule(),
            serviceModule11 = ServiceModule(),
            dataModule13 = DataModule(),
            sharedModule18 = SharedModule(),
            serviceModule18 = ServiceModule(),
            dataModule2 = DataModule(),
            dataModule18 = DataModule(),
            sharedModule20 = SharedModule(),
            serviceModule21 = ServiceModule(),
            appModule21 = AppModule(),
            dataModule21 = DataModule(),
            serviceModule6 = ServiceModule(),
            sharedModule10 = SharedModule(),
            appModule12 = AppModule(),
            dataModule7 = DataModule(),
            serviceModule25 = ServiceModule(),
            dataModule25 = DataModule(),
            dataModule26 = DataModule(),
            appModule4 = AppModule(),
            sharedModule4 = SharedModule(),
            appModule8 = AppModule(),
            serviceModule9 = ServiceModule(),
            dataModule10 = DataModule(),
            dataModule11 = DataModule(),
            serviceModule8 = ServiceModule(),
            dataModule9 = DataModule(),
            sharedModule8 = SharedModule(),
            dataModule4 = DataModule(),
            serviceModule2 = ServiceModule(),
            appModule6 = AppModule(),
            dataModule17 = DataModule(),
            serviceModule16 = ServiceModule(),
            serviceModule17 = ServiceModule(),
            dataModule19 = DataModule(),
            appModule18 = AppModule(),
            dataModule16 = DataModule(),
            sharedModule16 = SharedModule(),
            serviceModule15 = ServiceModule(),
            dataModule6 = DataModule(),
            appModule1 = AppModule(),
            serviceModule5 = ServiceModule(),
            serviceModule19 = ServiceModule(),
            appModule9 = AppModule(),
            appModule7 = AppModule(),
            appModule3 = AppModule(),
            dataModule15 = DataModule(),
            sharedModule2 = SharedModule(),
            sharedModule3 = SharedModule(),
            serviceModule13 = ServiceModule(),
            serviceModule14 = ServiceModule(),
            serviceModule24 = ServiceModule(),
            dataModule23 = DataModule(),
            dataModule24 = DataModule(),
            serviceModule3 = ServiceModule(),
            appModule5 = AppModule(),
            appModule17 = AppModule(),
            dataModule5 = DataModule(),
            serviceModule4 = ServiceModule(),
            sharedModule9 = SharedModule(),
            dataModule3 = DataModule(),
            dataModule8 = DataModule(),
            appModule15 = AppModule(),
            sharedModule12 = SharedModule(),
            sharedModule11 = SharedModule(),
            sharedModule14 = SharedModule(),
            appModule14 = AppModule(),
            sharedModule13 = SharedModule(),
            serviceModule7 = ServiceModule(),
            appModule13 = AppModule(),
            dataModule14 = DataModule(),
            serviceModule12 = ServiceModule(),
            appModule22 = AppModule(),
            sharedModule17 = SharedModule(),
            appModule20 = AppModule(),
            dataModule22 = DataModule(),
            appModule16 = AppModule(),
            serviceModule22 = ServiceModule(),
            sharedModule15 = SharedModule(),
            serviceModule23 = ServiceModule(),
        )


        // The argument order here is progress, lessons, users, notifications, ads, rewards, then a
        // new PairedUseCase. sessionResetUseCase and sessionRestoreUseCase take the ads service
        // first instead. Inside the PairedUseCase, the catalog repository comes before the account
        // repository.
        @JvmStatic
        fun sessionStartUseCase(component: AppComponent): SessionStartUseCase =
            SessionStartUseCase(
                component.progressRepositoryProvider.get() as ProgressRepository,
                component.lessonRepositoryProvider.get() as LessonRepository,
                component.userRepositoryProvider.get() as UserRepository,
                component.oneSignalNotificationServiceProvider.get() as OneSignalNotificationService,
                component.unityAdsServiceProvider.get() as UnityAdsService,
                component.rewardRepositoryProvider.get() as RewardRepository,
                PairedUseCase(
                    component.catalogRepositoryProvider.get() as CatalogRepository,
                    component.accountRepositoryProvider.get() as AccountRepository,
                ),
            )

        // The trailing integer is the only thing that separates these PreferenceFlagUseCase
        // factories, and the function name repeats it (10 here). Numbers 4, 7, 8, 10 and 12 have
        // factories, and energyNotifier() builds its own with 5. Keep the name and the number in
        // step when adding one.
        @JvmStatic
        fun preferenceFlagUseCase10(component: AppComponent): PreferenceFlagUseCase =
            PreferenceFlagUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 10)

        // This returns a new ContextModule with the number 4 around the same context that
        // contextModule holds. It does not return contextModule itself.
        @JvmStatic
        fun contextModule4(component: AppComponent): ContextModule {
            val context = component.contextModule.context
            // Dagger's checkNotNullFromProvides throws NullPointerException on a null context, so
            // the failure happens here instead of later inside the returned module.
            Preconditions.checkNotNullFromProvides(context)
            // Uses the two-argument constructor with 4 first. create() instead builds
            // contextModule through the one-argument ContextModule(context).
            return ContextModule(4, context)
        }

        // energyNotifier() builds a fresh EnergyNotifier on every call, so each
        // EnergyRefillUseCase gets its own notifier. The EnergyManager comes from
        // energyManagerProvider.
        @JvmStatic
        fun energyRefillUseCase(component: AppComponent): EnergyRefillUseCase =
            EnergyRefillUseCase(component.energyNotifier(), component.energyManagerProvider.get() as EnergyManager)

        // Repository first, dispatchers second. Both come from providers, so only the
        // VocabularyUseCase object itself is new on each call.
        @JvmStatic
        fun vocabularyUseCase(component: AppComponent): VocabularyUseCase =
            VocabularyUseCase(
                component.vocabularyRepositoryProvider.get() as VocabularyRepository,
                component.appDispatchersProvider.get() as AppDispatchers,
            )

        // StreakUseCase has factories for 0, 1 and 2 over the same streak repository.
        // StreakStatusUseCase also passes 1, but it is a separate class.
        @JvmStatic
        fun streakUseCase2(component: AppComponent): StreakUseCase =
            StreakUseCase(component.streakRepositoryProvider.get() as StreakRepository, 2)

        // Passes 0 over the same streak repository that streakUseCase1 and streakUseCase2 read.
        @JvmStatic
        fun streakUseCase0(component: AppComponent): StreakUseCase =
            StreakUseCase(component.streakRepositoryProvider.get() as StreakRepository, 0)

        // Passes 7, one of the five PreferenceFlagUseCase numbers with a factory.
        @JvmStatic
        fun preferenceFlagUseCase7(component: AppComponent): PreferenceFlagUseCase =
            PreferenceFlagUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 7)

        // This passes 0 even though the function name carries no number.
        @JvmStatic
        fun chapterUseCase(component: AppComponent): ChapterUseCase =
            ChapterUseCase(component.chapterRepositoryProvider.get() as ChapterRepository, 0)

        // PreferenceValueUseCase has factories for 0, 5 and 6, and homeUseCases builds one with 1
        // inline for LessonOutcomeUseCase. This one passes 6.
        @JvmStatic
        fun preferenceValueUseCase6(component: AppComponent): PreferenceValueUseCase =
            PreferenceValueUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 6)

        // Passes 0 with the coins repository, not the reward repository that RewardStateUseCase
        // and RewardListUseCase read.
        @JvmStatic
        fun rewardUseCase0(component: AppComponent): RewardUseCase =
            RewardUseCase(component.coinsRepositoryProvider.get() as CoinsRepository, 0)

        // homeStatusUseCase() passes 3 to HomeStateUseCase, while homeStateUseCase() passes 4. The
        // two method names differ by one word, so pick the one whose number is wanted.
        @JvmStatic
        fun adRewardFlow(component: AppComponent): androidx.fragment.app.g_2 =
            androidx.fragment.app.g_2(
                component.unityAdsServiceProvider.get() as UnityAdsService,
                component.adConfigRepositoryProvider.get() as AdConfigRepository,
                component.billingRepositoryProvider.get() as BillingRepository,
                component.preferencesRepositoryProvider.get() as PreferencesRepository,
                component.homeStatusUseCase(),
            )

        // RewardClaimUseCase and RewardUseCase each have factories for 0 and 1, all over the coins
        // repository. The function suffix names the integer passed.
        @JvmStatic
        fun rewardClaimUseCase0(component: AppComponent): RewardClaimUseCase =
            RewardClaimUseCase(component.coinsRepositoryProvider.get() as CoinsRepository, 0)

        // The client is given applicationContext() rather than contextModule.context. It therefore
        // holds a Context that lives as long as the application process, not as long as one
        // Activity.
        @JvmStatic
        fun signInClient(component: AppComponent): oa.d_2 {
            // applicationContext() runs its two null checks first, so a null module context throws
            // here before the client is built.
            val context = component.applicationContext()
            // A new w9.h_2 is made on every call and passed second, so no two clients built here
            // receive the same one.
            return oa.d_2(context, w9.h_2())
        }

        // purchaseCoordinator() builds a new coordinator on each call. This use case therefore
        // never shares a coordinator instance with subscriptionStatusUseCase, billingStateUseCase
        // or billingProductsUseCase. BillingUseCase gets 2 here, while 1, 3 and 4 are passed by
        // other factories in this class.
        @JvmStatic
        fun subscriptionUseCase(component: AppComponent): SubscriptionUseCase =
            SubscriptionUseCase(
                component.purchaseCoordinator(),
                component.purchaseRepositoryProvider.get() as PurchaseRepository,
                component.accountRepositoryProvider.get() as AccountRepository,
                component.appDispatchersProvider.get() as AppDispatchers,
                BillingUseCase(component.billingRepositoryProvider.get() as BillingRepository, 2),
                component.offerRepositoryProvider.get() as OfferRepository,
                component.entitlementRepositoryProvider.get() as EntitlementRepository,
            )

        // subscriptionCheckUseCase() is built fresh for each offer use case. It is the only caller
        // of that method in this class.
        @JvmStatic
        fun subscriptionOfferUseCase(component: AppComponent): SubscriptionOfferUseCase =
            SubscriptionOfferUseCase(
                component.productRepositoryProvider.get() as ProductRepository,
                component.entitlementRepositoryProvider.get() as EntitlementRepository,
                component.subscriptionCheckUseCase(),
            )

        // SharedModule(27) is a new module made here. It is not one of the sharedModule fields
        // passed to the constructor.
        @JvmStatic
        fun subscriptionStatusUseCase(component: AppComponent): SubscriptionStatusUseCase =
            SubscriptionStatusUseCase(
                component.accountRepositoryProvider.get() as AccountRepository,
                component.purchaseRepositoryProvider.get() as PurchaseRepository,
                component.purchaseCoordinator(),
                SharedModule(27),
            )

        // LinkedUseCase is built here from several two-argument pairs: speech and language,
        // preferences and settings, lesson and course, billing and dispatchers, and course and
        // HomeStateUseCase. The argument types alone pick the constructor.
        @JvmStatic
        fun speechLinkedUseCase(component: AppComponent): LinkedUseCase =
            LinkedUseCase(
                component.speechRepositoryProvider.get() as SpeechRepository,
                component.languageRepositoryProvider.get() as LanguageRepository,
            )

        // Passes 0; the other DictionaryUseCase factories differ only in this integer.
        @JvmStatic
        fun dictionaryUseCase0(component: AppComponent): DictionaryUseCase =
            DictionaryUseCase(component.dictionaryRepositoryProvider.get() as DictionaryRepository, 0)

        // Passes 1; apart from that integer it is identical to rewardUseCase0.
        @JvmStatic
        fun rewardUseCase1(component: AppComponent): RewardUseCase =
            RewardUseCase(component.coinsRepositoryProvider.get() as CoinsRepository, 1)

        // SingleDependencyUseCase is built around different single inputs in this class:
        // onboarding state, level, offer, ad config and course. The input is the only argument, so
        // the factory name is the only hint of which one a caller gets.
        @JvmStatic
        fun onboardingDependencyUseCase(component: AppComponent): SingleDependencyUseCase =
            SingleDependencyUseCase(component.onboardingStateUseCase())

        // Passes 1; rewardClaimUseCase0 passes 0 over the same coins provider.
        @JvmStatic
        fun rewardClaimUseCase1(component: AppComponent): RewardClaimUseCase =
            RewardClaimUseCase(component.coinsRepositoryProvider.get() as CoinsRepository, 1)

        // Wraps a new OnboardingStateUseCase in j3_2. settingsWrapperUseCase, lessonFlowUseCase
        // and purchaseCoordinator() build j3_2 around a settings, user or friend repository, so
        // the argument type decides which form is used.
        @JvmStatic
        fun onboardingWrapperUseCase(component: AppComponent): j3_2 =
            j3_2(component.onboardingStateUseCase())

        // Passes 0 even though the name carries no number. It reads the level repository, not the
        // catalog one.
        @JvmStatic
        fun levelUseCase(component: AppComponent): LevelUseCase =
            LevelUseCase(component.levelRepositoryProvider.get() as LevelRepository, 0)

        // Gets its own OnboardingStateUseCase from onboardingStateUseCase(), then the preferences
        // repository.
        @JvmStatic
        fun onboardingUseCase(component: AppComponent): OnboardingUseCase =
            OnboardingUseCase(
                component.onboardingStateUseCase(),
                component.preferencesRepositoryProvider.get() as PreferencesRepository,
            )

        // This passes preferences, then stats, then 1. homeUseCases builds the same class with 0
        // and wraps it in a second StatsUseCase together with the experiment repository.
        @JvmStatic
        fun statsUseCase(component: AppComponent): StatsUseCase =
            StatsUseCase(
                component.preferencesRepositoryProvider.get() as PreferencesRepository,
                component.statsRepositoryProvider.get() as StatsRepository,
                1,
            )

        // Same provider and the same 1 as streakUseCase1, but it builds StreakStatusUseCase, so
        // only the return type tells the two apart.
        @JvmStatic
        fun streakStatusUseCase(component: AppComponent): StreakStatusUseCase =
            StreakStatusUseCase(component.streakRepositoryProvider.get() as StreakRepository, 1)

        // Passes 4, the lowest PreferenceFlagUseCase number with a factory.
        @JvmStatic
        fun preferenceFlagUseCase4(component: AppComponent): PreferenceFlagUseCase =
            PreferenceFlagUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 4)

        // Wraps the level repository itself. levelUseCase builds LevelUseCase from the same
        // provider with 0.
        @JvmStatic
        fun levelDependencyUseCase(component: AppComponent): SingleDependencyUseCase =
            SingleDependencyUseCase(component.levelRepositoryProvider.get() as LevelRepository)

        // CompositeUseCase is built through several constructors in this class with different
        // argument types. This one is context, preferences, settings. The context comes straight
        // from contextModule, not from applicationContext().
        @JvmStatic
        fun settingsCompositeUseCase(component: AppComponent): CompositeUseCase {
            val context = component.contextModule.context
            // Throws NullPointerException on a null context before either provider below is read.
            Preconditions.checkNotNullFromProvides(context)
            val preferences = component.preferencesRepositoryProvider.get() as PreferencesRepository
            val settings = component.settingsRepositoryProvider.get() as SettingsRepository
            // Context, preferences, settings, in that order; this order selects the context-taking
            // CompositeUseCase constructor.
            return CompositeUseCase(context, preferences, settings)
        }

        // Passes 2; see energyCostUseCase3 for the full set of energy numbers.
        @JvmStatic
        fun energyRuleUseCase2(component: AppComponent): EnergyRuleUseCase =
            EnergyRuleUseCase(component.energyManagerProvider.get() as EnergyManager, 2)

        // Passes 5. energyNotifier() also uses 5, but for PreferenceFlagUseCase, a different
        // class.
        @JvmStatic
        fun preferenceValueUseCase5(component: AppComponent): PreferenceValueUseCase =
            PreferenceValueUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 5)

        // EnergyCostUseCase with 3, 4, 5, 7 and 9, and EnergyRuleUseCase with 1, 2 and 4, all read
        // EnergyManager from energyManagerProvider. The integer is the only difference between
        // them.
        @JvmStatic
        fun energyCostUseCase3(component: AppComponent): EnergyCostUseCase =
            EnergyCostUseCase(component.energyManagerProvider.get() as EnergyManager, 3)

        // Passes 8.
        @JvmStatic
        fun preferenceFlagUseCase8(component: AppComponent): PreferenceFlagUseCase =
            PreferenceFlagUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 8)

        // Passes 0 over the catalog repository; levelProgressUseCase1 differs only in passing 1.
        @JvmStatic
        fun levelProgressUseCase0(component: AppComponent): LevelProgressUseCase =
            LevelProgressUseCase(component.catalogRepositoryProvider.get() as CatalogRepository, 0)

        // Passes 12, the highest PreferenceFlagUseCase number with a factory.
        @JvmStatic
        fun preferenceFlagUseCase12(component: AppComponent): PreferenceFlagUseCase =
            PreferenceFlagUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 12)

        // Accounts first, users second. The two types differ, so swapping them fails to compile.
        @JvmStatic
        fun accountUseCase(component: AppComponent): AccountUseCase =
            AccountUseCase(
                component.accountRepositoryProvider.get() as AccountRepository,
                component.userRepositoryProvider.get() as UserRepository,
            )

        // Takes the same two inputs in the same order as settingsPairUseCase, but builds
        // LinkedUseCase instead of m3_2.
        @JvmStatic
        fun settingsLinkedUseCase(component: AppComponent): LinkedUseCase =
            LinkedUseCase(
                component.preferencesRepositoryProvider.get() as PreferencesRepository,
                component.settingsRepositoryProvider.get() as SettingsRepository,
            )

        // Passes 0, the lowest PreferenceValueUseCase number.
        @JvmStatic
        fun preferenceValueUseCase0(component: AppComponent): PreferenceValueUseCase =
            PreferenceValueUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 0)

        // homeUseCases builds m3_2 from preferences and stats; this one uses preferences and
        // settings.
        @JvmStatic
        fun settingsPairUseCase(component: AppComponent): m3_2 =
            m3_2(
                component.preferencesRepositoryProvider.get() as PreferencesRepository,
                component.settingsRepositoryProvider.get() as SettingsRepository,
            )

        // Passes 1, the same number streakStatusUseCase passes to its own class.
        @JvmStatic
        fun streakUseCase1(component: AppComponent): StreakUseCase =
            StreakUseCase(component.streakRepositoryProvider.get() as StreakRepository, 1)

        // Passes 2; levelStateUseCase1 passes 1 over the same catalog provider.
        @JvmStatic
        fun levelStateUseCase2(component: AppComponent): LevelStateUseCase =
            LevelStateUseCase(component.catalogRepositoryProvider.get() as CatalogRepository, 2)

        // Passes 9, the highest EnergyCostUseCase number.
        @JvmStatic
        fun energyCostUseCase9(component: AppComponent): EnergyCostUseCase =
            EnergyCostUseCase(component.energyManagerProvider.get() as EnergyManager, 9)

        // This passes 1 even though the function name carries no number.
        @JvmStatic
        fun progressCheckUseCase(component: AppComponent): ProgressCheckUseCase =
            ProgressCheckUseCase(component.progressRepositoryProvider.get() as ProgressRepository, 1)

        // DictionaryLookupUseCase (1, 2, 4) and DictionaryUseCase (0 to 3) all read
        // dictionaryRepositoryProvider. The suffix of each factory is the integer it passes.
        @JvmStatic
        fun dictionaryLookupUseCase1(component: AppComponent): DictionaryLookupUseCase =
            DictionaryLookupUseCase(component.dictionaryRepositoryProvider.get() as DictionaryRepository, 1)

        // Passes 4; there is no DictionaryLookupUseCase factory for 3.
        @JvmStatic
        fun dictionaryLookupUseCase4(component: AppComponent): DictionaryLookupUseCase =
            DictionaryLookupUseCase(component.dictionaryRepositoryProvider.get() as DictionaryRepository, 4)

        // Wraps the offer repository itself; subscriptionUseCase reads the same provider as its
        // sixth argument.
        @JvmStatic
        fun offerDependencyUseCase(component: AppComponent): SingleDependencyUseCase =
            SingleDependencyUseCase(component.offerRepositoryProvider.get() as OfferRepository)

        // RewardStateUseCase has factories for 0, 1 and 2 over the reward repository; this one
        // passes 1.
        @JvmStatic
        fun rewardStateUseCase1(component: AppComponent): RewardStateUseCase =
            RewardStateUseCase(component.rewardRepositoryProvider.get() as RewardRepository, 1)

        // Passes 1.
        @JvmStatic
        fun dictionaryUseCase1(component: AppComponent): DictionaryUseCase =
            DictionaryUseCase(component.dictionaryRepositoryProvider.get() as DictionaryRepository, 1)

        // Passes 3, the highest DictionaryUseCase number.
        @JvmStatic
        fun dictionaryUseCase3(component: AppComponent): DictionaryUseCase =
            DictionaryUseCase(component.dictionaryRepositoryProvider.get() as DictionaryRepository, 3)

        // Passes 4.
        @JvmStatic
        fun energyCostUseCase4(component: AppComponent): EnergyCostUseCase =
            EnergyCostUseCase(component.energyManagerProvider.get() as EnergyManager, 4)

        // Wraps the ad config repository itself, the only factory that passes number 116 alone.
        @JvmStatic
        fun adConfigDependencyUseCase(component: AppComponent): SingleDependencyUseCase =
            SingleDependencyUseCase(component.adConfigRepositoryProvider.get() as AdConfigRepository)

        // This hands out the provider itself without calling get(), so nothing is resolved here.
        // The caller decides when to call get() and how often. The other *Of functions below do
        // the same for their own field.
        @JvmStatic
        fun courseRepositoryProviderOf(component: AppComponent): dagger.internal.Provider<*> = component.courseRepositoryProvider

        // Passes 4; EnergyRuleUseCase has no factory for 3.
        @JvmStatic
        fun energyRuleUseCase4(component: AppComponent): EnergyRuleUseCase =
            EnergyRuleUseCase(component.energyManagerProvider.get() as EnergyManager, 4)

        // Wraps the settings repository in j3_2; onboardingWrapperUseCase gives j3_2 an
        // OnboardingStateUseCase instead.
        @JvmStatic
        fun settingsWrapperUseCase(component: AppComponent): j3_2 =
            j3_2(component.settingsRepositoryProvider.get() as SettingsRepository)

        // Returns whatever number 42's field holds at call time. A caller who keeps the returned
        // provider does not see a later reassignment of the field.
        @JvmStatic
        fun switchingProvider42Of(component: AppComponent): dagger.internal.Provider<*> = component.switchingProvider42

        // Passes 5.
        @JvmStatic
        fun energyCostUseCase5(component: AppComponent): EnergyCostUseCase =
            EnergyCostUseCase(component.energyManagerProvider.get() as EnergyManager, 5)

        // Passes 2, the highest RewardStateUseCase number.
        @JvmStatic
        fun rewardStateUseCase2(component: AppComponent): RewardStateUseCase =
            RewardStateUseCase(component.rewardRepositoryProvider.get() as RewardRepository, 2)

        // Returns the current value of number 104's field, unresolved.
        @JvmStatic
        fun switchingProvider104Of(component: AppComponent): dagger.internal.Provider<*> = component.switchingProvider104

        // One-argument FeedbackUseCase over the rating repository, number 93.
        @JvmStatic
        fun ratingFeedbackUseCase(component: AppComponent): FeedbackUseCase =
            FeedbackUseCase(component.ratingRepositoryProvider.get() as RatingRepository)

        // Passes 7.
        @JvmStatic
        fun energyCostUseCase7(component: AppComponent): EnergyCostUseCase =
            EnergyCostUseCase(component.energyManagerProvider.get() as EnergyManager, 7)

        // Returns number 1 unresolved; energyNotifier() and homeUseCases call get() on the same
        // field.
        @JvmStatic
        fun sessionRepositoryProviderOf(component: AppComponent): dagger.internal.Provider<*> = component.sessionRepositoryProvider

        // Every argument is positional, and several have the same type. Three HomeSectionUseCase
        // instances go in with 1, 2 and 0 in that order, so swapping two still compiles but
        // changes which slot gets which number. Every nested object, including those from
        // installTracker(), sessionRestoreUseCase(), backupUseCase() and syncUseCase(), is new on
        // each call.
        @JvmStatic
        fun homeUseCases(component: AppComponent): HomeUseCases =
            HomeUseCases(
                HomeContentUseCase(
                    component.purchaseRepositoryProvider.get() as PurchaseRepository,
                    component.productRepositoryProvider.get() as ProductRepository,
                    component.homeStateUseCase(),
                ),
                androidx.fragment.app.g_2(
                    component.statsRepositoryProvider.get() as StatsRepository,
                    component.remoteConfigRepositoryProvider.get() as RemoteConfigRepository,
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                    component.preferencesRepositoryProvider.get() as PreferencesRepository,
                    component.accountRepositoryProvider.get() as AccountRepository,
                ),
                component.sessionRepositoryProvider.get() as SessionRepository,
                component.statsRepositoryProvider.get() as StatsRepository,
                m3_2(
                    component.preferencesRepositoryProvider.get() as PreferencesRepository,
                    component.statsRepositoryProvider.get() as StatsRepository,
                ),
                ChapterListUseCase(
                    component.backupUseCase(),
                    component.syncUseCase(),
                    component.chapterRepositoryProvider.get() as ChapterRepository,
                    component.preferencesRepositoryProvider.get() as PreferencesRepository,
                ),
                StatsUseCase(
                    StatsUseCase(
                        component.preferencesRepositoryProvider.get() as PreferencesRepository,
                        component.statsRepositoryProvider.get() as StatsRepository,
                        0,
                    ),
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                ),
                GoalUseCase(
                    GoalUseCase(
                        component.statsRepositoryProvider.get() as StatsRepository,
                        component.preferencesRepositoryProvider.get() as PreferencesRepository,
                    ),
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                ),
                HomeSectionUseCase(
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                    component.preferencesRepositoryProvider.get() as PreferencesRepository,
                    component.statsRepositoryProvider.get() as StatsRepository,
                    1,
                ),
                HomeCardUseCase(
                    ProfileUseCase(
                        component.profileRepositoryProvider.get() as ProfileRepository,
                        component.friendRepositoryProvider.get() as FriendRepository,
                        component.installTracker(),
                        component.preferencesRepositoryProvider.get() as PreferencesRepository,
                        FriendSuggestionUseCase(
                            component.statsRepositoryProvider.get() as StatsRepository,
                            component.preferencesRepositoryProvider.get() as PreferencesRepository,
                        ),
                        component.appDispatchersProvider.get() as AppDispatchers,
                    ),
                    LessonOutcomeUseCase(
                        component.lessonRepositoryProvider.get() as LessonRepository,
                        component.progressRepositoryProvider.get() as ProgressRepository,
                        PreferenceValueUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository, 1),
                        component.sessionRestoreUseCase(),
                    ),
                    PromotionUseCase(
                        component.preferencesRepositoryProvider.get() as PreferencesRepository,
                        component.statsRepositoryProvider.get() as StatsRepository,
                    ),
                    component.remoteConfigRepositoryProvider.get() as RemoteConfigRepository,
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                ),
                GroupedUseCase(
                    component.rewardRepositoryProvider.get() as RewardRepository,
                    component.preferencesRepositoryProvider.get() as PreferencesRepository,
                    component.coinsRepositoryProvider.get() as CoinsRepository,
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                ),
                HomeSectionUseCase(
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                    component.preferencesRepositoryProvider.get() as PreferencesRepository,
                    component.statsRepositoryProvider.get() as StatsRepository,
                    2,
                ),
                HomeSectionUseCase(
                    component.experimentRepositoryProvider.get() as ExperimentRepository,
                    component.preferencesRepositoryProvider.get() as PreferencesRepository,
                    component.statsRepositoryProvider.get() as StatsRepository,
                    0,
                ),
                component.experimentRepositoryProvider.get() as ExperimentRepository,
            )

        // Passes 1 with the settings repository.
        @JvmStatic
        fun settingsUseCase(component: AppComponent): SettingsUseCase =
            SettingsUseCase(component.settingsRepositoryProvider.get() as SettingsRepository, 1)

        // Returns the current value of number 98's field without calling get().
        @JvmStatic
        fun switchingProvider98Of(component: AppComponent): dagger.internal.Provider<*> = component.switchingProvider98

        // sessionRestoreUseCase() gives this use case its own SessionRestoreUseCase, separate from
        // the one built inside homeUseCases.
        @JvmStatic
        fun progressSessionUseCase(component: AppComponent): ProgressSessionUseCase =
            ProgressSessionUseCase(
                component.progressRepositoryProvider.get() as ProgressRepository,
                component.sessionRestoreUseCase(),
            )

        // Accounts, session store, entitlements, stats. The four types are distinct, so the
        // compiler rejects a misordered argument.
        @JvmStatic
        fun accountDeletionUseCase(component: AppComponent): AccountDeletionUseCase =
            AccountDeletionUseCase(
                component.accountRepositoryProvider.get() as AccountRepository,
                component.accountSessionStoreProvider.get() as AccountSessionStore,
                component.entitlementRepositoryProvider.get() as EntitlementRepository,
                component.statsRepositoryProvider.get() as StatsRepository,
            )

        // Returns number 25 as the field holds it, leaving the caller to decide when to call
        // get().
        @JvmStatic
        fun appDispatchersProviderOf(component: AppComponent): dagger.internal.Provider<*> = component.appDispatchersProvider

        // Passes 1.
        @JvmStatic
        fun levelProgressUseCase1(component: AppComponent): LevelProgressUseCase =
            LevelProgressUseCase(component.catalogRepositoryProvider.get() as CatalogRepository, 1)

        // The outer and inner objects are both SubscriptionPurchaseUseCase, made through two
        // different constructors. The purchase flow gets a BillingUseCase with 3, and the inner
        // one gets one with 4. These are two separate instances.
        @JvmStatic
        fun subscriptionPurchaseUseCase(component: AppComponent): SubscriptionPurchaseUseCase =
            SubscriptionPurchaseUseCase(
                PurchaseFlowUseCase(
                    component.entitlementRepositoryProvider.get() as EntitlementRepository,
                    component.purchaseRepositoryProvider.get() as PurchaseRepository,
                    component.statsRepositoryProvider.get() as StatsRepository,
                    component.appDispatchersProvider.get() as AppDispatchers,
                    BillingUseCase(component.billingRepositoryProvider.get() as BillingRepository, 3),
                ),
                SubscriptionPurchaseUseCase(
                    component.productRepositoryProvider.get() as ProductRepository,
                    BillingUseCase(component.billingRepositoryProvider.get() as BillingRepository, 4),
                ),
            )

        // Returns number 107's field unresolved.
        @JvmStatic
        fun switchingProvider107Of(component: AppComponent): dagger.internal.Provider<*> = component.switchingProvider107

        // Ads service, billing, ad config, in that order. adRewardFlow reads the same three plus
        // preferences and a HomeStateUseCase with 3.
        @JvmStatic
        fun adCompositeUseCase(component: AppComponent): CompositeUseCase =
            CompositeUseCase(
                component.unityAdsServiceProvider.get() as UnityAdsService,
                component.billingRepositoryProvider.get() as BillingRepository,
                component.adConfigRepositoryProvider.get() as AdConfigRepository,
            )

        // Returns number 160's field unresolved.
        @JvmStatic
        fun switchingProvider160Of(component: AppComponent): dagger.internal.Provider<*> = component.switchingProvider160

        // The dispatchers are fetched before the context, but PairedUseCase takes the context
        // first. PairedUseCase also has constructors taking two repositories, or a repository plus
        // a use case, so mind which one a change resolves to.
        @JvmStatic
        fun dispatchersPairedUseCase(component: AppComponent): PairedUseCase {
            // The provider is read before the context check, so with a null context number 25's
            // get() has already run when the NullPointerException is thrown.
            val dispatchers = component.appDispatchersProvider.get() as AppDispatchers
            val context = component.contextModule.context
            Preconditions.checkNotNullFromProvides(context)
            // Context first, dispatchers second, the reverse of the fetch order above.
            return PairedUseCase(context, dispatchers)
        }

        // Gets homeStateUseCase(), the HomeStateUseCase with 4, as its third argument.
        // homeUseCases builds GroupedUseCase through a different four-argument constructor that
        // starts with the reward repository.
        @JvmStatic
        fun tutorialGroupedUseCase(component: AppComponent): GroupedUseCase =
            GroupedUseCase(
                component.tutorialRepositoryProvider.get() as TutorialRepository,
                component.courseRepositoryProvider.get() as CourseRepository,
                component.homeStateUseCase(),
                component.energyManagerProvider.get() as EnergyManager,
            )

        // One-argument FeedbackUseCase over the review repository, number 63.
        @JvmStatic
        fun reviewFeedbackUseCase(component: AppComponent): FeedbackUseCase =
            FeedbackUseCase(component.reviewRepositoryProvider.get() as ReviewRepository)

        // ContextualUseCase also has the context-and-dispatchers form built by
        // dispatchersContextualUseCase; here the two arguments are repositories.
        @JvmStatic
        fun pronunciationContextualUseCase(component: AppComponent): ContextualUseCase =
            ContextualUseCase(
                component.pronunciationRepositoryProvider.get() as PronunciationRepository,
                component.languageRepositoryProvider.get() as LanguageRepository,
            )

        // The constructor order is context, paywall, purchases, device, receipts, which matches
        // the order of the locals. Each get() is cast on the spot, so a provider rebound to
        // another type fails here with ClassCastException.
        @JvmStatic
        fun purchaseContextUseCase(component: AppComponent): PurchaseContextUseCase {
            val context = component.contextModule.context
            // A null context throws here, before any of the four providers below is read.
            Preconditions.checkNotNullFromProvides(context)
            val paywall = component.paywallRepositoryProvider.get() as PaywallRepository
            val purchases = component.purchaseRepositoryProvider.get() as PurchaseRepository
            val device = component.deviceRepositoryProvider.get() as DeviceRepository
            val receipts = component.receiptRepositoryProvider.get() as ReceiptRepository
            return PurchaseContextUseCase(context, paywall, purchases, device, receipts)
        }

        @JvmStatic
        fun dispatchersContextualUseCase(component: AppComponent): ContextualUseCase {
            // Unlike dispatchersPairedUseCase, the context is checked before the dispatchers are
            // fetched, so a null context throws without calling get() on number 25.
            val context = component.contextModule.context
            Preconditions.checkNotNullFromProvides(context)
            val dispatchers = component.appDispatchersProvider.get() as AppDispatchers
            return ContextualUseCase(context, dispatchers)
        }

        // Like applicationContext(), this passes contextModule.context through checkNotNullFromProvides before
        // use. Most factories use contextModule.context as it is.
        @JvmStatic
        fun signInRequest(component: AppComponent): w9.d_2 {
            // The context is checked twice, once as it is read and once more on the local, and
            // either check throws on null.
            val context = Preconditions.checkNotNullFromProvides(component.contextModule.context)
            Preconditions.checkNotNullFromProvides(context)
            val builder = w9.a_2(0, 0)
            // The web client id is read from string resources when this is called, so a build can
            // supply its own value without changing this code. Removing the resource breaks
            // compilation here, because R.string.default_web_client_id would no longer exist.
            val clientId = context.getString(R.string.default_web_client_id)
            j6.d_2.p0(clientId)
            val idTokenOptions = w9.b_2(true, clientId, null, false, null, null, false)
            builder.d = idTokenOptions
            builder.b = true
            // idTokenOptions is both stored in builder.d and passed directly as the second
            // argument, and the fourth argument is the literal true rather than a builder field.
            // builder.e must hold a String or null, or the cast throws ClassCastException.
            return w9.d_2(builder.c, idTokenOptions, builder.e as String?, true, builder.a)
        }

        // Lesson, then course; lessonCourseLinkedUseCase passes the same pair to LinkedUseCase.
        @JvmStatic
        fun lessonCoursePairedUseCase(component: AppComponent): PairedUseCase =
            PairedUseCase(
                component.lessonRepositoryProvider.get() as LessonRepository,
                component.courseRepositoryProvider.get() as CourseRepository,
            )

        // The only reader of numbers 21 and 159. Ad config comes last, as in adCompositeUseCase.
        @JvmStatic
        fun experimentCompositeUseCase(component: AppComponent): CompositeUseCase =
            CompositeUseCase(
                component.contextServiceProvider.get() as ContextService,
                component.experimentStoreProvider.get() as ExperimentStore,
                component.adConfigRepositoryProvider.get() as AdConfigRepository,
            )

        // Lesson, account, course. The three types differ, so this order selects one specific
        // CompositeUseCase constructor.
        @JvmStatic
        fun lessonCompositeUseCase(component: AppComponent): CompositeUseCase =
            CompositeUseCase(
                component.lessonRepositoryProvider.get() as LessonRepository,
                component.accountRepositoryProvider.get() as AccountRepository,
                component.courseRepositoryProvider.get() as CourseRepository,
            )

        // Preferences, chapters, experiments; homeUseCases is the other place these providers
        // meet.
        @JvmStatic
        fun chapterCompositeUseCase(component: AppComponent): CompositeUseCase =
            CompositeUseCase(
                component.preferencesRepositoryProvider.get() as PreferencesRepository,
                component.chapterRepositoryProvider.get() as ChapterRepository,
                component.experimentRepositoryProvider.get() as ExperimentRepository,
            )

        // Same inputs as lessonCoursePairedUseCase, but it builds LinkedUseCase.
        @JvmStatic
        fun lessonCourseLinkedUseCase(component: AppComponent): LinkedUseCase =
            LinkedUseCase(
                component.lessonRepositoryProvider.get() as LessonRepository,
                component.courseRepositoryProvider.get() as CourseRepository,
            )

        // BillingActionUseCase gets 2 here, while factories exist for 0 and 1. The
        // HomeStateUseCase passed here is the one with 3 from homeStatusUseCase().
        @JvmStatic
        fun subscriptionEnergyUseCase(component: AppComponent): SubscriptionEnergyUseCase =
            SubscriptionEnergyUseCase(
                component.energyManagerProvider.get() as EnergyManager,
                BillingActionUseCase(component.billingRepositoryProvider.get() as BillingRepository, 2),
                component.homeStatusUseCase(),
                component.catalogRepositoryProvider.get() as CatalogRepository,
            )

        // Lessons, users, accounts. lessonFlowUseCase reads the same three plus courses, but wraps
        // users in j3_2.
        @JvmStatic
        fun lessonStartUseCase(component: AppComponent): LessonStartUseCase =
            LessonStartUseCase(
                component.lessonRepositoryProvider.get() as LessonRepository,
                component.userRepositoryProvider.get() as UserRepository,
                component.accountRepositoryProvider.get() as AccountRepository,
            )

        // Passes 1.
        @JvmStatic
        fun levelStateUseCase1(component: AppComponent): LevelStateUseCase =
            LevelStateUseCase(component.catalogRepositoryProvider.get() as CatalogRepository, 1)

        // The second argument is a new j3_2 around the user repository, not the repository itself,
        // so this constructor's second parameter does not take UserRepository.
        @JvmStatic
        fun lessonFlowUseCase(component: AppComponent): LessonFlowUseCase =
            LessonFlowUseCase(
                component.lessonRepositoryProvider.get() as LessonRepository,
                j3_2(component.userRepositoryProvider.get() as UserRepository),
                component.accountRepositoryProvider.get() as AccountRepository,
                component.courseRepositoryProvider.get() as CourseRepository,
            )

        // This passes 1 with a fresh EnergyNotifier. Each notifier carries its own
        // PreferenceFlagUseCase built with 5.
        @JvmStatic
        fun energyStatusUseCase(component: AppComponent): EnergyStatusUseCase =
            EnergyStatusUseCase(component.energyNotifier(), 1)

        // Passes 1 with the leaderboard repository.
        @JvmStatic
        fun accountSyncUseCase(component: AppComponent): AccountSyncUseCase =
            AccountSyncUseCase(component.leaderboardRepositoryProvider.get() as LeaderboardRepository, 1)

        // Passes 2.
        @JvmStatic
        fun dictionaryLookupUseCase2(component: AppComponent): DictionaryLookupUseCase =
            DictionaryLookupUseCase(component.dictionaryRepositoryProvider.get() as DictionaryRepository, 2)

        // Passes 1, the lowest EnergyRuleUseCase number.
        @JvmStatic
        fun energyRuleUseCase1(component: AppComponent): EnergyRuleUseCase =
            EnergyRuleUseCase(component.energyManagerProvider.get() as EnergyManager, 1)

        // Passes 1 with the mission repository.
        @JvmStatic
        fun missionUseCase(component: AppComponent): MissionUseCase =
            MissionUseCase(component.missionRepositoryProvider.get() as MissionRepository, 1)

        // The wrapped BillingProductsUseCase has the same inputs that billingProductsUseCase()
        // uses. It is still a separate instance with its own PurchaseCoordinator.
        @JvmStatic
        fun billingStateUseCase(component: AppComponent): BillingStateUseCase =
            BillingStateUseCase(
                BillingProductsUseCase(
                    component.purchaseRepositoryProvider.get() as PurchaseRepository,
                    component.purchaseCoordinator(),
                ),
            )

        // Passes 2.
        @JvmStatic
        fun dictionaryUseCase2(component: AppComponent): DictionaryUseCase =
            DictionaryUseCase(component.dictionaryRepositoryProvider.get() as DictionaryRepository, 2)

        // Purchases, then a new purchaseCoordinator(). billingStateUseCase wraps an identically
        // built but separate instance.
        @JvmStatic
        fun billingProductsUseCase(component: AppComponent): BillingProductsUseCase =
            BillingProductsUseCase(
                component.purchaseRepositoryProvider.get() as PurchaseRepository,
                component.purchaseCoordinator(),
            )

        // Session store first, accounts second, the reverse of the first two arguments of
        // accountDeletionUseCase.
        @JvmStatic
        fun accountStateUseCase(component: AppComponent): AccountStateUseCase =
            AccountStateUseCase(
                component.accountSessionStoreProvider.get() as AccountSessionStore,
                component.accountRepositoryProvider.get() as AccountRepository,
            )

        // Reminders first, preferences second.
        @JvmStatic
        fun reminderPairedUseCase(component: AppComponent): PairedUseCase =
            PairedUseCase(
                component.reminderRepositoryProvider.get() as ReminderRepository,
                component.preferencesRepositoryProvider.get() as PreferencesRepository,
            )

        // Referrals, language, dispatchers. All three come from providers, so only the
        // ReferralUseCase is new.
        @JvmStatic
        fun referralUseCase(component: AppComponent): ReferralUseCase =
            ReferralUseCase(
                component.referralRepositoryProvider.get() as ReferralRepository,
                component.languageRepositoryProvider.get() as LanguageRepository,
                component.appDispatchersProvider.get() as AppDispatchers,
            )

        // Passes 0, the lowest BillingActionUseCase number.
        @JvmStatic
        fun billingActionUseCase0(component: AppComponent): BillingActionUseCase =
            BillingActionUseCase(component.billingRepositoryProvider.get() as BillingRepository, 0)

        // Passes 0 with the reward repository.
        @JvmStatic
        fun rewardListUseCase(component: AppComponent): RewardListUseCase =
            RewardListUseCase(component.rewardRepositoryProvider.get() as RewardRepository, 0)

        // Billing first, dispatchers second.
        @JvmStatic
        fun billingLinkedUseCase(component: AppComponent): LinkedUseCase =
            LinkedUseCase(
                component.billingRepositoryProvider.get() as BillingRepository,
                component.appDispatchersProvider.get() as AppDispatchers,
            )

        // Passes 0.
        @JvmStatic
        fun rewardStateUseCase0(component: AppComponent): RewardStateUseCase =
            RewardStateUseCase(component.rewardRepositoryProvider.get() as RewardRepository, 0)

        // The only standalone BillingUseCase factory. The ones with 2, 3 and 4 exist only nested
        // inside the subscription builders.
        @JvmStatic
        fun billingUseCase1(component: AppComponent): BillingUseCase =
            BillingUseCase(component.billingRepositoryProvider.get() as BillingRepository, 1)

        // Wraps the course repository itself, the last of the single-input SingleDependencyUseCase
        // factories.
        @JvmStatic
        fun courseDependencyUseCase(component: AppComponent): SingleDependencyUseCase =
            SingleDependencyUseCase(component.courseRepositoryProvider.get() as CourseRepository)

        // Passes 1.
        @JvmStatic
        fun billingActionUseCase1(component: AppComponent): BillingActionUseCase =
            BillingActionUseCase(component.billingRepositoryProvider.get() as BillingRepository, 1)

        // coursePairedUseCase and courseLinkedUseCase take identical inputs, the course repository
        // and HomeStateUseCase with 4. They build different classes.
        @JvmStatic
        fun coursePairedUseCase(component: AppComponent): PairedUseCase =
            PairedUseCase(component.courseRepositoryProvider.get() as CourseRepository, component.homeStateUseCase())

        // The locals are fetched in a different order from the constructor's, which is ads,
        // progress, notifications, lessons, rewards. The five types are distinct, so a misordered
        // argument fails to compile rather than binding wrongly.
        @JvmStatic
        fun sessionResetUseCase(component: AppComponent): SessionResetUseCase {
            // The first two locals follow the order in which sessionStartUseCase's arguments
            // begin; only the constructor call below reorders them.
            val progress = component.progressRepositoryProvider.get() as ProgressRepository
            val lessons = component.lessonRepositoryProvider.get() as LessonRepository
            val notificationService = component.oneSignalNotificationServiceProvider.get() as OneSignalNotificationService
            val adsService = component.unityAdsServiceProvider.get() as UnityAdsService
            val rewards = component.rewardRepositoryProvider.get() as RewardRepository
            return SessionResetUseCase(adsService, progress, notificationService, lessons, rewards)
        }

        // Each call gets its own HomeStateUseCase with 4 from homeStateUseCase(), as
        // coursePairedUseCase does.
        @JvmStatic
        fun courseLinkedUseCase(component: AppComponent): LinkedUseCase =
            LinkedUseCase(component.courseRepositoryProvider.get() as CourseRepository, component.homeStateUseCase())
    }

    // This returns the application-level Context reached from contextModule.context. That Context
    // outlives any Activity, so objects that live long, such as the sign-in client, can keep it.
    fun applicationContext(): Context {
        // Throws on a null module context before applicationContext is read.
        val context = Preconditions.checkNotNullFromProvides(contextModule.context)
        Preconditions.checkNotNullFromProvides(context)
        // Read from whatever Context the module holds. For an Activity or for the Application
        // itself, the result is the Application object.
        val applicationContext = context.applicationContext
        return applicationContext
    }

    // This builds a new EnergyNotifier on every call, with a PreferenceFlagUseCase given 5.
    // energyRefillUseCase and energyStatusUseCase each receive their own notifier.
    fun energyNotifier(): EnergyNotifier {
        val context = contextModule.context
        // A null context throws before either provider is read.
        Preconditions.checkNotNullFromProvides(context)
        val preferences = preferencesRepositoryProvider.get() as PreferencesRepository
        val flagUseCase = PreferenceFlagUseCase(preferences, 5)
        val sessions = sessionRepositoryProvider.get() as SessionRepository
        // Context, flag use case, sessions, in that order.
        return EnergyNotifier(context, flagUseCase, sessions)
    }

    // This builds a new tracker on every call. In this class it is used only inside the
    // ProfileUseCase that homeUseCases builds.
    fun installTracker(): InstallTracker {
        val context = contextModule.context
        // A null context throws before any of the three providers is read.
        Preconditions.checkNotNullFromProvides(context)
        val attribution = attributionRepositoryProvider.get() as AttributionRepository
        val device = deviceRepositoryProvider.get() as DeviceRepository
        val dispatchers = appDispatchersProvider.get() as AppDispatchers
        // Context, attribution, device, dispatchers.
        return InstallTracker(context, attribution, device, dispatchers)
    }

    // Three factories call this: onboardingDependencyUseCase, onboardingWrapperUseCase and
    // onboardingUseCase. Each call gives them a separate instance built from purchases, then
    // accounts.
    fun onboardingStateUseCase(): OnboardingStateUseCase =
        OnboardingStateUseCase(
            purchaseRepositoryProvider.get() as PurchaseRepository,
            accountRepositoryProvider.get() as AccountRepository,
        )

    // Entitlements, purchases, stats, dispatchers. Each call reads all four providers and builds a
    // new instance, and subscriptionOfferUseCase is its only caller here.
    fun subscriptionCheckUseCase(): SubscriptionCheckUseCase =
        SubscriptionCheckUseCase(
            entitlementRepositoryProvider.get() as EntitlementRepository,
            purchaseRepositoryProvider.get() as PurchaseRepository,
            statsRepositoryProvider.get() as StatsRepository,
            appDispatchersProvider.get() as AppDispatchers,
        )

    // syncUseCase() and backupUseCase() take the same three repositories in the same order (stats,
    // sync, backup) but build different classes. ChapterListUseCase receives the backup use case
    // first and the sync use case second.
    fun syncUseCase(): SyncUseCase =
        SyncUseCase(
            statsRepositoryProvider.get() as StatsRepository,
            syncRepositoryProvider.get() as SyncRepository,
            backupRepositoryProvider.get() as BackupRepository,
        )

    // This passes 4. homeStatusUseCase() builds the same class with 3, and callers choose between
    // them only by method name, so keep the two numbers distinct.
    fun homeStateUseCase(): HomeStateUseCase =
        HomeStateUseCase(accountRepositoryProvider.get() as AccountRepository, 4)

    // Built fresh on each call. Inside homeUseCases it runs before syncUseCase(), because Kotlin
    // evaluates ChapterListUseCase's arguments left to right.
    fun backupUseCase(): BackupUseCase =
        BackupUseCase(
            statsRepositoryProvider.get() as StatsRepository,
            syncRepositoryProvider.get() as SyncRepository,
            backupRepositoryProvider.get() as BackupRepository,
        )

    // The constructor order (ads, progress, notifications, lessons, rewards) differs from the
    // fetch order above. It matches sessionResetUseCase but not sessionStartUseCase.
    fun sessionRestoreUseCase(): SessionRestoreUseCase {
        // Lessons are fetched first here, while sessionResetUseCase fetches progress first, so the
        // two builders call get() in different orders.
        val lessons = lessonRepositoryProvider.get() as LessonRepository
        val progress = progressRepositoryProvider.get() as ProgressRepository
        val notificationService = oneSignalNotificationServiceProvider.get() as OneSignalNotificationService
        val adsService = unityAdsServiceProvider.get() as UnityAdsService
        val rewards = rewardRepositoryProvider.get() as RewardRepository
        return SessionRestoreUseCase(adsService, progress, notificationService, lessons, rewards)
    }

    // Called by adRewardFlow and subscriptionEnergyUseCase. homeStateUseCase() is instead called
    // by homeUseCases' HomeContentUseCase, tutorialGroupedUseCase, coursePairedUseCase and
    // courseLinkedUseCase.
    fun homeStatusUseCase(): HomeStateUseCase =
        HomeStateUseCase(accountRepositoryProvider.get() as AccountRepository, 3)

    // Each call builds a whole new set of objects: a ReceiptValidator, a FriendStatusUseCase and a
    // PaywallUseCase from paywallUseCase(). Four factories call this method, and none of them
    // share a coordinator.
    fun purchaseCoordinator(): PurchaseCoordinator =
        PurchaseCoordinator(
            ReceiptValidator(receiptRepositoryProvider.get() as ReceiptRepository),
            preferencesRepositoryProvider.get() as PreferencesRepository,
            appDispatchersProvider.get() as AppDispatchers,
            FriendStatusUseCase(
                j3_2(friendRepositoryProvider.get() as FriendRepository),
                preferencesRepositoryProvider.get() as PreferencesRepository,
            ),
            paywallUseCase(),
        )

    // Stats is fetched before entitlements, but the constructor takes entitlements second and
    // stats third. Both are distinct types, so the compiler catches a swap.
    fun paywallUseCase(): PaywallUseCase {
        // Traced through one purchaseCoordinator() call, get() runs on 67, 5, 25, 96 and 5 for the
        // coordinator's own arguments, then on 5, 55 and 14 here, so number 5 is read three times
        // per coordinator.
        val preferences = preferencesRepositoryProvider.get() as PreferencesRepository
        val stats = statsRepositoryProvider.get() as StatsRepository
        val entitlements = entitlementRepositoryProvider.get() as EntitlementRepository
        return PaywallUseCase(preferences, entitlements, stats)
    }

}
