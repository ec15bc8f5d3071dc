package shop.components

/**
 * What a shop item shows as its picture: nothing, the friends image, or a text.
 */
interface ImageSpec {
    data object Empty : ImageSpec
}

typealias TextItem = Text
