/*
 * Reads and writes a Date as an ISO-8601 string in UTC; a string that is not one fails with
 * JsonParseException.
 */
package com.posthog.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;

import unnamed.PostHogOptions;

public final class GsonDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * The options are accepted and not stored; the adapter has no fields, so its results depend
     * only on the element or Date given.
     */
    public GsonDateTypeAdapter(PostHogOptions options) {
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Instant.toString prints ISO-8601 in UTC with a Z suffix and fraction digits only when
        // needed, so epoch millisecond 1500 writes "1970-01-01T00:01.500Z" is wrong form; it
        // writes "1970-01-01T00:00:01.500Z", and 0 writes "1970-01-01T00:00:00Z".
        return new JsonPrimitive(src.toInstant().toString());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // Date keeps millisecond precision, so Date.from drops any finer fraction digits in
            // the parsed string.
            return Date.from(Instant.parse(json.getAsString()));
        } catch (DateTimeParseException e) {
            // Only a parse failure is wrapped, with its cause kept; an element that is not a
            // primitive fails inside getAsString and is not caught here.
            throw new JsonParseException(e);
        }
    }
}
