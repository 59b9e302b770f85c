package app.actions

/** A selectable sound (asset or ringtone), identified by its id. */
interface Identifiable {
    val id: Int
}
