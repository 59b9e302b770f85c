package callbacks;

public interface CompletionListener {
    /**
     * Called when the operation finishes; carries no result.
     */
    void onComplete();
}
