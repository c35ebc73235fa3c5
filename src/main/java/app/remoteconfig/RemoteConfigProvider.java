/*
 * Provider shared as one instance whose get calls RemoteConfigComponent.a and then returns null
 * rather than any object.
 */
package app.remoteconfig;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class RemoteConfigProvider implements Provider {

  public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

  private RemoteConfigProvider() {}

  @Override
  public final Object get() {
    RemoteConfigComponent.a();
    return null;
  }
}
