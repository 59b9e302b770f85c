package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.runtime.currentComposer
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
        // The minutes and seconds picker (BottomSheetContent kind 0); save hands the duration back
        // in whole seconds (deliverDuration).
        BottomSheetContent(this, 0).invoke(currentComposer, 0)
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

    private val secondValues = lazyNone(PickerValueLists(5))
    /**
     * Same pairing for seconds: label i describes secondValues[i].
     */
    private val secondLabels = lazyNone { secondValues.value.map(timeComponentFormatter::formatComponent) }

    // Read by the Java content (BottomSheetContent kind 0, PickerContent, SaveCallback): the type
    // shown, and the minutes and seconds columns' values and labels.
    val pickerType: PickerType get() = type
    val minutes: List<Int> get() = minuteValues.value
    val seconds: List<Int> get() = secondValues.value
    val minuteItems: List<String> get() = minuteLabels.value
    val secondItems: List<String> get() = secondLabels.value

    /** Hands [durationSeconds] to the listener of requestKey under KEY_DATA, then closes the sheet. */
    fun deliverDuration(durationSeconds: Long) {
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(KEY_DATA to durationSeconds))
        dismiss()
    }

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
