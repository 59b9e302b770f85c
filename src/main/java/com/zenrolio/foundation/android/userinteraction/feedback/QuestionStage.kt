/*
 * Pairs a stage title with a list of question item string resources, and Parcelize generates the
 * parceling.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class QuestionStage(
    @StringRes val stageTitleRes: Int,
    val questionTextItemsRes: List<Int>,
) : TitledStage(stageTitleRes)
