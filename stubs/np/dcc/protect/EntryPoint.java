// Stand-in for the app protector's runtime (np.dcc.protect.EntryPoint), which bound the app's
// `native`/`external` bodies from a native library that is not here. It loads nothing.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    /** Binds nothing: the bodies are written in place in the app's classes. */
    public static void stub(int index) {
    }
}
