/*
 * Builds one static d0.d_2 from a fixed integer and JournalActionContent.contributionTitle when
 * the class loads.
 */
package app.followup;

public abstract class ButtonStyles {
    public static final d0.d_2 primaryStyle;

    static {
        primaryStyle = new d0.d_2(-1114500403, JournalActionContent.contributionTitle, false);
    }
}
