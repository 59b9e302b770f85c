/*
 * Collects top-level helpers that are used independently: float-array, SVG-style path-data and 4x4
 * matrix arithmetic; text hit-testing on packed Long positions; Android Bundle, Fragment, Drawable
 * and network utilities; JSON serialization checks; and composable functions for a drop-down menu
 * animation and a fullscreen screen. Positions are packed with x in the high 32 bits and y in the
 * low 32 bits, as pointFToOffset builds them and hitTestTextLine reads them. The screen
 * composables form a chain, fullscreenScreen → fullscreenContent → fullscreenNavigationRow →
 * fullscreenArrowButton, and each one shifts bits of its own changed mask into the slots its
 * callee expects. Every composable here follows the same sequence: cast the composer to r_2, build
 * a dirty mask, either call r_.Z() or emit the content, and then store a restart object in the
 * scope returned by r_.u().
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.content

import C.i_2
import D0.F_2
import D0.g_2
import Fc.C_2
import G.J0_2
import G.V_2
import G.o0_2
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
import k0.k1_2
import k0.o_2
import k0.p_2
import k0.r_2
import k0.t0_2
import k0.w_2
import k0.z_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import compose.modifier.q_2
import compose.modifier.t_2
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
 * Returns a new array of length n_out that holds the first min(n_out, size) values of n_in, padded
 * with 0f. For example [1,2,3] with 2 gives [1,2], and with 5 gives [1,2,3,0,0]. A negative n_out
 * throws IllegalArgumentException.
 */
fun copyOfFloats(n_in: FloatArray, n_out: Int): FloatArray {
    if (n_out < 0) throw IllegalArgumentException()
    val length = n_in.size
    if (length < 0) throw ArrayIndexOutOfBoundsException()
    val fArr = FloatArray(n_out)
    System.arraycopy(n_in, 0, fArr, 0, Math.min(n_out, length))
    return fArr
}

/**
 * Builds an INSERT OR REPLACE statement, so the row with id 42 is overwritten on each run and
 * never duplicated.
 */
fun buildRoomMasterInsert(hash: String): String {
    return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$hash')"
}

/**
 * Splits path data into one W1.f_2 per command letter with its float arguments. Index 0 is taken
 * as the first command. Example "M10,20L30-5z" gives 'M' [10,20], 'L' [30,-5] and 'z' [], and an
 * empty string gives an empty array.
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
            // Each product is ≤ 0 only for a character between 'A' and 'Z' or between 'a' and 'z'.
            // Letters e and E are excluded because they belong to numbers such as 1e-5.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // s is the command letter followed by its raw arguments. Segments that are blank after
        // trimming are dropped.
        val s = data.substring(start, end).trim()
        if (s.isNotEmpty()) {
            val f_arr = if (s[0] != 'z' && s[0] != 'Z') {
                try {
                    // A segment cannot hold more numbers than characters, so s.length is a safe
                    // capacity. The result is trimmed to count by copyOfFloats afterwards.
                    val res = FloatArray(s.length)
                    val t = s.length
                    var count = 0
                    // i starts at 1 to skip the command letter. Each pass of the outer loop reads
                    // one number from i up to the separator at i2.
                    var i = 1
                    while (i < t) {
                        var containsE = false
                        var containsDot = false
                        var skipping = false
                        var endsWithNegOrDot = false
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
                                    // Set only while the character just read is e or E. The next
                                    // '-' check uses it, so "1e-5" stays one number.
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
                            // toFloat throws NumberFormatException on malformed text. The catch
                            // below wraps it with the offending segment.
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
    // A final one-letter command such as the trailing 'z' never enters the loop body, because end
    // has already reached data.length. It is added here with no arguments.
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

/**
 * Returns a new array of the same size, with each element built by the W1.f_2 constructor from the
 * element at the same index.
 */
fun copyPathSegments(input: Array<W1.f_2>): Array<W1.f_2> {
    return Array(input.size) { W1.f_2(input[it]) }
}

fun longEquals(a: Long, b: Long) = a == b

/**
 * Both branches use 0.38f, so the result is the same whatever the background check decides.
 */
fun lowEmphasisAlpha(composer: p_2): Float = pickAlphaByBackground(0.38f, 0.38f, composer)

fun highEmphasisAlpha(composer: p_2): Float = pickAlphaByBackground(1f, 0.87f, composer)

/**
 * Returns the line index when the unpacked point lies within [layout.f(line) − padding,
 * layout.b(line) + padding] vertically and within [−padding, layout.d + padding] horizontally, and
 * −1 otherwise. Without padding the margin is 0f.
 */
