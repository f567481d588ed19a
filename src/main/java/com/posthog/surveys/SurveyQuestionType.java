/*
 * The kind of a survey question. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveyQuestionType {
    OPEN, LINK, RATING, SINGLE_CHOICE, MULTIPLE_CHOICE
}
