/*
 * Holds one product's pricing: the display price and original price strings, each with its long
 * Micros companion, plus the currency code and the number of trial days. All values are set once
 * in the constructor, and toString renders them all.
 */
package app.billing;


public class SkuDetails {
    public final int trialDays;
    public final long originalPriceMicros;

    public final String price;
    public final long priceMicros;

    public final String currencyCode;

    public final String originalPrice;

    public final String productId;

    /**
     * Each parameter goes to the field of the same name; only the order of the assignments differs
     * from the parameter order.
     */
    public SkuDetails(String productId, String price, long priceMicros, String originalPrice, long originalPriceMicros, String currencyCode, int trialDays) {
        this.productId = productId;
        this.price = price;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.trialDays = trialDays;
        this.originalPrice = originalPrice;
        this.originalPriceMicros = originalPriceMicros;
    }

    @Override
    public final String toString() {
        // Strings appear in single quotes and numbers bare. For example, productId a, price 1 and
        // priceMicros 1000000 begin as Sku{productId='a', price='1', priceMicros=1000000.
        StringBuilder u = new StringBuilder("Sku{productId='").append(this.productId).append("', price='").append(this.price).append("', priceMicros=");
        u.append(this.priceMicros);
        u.append(", currencyCode='");
        u.append(this.currencyCode);
        u.append("', originalPrice='");
        u.append(this.originalPrice);
        u.append("', originalPriceMicros=");
        u.append(this.originalPriceMicros);
        u.append(", trialDays=");
        u.append(this.trialDays);
        u.append("}");
        return u.toString();
    }
}
