package app.ui.adapters;

import com.evmerix.app.model.UserCreatedImageDocument;

/**
 * Delete button of a user-created image row (UserCreatedAdapter); ImagesFragment implements it.
 */
public interface OnDeleteClickListener {
    void onDeleteClick(UserCreatedImageDocument document);
}
