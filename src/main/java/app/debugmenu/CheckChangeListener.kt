/*
 * Keeps the three event-history filter boxes in step: whichever box changes, its listener reads
 * the other two and refreshes the fragment with all three states, passing no text filter.
 */
package app.debugmenu

import android.widget.CheckBox
import android.widget.CompoundButton

class CheckChangeListener : CompoundButton.OnCheckedChangeListener {
  val bindings: EventsHistoryFragment
  val kind : Int
  val firstBox : CheckBox
  val secondBox : CheckBox
  /**
   * kind 0 marks the hidden box and 1 the analytics box; firstBox and secondBox are the other two,
   * in the order updateEvents takes them.
   */
  constructor(
    bindings: EventsHistoryFragment,
    firstBox: CheckBox,
    secondBox: CheckBox,
    kind : Int
  ) {
    this.kind = kind
    this.bindings = bindings
    this.firstBox = firstBox
    this.secondBox = secondBox
  }
  
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    if (kind == 0) {
      bindings.updateEvents(null, isChecked, firstBox.isChecked, secondBox.isChecked)
      return
    }
    if (kind == 1) {
      bindings.updateEvents(null, firstBox.isChecked, secondBox.isChecked, isChecked)
      return
    }
    // Unchecking these boxes fires their own listeners first, so the list refreshes more than once
    // before this last call.
    firstBox.isChecked = false
    secondBox.isChecked = false
    bindings.updateEvents(null, firstBox.isChecked, isChecked, secondBox.isChecked)
  }
  
  constructor(firstBox: CheckBox, secondBox: CheckBox, bindings: EventsHistoryFragment) {
    kind = 2
    this.bindings = bindings
    this.firstBox = firstBox
    this.secondBox = secondBox
  }
}
