// Stand-in for kotlin.jvm.functions.Function1 under a renamed name.
package app.dispatchers;

import kotlin.jvm.functions.Function1;

public interface ResumeCallback extends Function1<Object, Object> {
}
