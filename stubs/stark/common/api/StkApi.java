/*
 * Stand-in for the stark resource service client (not served here): requests the given URL with
 * its scheme, host and port replaced by the setting "stk.api.base" (the stand-in server on this
 * machine, StkResourceServer), parses the JSON reply {code, msg, data} with Gson and answers on
 * the main thread.
 */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.bean.StkResourceBean;
import stark.common.bean.StkTagBean;

public class StkApi {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static class Reply<T> {
        int code;
        String msg;
        T data;
    }

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params,
                                       ApiCallback<List<StkTagBean>> callback) {
        request(url, params, StkTagBean.class, callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ApiCallback<List<StkResourceBean>> callback) {
        request(url, params, StkResourceBean.class, callback);
    }

    private static <T> void request(String url, Map<String, String> params, Class<T> bean,
                                    ApiCallback<List<T>> callback) {
        HttpUrl base = HttpUrl.get(System.getProperty("stk.api.base", "http://localhost:8765"));
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port());
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        Type type = TypeToken.getParameterized(Reply.class,
                TypeToken.getParameterized(List.class, bean).getType()).getType();
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onResult(false, String.valueOf(e.getMessage()), null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    Reply<List<T>> reply = GSON.fromJson(r.body().string(), type);
                    boolean ok = r.isSuccessful() && reply.code == 0;
                    MAIN.post(() -> callback.onResult(ok, reply.msg, ok ? reply.data : null));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onResult(false, String.valueOf(e.getMessage()), null));
                }
            }
        });
    }
}
