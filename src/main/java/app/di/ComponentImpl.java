/*
 * Fragment-level component that ViewModelComponent's fragment builder creates, one per build call.
 * Fragments reach view-model factories through it. Each request is forwarded to the activity-level
 * component, which assembles a fresh factory from its list of view-model classes and from the
 * singleton and retained components it holds. Nothing is resolved or cached at this level, so a
 * fragment component costs only one field.
 */
package app.di;

import app.toolbox.ConceptArtFragmentInjector;
import app.toolbox.EssentialV1Component;
import app.toolbox.EssentialV2Component;
import app.toolbox.FluxComponent;
import app.toolbox.InstructComponent;
import app.toolbox.LegoFragmentComponent;
import app.toolbox.MarkerInterface;
import app.toolbox.OilPaintingFragmentComponent;
import app.toolbox.PixelArtFragmentComponent;
import app.toolbox.SketchComponent;
import app.toolbox.SynthWaveComponent;
import app.toolbox.SynthWaveGeneratorComponent;
import app.toolbox.TextToImageSDXLFragmentComponent;
import app.toolbox.ThreeDRendererComponent;
import app.toolbox.ToolboxMarker;
import app.toolbox.VanGoghComponent;

import app.ui.coroutines.ExplorePromptEntryPoint;
import app.ui.coroutines.HomeEntryPoint;
import app.ui.coroutines.PaywallEntryPoint;
import app.ui.coroutines.PaywallSignal;
import app.ui.coroutines.ReportEntryPoint;
import app.ui.coroutines.ResultEntryPoint;
import app.ui.coroutines.SettingsEntryPoint;
import app.ui.coroutines.SplashEntryPoint;

import app.ui.coroutines2.EditUserInfoFragmentInjector;
import app.ui.coroutines2.UserInfoMarker;
import app.ui.coroutines2.ViewModelHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import elnevex.DetailedDiscoverImageBlock;
import elnevex.EmailVerificationInjector;

import injection.TermsEntryPoint;

/**
 * The fragment component. It implements the entry point each Hilt fragment base casts it to; those
 * declare no methods, so it adds only the view-model factory. Its only state is the activity-level
 * component it was built from.
 */
public final class ComponentImpl implements SplashEntryPoint, ExplorePromptEntryPoint, HomeEntryPoint, PaywallEntryPoint, ReportEntryPoint, ResultEntryPoint, SettingsEntryPoint, PaywallSignal, ConceptArtFragmentInjector, EssentialV1Component, EssentialV2Component, FluxComponent, InstructComponent, LegoFragmentComponent, OilPaintingFragmentComponent, PixelArtFragmentComponent, SketchComponent, SynthWaveComponent, SynthWaveGeneratorComponent, TextToImageSDXLFragmentComponent, ThreeDRendererComponent, VanGoghComponent, ToolboxMarker, MarkerInterface, app.toolbox.FragmentComponent, EditUserInfoFragmentInjector, ViewModelHolder, UserInfoMarker, TermsEntryPoint, EmailVerificationInjector, DetailedDiscoverImageBlock, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

    /**
     * The activity-level component that built this fragment component; several fragment components
     * can share one.
     */
    public final ViewModelComponent viewModelComponent;

    /**
     * Stores the parent without checks; a null parent only fails later, when a factory is
     * requested.
     */
    public ComponentImpl(ViewModelComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No caching happens here, so each call yields a new factory object. For example, two
        // fragments of one activity get two factories built from the same view-model set and the
        // same components.
        return this.viewModelComponent.getHiltInternalFactoryFactory();
    }

}
