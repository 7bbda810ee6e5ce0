/*
 * Shows a dialog with a list of lottery winners, each row giving an avatar, a name and a prize.
 * The dialog, list view and adapter are built once in the constructor. setWinners swaps the rows
 * in place, and showDialog opens the dialog only when there is at least one row, otherwise it
 * shows a short toast.
 */
package app.share;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belraren.R;
import com.belraren.bean.gsonbean.LiveLotteryGsonBean;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

// 中奖用户列表，只负责显示在dialog中。
public class LuckyUserDialog {
    public AlertDialog dialog;
    public ListView listView;
    public ArrayList<LiveLotteryGsonBean.DataBean.LuckyUsersBean> list = new ArrayList<>();
    public ListBaseAdapter<LiveLotteryGsonBean.DataBean.LuckyUsersBean> adapter;
    public AppCompatActivity appCompatActivity;

    public LuckyUserDialog(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        initDialog();
    }

    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity, R.style.CustomDialog);
        View inflate = LayoutInflater.from(appCompatActivity).inflate(R.layout.dialog_luckyusers, null);
        listView = inflate.findViewById(R.id.dia_luckyusers);
        // The adapter holds the `list` field itself. This is why setWinners has to change that
        // list's contents and must not assign a new list.
        adapter = new ListBaseAdapter<LiveLotteryGsonBean.DataBean.LuckyUsersBean>(list, R.layout.item_luckyuser) {
            @Override
            public void bindView(ViewHolder holder, LiveLotteryGsonBean.DataBean.LuckyUsersBean luckyUser) {
                holder.setImageUrl(R.id.item_luckyuser_icon, luckyUser.getHeadPortrait());
                holder.setText(R.id.item_luckyuser_name, luckyUser.getUser());
                holder.setText(R.id._class, luckyUser.getPrize() + "");
            }
        };
        listView.setAdapter(adapter);
        builder.setView(inflate);
        dialog = builder.create();
    }

    /**
     * Rebuilds the dialog if either view is missing; the new adapter is bound to the same list. A
     * null argument leaves the current winners in place, while an empty list clears them.
     */
    public void setWinners(List<LiveLotteryGsonBean.DataBean.LuckyUsersBean> winners) {
        if (dialog == null || listView == null) {
            initDialog();
        }
        if (winners != null) {
            list.clear();
            list.addAll(winners);
            adapter.notifyDataSetChanged();
        }
    }

    public void showDialog() {
        // With no winners a toast is shown instead of an empty dialog, and a dialog that is
        // already open is not shown a second time.
        if (dialog == null || list.size() < 1) {
            Toast.makeText(appCompatActivity, "暂无中奖名单", Toast.LENGTH_SHORT).show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
