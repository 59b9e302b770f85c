/*
 * Reacts to a spring animation ending for a TransitionOwner's transition; canceled ends are
 * ignored.
 */
package app.transition;

import app.callbacks2.ActionRunnable;

public final class TransitionListener implements x2.g_2 {
    public final TransitionOwner owner;

    public TransitionListener(TransitionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void a(x2.m_2 spring, boolean canceled, float value) {
        FocusState transition = owner.state;
        if (!canceled) {
            // Stopping below 1 means the spring did not reach the end, so the transition is seeked
            // to its total duration and finished by hand; reaching 1 only reports ENDED with
            // false.
            if (value < (float) 1) {
                long totalDuration = transition.getTotalDurationMillis();
                FocusState transitionSet = ((LayoutNodeWrapper) transition).getChild(0);
                // cloneParent is detached before seeking and is notified only after the end action
                // runs and the animators are cleared.
                FocusState cloneParent = transitionSet.mCloneParent;
                transitionSet.mCloneParent = null;
                transition.setCurrentPlayTimeMillis(-1L, owner.playTime);
                transition.setCurrentPlayTimeMillis(totalDuration, -1L);
                owner.playTime = totalDuration;
                ActionRunnable endAction = owner.endAction;
                if (endAction != null) {
                    endAction.run();
                }
                transition.mAnimators.clear();
                if (cloneParent != null) {
                    cloneParent.notifyListeners(TransitionEvents.ENDED, true);
                }
            } else {
                transition.notifyListeners(TransitionEvents.ENDED, false);
            }
        }
    }
}
