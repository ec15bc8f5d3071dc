/*
 * Loads a legal text for display. The navigation argument is decoded to a route whose dataType
 * picks a DocumentType, which in turn picks the raw text resource. The localization service's
 * document flow then drives loading and content through handleResult.
 */
package com.prinolix.ed.settings.ui.terms

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinolix.ed.R
import documents.DocumentType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import localization.LocalizationService
import app.navigation2.NavigationArgs as NavRoute
import app.navigation2.SettingsTermsRoute as TermsRoute
import resource.Resource
import resource.ResourceError
import resource.ResourceLoading

class SettingsTermsScreenViewModel(
    private val localizationService: LocalizationService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null until a successful result arrives, and kept as it was when an error arrives.
     */
    val content = mutableStateOf<String?>(null)

    val loading = mutableStateOf(false)

    val documentType = mutableStateOf<DocumentType?>(null)

    init {
        val route: NavRoute = try {
            // The argument key comes from a fresh TermsRoute instance made by reflection, so
            // TermsRoute needs a public no-argument constructor.
            val argument = savedStateHandle.get<String>(TermsRoute::class.java.newInstance().argName) ?: ""
            Json.decodeFromString(Json.serializersModule.serializer(typeOf<TermsRoute>()), argument) as NavRoute
        } catch (e: Exception) {
            // Any failure in reading or decoding becomes this generic exception, which stops the
            // ViewModel from being created.
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        // dataType is used as an index into DocumentType.values(); a value outside that range
        // throws here.
        val type = DocumentType.values()[(route as TermsRoute).dataType]
        // Only the first two enum positions have a text: 0 is pp_text and 1 is eula_text; any
        // later constant throws NoWhenBranchMatchedException.
        val textRes = when (type.ordinal) {
            0 -> R.raw.pp_text
            1 -> R.raw.eula_text
            else -> throw NoWhenBranchMatchedException()
        }
        // Set before loading starts, so the screen knows the document kind while the text is still
        // loading.
        documentType.value = type

        viewModelScope.launch {
            // Each emitted result goes through handleResult in order until the flow completes or
            // the ViewModel is cleared.
            localizationService.loadDocument(type, textRes).collect { handleResult(it) }
        }
    }

    /**
     * Error turns loading off and keeps any earlier content; loading turns it on; any other result
     * stores its data as content and turns loading off.
     */
    fun handleResult(result: Resource) {
        loading.value = if (result is ResourceError) {
            false
        } else if (result is ResourceLoading) {
            true
        } else {
            content.value = result.data
            false
        }
    }
}
