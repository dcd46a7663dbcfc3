/*
 * Fetches four kinds of paged record lists from the server and hands the parsed rows to an
 * UploadRecordRequest.UploadRecordCallback. Each public request method reads the stored user_id
 * and token and signs them together with page and size. It then POSTs them through OkGo to its own
 * endpoint and, on an HTTP success whose JSON "code" is "200", passes the body to its matching
 * private do*Json parser. That parser extracts data.isLastPage, data.total and data.list, converts
 * the list into one model class, and reports either the matching success callback or onFailure.
 * The class keeps no mutable state, so one instance can serve overlapping requests.
 */
package onemap.peldavio.com.gjonemap.common.model;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.repository.UploadRecordRequest;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class UploadRecordModel {

	/**
	 * Log tag passed to LoggerUtils.logD in every callback and parser.
	 */
	private final String TAG = "UploadRecordModel";
	/**
	 * Prefix for the failure messages of requestUploadProblemRecord and
	 * requestRoadUploadProblemRecord, so the caller can tell which list failed.
	 */
	private final String TOAST_01 = "问题记录列表 ";
	/**
	 * Prefix for the failure messages of requestUploadPatrolRecord and
	 * requestRoadUploadPatrolRecord.
	 */
	private final String TOAST_02 = "巡查记录列表 ";

	/**
	 * Holds no state; every request method takes its own Context and callback.
	 */
	public UploadRecordModel() {

	}

	/**
	 * 请求上报问题记录列表
	 * @param page
	 * @param size
	 */
	public void requestUploadProblemRecord(Context context, int page, int size,
										   final UploadRecordRequest.UploadRecordCallback callback){
		// Returns silently, so with a null context or callback neither onStart nor any later
		// callback fires.
		if (context == null || callback == null) {
			return;
		}
		// Called before any network work, so a caller that shows progress in onStart must end it
		// in onFailure or one of the success methods.
		callback.onStart();
		// Credentials are read from shared preferences on every call, so a token saved after login
		// is picked up by the next request without rebuilding this object.
		String userId = SpUtils.getString(context, "user_id");
		String token = SpUtils.getString(context, "token");
		// This map exists only to compute the signature; its values are the string forms of the
		// ints, e.g. page 2, size 10 becomes "2" and "10".
		Map<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("user_id", userId);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		// The signature covers token, user_id, page and size, the same four values posted below,
		// so changing one without the other makes sign and body disagree.
		String sign = RxHttpTool.getSign(params);
		// Posts the four signed fields plus sign to the problem-record endpoint, with a cache time
		// of 3000 set on the OkGo request.
		OkGo.<String>post(ApiUrls.PROBLEM_RECORD)
				.cacheTime(3000).params("token", token).params("user_id", userId)
				.params("page", page).params("size", size)
				.params("sign", sign).execute(new StringCallback(){
					// Forwards the raw response body rather than a TOAST_01 message, so the
					// failure text here depends on what the network layer returned.
					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						callback.onFailure(response.body());
						LoggerUtils.logD(TAG, "onError----:" + response.body());
					}

					@Override
					public void onSuccess(Response<String> response) {
						// A null or non-successful response stops here before the body is read.
						if (response == null || !response.isSuccessful()) {
							callback.onFailure(TOAST_01 + "报文请求失败");
							return;
						}
						String jsonStr = response.body();
						LoggerUtils.json(jsonStr);
						// An empty body is reported separately from a malformed one.
						if (StringUtils.isEmpty(jsonStr)) {
							callback.onFailure(TOAST_01 + "报文解析为空");
							return;
						}

						try {
							JSONObject jsonObject = new JSONObject(jsonStr);
							String code = jsonObject.optString("code");
							// The code is compared as text; optString turns a numeric 200 into
							// "200", and a missing code gives "", which lands in the error branch
							// as an empty code.
							if ("200".equals(code)) {
								doProblemRecordJson(jsonStr, callback);
							}else {
								callback.onFailure(TOAST_01 + "报文解析错误码：" + code);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							callback.onFailure(TOAST_01 + "报文解析异常");
						}
					}
				});
	}

	/**
	 * Parses a body shaped like {"data":{"isLastPage":..,"total":..,"list":[..]}} into
	 * ModelMaintainRecord rows and makes exactly one callback: onProblemSuccess for a non-empty
	 * list, otherwise onFailure.
	 */
	private void doProblemRecordJson(String jsonStr, UploadRecordRequest.UploadRecordCallback callback){
		LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
		boolean isSuccess = false;
		// Starts as true but is overwritten below; optBoolean yields false when the key is absent,
		// so a response without isLastPage looks like more pages remain.
		boolean isLastPage = true;
		int total = 0;
		String json = "";
		JSONArray jsonArray;
		List<ModelMaintainRecord> modelList = new ArrayList<>();
		try {
			JSONObject jsonObject1 = new JSONObject(jsonStr);
			// getJSONObject and getJSONArray throw when "data" or "list" is missing, leaving
			// isSuccess false and reporting a parse error.
			JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
			isLastPage = jsonObject2.optBoolean("isLastPage");
			LoggerUtils.logD(TAG, "isLastPage----:" + isLastPage);
			// optInt yields 0 when total is absent.
			total = jsonObject2.optInt("total");
			LoggerUtils.logD(TAG, "total----:" + total);
			jsonArray = jsonObject2.getJSONArray("list");
			// An empty list skips conversion and keeps the empty ArrayList created above.
			if (jsonArray != null && jsonArray.length() > 0) {
				json = jsonArray.toString();
				LoggerUtils.logD(TAG, " json----:" + json);
				modelList = JsonParsingManager.fromJson2List(json, ModelMaintainRecord.class);
			}
			// Reached only when both "data" and "list" were found.
			isSuccess = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (isSuccess) {
			// An empty page, such as list [] returned for a page past the end, goes to onFailure
			// with the no-data message instead of a success callback, so callers must treat that
			// failure as the end of paging.
			if (modelList != null && modelList.size() > 0) {
				callback.onProblemSuccess(modelList, isLastPage, total);
			}else {
				callback.onFailure(TOAST_01 + "暂无数据");
			}
		}else {
			callback.onFailure(TOAST_01 + "报文解析异常");
		}
	}


	/**
	 * 请求上报巡查记录列表
	 * @param page
	 * @param size
	 */
	public void requestUploadPatrolRecord(Context context, int page, int size,
										  final UploadRecordRequest.UploadRecordCallback callback){
		// Same guard, signing and response checks as requestUploadProblemRecord; only the
		// endpoint, the TOAST_02 prefix and the parser differ.
		if (context == null || callback == null) {
			return;
		}
		callback.onStart();
		String userId = SpUtils.getString(context, "user_id");
		String token = SpUtils.getString(context, "token");
		Map<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("user_id", userId);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		String sign = RxHttpTool.getSign(params);
		// Posts to the patrol-record endpoint; the result goes to doPatrolRecordJson.
		OkGo.<String>post(ApiUrls.PATROL_RECORD)
				.cacheTime(3000).params("token", token).params("user_id", userId)
				.params("page", page).params("size", size)
				.params("sign", sign).execute(new StringCallback(){
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// As in the problem flow, the raw body is forwarded without the TOAST_02 prefix.
				callback.onFailure(response.body());
				LoggerUtils.logD(TAG, "onError----:" + response.body());
			}

			@Override
			public void onSuccess(Response<String> response) {
				if (response == null || !response.isSuccessful()) {
					callback.onFailure(TOAST_02 + "报文请求失败");
					return;
				}
				String jsonStr = response.body();
				LoggerUtils.json(jsonStr);
				if (StringUtils.isEmpty(jsonStr)) {
					callback.onFailure(TOAST_02 + "报文解析为空");
					return;
				}

				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					String code = jsonObject.optString("code");
					// Same text comparison of code as in the problem flow.
					if ("200".equals(code)) {
						doPatrolRecordJson(jsonStr, callback);
					}else {
						callback.onFailure(TOAST_02 + "报文解析错误码：" + code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFailure(TOAST_02 + "报文解析异常");
				}
			}
		});
	}

	/**
	 * Same parsing rules as doProblemRecordJson, but rows become ModelMaintainRecordXc and success
	 * goes to onProblemXcSuccess.
	 */
	private void doPatrolRecordJson(String jsonStr, UploadRecordRequest.UploadRecordCallback callback){
		LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
		boolean isSuccess = false;
		boolean isLastPage = true;
		int total = 0;
		String json = "";
		JSONArray jsonArray;
		List<ModelMaintainRecordXc> modelList = new ArrayList<>();
		try {
			JSONObject jsonObject1 = new JSONObject(jsonStr);
			JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
			isLastPage = jsonObject2.optBoolean("isLastPage");
			LoggerUtils.logD(TAG, "isLastPage----:" + isLastPage);
			total = jsonObject2.optInt("total");
			LoggerUtils.logD(TAG, "total----:" + total);
			jsonArray = jsonObject2.getJSONArray("list");
			if (jsonArray != null && jsonArray.length() > 0) {
				json = jsonArray.toString();
				LoggerUtils.logD(TAG, " json----:" + json);
				modelList = JsonParsingManager.fromJson2List(json, ModelMaintainRecordXc.class);
			}
			isSuccess = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (isSuccess) {
			if (modelList != null && modelList.size() > 0) {
				// Success needs at least one row; an empty list reports TOAST_02 plus the no-data
				// message.
				callback.onProblemXcSuccess(modelList, isLastPage, total);
			}else {
				callback.onFailure(TOAST_02 + "暂无数据");
			}
		}else {
			callback.onFailure(TOAST_02 + "报文解析异常");
		}
	}


	/**
	 * 请求上报长路线问题记录列表
	 * @param page
	 * @param size
	 */
	public void requestRoadUploadProblemRecord(Context context, int page, int size,
											   final UploadRecordRequest.UploadRecordCallback callback){
		// Same flow again for the road problem list; its failure messages use the TOAST_01 prefix.
		if (context == null || callback == null) {
			return;
		}
		callback.onStart();
		String userId = SpUtils.getString(context, "user_id");
		String token = SpUtils.getString(context, "token");
		Map<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("user_id", userId);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		String sign = RxHttpTool.getSign(params);
		// Posts to ROAD_PROBLEM_RECORD; a "200" code hands the body to doRoadProblemRecordJson.
		OkGo.<String>post(ApiUrls.ROAD_PROBLEM_RECORD)
				.cacheTime(3000).params("token", token).params("user_id", userId)
				.params("page", page).params("size", size)
				.params("sign", sign).execute(new StringCallback(){
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// Raw body forwarded without a prefix, as in the other request methods.
				callback.onFailure(response.body());
				LoggerUtils.logD(TAG, "onError----:" + response.body());
			}

			@Override
			public void onSuccess(Response<String> response) {
				if (response == null || !response.isSuccessful()) {
					callback.onFailure(TOAST_01 + "报文请求失败");
					return;
				}
				String jsonStr = response.body();
				LoggerUtils.json(jsonStr);
				if (StringUtils.isEmpty(jsonStr)) {
					callback.onFailure(TOAST_01 + "报文解析为空");
					return;
				}

				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					String code = jsonObject.optString("code");
					if ("200".equals(code)) {
						doRoadProblemRecordJson(jsonStr, callback);
					}else {
						callback.onFailure(TOAST_01 + "报文解析错误码：" + code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFailure(TOAST_01 + "报文解析异常");
				}
			}
		});
	}

	/**
	 * Parses rows as ModelRoadLongRecord; a missing data or list object reports TOAST_01 plus the
	 * parse-error message.
	 */
	private void doRoadProblemRecordJson(String jsonStr, UploadRecordRequest.UploadRecordCallback callback){
		LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
		boolean isSuccess = false;
		boolean isLastPage = true;
		int total = 0;
		String json = "";
		JSONArray jsonArray;
		List<ModelRoadLongRecord> modelList = new ArrayList<>();
		try {
			JSONObject jsonObject1 = new JSONObject(jsonStr);
			JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
			isLastPage = jsonObject2.optBoolean("isLastPage");
			LoggerUtils.logD(TAG, "isLastPage----:" + isLastPage);
			total = jsonObject2.optInt("total");
			LoggerUtils.logD(TAG, "total----:" + total);
			jsonArray = jsonObject2.getJSONArray("list");
			if (jsonArray != null && jsonArray.length() > 0) {
				json = jsonArray.toString();
				LoggerUtils.logD(TAG, " json----:" + json);
				modelList = JsonParsingManager.fromJson2List(json, ModelRoadLongRecord.class);
			}
			isSuccess = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (isSuccess) {
			if (modelList != null && modelList.size() > 0) {
				// Non-empty road problem rows are delivered through onRoadPatrolSuccess, together
				// with isLastPage and total.
				callback.onRoadPatrolSuccess(modelList, isLastPage, total);
			}else {
				callback.onFailure(TOAST_01 + "暂无数据");
			}
		}else {
			callback.onFailure(TOAST_01 + "报文解析异常");
		}
	}

	/**
	 * 请求上报巡查长路线记录列表
	 * @param page
	 * @param size
	 */
	public void requestRoadUploadPatrolRecord(Context context, int page, int size,
											  final UploadRecordRequest.UploadRecordCallback callback){
		// Same flow once more for the road patrol list, with TOAST_02 failure messages.
		if (context == null || callback == null) {
			return;
		}
		callback.onStart();
		String userId = SpUtils.getString(context, "user_id");
		String token = SpUtils.getString(context, "token");
		Map<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("user_id", userId);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		String sign = RxHttpTool.getSign(params);
		// Posts to ROAD_PATROL_RECORD; a "200" code hands the body to doRoadPatrolRecordJson.
		OkGo.<String>post(ApiUrls.ROAD_PATROL_RECORD)
				.cacheTime(3000).params("token", token).params("user_id", userId)
				.params("page", page).params("size", size)
				.params("sign", sign).execute(new StringCallback(){
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				callback.onFailure(response.body());
				LoggerUtils.logD(TAG, "onError----:" + response.body());
			}

			@Override
			public void onSuccess(Response<String> response) {
				if (response == null || !response.isSuccessful()) {
					callback.onFailure(TOAST_02 + "报文请求失败");
					return;
				}
				String jsonStr = response.body();
				LoggerUtils.json(jsonStr);
				if (StringUtils.isEmpty(jsonStr)) {
					callback.onFailure(TOAST_02 + "报文解析为空");
					return;
				}

				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					String code = jsonObject.optString("code");
					// As elsewhere, any other code, including an absent one, ends in onFailure
					// with that code appended.
					if ("200".equals(code)) {
						doRoadPatrolRecordJson(jsonStr, callback);
					}else {
						callback.onFailure(TOAST_02 + "报文解析错误码：" + code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFailure(TOAST_02 + "报文解析异常");
				}
			}
		});
	}

	/**
	 * Parses rows as ModelRoadLongRecordXc, with the same defaults: isLastPage false and total 0
	 * when those keys are absent.
	 */
	private void doRoadPatrolRecordJson(String jsonStr, UploadRecordRequest.UploadRecordCallback callback){
		LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
		boolean isSuccess = false;
		boolean isLastPage = true;
		int total = 0;
		String json = "";
		JSONArray jsonArray;
		List<ModelRoadLongRecordXc> modelList = new ArrayList<>();
		try {
			JSONObject jsonObject1 = new JSONObject(jsonStr);
			JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
			isLastPage = jsonObject2.optBoolean("isLastPage");
			LoggerUtils.logD(TAG, "isLastPage----:" + isLastPage);
			total = jsonObject2.optInt("total");
			LoggerUtils.logD(TAG, "total----:" + total);
			jsonArray = jsonObject2.getJSONArray("list");
			if (jsonArray != null && jsonArray.length() > 0) {
				json = jsonArray.toString();
				LoggerUtils.logD(TAG, " json----:" + json);
				modelList = JsonParsingManager.fromJson2List(json, ModelRoadLongRecordXc.class);
			}
			isSuccess = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (isSuccess) {
			if (modelList != null && modelList.size() > 0) {
				// Non-empty rows go to onRoadPatrolXcSuccess; an empty list or a parse error ends
				// in onFailure with the TOAST_02 prefix.
				callback.onRoadPatrolXcSuccess(modelList, isLastPage, total);
			}else {
				callback.onFailure(TOAST_02 + "暂无数据");
			}
		}else {
			callback.onFailure(TOAST_02 + "报文解析异常");
		}
	}


}
