/*
 * Maps two known crash shapes to fixed error-code strings and returns null for everything else.
 */
package app.di

import android.util.AndroidRuntimeException
import foundation.ErrorMapper

class ErrorCodeMapper : ErrorMapper {

    override fun mapErrorCode(exception: Throwable): String? {
        var error = exception
        val cause = exception.cause

        // Only one level is unwrapped. When a cause exists, the outer exception itself is never
        // checked.
        if (cause != null) {
            error = cause
        }

        val message = error.message ?: ""
        if (error is AndroidRuntimeException
            && message.contains("can't deliver broadcast")
        ) {
            return "CC-2232"
        }

        if (error is NullPointerException) {
            // This code is returned only when the very top frame of the trace is
            // resetCancelNextUpFlag in a class whose name contains ViewGroup.
            val firstElement = error.stackTrace[0]
            if (firstElement.className.contains("ViewGroup")
                && firstElement.methodName.contains("resetCancelNextUpFlag")
            ) {
                return "IT-316"
            }
        }
        return null
    }
}
