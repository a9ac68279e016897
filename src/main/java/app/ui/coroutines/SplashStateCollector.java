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

import com.google.android.gms.internal.ads.Lt;
import com.evmerix.app.model.VersionConfig;
import com.evmerix.app.ui.fragments.SplashFragment;

import coroutine.Continuation;
import dialogs.ContextHolder;
import errors.IllegalStateFlowException;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import lang.KotlinIntrinsics;
import lang.KotlinUnit;
import lang.ValuePair;
import navigation.Destination;
import routing.NavHelper;

public final class SplashStateCollector implements FlowCollector {
    public final SplashFragment this$0;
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
        KotlinIntrinsics.checkNotNull(binding);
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
                throw new IllegalStateFlowException(0, 0);
            }
            // Update and error states keep the text that is already shown.
            StatusBindingBase currentBinding = fragment.binding;
            KotlinIntrinsics.checkNotNull(currentBinding);
            status = currentBinding.statusText.getText().toString();
        }
        binding.statusText.setText(status);
        Object result;
        if (configState instanceof ConfigReady) {
            SplashFragment.finishSplash(fragment, $minDisplayTime, continuation);
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        } else {
            if (configState instanceof UpdateRequired) {
                VersionConfig versionConfig = ((UpdateRequired) configState).versionConfig;
                Lt lt = new Lt(fragment.requireContext());
                lt.l("Update Required");
                String updateMessage = versionConfig.getUpdateMessage();
                Object params = lt.I;
                ((ContextHolder) params).message = updateMessage;
                ((ContextHolder) params).cancelable = false;
                UpdateClickListener listener = new UpdateClickListener(fragment, versionConfig);
                ContextHolder dialogParams = (ContextHolder) params;
                dialogParams.positiveButtonText = "Update";
                dialogParams.positiveButtonListener = listener;
                lt.j().show();
            } else if (configState instanceof ConfigError) {
                String message = ((ConfigError) configState).error.getMessage();
                if (message != null) {
                    Destination destination = NavHelper.findNavController(fragment).getCurrentDestination();
                    if (destination != null && destination.id == 2131362678) {
                        Bundle bundle = com.bumptech.glide.d_2.f(new ValuePair("error_message", message));
                        NavHelper.findNavController(fragment).navigate(2131361956, bundle, null, null);
                    } else {
                        Context context = fragment.getContext();
                        if (context != null) {
                            ApiHelper.showToast(context, "Error: ".concat(message));
                        }
                    }
                }
            }
            result = KotlinUnit.INSTANCE;
        }
        return result;
    }
}
