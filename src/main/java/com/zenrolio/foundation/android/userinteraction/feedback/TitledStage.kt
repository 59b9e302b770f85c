package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable
import androidx.annotation.StringRes

/** A step of the feedback flow, shown under its title (question, issue or input stage). */
abstract class TitledStage(@StringRes val titleRes: Int) : Parcelable
