/*
 * A chained load reads each item in turn and hands all the bytes to the session once.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Writes two temporary files holding two bytes and one byte, and adds a URI for a file that does
 * not exist. Starts two loads with the same session and expects exactly one callback. That
 * callback must run on the main looper and get the items' bytes in URI order, with null for the
 * missing file. The session must be registered in ImageLoader.ACTIVE while loading and gone
 * afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void loadsEachItemInOrderThenCallsBackOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File first = File.createTempFile("first", ".bin");
        File second = File.createTempFile("second", ".bin");
        Files.write(first.toPath(), new byte[] {1, 2});
        Files.write(second.toPath(), new byte[] {3});
        // Third URI points to a file that is never created; its slot is expected to be null.
        List<Uri> uris = List.of(Uri.fromFile(first), Uri.fromFile(second), Uri.fromFile(new File(first + ".missing")));
        List<List<?>> calls = new ArrayList<>();
        List<Boolean> onMainThread = new ArrayList<>();
        // Records each delivery and whether it ran on the main looper.
        Session session = new Session(bytes -> {
            calls.add((List<?>) bytes);
            onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            return Unit.INSTANCE;
        });

        ImageLoader.load(session, activity, uris);
        ImageLoader.load(session, activity, uris);
        // The session is registered by the time load returns, before any bytes arrive.
        assertTrue(ImageLoader.ACTIVE.contains(session));
        // Polls up to 500 times with 10 ms sleeps, about 5 seconds, idling the main looper each
        // time so a posted callback can run.
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, calls.size());
        assertEquals(List.of(true), onMainThread);
        List<?> bytes = calls.get(0);
        assertEquals(3, bytes.size());
        assertArrayEquals(new byte[] {1, 2}, (byte[]) bytes.get(0));
        assertArrayEquals(new byte[] {3}, (byte[]) bytes.get(1));
        assertNull(bytes.get(2));
        assertFalse(ImageLoader.ACTIVE.contains(session));
    }
}
