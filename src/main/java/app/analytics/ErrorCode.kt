package app.analytics

/** The code an error event carries as its "error_code" parameter. */
class ErrorCode(val code: String)
