/*
 * Maps an id to its ColorRole, throwing NoSuchElementException when no entry matches.
 */
package app.settings

object ColorLookup {
    fun findById(id: Int): ColorRole {
        return ColorRole.entries.first { it.id == id }
    }
}
