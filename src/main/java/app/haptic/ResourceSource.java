package app.haptic;

/**
 * Performs a haptic feedback of the given type (HapticFeedbackPerformer maps the types to the
 * platform HapticFeedbackConstants on its view); Utils2.runAndInvoke plays it before a click runs.
 */
public interface ResourceSource {
    void performHapticFeedback(int type);
}
