/*
 * Draws a top bar with a back button and a title, animating between an opaque and a transparent
 * look through one Transition keyed on transparent. Shadow, background, icon color and title alpha
 * each run a 75 ms linear tween. Shadow and background are staggered, while the button background
 * and ripple strength switch at once.
 */
package app.lesson.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compat.LocalAppColors
import app.compat.iconButtonRipple
import app.ui5.ImageTextButtons
import com.zenrolio.interval.timer.commons.ui.compose.layout.topBarLayout

/** 顶部栏动画的缓动曲线 */
private val TopBarEasing: Easing = LinearEasing

/**
 * 顶部栏
 *
 * 显示当前页面的标题栏
 *
 * @param title 标题文本
 * @param transparent 为 true 时背景透明、无阴影并隐藏标题
 * @param modifier 修饰符
 * @param onBackClick 返回按钮点击回调
 */
@Composable
fun topBar(
    title: String, // 标题文本
    transparent: Boolean, // 是否透明
    modifier: Modifier, // 修饰符
    onBackClick: () -> Unit, // 返回按钮点击回调
) {
    // All animated values read from this one transition, so they start together whenever
    // transparent flips. The icon color maps both states to onSurface, so it only moves if that
    // app color itself changes.
    val transition = updateTransition(targetState = transparent, label = "TopBar animation")

    // 变为透明时先去掉阴影，变为不透明时阴影延后出现
    val elevation by transition.animateDp(
        transitionSpec = {
            tween(durationMillis = 75, delayMillis = if (targetState) 0 else 75, easing = TopBarEasing)
        },
        label = "Elevation animation"
    ) { state -> if (state) 0.dp else ImageTextButtons.Elevation }

    // 不同层级决定topbar的背景是否为透明色
    val backgroundColor by transition.animateColor(
        transitionSpec = {
            tween(durationMillis = 75, delayMillis = if (targetState) 75 else 0, easing = TopBarEasing)
        },
        label = "Color animation"
    ) { state ->
        if (state) {
            // Only alpha is zeroed, so the tween keeps surface's own channels instead of drifting
            // toward another color mid-fade.
            LocalAppColors.current.surface.copy(alpha = 0f)
        } else {
            LocalAppColors.current.surface
        }
    }

    // In the transparent state the back icon stays visible; only the title is faded out.
    val iconColor by transition.animateColor(
        transitionSpec = { tween(durationMillis = 75, easing = TopBarEasing) },
        label = "Icon color animation"
    ) { LocalAppColors.current.onSurface }

    // Read inside the graphicsLayer block below, so each frame's alpha reaches the title's layer.
    val titleAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 75, easing = TopBarEasing) },
        label = "Title alpha animation"
    ) { state -> if (state) 0f else 1f }

    // These two values switch at once with transparent instead of following the transition.
    val buttonBackground = if (transparent) Color.Transparent else LocalAppColors.current.iconButtonBackground
    // A stronger ripple is used on the transparent bar: 0.24 against 0.1.
    val rippleAlpha = if (transparent) 0.24f else 0.1f

    // Going transparent, the shadow fades over 0–75 ms and the background over 75–150 ms; going
    // opaque, the order is reversed. The shadow is applied before the background, so it sits
    // beneath it.
    Box(
        modifier = modifier
            .shadow(elevation)
            .background(backgroundColor, RectangleShape)
    ) {
        // The row fills the bar's width. The back button keeps its own size, and the title's
        // weight of 1 takes the remaining space, with its alpha hiding it when transparent.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .topBarLayout()
                .padding(horizontal = ImageTextButtons.HorizontalPadding)
        ) {
            // 返回按钮
            ImageTextButtons.IconButton(
                painterResource(2131231074),
                Modifier.align(Alignment.CenterVertically),
                iconColor,
                buttonBackground,
                iconButtonRipple(rippleAlpha),
                onBackClick
            )
            // 标题文本
            ImageTextButtons.Title(
                title,
                Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .graphicsLayer { alpha = titleAlpha }
            )
        }
    }
}
