package com.zenrolio.foundation.android.userinteraction.subscription

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.os.SystemClock
import android.widget.LinearLayout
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
import app.billing.format.PlanTextFormatter
import app.prefs.PurchaseStatusManager
import app.subscription.SubscriptionFunctionHandler
import app.subscription.SubscriptionPurchaseHandler
import app.subscription.controller.PlanButtonDataMapper
import app.subscription.controller.PlansController
import app.subscription.controller.PricesController
import app.subscription.controller.TrialToggle
import app.subscription3.Position
import app.userinteraction.SubscriptionViewSelector
import app.userinteraction.ToggleViewFactory
import com.zenrolio.foundation.android.components.ButtonRedist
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

    /** The price panel of the current view (made in onCreateView). */
    private lateinit var pricesController: PricesController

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
        // The price panel at the bottom (PricesController): plans, trial switch, texts and the purchase
        // button (SubscriptionScreenCallback action 2).
        val context = requireContext()
        val panel = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val selector = SubscriptionViewSelector()
        panel.addView(selector.createView(context, root, config))
        val plansView = requireNotNull(selector.view)
        listOf(plansView.planButton1 to Position.FIRST, plansView.planButton2 to Position.SECOND, plansView.planButton3 to Position.THIRD)
            .forEach { (button, position) -> button.setOnClickListener { SubscriptionFunctionHandler(this, 3).invoke(position) } }
        val toggleFactory = ToggleViewFactory()
        toggleFactory.onToggled = { checked -> SubscriptionFunctionHandler(this, 0).invoke(checked) }
        val trialToggleContainer = toggleFactory.createView(context, root, config)
        panel.addView(trialToggleContainer)
        val planDescription = TextView(context).also(panel::addView)
        val divider = View(context).also { panel.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)) }
        val priceDetails = TextView(context).also(panel::addView)
        val planDetails = TextView(context).also(panel::addView)
        val purchaseButton = ButtonRedist(context).apply {
            text = config.type.subscriptionButtonText ?: getString(R.string.app_continue)
            setOnClickListener { SubscriptionScreenCallback(this@SubscriptionFragment, 2).invoke() }
        }
        panel.addView(purchaseButton)
        root.addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        pricesController = PricesController(
            { requireContext() },
            PricesController.Binding(divider, purchaseButton, priceDetails, planDescription, planDetails, trialToggleContainer),
            lazyOf(PlansController().apply { this.plansView = plansView }),
            lazyOf(PlanButtonDataMapper(PlanTextFormatter(context))),
            lazyOf(object : TrialToggle {
                override var isTrialChecked: Boolean
                    get() = toggleFactory.isToggleChecked
                    set(value) { toggleFactory.isToggleChecked = value }
            }),
        )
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
        // The prices panel follows the view model's state (the app's dispatcher, kind 9).
        val pricesHandler = FunctionReferenceAdapter(
            2, pricesController, PricesController::class.java, "bind",
            "bind(Lapp/subscription/content/SubscriptionUiState;)V", 4, 9,
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state -> pricesHandler.invoke(state, null) }
        }
        // The store's prices and purchases reach the screen through the purchase state (at once
        // when the billing client is ready).
        PurchaseStatusManager.getInstance().addStatusUpdater(
            viewLifecycleOwner,
            SubscriptionPurchaseHandler(this, true, SystemClock.uptimeMillis()),
        )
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
