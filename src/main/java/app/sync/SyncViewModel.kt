package app.sync

/**
 * The actions of the screen whose buttons ClickHandlerFunction cases 3-7 call: a primary, a
 * secondary and a tertiary action and the close button. Its view model (built by
 * SyncViewModelFactory) is not in the tree; this names what the buttons call.
 */
interface SyncViewModel {
    fun onPrimaryActionClick()
    fun onSecondaryActionClick()
    fun onTertiaryActionClick()
    fun onCloseClick()
}
