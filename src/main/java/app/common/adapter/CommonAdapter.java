package app.common.adapter;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

/**
 * ListBaseAdapter whose rows are bound through convert.
 */
public abstract class CommonAdapter<T> extends ListBaseAdapter<T> {

    public CommonAdapter(ArrayList<T> items, int layoutId) {
        super(items, layoutId);
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public void bindView(ViewHolder holder, T item) {
        convert(holder, item);
    }
}
