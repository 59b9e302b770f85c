package com.zenrolio.foundation.android.advertising.provider

import android.content.Context

/**
 * One ad network's set-up (AdMob, in-house, Fyber, InMobi, Facebook): configure registers what the
 * network needs at start (activity initializers, namespaces, ad activities).
 */
abstract class AdProviderInitializer {
    abstract fun configure(context: Context)
}
