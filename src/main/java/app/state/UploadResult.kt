package app.state

/**
 * Outcome of saving an image record.
 */
sealed class UploadResult

/**
 * An image record saved.
 */
object SuccessResult : UploadResult()

/**
 * An image record not saved, with the exception the upload raised.
 */
data class FailureResult(val exception: Exception) : UploadResult()