fun hitTestTextLine(layout: n_2, position: Long, padding: u1_2?): Int {
    val hitPadding = padding?.g() ?: 0f
    // The low 32 bits hold the raw bits of the y float and the high 32 bits hold x, which is the
    // packing pointFToOffset produces.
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

/**
 * The I_2 flag and the o0_2.o test pick between 0.74f and 0.6f; see pickAlphaByBackground.
 */
fun mediumEmphasisAlpha(composer: p_2): Float = pickAlphaByBackground(0.74f, 0.6f, composer)

/**
 * Returns Y_2.c when either layout.d()?.a?.b or layout.c() is null. Otherwise the call uses pos
 * shifted by the coordinates' W(0L) result. selectionRangeOf depends on this Y_2.c result.
 */
fun lineOffsetFor(layout: e0_2, pos: C0.f_2, padding: Int): Long {
    val textLayoutResult = layout.d()?.a?.b
    val textLayoutCoordinates = layout.c()
    return if (textLayoutResult != null && textLayoutCoordinates != null) {
        textLayoutResult.h(pos.i(textLayoutCoordinates.W(0L)), padding, P_2.b)
    } else Y_2.c
}

/**
 * Climbs from coordinator.p.p while w()?.g is non-null, then returns E.d.Z0() of the last node.
 * The !! throws NullPointerException if that value is null.
 */
fun findRootCoordinates(coordinator: W0.Y_2): W0.Y_2 {
    var node = coordinator.p.p
    while (node.w()?.g != null) {
        node = node.w()!!.g!!
    }
    return node.E.d.Z0()!!
}

/**
 * Returns true as soon as one annotation range holds an l_2 item and h1.e_2.b accepts its bounds
 * against the span 0..length. A null annotation list gives false.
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
 * Inverts a 4x4 matrix stored in indices 0–15 by the cofactor method. Returns false, leaving dst
 * untouched, when either array has fewer than 16 elements or the determinant is exactly 0f. The
 * identity matrix has det 1 and maps to itself.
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
        // b00–b05 are the six 2x2 minors of the first two rows and b06–b11 those of the last two.
        // The determinant on the next step is the signed sum of their paired products.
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
        // Only an exact zero is rejected, so a nearly singular matrix still produces very large
        // entries.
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

/**
 * Reads the platform flag for the active default network. This ConnectivityManager call requires
 * the ACCESS_NETWORK_STATE permission.
 */
fun isMeteredNetwork(cm: ConnectivityManager): Boolean {
    return cm.isActiveNetworkMetered
}

/**
 * The seven accepted values are the punctuation categories of java.lang.Character: connector,
 * dash, start, end, initial-quote, final-quote and other punctuation.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * Character.isWhitespace returns false for U+00A0 (160), so the no-break space is added
 * explicitly.
 */
fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
    return Character.isWhitespace(codePoint) || codePoint == 160
}

