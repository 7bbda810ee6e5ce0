package com.belraren.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belraren.R;
import com.belraren.ai.AIActivity;
import com.belraren.ai.AIHistoryActivity;
import com.belraren.ai.CameraActivity;
import com.belraren.bean.ai.AIGson;
import com.belraren.s.AreaS;
import com.belraren.view.CustomAIImage;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** E10: the AI assistant answers a question as a stream, suggests follow-ups and keeps the chat for the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AIAssistantTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaE.start();
        AreaE.signIn();
    }

    @Test
    public void aQuestionIsAnsweredWithSuggestionsAndComesBackFromTheHistory() throws Exception {
        AIActivity ai = Robolectric.buildActivity(AIActivity.class, new Intent(app, AIActivity.class)).setup().get();
        AreaE.waitFor(() -> !TextUtils.isEmpty(ai.chatClient.authToken) && ai.suggestLayout.getChildCount() == 2);

        ai.input.setText("什么是休克");
        ai.sendButton.performClick();
        AreaE.waitFor(() -> !ai.answering);
        AIGson answer = ai.chatList.get(1);
        assertTrue(answer.getAnswer(), answer.getAnswer().startsWith("关于「什么是休克」"));
        AreaE.waitFor(() -> answer.getSuggestions() != null);
        assertEquals(3, answer.getSuggestions().size());
        // the answer's LIKE and DISLIKE marks are pictures of their own, the chosen one another again
        View row = ai.chatLayout.getChildAt(ai.chatLayout.getChildCount() - 1);
        ImageView like = row.findViewById(R.id.like), dislike = row.findViewById(R.id.dislike);
        int likeOff = shadowOf(like.getDrawable().getCurrent()).getCreatedFromResId();
        assertNotEquals(likeOff, shadowOf(dislike.getDrawable().getCurrent()).getCreatedFromResId());
        like.performClick();
        assertNotEquals(likeOff, shadowOf(like.getDrawable().getCurrent()).getCreatedFromResId());

        AIHistoryActivity history = Robolectric.buildActivity(AIHistoryActivity.class).setup().get();
        AreaE.waitFor(() -> history.adapterData.size() == 1);
        assertEquals("什么是休克", history.adapterData.get(0).getTitle());
        history.detailItem(history.adapterData.get(0).getId());
        AreaE.waitFor(history::isFinishing);
        assertEquals(8, shadowOf(history).getResultCode());
        assertTrue(shadowOf(history).getResultIntent().getStringExtra("chatDetail").contains("什么是休克"));
    }

    @Test
    public void aQuestionBeforeTheAgentIsReadyIsNotSent() throws Exception {
        AIActivity ai = Robolectric.buildActivity(AIActivity.class, new Intent(app, AIActivity.class)).create().get();
        ai.chatClient.configure("", "");
        ai.input.setText("什么是休克");
        ai.sendButton.performClick();
        assertTrue(ai.chatList.isEmpty());
    }

    @Test
    public void aPhotoIsUploadedUnderTheSignedPolicyItsQuestionFoundAndServedBackByItsAddress() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        AreaE.waitFor(() -> camera.ossData != null);
        Bitmap photo = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        camera.setBitmap(photo);
        AreaE.waitFor(() -> !camera.subjects.isEmpty());
        // the stem is kept, the option lines (A. ... E.) are not questions
        assertEquals(1, camera.subjects.size());
        assertTrue(camera.subjects.get(0).getText().length() > 2);
        camera.uploadImage(photo, false);
        AreaE.waitFor(camera::isFinishing);
        assertEquals(8, shadowOf(camera).getResultCode());
        String url = shadowOf(camera).getResultIntent().getStringExtra("imgUrl");
        File sent = new File(camera.getFilesDir().getPath() + url.substring(url.lastIndexOf('/') + 1));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertArrayEquals(Files.readAllBytes(sent.toPath()), r.body().bytes());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFoundQuestionsBoxShowsItsWhiteCornerMarks() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        AreaE.waitFor(() -> camera.ossData != null);
        Bitmap photo = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        camera.setBitmap(photo);
        AreaE.waitFor(() -> !camera.subjects.isEmpty());
        AreaS.shot(camera, null, "e10-camera-box.png");
        CustomAIImage image = camera.binding.aiImage;
        Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        RectF box = new RectF();
        image.viewRect(camera.subjects.get(0), box);
        // at the box's top-left corner, just outside the blue outline of the picked box
        boolean white = false;
        for (int x = (int) box.left - 2; x <= box.left + 1; x++)
            for (int y = (int) box.top - 2; y <= box.top + 1; y++)
                white |= drawn.getPixel(x, y) == Color.WHITE;
        assertTrue(white);
    }

    @Test
    public void theCameraIsLetGoWhenLeftAndOpenedAgainOnReturnAndRetake() throws Exception {
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup();
        CameraActivity camera = screen.get();
        Camera held = camera.camera;
        screen.pause();
        assertTrue(shadowOf(held).isReleased());
        screen.resume();
        camera.binding.emptyLayout.performClick();   // retake
        // one preview and its focus overlay, on a camera of its own
        assertEquals(2, camera.binding.frameLayout.getChildCount());
        assertFalse(shadowOf(camera.camera).isReleased());
    }
}
