package viewtag

/** The view tag ids to stamp: [jobTag] gets a time stamp, [eventTag] is cleared; -1 means unset. */
class ViewTagConfig(val jobTag: Int = -1, val eventTag: Int = -1)
