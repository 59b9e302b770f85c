package ads.appopen;

/** Told when an ad unit has loaded its ad. */
public interface AdRequest2 {
    void onAdLoaded();
}
