package app.core2

import android.app.ActivityManager
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat
import app.ads.init.ActivityInitializer
import app.ads.init.AdInitRegistry
import app.ads.init.InitRunnable
import app.ads2.BannerAdsActivity
import app.base.AppContext as App
import androidx.compose.ui.text.TextRange
import callbacks.CompletionListener
import app.logging.AnalyticsEvent as Event
import app.logging.EventParam
import app.logging.EventLogger as EventTracker
import androidx.compose.ui.text.input.OffsetMapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedList

/**
 * Coroutine body with two uses: looking up a selection range for a text and applying it to
 * the selection state, or initializing the ad providers and reporting the time taken.
 */
class InitializeProvidersJob : suspend (CoroutineScope) -> Unit {
	/**
	 * variant 0 comes from the selection constructor and 1 from the provider constructor. Fields
	 * of the other use are null and are forced with !! only in the matching branch.
	 */
	private val variant: Int
	private val lookup: SelectionLookup?
	private val text: String?
	private val selection: TextRange
	private val previousSelection: TextRange?
	private val state: SelectionState?
	private val offsetMapping: OffsetMapping?
	private val providers: List<Pair<ActivityInitializer, Boolean>>?
	private val tracker: EventTracker?
	private val activity: BannerAdsActivity?
	private val listener: CompletionListener?

	constructor(
		lookup: SelectionLookup,
		text: String,
		selection: TextRange,
		previousSelection: TextRange?,
		state: SelectionState,
		offsetMapping: OffsetMapping,
	) {
		variant = 0
		this.lookup = lookup
		this.text = text
		this.selection = selection
		this.previousSelection = previousSelection
		this.state = state
		this.offsetMapping = offsetMapping
		providers = null
		tracker = null
		activity = null
		listener = null
	}

	constructor(
		providers: List<Pair<ActivityInitializer, Boolean>>,
		tracker: EventTracker,
		activity: BannerAdsActivity,
		listener: CompletionListener,
	) {
		variant = 1
		lookup = null
		text = null
		selection = TextRange.Zero
		previousSelection = null
		state = null
		offsetMapping = null
		this.providers = providers
		this.tracker = tracker
		this.activity = activity
		this.listener = listener
	}

	override suspend fun invoke(scope: CoroutineScope) {
		if (variant == 0) {
			lookUpSelection()
		} else {
			initializeProviders()
		}
	}

	private suspend fun lookUpSelection() {
		val text = text!!
		val state = state!!
		val offsetMapping = offsetMapping!!
		// With empty text or a collapsed selection there is no lookup and nothing is applied.
		val found: TextRange? = if (text.isEmpty() || selection.collapsed) {
			null
		} else {
			// Any lookup other than DefaultSelectionLookup throws ClassCastException here.
			val impl = lookup as DefaultSelectionLookup
			val task = SelectionLookupTask(selection, impl, text)
			withContext(impl.dispatcher, SelectionLookupRunner(impl, task))
		}
		if (found != null) {
			// The found range is in original-text offsets, the same as the value it is applied to,
			// so it is compared with previousSelection and applied without mapping.
			// Apply only if the text and the offset mapping are unchanged since the lookup started
			if (found != previousSelection &&
				state.textFieldValue.annotatedString.text == text &&
				offsetMapping === state.offsetMapping
			) {
				state.onTextChange(SelectionState.createTextFieldValue(state.textFieldValue.annotatedString, found))
				state.lastCommittedSelection = found
			}
		}
	}

	private suspend fun initializeProviders() {
		val tracker = tracker!!
		val activity = activity!!
		// Stop the app's other running processes
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// This runs only on API 28 and above. Any failure, including a missing App instance or
			// service, is swallowed and initialization continues.
			runCatching {
				val app = App.getInstance()!!
				val activityManager = ContextCompat.getSystemService(app, ActivityManager::class.java)!!
				activityManager.runningAppProcesses
					.map { it.pid }
					.filter { it != Process.myPid() }
					.forEach { Process.killProcess(it) }
			}
		}
		val startTime = System.currentTimeMillis()
		// Providers run one after another in list order. elapsed covers all of them, including the
		// dispatcher switches.
		for ((provider, useIoDispatcher) in providers!!) {
			val dispatcher = if (useIoDispatcher) Dispatchers.IO else Dispatchers.Main.immediate
			withContext(dispatcher) { provider.initialize(activity) }
		}
		val elapsed = System.currentTimeMillis() - startTime
		tracker.trackEvent(
			Event(
				"AdsInitialize",
				*arrayOf(
					EventParam("timeRange", AdInitRegistry.bucketDuration(elapsed)),
					EventParam("time", elapsed),
				),
			),
		)
		AdInitRegistry.logger.log("Initialized providers in ${elapsed}ms")

		// Update the initialized providers list
		val initialized = AdInitRegistry.pending.toList()
		// The list is replaced before notifying, so initializers registered during onInitialize go
		// into the fresh list and are not iterated here.
		AdInitRegistry.pending = LinkedList()

		// Notify all initialized providers
		for (initializer in initialized) {
			initializer.onInitialize()
		}
		// The listener is called on the UI thread, after every onInitialize call has returned.
		activity.runOnUiThread(InitRunnable(listener!!, 1))
	}
}
