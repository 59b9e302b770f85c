/*
 * Immutable record of one purchase: its Sku list, time, order id, renewal flag, token, quantity
 * and PurchaseState. equals and hashCode read the same seven fields, so equal records always hash
 * alike and can serve as set or map keys. toString prints every field.
 */
package app.billing;


import java.util.List;

public class Purchase2 {
    public final int quantity;

    public final PurchaseState purchaseState;

    public final String orderId;
    public final long purchaseTime;

    public final String purchaseToken;

    public final List products;
    public final boolean isAutoRenewing;

    /**
     * Keeps the list reference it is given, so later changes to that list show through products
     * and change equals and hashCode.
     */
    public Purchase2(List<Sku> products, long purchaseTime, String orderId, boolean isAutoRenewing, String purchaseToken, int quantity, PurchaseState purchaseState) {
        this.products = products;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.isAutoRenewing = isAutoRenewing;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.purchaseState = purchaseState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase2)) {
            return false;
        }
        Purchase2 other = (Purchase2) obj;
        // Compares the primitives first, then the list and the two strings with equals, and
        // purchaseState by identity, which is enough for enum constants.
        if (this.purchaseTime != other.purchaseTime || this.isAutoRenewing != other.isAutoRenewing || this.quantity != other.quantity || !this.products.equals(other.products) || !this.orderId.equals(other.orderId) || !this.purchaseToken.equals(other.purchaseToken) || this.purchaseState != other.purchaseState) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier chain in the order products, time, orderId, isAutoRenewing,
        // purchaseToken, quantity. purchaseState is added last, with no further multiply.
        int i = this.products.hashCode() * 31;
        // The long time is folded into an int by XORing its high and low halves; for example,
        // 4294967301 (2^32 + 5) folds to 5 XOR 1 = 4.
        long time = this.purchaseTime;
        // hashStep adds a string's hash and then multiplies, so each string both contributes to
        // the result and shifts the terms that follow it; a null string counts as 0.
        return this.purchaseState.hashCode() + ((hashStep((hashStep((i + ((int) (time ^ (time >>> 32)))) * 31, 31, this.orderId) + (this.isAutoRenewing ? 1 : 0)) * 31, 31, this.purchaseToken) + this.quantity) * 31);
    }

    @Override
    public final String toString() {
        String list = String.valueOf(this.products);
        String state = String.valueOf(this.purchaseState);
        StringBuilder sb = new StringBuilder("Purchase(products=");
        sb.append(list);
        sb.append(", purchaseTime=");
        sb.append(this.purchaseTime);
        sb.append(", orderId='");
        sb.append(this.orderId);
        sb.append("', isAutoRenewing=");
        sb.append(this.isAutoRenewing);
        sb.append(", purchaseToken='");
        sb.append(this.purchaseToken);
        sb.append("', quantity=");
        sb.append(this.quantity);
        // orderId and purchaseToken appear in single quotes, and the text starts with Purchase(
        // rather than the class name.
        return sb.append(", purchaseState=").append(state).append(")").toString();
    }

    /** (value + text's hash) * factor: one step of the field-by-field hash. */
    private static int hashStep(int value, int factor, String text) {
        return (value + (text == null ? 0 : text.hashCode())) * factor;
    }
}
