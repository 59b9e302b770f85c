package app.ui.util2

import android.view.View

/**
 * An R8-merged lambda of the first commit (name kept: the tree names it so) that captured one view, [d];
 * app.animation.AnimatorUpdateDispatcher's kind 4 redraws that view's parent on each animation frame.
 */
class N_2(@JvmField val d: View)
