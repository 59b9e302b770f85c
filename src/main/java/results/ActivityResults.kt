package results

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import tracking.FeatureType

/**
 * Registers the system screen that asks to exempt this app from battery optimization;
 * [onResult] runs when the user comes back, whatever was chosen.
 */
fun ComponentActivity.registerActivityResult(onResult: () -> Unit): ActivityResultLauncher<FeatureType> =
    registerForActivityResult(IgnoreBatteryOptimizationsContract()) { onResult() }

private class IgnoreBatteryOptimizationsContract : ActivityResultContract<FeatureType, Unit>() {
    @SuppressLint("BatteryLife")
    override fun createIntent(context: Context, input: FeatureType): Intent =
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
