/*
 * Suspend block that fills the detailed image screen from one ImageWithLikeStatus. create stores
 * the incoming value in status, and invokeSuspend reads it back. It sets the prompt, shows or
 * hides the negative-prompt section and the style text, updates the like button, and reveals the
 * content layouts. It then starts a Glide load of the image URL with a shimmer and spinner for
 * progress. Each binding access is checked for null, so running this after the fragment's view is
 * gone throws instead of drawing. A null status leaves the screen untouched.
 */
package app.ui.coroutines;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evmerix.app.R;
import app.databinding.DetailedDiscoverImageFragmentBinding;
import com.evmerix.app.model.ImageDocument;
import com.evmerix.app.model.ImageWithLikeStatus;
import app.subscription.ImageLoadListener;
import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment;

import timber.log.Timber;

public final class ImageDetailsBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; null makes invokeSuspend skip all binding work.
     */
    public Object status;
    public final DetailedDiscoverImageFragment fragment;

    public ImageDetailsBinder(
            DetailedDiscoverImageFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance holding the new status and runs it at once with Unit.
        return ((ImageDetailsBinder)
                        create((ImageWithLikeStatus) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        final ImageWithLikeStatus imageWithLikeStatus = (ImageWithLikeStatus) this.status;
        if (imageWithLikeStatus != null) {
            Timber.Forest.d(
                    "image details prompt: " +
                            imageWithLikeStatus.getImage().getPrompt());
            final ImageDocument imageDocument = imageWithLikeStatus.getImage();
            final boolean likedByUser = imageWithLikeStatus.isLikedByUser();
            final DetailedDiscoverImageFragment detailedDiscoverImageFragment =
                    this.fragment;
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding);
            String prompt = imageDocument.getPrompt();
            detailedDiscoverImageFragmentBinding.promptText.setText(prompt);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding2 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding2);
            String negativePrompt = imageDocument.getNegativePrompt();
            // 8 and 0 are the Android View.GONE and View.VISIBLE values. A null or whitespace-only
            // negative prompt such as "  " hides the section, and any other text shows it.
            int i =
                    (negativePrompt == null || kotlin.text.StringsKt.isBlank(negativePrompt))
                            ? 8
                            : 0;
            // Guidance, steps and strength are written only when the section is visible, so a
            // hidden section keeps whatever text it held before.
            if (i == 0) {
                DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding3 =
                        detailedDiscoverImageFragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding3);
                detailedDiscoverImageFragmentBinding3.negativePromptText.setText(
                        imageDocument.getNegativePrompt());
                DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding4 =
                        detailedDiscoverImageFragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding4);
                detailedDiscoverImageFragmentBinding4.guidanceText.setText(
                        String.valueOf(imageDocument.getGuidance()));
                DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding5 =
                        detailedDiscoverImageFragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding5);
                detailedDiscoverImageFragmentBinding5.stepsText.setText(
                        String.valueOf(imageDocument.getSteps()));
                DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding6 =
                        detailedDiscoverImageFragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding6);
                detailedDiscoverImageFragmentBinding6.strengthText.setText(
                        String.valueOf(imageDocument.getStrength()));
            }
            // Visibility is applied through the binding fetched before the texts were set, after
            // all of them are filled.
            detailedDiscoverImageFragmentBinding2.negativePromptSection.setVisibility(i);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding7 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding7);
            // Unlike the negative prompt this tests only for length 0, so a style of spaces is
            // still shown.
            int i2 = imageDocument.getStyle().length() == 0 ? 8 : 0;
            if (i2 == 0) {
                DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding8 =
                        detailedDiscoverImageFragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding8);
                detailedDiscoverImageFragmentBinding8.styleText.setText(imageDocument.getStyle());
            }
            detailedDiscoverImageFragmentBinding7.styleText.setVisibility(i2);
            // The like count comes from the document and the liked flag from the wrapper, so both
            // must describe the same image.
            detailedDiscoverImageFragment.updateLikeButton(
                    imageDocument.getNumberOfLikes(), likedByUser);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding9 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding9);
            // Loading text is hidden and the content, actions, footer and extra layouts are shown
            // together, once all text above is in place.
            detailedDiscoverImageFragmentBinding9.loadingText.setVisibility(8);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding10 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding10);
            detailedDiscoverImageFragmentBinding10.contentLayout.setVisibility(0);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding11 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding11);
            detailedDiscoverImageFragmentBinding11.actionsLayout.setVisibility(0);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding13 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding13);
            detailedDiscoverImageFragmentBinding13.footerLayout.setVisibility(0);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding14 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding14);
            detailedDiscoverImageFragmentBinding14.extraLayout.setVisibility(0);
            DetailedDiscoverImageFragmentBinding detailedDiscoverImageFragmentBinding15 =
                    detailedDiscoverImageFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailedDiscoverImageFragmentBinding15);
            ImageView imageView = detailedDiscoverImageFragmentBinding15.detailedDiscoveredImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    imageView, "binding.detailedDiscoveredImage");
            String imageUrl = imageWithLikeStatus.getImage().getImageUrl();
            // The image's grandparent is used as the progress container. ShimmerFrameLayout is
            // itself a FrameLayout, so a shimmer grandparent also serves as the place where the
            // spinner is looked up.
            final ShimmerFrameLayout shimmerFrameLayout =
                    imageView.getParent().getParent() instanceof ShimmerFrameLayout
                            ? (ShimmerFrameLayout) imageView.getParent().getParent()
                            : null;
            ViewParent parent = imageView.getParent().getParent();
            FrameLayout frameLayout =
                    parent instanceof FrameLayout ? (FrameLayout) parent : null;
            // The spinner is found by id inside that grandparent; if it is absent, findViewById
            // gives null and spinner handling is skipped.
            ProgressBar progressBar =
                    frameLayout != null
                            ? (ProgressBar)
                                    frameLayout.findViewById(
                                            R.id.image_spinner)
                            : null;
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
            requestManager.getClass();
            // Clearing any earlier Glide request on this view and showing the placeholder first
            // keeps a previous image from staying on screen while the new one loads.
            requestManager.clear(imageView);
            imageView.setImageResource(R.drawable.ic_image_placeholder);
            // The shimmer is started only if it is not already running, so a repeated bind does
            // not restart it.
            if (shimmerFrameLayout != null && !shimmerFrameLayout.isShimmerStarted()) {
                shimmerFrameLayout.showShimmer(true);
                shimmerFrameLayout.startShimmer();
            }
            if (progressBar != null) {
                progressBar.setVisibility(0);
            }
            com.bumptech.glide.request.target.ViewTarget target;
            // The request loads the URL as a drawable scaled with fitCenter, without transition
            // animation. It passes the shimmer, spinner and view to ImageLoadListener, which is
            // notified of the load's outcome.
            if (imageUrl != null) {
                com.bumptech.glide.RequestManager requestManager2 = com.bumptech.glide.Glide.with(imageView.getContext());
                requestManager2.getClass();
                com.bumptech.glide.RequestBuilder requestBuilder =
                        ((com.bumptech.glide.RequestBuilder)
                                        ((com.bumptech.glide.RequestBuilder)
                                                        requestManager2.asDrawable()
                                                                .load(imageUrl)
                                                                .fitCenter())
                                                .dontAnimate())
                                .listener(
                                        new ImageLoadListener(
                                                shimmerFrameLayout, progressBar, imageView));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        requestBuilder,
                        "ImageView.loadDetailedDi\u2026         }\n            })");
                target = requestBuilder.into(imageView);
            } else {
                target = null;
            }
            // With no URL no request is made, so the shimmer and spinner started above are stopped
            // here. When a request was made they are left running.
            if (target == null) {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.hideShimmer();
                }
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores the incoming ImageWithLikeStatus for invokeSuspend to read.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ImageDetailsBinder imageDetailsBinder =
                new ImageDetailsBinder(this.fragment, continuation);
        imageDetailsBinder.status = obj;
        return imageDetailsBinder;
    }
}
