/*
 * A ListView shows a cursor's rows and follows the cursor's changes and invalidation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Binds a two-row MatrixCursor to a ListView through ObservableListAdapter. Measures and lays out
 * the list so it creates its rows, then checks the row texts. A requery after adding a row should
 * raise the count to 3, and deactivating the cursor should drop it to 0.
 */
@RunWith(RobolectricTestRunner.class)
public class ObservableListAdapterTest {
    @Test
    public void listFollowsTheCursor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MatrixCursor cursor = new MatrixCursor(new String[] {"name"});
        cursor.addRow(new Object[] {"alpha"});
        cursor.addRow(new Object[] {"beta"});
        ListView list = new ListView(activity);
        list.setAdapter(new ObservableListAdapter(activity, cursor));
        // The list creates child views only after an exact measure and layout; without these steps
        // getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("alpha", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("beta", ((TextView) list.getChildAt(1)).getText().toString());

        cursor.addRow(new Object[] {"gamma"});
        // The count is read through getCount rather than child views, because no new layout pass
        // runs after the change.
        cursor.requery();
        assertEquals(3, list.getCount());

        // An invalidated cursor shows as an empty list.
        cursor.deactivate();
        assertEquals(0, list.getCount());
        cursor.close();
    }
}
