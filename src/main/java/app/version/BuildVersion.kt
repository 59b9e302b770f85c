/*
 * Reports the device's SDK extension versions and whether it runs Android 12 or a newer preview.
 * Extension levels are read once, when the object initializes, and preview builds are ranked by
 * comparing codenames.
 */
package app.version

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.ChecksSdkIntAtLeast
import java.util.Locale

object BuildVersion {
    private val sdkInt = Build.VERSION.SDK_INT

    @JvmField
    val versionR = if (sdkInt < 30) 0 else SdkExtensions.getExtensionVersion(30)

    @JvmField
    val versionS = if (sdkInt < 30) 0 else SdkExtensions.getExtensionVersion(31)

    @JvmField
    val versionTiramisu = if (sdkInt < 30) 0 else SdkExtensions.getExtensionVersion(33)

    @JvmField
    val versionBaklava = if (sdkInt < 30) 0 else SdkExtensions.getExtensionVersion(1000000)

    @JvmStatic
    fun isCodenameAtLeast(
        codename: String,
        buildCodename: String
    ): Boolean {
        // Release builds report REL, so they never count as a newer preview.
        if (buildCodename == "REL") return false

        val locale = Locale.ROOT
        val buildCodenameUpper = buildCodename.uppercase(locale)
        val codenameUpper = codename.uppercase(locale)

        val buildCodenameValue = if ("BAKLAVA" == buildCodenameUpper) 0 else null
        val codenameValue = if ("BAKLAVA" == codenameUpper) 0 else null

        // Only BAKLAVA gets a numeric rank, and it outranks any other codename. Other names
        // compare alphabetically, so build TIRAMISU against S gives true because T sorts after S.
        return when {
            buildCodenameValue != null && codenameValue != null ->
                buildCodenameValue >= codenameValue

            buildCodenameValue == null && codenameValue == null ->
                buildCodenameUpper.compareTo(codenameUpper) >= 0

            buildCodenameValue == null ->
                false
            else ->
                true
        }
    }

    @ChecksSdkIntAtLeast(api = 31)
    @JvmStatic
    fun isAtLeastAndroid12(): Boolean {
        // API 30 devices fall through to the codename check, so an S preview on them counts as
        // Android 12.
        return if (sdkInt >= 31) {
            true
        } else if (sdkInt < 30) {
            false
        } else {
            isCodenameAtLeast("S", Build.VERSION.CODENAME)
        }
    }
}
