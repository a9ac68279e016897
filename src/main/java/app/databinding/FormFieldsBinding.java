/*
 * Binds a two-field form with a checkbox, clear and submit buttons and a loading indicator.
 * mapBindings fills an 18-slot array from VIEW_IDS. The private constructor casts the slots and
 * passes eight of the views to FormFieldsBindingBase. dirtyFlags follows the same cycle as the
 * other bindings here: the constructor and invalidateAll set it to 1, executeBindings sets it to
 * 0, and hasPendingBindings tests it.
 */
package app.databinding;

public final class FormFieldsBinding extends FormFieldsBindingBase {
    
    /**
     * Maps 17 view ids to slots 1 to 17. Slot 0 stays free for the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    
    static {
        VIEW_IDS.put(2131362829, 1);
        VIEW_IDS.put(2131362321, 2);
        VIEW_IDS.put(2131362191, 3);
        VIEW_IDS.put(2131362192, 4);
        VIEW_IDS.put(2131362500, 5);
        VIEW_IDS.put(2131362502, 6);
        VIEW_IDS.put(2131362560, 7);
        VIEW_IDS.put(2131361976, 8);
        VIEW_IDS.put(2131362732, 9);
        VIEW_IDS.put(2131362649, 10);
        VIEW_IDS.put(2131362644, 11);
        VIEW_IDS.put(2131362647, 12);
        VIEW_IDS.put(2131362106, 13);
        VIEW_IDS.put(2131362487, 14);
        VIEW_IDS.put(2131362265, 15);
        VIEW_IDS.put(2131362655, 16);
        VIEW_IDS.put(2131362545, 17);
    }
    
    public long dirtyFlags = -1L;
    
    public FormFieldsBinding(android.view.View view) {
        // 18 slots hold the root plus the mapped slots 1 through 17.
        this(view, mapBindings(null, view, 18, null, VIEW_IDS));
    }
    
    private FormFieldsBinding(android.view.View view, java.lang.Object[] bindings) {
        // Slot order and parameter order differ: checkbox 8, first input 4, clear button 15,
        // second input 6, indicator 17, header text 11, submit button 16, footer text 9. Swapping
        // two indexes of the same type would compile and silently bind the wrong view.
        super(view, ((androidx.appcompat.widget.AppCompatCheckBox) bindings[8]), ((com.google.android.material.textfield.TextInputEditText) bindings[4]), ((android.widget.ImageButton) bindings[15]), ((com.google.android.material.textfield.TextInputEditText) bindings[6]), ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[17]), ((android.widget.TextView) bindings[11]), ((android.widget.Button) bindings[16]), ((android.widget.TextView) bindings[9]));
        // A cast that meets a view of another type throws ClassCastException, which aborts
        // construction.
        androidx.appcompat.widget.AppCompatCheckBox checkBox = ((androidx.appcompat.widget.AppCompatCheckBox) bindings[8]);
        android.widget.TextView checkboxText = ((android.widget.TextView) bindings[13]);
        com.google.android.material.textfield.TextInputLayout firstInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[3]);
        com.google.android.material.textfield.TextInputEditText firstInput = ((com.google.android.material.textfield.TextInputEditText) bindings[4]);
        android.widget.ImageButton clearButton = ((android.widget.ImageButton) bindings[15]);
        android.widget.TextView firstLabel = ((android.widget.TextView) bindings[2]);
        android.widget.LinearLayout headerContainer = ((android.widget.LinearLayout) bindings[14]);
        com.google.android.material.textfield.TextInputLayout secondInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[5]);
        com.google.android.material.textfield.TextInputEditText secondInput = ((com.google.android.material.textfield.TextInputEditText) bindings[6]);
        com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator = ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[17]);
        android.widget.LinearLayout inputsContainer = ((android.widget.LinearLayout) bindings[7]);
        android.widget.TextView headerText = ((android.widget.TextView) bindings[11]);
        androidx.constraintlayout.widget.ConstraintLayout checkboxLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[12]);
        android.widget.LinearLayout footerContainer = ((android.widget.LinearLayout) bindings[10]);
        android.widget.Button submitButton = ((android.widget.Button) bindings[16]);
        android.widget.TextView footerText = ((android.widget.TextView) bindings[9]);
        android.widget.TextView title = ((android.widget.TextView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so later lookups on that view find it.
        setRootTag(view);
        synchronized (this) {
            // Overrides the initializer's -1 with the single dirty value 1.
            dirtyFlags = (long) 1;
        }
        // Defers the pass that will clear the flag.
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only effect of a pass is returning the flag to 0.
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock so it agrees with the last write from invalidateAll or
            // executeBindings.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again; the next pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never mark this binding dirty.
        return false;
    }
}
