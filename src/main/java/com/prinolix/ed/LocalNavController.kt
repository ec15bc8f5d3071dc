package com.prinolix.ed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * The root navigation controller of MainActivity's content: made on first composition and kept
 * across recompositions.
 */
object LocalNavController {
    val current: NavHostController
        @Composable get() = rememberNavController()
}
