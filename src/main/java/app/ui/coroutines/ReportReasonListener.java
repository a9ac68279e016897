/*
 * Shows or hides the report dialog's custom-reason input each time the selected radio button
 * changes.
 */
package app.ui.coroutines;

import android.view.View;
import android.widget.RadioGroup;

import com.evmerix.app.ui.fragments.ReportDialogFragment;

import app.databinding.FormBaseBinding;

public final class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final ReportDialogFragment fragment;

    public ReportReasonListener(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        ReportDialogFragment fragment = this.fragment;
        // The binding is read from the fragment on every change rather than stored here. GONE also
        // frees the input's space in the layout, while VISIBLE restores it.
        FormBaseBinding binding = fragment.getBinding();
        View customReasonInput = binding.inputLayout;
        // The free-text reason is only shown for the "custom reason" option.
        customReasonInput.setVisibility(id == 2131362488 ? View.VISIBLE : View.GONE);
    }
}
