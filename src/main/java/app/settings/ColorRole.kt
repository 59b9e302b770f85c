package app.settings

/** A colour the user can pick for work and rest phases; id is what settings.pb stores. */
enum class ColorRole(val id: Int) {
    GREEN(0),
    BLUE(1),
    RED(2),
    ORANGE(3),
    YELLOW(4),
    TEAL(5),
    PURPLE(6),
    MAGENTA(7),
    PINK(8),
    NEUTRAL(9);

    companion object {
        val all: List<ColorRole> get() = entries

        fun findById(id: Int): ColorRole = ColorLookup.findById(id)
    }
}

typealias UserColor = ColorRole
