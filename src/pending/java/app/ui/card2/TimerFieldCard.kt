/*
 * Renders a single-line numeric text field followed by 10 dp of space inside a column. When
 * disabled, the field becomes read-only rather than hidden. It shows a suffix and a placeholder
 * string, and the keyboard's Done action requests focus on the supplied FocusRequester. An
 * accessibility description, when given, is set as the field's content description through a
 * semantics modifier.
 */
package app.ui.card2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui5.AppTextField

class TimerFieldCard(
    private val text: String,
    private val enabled: Boolean,
    private val onTextChange: (String) -> Unit,
    private val accessibilityDescription: String?,
    private val focusRequester: FocusRequester,
    private val suffix: String
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        AppTextField(
            text = text,
            onTextChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (accessibilityDescription != null) {
                        // The lambda is remembered with the description as its key, so it is
                        // rebuilt only when that text changes.
                        Modifier.semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(accessibilityDescription) {
                                {
                                    contentDescription = accessibilityDescription
                                }
                            }
                        )
                    } else {
                        // With no description nothing is added, and the field keeps its own
                        // semantics.
                        Modifier
                    }
                ),
            singleLine = true,
            placeholder = stringResource(2131951890),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(focusRequester) {
                    {
                        // Done moves focus to the requester instead of only closing the keyboard,
                        // and the lambda is remembered for each requester.
                        focusRequester.requestFocus()
                    }
                }
            ),
            isReadOnly = !enabled,
            suffix = suffix,
            keyboardType = KeyboardType.Number
        )
        // Fixed gap below the field so the next item in the column does not touch it.
        Spacer(
            modifier = Modifier.height(10.dp)
        )
    }

}
