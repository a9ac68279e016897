package app.ui.coroutines2;

import app.databinding.TabPagerBinding;
import app.subscription.ApiHelper;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;
import com.evmerix.app.R;
import com.evmerix.app.ui.fragments.user.UserFragment;

/**
 * One collector class serves several flows. kind selects the behaviour: 0 sets the profile image
 * from a URL, 1 shows a toast, 2 toggles progress visibility, and any other kind sets the title
 * text.
 */
public final class UserUiCollector implements K6.i_2 {
    public final int kind;
    public final UserFragment fragment;

    public UserUiCollector(UserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Handles the String-valued kinds. A null value means nothing is available yet. Kind 0 falls
     * back to a bundled image, kind 1 shows nothing, and other kinds show "Loading...".
     */
    public final Object applyValue(String v) {
        switch (this.kind) {
            case 0:
                if (v != null) {
                    TabPagerBinding binding = this.fragment.binding;
                    l6.l_2.h(binding);
                    ShapeableImageView profileImage = binding.profileImage;
                    l6.l_2.j(profileImage, "binding.profileImage");
                    H2.p_2 imageLoader = H2.a_2.a(profileImage.getContext());
                    S2.i_2 builder = new S2.i_2(profileImage.getContext());
                    builder.c = v;
                    U2.b_2 target = new U2.b_2(profileImage);
                    builder.d = target;
                    builder.b();
                    builder.n = new W2.a_2(100);
                    builder.D = R.drawable.user_icon;
                    builder.E = null;
                    builder.F = R.drawable.shape_circle_imagi8;
                    builder.G = null;

                    imageLoader.b(builder.a());
                } else {
                    TabPagerBinding binding = this.fragment.binding;
                    l6.l_2.h(binding);
                    binding.profileImage.setImageResource(2131230927);
                }
                return l6.x_2.a;
            case 1:
                if (v != null) {
                    // The context can be null once the fragment is detached. The message is then
                    // dropped silently.
                    Context context = this.fragment.k();
                    if (context != null) {
                        ApiHelper.showToast(context, v);
                    }
                }
                return l6.x_2.a;
            default:
                if (v != null) {
                    TabPagerBinding binding = this.fragment.binding;
                    l6.l_2.h(binding);
                    binding.titleText.setText(v);
                } else {
                    TabPagerBinding binding = this.fragment.binding;
                    l6.l_2.h(binding);
                    binding.titleText.setText("Loading...");
                }
                return l6.x_2.a;
        }
    }

    @Override
    public final Object emit(Object value, p6.e_2 $completion) {
        // Kind 2 receives Booleans and every other kind receives Strings. The casts below throw if
        // a flow of the wrong type is collected with this kind.
        switch (this.kind) {
            case 0:
                applyValue((String) value);
                break;
            case 1:
                applyValue((String) value);
                break;
            case 2:
                if (((Boolean) value).booleanValue()) {
                    TabPagerBinding binding = this.fragment.binding;
                    l6.l_2.h(binding);
                    binding.progressIndicator.setVisibility(android.view.View.VISIBLE);
                } else {
                    TabPagerBinding binding = this.fragment.binding;
                    l6.l_2.h(binding);
                    binding.progressIndicator.setVisibility(android.view.View.GONE);
                }
                break;
            default:
                applyValue((String) value);
                break;
        }

        return l6.x_2.a;
    }
}
