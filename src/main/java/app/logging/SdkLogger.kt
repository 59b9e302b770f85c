package app.logging

/** The ad SDK's debug log (Ignite version parsing): the message goes to logcat under "SdkLogger". */
object SdkLogger {
    fun log(format: String, vararg args: Any?) {
        android.util.Log.d("SdkLogger", String.format(format, *args))
    }
}
