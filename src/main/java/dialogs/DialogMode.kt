package dialogs

/** How an interaction dialog sits on screen: a bottom sheet or a centred dialog. */
enum class DialogMode { SHEET, DIALOG }

/** Posted on the EventBus when an interaction dialog is first shown. */
object DialogShownEvent

/** Posted on the EventBus when an interaction dialog finishes. */
object DialogDismissedEvent
