package app.viewmodel;

import B7.b_2;

import F.k0_2;

import P4.q_2;

import android.content.Context;

import androidx.lifecycle.S_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.Z_2;

import app.di.AppComponent;
import app.di.RetainedComponentBuilder;
import app.di.SwitchingProvider;
import app.di.ViewModelProviders;

import c.j_2;

import java.io.Closeable;

/**
 * Creates view models: kind 0 builds a view model from the view model providers,
 * any other kind builds the retained component view model.
 */
public final class HiltViewModelCreator implements Z_2 {
    /**
     * For kind 0, source must be a Y5.d_2 whose m field holds an AppComponent; for any other kind
     * it must be a j_2. A mismatch fails with ClassCastException when b runs.
     */
    public final Object source;
    public final int kind;

    public HiltViewModelCreator(Object source, int kind) { this.source = source; this.kind = kind; }

    @Override
    public final X_2 b(Class modelClass, n2.c_2 extras) {
        switch (kind) {
            case 0: return createViewModel(modelClass, extras);
            default: return createRetainedViewModel(modelClass, extras);
        }
    }

    private X_2 createViewModel(Class modelClass, n2.c_2 extras) {
        CloseableSet closeables = new CloseableSet();
        Y5.d_2 component = (Y5.d_2) source;
        S_2.c(extras);
        AppComponent appComponent = (AppComponent) component.m;
        ViewModelProviders providers = new ViewModelProviders();
        // Indices run 0 to 15 in the same order as the map entries below; keep the two lists in
        // step when adding a view model.
        providers.dViewModelProvider = new SwitchingProvider(appComponent, 0, 1);
        providers.hViewModelProvider = new SwitchingProvider(appComponent, 1, 1);
        providers.nViewModelProvider = new SwitchingProvider(appComponent, 2, 1);
        providers.AViewModelProvider = new SwitchingProvider(appComponent, 3, 1);
        providers.DViewModelProvider = new SwitchingProvider(appComponent, 4, 1);
        providers.WViewModelProvider = new SwitchingProvider(appComponent, 5, 1);
        providers.l0ViewModelProvider = new SwitchingProvider(appComponent, 6, 1);
        providers.D0ViewModelProvider = new SwitchingProvider(appComponent, 7, 1);
        providers.FViewModelProvider = new SwitchingProvider(appComponent, 8, 1);
        providers.J0ViewModelProvider = new SwitchingProvider(appComponent, 9, 1);
        providers.Q0ViewModelProvider = new SwitchingProvider(appComponent, 10, 1);
        providers.V0ViewModelProvider = new SwitchingProvider(appComponent, 11, 1);
        providers.Z0ViewModelProvider = new SwitchingProvider(appComponent, 12, 1);
        providers.v1ViewModelProvider = new SwitchingProvider(appComponent, 13, 1);
        providers.H1ViewModelProvider = new SwitchingProvider(appComponent, 14, 1);
        providers.N1ViewModelProvider = new SwitchingProvider(appComponent, 15, 1);
        ViewModelProviders entryPointProviders =
                (ViewModelProviders) (ViewModelMapEntryPoint) H3.d_2.p(providers, ViewModelMapEntryPoint.class);

        // map from view model class name to its provider
        H3.d_2.k(16, "expectedSize");
        // The 16 here and on the line above equals the number of entries put below.
        k0_2 viewModelMap = new k0_2(16);
        // Keys must equal what Class.getName returns, because the lookup uses
        // modelClass.getName(). One entry sits under T8 rather than K8.
        viewModelMap.j("K8.d", entryPointProviders.dViewModelProvider);
        viewModelMap.j("K8.h", entryPointProviders.hViewModelProvider);
        viewModelMap.j("K8.n", entryPointProviders.nViewModelProvider);
        viewModelMap.j("K8.A", entryPointProviders.AViewModelProvider);
        viewModelMap.j("K8.D", entryPointProviders.DViewModelProvider);
        viewModelMap.j("K8.W", entryPointProviders.WViewModelProvider);
        viewModelMap.j("K8.l0", entryPointProviders.l0ViewModelProvider);
        viewModelMap.j("K8.D0", entryPointProviders.D0ViewModelProvider);
        viewModelMap.j("T8.F", entryPointProviders.FViewModelProvider);
        viewModelMap.j("K8.J0", entryPointProviders.J0ViewModelProvider);
        viewModelMap.j("K8.Q0", entryPointProviders.Q0ViewModelProvider);
        viewModelMap.j("K8.V0", entryPointProviders.V0ViewModelProvider);
        viewModelMap.j("K8.Z0", entryPointProviders.Z0ViewModelProvider);
        viewModelMap.j("K8.v1", entryPointProviders.v1ViewModelProvider);
        viewModelMap.j("K8.H1", entryPointProviders.H1ViewModelProvider);
        viewModelMap.j("K8.N1", entryPointProviders.N1ViewModelProvider);
        // A class absent from the map yields null here, which is accepted only when an assisted
        // factory exists.
        m7.a_2 viewModelProvider = (m7.a_2) viewModelMap.d().get(modelClass.getName());

        Q5.f_2 callbackKey = HiltViewModelFactory.ASSISTED_FACTORY_KEY;
        b_2 hiltCreationCallback = (b_2) extras.a.get(callbackKey);
        ((ViewModelMapEntryPoint) H3.d_2.p(providers, ViewModelMapEntryPoint.class)).getClass();
        // Unlike the map above, this lookup is keyed by the Class object itself.
        Object assistedFactory = q_2.r.get(modelClass);

        X_2 viewModel;
        // Exactly one source must apply: a map provider with no callback, or an assisted factory
        // together with a callback. Every other combination throws.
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
                viewModel = (X_2) viewModelProvider.get();
            }
        } else {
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
                viewModel = (X_2) hiltCreationCallback.invoke(assistedFactory);
            }
        }

        // register the closeable with the view model, or close it right away when already cleared
        Closeable closeable = closeables::close;
        p2.c_2 impl = viewModel.a;
        // When the view model's a field is null, the closeable is neither registered nor closed.
        if (impl != null) {
            if (impl.d) {
                p2.c_2.a(closeable);
            } else {
                // The add holds the monitor of impl.a, so it is serialized with any other code
                // synchronized on that object.
                synchronized (impl.a) {
                    impl.c.add(closeable);
                }
            }
        }
        return viewModel;
    }

    private X_2 createRetainedViewModel(Class modelClass, n2.c_2 extras) {
        // The extras are kept in the builder, and the app component is resolved through the
        // application context rather than the activity.
        Y5.d_2 componentBuilder = new Y5.d_2(6, false);
        componentBuilder.m = extras;
        Context context = ((j_2) source).getApplicationContext();
        AppComponent appC = ((AppComponent) (D6.c_2) H3.d_2.p(H3.d_2.q(context), D6.c_2.class)).appComponent;
        RetainedComponentBuilder builderProvider = new RetainedComponentBuilder(appC);
        return new D6.d_2(builderProvider, componentBuilder);
    }
}
