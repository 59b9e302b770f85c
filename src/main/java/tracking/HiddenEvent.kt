package tracking

import app.logging.EventParam
import app.logging.RemoteConfigValue

/** An event the events history lists only when "hidden" is checked (not an analytics event). */
open class HiddenEvent(name: String, vararg params: EventParam) : RemoteConfigValue(name, *params)
