package shared

import app.coroutines.StartupBlock
import app.result.Result

/**
 * The splash screen's startup loader: one load runs the whole startup chain (force-update check,
 * then the app data fetch) and hands back its result for the splash to route on.
 */
class SplashRouter(private val startupBlock: StartupBlock) {
    suspend fun load(): Result = startupBlock()
}
