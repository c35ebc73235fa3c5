// Stand-in for the Realtime Database's DatabaseException (see FirebaseDatabase): a value that can
// not be written or read back as the asked type.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
