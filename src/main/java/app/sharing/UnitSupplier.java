/*
 * Function0 that returns Unit.INSTANCE on every call and keeps no state.
 */
package app.sharing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
