/*
 * Rebuilds objects of many unrelated types from a Parcel through one shared Parcelable.Creator,
 * with the integer a choosing the type. newArray gives a null-filled array of the matching class,
 * and createFromParcel reads one instance of that class back. Both methods switch on the same
 * codes, so a code added to one needs the same type in the other. Each branch reads values in a
 * fixed sequence that has to match the order the type was written in. Any code outside 0 to 28
 * falls through to StoredData.
 */
package android.support.v4.media

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.o0_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.x0_2
import androidx.versionedparcelable.ParcelImpl
import dialogue.DialogueViewModel
import entries.EntryState
import keys.ExtrasKey
import keys.IndexKey
import progress.ProgressIndicator
import records.ParcelRecord
import state.ParcelableFloatState
import state.ParcelableIntState
import state.ParcelableLongState
import stored.StoredData
import stored.StoredDetails
import stored.StoredEntry
import stored.StoredItem
import stored.StoredRecord
import stored.StoredSnapshot
import stored.StoredState
import views.SavedItemState
import views.SavedScrollState
import views.SavedViewState

// Shared Parcelable.Creator; [a] selects which type is created.
class a_2(@JvmField val a: Int) : Parcelable.Creator<Any> {
    /**
     * Returns size nulls typed by the same code that createFromParcel uses; for a = 5 and size 3
     * that is three null slots of androidx.activity.result.a_2.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (a) {
            0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            1 -> arrayOfNulls<MediaDescriptionCompat>(size)
            2 -> arrayOfNulls<MediaMetadataCompat>(size)
            3 -> arrayOfNulls<RatingCompat>(size)
            4 -> arrayOfNulls<ParcelRecord>(size)

            5 -> arrayOfNulls<androidx.activity.result.a_2>(size)
            6 -> arrayOfNulls<IntentSenderRequest>(size)
            7 -> arrayOfNulls<IndexKey>(size)
            8 -> arrayOfNulls<ParcelableFloatState>(size)
            9 -> arrayOfNulls<ParcelableIntState>(size)
            10 -> arrayOfNulls<ParcelableLongState>(size)

            11 -> arrayOfNulls<DialogueViewModel>(size)
            12 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
            13 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
            14 -> arrayOfNulls<o0_2>(size)
            15 -> arrayOfNulls<t0_2>(size)
            16 -> arrayOfNulls<x0_2>(size)

            17 -> arrayOfNulls<EntryState>(size)
            18 -> arrayOfNulls<SavedViewState>(size)
            19 -> arrayOfNulls<SavedScrollState>(size)
            20 -> arrayOfNulls<SavedItemState>(size)
            21 -> arrayOfNulls<ParcelImpl>(size)

            22 -> arrayOfNulls<ExtrasKey>(size)
            23 -> arrayOfNulls<StoredItem>(size)
            24 -> arrayOfNulls<StoredEntry>(size)
            25 -> arrayOfNulls<StoredRecord>(size)
            26 -> arrayOfNulls<StoredState>(size)
            27 -> arrayOfNulls<StoredDetails>(size)
            28 -> arrayOfNulls<StoredSnapshot>(size)

            else -> arrayOfNulls<StoredData>(size)
        }
    }

    /**
     * Reads one object of the type chosen by a. The result is nullable because code 1 yields null
     * when no framework MediaDescription can be read from the parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        val result: Any?
        when (a) {
            0 -> result = MediaBrowserCompat.MediaItem(parcel)

            1 -> {
                // Code 1 reads a framework MediaDescription first and turns it into a
                // MediaDescriptionCompat, passing on the values taken from it through the b_2
                // helpers.
                val description =
                    MediaDescription.CREATOR.createFromParcel(parcel)
                result = if (description != null) {
                    val description2 = description as MediaDescription
                    val id = b_2.g(description2)
                    val title = b_2.i(description2)
                    val subtitle =
                        b_2.h(description2)
                    val description3 =
                        b_2.c(description2)
                    val icon = b_2.e(description2)
                    val iconUri = b_2.f(description2)
                    var extras = b_2.d(description2)

                    if (extras != null) {
                        extras = ProgressIndicator.unparcel(extras)
                    }

                    val mediaUri =
                        if (extras != null) extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI") else null

                    // A media URI stored inside the extras takes priority over the one from c_2.a,
                    // and the marker keys are then stripped so they never reach the compat object.
                    if (mediaUri != null) {

                        // A bundle holding only the URI and the null-bundle flag has no other
                        // content, so extras become null. For example, {MEDIA_URI,
                        // NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, key} keeps just {key}.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                            extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    val descriptionCompat =
                        MediaDescriptionCompat(
                            id,
                            title,
                            subtitle,
                            description3,
                            icon,
                            iconUri,
                            extras,
                            mediaUri ?: c_2.a(description2)
                        )
                    // Keeps the framework MediaDescription on the compat instance in field N, next
                    // to the values copied from it.
                    descriptionCompat.N = description2
                    descriptionCompat
                } else null

            }

            2 -> result = MediaMetadataCompat(parcel)
            // The rating comes back as an int followed by a float, in that order.
            3 -> result = RatingCompat(parcel.readInt(), parcel.readFloat())
            4 -> result = ParcelRecord(parcel)

            5 -> result = androidx.activity.result.a_2(parcel)
            6 -> {
                // The IntentSender must be present, because the !! throws otherwise. The Intent
                // may be null, and two ints follow it in that order.
                val sender = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!! as IntentSender
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                result = IntentSenderRequest(sender, intent, parcel.readInt(), parcel.readInt())
            }
            7 -> result = IndexKey(parcel.readInt())
            8 -> result = ParcelableFloatState(parcel.readFloat())
            9 -> result = ParcelableIntState(parcel.readInt())
            10 -> result = ParcelableLongState(parcel.readLong())

            11 -> result = DialogueViewModel(parcel)
            12 -> result = androidx.fragment.app.b_2(parcel)
            13 -> result = androidx.fragment.app.c_2(parcel)
            14 -> result = o0_2(parcel)
            15 -> result = t0_2(parcel)
            16 -> result = x0_2(parcel)

            17 -> result = EntryState(parcel)

            18 -> result = SavedViewState(parcel)
            19 -> result = SavedScrollState(parcel)
            20 -> result = SavedItemState(parcel)
            21 -> result = ParcelImpl(parcel)
            22 -> {
                // Code 22 reads a string, then a count, then that many key/value string pairs. The
                // LinkedHashMap keeps them in read order. Any null string throws, and a negative
                // count makes the LinkedHashMap constructor throw IllegalArgumentException.
                val from = parcel.readString()!!
                val to = parcel.readInt()
                val entrySet =
                    LinkedHashMap<String, String>(to)

                for (b in 0 until to) entrySet[parcel.readString()!!] = parcel.readString()!!
                result = ExtrasKey(from, entrySet)
            }
            23 -> result = StoredItem(parcel)
            24 -> result = StoredEntry(parcel)
            25 -> result = StoredRecord(parcel)
            26 -> result = StoredState(parcel)
            27 -> {
                // Three ints and four nullable strings come from the parcel. The last three
                // constructor arguments are fixed at null, null and false and are never read.
                result = StoredDetails(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    null,
                    null,
                    false
                )
            }
            28 -> result = StoredSnapshot(parcel)
            else -> result = StoredData(parcel)
        }

        return result
    }
}
