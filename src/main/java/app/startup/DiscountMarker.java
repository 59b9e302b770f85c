/*
 * A singleton route value whose instances are all equal to one another. It has a fixed hash code
 * and prints as "Discount", so a comparison between routes depends only on whether both are this
 * type.
 */
package app.startup;

import app.base.Route;

public final class DiscountMarker implements Route {

    public static final DiscountMarker INSTANCE = new DiscountMarker();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other DiscountMarker instance also falls through to true, so equality does not
        // depend on identity.
        if (!(obj instanceof DiscountMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1749791451;
    }

    @Override
    public final String toString() {
        return "Discount";
    }
}
