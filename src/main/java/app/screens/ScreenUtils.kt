/*
 * Shared screen helpers fall into three groups. The first is the changelog flow: ChangelogScreen
 * collects view-model state and hands it to ChangelogContent, which animates between stages, and
 * startChangelog opens the changelog activity. The second is small numeric helpers:
 * mapRangeClamped feeds a clamped fraction into lerp, and packOffset packs pointer coordinates
 * through packFloats. The third covers Bundle lookups that fail loudly instead of returning
 * defaults, plus the scaffolds, the analytics event builder, the Saver adapter and the share
 * chooser.
 */
@file:JvmName("ScreenUtils")

package app.screens

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.zIndex as uiZIndex
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.datastore.preferences.protobuf.x0_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.AnalyticsEvent
import app.analytics.EventParam
import app.onboarding3.StageTransition
import app.onboarding3.UiState as ChangelogState
import app.settings.proto.Utils2
import app.ui.bars.SurfaceWithContent
import app.ui.compose2.drawWithFraction
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.togetherWith
import app.finish.ui.ComposeContentLambda
import app.theme.NavigationBackButton
import app.ui.util2.TypeNames
import app.whatsnew.ChangelogViewModel
import com.zenrolio.interval.timer.feature.changelog.ChangelogActivity
import androidx.compose.ui.Alignment as Alignment2
import androidx.compose.ui.Modifier as Modifier2
import java.io.File
import kotlin.math.max
import kotlin.math.min
import pointer.PointerInput
import base.ActivityStartGuard

@Composable
fun ChangelogScreen(viewModel: ChangelogViewModel = viewModel()) {
    // Runs on every composition and makes both system bars transparent before the content draws.
    SystemBarsSetup()
    BackHandler(onBack = viewModel::onBackClicked)
    // Reading value here recomposes the screen each time the view model emits a new state.
    val state = viewModel.uiState.collectAsState().value
    ChangelogContent(state, viewModel::onCloseClicked, viewModel::onNextClicked)
}

@Composable
fun ChangelogContent(state: ChangelogState, onCloseClick: () -> Unit, onNextClick: () -> Unit) {
    Box(
        modifier = Modifier2.fillMaxSize(1f).drawWithFraction(),
        contentAlignment = Alignment2.Center,
    ) {
        // contentKey is the stage, so only a stage change starts a slide. Other state changes
        // update the current stage in place.
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                // A move forward slides the next stage in from the end; going back, from the start.
                val direction = if (targetState.transitionForward) SlideDirection.Start else SlideDirection.End
                slideIntoContainer(direction) togetherWith slideOutOfContainer(direction)
            },
            contentKey = { it.stage },
        ) { StageTransition(onCloseClick, onNextClick)(this, it.stage) }
    }
}

fun startChangelog(activity: FragmentActivity, showContext: String?) {
    // Targets the activity class directly with no action or data URI. A null showContext is still
    // stored under the extra key.
    val intent = Intent(null, null, activity, ChangelogActivity::class.java)
    intent.putExtra("com.zenrolio.interval.timer.feature.changelog.SHOW_CONTEXT", showContext)
    activity.startActivity(intent)
}

@Composable
fun SystemBarsSetup() {
    val controller = rememberSystemUiController()
    controller.isNavigationBarContrastEnforced = false
    // The false argument asks for light system bar icons over the transparent bars.
    controller.setSystemBarsColor(Color.Transparent, false)
}

/** Counts the bytes the string takes when encoded as UTF-8. */
fun utf8Size(string: String): Long {
    var beginIndex = 0
    var endIndex: Int = string.length
    if (endIndex < beginIndex) {
        throw IllegalArgumentException("endIndex < beginIndex: $endIndex < $beginIndex")
    } else if (endIndex > string.length) {
        throw IllegalArgumentException("endIndex > string.length: $endIndex > ${string.length}")
    } else {
        var result = 0L
        // Each branch advances beginIndex by the number of chars it consumed. For example, "a"
        // adds 1, "é" (0xE9) adds 2, "€" (0x20AC) adds 3, and a valid surrogate pair adds 4 while
        // consuming two chars.
        while (beginIndex < endIndex) {
            val char = string[beginIndex]
            if (char.code < 0x80) {
                result++
                beginIndex++
            } else {
                result += if (char.code < 0x800) {
                    beginIndex++
                    2
                } else if (char.code < 0xd800 || char.code > 0xdfff) {
                    beginIndex++
                    3
                } else {
                    // At the end of the string, low becomes 0, so a trailing high surrogate fails
                    // the pair test below.
                    val low = if (beginIndex + 1 < endIndex) string[beginIndex + 1].code else 0
                    // This branch catches a low surrogate with no high surrogate before it, or a
                    // high surrogate without a valid low one after it. Either lone char is counted
                    // as 1 byte.
                    if (char.code > 0xdbff || low !in 0xdc00..0xdfff) {
                        beginIndex++
                        1
                    } else {
                        beginIndex += 2
                        4
                    }
                }
            }
        }
        return result
    }
}

