/*
 * Decodes a JSON object as a map by walking every key twice: once as a key element and once as its
 * value. decodeElementIndex advances a shared position counter, and getNodeByTag reads that same
 * counter to decide whether the tag is returned as a primitive or looked up as a value.
 */
package app.queue

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeMapDecoder(
        json: Json,
        override val jsonObject: JsonObject
) : AbstractJsonTreeDecoder(json, jsonObject) {

    private val keys = jsonObject.keys.toList()
    /**
     * Two elements per key, so an object with 2 keys yields indices 0 to 3 before DECODE_DONE.
     */
    private val size = keys.size * 2
    private var position = -1

    override fun getCurrentObject(): JsonElement = jsonObject

    /**
     * Indices 2 and 3 both map to keys[1], the key and then its value.
     */
    override fun tagAt(descriptor: SerialDescriptor, index: Int): String =
            keys[index / 2]

    // Even positions decode a key, odd positions the value stored under it.
    override fun getNodeByTag(tag: String): JsonElement =
        if (position % 2 == 0) {
            JsonPrimitive(tag)
        } else {
            jsonObject.getValue(tag)
        }

    /**
     * Returns at most one index per call, and an empty object returns DECODE_DONE on the first
     * call.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (position < size - 1) {
            position++
            return position
        }
        return DECODE_DONE
    }

    override fun endStructure(descriptor: SerialDescriptor) {}
}
