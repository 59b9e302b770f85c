/*
 * Converts between XYZ and Oklab using two fixed 3x3 matrices, their inverses and a per-channel
 * cube root. Toward Lab, toRgbInPlace and toRgbValues multiply by lmsFromXyz, take cube roots,
 * then multiply by linearFromLms. The other way, fromRgbInPlace, lightnessOf and toRgbBits clamp
 * the first component to 0..1 and the other two to ±0.5, multiply by lmsToXyz, cube each value,
 * then multiply by xyzFromLinear. All four matrices are held in the companion and shared by every
 * instance.
 */
package app.color

import app.common.CommonFunctions
import app.graphics.ColorValue

class OklabColorSpace(
    name: String, id: Int
) : ColorSpace(
    name,
    ColorModel.LAB,
    id
) {

    companion object {

        /**
         * The fixed matrix is combined with a Bradford adaptation between the D50 and D65 white
         * points, so one product covers every step where XYZ enters Lab.
         */
        private val lmsFromXyz = ColorTransforms.multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            ),
            ColorTransforms.chromaticAdaptation(
                Adaptation.bradford.transform,
                Illuminants.d50.toXyz(),
                Illuminants.d65.toXyz()
            )
        )

        private val linearFromLms = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        )

        /**
         * Inverts lmsFromXyz, so despite its name it maps LMS values back to XYZ.
         */
        private val xyzFromLinear = ColorTransforms.inverseMatrix(lmsFromXyz)

        /**
         * Inverts linearFromLms, so it turns Lab back into cube-rooted LMS values, not XYZ.
         */
        private val lmsToXyz = ColorTransforms.inverseMatrix(linearFromLms)
    }

    /**
     * Component 0 spans 0..1 and the other two span -0.5..0.5; the Lab-to-XYZ methods clamp to
     * these same bounds.
     */
    override fun maxLightness(component: Int): Float =
        if (component == 0) 1.0f else 0.5f

    override fun minLightness(component: Int): Float =
        if (component == 0) 0.0f else -0.5f

    override fun fromRgbInPlace(values: FloatArray): FloatArray {
        values[0] = values[0].coerceIn(0.0f, 1.0f)
        values[1] = values[1].coerceIn(-0.5f, 0.5f)
        values[2] = values[2].coerceIn(-0.5f, 0.5f)
        ColorTransforms.multiplyVector(lmsToXyz, values)
        // Cubing undoes the cube root taken in toRgbInPlace; for example, 0.5 becomes 0.125.
        values[0] *= values[0] * values[0]
        values[1] *= values[1] * values[1]
        values[2] *= values[2] * values[2]
        ColorTransforms.multiplyVector(xyzFromLinear, values)
        return values
    }

    /**
     * Repeats the fromRgbInPlace conversion without an array but returns only its third output,
     * the row built from elements 2, 5 and 8 of xyzFromLinear.
     */
    override fun lightnessOf(x: Float, y: Float, z: Float): Float {
        var x = x
        var y = y
        var z = z
        x = x.coerceIn(0.0f, 1.0f)
        y = y.coerceIn(-0.5f, 0.5f)
        z = z.coerceIn(-0.5f, 0.5f)
        // column-major 3x3 matrix times (x, y, z)
        val l = lmsToXyz[0] * x + lmsToXyz[3] * y + lmsToXyz[6] * z
        val m = lmsToXyz[1] * x + lmsToXyz[4] * y + lmsToXyz[7] * z
        val s = lmsToXyz[2] * x + lmsToXyz[5] * y + lmsToXyz[8] * z
        x = xyzFromLinear[2] * (l * l * l) + xyzFromLinear[5] * (m * m * m) + xyzFromLinear[8] * (s * s * s)
        return x
    }

    /**
     * Unlike the reverse direction, this input is not clamped.
     */
    override fun toRgbInPlace(values: FloatArray): FloatArray {
        ColorTransforms.multiplyVector(lmsFromXyz, values)
        values[0] = CommonFunctions.cubeRoot(values[0])
        values[1] = CommonFunctions.cubeRoot(values[1])
        values[2] = CommonFunctions.cubeRoot(values[2])
        ColorTransforms.multiplyVector(linearFromLms, values)
        return values
    }

    /**
     * Follows the same steps as toRgbInPlace, written out inline; the three results go to
     * ColorValue.toRgbBits together with alpha and the target colorSpace.
     */
    override fun toRgbValues(
        x: Float,
        y: Float, z: Float, alpha: Float, colorSpace: ColorSpace
    ): Long {
        val l = CommonFunctions.cubeRoot(lmsFromXyz[0] * x + lmsFromXyz[3] * y + lmsFromXyz[6] * z)
        val m = CommonFunctions.cubeRoot(lmsFromXyz[1] * x + lmsFromXyz[4] * y + lmsFromXyz[7] * z)
        val s = CommonFunctions.cubeRoot(lmsFromXyz[2] * x + lmsFromXyz[5] * y + lmsFromXyz[8] * z)
        return ColorValue.toRgbBits(
            linearFromLms[0] * l + linearFromLms[3] * m + linearFromLms[6] * s,
            linearFromLms[1] * l + linearFromLms[4] * m + linearFromLms[7] * s,
            linearFromLms[2] * l + linearFromLms[5] * m + linearFromLms[8] * s,
            alpha,
            colorSpace
        )
    }

    /**
     * Converts Lab to XYZ like fromRgbInPlace, but the third output is never computed; only the
     * first two are packed.
     */
    override fun toRgbBits(x: Float, y: Float, z: Float): Long {
        var x = x
        var y = y
        var z = z
        x = x.coerceIn(0.0f, 1.0f)
        y = y.coerceIn(-0.5f, 0.5f)
        z = z.coerceIn(-0.5f, 0.5f)
        val l = lmsToXyz[0] * x + lmsToXyz[3] * y + lmsToXyz[6] * z
        val m = lmsToXyz[1] * x + lmsToXyz[4] * y + lmsToXyz[7] * z
        val s = lmsToXyz[2] * x + lmsToXyz[5] * y + lmsToXyz[8] * z
        val lCubed = l * l * l
        val mCubed = m * m * m
        val sCubed = s * s * s
        x = xyzFromLinear[0] * lCubed + xyzFromLinear[3] * mCubed + xyzFromLinear[6] * sCubed
        // The mask below is needed because a negative y has its sign bit set, so toLong would
        // sign-extend its raw bits into the upper half and overwrite x.
        y = xyzFromLinear[1] * lCubed + xyzFromLinear[4] * mCubed + xyzFromLinear[7] * sCubed
        // first component in the high 32 bits, second in the low 32 bits
        return ((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }
}
