/*
 * How often a survey is shown. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveySchedule {
    ONCE, ALWAYS
}
