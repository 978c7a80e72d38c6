/*
 * Builds view models for a ViewModelProvider.Factory in one of two ways. For kind 0 it wires
 * nineteen ServiceFactory providers from an AppComponent and maps each view model class name to
 * one of them. It then checks the creation extras for an assisted-factory callback, builds the
 * view model, and attaches a closeable that calls CloseableSet.close. For other kinds it fetches
 * the app component through Hilt entry points from the activity's application and wraps it,
 * together with the extras, in a RetainedComponentHolder.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

import dagger.internal.MapBuilder;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponent;

import components.RetainedComponentHolder;

import statehandles.ComponentStateHolder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.AppComponent;
import app.di.RetainedComponentBuilder;
import app.di.ServiceFactory;
import app.di.ViewModelProviders;

import androidx.activity.ComponentActivity;

import java.io.Closeable;

/**
 * Creates view models: kind 0 builds a view model from the view model providers,
 * any other kind builds the retained component view model.
 */
public final class HiltViewModelCreator implements ViewModelProvider.Factory {
    /**
     * For kind 0, source must be a ComponentStateHolder whose m field holds an AppComponent; for any other kind
     * it must be a ComponentActivity. A mismatch fails with ClassCastException when create runs.
     */
    public final Object source;
    public final int kind;

