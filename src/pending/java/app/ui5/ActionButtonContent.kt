/*
 * A full-width row for an action button. It holds a decorative icon, a single-line title and an
 * ActionLabel at the end. All three are centred vertically, and their colors come from
 * LocalAppColors.
 */
package app.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

@Composable
fun ActionButtonContent(
    iconId: Int,
    textResId: Int,
    label: ActionLabel
) {
    // The 16 dp padding applies inside the full width, so all three children share what is left
    // after the padding.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        // A null contentDescription makes accessibility services skip the icon; the title text
        // carries the meaning.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.buttonText
        )
        // weight(1f) gives the title whatever width remains after the icon and the label are
        // measured. A long title therefore ellipsizes on one line instead of pushing the label out
        // of the row.
        Text(
            text = stringResource(textResId),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(horizontal = 10.dp),
            color = LocalAppColors.current.buttonText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The label has no weight, so it keeps its full measured width at the row's end.
        ActionLabelText(
            label,
            18.sp,
            FontWeight.Normal,
            TextAlign.End,
            LocalAppColors.current.secondaryText,
            Modifier.align(Alignment.CenterVertically)
        )
    }
}
