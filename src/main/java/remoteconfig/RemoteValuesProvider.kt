package remoteconfig

/** The fetched remote-config values handed to a fetch's completion handler. */
typealias RemoteValuesProvider = app.remoteconfig.RemoteConfigStorage
