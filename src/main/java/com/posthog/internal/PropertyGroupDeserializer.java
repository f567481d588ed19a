/*
 * Reads a property group: a "values" element with "values" of its own is a nested group.
 */
package com.posthog.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.PropertyGroup;

public final class PropertyGroupDeserializer implements JsonDeserializer<PropertyGroup> {
    @Override
    public PropertyGroup deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be an object; anything else makes getAsJsonObject throw
        // IllegalStateException.
        JsonObject group = json.getAsJsonObject();
        List<Object> values = new ArrayList<>();
        // A missing "values" key gives a null array, and the loop then throws
        // NullPointerException.
        for (JsonElement element : group.getAsJsonArray("values")) {
            // An object with its own "values" key is read by this same deserializer as a nested
            // group; any other element, a leaf filter object included, stays in Gson's generic
            // form.
            boolean nested = element.isJsonObject() && element.getAsJsonObject().has("values");
            values.add(context.deserialize(element, nested ? PropertyGroup.class : Object.class));
        }
        // "type" is read after the values and must be present; its string is kept as given and is
        // not checked against "AND" or "OR".
        return new PropertyGroup(group.get("type").getAsString(), values);
    }
}
