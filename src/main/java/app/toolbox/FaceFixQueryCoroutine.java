/*
 * A one-argument suspend lambda that builds a face fix image query from the fragment's pending tag
 * and then navigates with it. The query fixes the model name, the png format and the url response
 * values. The fragment's pending prompt travels with it as the user id of the navigation action.
 * Each invoke call creates a fresh instance bound to the same fragment and runs the body once,
 * with no suspension point.
 */
package app.toolbox;

import kotlin.ResultKt;

import com.evmerix.app.model.BaseImageQuery;
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FaceFixQueryCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final FixFaceFragment fragment;

    public FaceFixQueryCoroutine(FixFaceFragment fixFaceFragment, Continuation continuation) {
        super(1, continuation);
        this.fragment = fixFaceFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no query is built and no
        // navigation happens.
        ResultKt.throwOnFailure(result);
        BaseImageQuery.ImageFaceFixQuery imageFaceFixQuery = new BaseImageQuery.ImageFaceFixQuery("gfpgan-v1-3", this.fragment.pendingTag, "png", "url");
        String str = this.fragment.pendingPrompt;
        // Throws if the pending prompt is null, so navigation never starts without a user id.
        Intrinsics.checkNotNullParameter(str, "userId");
        NavHostFragment.findNavController(this.fragment).navigate(new FaceFixResultAction(imageFaceFixQuery, str));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FaceFixQueryCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((FaceFixQueryCoroutine) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
