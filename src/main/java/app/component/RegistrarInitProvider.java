/*
 * Provider that, on every get, passes its stored component registrar to ComponentRuntime.a and
 * then returns that same registrar, so the call repeats each time the value is requested.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class RegistrarInitProvider implements Provider {

  private final ComponentRegistrar registrar;

  public RegistrarInitProvider(ComponentRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public final Object get() {
    ComponentRegistrar registrar = this.registrar;
    ComponentRuntime.a(registrar);
    return registrar;
  }
}
