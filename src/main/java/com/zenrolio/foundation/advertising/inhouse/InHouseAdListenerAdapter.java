package com.zenrolio.foundation.advertising.inhouse;

import adunit.AdUnitListenerAdapter;

/** The in-house unit's listener: its ads never come from a network, so a failure is simulated with its reason. */
public class InHouseAdListenerAdapter extends AdUnitListenerAdapter {
    public void simulateAdFailure(String reason) {
        onAdFailedToLoad(reason);
    }
}
