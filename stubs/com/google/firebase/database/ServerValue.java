// Stand-in for the Realtime Database's ServerValue (see FirebaseDatabase): TIMESTAMP is replaced by
// the current time in ms when it is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
