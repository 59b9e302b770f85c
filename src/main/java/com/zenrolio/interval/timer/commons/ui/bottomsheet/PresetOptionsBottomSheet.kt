/*
 * A Compose bottom sheet fragment that offers preset options: an optional block of time text and a
 * list of icon buttons. The companion's show method creates the sheet, stores the request key,
 * result key and Config through argument delegates, and then shows it. When the view is built, the
 * sheet's content reads the config back through currentConfig. visibleState is public Compose
 * state that the content and other code can share.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import app.arguments.createBinding as argument
import app.ui.util.createComposeView as composeView
import dialogs.safeShow
import kotlinx.parcelize.Parcelize
import app.picker.BottomSheetContent
import app.picker.PresetOptionsHiltBase

class PresetOptionsBottomSheet : PresetOptionsHiltBase() {

    /**
     * This starts as true; because it is Compose state, writing it recomposes any content that
     * reads it.
     */
    val visibleState = mutableStateOf(true)

    /** The same flag as the buttons' enabled state: cleared once a button is tapped (DispatchLambda2 23). */
    val buttonsEnabled get() = visibleState

    private var requestKey: String by argument()
    private var resultKey: String by argument()
    private var config: Config by argument()

    /** The config, for the sheet's compiled content lambda (PresetOptionsContent). */
    val currentConfig: Config get() = config

    /**
     * Everything shown comes from composeView, and the content reads config through currentConfig.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        // BottomSheetContent kind 1 is this sheet's compiled content lambda.
        BottomSheetContent(this, 1).invoke(currentComposer, 0)
    }

    @Parcelize
    data class Config(
        val id: Long,
        val timeInfo: TimeInfo?,
        val buttons: List<Button>
    ) : Parcelable {

        @Parcelize
        data class TimeInfo(
            val title: String,
            val timeText: String,
            val bookmarkVisible: Boolean
        ) : Parcelable

        /**
         * Lint checks that icon is a drawable resource id, and proLabelVisible is false unless
         * set.
         */
        @Parcelize
        data class Button(
            val key: String,
            @DrawableRes val icon: Int,
            val text: String,
            val proLabelVisible: Boolean = false
        ) : Parcelable
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            resultKey: String,
            config: Config
        ) {
            // All three argument properties are assigned before safeShow, so the content can read
            // them once the view is built; the fragment tag is the class's simple name.
            PresetOptionsBottomSheet().apply {
                this.requestKey = requestKey
                this.resultKey = resultKey
                this.config = config
            }.safeShow(fragmentManager, PresetOptionsBottomSheet::class.simpleName)
        }
    }
}
