/*
 * Suspend block that answers whether its argument is not a ScopeMarker: invoke makes a fresh
 * instance holding the argument and runs the body at once, and the body never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChildCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Object invoke( Object obj1, Object obj2) {
        return ((ChildCheckCoroutine) create((CoroutineScopeValue) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChildCheckCoroutine coroutine = new ChildCheckCoroutine(2,continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure.
        ResultKt.throwOnFailure(obj);
        // The cast lets null through, so null gives true; any non-null value that is not a
        // CoroutineScopeValue throws ClassCastException.
        return !((CoroutineScopeValue) value instanceof ScopeMarker);
    }

    public ChildCheckCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
