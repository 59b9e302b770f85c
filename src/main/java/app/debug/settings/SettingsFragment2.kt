/*
 * Inflates the debug_menu preference screen and routes each tapped preference, by key, to a
 * preview: a sheet dialog built by showDialog from Params, a subscription or survey screen
 * configured through the injected factory, onboarding, or a nested banner fragment. Both injected
 * fields must be set before a click arrives. Matched keys return true to report the click
 * consumed, and unmatched keys fall through to the superclass.
 */
package app.debug.settings

import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.commit
import androidx.preference.Preference
import app.common.SubscriptionConfigFactory2
import app.dialog.DialogType
import app.flags.UsageSurveyAnswerSource
import app.time2.DiscountPersonalization
import app.time2.NoPersonalization
import app.time2.PersonalizationData
import app.time2.StandardPersonalization
import app.time2.SubscriptionFactory
import app.time2.WorkoutType
import app.util2.AppUtils
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity
import javax.inject.Inject

class SettingsFragment2 : InjectedFragment() {

    /**
     * Declared as SubscriptionFactory, but every use below casts it to SubscriptionConfigFactory2,
     * so another injected implementation makes those clicks throw ClassCastException. Reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userInteractionConfigsProvider: SubscriptionFactory

    /**
     * Source of the stored survey answer that decides whether the Black Friday subscription gets
     * discount personalization.
     */
    @Inject
    lateinit var personalizationDataProvider: UsageSurveyAnswerSource

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Passing null as the root key inflates the whole hierarchy, so the supplied rootKey is
        // ignored.
        setPreferencesFromResource(R.xml.debug_menu, null)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Single format argument shared by both sales headers, so both titles show 25.
        val percents = 25
        return when (preference.key) {
            "KEY_CONGRATULATIONS_DIALOG" -> {
                val title = getString(R.string.congratulations)
                val message = getString(R.string.workout_completed_description)
                // The congratulations preview reuses the splash drawable as its image and has only
                // an OK button.
                showDialog(
                    Params(
                        title,
                        message,
                        R.drawable.bg_splash,
                        android.R.string.ok
                    )
                )
                true
            }

            "KEY_NEW_YEAR_SALES_NOTIFICATION" -> {
                val title = getString(R.string.new_year_sales_header, percents)
                val message = getString(R.string.new_year_sales_subtitle)
                showDialog(
                    Params(
                        title = title,
                        message = message,
                        imageRes = R.drawable.promo,
                        primaryButtonTextRes = android.R.string.ok
                    )
                )
                true
            }

            "KEY_POST_NEW_YEAR_SALES_NOTIFICATION" -> {
                val title = getString(R.string.post_new_year_sales_header, percents)
                val message = getString(R.string.post_new_year_sales_subtitle)
                showDialog(
                    Params(
                        title = title,
                        message = message,
                        imageRes = R.drawable.promo,
                        primaryButtonTextRes = android.R.string.ok
                    )
                )
                true
            }

            "KEY_NEW_ONBOARDING" -> {
                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                startActivity(intent)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_HOME" -> {
                // The personal-subscription keys differ only in the WorkoutType passed, and the
                // gym key maps to STRENGTH.
                launchSubscription(WorkoutType.HOME)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_GYM" -> {
                launchSubscription(WorkoutType.STRENGTH)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_RUNNING" -> {
                launchSubscription(WorkoutType.RUNNING)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_YOGA" -> {
                launchSubscription(WorkoutType.YOGA)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_REHAB" -> {
                launchSubscription(WorkoutType.REHAB)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_MEDITATION" -> {
                launchSubscription(WorkoutType.MEDITATION)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_TABATA" -> {
                launchSubscription(WorkoutType.TABATA)
                true
            }
            "KEY_SUBSCRIPTION_PERSONAL_FOCUS" -> {
                launchSubscription(WorkoutType.FOCUS)
                true
            }
            "KEY_BLACK_FRIDAY_BANNER" -> {
                // Replaces the activity's settings_fragment_container with a SettingsFragment
                // whose key is set to this banner key. Adding the transaction to the back stack
                // lets Back return to this menu instead of leaving the activity.
                requireActivity().supportFragmentManager.commit {
                    replace(
                        R.id.settings_fragment_container,
                        SettingsFragment().apply {
                            key = "KEY_BLACK_FRIDAY_BANNER"
                        }
                    )
                    addToBackStack(null)
                }
                true
            }
            "KEY_BLACK_FRIDAY_SUBSCRIPTION" -> {
                // A saved answer is wrapped in DiscountPersonalization. With none (null), the
                // config falls back to NoPersonalization, so the screen opens either way.
                val personalization = personalizationDataProvider.getSurveyAnswer()
                val personalizationDataForBuilder =
                    if (personalization != null)
                        DiscountPersonalization(personalization)
                    else
                        NoPersonalization
                val privacyConfig =
                    (userInteractionConfigsProvider as SubscriptionConfigFactory2).createSubscriptionConfig(
                        requireContext(),
                        "debug",
                        personalizationDataForBuilder
                    )
                SubscriptionActivity.launch(requireActivity(), privacyConfig)
                true
            }
            "KEY_SURVEY" -> {
                SurveyActivity.start(
                    requireActivity(),
                    (userInteractionConfigsProvider as SubscriptionConfigFactory2).createSurveyConfig()
                )
                true
            }
            else -> super.onPreferenceTreeClick(preference)
        }
    }

    /**
     * Tags both the personalization data and the config with the "debug" event parameter, then
     * starts the subscription screen. requireContext throws if the fragment is not attached.
     */
    fun launchSubscription(workoutType: WorkoutType) {
        val personalizationData = PersonalizationData(
            type = workoutType,
            eventParam = "debug"

        )
        val privacyConfig =
            (userInteractionConfigsProvider as SubscriptionConfigFactory2).createSubscriptionConfig(
                requireContext(),
                "debug",
                StandardPersonalization(personalizationData)
            )
        SubscriptionActivity.start(requireContext(), privacyConfig)
    }

    /**
     * Builds a sheet-type InteractionDialog styled with DialogTheme. The dark flag follows the
     * activity's night mode at call time, and requireActivity throws when the fragment is
     * detached.
     */
    fun showDialog(params: Params) {
        val activity = requireActivity()
        val dialogConfig = InteractionDialogConfig.Builder(params.title)
            .apply {
                image = InteractionDialogImage(params.imageRes)
                message = params.message
                primaryButton = InteractionDialogButton(params.primaryButtonTextRes)
                // A null secondaryButtonTextRes leaves secondaryButton null and gives a one-button
                // dialog, as in all three calls above.
                secondaryButton = params.secondaryButtonTextRes?.let { InteractionDialogButton(it) }
                type = DialogType.SHEET
                darkTheme = AppUtils.isNightMode(activity)
                style = R.style.DialogTheme
            }
            .build()

        InteractionDialog.launch(activity, dialogConfig)
    }

    /**
     * Title and message are already-resolved strings, while the image and buttons are resource
     * ids; only the secondary button is optional.
     */
    data class Params(
        val title: String,
        val message: String,
        @DrawableRes val imageRes: Int,
        @StringRes val primaryButtonTextRes: Int,
        @StringRes val secondaryButtonTextRes: Int? = null,
    )
}
