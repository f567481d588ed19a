/*
 * How a survey is presented. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveyType {
    POPOVER, WIDGET
}
