package app.state

/**
 * An image record saved.
 */
object SuccessResult

/**
 * An image record not saved, with the exception the upload raised.
 */
data class FailureResult(val error: Exception)
