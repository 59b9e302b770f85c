package app.settings

/** The stored settings under the name some callers use (soundStream there is audioStream). */
typealias AppSettings = Settings2
