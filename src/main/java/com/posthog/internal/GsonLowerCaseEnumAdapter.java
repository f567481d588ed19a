/*
 * The enum adapters whose JSON form is a string: read through fromName, written through toName.
 */
package com.posthog.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public class GsonLowerCaseEnumAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {
    /**
     * Applied to every string read; whatever it returns, null included, becomes the field's value.
     */
    private final Function1 fromName;
    /**
     * Applied to every constant written; its result must be a String, because serialize casts it.
     */
    private final Function1 toName;

    public GsonLowerCaseEnumAdapter(Function1 fromName, Function1 toName) {
        this.fromName = fromName;
        this.toName = toName;
    }

    public GsonLowerCaseEnumAdapter(Class<? extends Enum<?>> type) {
        // The default pair for a plain enum: reading scans the constants and writing lower-cases
        // the name, so SINGLE_CHOICE and "single_choice" round-trip.
        this(name -> valueOf(type, (String) name), GsonLowerCaseEnumAdapter::nameOf);
    }

    /** The constant of type whose lower-case name is name; null when there is none. */
    public static Object valueOf(Class<? extends Enum<?>> type, String name) {
        // A linear scan comparing exact strings, so "OPEN" or "Open" matches no constant and the
        // method returns null.
        for (Enum<?> constant : type.getEnumConstants()) {
            if (nameOf(constant).equals(name)) {
                return constant;
            }
        }
        return null;
    }

    public static String nameOf(Object constant) {
        // Locale.ROOT keeps the result independent of the default locale, so "IS_SET" always
        // becomes "is_set", even where "I" would lower-case to a dotless i.
        return ((Enum<?>) constant).name().toLowerCase(Locale.ROOT);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive((String) toName.invoke(src));
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON string must reach here; any other element makes getAsString throw before fromName
        // runs.
        return fromName.invoke(json.getAsString());
    }
}
