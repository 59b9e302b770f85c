package app.consent;

/**
 * Receives the result of the consent flow.
 */
public interface ConsentCallback {
    /**
     * Failure, timeout and form-dismissal results always pass shouldSkipDelay false.
     */
    void onConsentResult(FlowResult reason, boolean shouldSkipDelay);
}
