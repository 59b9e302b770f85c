/*
 * Holds one Function1 whose integer type picks among unrelated single-argument bodies, so one
 * class can stand in for many Compose and analytics lambdas. Analytics branches cast the argument
 * to ParamsBuilder and set a "context" string. Animation and drawing branches build a fade
 * transition or paint a radial gradient. Semantics branches pass the receiver and a fixed tag
 * string to Utils2.checkAll. Every branch casts its argument first, so callers must pass the type
 * that branch expects or the call throws; the class keeps no state besides type.
 */
package app.exercise3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.analytics2.ParamsBuilder as AdsEventBuilder
import app.analytics2.ParamsBuilder
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import app.model.FeatureState
import app.model.FlowState
import app.model.StageCompleted
import app.model.SurveyState
import app.settings.proto.Utils2
import app.tracking.setStringParam
import app.ui.font.FontDescriptor
import app.ui.list.ListItemFactory
import app.ui.list.ListSection
import app.ui.list.PageAdapter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import app.util.ReferenceHolder
import kotlin.NoWhenBranchMatchedException

// Shared single-argument callbacks; type selects which body runs
class PresetEditCallbacks(val type: Int) : Function1<Any?, Any?> {

    /**
     * The argument is ignored and type 13 is always chosen, which is the font descriptor label
     * branch.
     */
    constructor(unused: ReferenceHolder) : this(13)

    /**
     * Returns Unit from side-effect branches and a real value from the transition, index, string
     * and label branches; the result is never null.
     */
    override fun invoke(p1: Any?): Any {
        when (type) {
            // Types 0 and 1 tag the event with the same constructor context.
            0 -> {
                (p1 as ParamsBuilder).setStringParam("context", "constructor")
                return Unit
            }

            1 -> {
                (p1 as ParamsBuilder).setStringParam("context", "constructor")
                return Unit
            }

            // Types 2 and 5 share one transition: both sides run for 300 ms with
            // FastOutSlowInEasing, so the content cross-fades; the scope is only cast, not read.
            2, 5 -> {
                p1 as AnimatedContentTransitionScope<*>
                val spec = tween<Float>(300, easing = FastOutSlowInEasing)
                return fadeIn(spec) togetherWith fadeOut(spec)
            }

            3 -> {
                // Maps the flow state subtype to an index: FeatureState gives 1, SurveyState 2 and
                // StageCompleted 3; any other FlowState throws NoWhenBranchMatchedException.
                return when (p1 as FlowState) {
                    is FeatureState -> 1
                    is SurveyState -> 2
                    is StageCompleted -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                val scope = p1 as DrawScope
                // Centre sits at half the width and 38% of the height, and the radius is 45% of
                // the height; for example, a 1000 by 2000 canvas gives centre (500, 760) and
                // radius 900, with colour stops at 0, 0.07 and 1.
                val brush = Brush.radialGradient(
                    0.0f to Color(4280837537),
                    0.07f to Color(4280771485),
                    1.0f to Color(4279177493),
                    center = Offset(scope.size.width * 0.5f, scope.size.height * 0.38f),
                    radius = 0.45f * scope.size.height,
                )
                // Fills the whole draw area with the gradient.
                scope.drawRect(brush)
                return Unit
            }

            6 -> {
                // Semantics branches (6, 8 and the fallback) differ only in the tag string they
                // pass to Utils2.checkAll along with the receiver.
                Utils2.checkAll(
                    p1 as SemanticsScope,
                    "\$this\$semantics",
                    p1,
                    "preset_edit_back_button",
                    p1
                )
                return Unit
            }

            // Types 7, 9, 10, 11 and 28 only check the argument type and return Unit, with no
            // other work.
            7 -> {
                p1 as ListItemFactory.Item
                return Unit
            }

            8 -> {
                Utils2.checkAll(
                    p1 as SemanticsScope,
                    "\$this\$semantics",
                    p1,
                    "add_exercise_button",
                    p1
                )
                return Unit
            }

            9 -> {
                p1 as List<*>
                return Unit
            }

            10 -> {
                p1 as PageAdapter.Item
                return Unit
            }

            11 -> {
                p1 as ListSection.Item
                return Unit
            }

            12 -> {
                // Type 12 hands the string back unchanged.
                val exercise2 = p1 as String
                return exercise2
            }

            13 -> {
                val exercise1 = p1 as FontDescriptor
                val displayName = exercise1.displayName()
                val styleName = exercise1.styleName()
                // Puts the display name in single quotes, then the style name; a display name
                // Title with style Bold gives 'Title' Bold.
                return "\'$displayName\' $styleName"
            }

            // Types 14 to 25 and type 27 all report the fullscreen context, and type 26 reports
            // presets.
            14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25 -> {
                (p1 as ParamsBuilder).setStringParam("context", "fullscreen")
                return Unit
            }

            26 -> {
                (p1 as ParamsBuilder).setStringParam("context", "presets")
                return Unit
            }

            27 -> {
                (p1 as ParamsBuilder).setStringParam("context", "fullscreen")
                return Unit
            }

            28 -> {
                p1 as AdsEventBuilder
                return Unit
            }

            else -> {
                // Any type not listed above, including negative values, lands here and tags the
                // pro start button.
                Utils2.checkAll(
                    p1 as SemanticsScope,
                    "\$this\$semantics",
                    p1,
                    "preset_preview_pro_start_button",
                    p1
                )
                return Unit
            }
        }
    }
}
