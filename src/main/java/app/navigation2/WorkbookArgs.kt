package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * TabState needs a contextual serializer in the format's module. When the element is absent, the
 * default is NoneTab.
 */
@Serializable
data class WorkbookArgs(
	@Contextual
	val openTab: TabState = NoneTab,
) : NavigationArgs()
