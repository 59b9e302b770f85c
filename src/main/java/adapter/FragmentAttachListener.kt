/*
 * Connects each FeedbackFragment that attaches to the activity's handlers. Item clicks go to
 * backPressedHandler, stage changes to insetsListener and issue-text changes to focusListener.
 * Other fragments are ignored, and only attachments made after this listener is registered are
 * seen.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment

class FragmentAttachListener(val activity: FeedbackActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is FeedbackFragment) {
            fragment.onItemClickListener = { key, byUser -> activity.backPressedHandler(key, byUser) }
            fragment.onStageChangeListener = activity.insetsListener
            fragment.onIssueChangeListener = activity.focusListener
        }
    }
}
