/*
 * Lists the user's courses grouped by type and lets the user sign an unsigned course's agreement
 * or open a signed one. loadAgreementList requests the courses. onAgreementListLoaded flattens
 * them into dataList as type header rows (level 1), each followed by its course rows (level 2),
 * and the adapter draws the two levels differently. Tapping an unsigned course stores its position
 * in selectedIndex and has the presenter load the agreement text into a popup; the popup's sign
 * button accepts it and marks that row signed. initView must create the presenter before initList,
 * which builds dataList and the adapter before starting the request.
 */
package com.belraren.main.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AgreeListGsonBean;

import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.shell.BaseActivity;
import app.share.AgreementPresenter;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public RelativeLayout emptyLayout;
    public TextView emptyText;
    public ListView listView;
    public RelativeLayout popupLayout;
    public RelativeLayout contentLayout;
    public TextView cancelView;
    public TextView signButton;
    public ScrollView scrollView;
    /**
     * Flat rows shared by the adapter and the click handlers, so list positions index straight
     * into it.
     */
    public ArrayList<AgreeListGsonBean.DataBean> dataList;
    public ListBaseAdapter<AgreeListGsonBean.DataBean> adapter;
    public Iterator<String> illter;
    public ArrayList<String> list;
    /**
     * set removes duplicate course types and list fixes one iteration order of them; both are
     * recreated on each load.
     */
    public HashSet<String> set;
    /**
     * Stays -1 until an unsigned course is tapped; the sign button reads this position.
     */
    public int selectedIndex = -1;
    public AgreementPresenter presenter;

    /**
     * 课程/协议列表回调。
     */
    private void onAgreementListLoaded(String body, int code) {
        if (code == 200) {
            AgreeListGsonBean agreeListGsonBean = BaseApplication
                    .getGson()
                    .fromJson(body, AgreeListGsonBean.class);
            // Grouping happens only for HTTP 200, body code "200" and at least one course.
            // Otherwise nothing is added, but the empty state below is still updated.
            if (agreeListGsonBean.getCode().equals("200") && agreeListGsonBean.getData() != null && agreeListGsonBean.getData().size() > 0) {
                for (int i = 0; i < agreeListGsonBean.getData().size(); i++) {
                    // Types come out in HashSet iteration order, which need not match the server's
                    // order.
                    this.set.add(agreeListGsonBean.getData().get(i).getType());
                }
                this.illter = this.set.iterator();
                while (this.illter.hasNext()) {
                    this.list.add(this.illter.next());
                }
                // Example: courses c1, c2, c3 with types A, B, A and a type order of A then B give
                // rows [A header, c1, c3, B header, c2]. Each course bean is set to level 2 in
                // place before being added.
                for (int i = 0; i < this.list.size(); i++) {
                    this.dataList.add(new AgreeListGsonBean.DataBean(1, this.list.get(i)));
                    for (int j = 0; j < agreeListGsonBean.getData().size(); j++) {
                        if (agreeListGsonBean.getData().get(j).getType().equals(this.list.get(i))) {
                            agreeListGsonBean.getData().get(j).setLevel(2);
                            this.dataList.add(agreeListGsonBean.getData().get(j));
                        }
                    }
                }
            }
        }
        // INVISIBLE hides the empty layout while keeping its space.
        if (this.dataList.size() > 0) {
            this.emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
        this.adapter.notifyDataSetChanged();
    }


    @Override
    public void initView() {
        this.backButton = findViewById(R.id.back_button);
        this.emptyLayout = findViewById(R.id.empty_layout);
        this.emptyText = findViewById(R.id.empty_text);
        this.listView = findViewById(R.id.list_view);
        this.popupLayout = findViewById(R.id.popup_layout);
        this.contentLayout = findViewById(R.id.content_layout);
        // This text view is the one the presenter fills with agreement text.
        this.cancelView = findViewById(R.id.content_view2);
        this.signButton = findViewById(R.id.sign_button);
        this.scrollView = findViewById(R.id.scrollView);
        this.emptyText.setText("您暂时还没有签署课程协议");
        this.presenter = new AgreementPresenter();
        initList();
    }

    @Override
    public void initExtra() {
        this.backButton.setOnClickListener(this);
        this.popupLayout.setOnClickListener(this);
        // Giving the content its own listener, with no branch in onClick, keeps taps inside the
        // popup from reaching popupLayout, whose click would close it.
        this.contentLayout.setOnClickListener(this);
        this.signButton.setOnClickListener(this);
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_agreement);
    }

    /**
     * A fresh set and list per call keep types from a previous load out of this load's grouping.
     */
    public final void loadAgreementList() {
        this.set = new HashSet<>();
        this.list = new ArrayList<>();
        ServiceApi.getInstance().
                getMyCourseV2(PrefsUtil.getPrefString("uid"),
                        PrefsUtil.getPrefString("sign"), this, (body, code) -> {
                            onAgreementListLoaded(body, code);
                        });
    }


    public final void initList() {
        this.dataList = new ArrayList<>();
        this.adapter = new ListBaseAdapter<AgreeListGsonBean.DataBean>(this.dataList, R.layout.item_course) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder viewHolder, AgreeListGsonBean.DataBean dataBean) {
                if (dataBean.getLevel() == 1) {
                    // Header rows hide mt_view only at position 0 and show it above every later
                    // header.
                    if (viewHolder.getPosition() == 0) {
                        viewHolder.setVisible(R.id.mt_view, View.GONE);
                    } else {
                        viewHolder.setVisible(R.id.mt_view, View.VISIBLE);
                    }
                    viewHolder.setVisible(R.id.index, View.VISIBLE);
                    viewHolder.setVisible(R.id.layout2, View.GONE);
                    viewHolder.setText2(R.id.type_view, dataBean.getName());
                } else {
                    viewHolder.setVisible(R.id.index, View.GONE);
                    viewHolder.setVisible(R.id.layout2, View.VISIBLE);
                    viewHolder.setText2(R.id.name_view, dataBean.getName());
                    viewHolder.setText2(R.id.time_view, "报名时间: " + dataBean.getStartTime());
                    // A signed course shows a disabled label instead of the sign action.
                    if (dataBean.isAgreement()) {
                        viewHolder.setEnabled2(R.id.right_text, false);
                        viewHolder.setText2(R.id.right_text, "协议已签");
                    } else {
                        viewHolder.setEnabled2(R.id.right_text, true);
                        viewHolder.setText2(R.id.right_text, "签订协议");
                    }
                }
            }
        };
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Header rows ignore taps; only course rows act.
                if (AgreementActivity.this.dataList.get(i).getLevel() == 2) {
                    // Unsigned course: remember the position and load the agreement into the
                    // popup; the return skips opening the detail page.
                    if (!AgreementActivity.this.dataList.get(i).isAgreement()) {
                        AgreementActivity.this.selectedIndex = i;
                        AgreementActivity.this.presenter.loadAgreement(AgreementActivity.this.dataList.get(i).getId(), AgreementActivity.this.cancelView, AgreementActivity.this.popupLayout);
                        return;
                    }
                    // Signed course: open the detail page with the course id as "wid". No "isDyw"
                    // extra is passed, so that page uses its default title.
                    Intent intent = new Intent(AgreementActivity.this, AgreeDetailActivity.class);
                    intent.putExtra("wid", AgreementActivity.this.dataList.get(i).getId());
                    AgreementActivity.this.startActivity(intent);
                }
            }
        });
        loadAgreementList();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first and resets its scroll so the next agreement starts at
        // the top. Only with the popup hidden does back leave the screen.
        if (this.popupLayout.getVisibility() == View.VISIBLE) {
            this.popupLayout.setVisibility(View.INVISIBLE);
            this.scrollView.scrollTo(0, 0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            onBackPressed();
        } else if (id == R.id.popup_layout) {
            // Tapping the backdrop closes the popup the same way as back.
            this.popupLayout.setVisibility(View.INVISIBLE);
            this.scrollView.scrollTo(0, 0);
        } else if (id == R.id.sign_button) {
            // Accepts the agreement of the row stored in selectedIndex when the popup was opened.
            this.presenter.acceptAgreement(this.dataList.get(this.selectedIndex).getId(), new AgreementPresenter.AgreementCallback() {
                @Override
                public void onDone() {
                    AgreementActivity.this.popupLayout.setVisibility(View.INVISIBLE);
                    AgreementActivity.this.scrollView.scrollTo(0, 0);
                    // Marking the local row signed and refreshing redraws it as signed without
                    // reloading the list.
                    AgreementActivity.this.dataList.get(AgreementActivity.this.selectedIndex).setAgreement(true);
                    AgreementActivity.this.adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
