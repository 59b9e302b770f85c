/*
 * Holds the settings for confetti on a KonfettiView: a single red colour, one f_2 size of 16 and a
 * single shape by default, with renderer starting as null.
 */
package app.confetti

import android.graphics.Color

import bd.d_2

import dd.e_2
import dd.f_2
import dd.g_2

import nl.dionsegijn.konfetti.KonfettiView

import java.util.Random

class ConfettiEmitter(konfettiView: KonfettiView) {
    val emitterConfig = dd.a_2()
    var renderer: d_2? = null
    val gravity: g_2 = g_2(0f, .01f)
    val view = konfettiView
    val floatRandom: ed.a_2
    val intRandom: ed.b_2

    init {
        // Both randomizers share one source of randomness
        val random = Random()
        floatRandom = ed.a_2(random)
        intRandom = ed.b_2(random)
    }

    var colors: IntArray = intArrayOf(Color.RED)
    var sizes: Array<f_2> = arrayOf(f_2(16))
    var shapes: Array<e_2> = arrayOf(
        dd.d_2.a
    )
}
