package callbacks;

/**
 * Told that a remote config fetch ran out of time; the defaults are ready to use.
 */
public interface TimeoutListener {
    void onReady();
}
