/*
 * Drives the splash screen from a stream of configuration states, each of which sets the status
 * text. A ready state hands off to SplashFragment.finishSplash with the minimum display time and
 * reports suspension. An update-required state opens a non-cancelable dialog with an Update
 * button. An error state with a message either navigates to another destination carrying that
 * message or shows a toast. The fragment's binding must be set whenever a state arrives.
 */
package app.ui.coroutines;

import android.content.Context;
import android.os.Bundle;

import app.databinding.StatusBindingBase;
import app.state.ConfigChecking;
import app.state.ConfigError;
import app.state.ConfigInitializing;
import app.state.ConfigLoading;
import app.state.ConfigReady;
import app.state.ConfigState;
import app.state.ConfigVerifying;
import app.state.UpdateRequired;
import app.subscription.ApiHelper;

import com.evmerix.app.model.VersionConfig;
import com.evmerix.app.ui.fragments.SplashFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class SplashStateCollector implements FlowCollector {
    public final SplashFragment this$0;
    /**
     * Minimum time the splash stays on screen, passed to finishSplash when the ready state
     * arrives.
     */
    public final long $minDisplayTime;

    public SplashStateCollector(SplashFragment splashFragment, long j) {
        this.this$0 = splashFragment;
        this.$minDisplayTime = j;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ConfigState configState = (ConfigState) obj;
        SplashFragment fragment = this$0;
        StatusBindingBase binding = fragment.binding;
        // A null binding throws here before any state is handled.
        Intrinsics.checkNotNull(binding);
        String status;
        if (configState instanceof ConfigLoading) {
            status = "Loading...";
        } else if (configState instanceof ConfigVerifying) {
            status = "Verifying security...";
        } else if (configState instanceof ConfigChecking) {
            status = "Checking version...";
        } else if (configState instanceof ConfigInitializing) {
            status = "Initializing...";
        } else if (configState instanceof ConfigReady) {
            status = "Ready...";
        } else {
            if (!(configState instanceof UpdateRequired) && !(configState instanceof ConfigError)) {
                // Any state type not listed here throws, so a new state type must be added to this
                // chain.
                throw new NoWhenBranchMatchedException();
            }
            // Update and error states keep the text that is already shown.
            StatusBindingBase currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            status = currentBinding.titleText.getText().toString();
        }
        binding.titleText.setText(status);
        Object result;
        if (configState instanceof ConfigReady) {
            SplashFragment.finishSplash(fragment, $minDisplayTime, continuation);
            // finishSplash receives this emit's continuation, and emit reports that it is
            // suspended.
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        } else {
            if (configState instanceof UpdateRequired) {
                VersionConfig versionConfig = ((UpdateRequired) configState).config;
                AlertDialog.Builder lt = new AlertDialog.Builder(fragment.requireContext());
                lt.setTitle("Update Required");
                String updateMessage = versionConfig.getUpdateMessage();
                lt.setMessage(updateMessage);
                // The dialog cannot be dismissed by back or outside taps, so the Update button is
                // its only way out.
                lt.setCancelable(false);
                VersionUpdateClickListener listener = new VersionUpdateClickListener(fragment, versionConfig);
                lt.setPositiveButton("Update", listener);
                lt.create().show();
            } else if (configState instanceof ConfigError) {
                String message = ((ConfigError) configState).error.getMessage();
                // An error with a null message leaves the screen unchanged.
                if (message != null) {
                    NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // When the current destination has this id, navigation goes to another
                    // destination with the message under the key error_message; on any other
                    // destination a toast is shown instead.
                    if (destination != null && destination.getId() == 2131362678) {
                        Bundle bundle = BundleKt.bundleOf(new Pair("error_message", message));
                        NavHostFragment.findNavController(fragment).navigate(2131361956, bundle, null, null);
                    } else {
                        Context context = fragment.getContext();
                        if (context != null) {
                            // The toast prefixes the message, e.g. a message of timeout shows as
                            // Error: timeout.
                            ApiHelper.showToast(context, "Error: ".concat(message));
                        }
                    }
                }
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
