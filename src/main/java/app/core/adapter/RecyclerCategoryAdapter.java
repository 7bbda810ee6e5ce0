package app.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.bean.gsonbean.QuesTypeGsonBean;

import java.util.ArrayList;

/**
 * The forum's bar of question types; a tap selects the type and tells the listener.
 */
public class RecyclerCategoryAdapter extends RecyclerView.Adapter<RecyclerCategoryAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final ArrayList<QuesTypeGsonBean.DataBean> items;
    public final Context context;
    public final OnItemClickListener listener;
    public int select = 0;

    public RecyclerCategoryAdapter(ArrayList<QuesTypeGsonBean.DataBean> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public int getSelect() {
        return select;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(items.get(position).getName());
        boolean selected = position == select;
        holder.name.setTextColor(context.getResources().getColor(selected ? R.color.colorPrimary : R.color.subFontColor));
        holder.name.setBackgroundResource(selected ? R.drawable.btn_bg : R.drawable.tab_normal_bg);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            select = at;
            notifyDataSetChanged();
            listener.onItemClick(at);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tname);
        }
    }
}
