package app.consent

/** How a consent request ended, as reported to [ConsentCallback]. */
enum class FlowResult {
    NOT_REQUIRED,
    ALREADY_OBTAINED,
    ALREADY_REQUESTED,
    // Ordinal 3: the form follows, so banners wait for its outcome (BannerAdsActivity.handleReason).
    REQUIRED,
    CONSENT_GRANTED,
    CONSENT_DENIED,
    FAILED_TO_LOAD,
    FAILED_TO_SHOW,
    TIMEOUT,
}
