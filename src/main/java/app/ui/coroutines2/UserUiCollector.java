/*
 * Flow collector for the user screen whose kind decides what each emitted value updates: kind 0
 * loads the string as image data into avatarImage, kind 1 shows it as a toast, kind 2 toggles the
 * progress indicator, and any other kind sets the title text. emit routes String values through
 * applyValue, handles kind 2's Boolean itself, and returns Unit without suspending.
 */
package app.ui.coroutines2;

import app.databinding.TabPagerBinding;
import app.subscription.ApiHelper;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;
import com.evmerix.app.R;
import com.evmerix.app.ui.fragments.user.UserFragment;

public final class UserUiCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final int kind;
    public final UserFragment fragment;

    public UserUiCollector(UserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Called directly with kind 2, this falls to the default branch and sets the title, since kind
     * 2 is special only inside emit.
     */
    public final Object applyValue(String v) {
        switch (this.kind) {
            case 0:
                if (v != null) {
                    // getBinding must be non-null here; checkNotNull throws NullPointerException
                    // once the view binding has been cleared.
                    TabPagerBinding binding = this.fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ShapeableImageView profileImage = binding.avatarImage;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileImage, "binding.profileImage");
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(profileImage.getContext());
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(profileImage.getContext());
                    builder.data(v);
                    coil.target.ImageViewTarget target = new coil.target.ImageViewTarget(profileImage);
                    builder.target(target);
                    // The loaded image fades in over 100 ms, and the default avatar is shown both
                    // while loading and when the request fails.
                    builder.transitionFactory(new coil.transition.CrossfadeTransition.Factory(100));
                    builder.placeholder(R.drawable.ic_profile_default);
                    builder.error(R.drawable.ic_profile_default);

                    // enqueue starts the request asynchronously, so this returns before the image
                    // is displayed.
                    imageLoader.enqueue(builder.build());
                } else {
                    // A null value resets the avatar to the default drawable instead of leaving an
                    // earlier image in place.
                    TabPagerBinding binding = this.fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.avatarImage.setImageResource(R.drawable.ic_profile_default);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (v != null) {
                    // No toast is shown for null text or when the fragment has no Context, such as
                    // after detach.
                    Context context = this.fragment.getContext();
                    if (context != null) {
                        ApiHelper.showToast(context, v);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (v != null) {
                    TabPagerBinding binding = this.fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.titleText.setText(v);
                } else {
                    TabPagerBinding binding = this.fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // A null title is shown as still loading.
                    binding.titleText.setText("Loading...");
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
        switch (this.kind) {
            case 0:
                applyValue((String) value);
                break;
            case 1:
                applyValue((String) value);
                break;
            case 2:
                // The value must be a non-null Boolean; a null would throw NullPointerException on
                // unboxing.
                if (((Boolean) value).booleanValue()) {
                    TabPagerBinding binding = this.fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.progressIndicator.setVisibility(android.view.View.VISIBLE);
                } else {
                    TabPagerBinding binding = this.fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.progressIndicator.setVisibility(android.view.View.GONE);
                }
                break;
            default:
                applyValue((String) value);
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
