/*
 * Reads the signed-in user's record, stored as JSON under the key "user" via `SpUtils`, and
 * returns single fields from it. Each method parses the stored string again with Gson, and returns
 * an empty string when nothing is stored or the parse yields null.
 */
package onemap.guojiao.com.gjonemap.plan_report.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.model.ModelUser;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 获取用户信息
 */
public class UserInfoHelper {

    //填报单位
    public static String getFillUnit(Context context) {
        ModelUser modelUser;
        // An empty or missing entry skips parsing and goes straight to the empty-string return.
        String userJson = SpUtils.getString(context, "user");
        if (!StringUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            // The anonymous `TypeToken` subclass supplies the target type to Gson. Malformed JSON
            // makes Gson throw, and that exception is not caught here.
            modelUser = gson.fromJson(userJson, new TypeToken<ModelUser>() {
            }.getType());
            if (modelUser != null) {
                // The reporting unit sits on a nested object. When that object is absent, a toast
                // is shown and the method falls through to return "".
                if (modelUser.getTcDWDM() != null) {
                    return modelUser.getTcDWDM().getTBDW();
                }
                ToastUtils.show("填报单位为空");
            }
        }
        return "";
    }

    public static String getDefaultDept(Context context){
        ModelUser modelUser;
        String userJson = SpUtils.getString(context, "user");
        if (!StringUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            modelUser = gson.fromJson(userJson, new TypeToken<ModelUser>() {
            }.getType());
            if (modelUser != null) {
                // Returns the getter's value as is, with no empty-string fallback for a missing
                // field.
                return modelUser.getDefault_dwdm();
            }
        }
        return "";
    }

    public static String getUserName(Context context) {
        ModelUser modelUser;
        String userJson = SpUtils.getString(context, "user");
        if (!StringUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            modelUser = gson.fromJson(userJson, new TypeToken<ModelUser>() {
            }.getType());
            if (modelUser != null) {
                // Like `getDefaultDept`, this passes the getter's value through unchanged once the
                // JSON parses.
                return modelUser.getUser_name();
            }

        }
        return "";
    }
}
