package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import com.zenrolio.interval.timer.R

/** The settings warning that battery optimisation may stop the timer; a click asks to lift it. */
@Composable
fun BatteryOptimizationAlert(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Text(
        text = stringResource(R.string.settings_battery_optimization_warning),
        modifier = modifier
            .fillMaxWidth()
            .background(colors.batteryOptimizationBackground, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        color = colors.batteryOptimizationText,
        fontSize = 14.sp,
    )
}
