// Stand-in for the type of kotlinx Dispatchers.IO under a renamed name; INSTANCE is the one IO dispatcher all renamed names hand out.
package app.scheduling;

public final class BackgroundDispatcher extends S5.c_2 {
    public static final BackgroundDispatcher INSTANCE = new BackgroundDispatcher();

    private BackgroundDispatcher() {
    }
}
