/*
 * Builds one static d0.d_2 from a fixed integer and JournalActionContent.contributionSpacer when
 * the class loads.
 */
package app.followup;

public abstract class ChipStyles {
    public static final d0.d_2 selectedStyle;

    static {
        selectedStyle = new d0.d_2(313459470, JournalActionContent.contributionSpacer, false);
    }
}
