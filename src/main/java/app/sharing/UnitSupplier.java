/*
 * Producer that returns Empty.INSTANCE on every call and keeps no state.
 */
package app.sharing;

import app.functions.Producer;
import app.lang.Empty;

public final class UnitSupplier implements Producer {
  @Override
  public final Object invoke() {
    return Empty.INSTANCE;
  }
}
