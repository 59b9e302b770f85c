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
import app.timeformat.NumberFormatter
import app.ui.util.createComposeView
import app.values.PickerValueLists

class IntPickerSheet : ComponentSheetHiltBase() {
    override fun isExpandedByDefault(): Boolean = false

    lateinit var numberFormatter: NumberFormatter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        // The set count picker (BottomSheetContent kind 2); save hands the value back (deliverValue).
        BottomSheetContent(this, 2).invoke(currentComposer, 0)
    }

    private var requestKey: String by createBinding()
    private var initialValue: Int by createBinding()

    private val pickerValues = lazyNone(PickerValueLists(4))
    /**
     * One label per value, in the same order, so a position means the same entry in both lists.
     * Lazy because numberFormatter is lateinit.
     */
    private val pickerLabels = lazyNone { pickerValues.value.map(numberFormatter::formatInteger) }

    // Read by the Java content (BottomSheetContent kind 2, NumberPickerContent): the values, their
    // labels and the value shown first.
    val values: List<Int> get() = pickerValues.value
    val items: List<String> get() = pickerLabels.value
    val selectedValue: Int get() = initialValue

    /** Hands [value] to the listener of requestKey under KEY_DATA, then closes the sheet. */
    fun deliverValue(value: Int) {
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(KEY_DATA to value))
        dismiss()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            initialValue: Int,
        ) = IntPickerSheet().apply {
            // Both are assigned before showSheet is called.
            this.requestKey = requestKey
            this.initialValue = initialValue
        }.showSheet(fragmentManager, IntPickerSheet::class.simpleName)
    }
}
