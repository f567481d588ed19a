/*
 * Builds one Gson instance with the SDK's type adapters and uses it in both directions: fromJson
 * reads a string into Gson's generic Object form, and toJson writes any object back out. The
 * constructor registers adapters on a GsonConfigurator. It then assembles the factory list and the
 * Gson constructor arguments itself, so the order of that list decides which adapter handles a
 * type. The only state is the final gson field, which is set once in the constructor and shared by
 * both methods.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;
import com.posthog.internal.GsonDateTypeAdapter;
import com.posthog.internal.GsonPropertyOperatorAdapter;
import com.posthog.internal.GsonPropertyTypeAdapter;
import com.posthog.internal.GsonPropertyValueAdapter;
import com.posthog.internal.GsonSafeMapSerializer;
import com.posthog.internal.PropertyGroupDeserializer;
import com.posthog.internal.replay.GsonRREventTypeSerializer;
import com.posthog.internal.replay.GsonRRIncrementalSourceSerializer;
import com.posthog.internal.replay.GsonRRMouseInteractionsSerializer;
import com.posthog.internal.replay.RREventType;
import com.posthog.internal.replay.RRIncrementalSource;
import com.posthog.internal.replay.RRMouseInteraction;
import com.posthog.internal.surveys.GsonSurveyAppearancePositionAdapter;
import com.posthog.internal.surveys.GsonSurveyAppearanceWidgetTypeAdapter;
import com.posthog.internal.surveys.GsonSurveyMatchTypeAdapter;
import com.posthog.internal.surveys.GsonSurveyQuestionAdapter;
import com.posthog.internal.surveys.GsonSurveyQuestionBranchingAdapter;
import com.posthog.internal.surveys.GsonSurveyQuestionTypeAdapter;
import com.posthog.internal.surveys.GsonSurveyRatingDisplayTypeAdapter;
import com.posthog.internal.surveys.GsonSurveyScheduleAdapter;
import com.posthog.internal.surveys.GsonSurveyTextContentTypeAdapter;
import com.posthog.internal.surveys.GsonSurveyTypeAdapter;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyAppearanceWidgetType;
import com.posthog.surveys.SurveyMatchType;
import com.posthog.surveys.SurveyQuestion;
import com.posthog.surveys.SurveyQuestionBranching;
import com.posthog.surveys.SurveyQuestionType;
import com.posthog.surveys.SurveyRatingDisplayType;
import com.posthog.surveys.SurveySchedule;
import com.posthog.surveys.SurveyTextContentType;
import com.posthog.surveys.SurveyType;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Converts between JSON and objects with a Gson instance that carries the SDK's type adapters.
 */
public final class PostHogSerializer {

