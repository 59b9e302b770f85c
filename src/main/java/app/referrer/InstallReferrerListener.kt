package app.referrer

import android.content.SharedPreferences
import app.analytics.AnalyticsHolder
import app.startup.StartupViewModel
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the Play install referrer once: the user is reported as organic or not (user property
 * "user_attribution"), and the check is stored as done. The connection is closed either way.
 */
class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val viewModel: StartupViewModel,
    private val preferences: SharedPreferences,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val referrer = runCatching { client.installReferrer.installReferrer }.getOrNull().orEmpty()
            val organic = viewModel.isOrganicReferrer(referrer)
            AnalyticsHolder.getInstance().getLogger()
                .logParameter(viewModel.attributionKey, if (organic) "organic" else "non_organic")
            preferences.edit().putBoolean(viewModel.referrerCheckedKey, true).apply()
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
