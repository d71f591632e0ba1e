// Stand-in for kotlinx.coroutines.Dispatchers under its renamed name (b = IO).
package L5;

public final class I_2 {
    public static final S5.c_2 b = app.scheduling.BackgroundDispatcher.INSTANCE;

    private I_2() {
    }
}
