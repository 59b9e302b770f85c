package app.queue

import kotlinx.serialization.json.JsonElement

internal class JsonTreeReadElement(
        private val reader: JsonTreeReader,
) {

    // Branches on the kind code of the next token reported by the lexer.
    suspend fun readElement(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        // Any token code not listed fails through the lexer.
        return when (reader.lexer.nextToken()) {
            // Codes 1 and 0 both read a literal and differ only in the flag passed.
            1.toByte() -> reader.readLiteral(true)
            0.toByte() -> reader.readLiteral(false)
            6.toByte() -> reader.readNode(scope)
            8.toByte() -> reader.readArray()
            else -> reader.lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
