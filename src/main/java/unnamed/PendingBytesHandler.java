/*
 * Callback for one step of a chained load: it appends the received byte array to the shared list,
 * then starts the next step through ImageLoader.loadNext with depth raised by one, passing on the
 * same session, loader, activity, list and remaining items.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingBytesHandler implements Function1 {
    public final ArrayList bytes;
    public final int depth;
    public final List remaining;
    public final Session session;
    public final ImageLoader loader;
    public final Activity activity;

    public PendingBytesHandler(int depth, Session session, ImageLoader loader, Activity activity, ArrayList bytes, List remaining) {
        this.bytes = bytes;
        this.depth = depth;
        this.remaining = remaining;
        this.session = session;
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        byte[] chunk = (byte[]) result;
        // Appending before loadNext lets the next step see this chunk.
        this.bytes.add(chunk);
        ImageLoader.loadNext(depth + 1, session, loader, activity, this.bytes, remaining);
        return Unit.INSTANCE;
    }
}
