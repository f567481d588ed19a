/*
 * Small steps by index: 0-3 for ComposeBoundsCollector.hasPainter, 24-29 the survey enums' JSON strings.
 */
package unnamed;

import com.posthog.internal.GsonLowerCaseEnumAdapter;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyAppearanceWidgetType;
import com.posthog.surveys.SurveyMatchType;

import java.lang.reflect.Field;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Maps one argument to one result, with the step picked by the index fixed at construction. Steps
 * 0 to 3 walk a class and its superclasses, list each class's declared fields, test each field and
 * make it accessible. Steps 24, 26 and 28 turn a JSON string into one of three survey enums, and
 * steps 25, 27 and 29 turn an enum back into its string.
 */
public final class SurveyIndexSupplier implements Function1 {
    private final int index;

    public SurveyIndexSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object arg) {
        switch (index) {
            case 0:
                // A class, then its superclasses; null ends the sequence.
                return ((Class<?>) arg).getSuperclass();
            case 1:
                // getDeclaredFields lists only this class's own fields, so inherited fields come
                // from walking superclasses with step 0.
                return ArraysKt.asSequence(((Class<?>) arg).getDeclaredFields());
            case 2:
                return ComposeBoundsCollector.isPainterField((Field) arg);
            case 3:
                ((Field) arg).setAccessible(true);
                return arg;
            case 24:
                return GsonLowerCaseEnumAdapter.valueOf(SurveyAppearancePosition.class, (String) arg);
            case 26:
                return GsonLowerCaseEnumAdapter.valueOf(SurveyAppearanceWidgetType.class, (String) arg);
            case 28:
                return GsonLowerCaseEnumAdapter.valueOf(SurveyMatchType.class, (String) arg);
            // Enum to string is shared by all three enum types.
            case 25:
            case 27:
            case 29:
                return GsonLowerCaseEnumAdapter.nameOf(arg);
            // Any index without a case, for example 4, fails with "No step 4".
            default:
                throw new IllegalStateException("No step " + index);
        }
    }
}
