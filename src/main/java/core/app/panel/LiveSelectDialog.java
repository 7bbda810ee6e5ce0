package core.app.panel;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.belraren.bean.gsonbean.LDemoDetailsGson2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the buyer tick the child courses of a premium live to buy; the ones not yet opened are
 * offered, and the ids ticked go to the listener.
 */
public class LiveSelectDialog {
    public interface Listener {
        void onSelected(ArrayList<String> ids);
    }

    public final Activity activity;
    public final Listener listener;
    public String title;
    public String pic;
    public double price;
    public String name;
    public final ArrayList<LDemoDetailsGson2.DataBean.ChildSpecialLiveDetailsBean> options = new ArrayList<>();

    public LiveSelectDialog(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<LDemoDetailsGson2.DataBean.ChildSpecialLiveDetailsBean> list) {
        options.clear();
        if (list != null) {
            for (LDemoDetailsGson2.DataBean.ChildSpecialLiveDetailsBean child : list) {
                if (!child.isOpen()) {
                    options.add(child);
                }
            }
        }
    }

    public void show() {
        if (options.isEmpty()) {
            return;
        }
        String[] labels = new String[options.size()];
        boolean[] checked = new boolean[options.size()];
        for (int i = 0; i < options.size(); i++) {
            labels[i] = options.get(i).getTitle() + "  ￥" + options.get(i).getPrice();
        }
        checked[0] = true;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("立即购买", (dialog, which) -> {
                    ArrayList<String> ids = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            ids.add(options.get(i).getId());
                        }
                    }
                    if (!ids.isEmpty()) {
                        listener.onSelected(ids);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
