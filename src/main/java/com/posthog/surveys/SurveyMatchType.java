/*
 * How a survey's URL condition is matched. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveyMatchType {
    EXACT, CONTAINS, REGEX
}
