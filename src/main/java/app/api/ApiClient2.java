/*
 * Builds OkHttp requests for a remote service's address, exam, order, coupon, ad and collection
 * endpoints and passes each to a shared ApiClient. A lazily created singleton holds that client.
 * Each method assembles a URL and picks a plain GET, a POST with a form or JSON body, or a DELETE.
 * It then calls execute or executeRequest with a boolean flag and the caller's callback. Methods
 * that take an Activity go through executeRequest, which also receives that activity. Most URLs
 * carry a sign query value read from preferences, while a few take it from a parameter or omit it.
 */
package app.api;

import android.app.Activity;

import com.belraren.base.BaseApplication;

import app.util.PrefsUtil;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.MediaType;

public class ApiClient2 {

    /**
     * Set once by getInstance. Since it is public and assignable, replacing it changes the client
     * that every later getInstance caller gets.
     */
    public static ApiClient2 instance;

    /**
     * Sends every request built in this class. It is fixed by the constructor, so an instance
     * never switches clients.
     */
    public final ApiClient requester;

    public final String baseUrl = "https://service.example/";

    public ApiClient2(ApiClient apiClient) {
        this.requester = apiClient;
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, makes two threads racing on the first call create only one instance.
     */
    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    // The requester is fixed at first use: the shared client in
                    // BaseApplication.playerHelper, as the other Api classes use.
                    instance = new ApiClient2(BaseApplication.playerHelper);
                }
            }
        }
        return instance;
    }

    public void addAddress(String json, ApiCallback apiCallback) {
        // No sign is added to this URL. The JSON string is sent as the body exactly as given.
        String url = "https://service.example/Address/AddAddress";
        Request.Builder requestBuilder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void cancelCollection(int id, ApiCallback apiCallback) {
        // An empty form body is built because OkHttp's post needs a non-null body even when
        // nothing is sent.
        FormBody body = new FormBody.Builder().build();
        // The sign is read from preferences on every call, so a changed stored value applies from
        // the next request on.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/CancelCollection/" + id + "/?sign=" + PrefsUtil.getPrefString("sign")).post(body);
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void cancelOrder(String number, ApiCallback apiCallback) {
        FormBody body = new FormBody.Builder().build();
        // The order number goes into the query unencoded, so it must not contain characters such
        // as & or # that would split the query.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/CancelOrder?id=" + number + "&sign=" + PrefsUtil.getPrefString("sign")).post(body);
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void deleteAddress(String json, ApiCallback apiCallback) {
        String url = "https://service.example/Address/DelAddress";
        Request.Builder requestBuilder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        this.requester.execute(requestBuilder, false, apiCallback);
    }

    public void getHighMarksList(int id, ApiCallback apiCallback) {
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/" + id + "/HighMarksList?tid=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void getMyCoupons(int status, Activity activity, ApiCallback apiCallback) {
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Account/MyCoupon?state=" + status + "&sign=" + PrefsUtil.getPrefString("sign"));
        // Coupon lookups go through executeRequest, which also gets the calling activity. The
        // plain execute used elsewhere takes no activity.
        this.requester.executeRequest(requestBuilder, true, apiCallback, activity);
    }

    public void getMyOrders(int page, String remarks, String number, ApiCallback apiCallback) {
        // The caller supplies the sign here as number, and remarks becomes orderState. Preferences
        // are not read in this method.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/MyOrder?page=" + page + "&orderState=" + remarks + "&sign=" + number);
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void removeFavorites(int id, ApiCallback apiCallback) {
        FormBody body = new FormBody.Builder().build();
        // Removal is sent as DELETE with an empty form body. The target id is carried only in the
        // query string.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/RemoveFavorites?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign")).delete(body);
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void removeRecordCard(int id, ApiCallback apiCallback) {
        FormBody body = new FormBody.Builder().build();
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/RemoveRecordCard?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign")).delete(body);
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void removeWrongQuestions(int id, ApiCallback apiCallback) {
        FormBody body = new FormBody.Builder().build();
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/RemoveWrongQuestions?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign")).delete(body);
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void getSmartTest(int id, Activity activity, ApiCallback apiCallback) {
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/SmartTest?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        this.requester.executeRequest(requestBuilder, true, apiCallback, activity);
    }

    public void submitExamination(String json, Activity activity, ApiCallback apiCallback) {
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/SubExamination?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.get("application/json"), json));
        this.requester.executeRequest(requestBuilder, true, apiCallback, activity);
    }

    public void updateAddress(String json, ApiCallback apiCallback) {
        String url = "https://service.example/Address/UpdateAddress";
        Request.Builder requestBuilder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        this.requester.execute(requestBuilder, false, apiCallback);
    }

    public void getAdList(int type, ApiCallback apiCallback) {
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Ad/List?type=" + type + "&sign=" + PrefsUtil.getPrefString("sign"));
        this.requester.execute(requestBuilder, false, apiCallback);
    }

    public void wipeFavorites(int id, Activity activity, ApiCallback apiCallback) {
        FormBody body = new FormBody.Builder().build();
        // The wipe endpoints name their parameter mid rather than id, unlike the single-item
        // remove endpoints above.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/WipeFavorites?mid=" + id + "&sign=" + PrefsUtil.getPrefString("sign")).delete(body);
        this.requester.executeRequest(requestBuilder, true, apiCallback, activity);
    }

    public void wipeRecordCard(int id, ApiCallback apiCallback) {
        FormBody body = new FormBody.Builder().build();
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/WipeRecordCard?mid=" + id + "&sign=" + PrefsUtil.getPrefString("sign")).delete(body);
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void wipeWrongQuestions(int id, ApiCallback apiCallback) {
        FormBody body = new FormBody.Builder().build();
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/WipeWrongQuestions?mid=" + id + "&sign=" + PrefsUtil.getPrefString("sign")).delete(body);
        this.requester.execute(requestBuilder, true, apiCallback);
    }


    public void addCollection(String json, Activity activity, ApiCallback apiCallback) {
        // This POST carries no sign in its URL. Any identifying data must therefore be inside the
        // JSON body.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/AddCollection").post(RequestBody.create(MediaType.get("application/json"), json));
        this.requester.executeRequest(requestBuilder, true, apiCallback, activity);
    }

    public void getMyAddress(String number, String number1, ApiCallback apiCallback) {
        // number becomes uid and number1 becomes the sign, both taken from the caller rather than
        // from preferences.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Address/MyAddress?uid=" + number + "&sign=" + number1);
        this.requester.execute(requestBuilder, false, apiCallback);
    }

    public void getAnswerCard(String url, int rid, int range, ApiCallback apiCallback) {
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/" + url + "/AnserCard?rid=" + rid + "&range=" + range + "&sign=" + PrefsUtil.getPrefString("sign"));
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void getCollections(String url, String typeId, int mid, int index, int size, Activity activity, ApiCallback apiCallback) {
        // url fills both the path segment and the uid value. index and size are passed straight
        // through for paging.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/" + url + "/Collections?uid=" + url + "&moduleTypeId=" + typeId + "&mid=" + mid + "&index=" + index + "&size=" + size + "&sign=" + PrefsUtil.getPrefString("sign"));
        this.requester.executeRequest(requestBuilder, true, apiCallback, activity);
    }

    public void getCollectionDetails(String url, int tid, ApiCallback apiCallback) {
        // url again selects the path segment, and tid names the item. The request is a plain GET
        // through execute.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/" + url + "/CollectionDetails?tid=" + tid + "&sign=" + PrefsUtil.getPrefString("sign"));
        this.requester.execute(requestBuilder, true, apiCallback);
    }

    public void getExamRecord(int typeId, String moduleType, int page, int uid, int complete, int size, Activity activity, ApiCallback apiCallback) {
        // Parameters map to query names by position, not by name: page becomes mid, uid becomes
        // complete and complete becomes index. For example, typeId 2, page 5, uid 1, complete 0
        // and size 20 give ExamRecord?mid=5&complete=1&index=0&size=20&moduleTypeId=2&sign=….
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/Exam/ExamRecord?mid=" + page + "&complete=" + uid + "&index=" + complete + "&size=" + size + "&moduleTypeId=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));
        this.requester.executeRequest(requestBuilder, true, apiCallback, activity);
    }

    public void getTestDetails(String number, int remarks, int number1, ApiCallback apiCallback) {
        // remarks, an int, is the path segment, number becomes uid and number1 becomes force. The
        // sign comes before them in the query.
        Request.Builder requestBuilder = new Request.Builder().url("https://service.example/" + remarks + "/TestDetails?sign=" + PrefsUtil.getPrefString("sign") + "&uid=" + number + "&force=" + number1);
        this.requester.execute(requestBuilder, true, apiCallback);
    }
}
