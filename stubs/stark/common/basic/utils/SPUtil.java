/*
 * Stand-in for the stark common library's SPUtil (not served here): keeps an object as Gson JSON
 * in SharedPreferences under a key made from its Type, so each list type is stored apart.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {

    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    /** The stored object of this type, or null when there is none. */
    public static <T> T getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putObject(Context context, Object object, Type type) {
        sp(context).edit().putString(type.toString(), GSON.toJson(object, type)).apply();
    }
}
