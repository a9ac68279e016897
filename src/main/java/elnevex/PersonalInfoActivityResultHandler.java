package elnevex;

import app.databinding.FormBindingBase;
import app.subscription.ApiHelper;
import app.ui.coroutines.DismissClickListener;
import app.ui.coroutines.PermissionSettingsClickListener;
import app.viewmodels.coroutines.UploadAvatarAction;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.ads.WA;
import com.evmerix.app.ui.signup.PersonalInfoFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import timber.log.Timber;

import v2.M_2;

/**
 * Two result callbacks in one class: caseIndex 0 receives the picked image Uri, any other index
 * receives the permission-result map.
 */
public final class PersonalInfoActivityResultHandler implements d.c_2 {
    public final /* synthetic */ PersonalInfoFragment fragment;
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ PersonalInfoActivityResultHandler(PersonalInfoFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        int caseIndex = this.caseIndex;
        PersonalInfoFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                Uri uri = (Uri) value;
                int i6 = PersonalInfoFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                // A null Uri means nothing was picked; the avatar and upload are left untouched.
                if (uri != null) {
                    FormBindingBase formBindingBase = fragment.binding;
                    // The preview is set before the copy, so it stays even if the copy or upload
                    // setup fails.
                    formBindingBase.avatarImage.setImageURI(uri);
                    try {
                        InputStream openInputStream = fragment.S().getContentResolver().openInputStream(uri);
                        // The picked content is copied into a file in the cache directory, and the
                        // upload is given that File.
                        File createTempFile = File.createTempFile("profile_image", "jpg", fragment.S().getCacheDir());
                        l6.l_2.j(createTempFile, "tempFile");
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        // With no input stream the file stays empty, but the upload below still
                        // runs.
                        if (openInputStream != null) {
                            try {
                                WA.i(openInputStream, fileOutputStream);
                            } catch (Throwable t) {
                                // close the output with the failure attached, then rethrow
                                p6.h_2.p(fileOutputStream, t);
                                throw t;
                            }
                        }
                        // Normal close, with no failure attached.
                        p6.h_2.p(fileOutputStream, null);
                        UserViewModel userViewModel = (UserViewModel) fragment.userViewModel.getValue();
                        String str = fragment.userId;
                        userViewModel.getClass();
                        l6.l_2.k(str, "userId");
                        // The upload runs in a scope derived from the view model rather than from
                        // the fragment.
                        r6.f_2.t(p6.h_2.O(userViewModel), null, null, new UploadAvatarAction(userViewModel, str, createTempFile, null), 3);
                        return;
                    } catch (Exception e7) {
                        Context context = fragment.k();
                        if (context != null) {
                            ApiHelper.showToast(context, "Failed to upload image");
                        }
                        Timber.Forest.e(e7, "Error uploading image");
                        return;
                    }
                }
                return;
            default:
                Map<String, Boolean> map = (Map) value;
                int i7 = PersonalInfoFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                d.p_2 permissionKind;
                // Grants are checked from newest to oldest: partial photo access on API 34+, media
                // images on 33+, then legacy storage. The first granted one launches
                // mediaPermissionLauncher.
                if (Build.VERSION.SDK_INT >= 34 && l6.l_2.c(map.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                    d.h_2 permissionLauncher = fragment.mediaPermissionLauncher;
                    permissionKind = M_2.h();
                    permissionLauncher.a(permissionKind);
                    return;
                } else if (Build.VERSION.SDK_INT >= 33 && l6.l_2.c(map.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) {
                    d.h_2 permissionLauncher2 = fragment.mediaPermissionLauncher;
                    permissionKind = M_2.h();
                    permissionLauncher2.a(permissionKind);
                    return;
                } else if (l6.l_2.c(map.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    d.h_2 permissionLauncher3 = fragment.mediaPermissionLauncher;
                    permissionKind = M_2.h();
                    permissionLauncher3.a(permissionKind);
                    return;
                } else {
                    // When none is granted, nothing is launched; the dialog offers Settings or
                    // Cancel.
                    new AlertDialog.Builder(fragment.S()).setTitle("Permission Required").setMessage("Access to photos is needed to update profile. Please enable it in Settings.").setPositiveButton("Open Settings", new PermissionSettingsClickListener(6, fragment)).setNegativeButton("Cancel", new DismissClickListener(6)).show();
                    return;
                }
        }
    }
}
