package app.compose

import Fc.z_2
import J.u_2
import W0.p_2
import Y.l_2
import Y.r_2
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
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
import k0.h1_2
import k0.j1_2
import k0.k1_2
import app.screens.k
import compose.modifier.s_2
import y.d0_2
import y.n_2
import y.o0_2
import y.q0_2

/** Runs one of several small deferred computations on [source], selected by [caseId]. */
class DeferredProvider(val source: Any?, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val input = source
        // Each case casts source to its own type, so a caseId paired with a source of another type
        // throws ClassCastException.
        when (caseId) {
            0 -> {
                val lazyLayoutCoordinatesImpl: s_2 = input as h_2
                if (lazyLayoutCoordinatesImpl.isAttached) {
                    return T7.a_2.x(lazyLayoutCoordinatesImpl)
                }
                return S.c_2.c
            }
            // getMethod finds only a public bind(View) and throws NoSuchMethodException when it is
            // absent; cases 2 and 3 do the same.
            1 -> return (input as V4.a_2).a.getMethod(
                "bind",
                View::class.java
            )
            2 -> return (input as W4.a_2).a.getMethod(
                "bind",
                View::class.java
            )
            3 -> return (input as X4.a_2).a.getMethod("bind", View::class.java)
            4 -> {
                // A null service fails the non-null cast below rather than being returned as null.
                val systemService = (input as l_2).a.context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            5 -> {
                val inputOwner = input as r_2
                // false selects a connection that is not a full editor.
                return BaseInputConnection(inputOwner.a, false)
            }
            6 -> {
                val node = input as androidx.compose.foundation.text.modifiers.a_2
                // Cases 6 and 7 run the same clear-then-update steps on different node types and
                // always report true.
                node.r = null
                p_2.f(node).H()
                p_2.f(node).F()
                x0_2.N(node)
                return java.lang.Boolean.TRUE
            }
            7 -> {
                val node = input as Z.p_2
                node.l = null
                p_2.f(node).H()
                p_2.f(node).F()
                x0_2.N(node)
                return java.lang.Boolean.TRUE
            }
            8 -> {
                val feedbackActivity = input as FeedbackActivity

                val intent = feedbackActivity.getIntent()
                // A missing extra throws instead of returning null, so a non-null config is always
                // returned; case 9 does the same.
                val parcelableExtra = u_2.G(intent, "KEY_CONFIG", FeedbackConfig::class.java)
                if (parcelableExtra != null) {
                    return parcelableExtra as FeedbackConfig
                }
                throw IllegalStateException("Intent does not contain a parcelable value with the key: KEY_CONFIG.".toString())
            }
            9 -> {
                val purchaseActivity = input as PurchaseActivity

                val intent2 = purchaseActivity.getIntent()
                val parcelableExtra2 = u_2.G(intent2, "KEY_CONFIG", PurchaseConfig::class.java)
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
                return (i7.c_2.f as h1_2).h()
            }
            14 -> {
                val contentScrollView = input as ContentScrollView
                val drawableRes = contentScrollView.drawableRes
                val context = contentScrollView.getContext()
                val drawable = T1.b_2.getDrawable(context, drawableRes)
                // checkNotNull throws IllegalStateException on a null drawable, keeping the result
                // non-null.
                checkNotNull(drawable)
                return drawable
            }
            15 -> return (input as l6.c_2).f
            16 -> return (input as m6.c_2.a_2).i
            17 -> {
                val promoLabelVertical = input as PromoLabelVertical
                val materialShapeDrawable = MaterialShapeDrawable(
                    ShapeAppearanceModel().withCornerSize(
                        TypedValue.applyDimension(
                            1,
                            4.0f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                )
                // The returned drawable is the one set as background, so later changes to it show
                // on the view.
                promoLabelVertical.setBackground(materialShapeDrawable)
                return materialShapeDrawable
            }
            18 -> {
                val surveyActivity = input as SurveyActivity

                return q6.a_2(surveyActivity.config)
            }
            19 -> {
                // One preferences file per id, named usage_survey_ followed by it; mode 0 is
                // MODE_PRIVATE.
                return m5.b_2.e().getSharedPreferences(
                    "usage_survey_" + (input as q6.a_2).a.a,
                    0
                )
            }
            20 -> {
                val span = input as s1.d_2
                val value = (span.c as k1_2<*>).value as C0.i_2
                // No shader for an unspecified or empty size.
                return if (value.a == 9205357640488583168L || C0.i_2.e(value.a)) {
                    null
                } else {
                    span.a.createShader_uvyYCjk(value.a)
                }
            }
            21 -> {
                val owner = input as k
                // The bundle starts empty, so null means owner.b.c put nothing in it.
                val bundle = x0_2.s(*emptyMap<String, Any?>().toList().toTypedArray())
                owner.b.c(bundle)
                return if (bundle.isEmpty) null else bundle
            }
            22 -> {
                return o0_2.g((input as z_2).coroutineContext)
            }
            23 -> {
                val owner = input as d0_2
                val state = owner.e
                owner.f = if (state != null) (state.l.value as Number).toLong() else 0L
                return Unit
            }
            24 -> {
                val flagOwner = input as n_2
                flagOwner.f = false
                return Unit
            }
            else -> {
                val state = input as q0_2
                return (state.d as k1_2<*>).value != state.a.a() || (state.g as j1_2).h() != Long.MIN_VALUE || (state.h as k1_2<*>).value as Boolean
            }
        }
    }
}
