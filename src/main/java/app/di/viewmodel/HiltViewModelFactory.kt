/*
 * Creates view models in one of two modes, chosen by kind. In mode 0 it fills the shared
 * ProviderHolder with a fresh saved-state handle and closeable holder, then builds a view-model
 * component from it. It maps each view-model class name to that component's provider and resolves
 * the requested class through the map, or through an assisted factory plus a creation callback
 * from the extras. In any other mode it resolves the application graph from the Context and
 * returns a RetainedComponentViewModel wrapping a new ComponentBuilder and saved-state holder.
 * Each call builds new component objects, and nothing is cached between calls.
 */
package app.di.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.check.Preconditions
import app.context.AnimationSpecs
import app.di.assisted.AssistedMap
import app.shared.MultiTypeHolder
import app.di.component.ProviderHolder
import app.di.entry.AlertContent
import app.di2.AppComponent
import app.di2.ComponentBuilder
import app.di2.SavedStateHolder
import app.di2.ViewModelComponentBuilder
import dagger.internal.MapBuilder
import app.di2.AppDaggerGraph
import java.io.Closeable
import javax.inject.Provider

/**
 * With kind 0, builds view models from the view-model component, and provider must be a
 * ProviderHolder. Any other kind builds the retained component view
 * model, and provider must be a Context.
 */
