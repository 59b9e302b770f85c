package callbacks;

/**
 * Told that a remote config fetch failed, with the cause.
 */
public interface FailureListener {
    void onFailure(Throwable e);
}
