package com.belraren.d;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.view.View;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.tiku.tksearch.TkSearchActivity;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
