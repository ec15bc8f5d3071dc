/*
 * Refills the view model's event channel with (status, received) pairs, received items before
 * unreceived non-removed ones.
 */
package app.profile.tasks

import status.model.Status
import com.prinolix.ed.profile.ProfileScreenViewModel

/** Refills the list with received items first, then unreceived items that are not removed. */
class SplitFavoritesJob(
    private val model: ProfileScreenViewModel,
    private val items: List<Status>
) {
    fun run() {
        model.eventChannel.clear()
        // Nonzero dates sort ascending; sortedWith is stable, so equal dates keep input order.
        model.eventChannel.addAll(
            items.filter { it.receivedDate != 0L }.sortedWith(Comparator { o1, o2 -> o1.receivedDate.compareTo(o2.receivedDate) }).associateWith { it.receivedDate != 0L }.map { it.toPair() }
        )
        // compareValues sorts null names first: null, b, a becomes null, a, b.
        model.eventChannel.addAll(
            items.filter { it.receivedDate == 0L }.filter { it.isRemoved == false }.sortedWith(Comparator { o1, o2 -> compareValues(o1.name?.name, o2.name?.name) }).associateWith { it.receivedDate != 0L }.map { it.toPair() }
        )
    }
}
