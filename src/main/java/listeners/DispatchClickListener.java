/*
 * Lets every list adapter share one View.OnClickListener class. The constructor stores a target, a
 * kind number and an item, and onClick casts target and item to the types that kind expects before
 * routing the click. The kind must match the objects passed in, because a mismatch only fails at
 * click time with a ClassCastException.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import app.ui.adapters.ImageAdapter;
import app.ui.adapters.LearningTopicAdapter;
import app.ui.adapters.PromptAdapter;
import app.ui.adapters.ToolboxItemViewHolder;
import app.ui.adapters.UserCreatedViewHolder;
import app.ui.coroutines.PromptBottomSheet;

import com.evmerix.app.model.PromptDocument;
import com.evmerix.app.model.UserCreatedImageDocument;

import kotlin.jvm.functions.Function1;

/**
 * Row click listener shared by the list adapters. kind: 1 image row (adapter, document),
 * 2 learning topic row (holder, adapter), 3 prompt row (adapter, document), 4 toolbox row
 * (callback, item), 5 delete button of a created image (document, holder).
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public DispatchClickListener(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // A null listener means the adapter has none set, and the click is dropped.
                Function1 listener = ((ImageAdapter) this.target).itemClickListener;
                if (listener != null) {
                    listener.invoke(this.item);
                }
                break;
            }
            case 2: {
                ToolboxItemViewHolder holder = (ToolboxItemViewHolder) this.target;
                LearningTopicAdapter adapter = (LearningTopicAdapter) this.item;
                // The position is read at click time rather than captured at bind time, so the
                // topic matches the row even after items have moved. A value of -1 means the
                // holder has no position and the click is ignored.
                int position = holder.getBindingAdapterPosition();
                if (position != -1 && adapter.clickListener != null) {
                    adapter.clickListener.invoke(adapter.topics.get(position));
                }
                break;
            }
            case 3: {
                PromptAdapter adapter = (PromptAdapter) this.target;
                PromptDocument prompt = (PromptDocument) this.item;
                // The sheet's arguments carry only the image URL, prompt and style strings. The
                // adapter's try listener is handed over as a field on the sheet.
                PromptBottomSheet sheet = new PromptBottomSheet();
                Bundle args = new Bundle();
                args.putString("imageUrl", prompt.getImageUrl());
                args.putString("prompt", prompt.getPrompt());
                args.putString("style", prompt.getStyle());
                sheet.setArguments(args);
                sheet.tryButtonListener = adapter.tryClickListener;
                sheet.show(adapter.fragmentManager, "PromptBottomSheet");
                break;
            }
            case 4:
                ((Function1) this.target).invoke(this.item);
                break;
            // Every kind not listed above lands here, not only 5. Target and item are swapped
            // compared with the other kinds: the document is the target and the holder is the
            // item.
            default: {
                UserCreatedViewHolder holder = (UserCreatedViewHolder) this.item;
                holder.deleteListener.onDeleteClick((UserCreatedImageDocument) this.target);
                break;
            }
        }
    }
}
