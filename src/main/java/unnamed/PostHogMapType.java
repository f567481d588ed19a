/*
 * Holds the Type of Map<String, Object>, the key under which the serializer registers its map adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class PostHogMapType {
    public final Type type = TypeToken.getParameterized(Map.class, String.class, Object.class).getType();
}