// Whitespace that is neither a line/paragraph separator nor '\n'.
fun isInlineWhitespace(codePoint: Int): Boolean {
    if (isWhitespaceOrNbsp(codePoint)) {
        val type = Character.getType(codePoint)
        // Types 13 and 14 are Character's line and paragraph separator categories. A tab or U+00A0
        // returns true, while '\n' and U+2028 return false.
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

fun getEmptyInstance(): V0.b_2 = V0.b_2.a

fun newStringBuilder() = StringBuilder()

/**
 * Keeps one U.d_2 built from the current LocalView and onDispose, and rebuilds it only when
 * r_.f(view) reports a change or the slot still holds the o_2.a sentinel. A second slot holds the
 * U.a_2 effect, rebuilt when the handle changes. The two r_.R() reads happen in this fixed order
 * on every call.
 */
fun rememberViewHandle(onDispose: Function0<Unit>, composer: p_2, changed: Int): U.d_2 {
    val r_ = composer as r_2
    val view = r_.j(LocalView) as View
    val viewChanged = r_.f(view)
    var remembered = r_.R()
    val empty = o_2.a
    if (viewChanged || remembered === empty) {
        remembered = U.d_2(view, null, onDispose)
        r_.q0(remembered)
    }
    val handle = remembered as U.d_2
    val handleChanged = r_.h(handle)
    var effect = r_.R()
    if (handleChanged || effect === empty) {
        effect = U.a_2(handle, 3)
        r_.q0(effect)
    }
    // The effect is registered with the handle as its key, so a new handle gets a new effect.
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

/**
 * When a listener is registered under requestKey and passes the s_2.STARTED check, the result goes
 * straight to it. Otherwise the result is stored in manager.m, replacing any earlier pending
 * result for that key, so only the latest one survives.
 */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
    val manager = parentFragmentManager
    val listener = manager.n[requestKey]
    if (listener != null) {
        if (listener.a.b().a(s_2.STARTED)) {
            listener.a(result, requestKey)
        } else {
            manager.m[requestKey] = result
        }
    } else {
        manager.m[requestKey] = result
    }
    // The verbose log line is written only when FragmentManager.L(2) is true. The result is
    // delivered or stored either way.
    if (FragmentManager.L(2)) {
        Log.v("FragmentManager", "Setting fragment result with key $requestKey and result $result")
    }
}

/**
 * Animates scale from 0.8 to 1.0 and alpha from 0 to 1 through a transition on expandedStates.
 * Both values feed a remembered layer block, which is applied to the fixed q_2.a modifier before
 * content is drawn with the given elevation.
 */
fun animateDropDownMenu(
    expandedStates: X_2,
    transformOriginState: t0_2,
    elevation: Long,
    content: s0.c_2,
    composer: p_2,
    changed: Int,
) {
    val r_ = composer as r_2
    r_.h0(1488690495)
    // Each argument takes a three-bit slot. A slot is 4 when r_.f or r_.e reports true and 2
    // otherwise, so expandedStates sets bits 1–2, elevation bits 7–8, the fixed modifier bits
    // 10–11 and content bits 13–14.
    val flags = changed or (if (r_.f(expandedStates)) 4 else 2) or (if (r_.e(elevation)) 256 else 128)
    val modifier = q_2.a
    val dirty = flags or (if (r_.f(modifier)) 2048 else 1024) or (if (r_.h(content)) 16384 else 8192)
    // The mask 0x2493 keeps bit 0 and the low two bits of every slot. The result equals 0x2492
    // (9362) only when bit 0 is clear and every slot reads exactly 2, and in that case, if r_.F()
    // also holds, the body is replaced by r_.Z().
    if ((dirty and 0x2493) == 9362 && r_.F()) {
        r_.Z()
    } else {
        val transition = y0_2.d(expandedStates, "DropDownMenu", r_, (dirty and 0xe) or 0x30)
        val converter = E0_2.a
        val currentExpanded = transition.a.a() as Boolean
        r_.f0(-1852207197)
        // The start value follows the transition's current state and the end value follows the
        // target state in targetState. The alpha values below are worked out the same way.
        val initialScale = if (currentExpanded) 1.0f else 0.8f
        r_.q(false)
        val targetState = transition.d as k1_2
        val targetExpanded = targetState.value as Boolean
        r_.f0(-1852207197)
        val targetScale = if (targetExpanded) 1.0f else 0.8f
        r_.q(false)
        val scaleSegment = transition.e()
        r_.f0(-2050052824)
        // The segment check decides which of the two m_2.e specs is used. The alpha spec below is
        // chosen by the same kind of test.
        val scaleSpec: A0_2 = if (scaleSegment.b(false, true)) {
            m_2.e(150, 0, H_2.b, 2)
        } else {
            m_2.e(120, 110, null, 4)
        }
        r_.q(false)
        val scale = y0_2.c(transition, initialScale, targetScale, scaleSpec, converter, "FloatAnimation", r_, 0)
        val currentVisible = transition.a.a() as Boolean
        r_.f0(2039526415)
        val initialAlpha = if (currentVisible) 1.0f else 0.0f
        r_.q(false)
        val targetVisible = targetState.value as Boolean
        r_.f0(2039526415)
        val targetAlpha = if (!targetVisible) 0.0f else 1.0f
        r_.q(false)
        val alphaSegment = transition.e()
        r_.f0(1841680788)
        val alphaSpec: A0_2 = if (alphaSegment.b(false, true)) m_2.e(50, 0, null, 6) else m_2.e(80, 110, null, 4)
        r_.q(false)
        val alpha = y0_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, "FloatAnimation", r_, 0)
        r_.f0(637306206)
        val invalid = r_.f(scale) or r_.f(alpha)
        var remembered = r_.R()
        // The layer lambda captures the scale and alpha objects. It is rebuilt when either is
        // reported changed, or on first use when the slot holds the o_2.a sentinel.
        if (invalid || remembered === o_2.a) {
            remembered = i_2(transformOriginState, scale, alpha, 13)
            r_.q0(remembered)
        }
        val layerBlock = remembered as Function1<Any?, Unit>
        r_.q(false)
        val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
        // (dirty and 0x380) passes on the elevation slot, and 0x1b0000 fixes the flags for the
        // arguments the callee receives from this function.
        androidx.datastore.preferences.protobuf.x0_2.l(
            layerModifier, T6.f_2.a, elevation, 0L, 3,
            s0.d_2.c(1669135995, V_2(content), r_), r_, (dirty and 0x380) or 0x1b0000, 24
        )
    }
    // When r_.u() returns a scope, its d field keeps an L8.i_2 holding the original arguments and
    // the caller's changed value, not the computed dirty.
    val scope = r_.u()
    if (scope != null) {
        scope.d = L8.i_2(expandedStates, transformOriginState, elevation, content, changed, 2)
    }
}

/**
 * Maps a descriptor's kind to a write mode: polymorphic kinds (Sc.d_2) give POLY_OBJ, the x_2 list
 * kind gives LIST, and anything unrecognised gives OBJ. A y_2 map gives MAP only when its key kind
 * is Sc.n_2 or Sc.u_2.a.
 */
fun getWriteMode(desc: Sc.o_2, b_: Vc.b_2): M_2 {
    val kind = desc.e()
    if (kind is Sc.d_2) {
        return M_2.POLY_OBJ
    }
    if (kind == x_2.a) {
        return M_2.LIST
    }
    if (kind == y_2.a) {
        // The key is element 0 of the map descriptor. It is first resolved through inline and
        // contextual wrappers, so a value class around a string key is judged by the string.
        val keyDescriptor = resolveInlineDescriptor(desc.i(0), b_.b)
        val keyKind = keyDescriptor.e()
        if (keyKind !is Sc.n_2 && keyKind != Sc.u_2.a) {
            // For any other key kind, b_.a.d decides the outcome: when it is true the map is
            // written as a LIST, otherwise T7.a_2.i builds the exception that is thrown.
            if (!b_.a.d) {
                throw T7.a_2.i(keyDescriptor)
            }
            return M_2.LIST
        }
        return M_2.MAP
    }
    return M_2.OBJ
}

/**
 * Reads the i1_2 from X0.z0_2.p and keeps a Uc.X_2 effect built from it, rebuilt when r_.f reports
 * the value changed. The effect is registered with Unit as its key. When changed is 0 and r_.F()
 * holds, only r_.Z() runs.
 */
fun keyboardControllerEffect(composer: p_2, changed: Int) {
    val r_ = composer as r_2
    r_.h0(1700136958)
    if (changed == 0 && r_.F()) {
        r_.Z()
    } else {
        val controller = r_.j(X0.z0_2.p) as i1_2
        r_.f0(1133434451)
        val invalid = r_.f(controller)
        var remembered = r_.R()
        if (invalid || remembered === o_2.a) {
            remembered = Uc.X_2(controller, 9)
            r_.q0(remembered)
        }
        val effect = remembered as Function1<Any?, Any?>
        r_.q(false)
        U_2.b(Unit, effect, r_)
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = G.b_2(changed, 25)
    }
}

/**
 * Looks up attr in the platform Animation_Activity style and returns its resource id, or −1 when
 * the attribute is not set. The TypedArray is recycled before returning.
 */
fun getActivityAnimationResource(context: Context, attr: Int): Int {
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}

/**
 * Emits a button whose content depends on isNext. When testTag is non-null, a remembered semantics
 * block built from the tag is appended to the modifier.
 */
fun fullscreenArrowButton(
    changed: Int,
    testTag: String?,
    composer: p_2,
    onClick: Function0<Unit>,
    modifier: t_2,
    isNext: Boolean,
) {
    val r_ = composer as r_2
    r_.h0(523968787)
    // Slots are filled only where the caller left them as 0: isNext in bits 1–2, onClick in bits
    // 4–5, modifier in bits 7–8 and testTag in bits 10–11. A nonzero slot from the caller is kept
    // as it came.
    var dirty = if ((changed and 6) == 0) (if (r_.g(isNext)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.h(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r_.f(testTag)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low two bits of the four slots, and 0x492 (1170) means each of
    // those slots reads 2.
    if ((dirty and 0x493) == 1170 && r_.F()) {
        r_.Z()
    } else {
        r_.f0(-1060164183)
        var buttonModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
        if (testTag != null) {
            r_.f0(-900764059)
            // The semantics lambda is keyed only on testTag, so changing the tag rebuilds it. The
            // null branch above removes the call and its slot read entirely.
            val invalid = r_.f(testTag)
            var remembered = r_.R()
            if (invalid || remembered === o_2.a) {
                remembered = M7.h_2(testTag, 7)
                r_.q0(remembered)
            }
            val semantics = remembered as Function1<Any?, Unit>
            r_.q(false)
            buttonModifier = buttonModifier.then(e1.u_2.b(q_2.a, false, semantics))
        }
        r_.q(false)
        // Shifting right by 3 moves onClick's slot into the first slot for J.u_2.a. For example, a
        // flag of 32 becomes 4, and 0x180 fills the slot of its third argument.
        J.u_2.a(onClick, buttonModifier, s0.d_2.c(1735179921, U8.e_2(isNext), r_), r_, (dirty shr 3 and 0xe) or 0x180)
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = K9.m_2(isNext, onClick, modifier, testTag, changed)
    }
}

/**
 * Converts a drawable to a bitmap of its intrinsic size. An existing BitmapDrawable bitmap is
 * returned as-is, or rescaled when the sizes differ. Anything else is drawn onto a new ARGB_8888
 * canvas.
 */
fun toBitmap(drawable: Drawable, flags: Int): Bitmap {
    val config = Bitmap.Config.ARGB_8888
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    // When flag bit 4 is set, no config is requested, so any BitmapDrawable config is accepted,
    // and the new bitmap falls back to ARGB_8888.
    val requestedConfig: Bitmap.Config? = if ((flags and 4) != 0) null else config
    if (drawable is BitmapDrawable) {
        if (drawable.bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        // A BitmapDrawable whose config differs from the requested one falls through to the draw
        // path below.
        if (requestedConfig == null || drawable.bitmap.config == requestedConfig) {
            if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                return drawable.bitmap
            }
            return Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
        }
    }
    // The bounds are saved so the drawable can be drawn at 0,0,width,height and then restored
    // afterwards. Callers do not see a change of bounds.
    val bounds = drawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    val bitmap = Bitmap.createBitmap(width, height, requestedConfig ?: config)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    drawable.setBounds(left, top, right, bottom)
    return bitmap
}

/**
 * Fills the modifier slot with 4 or 2 and the content slot with 32 or 16 where the caller left
 * them as 0. r_.W then decides between drawing viewHandleHostContent and skipping with r_.Z().
 */
fun viewHandleHost(modifier: t_2, content: s0.c_2, composer: p_2, changed: Int) {
    val r_ = composer as r_2
    r_.h0(2064964257)
    var dirty = if ((changed and 6) == 0) (if (r_.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.h(content)) 32 else 16)
    }
    if (r_.W(dirty and 1, (dirty and 0x13) != 18)) {
        // The content slot moves from bits 3–5 to bits 6–8, where the third slot of
        // viewHandleHostContent sits. The modifier slot is kept, and 0x30 writes 6 into the middle
        // slot.
        viewHandleHostContent(modifier, content, r_, (dirty shl 3 and 0x380) or ((dirty and 0xe) or 0x30))
    } else {
        r_.Z()
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = U.f_2(modifier, content, changed, 0)
    }
}

/**
 * Maps token codes to readable names for messages: 1, 2 and 4–10 name specific tokens, and 127
 * means invalid. Any other code, including 3, reads as "valid token".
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

/**
 * Holds a t0_2 state and a dispose callback bound to it. It gets a view handle for that callback,
 * then passes the handle's derived value and content, wrapped with modifier and state, to
 * k0.A_2.a.
 */
fun viewHandleHostContent(modifier: t_2, content: s0.c_2, composer: p_2, changed: Int) {
    val r_ = composer as r_2
    r_.h0(771959668)
    var dirty = if ((changed and 6) == 0) (if (r_.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.h(null)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.h(content)) 256 else 128)
    }
    if (r_.W(dirty and 1, (dirty and 0x93) != 146)) {
        var remembered = r_.R()
        val empty = o_2.a
        // The state and the callback have no key, so each is created once, when its slot still
        // holds the o_2.a sentinel, and reused on every later call.
        if (remembered === empty) {
            k0.A_2.o()
            remembered = androidx.compose.runtime.c_2.d(null, k0_2.c)
            r_.q0(remembered)
        }
        val state = remembered as t0_2
        var onDispose = r_.R()
        if (onDispose === empty) {
            onDispose = I.p_2(state, 9)
            r_.q0(onDispose)
        }
        val handle = rememberViewHandle(onDispose as Function0<Unit>, r_, 0)
        k0.A_2.a(W.g_2.b.c(handle), s0.d_2.c(-291176396, A9.t_2(modifier, state, content, 4), r_), r_, 56)
    } else {
        r_.Z()
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = U.f_2(modifier, content, changed, 1)
    }
}

/**
 * Emits one layout node measured by the app.core2.T_2.a policy and runs content inside it.
 * fullscreenNavigationRow and fullscreenContent use the same node sequence: start with r_.j0(),
 * create or reuse the node, apply the setters, then close with r_.q(true).
 */
fun layoutContainer(modifier: t_2, content: s0.c_2, composer: p_2, changed: Int) {
    val r_ = composer as r_2
    r_.h0(-1854833411)
    val dirty = (if (r_.f(modifier)) 4 else 2) or changed
    if (r_.W(dirty and 1, (dirty and 0x13) != 18)) {
        var remembered = r_.R()
        // The policy has no key, so it is stored once and read back unchanged afterwards.
        if (remembered === o_2.a) {
            remembered = app.core2.T_2.a
            r_.q0(remembered)
        }
        val measurePolicy = remembered as U0.P_2
        val keyHash = r_.T.hashCode()
        val localMap = r_.l()
        val materialized = g2.g_2.Q(r_, modifier)
        val nodeFactory = W0.l_2.b
        // With no r_.a the node cannot be emitted, so k0.A_2.m() is called and a
        // NullPointerException is thrown.
        if (r_.a == null) {
            k0.A_2.m()
            throw NullPointerException()
        }
        r_.j0()
        // When r_.S is true, a new node is created from nodeFactory; otherwise r_.t0() runs
        // instead.
        if (r_.S) {
            r_.k(nodeFactory)
        } else {
            r_.t0()
        }
        k0.A_2.s(measurePolicy, r_, W0.l_2.g)
        k0.A_2.s(localMap, r_, W0.l_2.f)
        val setKeyHash = W0.l_2.j
        // The key hash setter runs only when r_.S is true or the stored value differs from
        // keyHash, so an unchanged hash causes no extra write.
        if (r_.S || r_.R() != keyHash) {
            j.l_2.s(keyHash, r_, keyHash, setKeyHash)
        }
        k0.A_2.s(materialized, r_, W0.l_2.d)
        // Content receives 6 as its changed value, which is a fixed flag rather than the caller's
        // bits.
        content.invoke(r_, 6)
        r_.q(true)
    } else {
        r_.Z()
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = B.f_2(modifier, changed, 12, content)
    }
}

/**
 * Lays out a row with a previous arrow, a weighted pause/resume button showing isRunning, and a
 * next arrow. Each callback's slot is shifted into the position the child uses for its onClick.
 */
fun fullscreenNavigationRow(
    isRunning: Boolean,
    modifier: t_2,
    onPauseResumeClick: Function0<Unit>,
    onNextClick: Function0<Unit>,
    onPreviousClick: Function0<Unit>,
    composer: p_2,
    changed: Int,
) {
    val r_ = composer as r_2
    r_.h0(-82602453)
    var dirty = if ((changed and 6) == 0) (if (r_.g(isRunning)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.h(onPauseResumeClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r_.h(onNextClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (r_.h(onPreviousClick)) 16384 else 8192)
    }
    // 0x2493 covers bit 0 and the five slots, and 9362 (0x2492) is the case where every slot reads
    // 2.
    if ((dirty and 0x2493) == 9362 && r_.F()) {
        r_.Z()
    } else {
        val verticalAlignment = w0.d_2.l
        val rowModifier = androidx.compose.foundation.layout.a_2.b(modifier, o0_2.Min)
        val rowPolicy = J0_2.a(G.j_2.a, verticalAlignment, r_, 48)
        val keyHash = k0.A_2.j(r_)
        val localMap = r_.l()
        val materialized = g2.g_2.Q(r_, rowModifier)
        val nodeFactory = W0.l_2.b
        if (r_.a == null) {
            k0.A_2.m()
            throw NullPointerException()
        }
        r_.j0()
        if (r_.S) {
            r_.k(nodeFactory)
        } else {
            r_.t0()
        }
        k0.A_2.s(rowPolicy, r_, W0.l_2.g)
        k0.A_2.s(localMap, r_, W0.l_2.f)
        val setKeyHash = W0.l_2.j
        if (r_.S || r_.R() != keyHash) {
            j.l_2.s(keyHash, r_, keyHash, setKeyHash)
        }
        k0.A_2.s(materialized, r_, W0.l_2.d)
        val baseModifier = q_2.a
        // onPreviousClick's flag (16384 or 8192, bits 13–14) shifted right by 9 becomes 32 or 16,
        // which is fullscreenArrowButton's onClick slot. 0xd86 writes 6 into its isNext, modifier
        // and testTag slots, so the child does not re-check those three.
        fullscreenArrowButton(
            (dirty shr 9 and 0x70) or 0xd86, "fullscreen_previous_button", r_, onPreviousClick,
            androidx.compose.foundation.layout.e_2.c(baseModifier, 1.0f), false
        )
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        val centerModifier = androidx.compose.foundation.layout.d_2.k(weight, 12f, 0.0f, 2)
        val centerContent = s0.d_2.c(-1281379247, U8.f_2(isRunning), r_)
        val shifted = dirty shr 6
        // Shifting right by 6 turns onPauseResumeClick's 256/128 into 4/2 for the first slot here.
        // The next button below takes onNextClick's 2048/1024 as 32/16 from the same shift.
        J.u_2.a(onPauseResumeClick, centerModifier, centerContent, r_, (shifted and 0xe) or 0x180)
        fullscreenArrowButton(
            (shifted and 0x70) or 0xd86, "fullscreen_next_button", r_, onNextClick,
            androidx.compose.foundation.layout.e_2.c(baseModifier, 1.0f), true
        )
        r_.q(true)
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = D9.k(isRunning, modifier, onPauseResumeClick, onNextClick, onPreviousClick, changed)
    }
}

/**
 * Passes onBackClicked to x0_2.e and hands every other argument to fullscreenContent. The restart
 * scope keeps all eight original arguments.
 */
fun fullscreenScreen(
    uiState: FullscreenUiState,
    onBackClicked: Function0<Unit>,
    onCloseClick: Function0<Unit>,
    onMenuSoundClick: Function1<Any?, Unit>,
    onPauseResumeClick: Function0<Unit>,
    onPrevStateClicked: Function0<Unit>,
    onNextStateClicked: Function0<Unit>,
    composer: p_2,
    changed: Int,
) {
    val r_ = composer as r_2
    r_.h0(741408611)
    val dirty = changed or (if (r_.f(uiState)) 4 else 2) or (if (r_.h(onBackClicked)) 32 else 16) or
        (if (r_.h(onCloseClick)) 256 else 128) or (if (r_.h(onMenuSoundClick)) 2048 else 1024) or
        (if (r_.h(onPauseResumeClick)) 16384 else 8192) or (if (r_.h(onPrevStateClicked)) 131072 else 65536) or
        (if (r_.h(onNextStateClicked)) 1048576 else 524288)
    // 0x92493 covers bit 0 and seven slots, and 599186 (0x92492) means every slot reads 2.
    if ((0x92493 and dirty) == 599186 && r_.F()) {
        r_.Z()
    } else {
        // dirty and 0x70 is onBackClicked's slot, which is already in the second position of
        // x0_2.e.
        androidx.datastore.preferences.protobuf.x0_2.e(false, onBackClicked, r_, dirty and 0x70, 1)
        val shifted = dirty shr 3
        // uiState keeps bits 1–3. Every callback after onBackClicked shifts down one slot (three
        // bits) because that argument is not passed on, so onCloseClick moves from bits 6–8 to
        // 3–5.
        fullscreenContent(
            uiState, onCloseClick, onMenuSoundClick, onPauseResumeClick, onPrevStateClicked, onNextStateClicked, r_,
            (shifted and 0x70000) or ((dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or
                (shifted and 0x1c00) or (0xe000 and shifted))
        )
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = FullscreenScreenRestart(
            uiState, onBackClicked, onCloseClick, onMenuSoundClick, onPauseResumeClick,
            onPrevStateClicked, onNextStateClicked, changed
        )
    }
}

/**
 * Builds a column holding a box with a progress indicator and the sound menu, then the title, the
 * state section, a fixed 56f element and the navigation row. Which uiState fields appear where is
 * decided in the steps below.
 */
fun fullscreenContent(
    uiState: FullscreenUiState,
    onCloseClick: Function0<Unit>,
    onMenuSoundClick: Function1<Any?, Unit>,
    onPauseResumeClick: Function0<Unit>,
    onPrevStateClicked: Function0<Unit>,
    onNextStateClicked: Function0<Unit>,
    composer: p_2,
    changed: Int,
) {
    val r_ = composer as r_2
    r_.h0(2048703727)
    val applier = r_.a
    // The uiState slot is always filled from r_.f. The callback slots are filled only where the
    // caller left them as 0.
    var dirty = (if (r_.f(uiState)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r_.h(onCloseClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r_.h(onMenuSoundClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r_.h(onPauseResumeClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (r_.h(onPrevStateClicked)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (r_.h(onNextStateClicked)) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && r_.F()) {
        r_.Z()
    } else {
        val baseModifier = q_2.a
        val columnModifier = androidx.compose.foundation.a_2.c(
            androidx.compose.foundation.layout.e_2.d(baseModifier, 1.0f),
            T6.b_2.y(r_).e, D0.o0_2.a
        )
        val arrangement = G.j_2.c
        val columnPolicy = G.w_2.a(arrangement, w0.d_2.n, r_, 0)
        val keyHash = k0.A_2.j(r_)
        val localMap = r_.l()
        val materialized = g2.g_2.Q(r_, columnModifier)
        val nodeFactory = W0.l_2.b
        if (applier == null) {
            k0.A_2.m()
            throw NullPointerException()
        }
        r_.j0()
        if (r_.S) {
            r_.k(nodeFactory)
        } else {
            r_.t0()
        }
        val setMeasurePolicy = W0.l_2.g
        k0.A_2.s(columnPolicy, r_, setMeasurePolicy)
        val setLocalMap = W0.l_2.f
        k0.A_2.s(localMap, r_, setLocalMap)
        val setKeyHash = W0.l_2.j
        if (r_.S || r_.R() != keyHash) {
            j.l_2.s(keyHash, r_, keyHash, setKeyHash)
        }
        val setModifier = W0.l_2.d
        k0.A_2.s(materialized, r_, setModifier)
        // The second node repeats the column's node sequence, reusing the same setters, and stays
        // open until the r_.q(true) after J.u_2.o.
        val boxModifier = androidx.compose.foundation.layout.a_2.b(baseModifier, o0_2.Min)
        val boxPolicy = G.p_2.d(w0.d_2.b, false)
        val boxKeyHash = k0.A_2.j(r_)
        val boxLocalMap = r_.l()
        val boxMaterialized = g2.g_2.Q(r_, boxModifier)
        r_.j0()
        if (r_.S) {
            r_.k(nodeFactory)
        } else {
            r_.t0()
        }
        k0.A_2.s(boxPolicy, r_, setMeasurePolicy)
        k0.A_2.s(boxLocalMap, r_, setLocalMap)
        if (r_.S || r_.R() != boxKeyHash) {
            j.l_2.s(boxKeyHash, r_, boxKeyHash, setKeyHash)
        }
        k0.A_2.s(boxMaterialized, r_, setModifier)
        val progress = uiState.progress
        val trackColor = T6.b_2.y(r_).g
        val indicatorColor = T6.b_2.y(r_).f
        val progressPadding = androidx.compose.foundation.layout.d_2.m(baseModifier, 0.0f, 14f, 0.0f, 0.0f, 13)
        val progressAlignment = w0.d_2.c
        P8.f_2.a(
            progress, trackColor, indicatorColor,
            androidx.compose.foundation.layout.e_2.e(
                androidx.compose.foundation.layout.b_2.a.a(progressPadding, progressAlignment), 0.65f
            ),
            r_, 0
        )
        // Shifting left by 9 moves onCloseClick and onMenuSoundClick from bits 3–8 to bits 12–17.
        // Those are the slots of the fifth and sixth arguments of J.u_2.o.
        J.u_2.o(
            T6.b_2.y(r_).f, T6.b_2.y(r_).I, uiState.soundState, uiState.soundOptions, onCloseClick,
            onMenuSoundClick, null, r_, (dirty shl 9) and 0x7e000
        )
        r_.q(true)
        val title = uiState.title
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        T7.a_2.c(
            0, title, r_,
            androidx.compose.foundation.layout.d_2.k(
                androidx.compose.foundation.layout.e_2.e(
                    LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), 1.0f
                ),
                24f, 0.0f, 2
            )
        )
        val subtitle = uiState.subtitle
        val description = uiState.description
        val stateProgress = uiState.stateProgress
        // State ordinals 0 and 2 use the .f color, ordinal 3 uses .s, and every other ordinal uses
        // .o. Each branch reads its color inside its own r_.f0 group.
        val ordinal = uiState.state.ordinal
        val stateColor: Long
        if (ordinal != 0 && ordinal != 2) {
            if (ordinal != 3) {
                r_.f0(578189347)
                stateColor = T6.b_2.y(r_).o
                r_.q(false)
            } else {
                r_.f0(578187779)
                stateColor = T6.b_2.y(r_).s
                r_.q(false)
            }
        } else {
            r_.f0(578185732)
            stateColor = T6.b_2.y(r_).f
            r_.q(false)
        }
        val horizontalAlignment = w0.d_2.o
        U8.d_2.a(0, stateColor, stateProgress, subtitle, description, r_, HorizontalAlignElement(horizontalAlignment))
        mc.c_2.g(r_, androidx.compose.foundation.layout.e_2.f(baseModifier, 56f))
        val isRunning = uiState.isRunning
        val horizontalPadding = 16f
        // onPauseResumeClick moves from bits 9–11 to 6–8 (shift 3), onNextStateClicked from 15–17
        // to 9–11 (shift 6), and onPrevStateClicked stays at 12–14. These match the row's third,
        // fourth and fifth parameters.
        fullscreenNavigationRow(
            isRunning,
            com.zenrolio.interval.timer.commons.ui.compose.layout.a_2.a(
                androidx.compose.foundation.layout.e_2.e(
                    androidx.compose.foundation.layout.d_2.m(
                        baseModifier, horizontalPadding, 0.0f, horizontalPadding, 64f, 2
                    ),
                    1.0f
                )
            ),
            onPauseResumeClick, onNextStateClicked, onPrevStateClicked, r_,
            ((dirty shr 3) and 0x380) or ((dirty shr 6) and 0x1c00) or (dirty and 0xe000)
        )
        r_.q(true)
    }
    val scope = r_.u()
    if (scope != null) {
        scope.d = G.T_2(
            uiState, onCloseClick, onMenuSoundClick, onPauseResumeClick, onPrevStateClicked,
            onNextStateClicked, changed, 1
        )
    }
}

/**
 * Returns −1 when any layout object is null or the point misses every line. Otherwise the mapped
 * point's y is replaced by the vertical middle of the hit line, and paragraph.g gives the offset.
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
                        // The midpoint (b(line) + f(line)) / 2 keeps a tap in the padding margin
                        // above or below the line mapped onto that line.
                        return paragraph.g(C0.e_2.a((paragraph.b(line) + top) / 2.0f, 1, pos))
                    }
                }
            }
        }
    }
    return -1
}

/**
 * If either end yields Y_2.c, the whole result is Y_2.c. The result starts at the smaller high half
 * and ends at the larger low half of the two ranges.
 */
fun selectionRangeOf(layout: e0_2, start: C0.f_2, end: C0.f_2, padding: Int): Long {
    val startRange = lineOffsetFor(layout, start, padding)
    if (Y_2.c(startRange)) return Y_2.c
    val endRange = lineOffsetFor(layout, end, padding)
    if (Y_2.c(endRange)) return Y_2.c
    val rangeStart = (startRange shr 32).toInt()
    val min = Math.min(rangeStart, (endRange shr 32).toInt())
    val rangeEnd = (endRange and 0xffffffffL).toInt()
    return g9.a_2.h(min, Math.max((startRange and 0xffffffffL).toInt(), rangeEnd))
}

/**
 * Away from the line's i and c positions, compares layout.a at position and at position − 1. At
 * either of those line positions it compares layout.j and layout.a at position, so position − 1 is
 * never read there.
 */
fun isWordBoundary(layout: T_2, position: Int): Boolean {
    val paragraph = layout.b
    val lineIndex = paragraph.d(position)
    return if (position != layout.i(lineIndex) && position != paragraph.c(lineIndex, false)) {
        layout.a(position) != layout.a(position - 1)
    } else {
        layout.j(position) != layout.a(position)
    }
}

/**
 * Only AnchoredDragFinishedSignal is caught. Every other exception, including cancellation,
 * propagates to the caller.
 */
suspend fun runSuspendingOnce(block: Function0<Any?>, onResult: Function2<Any?, Any?, Any?>) {
    try {
        C_2.v(b0.d_2(block, onResult, null))
    } catch (signal: AnchoredDragFinishedSignal) {
        // The drag finished early; nothing more to do.
    }
}

/**
 * Exposes the whole text as a snapshot: startOffset is 0 and partialEndOffset is the text length.
 * The selection start and end are read from the packed selection by Y_2.f and Y_2.e.
 */
fun toExtractedText(text: n1.M_2): ExtractedText = ExtractedText().also { et ->
    val content = text.a.b
    et.text = content
    et.startOffset = 0
    et.partialEndOffset = content.length
    // −1 marks the text as the full content rather than a partial change.
    et.partialStartOffset = -1
    val selection = text.b
    et.selectionStart = Y_2.f(selection)
    et.selectionEnd = Y_2.e(selection)
    // The value 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no '\n'.
    et.flags = if (!text.a.b.contains('\n')) 1 else 0
}

/**
 * Packs x's raw float bits into the high 32 bits and y's into the low 32 bits. For PointF(1f, 0f)
 * the result is 0x3F800000_00000000. Masking y keeps its sign bits out of the high half.
 */
fun pointFToOffset(pointF: PointF): Long {
    val x1 = pointF.x
    val y1 = pointF.y
    return (x1.toRawBits().toLong() shl 32) or (y1.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Applies only when the receiver is a Qc.c_2. It throws if any name that W_2.b returns for the
 * value's descriptor equals the discriminator, because that property would collide with the type
 * key.
 */
fun Qc.a_2<*>.checkDiscriminatorConflict(valueSerializer: Qc.a_2<*>, discriminator: String) {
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

/**
 * Any encoder that is not a Vc.n_2 throws, and the message names the actual class.
 */
fun requireJsonEncoder(f_: Tc.f_2) {
    if ((f_ as? Vc.n_2) == null) {
        throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + f_::class
        )
    }
}

/**
 * Writes size question marks separated by commas. For example, 3 gives "?,?,?", and 0 or a
 * negative size appends nothing.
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
 * Follows contextual descriptors through module.b and inline descriptors through their element 0,
 * recursing until neither applies. A contextual descriptor with no class or no registered
 * serializer is returned unchanged.
 */
fun resolveInlineDescriptor(o_: Sc.o_2, module: Xc.e_2): Sc.o_2 {
    var current = o_
    if (current.e() == Sc.t_2.a) {
        val kClass = J.u_2.F(current)
        var contextual: Sc.o_2? = null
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

/**
 * Characters below '~' (code 126) are classified through the Wc.h_2.b table. '~' and every higher
 * character give 0.
 */
fun getCharClass(c: Char): Byte {
    if (c < '~') {
        return Wc.h_2.b[c.code]
    }
    return 0
}

/**
 * Enums, primitives and polymorphic kinds each throw. Every other kind passes without effect.
 */
fun throwIfInvalidPolymorphicKind(kind: v_2) {
    when (kind) {
        is Sc.u_2 -> throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        is Sc.n_2 -> throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        is Sc.d_2 -> throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
        else -> Unit
    }
}

/**
 * The first Vc.g_2 annotation on the descriptor wins. Without one, the configured default json.a.j
 * is used.
 */
fun getClassDiscriminator(o_: Sc.o_2, json: Vc.b_2): String {
    for (annotation in o_.annotations) {
        if (annotation is Vc.g_2) {
            return annotation.discriminator
        }
    }
    return json.a.j
}

/**
 * Rounds away from zero and then flips the sign. For example, 1.2 gives ceil 2 and returns −2,
 * −1.2 gives floor −2 and returns 2, and 0 gives 0.
 */
fun roundTowardZeroNegated(value: Float): Int {
    val rounded = if (value >= 0.0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())
    return rounded.toFloat().toInt() * -1
}

// Accepts any bundle; nothing is checked.
fun validateBundle(source: Bundle) {
}

/**
 * Reads the content color and one test value from it. When the I_2 flag is true, lightAlpha wins
 * for values above 0.5; otherwise it wins for values below 0.5. A value of exactly 0.5 gives
 * darkAlpha in both branches.
 */
fun pickAlphaByBackground(lightAlpha: Float, darkAlpha: Float, composer: p_2): Float {
    val r_ = composer as r_2
    val contentColor = (r_.j(b0.P_2.a) as F_2).a
    val isLightTheme = if ((r_.j(b0.K_2.a) as I_2).f()) {
        D0.o0_2.o(contentColor) > 0.5
    } else {
        D0.o0_2.o(contentColor) < 0.5
    }
    return if (isLightTheme) lightAlpha else darkAlpha
}
