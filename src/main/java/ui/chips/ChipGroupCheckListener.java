package ui.chips;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

/**
 * Called with the group and a list whenever the group's set of checked chips changes.
 */
public interface ChipGroupCheckListener {
    void onCheckedChipsChanged(ChipGroup chipGroup, ArrayList list);
}
