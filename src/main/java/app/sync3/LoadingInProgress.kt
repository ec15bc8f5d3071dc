/*
 * State for a running load: its type plus the still-pending types.
 */
package app.sync3

data class LoadingInProgress(
    val type: LoadingType,
    val inQueue: Set<LoadingType>
): LoadingState()
