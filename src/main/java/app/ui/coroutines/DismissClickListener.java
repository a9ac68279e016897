/*
 * Closes a dialog when one of its buttons is pressed. The mode from the constructor selects one of
 * seven cases, 0 through 5 plus a default, each tied to a different fragment class. Every case
 * ends the same way, by dismissing the dialog, and the which argument is ignored.
 */
package app.ui.coroutines;

import android.content.DialogInterface;

import com.evmerix.app.ui.fragments.HomeFragment;
import com.evmerix.app.ui.fragments.ResultFragment;
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment;
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment;
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment;
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment;
import com.evmerix.app.ui.signup.PersonalInfoFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;}
    @Override
    public final void onClick(DialogInterface dialog, int which) {switch (this.mode) {
            case 0:               int i = HomeFragment.defaultTab;
                dialog.dismiss();               return;
            case 1:               int i2 = ResultFragment.DEFAULT_VALUE;
                dialog.dismiss();               return;
            case 2:               int i3 = FixFaceFragment.initialValue;
                dialog.dismiss();               return;
            case 3:               int i4 = InstructFragment.DEFAULT_INDEX;
                dialog.dismiss();               return;
            case 4:               int i5 = UpscaleImageFragment.initialValue;
                dialog.dismiss();               return;
            case 5:               int i6 = EditUserInfoFragment.stableVersion;
                dialog.dismiss();               return;
            // This branch has no return, but it is the last case, so control leaves the switch and
            // the method ends just the same.
            default:              int i7 = PersonalInfoFragment.DEFAULT_FLAGS;
                dialog.dismiss();
        }
    }
}
