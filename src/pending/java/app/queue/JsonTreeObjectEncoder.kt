/*
 * Builds a JsonObject from map entries that arrive as alternating key and value elements. A key
 * element is stored in tag and flips expectingKey; the next element is written under that tag, and
 * createObject wraps the gathered content.
 */
package app.queue

import Vc.e_2
import Vc.y_2
import app.errors.invalidMapKeyError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeObjectEncoder(
        json: Json,
        nodeConsumer: (JsonElement) -> Unit
) : AbstractJsonTreeEncoder(json, nodeConsumer) {

    /**
     * Set only on the key step, so a value must never come before its key.
     */
    private lateinit var tag: String
    private var expectingKey = true

    // Entries arrive as alternating key and value elements.
    override fun putElement(element: JsonElement, key: String) {
        if (expectingKey) {
            when (element) {
                is JsonPrimitive -> tag = element.content
                is JsonObject -> throw invalidMapKeyError(y_2.b)
                is JsonArray -> throw invalidMapKeyError(e_2.b)
            }
            expectingKey = false
        } else {
            // A repeated key overwrites the earlier value.
            content[tag] = element
            expectingKey = true
        }
    }

    override fun createObject(): JsonElement = JsonObject(content)
}
