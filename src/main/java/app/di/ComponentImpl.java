package app.di;

import app.auth2.SignInMarker;
import app.auth2.SignUpMarker;

import app.components.FragmentLevelComponent;

import app.flows.FlowEndMarker;
import app.flows.FlowMarker;
import app.flows.FlowStepMarker;

import app.generated.GeneratedComponent;

import app.pages.PageMarker;

import app.panels.PanelDetailMarker;
import app.panels.PanelMarker;

import app.ui.coroutines.AppMarker;
import app.ui.coroutines.NavMarker;
import app.ui.coroutines.ResultMarker;
import app.ui.coroutines.PromptMarker;
import app.ui.coroutines.DialogMarker;
import app.ui.coroutines.ScreenMarker;
import app.ui.coroutines.ErrorMarker;
import app.ui.coroutines.SheetMarker;
import app.ui.coroutines.OverlayMarker;
import app.ui.coroutines.PaywallMarker;
import app.ui.coroutines.LoadingMarker;
import app.ui.coroutines.NavigationMarker;
import app.ui.coroutines.PaywallSignal;

import app.toolbox.MarkerInterface;
import app.toolbox.FilterMarker;
import app.toolbox.EffectMarker;
import app.toolbox.StyleMarker;
import app.toolbox.CanvasMarker;
import app.toolbox.BrushMarker;
import app.toolbox.PaletteMarker;
import app.toolbox.LayerMarker;
import app.toolbox.ToolboxMarker;
import app.toolbox.PreviewMarker;
import app.toolbox.TemplateMarker;
import app.toolbox.OilPaintingFragmentComponent;
import app.toolbox.CropMarker;
import app.toolbox.BlendMarker;
import app.toolbox.TextureMarker;
import app.toolbox.ShadeMarker;
import app.toolbox.SketchComponent;
import app.toolbox.SynthWaveComponent;

import app.ui.coroutines2.ProfileMarker;
import app.ui.coroutines2.AccountMarker;
import app.ui.coroutines2.SettingsMarker;
import app.ui.coroutines2.HistoryMarker;
import app.ui.coroutines2.FavoritesMarker;
import app.ui.coroutines2.UserInfoMarker;
import app.ui.coroutines2.CreditsMarker;

/**
 * This class declares no methods of its own, yet it is final and implements every listed marker
 * interface. Java therefore requires each of those interfaces to have no abstract method left
 * unimplemented. Adding an abstract method to any of them breaks this class until a body is added
 * here. Its only state is the view-model component it was built from.
 */
public final class ComponentImpl implements NavMarker, PromptMarker, AppMarker, DialogMarker, ScreenMarker, ErrorMarker, SheetMarker, OverlayMarker, PaywallMarker, LoadingMarker, NavigationMarker, ResultMarker, PaywallSignal, SketchComponent, SynthWaveComponent, MarkerInterface, FilterMarker, EffectMarker, StyleMarker, CanvasMarker, BrushMarker, PaletteMarker, LayerMarker, ToolboxMarker, PreviewMarker, OilPaintingFragmentComponent, TemplateMarker, CropMarker, BlendMarker, TextureMarker, ShadeMarker, ProfileMarker, AccountMarker, SettingsMarker, HistoryMarker, FavoritesMarker, UserInfoMarker, CreditsMarker, SignInMarker, SignUpMarker, PageMarker, PanelMarker, PanelDetailMarker, FlowMarker, FlowStepMarker, FlowEndMarker, FragmentLevelComponent, GeneratedComponent {

    public final ViewModelComponent viewModelComponent;

    public ComponentImpl(ViewModelComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

}
