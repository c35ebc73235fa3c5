// Stand-in for Cloud Firestore (not served): only the members the app calls. The "server" is the
// folder named by the system property firebase.dir: collection C is <firebase.dir>/firestore/C/,
// one JSON object per document file. With no such folder the server counts as unreachable.
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        String dir = System.getProperty("firebase.dir");
        // Unlike Firestore, which throws for a path with an even number of segments, this stub
        // does not check the path.
        return new CollectionReference(dir == null ? null : new File(new File(dir, "firestore"), collectionPath));
    }
}
