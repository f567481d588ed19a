/*
 * Writes a map or list through the context, leaving out each value whose writing throws.
 */
package com.posthog.internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import unnamed.PostHogOptions;

public final class GsonSafeMapSerializer implements JsonSerializer<Object> {
    public GsonSafeMapSerializer(PostHogOptions options) {
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Any src that is not a Map is treated as a List; a value of another type fails the cast
        // below with ClassCastException.
        if (src instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) src).entrySet()) {
                // A value whose writing throws is dropped along with its key, so {"a":1,"b":bad}
                // writes {"a":1}; a null value becomes JsonNull, not null, and stays.
                JsonElement value = serializeOrNull(entry.getValue(), context);
                if (value != null) {
                    // Keys become strings through String.valueOf, so a null key writes "null", and
                    // two keys with the same string leave only the later value.
                    object.add(String.valueOf(entry.getKey()), value);
                }
            }
            return object;
        }
        JsonArray array = new JsonArray();
        // Failed items are left out, not replaced, so later items move up: [1, bad, 3] writes
        // [1,3].
        for (Object item : (List<?>) src) {
            JsonElement value = serializeOrNull(item, context);
            if (value != null) {
                array.add(value);
            }
        }
        return array;
    }

    private static JsonElement serializeOrNull(Object value, JsonSerializationContext context) {
        try {
            return context.serialize(value);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
