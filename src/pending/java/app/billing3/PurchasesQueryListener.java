/*
 * Receives a purchase query's billing result and its list of purchases.
 */
package app.billing3;

import java.util.List;

/**
 * 内购产品的订单查询回调
 */
public interface PurchasesQueryListener {
    void onQueryResult(PurchaseCallback2 callback, List list);
}
