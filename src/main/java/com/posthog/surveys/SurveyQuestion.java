/*
 * One question of a survey; its JSON keys are the field names.
 */
package com.posthog.surveys;

public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String question;
    /** Null when the question has no branching. */
    public final SurveyQuestionBranching branching;

    public SurveyQuestion(SurveyQuestionType type, String question, SurveyQuestionBranching branching) {
        this.type = type;
        this.question = question;
        this.branching = branching;
    }
}
