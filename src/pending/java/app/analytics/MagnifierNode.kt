/*
 * Keeps a platform magnifier in step with a moving center. updateMagnifier reads centerProvider
 * and readCenter. It then moves the magnifier, building one through recreateMagnifier if none
 * exists, or dismisses it when either position is unspecified. view and density are looked up on
 * first need and cached. notifySizeChanged reports a size to onCenterChanged only when it differs
 * from containerSize. onAttach opens invalidateChannel and launches the N_2 coroutine. b signals
 * that channel, and onDetach releases the magnifier.
 */
package app.analytics

import android.os.Build
import android.view.View
import k0.k1_2

class MagnifierNode(
   var centerProvider: Function1<w1.d_2, C0.e_2>,
   var extraCenterProvider: Function1<w1.d_2, C0.e_2>? = null,
   var onCenterChanged: Function1<w1.l_2, Unit>? = null,
   var zoom: Float = Float.NaN,
   var clipToBounds: Boolean = false,
   var size: Long = w1.l_2.c,
   var elevation: Float = w1.h_2.d,
   var cornerRadius: Float = w1.h_2.d,
   var clippingEnabled: Boolean = true,
   var implFactory: D0_2 = run {
      /**
       * Without an explicit implFactory, construction throws UnsupportedOperationException
       * whenever s0_2.a() is false; API 28 gets F0_2.a and any other accepted level H0_2.a.
       */
      if (!s0_2.a()) {
         throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
      }
      if (Build.VERSION.SDK_INT == 28) F0_2.a else H0_2.a
   }
) : w0.s_2(), W0.w_2, W0.v_2, W0.P0_2, W0.x0_2 {
   var view: View? = null
   var density: w1.d_2? = null
   var magnifierImpl: C0_2? = null
   var sourceCenter: k0.L_2? = null
   var containerSize: w1.r_2? = null
   // Null until onAttach, so b sends nothing before attach.
   var invalidateChannel: Hc.d_2? = null
   val layoutCoordinates: k0.t0_2
   var currentCenter: Long

   init {
      k0.A_2.o()
      layoutCoordinates = androidx.compose.runtime.c_2.d(null, k0.k0_2.c)
      currentCenter = C0.e_2.d
   }

   // The derived center state is created on the first call and reused afterwards; if none is held,
   // C0.e_2.d is returned.
   fun readCenter(): Long {
      if (this.sourceCenter == null) {
         this.sourceCenter = k0.A_2.i(q0_2(this, 2))
      }
      val state = this.sourceCenter
      if (state != null) {
         return (state.value as C0.e_2).a
      }
      return C0.e_2.d
   }

   // The old instance is released through E0_2.b() before its replacement is built.
   fun recreateMagnifier() {
      val current = this.magnifierImpl
      if (current != null) {
         (current as E0_2).b()
      }
      // Once stored, view and density are reused by every later recreation.
      val view = this.view ?: W0.s_2.t(this)
      this.view = view
      val density = this.density ?: W0.p_2.f(this).x
      this.density = density
      this.magnifierImpl = implFactory.a(view, clipToBounds, size, elevation, cornerRadius, clippingEnabled, density, zoom)
      notifySizeChanged()
   }

   fun updateMagnifier() {
      var density = this.density
      if (density == null) {
         density = W0.p_2.f(this).x
         this.density = density
      }
      val sourceOffset = centerProvider.invoke(density).a
      // An offset with both coordinates NaN is unspecified.
      if ((sourceOffset and 0x7fffffff7fffffffL) != 9205357640488583168L && (readCenter() and 0x7fffffff7fffffffL) != 9205357640488583168L) {
         // currentCenter combines readCenter() with the provider offset through C0.e_2.f.
         currentCenter = C0.e_2.f(readCenter(), sourceOffset)
         val provider = this.extraCenterProvider
         val magnifierCenter: Long
         // With no extra provider, or one giving an unspecified offset, the second center passed
         // on is C0.e_2.d.
         if (provider != null) {
            val offset = provider.invoke(density).a
            var boxed: C0.e_2? = C0.e_2(offset)
            if ((offset and 0x7fffffff7fffffffL) == 9205357640488583168L) {
               boxed = null
            }
            if (boxed != null) {
               magnifierCenter = C0.e_2.f(readCenter(), boxed.a)
            } else {
               magnifierCenter = C0.e_2.d
            }
         } else {
            magnifierCenter = C0.e_2.d
         }
         if (this.magnifierImpl == null) {
            recreateMagnifier()
         }
         val magnifier = this.magnifierImpl
         if (magnifier != null) {
            magnifier.a(currentCenter, magnifierCenter, zoom)
         }
         notifySizeChanged()
         return
      }
      // Dismissed without clearing magnifierImpl, so the next specified center reuses this
      // instance instead of recreating it.
      currentCenter = C0.e_2.d
      val magnifier = this.magnifierImpl
      if (magnifier != null) {
         (magnifier as E0_2).b()
      }
   }

   // Does nothing until a magnifier and a density exist; if impl.c() equals the recorded
   // containerSize the listener is skipped, otherwise it gets the size mapped through g9.a_2.d0
   // and density.p.
   fun notifySizeChanged() {
      val magnifier = this.magnifierImpl ?: return
      val density = this.density ?: return
      val impl = magnifier as E0_2
      val currentSize = impl.c()
      val previous = containerSize
      if (previous != null && currentSize == previous.a) {
         return
      }
      val listener = this.onCenterChanged
      if (listener != null) {
         val dpSize = density.p(g9.a_2.d0(impl.c()))
         listener.invoke(w1.l_2(dpSize))
      }
      // Recorded even when onCenterChanged is null, so a listener set later hears only of later
      // changes.
      containerSize = w1.r_2(impl.c())
   }

   // scope.a() runs before Unit is sent to the coroutine started in onAttach.
   override fun b(scope: W0.Q_2) {
      scope.a()
      val channel = invalidateChannel
      if (channel != null) {
         channel.o(Unit)
      }
   }

   override fun i0() {
      W0.y0_2.a(this, q0_2(this, 0))
   }

   override fun onAttach() {
      i0()
      invalidateChannel = mc.c_2.a(0, 7, null)
      mc.c_2.X(coroutineScope, null, N_2(this, null, 2), 1)
   }

   override fun onDetach() {
      val magnifier = this.magnifierImpl
      if (magnifier != null) {
         (magnifier as E0_2).b()
      }
      // Clearing the reference makes the next updateMagnifier build a fresh magnifier.
      this.magnifierImpl = null
   }

   override fun t(coordinates: W0.o0_2) {
      (layoutCoordinates as k1_2).value = coordinates
   }

   override fun t0(semantics: e1.I_2) {
      val key = s0_2.a
      val onRead = q0_2(this, 1)
      (semantics as e1.p_2).g(key, onRead)
   }
}
