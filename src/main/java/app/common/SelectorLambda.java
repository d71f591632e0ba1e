// A deferred value: kind 25 (ProviderLambda's tutorial view model, its only use) supplies the Resources it was given.
package app.common;

import kotlin.jvm.functions.Function0;

public final class SelectorLambda implements Function0<Object> {
    public final int kind;
    public final Object value;

    public SelectorLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
