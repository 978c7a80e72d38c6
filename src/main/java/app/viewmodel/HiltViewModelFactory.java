/*
 * A ViewModelProvider.Factory that sends classes listed in hiltFactory to a HiltViewModelCreator
 * of kind 0 and every other class to fallbackFactory. of builds one from a ComponentActivity
 * through Hilt entry points. Only the extras-taking create can build listed classes; the
 * one-argument create refuses them.
 */
package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;

import java.util.Map;

import statehandles.ComponentStateHolder;

import app.di.AppActivityComponent;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * An anonymous Key instance; the extras are looked up by this exact object, so callers must
     * put the callback under ASSISTED_FACTORY_KEY itself.
     */
    public static final CreationExtras.Key<Object> ASSISTED_FACTORY_KEY = new CreationExtras.Key<Object>() {};

    public final Map<Class<?>, Boolean> hiltFactory;
    public final ViewModelProvider.Factory fallbackFactory;

    public final HiltViewModelCreator creator;

    public HiltViewModelFactory(Map<Class<?>, Boolean> hiltFactory, ViewModelProvider.Factory fallbackFactory, ComponentStateHolder component) {
        this.hiltFactory = hiltFactory;
        this.fallbackFactory = fallbackFactory;
        this.creator = new HiltViewModelCreator(component,0);
    }

    public static HiltViewModelFactory of(ComponentActivity owner, ViewModelProvider.Factory fallbackFactory) {
        ActivityFactoryEntryPoint appCo = EntryPoints.get(owner, ActivityFactoryEntryPoint.class);
        AppActivityComponent topC = (AppActivityComponent)appCo;
        Map<Class<?>, Boolean> hiltVM = topC.viewModelKeys();
        // The holder built here is the one the creator later casts, reading its m field as the
        // AppComponent.
        ComponentStateHolder c = new ComponentStateHolder(topC.appComponent, topC.retainedComponent);
        return new HiltViewModelFactory(hiltVM, fallbackFactory, c);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Membership is checked with containsKey, so a class mapped to false still counts as
        // listed and gets the exception.
        if (hiltFactory.containsKey(modelClass)) {
            throw new UnsupportedOperationException(
                    "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        } else {
            return fallbackFactory.create(modelClass);
        }
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> s, CreationExtras creationExtras) {
        // The same containsKey rule applies here: a listed class goes to the creator together with
        // its extras, and any other class goes to fallbackFactory.
        if (hiltFactory.containsKey(s)) {
            return (T) creator.create(s, creationExtras);
        }

        return fallbackFactory.create(s, creationExtras);
    }

}
