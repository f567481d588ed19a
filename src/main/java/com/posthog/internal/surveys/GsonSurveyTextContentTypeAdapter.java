/*
 * Reads and writes a SurveyTextContentType as its lower-case name; an unknown name reads as null.
 */
package com.posthog.internal.surveys;

import com.posthog.internal.GsonLowerCaseEnumAdapter;
import com.posthog.surveys.SurveyTextContentType;

import unnamed.PostHogOptions;

public final class GsonSurveyTextContentTypeAdapter extends GsonLowerCaseEnumAdapter {
    public GsonSurveyTextContentTypeAdapter(PostHogOptions options) {
        super(SurveyTextContentType.class);
    }
}
