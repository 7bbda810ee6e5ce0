package core.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.share.ImageLoader;

import java.util.List;

/**
 * A list whose rows may each use another layout: the type selector gives a row's layout, else the
 * adapter's own layout is used. Row taps go to the item click listener.
 */
public abstract class MultiTypeAdapter<T> extends RecyclerView.Adapter<MultiTypeAdapter.Holder> {
    public final List<T> items;
    public final Context context;
    public final int layoutId;
    public TypeSelector<T> typeSelector;
    public ItemClickListener itemClickListener;

    public interface TypeSelector<T> {
        int getLayoutId(T item);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public MultiTypeAdapter(List<T> items, Context context, int layoutId) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(Holder holder, T item, int position);

    public void setTypeSelector(TypeSelector<T> typeSelector) {
        this.typeSelector = typeSelector;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return typeSelector != null ? typeSelector.getLayoutId(items.get(position)) : layoutId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        convert(holder, items.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }

        public Holder setText(int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
            return this;
        }

        public Holder setTextColor(int id, int color) {
            TextView view = getView(id);
            view.setTextColor(color);
            return this;
        }

        /** A drawn drawable (bounds set) at the right of the text, or none for null. */
        public Holder setRightDrawable(int id, android.graphics.drawable.Drawable drawable) {
            TextView view = getView(id);
            view.setCompoundDrawables(null, null, drawable, null);
            return this;
        }

        public Holder setImageResource(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
            return this;
        }

        public Holder setImageUrl(int id, String url) {
            ImageView view = getView(id);
            ImageLoader.loadInto(url, view);
            return this;
        }

        public Holder setBackgroundResource(int id, int resId) {
            getView(id).setBackgroundResource(resId);
            return this;
        }

        public Holder setVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
            return this;
        }

        public Holder setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }

        public Holder setAdapter(int id, ListAdapter adapter) {
            ((AbsListView) getView(id)).setAdapter(adapter);
            return this;
        }

        public Holder setOnItemClickListener(int id, AdapterView.OnItemClickListener listener) {
            ((AdapterView<?>) getView(id)).setOnItemClickListener(listener);
            return this;
        }
    }
}
