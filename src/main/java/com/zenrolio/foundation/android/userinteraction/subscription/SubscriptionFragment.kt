package com.zenrolio.foundation.android.userinteraction.subscription

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.FunctionReferenceAdapter
import app.subscription.SubscriptionFunctionHandler
import app.subscription.SubscriptionScreenCallback
import app.ui.layout.DiscountSubscriptionView
import app.ui.layout.StandardSubscriptionViewFactory
import app.ui.layout.WinBackSubscriptionViewFactory
import app.userinteraction.SubscriptionViewFactory
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import kotlinx.coroutines.launch

/**
 * The paywall screen hosted by SubscriptionActivity: shows the screen for config.type, and carries
 * out what its view model asks (close, info, purchase) through [actionHandler].
 */
class SubscriptionFragment : Fragment() {

    /** Kept in the arguments, so a recreated fragment has it again. */
    var config: SubscriptionConfig
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), KEY_CONFIG, SubscriptionConfig::class.java))
        set(value) {
            arguments = (arguments ?: Bundle()).apply { putParcelable(KEY_CONFIG, value) }
        }

    val viewModel: SubscriptionViewModel by viewModels {
        SubscriptionScreenCallback(this, 0).invoke() as ViewModelProvider.Factory
    }

    val vibrationHelper = VibrationHelper(this)

    /** Set while the "how the trial works" dialog is up, so a second one is not opened. */
    var isInfoDialogShown = false

    /** Handles each SubscriptionAction the view model sends (the app's dispatcher, kind 7). */
    private val actionHandler = FunctionReferenceAdapter(
        2, this, SubscriptionFragment::class.java, "handleAction",
        "handleAction(Lapp/subscription/SubscriptionAction;)V", 4, 7,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        val factory: SubscriptionViewFactory = when (config.type) {
            is SubscriptionType.Standard -> StandardSubscriptionViewFactory()
            is SubscriptionType.Discount -> DiscountSubscriptionView()
            is SubscriptionType.WinBack -> WinBackSubscriptionViewFactory()
        }
        root.addView(factory.createView(requireContext(), root, config))
        // The screen's close and subscribe buttons (SubscriptionScreenCallback actions 1 and 2).
        root.addView(TextView(requireContext()).apply {
            text = getString(R.string.cd_close)
            setPadding(48, 48, 48, 48)
            setOnClickListener { SubscriptionScreenCallback(this@SubscriptionFragment, 1).invoke() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        root.addView(Button(requireContext()).apply {
            text = config.type.subscriptionButtonText ?: getString(R.string.app_continue)
            setOnClickListener { SubscriptionScreenCallback(this@SubscriptionFragment, 2).invoke() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and close run the close rule (follow-up offer or dismiss), SubscriptionFunctionHandler action 2.
        val onClose = SubscriptionFunctionHandler(this, 2)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { onClose(this) }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.collect { action -> actionHandler.invoke(action, null) }
            }
        }
    }

    /** A short haptic tick on taps, when the config has vibration on. */
    class VibrationHelper(private val fragment: SubscriptionFragment) {
        fun vibrate() {
            if (fragment.config.vibrationEnabled) {
                fragment.view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
    }
}
