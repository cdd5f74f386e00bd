/*
 * Checks response mapping, the user repository, stored preferences and string helpers, using the
 * same test backend. into() records a listener's outcome in a one-element array: the data on
 * success, or "code:message" on failure. map() passes a Retrofit Response to
 * GsonHelper.executeResponse and reads the outcome at once. call() starts a repository request and
 * waits until the listener has recorded something.
 */
package com.pelnevo.zulu;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnevo.zulu.base.MainApplication;
import com.pelnevo.zulu.helper.GsonHelper;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.notification.NotificationRepository;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

public class RulesTest extends AppTest {

    /**
     * A failure is stored as the code, a colon and the message; for example, onFail(-1, "") gives
     * "-1:". onStart records nothing.
     */
    private static <T> APIResponseListener<T> into(Object[] out) {
        return new APIResponseListener<T>() {
            public void onStart() { }
            public void onSuccessful(T data) { out[0] = data; }
            public void onFail(int code, String message) { out[0] = code + ":" + message; }
        };
    }

    /**
     * executeResponse reports to the listener before it returns, so out[0] is read with no wait.
     */
    private static Object map(Response<APIResponse> response, Type type) {
        Object[] out = new Object[1];
        GsonHelper.executeResponse(response, type, into(out));
        return out[0];
    }

    private static Object call(Consumer<APIResponseListener<APIResponse>> request) {
        Object[] out = new Object[1];
        request.accept(into(out));
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /**
     * Gson's fromJson reads leniently, so the single-quoted JSON in these tests parses.
     */
    private static APIResponse body(String json) {
        return new Gson().fromJson(json, APIResponse.class);
    }

    @Test // GsonHelper.executeResponse: typed data, the body itself, refusals, HTTP errors, unreadable data
    public void gsonHelperMapsReplies() {
        APIResponse ok = body("{'code':1,'message':'OK','data':[{'id':2,'telco':'Vinaphone'}]}");
        // With a collection type, the data array is mapped to Telco objects. With
        // APIResponse.class, the same body object comes back.
        List<Telco> telcos = (List<Telco>) map(Response.success(ok), new TypeToken<Collection<Telco>>() {}.getType());
        assertEquals("Vinaphone", telcos.get(0).getTelco());
        assertSame(ok, map(Response.success(ok), APIResponse.class));
        // Code 0 goes to onFail with the server's message.
        assertEquals("0:Sai mã", map(Response.success(body("{'code':0,'message':'Sai mã'}")), APIResponse.class));
        // An HTTP 500 or a null body fails with -1 and an empty message, whatever the error body
        // contains.
        assertEquals("-1:", map(Response.error(500, ResponseBody.create(null, "{'code':1}")), APIResponse.class));
        assertEquals("-1:", map(Response.success((APIResponse) null), APIResponse.class));
        // Data that cannot be read as the requested type fails with -1 and a non-empty message.
        String unreadable = (String) map(Response.success(body("{'code':1,'data':'abc'}")), User.class);
        assertTrue(unreadable, unreadable.startsWith("-1:") && unreadable.length() > 3);
    }

    @Test // UserRepository.activeCode / performBonus: success body, refusal code and message, HTTP error (password calls too)
    public void repositoryMapsResults() {
        signIn("0912345678", "123456");
        UserRepository users = new UserRepository();
        // Code id 6 is refused with code 0 and the backend is left unchanged. Id 1 is activated:
        // its PIN comes back as data and index 0 moves to status 1. The bonus then raises the
        // balance to 26000.
        assertEquals("0:Thẻ không hợp lệ hoặc đã được sử dụng", call(l -> users.activeCode(6, "10000000006", l)));
        assertEquals(5, backend.state.codes.get(5).status);
        assertEquals("800000007919", ((APIResponse) call(l -> users.activeCode(1, "10000000001", l))).getData().getAsString());
        assertEquals(1, backend.state.codes.get(0).status);
        assertEquals("Bạn được cộng 2000 VND", ((APIResponse) call(users::performBonus)).getMessage());
        assertEquals(26000, backend.state.users.get(0).account);
        // Pointing the zulu.api property at a path the backend does not serve makes each request
        // of the repository created afterwards fail with -1 and an empty message.
        System.setProperty("zulu.api", backend.url() + "missing/");
        UserRepository lost = new UserRepository();
        assertEquals("-1:", call(lost::performBonus));
        assertEquals("-1:", call(l -> lost.setUserPassword("1", "1", l)));
        assertEquals("-1:", call(l -> lost.changeUserLoginPassword("123456", "1", "1", l)));
    }

    @Test // updateUserProfile: empty fields keep the stored values; the user is read again after destroy; no stored user -> "null user!" (every call of a user)
    public void profileMerge() {
        signIn("0912345678", "123456");
        UserRepository users = new UserRepository();
        User[] saved = new User[1];
        String[] error = new String[1];
        UserDataSource.LoadUserListener listener = new UserDataSource.LoadUserListener() {
            public void onUserLoaded(User user) { saved[0] = user; }
            public void onError(String message) { error[0] = message; }
        };
        // Empty strings and nulls keep the stored values, so only the email changes on the
        // backend.
        users.updateUserProfile("", null, "moi@example.com", "", null, listener);
        waitFor(() -> saved[0] != null);
        assertEquals("Nguyễn Văn An", backend.state.users.get(0).fullname);
        assertEquals("moi@example.com", backend.state.users.get(0).email);
        assertEquals("Hà Nội", backend.state.users.get(0).address);
        assertEquals("0912345678", backend.state.users.get(0).phone);
        // After destroy, getUserFromDevice still returns the updated email.
        users.destroy();
        assertEquals("moi@example.com", users.getUserFromDevice().getEmail());

        // After signOut no user is stored, so the update fails through onError with "null user!".
        users.signOut(listener);
        users.updateUserProfile("X", null, null, null, null, listener);
        assertEquals("null user!", error[0]);
        NotificationRepository notes = new NotificationRepository();
        // Each of these ten requests, from both repositories, must fail through onFail with -1 and
        // "null user!" while no user is stored.
        for (Consumer<APIResponseListener> request : Arrays.<Consumer<APIResponseListener>>asList(l -> users.getUsedCode(0, l),
                l -> users.getAccountLogs(0, l), l -> users.activeCode(1, "10000000001", l), users::performBonus,
                l -> users.sendGift(1, "0987654321", l), l -> users.cancelGift(1, l), l -> users.activeGift("1", l),
                l -> users.setUserPassword("1", "1", l), l -> users.changeUserLoginPassword("1", "2", "2", l), notes::setAllNotificationAsRead)) {
            Object[] out = new Object[1];
            request.accept(into(out));
            assertEquals("-1:null user!", out[0]);
        }
    }

    @Test // SharedPreferencesHelper: missing and malformed telcos / configuration
    public void preferencesMissingAndMalformed() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
        // Missing values, JSON of the wrong shape and cut-off JSON under the two keys of the
        // "data" preferences all read as an empty telco list and a null configuration.
        assertTrue(prefs.getTelcoList().isEmpty());
        assertNull(prefs.getAppconfig());
        MainApplication.get().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("9444172393512132", "{oops").putString("439781893922222", "[1,2]").commit();
        assertTrue(prefs.getTelcoList().isEmpty());
        assertNull(prefs.getAppconfig());
        MainApplication.get().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("9444172393512132", "[{'id':1,").putString("439781893922222", "{'hotline':").commit();
        assertTrue(prefs.getTelcoList().isEmpty());
        assertNull(prefs.getAppconfig());
    }

