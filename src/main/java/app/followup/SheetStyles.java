/*
 * Builds two static d0.d_2 objects when the class loads, each from a fixed integer and a
 * ComposableSingletons factory: openStyle from CONFIRM_FACTORY and closeStyle from
 * TOOLBAR_FACTORY.
 */
package app.followup;

public abstract class SheetStyles {
    public static final d0.d_2 closeStyle;
    public static final d0.d_2 openStyle;

    static {
        openStyle = new d0.d_2(1127873386, ComposableSingletons.CONFIRM_FACTORY, false);
        closeStyle = new d0.d_2(-1356608278, ComposableSingletons.TOOLBAR_FACTORY, false);
    }
}
