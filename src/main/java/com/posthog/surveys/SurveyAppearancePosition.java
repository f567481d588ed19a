/*
 * Where a survey's widget stands on the screen. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveyAppearancePosition {
    LEFT, CENTER, RIGHT
}
