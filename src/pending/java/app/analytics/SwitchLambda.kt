/*
 * Packs many unrelated callbacks into one Function1, with the body picked by caseIndex. Each case
 * casts captured and the argument to the types it needs, then returns a value or Unit. The largest
 * case builds a border's draw callback inside a CacheDrawScope and chooses a bitmap, path or
 * rectangle route by outline kind; it keeps paths, the bitmap and a draw scope in the node's
 * BorderCache between calls. Other cases apply scroll deltas with a fractional carry, reload
 * screens, set up remote config, keyframes and inspection data, forward groups to listeners and
 * shut down a runner under its lock. The instance keeps no state beyond its two constructor
 * values.
 */
package app.analytics

import android.app.Activity
import animation.AnimatedValue
import animation.KeyframesSpec
import animation.TransitionSource
import animation.TransitionWrapper
import callbacks.CompletionCallback
import collection.IntValueMap
import collection.ItemGroup
import collection.ItemSet
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerShowLogic
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.RemoteConfigDefaults
import convert.SizeConversions
import coroutines.GeometryHelpers
import draw.CacheDrawScope
import draw.DrawResult
import drawscope.BufferDrawScope
import drawscope.DrawingScope
import drawscope.DrawingStyle
import drawscope.FillStyle
import drawscope.StrokeStyle
import durations.DurationFactory
import editor.EditorScreen
import env.DebugMode
import errors.CancellationErrors
import fonts.TypefaceRequest
import fonts.TypefaceResolver
import geometry.RoundedBounds
import geometry.SizeMath
import graphics.BitmapFormat
import graphics.BitmapFormats
import graphics.BitmapImage
import graphics.BitmapImages
import graphics.BlendPaintFilter
import graphics.PackedColor
import graphics.PaintFilter
import graphics.PathOperations
import graphics.PlatformBitmapImage
import graphics.PlatformPath
import graphics.ShapeOutline
import graphics.SolidPaintBrush
import graphics.VectorPaths
import inspection.InspectionInfo
import layout.NodeCoordinates
import listeners.GroupCollector
import listeners.GroupConsumer
import listeners.GroupSink
import overview.OverviewScreen
import runtime.IntState
import runtime.MutableValueHolder
import runtime.RecomposeRunner
import runtime.RunnerState
import runtime.ValueHolder
import scrolling.ScrollableContainer
import snapshots.SnapshotObserver
import snapshots.TrackedState
import spacing.PaddingSpec
import start.StartScreen
import timing.TimeSpan
import timing.TimeUnitKind
import tracking.ActivityCounter
import unit.DpMath
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

