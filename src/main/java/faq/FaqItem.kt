package faq

import androidx.annotation.ArrayRes

/**
 * One entry of the FAQ screen: a string-array resource that holds the question followed by its
 * answer.
 */
class FaqItem(@ArrayRes val arrayRes: Int)
