/*
 * Top-level helpers compiled into the ApiHelper multifile class for Java callers. The core is
 * executeApiCall, which runs a Retrofit call under a timeout and turns success, HTTP errors and
 * thrown exceptions into a BaseResult, using errorMessageFor for non-2xx responses. The rest are
 * view, coroutine and navigation helpers. Message rotation keeps its Handler and Runnable in the
 * TextView's tag, so startMessageRotation must run first for stopMessageRotation to halt it.
 */
@file:JvmName("ApiHelper")
@file:JvmMultifileClass

package app.subscription

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import app.di.ActionGlobalPaywallFragment
import app.state.BaseResult
import app.state.DefaultResult
import app.state.MessageResult
import com.evmerix.app.R
import com.evmerix.app.viewmodels.SubscriptionViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Runs the ImageToBase64 block on the IO dispatcher, so the content resolver read stays off the
 * caller's thread.
 */
suspend fun readUri(contentResolver: ContentResolver, uri: Uri): String? {
    @Suppress("UNCHECKED_CAST")
    return withContext(Dispatchers.IO, ImageToBase64(contentResolver, uri, null) as suspend CoroutineScope.() -> String?)
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun hide(view: View) {
    view.visibility = View.GONE
}

/**
 * Both branches give ISO-8601 with milliseconds, but API 26+ uses the device's offset (for example
 * "+02:00") while older devices format in UTC, where XXX prints "Z".
 */
fun currentIsoTimestamp(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    } else {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
    }

fun Fragment.launchFeatureGate(
    subscriptionViewModel: SubscriptionViewModel,
    requiredFeature: SubscriptionTier,
    coroutineScope: LifecycleCoroutineScope,
    onUpgradeRequired: () -> Any?,
    onProceed: () -> Any?
) {
    // The block runs in the passed scope, not the fragment's own lifecycleScope, so the caller
    // picks its lifetime.
    @Suppress("UNCHECKED_CAST")
    coroutineScope.launch(block = PlanSwitchAction(subscriptionViewModel, requiredFeature, onProceed, onUpgradeRequired, null) as suspend CoroutineScope.() -> Unit)
}

fun errorMessageFor(response: Response<*>): String {
    val code = response.code()
    var msg = response.message()
    val errorBody = response.errorBody()
    return when (code) {
        401 -> "Unauthorized: please check your credentials."
        // string() consumes the error body, so it can be read only once; 401 and 429 ignore the
        // body and use fixed text.
        400 -> { msg = errorBody?.string() ?: msg; "Bad Request: $msg" }
        429 -> "Too many requests: please try again later"
        500 -> { msg = errorBody?.string() ?: msg; "Internal Server Error: $msg" }
        else -> { msg = errorBody?.string() ?: msg; "Unexpected error: $msg" }
    }
}

suspend fun <T> executeApiCall(block: suspend () -> Response<T>): BaseResult {
    return try {
        // A call still running after 60 seconds throws TimeoutCancellationException, which the
        // catch below turns into a MessageResult.
        val response = withTimeout(60_000) { block() }

        if (response.isSuccessful) {
            val responseBody = response.body()
            return if (responseBody != null) {
                // Success is tagged with 0 and carries the parsed body.
                DefaultResult(0, responseBody)
            } else {
                MessageResult(null, "Response body is null")
            }
        } else {
            val message = errorMessageFor(response)
            return MessageResult(null, message)
        }
    } catch (t: Exception) {
        // TimeoutCancellationException is itself a CancellationException; every other cancellation
        // is rethrown so the caller's coroutine still cancels normally.
        if (t is CancellationException && t !is TimeoutCancellationException) throw t
        // A timeout from withTimeout lands in the else branch, so its text is "An unexpected error
        // occurred: " followed by the timeout's message.
        val message = when (t) {
            is SocketTimeoutException -> "Request timed out: Please try again later."
            is IOException -> "Network error: Please check your internet connection."
            is HttpException -> "HTTP error: ${t.code()}"
            else -> "An unexpected error occurred: ${t.message}"
        }
        Timber.e(t, "Error during API call")
        MessageResult(null, message)
    }
}


/**
 * Sets a debounced click listener on a view to prevent rapid multiple clicks.
 *
 * The debounce mechanism ensures that the click listener is only invoked if a
 * certain minimum amount of time has passed since the last click.
 *
 * @param view The view to attach the click listener to.
 * @param delay The debounce delay in milliseconds. Defaults to 500ms.
 * @param onSafeClick The action to perform when the view is clicked safely.
 */
@JvmOverloads
fun setDebouncedClickListener(
    view: View,
    delay: Long = 500L,
    onSafeClick: (View) -> Any?
) {
    // Captured by the listener, so each view keeps its own time; starting at 0 lets the first
    // click through.
    var lastClickTime = 0L
    view.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Strict comparison: with delay 500, clicks at 1000 and 1500 ms leave the second one
        // dropped, while one at 1501 ms passes.
        if (currentTime - lastClickTime > delay) {
            lastClickTime = currentTime
            onSafeClick(it)
        }
    }
}

fun Context.showToast(message: String) {
    val toastLayout = LayoutInflater.from(this).inflate(R.layout.custom_toast_layout, null)
    val toastText = toastLayout.findViewById<TextView>(R.id.toast_text)
    toastText.text = message

    val toast = Toast(this).apply {
        // Places the toast centred horizontally, 400 pixels above the bottom edge.
        setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400)
        duration = Toast.LENGTH_LONG
        view = toastLayout
    }
    toast.show()
}

/**
 * messages must not be empty: the first run indexes messages[0] and takes the size as a modulus.
 */
fun startMessageRotation(messageTextView: TextView, messages: List<String>) {
    val handler = Handler(Looper.getMainLooper())
    var currentIndex = 0

    val runnable = object : Runnable {
        override fun run() {
            messageTextView.text = messages[currentIndex]
            // With three messages the index cycles 0, 1, 2, 0, advancing every 2 seconds until
            // stopped.
            currentIndex = (currentIndex + 1) % messages.size
            handler.postDelayed(this, 2000L)
        }
    }

    messageTextView.visibility = View.VISIBLE
    handler.post(runnable)
    // The handler and its runnable are kept in the tag so the rotation can be stopped later.
    messageTextView.tag = handler to runnable
}

fun stopMessageRotation(messageTextView: TextView, finalMessage: String? = null) {
    // A tag that is not a Pair leaves nothing to cancel, but the text and tag are still updated
    // below.
    val rotation = messageTextView.tag as? Pair<*, *>
    if (rotation != null) {
        (rotation.first as Handler).removeCallbacks(rotation.second as Runnable)
    }

    if (finalMessage != null) {
        messageTextView.text = finalMessage
    }
    // Clearing the tag makes a second stop call do nothing.
    messageTextView.tag = null
}

fun Fragment.identifyUser(userId: String) {
    val action = ActionGlobalPaywallFragment(userId)
    this.findNavController().navigate(action)
}

fun Fragment.launchTimedScope(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // whenStarted suspends the block whenever the view lifecycle drops below STARTED, and the
        // view's lifecycleScope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycle.whenStarted {
            // Hitting the 30-second limit throws TimeoutCancellationException, which ends this
            // launch as a cancellation.
            withTimeout(30000L) { block() }
        }
    }
}
