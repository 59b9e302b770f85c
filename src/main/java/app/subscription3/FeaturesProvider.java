/*
 * Supplies a FeaturesConfig through a single getter.
 */
package app.subscription3;

import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfig;

public interface FeaturesProvider {
    FeaturesConfig getFeaturesConfig();
}
