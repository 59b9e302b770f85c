/*
 * Dispatches on caseId to one of many unrelated small computations over source, so a single
 * Function0 type can serve as each deferred value or action. invoke casts source to the type its
 * case expects, and the call fails with a ClassCastException when the pairing is wrong. No state
 * is kept between calls. The cases fall into a few groups: reflective lookups of a bind(View)
 * method, input-method objects for a view, node invalidation, config extras read from an
 * activity's intent, built drawables, shader and bundle results, and animation queries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.compose

import kotlinx.coroutines.CoroutineScope
import androidx.core.content.IntentCompat
import androidx.compose.ui.node.SemanticsModifierNode
import android.view.View
import androidx.compose.ui.text.input.TextInputServiceAndroid
import android.content.res.Resources
import android.util.TypedValue
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.protobuf.x0_2
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import com.zenrolio.foundation.android.userinteraction.subscription.view.ContentScrollView
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelVertical
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import f6.m_2
import f6.o_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.savedstate.SavedStateRegistryController as k
import androidx.compose.ui.Modifier.Node
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.Transition
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.geometry.isUnspecified
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.AppContext
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import survey.SurveyStorage
import h6.d_2 as h6d
import h6.g_2 as h6g
import i7.c_2 as i7c
import l6.c_2 as l6c
import m6.c_2 as m6c
import app.compose.clearTextSubstitution

/** Runs one of several small deferred computations on [source], selected by [caseId]. */
class DeferredProvider(val source: Any?, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val input = source
        when (caseId) {
            0 -> {
                val lazyLayoutCoordinatesImpl: Node = input as Node
                // A detached node yields null, so callers get the node only while it is attached.
                if (lazyLayoutCoordinatesImpl.isAttached) {
                    return lazyLayoutCoordinatesImpl
                }
                return null
            }
            // Looks up a public bind method that takes one View, and getMethod throws
            // NoSuchMethodException when the class has none. Cases 2 and 3 do the same lookup.
            1 -> return (input as Class<*>).getMethod(
                "bind",
                View::class.java
            )
            2 -> return (input as Class<*>).getMethod(
                "bind",
                View::class.java
            )
            3 -> return (input as Class<*>).getMethod("bind", View::class.java)
            4 -> {
                // Fetches the system input method service from the view's context. The cast fails
                // if the lookup returns null.
                val systemService = (input as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            5 -> {
                val inputOwner = input as TextInputServiceAndroid
                // Creates a plain connection on the service's view, with false marking it as not a
                // full editor.
                return BaseInputConnection(inputOwner.view, false)
            }
            6 -> {
                val node = input as SemanticsModifierNode
                // Clears the text substitution before the invalidations so that semantics,
                // measurement and drawing are all redone afterwards. The casts require the node to
                // also be a layout node and a draw node.
                clearTextSubstitution(node)
                node.invalidateSemantics()
                (node as LayoutModifierNode).invalidateMeasurement()
                (node as DrawModifierNode).invalidateDraw()
                return java.lang.Boolean.TRUE
            }
            7 -> {
                val node = input as SemanticsModifierNode
                // Same steps as case 6.
                clearTextSubstitution(node)
                node.invalidateSemantics()
                (node as LayoutModifierNode).invalidateMeasurement()
                (node as DrawModifierNode).invalidateDraw()
                return java.lang.Boolean.TRUE
            }
            8 -> {
                val feedbackActivity = input as FeedbackActivity

                val intent = feedbackActivity.getIntent()
                // Reads the config stored under KEY_CONFIG as the given class. A missing extra
                // throws instead of returning null.
                val parcelableExtra = IntentCompat.getParcelableExtra(intent, "KEY_CONFIG", FeedbackConfig::class.java)
                if (parcelableExtra != null) {
                    return parcelableExtra as FeedbackConfig
                }
                throw IllegalStateException("Intent does not contain a parcelable value with the key: KEY_CONFIG.".toString())
            }
            9 -> {
                val purchaseActivity = input as PurchaseActivity

                val intent2 = purchaseActivity.getIntent()
                // Same lookup as case 8, here for the purchase config.
                val parcelableExtra2 = IntentCompat.getParcelableExtra(intent2, "KEY_CONFIG", PurchaseConfig::class.java)
                if (parcelableExtra2 != null) {
                    return parcelableExtra2 as PurchaseConfig
                }
                throw IllegalStateException("Intent does not contain a parcelable value with the key: KEY_CONFIG.".toString())
            }
            10 -> {
                val target = input as h6.g_2?
                target?.b(null)
                return Unit
            }
            11 -> {
                val holder = input as m_2

                return h6.d_2(holder.b())
            }
            12 -> return (input as o_2).b
            13 -> {
                // Ignores source and reads the current value of the shared float state.
                return (i7.c_2.f as MutableFloatState).floatValue
            }
            14 -> {
                val contentScrollView = input as ContentScrollView
                val drawableRes = contentScrollView.drawableRes
                val context = contentScrollView.getContext()
                // Resolves the view's drawable resource in its own context. checkNotNull throws
                // IllegalStateException if no drawable results.
                val drawable = ContextCompat.getDrawable(context, drawableRes)
                checkNotNull(drawable)
                return drawable
            }
            15 -> return (input as l6.c_2).f
            16 -> return (input as m6.c_2.a_2).i
            17 -> {
                val promoLabelVertical = input as PromoLabelVertical
                // Unit 1 is dp, so the corner size is 4dp in pixels from the system metrics; at
                // density 2.0 that is 8px. The drawable is set as the label's background and is
                // also returned.
                val materialShapeDrawable = MaterialShapeDrawable(
                    ShapeAppearanceModel().withCornerSize(
                        TypedValue.applyDimension(
                            1,
                            4.0f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                )
                promoLabelVertical.setBackground(materialShapeDrawable)
                return materialShapeDrawable
            }
            18 -> {
                val surveyActivity = input as SurveyActivity

                // The storage is built from the activity together with its config.
                return SurveyStorage(surveyActivity, surveyActivity.config)
            }
            19 -> {
                // Each survey name gets its own preferences file, and mode 0 keeps it private. For
                // example, the name nps gives the file usage_survey_nps.
                return AppContext.get().getSharedPreferences(
                    "usage_survey_" + (input as SurveyConfig).surveyName,
                    0
                )
            }
            20 -> {
                val span = input as ShaderBrushSpan
                val value = span.size
                // No shader for an unspecified or empty size.
                return if (value.isUnspecified || value.isEmpty()) {
                    null
                } else {
                    span.shaderBrush.createShader(value)
                }
            }
            21 -> {
                val owner = input as k
                // Starts from an empty bundle, so any content afterwards shows that the save wrote
                // something.
                val bundle = bundleOf(*emptyMap<String, Any?>().toList().toTypedArray())
                owner.performSave(bundle)
                // Null signals that the save wrote nothing.
                return if (bundle.isEmpty) null else bundle
            }
            22 -> {
                // Reads the animation duration scale from the scope's coroutine context.
                return (input as CoroutineScope).coroutineContext.durationScale
            }
            23 -> {
                val owner = input as SeekableTransitionState<*>
                // Called for its side effect, and Unit is returned.
                owner.observeTotalDuration()
                return Unit
            }
            24 -> {
                val flagOwner = input as AnimationState<*, *>
                // Marks the animation state as no longer running.
                flagOwner.isRunning = false
                return Unit
            }
            else -> {
                val state = input as Transition<*>
                // True while the transition still has work: target and current state differ, a
                // start time is recorded (Long.MIN_VALUE means unset), or it is seeking. For
                // example, equal states, an unset start and no seeking give false.
                return state.targetState != state.currentState || state.startTimeNanos != Long.MIN_VALUE || state.isSeeking
            }
        }
    }
}
