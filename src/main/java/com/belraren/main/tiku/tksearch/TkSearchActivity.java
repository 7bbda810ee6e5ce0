/*
 * Lets the user photograph a question with the back camera, or pick one image from the album, then
 * crop it and run text recognition on the crop, handing the recognized words to a
 * SearchResultContent. onResume opens the camera and adds the preview and focus views, and onPause
 * removes them and releases the camera, so the camera is held only while the screen is in front.
 * The shutter path runs takePicture, then onPictureTaken, then showCapturedPhoto, which leaves the
 * preview stopped and switches to the confirm layout; resetCapture switches back and restarts the
 * preview. OCR text comes back through onOcrResult as message 1 on messageHandler. The focusing
 * flag, cleared by a 3-second timer or by the autofocus callback, keeps taps from stacking focus
 * requests.
 */
package com.belraren.main.tiku.tksearch;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.OcrGson;
import com.belraren.medclass.R;
import com.belraren.view.RoundImg;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import app.shell.BaseActivity;
import app.test.answercard.camera.CameraPreview;
import app.common.main.tiku.search.OcrHelper;
import app.common.main.tiku.search.FocusView;
import app.common.main.tiku.search.SearchResultContent;
import app.category.OverlayView;
import app.util.LogUtil;
import app.util.ToastUtils;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Click, camera and message callbacks are static methods that receive the activity, reached from
 * lambdas that pass this.
 */
public final class TkSearchActivity extends BaseActivity {
    /**
     * A pinch factor that truncates to this value zooms in by one step.
     */
    public final int zoomInStep = 1;
    /**
     * Never assigned here, so it stays 0, and a factor that truncates to 0 zooms out by one step.
     */
    public int zoomOutStep;
    public ScaleGestureDetector gestureDetector;
    public FocusView focusView;
    public Camera camera;
    /**
     * Survives onPause, so onResume can turn the torch back on for the newly opened camera.
     */
    public boolean flashOn;
    /**
     * True from takePicture until resetCapture. While it is set, the shutter and focus requests
     * are ignored.
     */
    public boolean capturing;
    public byte[] photoData;
    public OverlayView loadModule;
    public OcrHelper ocrHelper;
    public SearchResultContent searchResultContent;
    /**
     * True while a focus request is in progress. A new tap or the startup focus does nothing until
     * onAutoFocus or the 3-second timer clears it.
     */
    public boolean focusing;
    public final Handler focusHandler = new Handler();
    /**
     * The timed reset posted most recently, kept so onAutoFocus can cancel it.
     */
    public Runnable resetFocusTask;
    public final ArrayList<String> wordList = new ArrayList<>();
    public Bitmap photo;
    /**
     * Created while the activity is constructed, so it handles messages on the main thread.
     * Message 1 carries OCR JSON and message 2 starts the startup focus.
     */
    public final Handler messageHandler = new Handler(message -> handleMessage(this, message));
    public final Camera.AutoFocusCallback autoFocusCallback = (success, camera) -> onAutoFocus(this, success, camera);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Held so onPause can remove exactly this preview from the layout.
     */
    private CameraPreview cameraPreview;

    public static final void onAlbumResult(TkSearchActivity activity, ArrayList<AlbumFile> result) {
        // An empty result does nothing. With single choice, only the first file is used.
        if (result.size() > 0) {
            AlbumFile file = result.get(0);
            String photoPath = file.getPath();
            LogUtil.log("剪切图片的路径：" + photoPath);
            // The file is decoded at full size and shown in the cropper, and then the confirm
            // layout replaces the shooting controls.
            activity.photo = BitmapFactory.decodeFile(photoPath);
            ((CropImageView) activity.findViewCached(R.id.cropper)).setImageBitmap(activity.photo);
            activity.showConfirmLayout(true);
        }
    }

    public static final void onAlbumCancel(String it) {
        LogUtil.log("取消选择");
    }

    public static final Camera getCamera(TkSearchActivity activity) {
        return activity.camera;
    }

    public static final int getZoomInStep(TkSearchActivity activity) {
        return activity.zoomInStep;
    }

    public static final int getZoomOutStep(TkSearchActivity activity) {
        return activity.zoomOutStep;
    }

    /**
     * Focusing has finished, so the flag and the focus view are reset at once and the pending
     * 3-second reset is cancelled.
     */
    public static final void onAutoFocus(TkSearchActivity activity, boolean success, Camera camera) {
        activity.focusing = false;
        if (activity.focusView != null) {
            activity.focusView.setFoucuing(false);
        }
        if (activity.focusView != null) {
            activity.focusView.reset();
        }
        activity.focusHandler.removeCallbacks(activity.resetFocusTask);
    }

