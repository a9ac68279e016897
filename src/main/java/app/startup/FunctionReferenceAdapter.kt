/*
 * Exposes StartupFunctionReference as the delegate of a FunctionAdapter, and both equality and the
 * hash code follow that delegate.
 */
package app.startup

import kotlin.jvm.internal.FunctionAdapter

class FunctionReferenceAdapter : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = StartupFunctionReference

    override fun equals(other: Any?): Boolean =
        other is FunctionReferenceAdapter && StartupFunctionReference == other.getFunctionDelegate()

    override fun hashCode(): Int = StartupFunctionReference.hashCode()
}
