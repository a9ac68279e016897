/*
 * Tells DiffUtil how to compare old and new list items for the adapters here, with one instance
 * per item kind chosen by type. DiffUtil calls areItemsTheSame first and calls areContentsTheSame
 * only for pairs it accepted, so a row is treated as unchanged only when both checks pass. Items
 * count as the same through full equals(), and contents are then compared by a single field per
 * kind. Each branch casts both items to its model class, so the callback must be given the type
 * that matches the adapter's data, or the casts throw ClassCastException.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.evmerix.app.model.ImageDocument;
import com.evmerix.app.model.PromptDocument;
import com.evmerix.app.model.ToolboxItemsModel;
import com.evmerix.app.model.UserCreatedImageDocument;
import com.evmerix.app.model.UserLikedImageDocument;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    // 0: images, 1: prompts, 2: toolbox items, 3: user created images, other: user liked images
    public final int type;

    public ItemDiffCallback(int type) {
        this.type = type;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                ImageDocument oldImage = (ImageDocument) oldItem;
                ImageDocument newImage = (ImageDocument) newItem;
                // The null checks throw NullPointerException on a null item, so lists diffed
                // through this callback must not contain nulls at these calls.
                Intrinsics.checkNotNullParameter(oldImage, "oldItem");
                Intrinsics.checkNotNullParameter(newImage, "newItem");
                if (Intrinsics.areEqual(oldImage, newImage)) {
                    return true;
                }
                return false;
            case 1:
                PromptDocument oldPrompt = (PromptDocument) oldItem;
                PromptDocument newPrompt = (PromptDocument) newItem;
                Intrinsics.checkNotNullParameter(oldPrompt, "oldItem");
                Intrinsics.checkNotNullParameter(newPrompt, "newItem");
                if (Intrinsics.areEqual(oldPrompt, newPrompt)) {
                    return true;
                }
                return false;
            case 2:
                ToolboxItemsModel oldTool = (ToolboxItemsModel) oldItem;
                ToolboxItemsModel newTool = (ToolboxItemsModel) newItem;
                Intrinsics.checkNotNullParameter(oldTool, "oldItem");
                Intrinsics.checkNotNullParameter(newTool, "newItem");
                if (Intrinsics.areEqual(oldTool, newTool)) {
                    return true;
                }
                return false;
            case 3:
                UserCreatedImageDocument oldCreated = (UserCreatedImageDocument) oldItem;
                UserCreatedImageDocument newCreated = (UserCreatedImageDocument) newItem;
                Intrinsics.checkNotNullParameter(oldCreated, "oldItem");
                Intrinsics.checkNotNullParameter(newCreated, "newItem");
                if (Intrinsics.areEqual(oldCreated, newCreated)) {
                    return true;
                }
                return false;
            default:
                // Every type outside 0 to 3 lands here, so UserLikedAdapter works with, for
                // example, type 4 or -1.
                UserLikedImageDocument oldLiked = (UserLikedImageDocument) oldItem;
                UserLikedImageDocument newLiked = (UserLikedImageDocument) newItem;
                Intrinsics.checkNotNullParameter(oldLiked, "oldItem");
                Intrinsics.checkNotNullParameter(newLiked, "newItem");
                if (Intrinsics.areEqual(oldLiked, newLiked)) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                ImageDocument oldImage = (ImageDocument) oldItem;
                ImageDocument newImage = (ImageDocument) newItem;
                Intrinsics.checkNotNullParameter(oldImage, "oldItem");
                Intrinsics.checkNotNullParameter(newImage, "newItem");
                // Images compare only their URL, so two equal ImageDocument objects with the same
                // URL skip the rebind.
                if (Intrinsics.areEqual(oldImage.getImageUrl(), newImage.getImageUrl())) {
                    return true;
                }
                return false;
            case 1:
                PromptDocument oldPrompt = (PromptDocument) oldItem;
                PromptDocument newPrompt = (PromptDocument) newItem;
                Intrinsics.checkNotNullParameter(oldPrompt, "oldItem");
                Intrinsics.checkNotNullParameter(newPrompt, "newItem");
                // Prompts compare their id, not their text, so a prompt edited under the same id
                // counts as unchanged.
                if (Intrinsics.areEqual(oldPrompt.getPromptId(), newPrompt.getPromptId())) {
                    return true;
                }
                return false;
            case 2:
                ToolboxItemsModel oldTool = (ToolboxItemsModel) oldItem;
                ToolboxItemsModel newTool = (ToolboxItemsModel) newItem;
                Intrinsics.checkNotNullParameter(oldTool, "oldItem");
                Intrinsics.checkNotNullParameter(newTool, "newItem");
                // Compared with == on whatever getId() returns; for a primitive id, two items with
                // id 7 match.
                if (oldTool.getId() == newTool.getId()) {
                    return true;
                }
                return false;
            case 3:
                UserCreatedImageDocument oldCreated = (UserCreatedImageDocument) oldItem;
                UserCreatedImageDocument newCreated = (UserCreatedImageDocument) newItem;
                Intrinsics.checkNotNullParameter(oldCreated, "oldItem");
                Intrinsics.checkNotNullParameter(newCreated, "newItem");
                // Created images compare by image id. Two documents with the same id but a
                // different URL count as the same content and are not rebound.
                if (Intrinsics.areEqual(oldCreated.getImageId(), newCreated.getImageId())) {
                    return true;
                }
                return false;
            default:
                UserLikedImageDocument oldLiked = (UserLikedImageDocument) oldItem;
                UserLikedImageDocument newLiked = (UserLikedImageDocument) newItem;
                Intrinsics.checkNotNullParameter(oldLiked, "oldItem");
                Intrinsics.checkNotNullParameter(newLiked, "newItem");
                // Liked images compare by URL, the same way the image case does.
                if (Intrinsics.areEqual(oldLiked.getImageUrl(), newLiked.getImageUrl())) {
                    return true;
                }
                return false;
        }
    }
}
