package app.billing

/**
 * A product offered in the shop, with the store identity it is bought under.
 */
sealed interface ProductModel {
    val productData: EntryKind
}
