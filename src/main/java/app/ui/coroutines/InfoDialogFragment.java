/*
 * Dialog fragment that shows an icon and two texts read from its arguments, plus a button that
 * dismisses it. It inflates a data-bound layout in onCreateView, fills it in onViewCreated and
 * drops the binding in onDestroyView, so the binding is null outside that span. onStart resizes
 * the dialog window once the framework has created it.
 */
package app.ui.coroutines;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import androidx.databinding.DataBindingUtil;
import app.databinding.ImageTextBaseBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class InfoDialogFragment extends DialogFragment {
    public static final int DEFAULT_INDEX;
    public ImageTextBaseBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Static reads kept for their class initialization
        int marker = ImageTextBaseBinding.NONE;
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Not attached to viewGroup because the fragment manager adds the returned root view
        // itself.
        this.binding = (ImageTextBaseBinding) DataBindingUtil.inflate(layoutInflater, 2131558431, viewGroup, false, null);
        ImageTextBaseBinding imageTextBaseBinding = this.binding;
        Intrinsics.checkNotNull(imageTextBaseBinding);
        View root = imageTextBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding and its views are not kept after the view is destroyed, since the
        // fragment can outlive its view.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Full width and content height, as PromptBottomSheet opens.
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window can also be
        // null, so both are checked before use.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle arguments = getArguments();
        // With no arguments the layout keeps its own texts and icon. Missing string keys read as
        // null, and a missing "icon" key reads as 0.
        if (arguments != null) {
            ImageTextBaseBinding imageTextBaseBinding = this.binding;
            Intrinsics.checkNotNull(imageTextBaseBinding);
            imageTextBaseBinding.subtitleView.setText(arguments.getString("title"));
            imageTextBaseBinding.titleView.setText(arguments.getString("content"));
            imageTextBaseBinding.iconView.setImageResource(arguments.getInt("icon"));
        }
        ImageTextBaseBinding imageTextBaseBinding2 = this.binding;
        Intrinsics.checkNotNull(imageTextBaseBinding2);
        // Tapping the icon button closes the dialog.
        View.OnClickListener clickListener = v -> dismiss();
        imageTextBaseBinding2.iconButton.setOnClickListener(clickListener);
    }
}
