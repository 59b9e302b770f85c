/*
 * Wraps a single preset as NavDirections for the fullscreen preset step. It pairs a constant
 * action id with a fresh Bundle that holds the preset under "preset_value".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import java.io.Serializable

data class ActionGoToPresetFullscreen(
    val presetValue: DomainPreset
) : NavDirections {

    override val actionId: Int
        get() = 2131361857

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable. The choice depends only on DomainPreset's declared class.
            if (Parcelable::class.java.isAssignableFrom(DomainPreset::class.java)) {
                bundle.putParcelable("preset_value", presetValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainPreset::class.java)) {
                bundle.putSerializable("preset_value", presetValue as Serializable)
            } else {
                // This is raised on each read of arguments if DomainPreset implements neither
                // interface.
                throw UnsupportedOperationException(
                        DomainPreset::class.java.name + " must implement Parcelable or Serializable " +
                                "or must be an Enum."
                )
            }

            return bundle
        }
}
