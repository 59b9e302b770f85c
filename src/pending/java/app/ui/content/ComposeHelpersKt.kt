@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.content
import androidx.compose.foundation.layout.Spacer
import app.util3.updateChangedFlags
import app.compat.LocalAppColors
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.RectangleShape
import app.util3.emit
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import app.util3.NodeUpdater
import androidx.compose.runtime.Composer

import C.i_2
import androidx.compose.ui.graphics.Color as F_2
import D0.g_2
import Fc.C_2
import G.V_2
import androidx.compose.foundation.layout.IntrinsicSize as o0_2
import P.e0_2
import Sc.v_2
import Sc.x_2
import Sc.y_2
import Uc.W_2
import W0.K_2
import W0.W0_2
import Wc.M_2
import X0.i1_2
import X0.u1_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.s_2
import app.timer.coroutines.I_2
import app.billing.model.P_2
import app.billing.model.T_2
import app.billing.model.Y_2
import app.billing.model.l_2
import app.billing.model.n_2
import k0.U_2
import k0.k0_2
import k0.w_2
import k0.z_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier.Companion as q_2
import androidx.compose.ui.Modifier as t_2
import y.A0_2
import y.E0_2
import y.H_2
import y.X_2
import y.m_2
import y.y0_2

@JvmField
var sharedDispatcher: g_2? = null

@JvmField
var sharedDensity: D0.b_2? = null

@JvmField
var sharedIcon: F0.a_2? = null

/**
 * Copies into a new array of size n_out, truncating or padding with zeros. For example, [1,2,3]
 * with 5 gives [1,2,3,0,0] and with 2 gives [1,2]. A negative n_out throws
 * IllegalArgumentException.
 */
fun copyOfFloats(n_in: FloatArray, n_out: Int): FloatArray {
    if (n_out < 0) throw IllegalArgumentException()
    val length = n_in.size
    if (length < 0) throw ArrayIndexOutOfBoundsException()
    val fArr = FloatArray(n_out)
    System.arraycopy(n_in, 0, fArr, 0, Math.min(n_out, length))
    return fArr
}

fun buildRoomMasterInsert(hash: String): String {
    return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$hash')"
}

/**
 * Splits path data into one W1.f_2 per command letter, each with its numbers. Scanning starts at
 * index 1, so the first character is always taken as a command. Empty input gives an empty array,
 * and a single letter gives that letter with no numbers.
 */
