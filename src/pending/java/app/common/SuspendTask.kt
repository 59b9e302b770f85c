/*
 * Runs one of several coroutine actions selected by type, casting data to the receiver each branch
 * expects; a mismatched pairing throws ClassCastException.
 */
package app.common

import app.di3.DiSettingsHolder
import app.preset3.PresetRoute
import app.preset3.PresetViewModel
import settings2.UpsellViewModel
import app.ui.Message2
import app.whatsnew.ChangelogViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend-задача для запуска в корутине; [type] выбирает, что делается с [data]
 */
class SuspendTask(private val data: Any?, private val type: Int) : suspend (CoroutineScope) -> Any? {

	override suspend fun invoke(scope: CoroutineScope): Any? {
		// Type 0 returns the vibration flag, 2 the whole first settings value, and 3 suspends for
		// as long as the tier flow is collected; 1 and any other value run side effects and return
		// Unit.
		return when (type) {
			0 -> {
				val settings = (data as SubscriptionConfigFactory2).settingsController.getFirst()
				settings.vibrationEnabled
			}

			1 -> {
				// delete
				val preset = data as PresetViewModel

				val id = preset.preset3.id
				// Clears the preset, calls onDeleteDialogCancel, then shows a message and sends
				// the route, in that order.
				preset.useCases.deletePresetUseCase.clearPresetForWorkout(id)
				preset.onDeleteDialogCancel()

				preset.showToast(Message2(2131951858))
				preset.sendRoute(PresetRoute)
				Unit
			}

			2 -> {
				val holder = data as DiSettingsHolder
				holder.settingsController.getFirst()
			}

			3 -> {
				// observeUserTierChanges
				(data as UpsellViewModel).userTierProvider.stateFlow.collect(
					UpsellStateCollector(data)
				)
			}

			else -> {
				val viewModel = data as ChangelogViewModel
				viewModel.changelogController.execute()
				viewModel.analytics.log("WhatsNewShow", viewModel::dispatch)
				Unit
			}
		}
	}
}
