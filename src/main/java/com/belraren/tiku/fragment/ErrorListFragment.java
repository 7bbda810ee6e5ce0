/*
 * Shows one category's wrong-answer items as a paged list, with a header label naming the removal
 * rule chosen from a popup list. initView reads the category, builds the list (which sends the
 * first page request), builds the rule popup and runs a load callback through TaskRunner. The rule
 * index is read from the "errorListRule" preference. The helpers built with this fragment can
 * reach its public fields, such as list, index, select and rulePopup. As in the collect list,
 * changes are stored with setUpdateId and applied when the page becomes visible.
 */
package com.belraren.tiku.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.SelectBean;
import com.belraren.bean.tikubean.ErrorListGsonBean;

import app.lib.util.DensityUtil;
import app.lib.util.LogUtil;
import app.lib.util.PrefUtil;
import app.lib.adapter.BaseListAdapter;
import app.lib.tiku.ActionListener;
import app.lib.tiku.TaskRunner;
import app.lib.tiku.page.ErrorAdapter;
import app.lib.tiku.page.ErrorItemClickListener;
import app.lib.tiku.page.ErrorItemLongClickListener;
import app.lib.tiku.page.ErrorLoadCallback;
import app.lib.tiku.page.ErrorRequest;
import app.lib.tiku.page.ErrorScrollListener;
import app.lib.tiku.page.RuleAdapter;
import app.lib.tiku.page.RuleDismissListener;
import app.lib.tiku.page.RuleItemClickListener;

import java.util.ArrayList;

public class ErrorListFragment extends BaseFragment {

    public int categoryId = 0;// 大类ID
    public RelativeLayout re_zero;
    public TextView tv_zero;
    public ImageView img_zero;
    public ListView lv;
    public boolean hasMore = true;// 有无更多
    public ArrayList<ErrorListGsonBean.DataBean> list = new ArrayList<>();
    public View headerView;
    public BaseListAdapter<ErrorListGsonBean.DataBean> adapter;// 错题适配器
    public int scrollState = 0;// 滑动状态
    public View footerView;// 加载更多View
    public int index = 1;// 分页索引
    /**
     * This is an index into ruleList, not the SelectBean value. For example, select 2 is the entry
     * with value 3, "remove after answering correctly three times".
     */
    public int select = 0;//规则选中索引
    /**
     * A value of -2 means nothing is pending, -1 means clear and reload, and any other value is
     * the id of one row to drop.
     */
    public int updateId = -2;// 更新操作id
    public int selectedPosition = -1;// 选中item的Position
    public ArrayList<SelectBean> ruleList;// 规则集合
    public PopupWindow rulePopup;// 规则选择弹窗
    public TextView tv;//规则文本
    public BaseListAdapter<SelectBean> ruleAdapter;// 适配器
    public ActionListener listener;// 回调监听器

    @Override
    public int getLayout() {
        return 2131493112;
    }

    /**
     * 回调监听器
     */
    public void setListener(ActionListener listener){
        this.listener=listener;
    }

    /**
     * 清空记录
     */
    public void clearAll() {
        // Unlike the collect list, the list is emptied before the listener is told, with -1
        // meaning "all".
        if(adapter!=null&&list!=null){
            list.clear();
            if(listener!=null){
                listener.onChange(-1,categoryId,-1);
            }
            refreshView();
        }
    }

    public final void getList() {
        // The arguments run in this order: exam id, page index, category, then the stored "sign"
        // preference. No page size is passed.
        new ErrorRequest(ErrorListFragment.this).request(BaseApplication.ExamId, index, categoryId, PrefUtil.getString("sign"), activity);
    }

    @Override
    public void initView() {
        img_zero.setImageResource(2131624538);
        tv_zero.setText("暂无错题记录");
        Bundle bundle = getArguments();
        // getInt without a default gives 0 when "mid" is absent.
        categoryId = bundle.getInt("mid");
        // This must run before initRulePopup, because tv is looked up in the header created here
        // and initRulePopup writes to it.
        setupListView();
        initRulePopup();
        TaskRunner.run(new ErrorLoadCallback(ErrorListFragment.this));
    }

    public void setUpdateId(int tid) {
        if (list!=null)
        this.updateId = tid;
    }

    /**
     * which is a position in ruleList (0 to 3), and any other value throws from get. Only the
     * label and the popup adapter are updated here.
     */
    public void selectRule(int which) {
        if (ruleList != null) {
            select = which;
            tv.setText(ruleList.get(which).getName());
            ruleAdapter.notifyDataSetChanged();// 更新适配器
        }
    }

