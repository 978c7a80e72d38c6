package app.followup;

/**
 * Built once when the class loads; the number passed with it is kept as written.
 */
public abstract class ListStyles {
    public static final d0.d_2 itemStyle;

    static {
        itemStyle = new d0.d_2(-2110531845, JournalActionContent.savedNotice, false);
    }
}
