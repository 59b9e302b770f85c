/*
 * Builds content for three Compose hosts behind one function object. Mode 0 is an AndroidView
 * factory that creates and initializes a YouTube player view. The other modes are LazyList
 * builders that emit the catalog rows or the workouts rows. Each public constructor fixes the mode
 * and stores its arguments in six generic slots in its own order. invoke reads the slots back by
 * mode, casts them, and casts its single argument to a Context or a LazyListScope. A constructor's
 * slot order and its branch's casts must change together, or a cast fails at run time.
 */
package youtube.player

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import app.presets.ui.PresetItem
import catalog.CatalogDescriptionContent
import androidx.compose.foundation.lazy.LazyListState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.google.accompanist.systemuicontroller.SystemUiController
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import catalog.CatalogFooterContent
import catalog.CatalogHeaderContent
import app.timer.ui3.ExerciseItem
import catalog.CatalogItemContent
import catalog.CatalogItemKeys
import catalog.CatalogItemTypes
import catalog.CatalogSection
import catalog.CatalogSingletons
import catalog.CatalogState
import workouts.NewPresetButtonContent
import app.presets.ui.VisibleSalesCampaign as NotSubscribed
import workouts.PresetItemContent
import workouts.PresetItemKeys
import workouts.PresetItemTypes
import workouts.WorkoutsSection
import workouts.WorkoutsSectionContent
import workouts.WorkoutsSingletons
import app.presets.ui.PresetsUiState as WorkoutsState