    /**
     * Creates the serializer and builds its Gson instance.
     */
    public PostHogSerializer(PostHogOptions options) {
        GsonConfigurator gsonConfigurator = new GsonConfigurator();
        // Sets how JSON numbers become Java values when the target type is Object, which is the
        // target fromJson uses.
        gsonConfigurator.objectToNumberStrategy = ToNumberPolicy.LONG_OR_DOUBLE;
        gsonConfigurator.registerTypeAdapter(Date.class, new GsonDateTypeAdapter(options));
        // One serializer instance is registered for both the map type and the list type, so both
        // use the same options.
        GsonSafeMapSerializer gsonSafeMapSerializer = new GsonSafeMapSerializer(options);
        gsonConfigurator.registerTypeAdapter(new PostHogMapType().type, gsonSafeMapSerializer);
        gsonConfigurator.registerTypeAdapter(new PostHogListType().type, gsonSafeMapSerializer);
        // Lenient parsing accepts input that strict mode rejects, such as unquoted names or
        // single-quoted strings; the flag reaches Gson through the constructor call below.
        gsonConfigurator.lenient = true;
        gsonConfigurator.registerTypeAdapter(RREventType.class, new GsonRREventTypeSerializer(options));
        gsonConfigurator.registerTypeAdapter(RRIncrementalSource.class, new GsonRRIncrementalSourceSerializer(options));
        gsonConfigurator.registerTypeAdapter(RRMouseInteraction.class, new GsonRRMouseInteractionsSerializer(options));
        gsonConfigurator.registerTypeAdapter(
            SurveyAppearancePosition.class,
            new GsonSurveyAppearancePositionAdapter(
                options,
                new SurveyIndexSupplier(24),
                new SurveyIndexSupplier(25)));
        gsonConfigurator.registerTypeAdapter(
            SurveyAppearanceWidgetType.class,
            new GsonSurveyAppearanceWidgetTypeAdapter(
                options,
                new SurveyIndexSupplier(26),
                new SurveyIndexSupplier(27)));
        gsonConfigurator.registerTypeAdapter(
            SurveyMatchType.class,
            new GsonSurveyMatchTypeAdapter(
                options,
                new SurveyIndexSupplier(28),
                new SurveyIndexSupplier(29)));
        gsonConfigurator.registerTypeAdapter(
            SurveyQuestionType.class,
            new GsonSurveyQuestionTypeAdapter(
                options,
                new SurveyEnumIndexer(0),
                new SurveyEnumIndexer(1)));
        gsonConfigurator.registerTypeAdapter(
            SurveyRatingDisplayType.class,
            new GsonSurveyRatingDisplayTypeAdapter(
                options,
                new SurveyEnumIndexer(2),
                new SurveyEnumIndexer(3)));
        gsonConfigurator.registerTypeAdapter(
            SurveySchedule.class,
            new GsonSurveyScheduleAdapter(
                options,
                new SurveyEnumIndexer(4),
                new SurveyEnumIndexer(5)));
        gsonConfigurator.registerTypeAdapter(SurveyTextContentType.class, new GsonSurveyTextContentTypeAdapter(options));
        gsonConfigurator.registerTypeAdapter(
            SurveyType.class,
            new GsonSurveyTypeAdapter(
                options,
                new SurveyEnumIndexer(6),
                new SurveyEnumIndexer(7)));
        gsonConfigurator.registerTypeAdapter(SurveyQuestion.class, new GsonSurveyQuestionAdapter(options));
        gsonConfigurator.registerTypeAdapter(SurveyQuestionBranching.class, new GsonSurveyQuestionBranchingAdapter(options));
        gsonConfigurator.registerTypeAdapter(PropertyGroup.class, new PropertyGroupDeserializer());
        gsonConfigurator.registerTypeAdapter(PropertyValue.class, new GsonPropertyValueAdapter());
        gsonConfigurator.registerTypeAdapter(PropertyOperator.class, new GsonPropertyOperatorAdapter());
        gsonConfigurator.registerTypeAdapter(PropertyType.class, new GsonPropertyTypeAdapter());

        // Registered factories in reverse order, followed by the reversed hierarchy factories.
        ArrayList factories = gsonConfigurator.factories;
        int factoryCount = factories.size();
        ArrayList hierarchyFactories = gsonConfigurator.hierarchyFactories;
        // The three extra slots leave room for the date factory and the two SQL date factories
        // that may be appended below.
        ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factoryCount + 3);
        allFactories.addAll(factories);
        // Gson asks its factories in list order and uses the first one that returns an adapter, so
        // reversing puts the most recently registered adapter for a type first; hierarchy
        // factories follow all exact-type ones, also newest first. Example: registrations [A, B]
        // and hierarchy [H1, H2] give [B, A, H2, H1].
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        int dateStyle = gsonConfigurator.dateStyle;
        // Date adapters are only added when both styles differ from DateFormat.DEFAULT.
        if (dateStyle != DateFormat.DEFAULT) {
            int timeStyle = gsonConfigurator.timeStyle;
            if (timeStyle != DateFormat.DEFAULT) {
                allFactories.add(DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(dateStyle, timeStyle));
                // When the runtime has the java.sql types, two more factories for the SQL date
                // classes join the java.util.Date one, all built from the same date and time
                // styles.
                if (sqlTypesSupported) {
                    allFactories.add(SqlTypesSupport.TIMESTAMP_DATE_TYPE.createAdapterFactory(dateStyle, timeStyle));
                    allFactories.add(SqlTypesSupport.DATE_DATE_TYPE.createAdapterFactory(dateStyle, timeStyle));
                }
            }
        }
        // Copies the instance creators and reflection filters, so later changes to the
        // configurator do not reach this Gson instance.
        HashMap instanceCreators = new HashMap<>(gsonConfigurator.instanceCreators);
        ArrayList reflectionFilters = new ArrayList<>(gsonConfigurator.reflectionFilters);
        // Arguments are positional and several neighbours are booleans (serializeNulls, lenient,
        // complexMapKeySerialization), so swapping two of them still compiles but changes
        // behaviour.
        gson = GsonConfigurator.newGson(
                gsonConfigurator.excluder,
                gsonConfigurator.fieldNamingPolicy,
                instanceCreators,
                gsonConfigurator.serializeNulls,
                gsonConfigurator.lenient,
                gsonConfigurator.complexMapKeySerialization,
                gsonConfigurator.longSerializationPolicy,
                allFactories,
                gsonConfigurator.objectToNumberStrategy,
                gsonConfigurator.numberToNumberStrategy,
                reflectionFilters);
    }

    /**
     * Parses a JSON string into an object.
     */
    public final Object fromJson(String json) {
        // Throws NullPointerException when json is null, before any parsing.
        json.getClass();
        // Reading into Object yields Gson's generic form: JSON objects become maps, arrays become
        // lists, and numbers follow the strategy set in the constructor.
        Object parsed = gson.fromJson(new StringReader(json), TypeToken.get(Object.class));
        // An empty string or a JSON null comes back as null, which the cast lets through.
        return Primitives.wrap(Object.class).cast(parsed);
    }

    /**
     * Writes an object as a JSON string.
     */
    public final String toJson(Object src) {
        // Throws NullPointerException when src is null, so a null object is never written as the
        // JSON null literal.
        src.getClass();
        StringWriter stringWriter = new StringWriter();
        // With Object as the declared type, Gson picks the adapter by the runtime class of src, so
        // the adapters registered in the constructor still apply.
        gson.toJson(src, Object.class, stringWriter);
        return stringWriter.toString();
    }

    /**
     * Built once in the constructor and used by both fromJson and toJson; it is public, so other
     * code can reuse the same configured instance.
     */
    public final Gson gson;
}
