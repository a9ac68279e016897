/*
 * Adapter interface that hands implementers a ChipGroup's checked ids as an ArrayList instead of a
 * List.
 */
package ui.chips;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

public interface ChipGroupCheckListener extends ChipGroup.OnCheckedStateChangeListener {
    void onCheckedChipsChanged(ChipGroup chipGroup, ArrayList list);

    @Override
    default void onCheckedChanged(ChipGroup chipGroup, List<Integer> checkedIds) {
        // The ids are copied, so the implementer may change the list freely.
        onCheckedChipsChanged(chipGroup, new ArrayList<>(checkedIds));
    }
}
