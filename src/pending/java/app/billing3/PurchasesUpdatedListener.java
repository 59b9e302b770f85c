package app.billing3;

import java.util.List;

/**
 * Receives the billing result and the raw list of updated purchases.
 */
public interface PurchasesUpdatedListener {

    /**
     * 更新商品
     *
     * @param billingResult 计费结果
     * @param list          列表
     */
    void onPurchasesUpdated(PurchaseCallback2 billingResult,
                            List list);
}
