/*
 * The survey enums' JSON strings by index: even reads a constant, the odd one after writes it back.
 */
package unnamed;

import com.posthog.internal.GsonLowerCaseEnumAdapter;
import com.posthog.surveys.SurveyQuestionType;
import com.posthog.surveys.SurveyRatingDisplayType;
import com.posthog.surveys.SurveySchedule;
import com.posthog.surveys.SurveyType;

import kotlin.jvm.functions.Function1;

public final class SurveyEnumIndexer implements Function1 {
    /**
     * 0, 2, 4 and 6 read a string as SurveyQuestionType, SurveyRatingDisplayType, SurveySchedule
     * or SurveyType; 1, 3, 5 and 7 write an enum's lower-case name.
     */
    private final int index;

    public SurveyEnumIndexer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object arg) {
        switch (index) {
            case 0:
                // arg must be a String or the cast throws ClassCastException; a name no constant
                // carries returns null.
                return GsonLowerCaseEnumAdapter.valueOf(SurveyQuestionType.class, (String) arg);
            case 2:
                return GsonLowerCaseEnumAdapter.valueOf(SurveyRatingDisplayType.class, (String) arg);
            case 4:
                return GsonLowerCaseEnumAdapter.valueOf(SurveySchedule.class, (String) arg);
            case 6:
                return GsonLowerCaseEnumAdapter.valueOf(SurveyType.class, (String) arg);
            case 1:
            case 3:
            case 5:
            case 7:
                // The odd steps share one body because nameOf works for any enum; a non-enum
                // argument fails the cast inside nameOf.
                return GsonLowerCaseEnumAdapter.nameOf(arg);
            default:
                // An index outside 0 to 7 is accepted by the constructor and fails only here, when
                // invoked.
                throw new IllegalStateException("No step " + index);
        }
    }
}
