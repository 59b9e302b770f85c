/*
 * Orders values in one of six ways chosen by kind: items by order, views by z with the highest
 * first, nodes by depth, strings by their characters after the fourth, ranked items by rank, and
 * int arrays by their first element. Each kind casts both arguments, so mixing types throws.
 */
package app.ui.sort

import android.view.View
import app.items.RankedItem
import app.nodes.Node
import app.view.ViewRegistry
import app.view.ViewSupport
import java.util.Comparator

class ViewAndItemComparator(
    private val kind: Int
) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> {
                val a = o1 as OrderedItem
                val b = o2 as OrderedItem
                a.order.compareTo(b.order)
            }

            1 -> {
                val s1 = o1 as View
                val s2 = o2 as View
                ViewRegistry.viewMap
                val z1 = ViewSupport.zOf(s1)
                val z2 = ViewSupport.zOf(s2)
                // higher z first; equal or NaN values count as equal
                if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }

            2 -> {
                val k1 = o1 as Node
                val k2 = o2 as Node
                // Equal depths fall back to hashCode, so two nodes with equal depth and equal hash
                // compare as 0.
                k1.depth.compareTo(k2.depth).takeIf { it != 0 } ?: k1.hashCode().compareTo(k2.hashCode())
            }

            3 -> {
                val s1 = o1 as String
                val s2 = o2 as String
                val n = minOf(s1.length, s2.length)
                // the first four characters are not compared
                for (i in 4 until n) {
                    val c1 = s1[i]
                    val c2 = s2[i]
                    if (c1 != c2) {
                        return if (c1 < c2) -1 else 1
                    }
                }
                // If no character from index 4 on differs, length decides, so "wxyz" sorts before
                // "abcdef", while "abcdX" sorts after "wxyzA".
                s1.length.compareTo(s2.length)
            }

            // The result is positive when the first rank is higher; the array kind below follows
            // the same rule.
            4 -> (o1 as RankedItem).rank - (o2 as RankedItem).rank
            else -> (o1 as IntArray)[0] - (o2 as IntArray)[0]
        }
    }
}
