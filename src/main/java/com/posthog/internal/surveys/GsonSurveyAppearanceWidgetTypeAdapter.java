/*
 * Reads and writes a SurveyAppearanceWidgetType through the two functions it is given.
 */
package com.posthog.internal.surveys;

import com.posthog.internal.GsonLowerCaseEnumAdapter;

import kotlin.jvm.functions.Function1;
import unnamed.PostHogOptions;

public final class GsonSurveyAppearanceWidgetTypeAdapter extends GsonLowerCaseEnumAdapter {
    public GsonSurveyAppearanceWidgetTypeAdapter(PostHogOptions options, Function1 fromName, Function1 toName) {
        super(fromName, toName);
    }
}
