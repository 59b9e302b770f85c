/*
 * Loads the androidx.graphics.path native library during static initialization, before any
 * subclass instance runs.
 */
package app.graphics.path

import android.graphics.Path

abstract class AbstractConicPath(
    path: Path,
    conicEvaluation: ConicEvaluation = ConicEvaluation.AsQuadratics,
    tolerance: Float = 0.25f
) {
    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
