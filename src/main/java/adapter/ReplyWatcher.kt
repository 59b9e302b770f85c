/*
 * Sends the text after every edit to the fragment's onIssueChangeListener, which
 * FragmentAttachListener sets to the activity's focusListener; the other two TextWatcher hooks do
 * nothing.
 */
package adapter

import android.text.Editable
import android.text.TextWatcher
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment

internal class ReplyWatcher(val fragment: FeedbackFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.onIssueChangeListener.invoke(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
