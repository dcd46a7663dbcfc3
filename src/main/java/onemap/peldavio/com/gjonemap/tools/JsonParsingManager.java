/*
 * Gson helpers that turn JSON text into one object or a list, and an object back into JSON.
 * Failures are printed rather than thrown, and a new Gson is created for each call.
 */
package onemap.peldavio.com.gjonemap.tools;

import tools.guojiao.com.gjtools.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class JsonParsingManager {


    /**
     * json转成对象
     */
    public static <T> T fromJson2Bean(String jsonStr, Class<T> c) {
        // Returns null for empty text or a null class, and also when the JSON syntax is invalid.
        if (StringUtils.isEmpty(jsonStr) || c == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonStr, c);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回列表
     */
    public static <T> List<T> fromJson2List(String jsonStr, Class<T> c) {
        if (StringUtils.isEmpty(jsonStr) || c == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The input must be a JSON array. On any failure the elements parsed so far are still
            // returned, and non-empty input never yields null.
            JsonArray jsonArray = JsonParser.parseString(jsonStr).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                if (jsonElement == null) {
                    continue;
                }
                list.add(gson.fromJson(jsonElement, c));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String fromObject2Json(Object obj) {
        // A null object gives an empty string, while a serialization failure gives null.
        if (obj == null) {
            return "";
        }
        String s = null;
        try {
            Gson gson = new Gson();
            s = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
