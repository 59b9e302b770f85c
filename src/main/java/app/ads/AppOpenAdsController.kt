package app.ads

/** Controls the app-open ads (DefaultAppOpenAdsController); activities hold it to release them. */
interface AppOpenAdsController
