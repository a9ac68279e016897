package app.startup

import kotlinx.coroutines.CoroutineScope

/**
 * A compiled coroutine body of this package (a SuspendLambda of arity 2 taking the scope) as the
 * block that launch and withContext take.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asBlock(lambda: Any): suspend CoroutineScope.() -> T = lambda as suspend CoroutineScope.() -> T
