/*
 * Holds the fixed catalogue of toolbox entries as a state flow for screens to collect. The flow
 * starts as an empty list, and the constructor replaces it with sixteen entries before it returns.
 * The class itself writes the flow only in its constructor.
 */
package com.evmerix.app.viewmodels;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import com.evmerix.app.model.ToolboxItemsModel;

import java.util.List;

public final class AiToolboxViewModel extends ViewModel {
    /**
     * Holds a List of ToolboxItemsModel. The flow is declared without a type argument, so readers
     * cast the value they get.
     */
    public final MutableStateFlow models;

    public AiToolboxViewModel() {
        // Seeded with an empty list so the value is never null before the catalogue is set below.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.models = stateFlow;
        // Entries are numbered 0 to 15 in list order, so each entry's first argument equals its
        // position in the list; keep them aligned when adding or reordering.
        List items = ArraysKt.asList(new ToolboxItemsModel[]{new ToolboxItemsModel(0, " Essential Model", "Unleash your imagination with cutting-edge AI image generation!", 2131230942), new ToolboxItemsModel(1, "Legacy Essential Model", "Experience the charm of classic AI-powered image creation!", 2131230941), new ToolboxItemsModel(2, "FLUX.1 Model", "Experience the charm of classic AI-powered image creation!", 2131230988), new ToolboxItemsModel(3, "Synthwave Punk", "Dive into the neon-soaked world of Synthwave with this electrifying style generator!", 2131231033), new ToolboxItemsModel(4, "Image Enhancement", "Transform your photos into stunning, ultra-high-resolution masterpieces!", 2131231170), new ToolboxItemsModel(5, "SDLX", "Bring your wildest ideas to life with text-to-image magic!", 2131231147), new ToolboxItemsModel(6, "Face Fix", "Restore and perfect faces in any photo with AI wizardry!", 2131230986), new ToolboxItemsModel(7, "ControlNet", "Take the reins of AI art creation with precision control!", 2131230913), new ToolboxItemsModel(8, "Oil Painting", "Turn your ideas into timeless oil paintings with a digital brush!", 2131231012), new ToolboxItemsModel(9, "Sketch", "Capture the essence of your vision in beautifully crafted sketches!", 2131231031), new ToolboxItemsModel(10, "Graffiti", "Spray digital walls with vibrant, urban-inspired artwork!", 2131230991), new ToolboxItemsModel(11, "Pixel Art", "Create retro-cool pixel masterpieces with modern AI flair!", 2131231018), new ToolboxItemsModel(12, "3D Renderer", "Bring your ideas to life in stunning 3D realism!", 2131230956), new ToolboxItemsModel(13, "Concept Art", "Visualize fantastical worlds and characters with pro-level concept art!", 2131230975), new ToolboxItemsModel(14, "LEGO Style", "Build your imagination brick by digital brick in playful LEGO style!", 2131231006), new ToolboxItemsModel(15, "Van Gogh Art", "Channel the spirit of Van Gogh with swirling, emotion-filled creations!", 2131231042)});
        // StateFlow skips a value equal to the current one. This list differs from the empty seed,
        // so collectors receive it.
        stateFlow.setValue(items);
    }

}
