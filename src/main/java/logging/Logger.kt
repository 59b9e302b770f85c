package logging

import android.util.Log

/** How much a tagged logger writes: messages below its level are dropped. */
enum class LogLevel { Verbose, Debug, Info, Warn, Error }

typealias LogLevel2 = LogLevel

/**
 * A tagged logger writing to logcat: messages are printf-style formats with their arguments,
 * written when at or above the logger's level and while it is enabled.
 */
class Logger(val tag: String, val level: LogLevel = LogLevel.Info) {
    @JvmField
    var enabled: Boolean = true

    val isEnabled: Boolean get() = enabled

    /** Writes [format] with [args] at the level named by [level] ("DEBUG", "INFO", "WARN", "ERROR"). */
    fun log(level: String, format: String, vararg args: Any?) {
        val logLevel = when (level) {
            "VERBOSE" -> LogLevel.Verbose
            "DEBUG" -> LogLevel.Debug
            "WARN" -> LogLevel.Warn
            "ERROR" -> LogLevel.Error
            else -> LogLevel.Info
        }
        if (!enabled || logLevel < this.level) return
        val message = if (args.isEmpty()) format else String.format(format, *args)
        Log.println(
            when (logLevel) {
                LogLevel.Verbose -> Log.VERBOSE
                LogLevel.Debug -> Log.DEBUG
                LogLevel.Info -> Log.INFO
                LogLevel.Warn -> Log.WARN
                LogLevel.Error -> Log.ERROR
            },
            tag, message
        )
    }

    /** Writes [format] filled with the one argument [arg] at debug level. */
    fun log(arg: Any?, format: String) = log("DEBUG", format, arg)

    /** Writes [message] at debug level. */
    fun log(message: String) = log("DEBUG", "%s", message)

    fun logMessage(level: String, format: String, vararg args: Any?) = log(level, format, *args)

    fun write(message: String, level: String) = log(level, "%s", message)

    fun info(message: String) = log("INFO", "%s", message)

    fun info(arg: Any?, format: String) = log("INFO", format, arg)

    fun warn(message: String) = log("WARN", "%s", message)

    fun error(message: String) = log("ERROR", "%s", message)

    fun error(message: String, error: Throwable) = log("ERROR", "%s\n%s", message, Log.getStackTraceString(error))

    fun e(message: String) = error(message)
}

/** Makes tagged loggers. */
object LoggerFactory {
    @JvmStatic
    @JvmOverloads
    fun getLogger(tag: String, level: LogLevel = LogLevel.Info): Logger = Logger(tag, level)

    @JvmStatic
    fun create(tag: String, level: LogLevel): Logger = getLogger(tag, level)
}
