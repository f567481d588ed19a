/*
 * How a survey's text is to be read. Its JSON string is the constant's name in lower case.
 */
package com.posthog.surveys;

public enum SurveyTextContentType {
    TEXT, HTML
}