fun parsePathData(nodeData: String): Array<W1.f_2> {
    val data = nodeData
    var start = 0
    var end = 1
    val list = ArrayList<W1.f_2>()
    while (end < data.length) {
        // Move to the next command letter; 'e'/'E' belong to exponents, not commands.
        while (end < data.length) {
            val c = data[end]
            // A character ends the scan when it lies in 'A'..'Z' or 'a'..'z', since each product
            // is zero or negative only between its two bounds. 'e' and 'E' are left out so an
            // exponent such as "1e-5" stays inside its number. For example, "M10,20L5-3z" splits
            // into "M10,20", "L5-3" and a trailing "z".
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        val s = data.substring(start, end).trim()
        if (s.isNotEmpty()) {
            // 'z' and 'Z' take no numbers, and any digits in their segment are dropped.
            val f_arr = if (s[0] != 'z' && s[0] != 'Z') {
                try {
                    // A segment cannot hold more numbers than it has characters, so res never
                    // overflows. copyOfFloats then trims it to count.
                    val res = FloatArray(s.length)
                    val t = s.length
                    var count = 0
                    var i = 1
                    while (i < t) {
                        var containsE = false
                        var containsDot = false
                        var skipping = false
                        var endsWithNegOrDot = false
                        // containsE is true only right after an 'e' or 'E'. A '-' in that position
                        // is an exponent sign, not the start of a new number.
                        var i2 = i
                        while (i2 < s.length) {
                            val ch = s[i2]
                            if (ch != ' ') {
                                if (ch != 'E' && ch != 'e') {
                                    when (ch) {
                                        ',' -> {
                                            containsE = false
                                            skipping = true
                                        }
                                        '-' -> if (i2 != i && !containsE) {
                                            containsE = false
                                            skipping = true
                                            endsWithNegOrDot = true
                                        } else {
                                            containsE = false
                                        }
                                        '.' -> if (!containsDot) {
                                            containsE = false
                                            containsDot = true
                                        } else {
                                            containsE = false
                                            skipping = true
                                            endsWithNegOrDot = true
                                        }
                                        else -> containsE = false
                                    }
                                } else {
                                    containsE = true
                                }
                            } else {
                                containsE = false
                                skipping = true
                            }
                            if (skipping) {
                                break
                            }
                            i2++
                        }
                        if (i < i2) {
                            res[count] = s.substring(i, i2).toFloat()
                            count++
                        }
                        // A '-' or second '.' starts the next number, so it is not skipped.
                        if (endsWithNegOrDot) {
                            i = i2
                        } else {
                            i = i2 + 1
                        }
                    }
                    copyOfFloats(res, count)
                } catch (e: NumberFormatException) {
                    throw RuntimeException("error in parsing \"$s\"", e)
                }
            } else {
                FloatArray(0)
            }
            list.add(W1.f_2(s[0], f_arr))
        }
        start = end
        end++
    }
    // When the last command is a single letter, such as a trailing "z", the loop ends with that
    // character unread, so it is added here with no numbers.
    if (end - start == 1 && start < data.length) {
        list.add(W1.f_2(data[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

fun createNodeState(root: K_2, parent: w_2): z_2 {
    return z_2(parent, W0_2(root))
}

fun createDefaultNodeState(root: K_2, parent: w_2): z_2 {
    return z_2(parent, W0_2(root))
}

fun copyPathSegments(input: Array<W1.f_2>): Array<W1.f_2> {
    return Array(input.size) { W1.f_2(input[it]) }
}

fun longEquals(a: Long, b: Long) = a == b

fun lowEmphasisAlpha(composer: Composer): Float = pickAlphaByBackground(0.38f, 0.38f, composer)

fun highEmphasisAlpha(composer: Composer): Float = pickAlphaByBackground(1f, 0.87f, composer)

/**
 * Returns the line from layout.e for y only when y is within layout.f(line) - padding ..
 * layout.b(line) + padding and x is within -padding .. layout.d + padding, bounds included.
 * Otherwise it returns -1. A null padding gives no slack.
 */
fun hitTestTextLine(layout: n_2, position: Long, padding: u1_2?): Int {
    val hitPadding = padding?.g() ?: 0f
    // position holds x in the high 32 bits and y in the low 32 bits, each as raw float bits.
    val yBits = (0xffffffffL and position).toInt()
    val line = layout.e(Float.fromBits(yBits))
    if (!(Float.fromBits(yBits) < layout.f(line) - hitPadding) &&
        !(Float.fromBits(yBits) > layout.b(line) + hitPadding)
    ) {
        val xBits = (position shr 32).toInt()
        if (!(Float.fromBits(xBits) < -hitPadding) && !(Float.fromBits(xBits) > layout.d + hitPadding)) {
            return line
        }
    }
    return -1
}

fun mediumEmphasisAlpha(composer: Composer): Float = pickAlphaByBackground(0.74f, 0.6f, composer)

/**
 * Returns Y_2.c while there is no layout result or no coordinates.
 */
fun lineOffsetFor(layout: e0_2, pos: Rect, padding: Int): Long {
    val textLayoutResult = layout.d()?.a?.b
    val textLayoutCoordinates = layout.c()
    return if (textLayoutResult != null && textLayoutCoordinates != null) {
        textLayoutResult.h(pos.i(textLayoutCoordinates.W(0L)), padding, P_2.b)
    } else Y_2.c
}

/**
 * Throws NullPointerException when Z0() returns null for the top node.
 */
fun findRootCoordinates(coordinator: W0.Y_2): W0.Y_2 {
    var node = coordinator.p.p
    while (node.w()?.g != null) {
        node = node.w()!!.g!!
    }
    return node.E.d.Z0()!!
}

/**
 * True when any l_2 annotation range passes h1.e_2.b against 0..length, and false when there are
 * no annotations.
 */
fun hasLinkAnnotation(text: h1.c_2): Boolean {
    val length = text.b.length
    val annotations = text.a
    if (annotations != null) {
        for (index in 0 until annotations.size) {
            val range = annotations[index]
            if (range.a is l_2 && h1.e_2.b(0, length, range.b, range.c)) {
                return true
            }
        }
    }
    return false
}

/**
 * Writes the inverse of a 4x4 matrix stored in 16 floats into dst and returns true. Rows and
 * columns go through the same index formula, so row-major or column-major input keeps its layout.
 * It returns false and leaves dst untouched when either array is shorter than 16 or the
 * determinant is exactly zero. A tiny non-zero determinant is still inverted and can give huge
 * values.
 */
fun invertMatrix(src: FloatArray, dst: FloatArray): Boolean {
    if (src.size >= 16 && dst.size >= 16) {
        val m00 = src[0]
        val m01 = src[1]
        val m02 = src[2]
        val m03 = src[3]
        val m10 = src[4]
        val m11 = src[5]
        val m12 = src[6]
        val m13 = src[7]
        val m20 = src[8]
        val m21 = src[9]
        val m22 = src[10]
        val m23 = src[11]
        val m30 = src[12]
        val m31 = src[13]
        val m32 = src[14]
        val m33 = src[15]
        // b00..b05 are the 2x2 minors of the top two rows and b06..b11 those of the bottom two.
        // The determinant is the signed sum of their complementary products.
        val b00 = m00 * m11 - m01 * m10
        val b01 = m00 * m12 - m02 * m10
        val b02 = m00 * m13 - m03 * m10
        val b03 = m01 * m12 - m02 * m11
        val b04 = m01 * m13 - m03 * m11
        val b05 = m02 * m13 - m03 * m12
        val b06 = m20 * m31 - m21 * m30
        val b07 = m20 * m32 - m22 * m30
        val b08 = m20 * m33 - m23 * m30
        val b09 = m21 * m32 - m22 * m31
        val b10 = m21 * m33 - m23 * m31
        val b11 = m22 * m33 - m23 * m32
        val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
        if (det != 0.0f) {
            val invDet = 1.0f / det
            dst[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
            dst[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
            dst[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
            dst[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
            val negM10 = -m10
            dst[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet
            dst[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
            val negM30 = -m30
            dst[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet
            dst[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
            dst[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
            dst[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
            dst[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
            dst[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
            dst[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet
            dst[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
            dst[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet
            dst[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet
        }
        return !(det == 0.0f)
    }
    return false
}

fun isMeteredNetwork(cm: ConnectivityManager): Boolean {
    // Reading this requires the ACCESS_NETWORK_STATE permission.
    return cm.isActiveNetworkMetered
}

fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    // These are Java's seven punctuation categories: 20 dash, 21 start, 22 end, 23 connector, 24
    // other, 29 initial quote and 30 final quote.
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
    // Character.isWhitespace is false for U+00A0 (160), so no-break space is added explicitly.
    return Character.isWhitespace(codePoint) || codePoint == 160
}

// Whitespace that is neither a line/paragraph separator nor '\n'.
fun isInlineWhitespace(codePoint: Int): Boolean {
    if (isWhitespaceOrNbsp(codePoint)) {
        val type = Character.getType(codePoint)
        // 13 and 14 are LINE_SEPARATOR and PARAGRAPH_SEPARATOR. Among control characters only code
        // point 10 is excluded, so '\r' and '\t' still count as inline.
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

fun getEmptyInstance(): V0.b_2 = V0.b_2.a

fun newStringBuilder() = StringBuilder()

/**
 * The U.d_2 handle is rebuilt only when LocalView changes or nothing is stored yet, and the effect
 * only when the handle changes. onDispose is captured at creation, so a new onDispose with the
 * same view is not picked up.
 */
fun rememberViewHandle(onDispose: Function0<Unit>, composer: Composer, changed: Int): U.d_2 {
    val r_ = composer as Composer
    val view = r_.consume(LocalView) as View
    val viewChanged = r_.changed(view)
    var remembered = r_.rememberedValue()
    val empty = Composer.Empty
    if (viewChanged || remembered === empty) {
        remembered = U.d_2(view, null, onDispose)
        r_.updateRememberedValue(remembered)
    }
    val handle = remembered as U.d_2
    val handleChanged = r_.changedInstance(handle)
    var effect = r_.rememberedValue()
    if (handleChanged || effect === empty) {
        effect = U.a_2(handle, 3)
        r_.updateRememberedValue(effect)
    }
    U_2.b(handle, effect as Function1<Any?, Any?>, r_)
    return handle
}

fun putAllBundle(bundle: Bundle, other: Bundle) {
    bundle.putAll(other)
}

fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
    bundle.putBundle(key, value)
}

fun removeBundleKey(bundle: Bundle, key: String) {
    bundle.remove(key)
}

fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
    val manager = parentFragmentManager
    val listener = manager.n[requestKey]
    if (listener != null) {
        // The result is delivered at once only when the listener's check against STARTED passes.
        // Otherwise, or when no listener exists for requestKey, it is stored in manager.m under
        // that key.
        if (listener.a.b().a(s_2.STARTED)) {
            listener.a(result, requestKey)
        } else {
            manager.m[requestKey] = result
        }
    } else {
        manager.m[requestKey] = result
    }
    if (FragmentManager.L(2)) {
        Log.v("FragmentManager", "Setting fragment result with key $requestKey and result $result")
    }
}

fun animateDropDownMenu(
    expandedStates: X_2,
    transformOriginState: MutableState<Any?>,
    elevation: Long,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val r_ = composer as Composer
    r_.startRestartGroup(1488690495)
    // Each parameter owns a 3-bit slot: bits 1-3 for the first, 4-6 for the second, and so on. The
    // slot gets 4 when the r_ comparison returns true and 2 otherwise.
    val flags = changed or (if (r_.changed(expandedStates)) 4 else 2) or (if (r_.changed(elevation)) 256 else 128)
    val modifier = Modifier
    val dirty = flags or (if (r_.changed(modifier)) 2048 else 1024) or (if (r_.changedInstance(content)) 16384 else 8192)
    // Mask 0x2493 keeps bit 0 plus the 2-bit of each 3-bit slot. Equality with 0x2492 means bit 0
    // is clear and every slot holds 2, and only then, with r_.skipping true, does r_.skipToGroupEnd() run in place
    // of the body. transformOriginState's slot (16/32) comes only from changed.
    if ((dirty and 0x2493) == 9362 && r_.skipping) {
        r_.skipToGroupEnd()
    } else {
        val transition = y0_2.d(expandedStates, "DropDownMenu", r_, (dirty and 0xe) or 0x30)
        val converter = E0_2.a
        val currentExpanded = transition.a.a() as Boolean
        r_.startReplaceGroup(-1852207197)
        // Collapsed uses scale 0.8 and alpha 0, while expanded uses 1 for both.
        val initialScale = if (currentExpanded) 1.0f else 0.8f
        r_.endReplaceGroup()
        val targetState = transition.d as MutableState<Any?>
        val targetExpanded = targetState.value as Boolean
        r_.startReplaceGroup(-1852207197)
        val targetScale = if (targetExpanded) 1.0f else 0.8f
        r_.endReplaceGroup()
        val scaleSegment = transition.e()
        r_.startReplaceGroup(-2050052824)
        val scaleSpec: A0_2 = if (scaleSegment.b(false, true)) {
            m_2.e(150, 0, H_2.b, 2)
        } else {
            m_2.e(120, 110, null, 4)
        }
        r_.endReplaceGroup()
        val scale = y0_2.c(transition, initialScale, targetScale, scaleSpec, converter, "FloatAnimation", r_, 0)
        val currentVisible = transition.a.a() as Boolean
        r_.startReplaceGroup(2039526415)
        val initialAlpha = if (currentVisible) 1.0f else 0.0f
        r_.endReplaceGroup()
        val targetVisible = targetState.value as Boolean
        r_.startReplaceGroup(2039526415)
        val targetAlpha = if (!targetVisible) 0.0f else 1.0f
        r_.endReplaceGroup()
        val alphaSegment = transition.e()
        r_.startReplaceGroup(1841680788)
        val alphaSpec: A0_2 = if (alphaSegment.b(false, true)) m_2.e(50, 0, null, 6) else m_2.e(80, 110, null, 4)
        r_.endReplaceGroup()
        val alpha = y0_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, "FloatAnimation", r_, 0)
        r_.startReplaceGroup(637306206)
        // The layer block is rebuilt only when r_.f reports a change for scale or alpha.
        val invalid = r_.changed(scale) or r_.changed(alpha)
        var remembered = r_.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = i_2(transformOriginState, scale, alpha, 13)
            r_.updateRememberedValue(remembered)
        }
        val layerBlock = remembered as Function1<Any?, Unit>
        r_.endReplaceGroup()
        val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
        androidx.datastore.preferences.protobuf.x0_2.l(
            layerModifier, T6.f_2.a, elevation, 0L, 3,
            composableLambda(r_, 1669135995, true, V_2(content)), r_, (dirty and 0x380) or 0x1b0000, 24
        )
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> animateDropDownMenu(expandedStates, transformOriginState, elevation, content, c, updateChangedFlags(changed or 1)) }
    }
}

fun getWriteMode(desc: SerialDescriptor, b_: Vc.b_2): M_2 {
    val kind = desc.e()
    if (kind is Sc.d_2) {
        return M_2.POLY_OBJ
    }
    if (kind == x_2.a) {
        return M_2.LIST
    }
    if (kind == y_2.a) {
        // Map keys are judged after unwrapping inline and contextual descriptors. A key kind that
        // is neither primitive (Sc.n_2) nor the enum kind turns the map into LIST when b_.a.d is
        // set, and throws the exception from T7.a_2.i otherwise.
        val keyDescriptor = resolveInlineDescriptor(desc.i(0), b_.b)
        val keyKind = keyDescriptor.e()
        if (keyKind !is Sc.n_2 && keyKind != Sc.u_2.a) {
            if (!b_.a.d) {
                throw T7.a_2.i(keyDescriptor)
            }
            return M_2.LIST
        }
        return M_2.MAP
    }
    return M_2.OBJ
}

fun keyboardControllerEffect(composer: Composer, changed: Int) {
    val r_ = composer as Composer
    r_.startRestartGroup(1700136958)
    if (changed == 0 && r_.skipping) {
        r_.skipToGroupEnd()
    } else {
        val controller = r_.consume(X0.z0_2.p) as i1_2
        r_.startReplaceGroup(1133434451)
        val invalid = r_.changed(controller)
        var remembered = r_.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = Uc.X_2(controller, 9)
            r_.updateRememberedValue(remembered)
        }
        val effect = remembered as Function1<Any?, Any?>
        r_.endReplaceGroup()
        U_2.b(Unit, effect, r_)
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> keyboardControllerEffect(c, updateChangedFlags(changed or 1)) }
    }
}

fun getActivityAnimationResource(context: Context, attr: Int): Int {
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    // Returns -1 when Animation_Activity does not set the attribute. The array is recycled right
    // after the read and must not be used afterwards.
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}

fun fullscreenArrowButton(
    changed: Int,
    testTag: String?,
    composer: Composer,
    onClick: Function0<Unit>,
    modifier: t_2,
    isNext: Boolean,
) {
    val r_ = composer as Composer
    r_.startRestartGroup(523968787)
    // A slot already filled in changed is taken as given, and only a zero slot is compared here.
    var dirty = if ((changed and 6) == 0) (if (r_.changed(isNext)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r_.changed(testTag)) 2048 else 1024)
    }
    // 0x493 covers bit 0 and the 2-bit of the four slots, so 0x492 means all four report 2.
    if ((dirty and 0x493) == 1170 && r_.skipping) {
        r_.skipToGroupEnd()
    } else {
        r_.startReplaceGroup(-1060164183)
        var buttonModifier = modifier.fillMaxHeight(1.0f)
        if (testTag != null) {
            r_.startReplaceGroup(-900764059)
            val invalid = r_.changed(testTag)
            var remembered = r_.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = M7.h_2(testTag, 7)
                r_.updateRememberedValue(remembered)
            }
            val semantics = remembered as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit
            r_.endReplaceGroup()
            buttonModifier = buttonModifier.then(Modifier.semantics(false, semantics))
        }
        r_.endReplaceGroup()
        J.u_2.a(onClick, buttonModifier, composableLambda(r_, 1735179921, true, U8.e_2(isNext)), r_, (dirty shr 3 and 0xe) or 0x180)
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> fullscreenArrowButton(updateChangedFlags(changed or 1), testTag, c, onClick, modifier, isNext) }
    }
}

/**
 * Bit 4 of flags accepts any bitmap config, and otherwise the result is ARGB_8888. The size is
 * always the intrinsic size, so a drawable without one (-1) makes bitmap creation throw
 * IllegalArgumentException.
 */
fun toBitmap(drawable: Drawable, flags: Int): Bitmap {
    val config = Bitmap.Config.ARGB_8888
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    val requestedConfig: Bitmap.Config? = if ((flags and 4) != 0) null else config
    if (drawable is BitmapDrawable) {
        if (drawable.bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        if (requestedConfig == null || drawable.bitmap.config == requestedConfig) {
            if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                // This returns the drawable's own bitmap, not a copy, so changes to the result
                // show in the drawable.
                return drawable.bitmap
            }
            return Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
        }
    }
    val bounds = drawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    val bitmap = Bitmap.createBitmap(width, height, requestedConfig ?: config)
    // The bounds are set to the bitmap size for drawing and then restored, so the drawable keeps
    // its earlier bounds.
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    drawable.setBounds(left, top, right, bottom)
    return bitmap
}

fun viewHandleHost(modifier: t_2, content: ComposableLambda, composer: Composer, changed: Int) {
    val r_ = composer as Composer
    r_.startRestartGroup(2064964257)
    var dirty = if ((changed and 6) == 0) (if (r_.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.changedInstance(content)) 32 else 16)
    }
    if (r_.W(dirty and 1, (dirty and 0x13) != 18)) {
        viewHandleHostContent(modifier, content, r_, (dirty shl 3 and 0x380) or ((dirty and 0xe) or 0x30))
    } else {
        r_.skipToGroupEnd()
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> viewHandleHost(modifier, content, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Any code not listed, including 0 and 3, is described as "valid token".
 */
fun describeTokenType(token: Byte): String = when (token.toInt()) {
    1 -> "quotation mark '\"'"
    2 -> "string escape sequence '\\'"
    4 -> "comma ','"
    5 -> "colon ':'"
    6 -> "start of the object '{'"
    7 -> "end of the object '}'"
    8 -> "start of the array '['"
    9 -> "end of the array ']'"
    10 -> "end of the input"
    127 -> "invalid token"
    else -> "valid token"
}

fun viewHandleHostContent(modifier: t_2, content: ComposableLambda, composer: Composer, changed: Int) {
    val r_ = composer as Composer
    r_.startRestartGroup(771959668)
    var dirty = if ((changed and 6) == 0) (if (r_.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.changedInstance(null)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.changedInstance(content)) 256 else 128)
    }
    if (r_.W(dirty and 1, (dirty and 0x93) != 146)) {
        var remembered = r_.rememberedValue()
        val empty = Composer.Empty
        // The state and onDispose are both remembered without keys, so onDispose always refers to
        // this one state for as long as the call site stays.
        if (remembered === empty) {
            remembered = androidx.compose.runtime.c_2.d(null, k0_2.c)
            r_.updateRememberedValue(remembered)
        }
        val state = remembered as MutableState<Any?>
        var onDispose = r_.rememberedValue()
        if (onDispose === empty) {
            onDispose = I.p_2(state, 9)
            r_.updateRememberedValue(onDispose)
        }
        val handle = rememberViewHandle(onDispose as Function0<Unit>, r_, 0)
        k0.A_2.a(W.g_2.b.c(handle), composableLambda(r_, -291176396, true, A9.t_2(modifier, state, content, 4)), r_, 56)
    } else {
        r_.skipToGroupEnd()
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> viewHandleHostContent(modifier, content, c, updateChangedFlags(changed or 1)) }
    }
}

fun layoutContainer(modifier: t_2, content: ComposableLambda, composer: Composer, changed: Int) {
    val r_ = composer as Composer
    r_.startRestartGroup(-1854833411)
    val dirty = (if (r_.changed(modifier)) 4 else 2) or changed
    if (r_.W(dirty and 1, (dirty and 0x13) != 18)) {
        var remembered = r_.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = app.core2.T_2.a
            r_.updateRememberedValue(remembered)
        }
        val measurePolicy = remembered as U0.P_2
        val keyHash = r_.T.hashCode()
        val localMap = r_.currentCompositionLocalMap
        val materialized = r_.materialize(modifier)
        val nodeFactory = NodeUpdater.constructor()
        // Node setup runs in a fixed order: the r_.a check, r_.startReusableNode(), r_.k or NodeUpdater.useNode(r_), then measure
        // policy, locals, key hash and modifier, all before content. r_.endNode() closes the node.
        // The key hash is written only when r_.inserting is set or the stored value differs.
        if (r_.applier !is Applier<*>) {
            error("Invalid applier")
            throw NullPointerException()
        }
        r_.startReusableNode()
        if (r_.inserting) {
            r_.createNode(nodeFactory)
        } else {
            NodeUpdater.useNode(r_)
        }
        NodeUpdater.set(r_, measurePolicy, NodeUpdater.setMeasurePolicy())
        NodeUpdater.set(r_, localMap, NodeUpdater.setResolvedCompositionLocals())
        val setKeyHash = NodeUpdater.setCompositeKeyHash()
        if (r_.inserting || r_.rememberedValue() != keyHash) {
            NodeUpdater.set(r_, keyHash, setKeyHash)
        }
        NodeUpdater.set(r_, materialized, NodeUpdater.setModifier())
        content.invoke(r_, 6)
        r_.endNode()
    } else {
        r_.skipToGroupEnd()
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> layoutContainer(modifier, content, c, updateChangedFlags(changed or 1)) }
    }
}

fun fullscreenNavigationRow(
    isRunning: Boolean,
    modifier: t_2,
    onPauseResumeClick: Function0<Unit>,
    onNextClick: Function0<Unit>,
    onPreviousClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val r_ = composer as Composer
    r_.startRestartGroup(-82602453)
    var dirty = if ((changed and 6) == 0) (if (r_.changed(isRunning)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.changedInstance(onPauseResumeClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r_.changedInstance(onNextClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (r_.changedInstance(onPreviousClick)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && r_.skipping) {
        r_.skipToGroupEnd()
    } else {
        val verticalAlignment = Alignment.CenterVertically
        val rowModifier = modifier.height(o0_2.Min)
        val rowPolicy = NodeUpdater.rowMeasurePolicy(Arrangement.Start, verticalAlignment, r_, 48)
        val keyHash = r_.compoundKeyHash
        val localMap = r_.currentCompositionLocalMap
        val materialized = r_.materialize(rowModifier)
        val nodeFactory = NodeUpdater.constructor()
        if (r_.applier !is Applier<*>) {
            error("Invalid applier")
            throw NullPointerException()
        }
        r_.startReusableNode()
        if (r_.inserting) {
            r_.createNode(nodeFactory)
        } else {
            NodeUpdater.useNode(r_)
        }
        NodeUpdater.set(r_, rowPolicy, NodeUpdater.setMeasurePolicy())
        NodeUpdater.set(r_, localMap, NodeUpdater.setResolvedCompositionLocals())
        val setKeyHash = NodeUpdater.setCompositeKeyHash()
        if (r_.inserting || r_.rememberedValue() != keyHash) {
            NodeUpdater.set(r_, keyHash, setKeyHash)
        }
        NodeUpdater.set(r_, materialized, NodeUpdater.setModifier())
        val baseModifier = Modifier
        // Shifting by 9 moves onPreviousClick's slot (bits 13-15) to bits 4-6, which is the
        // onClick slot of fullscreenArrowButton. 0xd86 pre-fills the isNext, modifier and testTag
        // slots with non-zero values, so fullscreenArrowButton skips its own comparisons for them.
        fullscreenArrowButton(
            (dirty shr 9 and 0x70) or 0xd86, "fullscreen_previous_button", r_, onPreviousClick,
            baseModifier.fillMaxHeight(1.0f), false
        )
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        val centerModifier = weight.padding(horizontal = Dp(12f))
        val centerContent = composableLambda(r_, -1281379247, true, U8.f_2(isRunning))
        val shifted = dirty shr 6
        // shifted and 0xe moves onPauseResumeClick's slot (bits 7-9) into bits 1-3, the first slot
        // of J.u_2.a.
        J.u_2.a(onPauseResumeClick, centerModifier, centerContent, r_, (shifted and 0xe) or 0x180)
        // shifted is dirty >> 6, so onNextClick's slot (bits 10-12) lands at bits 4-6, again the
        // onClick slot.
        fullscreenArrowButton(
            (shifted and 0x70) or 0xd86, "fullscreen_next_button", r_, onNextClick,
            baseModifier.fillMaxHeight(1.0f), true
        )
        r_.endNode()
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> fullscreenNavigationRow(isRunning, modifier, onPauseResumeClick, onNextClick, onPreviousClick, c, updateChangedFlags(changed or 1)) }
    }
}

fun fullscreenScreen(
    uiState: FullscreenUiState,
    onBackClicked: Function0<Unit>,
    onCloseClick: Function0<Unit>,
    onMenuSoundClick: Function1<Any?, Unit>,
    onPauseResumeClick: Function0<Unit>,
    onPrevStateClicked: Function0<Unit>,
    onNextStateClicked: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val r_ = composer as Composer
    r_.startRestartGroup(741408611)
    val dirty = changed or (if (r_.changed(uiState)) 4 else 2) or (if (r_.changedInstance(onBackClicked)) 32 else 16) or
        (if (r_.changedInstance(onCloseClick)) 256 else 128) or (if (r_.changedInstance(onMenuSoundClick)) 2048 else 1024) or
        (if (r_.changedInstance(onPauseResumeClick)) 16384 else 8192) or (if (r_.changedInstance(onPrevStateClicked)) 131072 else 65536) or
        (if (r_.changedInstance(onNextStateClicked)) 1048576 else 524288)
    // 0x92493 covers bit 0 and the 2-bit of all seven slots.
    if ((0x92493 and dirty) == 599186 && r_.skipping) {
        r_.skipToGroupEnd()
    } else {
        r_.emit { BackHandler(onBack = { onBackClicked.invoke() }) }
        // Dropping 3 bits removes onBackClicked's slot, so each later callback lines up with its
        // place in fullscreenContent, which has no back parameter. uiState's slot (bits 1-3) is
        // taken from dirty unshifted.
        val shifted = dirty shr 3
        fullscreenContent(
            uiState, onCloseClick, onMenuSoundClick, onPauseResumeClick, onPrevStateClicked, onNextStateClicked, r_,
            (shifted and 0x70000) or ((dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or
                (shifted and 0x1c00) or (0xe000 and shifted))
        )
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> fullscreenScreen(uiState, onBackClicked, onCloseClick, onMenuSoundClick, onPauseResumeClick, onPrevStateClicked, onNextStateClicked, c, updateChangedFlags(changed or 1)) }
    }
}

fun fullscreenContent(
    uiState: FullscreenUiState,
    onCloseClick: Function0<Unit>,
    onMenuSoundClick: Function1<Any?, Unit>,
    onPauseResumeClick: Function0<Unit>,
    onPrevStateClicked: Function0<Unit>,
    onNextStateClicked: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val r_ = composer as Composer
    r_.startRestartGroup(2048703727)
    val applier = r_.applier
    var dirty = (if (r_.changed(uiState)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.changedInstance(onCloseClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.changedInstance(onMenuSoundClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r_.changedInstance(onPauseResumeClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (r_.changedInstance(onPrevStateClicked)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (r_.changedInstance(onNextStateClicked)) 131072 else 65536)
    }
    // The uiState slot is always compared above, even when changed already fills it.
    if ((0x12493 and dirty) == 74898 && r_.skipping) {
        r_.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        val columnModifier = baseModifier.fillMaxSize(1.0f).background(r_.consume(LocalAppColors).surfacePage, RectangleShape)
        val arrangement = Arrangement.Top
        val columnPolicy = NodeUpdater.columnMeasurePolicy(arrangement, Alignment.Start, r_, 0)
        val keyHash = r_.compoundKeyHash
        val localMap = r_.currentCompositionLocalMap
        val materialized = r_.materialize(columnModifier)
        val nodeFactory = NodeUpdater.constructor()
        if (applier == null) {
            error("Invalid applier")
            throw NullPointerException()
        }
        r_.startReusableNode()
        if (r_.inserting) {
            r_.createNode(nodeFactory)
        } else {
            NodeUpdater.useNode(r_)
        }
        val setMeasurePolicy = NodeUpdater.setMeasurePolicy()
        NodeUpdater.set(r_, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeUpdater.setResolvedCompositionLocals()
        NodeUpdater.set(r_, localMap, setLocalMap)
        val setKeyHash = NodeUpdater.setCompositeKeyHash()
        if (r_.inserting || r_.rememberedValue() != keyHash) {
            NodeUpdater.set(r_, keyHash, setKeyHash)
        }
        val setModifier = NodeUpdater.setModifier()
        NodeUpdater.set(r_, materialized, setModifier)
        val boxModifier = baseModifier.height(o0_2.Min)
        val boxPolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = r_.compoundKeyHash
        val boxLocalMap = r_.currentCompositionLocalMap
        val boxMaterialized = r_.materialize(boxModifier)
        r_.startReusableNode()
        if (r_.inserting) {
            r_.createNode(nodeFactory)
        } else {
            NodeUpdater.useNode(r_)
        }
        NodeUpdater.set(r_, boxPolicy, setMeasurePolicy)
        NodeUpdater.set(r_, boxLocalMap, setLocalMap)
        if (r_.inserting || r_.rememberedValue() != boxKeyHash) {
            NodeUpdater.set(r_, boxKeyHash, setKeyHash)
        }
        NodeUpdater.set(r_, boxMaterialized, setModifier)
        val progress = uiState.progress
        val trackColor = r_.consume(LocalAppColors).onSurfaceSecondary
        val indicatorColor = r_.consume(LocalAppColors).onSurface
        val progressPadding = baseModifier.padding(top = Dp(14f))
        val progressAlignment = Alignment.TopCenter
        P8.f_2.a(
            progress, trackColor, indicatorColor,
            androidx.compose.foundation.layout.b_2.a.a(progressPadding, progressAlignment).fillMaxWidth(0.65f),
            r_, 0
        )
        J.u_2.o(
            r_.consume(LocalAppColors).onSurface, r_.consume(LocalAppColors).featuredControls, uiState.soundState, uiState.soundOptions, onCloseClick,
            onMenuSoundClick, null, r_, (dirty shl 9) and 0x7e000
        )
        // This closes the box, so the progress bar and J.u_2.o are its children. The title and
        // everything after belong to the outer column, which closes at the last r_.endNode().
        r_.endNode()
        val title = uiState.title
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        T7.a_2.c(
            0, title, r_,
            LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true).fillMaxWidth(1.0f).padding(horizontal = Dp(24f))
        )
        val subtitle = uiState.subtitle
        val description = uiState.description
        val stateProgress = uiState.stateProgress
        val ordinal = uiState.state.ordinal
        val stateColor: Color
        // The colour follows the ordinal of uiState.state: 0 and 2 use .f, 3 uses .s, and any
        // other uses .o. Reordering that enum changes which state gets which colour.
        if (ordinal != 0 && ordinal != 2) {
            if (ordinal != 3) {
                r_.startReplaceGroup(578189347)
                stateColor = r_.consume(LocalAppColors).workText
                r_.endReplaceGroup()
            } else {
                r_.startReplaceGroup(578187779)
                stateColor = r_.consume(LocalAppColors).restText
                r_.endReplaceGroup()
            }
        } else {
            r_.startReplaceGroup(578185732)
            stateColor = r_.consume(LocalAppColors).onSurface
            r_.endReplaceGroup()
        }
        val horizontalAlignment = Alignment.CenterHorizontally
        U8.d_2.a(0, stateColor, stateProgress, subtitle, description, r_, HorizontalAlignElement(horizontalAlignment))
        r_.emit { Spacer(baseModifier.height(Dp(56f))) }
        val isRunning = uiState.isRunning
        val horizontalPadding = 16f
        // The slots are moved into fullscreenNavigationRow's order. onPauseResumeClick goes from
        // bits 10-12 to 7-9, onNextStateClicked from 16-18 to 10-12, and onPrevStateClicked stays
        // at 13-15.
        fullscreenNavigationRow(
            isRunning,
            com.zenrolio.interval.timer.commons.ui.compose.layout.a_2.a(
                baseModifier.padding(start = Dp(horizontalPadding), end = Dp(horizontalPadding), bottom = Dp(64f)).fillMaxWidth(1.0f)
            ),
            onPauseResumeClick, onNextStateClicked, onPrevStateClicked, r_,
            ((dirty shr 3) and 0x380) or ((dirty shr 6) and 0x1c00) or (dirty and 0xe000)
        )
        r_.endNode()
    }
    val scope = r_.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> fullscreenContent(uiState, onCloseClick, onMenuSoundClick, onPauseResumeClick, onPrevStateClicked, onNextStateClicked, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Returns -1 when the layout result, its paragraph or the coordinates are missing, or when no line
 * is hit.
 */
fun findClickedOffset(layout: e0_2, position: Long, padding: u1_2?): Int {
    val layoutResult = layout.d()
    if (layoutResult != null) {
        val tlr = layoutResult.a
        if (tlr != null) {
            val paragraph = tlr.b
            if (paragraph != null) {
                val coords = layout.c()
                if (coords != null) {
                    val pos = coords.W(position)
                    val line = hitTestTextLine(paragraph, pos, padding)
                    if (line != -1) {
                        val top = paragraph.f(line)
                        return paragraph.g(C0.e_2.a((paragraph.b(line) + top) / 2.0f, 1, pos))
                    }
                }
            }
        }
    }
    return -1
}

/**
 * If either end yields Y_2.c, the whole result is Y_2.c. The result starts at the high half of the
 * start range and ends at the low half of the end range.
 */
fun selectionRangeOf(layout: e0_2, start: Rect, end: Rect, padding: Int): Long {
    val startRange = lineOffsetFor(layout, start, padding)
    if (Y_2.c(startRange)) return Y_2.c
    val endRange = lineOffsetFor(layout, end, padding)
    if (Y_2.c(endRange)) return Y_2.c
    val rangeStart = (startRange shr 32).toInt()
    val min = Math.min(rangeStart, rangeStart)
    val rangeEnd = (endRange and 0xffffffffL).toInt()
    return g9.a_2.h(min, Math.max(rangeEnd, rangeEnd))
}

fun isWordBoundary(layout: T_2, position: Int): Boolean {
    val paragraph = layout.b
    val lineIndex = paragraph.d(position)
    return if (position != layout.i(lineIndex) && position != paragraph.c(lineIndex, false)) {
        layout.a(position) != layout.a(position - 1)
    } else {
        layout.j(position) != layout.a(position)
    }
}

suspend fun runSuspendingOnce(block: Function0<Any?>, onResult: Function2<Any?, Any?, Any?>) {
    // Only AnchoredDragFinishedSignal is caught, and any other exception propagates.
    try {
        C_2.v(b0.d_2(block, onResult, null))
    } catch (signal: AnchoredDragFinishedSignal) {
        // The drag finished early; nothing more to do.
    }
}

fun toExtractedText(text: n1.M_2): ExtractedText = ExtractedText().also { et ->
    val content = text.a.b
    et.text = content
    et.startOffset = 0
    et.partialEndOffset = content.length
    // -1 marks the text as the full content rather than a partial change.
    et.partialStartOffset = -1
    val selection = text.b
    et.selectionStart = Y_2.f(selection)
    et.selectionEnd = Y_2.e(selection)
    // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text contains no '\n'.
    et.flags = if (!text.a.b.contains('\n')) 1 else 0
}

/**
 * Packs x into the high 32 bits and y into the low 32 bits as raw float bits, the same layout
 * hitTestTextLine unpacks.
 */
fun pointFToOffset(pointF: PointF): Long {
    val x1 = pointF.x
    val y1 = pointF.y
    // The mask is needed because toLong sign-extends. For y = -1f the raw bits 0xBF800000 would
    // become 0xFFFFFFFFBF800000 and overwrite x.
    return (x1.toRawBits().toLong() shl 32) or (y1.toRawBits().toLong() and 0xffffffffL)
}

/**
 * The check runs only when the receiver is a Qc.c_2, and any other receiver passes.
 */
fun KSerializer<*>.checkDiscriminatorConflict(valueSerializer: KSerializer<*>, discriminator: String) {
    if (this is Qc.c_2<*>) {
        val descriptor = valueSerializer.descriptor
        if (W_2.b(descriptor).contains(discriminator)) {
            val baseName = this.descriptor.a()
            val actualName = valueSerializer.descriptor.a()
            throw IllegalStateException(
                "Sealed class '$actualName' cannot be serialized as base class '$baseName'" +
                    " because it has property name that conflicts with JSON class discriminator '$discriminator'." +
                    " You can either change class discriminator in JsonConfiguration," +
                    " rename property with @SerialName annotation or fall back to array polymorphism"
            )
        }
    }
}

fun requireJsonEncoder(f_: Tc.f_2) {
    if ((f_ as? Vc.n_2) == null) {
        throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + f_::class
        )
    }
}

/**
 * Writes size question marks separated by commas, so 3 gives "?,?,?". Zero or negative writes
 * nothing.
 */
fun appendPlaceholders(size: Int, builder: StringBuilder) {
    repeat(size) {
        builder.append("?")
        if (it < size - 1) {
            builder.append(",")
        }
    }
}

fun requireJsonDecoder(e_: Tc.e_2): Vc.i_2 =
    e_ as? Vc.i_2 ?: throw IllegalStateException(
        "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + e_::class
    )

/**
 * Follows a contextual descriptor to the serializer registered in module, and an inline descriptor
 * to its single element, recursing until neither applies. A contextual descriptor with no
 * registered serializer is returned unchanged.
 */
fun resolveInlineDescriptor(o_: SerialDescriptor, module: Xc.e_2): SerialDescriptor {
    var current = o_
    if (current.e() == Sc.t_2.a) {
        val kClass = J.u_2.F(current)
        var contextual: SerialDescriptor? = null
        if (kClass != null) {
            val serializer = module.b(kClass, emptyList())
            if (serializer != null) {
                contextual = serializer.descriptor
            }
        }
        if (contextual != null) {
            return resolveInlineDescriptor(contextual, module)
        }
    } else if (current.isInline) {
        current = resolveInlineDescriptor(current.i(0), module)
    }
    return current
}

fun getCharClass(c: Char): Byte {
    // Only characters below '~' are looked up in Wc.h_2.b, and '~' and everything above get class
    // 0.
    if (c < '~') {
        return Wc.h_2.b[c.code]
    }
    return 0
}

fun throwIfInvalidPolymorphicKind(kind: v_2) {
    when (kind) {
        is Sc.u_2 -> throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        is Sc.n_2 -> throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        is Sc.d_2 -> throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
        else -> Unit
    }
}

/**
 * The first Vc.g_2 annotation wins, and without one json.a.j is used.
 */
fun getClassDiscriminator(o_: SerialDescriptor, json: Vc.b_2): String {
    for (annotation in o_.annotations) {
        if (annotation is Vc.g_2) {
            return annotation.discriminator
        }
    }
    return json.a.j
}

/**
 * Rounds away from zero, then negates: 1.2 gives -2, -1.2 gives 2, and 0 gives 0. NaN becomes 0,
 * and magnitudes beyond Int range are clamped by toInt before the sign change.
 */
fun roundTowardZeroNegated(value: Float): Int {
    val rounded = if (value >= 0.0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())
    return rounded.toFloat().toInt() * -1
}

// Accepts any bundle; nothing is checked.
fun validateBundle(source: Bundle) {
}

fun pickAlphaByBackground(lightAlpha: Float, darkAlpha: Float, composer: Composer): Float {
    val r_ = composer as Composer
    val contentColor = (r_.consume(b0.P_2.a) as F_2).a
    // The threshold direction flips with the I_2 check, and a value of exactly 0.5 gives darkAlpha
    // in both branches.
    val isLightTheme = if ((r_.consume(b0.K_2.a) as I_2).f()) {
        D0.o0_2.o(contentColor) > 0.5
    } else {
        D0.o0_2.o(contentColor) < 0.5
    }
    return if (isLightTheme) lightAlpha else darkAlpha
}
