/*
 * Shows a cursor's rows in a list, one row's first column a line. AdapterDataObserver keeps
 * dataValid in step with the cursor: while it is false the list is empty.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class ObservableListAdapter extends BaseAdapter {
    public boolean dataValid = true;
    private final Context context;
    private final Cursor cursor;

    public ObservableListAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        cursor.registerDataSetObserver(new AdapterDataObserver(this));
    }

    @Override
    public int getCount() {
        return dataValid ? cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        cursor.moveToPosition(position);
        return cursor.getString(0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null
            ? convertView
            : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText((String) getItem(position));
        return view;
    }
}