    /**
     * HiltViewModelFactory builds this with kind 0 and a ComponentStateHolder, so its Hilt path
     * runs through createViewModel.
     */
    public HiltViewModelCreator(Object source, int kind) { this.source = source; this.kind = kind; }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        switch (kind) {
            // Each call builds fresh providers and a fresh map, so nothing is cached between view
            // model requests.
            case 0: return createViewModel(modelClass, extras);
            default: return createRetainedViewModel(modelClass, extras);
        }
    }

    private ViewModel createViewModel(Class modelClass, CreationExtras extras) {
        // The set starts empty and this method adds nothing to it, so its close passes the
        // emptiness check.
        CloseableSet closeables = new CloseableSet();
        ComponentStateHolder component = (ComponentStateHolder) source;
        // createSavedStateHandle throws if the extras lack entries it requires, and it does so
        // before any provider is built.
        SavedStateHandleSupport.createSavedStateHandle(extras);
        // component.m is cast to AppComponent; any other type there fails with ClassCastException.
        AppComponent appComponent = (AppComponent) component.m;
        ViewModelProviders providers = new ViewModelProviders();
        // Indices run 0 to 18 in the same order as the map entries below; keep the two lists in
        // step when adding a view model.
        providers.dViewModelProvider = new ServiceFactory(appComponent, 0, 1);
        providers.hViewModelProvider = new ServiceFactory(appComponent, 1, 1);
        providers.nViewModelProvider = new ServiceFactory(appComponent, 2, 1);
        providers.AViewModelProvider = new ServiceFactory(appComponent, 3, 1);
        providers.DViewModelProvider = new ServiceFactory(appComponent, 4, 1);
        providers.WViewModelProvider = new ServiceFactory(appComponent, 5, 1);
        providers.l0ViewModelProvider = new ServiceFactory(appComponent, 6, 1);
        providers.D0ViewModelProvider = new ServiceFactory(appComponent, 7, 1);
        providers.FViewModelProvider = new ServiceFactory(appComponent, 8, 1);
        providers.J0ViewModelProvider = new ServiceFactory(appComponent, 9, 1);
        providers.Q0ViewModelProvider = new ServiceFactory(appComponent, 10, 1);
        providers.V0ViewModelProvider = new ServiceFactory(appComponent, 11, 1);
        providers.Z0ViewModelProvider = new ServiceFactory(appComponent, 12, 1);
        providers.v1ViewModelProvider = new ServiceFactory(appComponent, 13, 1);
        providers.H1ViewModelProvider = new ServiceFactory(appComponent, 14, 1);
        providers.N1ViewModelProvider = new ServiceFactory(appComponent, 15, 1);
        providers.homeViewModel3Provider = new ServiceFactory(appComponent, 16, 1);
        providers.reflectionViewModelProvider = new ServiceFactory(appComponent, 17, 1);
        providers.homeViewModel2Provider = new ServiceFactory(appComponent, 18, 1);
        // EntryPoints.get gives the ViewModelMapEntryPoint view of providers, and the result is
        // cast back to ViewModelProviders, whose provider fields fill the map below.
        ViewModelProviders entryPointProviders =
                (ViewModelProviders) (ViewModelMapEntryPoint) EntryPoints.get(providers, ViewModelMapEntryPoint.class);

        // map from view model class name to its provider
        // The 19 here equals the number of entries put below.
        MapBuilder<String, Provider> viewModelMap = MapBuilder.newMapBuilder(19);
        // Keys must equal what Class.getName returns, because the lookup uses
        // modelClass.getName().
        viewModelMap.put("app.journal.ChatViewModel", entryPointProviders.dViewModelProvider);
        viewModelMap.put("app.journal.HomeViewModel", entryPointProviders.hViewModelProvider);
        viewModelMap.put("app.journal.SessionViewModel", entryPointProviders.nViewModelProvider);
        viewModelMap.put("app.journal.ListViewModel", entryPointProviders.AViewModelProvider);
        viewModelMap.put("app.journal.PreferencesViewModel", entryPointProviders.DViewModelProvider);
        viewModelMap.put("app.journal.ReadingViewModel", entryPointProviders.WViewModelProvider);
        viewModelMap.put("app.journal.FollowUpViewModel", entryPointProviders.l0ViewModelProvider);
        viewModelMap.put("app.journal.MainScreenViewModel", entryPointProviders.D0ViewModelProvider);
        viewModelMap.put("app.onboarding.OnboardingViewModel", entryPointProviders.FViewModelProvider);
        viewModelMap.put("app.journal.PasscodeViewModel", entryPointProviders.J0ViewModelProvider);
        viewModelMap.put("app.journal.PaywallViewModel", entryPointProviders.Q0ViewModelProvider);
        viewModelMap.put("app.journal.HomeLegacyViewModel", entryPointProviders.V0ViewModelProvider);
        viewModelMap.put("app.journal.ContentViewModel", entryPointProviders.Z0ViewModelProvider);
        viewModelMap.put("app.journal.HomeComposeViewModel", entryPointProviders.v1ViewModelProvider);
        viewModelMap.put("app.journal.EntryViewModel", entryPointProviders.H1ViewModelProvider);
        viewModelMap.put("app.journal.TagViewModel", entryPointProviders.N1ViewModelProvider);
        viewModelMap.put("app.journal.HomeViewModel3", entryPointProviders.homeViewModel3Provider);
        viewModelMap.put("app.journal.ReflectionViewModel", entryPointProviders.reflectionViewModelProvider);
        viewModelMap.put("app.journal.HomeViewModel2", entryPointProviders.homeViewModel2Provider);
        // A class name absent from the map yields null here, which ends in an
        // IllegalStateException below unless an assisted factory is found; for example,
        // app.journal.TagViewModel maps to the provider built with index 15.
        Provider viewModelProvider = viewModelMap.build().get(modelClass.getName());

        CreationExtras.Key callbackKey = HiltViewModelFactory.ASSISTED_FACTORY_KEY;
        // The callback is read under ASSISTED_FACTORY_KEY; when no entry exists, get returns null.
        Function1 hiltCreationCallback = (Function1) extras.get(callbackKey);
        ((ViewModelMapEntryPoint) EntryPoints.get(providers, ViewModelMapEntryPoint.class)).getClass();
        Object assistedFactory = Collections.emptyMap().get(modelClass);

        ViewModel viewModel;
        // Without an assisted factory, a creation callback in the extras is an error, and the
        // provider from the map must exist; its get() builds the view model. Trace: TagViewModel
        // with no callback returns the view model from the index 15 provider.
        if (assistedFactory == null) {
            if (hiltCreationCallback != null) {
                throw new IllegalStateException("Found creation callback but class "
                        + modelClass.getName()
                        + " does not have an assisted factory specified in @HiltViewModel.");
            } else if (viewModelProvider == null) {
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class "
                        + modelClass.getName()
                        + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
            } else {
                viewModel = (ViewModel) viewModelProvider.get();
            }
        } else {
            // With an assisted factory, a class also present in the provider map is an
            // AssertionError, and the callback must be present; it receives the factory and
            // returns the view model.
            if (viewModelProvider != null) {
                throw new AssertionError("Found the @HiltViewModel-annotated class "
                        + modelClass.getName()
                        + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
            }
            if (hiltCreationCallback == null) {
                throw new IllegalStateException("Found @HiltViewModel-annotated class "
                        + modelClass.getName()
                        + " using @AssistedInject but no creation callback was provided in CreationExtras.");

            } else {
                viewModel = (ViewModel) hiltCreationCallback.invoke(assistedFactory);
            }
        }

        // register the closeable with the view model, or close it right away when already cleared
        Closeable closeable = closeables::close;
        viewModel.addCloseable(closeable);
        return viewModel;
    }

    private ViewModel createRetainedViewModel(Class modelClass, CreationExtras extras) {
        // A new ComponentStateHolder per call carries the creation extras in its m field into the
        // holder returned below.
        ComponentStateHolder componentBuilder = new ComponentStateHolder(6, false);
        componentBuilder.m = extras;
        // source must be a ComponentActivity; only its application context is used, to find the
        // app component.
        Context context = ((ComponentActivity) source).getApplicationContext();
        // Contexts.getApplication resolves the Application from the context, EntryPoints.get views
        // it as a GeneratedComponent, and the cast to AppComponent gives access to its
        // appComponent field.
        AppComponent appC = ((AppComponent) (GeneratedComponent) EntryPoints.get(Contexts.getApplication(context), GeneratedComponent.class)).appComponent;
        RetainedComponentBuilder builderProvider = new RetainedComponentBuilder(appC);
        // The returned view model keeps both the builder made from the app component and the
        // holder carrying the extras.
        return new RetainedComponentHolder(builderProvider, componentBuilder);
    }
}
