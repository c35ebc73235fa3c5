// Stand-in for Cloud Firestore's QueryDocumentSnapshot (see FirebaseFirestore): toObject fills a
// new instance's public fields, or its setters, from the document's fields of the same name.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Builds an object from a document by setting the public field or one-argument setter of the same
 * name for each field. Unlike Firestore, this stub turns a number into its text for a String, and
 * truncates one out of int range instead of throwing.
 */
public class QueryDocumentSnapshot {
    private final String id;
    private final JSONObject data;

    QueryDocumentSnapshot(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getConstructor().newInstance();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String name = keys.next();
                Object value = data.isNull(name) ? null : data.opt(name);
                try {
                    Field field = valueType.getField(name);
                    field.set(object, convert(value, field.getType()));
                } catch (NoSuchFieldException ex) {
                    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                    for (Method method : valueType.getMethods()) {
                        if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                            method.invoke(object, convert(value, method.getParameterTypes()[0]));
                        }
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Could not deserialize object. " + ex, ex);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == String.class) return number.toString();
        }
        return value;
    }
}
