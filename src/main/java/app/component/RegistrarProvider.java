/*
 * Provider that returns the component registrar captured at construction, unchanged, on every get
 * call, doing no other work.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

public final class RegistrarProvider implements Provider {

  private final ComponentRegistrar registrar;

  public RegistrarProvider(ComponentRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public final Object get() {
    return registrar;
  }
}
