/*
 * Shows a two-level expandable list of question groups and their sub-types, and opens a practice
 * screen when a sub-type is tapped. The groups and children live in groupData and iData, which the
 * adapter holds directly, so each load clears and refills these lists and then calls
 * notifyDataSetChanged through updateViews. Data comes either from a serialized bean in the
 * arguments or from one of three requests, chosen by tag and level. Tapping a group fetches its
 * children again, and tapping a child either opens practice or goes through the VIP unlock or buy
 * dialogs. onStart reads a stored "updateList" preference to refresh the child that was last
 * opened.
 */
package com.belraren.main.tiku.tk0122;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment2;
import com.belraren.bean.gsonbean.AllTypesGsonBean;
import com.belraren.bean.gsonbean.ChildTypesGson;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.NotesUnLockJson;
import com.belraren.bean.tikubean.ChildByPidItemGson;
import com.belraren.bean.tikubean.SubExamJson;
import com.belraren.bean.tikubean.UpdateListBean;
import com.belraren.bean.tikubean.gson.SeeVedioAuthGson;
import com.google.gson.JsonSyntaxException;

import app.adapter.QuestionTypeAdapter;
import app.api.ApiService;
import app.category.OverlayView;
import app.share.ActivityNavigator;
import app.tiku.callback.TabSelectListener;
import app.vip.dialog.VipDialogHelper;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public final class List3Frag extends BaseFragment2 {
   /**
    * Gives callers the argument key names through getters; each getter returns one of the
    * constants below.
    */
   public static final List3Frag.Companion argKeys = new List3Frag.Companion();
   public static final String pidKey = "pid";
   public static final String midKey = "mid";
   public static final String levelKey = "level";
   public static final String tagKey = "tag";
   public static final String beanKey = "bean";
   public ApiService httpHelper;
   public RelativeLayout emptyLayout;
   public SwipeRefreshLayout mList;
   public ExpandableListView listView;
   /**
    * pid, mid and tag come from the arguments in initData and stay 0 when no arguments are set;
    * tag 4 selects the teacher-detail request and the teacher behaviour throughout.
    */
   public int pid;
   public int mid;
   public int tag;
   public AllTypesGsonBean allTypesBean;
   public SeeVedioAuthGson.DataBean videoAuth;
   public QuestionTypeAdapter teacherAdapter;
   public VipDialogHelper vipDialogHelper;
   public TabSelectListener refreshCallback;
   public OverlayView loadingCallback;
   public final String[] typeNames = new String[]{"消化系统", "女性生殖系统", "儿科疾病", "内分泌系统", "神经系统"};
   /**
    * Replaced from the arguments; the extOn level makes requestData load all types by mid instead
    * of child types by pid.
    */
   public int level = TestListActivity.Companion.getNormalLevel();
   public int type = -1;
   /**
    * Position of the child last tapped, or -1; onStart uses it to apply a stored progress update
    * and then resets both fields to -1.
    */
   public int selectGroupPosition = -1;
   public int selectChildPosition = -1;
   /**
    * Parallel lists: iData.get(i) holds the children of groupData.get(i), so every load adds to
    * both in the same order to keep the indexes aligned.
    */
   public final ArrayList<ChildTypesGson.OneType> groupData = new ArrayList<>();
   public final ArrayList<ArrayList<ChildTypesGson.OneType.TwoType>> iData = new ArrayList<>();
   // group to expand after loading, matched against the purchased video auth
   public int expandPosition = -1;

   // marks every child as locked after one of them has been unlocked
   public final void lockAllChildren() {
      for (ArrayList<ChildTypesGson.OneType.TwoType> list : iData) {
         for (ChildTypesGson.OneType.TwoType each : list) {
            each.setLock(true);
         }
      }

      QuestionTypeAdapter adapter = this.teacherAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }

   /**
    * Runs after every load attempt, including failed ones, so the spinner always stops. It does
    * nothing until both the root view and listView exist.
    */
   public final void updateViews() {
      if (this.getRootView() != null && this.listView != null) {
         SwipeRefreshLayout refreshLayout = this.mList;
         if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
         }

         QuestionTypeAdapter adapter = this.teacherAdapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

         RelativeLayout layout = this.emptyLayout;
         if (layout != null) {
            // An empty groupData shows the empty layout and hides the list; any group does the
            // opposite.
            layout.setVisibility(this.groupData.size() > 0 ? View.INVISIBLE : View.VISIBLE);
         }

         ExpandableListView mListView = this.listView;
         if (mListView != null) {
            mListView.setVisibility(this.groupData.size() > 0 ? View.VISIBLE : View.INVISIBLE);
         }

         mListView = this.listView;
         if (mListView != null && mListView.getVisibility() == View.VISIBLE) {
            // A matched video-auth group takes precedence and returns early; checking the row
            // count keeps expandGroup within the rows the list currently has.
            if (this.expandPosition >= 0 && mListView.getCount() > this.expandPosition) {
               mListView.expandGroup(this.expandPosition);
               return;
            }

            // With no auth match, a single group is opened automatically so its children show
            // without a tap.
            if (this.groupData.size() == 1 && mListView.getCount() > 0) {
               mListView.expandGroup(0);
            }
         }
      }
   }

   public final void setRefreshCallback(TabSelectListener refreshCallback) {
      this.refreshCallback = refreshCallback;
   }

   public final void setLoadingCallback(OverlayView loadingCallback) {
      this.loadingCallback = loadingCallback;
   }

   public final void setUnlock(VipDialogHelper vipDialogHelper) {
      this.vipDialogHelper = vipDialogHelper;
   }

   @Override
   public void initData() {
      // Views are looked up first and arguments read next, because initListView attaches the
      // adapter to listView and passes it mid and tag.
      View rootView = this.getRootView();
      this.emptyLayout = rootView == null ? null : (RelativeLayout) rootView.findViewById(2131363720);
      rootView = this.getRootView();
      this.mList = rootView == null ? null : (SwipeRefreshLayout) rootView.findViewById(2131363971);
      rootView = this.getRootView();
      this.listView = rootView != null ? (ExpandableListView) rootView.findViewById(2131362459) : null;
      this.httpHelper = ApiService.getInstance();
      RelativeLayout layout = this.emptyLayout;
      if (layout != null) {
         TextView emptyText = layout.findViewById(2131364582);
         if (emptyText != null) {
            emptyText.setText("暂无试题");
         }
      }

      Bundle arguments = this.getArguments();
      if (arguments != null) {
         this.pid = arguments.getInt(pidKey, 0);
         this.mid = arguments.getInt(midKey, 0);
         this.tag = arguments.getInt(tagKey, 0);
         this.allTypesBean = (AllTypesGsonBean) arguments.getSerializable(beanKey);
         TestListActivity.Companion companion = TestListActivity.Companion;
         this.videoAuth = (SeeVedioAuthGson.DataBean) arguments.getSerializable(companion.getAuthBeanKey());
         this.level = arguments.getInt(levelKey, companion.getNormalLevel());
      }

      this.initListView();
      // A bean passed in the arguments is shown at once with no network call; otherwise
      // requestData loads the data and turns the spinner on.
      if (this.allTypesBean != null) {
         SwipeRefreshLayout refreshLayout = this.mList;
         if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
         }

         this.loadAllTypes(this.allTypesBean);
         this.updateViews();
      } else {
         this.requestData();
      }

      SwipeRefreshLayout refreshLayout = this.mList;
      if (refreshLayout != null) {
         // Pull-to-refresh always reloads for tag 4; for other tags it reloads only while the list
         // is empty and otherwise just stops the spinner.
         refreshLayout.setOnRefreshListener(() -> {
            if (this.tag == 4) {
               this.requestData();
            } else if (this.groupData.size() == 0) {
               this.requestData();
            } else {
               SwipeRefreshLayout current = this.mList;
               if (current != null) {
                  current.setRefreshing(false);
               }
            }
         });
      }
   }

   /**
    * A sub-type with no questions only shows a toast. reModel 2 opens the introduction page, and
    * any other value opens test mode with the sub-type's name and id plus this fragment's mid and
    * tag.
    */
   public final void openPractice(ChildTypesGson.OneType.TwoType twoType) {
      if (twoType.getQuestionSum() <= 0) {
         ToastUtils.showAppToast("试题正在加速上传中，敬请期待~");
         return;
      }

      if (twoType.getReModel() == 2) {
         ActivityNavigator.openIntroduce(this.getHostActivity(), this.mid, twoType);
      } else {
         ActivityNavigator.openTestMode(this.getHostActivity(), twoType.getName(), this.mid, twoType.getId(), this.tag);
      }
   }

   /**
    * Copies a finished exam's result onto the child whose id equals the exam's tid. A tid that
    * does not parse as an int ends the call without any change.
    */
   public final void applySubExamResult(SubExamJson subExamJson) {
      if (this.getRootView() == null) {
         return;
      }

      int typeId;
      try {
         String typeKey = subExamJson.getTid();
         typeId = Integer.parseInt(typeKey);
      } catch (Exception e) {
         return;
      }

      boolean findItem = false;
      for (ArrayList<ChildTypesGson.OneType.TwoType> list : this.iData) {
         if (findItem) {
            break;
         }

         for (ChildTypesGson.OneType.TwoType twoTypeItem : list) {
            if (twoTypeItem.getId() == typeId) {
               int countRight = 0;
               int countQue = 0;
               for (SubExamJson.AnswerDataBean answerDataBeanItem : subExamJson.getAnswerData()) {
                  // Empty selections and "N" count as unanswered, so they add to neither count.
                  if (!TextUtils.isEmpty(answerDataBeanItem.getUserSelect()) && !answerDataBeanItem.getUserSelect().equals("N")) {
                     ++countQue;
                     if (answerDataBeanItem.getUserSelect().equals(answerDataBeanItem.getRightOption())) {
                        ++countRight;
                     }
                  }
               }

               // The percentage divides by all answers, not only answered ones, with integer
               // division: 5 right out of 10 answers gives 500/10 = "50%", and 2 right out of 3
               // gives "66%".
               String accurancy = countRight * 100 / subExamJson.getAnswerData().size() + "%";
               twoTypeItem.setComolate(subExamJson.isComplete());
               twoTypeItem.setComplateSum(countQue);
               twoTypeItem.setRid(subExamJson.getRid());
               // The question total is replaced by the number of answers in the result.
               twoTypeItem.setQuestionSum(subExamJson.getAnswerData().size());
               twoTypeItem.setAccuracy(accurancy);
               QuestionTypeAdapter adapter = this.teacherAdapter;
               if (adapter != null) {
                  adapter.notifyDataSetChanged();
               }

               // Ids are assumed to match at most one child, so the search ends at the first
               // match, in both loops.
               findItem = true;
               break;
            }
         }
      }
   }

   /**
    * Runs each time the fragment starts, including on return from a practice screen. A stored
    * update is applied only when a child was selected and its positions still fit the current
    * lists.
    */
   @Override
   public void onStart() {
      LogUtil.logInfo("onStart：" + this.selectGroupPosition + "_" + this.selectChildPosition);
      super.onStart();
      if (this.selectGroupPosition != -1 && this.selectChildPosition != -1) {
         int size = this.iData.size();
         int group = this.selectGroupPosition;
         if (size > group && this.iData.get(group).size() > this.selectChildPosition) {
            String strUpdateList = PrefsUtil.getPrefString("updateList");
            // The stored JSON must carry the same tid as the selected child; on a mismatch the
            // preference and the selection are kept for a later onStart.
            if (!"".equals(strUpdateList)) {
               try {
                  UpdateListBean updateListBean = BaseApplication.gson.fromJson(strUpdateList, UpdateListBean.class);
                  if (this.iData.get(this.selectGroupPosition).get(this.selectChildPosition).getId() == updateListBean.getTid()) {
                     // Test count is written as done over total, for example doNum 3 and total 20
                     // give "3/20".
                     this.iData.get(this.selectGroupPosition).get(this.selectChildPosition).setTestCount(updateListBean.getDoNum() + "/" + updateListBean.getTotal());
                     this.iData.get(this.selectGroupPosition).get(this.selectChildPosition).setAccuracy(updateListBean.getRate());
                     QuestionTypeAdapter adapter = this.teacherAdapter;
                     if (adapter != null) {
                        adapter.notifyDataSetChanged();
                     }

                     // Clearing the preference and the selection makes each stored update apply
                     // once.
                     PrefsUtil.putPrefString("updateList", "");
                     this.selectGroupPosition = -1;
                     this.selectChildPosition = -1;
                  }
               } catch (JsonSyntaxException e) {
                  e.printStackTrace();
               }
            }
         }
      }
   }

   /**
    * Replaces both lists only when the bean has at least one group, so a null or empty response
    * keeps the data already shown. If the video auth's Et_Id matches the third group, groupData
    * holds two items at that moment, so expandPosition becomes 2.
    */
   public final void loadAllTypes(AllTypesGsonBean bean) {
      if (bean.getData() != null && bean.getData().size() > 0) {
         this.groupData.clear();
         this.iData.clear();
         for (ChildTypesGson.OneType each : bean.getData()) {
            SeeVedioAuthGson.DataBean auth = this.videoAuth;
            if (auth != null && auth.getEt_Id() == each.getId()) {
               this.expandPosition = this.groupData.size();
            }

            this.groupData.add(each);
            ArrayList<ChildTypesGson.OneType.TwoType> list = new ArrayList<>();
            // A group without children still gets an empty list, so iData keeps one entry per
            // group.
            if (each.getTwo() != null) {
               for (ChildTypesGson.OneType.TwoType twoType : each.getTwo()) {
                  list.add(twoType);
               }
            }

            this.iData.add(list);
         }
      }
   }

   /**
    * Turns the spinner on, then picks one request: the teacher detail by pid for tag 4, all types
    * by mid for the extOn level, and child types by pid otherwise. Each callback calls updateViews
    * whatever the result code.
    */
   public final void requestData() {
      if (this.getRootView() == null) {
         return;
      }

      SwipeRefreshLayout refreshLayout = this.mList;
      if (refreshLayout != null) {
         refreshLayout.setRefreshing(true);
      }

      if (this.tag == 4) {
         this.httpHelper.getTeacherQuestionDetail(this.pid, BaseApplication.statusBarHeight, (result, resultcode) -> {
            if (resultcode == 200) {
               AllTypesGsonBean bean = BaseApplication.gson.fromJson(result, AllTypesGsonBean.class);
               this.loadAllTypes(bean);
            }

            this.updateViews();
         });
      } else if (this.level == TestListActivity.Companion.getExtOn()) {
         LogUtil.logInfo("获取数据mid：" + this.mid);
         this.httpHelper.getAllTypes(this.mid, (result, resultcode) -> {
            if (resultcode == 200) {
               AllTypesGsonBean bean = BaseApplication.gson.fromJson(result, AllTypesGsonBean.class);
               this.loadAllTypes(bean);
            }

            this.updateViews();
         });
      } else {
         LogUtil.logInfo("获取数据pid：" + this.pid);
         this.httpHelper.getChildTypes(this.pid, (result, resultcode) -> {
            if (resultcode == 200) {
               ChildTypesGson bean = BaseApplication.gson.fromJson(result, ChildTypesGson.class);
               // Unlike the other two branches, this response is checked for code "200" as well as
               // the HTTP code, and it clears the lists even when the data list is empty.
               if (bean.getCode().equals("200") && bean.getData() != null) {
                  this.groupData.clear();
                  this.iData.clear();
                  for (ChildTypesGson.OneType each : bean.getData()) {
                     this.groupData.add(each);
                     ArrayList<ChildTypesGson.OneType.TwoType> list = new ArrayList<>();
                     if (each.getTwo() != null) {
                        for (ChildTypesGson.OneType.TwoType twoType : each.getTwo()) {
                           list.add(twoType);
                        }
                     }

                     this.iData.add(list);
                  }
               }
            }

            this.updateViews();
         });
      }
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
   }

   public final TabSelectListener getRefreshCallback() {
      return this.refreshCallback;
   }

   /**
    * Builds the adapter over the shared lists and sets up both click listeners; initData calls it
    * once, after the views and arguments are read.
    */
   public final void initListView() {
      ExpandableListView mListView = this.listView;
      if (mListView != null) {
         mListView.setGroupIndicator(null);
      }

      QuestionTypeAdapter adapter = new QuestionTypeAdapter(this.groupData, this.iData, this.getHostActivity());
      this.teacherAdapter = adapter;
      if (adapter != null) {
         adapter.setIds(this.mid, this.tag);
      }

      mListView = this.listView;
      if (mListView != null) {
         mListView.setAdapter(this.teacherAdapter);
      }

      mListView = this.listView;
      if (mListView != null) {
         // For tags other than 4, a group that is about to expand has its children fetched by
         // group id. Returning false lets the list expand or collapse the group as usual.
         mListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (this.tag != 4) {
               LogUtil.logInfo("是否展开:" + parent.isGroupExpanded(groupPosition));
               if (!parent.isGroupExpanded(groupPosition)) {
                  // The loading overlay appears only when the group has no children yet; a group
                  // that already has children reloads without it.
                  if (groupPosition < this.iData.size() && this.iData.get(groupPosition).size() == 0) {
                     OverlayView overlay = this.loadingCallback;
                     if (overlay != null) {
                        overlay.show();
                     }
                  }

                  int groupId = this.groupData.get(groupPosition).getId();
                  this.httpHelper.getChildByPid(groupId, 0, (result, resultcode) -> {
                     OverlayView overlay = this.loadingCallback;
                     if (overlay != null) {
                        overlay.hide();
                     }

                     if (groupPosition < this.iData.size()) {
                        // The old children are cleared before the response is added, so repeated
                        // expansions do not duplicate rows, and a failed request leaves the group
                        // empty.
                        this.iData.get(groupPosition).clear();
                     }

                     if (resultcode == 200) {
                        ChildByPidItemGson cbean = BaseApplication.gson.fromJson(result, ChildByPidItemGson.class);
                        if (cbean.getCode().equals("200")) {
                           this.iData.get(groupPosition).addAll(cbean.getData());
                        }
                     }

                     QuestionTypeAdapter current = this.teacherAdapter;
                     if (current != null) {
                        current.notifyDataSetChanged();
                     }
                  });
               }
            }

            return false;
         });
      }

      mListView = this.listView;
      if (mListView != null) {
         // Records the tapped position for onStart, then checks VIP status. A free item, or any
         // item when the user is VIP, opens practice directly.
         mListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            this.selectGroupPosition = groupPosition;
            this.selectChildPosition = childPosition;
            QuestionTypeAdapter current = this.teacherAdapter;
            if (current != null) {
               current.setSelected(groupPosition, childPosition);
            }

            ChildTypesGson.OneType.TwoType itemBean = this.iData.get(groupPosition).get(childPosition);
            if (!itemBean.isUserVIP() && itemBean.getIsVIP() == 1) {
               // An unlocked VIP item offers a pay confirmation; once any item has been unlocked
               // the others are locked, and tapping a locked one opens the buy dialog for its
               // group instead.
               if (!itemBean.isLock()) {
                  VipDialogHelper dialogHelper = this.vipDialogHelper;
                  if (dialogHelper != null) {
                     dialogHelper.showPayConfirmDialog(new VipDialogHelper.ChoiceCallback() {
                        @Override
                        public void onChoice(int which) {
                           NotesUnLockJson json = new NotesUnLockJson();
                           json.setUserId(PrefsUtil.getPrefString("uid"));
                           json.setNotesId(itemBean.getId());
                           json.setType(3);
                           LogUtil.logInfo("提交的数据");
                           httpHelper.addRecord(BaseApplication.getGson().toJson(json), (result, resultcode) -> {
                              if (resultcode == 200) {
                                 DefaultGsonBean bean = BaseApplication.gson.fromJson(result, DefaultGsonBean.class);
                                 if (bean.getCode().equals("200")) {
                                    // On success the listener is told to refresh with pid, and the
                                    // item is marked non-VIP before every child is locked, so
                                    // later taps on this item go straight to practice.
                                    TabSelectListener callback = getRefreshCallback();
                                    if (callback != null) {
                                       callback.onTabSelected(pid);
                                    }

                                    itemBean.setIsVIP(0);
                                    lockAllChildren();
                                    openPractice(itemBean);
                                 } else {
                                    ToastUtils.showAppToast(bean.getMessage() + "");
                                 }
                              } else {
                                 ToastUtils.showAppToast(result + "");
                              }
                           });
                        }
                     });
                  }
               } else {
                  VipDialogHelper dialogHelper = this.vipDialogHelper;
                  if (dialogHelper != null) {
                     dialogHelper.showBuyDialog(this.groupData.get(groupPosition).getId());
                  }
               }
            } else {
               this.openPractice(itemBean);
            }

            return false;
         });
      }
   }

   @Override
   public int getLayoutId() {
      return 2131558781;
   }

   /**
    * Static getters over the key constants, reached through argKeys.
    */
   public static final class Companion {
      public final String getBeanKey() {
         return List3Frag.beanKey;
      }

      public final String getLevelKey() {
         return List3Frag.levelKey;
      }

      public final String getMidKey() {
         return List3Frag.midKey;
      }

      public final String getPidKey() {
         return List3Frag.pidKey;
      }

      public final String getTagKey() {
         return List3Frag.tagKey;
      }
   }
}
