/*
 * Turns a subscription's configuration into short string labels: the features layout, the products
 * layout, whether trial products exist, and a promotion tag. The two layout methods read an
 * Orientation and translate its ordinal through OrientationSwitchMap.ORIENTATION_CASES, so both
 * depend on that table's slot numbers.
 */
package app.subscription2;

import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType;
import com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts;

import app.subscription3.FeaturesProvider;
import app.subscription3.Orientation;
import app.subscription3.SubscriptionState;
import app.subscription3.TrialProvider;

import kotlin.NoWhenBranchMatchedException;

public abstract class SubscriptionLabels {
    /**
     * Returns "" when the type is not a FeaturesProvider or any step yields null; an ordinal whose
     * table entry is 0 falls to the default branch and throws NoWhenBranchMatchedException.
     */
    public static String getFeaturesLayout(SubscriptionType type) {
        FeaturesProvider provider = type instanceof FeaturesProvider ?
                (FeaturesProvider) type : null;

        FeaturesConfig config = provider != null ? provider.getFeaturesConfig() : null;
        Orientation orientation = config != null ? config.getOrientation() : null;
        int v = orientation == null ? -1 : OrientationSwitchMap.ORIENTATION_CASES[orientation.ordinal()];
        return switch (v) {
            case -1 -> "";
            case 1 -> "list";
            case 2 -> "carousel";
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    public static String getProductsLayout(SubscriptionType type) {
        ProductsConfig config = type.getProductsConfig();
        // Only a products config that is also a SubscriptionState supplies an offer orientation;
        // unlike the features method, an unmapped table entry returns "" instead of throwing.
        Orientation offer = (config instanceof SubscriptionState) ?
                ((SubscriptionState) config).getOffer() : null;
        int v = offer == null ? -1 : OrientationSwitchMap.ORIENTATION_CASES[offer.ordinal()];
        return switch (v) {
            case 1 -> "price_list";
            case 2 -> "price_tiles";
            default -> "";
        };
    }

    /**
     * Answers with the strings "true" or "false", and gives "true" only when the products config
     * is a TrialProvider with non-null trial products.
     */
    public static String hasTrialProducts(SubscriptionType type) {
        ProductsConfig config = type.getProductsConfig();
        TrialProvider provider = (config instanceof TrialProvider) ? (TrialProvider) config : null;

        TrialProducts products = provider != null ? provider.getTrialProducts() : null;
        return products == null ? "false" : "true";
    }

    public static String getPromotionLabel(Promotion promotion) {
        int v;
        if (promotion instanceof Promotion.BestOffer) {
            v = 0;
        } else if (promotion instanceof Promotion.Discount) {
            v = 1;
        } else if (promotion instanceof Promotion.Popular) {
            v = 2;
        } else {
            // A null promotion is a valid case labelled "no"; only an unrecognised non-null
            // subtype throws.
            if (promotion != null) {
                throw new NoWhenBranchMatchedException();
            }
            v = 3;
        }
        return switch (v) {
            case 0 -> "best_offer";
            case 1 -> "save%";
            case 2 -> "popular";
            case 3 -> "no";
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
