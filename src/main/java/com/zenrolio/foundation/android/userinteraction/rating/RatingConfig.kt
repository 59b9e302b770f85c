/*
 * Bundles the options for a rating flow into one immutable parcelable value, usually made through
 * RatingConfigBuilder, which fixes most flags to false or null and lets callers set only style,
 * theme, email parameters, purchase input and the persistence scope. The private Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. Each nullable field is
 * preceded by an int presence marker, so any field added or moved must be changed on both sides
 * together.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import com.zenrolio.foundation.android.userinteraction.R
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import kotlinx.parcelize.parcelableCreator

public data class RatingConfig(
    public val storeIntent: Intent,
    public val styleResId: Int,
    public val purchaseInput: PurchaseConfig?,
    public val showAlways: Boolean,
    public val emailParams: List<String>,
    public val minRatingToRedirectToStore: Int,
    public val fiveStarOnly: Boolean,
    public val isDarkTheme: Boolean?,
    public val forcePortraitOrientation: Boolean,
    public val isVibrationEnabled: Boolean?,
    public val isSoundEnabled: Boolean?,
    public val openEmailDirectly: Boolean,
    public val persistenceScope: String?,
    public val bottomSheetLayout: Boolean,
    public val algorithmParams: EmpowerRatingAlgorithmParams,
    public val startOnThirdSession: Boolean,
) : Parcelable {

    /** The names the rating screen reads these under. */
    val storageName: String? get() = persistenceScope
    val isBottomSheetLayout: Boolean get() = bottomSheetLayout
    val threshold: Int get() = minRatingToRedirectToStore

    /** A config that shows the screen always also shows it with no known network. */
    val showWithoutInternet: Boolean get() = showAlways

    /**
     * Rebuilds a config by reading fields by position. Each nullable field first reads a marker,
     * where 0 means null and anything else means a value follows. Example: isDarkTheme written as
     * 1 then 0 reads back as false, while a single 0 reads back as null and consumes no second
     * int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<Intent>(RatingConfig::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.run {
            // The creator comes from kotlinx.parcelize, while writeToParcel calls
            // purchaseInput.writeToParcel directly, so both must agree on the PurchaseConfig
            // layout.
            parcelableCreator<PurchaseConfig>().createFromParcel(parcel)
        },
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.run {
            parcel.readInt() != 0
        },
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.run {
            parcel.readInt() != 0
        },
        parcel.readInt().takeIf { it != 0 }?.run {
            parcel.readInt() != 0
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        EmpowerRatingAlgorithmParams.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
    )

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(storeIntent, flags)
        dest.writeInt(styleResId)
        if (purchaseInput == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            purchaseInput.writeToParcel(dest, flags)
        }
        dest.writeInt(if (showAlways) 1 else 0)
        dest.writeStringList(emailParams)
        dest.writeInt(minRatingToRedirectToStore)
        dest.writeInt(if (fiveStarOnly) 1 else 0)
        // A set nullable boolean takes two ints (1, then 1 or 0), and a null one takes a single 0,
        // so how much the reader consumes depends on the marker.
        if (isDarkTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDarkTheme) 1 else 0)
        }
        dest.writeInt(if (forcePortraitOrientation) 1 else 0)
        if (isVibrationEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVibrationEnabled) 1 else 0)
        }
        if (isSoundEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSoundEnabled) 1 else 0)
        }
        dest.writeInt(if (openEmailDirectly) 1 else 0)
        dest.writeString(persistenceScope)
        dest.writeInt(if (bottomSheetLayout) 1 else 0)
        algorithmParams.writeToParcel(dest, flags)
        dest.writeInt(if (startOnThirdSession) 1 else 0)
    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<RatingConfig> {
        override fun createFromParcel(parcel: Parcel): RatingConfig {
            return RatingConfig(parcel)
        }

        override fun newArray(size: Int): Array<RatingConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds configs in which showAlways, fiveStarOnly, forcePortraitOrientation,
     * openEmailDirectly, bottomSheetLayout and startOnThirdSession are always false, and vibration
     * and sound stay null.
     */
    public class RatingConfigBuilder(private val storeIntent: Intent) {

        private var purchaseInput: PurchaseConfig? = null
        private var styleResId = R.style.PD_Rating

        private var emailParams: List<String> = emptyList()
        /**
         * This value is fixed at 5 and has no setter, so every built config has
         * minRatingToRedirectToStore, and therefore threshold, equal to 5.
         */
        private val minRatingToRedirectToStore = 5
        private var isDarkTheme: Boolean? = null
        private var persistenceScope: String? = null

        /**
         * One default instance with every value at 30 is shared by all configs from this builder,
         * which is harmless because the data class is immutable.
         */
        private val algorithmParams = EmpowerRatingAlgorithmParams()

        /**
         * Each call creates a new config from the current builder state; later setter calls
         * reassign fields and leave configs already built unchanged.
         */
        public fun build() = RatingConfig(
            storeIntent = storeIntent,
            styleResId = styleResId,
            purchaseInput = purchaseInput,
            showAlways = false,
            emailParams = emailParams,
            minRatingToRedirectToStore = minRatingToRedirectToStore,
            fiveStarOnly = false,
            isDarkTheme = isDarkTheme,
            forcePortraitOrientation = false,
            isVibrationEnabled = null,
            isSoundEnabled = null,
            openEmailDirectly = false,
            persistenceScope = persistenceScope,
            bottomSheetLayout = false,
            algorithmParams = algorithmParams,
            startOnThirdSession = false,
        )

        public fun setDarkTheme(isDarkTheme: Boolean?) {
            this.isDarkTheme = isDarkTheme
        }

        public fun setEmailParams(emailParams: List<String>) {
            this.emailParams = emailParams
        }

        /**
         * Sets a fixed prefix, which is then exposed through persistenceScope and storageName;
         * without this call the scope stays null.
         */
        public fun setV3PersistenceScope() {
            persistenceScope = "v3-"
        }

        public fun setPurchaseInput(purchaseInput: PurchaseConfig?) {
            this.purchaseInput = purchaseInput
        }

        public fun applyAltStyle() {
            styleResId = R.style.PD_Rating_Alt
        }
    }
}
