/*
 * Shows a video's slide key frames as a list and highlights the frame that matches the current
 * playback time. The host pushes data and state in through the setters, and updateCurrentFrame
 * feeds in the position, in seconds, for a courseware id. That position is matched against each
 * frame's start and end, which are divided by 1000 to get seconds. Tapping a frame's image sends
 * its start back through the PlaybackTimeListener and records it in lastSeekSecond. For a short
 * while after that jump, the recorded value overrides incoming positions, so the highlight does
 * not flick back. A separate button opens the PDF URL in an external viewer.
 */
package com.belraren.video;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.ai.PptExtractionGson;

import app.adapter.ListBaseAdapter;
import app.api.QuestionApi;
import app.player.PlaybackTimeListener;
import app.ui.binding.PlayCourseWareHBinding;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.TimeUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

import unnamed.BaseBindFragment;

public final class PlayCourseWareHFrag extends BaseBindFragment<PlayCourseWareHBinding> {
   /**
    * Setters and the adapter share this list by reference, so replacing it means rebuilding the
    * adapter, as setKeyFrames does.
    */
   public ArrayList<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> keyFrames = new ArrayList<>();
   /**
    * Last known playback position in seconds; -1 until the first matching update, and reset to -1
    * by startLoading.
    */
   public int currentPosition = -1;
   public QuestionApi dataManager;
   public int itemWidth;
   public String coursewareId;
   public ListBaseAdapter<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> adapter;
   /**
    * Second of the last tapped frame; 0 means no jump is pending, so a frame starting at second 0
    * never sets a pending jump.
    */
   public int lastSeekSecond;
   public int currentFrameIndex;
   public boolean listVisible = true;
   public String pdfUrl;
   public PlaybackTimeListener seekListener;
   /**
    * This flag, dataLoaded and playbackActive must all be true before updateCurrentFrame moves the
    * highlighted frame.
    */
   public boolean userVisible;
   public boolean dataLoaded;
   public boolean playbackActive;

   /**
    * Resets the position and binds to a new courseware id, so later updates for other ids are
    * ignored. It then shows the progress bar until updateListVisibility or setKeyFrames hides it.
    */
   public final void startLoading(String coursewareId) {
      this.currentPosition = -1;
      this.coursewareId = coursewareId;
      if (this.getBinding() != null && this.getBinding().progressBar != null) {
         LogUtil.logInfo("显示pb_courseware");
         if (this.getBinding() != null && this.getBinding().progressBar != null) {
            this.getBinding().progressBar.setVisibility(View.VISIBLE);
         }
      }

   }