    /**
     * Runs on the main thread, so OCR text posted from any thread can update views here. Returning
     * false also lets the Handler's own handleMessage run.
     */
    public static final boolean handleMessage(TkSearchActivity activity, Message it) {
        if (it.what == 1) {
            LogUtil.log("拍照搜题：" + it.obj);
            boolean hasWord = false;
            if (!TextUtils.isEmpty(it.obj.toString())) {
                // The text is parsed with Gson into OcrGson. Each non-empty word is kept in order,
                // and this list replaces the previous result.
                OcrGson ocrGson = BaseApplication.gson.fromJson(it.obj.toString(), OcrGson.class);
                if (ocrGson != null && ocrGson.getRet() != null) {
                    activity.wordList.clear();
                    for (OcrGson.Bean bean : ocrGson.getRet()) {
                        if (!TextUtils.isEmpty(bean.getWord())) {
                            activity.wordList.add(bean.getWord());
                        }
                    }
                    activity.searchResultContent.setWords(activity.wordList);
                    // hasWord becomes true whenever ret is present, even if every word was empty
                    // and an empty list was passed on. Only blank text or a missing ret hides the
                    // overlay and shows the toast.
                    hasWord = true;
                }
            }
            if (!hasWord) {
                activity.loadModule.hide();
                ToastUtils.show("没有检测出文字");
            }
        } else if (it.what == 2) {
            // Skipped if a tap has already started focusing. The centre is half the screen size,
            // so 1080 by 2340 gives 540, 1170.
            if (!activity.focusing) {
                LogUtil.log("初始化后聚焦一次");
                int centerX = DisplayUtils.getScreenWidth(activity) / 2;
                int centerY = DisplayUtils.getScreenHeight(activity) / 2;
                // The flag is set even when there is no camera or a capture is pending, and the
                // timer clears it after 3000 ms in either case.
                activity.focusing = true;
                if (activity.camera != null && !activity.capturing) {
                    if (activity.focusView != null) {
                        activity.focusView.focusAt(activity.camera, activity.autoFocusCallback, centerX, centerY);
                    }
                }
                activity.resetFocusTask = () -> clearFocusFlag(activity);
                activity.focusHandler.postDelayed(activity.resetFocusTask, 3000);
            }
        }
        return false;
    }

    public static final void clearFocusFlag(TkSearchActivity activity) {
        activity.focusing = false;
        if (activity.focusView != null) {
            activity.focusView.setFoucuing(false);
        }
        if (activity.focusView != null) {
            activity.focusView.reset();
        }
    }

    public static final void clearFocusFlagLater(TkSearchActivity activity) {
        activity.focusing = false;
        if (activity.focusView != null) {
            activity.focusView.setFoucuing(false);
        }
        if (activity.focusView != null) {
            activity.focusView.reset();
        }
    }

    public static final void onFlashClick(TkSearchActivity activity, View it) {
        activity.toggleFlash();
    }

    public static final void onCancelClick(TkSearchActivity activity, View it) {
        activity.finish();
    }

    public static final void onTakePhotoClick(TkSearchActivity activity, View it) {
        // Prevents a second takePicture while one is still pending.
        if (!activity.capturing) {
            activity.takePicture();
        }
    }

    public static final void onAlbumClick(TkSearchActivity activity, View it) {
        activity.openAlbum();
    }

    public static final void onRedoClick(TkSearchActivity activity, View it) {
        activity.loadModule.hide();
        activity.resetCapture();
    }

    public static final void onSearchClick(TkSearchActivity activity, View it) {
        // The overlay stays up until searchResultContent hides it, message 1 finds no words, or
        // redo is pressed.
        activity.loadModule.show();
        Bitmap croppedImage = ((CropImageView) activity.findViewCached(R.id.cropper)).getCroppedImage();
        // Only the cropped region is recognized. The callback does not touch views itself; it
        // hands the text to messageHandler.
        activity.ocrHelper.recognize(croppedImage, text -> onOcrResult(activity, text));
    }

    public static final void onOcrResult(TkSearchActivity activity, String text) {
        LogUtil.log("搜题结果：" + text);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = text;
        activity.messageHandler.sendMessage(message);
    }

    public static final void onRotateClick(TkSearchActivity activity, View it) {
        // Each tap turns the current photo a further 90 degrees clockwise, so 4000 by 3000 becomes
        // 3000 by 4000. A null result, from having no photo or running out of memory, leaves the
        // cropper unchanged.
        Bitmap newBitmap = activity.rotateBitmap(activity.photo, 90);
        if (newBitmap != null) {
            activity.photo = newBitmap;
            ((CropImageView) activity.findViewCached(R.id.cropper)).setImageBitmap(activity.photo);
        }
    }

