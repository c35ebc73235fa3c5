// Stand-in for the Realtime Database's DatabaseReference (see FirebaseDatabase). Writes are kept at
// once and answer with a completed Task; push() keys are unique and sort in creation order.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class DatabaseReference extends Query {
    // Ordered by character code, so fixed-width keys written in it sort as their numbers do.
    private static final String DIGITS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static long pushCount;

    DatabaseReference(List<String> path) {
        super(path, null, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(segments(path, pathString));
    }

    // 8 digits of the time in ms, then 12 of a counter that restarts when the time moves on.
    public DatabaseReference push() {
        long time;
        long count;
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            if (now > lastPushTime) {
                lastPushTime = now;
                pushCount = 0;
            } else {
                pushCount++;
            }
            time = lastPushTime;
            count = pushCount;
        }
        // The last 12 characters count up from zero here, where real push IDs start from random
        // ones.
        return child(digits(time, 8) + digits(count, 12));
    }

    public Task<Void> setValue(Object value) {
        FirebaseDatabase.getInstance().write(path, ValueMapper.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        FirebaseDatabase.getInstance().write(path, null);
        return Tasks.forResult(null);
    }

    private static String digits(long value, int width) {
        char[] chars = new char[width];
        for (int i = width - 1; i >= 0; i--, value >>>= 6) chars[i] = DIGITS.charAt((int) (value & 63));
        return new String(chars);
    }
}
