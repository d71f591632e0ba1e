// Stand-in for kotlin.jvm.functions.Function0 under a renamed name.
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0<Object> {
}
