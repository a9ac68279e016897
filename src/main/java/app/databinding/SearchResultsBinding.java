/*
 * Binds a search layout that takes no variables. The constructor maps six slots and passes five
 * views to AbstractSearchBinding. It then sets dirtyFlags to 1 and requests a rebind.
 * executeBindings() later clears the flag, and every access to it in this class locks on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class SearchResultsBinding extends AbstractSearchBinding {
   public static final SparseIntArray viewIdMap;
   /**
    * Starts at -1 after initializers and becomes 1 in the constructor. Only 0 makes
    * hasPendingBindings() return false.
    */
   public long dirtyFlags = -1L;

   public SearchResultsBinding(View root) {
      this(root, mapBindings(null, root, 6, null, viewIdMap));
   }

   private SearchResultsBinding(View root, Object[] bindings) {
      // Arguments go by position: slot 5 becomes emptyView, 3 becomes progressbar, 4 becomes
      // retryButton, 2 becomes rvExplorePrompt and 1 becomes searchEditText.
      super(root, (TextView)bindings[5], (CircularProgressIndicator)bindings[3], (Button)bindings[4], (RecyclerView)bindings[2], (EditText)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Written under the lock that executeBindings() and hasPendingBindings() use.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   static {
      // Five ids fill slots 1 to 5, and slot 0 is left for the root ConstraintLayout. A missing id
      // leaves its slot, and so its base field, null.
      SparseIntArray tmp = new SparseIntArray();
      viewIdMap = tmp;
      tmp.put(2131362608, 1);
      viewIdMap.put(2131362595, 2);
      viewIdMap.put(2131362545, 3);
      viewIdMap.put(2131362582, 4);
      viewIdMap.put(2131362199, 5);
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
