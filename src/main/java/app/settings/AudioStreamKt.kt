/*
 * Looks up a StreamType by its stored id; an id that matches no entry makes first throw
 * NoSuchElementException.
 */
package app.settings

fun audioStreamFromId(id: Int): StreamType {
    return StreamType.all.first { it.id == id }
}
