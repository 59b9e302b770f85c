/*
 * Implements many small one-argument callbacks in one class: analytics event builders that set the
 * context parameter to presets or history, Compose semantics blocks that set UI test tags, a JSON
 * element descriptor builder, a JSON object entry formatter, and branches that only cast their
 * argument. Each branch casts obj to the type it expects, so an argument of the wrong type fails
 * with an exception. Every branch returns Unit except kind 28, which returns the formatted entry
 * string.
 */
package app.presets

import app.analytics.Analytics
import app.analytics2.ParamsBuilder
import app.presets.ui.PresetItem
import app.presets.ui.FeaturedItem
import app.settings.proto.Utils2
import app.history.HistoryViewModel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import java.time.LocalDate

// Several unrelated lambdas merged into one class; kind selects the body.
class SwitchLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * kind is fixed at construction, so one instance always runs the same branch, and any kind
     * above 28 falls to else.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // Kinds 0 through 8 are identical: each passes the receiver label "$this$event" to
            // putParamChecked along with the key context and the value presets.
            0 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            1 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            2 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            3 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            4 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            5 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            6 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            7 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            8 -> {
                val event = obj as ParamsBuilder
                Analytics.putParamChecked(event, "\$this\$event", "context", "presets")
            }
            // Unlike kinds 0 to 8, kind 9 calls putParam without the receiver label.
            9 -> {
                val event = obj as ParamsBuilder
                Analytics.putParam(event, "context", "presets")
            }
            // Kinds 10, 11, 12, 16 and 17 each set one test tag, passing the semantics receiver
            // three times along with its label.
            10 -> {
                val semantics = obj as SemanticsPropertyReceiver
                Utils2.applyTestTag(semantics, "\$this\$semantics", semantics, "date_month_picker_block", semantics)
            }
            11 -> {
                val semantics = obj as SemanticsPropertyReceiver
                Utils2.applyTestTag(semantics, "\$this\$semantics", semantics, "date_year_picker_block", semantics)
            }
            12 -> {
                val semantics = obj as SemanticsPropertyReceiver
                Utils2.applyTestTag(semantics, "\$this\$semantics", semantics, "my_workouts_title", semantics)
            }
            // Kinds 13 to 15 only cast obj and return Unit, so their only observable effect is
            // failing on a wrong type.
            13 -> obj as PresetItem
            14 -> obj as PresetItem
            15 -> obj as FeaturedItem
            16 -> {
                val semantics = obj as SemanticsPropertyReceiver
                Utils2.applyTestTag(semantics, "\$this\$semantics", semantics, "pro_banner", semantics)
            }
            17 -> {
                val semantics = obj as SemanticsPropertyReceiver
                Utils2.applyTestTag(semantics, "\$this\$semantics", semantics, "create_workout_button", semantics)
            }
            // Kind 18 also only casts, adding no elements to the builder, unlike kind 27.
            18 -> obj as ClassSerialDescriptorBuilder
            19 -> {
                // Kinds 19 to 24 are identical: each tags the event with context history through
                // the checked call.
                val event = obj as ParamsBuilder
                val properties = HistoryViewModel.delegatedProperties
                Analytics.putParamChecked(event, "\$this\$event", "context", "history")
            }
            20 -> {
                val event = obj as ParamsBuilder
                val properties = HistoryViewModel.delegatedProperties
                Analytics.putParamChecked(event, "\$this\$event", "context", "history")
            }
            21 -> {
                val event = obj as ParamsBuilder
                val properties = HistoryViewModel.delegatedProperties
                Analytics.putParamChecked(event, "\$this\$event", "context", "history")
            }
            22 -> {
                val event = obj as ParamsBuilder
                val properties = HistoryViewModel.delegatedProperties
                Analytics.putParamChecked(event, "\$this\$event", "context", "history")
            }
            23 -> {
                val event = obj as ParamsBuilder
                val properties = HistoryViewModel.delegatedProperties
                Analytics.putParamChecked(event, "\$this\$event", "context", "history")
            }
            24 -> {
                val event = obj as ParamsBuilder
                val properties = HistoryViewModel.delegatedProperties
                Analytics.putParamChecked(event, "\$this\$event", "context", "history")
            }
            25 -> {
                // Kinds 25 and 26 set context history through the unchecked putParam.
                val event = obj as ParamsBuilder
                Analytics.putParam(event, "context", "history")
            }
            26 -> {
                val event = obj as ParamsBuilder
                Analytics.putParam(event, "context", "history")
            }
            27 -> {
                // Describes a JSON element as five named alternatives. Element indices follow the
                // order of these calls, so reordering them changes each index. The literal gets a
                // string primitive descriptor under the JsonLiteral name.
                val builder = obj as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", kotlinx.serialization.json.JsonPrimitive.serializer().descriptor)
                builder.element("JsonNull", kotlinx.serialization.json.JsonNull.serializer().descriptor)
                builder.element("JsonLiteral", kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING))
                builder.element("JsonObject", kotlinx.serialization.json.JsonObject.serializer().descriptor)
                builder.element("JsonArray", kotlinx.serialization.json.JsonArray.serializer().descriptor)
            }
            28 -> {
                // Formats one JSON object entry as key:value. The key must be a String, and the
                // value must be a JsonElement or null.
                val entry = obj as Map.Entry<*, *>
                val companion = kotlinx.serialization.json.JsonObject.Companion
                val key = entry.key as String
                val value = entry.value as kotlinx.serialization.json.JsonElement?
                val builder = StringBuilder()
                // Wrapping the key in JsonPrimitive yields it quoted: for example, key rounds with
                // value JsonPrimitive(5) gives "rounds":5. A null value is appended as the text
                // null.
                builder.append(kotlinx.serialization.json.JsonPrimitive(key).toString())
                return builder.append(':').append(value).toString()
            }
            else -> {
                // Any other kind expects a LocalDate and discards it, so a non-date argument fails
                // the cast.
                val localDate = obj as LocalDate
                return Unit
            }
        }
        return Unit
    }
}