    @Test // StringUtil: slug, dates (incl. bad input) and currency
    public void stringUtil() {
        // Diacritics are stripped, Đ becomes d, the text is lower-cased and spaces become hyphens.
        // Null gives an empty string.
        assertEquals("ha-noi-dep-troi", StringUtil.covertStringToURL("Hà Nội Đẹp Trời"));
        assertEquals("", StringUtil.covertStringToURL(null));
        assertEquals("01/06/19", StringUtil.rawDateToReadableFormat("/Date(1559347200000)/"));
        // A non-numeric or null value inside the /Date(...)/ wrapper gives an empty string instead
        // of throwing.
        assertEquals("", StringUtil.rawDateToReadableFormat("/Date(abc)/"));
        assertEquals("", StringUtil.rawDateToReadableFormat(null));
        assertEquals("13:14:56 01/06/19", StringUtil.rawDateToReadableLongFormat("/Date(1559394896000)/"));
        assertEquals("00:00:00 12/06/19", StringUtil.rawDateToReadableLongFormat("/Date(1560297600000)/"));
        assertEquals("", StringUtil.rawDateToReadableLongFormat("soon"));
        // Thousands are grouped with commas and the sign is kept; for example, -2000 gives -2,000.
        assertEquals("1,234,567", StringUtil.buildCurrencyFormat(1234567));
        assertEquals("0", StringUtil.buildCurrencyFormat(0));
        assertEquals("-2,000", StringUtil.buildCurrencyFormat(-2000));
    }
}
