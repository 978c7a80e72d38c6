package app.viewmodel;

import G6.b_2;

import androidx.lifecycle.X_2;
import androidx.lifecycle.Z_2;

import app.di.AppActivityComponent;

import c.j_2;

public final class HiltViewModelFactory implements Z_2 {

    /**
     * Key under which the creation callback is read from the creation extras for assisted view
     * models.
     */
    public static final Q5.f_2 ASSISTED_FACTORY_KEY = new Q5.f_2(2);

    public final b_2 hiltFactory;
    public final Z_2 fallbackFactory;

    public final HiltViewModelCreator creator;

    public HiltViewModelFactory(b_2 hiltFactory, Z_2 fallbackFactory, Y5.d_2 component) {
        this.hiltFactory = hiltFactory;
        this.fallbackFactory = fallbackFactory;
        this.creator = new HiltViewModelCreator(component,0);
    }

    /**
     * The owner must resolve to an AppActivityComponent, or the cast fails.
     */
    public static HiltViewModelFactory of(j_2 owner, Z_2 fallbackFactory) {
        ActivityFactoryEntryPoint appCo = (ActivityFactoryEntryPoint) H3.d_2.p(owner, ActivityFactoryEntryPoint.class);
        AppActivityComponent topC = (AppActivityComponent)appCo;
        b_2 hiltVM = topC.viewModelKeys();
        Y5.d_2 c = new Y5.d_2(topC.appComponent, topC.retainedComponent);
        return new HiltViewModelFactory(hiltVM, fallbackFactory, c);
    }

    @Override
    public final X_2 a(Class modelClass) {
        // Classes known to hiltFactory need creation extras, so this extras-less path throws for
        // them instead of falling back.
        if (hiltFactory.containsKey(modelClass)) {
            throw new UnsupportedOperationException(
                    "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        } else {
            return fallbackFactory.a(modelClass);
        }
    }

    @Override
    public final X_2 b(Class s, n2.c_2 creationExtras) {
        // Only classes known to hiltFactory go to the creator; everything else goes to the
        // fallback.
        if (hiltFactory.containsKey(s)) {
            return creator.b(s, creationExtras);
        }

        return fallbackFactory.b(s, creationExtras);
    }

}
