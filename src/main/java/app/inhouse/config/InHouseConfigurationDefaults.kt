package app.inhouse.config

import app.ads.AppInHouseConfiguration
import app.inhouse.InHouseConfiguration

/** The in-house configuration a banner uses when its screen gives none: the app's own. */
object InHouseConfigurationDefaults {
    fun create(): InHouseConfiguration = AppInHouseConfiguration()
}
