/*
 * Asks the English content checker's reminder to notify when cards are due.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel

suspend fun awaitEventTask(model: HomeScreenViewModel) {
    model.englishContentChecker.reminder.notifyIfCardsDue()
}
