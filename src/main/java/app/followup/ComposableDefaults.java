/*
 * Holds one static d0.d_2 built at class load from ComposableSingletons.LIST_CONTENT with a fixed
 * integer and false.
 */
package app.followup;

public abstract class ComposableDefaults {

    public static final d0.d_2 defaultSingleton;

    static {
        ComposableSingletons factory = ComposableSingletons.LIST_CONTENT;
        defaultSingleton = new d0.d_2(-964111181, factory, false);
    }
}
