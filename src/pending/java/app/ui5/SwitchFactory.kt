/*
 * Creates the switch view for a given context, setting its starting checked state and the app
 * colours before it is shown.
 */
package app.ui5

import android.content.Context
import app.compat.AppColors
import com.google.android.material.materialswitch.MaterialSwitch

class SwitchFactory(
    private val checked: Boolean,
    private val colors: AppColors
) : (Context) -> MaterialSwitch {
    override fun invoke(context: Context): MaterialSwitch =
        MaterialSwitch(context).apply {
            isChecked = checked
            applyColors(this, colors)
        }
}
