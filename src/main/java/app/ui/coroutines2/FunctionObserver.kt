/*
 * Wraps a FragmentCallbackLambda as a LiveData Observer, passing every changed value to it and
 * ignoring what it returns.
 */
package app.ui.coroutines2

import androidx.lifecycle.Observer
import app.toolbox.FragmentCallbackLambda
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(callback: FragmentCallbackLambda) : Observer<Any?>, FunctionAdapter {
    val function: (Any?) -> Any? = callback

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality compares only the delegate function, so two wrappers around the same callback count
     * as one observer and also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
