// Stand-in for the AppsFlyer SDK (an ad attribution service: not rebuilt here): records ad revenue in memory, sends nothing.
package com.appsflyer;

public enum MediationNetwork {
    IRONSOURCE, APPLOVIN_MAX, GOOGLE_ADMOB, FYBER, APPODEAL, ADMOST, TOPON, TRADPLUS, YANDEX, CHARTBOOST, UNITY, TOPON_PTE, CUSTOM_MEDIATION, DIRECT_MONETIZATION_NETWORK
}
