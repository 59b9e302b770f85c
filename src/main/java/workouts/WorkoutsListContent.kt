package workouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presets.ui.ContentSlotRenderer
import app.presets.ui.EmptyStateItem
import app.presets.ui.ListContentRenderer
import app.presets.ui.PresetItem
import app.presets.ui.PresetListItemRenderer
import app.presets.ui.PresetsUiState
import app.presets.ui.SectionHeaderItem
import app.presets.ui.SectionTitle
import app.presets.ui.SpacerOrDividerItem

// The presets tab's list pieces that youtube/player/ViewFactoryLambda (mode 2) puts into a lazy
// column; each draws what app/presets/ui/PresetListScreen's PresetListContent draws in that slot.

/** The list's fixed sections: each is both the key and the content type of its item. */
enum class WorkoutsSection {
    FeaturedTitle,
    FeaturedWorkouts,
    ProBanner,
    PresetsTitle,
    NewPresetButton,
    ConstructTooltip,
}

/** The sections that capture nothing. */
object WorkoutsSingletons {
    val featuredTitle: @Composable LazyItemScope.() -> Unit = { with(EmptyStateItem) { Content() } }
    val presetsTitle: @Composable LazyItemScope.() -> Unit = { with(SectionHeaderItem) { Content() } }
    val constructTooltip: @Composable LazyItemScope.() -> Unit = { SectionTitle(Modifier.animateItem()) }
    val footer: @Composable LazyItemScope.() -> Unit = { with(SpacerOrDividerItem.SpacerItem) { Content() } }
}

/** Kind 0: the featured workouts (onClick takes the FeaturedItem); else the sales banner (onClick takes its placement). */
@Suppress("UNCHECKED_CAST")
fun WorkoutsSectionContent(state: PresetsUiState, onClick: Function1<*, *>, kind: Int): @Composable LazyItemScope.() -> Unit =
    { with(ListContentRenderer(kind, state, onClick as Function1<*, Unit>)) { Render() } }

/** Kind 0: the new-preset button. */
@Suppress("UNCHECKED_CAST")
fun NewPresetButtonContent(onNewPreset: Function0<*>, kind: Int): @Composable LazyItemScope.() -> Unit =
    { ContentSlotRenderer(kind, onNewPreset as () -> Unit).render(this) }

/** The key of the preset at an index: keyFactory applied to it. */
class PresetItemKeys(
    private val keyFactory: (PresetItem) -> Any,
    private val presets: List<PresetItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFactory(presets[index])
}

/** The content type of the preset at an index: none (the presets list sets no content type). */
class PresetItemTypes(
    private val presets: List<PresetItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The preset row at an index, with its click and its menu click. */
@Suppress("UNCHECKED_CAST")
fun PresetItemContent(
    presets: List<PresetItem>,
    onPresetSelected: Function1<*, *>,
    onPresetAction: Function1<*, *>,
): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        with(PresetListItemRenderer(presets, onPresetSelected as (PresetItem) -> Unit, onPresetAction as (PresetItem) -> Unit)) {
            Render(index)
        }
    }
