package adunit;

/** Hands an ad unit's events on: a received ad is shown by its unit; a failure is kept with its reason. */
public class AdUnitListenerAdapter {
    private BaseAdUnit adUnit;
    private String failure;
    private int clicks;

    void setAdUnit(BaseAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void onReceivedAd() {
        failure = null;
        if (adUnit != null) {
            adUnit.showAd();
        }
    }

    public void onAdFailedToLoad(String reason) {
        failure = reason;
        if (adUnit != null) {
            adUnit.log.log("INFO", "Ad failed to load: %s", reason);
        }
    }

    public void onAdClicked() {
        clicks++;
    }

    public String getFailure() {
        return failure;
    }

    public int getClicks() {
        return clicks;
    }
}
