package app.ui.coroutines;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.datepicker.l_2;

import binder.DataBinderMapperHolder;
import binder.DataBindingUtil;
import app.databinding.ImageTextBaseBinding;
import dialogs.BaseDialogFragment;
import runtime.KotlinIntrinsics;

/**
 * Dialog whose three views are filled from its "title", "content" and "icon" arguments.
 */
public final class InfoDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_INDEX;
    public ImageTextBaseBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Static reads kept for their class initialization
        int marker = ImageTextBaseBinding.INIT_MARKER;
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Inflated without attaching to the parent, because the returned root is added by the
        // fragment.
        this.binding = (ImageTextBaseBinding) DataBindingUtil.inflate(layoutInflater, 2131558431, viewGroup, false, null);
        ImageTextBaseBinding imageTextBaseBinding = this.binding;
        KotlinIntrinsics.checkNotNull(imageTextBaseBinding);
        View root = imageTextBaseBinding.root;
        KotlinIntrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views are not retained. The binding is null until the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        BaseBundle arguments = this.arguments;
        // Without arguments the views keep their layout defaults, but the click listener is still
        // attached.
        if (arguments != null) {
            ImageTextBaseBinding imageTextBaseBinding = this.binding;
            KotlinIntrinsics.checkNotNull(imageTextBaseBinding);
            imageTextBaseBinding.subtitleView.setText(arguments.getString("title"));
            imageTextBaseBinding.titleView.setText(arguments.getString("content"));
            // getInt returns 0 when the "icon" key is absent.
            imageTextBaseBinding.iconView.setImageResource(arguments.getInt("icon"));
        }
        ImageTextBaseBinding imageTextBaseBinding2 = this.binding;
        KotlinIntrinsics.checkNotNull(imageTextBaseBinding2);
        l_2 clickListener = new l_2(10, this);
        imageTextBaseBinding2.iconButton.setOnClickListener(clickListener);
    }
}
