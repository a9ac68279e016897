/*
 * Runs Firebase initialisation as a Kotlin suspend lambda that takes a coroutine scope and a
 * continuation. invoke uses create to build a fresh copy bound to the given continuation and runs
 * its body at once. The body rethrows any failure carried in its input, then initialises
 * FirebaseApp with the stored application and returns the result; it has no suspension point.
 */
package app.di;

import com.google.firebase.FirebaseApp;
import com.evmerix.app.MyApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FirebaseInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyApplication application;

    public FirebaseInitCoroutine(MyApplication myApplication, Continuation continuation) {
        super(2, continuation);
        this.application = myApplication;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirebaseInitCoroutine(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirebaseInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return FirebaseApp.initializeApp(this.application);
    }
}
