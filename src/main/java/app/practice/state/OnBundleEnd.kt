/*
 * Practice event for the end of a bundle, carrying its results untyped.
 */
package app.practice.state

data class OnBundleEnd(
    val bundleResult: List<*>,
) : PracticeEvent()
