package app.analytics

import app.analytics2.ParamsBuilder

/**
 * R8 grab-bag of the analytics statics that the compiled event-builder lambdas call: each adds one
 * string parameter to the event being built.
 */
internal object Analytics {
    @JvmStatic
    fun putParam(builder: ParamsBuilder, key: String, value: String) {
        with(builder) { addParam(key.stringParam(value)) }
    }

    @JvmStatic
    fun putString(builder: ParamsBuilder, key: String, value: String) = putParam(builder, key, value)

    /** The inlined builder block's form: [receiverName] is the name its null check reported. */
    @JvmStatic
    fun putParamChecked(builder: ParamsBuilder, receiverName: String, key: String, value: String) =
        putParam(builder, key, value)
}
