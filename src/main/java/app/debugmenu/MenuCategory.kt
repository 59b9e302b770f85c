/*
 * A category key whose order and TreeMap identity depend on the title alone.
 */
package app.debugmenu

data class MenuCategory(val title: String, val summary: String? = null, val collapsed: Boolean = false) : Comparable<MenuCategory>  {
    override fun compareTo(other: MenuCategory): Int = title.compareTo(other.title)
}
