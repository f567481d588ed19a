/*
 * Reads a session's items in turn on a background thread, each through a PendingBytesHandler that
 * starts the next; then hands all the bytes to the session on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    /** Sessions now loading; read and changed on the UI thread. */
    public static final LinkedHashSet<Session> ACTIVE = new LinkedHashSet<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Starts loading uris for session; a session that is already loading is ignored. */
    public static void load(Session session, Activity activity, List<Uri> uris) {
        if (!ACTIVE.add(session)) {
            return;
        }
        loadNext(0, session, new ImageLoader(), activity, new ArrayList<>(), uris);
    }

    public static void loadNext(int depth, Session session, ImageLoader loader, Activity activity, ArrayList bytes, List remaining) {
        if (depth >= remaining.size()) {
            loader.executor.shutdown();
            activity.runOnUiThread(() -> {
                ACTIVE.remove(session);
                session.onLoaded.invoke(bytes);
            });
            return;
        }
        Uri uri = (Uri) remaining.get(depth);
        PendingBytesHandler handler = new PendingBytesHandler(depth, session, loader, activity, bytes, remaining);
        loader.executor.execute(() -> handler.invoke(read(activity, uri)));
    }

    /** All bytes of uri, or null when it can't be read. */
    private static byte[] read(Activity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
