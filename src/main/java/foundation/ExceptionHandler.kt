package foundation

import java.util.concurrent.CopyOnWriteArrayList

/** Turns known crash shapes into error codes for crash reports, through the registered mappers. */
class ExceptionHandler {
    val errorMappers = CopyOnWriteArrayList<ErrorMapper>()

    /** The first code a mapper gives for the exception, or null. */
    fun mapErrorCode(exception: Throwable): String? = errorMappers.firstNotNullOfOrNull { it.mapErrorCode(exception) }

    companion object {
        @JvmStatic
        val instance = ExceptionHandler()
    }
}
