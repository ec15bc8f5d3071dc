package app.home.tasks

// The Boolean kind of HomeActionHandler (its `else` branch): nothing in the build creates it (its
// only builders, kinds 3 and 4, are HomeNavigationListener's alerts, outside the build), and it
// runs view model members the home screen does not have (enableAction, disableAction): moved here
// unchanged from HomeActionHandler.kt and kept out of the build.

import com.prinolix.ed.home.HomeScreenViewModel

class HomeActionHandlerUnusedKinds(
    val model: HomeScreenViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                // True runs enableAction and false runs disableAction. A null p1 throws at the
                // cast.
                if (p1 as Boolean) model.enableAction.run() else model.disableAction.run()
            }
        }
    }
}
