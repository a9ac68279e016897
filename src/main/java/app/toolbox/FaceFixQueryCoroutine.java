package app.toolbox;

import com.evmerix.app.model.BaseImageQuery;
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment;

import continuations.SuspendContinuation;
import coroutines.SuspendBlock;
import functions.Callback;
import navigation.NavHelper;
import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;
import suspension.SuspendMarker;

/**
 * Builds a face fix query from the fragment's pending tag and navigates to the result screen with
 * it and the user id.
 */
public final class FaceFixQueryCoroutine extends SuspendBlock implements Callback {
    public final FixFaceFragment fragment;

    public FaceFixQueryCoroutine(FixFaceFragment fixFaceFragment, SuspendContinuation continuation) {
        super(1, continuation);
        this.fragment = fixFaceFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(result);
        // 12 is a default-argument mask (4 + 8), so the third and fourth arguments take their
        // defaults. The nulls passed for them are ignored.
        BaseImageQuery.ImageFaceFixQuery imageFaceFixQuery = new BaseImageQuery.ImageFaceFixQuery("gfpgan-v1-3", this.fragment.pendingTag, null, null, 12, null);
        String str = this.fragment.userId;
        // A null user id throws here, before any navigation.
        KotlinIntrinsics.checkParameter(str, "userId");
        NavHelper.navController(this.fragment).navigate(new FaceFixResultAction(imageFaceFixQuery, str));
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation) {
        return new FaceFixQueryCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((FaceFixQueryCoroutine) create((SuspendContinuation) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
    }
}
