/*
 * Shows a two-level list of categories and their items, taken from a TypesGsonBean passed in the
 * launching intent, and routes a tapped item to one of three places. initView reads the intent
 * extras and calls populateList, which copies each category into groupList and its items into
 * childList, then builds the adapter whose callbacks choose the destination: the introduction
 * screen when tag is "2", the mode-selection screen for items of type "test", and otherwise a
 * network request whose result opens List2Activity. groupPosition and childPosition remember the
 * item opened so onStart can apply progress saved under the "updateList" preference. Most methods
 * first offer the call to PatchProxy and skip their body when it reports the call as supported.
 */
package com.belraren.main.tiku;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.TestsGsonBean;
import com.belraren.bean.gsonbean.TypesGsonBean;
import com.belraren.bean.tikubean.UpdateListBean;
import com.belraren.main.tiku.content.IntroduceActivity;
import com.belraren.main.tiku.content.ModeSelectActivity;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.shell.BaseActivity;
import app.common.ui.adapter.tiku.ExpandableAdapter;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class List1Activity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131296541)
    public ExpandableListView elv;
    public String examType;
    public ExpandableAdapter expandableAdapter;
    @BindView(2131296726)
    public ImageView img_back;
    /**
     * Passed on to every screen this activity opens; 0 when the intent lacks the "mid" extra.
     */
    public int mid;
    /**
     * Must be supplied by the intent, since onChildClick calls equals on it; the value "2" sends
     * every child tap to the introduction screen regardless of item type.
     */
    public String tag;
    public TencentUiListener uiListener;
    /**
     * Must be present in the intent; populateList iterates its getData() list.
     */
    public TypesGsonBean typesBean;
    /**
     * groupList and childList are filled in parallel, so index i in both refers to the same
     * category.
     */
    public ArrayList<TypesGsonBean.DataBean> groupList = new ArrayList<>();
    public ArrayList<List<TypesGsonBean.DataBean.ListBean>> childList = new ArrayList<>();
    public String title;
    /**
     * -1 means no item awaits a progress update; both positions are set when the introduction or
     * mode-selection screen is opened and reset to -1 once onStart applies the update.
     */
    public int groupPosition = -1;
    public int childPosition = -1;
    @BindView(2131298191)
    public TextView tv_title;

    /**
     * Static accessor that the adapter callback in populateList uses to reach childList.
     */
    public static ArrayList getChildList(List1Activity list1Activity) {
        return list1Activity.childList;
    }

    public static String getTag(List1Activity list1Activity) {
        return list1Activity.tag;
    }

    /**
     * Static entry point for the adapter callbacks; it offers the call to PatchProxy before
     * delegating to loadTests.
     */
    public static void callLoadTests(List1Activity list1Activity, TypesGsonBean.DataBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{list1Activity, listBean}, null, changeQuickRedirect, true, 1609, new Class[]{List1Activity.class, TypesGsonBean.DataBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        list1Activity.loadTests(listBean);
    }

    /**
     * Receives the results that onActivityResult hands to the Tencent SDK; it only logs errors and
     * cancellations and ignores completions.
     */
    public class TencentUiListener implements IUiListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TencentUiListener() {
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1613, new Class[]{UiError.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtil.info("onError");
        }

        @Override
        public void onCancel() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1614, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            LogUtil.info("onCancel");
        }
    }

    @Override
    public void initLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The content view must be set before ButterKnife.bind so the annotated ids can be found;
        // binding fails for a required view that is absent.
        setContentView(2131492987);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on initLayout having run, since tv_title and, inside populateList, elv must
        // already be bound.
        Intent intent = getIntent();
        this.examType = intent.getStringExtra("type");
        this.title = intent.getStringExtra("title");
        this.mid = intent.getIntExtra("mid", 0);
        this.tag = intent.getStringExtra("tag");
        // Cast back from Serializable; populateList needs it non-null.
        this.typesBean = (TypesGsonBean) intent.getSerializableExtra("bean");
        this.uiListener = new TencentUiListener();
        this.tv_title.setText(this.title);
        populateList();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.img_back.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1602, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Hand the result over to the Tencent SDK
        Tencent.onActivityResultData(requestCode, resultCode, data, this.uiListener);
        // Every result already went to onActivityResultData; only this request code with these
        // three result codes is also passed to handleResultData.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, this.uiListener);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the back image, the sole view given this listener in initListener, triggers
        // onBackPressed; a supported PatchProxy result skips the id check entirely.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1599, new Class[]{View.class}, Void.TYPE).isSupported && v.getId() == 2131296726) {
            onBackPressed();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Apply the saved progress to the item that was opened last
        if (this.groupPosition != -1 && this.childPosition != -1 && this.childList != null && this.childList.size() > this.groupPosition && this.childList.get(this.groupPosition).size() > this.childPosition && this.childList.get(this.groupPosition).get(this.childPosition) != null) {
            String savedProgress = PrefsUtil.get("updateList");
            // Skips the empty string, which is also what this method writes after consuming a
            // saved value.
            if (!savedProgress.equals("")) {
                try {
                    UpdateListBean updateListBean = BaseApplication.getGson().fromJson(savedProgress, UpdateListBean.class);
                    // Applied only when the saved tid matches the remembered item's id; otherwise
                    // the positions and the preference stay as they are, so a later onStart can
                    // try again.
                    if (this.childList.get(this.groupPosition).get(this.childPosition).getId() == updateListBean.getTid()) {
                        // Example: doNum 3 and total 10 give the progress text "3/10".
                        this.childList.get(this.groupPosition).get(this.childPosition).setProgress(updateListBean.getDoNum() + "/" + updateListBean.getTotal());
                        this.childList.get(this.groupPosition).get(this.childPosition).setRate(updateListBean.getRate());
                        if (this.expandableAdapter != null) {
                            this.expandableAdapter.notifyDataSetChanged();
                        }
                        // Clearing the preference and both positions makes each saved update apply
                        // only once.
                        PrefsUtil.put("updateList", "");
                        this.groupPosition = -1;
                        this.childPosition = -1;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void populateList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first lets the lists be rebuilt without duplicating entries.
        this.groupList.clear();
        this.childList.clear();
        for (int i = 0; i < this.typesBean.getData().size(); i++) {
            this.groupList.add(this.typesBean.getData().get(i));
            this.childList.add(this.typesBean.getData().get(i).getList());
        }
        // Passing null removes the default expand/collapse indicator icon from each group.
        this.elv.setGroupIndicator(null);
        this.expandableAdapter = new ExpandableAdapter(this.groupList, this.childList, this, new ExpandableAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIntroduceClick(TypesGsonBean.DataBean.ListBean list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1611, new Class[]{TypesGsonBean.DataBean.ListBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                List1Activity.callLoadTests(List1Activity.this, list);
            }

            @Override
            public void onChildClick(int groupPos, int childPos) {
                if (PatchProxy.proxy(new Object[]{new Integer(groupPos), new Integer(childPos)}, this, changeQuickRedirect, false, 1610, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The adapter's positions index directly into childList.
                TypesGsonBean.DataBean.ListBean listBean = (TypesGsonBean.DataBean.ListBean) ((List) List1Activity.getChildList(List1Activity.this).get(groupPos)).get(childPos);
                // Example: tag "2" opens the introduction screen; any other tag with type "test"
                // opens mode selection; anything else calls loadTests. Only the first two branches
                // remember the positions for onStart.
                if (List1Activity.getTag(List1Activity.this).equals("2")) {
                    List1Activity.this.groupPosition = groupPos;
                    List1Activity.this.childPosition = childPos;
                    List1Activity.callOpenIntroduce(List1Activity.this, listBean);
                } else if (listBean.getType().equals("test")) {
                    List1Activity.this.groupPosition = groupPos;
                    List1Activity.this.childPosition = childPos;
                    List1Activity.callOpenModeSelect(List1Activity.this, listBean);
                } else {
                    List1Activity.callLoadTests(List1Activity.this, listBean);
                }
            }
        });
        this.elv.setAdapter(this.expandableAdapter);
    }

    public final void openModeSelect(TypesGsonBean.DataBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{listBean}, this, changeQuickRedirect, false, 1601, new Class[]{TypesGsonBean.DataBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends only name, mid and tid, without the exam type and score details that openIntroduce
        // adds.
        Intent intent = new Intent(this, ModeSelectActivity.class);
        intent.putExtra("name", listBean.getName());
        intent.putExtra("mid", this.mid);
        intent.putExtra("tid", listBean.getId());
        startActivity(intent);
    }

    public final void openIntroduce(TypesGsonBean.DataBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{listBean}, this, changeQuickRedirect, false, 1603, new Class[]{TypesGsonBean.DataBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, IntroduceActivity.class);
        // The type extra is added only when examType is non-null and non-empty, so the receiving
        // screen otherwise finds it absent.
        if (!TextUtils.isEmpty(this.examType)) {
            intent.putExtra("type", this.examType);
        }
        intent.putExtra("name", listBean.getName());
        intent.putExtra("mid", this.mid);
        intent.putExtra("tid", listBean.getId());
        intent.putExtra("ExamTime", listBean.getExamTime());
        intent.putExtra("TotalScore", listBean.getTotalScore());
        intent.putExtra("QualifiedScore", listBean.getQualifiedScore());
        startActivity(intent);
    }

    public final void loadTests(final TypesGsonBean.DataBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{listBean}, this, changeQuickRedirect, false, 1604, new Class[]{TypesGsonBean.DataBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request sends the stored uid and the item id as a string; onResponse then receives
        // the HTTP response and a success flag.
        new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpClient.HttpResponse httpResponse, boolean success) {
                // success is boxed as a Byte, 1 or 0, for the PatchProxy argument array, while the
                // parameter type is still declared as boolean.
                Object[] args = {httpResponse, new Byte(success ? (byte) 1 : (byte) 0)};
                // Returns without any message when patched, when the request failed, or when the
                // HTTP status is not 200.
                if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 1612, new Class[]{HttpClient.HttpResponse.class, Boolean.TYPE}, Void.TYPE).isSupported || !success || httpResponse.getCode() != 200) {
                    return;
                }
                TestsGsonBean testsGsonBean = BaseApplication.getGson().fromJson(httpResponse.getBody(), TestsGsonBean.class);
                // The body carries its own code as a string, checked separately from the HTTP
                // status: "200" opens List2Activity with the parsed bean, and anything else shows
                // the server's message.
                if (testsGsonBean.getCode().equals("200")) {
                    Intent intent = new Intent(List1Activity.this, List2Activity.class);
                    intent.putExtra("bean", testsGsonBean);
                    intent.putExtra("title", listBean.getName());
                    intent.putExtra("mid", List1Activity.getMid(List1Activity.this));
                    List1Activity.this.startActivity(intent);
                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // throwing; a duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(List1Activity.this, "" + testsGsonBean.getMessage(), 0).show();
                }
            }
        }.request(PrefsUtil.get("uid"), String.valueOf(listBean.getId()), this);
    }

    /**
     * Assigns the position and returns the same value, so it can be used inside an expression.
     */
    public static int setGroupPosition(List1Activity list1Activity, int i) {
        list1Activity.groupPosition = i;
        return i;
    }

    public static int setChildPosition(List1Activity list1Activity, int i) {
        list1Activity.childPosition = i;
        return i;
    }

    public static int getMid(List1Activity list1Activity) {
        return list1Activity.mid;
    }

    /**
     * Static wrapper that the tag "2" branch of onChildClick calls; it offers the call to
     * PatchProxy before opening the introduction screen.
     */
    public static void callOpenIntroduce(List1Activity list1Activity, TypesGsonBean.DataBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{list1Activity, listBean}, null, changeQuickRedirect, true, 1607, new Class[]{List1Activity.class, TypesGsonBean.DataBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        list1Activity.openIntroduce(listBean);
    }

    /**
     * Static wrapper for the "test" branch of onChildClick, with the same PatchProxy check before
     * openModeSelect.
     */
    public static void callOpenModeSelect(List1Activity list1Activity, TypesGsonBean.DataBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{list1Activity, listBean}, null, changeQuickRedirect, true, 1608, new Class[]{List1Activity.class, TypesGsonBean.DataBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        list1Activity.openModeSelect(listBean);
    }
}
