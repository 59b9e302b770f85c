package app.results

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Registers a runtime permission request; [onResult] gets whether the permission was granted. */
fun ComponentActivity.registerRequestLauncher(onResult: (Any?) -> Unit): ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { onResult(it) }
