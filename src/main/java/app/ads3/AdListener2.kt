package app.ads3

/** The listener told about the container's banner loads. */
typealias AdListener2 = AdListener
