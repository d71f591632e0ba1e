// Receives the automatic capture's state (a TaggedValue) from CallbackDispatcher kind 12.
package documents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CaptureStateHandler extends Function1<Object, Unit> {
}
