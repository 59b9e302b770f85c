/*
 * Draws a graphics layer into a draw scope's canvas in a fixed order: record the display list if
 * needed, enable Z for elevation, apply software transforms and alpha, clip to the outline,
 * register with the parent layer's dependency tracker, draw the content, then undo each save in
 * reverse order. On a hardware-accelerated canvas the layer implementation draws its own display
 * list. Otherwise the content is drawn through a child draw scope that is cached on the layer and
 * reset afterwards. Released layers return before any of this.
 */
package app.render

import android.graphics.Canvas
import collection.ObjectSets
import drawscope.CanvasDrawScope
import drawscope.DrawScope
import graphics.BlendMode
import graphics.CanvasConversions
import graphics.DrawingCanvas
import graphics.LayerPaint
import graphics.Outline
import graphics.Path
import graphics.PathFactory
import graphics.Preconditions
import units.SizeConversions

/**
 * Draws a graphics layer into the canvas of a draw scope.
 */
object LayerDrawer {
    /**
     * Draws [layer] into the canvas of [scope]. Without hardware acceleration the layer's alpha,
     * blend mode, color filter, transform and outline clip are applied here.
     */
    @JvmStatic
    fun drawLayer(
        scope: DrawScope,
        layer: DeleteDialogState,
    ) {
        val targetCanvas = scope.getDrawContext().getCanvas()
        val parent = scope.getDrawContext().graphicsLayer
        val impl = layer.impl
        // A released layer draws nothing and is not registered with its parent.
        if (layer.isReleased) {
            return
        } else {
            layer.prepare()
            // Recording happens only when no display list exists, and any error from recording is
            // swallowed so drawing goes on.
            if (!impl.hasDisplayList()) {
                try {
                    layer.impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
                } catch (e: Throwable) {
                    /** ignore */
                }
            }
            val translationX = impl.getShadowElevation()
            val hasTranslation = translationX > 0f
            // Z is enabled when the elevation is above zero; disableZ at the end matches this
            // call.
            if (hasTranslation) {
                targetCanvas.enableZ()
            }

            val canvas: Canvas = CanvasConversions.toNativeCanvas(targetCanvas)
            val isHardwareAccelerated = canvas.isHardwareAccelerated
            if (!isHardwareAccelerated) {
                // Layer bounds, unpacked from the packed top-left offset and size
                val layerOffsetX = layer.topLeft shr 32
                // The high 32 bits hold x and the low 32 bits hold y; topLeft (10, 20) with size
                // (100, 50) gives left 10, top 20, right 110 and bottom 70.
                val layerOffsetY = layer.topLeft and 0xFFFFFFFFL
                val left = layerOffsetX.toInt().toFloat()
                val top = layerOffsetY.toInt().toFloat()
                val right = left + (layer.size shr 32).toInt()
                val bottom = top + (layer.size and 0xFFFFFFFFL).toInt()

                val layerAlpha = impl.getAlpha()
                val colorFilter = impl.getColorFilter()
                val compositingStrategy = impl.getBlendMode()

                // An offscreen layer is needed for any of these: alpha 0.5, a blend mode other
                // than SRC_OVER, a color filter or offscreen compositing; otherwise a plain save
                // is enough.
                val layerAlphaNotOpaque = layerAlpha < 1.0f
                val nonDefaultCompositingStrategy =
                    compositingStrategy != BlendMode.SRC_OVER ||
                        colorFilter != null ||
                        impl.getCompositingStrategy() == CompositingStrategy.OFFSCREEN
                if (layerAlphaNotOpaque || nonDefaultCompositingStrategy) {
                    // The paint is created once, cached on the layer and reused on later draws.
                    val paint = layer.paint ?: LayerPaint().also {
                        layer.paint = it
                    }
                    paint.setAlpha(layerAlpha)
                    paint.setBlendMode(compositingStrategy)
                    paint.setColorFilter(colorFilter)
                    canvas.saveLayer(left, top, right, bottom, paint.nativePaint)
                } else {
                    canvas.save()
                }

                // The translation is applied first, so the layer matrix acts in layer-local
                // coordinates.
                canvas.translate(left, top)
                canvas.concat(impl.getMatrix())
            }

            // Without hardware acceleration the layer is clipped to its outline here
            val needsCompositingLayer = !isHardwareAccelerated && layer.clip

            // This save is matched by the restore after drawing, so the outline clip does not
            // reach content drawn after the layer.
            if (needsCompositingLayer) {
                targetCanvas.save()
                val clip = layer.getOutline()
                when (clip) {
                    is Outline.Rectangle -> {
                        DrawingCanvas.clipRect(targetCanvas, clip.rect)
                    }
                    is Outline.Rounded -> {
                        var roundRectPath = layer.roundRectPath
                        if (roundRectPath != null) {
                            // The cached path is reset before reuse so an earlier round rect is
                            // not added to it twice.
                            roundRectPath.reset()
                        } else {
                            roundRectPath = PathFactory.create()
                            layer.roundRectPath = roundRectPath
                        }
                        Path.addRoundRect(roundRectPath, clip.roundRect)
                        DrawingCanvas.clipPath(targetCanvas, roundRectPath)
                    }
                    is Outline.Generic -> {
                        DrawingCanvas.clipPath(targetCanvas, clip.path)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Registers this layer as a child dependency of the parent layer
            if (parent != null) {
                val tracker = parent.childDependencies
                // Dependencies may be added only while the parent is tracking; outside tracking
                // this throws.
                if (!tracker.isTracking) {
                    Preconditions.throwIllegalState("Only add dependencies during a tracking")
                }
                val set = tracker.dependenciesSet
                // A single dependency is kept in its own field and moves into a set once a second
                // one arrives.
                if (set != null) {
                    set.add(layer)
                } else if (tracker.dependency != null) {
                    val newSet = ObjectSets.newMutableSet()
                    newSet.add(tracker.dependency!!)
                    newSet.add(layer)
                    tracker.dependenciesSet = newSet
                    tracker.dependency = null
                } else {
                    tracker.dependency = layer
                }
                val oldSet = tracker.oldDependenciesSet
                // Removing the layer from the old dependencies marks it as still in use; it counts
                // as new only if it was not there before.
                val isNewDependency = if (oldSet != null) {
                    !oldSet.remove(layer)
                } else if (tracker.oldDependency !== layer) {
                    true
                } else {
                    tracker.oldDependency = null
                    false
                }
                if (isNewDependency) {
                    // Parent usages go up only for a new dependency, so drawing into the same
                    // parent again does not inflate the count.
                    layer.parentLayerUsages++
                }
            }

            if (!CanvasConversions.toNativeCanvas(targetCanvas).isHardwareAccelerated) {
                val childDrawScope = layer.childDrawScope ?: CanvasDrawScope().also {
                    layer.childDrawScope = it
                }

                val childScope = childDrawScope.canvasContext
                val previousDensity = childScope.owner.drawParams.density
                val previousLayoutDirection = childScope.owner.drawParams.layoutDirection
                val previousCanvas = childScope.getCanvas()
                val previousSize = childScope.getSize()
                val previousLayer = childScope.graphicsLayer

                // The child scope is pointed at this layer's density, canvas and size only for
                // this draw; the finally block restores it even if drawContent throws.
                childScope.setDensity(layer.density)
                childScope.setLayoutDirection(layer.layoutDirection)
                childScope.setCanvas(targetCanvas)
                childScope.setSize(SizeConversions.toSize(layer.size))
                childScope.graphicsLayer = layer

                targetCanvas.save()
                try {
                    layer.drawContent(childDrawScope)
                } finally {
                    targetCanvas.restore()
                    childScope.setDensity(previousDensity)
                    childScope.setLayoutDirection(previousLayoutDirection)
                    childScope.setCanvas(previousCanvas)
                    childScope.setSize(previousSize)
                    childScope.graphicsLayer = previousLayer
                }
            } else {
                // With hardware acceleration the recorded display list is drawn directly.
                impl.draw(targetCanvas)
            }

            // The restores undo the outline save, then Z, then the transform or layer save, in
            // reverse order of setup.
            if (needsCompositingLayer) {
                targetCanvas.restore()
            }

            if (hasTranslation) {
                targetCanvas.disableZ()
            }

            if (!isHardwareAccelerated) {
                canvas.restore()
            }

        }
    }
}
