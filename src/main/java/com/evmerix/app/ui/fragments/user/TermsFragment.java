/*
 * Shows the privacy and terms text as non-clickable HTML inside the main activity and hides three
 * views of the activity. The fromSignUp argument decides navigation. When it is true, navigation
 * is reset both when the view is created and when it is destroyed; otherwise the bottom navigation
 * is shown. The rest of the class is Hilt fragment plumbing. inject wraps the base context once
 * with FragmentComponentManager, and the component manager is created lazily under a lock. Each
 * onAttach overload runs the entry-point step once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one.
 */
package com.evmerix.app.ui.fragments.user;

import androidx.fragment.app.Fragment;

import app.databinding.AbstractTextBinding;
import app.databinding.MainNavBinding;

import app.subscription.ApiHelper;

import injection.TermsEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evmerix.app.R;
import com.evmerix.app.ui.activity.MainActivity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.databinding.DataBindingUtil;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class TermsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView sets it to null so the
     * fragment stops holding the destroyed view tree.
     */
    public AbstractTextBinding binding;
    /**
     * Decides both how onCreateView treats navigation and whether onDestroyView resets it again.
     */
    public boolean fromSignUp = false;

    /**
     * Marked volatile so the double-checked locking in generatedComponent() sees a fully built
     * manager without taking the lock on every call.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Built once by inject() and null before the first attach.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set in inject() from FragmentGetContextFix. getContext() reads it to decide whether to
     * return the wrapper while the base context is null.
     */
    public boolean componentInjected;
    public boolean injected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater rather than the parameter. That inflater comes from
        // onGetLayoutInflater, so inflated views get the Hilt-wrapped context.
        LayoutInflater i = this.getLayoutInflater();
        binding = DataBindingUtil.inflate(i, R.layout.fragment_terms, container, false);

        Bundle args = getArguments();
        // False when there are no arguments or the key is missing.
        fromSignUp = args != null ? args.getBoolean("fromSignUp", false) : false;
        MainActivity activity = (MainActivity) this.getActivity();

        // Assumes the host is MainActivity; any other host fails this cast with
        // ClassCastException.
        activity.setToolbarTitle("Privacy and Terms");

        View t = activity.findViewById(R.id.subscriptionLogo);
        // 8 is View.GONE, so these views take no layout space while this screen is shown.
        t.setVisibility(8); // Set visibility after finding it

        t = activity.findViewById(R.id.appLogg);
        t.setVisibility(8); // Set visibility after finding it

        t = activity.findViewById(R.id.settings);
        t.setVisibility(8); // Set visibility after finding it
        MainActivity mainActivity = (MainActivity) this.getActivity();
        if (mainActivity != null) {
            // From sign-up, the navigation is reset instead of showing the bottom bar.
            if (fromSignUp) {
                mainActivity.resetNavigation();
            } else {
                // Show bottom navigation
                MainNavBinding mainBinding = mainActivity.binding;
                BottomNavigationView t2 = mainBinding.bottomNav;
                ApiHelper.show(t2);

            }
        }

        View t2 = binding.getRoot();
        return t2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sign-up flow resets navigation again on the way out. getActivity() can be null at
        // this point, hence the check.
        if (fromSignUp) {
            MainActivity activity = (MainActivity) this.getActivity();
            if (activity != null) {
                activity.resetNavigation();
            }
        }
        binding = null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning the inflater with the Hilt context wrapper makes every view inflated through it
        // see the component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            String en = getString(R.string.terms_and_conditions);

            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks rather than
            // blank lines.
            Spanned sanitizedHtml = android.text.Html.fromHtml(en, android.text.Html.FROM_HTML_MODE_COMPACT);
            TextView t = binding.textView;
            t.setText(sanitizedHtml);
            // With no movement method, link spans in the text do not respond to taps.
            t.setMovementMethod(null);
            t.setLinksClickable(false); // Disable clicking
        } catch (Exception e) {
            e.printStackTrace();
            TextView t2 = binding.textView;
            t2.setText("Unable to load terms and conditions.");
        }
    }

    /**
     * Only the first call builds the wrapper; after that componentManager is non-null and the call
     * does nothing.
     */
    public final void inject() {
        if (componentManager == null) {
            Context context = super.getContext();

            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The outer null check skips the lock once the manager exists. The inner check, inside the
     * lock, stops two threads from each building a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only while the base context is null and the fix flag is false. In every other
     * case it ensures inject() has run and returns the wrapper instead of the base context.
     */
    @Override
    public Context getContext() {
        ContextWrapper contextWrapper;
        if (super.getContext() == null && !this.componentInjected) {
            contextWrapper = null;
        } else {
            inject();
            contextWrapper = this.componentManager;
        }
        return contextWrapper;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A second attach to a different activity fails here, because the existing wrapper is tied
        // to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        inject();

        // The injected flag limits the entry-point step to the first attach.
        if (!injected) {
            injected = true;
            ((TermsEntryPoint) (this.generatedComponent())).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same one-time injection for the Context overload, without the check for a different
        // activity.
        inject();

        if (!injected) {
            injected = true;
            ((TermsEntryPoint) (this.generatedComponent())).getClass();
        }
    }
}
