/*
 * Binds a filter panel whose root is a ScrollView. mapBindings places the 29 views listed in
 * VIEW_IDS into a 30-slot array. The private constructor casts slots and passes three card, image
 * and text groups, a chip group, a button and a text input to EssentialBinding. As in the other
 * bindings here, dirtyFlags is set to 1 on construction and by invalidateAll, and cleared by
 * executeBindings. Because no variables or observed fields exist, a rebind leaves every view as it
 * is.
 */
package app.databinding;

public final class FilterPanelBinding extends EssentialBinding {
    
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root ScrollView.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    
    static {
        VIEW_IDS.put(2131362747, 1);
        VIEW_IDS.put(2131362745, 2);
        VIEW_IDS.put(2131362738, 3);
        VIEW_IDS.put(2131362737, 4);
        VIEW_IDS.put(2131362746, 5);
        VIEW_IDS.put(2131362016, 6);
        VIEW_IDS.put(2131362072, 7);
        // The constructor casts slots 8 through 14 to Chip, with the chip group at slot 7 and its
        // scroll view at slot 6.
        VIEW_IDS.put(2131362009, 8);
        VIEW_IDS.put(2131362010, 9);
        VIEW_IDS.put(2131362011, 10);
        VIEW_IDS.put(2131362012, 11);
        VIEW_IDS.put(2131362013, 12);
        VIEW_IDS.put(2131362014, 13);
        VIEW_IDS.put(2131362015, 14);
        VIEW_IDS.put(2131362343, 15);
        VIEW_IDS.put(2131362553, 16);
        VIEW_IDS.put(2131362555, 17);
        VIEW_IDS.put(2131362554, 18);
        VIEW_IDS.put(2131362556, 19);
        VIEW_IDS.put(2131362001, 20);
        VIEW_IDS.put(2131362003, 21);
        VIEW_IDS.put(2131362002, 22);
        VIEW_IDS.put(2131362004, 23);
        // Slots 24 to 27 form one card group: card at 24, check image at 25, image at 26, text at
        // 27. The groups at 16 to 19 and 20 to 23 follow the same pattern.
        VIEW_IDS.put(2131361989, 24);
        VIEW_IDS.put(2131361991, 25);
        VIEW_IDS.put(2131361990, 26);
        VIEW_IDS.put(2131361992, 27);
        VIEW_IDS.put(2131362112, 28);
        VIEW_IDS.put(2131362258, 29);
    }
    
    /**
     * Starts at -1 and is overwritten with 1 before the constructor returns.
     */
    public long dirtyFlags = -1L;
    
    public FilterPanelBinding(android.view.View view) {
        // The array needs 30 slots to hold the root at 0 and the highest mapped slot, 29.
        this(view, mapBindings(null, view, 30, null, VIEW_IDS));
    }
    
    private FilterPanelBinding(android.view.View view, java.lang.Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: 24, 26, 27, then 20,
        // 22, 23, then 7 and 29, then 16, 18, 19, and last 4. In each triple, card, image and text
        // appear in that order. Slots 25, 21 and 17 are not among the arguments.
        super(view, ((com.google.android.material.card.MaterialCardView) bindings[24]), ((android.widget.ImageView) bindings[26]), ((android.widget.TextView) bindings[27]), ((com.google.android.material.card.MaterialCardView) bindings[20]), ((android.widget.ImageView) bindings[22]), ((android.widget.TextView) bindings[23]), ((com.google.android.material.chip.ChipGroup) bindings[7]), ((android.widget.Button) bindings[29]), ((com.google.android.material.card.MaterialCardView) bindings[16]), ((android.widget.ImageView) bindings[18]), ((android.widget.TextView) bindings[19]), ((com.google.android.material.textfield.TextInputEditText) bindings[4]));
        // Each cast checks the runtime type of its slot. A layout that puts another kind of view
        // under a mapped id makes construction throw ClassCastException.
        com.google.android.material.card.MaterialCardView blackDesertCard = ((com.google.android.material.card.MaterialCardView) bindings[24]);
        android.widget.ImageView blackDesertImage = ((android.widget.ImageView) bindings[26]);
        android.widget.ImageView blackDesertImageCheck = ((android.widget.ImageView) bindings[25]);
        android.widget.TextView blackDesertText = ((android.widget.TextView) bindings[27]);
        com.google.android.material.card.MaterialCardView chernobylCard = ((com.google.android.material.card.MaterialCardView) bindings[20]);
        android.widget.ImageView chernobylImage = ((android.widget.ImageView) bindings[22]);
        android.widget.ImageView chernobylImageCheck = ((android.widget.ImageView) bindings[21]);
        android.widget.TextView chernobylText = ((android.widget.TextView) bindings[23]);
        com.google.android.material.chip.Chip modelAny = ((com.google.android.material.chip.Chip) bindings[8]);
        com.google.android.material.chip.Chip modelAudi = ((com.google.android.material.chip.Chip) bindings[9]);
        com.google.android.material.chip.Chip modelBmw = ((com.google.android.material.chip.Chip) bindings[10]);
        com.google.android.material.chip.Chip modelBugatti = ((com.google.android.material.chip.Chip) bindings[11]);
        com.google.android.material.chip.Chip modelChevrolet = ((com.google.android.material.chip.Chip) bindings[12]);
        com.google.android.material.chip.Chip modelCitroen = ((com.google.android.material.chip.Chip) bindings[13]);
        com.google.android.material.chip.Chip modelDodge = ((com.google.android.material.chip.Chip) bindings[14]);
        android.widget.HorizontalScrollView modelFilterScrollview = ((android.widget.HorizontalScrollView) bindings[6]);
        com.google.android.material.chip.ChipGroup modelFilterChipgroup = ((com.google.android.material.chip.ChipGroup) bindings[7]);
        android.widget.TextView modelPayFilterNotify = ((android.widget.TextView) bindings[28]);
        android.widget.Button modelPayFilterNotifyButton = ((android.widget.Button) bindings[29]);
        androidx.constraintlayout.widget.ConstraintLayout pagedListLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[15]);
        com.google.android.material.card.MaterialCardView subscriptionCard = ((com.google.android.material.card.MaterialCardView) bindings[16]);
        android.widget.ImageView subscriptionImage = ((android.widget.ImageView) bindings[18]);
        android.widget.ImageView subscriptionImageCheck = ((android.widget.ImageView) bindings[17]);
        android.widget.TextView subscriptionText = ((android.widget.TextView) bindings[19]);
        com.google.android.material.textfield.TextInputEditText textInput = ((com.google.android.material.textfield.TextInputEditText) bindings[4]);
        com.google.android.material.textfield.TextInputLayout textLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[3]);
        android.widget.TextView textLimit = ((android.widget.TextView) bindings[2]);
        android.widget.TextView textLimitLabel = ((android.widget.TextView) bindings[5]);
        android.widget.TextView title = ((android.widget.TextView) bindings[1]);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Registers this binding as the root view's binding, so looking up that view later yields
        // this object.
        setRootTag(view);
        synchronized (this) {
            // Marks a pending pass, so hasPendingBindings is true right after construction.
            dirtyFlags = (long) 1;
        }
        // The pass is only requested here; it runs later and clears the flag.
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Only resets the flag, since this class has no values to push into views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flag is 1, so this returns true; after
            // executeBindings it is 0, so it returns false.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock the pass uses, so a call from any thread is seen by the next
            // pass.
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
        // No observable field is registered, so a change notification leaves the binding clean.
        return false;
    }
}
