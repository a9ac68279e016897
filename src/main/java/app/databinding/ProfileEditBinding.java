/*
 * Binds a profile editing screen. mapBindings puts 18 identified views into a 19-slot array, and
 * the private constructor casts them and passes nine to ProfileEditBindingBase. The nine are a
 * separator, three text inputs, a close button, an avatar image, a progress indicator, a save
 * button and a ConstraintLayout. dirtyFlags is the only state that changes: the constructor and
 * invalidateAll set it to 1 and request a rebind, and executeBindings sets it to 0.
 */
package app.databinding;

public final class ProfileEditBinding extends ProfileEditBindingBase {
    
    /**
     * Each view id maps to its array slot. Slot 0 is absent because the root ConstraintLayout is
     * read from bindings[0].
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    
    static {
        VIEW_IDS.put(2131362185, 1);
        VIEW_IDS.put(2131362803, 2);
        VIEW_IDS.put(2131362540, 3);
        VIEW_IDS.put(2131362311, 4);
        VIEW_IDS.put(2131362255, 5);
        VIEW_IDS.put(2131362254, 6);
        VIEW_IDS.put(2131362518, 7);
        VIEW_IDS.put(2131362517, 8);
        VIEW_IDS.put(2131362500, 9);
        VIEW_IDS.put(2131362499, 10);
        VIEW_IDS.put(2131362345, 11);
        VIEW_IDS.put(2131362597, 12);
        VIEW_IDS.put(2131362149, 13);
        VIEW_IDS.put(2131362795, 14);
        VIEW_IDS.put(2131362711, 15);
        VIEW_IDS.put(2131362758, 16);
        VIEW_IDS.put(2131362570, 17);
        VIEW_IDS.put(2131362545, 18);
    }
    
    public long dirtyFlags = -1L;
    
    public ProfileEditBinding(android.view.View view) {
        // 19 slots: the root plus mapped slots 1 through 18.
        this(view, mapBindings(null, view, 19, null, VIEW_IDS));
    }
    
    private ProfileEditBinding(android.view.View view, java.lang.Object[] bindings) {
        // Parameter order, not slot order, decides the mapping: separator 13, title input 6, close
        // button 4, name input 10, email input 8, avatar 3, indicator 18, save button 12, content
        // layout 14. The three text inputs share one type, so swapped indexes would compile and
        // bind the wrong field.
        super(view, ((android.view.View) bindings[13]), ((com.google.android.material.textfield.TextInputEditText) bindings[6]), ((android.widget.ImageButton) bindings[4]), ((com.google.android.material.textfield.TextInputEditText) bindings[10]), ((com.google.android.material.textfield.TextInputEditText) bindings[8]), ((com.google.android.material.imageview.ShapeableImageView) bindings[3]), ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[18]), ((android.widget.Button) bindings[12]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[14]));
        // The separator slot is cast to plain View, so any view type there passes. Every other
        // cast throws ClassCastException when its slot holds a different type.
        android.view.View separator = ((android.view.View) bindings[13]);
        androidx.constraintlayout.widget.ConstraintLayout header = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        com.google.android.material.textfield.TextInputEditText titleInput = ((com.google.android.material.textfield.TextInputEditText) bindings[6]);
        com.google.android.material.textfield.TextInputLayout titleInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[5]);
        android.widget.ImageButton closeButton = ((android.widget.ImageButton) bindings[4]);
        android.widget.LinearLayout profileContent = ((android.widget.LinearLayout) bindings[11]);
        com.google.android.material.textfield.TextInputEditText nameInput = ((com.google.android.material.textfield.TextInputEditText) bindings[10]);
        com.google.android.material.textfield.TextInputLayout nameInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[9]);
        com.google.android.material.textfield.TextInputEditText emailInput = ((com.google.android.material.textfield.TextInputEditText) bindings[8]);
        com.google.android.material.textfield.TextInputLayout emailInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[7]);
        com.google.android.material.imageview.ShapeableImageView avatarImage = ((com.google.android.material.imageview.ShapeableImageView) bindings[3]);
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator = ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[18]);
        android.widget.TextView progressText = ((android.widget.TextView) bindings[17]);
        android.widget.Button saveButton = ((android.widget.Button) bindings[12]);
        android.widget.ImageView savingStatusIcon = ((android.widget.ImageView) bindings[15]);
        android.widget.TextView savingStatusText = ((android.widget.TextView) bindings[16]);
        androidx.constraintlayout.widget.ConstraintLayout bottomSheet = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[14]);
        android.widget.RelativeLayout avatarLayout = ((android.widget.RelativeLayout) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the one returned for the root view on later lookups.
        setRootTag(view);
        synchronized (this) {
            // The -1 from the field initializer is replaced by 1 before any caller can see the
            // object.
            dirtyFlags = (long) 1;
        }
        // The scheduled pass is what returns the flag to 0.
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Resets the flag without touching views, because no variables exist.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due: 1 from construction or invalidateAll.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A call from any thread marks the binding under the shared lock.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Change notifications never mark the binding dirty.
        return false;
    }
}
