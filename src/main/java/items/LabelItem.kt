package items

/**
 * An item that may carry a label; NavRouteBuilder index 6 shows a missing label as "".
 */
interface LabelItem {
    val label: String?
}
