/*
 * Keeps an AdListenerBridge's value cast to zzco; any other type throws ClassCastException.
 */
package app.billing3;

import bridge.AdListenerBridge;

import com.google.android.gms.internal.play_billing.zzco;

public final class ItemListHolder {
    public final zzco items;

    public ItemListHolder(AdListenerBridge futureListener) {
        items = (zzco) futureListener.value;
    }
}
