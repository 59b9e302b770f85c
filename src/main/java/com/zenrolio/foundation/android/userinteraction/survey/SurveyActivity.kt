/*
 * Runs a one-question survey built from the SurveyConfig in its intent. onCreate applies the
 * config's night mode, theme and orientation before super.onCreate, then inflates the layout. It
 * fills a radio group or a column of check boxes with the responses through responseBinder, whose
 * listener the send button depends on. The toolbar, send and postpone buttons each get a
 * SurveyButtonListener of a different kind. Contract and start launch the activity with the config
 * under KEY_CONFIG, and Contract maps RESULT_OK to true.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import app.feedback.response.LambdaWrapper
import app.haptics.ClickFeedbackControl
import app.survey.SurveyAnimator
import app.survey.SurveyButtonListener
import app.survey.SurveyResponseBinder
import app.ui.layout.DispatchFunction
import app.util3.Log2
import base.BaseActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.survey.databinding.ActivitySurveyBinding
import survey.SurveyStorage

/**
 * The usage survey: one question with its responses as radio buttons (single response) or check
 * boxes (multi response); send, postpone, or close from the toolbar.
 */
class SurveyActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read on first use in onCreate; a missing extra throws
     * IllegalStateException with the key in its message.
     */
    internal val config: SurveyConfig by lazy {
        checkNotNull(IntentCompat.getParcelableExtra(intent, KEY_CONFIG, SurveyConfig::class.java)) {
            "Intent does not contain a value with the key: $KEY_CONFIG."
        }
    }

    internal val storage by lazy { SurveyStorage(this, config) }

    internal val responseBinder by lazy { SurveyResponseBinder(this) }

    private val feedback = ClickFeedbackControl()

    /** Gives the button click its haptic and sound feedback. */
    internal val showController = ShowController()

    /** Shows the toolbar shadow while the content is scrolled. */
    internal val dismissHandler by lazy { DismissHandler(SurveyAnimator(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null darkTheme leaves the delegate's night mode as it is; true forces night and false
        // forces day.
        config.darkTheme?.let { dark ->
            delegate.localNightMode = if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.style)
        // Portrait is requested on every API level except 26, where the orientation is left
        // unchanged.
        if (config.forcePortraitOrientation && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Night mode and theme are set before this call, so the views inflated afterwards use
        // them.
        super.onCreate(savedInstanceState)
        val binding = ActivitySurveyBinding.bind(layoutInflater.inflate(R.layout.activity_survey, null))
        setContentView(binding.root)
        feedback.updateFeedback(this, config.vibrationEnabled, config.soundEnabled)

        // Runs only on first creation: a recreated activity, for example after rotation, neither
        // counts another showing in storage nor logs the show event again.
        if (savedInstanceState == null) {
            storage.onShown()
            Log2.logEventNamed("${config.eventPrefix}SurveyShow")
        }

        binding.titleText.text = config.question.question
        binding.toolbar.setNavigationOnClickListener(SurveyButtonListener(this, 2))

        binding.secondButton.setText(config.continueButton.textResId)
        // Starts disabled because no response is picked yet.
        binding.secondButton.isEnabled = false
        binding.secondButton.setOnClickListener(SurveyButtonListener(this, 0))

        val postponeButton = config.postponeButton
        // Without a postpone button in the config, the first button is hidden; its click listener
        // is set either way.
        binding.firstButton.isVisible = postponeButton != null
        postponeButton?.let { binding.firstButton.setText(it.textResId) }
        binding.firstButton.setOnClickListener(SurveyButtonListener(this, 1))

        val single = config.question is Question.SingleResponse
        // RadioGroup is a LinearLayout, so one variable and one orientation call serve both cases,
        // while RadioGroup keeps the radio buttons mutually exclusive.
        val group = if (single) RadioGroup(this) else LinearLayout(this)
        group.orientation = LinearLayout.VERTICAL
        for (response in config.question.responses) {
            // RadioButton and CheckBox are both compound buttons, so responseBinder.initButton
            // accepts either.
            val button = if (single) RadioButton(this) else CheckBox(this)
            button.text = response.text
            responseBinder.initButton(button, response)
            group.addView(button)
        }
        binding.contentFrame.addView(group)

        // Send is enabled while at least one response is picked.
        responseBinder.responseListener = DispatchFunction(binding, 4)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            LambdaWrapper(2, binding, this).invoke()
        }
    }

    inner class ShowController {
        fun onButtonClick() = feedback.performClick()
    }

    internal class DismissHandler(private val animator: SurveyAnimator) {
        val shadowAnimator = this

        fun animateTo(alpha: Float) = animator.springAnimation.animateToFinalPosition(alpha)
    }

    /** Starts the survey for a result; true when the survey was sent. */
    class Contract : ActivityResultContract<SurveyConfig, Boolean>() {
        override fun createIntent(context: Context, input: SurveyConfig): Intent =
            Intent(context, SurveyActivity::class.java).putExtra(KEY_CONFIG, input)

        /**
         * The returned intent is ignored; any result code other than RESULT_OK, including a cancel
         * from the back button, gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    companion object {
        const val KEY_CONFIG = "KEY_SURVEY_CONFIG"

        /**
         * Launches without a result callback, so the caller never learns whether the survey was
         * sent.
         */
        fun start(activity: Activity, config: SurveyConfig) {
            activity.startActivity(Contract().createIntent(activity, config))
        }
    }
}
