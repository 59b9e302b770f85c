package app.callbacks3

import android.content.Context
import androidx.compose.ui.layout.q_2
import androidx.fragment.app.FragmentActivity
import app.analytics.ListAccessor
import app.analytics2.ParamsBuilder
import app.billing.model.AnnotationSpan
import app.billing.model.AnnotatedString
import app.billing.model.LinkAnnotation
import app.billing.model.TextStyle2
import app.brush.AlphaDefaults
import app.brush.Brush
import app.brush.BrushFactory
import app.callbacks.Orientation
import app.core2.TextPreparedSelection
import app.draw.BrushDrawer
import app.draw.CacheDrawScope
import app.flow3.PermissionResultFragment
import app.ime.DeleteSurroundingEdit
import app.ime.ScrollPosition
import app.layout.KeyEventMatcher
import app.layout.OrientedOffset
import app.list.ListItemState
import app.semantics.SemanticsKeys
import app.semantics.SemanticsNode
import app.semantics.SemanticsScope
import app.settings.AlertType
import app.settings.proto.Utils2
import app.tracking.Analytics
import app.workout.featured.TouchEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * Each instance runs one fixed branch chosen by caseIndex. A wrong argument type throws
 * ClassCastException rather than returning null.
 */
class ActionDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        return when (caseIndex) {
            0 -> {
                Analytics.putParam(arg as ParamsBuilder, "context", "finish")
                Unit
            }
            1 -> (arg as CacheDrawScope).let {
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32, so each half is unpacked with Float.fromBits.
                val width = Float.fromBits((it.cacheParams.packedSize() shr 32).toInt())
                val height = Float.fromBits((it.cacheParams.packedSize() and 0xffffffffL).toInt()) / 3 * 2
                // width in the high 32 bits, two thirds of the height in the low 32 bits
                val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
                // This reads the low half of the repacked size, so the gradient spans two thirds
                // of the height (e.g. height 300 gives 200), not the full height.
                val brush = BrushFactory.gradient(
                    Brush.Companion,
                    listOf(
                        AlphaDefaults(AlphaDefaults.withAlpha(0.76f, AlphaDefaults.BASE_COLOR)),
                        AlphaDefaults(AlphaDefaults.END_COLOR)
                    ),
                    Float.fromBits((size and 0xffffffffL).toInt()),
                    10
                )
                it.onDraw(BrushDrawer(brush, size, 1))
            }
            2 -> (arg as List<*>).let {
                // The list must hold an Int at index 0 and a Float at index 1.
                ListItemState(
                    it[0] as Int,
                    it[1] as Float,
                    ListAccessor(it, 10)
                )
            }
            // This branch and the other cast-only ones just check the argument type and return
            // Unit.
            3 -> {
                arg as q_2.a_2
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
            // Produces "key=value". A null key prints as "null".
            6 -> (arg as Pair<*, *>).let { (k, v) -> "${k as String?}=$v" }
            7 -> (arg as FragmentActivity).let { activity ->
                val supportFragmentManager = activity.supportFragmentManager
                var fragment = supportFragmentManager.findFragmentByTag("RetainedPermissionsFragment") as PermissionResultFragment?
                // the retained fragment is added once and reused for later requests
                if (fragment == null) {
                    fragment = PermissionResultFragment()
                    // commitNow adds the fragment synchronously, so a later call finds it by tag
                    // instead of adding a second one.
                    supportFragmentManager.beginTransaction().add(fragment, "RetainedPermissionsFragment").commitNow()
                }
                fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                Unit
            }
            8 -> (arg as Pair<*, *>).let { (k, v) -> "${k as String?}=${(v as FirebaseRemoteConfigValue).asString()}" }
            9 -> {
                arg as AlertType
                Unit
            }
            10 -> {
                val scope = arg as SemanticsScope
                Utils2.applyTestTag(scope, "\$this\$semantics", scope, "workout_pro_start_button", scope)
                Unit
            }
            11 -> {
                val scope = arg as SemanticsScope
                Utils2.applyTestTag(scope, "\$this\$semantics", scope, "workout_start_button", scope)
                Unit
            }
            12 -> {
                arg as AnnotationSpan
                Unit
            }
            13 -> {
                arg as q_2.a_2
                Unit
            }
            14 -> {
                arg as ScrollPosition
                Unit
            }
            15 -> {
                arg as ScrollPosition
                Unit
            }
            16 -> (arg as TextPreparedSelection)
                .let {
                    val text = it.transformedText.text
                    // The low 32 bits of the packed selection are used as the cursor offset.
                    val end = (it.selection and 0xffffffffL).toInt()
                    // start of the character before the cursor, falling back to code points without a break iterator
                    val index = if (end > 0) {
                        val iterator = KeyEventMatcher.currentBreakIterator()
                        val previous = iterator?.previousBreak(text, end - 1) ?: -1
                        if (previous < 0) Character.offsetByCodePoints(text, end, -1) else previous
                    } else -1
                    // A cursor at offset 0 gives -1 and no edit. Otherwise the edit deletes the
                    // whole preceding character, e.g. cursor 5 with previous break 3 deletes 2
                    // chars before.
                    if (index == -1) null else
                        DeleteSurroundingEdit((it.selection and 0xffffffffL).toInt() - index, 0)
                }
            17 -> (arg as TextPreparedSelection)
                .let {
                    // -1 means there is no boundary after the cursor, so no edit is produced.
                    val index = KeyEventMatcher.nextBoundary((it.selection and 0xffffffffL).toInt(), it.transformedText.text)
                    if (index == -1) null else
                        DeleteSurroundingEdit(0, index - (it.selection and 0xffffffffL).toInt())
                }
            18 -> (arg as TextPreparedSelection).let {
                val lineOffset = it.getPreviousLineOffset()
                // A null offset means there is no line to move to, so no edit is produced.
                if (lineOffset == null) null else
                    DeleteSurroundingEdit((it.selection and 0xffffffffL).toInt() - lineOffset.toInt(), 0)
            }
            19 -> (arg as TextPreparedSelection).let {
                val nextLineOffset = it.getNextLineOffset()
                if (nextLineOffset == null) null else
                    DeleteSurroundingEdit(0, nextLineOffset.toInt() - (it.selection and 0xffffffffL).toInt())
            }
            20 -> (arg as TextPreparedSelection).let {
                val lineEndOffset = it.getLineEndOffset()
                if (lineEndOffset == null) null else
                    DeleteSurroundingEdit((it.selection and 0xffffffffL).toInt() - lineEndOffset.toInt(), 0)
            }
            21 -> (arg as TextPreparedSelection).let {
                val lineStartOffset = it.getLineStartOffset()
                if (lineStartOffset == null) null else
                    DeleteSurroundingEdit(0, lineStartOffset.toInt() - (it.selection and 0xffffffffL).toInt())
            }
            22 -> (arg as List<*>).let {
                // Index 0 is the offset, and true at index 1 selects Vertical.
                OrientedOffset(if (it[1] as Boolean) Orientation.Vertical else Orientation.Horizontal, it[0] as Float)
            }
            23 -> (arg as AnnotatedString.AnnotatedRange<*>).let {
                // Non-link ranges pass through alone. A link with any style set gets an extra
                // range over the same span, using its base style or an empty TextStyle2 when only
                // focused, hovered or pressed styles exist.
                if (it.item !is LinkAnnotation) return@let arrayListOf(it)
                val styles = (it.item as LinkAnnotation).styles()
                if (styles?.style == null && styles?.focusedStyle == null && styles?.hoveredStyle == null && styles?.pressedStyle == null)
                    arrayListOf(it)
                else
                    arrayListOf(it, AnnotatedString.AnnotatedRange((it.item as LinkAnnotation).styles()?.style ?: TextStyle2(), it.start, it.end))
            }
            24 -> {
                // The cast throws unless the scope is a SemanticsNode.
                val scope = arg as SemanticsScope
                (scope as SemanticsNode).set(SemanticsKeys.FLAG_KEY, Unit)
                Unit
            }
            25 -> {
                val scope = arg as SemanticsScope
                Utils2.applyTestTag(scope, "\$this\$semantics", scope, "workout_back_button", scope)
                Unit
            }
            26 -> {
                val scope = arg as SemanticsScope
                Utils2.applyTestTag(scope, "\$this\$semantics", scope, "workout_menu_button", scope)
                Unit
            }
            27 -> (arg as Context).let {
                // The app's own PROCESS_TEXT activities are always kept. Others are kept only if
                // exported and either unprotected or guarded by a permission this app holds.
                it.packageManager.queryIntentActivities(
                    android.content.Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                ).filter { info ->
                    info.activityInfo.packageName == it.packageName ||
                            (info.activityInfo.exported && (info.activityInfo.permission == null || it.checkSelfPermission(
                                info.activityInfo.permission!!) == android.content.pm.PackageManager.PERMISSION_GRANTED))
                }
            }
            28 -> {
                Analytics.putEventParam(arg as ParamsBuilder, "\$this\$event", "context", "presets")
                Unit
            }
            else -> {
                // Any index not matched above behaves exactly like case 28.
                Analytics.putEventParam(arg as ParamsBuilder, "\$this\$event", "context", "presets")
                Unit
            }
        }
    }
}
