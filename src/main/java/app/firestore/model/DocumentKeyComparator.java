/*
 * Orders two documents by their keys; neither document may be null.
 */
package app.firestore.model;

import com.google.firebase.firestore.model.Document;

public final class DocumentKeyComparator {
    public static int compare(Document a, Document b) {
        return a.getKey().compareTo(b.getKey());
    }
}
