/*
 * Binds a contact form view tree. The public constructor has mapBindings walk the hierarchy and
 * put each view listed in VIEW_IDS at a fixed slot of a 13-slot array. The private constructor
 * casts those slots and passes ten of the views to ContactFormBindingBase. dirtyFlags is the only
 * mutable state: the constructor and invalidateAll set it to 1 and request a rebind,
 * executeBindings sets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

public final class ContactFormBinding extends ContactFormBindingBase {
    
    /**
     * Keys are view ids and values are array slots. Slot 0 is not listed because the constructor
     * reads the root from bindings[0].
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    
    static {
        VIEW_IDS.put(2131362829, 1);
        VIEW_IDS.put(2131362321, 2);
        VIEW_IDS.put(2131362322, 3);
        VIEW_IDS.put(2131362489, 4);
        VIEW_IDS.put(2131362810, 5);
        VIEW_IDS.put(2131362811, 6);
        VIEW_IDS.put(2131362812, 7);
        VIEW_IDS.put(2131362813, 8);
        VIEW_IDS.put(2131362814, 9);
        VIEW_IDS.put(2131362815, 10);
        VIEW_IDS.put(2131362545, 11);
        VIEW_IDS.put(2131362573, 12);
    }
    
    public long dirtyFlags = -1L;
    
    public ContactFormBinding(android.view.View view) {
        // A count of 13 leaves room for the root at slot 0 and the mapped slots 1 through 12.
        this(view, mapBindings(null, view, 13, null, VIEW_IDS));
    }
    
    private ContactFormBinding(android.view.View view, java.lang.Object[] bindings) {
        // Slot 4 becomes the container, 11 the progress indicator, 12 the save button, and 5 to 10
        // the six text fields. If a view of another type sits under one of these ids, the cast
        // throws ClassCastException during construction.
        super(view, ((android.widget.LinearLayout) bindings[4]), ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]), ((com.google.android.material.button.MaterialButton) bindings[12]), ((android.widget.EditText) bindings[5]), ((android.widget.EditText) bindings[6]), ((android.widget.EditText) bindings[7]), ((android.widget.EditText) bindings[8]), ((android.widget.EditText) bindings[9]), ((android.widget.EditText) bindings[10]));
        android.widget.TextView contactSubtitle = ((android.widget.TextView) bindings[2]);
        android.widget.TextView contactSubtitle2 = ((android.widget.TextView) bindings[3]);
        android.widget.LinearLayout contactumallContainer = ((android.widget.LinearLayout) bindings[4]);
        com.google.android.material.progressindicator.CircularProgressIndicator contactumallProgressIndicator = ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]);
        com.google.android.material.button.MaterialButton contactumallSaveButton = ((com.google.android.material.button.MaterialButton) bindings[12]);
        android.widget.EditText editTextContactName = ((android.widget.EditText) bindings[5]);
        android.widget.EditText editTextEmail = ((android.widget.EditText) bindings[6]);
        android.widget.EditText editTextPhone = ((android.widget.EditText) bindings[7]);
        android.widget.EditText editTextStreetaddress = ((android.widget.EditText) bindings[8]);
        android.widget.EditText editTextCity = ((android.widget.EditText) bindings[9]);
        android.widget.EditText editTextZipcode = ((android.widget.EditText) bindings[10]);
        android.widget.TextView title = ((android.widget.TextView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(view);
        synchronized (this) {
            // Replaces the -1 from the field initializer, so hasPendingBindings answers true until
            // the first executeBindings.
            dirtyFlags = (long) 1;
        }
        // Schedules the first pass instead of running it inline.
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to copy into views, so the pass only clears the
            // flag: 1 after construction becomes 0 here.
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Locking on the same monitor as the writers makes a flag set on another thread by
            // invalidateAll visible to this read.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty value this class uses, so the whole layout is marked at once.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false is returned for every one.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }
}
