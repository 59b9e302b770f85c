package app.feedback.response

import android.content.Context
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.foundation.android.userinteraction.survey.databinding.ActivitySurveyBinding
import app.ui.layout.DispatchFunction
import app.analytics2.logEvent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.runtime.MutableIntState
import plan.PlanButton
import app.pro.RingtoneSettingsViewModel
import app.settings.ui2.SoundScreen
import app.settings.ui2.SettingsViewModel as SoundScreenImpl
import resizing.ActivityViewHolder
import resizing.ViewHeightListener

// Several small lambdas in one class; caseIndex selects which one runs.
class LambdaWrapper(
    val caseIndex: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {

    /**
     * Each case casts target and argument to fixed types, so the pair must match caseIndex or a
     * ClassCastException is thrown.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val onItemClick = target as (String) -> Unit
                val item = argument as Response
                onItemClick(item.key)
                return Unit
            }
            1 -> {
                val context = target as Context
                val planButton = argument as PlanButton
                return PlanButton.StateAnimation(context, planButton::onAnimationFrame)
            }
            2 -> {
                val binding = target as ActivitySurveyBinding
                val activity = argument as SurveyActivity
                // The shadow is fully shown only while the scroll view can still scroll up, and
                // hidden once it is back at the top.
                val alpha = if (binding.scrollView.canScrollVertically(-1)) 1.0f else 0.0f
                activity.dismissHandler.shadowAnimator.animateTo(alpha)
                return Unit
            }
            3 -> {
                val surveyCollections = target as MutableIntState
                val collections = argument as Array<*>
                val nav = surveyCollections
                // Steps to the next index and wraps to zero: with size 3, index 2 becomes 0. An
                // empty array makes the modulo throw ArithmeticException.
                nav.intValue = (nav.intValue + 1) % collections.size
                return Unit
            }
            4 -> {
                // The path of composition groups, outermost first, down to the first group that
                // holds the argument, as its node or in one of its slots (matched by identity; a
                // group's own node is checked before its slots, and before its children); the
                // When C is not set, no search runs and the result is an empty list.
                // list. Read through the composer's public CompositionData.
                val composer = target as Composer
                val path = ArrayList<CompositionGroup>()
                fun locate(groups: Iterable<CompositionGroup>): Boolean {
                    for (group in groups) {
                        path.add(group)
                        if (group.node === argument || group.data.any { it === argument }) return true
                        if (locate(group.compositionGroups)) return true
                        path.removeAt(path.size - 1)
                    }
                    return false
                }
                val composition = if (locate(composer.compositionData.compositionGroups)) {
                    path.mapNotNull { it.sourceInfo }
                } else emptyList<Any?>()
                return composition
            }
            5 -> {
                val vh = target as ActivityViewHolder
                val listener = argument as ViewHeightListener
                vh.nonResizableLayout.viewTreeObserver.removeOnPreDrawListener(listener)
                return Unit
            }
            else -> {
                val screen = target as RingtoneSettingsViewModel
                val dialog = argument as SoundScreen
                // The back click is logged before the dialog is dismissed.
                screen.analytics.logEvent("SettingsSoundScreenBackClick", DispatchFunction(screen, 10))
                (dialog as SoundScreenImpl).navigateBack()
                return Unit
            }
        }
    }
}
