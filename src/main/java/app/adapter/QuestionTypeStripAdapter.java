/*
 * Shows question types as a row of tappable items, each with a name and a loaded picture, and
 * marks one index as selected. Tapping an unselected item stores its position, tells the listener
 * and redraws every row, while updateSelection moves the mark from outside without calling the
 * listener. The padding set at bind time spaces neighbours evenly and leaves the two outer edges
 * flush.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.bean.gsonbean.QuesTypeGsonBean;

import app.share.ImageLoader;
import app.util.DisplayUtils;

import java.util.ArrayList;

public class QuestionTypeStripAdapter extends RecyclerView.Adapter<QuestionTypeStripAdapter.TypeViewHolder> {
    public Context context;
    public ArrayList<QuesTypeGsonBean.DataBean> dataList;
    /**
     * padding is 5 dp in pixels. count is the list size at construction and decides which position
     * gets the last-item padding. selectedPosition starts at the first item.
     */
    public int padding = 0, count = 0, selectedPosition = 0;

    public interface OnTypeSelectedListener {
        void onTypeSelected(int position);
    }

    public OnTypeSelectedListener listener;

    public QuestionTypeStripAdapter(ArrayList<QuesTypeGsonBean.DataBean> dataList, Context context, OnTypeSelectedListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.padding = DisplayUtils.dpToPx(context, 5.0F);
        this.count = dataList.size();
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedPosition;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TypeViewHolder holder = new TypeViewHolder(LayoutInflater.from(context).inflate(2131559050, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Outer items get no padding on their outer edge
        if (position == 0) {
            // With count 4, position 0 gets right padding only, position 3 gets left padding only,
            // and positions 1 and 2 get both, so every gap between two items is 2 x 5 dp. A single
            // item also takes this branch.
            holder.getContainer().setPadding(0, 0, padding, 0);
        } else if (position == (count - 1)) {
            holder.getContainer().setPadding(padding, 0, 0, 0);
        } else {
            holder.getContainer().setPadding(padding, 0, padding, 0);
        }
        // The selected item hides its divider and uses one text colour, and the others show the
        // divider and another colour. Every bind resets both, so a recycled row keeps no earlier
        // selection state.
        if (selectedPosition == position) {
            holder.getDivider().setVisibility(View.INVISIBLE);
            holder.getNameView().setTextColor(context.getResources().getColor(2131099805));
        } else {
            holder.getDivider().setVisibility(View.VISIBLE);
            holder.getNameView().setTextColor(context.getResources().getColor(2131099706));
        }
        holder.getNameView().setText(dataList.get(position).getName());
        ImageLoader.loadInto(dataList.get(position).getPic(), holder.getImageView());
        // The lambda keeps the position captured at bind time. Tapping the item that is already
        // selected does nothing, and notifyDataSetChanged rebinds every row, so both the old and
        // the new selection redraw.
        holder.getContainer().setOnClickListener(v -> {
            if (selectedPosition != position) {
                selectedPosition = position;
                if (listener != null) {
                    listener.onTypeSelected(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Does not call the listener, and redraws every row even when the position is unchanged.
     */
    public void updateSelection(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }


    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View divider;
        public ImageView imageView;
        public RelativeLayout container;

        public TypeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131363681);
            divider = itemView.findViewById(2131364273);
            imageView = itemView.findViewById(2131362726);
            nameView = itemView.findViewById(2131364281);
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public View getDivider() {
            return divider;
        }

        public TextView getNameView() {
            return nameView;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
