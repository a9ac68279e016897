package app.ui.coroutines;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding.ImageButtonBaseBinding;
import C1.DialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import l6.Intrinsics;
import p1.ViewDataBinding;
import p3.RequestManagerRetriever;

/**
 * Dialog that shows an image and a text taken from its arguments. Two views get
 * TryButtonClickListener modes 0 and 1.
 */
public final class PromptBottomSheet extends DialogFragment {
    public ImageButtonBaseBinding binding;
    public TryButtonListener imageViewModel;

    public static final int REQUEST_CODE = 0;

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.k(inflater, "inflater");
        this.binding = (ImageButtonBaseBinding) ViewDataBinding.s(inflater, 2131558452, container, false, null);
        ImageButtonBaseBinding imageButtonBaseBinding = this.binding;
        Intrinsics.h(imageButtonBaseBinding);
        View root = imageButtonBaseBinding.d;
        Intrinsics.j(root, "binding.root");
        return root;
    }

    @Override
    public final void D() {
        super.D();
        // The binding is null from here on, so any later code that reads binding will fail.
        this.binding = null;
    }

    @Override
    public final void M() {
        super.M();
        Dialog dialog = this.P0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT). Nothing is
                // changed when the dialog or its window is absent.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        RequestManager requestManager;
        Intrinsics.k(view, "view");
        Bundle arguments = this.L;
        // With no arguments, no image or text is set, but the click listeners below are still
        // attached.
        if (arguments != null) {
            // imageUrl and prompt are null when their keys are absent, and they are used as they
            // are.
            String string = arguments.getString("imageUrl");
            String string2 = arguments.getString("prompt");
            Context requireContext = k();
            r4.a_2.t(requireContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManagerRetriever requestManagerRetriever = Glide.a(requireContext).K;
            requestManagerRetriever.getClass();
            r4.a_2.t(k(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
            char[] chars = w3.n_2.a;
            // Off the main thread only an application-scoped request manager can be used
            if (Looper.myLooper() != Looper.getMainLooper()) {
                requestManager = requestManagerRetriever.b(k().getApplicationContext());
            } else {
                if (i() != null) {
                    requestManagerRetriever.I.f(i());
                }
                C1.Q_2 childFragmentManager = j();
                Context activity = k();
                Glide glide = Glide.a(activity.getApplicationContext());
                androidx.lifecycle.K_2 lifecycle = this.v0;
                boolean visible;
                // visible needs t() and !u() to hold, plus a non-null m0 that has a window token
                // and visibility 0 (VISIBLE).
                if (t() && !u() && this.m0 != null && this.m0.getWindowToken() != null && this.m0.getVisibility() == 0) {
                    visible = true;
                } else {
                    visible = false;
                }
                // Both the visibility and the fragment's lifecycle go to the request manager
                // factory, which ties the load to this fragment.
                requestManager = requestManagerRetriever.J.a(activity, glide, lifecycle, childFragmentManager, visible);
            }
            RequestBuilder requestBuilder = new RequestBuilder(requestManager.G, requestManager, Drawable.class, requestManager.H).E(string);
            requestBuilder.A(binding.iconView);
            binding.titleView.setText(string2);
        }
        TryButtonClickListener tryClickListener = new TryButtonClickListener(this, 0);
        binding.actionButton.setOnClickListener(tryClickListener);
        TryButtonClickListener closeClickListener = new TryButtonClickListener(this, 1);
        binding.thumbnailView.setOnClickListener(closeClickListener);
    }

    @Override
    public final Dialog a0(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.a0(savedInstanceState);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout shows, with no default
            // dialog frame behind it.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
            window.getAttributes().windowAnimations = 2132082992;
        }
        return onCreateDialog;
    }
}
