/*
 * The coroutine answers false only for a ScopeMarker, called directly and as a suspend function.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

/**
 * Checks that ChildCheckCoroutine gives false for a ScopeMarker and true for another scope value
 * and for null. Each input is tried twice: with a direct call, and by starting it as a suspend
 * function and reading what reaches the completion.
 */
public class ChildCheckCoroutineTest {
    /**
     * startCoroutine runs on the calling thread, so a body that finishes without suspending has
     * stored its outcome in result[0] before the read below.
     */
    private static Object started(Object value) {
        Object[] result = new Object[1];
        ContinuationKt.startCoroutine(new ChildCheckCoroutine(2, null), value, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object outcome) {
                result[0] = outcome;
            }
        });
        return result[0];
    }

    @Test
    public void answersFalseOnlyForScopeMarker() {
        // Expected values are false, true, true.
        for (Object value : new Object[] {new ScopeMarker(), new CoroutineScopeValue(), null}) {
            boolean expected = !(value instanceof ScopeMarker);
            // A null continuation is enough here because the body is called directly.
            assertEquals(expected, new ChildCheckCoroutine(2, null).invoke(value, null));
            assertEquals(expected, started(value));
        }
    }
}