// Mode 0 builds the YouTube player view, modes 1 and 2 fill the catalog and workouts lazy lists.
class ViewFactoryLambda private constructor(
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val auxiliary: Any?,
    private val callback: Function1<*, *>,
    private val extra: Any?,
) : (Any?) -> Any? {
    /**
     * In catalog mode, state, list state, header state, description state, item click and footer
     * state go to primary, secondary, tertiary, auxiliary, callback and extra.
     */
    constructor(
        state: CatalogState,
        listState: LazyListState,
        headerState: MutableIntState,
        descriptionState: State<Any?>,
        onItemClick: Function1<*, *>,
        footerState: MutableState<Any?>,
    ) : this(1, state, listState, headerState, descriptionState, onItemClick, footerState)

    /**
     * Workouts mode uses its own slot order: onNewPreset goes to secondary, onProBannerClick to
     * tertiary, onPresetSelected to auxiliary, onWorkoutClick to callback and onPresetAction to
     * extra.
     */
    constructor(
        state: WorkoutsState,
        onWorkoutClick: Function1<*, *>,
        onProBannerClick: Function1<*, *>,
        onNewPreset: Function0<*>,
        onPresetSelected: Function1<*, *>,
        onPresetAction: Function1<*, *>,
    ) : this(2, state, onNewPreset, onProBannerClick, onPresetSelected, onWorkoutClick, onPresetAction)

    /**
     * In player mode, onReady is stored in tertiary, windowState in auxiliary, onEnterFullscreen
     * in callback and videoId in extra.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        hostActivity: Activity?,
        onEnterFullscreen: Function1<*, *>,
        windowState: SystemUiController,
        videoId: String,
        onReady: Function1<*, *>,
    ) : this(0, lifecycleOwner, hostActivity, onReady, windowState, onEnterFullscreen, videoId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Only 0 and 1 are matched explicitly, so any other mode value runs the workouts branch.
        when (mode) {
            0 -> {
                val lifecycleOwner = primary as LifecycleOwner
                val hostActivity = secondary as Activity?
                val windowState = auxiliary as SystemUiController
                val videoId = extra as String
                val onReady = tertiary as (YouTubePlayer) -> Unit
                val onEnterFullscreen = callback as (Boolean) -> Unit
                // When used as an AndroidView factory, the argument is the Context to build the
                // views with.
                val context = input as Context

                // The holder stays hidden until FullscreenListener shows it on entering
                // fullscreen.
                val fullscreenHolder = FrameLayout(context).apply {
                    visibility = View.GONE
                }

                val fullscreenPlayerView = YouTubePlayerView(context).apply {
                    // INVISIBLE, rather than GONE, keeps the view's layout space while it loads.
                    // CueVideoListener makes it visible once the player is ready.
                    visibility = View.INVISIBLE
                }
                lifecycleOwner.lifecycle.addObserver(fullscreenPlayerView)

                // Disable automatic player initialization
                fullscreenPlayerView.enableAutomaticInitialization = false

                // The enter and exit sides get the same view, holder, activity, controller and
                // callback, so exiting undoes what entering did. The orientation is read now,
                // before any fullscreen entry. Without an activity it falls back to
                // SCREEN_ORIENTATION_USER.
                val listener =
                    FullscreenListener(
                        onEnterFullscreen,
                        fullscreenPlayerView,
                        fullscreenHolder,
                        hostActivity,
                        windowState,
                        onEnterFullscreen,
                        fullscreenPlayerView,
                        fullscreenHolder,
                        hostActivity,
                        windowState,
                        hostActivity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_USER,
                    )

                fullscreenPlayerView.addFullscreenListener(listener)

                val builder =
                    IFramePlayerOptions.Builder().apply {
                        // These are IFrame player parameters where 1 switches a feature on and 0
                        // switches it off. With autoplay off, the video is cued but does not start
                        // by itself.
                        fullscreen(1) // Fullscreen
                        autoplay(0) // Autoplay
                        controls(1) // Controls
                    }

                val optionsValues =
                    builder.build(
                    )

                val listener2 = CueVideoListener(videoId, fullscreenPlayerView, onReady)

                // Initialize the player manually
                if (fullscreenPlayerView.enableAutomaticInitialization) {
                    throw IllegalStateException(
                        "YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.",
                    )
                }
                fullscreenPlayerView.initialize(
                    listener2,
                    true,
                    optionsValues,
                )

                return fullscreenPlayerView
            }
            1 -> {
                // The catalog branch emits the header, description and list title rows, then one
                // row per exercise, then a footer, in that order.
                val state = primary as CatalogState
                val listState = secondary as LazyListState
                val headerState = tertiary as MutableIntState
                val descriptionState = auxiliary as State<Any?>
                val footerState = extra as MutableState<Any?>
                val scope = input as LazyListScope

                val header = CatalogSection.Header
                // Each fixed row uses its section object as both key and content type, which gives
                // it a stable identity across recompositions.
                scope.item(header, header, CatalogHeaderContent(state, headerState))
                val description = CatalogSection.Description
                scope.item(description, description, CatalogDescriptionContent(state, descriptionState))
                val listTitle = CatalogSection.ListTitle
                scope.item(listTitle, listTitle, CatalogSingletons.listTitle)

                val items = state.items
                // Rows are keyed by exercise id, and lazy lists reject a key used twice, so the
                // ids in state.items must be unique.
                val keyFactory = ExerciseItem::id
                val size = items.size
                // For example, three exercises give three rows, whose keys, types and content are
                // looked up by index 0 to 2 in the same items list.
                scope.items(
                    size,
                    CatalogItemKeys(keyFactory, items),
                    CatalogItemTypes(items),
                    CatalogItemContent(items, state, callback),
                )
                scope.item(content = CatalogFooterContent(footerState, 0))
                return Unit
            }
            else -> {
                // The workouts branch emits the featured title and workouts, an optional pro
                // banner, the presets title and new-preset button, an optional tooltip, the preset
                // rows and a footer.
                val state = primary as WorkoutsState
                val onProBannerClick = tertiary as Function1<*, *>
                val onNewPreset = secondary as Function0<*>
                val onPresetSelected = auxiliary as Function1<*, *>
                val onPresetAction = extra as Function1<*, *>
                val scope = input as LazyListScope

                val featuredTitle = WorkoutsSection.FeaturedTitle
                scope.item(featuredTitle, featuredTitle, WorkoutsSingletons.featuredTitle)
                val featuredWorkouts = WorkoutsSection.FeaturedWorkouts
                // The featured workouts receive the callback slot, which holds onWorkoutClick in
                // this mode.
                scope.item(
                    featuredWorkouts,
                    featuredWorkouts,
                    composableLambdaInstance(96254013, true, WorkoutsSectionContent(state, callback, 0)) as @Composable LazyItemScope.() -> Unit,
                )

                val status = state.proBannerState
                val presets = state.presets
                // The banner row exists only while the banner state is a NotSubscribed instance;
                // any other state leaves it out.
                if (status is NotSubscribed) {
                    val proBanner = WorkoutsSection.ProBanner
                    scope.item(
                        proBanner,
                        proBanner,
                        composableLambdaInstance(700696985, true, WorkoutsSectionContent(state, onProBannerClick, 1)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                val presetsTitle = WorkoutsSection.PresetsTitle
                scope.item(presetsTitle, presetsTitle, WorkoutsSingletons.presetsTitle)
                val newPresetButton = WorkoutsSection.NewPresetButton
                scope.item(
                    newPresetButton,
                    newPresetButton,
                    composableLambdaInstance(363427835, true, NewPresetButtonContent(onNewPreset, 0)) as @Composable LazyItemScope.() -> Unit,
                )
                // For example, zero presets give the title, the button, the tooltip and the
                // footer. Two presets give two preset rows and no tooltip.
                if (presets.isEmpty()) {
                    val constructTooltip = WorkoutsSection.ConstructTooltip
                    scope.item(constructTooltip, constructTooltip, WorkoutsSingletons.constructTooltip)
                }

                // Preset rows are keyed by PresetItem id, so ids must be unique within presets.
                val keyFactory = PresetItem::id
                val size = presets.size
                scope.items(
                    size,
                    PresetItemKeys(keyFactory, presets),
                    PresetItemTypes(presets),
                    composableLambdaInstance(-1091073711, true, PresetItemContent(presets, onPresetSelected, onPresetAction)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                scope.item(content = WorkoutsSingletons.footer)
                return Unit
            }
        }
    }
}
