package shareevents

import app.analytics2.ParamsBuilder
import app.preset3.PresetViewModel

/**
 * Params of the preset preview's share click (ActionDispatcher 24): the fullscreen context and
 * whether the preset holds one exercise or more, as the workout sheet's share click sends them.
 */
class ShareAction(private val viewModel: PresetViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        with(argument as ParamsBuilder) {
            addParam("context".stringParam("fullscreen"))
            addParam("type".stringParam(if (viewModel.preset.exercises.size > 1) "multi" else "single"))
        }
        return Unit
    }
}
