/*
 * Holds the settings for one survey and carries them across Android parcels. These include the
 * name, three optional flags for theme, vibration and sound, the question, the two buttons, a
 * style resource, the help-label and orientation switches, and the algorithm settings.
 * writeToParcel writes the fields in a fixed sequence, and SurveyConfigCreator reads them back in
 * the same sequence. Nullable values are stored as a presence int followed by the value, so any
 * change to one side must be mirrored on the other.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import com.zenrolio.foundation.android.userinteraction.R
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes

data class SurveyConfig(
    val surveyName: String,
    val darkTheme: Boolean? = null,
    val vibrationEnabled: Boolean? = null,
    val soundEnabled: Boolean? = null,
    val question: Question,
    val continueButton: SurveyActionButton = SurveyActionButton(
        R.string.Survey_Continue
    ),
    val postponeButton: SurveyActionButton? = SurveyActionButton(R.string.Rating_Postpone),
    @StyleRes val style: Int = R.style.DefaultSurveyStyle,
    val helpLabelVisible: Boolean = true,
    val surveyAlgorithmConfig: SurveyAlgorithmConfig = SurveyAlgorithmConfig(
        listOf(7, 15, 25),
        listOf(7, 15, 25),
        0
    ),
    val forcePortraitOrientation: Boolean = true,
) : Parcelable {
    /** Prefix of the survey's analytics events, e.g. "<name>SurveySend". */
    val eventPrefix: String get() = surveyName

    /**
     * Reads fields in exactly the order writeToParcel writes them; one read out of step shifts
     * every later read onto the wrong bytes.
     */
    class SurveyConfigCreator : Parcelable.Creator<SurveyConfig> {
        override fun createFromParcel(parcel: Parcel): SurveyConfig {
            val surveyName = parcel.readString()!!
            // The first int only says whether a value follows: darkTheme = false is written as 1
            // then 0, giving hasDarkTheme true and darkTheme false, while null is written as a
            // single 0 with nothing after it.
            val hasDarkTheme = parcel.readInt() != 0
            val darkTheme = if (hasDarkTheme) {
                parcel.readInt() != 0
            } else null

            val hasVibration = parcel.readInt() != 0
            val isVibrationEnabled = if (hasVibration) {
                parcel.readInt() != 0
            } else null

            val hasSound = parcel.readInt() != 0
            val isSoundEnabled = if (hasSound) {
                parcel.readInt() != 0
            } else null

            // The question was written with writeParcelable, so it is read back through this
            // class's loader; the !! throws if that read yields null.
            val question = parcel.readParcelable<Question>(SurveyConfig::class.java.classLoader)!!
            // continueButton is non-nullable, so it is written with no presence flag and is read
            // directly.
            val continueButton = SurveyActionButton.CREATOR.createFromParcel(parcel)

            // postponeButton uses the same presence-flag scheme as the Booleans, because its
            // default can be overridden with null.
            val postponeButton = if (parcel.readInt() != 0) {
                SurveyActionButton.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            // This is the raw style resource id; it is only meaningful within the same app build
            // that wrote it.
            val style = parcel.readInt()
            val helpLabelVisible = parcel.readInt() != 0
            val surveyAlgorithmConfig = SurveyAlgorithmConfig.CREATOR.createFromParcel(parcel)
            val forcePortraitOrientation = parcel.readInt() != 0

            return SurveyConfig(
                surveyName,
                darkTheme,
                isVibrationEnabled,
                isSoundEnabled,
                question,
                continueButton,
                postponeButton,
                style,
                helpLabelVisible,
                surveyAlgorithmConfig,
                forcePortraitOrientation
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SurveyConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyConfig> = SurveyConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(surveyName)

            // Each nullable Boolean costs either one int (null) or two ints (present plus value),
            // and this matches the reader's hasX checks.
            if (darkTheme == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (darkTheme) 1 else 0)
            }

            if (vibrationEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (vibrationEnabled) 1 else 0)
            }

            if (soundEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (soundEnabled) 1 else 0)
            }

            writeParcelable(question, flags)
            continueButton.writeToParcel(this, flags)
            if (postponeButton == null) {
                writeInt(0)
            } else {
                writeInt(1)
                postponeButton.writeToParcel(this, flags)
            }
            // These last four fields must stay in this order to match the reads in
            // createFromParcel.
            writeInt(style)
            writeInt(if (helpLabelVisible) 1 else 0)
            surveyAlgorithmConfig.writeToParcel(this, flags)
            writeInt(if (forcePortraitOrientation) 1 else 0)
        }
    }
}
