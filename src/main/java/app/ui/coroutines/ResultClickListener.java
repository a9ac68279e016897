/*
 * Serves the result screen's buttons, choosing the behavior by the mode given at construction. The
 * save path picks a storage permission by API level, then either saves at once or goes through the
 * fragment's permission launcher. The report path navigates with a bundle whose keys match what
 * ReportDialogFragmentArgs.fromBundle reads.
 */
package app.ui.coroutines;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evmerix.app.R;
import com.evmerix.app.ui.fragments.ResultFragment;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three buttons on the result screen. Mode 0 pops the fragment's back stack. Mode 1
 * saves the image, and any other mode opens the report dialog for the current user.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultFragment fragment;

    public ResultClickListener(ResultFragment fragment, int mode) {
                this.mode = mode;
        this.fragment = fragment;}
    @Override
    public final void onClick(View v) {switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Pops the back stack of the NavController hosting this fragment, returning to the
                // previous destination if there is one.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();               return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Storage permissions needed to save the image depend on the API level
                String[] strArr;                if (Build.VERSION.SDK_INT >= 34) {
                    // On API 34 and up, the permission for user-selected visual media is
                    // requested; on API 33, the images permission is requested.
                    strArr = new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};                } else {
                    if (Build.VERSION.SDK_INT >= 33) {
                        strArr = new String[]{"android.permission.READ_MEDIA_IMAGES"};                    } else {
                        if (Build.VERSION.SDK_INT >= 29) {
                            // From API 29 to 32 the array is empty, so no permission is requested.
                            strArr = new String[0];                        } else {
                            strArr = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};                        }
                    }
                }
                // Only the first entry is launched, and every non-empty array here has exactly
                // one. With an empty array the image is saved at once; otherwise saving is left to
                // the launcher's result callback.
                if (strArr.length == 0) {                    fragment.saveImageToGallery();                } else {                    fragment.permissionLauncher.launch(strArr[0]);                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // userId comes from the fragment's navigation args and is checked for null before
                // it goes into the bundle.
                String userId = fragment.getArgs().userId;              Intrinsics.checkNotNullParameter(userId, "userId");
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("imageId", "");
                bundle.putString("userId", userId);
                // Putting originFragment in explicitly gives the same value that fromBundle would
                // default to.
                bundle.putString("originFragment", "discover");
                navController.navigate(R.id.action_global_reportDialogFragment, bundle, null, null);
                return;
        }
    }
}
