/*
 * Two functions attach a three-stop gradient drawing to a modifier. drawBackground reads a
 * ShimmerState from SpacingLocals and keeps two callbacks built on it: one goes to U_2.b and the
 * other to drawGradient. drawGradient keeps a float state, the colour stops taken from
 * ShimmerColors, a draw callback that combines them, and a callback over the float, then applies
 * the last two to the modifier. A kept value is rebuilt only when its slot still holds the o_2.a
 * marker or an input check returns true.
 */
package animation2;

import A9.m_2;

import C.L_2;
import C.a0_2;

import D0.F_2;

import Uc.X_2;

import k0.A_2;
import k0.M0_2;
import k0.U_2;
import k0.k0_2;
import k0.o_2;
import k0.p_2;
import k0.r_2;
import k0.t0_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import compose.modifier.t_2;

public abstract class GradientBox {
    public static final void drawBackground(t_2 modifier, p_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.h0(-1674690421);
        // This is 4 when f returns true for the modifier and 2 when it returns false, ORed with
        // changed; changed 0 with f false gives 2.
        int dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        // With dirty 2 and F true, Z runs instead of the else branch; a dirty of exactly 4 always
        // takes the else branch.
        if ((dirty & 3) == 2 && composerImpl.F()) {
            composerImpl.Z();
        } else {
            x0_2 marker = u_2.a;
            ShimmerState shimmerManager = (ShimmerState) composerImpl.j(SpacingLocals.spacingLocal);
            composerImpl.f0(-338930078);
            boolean invalid = composerImpl.h(shimmerManager);
            Object remembered = composerImpl.R();
            k0_2 empty = o_2.a;
            if (invalid || remembered == empty) {
                remembered = new X_2(shimmerManager, 16);
                composerImpl.q0(remembered);
            }
            Function1 onDraw = (Function1) remembered;
            composerImpl.q(false);
            U_2.b(shimmerManager, onDraw, composerImpl);
            composerImpl.f0(-338925461);
            boolean invalid2 = composerImpl.h(shimmerManager);
            Object remembered2 = composerImpl.R();
            if (invalid2 || remembered2 == empty) {
                remembered2 = new V.g_2(shimmerManager, 13);
                composerImpl.q0(remembered2);
            }
            Function0 onFinished = (Function0) remembered2;
            composerImpl.q(false);
            // Mask 0xe passes on only bits 1 to 3, so bits 4 and 5 reach drawGradient as zero and
            // it always runs the h check on onFinished itself.
            drawGradient(dirty & 0xe, composerImpl, onFinished, modifier);
        }
        M0_2 scope = composerImpl.u();
        if (scope != null) {
            // The m_2 stored in d keeps modifier and changed together with the scope.
            scope.d = new m_2(modifier, changed, 5);
        }
    }

    public static final void drawGradient(int changed, p_2 composer, Function0 onFinished, t_2 modifier) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.h0(-912020176);
        int dirty;
        // Modifier bits are computed only when changed has neither bit 1 nor bit 2 set; otherwise
        // the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onFinished) ? 32 : 16;
        }
        // Skipping needs dirty & 0x13 to equal 18: bit 1 from the modifier test, bit 4 from the
        // onFinished test and bit 0 clear, for example 2 | 16.
        if ((dirty & 0x13) == 18 && composerImpl.F()) {
            composerImpl.Z();
        } else {
            x0_2 marker = u_2.a;
            composerImpl.f0(1057635941);
            Object value = composerImpl.R();
            k0_2 empty = o_2.a;
            if (value == empty) {
                value = A_2.n(0.0F);
                composerImpl.q0(value);
            }
            t0_2 alpha = (t0_2) value;
            composerImpl.q(false);
            ShimmerColors colorState = (ShimmerColors) composerImpl.j(ColorLocals.colorLocal);
            composerImpl.f0(1057639209);
            Object value2 = composerImpl.R();
            // Stops sit at 0.15, 0.5 and 0.85, so the highlight is centred with equal edge bands.
            if (value2 == empty) {
                // Colour stops: edge colour at both ends, highlight colour in the middle.
                Pair[] stops = new Pair[3];
                Float start = 0.15F;
                long edgeColor = F_2.m;
                F_2 startColor = new F_2(edgeColor);
                stops[0] = new Pair<>(start, startColor);
                Float middle = 0.5F;
                long highlightColor = colorState.highlightColor;
                F_2 middleColor = new F_2(highlightColor);
                stops[1] = new Pair<>(middle, middleColor);
                Float end = 0.85F;
                F_2 endColor = new F_2(edgeColor);
                stops[2] = new Pair<>(end, endColor);
                value2 = stops;
                composerImpl.q0(value2);
            }
            Pair[] gradientColor = (Pair[]) value2;
            composerImpl.q(false);
            composerImpl.f0(1057646836);
            // The non-short-circuit | runs both h and f on every pass; (dirty & 0x70) == 32 holds
            // when bit 5 was set for onFinished above.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.h(gradientColor) | composerImpl.f(colorState);
            Object remembered = composerImpl.R();
            if (invalid || remembered == empty) {
                // The draw callback gets tag 7 with onFinished, the stops, the colours and the
                // same alpha state the callback below is built over.
                a0_2 drawLambda = new a0_2(7, onFinished, gradientColor, colorState, alpha);
                composerImpl.q0(drawLambda);
                remembered = drawLambda;
            }
            Function1 onDraw = (Function1) remembered;
            composerImpl.q(false);
            t_2 drawModifier = androidx.compose.ui.draw.a_2.a(modifier, onDraw);
            composerImpl.f0(1057663083);
            Object remembered2 = composerImpl.R();
            if (remembered2 == empty) {
                remembered2 = new L_2(alpha, 14);
                composerImpl.q0(remembered2);
            }
            Function1 onPositioned = (Function1) remembered2;
            composerImpl.q(false);
            mc.c_2.g(composerImpl, androidx.compose.ui.layout.o_2.a(drawModifier, onPositioned));
        }
        M0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new K9.o_2(modifier, onFinished, changed, 1);
        }
    }
}
