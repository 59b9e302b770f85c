/*
 * Static entry point whose initialize only calls FyberProviderInitializer.syncGdprConsent and
 * performs no other setup.
 */
package app.fyber;

import com.zenrolio.foundation.advertising.admob.adapter.fyber.FyberProviderInitializer;

public final class FyberSetup {
    public static void initialize() {
        FyberProviderInitializer.syncGdprConsent();
    }
}
