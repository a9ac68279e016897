/*
 * Gives a BaseFragment the hooks Hilt needs: a lazily built component, a Hilt-wrapped context, a
 * Hilt-wrapped layout inflater and Hilt's default ViewModel factory. generatedComponent builds the
 * FragmentComponentManager at most once under componentLock. injectContext builds the context
 * wrapper while it is still null and records the FragmentGetContextFix flag. On the first attach,
 * the component is obtained as a FluxComponent and this is checked to be a FluxFragment.
 */
package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.coroutines.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FluxHiltBase extends BaseFragment implements GeneratedComponentManager {
   /**
    * volatile so that a manager published under the lock is seen whole by threads that skip the
    * lock.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   /**
    * true when FragmentGetContextFix is disabled; getContext then returns the cached wrapper even
    * while the base context is null.
    */
   public boolean contextReady;
   public final Object componentLock;
   /**
    * Flipped on the first attach so the component lookup and type checks below do not repeat.
    */
   public boolean injected;

   public FluxHiltBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone get a context bound to this fragment's Hilt wrapper.
      return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking so the manager is created only once
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final void injectContext() {
      // 1. Check if the wrapper has already been initialized
      if (this.contextWrapper == null) {
         // 2. Get the base context (could be null, which is valid in Fragments)
         Context baseContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory baseResult = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getFragmentFactory(this, baseResult);
   }

   @Override
   public final Context getContext() {
      // Returns null while detached unless the flag is set. Within this class the flag becomes
      // true only after the wrapper exists, so injectContext below then does nothing.
      if (super.getContext() == null && !contextReady) {
         return null;
      }
      injectContext();
      return contextWrapper;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // An existing wrapper is never rebuilt by injectContext, so attaching to another activity
      // throws IllegalStateException here.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                  + " retained.");

      // Called after super.onAttach so that the wrapper, if built now, wraps the newly attached
      // base context.
      injectContext();
      if (!injected) {
         injected = true;
         // Checks the component and fragment types on first attach
         FluxComponent component = (FluxComponent) generatedComponent();
         FluxFragment fragment = (FluxFragment) this;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      injectContext();
      if (!injected) {
         injected = true;
         // Checks the component and fragment types on first attach
         FluxComponent component = (FluxComponent) generatedComponent();
         FluxFragment fragment = (FluxFragment) this;
      }
   }

}
