/*
 * Shows one user's paged list of forum posts, picking the question, answer or collection endpoint
 * from the "user_action" intent extra (21, 22 or 23). loadParams inflates the binding, wires the
 * toolbar and action-panel clicks and reads the type; initView then builds the adapter and
 * requests page one. That second step depends on the binding and userActionType that the first
 * step set. Scrolling to the bottom fetches the next page, and onListResponse appends each page to
 * dataList. A tap opens the post and merges its returned counts back into the row. A long press
 * selects a row for removal through the bottom panel.
 */
package com.belraren.main.main.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.belraren.base.BaseApplication;
import com.belraren.bean.ForumBean;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.bean.gsonbean.AnswerListGsonBean.DataBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;

import app.adapter.ListBaseAdapter;
import forum.reply.PostPraiser;
import app.api.ServiceApi;
import app.shell.BaseActivity;
import app.ui.binding.Jty4ListBinding;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@Metadata
public final class UserActionActivity extends BaseActivity {
   public static final UserActionActivity.Companion Companion = new UserActionActivity.Companion((DefaultConstructorMarker)null);
   public ServiceApi presenter;
   /**
    * Backing list shared with the adapter. Rows are only appended by paging or removed by a
    * delete, and every change is followed by notifyDataSetChanged.
    */
   public final ArrayList<DataBean> dataList = new ArrayList<>();
   public ListBaseAdapter<DataBean> adapter;
   public Jty4ListBinding binding;
   /**
    * Holds 21, 22 or 23 for a known list. Any other value leaves the title alone and makes
    * loadData send nothing.
    */
   public int userActionType;
   /**
    * Next page to request, starting at 1. It only advances after a non-empty page arrives.
    */
   public int pageIndex = 1;
   /**
    * Guards against overlapping page requests. loadData sets it and onListResponse clears it
    * whatever the outcome.
    */
   private boolean loading;
   /**
    * Row index of the last tapped post, used by onActivityResult to update that row. It is -1
    * until a tap.
    */
   public int clickedPosition = -1;
   /**
    * Row index chosen by a long press and used by the delete path. It is -1 until a long press.
    */
   public int selectedPosition = -1;
   /**
    * Starred and unstarred icons for the collect-count view. Both are loaded once in setupViews
    * and shared by all rows.
    */
   public Drawable starIcon;
   public Drawable emptyStarIcon;

   @Override
   public void initView() {
      // The presenter must be set before loadData runs, or the non-null check there throws.
      this.presenter = ServiceApi.getInstance();
      this.setupAdapter();
      this.loadData();
   }

   @Override
   public void loadParams() {
      // Inflation has to happen here because every later setup step dereferences binding and
      // throws if it is still unset.
      StatusBarUtil.setTransparent(this);
      Jty4ListBinding var10000 = Jty4ListBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkExpressionValueIsNotNull(var10000, "inflate(layoutInflater)");
      this.binding = var10000;
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      this.setContentView(var10000.getRoot());
      this.bindClickListeners();
      this.setupViews();
   }

