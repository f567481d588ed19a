/*
 * How a survey's widget shows itself. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveyAppearanceWidgetType {
    BUTTON, TAB
}
