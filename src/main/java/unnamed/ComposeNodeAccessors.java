/*
 * The three getters that walk a layout node's modifier-node chain: the chain itself, its head,
 * and a node's next node.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ComposeNodeAccessors {
    public final Method getNodesMethod;
    public final Method getHeadMethod;
    public final Method getChildMethod;

    public ComposeNodeAccessors(Method getNodesMethod, Method getHeadMethod, Method getChildMethod) {
        this.getNodesMethod = getNodesMethod;
        this.getHeadMethod = getHeadMethod;
        this.getChildMethod = getChildMethod;
    }
}
