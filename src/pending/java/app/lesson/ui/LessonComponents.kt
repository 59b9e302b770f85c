/*
 * Provides small building blocks for lesson screens: a centred loading spinner, two centred
 * icon-and-label rows, and a button that wraps TitledContent. The spinner and both rows take their
 * tint from the buttonText color of LocalAppColors. AssetsButton gets its haptics source from
 * LocalAppHaptics, requests a long-press vibration and then calls the caller's onClick, while its
 * content is built from the AssetsState it is given.
 */
package app.lesson.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.compat.LocalAppColors
import app.compat.LocalAppHaptics
import app.lesson.ui.TitledContent
import app.timer.ui3.AssetsState

/**
 * Индикатор загрузки.
 */
@Composable
fun ProgressHeader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // Passing no progress value makes the indicator indeterminate, and the butt cap gives the
        // spinning arc square ends.
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = LocalAppColors.current.buttonText,
            strokeWidth = 3.dp,
            strokeCap = StrokeCap.Butt
        )
    }
}

/**
 * Строка с иконкой и текстом.
 */
@Composable
fun IconLabelRow() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers announce only
        // the label next to it.
        Icon(
            painter = painterResource(R.drawable.ic_shield_shuffle),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.buttonText
        )
        // One line with an ellipsis keeps the row height fixed when a translated label is wider
        // than the space available.
        Text(
            text = stringResource(R.string.screen_label),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 10.dp),
            color = LocalAppColors.current.buttonText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Same layout and styling as IconLabelRow, with only the drawable and string resources changed, so
 * a style change must be made in both.
 */
@Composable
fun IconLabelRowAlt() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_simulate),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.buttonText
        )
        Text(
            text = stringResource(R.string.tab_label),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 10.dp),
            color = LocalAppColors.current.buttonText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Кнопка состояния ресурсов: перед [onClick] даёт тактильный отклик.
 */
@Composable
fun AssetsButton(
    modifier: Modifier,
    assetsState: AssetsState,
    onClick: () -> Unit
) {
    val source = LocalAppHaptics.current
    // Keyed on onClick and the haptics source, the wrapped lambda is rebuilt only when one of them
    // changes, so TitledContent receives the same callback across recompositions.
    val onClickWithFeedback = remember(onClick, source) {
        {
            // The vibration is requested before the caller's handler runs, so the user feels it
            // first even if onClick then starts slow work or leaves the screen.
            source.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        }
    }
    TitledContent(
        modifier,
        onClick = onClickWithFeedback,
        content = { AssetsStateContent(assetsState) }
    )
}