/**
 * captured is whatever object the selected case casts it to; caseIndex is fixed at construction,
 * so one instance always runs the same case.
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Every case casts captured and scope without checks, so pairing a caseIndex with the wrong
     * captured type throws ClassCastException at call time.
     */
    override fun invoke(scope: Any?): Any? = when (caseIndex) {

        // ── case 0 : border drawing ───────────────────────────────────────────
        0 -> {
            val node = captured as BorderNode
            val cacheScope = scope as CacheDrawScope
            val result: DrawResult
            // A border is built only when the width in pixels is non-negative and the cached
            // size's smaller side is positive; otherwise only the content is drawn (the else at
            // the end of this case).
            if (cacheScope.density * node.width >= 0f &&
                SizeMath.minDimension(cacheScope.cacheParams.size()) > 0f
            ) {
                // A width of zero still gets a 1px line; any other width is rounded up, e.g.
                // density 2.5 and width 1.5 give ceil(3.75) = 4.
                val widthPx = if (DpMath.areEqual(node.width, 0f)) {
                    1f
                } else {
                    ceil(cacheScope.density * node.width)
                }
                val minDimension = SizeMath.minDimension(cacheScope.cacheParams.size())
                // The stroke is capped at half the smaller side, rounded up, e.g. a 4px border on
                // a 5x20 area becomes min(4, 3) = 3.
                val strokeWidth = min(widthPx, ceil(minDimension / 2f))
                // Used on both axes for topLeft, so a stroke centred on the inset rectangle
                // reaches exactly to the area's edges.
                val halfStroke = strokeWidth / 2f
                // two floats packed into one long: high half x, low half y
                var topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                    (halfStroke.toRawBits().toLong() and 0xFFFFFFFFL)
                // The size's width is in the high 32 bits and its height in the low 32 bits; both
                // shrink by one full stroke, e.g. 100x40 with stroke 4 gives 96x36.
                val insetWidth = Float.fromBits((cacheScope.cacheParams.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((cacheScope.cacheParams.size() and 0xFFFFFFFFL).toInt()) - strokeWidth
                // Packed in the same layout as the cache size (width high, height low).
                val insetSize = (insetHeight.toRawBits().toLong() and 0xFFFFFFFFL) or
                    (insetWidth.toRawBits().toLong() shl 32)
                val doubledStroke = strokeWidth * 2f
                // True when two strokes exceed the smaller side, e.g. smaller side 5 and stroke 3
                // give 6 > 5; the branches below then fill the shape instead of stroking it.
                val fillArea = doubledStroke > SizeMath.minDimension(cacheScope.cacheParams.size())
                // The outline uses the cached size and layout direction, with cacheScope supplying
                // the density.
                val outlineData = node.shape.createOutline_Pq9zytI(
                    cacheScope.cacheParams.size(),
                    cacheScope.cacheParams.layoutDirection,
                    cacheScope,
                )
                // Each of the three outline kinds returns its own draw callback; any other kind
                // throws.
                when (outlineData) {
                    is ShapeOutline.GenericOutline -> {
                        val brush = node.brush
                        val outline = outlineData.path
                        if (fillArea) {
                            // In the fill case a generic outline is handed straight to
                            // GenericBorderDraw, and no bitmap is made.
                            result = cacheScope.onDrawWithContent(GenericBorderDraw(0, outlineData, brush))
                        } else {
                            val alphaMul: Int
                            val effectPaint: PaintFilter?
                            if (brush is SolidPaintBrush) {
                                alphaMul = BitmapFormat.alphaOnly
                                effectPaint = BlendPaintFilter.tint(PackedColor.withAlpha(1f, brush.color))
                            } else {
                                effectPaint = null
                                alphaMul = 0
                            }
                            // The outline's bounds set both the bitmap size and the translation
                            // that moves the outline to the bitmap origin.
                            val bounds = (outline as PlatformPath).bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache is created once per node, and its path, bitmap, canvas and
                            // draw scope are reused on later draws.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            // stroke and cachePath are the same object; it is reset to the bounds
                            // rectangle and combined with the outline using op mode 0, and the
                            // result is drawn in the scaled pass below.
                            val cachePath = node.cache!!.obtainPath()
                            val stroke = cachePath as PlatformPath
                            stroke.reset()
                            cachePath.addRect(bounds)
                            PathOperations.defaultOperation()
                            stroke.op(stroke, outline, 0)
                            // Holder given to BitmapBorderDraw; it is filled only after the bitmap
                            // has been drawn.
                            val bitmapRef = Ref.ObjectRef<BitmapImage>()

                            val width = ceil(bounds.right - left).toInt()
                            // Bounds are rounded up and packed width-high/height-low, e.g. bounds
                            // of 10.2 x 7.5 give 11 x 8.
                            val quantised = (ceil(bounds.bottom - top).toInt().toLong() and 0xFFFFFFFFL) or
                                (width.toLong() shl 32)
                            val slot = node.cache!!

                            var tex: BitmapImage? = slot.image
                            var canvas = slot.canvas

                            // ── allocation check ───────────────────────────────
                            val fmt = if (tex != null) {
                                BitmapFormat(BitmapFormats.fromConfig((tex as PlatformBitmapImage).bitmap.config!!))
                            } else {
                                null
                            }
                            val depthOk: Boolean
                            // An existing bitmap of format 0 is accepted for any requested format;
                            // one of any other format must match alphaMul exactly, and a missing
                            // bitmap never matches.
                            if (fmt == null || fmt.value != 0) {
                                val currentFmt = if (tex != null) {
                                    BitmapFormat(BitmapFormats.fromConfig((tex as PlatformBitmapImage).bitmap.config!!))
                                } else {
                                    null
                                }
                                depthOk = currentFmt != null && alphaMul == currentFmt.value
                            } else {
                                depthOk = true
                            }
                            // The old bitmap is kept only when it and its canvas exist, it is at
                            // least as large as the cache size in both dimensions, and its format
                            // passed the check above.
                            val allocOk = tex != null && canvas != null &&
                                !(Float.fromBits((cacheScope.cacheParams.size() shr 32).toInt()) >
                                    (tex as PlatformBitmapImage).bitmap.width) &&
                                !(Float.fromBits((cacheScope.cacheParams.size() and 0xFFFFFFFFL).toInt()) >
                                    tex.bitmap.height) &&
                                depthOk

                            // Otherwise a bitmap of the rounded bounds size and the chosen format
                            // is created, and it and its canvas replace the cached ones.
                            if (!allocOk) {
                                val created = BitmapImages.create(
                                    (quantised shr 32).toInt(),
                                    (quantised and 0xFFFFFFFFL).toInt(),
                                    alphaMul,
                                )
                                tex = created
                                slot.image = created
                                val createdCanvas = BitmapImages.canvasFor(created)
                                canvas = createdCanvas
                                slot.canvas = createdCanvas
                            }

                            // The buffer draw scope is created lazily and shared by every draw
                            // through this cache.
                            var buf = slot.drawScope
                            if (buf == null) {
                                buf = BufferDrawScope()
                                slot.drawScope = buf
                            }
                            val drawContext = buf.drawContext
                            val params = buf.drawParams
                            val packedSize = SizeConversions.toSize(quantised)
                            val layoutDirection = cacheScope.cacheParams.layoutDirection
                            // The shared scope's density, direction, canvas and size are saved
                            // here and restored after drawing, so the next user of the scope sees
                            // them unchanged.
                            val backup = params.density
                            val prevDirection = params.layoutDirection
                            val prevCanvas = params.canvas
                            val prevSize = params.size

                            // Points the buffer scope at the bitmap's canvas, with the rounded
                            // size and the current density and direction.
                            params.density = cacheScope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = packedSize
                            // Paired with canvas.restore() after the drawing block.
                            canvas!!.save()

                            // Covers the whole bitmap area with PackedColor.fillColor before the
                            // border is drawn.
                            DrawingScope.drawRectDefaults(buf, PackedColor.fillColor, 0L, packedSize, 0f, 58)

                            // Shifts drawing so the outline's bounds start at the bitmap origin;
                            // the finally block undoes the shift even if drawing throws.
                            val dx = -left
                            val dy = -top
                            drawContext.transform.translate(dx, dy)
                            try {
                                // The outline is stroked at twice the border width: a centred
                                // stroke spreads half to each side of the path.
                                DrawingScope.drawPathDefaults(
                                    buf, outlineData.path, brush, 0f, StrokeStyle(doubledStroke), 52,
                                )
                                // Both scale factors add one pixel across their axis, e.g. an 11x8
                                // buffer gives scaleX = 12/11 and scaleY = 9/8, applied around the
                                // buffer's centre.
                                val scaleX = (Float.fromBits((buf.size() shr 32).toInt()) + 1f) /
                                    Float.fromBits((buf.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((buf.size() and 0xFFFFFFFFL).toInt()) + 1f) /
                                    Float.fromBits((buf.size() and 0xFFFFFFFFL).toInt())
                                val center = buf.center()
                                val savedSize = drawContext.size()
                                // The save/restore and size reset keep the scale from affecting
                                // any drawing that comes after it.
                                drawContext.canvas().save()
                                try {
                                    drawContext.transform.scale(scaleX, scaleY, center)
                                    DrawingScope.drawPathDefaults(buf, cachePath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                drawContext.transform.translate(-dx, -dy)
                            }

                            canvas.restore()
                            params.density = backup
                            params.layoutDirection = prevDirection
                            params.canvas = prevCanvas
                            params.size = prevSize

                            (tex as PlatformBitmapImage).bitmap.prepareToDraw()
                            bitmapRef.element = tex

                            // The draw callback gets the bounds, the filled bitmap holder, the
                            // bitmap size and the tint filter (null for non-solid brushes).
                            result = cacheScope.onDrawWithContent(
                                BitmapBorderDraw(bounds, bitmapRef, quantised, effectPaint),
                            )
                        }
                    }
                    is ShapeOutline.RoundedOutline -> {
                        val brush = node.brush
                        val cornerRadius = outlineData.roundRect
                        // When isSimple accepts the round rect, only its top-left corner radius is
                        // passed on, together with the precomputed stroke offsets and inset size.
                        if (GeometryHelpers.isSimple(cornerRadius)) {
                            val segment = cornerRadius.topLeftCorner
                            val style = StrokeStyle(strokeWidth)
                            result = cacheScope.onDrawWithContent(
                                RoundedBorderDraw(
                                    fillArea, brush, segment, halfStroke, strokeWidth, topLeft, insetSize, style,
                                ),
                            )
                        } else {
                            // Other round rects are drawn as a path kept in the node's cache,
                            // starting from the full rounded rectangle.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val stroke = node.cache!!.obtainPath() as PlatformPath
                            stroke.reset()
                            stroke.addRoundRect(cornerRadius)
                            // Without the fill case, an inner round rect inset by one stroke is
                            // combined with the outer one using op mode 0, e.g. 100x40 with stroke
                            // 4 gives an inner rect from (4,4) to (96,36) with each corner shrunk
                            // by 4.
                            if (!fillArea) {
                                val inner = VectorPaths.create()
                                val innerRight = cornerRadius.width() - strokeWidth
                                val innerBottom = cornerRadius.height() - strokeWidth
                                val innerTopLeft = GeometryHelpers.shrink(strokeWidth, cornerRadius.topLeftCorner)
                                val innerTopRight = GeometryHelpers.shrink(strokeWidth, cornerRadius.topRightCorner)
                                val innerBottomLeft = GeometryHelpers.shrink(strokeWidth, cornerRadius.bottomLeftCorner)
                                val innerBottomRight = GeometryHelpers.shrink(strokeWidth, cornerRadius.bottomRightCorner)
                                inner.addRoundRect(
                                    RoundedBounds(
                                        strokeWidth, strokeWidth,
                                        innerRight,
                                        innerBottom,
                                        innerTopLeft,
                                        innerTopRight,
                                        innerBottomRight,
                                        innerBottomLeft,
                                    ),
                                )
                                PathOperations.defaultOperation()
                                stroke.op(stroke, inner, 0)
                            }
                            // In the fill case the path is still the full round rect, because the
                            // inner cut is skipped.
                            result = cacheScope.onDrawWithContent(PathBorderDraw(0, stroke, brush))
                        }
                    }
                    is ShapeOutline.RectOutline -> {
                        val gradientBrush = node.brush
                        // Filling starts at the origin and covers the whole size.
                        if (fillArea) {
                            topLeft = 0L
                        }
                        // Stroking uses the inset rect at (halfStroke, halfStroke), e.g. 100x40
                        // with stroke 4 draws a 96x36 rect at (2,2) whose stroke reaches 0..100 by
                        // 0..40.
                        val size = if (fillArea) cacheScope.cacheParams.size() else insetSize
                        val style: DrawingStyle = if (fillArea) FillStyle else StrokeStyle(strokeWidth)
                        result = cacheScope.onDrawWithContent(RectBorderDraw(gradientBrush, topLeft, size, style))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // With a negative width or an empty area, only the content is drawn.
                result = cacheScope.onDrawWithContent(PlainContentDraw(0))
            }
            result
        }

        1 -> {
            // scope is the scroll delta; the position is stored as an Int, and the fraction that
            // is not applied carries over in accumulator.
            val state = captured as ScrollPosition
            val dNum = scope as Float
            val step      = state.current()
            // The target adds the delta and the carried fraction to the current position, then is
            // clamped to 0..maxValue.
            val ratio     = step + dNum + state.accumulator
            val proposed  = ratio.coerceIn(0f, (state.maxValue as IntState).intValue().toFloat())
            val truncated = proposed != ratio
            val leftOver  = proposed - state.current()
            // Only whole units are applied, and the rest becomes the new carry, e.g. current 10,
            // delta 2.7, carry 0.4 give 13.1, so the position becomes 13 and the carry 0.1.
            val rounded   = Math.round(leftOver)
            (state.valueState as IntState).setIntValue(state.current() + rounded)
            state.accumulator = leftOver - rounded
            // Reports the full delta unless clamping cut it, e.g. current 98, delta 5, max 100
            // reports 2.
            if (truncated) leftOver else dNum
        }

        2 -> (captured as ScrollableContainer).run {
            // The new coordinates are stored every time, but the visibility check runs only while
            // checkPending is set.
            val node = contentTracker
            node.coordinates = scope as NodeCoordinates
            if (node.checkPending) {
                val dvc = node.focusedBounds()
                // A scroll starts only when there are focused bounds and they are not visible
                // within the viewport.
                if (dvc != null && !node.isVisible(dvc, node.viewportSize)) {
                    node.needsScroll = true
                    node.launchScroll()
                }
            }
            // Cleared whether or not a scroll was launched, so each pending request is checked
            // once.
            node.checkPending = false

            Unit
        }
        // Ignores scope and returns whatever the captured function returns.
        3 -> {
            captured as Function0<*>
            captured.invoke()
        }

        4 -> (captured as StartScreen).run {
            val wasAnimating = scope as Boolean
            // The screen's view model reloads only when the flag is true.
            if (wasAnimating) viewModel().reload()
            Unit
        }
        17 -> (captured as TypefaceResolver).run {
            val args = scope as TypefaceRequest
            // Copies the request with its first field set to null and every other field kept, and
            // returns the resolved value.
            val request = TypefaceRequest(
                null,
                args.weight,
                args.style,
                args.synthesis,
                args.cacheKey,
            )
            resolve(request).value
        }
        5 -> {
            captured as PaddingSpec
            scope as InspectionInfo
            // Names the inspected element "padding" and stores the captured spec under
            // "paddingValues".
            scope.describe("padding")
            scope.properties().set(captured, "paddingValues")
            Unit
        }
        6 -> {
            captured as RemoteConfigDefaults
            val cfg = scope as FirebaseRemoteConfigSettings.Builder
            // With debug mode on the minimum fetch interval is a fixed 10 seconds; otherwise it is
            // the captured fetchInterval converted to seconds.
            val interval =
                if (DebugMode.isEnabled()) {
                    TimeSpan.toLong(DurationFactory.of(10, TimeUnitKind.SECONDS), TimeUnitKind.SECONDS)
                } else {
                    TimeSpan.toLong(captured.fetchInterval, TimeUnitKind.SECONDS)
                }
            cfg.setMinimumFetchIntervalInSeconds(interval)
            Unit
        }
        7 -> {
            captured as OverviewScreen
            val dismissed = scope as Boolean
            // Reloads only when the flag is true; the same pattern as the other screen cases.
            if (dismissed) captured.viewModel().reload()
            Unit
        }

        8 -> {
            captured as EditorScreen
            val clicked = scope as Boolean
            // Reloads only when the flag is true.
            if (clicked) captured.viewModel().reload()
            Unit
        }
        9 -> {
            captured as AnimatedValue
            scope as KeyframesSpec.Config
            // After start(), six keyframes are added: the first from the current value at 0, then
            // 1f and 1.6666666f in turn at 0.2 steps up to 1.0.
            scope.start()
            scope.at(captured.currentValue(), 0f)
            scope.at(1f, 0.2f)
            scope.at(1.6666666f, 0.4f)
            scope.at(1f, 0.6f)
            scope.at(1.6666666f, 0.8f)
            scope.at(1f, 1.0f)
            Unit
        }
        10 -> CrossPromoBannerShowLogic.a(
            captured as String,
            scope    as CrossPromoBannerApp,
        )
        // Cases 11 to 13 each pass the ItemGroup to the captured listener and return Unit.
        11 -> (captured as GroupSink).run {
            accept(scope as ItemGroup); Unit
        }
        12 -> (captured as GroupCollector).run {
            collect(scope as ItemGroup); Unit
        }
        13 -> (captured as GroupConsumer).run {
            consume(scope as ItemGroup); Unit
        }
        14 -> (captured as ValueHolder).run {
            (this as MutableValueHolder).update(scope)
            Unit
        }
        15 -> (captured as RecomposeRunner).run {
            // The whole shutdown runs under stateLock, so reading runnerJob and changing the state
            // happen together.
            val cause = scope as Throwable
            val exception = CancellationErrors.create("Recomposer effect job completed", cause)
            synchronized(stateLock) {
                val oldState = runnerJob
                // With a running job the state becomes ShuttingDown, and the job is cancelled with
                // a cancellation that wraps the cause; pending work is dropped and a completion
                // callback is registered on the old job.
                if (oldState != null) {
                    stateFlow.updateState(null, RunnerState.ShuttingDown)
                    oldState.cancel(exception)
                    pendingWork = null
                    oldState.onCompletion(CompletionCallback(8, this@run, cause))
                } else {
                    closeCause = exception
                    stateFlow.updateState(null, RunnerState.ShutDown)
                }
            }
            Unit
        }
        16 -> (captured as ItemSet).run {
            // Tracked states get recordReadKind(4) before being added; every argument is added to
            // the set whether or not it is tracked.
            if (scope is TrackedState) {
                scope.recordReadKind(4)
            }
            add(scope)
            Unit
        }
        18 -> (captured as SnapshotObserver).run {
            synchronized(lock) {
                // The !! checks throw if no map or scope is current when a read is recorded.
                val loc = currentMap!!
                val lyr = loc.currentScope!!
                val off = loc.currentToken
                var token = loc.currentReads
                // The read map for the current scope is created on first use and registered under
                // that scope in scopeToValues.
                if (token == null) {
                    token = IntValueMap().also {
                        loc.currentReads = it
                        loc.scopeToValues.put(lyr, it)
                    }
                }
                loc.recordRead(scope, off, lyr, token)
            }
            Unit
        }

        // counts started app activities other than onboarding and main
        19 -> {
            captured as ActivityCounter
            scope    as Activity
            val isOnboarding =
                scope.javaClass.name == "com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity"
            val isMain =
                scope.javaClass.name == "com.zenrolio.interval.timer.feature.main.MainActivity"
            // Class names are compared in full; any other activity counts only if its name starts
            // with the app's package prefix, matched case-sensitively.
            if (!isOnboarding && !isMain) {
                val cls = scope.javaClass.name
                if (cls.startsWith("com.zenrolio.interval.timer", false)) {
                    captured.count++
                }
            }
            Unit
        }
        else -> {
            captured as TransitionSource
            TransitionWrapper(captured)
        }
    }
}
