/*
 * Where a survey goes after a question: type "next_question", "end" or "specific_question",
 * the last with the index of the question to go to.
 */
package com.posthog.surveys;

public final class SurveyQuestionBranching {
    public final String type;
    /** Only with "specific_question"; null otherwise. */
    public final Integer index;

    public SurveyQuestionBranching(String type, Integer index) {
        this.type = type;
        this.index = index;
    }
}
