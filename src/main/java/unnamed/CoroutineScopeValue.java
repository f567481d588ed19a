/*
 * A value that ChildCheckCoroutine is asked about.
 */
package unnamed;

public class CoroutineScopeValue {
}