fun createAdLoadEvent(provider: String, placement: String, isPostscreen: Boolean): AnalyticsEvent {
    // Only the event name depends on isPostscreen. Both events carry the same provider and type
    // params.
    val eventName = if (isPostscreen) "PoststitialAdsLoad" else "InterstitialAdsLoad"
    return AnalyticsEvent(eventName, EventParam("provider", provider), EventParam("type", TypeNames.format(placement)))
}

/**
 * Adapts a list-based save/restore pair to a Saver over Any. The saved value is handed back to
 * restore through an unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
fun <Original, Saveable> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable>,
    restore: (list: List<Saveable>) -> Original?,
): Saver<Original, Any> = Saver(
    save = { save(this, it) },
    restore = restore as (Any) -> Original?,
)

fun lerp(startValue: Float, endValue: Float, fraction: Float): Float =
    Utils2.interpolate(endValue, startValue, fraction, startValue)

fun mapRangeClamped(
    outMin: Float,
    outMax: Float,
    inMin: Float,
    inMax: Float,
    value: Float
): Float {
    val range: Float = inMax - inMin
    // When inMin equals inMax, ratio becomes 0 instead of a division by zero. For example, with
    // inMin 10, inMax 20 and value 15, ratio is 0.5, while a value of 25 gives 1.5, which is
    // clamped to 1 below.
    val ratio: Float = if (inMin == inMax) 0f else (value - inMin) / range
    val clamped: Float = max(0f, min(1f, ratio))
    return lerp(outMin, outMax, clamped)
}

fun Bundle.getRequiredInt(): Int {
    val key = "com.zenrolio.interval.timer.commons.ui.KEY_DATA"
    // Without this check, getInt would return 0 for a missing key and hide the problem. Here a
    // missing key throws IllegalStateException.
    check(containsKey(key)) { "Bundle does not contain an integer value with the key: $key." }
    return getInt(key)
}

fun Bundle.getRequiredLong(key: String): Long {
    check(containsKey(key)) { "Bundle does not contain a long value with the key: $key." }
    return getLong(key)
}

/** Packs two floats into one long, the first one in the high 32 bits. */
fun packFloats(val1: Float, val2: Float): Long {
    val v1b = val1.toBits().toLong()
    val v2b = val2.toBits().toLong()
    // The mask is needed because toLong sign-extends the bits. For -1f (bits 0xBF800000), toLong
    // gives 0xFFFFFFFFBF800000, which would overwrite the high half. The mask keeps only
    // 0xBF800000 in the low 32 bits.
    return v1b.shl(32) or (v2b and 0xFFFFFFFF)
}

/**
 * Places x in the high 32 bits and y in the low 32 bits.
 */
fun PointerInput.packOffset(): Long =
    packFloats(
        event.x,
        event.y
    )

fun fileErrorMessage(file: File, other: File?, reason: String?): String {
    // Builds a message such as "a.txt -> b.txt: reason", leaving out each part whose argument is
    // null.
    val builder = StringBuilder(file.toString())
    if (other != null) {
        builder.append(" -> $other")
    }
    if (reason != null) {
        builder.append(": $reason")
    }
    return builder.toString()
}

fun Modifier2.zIndex(zIndex: Float) = this.uiZIndex(zIndex)

@Composable
fun ProScaffold(onBackClick: () -> Unit, onProClick: () -> Unit) {
    SurfaceWithContent(
        navigation = { NavigationBackButton(onClick = onBackClick) },
        background = { ComposeContentLambda(onProClick, 0)() }
    )
}

@Composable
fun BackScaffold(onBackClick: () -> Unit) {
    SurfaceWithContent(
        navigation = { NavigationBackButton(onClick = onBackClick) },
    )
}

@Composable
fun DefaultTopBar() {
    SurfaceWithContent(
        background = {}
    )
}

fun Intent.createShareChooser(): Intent {
    // The !! throws NullPointerException if createChooser returns null.
    val chooser = Intent.createChooser(this, null, null)!!
    ActivityStartGuard.getInstance()
    chooser.putExtra("allow_start_activity", true)
    return chooser
}

/**
 * Retrieves a required string from the given [Bundle].
 *
 * @param key the key associated with the required string.
 * @return the string value associated with the given [key].
 * @throws IllegalStateException if the value of the requested key is null.
 */
fun Bundle.getRequiredString(key: String): String {
    // A missing key and a key stored with a null value both fail here, because getString returns
    // null in both cases.
    return checkNotNull(getString(key)) {
        "Bundle does not contain a string value with the key: $key."
    }
}
