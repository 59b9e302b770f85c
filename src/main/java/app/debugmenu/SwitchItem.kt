/*
 * Holds one switch entry of the debug menu with value semantics: equality and hash cover title,
 * summary, key and change listener, so two items that differ only in key are unequal.
 */
package app.debugmenu

class SwitchItem : MenuItem {
  
  val title : String
  val summary : String?
  val key : String
  val changeListener : PreferenceChangeListener?
  
  
  constructor(title : String, summary : String? = null, key : String, changeListener : PreferenceChangeListener?) {
    this.title = title
    this.summary = summary
    this.key = key
    this.changeListener = changeListener
  }
  override fun toString() : String {
    return "Switch(title=$title, summary=$summary, key=$key, changeListener=$changeListener)"
  }
  /**
   * Uses a 31-multiplier hash with 0 for a null summary or listener, covering the same fields as
   * equals.
   */
  override fun hashCode() : Int {
    var result = title.hashCode()
    result = 31 * result + (if (summary == null) 0 else summary.hashCode())
    result = 31 * result + key.hashCode()
    result = 31 * result + (if (changeListener == null) 0 else changeListener.hashCode())
    return result
  }
  override fun equals(other : Any?) : Boolean {
    if (this === other) {
      return true
    }
    if (other !is SwitchItem) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (summary != other.summary) {
      return false
    }
    if (key != other.key) {
      return false
    }
    // The listener is compared with its own equals, not by identity.
    if (changeListener != other.changeListener) {
      return false
    }
    return true
  }
}
