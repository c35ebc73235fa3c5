/*
 * Shared listener that casts each received value to String and does nothing more; a value of
 * another type throws ClassCastException.
 */
package app.firestore.listener;

import com.google.firebase.firestore.util.Listener;

public final class StringValueListener implements Listener {

  public static final StringValueListener INSTANCE = new StringValueListener();

  private StringValueListener() {}

  @Override
  public final void onValue(Object object) {
    String value = (String) object;
  }
}
