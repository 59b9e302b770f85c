package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable

/** Gives the paywall's title; Parcelable so the screen type can be handed to the activity. */
interface TitleProvider : Parcelable
