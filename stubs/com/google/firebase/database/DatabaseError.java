// Stand-in for the Realtime Database's DatabaseError (see FirebaseDatabase). The in-memory store
// never cancels a listener, so none is made; the type exists for ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
