/*
 * An activity that shows a dialog or a bottom sheet described by an InteractionDialogConfig
 * carried in its launch intent. launch stores the config as an extra and starts the activity for a
 * result. onCreate applies night mode, theme and orientation before the base setup, then places
 * the container by mode and screen size, and adds the view built by the config's content. Back,
 * the close button, the not-now button and close() all go through animateOut. animateOut stops the
 * confetti, springs the content out and then calls finish. finish returns RESULT_OK with
 * resultIntent and emits DialogDismissedEvent.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.dynamicanimation.animation.DynamicAnimation
import base.ActivityStartGuard
import base.BaseActivity
import com.zenrolio.foundation.android.userinteraction.R
import delegates.lazyNone
import dialogs.DialogDismissedEvent
import app.dialog.DialogLayoutListener
import dialogs.DialogMode
import dialogs.DialogShownEvent
import app.dialog.AnimationMode
import app.dialog.DialogConfettiAction
import interaction.DialogInterface
import nl.dionsegijn.konfetti.ParticleSystem
import events.EventBus
import app.haptics.ClickFeedbackControl
import insets.setupWindowInsets
import intents.getParcelableExtraCompat
import intents.getRequiredStringExtra
import nl.dionsegijn.konfetti.KonfettiView
import screen.getWindowSizeClass
import app.spring.onSpringEnd
import app.spring.springFor
import units.toPixels
import java.io.Serializable

class InteractionDialog : BaseActivity(R.layout.activity_interaction_dialog) {

    /**
     * The when takes the first branch whose type is a supertype of InteractionDialogConfig. Order
     * matters: Parcelable is tested before Serializable, so a type implementing both is read as
     * Parcelable. The key must match the one launch writes.
     */
    internal val config: InteractionDialogConfig by lazy {
        val key = "com.zenrolio.foundation.android.userinteraction.EXTRA_CONFIG"
        check(intent.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
        val type = InteractionDialogConfig::class.java
        // Reads the extra with the getter that fits the expected type
        val value: Any? = when {
            Boolean::class.java.isAssignableFrom(type) -> intent.getBooleanExtra(key, false)
            Byte::class.java.isAssignableFrom(type) -> intent.getByteExtra(key, 0)
            Short::class.java.isAssignableFrom(type) -> intent.getShortExtra(key, 0)
            Char::class.java.isAssignableFrom(type) -> intent.getCharExtra(key, ' ')
            Int::class.java.isAssignableFrom(type) -> intent.getIntExtra(key, 0)
            Long::class.java.isAssignableFrom(type) -> intent.getLongExtra(key, 0L)
            Float::class.java.isAssignableFrom(type) -> intent.getFloatExtra(key, 0f)
            Double::class.java.isAssignableFrom(type) -> intent.getDoubleExtra(key, 0.0)
            String::class.java.isAssignableFrom(type) -> intent.getRequiredStringExtra(key)
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key)
            Parcelable::class.java.isAssignableFrom(type) ->
                intent.getParcelableExtraCompat(key, Parcelable::class.java)

            Serializable::class.java.isAssignableFrom(type) ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(key, Serializable::class.java)
                } else {
                    intent.getSerializableExtra(key) as? Serializable
                }

            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key)
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key)
            else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
        }
        // Fails with an exception if a getter returned null or a value of another type, since the
        // target type is non-null.
        value as InteractionDialogConfig
    }

    /**
     * Resolved on first access, which has to come after the layout exists; requireViewById throws
     * if the id is absent.
     */
    private val primaryView by lazyNone<KonfettiView> {
        ActivityCompat.requireViewById(this, R.id.success_confetti_view)
    }

    private val closeButton by lazyNone {
        ActivityCompat.requireViewById<View>(this, R.id.layout_interaction_dialog_close)
    }
    private val container by lazyNone {
        ActivityCompat.requireViewById<FrameLayout>(this, R.id.layout_interaction_dialog_container)
    }

    /**
     * Set up in onCreate from the config's vibration and sound flags, and exposed through
     * feedbackControl.
     */
    internal val edgeToEdgeHelper = ClickFeedbackControl()

    /**
     * Sent as result data in finish; if nothing assigns it, the caller gets RESULT_OK with no
     * data.
     */
    internal var resultIntent: Intent? = null

    /**
     * Created on first use. animateOut calls stop on it, so it is created there if nothing used it
     * earlier.
     */
    internal val particleSystem by lazy { DialogConfettiAction(this, 0).invoke() as ParticleSystem }

    /**
     * config.darkTheme wins when it is set; otherwise isDarkTheme decides. The same transparent
     * style goes to both the status and the navigation bar.
     */
    override fun goEdgeToEdge() {
        val lightBarStyle = if (config.darkTheme ?: isDarkTheme) {
            SystemBarStyle.dark(Color.TRANSPARENT)
        } else {
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        }

        enableEdgeToEdge(lightBarStyle, lightBarStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is forced only when darkTheme is non-null. This step, setTheme and the
        // orientation request all run before super.onCreate, so they are in place before the
        // layout is inflated.
        config.darkTheme?.let { value ->
            delegate.localNightMode = if (value) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        }

        setTheme(config.themeResId)

        // On API 26 this request is skipped, so portraitOnly has no effect there.
        if (config.portraitOnly && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // Saved state is null only on first creation, so recreation after rotation emits no second
        // shown event.
        if (savedInstanceState == null) {
            EventBus.emit(DialogShownEvent)
        }

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        edgeToEdgeHelper.updateFeedback(
            this,
            config.isVibrationEnabled,
            config.isSoundEnabled,
        )

        // Landscape always uses DIALOG, whatever config.mode says. animateOut repeats this rule so
        // the exit matches the entry.
        val currentOrientation = resources.configuration.orientation
        val dialogMode = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogMode.DIALOG
        } else {
            config.mode
        }

        // Only a sheet pads the container by the navigation bar inset: the content sits above the
        // bar while the sheet background reaches the bottom edge.
        if (dialogMode == DialogMode.SHEET) {
            container.setupWindowInsets { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            }
        }

        val drawableId = when (dialogMode) {
            DialogMode.SHEET -> R.drawable.bg_interaction_dialog_sheet
            DialogMode.DIALOG -> R.drawable.bg_interaction_dialog
        }

        container.background = checkNotNull(ContextCompat.getDrawable(this, drawableId))

        // All four constraints are cleared first so only the mode's set remains. A sheet pins
        // bottom, start and end. A dialog pins all four sides and so is centred.
        container.updateLayoutParams<ConstraintLayout.LayoutParams> {

            topToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            startToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.UNSET

            when (dialogMode) {
                DialogMode.SHEET -> {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }

                DialogMode.DIALOG -> {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            // In landscape, width 0 means match constraints, capped at 500dp, with 20dp top and
            // bottom margins.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && dialogMode == DialogMode.DIALOG) {
                matchConstraintMaxWidth = toPixels(500f, TypedValue.COMPLEX_UNIT_DIP)
                width = 0
                topMargin = toPixels(20f, TypedValue.COMPLEX_UNIT_DIP)
                bottomMargin = toPixels(20f, TypedValue.COMPLEX_UNIT_DIP)
            } else if (getWindowSizeClass().widthDp > 600) {
                width = this@InteractionDialog.resources.getDimensionPixelSize(R.dimen.interaction_dialog_max_width)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                val margin = when (dialogMode) {
                    DialogMode.SHEET -> 0
                    DialogMode.DIALOG -> toPixels(24f, TypedValue.COMPLEX_UNIT_DIP)
                }
                setMarginStart(margin)
                setMarginEnd(margin)
            }
        }

        // The first child of android.R.id.content is the inflated layout root. It is the view the
        // layout listener animates in (slide for a sheet, fade for a dialog) and the one
        // animateOut springs away.
        val contentView = (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(DialogLayoutListener(contentView, if (dialogMode == DialogMode.SHEET) AnimationMode.SLIDE_VERTICAL_ANIMATION else AnimationMode.ALPHA_ANIMATION, this))

        // The not-now button gets a handler only when the dialog is dismissible. The !! throws if
        // the layout lacks that view.
        if (config.isDismissible) {
            findViewById<View>(R.id.layout_interaction_dialog_button_not_now)!!
                .setOnClickListener { animateOut() }
        }

        // The close button is shown, and gets a handler, only when the config asks for it.
        closeButton.isVisible = config.isCloseButtonVisible

        if (closeButton.isVisible) {
            closeButton.setOnClickListener { animateOut() }
        }

        // The content builds its own view from the config, this activity and a DialogInterface
        // wrapping it. The view is added last, after the container is positioned.
        val view = config.content.createView(config, this, DialogInterface(this))

        container.addView(view)
    }

    /**
     * Back runs the exit animation rather than finishing at once.
     */
    override fun onBackPressed() {
        animateOut()
    }

    internal val konfettiView get() = primaryView

    val feedbackControl: ClickFeedbackControl get() = edgeToEdgeHelper

    fun close() = animateOut()

    /**
     * The exit spring is chosen by the same landscape-or-config rule as onCreate. finish runs only
     * when the spring ends, so the activity stays open while it plays.
     */
    fun animateOut() {
        val currentOrientation = resources.configuration.orientation
        val dialogMode = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogMode.DIALOG
        } else {
            config.mode
        }

        particleSystem.stop()

        val animation = when (dialogMode) {
            DialogMode.SHEET -> {
                // The height is read at call time. For example, a 400px tall bottom-pinned
                // container moves 400px down and leaves the screen.
                val finalPosition = container.height.toFloat()
                val contentView = (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
                contentView.springFor(DynamicAnimation.TRANSLATION_Y)
                    .apply { spring.setFinalPosition(finalPosition) }
            }

            DialogMode.DIALOG -> {
                val contentView = (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
                // A dialog fades from its current alpha down to 0 instead of moving.
                contentView.springFor(DynamicAnimation.ALPHA)
                    .apply { spring.setFinalPosition(0f) }
            }
        }

        animation.onSpringEnd { finish() }
        animation.start()
    }

    /**
     * The close paths above all end here. RESULT_OK is set in every case, with resultIntent as
     * data, and the dismissed event is emitted before the base finish.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, resultIntent)
        EventBus.emit(DialogDismissedEvent)
        super.finish()
    }

    companion object {
        /**
         * The config is stored under the same key the config property reads, and
         * allow_start_activity is set to true. The activity is started for a result with request
         * code 25698, so the caller matches on that code. overridePendingTransition(0, 0) turns
         * off the window transition, leaving only the dialog's own spring animations.
         */
        fun launch(context: Activity, config: InteractionDialogConfig) {
            val intent = Intent(null, null, context, InteractionDialog::class.java)
            intent.putExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_CONFIG", config)

            ActivityStartGuard.getInstance()
            intent.putExtra("allow_start_activity", true)

            context.startActivityForResult(intent, 25698, null)
            context.overridePendingTransition(0, 0)
        }
    }
}
