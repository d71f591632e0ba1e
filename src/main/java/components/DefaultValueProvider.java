// Builds the "preparing" dialog that the liveness screen shows while the capture starts.
package components;

import app.documents.NonCancelableDialogFragment;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0<Object> {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    private DefaultValueProvider() {
    }

    @Override
    public Object invoke() {
        return new NonCancelableDialogFragment();
    }
}
