package app.audio

import app.tier.isPaid
import app.flags.UserTierProvider
import app.settings.ColorRole
import app.settings.Settings2
import app.settings.StreamType

/** R8 grab-bag of the analytics value names the settings screens log (event parameters). */
object AudioStreams {
    /** The cue setting: "off" with sound disabled, else the alert type ("voice" / "sound"). */
    @JvmStatic
    fun typeName(settings: Settings2): String =
        if (!settings.soundEnabled) "off" else settings.alertType.name.lowercase()

    /** "media", "system" or "alarm". */
    @JvmStatic
    fun streamName(stream: StreamType): String = stream.name.lowercase()

    /** The colour's name in lower case, e.g. "green". */
    @JvmStatic
    fun analyticsName(color: ColorRole): String = color.name.lowercase()

    /** True for NO_ADS and PRO. */
    @JvmStatic
    fun isPaid(userTierProvider: UserTierProvider): Boolean = userTierProvider.isPaid()
}
