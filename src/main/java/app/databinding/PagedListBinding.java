/*
 * Binds a list screen with a RecyclerView, a text view, a progress indicator and a button.
 * mapBindings fills a 5-slot array from VIEW_IDS, and the constructor passes slots 1, 4, 2 and 3
 * to BaseItemBinding. dirtyFlags goes to 1 on construction and invalidateAll, and back to 0 in
 * executeBindings.
 */
package app.databinding;

public final class PagedListBinding extends BaseItemBinding {
    
    /**
     * Four view ids map to slots 1 to 4; the root is taken from slot 0.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    
    static {
        VIEW_IDS.put(2131362161, 1);
        VIEW_IDS.put(2131362545, 2);
        VIEW_IDS.put(2131362582, 3);
        VIEW_IDS.put(2131362199, 4);
    }
    
    public long dirtyFlags = -1L;
    
    public PagedListBinding(android.view.View view) {
        // Five slots: the root plus four mapped views.
        this(view, mapBindings(null, view, 5, null, VIEW_IDS));
    }
    
    private PagedListBinding(android.view.View view, java.lang.Object[] bindings) {
        // Superclass order is recycler 1, text 4, indicator 2, button 3. A view of the wrong type
        // under any of these ids throws ClassCastException.
        super(view, ((androidx.recyclerview.widget.RecyclerView) bindings[1]), ((android.widget.TextView) bindings[4]), ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]), ((android.widget.Button) bindings[3]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets a later lookup on the root return this binding.
        setRootTag(view);
        synchronized (this) {
            // Leaves a pending pass until executeBindings runs.
            dirtyFlags = (long) 1;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag; no view is updated.
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass clears the flag.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-marks the binding, so hasPendingBindings turns true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change dirties the binding.
        return false;
    }
}
