package app.toolbox;

import android.os.Build;
import android.view.View;

import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment;
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment;
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment;

/**
 * Card tap on the picture tools: asks for the photo permissions this API level needs. The grant
 * map goes to the fragment's permission callback (mode/kind 1), which opens the photo picker.
 * Kind 13 is Fix Face, 14 Instruct, any other kind Upscale.
 */
public final class PhotoPermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public PhotoPermissionClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Partial photo access from API 34, media images from 33, external storage before. */
    public static String[] photoPermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13:
                ((FixFaceFragment) fragment).captureImageLauncher.launch(photoPermissions());
                return;
            case 14:
                ((InstructFragment) fragment).pickDocumentLauncher.launch(photoPermissions());
                return;
            default:
                ((UpscaleImageFragment) fragment).captureImageLauncher.launch(photoPermissions());
        }
    }
}
