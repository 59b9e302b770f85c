package com.zenrolio.interval.timer.feature.timer

import app.flags.SubscriptionPlacement
import app.timer.feature.Subscription
import app.timer.ui2.TimerInputCallback
import timerui.SalesBannerId

// The timer screen's handlers under the names app.util.AppUtils.TimerScreen binds, each handed to
// the view model's own handler (TimerInputCallback ids: 0 skip last rest, 1 banner, 2..7 sets,
// work and rest minus/plus; the Boolean is true for a repeat of a held button).

private fun TimerViewModel.input(id: Int, value: Any) {
    TimerInputCallback(1, this, TimerViewModel::class.java, "onInput", "onInput(Ljava/lang/Object;)Ljava/lang/Object;", 0, id).invoke(value)
}

fun TimerViewModel.onPresetClicked() = onSavePresetClick()
fun TimerViewModel.onMinusSetClicked(repeat: Boolean) = input(2, repeat)
fun TimerViewModel.onPlusSetClicked(repeat: Boolean) = input(3, repeat)
fun TimerViewModel.onMinusWorkClicked(repeat: Boolean) = input(4, repeat)
fun TimerViewModel.onPlusWorkClicked(repeat: Boolean) = input(5, repeat)
fun TimerViewModel.onMinusRestClicked(repeat: Boolean) = input(6, repeat)
fun TimerViewModel.onPlusRestClicked(repeat: Boolean) = input(7, repeat)
fun TimerViewModel.onStartTimerClicked() = onStartClick()
fun TimerViewModel.onSetsClicked() = onSetsClick()
fun TimerViewModel.onWorkClicked() = onWorkClick()
fun TimerViewModel.onRestClicked() = onRestClick()
fun TimerViewModel.onSkipLastRestChanged(skip: Boolean) = input(0, skip)
fun TimerViewModel.onAddPresetClicked() = onCreatePresetClick()
fun TimerViewModel.onProClicked() = sendRoute(Subscription(SubscriptionPlacement.MAIN_APP_BAR))
fun TimerViewModel.onSalesBannerClicked(banner: SalesBannerId) = input(1, banner.placement)
