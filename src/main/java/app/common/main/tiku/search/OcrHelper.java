package app.common.main.tiku.search;

import android.graphics.Bitmap;
import android.util.Base64;

import com.belraren.base.BaseApplication;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import app.util.PrefsUtil;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Text recognition of a cropped question photo: the JPEG goes to the OCR service as base64 JSON,
 * and the reply, {"ret":[{"word":...}]}, is handed on as text ("" when the request failed).
 */
public final class OcrHelper {
    public static final String URL = "https://service.example/Exam/Ocr";

    public interface Callback {
        void onResult(String text);
    }

    public void recognize(Bitmap bitmap, Callback callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        JsonObject json = new JsonObject();
        json.addProperty("Image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        json.addProperty("sign", PrefsUtil.getPrefString("sign"));
        Request.Builder request = new Request.Builder().url(URL)
                .post(RequestBody.create(MediaType.get("application/json"), json.toString()));
        BaseApplication.playerHelper.execute(request, true, (body, code) -> callback.onResult(code == 200 ? body : ""));
    }
}
