/*
 * Suspends while it forwards each home event to the model's onEvent handler.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel

suspend fun collectEventsTask(model: HomeScreenViewModel) {
    model.homeEvents.source.events.collect(model::onEvent)
}
