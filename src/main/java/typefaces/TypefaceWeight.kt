package typefaces
// (Not in package "fonts": a classpath folder of that name hides Robolectric's system fonts.)

import app.levels.Size

/** The font weights the paywall's plan buttons use, as the app's weight levels (app.levels.Size). */
enum class TypefaceWeight(val size: Size) {
    WIGHT_SMALL(Size.SMALL),
    WIGHT_MEDIUM(Size.MEDIUM),
    WIGHT_LARGE(Size.LARGE),
}
