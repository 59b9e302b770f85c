/*
 * Describes one navigation step toward the preset editor as a NavDirections value: a constant
 * action id plus a Bundle with the screen mode, the previous screen's name and the preset. The
 * Bundle is rebuilt on every read of arguments. Each object is stored as Parcelable or
 * Serializable, depending on which interface its declared type implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode
import java.io.Serializable

data class ActionGoToPresetEditScreen(
    val screenMode: ScreenMode,
    val previousScreen: String,
    val presetValue: DomainPreset
) : NavDirections {

    /**
     * Every read returns the same constant, whatever the field values are.
     */
    override val actionId: Int
        get() = 2131361856

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // The test looks at the declared class, not the runtime value, so the branch is fixed
            // per type. An enum ScreenMode would take the Serializable branch, since every Java
            // enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(ScreenMode::class.java)) {
                bundle.putParcelable("screen_mode", screenMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScreenMode::class.java)) {
                bundle.putSerializable("screen_mode", screenMode as Serializable)
            } else {
                // This is thrown only when arguments is read, not when the action is built.
                throw UnsupportedOperationException(
                        ScreenMode::class.java.name + " must implement Parcelable or Serializable " +
                                "or must be an Enum."
                )
            }

            // The string keys used here are the names a reader of this Bundle has to look up.
            bundle.putString("previous_screen", previousScreen)

            if (Parcelable::class.java.isAssignableFrom(DomainPreset::class.java)) {
                bundle.putParcelable("preset_value", presetValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainPreset::class.java)) {
                bundle.putSerializable("preset_value", presetValue as Serializable)
            } else {
                throw UnsupportedOperationException(
                        DomainPreset::class.java.name + " must implement Parcelable or Serializable " +
                                "or must be an Enum."
                )
            }

            return bundle
        }
}
