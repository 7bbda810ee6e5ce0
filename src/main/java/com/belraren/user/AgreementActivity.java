/*
 * Lists the user's agreements and opens the text of the selected one in an overlay, re_agreement.
 * initView creates the helper and the list: its adapter shares dataList, and the list request
 * starts with fresh selection collections. Tapping tv_agreement loads the content for the entry at
 * `select`. Back and the overlay itself hide the overlay and scroll slv back to the top; only a
 * back press with the overlay hidden leaves the screen.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.gsonbean.AgreeListGsonBean;

import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.helper.AgreementHelper;
import app.core.user.AgreementContentCallback;
import app.core.user.AgreementItemClickListener;
import app.core.user.AgreementListAdapter;
import app.core.user.AgreementListRequest;
import app.core.util.PrefUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    public ImageView img_back;
    public ListView lv;
    public RelativeLayout re_agreement;
    public RelativeLayout re_content;
    public TextView tv_web;
    public TextView tv_agreement;
    public ScrollView slv;

    public BaseListAdapter<AgreeListGsonBean.DataBean> adapter;
    /**
     * Created in initListView and passed to the adapter, so items added to this list appear after
     * the adapter is notified.
     */
    public ArrayList<AgreeListGsonBean.DataBean> dataList;
    public ArrayList<String> selectedIds;
    public HashSet<String> selectedIdSet;
    /**
     * Index into dataList used when tv_agreement is tapped; it must point at a valid entry by
     * then, because -1 would make get throw.
     */
    public int select = -1;
    public Iterator<String> idIterator;
    public AgreementHelper helper;
    @Override
    public void initLayout() {
        setContentView(2131492897);
        ButterKnife.bind(this);
    }
    @Override
    public void initView() {
        helper = new AgreementHelper();
        initListView();
    }

    @Override
    public void bindEvents() {
        img_back.setOnClickListener(this);
        re_agreement.setOnClickListener(this);
        re_content.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
    }

    public final void requestAgreementList() {
        // Both selection collections are replaced on every request, so earlier selections do not
        // carry over into the new list.
        selectedIdSet = new HashSet<>();
        selectedIds = new ArrayList<>();
        AgreementListRequest mH = new AgreementListRequest(this);
        mH.load(PrefUtil.getString("uid"), PrefUtil.getString("sign"), this);
    }

    public final void initListView() {
        // dataList must exist before the adapter is built and before the request is sent.
        dataList = new ArrayList<>();
        adapter = new AgreementListAdapter(this, dataList, 2131493172);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AgreementItemClickListener(this));
        requestAgreementList();
    }

    @Override
    public void onBackPressed() {
        // While the overlay is visible, back only hides it and resets the scroll, so the next
        // opening starts at the top.
        if (re_agreement.getVisibility() == View.VISIBLE){
            re_agreement.setVisibility(View.INVISIBLE);
            slv.scrollTo(0,0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296683:
                onBackPressed();
                break;
            case 2131297805:
                // The id bound to tv_agreement: the content of dataList[select] is fetched, and
                // AgreementContentCallback receives the result with access to this activity.
                helper.getContent(dataList.get(select).getId(), new AgreementContentCallback(this));
                break;
            // The id bound to re_agreement: tapping the overlay closes it the same way the back
            // key does.
            case 2131297122:
                re_agreement.setVisibility(View.INVISIBLE);
                slv.scrollTo(0,0);
                break;
        }
    }
}
