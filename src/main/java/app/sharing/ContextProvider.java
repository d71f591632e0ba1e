/*
 * Provider that returns the Context given at construction on every get call.
 */
package app.sharing;

import android.content.Context;

import app.inject.ValueProvider;

public final class ContextProvider implements ValueProvider {
  public final Context context;

  public ContextProvider(Context context) {
    this.context = context;
  }

  @Override
  public Object get() {
    return this.context;
  }
}
