/*
 * Sends the app's HTTP calls through OkHttp and delivers each result to an ApiCallback on the
 * thread that created this client. executeRequest adds headers, builds a client with either a
 * certificate pinner or a fallback socket factory, and signs the URL. It then enqueues the call;
 * postCallback wraps each outcome in a Message, and the handler passes it to handleResponseCode,
 * which may show a toast or open login before calling onResult. The constructor fills
 * certificatePinner by probing a config endpoint with each bundled certificate in turn. Two flags
 * limit error toasts to one per five seconds; the timeout message resets them.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AppConfigGson;
import com.belraren.main.user.LoginActivity;
import com.google.gson.Gson;

import app.ai.SslUtil;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every request method here runs asynchronously: execute, enqueue and enqueueWithActivity all
 * funnel into executeRequest.
 */
public class ApiClient implements HttpRequester {
    /**
     * Message what-codes that the handler switches on; callbackMessage carries a result map, and
     * timeoutMessage resets the toast flags.
     */
    public int callbackMessage = 0x1;
    public int timeoutMessage = 0x2;
    /**
     * Set false while an error toast is on screen, so repeated failures within the next five
     * seconds show no further toast.
     */
    public boolean showErrorHint = true;
    private boolean showTimeoutHint = true;

    /**
     * Keys of the HashMap that postCallback builds and the handler reads back; the two sides must
     * use the same values.
     */
    public String callbackKey = "interface";
    public String codeKey = "code";
    public String contentKey = "content";
    public String contextKey = "context";
    public CertificatePinner certificatePinner;
    /**
     * Built without an explicit Looper, so messages are handled on the looper of the thread that
     * constructs this client.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == callbackMessage) {
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                if (map != null) {
                    ApiCallback apiCallback;

                    apiCallback = (ApiCallback) map.get(callbackKey);
                    // The code is stored boxed as an Integer and unboxed here; every map built by
                    // postCallback includes it.
                    int code = (int) map.get(codeKey);
                    Object object = map.get(contextKey);
                    Activity context = null;
                    if (object != null) {
                        context = (Activity) object;
                    }
                    // Prefixing with "" turns a missing content into the text "null" rather than
                    // passing a null on.
                    String content = "" + (String) map.get(contentKey);
                    handleResponseCode(code, content, context, apiCallback);
                }
            } else if (msg.what == timeoutMessage) {
                // Fires five seconds after a hint was shown and re-enables both the error and the
                // timeout toasts.
                showErrorHint = true;
                showTimeoutHint = true;
            }
            return false;
        }
    });

    /**
     * The pinner probe makes blocking network calls, so it runs on a separate thread. join() then
     * waits for it, so the constructor returns only after certificatePinner is set or left null.
     */
    public ApiClient() {
        Thread pinnerThread = new Thread(() -> {
            initCertificatePinner();
        });
        pinnerThread.start();
        try {
            pinnerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /**
     * setQueryParameter drops every existing "sign" value and adds the stored preference value, so
     * any sign already placed in the URL is replaced.
     */
    public final Request signRequest(Request request) {
        HttpUrl.Builder signature = request.url()
                .newBuilder()
                .setQueryParameter("sign", PrefsUtil.getPrefString("sign"));
        return request.newBuilder().method(request.method(), request.body()).url(signature.build())
                .build();
    }

    public void executeNoAuth(Request.Builder requestx, ApiCallback callback) {
        execute(requestx, false, callback);
    }

    public void execute(Request.Builder requestBuilder, Boolean auth, ApiCallback callback) {
        executeRequest(requestBuilder, auth, callback, null);
    }

    @Override
    public void enqueue(Request.Builder requestBuilder, Boolean auth, ApiCallback callback) {
        executeRequest(requestBuilder, auth, callback, null);
    }

    @Override
    public void enqueueWithActivity(Request.Builder requestBuilder, Boolean auth, ApiCallback callback, Activity context) {
        executeRequest(requestBuilder, auth, callback, context);
    }

    /**
     * context is carried through to handleResponseCode, where it is needed only to open the login
     * screen on a 401 response.
     */
    public void executeRequest(Request.Builder requestBuilder, Boolean auth, ApiCallback callback, Activity context) {
        // Removing the header first keeps exactly one User-Agent value, even if the caller set
        // one.
        requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", "LearnAgent(learnapp:android)");
        requestBuilder.addHeader("Referer", "http://app-android.learnapp.example");
        // With auth set, the Authorization header carries the value from
        // BaseApplication.getChannel().
        if (auth) {
            String channel = BaseApplication.getChannel();
            requestBuilder.addHeader("Authorization", channel);
        }
        // A new client is built for each request, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        //给客户端新增超时的方法
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // If the startup probe found no working certificate, the pinner is null and the request
        // uses the socket factory and trust manager from SslUtil instead.
        if (certificatePinner != null) {
            builder.certificatePinner(certificatePinner);
        } else {
            LogUtil.logInfo("pinner为空");
            builder.sslSocketFactory(SslUtil.createSslSocketFactory(), SslUtil.getDefaultTrustManager());
        }
        OkHttpClient okHttpClient = builder.build();
        Request request = signRequest(requestBuilder.build());

        // OkHttp runs these callbacks on its own worker thread, so each result goes through
        // postCallback to reach the handler's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.logInfo("接口：" + request.url().toString());
                LogUtil.logInfo("结果：100:" + e.getMessage());
                // 100 is the code used for a transport failure; handleResponseCode treats it as a
                // timeout and shows the timeout toast. The content is the exception's toString().
                postCallback(callback, 100, "" + e.toString(), context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body consumes it, and the raw text is passed on for every status
                // code, not only 200.
                String returnString = response.body().string().toString();
                LogUtil.logInfo("接口：" + request.url().toString());
                LogUtil.logInfo("结果：" + response.code() + ":" + returnString);
                postCallback(callback, response.code(), "" + returnString, context);
            }
        });
    }

