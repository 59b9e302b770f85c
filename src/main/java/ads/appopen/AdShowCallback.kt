package ads.appopen

import appopenshow.AppOpenShowListener

/** The listener an app-open ad unit is shown with; the unit records the click and show time on it. */
class AdShowCallback : AppOpenShowListener()
