/*
 * Reads a property filter's value into Gson's generic form and writes it back as it was.
 */
package com.posthog.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import unnamed.PropertyValue;

public final class GsonPropertyValueAdapter implements JsonSerializer<PropertyValue>, JsonDeserializer<PropertyValue> {
    @Override
    public JsonElement serialize(PropertyValue src, Type typeOfSrc, JsonSerializationContext context) {
        // The context picks the adapter from the held value's runtime type, so a String writes a
        // JSON string and a List writes an array.
        return context.serialize(src.value);
    }

    @Override
    public PropertyValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Reading as Object gives Gson's generic form: a String, Boolean, List or Map, with
        // numbers formed by the Gson's object-to-number strategy, which is DOUBLE in
        // GsonConfigurator unless changed.
        return new PropertyValue(context.deserialize(json, Object.class));
    }
}
