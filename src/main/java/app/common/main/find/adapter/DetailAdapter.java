package app.common.main.find.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.R;
import com.belraren.bean.gsonbean.ParDetailGsonBean;

import java.util.ArrayList;

/**
 * The facts of a parenting course: name, teaching time, place, who it is for, price and the
 * introduction (HTML).
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Holder> {
    public final Context context;
    public final ArrayList<ParDetailGsonBean.DataBean> items;

    public DetailAdapter(Context context, ArrayList<ParDetailGsonBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_parent_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ParDetailGsonBean.DataBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        holder.name.setText(bean.getName());
        holder.info.setText("时间：" + bean.getTeachingTime() + "\n地点：" + bean.getPlace() + "\n招募对象："
                + bean.getCrowd() + "\n价格：￥" + bean.getPrice());
        holder.introduce.setText(Html.fromHtml(bean.getIntroduce() + ""));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;
        public final TextView introduce;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.parent_detail_name);
            info = itemView.findViewById(R.id.parent_detail_info);
            introduce = itemView.findViewById(R.id.parent_detail_text);
        }
    }
}
