/*
 * Handles two activity results for PersonalInfoFragment, selected by caseIndex. Index 0 receives a
 * picked image Uri: it previews the image in the form, copies its bytes into a temporary cache
 * file and launches an avatar upload in UserViewModel's scope, tagged with the fragment's userId.
 * Any other index receives the result of a permission request. If a photo permission was granted,
 * it launches the image-only picker through mediaPermissionLauncher; otherwise it shows a dialog
 * that can open the settings.
 */
package elnevex;

import app.databinding.FormBindingBase;
import app.subscription.ApiHelper;
import app.ui.coroutines.DismissClickListener;
import app.ui.coroutines.PermissionSettingsClickListener;
import app.viewmodels.coroutines.UploadAvatarActionKt;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.evmerix.app.ui.signup.PersonalInfoFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import timber.log.Timber;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PersonalInfoActivityResultHandler implements androidx.activity.result.ActivityResultCallback<Object> {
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Uri means nothing was chosen in the picker, and the handler then does
                // nothing.
                if (uri != null) {
                    FormBindingBase formBindingBase = fragment.binding;
                    // The preview is set before the copy, so it stays visible even when the copy
                    // or upload fails.
                    formBindingBase.imageView.setImageURI(uri);
                    // try-with-resources closes the input stream whether the block returns or
                    // throws.
                    try (InputStream openInputStream = fragment.requireContext().getContentResolver().openInputStream(uri)) {
                        // createTempFile adds a random part between prefix and suffix and uses the
                        // suffix as given, so names look like profile_image<digits>jpg.
                        File createTempFile = File.createTempFile("profile_image", "jpg", fragment.requireContext().getCacheDir());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createTempFile, "tempFile");
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        // When the resolver gives no stream, the copy is skipped and the
                        // still-empty file goes on to be uploaded.
                        if (openInputStream != null) {
                            try {
                                // Copies in 8192-byte chunks until the source reports its end.
                                kotlin.io.ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                            } catch (Throwable t) {
                                // close the output with the failure attached, then rethrow
                                kotlin.io.CloseableKt.closeFinally(fileOutputStream, t);
                                throw t;
                            }
                        }
                        // Closing here flushes the copy before the upload coroutine is started.
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                        UserViewModel userViewModel = fragment.getUserViewModel();
                        // userId comes from the auth-session collector. If it is still null, the
                        // check below throws inside the try and ends in the failure toast.
                        String str = fragment.userId;
                        userViewModel.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userId");
                        // Launched in the ViewModel's scope and not awaited, so the upload can
                        // outlive the fragment's view and this callback returns at once.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(userViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> UploadAvatarActionKt.uploadAvatar(userViewModel, str, createTempFile, cont));
                        return;
                    } catch (Exception e7) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            ApiHelper.showToast(context, "Failed to upload image");
                        }
                        Timber.Forest.e(e7, "Error uploading image");
                        return;
                    }
                }
                return;
            default:
                // Maps each requested permission name to whether it was granted. A name that was
                // not requested is absent, and absent counts as not granted.
                Map<String, Boolean> map = (Map) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PickVisualMediaRequest permissionKind;
                // Checks run from the newest permission model to the oldest: partial photo access
                // on API 34+, full image access on 33+, then legacy storage on any level. Any one
                // grant starts the same image-only picker.
                if (Build.VERSION.SDK_INT >= 34 && kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                    androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest> permissionLauncher = fragment.mediaPermissionLauncher;
                    permissionKind = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    permissionLauncher.launch(permissionKind);
                    return;
                } else if (Build.VERSION.SDK_INT >= 33 && kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) {
                    androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest> permissionLauncher2 = fragment.mediaPermissionLauncher;
                    permissionKind = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    permissionLauncher2.launch(permissionKind);
                    return;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest> permissionLauncher3 = fragment.mediaPermissionLauncher;
                    permissionKind = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    permissionLauncher3.launch(permissionKind);
                    return;
                } else {
                    // Reached when none of the three permissions was granted. The positive button
                    // goes through PermissionSettingsClickListener and the negative one through
                    // DismissClickListener.
                    new AlertDialog.Builder(fragment.requireContext()).setTitle("Permission Required").setMessage("Access to photos is needed to update profile. Please enable it in Settings.").setPositiveButton("Open Settings", new PermissionSettingsClickListener(6, fragment)).setNegativeButton("Cancel", new DismissClickListener(6)).show();
                    return;
                }
        }
    }
}
