package app.billing;

/**
 * Minimal handle for a purchasable item, identified by its SKU string.
 */
public interface Sku {
    String getSku();
}
