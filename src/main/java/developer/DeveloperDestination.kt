package developer

/**
 * The screens the developer settings hub opens; each one has its own route in ScreenRoutes.
 */
enum class DeveloperDestination {
    SCENES_LIST,
    SERVER_DATA,
    ARCADE,
    DIAGNOSTICS,
    ADVANCED,
    SOCKET_ACTIONS,
}
