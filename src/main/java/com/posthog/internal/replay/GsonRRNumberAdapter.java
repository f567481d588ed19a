/*
 * Replay enums as their protocol numbers; a number with no constant reads as null.
 */
package com.posthog.internal.replay;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.function.ToIntFunction;

public class GsonRRNumberAdapter<E extends Enum<E>> implements JsonSerializer<E>, JsonDeserializer<E> {
    private final Class<E> type;
    /**
     * Gives each constant its protocol number; each subclass passes a lambda reading its enum's
     * value field.
     */
    private final ToIntFunction<E> number;

    public GsonRRNumberAdapter(Class<E> type, ToIntFunction<E> number) {
        this.type = type;
        this.number = number;
    }

    @Override
    public JsonElement serialize(E src, Type typeOfSrc, JsonSerializationContext context) {
        // The number is written, not the name: RREventType.FullSnapshot writes 2.
        return new JsonPrimitive(number.applyAsInt(src));
    }

    @Override
    public E deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON number is narrowed through intValue, so 3.9 reads as 3 and then matches
        // IncrementalSnapshot.
        int value = json.getAsInt();
        // A linear scan where the first matching constant wins; a number no constant carries, such
        // as 99 for RREventType, reads as null rather than failing.
        for (E constant : type.getEnumConstants()) {
            if (number.applyAsInt(constant) == value) {
                return constant;
            }
        }
        return null;
    }
}
