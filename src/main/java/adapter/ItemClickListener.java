/*
 * Handles a click on a quiz item by moving the adapter's selection to the clicked row and then
 * telling the holder's listener. The previously selected row is redrawn first so it loses its
 * highlight. The new row is taken from the holder's binding position at click time, then stored
 * and redrawn.
 */
package adapter;

import android.view.View;

import kotlin.reflect.KProperty;

public final class ItemClickListener implements View.OnClickListener {

    public final FeedbackQuizAdapter adapter;
    public final FeedbackQuizAdapter.QuizViewHolder holder;
    public final int position;

    public ItemClickListener(FeedbackQuizAdapter feedbackQuizAdapter, FeedbackQuizAdapter.QuizViewHolder quizViewHolder, int i) {
        this.adapter = feedbackQuizAdapter;
        this.holder = quizViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FeedbackQuizAdapter feedbackQuizAdapter = adapter;
        feedbackQuizAdapter.notifyItemChanged(feedbackQuizAdapter.getSelectedIndex());
        FeedbackQuizAdapter.QuizViewHolder quizViewHolder = holder;
        int i = quizViewHolder.getBindingAdapterPosition();
        feedbackQuizAdapter.setSelectedIndex(i);
        feedbackQuizAdapter.notifyItemChanged(i);
        // The listener gets the position captured when this object was built, plus TRUE. The
        // stored selection uses the binding position read at click time instead.
        quizViewHolder.getItemClickListener().invoke(position, Boolean.TRUE);
    }
}
