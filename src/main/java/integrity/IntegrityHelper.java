// The integrity check as the automatic capture calls it: onPass runs when the check passes, onFail when it fails.
package integrity;

import android.app.Activity;

import documents.IntegrityOptions;
import kotlin.jvm.functions.Function0;

public final class IntegrityHelper {
    private IntegrityHelper() {
    }

    public static void verify(Activity activity, Function0<?> onPass, Function0<?> onFail) {
        if (IntegrityChecker.checkIntegrity(activity, () -> {
            onFail.invoke();
            return kotlin.Unit.INSTANCE;
        }, IntegrityOptions.INSTANCE)) {
            onPass.invoke();
        }
    }
}
