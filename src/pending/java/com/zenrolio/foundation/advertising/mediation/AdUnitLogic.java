/*
 * Adds request and readiness bookkeeping on top of an IAdUnit for mediation. A listener registered
 * in the constructor sets pendingAd when an ad arrives and clears both flags on failure. requestAd
 * marks a request in flight and records its time, and hasPendingRequest expires that request after
 * 45 seconds by aborting it. showAd uses up the pending ad, and destroyAd resets both flags. The
 * remaining getters return constructor values or delegate to the unit.
 */
package com.zenrolio.foundation.advertising.mediation;

import strings.StringHelper;

import logging.LogHandle;
import logging.Logger;
import logging.LoggerFactory;
import logging.LogLevel;

import timing.TimeProvider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;

public class AdUnitLogic implements IAdUnitLogic {
    /**
     * Age beyond which hasPendingRequest gives up on a request.
     */
    private static final long REQUEST_TIMEOUT_MILLIS = 45000;
    private static final Logger log = LoggerFactory.getLogger("AdUnitLogic", LogLevel.Info);
    private final IAdUnit adUnit;
    private final String id;
    private boolean pendingAd;
    private boolean pendingRequest;
    private long requestTimeMillis;
    private final float showRate;
    private final int softTimeoutSeconds;
    private final String settingsName;

    public AdUnitLogic(IAdUnit adUnit, String id, float showRate, int softTimeoutSeconds, String settingsName) {
        this.adUnit = adUnit;
        this.id = id;
        this.showRate = showRate;
        this.softTimeoutSeconds = softTimeoutSeconds;
        this.settingsName = settingsName;
        // Keeps the flags in step with the unit's own callbacks: a received ad becomes pending and
        // ends the request, and a failure clears both.
        addListener(new SimpleBannerAdUnitListener() {
            @Override
            public void onAdFailure(String reason) {
                AdUnitLogic.this.pendingAd = false;
                AdUnitLogic.this.pendingRequest = false;
            }

            @Override
            public void onReceivedAd() {
                AdUnitLogic.this.pendingAd = true;
                AdUnitLogic.this.pendingRequest = false;
            }
        });
    }

    @Override
    public void addListener(IBannerAdUnitListener adUnitListener) {
        this.adUnit.addListener(adUnitListener);
    }

    @Override
    public void destroyAd() {
        try {
            // Flags are cleared before abort and destroy, so the state is reset even if those
            // calls throw.
            this.pendingRequest = false;
            this.pendingAd = false;
            this.adUnit.abortAdRequest();
            this.adUnit.destroy();
        } catch (Exception e) {
            String message = StringHelper.concat("destroyAd: Failed destroying ad for ", this.id);
            LogHandle handle = log.handle;
            // The failure is only logged, and only when the handle's logging is enabled; it is
            // never rethrown.
            if (handle.enabled) {
                handle.log("WARN", message, e);
            }
        }
    }

    @Override
    public String getAdUnitId() {
        return this.id;
    }

    @Override
    public int getDisplayTimeSeconds() {
        return this.adUnit.getDisplayTimeSeconds();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return this.adUnit.getMediatedAdType();
    }

    @Override
    public String getSettingsName() {
        return this.settingsName;
    }

    @Override
    public float getShowRate() {
        return this.showRate;
    }

    @Override
    public int getSoftTimeoutSeconds() {
        return this.softTimeoutSeconds;
    }

    @Override
    public int getTimeSinceLastHeartbeatMilliseconds() {
        return this.adUnit.getTimeSinceLastHeartbeatMilliseconds();
    }

    @Override
    public boolean hasPendingAd() {
        return this.pendingAd;
    }

    @Override
    public boolean hasPendingRequest() {
        if (this.pendingRequest) {
            // Example: a request at 10000 ms checked at 56000 ms gives 46000 > 45000, so it is
            // aborted. At exactly 45000 ms the request stays pending because the comparison is
            // strict.
            long timeDeltaMs = TimeProvider.currentTimeMillis() - this.requestTimeMillis;
            if (timeDeltaMs > REQUEST_TIMEOUT_MILLIS) {
                this.pendingRequest = false;
                Logger logger = log;
                logger.warn("Aborting request for ad unit '" + this.id + "'");
                // Abort errors are logged, so the caller still gets false and the flag stays
                // cleared.
                try {
                    this.adUnit.abortAdRequest();
                } catch (RuntimeException e) {
                    logger.error("Error aborting request for ad unit '" + this.id + "'", e);
                }
            }
        }
        return this.pendingRequest;
    }

    @Override
    public void hideAd(boolean force) {
        // Hiding is skipped when the unit is not visible.
        if (this.adUnit.isVisible()) {
            log.info(this.id, "[ -- Hiding %s -- ]");
            this.adUnit.hideAd(force);
        }
    }

    @Override
    public void pause() {
        this.adUnit.pause();
    }

    @Override
    public void requestAd() {
        try {
            // The flag and timestamp are set before the call, so a listener callback fired during
            // requestAd clears pendingRequest rather than being overwritten afterwards.
            this.pendingRequest = true;
            this.requestTimeMillis = TimeProvider.currentTimeMillis();
            this.adUnit.requestAd();
        } catch (Exception e) {
            log.error("requestAd: Failed requesting ad for " + this.id, e);
            // An immediate exception is turned into the unit's failure path instead of reaching
            // the caller.
            this.adUnit.simulateAdFailure("requestAd failed immediately - " + e);
        }
    }

    @Override
    public void resume() {
        this.adUnit.resume();
    }

    @Override
    public void showAd() {
        // Showing uses up the loaded ad, so hasPendingAd is false until the next onReceivedAd.
        this.pendingAd = false;
        // The log line appears only when the unit goes from hidden to shown; showAd is still
        // called either way.
        if (!this.adUnit.isVisible()) {
            log.info(this.id, "[ -- Showing %s -- ]");
        }
        this.adUnit.showAd();
    }

    @Override
    public boolean showDuringStartup() {
        return this.adUnit.showDuringStartup();
    }
}
