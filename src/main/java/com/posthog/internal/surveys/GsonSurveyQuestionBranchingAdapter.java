/*
 * Reads and writes a SurveyQuestionBranching's type and, for "specific_question", its index.
 */
package com.posthog.internal.surveys;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.posthog.surveys.SurveyQuestionBranching;

import java.lang.reflect.Type;

import unnamed.PostHogOptions;

public final class GsonSurveyQuestionBranchingAdapter
        implements JsonSerializer<SurveyQuestionBranching>, JsonDeserializer<SurveyQuestionBranching> {
    public GsonSurveyQuestionBranchingAdapter(PostHogOptions options) {
    }

    @Override
    public JsonElement serialize(SurveyQuestionBranching src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // The type string is written as given; a null type becomes JsonNull.
        object.addProperty("type", src.type);
        // addProperty stores JsonNull for a null index, so an "end" branch writes {"type":"end"}
        // unless serializeNulls is on.
        object.addProperty("index", src.index);
        return object;
    }

    @Override
    public SurveyQuestionBranching deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        // "type" must be present, since get returns null for a missing key and getAsString would
        // throw NullPointerException; a missing or JSON-null "index" reads as null through the
        // context.
        return new SurveyQuestionBranching(
            object.get("type").getAsString(),
            context.deserialize(object.get("index"), Integer.class));
    }
}
