/*
 * A SurveyQuestion's fields under their own names; a missing branching is null and not written.
 */
package com.posthog.internal.surveys;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.posthog.surveys.SurveyQuestion;
import com.posthog.surveys.SurveyQuestionBranching;
import com.posthog.surveys.SurveyQuestionType;

import java.lang.reflect.Type;

import unnamed.PostHogOptions;

public final class GsonSurveyQuestionAdapter implements JsonSerializer<SurveyQuestion>, JsonDeserializer<SurveyQuestion> {
    public GsonSurveyQuestionAdapter(PostHogOptions options) {
    }

    @Override
    public JsonElement serialize(SurveyQuestion src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // Each field goes through the context, so type is written by whatever adapter is
        // registered for SurveyQuestionType.
        object.add("type", context.serialize(src.type));
        object.add("question", context.serialize(src.question));
        // A null branching becomes JsonNull in the object; Gson's writer drops a null member
        // unless serializeNulls is on, so the "branching" key appears only then.
        object.add("branching", context.serialize(src.branching));
        return object;
    }

    @Override
    public SurveyQuestion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be an object; get returns null for an absent key and the context reads
        // null as null, so a missing "branching" gives a null field.
        JsonObject object = json.getAsJsonObject();
        // Arguments follow the constructor's order of type, question, branching; the order of keys
        // in the JSON does not matter.
        return new SurveyQuestion(
            context.deserialize(object.get("type"), SurveyQuestionType.class),
            context.deserialize(object.get("question"), String.class),
            context.deserialize(object.get("branching"), SurveyQuestionBranching.class));
    }
}
