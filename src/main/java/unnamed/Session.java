/*
 * One chained load: onLoaded receives the list of byte arrays once every item is read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Session {
    public final Function1 onLoaded;

    public Session(Function1 onLoaded) {
        this.onLoaded = onLoaded;
    }
}
