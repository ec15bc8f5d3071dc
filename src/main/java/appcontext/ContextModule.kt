package appcontext

import android.content.Context

/**
 * The module that hands the application context to the app's component (Hilt's
 * ApplicationContextModule). AppComponent.create builds it over the application; the variant with
 * a number is the same context under another binding (contextModule4).
 */
class ContextModule(@JvmField val context: Context) {
    @JvmField
    var kind: Int = 0

    constructor(kind: Int, context: Context) : this(context) {
        this.kind = kind
    }
}
