/*
 * Shows a dialog fragment with an image, a prompt text and two buttons. onCreateView inflates the
 * binding, and onViewCreated fills it from the imageUrl and prompt arguments and wires up the
 * buttons. onStart stretches the window to full width, and onDestroyView drops the binding. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package app.ui.coroutines;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding.ImageButtonBaseBinding;
import androidx.fragment.app.DialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

public final class PromptBottomSheet extends DialogFragment {
    /**
     * Set to null in onDestroyView so the fragment does not keep the old view alive; code running
     * outside the view's lifetime must not use it.
     */
    public ImageButtonBaseBinding binding;
    public TryButtonListener tryButtonListener;

    public static final int REQUEST_CODE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (ImageButtonBaseBinding) DataBindingUtil.inflate(inflater, 2131558452, container, false, null);
        ImageButtonBaseBinding imageButtonBaseBinding = this.binding;
        Intrinsics.checkNotNull(imageButtonBaseBinding);
        View root = imageButtonBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width
                // and is only as tall as its content.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RequestManager requestManager;
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // With no arguments, the image and text stay as inflated, but the buttons below are still
        // wired.
        if (arguments != null) {
            String string = arguments.getString("imageUrl");
            String string2 = arguments.getString("prompt");
            requestManager = Glide.with(this);
            // Glide loads the URL off the main thread and ties the request to this fragment's
            // lifecycle.
            RequestBuilder requestBuilder = requestManager.asDrawable().load(string);
            requestBuilder.into(binding.iconView);
            binding.titleView.setText(string2);
        }
        // Both buttons use the same listener class, told apart by mode: 0 for the action button
        // and 1 for the thumbnail view.
        TryButtonClickListener tryClickListener = new TryButtonClickListener(this, 0);
        binding.actionButton.setOnClickListener(tryClickListener);
        TryButtonClickListener closeClickListener = new TryButtonClickListener(this, 1);
        binding.thumbnailView.setOnClickListener(closeClickListener);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, so the dialog's default background does
            // not show around the layout.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
            window.getAttributes().windowAnimations = 2132082992;
        }
        return onCreateDialog;
    }
}
