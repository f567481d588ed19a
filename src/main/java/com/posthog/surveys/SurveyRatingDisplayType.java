/*
 * How a rating question shows its scale. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveyRatingDisplayType {
    NUMBER, EMOJI
}
