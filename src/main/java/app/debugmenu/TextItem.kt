/*
 * Holds one clickable text entry of the debug menu. Equality and hash cover title, summary and
 * click listener, and toString prints them in a Text(...) form.
 */
package app.debugmenu

class TextItem : MenuItem  {
  val title : String
  val summary : String?
  val clickListener : PreferenceClickListener?
  
  constructor(title : String, summary : String? = null, clickListener : PreferenceClickListener?) {
    this.title = title
    this.summary = summary
    this.clickListener = clickListener
  }
  
  override fun toString() : String {
    val sb = StringBuilder()
    sb.append("Text(title=")
    sb.append(title)
    sb.append(", summary=")
    sb.append(summary)
    sb.append(", clickListener=")
    sb.append(clickListener)
    sb.append(")")
    return sb.toString()
  }
  override fun hashCode() : Int {
    // Folds the same fields as equals with multiplier 31, using 0 for a null summary or listener.
    val result = title.hashCode() * 31 + (if (summary == null) 0 else summary.hashCode())
    return result * 31 + (if (clickListener == null) 0 else clickListener.hashCode())
  }
  override fun equals(other : Any?) : Boolean {
    if (this === other) {
      return true
    }
    if (other !is TextItem) {
      return false
    }
    val textItem = other
    // Fields are checked in order, and the first mismatch returns false.
    return if (title != textItem.title) {
      false
    } else if (summary != textItem.summary) {
      false
    } else {
      (clickListener != textItem.clickListener) == false
    }
  }
}
