// Stand-in for kotlin.jvm.functions.Function1 under a renamed name.
package app.functions;

import kotlin.jvm.functions.Function1;

public interface Invokable extends Function1<Object, Object> {
}