    public static final void onPictureTaken(TkSearchActivity activity, byte[] data, Camera camera) {
        activity.photoData = data;
        // The preview stays stopped while the captured photo is being confirmed; resetCapture
        // restarts it.
        activity.camera.stopPreview();
        activity.showCapturedPhoto(data, camera);
    }

    @Override
    public void initView() {
        loadModule = new OverlayView(this);
        ocrHelper = new OcrHelper();
        View includeView = findViewCached(R.id.content_tksearch_result);
        searchResultContent = new SearchResultContent(this, includeView);
        searchResultContent.setLoadModule(loadModule);
        // Each scale event moves the zoom by at most one step, kept within 0 to maxZoom. The
        // factor is truncated to an int, so 1.05 gives 1 and zooms in, 0.95 gives 0 and zooms out,
        // and 2.0 or more matches neither step and leaves the zoom unchanged.
        ScaleGestureDetector.SimpleOnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            public int lastScale;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getCamera(TkSearchActivity.this) != null) {
                    lastScale = (int) detector.getScaleFactor();
                    Camera.Parameters params = camera.getParameters();
                    int maxZoom = params.getMaxZoom();
                    int zoom = params.getZoom();
                    if (lastScale == getZoomInStep(TkSearchActivity.this)) {
                        if (zoom < maxZoom) {
                            zoom++;
                        }
                    } else if (lastScale == getZoomOutStep(TkSearchActivity.this)) {
                        if (zoom > 0) {
                            zoom--;
                        }
                    }
                    params.setZoom(zoom);
                    camera.setParameters(params);
                }
                // Returning false marks the event as unhandled, so the detector keeps accumulating
                // the factor over the gesture. A long outward pinch can therefore pass 2 and stop
                // zooming.
                return false;
            }
        };
        gestureDetector = new ScaleGestureDetector(this, scaleGestureListener);
        bindClickListeners();
        // Message 2 is delayed 1500 ms. If the camera is still null at that point, only the flag
        // and its 3-second reset are set.
        messageHandler.sendEmptyMessageDelayed(2, 1500);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.module_tiku_tksearch);
    }

    public final void showCapturedPhoto(byte[] data, Camera camera) {
        if (camera != null && data != null) {
            // The JPEG bytes are decoded and turned 90 degrees clockwise once. A failed decode or
            // an out-of-memory rotation gives null, which sends the user straight back to
            // shooting.
            photo = rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), 90);
            if (photo != null) {
                ((CropImageView) findViewCached(R.id.cropper)).setImageBitmap(photo);
            }
            if (photo == null) {
                resetCapture();
                return;
            }
            CropImageView cropImageView = (CropImageView) findViewCached(R.id.cropper);
            cropImageView.setImageBitmap(photo);
            showConfirmLayout(true);
        }
    }

    public final void openAlbum() {
        // Single choice, three columns, with the album's own camera entry turned off; the result
        // goes to onAlbumResult.
        Album.image(this)
                .singleChoice()
                .columnCount(3)
                .camera(false)
                .onResult(result -> onAlbumResult(this, result))
                .onCancel(it -> onAlbumCancel(it))
                .start();
    }

    public final Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        // The bitmap is rotated about its centre. createBitmap maps the rotated bounds, so a
        // 90-degree turn swaps width and height without clipping, and true turns on filtering.
        matrix.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            // Running out of memory becomes null, which callers treat as no new photo.
            return null;
        }
    }

    /**
     * 清除拍摄的照片内容，重新开始拍摄
     */
    public final void resetCapture() {
        // Undoes showCapturedPhoto: the shooting controls come back, the preview stopped in
        // onPictureTaken restarts, and capturing is cleared so the shutter and focus work again.
        showConfirmLayout(false);
        if (camera != null) {
            camera.startPreview();
        }
        photoData = null;
        capturing = false;
    }

    public final void bindClickListeners() {
        ImageView flashButton = (ImageView) findViewCached(R.id.flash_button);
        flashButton.setOnClickListener(it -> onFlashClick(this, it));
        LinearLayout cancelButton = (LinearLayout) findViewCached(R.id.cancle_button);
        cancelButton.setOnClickListener(it -> onCancelClick(this, it));
        RoundImg takePhotoButton = (RoundImg) findViewCached(R.id.take_photo_button);
        takePhotoButton.setOnClickListener(it -> onTakePhotoClick(this, it));
        LinearLayout albumButton = (LinearLayout) findViewCached(R.id.album_button);
        albumButton.setOnClickListener(it -> onAlbumClick(this, it));
        LinearLayout redoButton = (LinearLayout) findViewCached(R.id.redo_button);
        redoButton.setOnClickListener(it -> onRedoClick(this, it));
        ImageView searchButton = (ImageView) findViewCached(R.id.search_button);
        searchButton.setOnClickListener(it -> onSearchClick(this, it));
        LinearLayout rotateButtom = (LinearLayout) findViewCached(R.id.rotate_button);
        rotateButtom.setOnClickListener(it -> onRotateClick(this, it));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A failure while opening the camera or adding the views is reported with a toast.
            // camera may then stay null, and the null checks elsewhere skip camera work.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            CameraPreview cmPreview = new CameraPreview(this, camera);
            cameraPreview = cmPreview;
            // A new FocusView is made on each resume, matching onPause removing the old one.
            focusView = new FocusView(this);
            FrameLayout cmPreviewLayout = (FrameLayout) findViewCached(R.id.camera_preview_layout);
            cmPreviewLayout.addView(cmPreview);
            ((FrameLayout) findViewCached(R.id.camera_preview_layout)).addView(focusView);
        } catch (Exception e) {
            ToastUtils.show("无法使用相机");
        }
        // A released camera does not keep the torch setting, so it is applied again from flashOn.
        if (camera != null && flashOn) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            } catch (Exception e) {
                LogUtil.log("闪光灯恢复失败");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FrameLayout cmPreviewLayout = (FrameLayout) findViewCached(R.id.camera_preview_layout);
        // The views are removed so the next onResume can add fresh ones without duplicating them.
        if (cameraPreview != null) {
            cmPreviewLayout.removeView(cameraPreview);
            cameraPreview = null;
        }
        if (focusView != null) {
            cmPreviewLayout.removeView(focusView);
        }
        if (camera != null) {
            camera.stopPreview();
            // Releasing frees the camera for other apps; onResume opens it again.
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the pinch detector first. A pinch also begins with ACTION_DOWN, so
        // it can start a tap focus as well.
        gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!focusing) {
                float x = event.getX();
                float y = event.getY();
                // Focus runs at the touch point in activity coordinates. The flag blocks further
                // taps until onAutoFocus or the 3000 ms reset clears it.
                focusing = true;
                if (camera != null && !capturing) {
                    if (focusView != null) {
                        focusView.focusAt(camera, autoFocusCallback, x, y);
                    }
                }

                resetFocusTask = () -> this.clearFocusFlagLater(this);

                focusHandler.postDelayed(resetFocusTask, 3000);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Swaps between the shooting controls and the confirm controls. When hidden, the camera_result
     * area is INVISIBLE rather than GONE, so its space is kept.
     */
    public final void showConfirmLayout(boolean show) {
        if (show) {
            LinearLayout llPhotoLayout = (LinearLayout) findViewCached(R.id.ll_photo_layout);
            llPhotoLayout.setVisibility(View.GONE);

            LinearLayout llConfirmLayout = (LinearLayout) findViewCached(R.id.ll_confirm_layout);
            llConfirmLayout.setVisibility(View.VISIBLE);

            RelativeLayout cameraFilter = (RelativeLayout) findViewCached(R.id.camera_result);
            cameraFilter.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llPhotoLayout = (LinearLayout) findViewCached(R.id.ll_photo_layout);
            llPhotoLayout.setVisibility(View.VISIBLE);

            LinearLayout llConfirmLayout = (LinearLayout) findViewCached(R.id.ll_confirm_layout);
            llConfirmLayout.setVisibility(View.GONE);

            RelativeLayout cameraFilter = (RelativeLayout) findViewCached(R.id.camera_result);
            cameraFilter.setVisibility(View.INVISIBLE);
        }
    }

    public final void toggleFlash() {
        // The flag and the icon flip first. If there is no camera or the device rejects the flash
        // mode, the exception ends in the catch and shows the toast, and the new flag and icon
        // stay.
        flashOn = !flashOn;

        ImageView flashIcon = (ImageView) findViewCached(R.id.flash_button);
        flashIcon.setImageResource(flashOn ? R.mipmap.flahs_on : R.mipmap.flahs_off);
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (Exception e) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    public final void takePicture() {
        if (camera == null) {
            return;
        }
        capturing = true;
        // No shutter or raw callbacks are passed; onPictureTaken receives the JPEG bytes.
        camera.takePicture(null, null, null, (data, camera) -> onPictureTaken(this, data, camera));
    }

    // Looks a view up once and keeps it cached by id
    public View findViewCached(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // Misses are not cached, so a view that is absent from the layout is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
