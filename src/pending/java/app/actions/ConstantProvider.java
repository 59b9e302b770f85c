/*
 * Zero-argument function whose result depends only on kind. Most kinds yield Unit. The rest yield
 * Boolean.TRUE, a freshly built object, the result of c_2.b(0), or null. Kind 6 reads a stored
 * debug preference. Because kind is fixed at construction, an instance answers the same way on
 * every call, except kind 6, whose answer follows the current setting.
 */
package app.actions;

import app.billing2.RevenueCatPurchaseClient;
import app.context.AppContext;
import app.debug.DebugPreferences;
import app.premium.gate.FeatureAccessChecker;

import J.J_2;

import k0.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    public final int kind;

    /**
     * Accepts any int; values outside 0–28 reach the default branch.
     */
    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Always yields kind 19, so invoke returns Unit whatever Throwable is passed.
     */
    public ConstantProvider(Throwable error) {
        this.kind = 19;
    }

    @Override
    public final Object invoke() {
         // Kinds 0–3, 8, 11, 12 and 16–27 return Unit directly.
         switch (this.kind) {
             case 0:
                 return Unit.INSTANCE;
             case 1:
                 return Unit.INSTANCE;
             case 2:
                 return Unit.INSTANCE;
             case 3:
                 return Unit.INSTANCE;
             case 4:
                 // Kinds 4, 13 and 14 each call c_2.b(0) again on every invocation.
                 return androidx.compose.runtime.c_2.b(0);
             case 5: {
                 float threshold = C.A_2.a;
                 return Boolean.TRUE;
             }
             case 6: {
                 int flags = FeatureAccessChecker.flags;
                 // Reads the setting on every call and returns false when the key has never been
                 // stored. A settings object that is not a DebugPreferences throws
                 // ClassCastException here.
                 return Boolean.valueOf(((DebugPreferences) AppContext.getSettings()).getBoolean("debug_promo_interval_time", false));
             }
             case 7: {
                 RevenueCatPurchaseClient.Companion companion = RevenueCatPurchaseClient.Companion;
                 return Boolean.TRUE;
             }
             case 8:
                 return Unit.INSTANCE;
             case 9:
                 // Kinds 9 and 10 construct a new object on each call, so two calls never return
                 // the same instance.
                 return new I.G_2(0, 0);
             case 10:
                 return new J_2(0, 0);
             case 11:
                 return Unit.INSTANCE;
             case 12:
                 return Unit.INSTANCE;
             case 13:
                 return androidx.compose.runtime.c_2.b(0);
             case 14:
                 return androidx.compose.runtime.c_2.b(0);
             case 15: {
                 androidx.compose.foundation.lazy.layout.d_2.a_2 instance = androidx.compose.foundation.lazy.layout.d_2.s;
                 return Unit.INSTANCE;
             }
             case 16:
                 return Unit.INSTANCE;
             case 17:
                 return Unit.INSTANCE;
             case 18:
                 return Unit.INSTANCE;
             case 19:
                 return Unit.INSTANCE;
             case 20:
                 return Unit.INSTANCE;
             case 21:
                 return Unit.INSTANCE;
             case 22:
                 return Unit.INSTANCE;
             case 23:
                 return Unit.INSTANCE;
             case 24:
                 return Unit.INSTANCE;
             case 25:
                 return Unit.INSTANCE;
             case 26:
                 return Unit.INSTANCE;
             case 27:
                 return Unit.INSTANCE;
             case 28: {
                 t1_2 local = P.u_2.a;
                 // Kind 28 is the only case that returns null, so callers must accept a null
                 // result.
                 return null;
             }
             // Every kind outside 0–28, including negative ones, builds a new o_2 from 0L.
             default:
                 w1.o_2.b.getClass();
                 return new w1.o_2(0L);
         }
    }
}
