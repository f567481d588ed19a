/*
 * The serializer reads, writes and converts the SDK's types through its adapters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.posthog.internal.replay.RREventType;
import com.posthog.internal.replay.RRMouseInteraction;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyQuestion;
import com.posthog.surveys.SurveyQuestionType;
import com.posthog.surveys.SurveyTextContentType;
import com.posthog.surveys.SurveyType;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Exercises PostHogSerializer built with default PostHogOptions, both through fromJson and toJson
 * and through its Gson instance directly. Covers lenient reading into maps and lists, and enum
 * output as numbers or lowercase strings. Also covers date handling, map and list types that skip
 * unwritable values, survey classes, and property filter groups, operators, types and values.
 */
public class PostHogSerializerTest {
    private final PostHogSerializer serializer = new PostHogSerializer(new PostHogOptions());
    private final Gson gson = serializer.gson;

    @Test
    public void readsLenientJsonIntoGenericForm() {
        // Reading is lenient: unquoted keys and single-quoted strings are accepted, and whole
        // numbers come back as Long (1L) while fractions stay Double (2.5).
        assertEquals(Map.of("a", 1L, "b", List.of(2.5, "x")), serializer.fromJson("{a:1, b:[2.5,'x']}"));
        // Empty input yields null, but null input throws.
        assertNull(serializer.fromJson(""));
        assertThrows(NullPointerException.class, () -> serializer.fromJson(null));
    }

    @Test
    public void writesByRuntimeClass() {
        // A Date is written as an ISO-8601 UTC string at whole seconds.
        assertEquals("{\"at\":\"2026-01-02T03:04:05Z\"}", serializer.toJson(Map.of("at", new Date(1767323045000L))));
        // Replay enums are written as their numbers: FullSnapshot as 2, TouchEnd as 9.
        assertEquals("2", serializer.toJson(RREventType.FullSnapshot));
        assertEquals("9", serializer.toJson(RRMouseInteraction.TouchEnd));
        // Survey and property enums are written as lowercase strings with underscores.
        assertEquals("\"multiple_choice\"", serializer.toJson(SurveyQuestionType.MULTIPLE_CHOICE));
        assertEquals("\"is_set\"", serializer.toJson(PropertyOperator.IS_SET));
        assertThrows(NullPointerException.class, () -> serializer.toJson(null));
    }

    @Test
    public void datesRoundTripAndRejectOtherStrings() {
        Date date = new Date(1767323045123L);
        // A date with 123 ms survives a write and read unchanged.
        assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
        // A string that is not a date fails with an exception instead of giving null.
        assertThrows(JsonParseException.class, () -> gson.fromJson("\"yesterday\"", Date.class));
    }

    @Test
    public void mapAndListTypesLeaveOutValuesThatFailToWrite() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("bad", Double.NaN);
        map.put("ok", "y");
        // NaN cannot be written as JSON, so the "bad" entry is dropped while "ok" is kept.
        assertEquals("{\"ok\":\"y\"}", gson.toJson(map, new PostHogMapType().type));
        // The same rule in a list: NaN is left out and the list shrinks from three items to two.
        assertEquals("[1,\"y\"]", gson.toJson(List.of(1, Double.NaN, "y"), new PostHogListType().type));
    }

    @Test
    public void surveyTypesConvertBothWays() {
        String json = "{\"type\":\"rating\",\"question\":\"How?\",\"branching\":{\"type\":\"specific_question\",\"index\":2}}";
        SurveyQuestion question = gson.fromJson(json, SurveyQuestion.class);
        assertEquals(SurveyQuestionType.RATING, question.type);
        assertEquals(Integer.valueOf(2), question.branching.index);
        // Writing back gives the exact input text, so field names, order and lowercase enum
        // strings are kept.
        assertEquals(json, gson.toJson(question));
        assertEquals(SurveyType.POPOVER, gson.fromJson("\"popover\"", SurveyType.class));
        assertEquals(SurveyTextContentType.HTML, gson.fromJson("\"html\"", SurveyTextContentType.class));
        assertEquals("\"right\"", gson.toJson(SurveyAppearancePosition.RIGHT));
        // An unknown enum string reads as null, not as an error.
        assertNull(gson.fromJson("\"sideways\"", SurveyAppearancePosition.class));
    }

    @Test
    public void replayEnumsReadTheirNumbers() {
        assertEquals(RREventType.IncrementalSnapshot, gson.fromJson("3", RREventType.class));
        // An unknown replay number such as 99 also reads as null.
        assertNull(gson.fromJson("99", RRMouseInteraction.class));
    }

    @Test
    public void propertyFiltersConvert() {
        PropertyGroup group = gson.fromJson(
            "{\"type\":\"OR\",\"values\":[{\"type\":\"AND\",\"values\":[{\"key\":\"plan\",\"value\":\"pro\",\"operator\":\"exact\"}]}]}",
            PropertyGroup.class);
        assertEquals("OR", group.type);
        // Nested groups read as PropertyGroup, while leaf filters stay plain maps of strings.
        PropertyGroup inner = (PropertyGroup) group.values.get(0);
        assertEquals("AND", inner.type);
        assertEquals(List.of(Map.of("key", "plan", "value", "pro", "operator", "exact")), inner.values);
        assertEquals(PropertyOperator.IS_NOT, gson.fromJson("\"is_not\"", PropertyOperator.class));
        assertNull(gson.fromJson("\"between\"", PropertyOperator.class));
        assertEquals(PropertyType.COHORT, gson.fromJson("\"cohort\"", PropertyType.class));
        // A string, a number, a boolean and an array each read into PropertyValue and write back
        // as the same text.
        for (String value : new String[] {"\"pro\"", "3", "true", "[\"a\",1.5]"}) {
            assertEquals(value, gson.toJson(gson.fromJson(value, PropertyValue.class)));
        }
        // An array value is held as a List, with 1.5 kept as a Double.
        assertEquals(List.of("a", 1.5), gson.fromJson("[\"a\",1.5]", PropertyValue.class).value);
    }
}
