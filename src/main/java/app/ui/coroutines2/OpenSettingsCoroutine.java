package app.ui.coroutines2;

import com.evmerix.app.R;
import com.evmerix.app.ui.fragments.user.UserFragment;

/**
 * Coroutine body that navigates from the user screen to settings. It never suspends, so it
 * finishes on its first resume.
 */
public final class OpenSettingsCoroutine extends r6.i_2 implements x6.e_2 {
    public final UserFragment fragment;

    public OpenSettingsCoroutine(UserFragment fragment, p6.e_2 $completion) {
        this.fragment = fragment;
        super(2, $completion);
    }

    @Override
    public final p6.e_2 create(Object value, p6.e_2 $completion) {
        // Every run gets a fresh instance bound to the same fragment.
        return new OpenSettingsCoroutine(this.fragment, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OpenSettingsCoroutine) this.create((H6.D_2) p1, (p6.e_2) p2)).invokeSuspend(l6.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        q6.a_2 suspended = q6.a_2.COROUTINE_SUSPENDED;
        l6.l_2.B(value);
        i6.a_2.u(this.fragment).l(R.id.action_usersFragment_to_settings, null, null, null);
        return l6.x_2.a;
    }
}