    /**
     * 移除选中Item
     */
    public void removeSelected() {
        // The id is read before removal, while selectedPosition still points at the row being
        // removed.
        if (adapter!= null&&list!=null&&selectedPosition!=-1) {
            if(listener!=null){
                listener.onChange(-1,categoryId,list.get(selectedPosition).getId());
            }
            list.remove(selectedPosition);
            refreshView();
        }
    }

    /**
     * 刷新View
     */
    public final void refreshView() {
        // A null or empty list shows the empty panel and hides lv, while keeping its space.
        if (adapter!=null)
            adapter.notifyDataSetChanged();
        if (list!=null){
            if (list.size()==0) {
                re_zero.setVisibility(View.VISIBLE);
                lv.setVisibility(View.INVISIBLE);
            }else {
                re_zero.setVisibility(View.INVISIBLE);
                lv.setVisibility(View.VISIBLE);
            }
        }else {
            re_zero.setVisibility(View.VISIBLE);
            lv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化规则弹窗
     */
    public final void initRulePopup() {
        // The stored value is used directly as a list index, so it must be 0 to 3 or the setText
        // below throws.
        select = PrefUtil.getInt("errorListRule");// 获取缓存结果
        ruleList = new ArrayList<>();
        ruleList.add(new SelectBean(0, "错题不移除"));
        ruleList.add(new SelectBean(1, "答对一次后移除"));
        ruleList.add(new SelectBean(3, "答对三次后移除"));
        ruleList.add(new SelectBean(5, "答对五次后移除"));
        tv.setText(ruleList.get(select).getName());
        // Inflated with no parent, so the root's layout params are ignored. Instead the width and
        // height are set explicitly as 187 and 207 dp converted to pixels.
        View view = LayoutInflater.from(activity).inflate(2131493349, null);
        rulePopup = new PopupWindow(view);
        rulePopup.setWidth(DensityUtil.dip2px(activity, 187));
        rulePopup.setHeight(DensityUtil.dip2px(activity, 207));
        ruleAdapter = new RuleAdapter(ErrorListFragment.this, ruleList, 2131493210);
        // This local lv is the popup's own list and shadows the main list field.
        ListView lv = view.findViewById(2131296914);
        lv.setAdapter(ruleAdapter);
        lv.setOnItemClickListener(new RuleItemClickListener(ErrorListFragment.this));
        rulePopup.setFocusable(true);// 不允许点击别的焦点
        rulePopup.setTouchable(true);// 允许点击
        // The literal is 0, a fully transparent color. A background drawable lets outside touches
        // dismiss the popup on older platform versions.
        rulePopup.setBackgroundDrawable(new ColorDrawable(0000000000));
        rulePopup.setOutsideTouchable(true);// 点击外面的时候让话给窗口隐藏
        rulePopup.update();// 刷新内容
        rulePopup.setOnDismissListener(new RuleDismissListener(ErrorListFragment.this));// 弹框结束后监听操作
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (updateId != -2) {// 收集过更新命令
                if (updateId != -1) {// 单条移除
                    for (int i = 0; i < list.size(); i++) {
                        // For example, with updateId 42 the first row whose getId is 42 is
                        // removed. If no row matches, only the flag is reset.
                        if (list.get(i).getId() == updateId) {// 找到并移除
                            list.remove(i);
                            refreshView();// 更新View
                            break;
                        }
                    }
                } else {// 清空更新
                    LogUtil.i("当前mid:" + categoryId);
                    index = 1;//记录归一
                    list.clear();// 清空集合
                    // Notifying now shows the emptied list while page 1 is requested. refreshView
                    // is not called, so the empty panel keeps its previous state.
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    getList();// 重新请求
                }
                updateId = -2;// 更新后更新ID标志位重置
            }
        }
    }

    /**
     * setup listview 加载header 设置适配器 监听点击、长按事件和滚动事件。
     */
    public final void setupListView() {
        headerView = LayoutInflater.from(activity).inflate(2131493490, lv, false);
        // The rule label lives in the header, so it scrolls with the list.
        tv = headerView.findViewById(2131297796);
        footerView = LayoutInflater.from(activity).inflate(2131493066, lv, false);
        adapter = new ErrorAdapter(ErrorListFragment.this, list, 2131493194);
        lv.setAdapter(adapter);
        lv.addHeaderView(headerView);
        lv.setOnScrollListener(new ErrorScrollListener(ErrorListFragment.this));
        lv.setOnItemClickListener(new ErrorItemClickListener(ErrorListFragment.this));
        lv.setOnItemLongClickListener(new ErrorItemLongClickListener(ErrorListFragment.this));
        getList();
    }
}
