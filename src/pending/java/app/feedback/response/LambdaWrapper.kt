package app.feedback.response

import android.content.Context
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.foundation.android.userinteraction.survey.databinding.ActivitySurveyBinding
import app.ui.layout.DispatchFunction
import k0.X0_2
import k0.f1_2
import k0.i1_2
import k0.r0_2
import plans.PlanButton
import app.pro.RingtoneSettingsViewModel
import app.settings.ui2.SoundScreen
import sound.SoundScreenImpl
import v0.k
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
                val surveyCollections = target as r0_2
                val collections = argument as Array<*>
                val nav = surveyCollections as i1_2
                // Steps to the next index and wraps to zero: with size 3, index 2 becomes 0. An
                // empty array makes the modulo throw ArithmeticException.
                nav.i((nav.h() + 1) % collections.size)
                return Unit
            }
            4 -> {
                val property = target as v0.f_2
                val composer = property.a
                val slotTable = composer.c
                // When C is not set, no search runs and the result is an empty list.
                val composition = if (composer.C) {
                    val reader = slotTable.d()
                    var location: k? = null
                    try {
                        val size = slotTable.b
                        var i = 0
                        // Find the first group that holds the argument, as its object key or in one of its slots
                        locatePoint@ while (i < size) {
                            // Matches are by identity, also through an X0_2's a field, and the
                            // group's own value is checked before its slots.
                            if (reader.l(i)) {
                                val value = reader.n(i)
                                if (value === argument || (value as? X0_2)?.a === argument) {
                                    location = k(i, null)
                                    break@locatePoint
                                }
                            }
                            val groupSize: Int
                            val iStart = i
                            val startOffset = f1_2.c(reader.b, iStart)
                            // Groups take 5 ints each, and field 4 holds a group's start. The last
                            // group runs to e, so a start of 10 and a next start of 13 give 3
                            // slots.
                            val nextStart = if (iStart + 1 < reader.c) reader.b[(iStart + 1) * 5 + 4] else reader.e
                            groupSize = nextStart - startOffset

                            for (group in 0 until groupSize) {
                                val slot = reader.h(i, group)
                                if (slot === argument || (slot as? X0_2)?.a === argument) {
                                    location = k(i, group)
                                    break@locatePoint
                                }
                            }
                            i++
                        }
                    } finally {
                        // The reader is closed even when a cast or lookup throws inside the
                        // search.
                        reader.c()
                    }

                    // If nothing matched, the result is an empty list.
                    if (location != null) {
                        val index = location.a
                        val ref = location.b
                        val otherComposition = if (composer.C) {
                            val secondReader = slotTable.d()
                            try {
                                v0.b_2.f(secondReader, index, ref)
                            } finally {
                                secondReader.c()
                            }
                        } else emptyList<Any?>()

                        // The entries from J() always come after those found for the location.
                        otherComposition + composer.J()
                    } else emptyList<Any?>()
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
                (dialog as SoundScreenImpl).stateHolder.dismiss()
                return Unit
            }
        }
    }
}
