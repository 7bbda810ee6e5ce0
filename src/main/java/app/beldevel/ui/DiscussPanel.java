/*
 * Shows the comments of one question from a video list in a ListView and lets the user post
 * comments and replies. Server pages of top comments are flattened by appendDiscussData into
 * discussItems, one row per comment, reply or expand marker, and bindView picks each row's layout
 * from the item's level. selectQuestion starts a question's first page, the scroll listener asks
 * for later pages, and expand rows ask for more replies. Each network callback checks or captures
 * which question it belongs to before it edits the list. The constructor binds the layout first
 * because the adapter, the scroll listener and the click listeners all attach to views of that
 * binding.
 */
package app.beldevel.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AddDiscussGson;
import com.belraren.bean.tikubean.ExamVideoListGson;
import com.belraren.bean.tikubean.discuss.QuestionsDiscussListGson;
import com.belraren.bean.tikubean.discuss.QuestionsSubmitDiscussJson;

import app.adapter.ListBaseAdapter;
import ui.feedback.InputDialog;
import app.ui.binding.TeacherVideoListBinding;
import app.api.ApiService;
import app.api.QuestionApi;
import app.util.LogUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@Metadata
public final class DiscussPanel {
   /**
    * Adapter over discussItems; refreshList and appendDiscussData call notifyDataSetChanged on it
    * after changes to that list.
    */
   public ListBaseAdapter<QuestionsDiscussListGson.DataBean.DiscussItemsBean> adapterDiscuss;
   /**
    * Qid of the question whose comments are loaded. selectQuestion reloads only when the chosen
    * question's qid differs from it, onDiscussPageLoaded drops responses for any other qid, and
    * onInputChanged sets it to 0 to force a reload.
    */
   public int currentQid;
   /**
    * Index into videoList used by the load-more scroll path and by requestReplies to find the
    * question; it is set from outside through setCurrentIndex, not by selectQuestion.
    */
   public int currentIndex;
   /**
    * Input dialog created in initEditDialog; showEditDialog resets its hint and text only when the
    * target row changes.
    */
   public InputDialog editDialog;
   public View parentView;
   public Activity activity;
   /**
    * Questions being browsed; each entry holds the qid, the comment count shown in countText and
    * the next page index of top comments.
    */
   public ArrayList<ExamVideoListGson.DataBean> videoList;
   /**
    * Flat row list the adapter draws: a level-1 comment, then its level-2 replies, then an
    * optional level-3 expand row. Positions in it are the adapter positions stored in
    * editingIndex.
    */
   public final ArrayList<QuestionsDiscussListGson.DataBean.DiscussItemsBean> discussItems;
   /**
    * Row position that opened the input dialog, or -1 for a new top comment from inputEdit;
    * onInputChanged reads that row's parentId as the reply target.
    */
   public int editingIndex;
   public final int pageSize;
   /**
    * Smallest number of rows the list must hold before the scroll listener asks for another page.
    */
   public final int loadMoreThreshold;
   public TeacherVideoListBinding binding;
   public int highlightColor;
   public ApiService httpHelper;
   /**
    * Set when a load-more request is sent and cleared when a page response for the current
    * question arrives, so repeated idle scrolls at the bottom send one request at a time.
    */
   private boolean loadingMore;

   public DiscussPanel(View parentView, Activity activity, ArrayList<ExamVideoListGson.DataBean> list_shortVidBean) {
      Intrinsics.checkNotNullParameter(parentView, "parentView");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(list_shortVidBean, "list_shortVidBean");
      this.parentView = parentView;
      this.activity = activity;
      this.videoList = list_shortVidBean;
      this.discussItems = new ArrayList<>();
      this.editingIndex = -1;
      this.pageSize = 6;
      this.loadMoreThreshold = 10;
      // The binding must exist before initAdapter and initListeners, which attach the adapter, the
      // scroll listener and the click handlers to its views.
      TeacherVideoListBinding bound = TeacherVideoListBinding.bind(this.parentView);
      Intrinsics.checkNotNullExpressionValue(bound, "bind(parentView)");
      this.binding = bound;
      this.highlightColor = ContextCompat.getColor(this.activity, 2131099713);
      ApiService service = ApiService.getInstance();
      Intrinsics.checkNotNullExpressionValue(service, "getInstance()");
      this.httpHelper = service;
      // The adapter is built before anything refreshes the list, and editDialog is built before
      // the listeners whose clicks open it.
      this.initAdapter();
      this.initEditDialog();
      this.initListeners();
   }

