/*
 * Key translator shared as one instance: it passes each key to ImmutableSortedMap.Builder.a and
 * then returns that key unchanged.
 */
package app.database.keys;

import com.google.firebase.database.collection.ImmutableSortedMap;

public final class KeyValidator implements ImmutableSortedMap.Builder.KeyTranslator {

  public static final KeyValidator INSTANCE = new KeyValidator();

  private KeyValidator() {}

  @Override
  public final Object translate(Object object) {
    ImmutableSortedMap.Builder.a(object);
    return object;
  }
}