   @Override
   public void initView() {
      QuestionApi api = QuestionApi.getInstance();
      this.dataManager = api;
      // Screen width minus 54dp, worked out once from the application context.
      this.itemWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext()) - DisplayUtils.dpToPx(BaseApplication.getContext(), 54.0F);
      this.updateListVisibility();
      this.initAdapter();
      if (this.getBinding() != null && this.getBinding().downloadLayout != null) {
         PlayCourseWareHFrag frag = this;
         // The lambda routes to the static onPdfClick with this fragment captured.
         this.getBinding().downloadLayout.setOnClickListener(view -> onPdfClick(frag, view));
      }

   }

   /**
    * The list and download button show only when listVisible is set and frames exist; otherwise
    * the empty layout replaces them. The progress bar is hidden either way, and nothing changes
    * while the list view is not bound.
    */
   public final void updateListVisibility() {
      if (this.getBinding() != null && this.getBinding().listView != null) {
         if (!this.listVisible || this.keyFrames.size() == 0) {
            if (this.getBinding() != null && this.getBinding().downloadLayout != null) {
               this.getBinding().downloadLayout.setVisibility(View.GONE);
            }

            if (this.getBinding() != null && this.getBinding().listView != null) {
               this.getBinding().listView.setVisibility(View.GONE);
            }

            if (this.getBinding() != null && this.getBinding().emptyLayout != null) {
               this.getBinding().emptyLayout.setVisibility(View.VISIBLE);
            }
         } else {
            if (this.getBinding() != null && this.getBinding().downloadLayout != null) {
               this.getBinding().downloadLayout.setVisibility(View.VISIBLE);
            }

            if (this.getBinding() != null && this.getBinding().listView != null) {
               this.getBinding().listView.setVisibility(View.VISIBLE);
            }

            if (this.getBinding() != null && this.getBinding().emptyLayout != null) {
               this.getBinding().emptyLayout.setVisibility(View.GONE);
            }
         }

         if (this.getBinding() != null && this.getBinding().progressBar != null) {
            this.getBinding().progressBar.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Position updates whose id is empty or differs from coursewareId are dropped, and matching
    * ones always store the position even when the gates below fail.
    */
   public final void updateCurrentFrame(String id, int second) {
      if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(this.coursewareId) && id.equals(this.coursewareId)) {
         this.currentPosition = second;
         if (this.playbackActive && this.userVisible && this.dataLoaded) {
            int seekSecond = this.lastSeekSecond;
            int frameIndex = 0;
            // Hold rule for lastSeekSecond = 100: a reported 95 is within 10, so 100 is used. A
            // reported 101 is past the jump, and 80 is too far off; either one clears the pending
            // jump.
            if (seekSecond > 0) {
               if (second > seekSecond) {
                  this.lastSeekSecond = 0;
               } else if (Math.abs(second - seekSecond) < 10) {
                  // shortly after a manual jump, keep the jumped-to position
                  second = this.lastSeekSecond;
               } else {
                  this.lastSeekSecond = 0;
               }
            }

            // Takes the first frame where start <= second < end, in whole seconds. For example,
            // start 65000 and end 120000 cover seconds 65 to 119, so 90 matches. With no match the
            // index falls back to 0.
            int size = this.keyFrames.size();

            for (int i = 0; i < size; ++i) {
               long startSecond = this.keyFrames.get(i).getStart() / 1000L;
               long current = second;
               if (startSecond <= current && this.keyFrames.get(i).getEnd() / 1000L > current) {
                  frameIndex = i;
                  break;
               }
            }

            // The list is redrawn only when the matched index changes, not on every position tick.
            if (this.currentFrameIndex != frameIndex) {
               this.currentFrameIndex = frameIndex;
               this.refreshList(3);
            }

            return;
         }
      }

   }

   public final PlaybackTimeListener getSeekListener() {
      return this.seekListener;
   }

   public final ArrayList<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> getKeyFrames() {
      return this.keyFrames;
   }

   /**
    * Builds a new adapter over the current keyFrames reference and attaches it if the list view is
    * bound.
    */
   public final void initAdapter() {
      LogUtil.logInfo("initList");
      this.adapter = new ListBaseAdapter<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO>(this.keyFrames, 2131558828) {
         // The listener gets the start value as stored, while the fragment keeps it in whole
         // seconds for the hold rule and the toast.
         private void onSeekClick(PptExtractionGson.PptExtractionDTO.KeyFrameListDTO keyFrame, PlayCourseWareHFrag frag, View view) {
            int second = (int)(keyFrame.getStart() / 1000L);
            PlaybackTimeListener listener = frag.getSeekListener();
            if (listener != null) {
               listener.onProgress(keyFrame.getStart());
            }

            frag.lastSeekSecond = second;
            frag.currentPosition = second;
            ToastUtils.showAppToast("跳转到" + TimeUtil.formatClock(second));
         }

         private void onExpandClick(PptExtractionGson.PptExtractionDTO.KeyFrameListDTO keyFrame, PlayCourseWareHFrag frag, View view) {
            // Flips the item's expand flag and redraws the list.
            keyFrame.setExpand(!keyFrame.isExpand());
            frag.refreshList(2);
         }

         private void onCollapseClick(PptExtractionGson.PptExtractionDTO.KeyFrameListDTO keyFrame, PlayCourseWareHFrag frag, View view) {
            keyFrame.setExpand(false);
            frag.refreshList(4);
         }

         @Override
         public void bindView(ListBaseAdapter.ViewHolder holder, PptExtractionGson.PptExtractionDTO.KeyFrameListDTO keyFrame) {
            ImageView idleIcon = holder.findView(2131362832);
            ImageView playingGif = holder.findView(2131362806);
            Glide.with(BaseApplication.getContext()).asGif().load(Integer.valueOf(2131231033)).into(playingGif);
            int second = PlayCourseWareHFrag.this.currentPosition;
            if (PlayCourseWareHFrag.this.lastSeekSecond > 0) {
               if (PlayCourseWareHFrag.this.currentPosition > PlayCourseWareHFrag.this.lastSeekSecond) {
                  PlayCourseWareHFrag.this.lastSeekSecond = 0;
               } else if (Math.abs(PlayCourseWareHFrag.this.currentPosition - PlayCourseWareHFrag.this.lastSeekSecond) < 10) {
                  second = PlayCourseWareHFrag.this.lastSeekSecond;
               } else {
                  PlayCourseWareHFrag.this.lastSeekSecond = 0;
               }
            }

            long current = second;
            // The animated icon replaces the idle one only for the frame whose second range
            // contains the position.
            if (current >= keyFrame.getStart() / 1000L && current < keyFrame.getEnd() / 1000L) {
               idleIcon.setVisibility(View.GONE);
               playingGif.setVisibility(View.VISIBLE);
            } else {
               idleIcon.setVisibility(View.VISIBLE);
               playingGif.setVisibility(View.GONE);
            }

            holder.setText(2131363774, TimeUtil.formatClock((int)(keyFrame.getStart() / 1000L)));
            // Position label is 1-based, so the third of twelve frames reads "3/12".
            holder.setText(2131363771, holder.getPosition() + 1 + "/" + PlayCourseWareHFrag.this.getKeyFrames().size());
            holder.setImageUrl(2131363770, keyFrame.getFileUrl());
            TextView summaryView = holder.findView(2131362353);
            String summary = keyFrame.getSummary();
            // An empty or null summary hides its container; a present one is shown.
            if (!TextUtils.isEmpty(summary)) {
               holder.setVisibility(2131362352, View.VISIBLE);
               summaryView.setText(summary);
               holder.setVisibility(2131362354, View.GONE);
            } else {
               holder.setVisibility(2131362352, View.GONE);
            }

            PlayCourseWareHFrag frag = PlayCourseWareHFrag.this;
            // Listeners are reattached on every bind, so a recycled row always acts on the frame
            // it currently shows.
            holder.setOnClickListener(2131363770, view -> onSeekClick(keyFrame, frag, view));
            PlayCourseWareHFrag frag1 = PlayCourseWareHFrag.this;
            holder.setOnClickListener(2131362354, view -> onExpandClick(keyFrame, frag1, view));
            PlayCourseWareHFrag frag2 = PlayCourseWareHFrag.this;
            holder.setOnClickListener(2131362351, view -> onCollapseClick(keyFrame, frag2, view));
         }
      };
      if (this.getBinding() != null && this.getBinding().listView != null) {
         this.getBinding().listView.setAdapter(this.adapter);
      }

   }

   /**
    * Does nothing before initAdapter has created an adapter.
    */
   public final void refreshList(int source) {
      BaseAdapter adapter = this.adapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

   }

   @Override
   public void setUserVisibleHint(boolean visible) {
      super.setUserVisibleHint(visible);
      this.userVisible = visible;
      if (visible) {
         this.updateListVisibility();
      }

   }

   @Override
   public PlayCourseWareHBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      return PlayCourseWareHBinding.inflate(inflater, parent, false);
   }

   public final void setSeekListener(PlaybackTimeListener seekListener) {
      this.seekListener = seekListener;
   }

   public final void setListVisible(boolean listVisible) {
      this.listVisible = listVisible;
      this.updateListVisibility();
   }

   public final void setPlaybackActive(boolean playbackActive) {
      this.playbackActive = playbackActive;
   }

   /**
    * If the view is not bound yet, the list is only stored, and initView later builds the adapter
    * over it. Otherwise the adapter is rebuilt, because the old one still points at the previous
    * list.
    */
   public final void setKeyFrames(ArrayList<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> value) {
      this.keyFrames = value;
      if (this.getBinding() != null && this.getBinding().listView != null) {
         if (this.getBinding() != null && this.getBinding().progressBar != null) {
            this.getBinding().progressBar.setVisibility(View.GONE);
         }

         LogUtil.logInfo("课件1:" + this.keyFrames.size() + ":" + this.listVisible);
         if (this.keyFrames.size() > 0) {
            if (this.getBinding() != null && this.getBinding().emptyLayout != null) {
               this.getBinding().emptyLayout.setVisibility(View.GONE);
            }
         } else if (this.getBinding() != null && this.getBinding().emptyLayout != null) {
            this.getBinding().emptyLayout.setVisibility(View.VISIBLE);
         }

         this.initAdapter();
         this.refreshList(1);
      }

   }

   public final void setPdfUrl(String pdfUrl) {
      this.pdfUrl = pdfUrl;
   }

   public final void setDataLoaded(boolean dataLoaded) {
      this.dataLoaded = dataLoaded;
   }

   /**
    * Asks the system for an app that views the URL as a PDF, and shows a toast when the URL is
    * empty or no app can handle it.
    */
   public static final void onPdfClick(PlayCourseWareHFrag frag, View view) {
      if (!TextUtils.isEmpty(frag.pdfUrl)) {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setDataAndType(Uri.parse(frag.pdfUrl), "application/pdf");
         if (intent.resolveActivity(frag.getHostActivity().getPackageManager()) != null) {
            frag.getHostActivity().startActivity(intent);
            ToastUtils.showAppToast("开始下载，可在手机自带的下载查看下载进度");
         } else {
            ToastUtils.showAppToast("没有安装可以打开PDF的App");
         }
      } else {
         ToastUtils.showAppToast("没找到文件");
      }

   }
}
