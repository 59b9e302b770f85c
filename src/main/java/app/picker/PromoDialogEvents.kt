package app.picker

import app.analytics2.RequestCallbacks
import app.analytics2.logEvent
import app.dialog.ButtonClickEvent
import app.dialog.DialogButton
import app.premium.gate.PromoType
import dialogs.DialogDismissedEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The events of an open promo dialog: the primary button logs its click and runs the promo's
 * action; any other button logs the close.
 */
class PromoDialogEventHandler(
    private val presenter: PromoDialogController,
    private val config: PromoDialogController.PromoDialogConfig,
    private val onPrimaryButtonClick: () -> Unit,
    private val analytics: RequestCallbacks,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        if (event !is ButtonClickEvent) return
        if (event.button == DialogButton.PRIMARY) {
            analytics.logEvent(config.buttonClickEvent)
            onPrimaryButtonClick()
        } else {
            analytics.logEvent(config.closeEvent)
        }
    }
}

/** The dialog's events are followed until it is dismissed. */
class PromoDialogCloseCondition : suspend (Any) -> Boolean {
    override suspend fun invoke(event: Any): Boolean = event !is DialogDismissedEvent
}

/** Records the promo as shown, so its wait starts again. */
class PromoShownTask(
    private val presenter: PromoDialogController,
    private val promo: PromoType,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.promoController.reportFeature(promo)
    }
}
