/*
 * Binds a small status view with images, text views and a progress indicator. mapBindings fills a
 * 7-slot array from VIEW_IDS, and the constructor passes the text at slot 6 and the indicator at
 * slot 5 to StatusBindingBase. dirtyFlags is set to 1 on construction and by invalidateAll, and
 * reset to 0 by executeBindings.
 */
package app.databinding;

public final class StatusBinding extends StatusBindingBase {
    
    /**
     * Six view ids map to slots 1 to 6; slot 0 holds the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    
    static {
        VIEW_IDS.put(2131362310, 1);
        VIEW_IDS.put(2131362347, 2);
        VIEW_IDS.put(2131362663, 3);
        VIEW_IDS.put(2131362664, 4);
        VIEW_IDS.put(2131362546, 5);
        VIEW_IDS.put(2131362542, 6);
    }
    
    public long dirtyFlags = -1L;
    
    public StatusBinding(android.view.View view) {
        // 7 slots: the root plus mapped slots 1 through 6.
        this(view, mapBindings(null, view, 7, null, VIEW_IDS));
    }
    
    private StatusBinding(android.view.View view, java.lang.Object[] bindings) {
        // Slot 6 becomes the title text and slot 5 the progress indicator. A different view type
        // under either id throws ClassCastException.
        super(view, ((android.widget.TextView) bindings[6]), ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]));
        android.widget.ImageView savingImage = ((android.widget.ImageView) bindings[1]);
        android.widget.LinearLayout savingNotification = ((android.widget.LinearLayout) bindings[2]);
        android.widget.TextView savingText = ((android.widget.TextView) bindings[6]);
        com.google.android.material.progressindicator.CircularProgressIndicator savingUserAvatarprogress = ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]);
        android.widget.TextView savingUserNametextView = ((android.widget.TextView) bindings[3]);
        android.widget.ImageView savingUseravatarimageView = ((android.widget.ImageView) bindings[4]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view for later lookups.
        setRootTag(view);
        synchronized (this) {
            // Leaves a pass pending until executeBindings runs.
            dirtyFlags = (long) 1;
        }
        // Requests that pass rather than running it now.
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // The pass has no views to update and only resets the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock shared with every writer.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag back to 1 so a pass is due again.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses all variable ids.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can mark the binding dirty.
        return false;
    }
}