class HiltViewModelFactory(
    private val component: Any?,
    private val kind: Int,
    private val provider: Any?
) : ViewModelProvider.Factory {

    /**
     * Both branches call createSavedStateHandle, which throws if extras lack the saved-state
     * registry owner or the view-model store owner.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // kind is fixed at construction, so one factory instance always serves a single mode.
        when (kind) {
            // View models from the view-model component bindings
            0 -> {
                // Gathers cleanup for this one view model; it is cleared when the created view
                // model is cleared, through the Closeable registered at the end of this branch.
                val closeableHolder = CloseableHolder()
                val holder = provider as ProviderHolder
                val ssh = extras.createSavedStateHandle()
                val i = holder
                // The handle and closeable holder are written onto the shared provider before the
                // component is built from it, and each create call overwrites whatever the
                // previous call left there.
                i.savedStateHandle = ssh
                i.holder = closeableHolder
                
                val appComponent = i.appComponent
                val b = i.builder
                // The component gets this call's handle plus the app component and builder read
                // from the holder; the casts throw ClassCastException if the holder carries other
                // types.
                val viewModelComponent = ViewModelComponentBuilder(appComponent as AppComponent, b as ComponentBuilder, ssh)
                val builder = AlertContent.provide(
                    ViewModelComponent::class.java,
                    viewModelComponent
                )
                
                val result = builder as ViewModelComponentBuilder
                // 31 matches the number of entries put below; the check only rejects a negative
                // size, and the size is a capacity hint, so more entries would still fit.
                Preconditions.checkNonNegative(31, "expectedSize")
                // Keys are binary class names compared with modelClass.name, so a nested class
                // would need its $-separated name as its key.
                val mapData = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(31)
                mapData.put("com.prinolix.ed.settings.ui.developer.advanced.AdvancedDeveloperSettingsViewModel", result.advancedDeveloperSettingsProvider)
                mapData.put("com.prinolix.ed.common.foreground.AppForegroundViewModel", result.appForegroundProvider)
                mapData.put("com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel", result.appLoadingProvider)
                mapData.put("com.prinolix.ed.arcade.ArcadeBaseFrameViewModel", result.arcadeBaseFrameProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.arcade.ArcadeDeveloperScreenViewModel", result.arcadeDeveloperScreenProvider)
                mapData.put("com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel", result.certificateScreenProvider)
                mapData.put("com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel", result.chapterInfoProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel", result.developerScenesListProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel", result.diagnosticsScreenProvider)
                mapData.put("com.prinolix.ed.home.HomeScreenViewModel", result.homeScreenProvider)
                mapData.put("com.prinolix.ed.MainActivityViewModel", result.mainActivityProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.main.MainDeveloperSettingsScreenViewModel", result.mainDeveloperSettingsProvider)
                mapData.put("com.prinolix.ed.home.foreground.main.MainScreenViewModel", result.mainScreenProvider)
                mapData.put("com.prinolix.ed.profile.ProfileScreenViewModel", result.profileScreenProvider)
                mapData.put("com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel", result.sceneDisplayProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel", result.sceneGamesProvider)
                mapData.put("com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel", result.sceneScreenProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.server.ServerDeveloperSettingsViewModel", result.serverDeveloperSettingsProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.SettingsDeveloperScreenViewModel", result.settingsDeveloperScreenProvider)
                mapData.put("com.prinolix.ed.settings.ui.faq.SettingsFaqScreenViewModel", result.settingsFaqScreenProvider)
                mapData.put("com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel", result.settingsLanguagesScreenProvider)
                mapData.put("com.prinolix.ed.settings.ui.personal.SettingsPersonaViewModel", result.settingsPersonaProvider)
                mapData.put("com.prinolix.ed.settings.ui.SettingsScreenViewModel", result.settingsScreenProvider)
                mapData.put("com.prinolix.ed.settings.ui.terms.SettingsTermsScreenViewModel", result.settingsTermsScreenProvider)
                mapData.put("com.prinolix.ed.settings.ui.main.SettingsViewModel", result.settingsViewModelProvider)
                mapData.put("com.prinolix.ed.shop.ShopScreenViewModel", result.shopScreenProvider)
                mapData.put("com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel", result.socketDeveloperSettingsProvider)
                mapData.put("com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel", result.splashLanguagesScreenProvider)
                mapData.put("com.prinolix.ed.intro.splash.SplashScreenViewModel", result.splashScreenProvider)
                mapData.put("com.prinolix.ed.shop.subscribe.SubscriptionScreenViewModel", result.subscriptionScreenProvider)
                mapData.put("com.prinolix.ed.workbook.WorkbookViewModel", result.workbookProvider)
                
                // A class missing from the map yields null here rather than an error, and the
                // branches below decide whether that is allowed. For example, requesting
                // HomeScreenViewModel finds homeScreenProvider, while a class listed only in
                // AssistedMap yields null.
                @Suppress("UNCHECKED_CAST")
                val providerBinding = mapData.build()[modelClass.name] as Provider<ViewModel>?
                
                @Suppress("UNCHECKED_CAST")
                val key = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY as CreationExtras.Key<(Any) -> ViewModel>
                // Null when the caller put no creation callback in extras; a callback is required
                // exactly when the class has an assisted factory.
                val creationCallback = extras.get(key)
                
                AlertContent.provide(
                    ViewModelComponent::class.java,
                    viewModelComponent
                )
                
                val finalResult: ViewModel
                // Keyed by the same class names; a non-null entry is the factory object handed to
                // the creation callback.
                val assistedMap = AssistedMap.factories as Map<String, *>
                val assistedReturn = assistedMap[modelClass.name]
                
                // Only two of six combinations succeed: a mapped class without a callback, or an
                // assisted class with a callback and no map entry. A callback without an assisted
                // entry, a class in neither map, a class in both maps or an assisted class without
                // a callback all throw.
                if (assistedReturn == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (providerBinding == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    // The instance comes from the provider bound in this call's freshly built
                    // component.
                    finalResult = providerBinding.get()
                } else {
                    if (providerBinding != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the raw factory object and must return the view model
                    // itself; nothing here checks its type against modelClass.
                    finalResult = creationCallback.invoke(assistedReturn)
                }
                
                // ViewModel closes its added closeables when it is cleared, so this ties clearing
                // the holder to the view model's own lifetime.
                val closeable = Closeable { closeableHolder.clear() }
                finalResult.addCloseable(closeable)
                // The cast is unchecked, so a provider returning some other type surfaces only
                // where the caller uses the result.
                @Suppress("UNCHECKED_CAST")
                return finalResult as T
            }
            // Retained component holder view model
            else -> {
                // The same holder is stored on multiTypeHolder and passed to the returned view
                // model, so both share this call's handle.
                val holder = SavedStateHolder(extras.createSavedStateHandle())
                val provider = provider as Context
                // Only the application context reaches the graph lookup, so a passed Activity
                // context is not held further.
                val builder = AlertContent.provide(
                    AppDaggerGraph::class.java,
                    AnimationSpecs.fromContext(provider.applicationContext)
                )
                val internalComponent = builder as AppDaggerGraph
                val appComponent = internalComponent as AppComponent
                // Primary holds the app component and secondary the saved-state holder; both are
                // set before ComponentBuilder reads primary, and that cast throws if primary holds
                // another type.
                val multiTypeHolder = MultiTypeHolder(appComponent.appComponent, 0)
                multiTypeHolder.secondary = holder
                
                val hiltBuilder = ComponentBuilder(multiTypeHolder.primary as AppComponent)
                
                // Unchecked cast: whatever modelClass asks for, this branch always returns a
                // RetainedComponentViewModel.
                @Suppress("UNCHECKED_CAST")
                return RetainedComponentViewModel(hiltBuilder, holder) as T
            }
        }
    }
}
