/*
 * An immutable holder that pairs a coroutine owner with three callbacks, each set once in the
 * constructor.
 */
package app.async;

import coroutinescope.CoroutineOwner;

import function.Callback;

import app.compose.ModifierFactory;

public final class RequestState {
    public final Object owner;
    public final Callback inputFlow;
    public final Callback outputFlow;
    public final Callback errorFlow;

    public RequestState(CoroutineOwner coroutineScope, Callback inputFlow, Callback outputFlow, ModifierFactory modifierFactory) {
        // The scope is stored as a plain Object, so readers must cast it back to use it as a
        // CoroutineOwner.
        this.owner = coroutineScope;
        this.inputFlow = inputFlow;
        this.outputFlow = outputFlow;
        this.errorFlow = modifierFactory;
    }
}
