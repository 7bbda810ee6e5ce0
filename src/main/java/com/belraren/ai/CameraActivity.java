/*
 * Drives a photo-question screen. On resume it opens camera 0 and lays a preview and a focus
 * overlay over it. The user can tap to focus, pinch or tap to zoom, toggle the torch, and take a
 * shot or pick one from the album. Each bitmap is rotated to match the sensor orientation and
 * shown in aiImage. It is then uploaded by signed form post to the host from getOssToken, and the
 * resulting URL goes to question analysis, whose subjects become selectable regions. The search
 * button uploads the selected region and finishes with result code 8. The flags capturing,
 * focusing and uploading, and the fields camera, focusView and previewView, link the lifecycle
 * callbacks to the listeners.
 */
package com.belraren.ai;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.AnalyzeQuestionGson;
import com.belraren.bean.AnalyzeQuestionJson;
import com.belraren.bean.OssPolicyGson;
import com.belraren.bean.SelectBean;
import com.belraren.bean.tikubean.OcrGson;
import com.belraren.view.CustomAIImage;
import com.yanzhenjie.album.Album;

import app.api.ApiClient3;
import app.category.OverlayView;
import app.shell.BaseActivity;
import app.share.AppUtils;
import app.share.OrientationSensor;
import app.common.main.tiku.search.FocusView;
import app.test.answercard.camera.CameraHelper;
import app.test.answercard.camera.CameraPreview;
import app.ui.binding.SearchPageBinding;
import app.util.LogUtil;
import app.util.ToastUtils;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CameraActivity extends BaseActivity {
   /**
    * Text colour for the active tab label; setTabMode swaps it with inactiveColor between
    * subtitleText and titleText.
    */
   public int activeColor;
   public int inactiveColor;
   /**
    * Upload policy from getOssToken. It stays null until that request succeeds, and while it is
    * null uploadImage requests a new policy instead of uploading.
    */
   public OssPolicyGson.DataDTO ossData;
   public boolean uploading;
   public OrientationSensor orientationListener;
   /**
    * Built in initView; rangeAnimatorListener puts it back on tipLayout at each animation repeat.
    */
   public RelativeLayout.LayoutParams rangeLayoutParams;
   public SearchPageBinding binding;
   public FocusView focusView;
   /**
    * Opened in onResume and released and set to null in releaseCamera. Every user checks it for
    * null because opening can fail and the camera is released on pause.
    */
   public Camera camera;
   /**
    * Last posted focus timeout. autoFocusCallback removes it so an early finish is not reset a
    * second time.
    */
   public Runnable focusResetTask;
   /**
    * Torch state that survives reopening the camera, because onResume reapplies torch mode while
    * it is true.
    */
   public boolean flashOn;
   public byte[] pictureData;
   /**
    * Set by takePicture and cleared only by restartPreview. While true it blocks the shutter
    * button and both focus paths.
    */
   public boolean capturing;
   /**
    * Stops autofocus requests from overlapping. It is set before focusAt and cleared by
    * autoFocusCallback or by the 3-second timeout, whichever comes first.
    */
   public boolean focusing;
   /**
    * Bitmap last shown for selection; the rotate button replaces it with a copy turned 90 degrees.
    */
   public Bitmap currentBitmap;
   /**
    * Compared with the truncated pinch factor in onScale. It keeps its default 0, so a factor
    * below 1.0 (truncated to 0) zooms out.
    */
   public int zoomOutScale;
   public ScaleGestureDetector gestureDetector;
   public CameraHelper cameraHelper;
   public OverlayView loadModule;
   /**
    * Last chosen tab, reapplied each time showCrop(true) shows the selection layout.
    */
   public int tabIndex;
   /**
    * Subjects kept from the last analysis, or the single default box. The search button refuses to
    * continue while this is empty.
    */
   public final ArrayList<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO> subjects = new ArrayList<>();
   public final Handler focusHandler = new Handler();
   public final String sampleImageUrl = "https://img.example/Upload/ocr/sample.png";
   /**
    * A pinch factor from 1.0 up to just under 2.0 truncates to 1 and matches this, so it zooms in
    * one step.
    */
   public final int zoomInScale = 1;
   public final ArrayList<String> ocrWords = new ArrayList<>();
   public final ArrayList<SelectBean> selectedBeans = new ArrayList<>();
   public final SelectBean imageBean = new SelectBean();
   /**
    * Orientation key from the sensor; handlePicture uses it to choose how far to rotate a shot. It
    * starts as "vertical1".
    */
   public String orientation = "vertical1";
   public final Handler messageHandler = new Handler(this::handleMessage);
   /**
    * Zoom level that survives reopening the camera; onResume clamps it to the camera's maximum.
    */
   public int currentZoom = 1;
   /**
    * Preview surface added in onResume and kept so releaseCamera can remove it.
    */
   private CameraPreview previewView;
   public final Animator.AnimatorListener rangeAnimatorListener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationRepeat(Animator animator) {
         // Only a repeat does anything: it resets tipLayout to the stored layout params. The other
         // callbacks are empty.
         binding.tipLayout.setLayoutParams(rangeLayoutParams);
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
      }

      @Override
      public void onAnimationStart(Animator animator) {
      }
   };
   /**
    * Runs whether focus succeeded or not. It clears the focus flag and overlay, then removes the
    * pending timeout so the overlay is not reset again 3 seconds later.
    */
   public final Camera.AutoFocusCallback autoFocusCallback = (success, focusCamera) -> {
      focusing = false;
      if (focusView != null) {
         focusView.setFoucuing(false);
      }
      if (focusView != null) {
         focusView.reset();
      }
      focusHandler.removeCallbacks(focusResetTask);
   };

   // what 1: OCR result text; what 2: focus once on the preview centre after the camera opened
   private boolean handleMessage(Message msg) {
      if (msg.what == 1) {
         LogUtil.logInfo("\u62cd\u7167\u641c\u9898\uff1a" + msg.obj);
         OcrGson gson;
         // Words are collected only when the payload is non-empty, parses to a non-null object and
         // has a ret list. The list is replaced, not appended to, and empty words are skipped.
         if (!TextUtils.isEmpty(msg.obj.toString())
                 && (gson = BaseApplication.gson.fromJson(msg.obj.toString(), OcrGson.class)) != null
                 && gson.getRet() != null) {
            ocrWords.clear();
            for (OcrGson.Bean bean : gson.getRet()) {
               if (!TextUtils.isEmpty(bean.getWord())) {
                  ocrWords.add(bean.getWord());
               }
            }
         } else {
            // On any of those failures the loading overlay is hidden and a toast is shown.
            loadModule.hide();
            ToastUtils.showAppToast("\u6ca1\u6709\u68c0\u6d4b\u51fa\u6587\u5b57");
         }
      } else if (msg.what == 2 && !focusing) {
         LogUtil.logInfo("\u521d\u59cb\u5316\u540e\u805a\u7126\u4e00\u6b21");
         // Focus point is the centre of the search layout: a 1080x1920 layout gives (540, 960).
         int x = binding.searchLayout.getMeasuredWidth() / 2;
         int y = binding.searchLayout.getMeasuredHeight() / 2;
         // focusing is set and the timeout posted even when no camera is open or a capture is
         // running, so the flag still clears after 3 seconds.
         focusing = true;
         if (camera != null && !capturing) {
            if (focusView != null) {
               focusView.focusAt(camera, autoFocusCallback, x, y);
            }
         }
         Runnable runnable = () -> {
            focusing = false;
            if (focusView != null) {
               focusView.setFoucuing(false);
            }
            if (focusView != null) {
               focusView.reset();
            }
         };
         focusResetTask = runnable;
         focusHandler.postDelayed(runnable, 3000L);
      }
      return false;
   }

   @Override
   public void initView() {
      this.rangeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      this.orientationListener = new OrientationSensor(this);
      if (this.orientationListener != null) {
         // Degrees map as follows: 45 to 134 gives horizontal2, 135 to 224 gives vertical2, 225 to
         // 314 gives horizontal1, and 315 to 359 or 0 to 44 gives vertical1. For example, 100
         // gives horizontal2. A value outside 0 to 359 leaves the orientation unchanged.
         this.orientationListener.setListener(degree -> {
            if (45 <= degree && degree < 135) {
               setOrientation("horizontal2");
            } else if (135 <= degree && degree < 225) {
               setOrientation("vertical2");
            } else if (225 <= degree && degree < 315) {
               setOrientation("horizontal1");
            } else if (315 <= degree && degree < 360 || 0 <= degree && degree < 45) {
               setOrientation("vertical1");
            }
         });
      }

      this.activeColor = ContextCompat.getColor(this, 2131099976);
      this.inactiveColor = ContextCompat.getColor(this, 2131099697);
      this.loadModule = new OverlayView(this);
      this.cameraHelper = new CameraHelper();
      this.gestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
         public int scale;

         @Override
         public boolean onScale(ScaleGestureDetector detector) {
            if (camera != null) {
               // The cast truncates, so 1.05 becomes 1 and zooms in, and 0.95 becomes 0 and zooms
               // out. Each scale event moves zoom by at most one step, within 0 and getMaxZoom.
               this.scale = (int) detector.getScaleFactor();
               Camera.Parameters parameters = camera.getParameters();
               int zoom = parameters.getZoom();
               if (this.scale == zoomInScale) {
                  if (zoom < parameters.getMaxZoom()) {
                     ++zoom;
                  }
               } else if (this.scale == zoomOutScale && zoom > 0) {
                  --zoom;
               }
               setZoomLevel(zoom);
            }
            return false;
         }
      });
      this.bindListener();
      this.getOssToken();
   }

   /**
    * Applies the level with no range check, so callers must keep it between 0 and the maximum. The
    * label shows "1x" for both 0 and 1.
    */
   public final void setZoomLevel(int zoomLevel) {
      if (this.camera != null) {
         Camera.Parameters parameters = this.camera.getParameters();
         parameters.setZoom(zoomLevel);
         this.currentZoom = zoomLevel;
         this.camera.setParameters(parameters);
         if (zoomLevel <= 1) {
            this.binding.hintText.setText("1x");
         } else {
            this.binding.hintText.setText(zoomLevel + "x");
         }
      }
   }

   @SuppressLint("ClickableViewAccessibility")
   public final void bindListener() {
      // Every touch goes to the pinch detector, but only ACTION_DOWN starts a focus. Returning
      // true keeps the rest of the gesture coming to this listener.
      this.binding.searchLayout.setOnTouchListener((v, event) -> {
         gestureDetector.onTouchEvent(event);
         if (event.getAction() == MotionEvent.ACTION_DOWN && !focusing) {
            float x = event.getX();
            float y = event.getY();
            focusing = true;
            if (camera != null && !capturing) {
               if (focusView != null) {
                  focusView.focusAt(camera, autoFocusCallback, x, y);
               }
            }
            Runnable runnable = () -> {
               focusing = false;
               if (focusView != null) {
                  focusView.setFoucuing(false);
               }
               if (focusView != null) {
                  focusView.reset();
               }
            };
            focusResetTask = runnable;
            focusHandler.postDelayed(runnable, 3000L);
         }
         return true;
      });
      this.binding.closeImage.setOnClickListener(v -> toggleFlash());
      this.binding.iconImage.setOnClickListener(v -> finish());
      this.binding.avatarImage.setOnClickListener(v -> {
         if (!capturing) {
            takePicture();
         }
      });
      this.binding.toolbarLayout.setOnClickListener(v -> jump2Album());
      // Throws away the current picture: it hides progress and overlay, then reopens the camera
      // through restartPreview.
      this.binding.emptyLayout.setOnClickListener(v -> {
         binding.progressBar.setVisibility(View.GONE);
         loadModule.hide();
         restartPreview();
      });
      this.binding.searchButton.setOnClickListener(v -> {
         // 0 is View.VISIBLE, so a visible progress bar means an upload or analysis is still
         // pending.
         if (binding.progressBar.getVisibility() == 0) {
            ToastUtils.showAppToast("\u6b63\u5728\u8fdb\u884c\u6570\u636e\u5904\u7406\uff0c\u8bf7\u7a0d\u5019\u70b9\u51fb");
            return;
         }
         if (subjects.size() == 0) {
            ToastUtils.showAppToast("\u6ca1\u8bc6\u522b\u5230\u5185\u5bb9\uff0c\u8bf7\u91cd\u65b0\u62cd\u7167\u6216\u9009\u62e9\u56fe\u7247");
            return;
         }
         Bitmap resultBitmap = binding.aiImage.getResultBitmap();
         if (resultBitmap == null) {
            ToastUtils.showAppToast("\u751f\u6210\u56fe\u7247\u5931\u8d25");
            return;
         }
         // selectedBeans is replaced before the upload because uploadImage puts this list into the
         // result intent.
         selectedBeans.clear();
         selectedBeans.addAll(binding.aiImage.getResult());
         uploadImage(resultBitmap, false);
      });
      this.binding.errorLayout.setOnClickListener(v -> {
         // Turns the current bitmap 90 degrees, then shows it through setBitmap, which uploads and
         // analyses it again. A null result, from no bitmap or from running out of memory, changes
         // nothing.
         Bitmap rotated = bitmapRotate(currentBitmap, 90);
         if (rotated != null) {
            currentBitmap = rotated;
            setBitmap(rotated);
         }
      });
      this.binding.subtitleText.setOnClickListener(v -> setTabMode(0));
      this.binding.titleText.setOnClickListener(v -> setTabMode(1));
      // Steps the zoom up in fives until 20 or the camera's maximum, then back to 1
      this.binding.hintText.setOnClickListener(v -> {
         if (camera == null || !camera.getParameters().isZoomSupported()) {
            return;
         }
         int maxZoom = camera.getParameters().getMaxZoom();
         if (currentZoom >= 20 || currentZoom >= maxZoom) {
            setZoomLevel(1);
         } else {
            // Rounds up to the next multiple of 5, capped at the maximum. From 1 it goes to 5,
            // from 7 to 10 and from 15 to 20. With a maximum of 12, 10 goes to 12 and the next tap
            // returns to 1.
            setZoomLevel(Math.min((currentZoom / 5 + 1) * 5, maxZoom));
         }
      });
   }

   @Override
   public void loadParams() {
      // Every other method reaches the views through binding, so it must be inflated before any of
      // them runs.
      this.binding = SearchPageBinding.inflate(getLayoutInflater());
      setContentView(this.binding.getRoot());
      getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099697));
   }

   public final void jump2Album() {
      // Single-choice album with the in-album camera turned off. The first chosen path is decoded
      // into currentBitmap and shown, which starts the upload, and the selection layout is opened.
      AppUtils.pickImage(this, i -> Album.image(this).singleChoice()
              .columnCount(3)
              .camera(false)
              .onResult(result -> {
                 if (result.size() > 0) {
                    String path = result.get(0).getPath();
                    LogUtil.logInfo("\u526a\u5207\u56fe\u7247\u7684\u8def\u5f84\uff1a" + path);
                    setBitmap(currentBitmap = BitmapFactory.decodeFile(path));
                    showCrop(true);
                 }
              })
              .onCancel(result -> LogUtil.logInfo("\u53d6\u6d88\u9009\u62e9"))
              .start());
   }

   /**
    * true shows the selection views and hides the shutter controls, reapplying the stored tab
    * mode; false restores the camera controls.
    */
   public final void showCrop(boolean before) {
      LogUtil.logInfo("showCrop:" + before);
      if (before) {
         setTabMode(this.tabIndex);
         this.binding.listLayout.setVisibility(View.VISIBLE);
         this.binding.bottomLayout.setVisibility(View.INVISIBLE);
         this.binding.footerLayout.setVisibility(View.VISIBLE);
         this.binding.contentLayout.setVisibility(View.VISIBLE);
      } else {
         this.binding.listLayout.setVisibility(View.INVISIBLE);
         this.binding.bottomLayout.setVisibility(View.VISIBLE);
         this.binding.footerLayout.setVisibility(View.INVISIBLE);
         this.binding.contentLayout.setVisibility(View.INVISIBLE);
      }
   }

   public final Bitmap bitmapRotate(Bitmap bitmap, int degree) {
      LogUtil.logInfo("\u5c06\u56fe\u7247\u65cb\u8f6c" + degree);
      if (bitmap == null) {
         return null;
      }
      Matrix m = new Matrix();
      // Rotates about the centre. createBitmap with the matrix gives the rotated size, so a
      // 4000x3000 bitmap turned 90 degrees comes back as 3000x4000. Running out of memory returns
      // null instead of throwing.
      m.setRotate((float) degree, (float) bitmap.getWidth() / 2.0F, (float) bitmap.getHeight() / 2.0F);
      try {
         return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
      } catch (OutOfMemoryError e) {
         return null;
      }
   }

   /**
    * With forSearch true, a successful upload sends the URL to analysis and leaves the progress
    * bar for onAnalyzeResult to hide. With forSearch false, it finishes the activity with the URL
    * and the selections.
    */
   public final void uploadImage(Bitmap bitmap, boolean forSearch) {
      if (this.ossData == null) {
         getOssToken();
         ToastUtils.showAppToast("\u8bf7\u7a0d\u540e\u518d\u8bd5");
         this.uploading = false;
         return;
      }
      if (bitmap == null) {
         this.uploading = false;
         return;
      }
      // Name uses whole seconds, so with currentTimeMillis at 5000 it is "img5result.jpg". Two
      // uploads in the same second get the same name.
      String fileName = "img" + System.currentTimeMillis() / 1000 + "result.jpg";
      CustomAIImage.Scale scale = CustomAIImage.Scale.INSTANCE;
      // Both sides are divided by the view's ratio: a 3000x4000 bitmap with ratio 2 is saved as
      // 1500x2000.
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale.getRatio()),
              (int) (bitmap.getHeight() / scale.getRatio()), true);
      File file = new File(getFilesDir().getPath() + fileName);
      try {
         BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
         if (scaled != null) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
         }
         stream.flush();
         stream.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
      // The body is read from the saved file, which holds a JPEG at quality 100.
      RequestBody fileBody = RequestBody.create(MediaType.get("image/jpeg"), file);
      // Public address the object will have. Its dir/name part matches the "key" form field, so
      // the URL points at the uploaded file.
      String imageUrl = this.ossData.getHost() + "/" + this.ossData.getDir() + "/" + fileName;
      // Fields for a signed browser-style post: key, policy, access key id and signature come from
      // ossData. success_action_status "200" asks the store to reply 200 on success, which is the
      // code the callback checks.
      MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
              .addFormDataPart("imagetype", "multipart/form-data")
              .addFormDataPart("key", this.ossData.getDir() + "/" + fileName)
              .addFormDataPart("policy", this.ossData.getPolicy())
              .addFormDataPart("OSSAccessKeyId", this.ossData.getOSSAccessKeyId())
              .addFormDataPart("success_action_status", "200")
              .addFormDataPart("signature", this.ossData.getSignature())
              .addFormDataPart("file", fileName, fileBody);
      Request.Builder requestBuilder = new Request.Builder().url(this.ossData.getHost()).post(formBuilder.build());
      this.binding.progressBar.setVisibility(View.VISIBLE);
      // The progress bar stays up only for a successful search upload, because analysis continues.
      // Any other outcome hides it, and uploading is cleared either way.
      BaseApplication.playerHelper.execute(requestBuilder, Boolean.TRUE, (resp, code) -> {
         if (!forSearch) {
            binding.progressBar.setVisibility(View.GONE);
         }
         LogUtil.logInfo("\u4e0a\u4f20\u540e\u7684\u56fe\u7247\u5730\u5740\uff1a" + imageUrl + "-" + selectedBeans.size());
         if (code == 200) {
            if (forSearch) {
               imageBean.setDes(imageUrl);
               requestOcr(imageUrl);
            } else {
               imageBean.setUrl(imageUrl);
               Intent intent = new Intent();
               intent.putExtra("imgUrl", imageUrl);
               intent.putExtra("imgBean", imageBean);
               intent.putExtra("list", selectedBeans);
               // Result code 8 carries the URL, imageBean (whose url is now set) and the selected
               // beans back to the caller.
               setResult(8, intent);
               finish();
            }
         } else {
            binding.progressBar.setVisibility(View.GONE);
         }
         uploading = false;
      });
   }

   /**
    * An empty path just hides progress. Otherwise the URL is wrapped in AnalyzeQuestionJson and
    * the reply goes to onAnalyzeResult.
    */
   public final void requestOcr(String path) {
      if (TextUtils.isEmpty(path)) {
         this.binding.progressBar.setVisibility(View.GONE);
         return;
      }
      AnalyzeQuestionJson json = new AnalyzeQuestionJson();
      json.setUrl(path);
      ApiClient3.getInstance().analyzeQuestion(BaseApplication.gson.toJson(json), this::onAnalyzeResult);
   }

   /**
    * Subjects come only from the first page of a 200 reply whose body code is "200". A subject is
    * kept when its text is non-empty and passes isValidOption.
    */
   private void onAnalyzeResult(String resp, int code) {
      this.binding.progressBar.setVisibility(View.GONE);
      this.subjects.clear();
      if (code == 200) {
         AnalyzeQuestionGson gson = BaseApplication.gson.fromJson(resp, AnalyzeQuestionGson.class);
         if ("200".equals(gson.getCode()) && gson.getData() != null) {
            List<AnalyzeQuestionGson.DataDTO.PageListDTO> pageList = gson.getData().getPage_list();
            if (pageList != null && pageList.size() > 0 && pageList.get(0).getSubject_list() != null
                    && pageList.get(0).getSubject_list().size() > 0) {
               LogUtil.logInfo("ocr\u957f\u5ea6\uff1a"
                       + BaseApplication.gson.toJson(pageList.get(0).getSubject_list()).length());
               this.subjects.clear();
               for (AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO subject : pageList.get(0).getSubject_list()) {
                  if (!TextUtils.isEmpty(subject.getText())) {
                     if (isValidOption(subject.getText())) {
                        this.subjects.add(subject);
                     }
                  }
               }
            }
         }
      }
      // Nothing recognised: offer a default selection box for the user to adjust
      if (this.subjects.size() == 0) {
         AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO subject = new AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO();
         AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO info = new AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO();
         ArrayList<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO> infoList = new ArrayList<>();
         ArrayList<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO.PosDTO> posList = new ArrayList<>();
         // Corners of a 120x120 square in clockwise order: (60,60), (180,60), (180,180), (60,180).
         posList.add(new AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO.PosDTO(60, 60));
         posList.add(new AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO.PosDTO(180, 60));
         posList.add(new AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO.PosDTO(180, 180));
         posList.add(new AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO.PosDTO(60, 180));
         info.setPos(posList);
         infoList.add(info);
         subject.setContent_list_info(infoList);
         subject.setText("");
         this.subjects.add(subject);
         ToastUtils.showAppToast("\u8bf7\u81ea\u4e3b\u9009\u62e9\u8981\u8bc6\u522b\u7684\u5185\u5bb9\u533a\u57df");
      }
      // The subjects go to aiImage. More than one selects tab 1, which allows several regions;
      // exactly one selects tab 0, which allows a single region.
      this.binding.aiImage.setSubjectList(this.subjects);
      if (this.subjects.size() > 0) {
         if (this.subjects.size() > 1) {
            setTabMode(1);
         } else {
            setTabMode(0);
         }
      } else {
         ToastUtils.showAppToast("\u8bc6\u522b\u4e0d\u5230\u9898\u76ee");
      }
   }

   public final void toggleFlash() {
      // XOR flips the flag and the icon updates at once. Any failure applying the mode, including
      // having no open camera, shows a toast while flashOn keeps its new value.
      this.flashOn ^= true;
      this.binding.closeImage.setImageResource(this.flashOn ? 2131689752 : 2131689751);
      try {
         Camera.Parameters parameters = this.camera.getParameters();
         parameters.setFlashMode(this.flashOn ? "torch" : "off");
         this.camera.setParameters(parameters);
      } catch (Exception e) {
         Toast.makeText(this, "\u8be5\u8bbe\u5907\u4e0d\u652f\u6301\u95ea\u5149\u706f", Toast.LENGTH_SHORT).show();
      }
   }

   public final void takePicture() {
      // capturing stays true until restartPreview, even when no camera is open.
      this.capturing = true;
      if (this.camera != null) {
         // Only the JPEG callback is given. The preview is stopped so the frozen frame stays on
         // screen while the shot is processed.
         this.camera.takePicture(null, null, null, (data, pictureCamera) -> {
            pictureData = data;
            if (camera != null) {
               camera.stopPreview();
            }
            handlePicture(data, pictureCamera);
         });
      }
   }

   /**
    * Releases the camera and its views, then calls onResume directly to reopen the camera and add a
    * new preview, then clears the capture state so the shutter works again.
    */
   public final void restartPreview() {
      showCrop(false);
      releaseCamera();
      onResume();
      if (this.camera != null) {
         this.camera.startPreview();
      }
      this.pictureData = null;
      this.capturing = false;
   }

   /**
    * Rotation depends on shape and orientation. vertical1: landscape 90, portrait none.
    * horizontal2: landscape none, portrait 90. horizontal1: landscape 180, portrait 270.
    * vertical2: landscape 270, portrait 180. For example, a 4000x3000 shot in vertical1 becomes
    * 3000x4000. Empty data or a null camera is ignored.
    */
   public final void handlePicture(byte[] data, Camera pictureCamera) {
      if (pictureCamera != null && data != null && data.length != 0) {
         Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
         LogUtil.logInfo("bitmap\u7684\u5bbd\u9ad8" + bitmap.getWidth() + "--" + bitmap.getHeight());
         if ("vertical2".equals(this.orientation)) {
            LogUtil.logInfo("\u7ad6\u5c4f2");
            if (bitmap.getWidth() > bitmap.getHeight()) {
               this.currentBitmap = bitmapRotate(bitmap, 270);
            } else {
               this.currentBitmap = bitmapRotate(bitmap, 180);
            }
         } else if ("horizontal1".equals(this.orientation)) {
            LogUtil.logInfo("\u6a2a\u5c4f1");
            if (bitmap.getWidth() > bitmap.getHeight()) {
               this.currentBitmap = bitmapRotate(bitmap, 180);
            } else {
               this.currentBitmap = bitmapRotate(bitmap, 270);
            }
         } else if ("horizontal2".equals(this.orientation)) {
            LogUtil.logInfo("\u6a2a\u5c4f2");
            if (bitmap.getWidth() > bitmap.getHeight()) {
               this.currentBitmap = bitmap;
            } else {
               this.currentBitmap = bitmapRotate(bitmap, 90);
            }
         } else {
            LogUtil.logInfo("\u7ad6\u5c4f1");
            if (bitmap.getWidth() > bitmap.getHeight()) {
               this.currentBitmap = bitmapRotate(bitmap, 90);
            } else {
               this.currentBitmap = bitmap;
            }
         }
         Bitmap result = this.currentBitmap;
         // Null here means the rotation ran out of memory; nothing is shown and capturing stays
         // true.
         if (result == null) {
            return;
         }
         setBitmap(result);
         showCrop(true);
      }
   }

   public final void setOrientation(String newOrientation) {
      // An unchanged orientation returns early so the tip animation is not restarted for each
      // sensor reading.
      if (this.orientation.equals(newOrientation)) {
         return;
      }
      this.orientation = newOrientation;
      // tipLayout turns over 200 ms to 0, 180, 90 or -90 degrees, matching the orientation keys
      // set by the sensor listener.
      switch (newOrientation) {
         case "vertical1":
            this.binding.tipLayout.animate().rotation(0.0F).setDuration(200L).start();
            break;
         case "vertical2":
            this.binding.tipLayout.animate().rotation(180.0F).setDuration(200L).start();
            break;
         case "horizontal1":
            this.binding.tipLayout.animate().rotation(90.0F).setDuration(200L).start();
            break;
         case "horizontal2":
            this.binding.tipLayout.animate().rotation(-90.0F).setDuration(200L).start();
            break;
         default:
            break;
      }
   }

   /**
    * Index 1 gives subtitleText the active colour and titleText the background, and lets aiImage
    * select several regions. Any other index reverses the styling and allows one region.
    */
   public final void setTabMode(int index) {
      this.tabIndex = index;
      if (index == 1) {
         this.binding.subtitleText.setTextColor(this.activeColor);
         this.binding.titleText.setTextColor(this.inactiveColor);
         this.binding.subtitleText.setBackground(null);
         this.binding.titleText.setBackgroundResource(2131231171);
         this.binding.aiImage.setSingle(false);
      } else {
         this.binding.subtitleText.setTextColor(this.inactiveColor);
         this.binding.titleText.setTextColor(this.activeColor);
         this.binding.titleText.setBackground(null);
         this.binding.subtitleText.setBackgroundResource(2131231171);
         this.binding.aiImage.setSingle(true);
      }
   }

   public final void getOssToken() {
      // ossData is replaced only on HTTP 200 with body code "200" and non-null data; any other
      // reply keeps the previous policy.
      ApiClient3.getInstance().getOssPolicy((resp, code) -> {
         if (code == 200) {
            OssPolicyGson gson = BaseApplication.gson.fromJson(resp, OssPolicyGson.class);
            if ("200".equals(gson.getCode()) && gson.getData() != null) {
               ossData = gson.getData();
            }
         }
      });
   }

   /**
    * Filter for onAnalyzeResult: a subject is kept only when all five startsWith checks, for "A" through
    * "E", are false. The word is logged either way.
    */
   public final boolean isValidOption(String word) {
      // Case-sensitive check on the first character, so "B. 12" is rejected while "b. 12" and "12"
      // are kept. Empty text is filtered out before this call.
      if (!StringsKt.startsWith(word, "A", false) && !StringsKt.startsWith(word, "B", false) && !StringsKt.startsWith(word, "C", false)
              && !StringsKt.startsWith(word, "D", false) && !StringsKt.startsWith(word, "E", false)) {
         LogUtil.logInfo("\u8bc6\u522b\u771f\uff1a" + word);
         return true;
      }
      LogUtil.logInfo("\u8bc6\u522b\u5047\uff1a" + word);
      return false;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.orientationListener != null) {
         this.orientationListener.unregister();
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // The camera is released on every pause, and onResume reopens it.
      releaseCamera();
   }

   private void releaseCamera() {
      if (this.previewView != null) {
         // previewView is removed and set to null. focusView is only removed, because the next
         // onResume creates a new one.
         this.binding.frameLayout.removeView(this.previewView);
         this.previewView = null;
      }
      if (this.focusView != null) {
         this.binding.frameLayout.removeView(this.focusView);
      }
      if (this.camera != null) {
         this.camera.stopPreview();
         this.camera.release();
         this.camera = null;
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      try {
         // If opening fails the toast is shown and camera stays null, since releaseCamera cleared
         // it on the previous pause.
         this.camera = Camera.open(0);
         CameraPreview preview = new CameraPreview(this, this.camera);
         this.focusView = new FocusView(this);
         this.binding.frameLayout.addView(preview);
         this.previewView = preview;
         this.binding.frameLayout.addView(this.focusView);
         // After 500 ms, message 2 makes handleMessage focus once on the layout centre.
         this.messageHandler.sendEmptyMessageDelayed(2, 500L);
         try {
            Camera.Parameters parameters = this.camera.getParameters();
            if (this.flashOn) {
               parameters.setFlashMode("torch");
            }
            if (parameters.isZoomSupported()) {
               // Clamped to the camera's range: a stored 20 on a camera whose maximum is 10
               // becomes 10.
               parameters.setZoom(Math.min(this.currentZoom, parameters.getMaxZoom()));
            }
            this.camera.setParameters(parameters);
         } catch (Exception ignored) {
         }
      } catch (Exception e) {
         ToastUtils.showAppToast("\u65e0\u6cd5\u4f7f\u7528\u76f8\u673a");
      }
   }

   public final void setBitmap(Bitmap bitmap) {
      // A null bitmap is ignored. Otherwise the view is reset so old regions go away, and the
      // bitmap is shown and uploaded for analysis.
      if (bitmap != null) {
         this.binding.aiImage.reset();
         this.binding.aiImage.setBitmap(bitmap);
         this.uploadImage(bitmap, true);
      }
   }
}
