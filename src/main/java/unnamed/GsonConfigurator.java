/*
 * The settings and factories PostHogSerializer gives its Gson, from Gson's defaults; newGson builds it.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields mirror GsonBuilder's own state; registerTypeAdapter appends to factories, and newGson
 * receives the values as arguments and builds the Gson.
 */
public final class GsonConfigurator {
    /**
     * newGson registers it as a factory after every entry of factories, so after
     * GsonBuilder.create reverses the list it is consulted ahead of them.
     */
    public Excluder excluder = Excluder.DEFAULT;
    public FieldNamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    public HashMap<Type, InstanceCreator<?>> instanceCreators = new HashMap<>();
    /**
     * False by default, so null fields and JsonNull members are left out of the output.
     */
    public boolean serializeNulls;
    public boolean lenient;
    public boolean complexMapKeySerialization = false;
    public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    /**
     * Earlier entries take precedence: newGson hands them over last-first, so index 0 ends up
     * first after GsonBuilder.create's reversal.
     */
    public ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
    public ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
    public int dateStyle = DateFormat.DEFAULT;
    public int timeStyle = DateFormat.DEFAULT;
    public ToNumberStrategy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
    public ToNumberStrategy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
    public ArrayList<ReflectionAccessFilter> reflectionFilters = new ArrayList<>();

    /** Adds the factory that Gson itself makes for a serializer, deserializer or TypeAdapter of type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void registerTypeAdapter(Type type, Object typeAdapter) {
        // TypeToken.get keeps any type arguments; a parameterized type such as Map<String, Object>
        // is then matched only as that exact type, while a plain class also matches its raw uses.
        TypeToken<?> typeToken = TypeToken.get(type);
        if (typeAdapter instanceof JsonSerializer || typeAdapter instanceof JsonDeserializer) {
            // One object that is both serializer and deserializer yields a single tree factory; an
            // object of none of the checked kinds adds nothing.
            factories.add(TreeTypeAdapter.newFactoryWithMatchRawType(typeToken, typeAdapter));
        }
        if (typeAdapter instanceof TypeAdapter) {
            // TypeAdapters.newFactory matches only a TypeToken equal to typeToken, so a subtype is
            // not handled by it.
            factories.add(TypeAdapters.newFactory((TypeToken) typeToken, (TypeAdapter) typeAdapter));
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Gson newGson(Excluder excluder, FieldNamingStrategy fieldNamingPolicy,
            Map<Type, InstanceCreator<?>> instanceCreators, boolean serializeNulls, boolean lenient,
            boolean complexMapKeySerialization, LongSerializationPolicy longSerializationPolicy,
            List factories, ToNumberStrategy objectToNumberStrategy,
            ToNumberStrategy numberToNumberStrategy, List<ReflectionAccessFilter> reflectionFilters) {
        // These four setters are independent of each other and of the factory order, so they are
        // applied first.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(fieldNamingPolicy)
                .setLongSerializationPolicy(longSerializationPolicy)
                .setObjectToNumberStrategy(objectToNumberStrategy)
                .setNumberToNumberStrategy(numberToNumberStrategy);
        // Instance creators go to the builder's creator map by type, not to the factory list, so
        // their order does not matter.
        for (Map.Entry<Type, InstanceCreator<?>> entry : instanceCreators.entrySet()) {
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        // Each flag is only switched on, since the builder starts with all three off.
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (lenient) {
            builder.setLenient();
        }
        if (complexMapKeySerialization) {
            builder.enableComplexMapKeySerialization();
        }
        // GsonBuilder.create reverses its factories and puts each new filter first, so both are
        // handed over last-first to keep their order.
        for (int i = factories.size() - 1; i >= 0; i--) {
            // Example: with factories [A, B] both handling Date, B is registered first and A last,
            // so A comes first after reversal and is used.
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factories.get(i));
        }
        // Registered after the loop, so after reversal it is consulted before any entry of
        // factories; it returns an adapter only for types it excludes.
        builder.registerTypeAdapterFactory(excluder);
        for (int i = reflectionFilters.size() - 1; i >= 0; i--) {
            builder.addReflectionAccessFilter(reflectionFilters.get(i));
        }
        return builder.create();
    }
}
