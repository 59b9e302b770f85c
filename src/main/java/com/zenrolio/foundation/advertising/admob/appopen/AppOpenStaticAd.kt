package com.zenrolio.foundation.advertising.admob.appopen

/** The ad shown on app open when no AdMob ad is loaded: the in-house cross-promotion. */
typealias AppOpenStaticAd = com.zenrolio.foundation.advertising.inhouse.appopen.AppOpenCrossPromoAd