    /**
     * Runs on the handler's thread and ends with callback.onResult for every code. It may first
     * show a toast or open the login screen; a 200 response needs no extra step.
     */
    public final void handleResponseCode(int code, String content, Activity context, ApiCallback callback) {
        if (code == HttpURLConnection.HTTP_OK) {
        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // A 401 marks the user as logged out even when no Activity was given; the login screen
            // opens only when there is one.
            PrefsUtil.putPrefString("login", "false");
            if (context != null) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("state", "login");
                // The login screen is started for a result with request code 110 and the extra
                // state=login.
                context.startActivityForResult(intent, 110);
                ToastUtils.showAppToast("账号异常，请重新登录");
            }
        } else if (code == HttpURLConnection.HTTP_NOT_FOUND || code == HttpURLConnection.HTTP_BAD_REQUEST) {
            String url = code + "_" + content;
        }else if (code == 100){
            // Shows the timeout toast at most once until the timeoutMessage posted below
            // re-enables it five seconds later.
            if (showTimeoutHint){
                showTimeoutHint=false;
                ToastUtils.showCenterToast(BaseApplication.getContext(), "网络连接超时，请稍候再试");
                handler.sendEmptyMessageDelayed(timeoutMessage, 5000);
            }
        } else {
            // For other codes, such as 500: the first 500 shows the toast and schedules a reset. A
            // second 500 within five seconds shows nothing, and after the reset fires the next one
            // shows the toast again.
            String url = code + "_" + content;
            if (showErrorHint) {
                showErrorHint = false;

                scheduleTimeout();
                ToastUtils.showAppToast("服务器错误，请提交反馈");
            }
        }
        callback.onResult(content, code);
    }

    /**
     * Tries each bundled certificate in order and returns the pinner from the first one whose
     * probe request gets HTTP 200. If none does, it returns null, and executeRequest then uses the
     * fallback socket factory.
     */
    public CertificatePinner buildCertificatePinner() {
        List<String> pinFiles = new ArrayList<>();
        pinFiles.add("zgylt.com.pem");
        pinFiles.add("zgylt.com2024.pem");
        pinFiles.add("zgylt.com2023.pem");
        for (int i = 0; i < pinFiles.size(); i++) {
            // If the asset cannot be read or parsed, certificate stays null and sha256 stays an
            // empty string for this attempt.
            Certificate certificate = null;
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                try (InputStream caInput = BaseApplication.context.getAssets().open(pinFiles.get(i))) {
                    certificate = cf.generateCertificate(caInput);
                }
            } catch (CertificateException | IOException e) {
                e.printStackTrace();
            }

            String sha256 = "";
            if (certificate != null) {
                sha256 = CertificatePinner.pin(certificate);
            }
            try {
                // Any exception from building the pinner or making the call is caught below, and
                // the loop moves on to the next certificate.
                CertificatePinner certificate_pinner = new CertificatePinner.Builder()
                        .add("learnapp.example", sha256)
                        .build();
                OkHttpClient client = new OkHttpClient()
                        .newBuilder()
                        .certificatePinner(certificate_pinner)
                        .build();
                Call call = client.newCall(new Request.Builder()
                        .url("https://app-v3.learnapp.example/AppConfig/Get")
                        .build());
                try {
                    // A synchronous call, which is why the constructor runs this method off the
                    // calling thread.
                    Response response = call.execute();
                    int code = response.code();
                    String body = response.body().string();
                    LogUtil.logInfo("招待了" + i + ":" + code);
                    // A status other than 200 does not return, so the loop tries the next
                    // certificate.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        if (!TextUtils.isEmpty(body)) {
                            AppConfigGson appConfigGson = new Gson().fromJson(body, AppConfigGson.class);
                            // As a side effect, a successful probe with a non-empty body stores
                            // the config's gray flag in BaseApplication.firstLaunch.
                            BaseApplication.firstLaunch = appConfigGson.getData().isGray();
                        }
                        return certificate_pinner;
                    }
                } catch (IOException e) {
                    LogUtil.logInfo("失败1：" + i + ":" + e.getMessage());
                    e.printStackTrace();
                }
            } catch (Exception e) {
                LogUtil.logInfo("失败：" + i + ":" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Removing any pending reset first means the five seconds count from the latest error toast,
     * not the first.
     */
    public void scheduleTimeout() {
        handler.removeMessages(timeoutMessage);
        handler.sendEmptyMessageDelayed(timeoutMessage, 5000);
    }

    private void initCertificatePinner() {
        try {
            certificatePinner = buildCertificatePinner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null callback means the result is dropped, so no toast or login handling runs for that
     * request. The Activity is added to the map only when present, and the handler reads a missing
     * entry as null.
     */
    public final void postCallback(ApiCallback callback, int code, String content, Activity context) {
        if (callback != null) {
            Message msg = Message.obtain();
            HashMap<String, Object> map = new HashMap<>();
            map.put(callbackKey, callback);
            map.put(codeKey, code);
            map.put(contentKey, content);
            if (context != null) {
                map.put(contextKey, context);
            }
            msg.obj = map;
            msg.what = callbackMessage;
            handler.sendMessage(msg);
        }
    }
}
