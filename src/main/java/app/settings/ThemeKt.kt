/*
 * Looks up a TimerConfig by its stored id; an id that matches no entry makes first throw
 * NoSuchElementException.
 */
package app.settings

fun themeFromId(id: Int): TimerConfig {
    return TimerConfig.all.first { it.id == id }
}
