/*
 * Holds the settings for a feedback flow and carries them between Android components as a
 * Parcelable. Stages are int keys mapped to TitledStage subclasses, and the Builder merges a fixed
 * set of default stages into them at build time, plus an optional input stage. writeToParcel and
 * CREATOR.createFromParcel use a hand-written field order that must match exactly, with each
 * nullable value preceded by a 0/1 presence flag, so a new field has to go at the same position in
 * both.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import com.zenrolio.foundation.android.userinteraction.R
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import kotlinx.parcelize.parcelableCreator

/**
 * The three nullable Booleans are unset as null rather than false, and parceling keeps that
 * three-way state.
 */
data class FeedbackConfig(
    val stages: Map<Int, TitledStage>,
    val appEmail: String,
    @StyleRes val theme: Int,
    val isDarkTheme: Boolean?,
    val emailParams: List<String> = emptyList(),
    val rating: Int = -1,
    val purchaseConfig: PurchaseConfig? = null,
    val isSingleFeedbackStage: Boolean = false,
    val isVibrationEnabled: Boolean? = null,
    val isSoundEnabled: Boolean? = null,
    val openEmailDirectly: Boolean = false,
    val withBackToAppItem: Boolean = true,
    val forcePortraitOrientation: Boolean = true,
) : Parcelable {

    /** The report's names: tags = emailParams, requestCode = rating (-1: plain feedback), email = appEmail. */
    val tags: List<String> get() = emailParams
    val requestCode: Int get() = rating
    val email: String get() = appEmail

    override fun describeContents() = 0

    /**
     * Stage entries are written as the count, then each key followed by its stage. For example,
     * two stages give 2, key1, stage1, key2, stage2, so the reader rebuilds the map in the same
     * iteration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stages.count())
        for (entry in stages) {
            dest.writeInt(entry.key)
            dest.writeParcelable(entry.value, flags)
        }
        dest.writeString(appEmail)
        dest.writeInt(theme)
        // A nullable Boolean is written as a flag then a value: null writes 0, true writes 1 then
        // 1, and false writes 1 then 0. isVibrationEnabled and isSoundEnabled use the same scheme.
        when (isDarkTheme) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(isDarkTheme.booleanToInt())
            }
        }
        dest.writeStringList(emailParams)
        dest.writeInt(rating)
        // PurchaseConfig is written inline after its flag, not through writeParcelable, so no
        // class name is stored and the reader must call its creator directly.
        when (purchaseConfig) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                purchaseConfig.writeToParcel(dest, flags)
            }
        }
        // Non-null Booleans take a single int, 0 or 1, with no presence flag.
        dest.writeInt(isSingleFeedbackStage.booleanToInt())
        when (isVibrationEnabled) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(isVibrationEnabled.booleanToInt())
            }
        }
        when (isSoundEnabled) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(isSoundEnabled.booleanToInt())
            }
        }
        dest.writeInt(openEmailDirectly.booleanToInt())
        dest.writeInt(withBackToAppItem.booleanToInt())
        dest.writeInt(forcePortraitOrientation.booleanToInt())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackConfig> {
            // Stage entries are stored as read, without null checks
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FeedbackConfig {
                // Every read follows writeToParcel's order; one read out of place shifts all later
                // values.
                val size = parcel.readInt()
                // A LinkedHashMap sized to the count keeps stages in the order they were written.
                val stages = LinkedHashMap<Int, TitledStage?>(size)
                repeat(size) {
                    // Each stage is resolved through this class's loader from the class name that
                    // writeParcelable stored.
                    stages[parcel.readInt()] = parcel.readParcelable(FeedbackConfig::class.java.classLoader)
                }

                val appEmail = parcel.readString()!!
                val theme = parcel.readInt()
                // A 0 flag means null and no value follows; any other flag reads one more int,
                // where non-zero is true.
                val isDarkTheme = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val emailParams = parcel.createStringArrayList()!!

                val rating = parcel.readInt()

                val purchaseConfig = when (parcel.readInt()) {
                    0 -> null
                    else -> parcelableCreator<PurchaseConfig>().createFromParcel(parcel)
                }

                val singleFeedbackStage = parcel.readInt() != 0

                val isVibrationEnabled = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }

                val isSoundEnabled = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }

                val openEmailDirectly = parcel.readInt() != 0

                val withBackToAppItem = parcel.readInt() != 0
                val forcePortraitOrientation = parcel.readInt() != 0

                return FeedbackConfig(
                    stages as Map<Int, TitledStage>,
                    appEmail,
                    theme,
                    isDarkTheme,
                    emailParams,
                    rating,
                    purchaseConfig,
                    singleFeedbackStage,
                    isVibrationEnabled,
                    isSoundEnabled,
                    openEmailDirectly,
                    withBackToAppItem,
                    forcePortraitOrientation,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FeedbackConfig>(size)
        }

        /**
         * Encodes true as 1 and false as 0; the readers treat any non-zero int as true.
         */
        private fun Boolean.booleanToInt() = if (this) 1 else 0
    }

    /**
     * Collects settings and builds a FeedbackConfig. rating, withBackToAppItem and
     * forcePortraitOrientation are fixed vals, so every built config has rating -1,
     * withBackToAppItem true and forcePortraitOrientation true.
     */
    class Builder {

        @StyleRes
        private var theme: Int = R.style.Theme_Feedback_Light

        private var isDarkTheme: Boolean? = null

        private var email: String = ""

        /**
         * Filled by addInputStage and then by build, which adds its defaults into this same map.
         */
        private val stages = LinkedHashMap<Int, TitledStage>()
        private val selectedItems = arrayListOf<Int>()

        private var emailParams: List<String> = emptyList()

        private val rating = -1

        private var purchaseConfig: PurchaseConfig? = null

        private val withBackToAppItem: Boolean = true

        /**
         * Becomes isSingleFeedbackStage in the built config, and only addInputStage sets it.
         */
        private var inputStageAdded: Boolean = false

        private val forcePortraitOrientation: Boolean = true

        fun build(): FeedbackConfig {

            // Removes item 2131951916 from the selected items whenever purchaseConfig is null;
            // allFeedbackItems below keeps that item either way.
            val finalSelectedItems = selectedItems.filterNot {
                it == 2131951916 && purchaseConfig == null
            }

            // Items, stage keys and stage titles are string resource ids
            val allFeedbackItems = listOfNotNull(
                2131951913,
                2131951910,
                2131951914,
                2131951908,
                2131951916,
                2131951915.takeIf { rating == -1 },
                2131951919,
                2131951912,
            )

            // Key -1 holds the question stage listing every item. The other keys reuse ids from
            // that list, while items 2131951916 and 2131951915 get no stage of their own here.
            val defaultStages = mapOf<Int, TitledStage>(
                -1 to QuestionStage(2131951911, allFeedbackItems),
                2131951913 to QuestionStage(2131951923, finalSelectedItems),
                2131951910 to InputStage(2131951910),
                2131951914 to InputStage(2131951921),
                2131951908 to InputStage(2131951908),
                2131951919 to InputStage(2131951911),
                2131951912 to InputStage(2131951912),
            )

            // Defaults overwrite any entries with the same key, and new keys go after an input
            // stage added earlier. Calling build again puts the same defaults into the same map.
            stages.putAll(defaultStages)

            // isVibrationEnabled, isSoundEnabled and openEmailDirectly keep their constructor
            // defaults.
            return FeedbackConfig(
                stages = stages,
                appEmail = email,
                theme = theme,
                isDarkTheme = isDarkTheme,
                emailParams = emailParams,
                rating = rating,
                purchaseConfig = purchaseConfig,
                isSingleFeedbackStage = inputStageAdded,
                withBackToAppItem = withBackToAppItem,
                forcePortraitOrientation = forcePortraitOrientation,
            )
        }

        fun setDarkTheme(isDarkTheme: Boolean?) {
            this.isDarkTheme = isDarkTheme
        }

        fun setEmail(email: String) {
            this.email = email
        }

        /**
         * Null arguments are dropped, and calling it with no arguments gives an empty list.
         */
        fun setEmailParams(vararg params: String?) {
            this.emailParams = params.filterNotNull()
        }

        fun setPurchaseConfig(purchaseConfig: PurchaseConfig?) {
            this.purchaseConfig = purchaseConfig
        }

        /**
         * The key 2131951911 is not among build's default keys, so this stage survives the merge
         * and is also titled by that id.
         */
        fun addInputStage() {
            stages[2131951911] = InputStage(2131951911)
            inputStageAdded = true
        }

        /**
         * Replaces the default light style with Theme_Feedback_Light_Opt; the builder has no other
         * theme setter.
         */
        fun resetTheme() {
            theme = R.style.Theme_Feedback_Light_Opt
        }
    }
}
