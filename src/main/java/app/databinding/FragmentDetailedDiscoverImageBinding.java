/*
 * Binds fragment_detailed_discover_image by looking up twenty-two views by id, passing them to the
 * base class and keeping a bit set of pending changes. Each of the three view-model setters stores
 * its value, sets its own dirty bit and asks for a rebind. executeBindings then only clears every
 * bit, so the setters just make hasPendingBindings report true until the next rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.ViewModel;
import com.evmerix.app.R;

/**
 * Binding of fragment_detailed_discover_image.
 */
public final class FragmentDetailedDiscoverImageBinding extends DetailedDiscoverImageFragmentBinding {
   /**
    * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
    * so these slots run 1 to 22 and the array size passed below is 23.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.actionsLayout, 1);
      sViewsWithIds.put(R.id.contentLayout, 2);
      sViewsWithIds.put(R.id.contentRow, 3);
      sViewsWithIds.put(R.id.detailedDiscoveredImage, 4);
      sViewsWithIds.put(R.id.extraLayout, 5);
      sViewsWithIds.put(R.id.footerLayout, 6);
      sViewsWithIds.put(R.id.guidanceText, 7);
      sViewsWithIds.put(R.id.infoLayout, 8);
      sViewsWithIds.put(R.id.likeCount, 9);
      sViewsWithIds.put(R.id.likeCountText, 10);
      sViewsWithIds.put(R.id.likeIcon, 11);
      sViewsWithIds.put(R.id.loadingText, 12);
      sViewsWithIds.put(R.id.logoImage, 13);
      sViewsWithIds.put(R.id.negativePromptSection, 14);
      sViewsWithIds.put(R.id.negativePromptText, 15);
      sViewsWithIds.put(R.id.promptText, 16);
      sViewsWithIds.put(R.id.reportImage, 17);
      sViewsWithIds.put(R.id.saveButton, 18);
      sViewsWithIds.put(R.id.stepsText, 19);
      sViewsWithIds.put(R.id.strengthText, 20);
      sViewsWithIds.put(R.id.styleText, 21);
      sViewsWithIds.put(R.id.subtitleText, 22);
   }
   /**
    * Bits 0x1, 0x2 and 0x4 mark the auth, image-storage and like view models as changed, and 0x8
    * marks a full invalidation. The constructor and invalidateAll overwrite the value, and
    * executeBindings resets it to 0.
    */
   public long mDirtyFlags = -1L;

   public FragmentDetailedDiscoverImageBinding(View root) {
      this(root, mapBindings(null, root, 23, null, sViewsWithIds));
   }

   private FragmentDetailedDiscoverImageBinding(View root, Object[] bindings) {
      // Each slot is cast to the type the base constructor expects, so a view with one of these
      // ids but another class fails here with ClassCastException.
      super(root, (View) bindings[1], (View) bindings[2], (View) bindings[3], (ImageView) bindings[4], (View) bindings[5], (View) bindings[6], (TextView) bindings[7], (View) bindings[8], (View) bindings[9], (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (View) bindings[13], (View) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (ImageButton) bindings[17], (View) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (View) bindings[22]);
      ((View) bindings[0]).setTag(null);
      setRootTag(root);
      synchronized (this) {
         // Starts with only the invalidate-all bit, so the first rebind counts as a full one.
         mDirtyFlags = 0x8L;
      }
      requestRebind();
   }

   @Override
   public void setAuthViewModel(ViewModel authViewModel) {
      this.mAuthViewModel = authViewModel;
      synchronized (this) {
         // OR rather than assignment keeps other pending bits. Setting auth and then like right
         // after construction, before any rebind, gives 0x8 | 0x1 | 0x4 = 0xD.
         mDirtyFlags |= 0x1L;
      }
      requestRebind();
   }

   @Override
   public void setImageStorageViewModel(ViewModel imageStorageViewModel) {
      this.mImageStorageViewModel = imageStorageViewModel;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      requestRebind();
   }

   @Override
   public void setLikeViewModel(ViewModel likeViewModel) {
      this.mLikeViewModel = likeViewModel;
      synchronized (this) {
         mDirtyFlags |= 0x4L;
      }
      requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x8L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for every id, so generic setVariable calls never reach the three typed
      // setters above.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
