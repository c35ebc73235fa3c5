/*
 * Provider shared as a single instance whose get calls OptionalProvider.a and then returns null,
 * so callers never receive an object from it.
 */
package app.component;

import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Provider;

public final class NoopProvider implements Provider {

  public static final NoopProvider INSTANCE = new NoopProvider();

  private NoopProvider() {}

  @Override
  public final Object get() {
    OptionalProvider.a();
    return null;
  }
}