   public static final void onAvatarClick(DiscussPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "panel");
      // Hides emptyContainer, which selectQuestion makes visible.
      panel.binding.emptyContainer.setVisibility(View.INVISIBLE);
   }

   public static final void onInputClick(DiscussPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "panel");
      // Position -1 opens the dialog for a new top comment, so onInputChanged sends reply id 0.
      panel.showEditDialog(-1, null, 1);
   }

   public static final void onDiscussPageLoaded(DiscussPanel panel, int qnum, int pageindex, String data, int code) {
      Intrinsics.checkNotNullParameter(panel, "panel");
      // Drops the response when the user has moved to another question since the request, so a
      // slow page cannot mix into the new list.
      if (panel.videoList.get(qnum).getQid() != panel.currentQid) {
         return;
      }

      // Cleared for any response of the current question, even a failed one, so a later scroll can
      // ask again.
      panel.loadingMore = false;
      if (code == 200) {
         QuestionsDiscussListGson bean = BaseApplication.getGson().fromJson(data, QuestionsDiscussListGson.class);
         if (Intrinsics.areEqual(bean.getCode(), "200") && bean.getData() != null) {
            // The page index moves on only when the page had items; an empty page leaves it, so
            // the next scroll asks for the same page. For example, page 2 with 6 items sets the
            // next request to page 3.
            if (bean.getData().size() > 0) {
               panel.videoList.get(qnum).setPageIndex(pageindex + 1);
            }

            panel.appendDiscussData(bean.getData());
         }
      }

      // Runs on failure too, so the footer still shows whether any rows exist.
      panel.refreshList();
   }

   public static final void onRepliesLoaded(DiscussPanel panel, QuestionsDiscussListGson.DataBean.DiscussItemsBean numBean, int pageindex, String data, int code) {
      Intrinsics.checkNotNullParameter(panel, "panel");
      Intrinsics.checkNotNullParameter(numBean, "numBean");
      QuestionsDiscussListGson bean = BaseApplication.getGson().fromJson(data, QuestionsDiscussListGson.class);
      // An empty or failed reply page changes nothing: the expand row keeps its count and page.
      if (Intrinsics.areEqual(bean.getCode(), "200") && bean.getData() != null && bean.getData().size() > 0) {
         int size = panel.discussItems.size();
         for (int i = 0; i < size; i++) {
            // Finds the expand row of the comment whose replies were asked for; level-3 rows carry
            // the top comment's id.
            if (panel.discussItems.get(i).getLevel() == 3 && panel.discussItems.get(i).getId() == numBean.getId()) {
               panel.discussItems.get(i).setPageIndex(pageindex + 1);
               // each page of replies holds three items
               int remaining = panel.discussItems.get(i).getNum() - 3;
               // For example, an expand row showing 5 replies shows 2 after one page, while one
               // showing 3 or fewer is removed because this page shows the rest.
               if (remaining > 0) {
                  panel.discussItems.get(i).setNum(remaining);
               } else {
                  panel.discussItems.remove(i);
               }

               // Replies are built as level-2 rows whose parentId is the top comment's id, so
               // answering one of them also targets that top comment. replyName is not copied, so
               // bindView shows their text without a reply prefix.
               ArrayList<QuestionsDiscussListGson.DataBean.DiscussItemsBean> tempList = new ArrayList<>();
               for (QuestionsDiscussListGson.DataBean child : bean.getData()) {
                  QuestionsDiscussListGson.DataBean.DiscussItemsBean itembean = new QuestionsDiscussListGson.DataBean.DiscussItemsBean();
                  itembean.setUserName(child.getUserName());
                  itembean.setParentId(numBean.getId());
                  itembean.setId(child.getId());
                  itembean.setUid(child.getUid());
                  itembean.setHeadPortrait(child.getHeadPortrait());
                  itembean.setTypeStr(child.getTypeStr());
                  itembean.setContents(child.getContents());
                  itembean.setAddTime(child.getAddTime());
                  itembean.setPraise(child.isPraise());
                  itembean.setLevel(2);
                  tempList.add(itembean);
               }

               // Inserting at i puts the new replies before the expand row when it was kept, or in
               // its place when it was removed. With rows [comment, r1, r2, r3, expand(5)], the
               // page lands between r3 and the expand row, which now reads 2.
               panel.discussItems.addAll(i, tempList);
               panel.refreshList();
               // Returns after the first match, so the loop does not go on over indexes shifted by
               // the insert.
               return;
            }
         }
      }
   }

   public final void setCurrentIndex(int currentIndex) {
      this.currentIndex = currentIndex;
   }

   public final void selectQuestion(int qnum) {
      // Reselecting the question already shown keeps its rows and only shows emptyContainer again.
      if (this.currentQid != this.videoList.get(qnum).getQid()) {
         this.currentQid = this.videoList.get(qnum).getQid();
         // The header shows the question's stored comment count, which onInputChanged raises after
         // a new top comment.
         this.binding.countText.setText("共" + this.videoList.get(qnum).getCount() + "条评论");
         this.discussItems.clear();
         // refreshList shows the footer because the list is now empty. The next lines hide it
         // again while page 1 loads, and onDiscussPageLoaded shows it only if the page brings no
         // rows.
         this.refreshList();
         // Paging restarts at 1, which also makes requestDiscussPage clear the list.
         this.videoList.get(qnum).setPageIndex(1);
         this.binding.footer.getRoot().setVisibility(View.INVISIBLE);
         this.requestDiscussPage(qnum, false);
      }

      this.binding.emptyContainer.setVisibility(View.VISIBLE);
   }

   public final void showEditDialog(int position, String hintStr, int type) {
      // Switching to another row, or from a row to a new comment, clears the hint, the draft text
      // and inputEdit; reopening for the same position keeps what was typed.
      if (this.editingIndex != position) {
         this.editingIndex = position;
         // Reply rows pass a hint of the form 回复@ plus the author's name; top comments and the
         // input field pass null and get an empty hint.
         if (!TextUtils.isEmpty(hintStr)) {
            InputDialog hintDialog = this.editDialog;
            if (hintDialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("editDialog");
               hintDialog = null;
            }

            hintDialog.setHint(hintStr);
         } else {
            InputDialog hintDialog = this.editDialog;
            if (hintDialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("editDialog");
               hintDialog = null;
            }

            hintDialog.setHint("");
         }

         InputDialog textDialog = this.editDialog;
         if (textDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialog");
            textDialog = null;
         }

         textDialog.setText("");
         this.binding.inputEdit.setText("");
         // Sending starts disabled until onConfirm sees non-empty text.
         this.setSendEnabled(false);
      }

      Dialog dialog = this.editDialog;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("editDialog");
         dialog = null;
      }

      dialog.show();
   }

   public final void refreshList() {
      // The footer serves as the empty-state view: it is visible only when no rows exist.
      if (this.discussItems.size() == 0) {
         this.binding.footer.getRoot().setVisibility(View.VISIBLE);
      } else {
         this.binding.footer.getRoot().setVisibility(View.INVISIBLE);
      }

      BaseAdapter adapter = this.adapterDiscuss;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter_discuss");
         adapter = null;
      }

      adapter.notifyDataSetChanged();
   }

   public final void initListeners() {
      this.binding.emptyContainer.setOnClickListener(view -> onPanelClick(view));
      DiscussPanel panel = this;
      this.binding.avatar.setOnClickListener(view -> onAvatarClick(panel, view));
      this.binding.inputEdit.setOnClickListener(view -> onInputClick(panel, view));
   }

   // Level 1 is a top comment, level 2 a reply, level 3 the row that expands further replies.
   public final void appendDiscussData(List<? extends QuestionsDiscussListGson.DataBean> list) {
      // A null list changes nothing and skips the adapter notify; an empty list only notifies.
      if (list != null) {
         int size = list.size();
         for (int i = 0; i < size; i++) {
            QuestionsDiscussListGson.DataBean childBean = list.get(i);
            QuestionsDiscussListGson.DataBean.DiscussItemsBean itembean1 = new QuestionsDiscussListGson.DataBean.DiscussItemsBean();
            itembean1.setUserName(childBean.getUserName());
            // A top comment's parentId is its own id, so a reply started from this row targets
            // this comment.
            itembean1.setParentId(childBean.getId());
            itembean1.setId(childBean.getId());
            itembean1.setUid(childBean.getUid());
            itembean1.setHeadPortrait(childBean.getHeadPortrait());
            itembean1.setTypeStr(childBean.getTypeStr());
            itembean1.setContents(childBean.getContents());
            itembean1.setAddTime(childBean.getAddTime());
            itembean1.setPraise(childBean.isPraise());
            itembean1.setLevel(1);
            this.discussItems.add(itembean1);
            if (childBean.getDiscussItems() != null) {
               int replySize = childBean.getDiscussItems().size();
               for (int j = 0; j < replySize; j++) {
                  // Replies delivered inline are reused as they come, only tagged with level 2 and
                  // the parent id, so any replyName they carry stays for the reply prefix.
                  QuestionsDiscussListGson.DataBean.DiscussItemsBean s = (QuestionsDiscussListGson.DataBean.DiscussItemsBean) childBean.getDiscussItems().get(j);
                  s.setParentId(childBean.getId());
                  s.setLevel(2);
                  this.discussItems.add(s);
               }

               // An expand row is added only when the server's reply count exceeds the inline
               // replies; for example, replyCount 8 with 3 inline gives an expand row of 5.
               int remaining = childBean.getReplyCount() - childBean.getDiscussItems().size();
               if (remaining > 0) {
                  QuestionsDiscussListGson.DataBean.DiscussItemsBean itembean = new QuestionsDiscussListGson.DataBean.DiscussItemsBean();
                  itembean.setNum(remaining);
                  itembean.setLevel(3);
                  // The next reply page assumes three replies per page: 3 inline gives page 2 and
                  // 6 inline gives page 3. It is never below 2, because requestReplies ignores
                  // page 1.
                  int nextPage = childBean.getDiscussItems().size() / 3 + 1;
                  itembean.setPageIndex(nextPage < 2 ? 2 : nextPage);
                  // The expand row carries the comment's id, which onRepliesLoaded matches and
                  // requestReplies sends as the parent.
                  itembean.setId(childBean.getId());
                  this.discussItems.add(itembean);
               }
            }
         }

         BaseAdapter adapter = this.adapterDiscuss;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter_discuss");
            adapter = null;
         }

         adapter.notifyDataSetChanged();
      }
   }

   public final void requestDiscussPage(int qnum, boolean more) {
      // Uses the page index kept on the question, which onDiscussPageLoaded advances after a
      // non-empty page.
      int pageindex = this.videoList.get(qnum).getPageIndex();
      LogUtil.logInfo(Intrinsics.stringPlus("主评论请求的页数：", pageindex));
      // Page 1 starts the list over, so a reload after posting does not duplicate rows.
      if (pageindex == 1) {
         this.discussItems.clear();
      }

      ApiService helper = this.httpHelper;
      if (helper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("http220119Helper");
         helper = null;
      }

      DiscussPanel panel = this;
      // The callback captures qnum and pageindex as they were at request time, so the response
      // advances the right question's page even if the user moves on. Parent id 0 asks for top
      // comments.
      helper.getDiscussList(this.videoList.get(qnum).getQid(), pageindex, 0, (data, code) -> onDiscussPageLoaded(panel, qnum, pageindex, data, code));
   }

   public final void requestReplies(QuestionsDiscussListGson.DataBean.DiscussItemsBean numBean) {
      int pageindex = numBean.getPageIndex();
      LogUtil.logInfo("值：" + pageindex + "_" + numBean.getId());
      // Page 1 is never requested here; expand rows are made with page 2 or higher.
      if (pageindex != 1) {
         ApiService helper = this.httpHelper;
         if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("http220119Helper");
            helper = null;
         }

         DiscussPanel panel = this;
         // Picks the question by currentIndex, not currentQid, and sends the comment's id as
         // parent so the server returns its replies.
         helper.getDiscussList(this.videoList.get(this.currentIndex).getQid(), pageindex, numBean.getId(), (data, code) -> onRepliesLoaded(panel, numBean, pageindex, data, code));
      }
   }

   public final int getCurrentIndex() {
      return this.currentIndex;
   }

   public final void initEditDialog() {
      InputDialog dialog = new InputDialog(this.activity, 2131952208);
      this.editDialog = dialog;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("editDialog");
         dialog = null;
      }

      dialog.setListener(new InputDialog.Listener() {
         @Override
         public void onConfirm(CharSequence msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // onConfirm enables sending only while the text is non-empty.
            if (TextUtils.isEmpty(msg)) {
               DiscussPanel.this.setSendEnabled(false);
            } else {
               DiscussPanel.this.setSendEnabled(true);
            }
         }

         @Override
         public void onSubmit(CharSequence msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // onSubmit hands the text to onInputChanged, which refuses empty text itself.
            DiscussPanel.this.onInputChanged(msg);
         }
      });
   }

   public final void initAdapter() {
      ListBaseAdapter<QuestionsDiscussListGson.DataBean.DiscussItemsBean> adapter = new ListBaseAdapter<QuestionsDiscussListGson.DataBean.DiscussItemsBean>(this.discussItems, 2131558967) {
         // Taps on a top comment's content or reply control open the dialog for that row with no
         // hint; the row's parentId is its own id.
         public final void onContentClick(DiscussPanel panel, ListBaseAdapter.ViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(panel, "panel");
            Intrinsics.checkNotNullParameter(holder, "holder");
            panel.showEditDialog(holder.getPosition(), null, 1);
         }

         public final void onReplyClick(DiscussPanel panel, ListBaseAdapter.ViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(panel, "panel");
            Intrinsics.checkNotNullParameter(holder, "holder");
            panel.showEditDialog(holder.getPosition(), null, 1);
         }

         public final void onChildContentClick(DiscussPanel panel, ListBaseAdapter.ViewHolder holder, TextView user, View view) {
            Intrinsics.checkNotNullParameter(panel, "panel");
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The hint names the reply's author, read from the user view captured in bindView at
            // the moment of the tap.
            int position = holder.getPosition();
            CharSequence text = user.getText();
            Intrinsics.checkNotNullExpressionValue(text, "user.text");
            panel.showEditDialog(position, Intrinsics.stringPlus("回复@", text), 2);
         }

         public final void onChildReplyClick(DiscussPanel panel, ListBaseAdapter.ViewHolder holder, TextView user, View view) {
            Intrinsics.checkNotNullParameter(panel, "panel");
            Intrinsics.checkNotNullParameter(holder, "holder");
            LogUtil.logInfo("回复子类");
            int position = holder.getPosition();
            CharSequence text = user.getText();
            Intrinsics.checkNotNullExpressionValue(text, "user.text");
            panel.showEditDialog(position, Intrinsics.stringPlus("回复@", text), 2);
         }

         public final void onExpandClick(ListBaseAdapter.ViewHolder holder, DiscussPanel panel,
               QuestionsDiscussListGson.DataBean.DiscussItemsBean item, View view) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(panel, "panel");
            Intrinsics.checkNotNullParameter(item, "item");
            // Position 0 is ignored; an expand row always follows its comment, so it never sits
            // first.
            if (holder.getPosition() > 0) {
               panel.requestReplies(item);
            }
         }

         @Override
         public void bindView(ListBaseAdapter.ViewHolder holder, QuestionsDiscussListGson.DataBean.DiscussItemsBean item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            // Every row inflates all three sections and shows only the one matching its level.
            // Hidden sections are GONE, so they take no space.
            holder.setVisible(2131363652, item.getLevel() == 1 ? View.VISIBLE : View.GONE);
            holder.setVisible(2131363640, item.getLevel() == 2 ? View.VISIBLE : View.GONE);
            holder.setVisible(2131363654, item.getLevel() == 3 ? View.VISIBLE : View.GONE);
            // Found once for every level; the level-2 click handlers read the author's name from
            // it when they run.
            final TextView user = holder.findView(2131364563);
            // Both praise icons follow isPraise for every row, whatever its level.
            holder.setImageRes(2131364747, item.isPraise() ? 2131690245 : 2131690244);
            holder.setImageRes(2131364746, item.isPraise() ? 2131690245 : 2131690244);
            holder.setVisible(2131363105, View.INVISIBLE);
            holder.setVisible(2131363104, View.INVISIBLE);
            final DiscussPanel panel = DiscussPanel.this;
            switch (item.getLevel()) {
            case 1:
               holder.setImageUrl(2131362836, item.getHeadPortrait());
               holder.setText(2131364564, Intrinsics.stringPlus(item.getUserName(), ""));
               holder.setText(2131362283, item.getContents());
               holder.setVisible(2131364505, TextUtils.isEmpty(item.getTypeStr()) ? View.INVISIBLE : View.VISIBLE);
               holder.setText(2131364505, Intrinsics.stringPlus(item.getTypeStr(), ""));
               holder.setText(2131362377, item.getAddTime());
               // Listeners are set again on each bind, and the handlers read holder.getPosition()
               // when tapped, so a recycled row answers for the item it now shows.
               holder.setOnClick(2131362283, view -> onContentClick(panel, holder, view));
               holder.setOnClick(2131363752, view -> onReplyClick(panel, holder, view));
               break;
            case 2:
               holder.setText(2131364563, Intrinsics.stringPlus(item.getUserName(), ""));
               holder.setImageUrl(2131362835, Intrinsics.stringPlus(item.getHeadPortrait(), ""));
               holder.setText(2131362381, item.getAddTime());
               holder.setVisible(2131364507, !TextUtils.isEmpty(item.getTypeStr()) ? View.VISIBLE : View.INVISIBLE);
               holder.setText(2131364507, item.getTypeStr());
               TextView content = holder.findView(2131362278);
               // A reply with a replyName shows 回复, the name and then the contents, and passes the
               // name and highlightColor to colorEveryOccurrence; without a replyName it shows
               // only the contents.
               if (TextUtils.isEmpty(item.getReplyName())) {
                  content.setText(item.getContents());
               } else {
                  String replyName = item.getReplyName();
                  content.setText(TextFormatUtil.colorEveryOccurrence("回复 " + replyName + "：" + item.getContents(), DiscussPanel.this.highlightColor, replyName));
               }

               holder.setOnClick(2131362278, view -> onChildContentClick(panel, holder, user, view));
               holder.setOnClick(2131363753, view -> onChildReplyClick(panel, holder, user, view));
               break;
            case 3:
               // The expand label shows the remaining count; for example, 5 gives 展开5条回复.
               holder.setText(2131364408, "展开" + item.getNum() + "条回复");
               holder.setOnClick(2131364408, view -> onExpandClick(holder, panel, item, view));
               break;
            default:
               break;
            }
         }
      };
      this.adapterDiscuss = adapter;
      ListView listView = this.binding.list;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter_discuss");
         adapter = null;
      }

      listView.setAdapter(adapter);
      this.binding.list.setOnScrollListener(new AbsListView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            Intrinsics.checkNotNullParameter(absListView, "absListView");
            // Loads more only once scrolling stops with the last row in view.
            // The list must already hold at least loadMoreThreshold rows, so a short first page
            // does not keep triggering requests.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1
                  && DiscussPanel.this.discussItems.size() >= DiscussPanel.this.loadMoreThreshold
                  && !DiscussPanel.this.loadingMore) {
               DiscussPanel panel = DiscussPanel.this;
               // Marked before the request, so further idle events wait for its response.
               panel.loadingMore = true;
               panel.requestDiscussPage(panel.getCurrentIndex(), true);
            }
         }

         @Override
         public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            Intrinsics.checkNotNullParameter(absListView, "absListView");
         }
      });
   }

   public static final void onPanelClick(View view) {
   }

   public final void onInputChanged(CharSequence msg) {
      // Sends the typed text on the question whose comments are shown, as a reply to the touched
      // row's comment when a row opened the dialog. A new comment is counted, and the first page
      // is loaded again. Empty text is refused, as the question's own comment panel does.
      if (TextUtils.isEmpty(msg)) {
         ToastUtils.showAppToast("请输入内容");
         return;
      }
      QuestionsSubmitDiscussJson json = new QuestionsSubmitDiscussJson();
      json.setId(this.currentQid);
      json.setContents(msg.toString());
      // The reply target is the parentId of the row that opened the dialog: its own id for a top
      // comment, the top comment's id for a reply. editingIndex -1 sends 0, a new top comment.
      json.setReplyId(this.editingIndex >= 0 ? this.discussItems.get(this.editingIndex).getParentId() : 0);
      QuestionApi.getInstance().submitDiscuss(BaseApplication.gson.toJson(json), (response, code) -> {
         // Scans the questions for the qid that was posted, since the user may have moved on
         // before the response.
         for (int qnum = 0; qnum < this.videoList.size(); qnum++) {
            if (code == 200 && "200".equals(BaseApplication.gson.fromJson(response, AddDiscussGson.class).getCode()) && this.videoList.get(qnum).getQid() == json.getId()) {
               // Only new top comments, with reply id 0, raise the count; replies leave it
               // unchanged.
               this.videoList.get(qnum).setCount(this.videoList.get(qnum).getCount() + (json.getReplyId() == 0 ? 1 : 0));
               // Clearing currentQid makes selectQuestion treat this question as changed, so it
               // reloads page 1 with the new comment and switches the panel to this question.
               this.currentQid = 0;
               this.selectQuestion(qnum);
            }
         }
      });
   }

   public final void setSendEnabled(boolean enable) {
   }
}
