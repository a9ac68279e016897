/*
 * Builds the result screen's binding by finding its views once and passing them to the
 * ResultBinding base. The layout has no variables, so binding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evmerix.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ResultBinding;

/**
 * Binding of fragment_result.
 */
public final class CardLayoutBinding extends ResultBinding {
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
    * slots 1 to 13.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.downloadButton, 1);
      sViewsWithIds.put(R.id.generateButton, 2);
      sViewsWithIds.put(R.id.generatingLayout, 3);
      sViewsWithIds.put(R.id.generatingText, 4);
      sViewsWithIds.put(R.id.imageContainer, 5);
      sViewsWithIds.put(R.id.linearLayout3, 6);
      sViewsWithIds.put(R.id.overlayView, 7);
      sViewsWithIds.put(R.id.progressIndicator, 8);
      sViewsWithIds.put(R.id.reportButton, 9);
      sViewsWithIds.put(R.id.resultCardView, 10);
      sViewsWithIds.put(R.id.resultImage, 11);
      sViewsWithIds.put(R.id.share, 12);
      sViewsWithIds.put(R.id.skip, 13);
   }
   /**
    * Starts at -1, with every bit set, until the constructor resets it. After that, 1 means a
    * rebind is pending and 0 means none is.
    */
   public long mDirtyFlags = -1L;

   public CardLayoutBinding(View root) {
      // mapBindings walks the view tree once and fills 14 slots: the root at 0 and each mapped id
      // at its slot.
      this(root, mapBindings(null, root, 14, null, sViewsWithIds));
   }

   private CardLayoutBinding(View root, Object[] bindings) {
      super(root, (Button) bindings[1], (Button) bindings[2], (View) bindings[3], (TextView) bindings[4], (View) bindings[5], (LinearLayout) bindings[6], (View) bindings[7], (CircularProgressIndicator) bindings[8], (Button) bindings[9], (MaterialCardView) bindings[10], (ImageView) bindings[11], (Button) bindings[12], (Button) bindings[13]);
      ((View) bindings[0]).setTag(null);
      // Tags the root with this binding so it can be found again from the view.
      setRootTag(root);
      // Flag reads and writes share this object's lock, so hasPendingBindings and invalidateAll
      // see a consistent value.
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // There is nothing to bind, so a binding pass only clears the pending flag.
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
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variable ids exist for this layout, so each one is refused.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
