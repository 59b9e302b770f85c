package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.arguments.createBinding
import delegates.lazyNone
import app.extensions.showSheet
import app.timeformat.TimeComponentFormatter
import app.ui.util.createComposeView
import app.values.PickerValueLists
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType

class PickerTypeSheet : HiltBaseFragment() {

    override fun isExpandedByDefault(): Boolean = false

    lateinit var timeComponentFormatter: TimeComponentFormatter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        // Each branch reports a position within its own list, so the listener must know which type
        // it asked for to read the index.
        when (type) {
            PickerType.Minutes -> PaddedTimePicker(
                items = minuteLabels.value,
                onItemSelected = { value ->
                    val index = minuteValues.value.indexOf(value)
                    parentFragmentManager.setFragmentResult(
                        requestKey,
                        bundleOf(requestKey to index),
                    )
                    dismiss()
                },
            )

            PickerType.Hours -> PaddedTimePicker(
                items = hourLabels.value,
                onItemSelected = { value ->
                    val index = hourValues.value.indexOf(value)
                    parentFragmentManager.setFragmentResult(
                        requestKey,
                        bundleOf(requestKey to index),
                    )
                    dismiss()
                },
            )
        }
    }

    private var requestKey: String by createBinding()
    private var type by createBinding<PickerTypeSheet, PickerType>()

    private val hourValues = lazyNone(PickerValueLists(2))
    /**
     * Lazy because timeComponentFormatter is lateinit and first needed during composition. Labels
     * follow hourValues one to one.
     */
    private val hourLabels = lazyNone { hourValues.value.map(timeComponentFormatter::formatComponent) }

    private val minuteValues = lazyNone(PickerValueLists(3))
    /**
     * Same pairing for minutes: label i describes minuteValues[i].
     */
    private val minuteLabels = lazyNone { minuteValues.value.map(timeComponentFormatter::formatComponent) }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            type: PickerType,
        ) = PickerTypeSheet().apply {
            this.requestKey = requestKey
            // type chooses which list onCreateView shows.
            this.type = type
        }.showSheet(fragmentManager, PickerTypeSheet::class.simpleName)
    }
}
