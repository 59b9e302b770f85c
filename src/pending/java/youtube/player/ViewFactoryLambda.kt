package youtube.player

import A.m0_2
import I.G_2
import Qb.m_2
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import catalog.CatalogFooterContent
import catalog.CatalogItemContent
import catalog.CatalogItemKeys
import catalog.CatalogItemTypes
import catalog.CatalogSection
import catalog.CatalogSingletons
import catalog.CatalogState
import k0.r0_2
import k0.s1_2
import k0.t0_2
import workouts.NewPresetButtonContent
import workouts.NotSubscribed
import workouts.PresetItemContent
import workouts.PresetItemKeys
import workouts.PresetItemTypes
import workouts.WorkoutsSection
import workouts.WorkoutsSectionContent
import workouts.WorkoutsSingletons
import workouts.WorkoutsState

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
     * Catalog list. callback carries onItemClick and extra carries the footer state.
     */
    constructor(
        state: CatalogState,
        listState: G_2,
        headerState: r0_2,
        descriptionState: s1_2,
        onItemClick: Function1<*, *>,
        footerState: t0_2,
    ) : this(1, state, listState, headerState, descriptionState, onItemClick, footerState)

    /**
     * Workouts list. The arguments are stored out of order: callback holds onWorkoutClick,
     * secondary onNewPreset and tertiary onProBannerClick, so invoke must read them from these
     * slots.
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
     * Player view. callback holds onEnterFullscreen, tertiary onReady and extra the video id.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        hostActivity: Activity?,
        onEnterFullscreen: Function1<*, *>,
        windowState: a7.a_2,
        videoId: String,
        onReady: Function1<*, *>,
    ) : this(0, lifecycleOwner, hostActivity, onReady, windowState, onEnterFullscreen, videoId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any mode other than 0 or 1 takes the workouts branch; the constructors only ever set 2.
        when (mode) {
            0 -> {
                val lifecycleOwner = primary as LifecycleOwner
                val hostActivity = secondary as Activity?
                val windowState = auxiliary as a7.a_2
                val videoId = extra as String
                val onReady = tertiary as (Mb.e_2) -> Unit
                val onEnterFullscreen = callback as (Boolean) -> Unit
                val context = input as Context

                // Hidden and detached until the player enters fullscreen; the listener then fills
                // it and attaches it to the window.
                val fullscreenHolder = FrameLayout(context).apply {
                    visibility = View.GONE
                }

                // Kept invisible until CueVideoListener has cued the video and shows it.
                val fullscreenPlayerView = m_2(context).apply {
                    visibility = View.INVISIBLE
                }
                // The view receives this owner's lifecycle events from here on.
                lifecycleOwner.lifecycle.addObserver(fullscreenPlayerView)

                // Disable automatic player initialization
                fullscreenPlayerView.enableAutomaticInitialization = false

                // Both halves get the same objects, so entering and leaving fullscreen report
                // through the one onEnterFullscreen callback, with true and then false. The
                // orientation is captured when the view is built; without a host activity it falls
                // back to SCREEN_ORIENTATION_USER.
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

                fullscreenPlayerView.a.add(listener)

                val builder =
                    Ob.a_2.a_3(context).apply {
                        a(1, "fs") // Fullscreen
                        a(0, "autoplay") // Autoplay
                        a(1, "controls") // Controls
                    }

                val optionsValues =
                    Ob.a_2(
                        builder.a,
                        null,
                    )

                // Cues videoId once the player is ready, then hands the player to onReady.
                val listener2 = CueVideoListener(videoId, fullscreenPlayerView, onReady)

                // Initialize the player manually
                if (fullscreenPlayerView.c) {
                    throw IllegalStateException(
                        "YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.",
                    )
                }
                fullscreenPlayerView.b.a(
                    listener2,
                    true,
                    optionsValues,
                    null,
                )

                // Only the player view is returned; the holder joins the window only in
                // fullscreen.
                return fullscreenPlayerView
            }
            1 -> {
                val state = primary as CatalogState
                val listState = secondary as G_2
                val headerState = tertiary as r0_2
                val descriptionState = auxiliary as s1_2
                val footerState = extra as t0_2
                // In the list modes the input is the lazy list scope.
                val scope = input as I.k

                // Fixed sections come first, in this order. Each passes its section value as both
                // of the first two arguments.
                val header = CatalogSection.Header
                scope.d(header, header, s0.c_2(132278710, true, B.g_2(state, listState, headerState, 1)))
                val description = CatalogSection.Description
                scope.d(description, description, s0.c_2(913335597, true, m0_2(4, state, descriptionState)))
                val listTitle = CatalogSection.ListTitle
                scope.d(listTitle, listTitle, CatalogSingletons.listTitle)

                val items = state.items
                val keyFactory = G.b_2(8)
                val size = items.size
                // One entry per catalog item; keys and types are taken from the item at each
                // index.
                scope.f(
                    size,
                    CatalogItemKeys(keyFactory, items),
                    CatalogItemTypes(items),
                    s0.c_2(-1091073711, true, CatalogItemContent(items, state, callback)),
                )
                // Added after all items, so the footer is always the last entry.
                I.k.e(scope, null, s0.c_2(1129375919, true, CatalogFooterContent(footerState, 0)), 3)
                return Unit
            }
            else -> {
                val state = primary as WorkoutsState
                // Read each slot as the constructor stored it: tertiary, not secondary, holds the
                // pro banner handler.
                val onProBannerClick = tertiary as Function1<*, *>
                val onNewPreset = secondary as Function0<*>
                val onPresetSelected = auxiliary as Function1<*, *>
                val onPresetAction = extra as Function1<*, *>
                val scope = input as I.k

                val featuredTitle = WorkoutsSection.FeaturedTitle
                scope.d(featuredTitle, featuredTitle, WorkoutsSingletons.featuredTitle)
                val featuredWorkouts = WorkoutsSection.FeaturedWorkouts
                // Featured workouts use callback, which holds onWorkoutClick.
                scope.d(
                    featuredWorkouts,
                    featuredWorkouts,
                    s0.c_2(96254013, true, WorkoutsSectionContent(state, callback, 0)),
                )

                val status = state.status
                val presets = state.presets
                // The pro banner is shown only when the status is NotSubscribed.
                if (status is NotSubscribed) {
                    val proBanner = WorkoutsSection.ProBanner
                    scope.d(
                        proBanner,
                        proBanner,
                        s0.c_2(700696985, true, WorkoutsSectionContent(state, onProBannerClick, 1)),
                    )
                }
                val presetsTitle = WorkoutsSection.PresetsTitle
                scope.d(presetsTitle, presetsTitle, WorkoutsSingletons.presetsTitle)
                val newPresetButton = WorkoutsSection.NewPresetButton
                scope.d(
                    newPresetButton,
                    newPresetButton,
                    s0.c_2(363427835, true, NewPresetButtonContent(onNewPreset, 0)),
                )
                // With no presets, a tooltip follows the new-preset button in place of an empty
                // list.
                if (presets.isEmpty()) {
                    val constructTooltip = WorkoutsSection.ConstructTooltip
                    scope.d(constructTooltip, constructTooltip, WorkoutsSingletons.constructTooltip)
                }

                val keyFactory = G.b_2(18)
                val size = presets.size
                // Presets come after all fixed sections; each row gets onPresetSelected and
                // onPresetAction.
                scope.f(
                    size,
                    PresetItemKeys(keyFactory, presets),
                    PresetItemTypes(presets),
                    s0.c_2(-1091073711, true, PresetItemContent(presets, onPresetSelected, onPresetAction)),
                )
                // Added last, so the footer always ends the list.
                I.k.e(scope, null, WorkoutsSingletons.footer, 3)
                return Unit
            }
        }
    }
}
