package app.click

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

/** The app's own package information. */
object PackageHelper {
    @JvmStatic
    fun packageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    /** The store that installed the app, or "" when unknown (e.g. side-loaded). */
    @JvmStatic
    fun installerPackageName(context: Context): String = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        } ?: ""
    } catch (e: Exception) {
        ""
    }
}
