/*
 * Runs one of many small lambda bodies, picked by the caseIndex fixed at construction, so each
 * instance acts as a single Function1. Most cases cast the Any? argument to the type they expect,
 * so an argument of another type throws ClassCastException. The cases add analytics params, draw a
 * gradient, build pager and scroll-offset values, set semantics, request a permission, format
 * key=value text, build text-deletion commands and list PROCESS_TEXT activities. Cases that return
 * Unit act only through side effects. The deletion cases return null when no boundary is found.
 */
package app.callbacks3

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.FragmentActivity
import app.analytics2.ParamsBuilder
import app.core2.TextPreparedSelection
import app.flow3.PermissionResultFragment
import app.scroll.OrientedOffset
import app.settings.AlertType
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.zenrolio.interval.timer.core.analytics.Param
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood as TouchEvent
import java.text.BreakIterator

/**
 * caseIndex is never checked against a range: any value other than 0 to 27 takes the same path as
 * 28.
 */
class ActionDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        return when (caseIndex) {
            0 -> {
                (arg as ParamsBuilder).addParam(Param("context", "finish"))
                Unit
            }
            // The gradient ends at the bottom of the drawn rectangle, so it fades from 76% black
            // to fully transparent across the top two thirds. For example, a height of 300 gives a
            // rectangle and gradient end of 200.
            1 -> (arg as CacheDrawScope).let {
                val width = it.size.width
                val height = it.size.height / 3 * 2
                // width in the high 32 bits, two thirds of the height in the low 32 bits
                val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
                val brush = Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 0.76f), Color.Transparent),
                    endY = Float.fromBits((size and 0xffffffffL).toInt())
                )
                it.onDrawBehind { drawRect(brush, size = Size(width, height)) }
            }
            // Expects a list of [Int page, Float offset fraction, Int page count]. The page-count
            // lambda reads it[2] each time it is called.
            2 -> (arg as List<*>).let {
                PagerState(it[0] as Int, it[1] as Float) { it[2] as Int }
            }
            3 -> {
                // Only the cast runs, so a wrong argument type fails here and nothing else
                // happens.
                arg as Placeable.PlacementScope
                Unit
            }
            4 -> {
                arg as TouchEvent
                Unit
            }
            5 -> {
                arg as String
                Unit
            }
            // A null key prints as "null" because of the nullable cast, for example ("a", 1)
            // becomes "a=1".
            6 -> (arg as Pair<*, *>).let { (k, v) -> "${k as String?}=$v" }
            7 -> (arg as FragmentActivity).let { activity ->
                val supportFragmentManager = activity.supportFragmentManager
                // The fixed tag lets later calls find the fragment added by an earlier call.
                var fragment = supportFragmentManager.findFragmentByTag("RetainedPermissionsFragment") as PermissionResultFragment?
                // the retained fragment is added once and reused for later requests
                if (fragment == null) {
                    fragment = PermissionResultFragment()
                    // commitNow performs the add synchronously, so the fragment is attached before
                    // its launcher is used below.
                    supportFragmentManager.beginTransaction().add(fragment, "RetainedPermissionsFragment").commitNow()
                }
                fragment.resultLauncher.launch("android.permission.POST_NOTIFICATIONS")
                Unit
            }
            // The value must be a FirebaseRemoteConfigValue, and its string form is used, for
            // example "flag=true".
            8 -> (arg as Pair<*, *>).let { (k, v) -> "${k as String?}=${(v as FirebaseRemoteConfigValue).asString()}" }
            9 -> {
                arg as AlertType
                Unit
            }
            10 -> {
                val scope = arg as SemanticsPropertyReceiver
                // Cases 10, 11, 25 and 26 differ only in the tag string they set on the node.
                scope.testTag = "workout_pro_start_button"
                Unit
            }
            11 -> {
                val scope = arg as SemanticsPropertyReceiver
                scope.testTag = "workout_start_button"
                Unit
            }
            12 -> {
                arg as AnnotatedString.Range<*>
                Unit
            }
            13 -> {
                arg as Placeable.PlacementScope
                Unit
            }
            // Library no-op lambdas over an internal scroll type: the argument is ignored.
            14 -> Unit
            15 -> Unit
            16 -> (arg as TextPreparedSelection)
                .let {
                    val text = it.transformedText.text
                    // The low 32 bits of selection are read as the cursor position used for the
                    // deletion.
                    val end = (it.selection and 0xffffffffL).toInt()
                    // start of the character before the cursor, falling back to code points without a break iterator
                    val index = if (end > 0) {
                        val iterator = if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) EmojiCompat.get() else null
                        val previous = iterator?.getEmojiStart(text, end - 1) ?: -1
                        if (previous < 0) Character.offsetByCodePoints(text, end, -1) else previous
                    } else -1
                    // The command deletes end minus index characters before the cursor. For
                    // example, a cursor at 5 after a surrogate pair at 3 and 4 gives index 3, so 2
                    // characters are deleted.
                    if (index == -1) null else
                        DeleteSurroundingTextCommand((it.selection and 0xffffffffL).toInt() - index, 0)
                }
            17 -> (arg as TextPreparedSelection)
                .let {
                    // following returns BreakIterator.DONE, which is -1, when the cursor is
                    // already at the end of the text, and that yields null.
                    val index = BreakIterator.getCharacterInstance().run { setText(it.transformedText.text); following((it.selection and 0xffffffffL).toInt()) }
                    if (index == -1) null else
                        DeleteSurroundingTextCommand(0, index - (it.selection and 0xffffffffL).toInt())
                }
            18 -> (arg as TextPreparedSelection).let {
                val lineOffset = it.getPrevWordOffset()
                // A null offset means there is no previous word boundary, so no command is
                // produced.
                if (lineOffset == null) null else
                    DeleteSurroundingTextCommand((it.selection and 0xffffffffL).toInt() - lineOffset.toInt(), 0)
            }
            19 -> (arg as TextPreparedSelection).let {
                // Deletes forward from the cursor to the next word offset.
                val nextLineOffset = it.getNextWordOffset()
                if (nextLineOffset == null) null else
                    DeleteSurroundingTextCommand(0, nextLineOffset.toInt() - (it.selection and 0xffffffffL).toInt())
            }
            20 -> (arg as TextPreparedSelection).let {
                // Deletes forward from the cursor to the end of the line.
                val lineEndOffset = it.getLineEndOffset()
                if (lineEndOffset == null) null else
                    DeleteSurroundingTextCommand(0, lineEndOffset.toInt() - (it.selection and 0xffffffffL).toInt())
            }
            21 -> (arg as TextPreparedSelection).let {
                // Deletes backward from the cursor to the start of the line.
                val lineStartOffset = it.getLineStartOffset()
                if (lineStartOffset == null) null else
                    DeleteSurroundingTextCommand((it.selection and 0xffffffffL).toInt() - lineStartOffset.toInt(), 0)
            }
            22 -> (arg as List<*>).let {
                // Expects a list of [Float offset, Boolean vertical], where true selects Vertical
                // and false selects Horizontal.
                OrientedOffset(if (it[1] as Boolean) Orientation.Vertical else Orientation.Horizontal, it[0] as Float)
            }
            23 -> (arg as AnnotatedString.Range<*>).let {
                if (it.item !is LinkAnnotation) return@let arrayListOf(it)
                val styles = (it.item as LinkAnnotation).styles
                // A link with no style in any of its four states is kept as the only range.
                if (styles?.style == null && styles?.focusedStyle == null && styles?.hoveredStyle == null && styles?.pressedStyle == null)
                    arrayListOf(it)
                else
                    arrayListOf(it, AnnotatedString.Range((it.item as LinkAnnotation).styles?.style ?: SpanStyle(), it.start, it.end))
            }
            24 -> {
                val scope = arg as SemanticsPropertyReceiver
                @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
                scope.invisibleToUser()
                Unit
            }
            25 -> {
                val scope = arg as SemanticsPropertyReceiver
                scope.testTag = "workout_back_button"
                Unit
            }
            26 -> {
                val scope = arg as SemanticsPropertyReceiver
                scope.testTag = "workout_menu_button"
                Unit
            }
            // Lists activities that handle plain-text PROCESS_TEXT.
            27 -> (arg as Context).let {
                it.packageManager.queryIntentActivities(
                    android.content.Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                ).filter { info ->
                    info.activityInfo.packageName == it.packageName ||
                            (info.activityInfo.exported && (info.activityInfo.permission == null || it.checkSelfPermission(
                                info.activityInfo.permission!!) == android.content.pm.PackageManager.PERMISSION_GRANTED))
                }
            }
            // Same effect as the else branch.
            28 -> {
                (arg as ParamsBuilder).addParam(Param("context", "presets"))
                Unit
            }
            else -> {
                (arg as ParamsBuilder).addParam(Param("context", "presets"))
                Unit
            }
        }
    }
}
