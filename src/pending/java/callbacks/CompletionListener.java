package callbacks;

/**
 * Told that a remote config fetch has finished.
 */
public interface CompletionListener {
    void onComplete();
}
