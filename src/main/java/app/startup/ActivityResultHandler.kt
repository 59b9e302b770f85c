/*
 * Sends an activity result to one of two handlers, chosen by the type given at construction. Type
 * 0 treats the target as the main activity and the value as a survey outcome. Any other type
 * treats the target as the settings fragment and the value as a returned Intent. Both handlers
 * ignore a null result and hand further work to a coroutine in the owning view model's scope. A
 * target or value that does not match the type makes the cast throw.
 */
package app.startup

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.activity.result.ActivityResultCallback
import app.text.Message2
import app.settings.ui2.SettingsFragment
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult
import com.zenrolio.interval.timer.feature.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityResultHandler(
    private val target: Any?,
    private val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(value: Any?) {
        when (type) {
            0 -> handleSurveyResult(target as MainActivity, value)
            else -> applyBackgroundImage(target as SettingsFragment, value as Intent?)
        }
    }

    private fun handleSurveyResult(activity: MainActivity, result: Any?) {
        // A non-null result counts only if it is a Completed survey result or the Boolean true;
        // any other value is dropped silently.
        if (result != null) {
            val viewModel = activity.mainViewModel
            // SurveyActivity.Contract answers true when the survey was sent.
            if (result is SurveyResult.Completed || result == true) {
                viewModel.toastPresenter.show(Message2(2131952304))
                // The toast is shown first, and the save then runs on the IO dispatcher, off the
                // main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.saveSurveyCompleted()
                }
            }
        }
    }

    private fun applyBackgroundImage(fragment: SettingsFragment, intent: Intent?) {
        // A null intent, or one without data, leaves the background unchanged.
        // audio file picker, OpenAudioFileContract).
        if (intent != null) {
            val viewModel = fragment.uiModel
            val data = intent.data
            // Only accept images that come with read permission granted.
            if (data != null &&
                (intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION) == Intent.FLAG_GRANT_READ_URI_PERMISSION
            ) {
                // The whole intent, not just its data URI, is passed on, in a coroutine on the
                // view model's default dispatcher.
                viewModel.viewModelScope.launch {
                    viewModel.handleAudioFileSelected(intent)
                }
            }
        }
    }

}
