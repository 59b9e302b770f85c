/*
 * Reports a consent timeout and sets the manager's skipDelay, so results ConsentFlowStep reports
 * afterwards pass skipDelay as true.
 */
package app.consent;

public final class ConsentTimeoutTask implements Runnable {
    public final ConsentManager consentManager;

    public ConsentTimeoutTask(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.consentManager.skipDelay = true;
        this.consentManager.listener.onConsentResult(FlowResult.TIMEOUT, false);
    }
}
