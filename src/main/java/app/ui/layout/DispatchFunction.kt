/*
 * Routes many unrelated callbacks through one Function1. Each instance holds a target and an
 * integer kind, and invoke casts both the target and the argument to the types that kind expects
 * before acting on them. Most branches change views, paths or paints on the target and return
 * Unit. Kind 7 returns a Boolean, and the else branch returns a new ScreenWrapper. Kind 8 is the
 * largest branch: it rebuilds every path, bound and gradient of a promotional banner from its
 * current bounds, and mirrors the geometry for right-to-left layouts.
 */
package app.ui.layout

import androidx.lifecycle.LifecycleOwner
import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Shader
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableStandardBinding
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.foundation.android.userinteraction.survey.databinding.ActivitySurveyBinding
import com.zenrolio.interval.timer.feature.settings.ui.ChildScreen
import app.ui.chart.GaugeStyle
import app.ui.chart.PromoLayoutManager
import app.whatsnew.ChangelogViewModel
import app.pro.RingtoneSettingsViewModel
import app.settings.ui2.SettingsViewModel
import app.settings.ui2.SoundScreen
import app.screens.SaveableStateHolder as StateHolder
import app.time2.UserExperienceProvider
import app.analytics2.ParamsBuilder
import app.sounds.SoundEffectType
import app.animation.AnimatorUpdateDispatcher
import app.ads3.BannerAdView
import app.ads3.ExpandableLayoutListener
import resizing.ActivityViewHolder
import resizing.ExpandState
import resizing.ResizeAnimator
import app.userinteraction.ResponseValue
import androidx.dynamicanimation.animation.SpringAnimation as LifecycleEventHandler
import app.hosting.ScreenContext
import app.hosting.ScreenWrapper
import kotlin.jvm.internal.Ref
import androidx.activity.OnBackPressedCallback as BackCallback
import app.ui.layout.WinBackSubscriptionViewFactory.CenteredFrameLayout as ContentView
import app.base.AppContext
import app.time2.userExperienceSettings
import app.audio.AudioStreams
import com.zenrolio.interval.timer.core.analytics.Analytics
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as EaseInterpolator

