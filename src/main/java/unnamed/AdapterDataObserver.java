/*
 * Forwards an observed data set's change and invalidation events to the adapter, setting its
 * dataValid flag before the adapter notifies its own observers, so they read the new value.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver {
    public final ObservableListAdapter adapter;

    public AdapterDataObserver(ObservableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
    }
}
