package callbacks;

public interface FailureListener {
    /**
     * Receives the error that ended the operation.
     */
    void onFailure(Throwable throwable);
}
