/*
 * Binds a price-range filter whose root is a ScrollView. mapBindings fills a 22-slot array from
 * VIEW_IDS, and the private constructor casts the slots. It then passes a chip group, a button,
 * two sliders and two text inputs to RangeFilterBindingBase. dirtyFlags is set to 1 by the
 * constructor and invalidateAll and cleared by executeBindings. With no variables or observed
 * fields, a pass changes no view.
 */
package app.databinding;

public final class RangeFilterBinding extends RangeFilterBindingBase {
    
    /**
     * Maps 21 view ids to slots 1 to 21. The root sits at slot 0, which is not listed.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    
    static {
        VIEW_IDS.put(2131362745, 1);
        VIEW_IDS.put(2131362738, 2);
        VIEW_IDS.put(2131362737, 3);
        VIEW_IDS.put(2131362441, 4);
        VIEW_IDS.put(2131362438, 5);
        VIEW_IDS.put(2131362440, 6);
        VIEW_IDS.put(2131362746, 7);
        VIEW_IDS.put(2131362016, 8);
        VIEW_IDS.put(2131362072, 9);
        // The constructor casts slots 10 to 15 to Chip, with their chip group at slot 9 and its
        // scroll view at slot 8.
        VIEW_IDS.put(2131362009, 10);
        VIEW_IDS.put(2131362010, 11);
        VIEW_IDS.put(2131362011, 12);
        VIEW_IDS.put(2131362012, 13);
        VIEW_IDS.put(2131362013, 14);
        VIEW_IDS.put(2131362014, 15);
        VIEW_IDS.put(2131362700, 16);
        VIEW_IDS.put(2131362699, 17);
        VIEW_IDS.put(2131362276, 18);
        VIEW_IDS.put(2131362275, 19);
        VIEW_IDS.put(2131362112, 20);
        VIEW_IDS.put(2131362258, 21);
    }
    
    /**
     * Overwritten with 1 before the constructor finishes.
     */
    public long dirtyFlags = -1L;
    
    public RangeFilterBinding(android.view.View view) {
        // 22 slots hold the root and mapped slots 1 through 21.
        this(view, mapBindings(null, view, 22, null, VIEW_IDS));
    }
    
    private RangeFilterBinding(android.view.View view, java.lang.Object[] bindings) {
        // Slots are passed in parameter order: chip group 9, button 21, min slider 19, min input
        // 6, max slider 17, max input 3. Both sliders and both inputs share a type, so swapping 19
        // and 17 or 6 and 3 would compile and cross the min and max views.
        super(view, ((com.google.android.material.chip.ChipGroup) bindings[9]), ((android.widget.Button) bindings[21]), ((com.google.android.material.slider.Slider) bindings[19]), ((com.google.android.material.textfield.TextInputEditText) bindings[6]), ((com.google.android.material.slider.Slider) bindings[17]), ((com.google.android.material.textfield.TextInputEditText) bindings[3]));
        // A view of another type under a mapped id makes its cast throw ClassCastException during
        // construction.
        com.google.android.material.chip.Chip modelAny = ((com.google.android.material.chip.Chip) bindings[10]);
        com.google.android.material.chip.Chip modelAudi = ((com.google.android.material.chip.Chip) bindings[11]);
        com.google.android.material.chip.Chip modelBmw = ((com.google.android.material.chip.Chip) bindings[12]);
        com.google.android.material.chip.Chip modelBugatti = ((com.google.android.material.chip.Chip) bindings[13]);
        com.google.android.material.chip.Chip modelChevrolet = ((com.google.android.material.chip.Chip) bindings[14]);
        com.google.android.material.chip.Chip modelCitroen = ((com.google.android.material.chip.Chip) bindings[15]);
        android.widget.HorizontalScrollView modelScrollView = ((android.widget.HorizontalScrollView) bindings[8]);
        com.google.android.material.chip.ChipGroup modelChipGroup = ((com.google.android.material.chip.ChipGroup) bindings[9]);
        android.widget.TextView priceRangeLabel = ((android.widget.TextView) bindings[20]);
        android.widget.Button applyButton = ((android.widget.Button) bindings[21]);
        com.google.android.material.slider.Slider minPriceSlider = ((com.google.android.material.slider.Slider) bindings[19]);
        android.widget.TextView minPriceText = ((android.widget.TextView) bindings[18]);
        com.google.android.material.textfield.TextInputLayout minInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[5]);
        com.google.android.material.textfield.TextInputEditText minInput = ((com.google.android.material.textfield.TextInputEditText) bindings[6]);
        android.widget.TextView minLabel = ((android.widget.TextView) bindings[4]);
        com.google.android.material.slider.Slider maxPriceSlider = ((com.google.android.material.slider.Slider) bindings[17]);
        android.widget.TextView maxPriceText = ((android.widget.TextView) bindings[16]);
        com.google.android.material.textfield.TextInputEditText maxInput = ((com.google.android.material.textfield.TextInputEditText) bindings[3]);
        com.google.android.material.textfield.TextInputLayout maxInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[2]);
        android.widget.TextView maxLabel = ((android.widget.TextView) bindings[1]);
        android.widget.TextView modelFilterLabel = ((android.widget.TextView) bindings[7]);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Later lookups on the root view return this binding.
        setRootTag(view);
        synchronized (this) {
            // Marks the first pass as pending.
            dirtyFlags = (long) 1;
        }
        // The requested pass runs later and clears the flag.
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Only clears the flag, since no values flow into views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 1 after construction gives true; after executeBindings, 0 gives false.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again under the shared lock.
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
        // A field change leaves the flag untouched.
        return false;
    }
}
