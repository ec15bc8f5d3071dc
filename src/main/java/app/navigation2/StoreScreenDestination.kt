package app.navigation2

/** The store is the shop screen (shop_destination). */
val StoreScreenDestination: RouteProvider = ScreenRoutes.shopScreen
