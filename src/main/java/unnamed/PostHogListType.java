/*
 * Holds the Type of List<Object>, the key under which the serializer registers its list adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class PostHogListType {
    public final Type type = TypeToken.getParameterized(List.class, Object.class).getType();
}
