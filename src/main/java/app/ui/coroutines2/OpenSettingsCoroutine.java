/*
 * Coroutine body that sends the user fragment to the settings destination; it finishes in a single
 * invokeSuspend call with no suspension point, and create drops the scope value because the body
 * only needs the fragment.
 */
package app.ui.coroutines2;

import com.evmerix.app.R;
import com.evmerix.app.ui.fragments.user.UserFragment;

public final class OpenSettingsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserFragment fragment;

    public OpenSettingsCoroutine(UserFragment fragment, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        return new OpenSettingsCoroutine(this.fragment, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OpenSettingsCoroutine) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // The action id is resolved from the controller's current destination, so navigate throws
        // IllegalArgumentException if that destination does not know the action; args, options and
        // extras stay null.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_usersFragment_to_settings, null, null, null);
        return kotlin.Unit.INSTANCE;
    }
}
