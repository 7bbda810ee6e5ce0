package com.belraren.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.graphics.Color;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.tiku.tksearch.TkSearchActivity;
import com.yanzhenjie.album.AlbumFile;

import app.test.answercard.camera.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Photo search: a photo picked from the album is cropped and its text recognised by the OCR service. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchTest {

    @Test
    public void pickedPhotoIsRecognisedLineByLine() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, TkSearchActivity.class));
        TkSearchActivity search = AreaD.follow(main, TkSearchActivity.class);
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 180, 160));
        File file = new File(search.getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // what the album screen hands back once the user picked the photo
        TkSearchActivity.onAlbumResult(search, result);
        View cropper = search.findViewById(R.id.cropper);
        AreaD.waitFor(() -> cropper.getWidth() > 0 && !cropper.isLayoutRequested());
        search.findViewById(R.id.search_button).performClick();
        AreaD.waitFor(() -> AreaD.shows(search, "识别出"));
        assertTrue(AreaD.shows(search, "识别出5行文字"));
    }

    @Test
    public void leavingTheScreenReleasesTheCameraAndComingBackOpensOneAgain() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, TkSearchActivity.class));
        ActivityController<TkSearchActivity> screen = Robolectric.buildActivity(TkSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TkSearchActivity search = screen.get();
        Camera first = search.camera;
        // left (the album, another app) and come back: the camera was given up, and one preview of a new one shows
        screen.pause().stop();
        assertTrue(shadowOf(first).isReleased());
        screen.restart().start().resume();
        ViewGroup layout = search.findViewById(R.id.camera_preview_layout);
        int previews = 0;
        for (int i = 0; i < layout.getChildCount(); i++) if (layout.getChildAt(i) instanceof CameraPreview) previews++;
        assertEquals(1, previews);
        assertTrue(search.camera != first && !shadowOf(search.camera).isReleased());
    }
}
