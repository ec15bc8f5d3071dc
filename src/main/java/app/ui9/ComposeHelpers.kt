/*
 * Stateless helpers grouped in one object and exposed as JVM statics: hash steps, composer slot
 * checks, string assembly, a map put, a cached Dagger provider, a property reference, an image
 * view factory and a name-to-number mapping. No method reads or keeps state of its own, and the
 * composer helpers act only on the Composer they are given. The extension at the end of the file
 * forwards to submitWithInts with its receiver as the host.
 */
package app.ui9

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.di2.AppComponent
import app.di2.SwitchingProvider
import app.cache.AppPreferences
import app.ui2.PrefsWriterFunction
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.PropertyReference0Impl
import dagger.internal.Provider
import dagger.internal.DoubleCheck
import kotlin.reflect.KProperty
import androidx.compose.runtime.Composer
import androidx.room.util.TableInfo
import java.util.HashMap
import java.util.HashSet

/**
 * Shared static helpers for hashing, composer slots, string building and object creation
 */
object ComposeHelpers {
    // Hash code steps for various types
    @JvmStatic
    fun hashFloat(f: Float, multiplier: Int, seed: Int): Int =
        (f.hashCode() + multiplier) * seed

    /**
     * This is the same step as hashFloat but for a Long: hashLong(5L, 2, 31) gives (5 + 2) * 31 =
     * 217, and a large product wraps on Int overflow.
     */
    @JvmStatic
    fun hashLong(l: Long, multiplier: Int, seed: Int): Int =
        (l.hashCode() + multiplier) * seed

    /**
     * A Boolean hashes to 1231 for true and 1237 for false, so hashBoolean(true, 0, 31) is 38161.
     */
    @JvmStatic
    fun hashBoolean(b: Boolean, multiplier: Int, seed: Int): Int =
        (b.hashCode() + multiplier) * seed

    // Image view creation helper; the first context is only checked for null under the given name
    @JvmStatic
    fun createImageView(param1: Context?, param2: String, param3: Context, param4: AttributeSet?, param5: Int): AppCompatImageView {
        // This throws NullPointerException naming param2 when param1 is null, before any view is
        // built.
        Intrinsics.checkNotNullParameter(param1, param2)
        val view = AppCompatImageView(param3, param4)
        // param5 is used as a drawable resource id and set as the view's image.
        view.setImageResource(param5)
        return view
    }

    // Composer helpers for memoization
    @JvmStatic
    fun appendIntsAndGet(param1: Composer, param2: Int, param3: Int): Any? {
        // Each changed call records its int in the composer's slot table, and the Boolean results
        // are not combined here.
        param1.changed(param2)
        param1.changed(param3)
        // This returns whatever the slot holds, which is the composer's empty marker when nothing
        // has been remembered yet.
        return param1.rememberedValue()
    }

    @JvmStatic
    fun appendBooleanAndGet(param1: Composer, param2: Boolean, param3: Int): Any? {
        param1.changed(param2)
        param1.changed(param3)
        return param1.rememberedValue()
    }

    // String concatenation helpers
    @JvmStatic
    fun concatStrings(s1: String, s2: String): String =
        StringBuilder(s1).append(s2).toString()

    /**
     * The TableInfo parts are appended through their toString text.
     */
    @JvmStatic
    fun concatWithParts(prefix: String, part1: TableInfo, separator: String, part2: TableInfo): String =
        StringBuilder(prefix).append(part1).append(separator).append(part2).toString()

    @JvmStatic
    fun appendFlagAndClose(builder: StringBuilder, flag: Boolean, char: Char): String {
        // The Boolean is written as "true" or "false" and then char closes the text, for example
        // "clip=" followed by true and ')' gives "clip=true)".
        builder.append(flag)
        builder.append(char)
        return builder.toString()
    }

    /**
     * The argument is appended as text and does not set a capacity.
     */
    @JvmStatic
    fun newBuilder(initialCapacity: String): StringBuilder =
        StringBuilder().append(initialCapacity)

    @JvmStatic
    fun buildLongString(prefix: String, number: Long, suffix: String): StringBuilder =
        StringBuilder(prefix).append(number).append(suffix)

    @JvmStatic
    fun putAndCreateSet(map: HashMap<String, Any?>, key: String, value: TableInfo.Column, expectedSize: Int): HashSet<Any?> {
        // An existing entry under the same key is replaced.
        map[key] = value
        // The returned set is new and empty, and expectedSize only sizes it.
        return HashSet<Any?>(expectedSize)
    }

    // Provider helper
    @JvmStatic
    fun createObservable(component: AppComponent, id: Int): Provider<Any?> =
        DoubleCheck.provider(SwitchingProvider<Any?>(component, id))

    // Property reference helper
    @JvmStatic
    fun reflectedFunction(owner: Class<*>, name: String, signature: String, flags: Int): KProperty<*> =
        Reflection.property0(PropertyReference0Impl(owner, name, signature, flags))

    // Compose lambda helper
    @JvmStatic
    fun invokeWithFlags(flags: Int, content: Function2<Composer, Int, Unit>, composer: Composer,
                        p2: Boolean, p3: Boolean, p4: Boolean) {
        // The content runs first, and only afterwards are the three booleans recorded with
        // changed, in the order p2, p3, p4.
        content.invoke(composer, flags)
        composer.changed(p2)
        composer.changed(p3)
        composer.changed(p4)
    }

    // Item host helper
    @JvmStatic
    fun submitWithInts(host: AppPreferences, first: Int, second: Int) {
        // Both ints go into one PrefsWriterFunction: first is the value, second picks the key.
        host.editPreferences { PrefsWriterFunction(first, second).invoke(it) }
    }

    // Parse enum helper
    @JvmStatic
    fun parseModeName(param1: String?): Int {
        // Matching is exact and case-sensitive, so "auto" or " AUTO" falls through to the
        // exception below.
        if (param1 == null) {
            throw NullPointerException("Name is null")
        }
        if (param1 == "AUTO") {
            return 1
        }
        if (param1 == "TEXT") {
            return 2
        }
        if (param1 == "BYTE") {
            return 3
        }
        // Only "NUMERIC" reaches 4, and any other name throws IllegalArgumentException quoting the
        // input.
        if (param1 != "NUMERIC") {
            throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction." + param1)
        }
        return 4
    }
}

/** Extension form of [ComposeHelpers.submitWithInts]: stores [value] under the preference key picked by [key]. */
fun AppPreferences.submitWithInts(value: Int, key: Int) = ComposeHelpers.submitWithInts(this, value, key)
