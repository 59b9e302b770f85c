/*
 * Takes a snapshot of the app, device, locale and time when it is built, then formats them with
 * the user's message into a feedback email body. The constructor resolves every value once. The
 * issue's English text becomes initials, the version and installer come from PackageHelper, and
 * the app label comes from applicationInfo. buildReport joins bracketed fields and adds A/B test
 * entries from DiagnosticsLog along with theme, report-type and tag markers. It appends the
 * message after a dashed separator.
 */
package adapter

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.Html
import app.click.PackageHelper
import app.base.AppContext
import com.zenrolio.foundation.android.userinteraction.R
import localization.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FeedbackReport(
    context: Context,
    stageKey: Int = -1,
    messageBody: String = "",
    tags: List<String>? = null,
    requestCode: Int = -1,
    themeName: String = "",
) {
    val issueInitials: String
    val locale: Locale
    val messageBody: String = messageBody
    val tags: List<String>? = tags
    val requestCode: Int = requestCode
    val themeName: String = themeName

    val versionName: String?
    val versionCode: Int

    val appName: String
    val osVersion: String
    val deviceModel: String
    val manufacturer: String
    val installer: String
    val timestamp: String

    init {
        // A stageKey of -1 means no issue is chosen, so the initials stay empty and buildReport
        // leaves out their bracket.
        this.issueInitials = if (stageKey == -1) "" else {
            val english = Locale.ENGLISH
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(english)
            val localizedContext = context.createConfigurationContext(configuration)
            // The text is read in English, so the initials do not depend on the app language; for
            // example, "App crashes on start" gives "ACOS".
            val text = Html.fromHtml(localizedContext.getString(stageKey), 0).toString()
            // First letters of up to four words, upper-cased
            "\\s+".toRegex().split(text).take(4).map { it[0].uppercaseChar() }.joinToString("")
        }
        this.versionName = PackageHelper.packageInfo(context).versionName
        this.versionCode = PackageHelper.packageInfo(context).versionCode
        // If applicationInfo or the label lookup fails, appName is empty and no exception is
        // thrown; a labelRes of 0 means there is no label resource.
        val ai = try { context.applicationInfo } catch (_: Throwable) { null }
        this.appName = if (ai != null && ai.labelRes > 0) {
            try { context.getString(ai.labelRes) } catch (_: Throwable) { "" }
        } else ""
        this.locale = LocaleProvider.current().locale
        this.osVersion = Build.VERSION.RELEASE
        this.deviceModel = Build.MODEL
        this.manufacturer = Build.MANUFACTURER
        this.installer = PackageHelper.installerPackageName(context)
        // The day and hour are zero-padded but the month is not, and the clock is 24-hour;
        // Locale.US keeps the digits ASCII.
        val formatter = SimpleDateFormat("dd.M.yyyy, HH:mm:ss", Locale.US)
        this.timestamp = formatter.format(Date())
    }

    fun buildReport(): String {
        // Each tag is trimmed and put in its own brackets, so [" a", "b "] gives "[a][b]"; a null
        // or empty list adds nothing.
        val tagsInfo = if (tags.isNullOrEmpty()) "" else tags.joinToString("][", "[", "]") { it.trim() }
        val appLabel = AppContext.get().getString(R.string.mailErrorTitle_installerInfo)
        val info = if (installer.isNotEmpty()) "[$installer]" else ""
        val abTestsBuilder = StringBuilder()
        // Each A/B entry keeps only its non-empty values, and a test left with none is skipped;
        // for example, "new onboarding" with {v:"B", w:null} gives "[Ab:O|NewOnboarding|v:B]".
        for ((key, value) in DiagnosticsLog.abTests) {
            // Every entry gets the same flag: N when abTestsFlag is set, otherwise O.
            val flag = if (DiagnosticsLog.abTestsFlag) "N" else "O"
            val values = value.entries
                .filter { !it.value.isNullOrEmpty() }
                .joinToString("|") { "${it.key}:${it.value}" }
            if (values.isNotEmpty()) {
                abTestsBuilder.append("[Ab:" + flag + "|" + DiagnosticsLog.normalize(key) + "|" + values + "]")
            }
        }
        val abTestsInfo = abTestsBuilder.toString()
        val themeInfo = if (themeName.isNotEmpty()) "[T:${themeName}]" else ""
        // A requestCode of -1 marks plain feedback as [F]; any other value gives [RF].
        val reportType = if (requestCode != -1) "[RF]" else "[F]"
        val initials = if (issueInitials.isNotEmpty()) "[$issueInitials]" else ""

        // The layout is label - [version, code][Android os][maker model][installer][time][locale],
        // then the optional markers, a dashed line and the message.
        return buildString {
            append(appLabel).append(" - [")
            append(versionName).append(", ").append(versionCode)
            append("][Android ").append(osVersion).append("][").append(manufacturer)
            append(" ").append(deviceModel).append("]").append(info).append("[")
            append(timestamp).append("][").append(locale).append("]")
            append(abTestsInfo).append(themeInfo).append(reportType).append(initials)
            append(tagsInfo).append(" \n ------------------------------ \n\n ")
            append(messageBody)
        }
    }
}
