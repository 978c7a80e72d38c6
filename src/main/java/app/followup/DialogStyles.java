package app.followup;

/**
 * Both styles are built once when the class loads and shared by every use.
 */
public abstract class DialogStyles {
    public static final d0.d_2 cancelStyle;
    public static final d0.d_2 confirmStyle;

    static {
        cancelStyle = new d0.d_2(2004491966, JournalActionContent.generateCsvButton, false);
        confirmStyle = new d0.d_2(-1568885747, JournalActionContent.saveEntriesButton, false);
    }
}
