package menuitem

/** One menu entry; clicking it runs [onClick]. */
class MenuItemState(val onClick: () -> Unit)
