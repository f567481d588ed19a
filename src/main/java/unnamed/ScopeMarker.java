/*
 * The kind of CoroutineScopeValue for which ChildCheckCoroutine answers false.
 */
package unnamed;

public class ScopeMarker extends CoroutineScopeValue {
}
