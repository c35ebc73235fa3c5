/*
 * Component factory that ignores the container and returns the same object, fixed at construction,
 * each time create is called.
 */
package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ObjectComponentFactory implements ComponentFactory {

  private final Object value;

  public ObjectComponentFactory(Object value) {
    this.value = value;
  }

  @Override
  public final Object create(ComponentContainer container) {
    return value;
  }
}