   public final void bindClickListeners() {
      Jty4ListBinding var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // The toolbar back button goes through onBackPressed, so it gets the same handling as the
      // system back key.
      var10000.toolbarInclude.backButton.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            UserActionActivity.this.onBackPressed();
         }
      }));
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Tapping titleText inside the action panel runs the remove flow for the row that was
      // long-pressed.
      var10000.titleText.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            UserActionActivity.this.onDeleteQuestion();
         }
      }));
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // countText and bottomLayout both dismiss the action panel without touching the list.
      var10000.countText.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            Jty4ListBinding var10000 = UserActionActivity.this.binding;
            if (var10000 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            var10000.bottomLayout.setVisibility(View.INVISIBLE);
         }
      }));
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Listener that does nothing
      var10000.contentLayout.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
         }
      }));
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var10000.bottomLayout.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            Jty4ListBinding var10000 = UserActionActivity.this.binding;
            if (var10000 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            var10000.bottomLayout.setVisibility(View.INVISIBLE);
         }
      }));
   }

   public final void setupViews() {
      // When the extra is missing the type defaults to 0, which matches no case, so no list is
      // loaded.
      this.userActionType = this.getIntent().getIntExtra("user_action", 0);
      Jty4ListBinding var1;
      // Each known type sets both the toolbar title and the message shown when the first page
      // comes back empty.
      switch(this.userActionType) {
      case 21:
         var1 = this.binding;
         if (var1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var1.toolbarInclude.titleText.setText("我的提问");
         var1 = this.binding;
         if (var1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var1.footerInclude.emptyText.setText("您还没有提问过");
         break;
      case 22:
         var1 = this.binding;
         if (var1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var1.toolbarInclude.titleText.setText("我的回答");
         var1 = this.binding;
         if (var1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var1.footerInclude.emptyText.setText("您还没有回答过");
         break;
      case 23:
         var1 = this.binding;
         if (var1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var1.toolbarInclude.titleText.setText("我的收藏");
         var1 = this.binding;
         if (var1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var1.footerInclude.emptyText.setText("您还没有收藏");
         break;
      default:
         break;
      }

      // Each icon's bounds are set to its own intrinsic width and height. A missing drawable
      // throws at once instead of failing later in a row.
      this.starIcon = this.getResources().getDrawable(2131689657);
      this.emptyStarIcon = this.getResources().getDrawable(2131689655);
      Drawable var10000 = this.starIcon;
      if (var10000 == null) {
         Intrinsics.throwNpe();
      }

      Drawable var10001 = this.starIcon;
      if (var10001 == null) {
         Intrinsics.throwNpe();
      }

      int var2 = var10001.getIntrinsicWidth();
      Drawable var3 = this.starIcon;
      if (var3 == null) {
         Intrinsics.throwNpe();
      }

      var10000.setBounds(0, 0, var2, var3.getIntrinsicHeight());
      var10000 = this.emptyStarIcon;
      if (var10000 == null) {
         Intrinsics.throwNpe();
      }

      var10001 = this.emptyStarIcon;
      if (var10001 == null) {
         Intrinsics.throwNpe();
      }

      var2 = var10001.getIntrinsicWidth();
      var3 = this.emptyStarIcon;
      if (var3 == null) {
         Intrinsics.throwNpe();
      }

      var10000.setBounds(0, 0, var2, var3.getIntrinsicHeight());
   }

   public final void setupAdapter() {
      // Each row is bound from one DataBean, and the star icon next to the collect count reflects
      // isIsCollect.
      this.adapter = new ListBaseAdapter<DataBean>(this.dataList, 2131559005) {
         @Override
         public void bindView(ListBaseAdapter.ViewHolder holder, DataBean obj) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Intrinsics.checkParameterIsNotNull(obj, "obj");
            holder.setText2(2131364539, obj.getTitle());
            holder.setText2(2131364413, obj.getNickname());
            holder.setImageUrl(2131362834, obj.getHeadPortrait());
            // Concatenating with "" turns a null description into the text "null" instead of
            // passing null on.
            holder.setText2(2131364322, obj.getDescription() + "");
            holder.setText2(2131364336, obj.getTime());
            // The counts go through String.valueOf so the int values are shown as text rather than
            // taken as resource ids.
            holder.setText2(2131364410, String.valueOf(obj.getReplyCount()));
            holder.setText2(2131364501, String.valueOf(obj.getCollectCount()));
            holder.setText2(2131364478, String.valueOf(obj.getViewCount()));
            if (obj.isIsCollect()) {
               holder.setCompoundDrawable(2131364501, UserActionActivity.this.starIcon);
            } else {
               holder.setCompoundDrawable(2131364501, UserActionActivity.this.emptyStarIcon);
            }
         }
      };
      Jty4ListBinding var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // The adapter holds dataList itself, so later additions and removals only need
      // notifyDataSetChanged.
      var10000.listView.setAdapter(this.adapter);
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Taps go to onItemClick and long presses to onItemLongClick, each receiving the adapter
      // position.
      var10000.listView.setOnItemClickListener((OnItemClickListener)(new OnItemClickListener() {
         public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UserActionActivity.this.onItemClick(parent, view, position, id);
         }
      }));
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var10000.listView.setOnItemLongClickListener((OnItemLongClickListener)(new OnItemLongClickListener() {
         public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            return UserActionActivity.this.onItemLongClick(parent, view, position, id);
         }
      }));
      var10000 = this.binding;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Paging is triggered only when scrolling stops (state 0, idle), not during a fling.
      var10000.listView.setOnScrollListener((OnScrollListener)(new OnScrollListener() {
         public void onScrollStateChanged(AbsListView absListView, int i) {
            Intrinsics.checkParameterIsNotNull(absListView, "absListView");
            if (i == 0) {
               Jty4ListBinding var10000 = UserActionActivity.this.binding;
               if (var10000 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               int var2 = var10000.listView.getLastVisiblePosition();
               var10000 = UserActionActivity.this.binding;
               if (var10000 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               // Scrolled to the last item: load the next page
               if (var2 == var10000.listView.getCount() - 1) {
                  // For example, with 10 rows and row 9 the last visible, this asks for the next
                  // page. The loading flag drops a repeat call while a request is in flight.
                  UserActionActivity.this.loadData();
               }
            }

         }

         public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            Intrinsics.checkParameterIsNotNull(absListView, "absListView");
         }
      }));
   }

   public final void loadData() {
      // A second call while a response is pending does nothing, so one page is never requested
      // twice in parallel.
      if (this.loading) {
         return;
      }

      switch(this.userActionType) {
      case 21:
         ServiceApi var10000 = this.presenter;
         if (var10000 == null) {
            Intrinsics.throwNpe();
         }

         // The flag is raised only for a known type, so an unknown type never locks paging.
         this.loading = true;
         // The stored "sign" preference goes with each request. The list type chooses the
         // endpoint, and all three endpoints share onListResponse.
         var10000.getMyQuestions(this.pageIndex, PrefsUtil.getPrefString("sign"), this, (response, i) -> {
            Intrinsics.checkParameterIsNotNull(response, "httpBean");
            UserActionActivity.this.onListResponse(response, i);
         });
         break;
      case 22:
         var10000 = this.presenter;
         if (var10000 == null) {
            Intrinsics.throwNpe();
         }

         this.loading = true;
         var10000.getMyAnswers(this.pageIndex, PrefsUtil.getPrefString("sign"), this, (response, i) -> {
            Intrinsics.checkParameterIsNotNull(response, "httpBean");
            UserActionActivity.this.onListResponse(response, i);
         });
         break;
      case 23:
         var10000 = this.presenter;
         if (var10000 == null) {
            Intrinsics.throwNpe();
         }

         this.loading = true;
         var10000.getMyCollects(this.pageIndex, PrefsUtil.getPrefString("sign"), this, (response, i) -> {
            Intrinsics.checkParameterIsNotNull(response, "httpBean");
            UserActionActivity.this.onListResponse(response, i);
         });
         break;
      default:
         break;
      }

   }

   /**
    * flag is the HTTP-level status and the body code is a separate check. Both must be 200 before
    * a page is used.
    */
   public final void onListResponse(String response, int flag) {
      // The flag is cleared before any check, so a failed or empty response still allows the next
      // scroll to retry.
      this.loading = false;
      if (flag == 200) {
         AnswerListGsonBean httpBean = (AnswerListGsonBean)BaseApplication.getGson().fromJson(response, AnswerListGsonBean.class);
         if (Intrinsics.areEqual(httpBean.getCode(), "200")) {
            // A non-empty page hides the empty footer, advances pageIndex and appends the rows.
            // For example, loading page 1 with 10 rows moves pageIndex to 2.
            if (httpBean.getData().size() > 0) {
               Jty4ListBinding var6 = this.binding;
               if (var6 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               var6.footerInclude.getRoot().setVisibility(View.INVISIBLE);
               ++this.pageIndex;
               this.dataList.addAll(httpBean.getData());
               ListBaseAdapter var3 = this.adapter;
               if (var3 == null) {
                  Intrinsics.throwNpe();
               }

               var3.notifyDataSetChanged();
            } else if (this.pageIndex == 1) {
               Jty4ListBinding var4 = this.binding;
               if (var4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               var4.footerInclude.getRoot().setVisibility(View.VISIBLE);
            }
         }
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only a result with data and resultCode 1 is merged, always into the row at
      // clickedPosition.
      if (data != null && resultCode == 1) {
         ForumBean bean = (ForumBean)data.getSerializableExtra("bean");
         if (bean == null) {
            Intrinsics.throwNpe();
         }

         // A count of -1 means the reply count is left as it is.
         if (bean.getCount() != -1) {
            ((DataBean)this.dataList.get(this.clickedPosition)).setReplyCount(bean.getCount());
         }

         // The collect state comes from comparing the returned star number with the row's old
         // count. For example, old 4 and new 5 marks the row collected, while new 4 or 3 marks it
         // not collected. The new number is stored afterwards.
         if (bean.getStarNum() != -1) {
            // A higher star count than before means the post is now starred
            if (((DataBean)this.dataList.get(this.clickedPosition)).getCollectCount() < bean.getStarNum()) {
               ((DataBean)this.dataList.get(this.clickedPosition)).setIsCollect(true);
            } else {
               ((DataBean)this.dataList.get(this.clickedPosition)).setIsCollect(false);
            }

            ((DataBean)this.dataList.get(this.clickedPosition)).setCollectCount(bean.getStarNum());
         }

         // The description is replaced only when the result carries a non-empty one.
         if (!Intrinsics.areEqual(bean.getDescripe(), "")) {
            ((DataBean)this.dataList.get(this.clickedPosition)).setDescription(bean.getDescripe());
         }

         ListBaseAdapter var3 = this.adapter;
         if (var3 == null) {
            Intrinsics.throwNpe();
         }

         var3.notifyDataSetChanged();
      }

      // The super call runs whether or not anything was merged.
      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Records the row and shows the action panel whose title acts as the remove button.
    */
   private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      this.selectedPosition = position;
      Jty4ListBinding var6 = this.binding;
      if (var6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var6.bottomLayout.setVisibility(View.VISIBLE);
      // Returning true consumes the long press, so no tap is also delivered for it.
      return true;
   }

   private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The position is saved so the result from the post screen can be applied to this row.
      this.clickedPosition = position;
      Intent intent = new Intent(this, PostsActivity.class);
      intent.putExtra("id", ((DataBean)this.dataList.get(position)).getId());
      if (((DataBean)this.dataList.get(position)).isIsCollect()) {
         // The collect state is passed as the string "true" or "false", not as a boolean extra.
         intent.putExtra("star", "true");
      } else {
         intent.putExtra("star", "false");
      }

      // The view count is raised locally by one before the post opens, so the row shows it right
      // away.
      int var7 = ((DataBean)this.dataList.get(position)).getViewCount();
      ((DataBean)this.dataList.get(position)).setViewCount(var7 + 1);
      // The post id is handed to PostPraiser on every tap, before the post screen opens.
      PostPraiser.praisePost(((DataBean)this.dataList.get(position)).getId());
      ListBaseAdapter var5 = this.adapter;
      if (var5 != null) {
         var5.notifyDataSetChanged();
      }

      // Request code 1 launches the post screen, and its result comes back through
      // onActivityResult.
      this.startActivityForResult(intent, 1);
   }

   /**
    * On an HTTP 200 response the server message is always toasted. The row at selectedPosition is
    * removed and the panel hidden only when the body code is also "200".
    */
   public final void onDeleteResponse(String s, int flag) {
      if (flag == 200) {
         DefaultGsonBean result = (DefaultGsonBean)BaseApplication.getGson().fromJson(s, DefaultGsonBean.class);
         if (Intrinsics.areEqual(result.getCode(), "200")) {
            this.dataList.remove(this.selectedPosition);
            ListBaseAdapter var3 = this.adapter;
            if (var3 == null) {
               Intrinsics.throwNpe();
            }

            var3.notifyDataSetChanged();
            Jty4ListBinding var4 = this.binding;
            if (var4 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            var4.bottomLayout.setVisibility(View.INVISIBLE);
         }

         // Concatenating with "" means a null message is shown as the text "null".
         ToastUtils.showCenterToast(BaseApplication.getContext(), result.getMessage() + "");
      }

   }

   /**
    * Acts on the row at selectedPosition, so a long press must come first to set it.
    */
   public final void onDeleteQuestion() {
      ServiceApi var10000 = this.presenter;
      if (var10000 == null) {
         Intrinsics.throwNpe();
      }

      // A collection is taken out by turning its collect switch off; questions and answers go
      // through the question delete.
      if (this.userActionType == 23) {
         // The collect call receives this activity as an extra argument, while the delete call
         // below does not. Both report to onDeleteResponse.
         var10000.collect(((DataBean)this.dataList.get(this.selectedPosition)).getId(), PrefsUtil.getPrefString("sign"), this, (s, flag) -> {
            UserActionActivity.this.onDeleteResponse(s, flag);
         });
         return;
      }

      var10000.deleteMyQuestion(((DataBean)this.dataList.get(this.selectedPosition)).getId(), PrefsUtil.getPrefString("sign"), (s, flag) -> {
         UserActionActivity.this.onDeleteResponse(s, flag);
      });
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