/* One Function1 shared by several callbacks; [kind] selects the behaviour applied to [target]. */
class DispatchFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Casts are not checked against kind, so the caller must pair each kind with its matching
     * target and argument types or a ClassCastException follows; any kind outside 0 to 12 falls to
     * the else branch.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = target as IncludeContentScrollableStandardBinding
                val top = p as Int
                val contentContainer = binding.contentContainer
                // The inset is added to the current top padding instead of replacing it, so two
                // calls with 24 on a padding of 16 give 40 and then 64.
                val paddingTop = binding.contentContainer.paddingTop + top
                contentContainer.setPadding(contentContainer.paddingLeft, paddingTop, contentContainer.paddingRight, contentContainer.paddingBottom)
                // The scroll container gets the raw inset, not the padding sum.
                binding.scrollContainer.topInset = top
                return Unit
            }
            1 -> {
                val contentView = target as ContentView
                val topInset = p as Int
                // The inset adds to the existing padding here as well, just as in kind 0.
                val paddingTop = contentView.paddingTop + topInset
                contentView.setPadding(contentView.paddingLeft, paddingTop, contentView.paddingRight, contentView.paddingBottom)
                return Unit
            }
            2 -> {
                val bannerAdView = target as BannerAdView
                val owner = p as LifecycleOwner
                // A load happens only while no banner ad exists, so a call after one is loaded
                // does nothing.
                if (bannerAdView.bannerAd == null) {
                    // Load once the view has been measured
                    if (bannerAdView.measuredWidth == 0) {
                        bannerAdView.viewTreeObserver.addOnGlobalLayoutListener(ExpandableLayoutListener(bannerAdView, bannerAdView))
                    } else {
                        // A non-zero measured width means layout has already happened, so the ad
                        // loads at once.
                        bannerAdView.loadBannerAd()
                    }
                }
                return Unit
            }
            3 -> {
                val activity = target as SurveyActivity
                val event = p as BackCallback
                // Any back press routed here closes the survey screen.
                activity.finish()
                return Unit
            }
            4 -> {
                val binding = target as ActivitySurveyBinding
                val responses = p as List<*>
                // The second button is enabled only while the list holds at least one entry; an
                // empty list disables it.
                binding.secondButton.isEnabled = responses.isNotEmpty()
                return Unit
            }
            5 -> {
                val flag = target as Ref.FloatRef
                // Stores the float in the shared reference, so code holding the same Ref reads the
                // latest value.
                flag.element = p as Float
                return Unit
            }
            6 -> {
                val handler = target as LifecycleEventHandler
                val owner = p as LifecycleOwner
                // Stops the spring animation each time this callback runs.
                handler.cancel()
                return Unit
            }
            // Without a parent registry every value counts as saveable; otherwise the parent
            // registry's answer is returned.
            7 -> return (target as StateHolder).parentRegistry?.canBeSaved(p as Any) ?: true
            8 -> {
                val mgr = target as PromoLayoutManager
                val tmpRect = mgr.tmpRect
                val dimens = p as GaugeStyle.Dimensions
                val rc = mgr.bounds
                val tp = mgr.titlePaint
                val iconRect = mgr.boundsRect
                val discountTextRect = mgr.badgeRect
                val textRc = mgr.textBounds
                // All banner geometry comes from the current bounds. For example, a height of 40
                // with a discount inset of 6 gives a discount text size of 40 - 12 = 28.
                val h = rc.height()
                val discountInset = dimens.discountInset
                val textEndInset = dimens.textEndInset
                val textVerticalInset = dimens.textVerticalInset
                val textStartInset = dimens.textStartInset
                val iconVerticalInset = dimens.iconVerticalInset
                val iconWidth = dimens.iconWidth
                val discountPadding = dimens.discountPadding
                val discountMargin = dimens.discountMargin
                val slantWidth = dimens.slantWidth
                val discountTextSize = h - discountInset * 2
                val percentPaint = mgr.discountPaint
                percentPaint.textSize = discountTextSize
                val style = mgr.params
                // This must run before dLeft is computed, because dLeft reads the width of
                // discountTextRect.
                PromoLayoutManager.fitTextSize(percentPaint, style.pattern, discountTextRect, 0f, discountTextSize)
                val isRtl = mgr.rtl
                // Edge of the discount part and the far end of the slanted divider
                val dLeft = if (isRtl) {
                    rc.left + discountMargin + discountTextRect.width() + discountPadding
                } else {
                    // In LTR, with right 300, margin 8, badge width 60 and padding 10, dLeft = 300
                    // - 8 - 60 - 10 = 222.
                    rc.right - discountMargin - discountTextRect.width() - discountPadding
                }
                // shadowXOffset lies one slant width from dLeft on the title side; with a slant of
                // 12 in LTR it is 222 - 12 = 210.
                val shadowXOffset = dLeft + if (isRtl) slantWidth else -slantWidth
                val colorSet = style.colorSet
                val fillPath = mgr.fillPath
                // The path is reused between layouts, so rewinding it keeps old shapes from piling
                // up.
                fillPath.rewind()
                if (isRtl) {
                    // The radii go in pairs for top-left, top-right, bottom-right and bottom-left,
                    // so only the outer corners of the title part are rounded.
                    fillPath.addRoundRect(shadowXOffset, rc.top, rc.right, rc.bottom, floatArrayOf(0f, 0f, colorSet.topCornerRadius, colorSet.topCornerRadius, colorSet.bottomCornerRadius, colorSet.bottomCornerRadius, 0f, 0f), Path.Direction.CW)
                } else {
                    fillPath.addRoundRect(rc.left, rc.top, shadowXOffset, rc.bottom, floatArrayOf(colorSet.topCornerRadius, colorSet.topCornerRadius, 0f, 0f, 0f, 0f, colorSet.bottomCornerRadius, colorSet.bottomCornerRadius), Path.Direction.CW)
                }
                // Adds a triangle from shadowXOffset at the top out to dLeft and back down to
                // shadowXOffset at the bottom. The fill's slanted edge therefore runs from dLeft
                // at the top to shadowXOffset at the bottom.
                fillPath.moveTo(shadowXOffset, rc.top)
                fillPath.lineTo((if (isRtl) -slantWidth else slantWidth) + shadowXOffset, rc.top)
                fillPath.lineTo(shadowXOffset, rc.bottom)
                fillPath.lineTo(shadowXOffset, rc.top)
                val borderPath = mgr.strokePath
                borderPath.rewind()
                if (isRtl) {
                    // The border shape covers the discount part, from dLeft to the outer edge, and
                    // rounds only its outer corners.
                    borderPath.addRoundRect(rc.left, rc.top, dLeft, rc.bottom, floatArrayOf(colorSet.topCornerRadius, colorSet.topCornerRadius, 0f, 0f, 0f, 0f, colorSet.bottomCornerRadius, colorSet.bottomCornerRadius), Path.Direction.CW)
                } else {
                    borderPath.addRoundRect(dLeft, rc.top, rc.right, rc.bottom, floatArrayOf(0f, 0f, colorSet.topCornerRadius, colorSet.topCornerRadius, colorSet.bottomCornerRadius, colorSet.bottomCornerRadius, 0f, 0f), Path.Direction.CW)
                }
                // The matching triangle runs from dLeft at the top, down to dLeft, then across to
                // shadowXOffset at the bottom, so the border's slant meets the fill's slant
                // exactly.
                borderPath.moveTo(dLeft, rc.top)
                borderPath.lineTo(dLeft, rc.bottom)
                borderPath.lineTo((if (!isRtl) -slantWidth else slantWidth) + dLeft, rc.bottom)
                borderPath.lineTo(dLeft, rc.top)
                style.strokeWidth = dimens.strokeWidth
                val validIcon = colorSet.icon
                // The icon sits at the outer start edge and is inset vertically. Without an icon
                // the rect is emptied, so the text box below starts at the bounds edge instead.
                if (validIcon != null) {
                    if (isRtl) {
                        val iconPosD = rc.right - dimens.iconEndMargin
                        iconRect.set((iconPosD - iconWidth).toInt(), (rc.top + iconVerticalInset).toInt(), iconPosD.toInt(), (rc.bottom - iconVerticalInset).toInt())
                    } else {
                        val iconPosD2 = rc.left + dimens.iconStartMargin
                        iconRect.set(iconPosD2.toInt(), (rc.top + iconVerticalInset).toInt(), (iconPosD2 + iconWidth).toInt(), (rc.bottom - iconVerticalInset).toInt())
                    }
                    validIcon.bounds = iconRect
                } else {
                    iconRect.setEmpty()
                }

                if (isRtl) {
                    // The text box spans from the icon, or from the bounds edge, to shadowXOffset,
                    // with insets at both ends, so the title stays clear of the slant.
                    val rightMarginText = if (!iconRect.isEmpty) iconRect.left.toFloat() else rc.right
                    textRc.set(shadowXOffset + textStartInset, rc.top + textVerticalInset, rightMarginText - textEndInset, rc.bottom - textVerticalInset)
                } else {
                    textRc.set((if (!iconRect.isEmpty) iconRect.right.toFloat() else rc.left) + textStartInset, rc.top + textVerticalInset, shadowXOffset - textEndInset, rc.bottom - textVerticalInset)
                }
                val textHeight = textRc.height()
                // The title starts at the full text-box height, and fitTextSize then measures it
                // into tmpRect within the box width.
                tp.textSize = textHeight
                PromoLayoutManager.fitTextSize(tp, colorSet.text, tmpRect, textRc.width(), textHeight)
                // The shadow paint takes the fitted size so the shadow and the title match in
                // scale.
                mgr.titleShadowPaint.textSize = tp.textSize
                val percentRc = mgr.discountBounds
                if (isRtl) {
                    // The discount text area lies between dLeft and the outer edge, inset by the
                    // padding and margin.
                    percentRc.set(rc.left + discountPadding, rc.top + discountInset, dLeft - discountMargin, rc.bottom - discountInset)
                } else {
                    percentRc.set(dLeft + discountPadding, rc.top + discountInset, rc.right - discountMargin, rc.bottom - discountInset)
                }

                val gradientStart = if (isRtl) rc.right else rc.left
                val mode = Shader.TileMode.CLAMP
                // The fill gradient runs horizontally along the vertical centre, from the outer
                // start edge to dLeft; CLAMP repeats the end colours beyond those points.
                mgr.fillPaint.shader = LinearGradient(gradientStart, rc.centerY(), dLeft, rc.centerY(), style.gradientColors, style.gradientStops, mode)
                val titleHeight = tmpRect.height().toFloat()
                // Vertically centred band of the measured title text
                val titleTop = (textRc.height() - titleHeight) / 2 + textRc.top
                tp.shader = LinearGradient(textRc.centerX(), titleTop, textRc.centerX(), titleTop + titleHeight, style.accentColors, style.accentStops, mode)
                val gradientEnd = if (isRtl) rc.left else rc.right
                // The stroke gradient runs from shadowXOffset to the far outer edge, across the
                // discount part.
                mgr.strokePaint.shader = LinearGradient(shadowXOffset, rc.centerY(), gradientEnd, rc.centerY(), style.glowColors, style.glowStops, mode)
                return Unit
            }
            9 -> {
                val viewModel = target as ChangelogViewModel
                val builder = p as ParamsBuilder
                viewModel.userInfoProvider as UserExperienceProvider
                val settings = AppContext.getInstance().userExperienceSettings
                // Reports "new" when no previous version string is stored under that key, and
                // "old" otherwise.
                with(builder) { addParam("type".stringParam(if (settings.storage.readString("application.prev_version", null) == null) "new" else "old")) }
                return Unit
            }
            10 -> {
                val viewModel = target as RingtoneSettingsViewModel
                val builder = p as ParamsBuilder
                val type = AudioStreams.typeName(viewModel.settings)
                // Adds the stream type name and then the audio stream name, both derived from the
                // ringtone settings.
                builder.addParam(with(builder) { "type".stringParam(type) })
                builder.addParam(with(builder) { "audioStream".stringParam(AudioStreams.streamName(viewModel.settings.audioStream)) })
                return Unit
            }
            11 -> {
                val holder = target as ActivityViewHolder
                val state = p as ExpandState
                val view = holder.contentView
                // Missing layout params throw the same NullPointerException that a failed non-null
                // cast would raise.
                val layoutParams = view.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // The height is set to fromHeight first, so the animation starts from a known
                // size.
                layoutParams.height = state.fromHeight
                view.layoutParams = layoutParams
                // The shared animator is cancelled before it is replaced, so an earlier resize
                // stops before the new one starts.
                ResizeAnimator.animator.cancel()
                val animator = ValueAnimator.ofInt(state.fromHeight, state.toHeight)
                animator.interpolator = EaseInterpolator()
                // The height is animated from fromHeight to toHeight over 300 ms with an
                // ease-in-out curve.
                animator.duration = 300L
                ResizeAnimator.animator = animator
                // Each animation frame is passed to AnimatorUpdateDispatcher for this content
                // view.
                animator.addUpdateListener(AnimatorUpdateDispatcher(view, 6))
                ResizeAnimator.animator.start()
                return Unit
            }
            12 -> {
                val screen = target as SoundScreen
                // Opens the sound effects child screen for the given effect type through the
                // settings view model.
                val type = p as SoundEffectType
                (screen as SettingsViewModel).openChildScreen(ChildScreen.SoundEffects(type))
                return Unit
            }
            else -> {
                val childScreen = target as ScreenContext
                val response = p as ResponseValue
                // Each call returns a new ScreenWrapper around the context.
                return ScreenWrapper(childScreen)
            }
        }
    }
}
