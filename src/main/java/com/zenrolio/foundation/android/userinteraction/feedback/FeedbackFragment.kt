/*
 * Shows one step of a feedback flow, chosen by the TitledStage passed to newInstance. A
 * QuestionStage lists its question strings in a selectable RecyclerView. An InputStage or
 * IssueStage shows a styled text field instead, and IssueStage also shows a message. The host must
 * assign all three lateinit listeners before the view is created, because onViewCreated and
 * showStage call them. onStageChangeListener reports which form is shown (false for the list, true
 * for the text field), and a restored list selection is replayed through onItemClickListener.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.content.res.Configuration
import android.graphics.Insets
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources as ContextColors
import app.interval.util.createWeightedTypeface
import app.levels.Size2
import app.arguments.createBinding
import app.units.dp
import adapter.FeedbackQuizAdapter
import adapter.ReplyWatcher
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.databinding.FragmentFeedbackBinding
import com.zenrolio.foundation.android.userinteraction.toText
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.transition.MaterialSharedAxis
import viewbinding2.FragmentViewBinder
import viewbinding2.FragmentViewBindingDelegate

internal class FeedbackFragment : Fragment(R.layout.fragment_feedback) {
    val binding by FragmentViewBindingDelegate(
        FragmentViewBinder(FragmentFeedbackBinding::class.java)::bind
    )

    /**
     * Set only by newInstance before the fragment is attached; onViewCreated reads it to choose
     * the branch.
     */
    private var stage by createBinding<FeedbackFragment, TitledStage>()

    lateinit var onItemClickListener: (Int, Boolean) -> Unit
    lateinit var onStageChangeListener: (Boolean) -> Unit
    lateinit var onIssueChangeListener: (String) -> Unit

    private var issueAdapter: FeedbackQuizAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward moves (enter, exit) slide one way along X and backward moves (reenter, return)
        // slide the other way; each transition animates only the R.id.content view.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            .addTarget(R.id.content)

        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            .addTarget(R.id.content)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            .addTarget(R.id.content)

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            .addTarget(R.id.content)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The adapter is null outside QuestionStage. -1 equals RecyclerView.NO_POSITION, so a
        // stage without a list, or a list with nothing chosen, restores as no selection.
        outState.putInt(SELECTED_ISSUE, issueAdapter?.selectedIndex ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (val stage = stage) {
            is QuestionStage -> {
                // onSaveInstanceState always writes this key, so a restored bundle yields the
                // saved index, while a first creation has no bundle and gets NO_POSITION.
                val selected = savedInstanceState?.getInt(SELECTED_ISSUE)
                    ?: RecyclerView.NO_POSITION

                val stringResIds = stage.questionTextItemsRes
                val stageTitleRes = stage.stageTitleRes

                setTitle(stageTitleRes)

                binding.issues.apply {
                    overScrollMode = View.OVER_SCROLL_NEVER

                    issueAdapter = FeedbackQuizAdapter(
                        items = stringResIds,
                        itemClickListener = onItemClickListener,
                        selectedIndex = selected
                    )

                    this.adapter = issueAdapter

                    layoutManager = LinearLayoutManager(this@FeedbackFragment.context)

                    isVisible = true
                    // With no item animator, rows changed by a selection redraw at once without
                    // change animations.
                    itemAnimator = null
                }

                onStageChangeListener.invoke(false)

                // Replays a restored choice with false as the flag. For example, a saved index 2
                // sends stringResIds[2], which is the string resource id and not the index.
                if (selected != RecyclerView.NO_POSITION) {
                    onItemClickListener.invoke(stringResIds[selected], false)
                }
            }

            is InputStage -> {
                showStage(stageTitleRes = stage.stageTitleRes, text = null)
            }

            is IssueStage -> {
                showStage(stageTitleRes = stage.stageTitleRes, text = stage.text)
            }
        }
    }

    private fun showStage(@StringRes stageTitleRes: Int, text: TextValue?) {
        setTitle(stageTitleRes)

        // scrollView is nullable in the binding, so it is shown only in layouts that contain it.
        binding.scrollView?.isVisible = true

        binding.message.apply {
            isVisible = text != null
            this.text = text?.toText(requireContext())
        }

        binding.userFeedback.apply {
            // Gives the field 8dp rounded corners, with a stroke and fill taken from colour
            // resources; checkNotNull throws if either colour list cannot be loaded.
            background = MaterialShapeDrawable.createWithElevationOverlay(requireContext()).apply {
                setCornerSize(AbsoluteCornerSize(8f.dp))
                val context = requireContext()
                setStrokeWidth(context.resources.getDimension(R.dimen.password_stroke_width))
                setStrokeColor(checkNotNull(ContextColors.getColorStateList(context, R.color.password_border)))
                setFillColor(checkNotNull(ContextColors.getColorStateList(context, R.color.card_background)))
            }
        }

        binding.userFeedback.isVisible = true

        binding.userFeedback.addTextChangedListener(ReplyWatcher(this))

        onStageChangeListener.invoke(true)

        binding.issues.isVisible = false

        @Suppress("MagicNumber")
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, the returned insets replace the system navigation-bar inset with the
            // root's left padding on the left and zero on the other sides.
            binding.root.setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
                WindowInsets.Builder(windowInsets)
                    .apply { setInsets(WindowInsets.Type.navigationBars(), Insets.of(view.paddingLeft, 0, 0, 0)) }
                    .build()
            }
        }
    }

    private fun setTitle(@StringRes stageTitleRes: Int) {
        binding.messageView.text = getString(stageTitleRes)
        // Builds a medium-weight variant of the view's current typeface each time a title is set.
        binding.messageView.typeface =
            requireContext().createWeightedTypeface(binding.messageView.typeface, Size2.MEDIUM)
    }

    companion object {
        private const val SELECTED_ISSUE = "selected_issue"

        /**
         * Assigns stage right after construction, before any lifecycle callback reads it.
         */
        internal fun newInstance(stage: TitledStage) = FeedbackFragment().apply {
            this.stage = stage
        }
    }
}
