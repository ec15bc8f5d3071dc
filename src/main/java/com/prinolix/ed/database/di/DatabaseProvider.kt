/*
 * Declares a native function that returns a database key string for a Context, plus top-level
 * LayoutHolder values named MIGRATION_1_2 through MIGRATION_12_13, each built with the first
 * number of its name.
 */
package com.prinolix.ed.database.di

import android.content.Context
import migration.LayoutHolder

/**
 * Implemented in native code through JNI, so calling it before the native library is loaded throws
 * UnsatisfiedLinkError.
 */
external fun getDatabaseKey(context: Context): String

val MIGRATION_1_2: LayoutHolder =
    LayoutHolder(1)
val MIGRATION_2_3: LayoutHolder = LayoutHolder(2)
val MIGRATION_3_4: LayoutHolder = LayoutHolder(3)
/**
 * Only this value passes a second argument, 0.
 */
val MIGRATION_4_5: LayoutHolder = LayoutHolder(4, 0)
val MIGRATION_5_6: LayoutHolder = LayoutHolder(5)
val MIGRATION_6_7: LayoutHolder = LayoutHolder(6)
val MIGRATION_7_8: LayoutHolder = LayoutHolder(7)

val MIGRATION_8_9: LayoutHolder = LayoutHolder(8)

val MIGRATION_9_10: LayoutHolder = LayoutHolder(9)

val MIGRATION_10_11: LayoutHolder = LayoutHolder(10)

val MIGRATION_11_12: LayoutHolder = LayoutHolder(11)

val MIGRATION_12_13: LayoutHolder = LayoutHolder(12)
