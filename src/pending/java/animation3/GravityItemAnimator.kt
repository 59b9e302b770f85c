/*
 * Animates RecyclerView item additions and moves with springs. Added and moved items are first
 * given a starting alpha or offset and queued in pending lists. runPendingAnimations moves them
 * into add and move and starts springs toward alpha 1 and zero translation. The AnimationEndAction
 * given to each SpringEndWatcher removes the holder again, and endAnimation and endAnimations
 * clear holders from all four lists.
 */
package animation3

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.z_2
import app.spring.SpringEndWatcher
import app.spring.springFor
import x2.SpringAnimation

class GravityItemAnimator @SuppressLint("RtlHardcoded")
@JvmOverloads constructor(gravity: Int = Gravity.BOTTOM, layoutDirection: Int = -1) : z_2() {

    /**
     * pendingAdditions and pendingMoves hold prepared holders that have no springs yet. add and
     * move hold holders whose springs were started.
     */
    val pendingAdditions = ArrayList<ViewHolder>()
    val add = ArrayList<ViewHolder>()
    val pendingMoves = ArrayList<ViewHolder>()
    val move = ArrayList<ViewHolder>()

    /**
     * START and END become LEFT or RIGHT here. Any layoutDirection other than RTL, including the
     * default -1, resolves START to LEFT.
     */
    val gravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        while (!pendingAdditions.isEmpty()) {
            // Taking from the end avoids shifting the list, so holders start in reverse queue
            // order.
            val holder = pendingAdditions.removeAt(pendingAdditions.size - 1)
            val alpha = holder.itemView.springFor(SpringAnimation.ALPHA)
            val translationX = holder.itemView.springFor(SpringAnimation.TRANSLATION_X)
            val translationY = holder.itemView.springFor(SpringAnimation.TRANSLATION_Y)
            val action = AnimationEndAction(this, holder, 1)
            SpringEndWatcher(action, alpha, translationX, translationY)
            alpha.animateToFinalPosition(1f)
            translationX.animateToFinalPosition(0f)
            translationY.animateToFinalPosition(0f)
            add.add(holder)
        }
        while (!pendingMoves.isEmpty()) {
            val holder = pendingMoves.removeAt(pendingMoves.size - 1)
            val translationX = holder.itemView.springFor(SpringAnimation.TRANSLATION_X)
            val translationY = holder.itemView.springFor(SpringAnimation.TRANSLATION_Y)
            val action = AnimationEndAction(this, holder, 0)
            SpringEndWatcher(action, translationX, translationY)
            translationX.animateToFinalPosition(0f)
            translationY.animateToFinalPosition(0f)
            move.add(holder)
        }
    }

    override fun animateMove(holder: ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The view's current position includes any translation left from an interrupted animation.
        // Example: fromX 100 with translationX -20 starts at 80, so toX 200 gives delX 120 and a
        // translationX of -120.
        val deltaX = fromX + holder.itemView.translationX.toInt()
        val deltaY = fromY + holder.itemView.translationY.toInt()
        // The translation is read before this call because endAnimation can reset it.
        endAnimation(holder)
        val delX = toX - deltaX
        val delY = toY - deltaY
        // With no distance to travel, the holder is reported finished and is not queued.
        if (delX == 0 && delY == 0) {
            dispatchAnimationFinished(holder)
            return false
        }
        if (delX != 0)
            view.translationX = (-delX).toFloat()
        if (delY != 0)
            view.translationY = (-delY).toFloat()
        pendingMoves.add(holder)
        return true
    }

    /**
     * Hides the item and offsets it by a third of its size toward the gravity side. Example: a
     * 300px wide item with RIGHT gravity starts 100px to the right. A gravity with extra bits,
     * such as BOTTOM combined with a horizontal flag, matches no branch, so the item is not
     * offset.
     */
    override fun n(holder: ViewHolder) {
        holder.itemView.alpha = 0f
        when (gravity) {
            Gravity.RIGHT -> holder.itemView.translationX = holder.itemView.width / 3f
            Gravity.BOTTOM -> holder.itemView.translationY = holder.itemView.height / 3f
            Gravity.TOP -> holder.itemView.translationY = -holder.itemView.height / 3f
            Gravity.LEFT -> holder.itemView.translationX = -holder.itemView.width / 3f
        }
        pendingAdditions.add(holder)
    }

    private fun endAddAnimation(holder: ViewHolder) {
        holder.itemView.springFor(SpringAnimation.ALPHA).c()
        holder.itemView.springFor(SpringAnimation.TRANSLATION_X).c()
        holder.itemView.springFor(SpringAnimation.TRANSLATION_Y).c()
        add.remove(holder)
    }

    private fun endMoveAnimation(holder: ViewHolder) {
        holder.itemView.springFor(SpringAnimation.TRANSLATION_X).c()
        holder.itemView.springFor(SpringAnimation.TRANSLATION_Y).c()
        move.remove(holder)
    }

    /**
     * Holders that are still pending never got springs, so their views are reset and reported
     * directly. Holders that were started go through the end helpers.
     */
    override fun endAnimation(holder: ViewHolder) {
        if (pendingAdditions.contains(holder)) {
            resetViewProperties(holder.itemView)
            dispatchAnimationFinished(holder)
            pendingAdditions.remove(holder)
        }
        if (add.contains(holder)) {
            endAddAnimation(holder)
        }
        if (pendingMoves.contains(holder)) {
            resetViewProperties(holder.itemView)
            dispatchAnimationFinished(holder)
            pendingMoves.remove(holder)
        }
        if (move.contains(holder)) {
            endMoveAnimation(holder)
        }
        super.endAnimation(holder)
    }

    override fun isRunning() = !pendingAdditions.isEmpty() || !add.isEmpty() ||
            !pendingMoves.isEmpty() || !move.isEmpty() || super.isRunning()

    override fun endAnimations() {
        // Each list is iterated over a copy because the loop body removes items from it.
        for (item in pendingAdditions.toList()) {
            resetViewProperties(item.itemView)
            dispatchAnimationFinished(item)
            pendingAdditions.remove(item)
        }

        for (item in add.toList()) endAddAnimation(item)

        for (item in pendingMoves.toList()) {
            resetViewProperties(item.itemView)
            dispatchAnimationFinished(item)
            pendingMoves.remove(item)
        }

        for (item in move.toList()) endMoveAnimation(item)

        super.endAnimations()
    }

    companion object {
        /**
         * Restores a fully visible, untranslated view.
         */
        fun resetViewProperties(view: View) {
            view.alpha = 1f
            view.translationY = 0f
            view.translationX = 0f
        }
    }

}
