package app.billing.format

/**
 * Captures the status bar area of [StatusBarStyler.view] and, while the styler is shown,
 * reports whether its average luminance is at least 0.5.
 */
internal suspend fun StatusBarStyler.probeBrightness() {
    val bmp = captureViewBitmap(view, statusBarHeight) ?: return
    var luminanceSum = 0.0
    var count = 0
    val blen = bmp.height
    for (bj in 0..<blen) {
        val bi = bmp.width
        for (bx in 0..<bi) {
            luminanceSum += W1.c_2.c(bmp.getPixel(bx, bj))
            count++
        }
    }
    // Averages every pixel of the half-scale capture; count is never zero because an empty capture
    // returns earlier.
    val c = luminanceSum / count >= 0.5
    // Drops the result if scrolling hid the styler during the probe.
    if (isShown) {
        brightnessChannel.send(c)
    }
}
