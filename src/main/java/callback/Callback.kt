package callback

/** A callback type the merged DebugMenuHandler implements; no caller invokes anything on it. */
interface Callback
