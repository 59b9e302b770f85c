/*
 * Runs when an added or moved item finishes: it can reset the view, reports the item finished, and
 * removes it from its running list.
 */
package animation3

import androidx.recyclerview.widget.RecyclerView.ViewHolder

class AnimationEndAction(private val animator: GravityItemAnimator, private val holder: ViewHolder, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(resetView: Boolean) {
        if (resetView)
            GravityItemAnimator.resetViewProperties(holder.itemView)
        animator.dispatchAnimationFinished(holder)
        // runPendingAnimations passes 0 for moves and 1 for additions.
        when (kind) {
            0 -> animator.move.remove(holder)
            else -> animator.add.remove(holder)
        }
        // Only after the last holder leaves every list.
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished()
        }
    }
}
