/*
 * Coroutine body that navigates the user fragment to the edit-profile destination through its
 * NavController; create ignores the scope argument, and each invoke builds a new instance and runs
 * it to completion without suspending.
 */
package app.ui.coroutines2;

import com.evmerix.app.R;
import com.evmerix.app.ui.fragments.user.UserFragment;

public final class OpenEditProfileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserFragment fragment;

    public OpenEditProfileCoroutine(UserFragment fragment, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        return new OpenEditProfileCoroutine(this.fragment, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OpenEditProfileCoroutine) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host; the null arguments mean no bundle, navigation options or navigator
        // extras.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_userfragments_to_editUser3, null, null, null);
        return kotlin.Unit.INSTANCE;
    }
}
