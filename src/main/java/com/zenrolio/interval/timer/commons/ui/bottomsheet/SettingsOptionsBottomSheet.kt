/*
 * A bottom sheet fragment that lists keyed options and reports the picked key through the fragment
 * result API. Config and its Buttons are hand-written Parcelables, so they can be held by the
 * bundleArguments delegates. show() creates the sheet, sets the request key and config, then
 * displays it. Picking an item sets a bundle with that item's key under "selected" as the result
 * for requestKey.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import arguments.bundleArguments
import app.base.BaseBottomSheetFragment as BaseBottomSheet
import app.ui.util.createComposeView as composeView
import dialogs.showDialog

class SettingsOptionsBottomSheet : BaseBottomSheet() {
    
    data class Config(
        val title: String,
        val selectedKey: Int,
        val buttons: List<Button>,
    ) : Parcelable {
        data class Button(
            val key: Int,
            val text: String,
        ) : Parcelable {
            
            companion object CREATOR : Parcelable.Creator<Button> {
                /**
                 * Reads fields in the order writeToParcel writes them, key then text. The !! means
                 * a parcel holding a null string throws here.
                 */
                override fun createFromParcel(parcel: Parcel): Button {
                    return Button(
                        parcel.readInt(),
                        parcel.readString()!!,
                    )
                }
                
                override fun newArray(size: Int): Array<Button?> {
                    return arrayOfNulls(size)
                }
            }
            
            override fun describeContents(): Int {
                return 0
            }
            
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(key)
                dest.writeString(text)
            }
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            /**
             * Must mirror writeToParcel: title, selectedKey, the count, then that many Buttons
             * read inline from the same parcel. For example, two buttons read back as string, int,
             * 2, then two int/string pairs. An empty list writes 0 and reads back empty.
             */
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(
                    parcel.readString()!!,
                    parcel.readInt(),
                    buildList {
                        repeat(parcel.readInt()) {
                            add(Button.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(selectedKey)
            // The button count is written first so the creator knows how many to read back
            dest.writeInt(buttons.size)
            buttons.forEach {
                // Buttons are written inline, not as nested parcelables, which is why the creator
                // reads them directly with Button.createFromParcel.
                it.writeToParcel(dest, flags)
            }
        }
    }
    
    /**
     * Both delegated properties must be set before the sheet is shown, as show() does, because
     * onCreateView reads them.
     */
    private var requestKey by bundleArguments<String>()
    private var config by bundleArguments<Config>()
    private val isVisible = mutableStateOf(true)

    /** The sheet's content visibility, its config and its request key, for the compiled content and result lambdas (SettingsOptionsContent, CallbackDispatcher 20, ResultDeliveryTask). */
    val contentVisible get() = isVisible
    val currentConfig: Config get() = config
    val currentRequestKey: String get() = requestKey

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            VerticalSelectorBottomSheetContent(
                config,
                modifier = Modifier.padding(
                    PaddingValues(horizontal = 8.dp, vertical = 10.dp)
                ),
                onDismiss = ::dismiss,
                onItemSelected = {
                    setFragmentResult(requestKey, bundleOf("selected" to it.key))
                }
            )
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            config: Config
        ) {
            // The arguments are set inside apply before showDialog, so they are in place by
            // onCreateView. The class simple name serves as the fragment tag.
            SettingsOptionsBottomSheet().apply {
                this.requestKey = requestKey
                this.config = config
            }.showDialog(fragmentManager, SettingsOptionsBottomSheet::class.simpleName)
        }
    }
}
