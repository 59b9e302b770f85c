package app.inhouse

import android.view.View

/** An in-house ad's view, redrawn when the theme turns dark or light. */
interface InHouseAdView {
    val view: View

    var darkTheme: Boolean
}
