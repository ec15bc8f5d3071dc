package loading

import android.content.Context

/**
 * The app's launcher components: ComponentHelper's kind 12 enables one of the two launcher
 * activities (MainActivity or MainActivityPremium) through the package manager of [context].
 */
class AppComponentSettings(val context: Context)
