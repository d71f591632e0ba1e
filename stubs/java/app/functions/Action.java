// Stand-in for kotlin.jvm.functions.Function1 under a renamed name; root of app.callbacks.Action.
package app.functions;

import kotlin.jvm.functions.Function1;

public interface Action extends Function1<Object, Object> {
}
