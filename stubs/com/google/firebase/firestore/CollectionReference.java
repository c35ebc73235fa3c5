// Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore): get() reads the
// collection's folder; a missing folder is an empty collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class CollectionReference {
    private final File folder;

    CollectionReference(File folder) {
        this.folder = folder;
    }

    public Task<QuerySnapshot> get() {
        // Always fails here, while the real get() may answer from its local cache when the server
        // cannot be reached.
        if (folder == null) {
            return Tasks.forException(new FirebaseFirestoreException("Failed to get documents from server. (UNAVAILABLE)"));
        }
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        try {
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    documents.add(new QueryDocumentSnapshot(file.getName().replace(".json", ""), new JSONObject(text)));
                }
            }
        } catch (Exception ex) {
            return Tasks.forException(new FirebaseFirestoreException(ex.getMessage()));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
