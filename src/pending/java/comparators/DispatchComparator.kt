/*
 * Compares two values in one of eight ways chosen by kind: strings by a numeric prefix, objects by
 * a field or an index, views by the edges of their rectangles, pairs by the distance between their
 * parts, and Crashlytics custom attributes or report files through Crashlytics helpers. Each
 * branch casts both arguments to the type it expects, so an argument of the wrong type for the
 * kind throws ClassCastException.
 */
package comparators

import K.Q_2
import K.z0_2
import X0.I0_2
import android.graphics.Rect
import android.view.View
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File

// [kind] selects which of the comparisons below this instance performs.
class DispatchComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {

            0 -> {
                // Only the integer before the first colon counts, so "3:a" against "10:b" gives 3
                // - 10 = -7; a prefix that is not a number throws NumberFormatException.
                val d = (left as String).split(":")[0].toInt()
                val p = (right as String).split(":")[0].toInt()
                d - p
            }

            // The arguments are swapped, so larger a values sort first.
            1 -> (right as z0_2).a.compareTo((left as z0_2).a)

            2 -> (left as Q_2).getIndex().compareTo((right as Q_2).getIndex())

            3 -> {
                // The same view compares equal without looking up any rectangle.
                if (left === right) 0
                else {
                    val d = I0_2.d
                    val lr = d.d(left as View) as Rect
                    val rr = d.d(right as View) as Rect
                    val topDiff = lr.top - rr.top
                    // The top edge decides, and the bottom edge breaks ties: tops 10 and 10 with
                    // bottoms 50 and 40 give 10.
                    if (topDiff == 0) lr.bottom - rr.bottom else topDiff
                }
            }

            4 -> {
                if (left === right) 0
                else {
                    val d = I0_2.d
                    val lr = d.d(left as View) as Rect
                    val rr = d.d(right as View) as Rect
                    val leftDiff = lr.left - rr.left
                    // The left edge decides, and the right edge breaks ties; either difference is
                    // multiplied by I0_2.c before it is returned.
                    if (leftDiff == 0) {
                        (lr.right - rr.right) * I0_2.c
                    } else {
                        leftDiff * I0_2.c
                    }
                }
            }
            5 -> {
                // Pairs are ordered by second minus first: (2, 7) has 5 and (1, 3) has 2, so the
                // result is 3.
                val d = left as kotlin.Pair<*, *>
                val p = right as kotlin.Pair<*, *>
                (d.second as Number).toInt() - (d.first as Number).toInt() -
                        ((p.second as Number).toInt() - (p.first as Number).toInt())
            }

            // Kind 6 and every other unlisted kind hand the comparison to static Crashlytics
            // helpers.
            6 -> SessionReportingCoordinator.c(
                left as CrashlyticsReport.CustomAttribute,
                right as CrashlyticsReport.CustomAttribute
            )

            else -> CrashlyticsReportPersistence.c(left as File, right as File)
        }
    }
}
