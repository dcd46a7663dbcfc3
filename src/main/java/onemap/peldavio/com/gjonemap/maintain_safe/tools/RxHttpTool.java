/*
 * Static helpers that send signed form posts to the maintenance backend and pass the outcome to
 * listeners supplied by the caller. Each request method reads the token, and often user_id, from
 * SpUtils and puts the fields it will send into a HashMap. It runs that map through getSign, then
 * sends the same values plus the resulting sign. Plain field requests go through OkGo; record
 * submissions build an OkHttp multipart body that holds the model as JSON plus voice and image
 * files. A response counts as a success only when its JSON "code" reads as "200". OkGo methods
 * pass the raw body to StringListener.onKeywordChanged, while multipart methods report only
 * onSuccess or onError on a StringSuccessListener. getSign depends on sortMapByKey for a fixed
 * order of the signed pairs.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelDucha;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecordXc;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTaskJindu;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.LoadingDialog;

/**
 * Has no fields. Each method creates its own parameter map, Gson and, for multipart posts, its own
 * OkHttpClient, so no request state is shared between calls except the static LoadingDialog and
 * what SpUtils stores.
 */
public class RxHttpTool {
	//公告确认
	public static void setNoticeConfirm(Context mContext,String noticeID,final StringSuccessListener listener) {
		// user_id is read once and reused, so the signed value and the sent value are the same
		// string. The token is read from SpUtils twice: once for the signature and once for the
		// request field. The sign is computed from the first read only.
		String userID = SpUtils.get(mContext, "user_id");
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("notice_id",noticeID);
		// The signature covers exactly the pairs put into paramsMap. Each .params call below must
		// carry the same key and the same text value. A field added to the request but not to this
		// map is sent unsigned.
		String sign=getSign(paramsMap);
		// cacheTime(3000) gives OkGo a cache lifetime of 3000 milliseconds for this request. Every
		// OkGo call in this class passes the same value.
		OkGo.<String>post(ApiUrls.NOTICE_CONFIRM)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("notice_id",noticeID)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						// A response that reaches onSuccess without a successful status falls
						// through with no listener call, so that one path leaves the caller
						// without any callback.
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								// The outcome depends on the "code" field inside the JSON,
								// compared as text, not on the HTTP status. The listener receives
								// an empty string on both branches, so the caller learns only
								// success or failure and never sees the body.
								if("200".equals(code)) {
									listener.onSuccess("");
								} else {
									listener.onError("");
								}
							} catch (JSONException e) {
								e.printStackTrace();
								// Malformed JSON or a missing "code" key throws JSONException and
								// is reported to the caller the same way as a code other than
								// "200".
								listener.onError("");
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// Transport and HTTP failures also become onError here. Unlike the list
						// methods below, this method notifies the caller on parse and network
						// failures as well as on success.
						listener.onError("");
					}
				});
	}

	/**
	 * status is sent under the key "type". page and size are signed as String.valueOf text and
	 * sent as ints, which OkGo posts as the same decimal text, so the signature still matches.
	 * There is no connectivity check and no loading dialog, so nothing visible happens while the
	 * request runs.
	 */
	public static void getReceiveRecordList(Context mContext, String status, int page,int size,final StringListener listener) {
		String userID= SpUtils.get(mContext, "user_id");

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("type",status);
		paramsMap.put("page",String.valueOf(page));
		paramsMap.put("size",String.valueOf(size));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.RECEIVE_RECORD_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("type",status)
				.params("page",page)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									// The whole unparsed body goes to onKeywordChanged, and the
									// caller parses it again. On a non-200 code, a parse error or
									// an HTTP error this listener is never called, and no toast is
									// shown either.
									listener.onKeywordChanged(response.body());
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						// Only OkGo's base error handling runs. The caller is not told that the
						// request failed.
						super.onError(response);
					}
				});
	}

	/**
	 * Same paged request as getReceiveRecordList but with no type filter. A non-200 code shows a
	 * "no data" toast, while a JSON parse error is only printed.
	 */
	public static void getUploadRecordList(Context mContext, int page,int size,final StringListener listener) {
		String userID= SpUtils.get(mContext, "user_id");

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("page",String.valueOf(page));
		paramsMap.put("size",String.valueOf(size));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.UPLOAD_RECORD_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("page",page)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									// The listener is not called on this branch. A caller that
									// shows its own empty state must trigger it some other way.
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}
				});
	}

	/**
	 * When the device is offline the method shows an error toast and returns before reading
	 * preferences or showing the dialog. The loading dialog is therefore shown only when a request
	 * is actually sent, and one of the two callbacks below dismisses it.
	 */
	public static void getAreaList(Context mContext, int page,int size,final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("page",String.valueOf(page));
		paramsMap.put("size",String.valueOf(size));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.AREA_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("page",page)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						// Dismissing first closes the dialog whether the status is successful, the
						// code is not "200" or the body fails to parse.
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
								// Unlike most of the list methods, this one also shows the toast
								// when the body cannot be parsed.
								ToastUtils.show("未获取到数据");
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

    /**
     * wd and jd go out as QDWZ_WD and QDWZ_JD, and dw goes out as isShowAll. distance is turned
     * into a string before both signing and sending, so the two match. No user_id is included in
     * this request.
     */
    public static void getLxTownList(Context mContext,String areaCode,String wd,String jd,String dw,int distance,final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
        LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("area_id",areaCode);
		paramsMap.put("QDWZ_WD",wd);
		paramsMap.put("QDWZ_JD",jd);
		paramsMap.put("isShowAll",dw);
		paramsMap.put("distance",String.valueOf(distance));
		String sign=getSign(paramsMap);
		// area_id here comes from the areaCode argument, not from preferences as in getBhTypeList.
		OkGo.<String>post(ApiUrls.LX_TOWN_LIST)
                .cacheTime(3000)
                .params("token", SpUtils.get(mContext, "token"))
                .params("area_id",areaCode)
                .params("QDWZ_WD",wd)
                .params("QDWZ_JD",jd)
                .params("isShowAll",dw)
                .params("distance",String.valueOf(distance))
				.params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)) {
                                    listener.onKeywordChanged(response.body());
                                } else {
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * TownCode is sent under the key LXBM, with the same two coordinate keys as getLxTownList.
     * user_id is not part of this request.
     */
    public static void getLdList(Context mContext,String TownCode,String wd,String jd,final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
        LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("LXBM",TownCode);
		paramsMap.put("QDWZ_WD",wd);
		paramsMap.put("QDWZ_JD",jd);
		String sign=getSign(paramsMap);
		// Only the token, LXBM, the two coordinates and the sign are posted. An empty wd or jd is
		// skipped by getSign but still sent as an empty field.
		OkGo.<String>post(ApiUrls.LD_LIST)
                .cacheTime(3000)
                .params("token", SpUtils.get(mContext, "token"))
                .params("LXBM",TownCode)
                .params("QDWZ_WD",wd)
                .params("QDWZ_JD",jd)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)) {
                                    listener.onKeywordChanged(response.body());
                                } else {
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Sends townCode as TOWN_CODE with the same coordinate keys as getLdList. The error handling
     * is the reverse of most siblings: a non-200 code is silent, while a parse error shows the
     * toast.
     */
    public static void getLdNearList(Context mContext,String townCode,String wd,String jd,final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
        LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("TOWN_CODE",townCode);
		paramsMap.put("QDWZ_WD",wd);
		paramsMap.put("QDWZ_JD",jd);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.LD_NEAR_LIST)
                .cacheTime(3000)
                .params("token", SpUtils.get(mContext, "token"))
                .params("TOWN_CODE",townCode)
                .params("QDWZ_WD",wd)
                .params("QDWZ_JD",jd)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)) {
                                    listener.onKeywordChanged(response.body());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.show("未获取到数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }
                });
    }

	//通知公告列表
	public static void getNoticeList(final Context mContext, String tag, final int page, final int size, final StringListener listener) {
		// tag is sent as type. There is no connectivity check and no dialog, and failures produce
		// no toast beyond the one for a non-200 code.
		String userID= SpUtils.get(mContext, "user_id");

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("type",tag);
		paramsMap.put("page",String.valueOf(page));
		paramsMap.put("size",String.valueOf(size));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.NOTICE_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("type",tag)
				.params("page",page)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								// Code "200" hands the raw page of notices to the caller. Any
								// other code shows the "no data" toast instead.
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}
				});
	}

	//通知公告详情
	public static void getNoticeDetail(final Context mContext, String id, final StringListener listener) {
		// Fetches a single notice by id for the stored user. The dialog is shown only after the
		// connectivity check passes, and both OkGo callbacks dismiss it.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.NOTICE_DETAIL)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								// The listener receives the raw detail JSON only on code "200". A
								// parse failure is printed with no toast and no callback.
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	public static void getMailList(final Context mContext,int page,int size,final StringListener listener) {
		// Paged mail list for the stored user, signed over token, user_id, page and size. It runs
		// without a connectivity check or a dialog.
		String userID= SpUtils.get(mContext, "user_id");

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("page",String.valueOf(page));
		paramsMap.put("size",String.valueOf(size));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.MAIL_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("page",page)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									// On code "200" the body is handed over. Other codes show the
									// "no data" toast, and parse or HTTP errors are silent.
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}
				});
	}



	/**
     * 接收
     * @param id
     */
    public static void taskAccept(final Context mContext, String id, final StringListener listener) {
        // Posts a task acceptance for the given id, signed over token, user_id and id. The
        // server's full response body reaches onKeywordChanged only on code "200".
        if(!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showError("请检查网络");
            return;
        }
        String userID= SpUtils.get(mContext, "user_id");

        LoadingDialog.show(mContext);

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.TASK_ACCEPT)
                .cacheTime(3000)
                .params("token", SpUtils.get(mContext, "token"))
                .params("user_id",userID)
                .params("id",id)
				.params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each OkGo callback that ends the request dismisses the dialog shown
                        // before it. If either callback is changed, the dismiss must stay on both
                        // paths.
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)) {
                                    listener.onKeywordChanged(response.body());
                                } else {
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }
                });
    }

	/**
	 * 已完成：
	 * @param id
	 */
	public static void taskDone(final Context mContext, String id, final StringListener listener) {
		// Same signed fields as taskAccept (token, user_id, id), posted to the task-done endpoint.
		// The dialog and failure handling are the same.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");

		LoadingDialog.show(mContext);

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.TASK_DONE)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	//任务列表
	public static void getTaskList(final Context mContext, String page, final int index, final int size, final StringListener listener) {
		// The String argument named page is sent as handleType, and the int index is sent as page.
		// Callers therefore pass the handle type first and the page number second.
		String userID= SpUtils.get(mContext, "user_id");

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		// handleType is signed like any other value. If it is null or empty, getSign leaves it out
		// of the signature.
		paramsMap.put("handleType",page);
		paramsMap.put("page",String.valueOf(index));
		paramsMap.put("size",String.valueOf(size));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.TASK_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("handleType",page)
				.params("page",index)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}
				});
	}

	//任务详情
	public static void getTaskDetail(final Context mContext, String id, final StringListener listener) {
		// Loads one task by id for the stored user. It is gated on connectivity and shows the
		// dialog while waiting.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.TASK_DETAIL)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	//记录详情
	public static void getRecordDetail(final Context mContext, String id, final StringListener listener) {
		// Loads one record by id. Apart from the endpoint it matches getTaskDetail, including
		// silent parse failures.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.RECORD_DETAIL)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	/**
	 * lxbm is signed and sent with the lower-case key, unlike the upper-case LXBM in getLdList,
	 * and id goes out as type. Keys are concatenated into the signed string as written, so their
	 * case matters to the signature as well as to the form.
	 */
	public static void getQLSDDKList(final Context mContext, String lxbm,String id, final int index, final int size, final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("lxbm",lxbm);
		paramsMap.put("type",id);
		paramsMap.put("page",String.valueOf(index));
		paramsMap.put("size",String.valueOf(size));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.QLSDDK_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("lxbm",lxbm)
				.params("type",id)
				.params("page",index)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	/**
	 * ldid is sent under LDBM. Only the token and that key are signed, with no user_id.
	 */
	public static void getLdDetail(final Context mContext, String ldid, final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("LDBM",ldid);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.LD_DETAIL)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("LDBM",ldid)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

    /**
     * The argument named type is sent under the key id. The request carries only the token, that
     * id and the sign.
     */
    public static void getBhNameList(final Context mContext, String type, final StringListener listener) {
        if(!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showError("请检查网络");
            return;
        }
        LoadingDialog.show(mContext);

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("id",type);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.BH_NAME_LIST)
                .cacheTime(3000)
                .params("token", SpUtils.get(mContext, "token"))
                .params("id",type)
				.params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)) {
                                    listener.onKeywordChanged(response.body());
                                } else {
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }
                });
    }

	// 把类型编号"1"~"7"映射为FixedSortCode
	public static void getBhTypeList(final Context mContext, String type, final StringListener listener) {
		// Any type outside "1" to "7", including null, leaves protectionCategory empty. getSign
		// skips empty values, so FixedSortCode then drops out of the signature while still being
		// posted as an empty field. For example, type "3" selects "sdbh", and type "8" posts an
		// empty FixedSortCode.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		LoadingDialog.show(mContext);
		// area_id is taken from stored preferences rather than from the arguments, so the list
		// follows the area saved for the user.
		String area_id = SpUtils.get(mContext, "area_id");
		String protectionCategory="";
		if("1".equals(type)){
			protectionCategory="ljlmbh";
		} else if("2".equals(type)){
			protectionCategory="qlbh";
		} else if("3".equals(type)){
			protectionCategory="sdbh";
		} else if("4".equals(type)){
			protectionCategory="dkbh";
		} else if("5".equals(type)){
			protectionCategory="rcyh";
		} else if("6".equals(type)){
			protectionCategory="afss";
		} else if("7".equals(type)){
			protectionCategory="lh";
		}
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("FixedSortCode",protectionCategory);
		paramsMap.put("area_id",area_id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.BH_TYPE_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("FixedSortCode",protectionCategory)
				.params("area_id",area_id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

    /**
     * setUser_id changes the caller's model before it is serialized. After the call the object
     * still carries the stored user_id.
     */
    public static void recordAccept(Context mContext, ModelMaintainTask modelMaintainTask, final StringListener listener) {
        if(!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showError("请检查网络");
            return;
        }
        String userID= SpUtils.get(mContext, "user_id");
        modelMaintainTask.setUser_id(userID);
        Gson gson=new Gson();

        LoadingDialog.show(mContext);

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		// The whole model becomes one JSON string, str_json. Gson serializes it twice, once for
		// signing and once for sending. Both calls yield the same text only while the model is not
		// changed between them.
		paramsMap.put("str_json",gson.toJson(modelMaintainTask));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.RECORD_ACCEPT)
                .cacheTime(3000)
                .params("token", SpUtils.get(mContext, "token"))
                .params("str_json",gson.toJson(modelMaintainTask))
				.params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)) {
                                    listener.onKeywordChanged(response.body());
                                } else {
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as recordAccept, including the change to the caller's model, but posted to
     * RECORD_ASSIGNED.
     */
    public static void recordAssigned(Context mContext, ModelMaintainTask modelMaintainTask, final StringListener listener) {
        if(!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showError("请检查网络");
            return;
        }
        String userID= SpUtils.get(mContext, "user_id");
        modelMaintainTask.setUser_id(userID);
        Gson gson=new Gson();

        LoadingDialog.show(mContext);

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainTask));
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.RECORD_ASSIGNED)
                .cacheTime(3000)
                .params("token", SpUtils.get(mContext, "token"))
                .params("str_json",gson.toJson(modelMaintainTask))
				.params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)) {
                                    listener.onKeywordChanged(response.body());
                                } else {
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }
                });
    }

	/**
	 * Posts a report action for the record id, signed over token, user_id and id. Only a "200"
	 * code reaches the listener.
	 */
	public static void recordReport(Context mContext, String id, final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID=SpUtils.get(mContext, "user_id");
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.RECORD_REPORT)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	/**
	 * Same three signed fields as recordReport, posted to RECORD_DAZX.
	 */
	public static void recordDazx(Context mContext, String id, final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");

		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.RECORD_DAZX)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	/**
	 * Counterpart of recordDazx with identical fields and handling, posted to the cancel endpoint.
	 */
	public static void recordDazxCancel(Context mContext, String id, final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");

		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",id);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.RECORD_DAZX_CANCEL)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",id)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	// type为空时不参与签名，但仍作为参数发送
	public static void getReportJbdwList(final Context mContext, String tag, final int page, final int size, final StringListener listener) {
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		if(!StringUtils.isEmpty(tag)){
			paramsMap.put("type",tag);
		}
		paramsMap.put("page",String.valueOf(page));
		paramsMap.put("size",String.valueOf(size));
		// When tag is empty the signature covers only token, user_id, page and size.
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.REPORT_JBDW_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("type",tag)
				.params("page",page)
				.params("size",size)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	/**
	 * 下载附件
	 * @param url
	 * @param listener
	 */
	public static void getFile(String url,final TransferListener listener) {
		// The map is empty, so getSign takes its no-parameter branch and hashes only the fixed
		// suffix. Any query already present in url is not part of that signature.
		Map<String, String> paramsMap=new HashMap<String, String>();
		String sign=getSign(paramsMap);
		OkGo.<File>get(url)
				.params("sign",sign)
				.tag("DOWN_FILE")
				.execute(new FileCallback() {
					@Override
					public void onSuccess(Response<File> response) {
						// listener.onStart receives the finished file once the download completes.
						// Nothing is sent to the listener when the download begins.
						File file=response.body();
						listener.onStart(file);
					}

					@Override
					public void onError(Response<File> response) {
						super.onError(response);
						// A toast is shown first, then listener.onError gets whatever File the
						// failed response carries.
						ToastUtils.show("连接服务器异常");
						listener.onError(response.body());
					}

					@Override
					public void downloadProgress(Progress progress) {
						super.downloadProgress(progress);
						// progress.fraction runs from 0 to 1 and is scaled to a percentage. For a
						// fraction of 0.425 the input to PERCENT_FORMAT is 42.5. The formatted
						// text is then parsed back into a number for onProgress, so the float
						// carries the format's rounding.
						String percent = ApiUrls.PERCENT_FORMAT.format(progress.fraction * 100f);
						listener.onProgress((float) StringUtils.parseDouble(percent));
					}
				});
	}

	//任务进度列表
	public static void getTaskJinduList(final Context mContext, String mJbjlId, final StringListener listener) {
		// Progress entries for one jbjl_id. There is no dialog or connectivity check, and every
		// failure is silent; only code "200" reaches the listener.
		String userID= SpUtils.get(mContext, "user_id");
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("jbjl_id",mJbjlId);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.TASK_JINDU_LIST)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("jbjl_id",mJbjlId)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}
				});
	}

	/**
	 * 任务进度
	 * @param modelMaintainTaskJindu
	 * @param listener
	 */
	public static void addTaskJindu(final Context mContext, ModelMaintainTaskJindu modelMaintainTaskJindu, final StringSuccessListener listener) {
		// Builds the multipart form on OkHttp directly so files can be attached as named parts.
		// The loading dialog is shown without a connectivity check, and unlike the send methods
		// the body is not wrapped for progress.
		Gson gson=new Gson();
		LoadingDialog.show(mContext);
		OkHttpClient mOkHttpClient = new OkHttpClient();
		final Request.Builder mRequest=new Request.Builder();
		final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
		mRequest.url(ApiUrls.TASK_JINDU_ADD);
		// Parts go in this order: token, str_json, sign, then the voice and image files. Only the
		// first two text values are signed, so the attached files are not covered by the
		// signature.
		multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
		multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainTaskJindu));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainTaskJindu));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/***********************************添加语音********************************************/
		if(!StringUtils.isEmpty(modelMaintainTaskJindu.getVoice_path())){
			File voiceFile = new File(modelMaintainTaskJindu.getVoice_path());
			// The voice part's form name and filename are both voice_name. RequestBody.create with
			// a null media type sends the raw bytes without a Content-Type. If the file does not
			// exist, the failure surfaces only when OkHttp writes the body, and it reaches
			// onFailure as an IOException.
			multipartBody.addFormDataPart(modelMaintainTaskJindu.getVoice_name(), modelMaintainTaskJindu.getVoice_name(), RequestBody.create(null, voiceFile));
		}
		/*********************************添加图片**********************************************/
		if(!StringUtils.isEmpty(modelMaintainTaskJindu.getImgs())){
			// imgs holds a JSON array of string maps. Each entry's img_path locates the file and
			// img_name names the part. For example, [{"img_path":"/a.jpg","img_name":"a.jpg"}]
			// adds one part named a.jpg. An entry without img_path makes new File throw
			// NullPointerException before the call is queued.
			List<Map<String,String>> recordImgs=gson.fromJson(modelMaintainTaskJindu.getImgs(), new TypeToken<List<Map<String,String>>>(){}.getType());
			if(recordImgs!=null&&recordImgs.size()>0){
				for(int i=0;i<recordImgs.size();i++){
					Map<String,String> itemRecordImg=recordImgs.get(i);
					File imgFile = new File(itemRecordImg.get("img_path"));
					multipartBody.addFormDataPart(itemRecordImg.get("img_name"), itemRecordImg.get("img_name"), RequestBody.create(null, imgFile));
				}
			}
		}
		mRequest.post(multipartBody.build());
		Call call = mOkHttpClient.newCall(mRequest.build());
		// OkHttp runs these callbacks on its worker thread, not the main thread, so the listener
		// is invoked off the UI thread.
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				LoggerUtils.logE("TAG", "=============onFailure===============");
				arg1.printStackTrace();
				// A failed connection or a failure while writing the file parts arrives here. The
				// caller is told first, then the dialog is closed.
				listener.onError("");
				LoadingDialog.dismiss();
			}

			@Override
			public void onResponse(Call arg0, okhttp3.Response response) {
				LoggerUtils.logE("TAG", "=============onResponse===============");
				LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
				LoggerUtils.logE("TAG", "response headers:" + response.headers());
				// Dismissing before any branch means every response path closes the dialog.
				LoadingDialog.dismiss();
				if (response.isSuccessful()) {
					String mMessage =null;
					try {
						// isSuccessful accepts any 2xx status, but only exactly 200 has its body
						// read. A 204 or 201, for example, goes straight to onError.
						if(200 == response.code()) {
							// string() reads the whole body and closes it, so the body can be
							// consumed only once.
							mMessage =response.body().string();
							JSONObject json = new JSONObject(mMessage);
							String code = json.getString("code");
							if ("200".equals(code)) {
								listener.onSuccess("");
							} else {
								listener.onError("");
							}
						}else{
							listener.onError("");
						}
					}catch (Exception e) {
						e.printStackTrace();
						listener.onError("");
					}
				} else {
					// The connection is released for a non-2xx response whose body is never read.
					response.close();
					listener.onError("");
				}
			}
		});
	}

	/**
     * 提交维修养护记录
     */
    public static void sendRecord(Context mContext, ModelMaintainSafeRecord modelMaintainSafeRecord, ProgressUIListener callbacks, final StringSuccessListener listener) {
        // Same multipart layout as addTaskJindu, built from a ModelMaintainSafeRecord. There is no
        // dialog or connectivity check. Instead the body is wrapped by
        // ProgressHelper.withProgress, so callbacks receives upload progress while the bytes are
        // written.
        Gson gson=new Gson();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request.Builder mRequest=new Request.Builder();
        final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
        mRequest.url(ApiUrls.RECORD_SEND);
        multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
        multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainSafeRecord));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainSafeRecord));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/***********************************添加语音********************************************/
        if(!StringUtils.isEmpty(modelMaintainSafeRecord.getVoice_path())){
            File voiceFile = new File(modelMaintainSafeRecord.getVoice_path());
            multipartBody.addFormDataPart(modelMaintainSafeRecord.getVoice_name(), modelMaintainSafeRecord.getVoice_name(), RequestBody.create(null, voiceFile));
        }
        /*********************************添加图片**********************************************/
        if(!StringUtils.isEmpty(modelMaintainSafeRecord.getImgs())){
            List<Map<String,String>> recordImgs=gson.fromJson(modelMaintainSafeRecord.getImgs(), new TypeToken<List<Map<String,String>>>(){}.getType());
            if(recordImgs!=null&&recordImgs.size()>0){
                for(int i=0;i<recordImgs.size();i++){
                    Map<String,String> itemRecordImg=recordImgs.get(i);
                    File imgFile = new File(itemRecordImg.get("img_path"));
                    multipartBody.addFormDataPart(itemRecordImg.get("img_name"), itemRecordImg.get("img_name"), RequestBody.create(null, imgFile));
                }
            }
        }
        // The wrapper goes around the fully built body, so progress covers the token, JSON, sign
        // and every file part together.
        mRequest.post(ProgressHelper.withProgress(multipartBody.build(),callbacks));
        Call call = mOkHttpClient.newCall(mRequest.build());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                arg1.printStackTrace();
                // No dialog is open here, so only the listener is notified. The caller's UI must
                // react to onError or onSuccess by itself.
                listener.onError("");
            }

            @Override
            public void onResponse(Call arg0, okhttp3.Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    String mMessage =null;
                    try {
                        if(200 == response.code()) {
                            mMessage =response.body().string();
                            JSONObject json = new JSONObject(mMessage);
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                // Success carries no payload, and the server body read just above
                                // is dropped after its code is checked.
                                listener.onSuccess("");
                            } else {
                                listener.onError("");
                            }
                        }else{
                            listener.onError("");
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        listener.onError("");
                    }
                } else {
                    response.close();
                    listener.onError("");
                }
            }
        });
    }

    /**
     * 提交维修养护记录接收
     */
    public static void sendRecordAccept(Context mContext, ModelMaintainSafeRecord modelMaintainSafeRecord, ProgressUIListener callbacks, final StringSuccessListener listener) {
        // Same body layout, signature and response handling as sendRecord, posted to
        // RECORD_ACCEPT_SEND.
        Gson gson=new Gson();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request.Builder mRequest=new Request.Builder();
        final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
        mRequest.url(ApiUrls.RECORD_ACCEPT_SEND);
        multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
        multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainSafeRecord));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainSafeRecord));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/***********************************添加语音********************************************/
        if(!StringUtils.isEmpty(modelMaintainSafeRecord.getVoice_path())){
            File voiceFile = new File(modelMaintainSafeRecord.getVoice_path());
            multipartBody.addFormDataPart(modelMaintainSafeRecord.getVoice_name(), modelMaintainSafeRecord.getVoice_name(), RequestBody.create(null, voiceFile));
        }
        /*********************************添加图片**********************************************/
        if(!StringUtils.isEmpty(modelMaintainSafeRecord.getImgs())){
            List<Map<String,String>> recordImgs=gson.fromJson(modelMaintainSafeRecord.getImgs(), new TypeToken<List<Map<String,String>>>(){}.getType());
            if(recordImgs!=null&&recordImgs.size()>0){
                for(int i=0;i<recordImgs.size();i++){
                    Map<String,String> itemRecordImg=recordImgs.get(i);
                    File imgFile = new File(itemRecordImg.get("img_path"));
                    multipartBody.addFormDataPart(itemRecordImg.get("img_name"), itemRecordImg.get("img_name"), RequestBody.create(null, imgFile));
                }
            }
        }
        // Upload progress for this submission goes to the caller's ProgressUIListener, as it does
        // for sendRecord.
        mRequest.post(ProgressHelper.withProgress(multipartBody.build(),callbacks));
        Call call = mOkHttpClient.newCall(mRequest.build());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                arg1.printStackTrace();
                listener.onError("");
            }

            @Override
            public void onResponse(Call arg0, okhttp3.Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    String mMessage =null;
                    try {
                        if(200 == response.code()) {
                            mMessage =response.body().string();
                            JSONObject json = new JSONObject(mMessage);
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("");
                            }
                        }else{
                            listener.onError("");
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        listener.onError("");
                    }
                } else {
                    response.close();
                    listener.onError("");
                }
            }
        });
    }

    /**
     * 确认指派
     */
    public static void sendRecordDispatch(Context mContext, ModelMaintainSafeRecord modelMaintainSafeRecord, ProgressUIListener callbacks, final StringSuccessListener listener) {
        // Same body layout, signature and response handling as sendRecord, posted to
        // RECORD_DISPATCH_SEND.
        Gson gson=new Gson();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request.Builder mRequest=new Request.Builder();
        final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
        mRequest.url(ApiUrls.RECORD_DISPATCH_SEND);
        multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
        multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainSafeRecord));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainSafeRecord));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/***********************************添加语音********************************************/
        if(!StringUtils.isEmpty(modelMaintainSafeRecord.getVoice_path())){
            File voiceFile = new File(modelMaintainSafeRecord.getVoice_path());
            multipartBody.addFormDataPart(modelMaintainSafeRecord.getVoice_name(), modelMaintainSafeRecord.getVoice_name(), RequestBody.create(null, voiceFile));
        }
        /*********************************添加图片**********************************************/
        if(!StringUtils.isEmpty(modelMaintainSafeRecord.getImgs())){
            List<Map<String,String>> recordImgs=gson.fromJson(modelMaintainSafeRecord.getImgs(), new TypeToken<List<Map<String,String>>>(){}.getType());
            if(recordImgs!=null&&recordImgs.size()>0){
                for(int i=0;i<recordImgs.size();i++){
                    Map<String,String> itemRecordImg=recordImgs.get(i);
                    File imgFile = new File(itemRecordImg.get("img_path"));
                    multipartBody.addFormDataPart(itemRecordImg.get("img_name"), itemRecordImg.get("img_name"), RequestBody.create(null, imgFile));
                }
            }
        }
        // The progress wrapper and the response parsing match those of sendRecord.
        mRequest.post(ProgressHelper.withProgress(multipartBody.build(),callbacks));
        Call call = mOkHttpClient.newCall(mRequest.build());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                arg1.printStackTrace();
                listener.onError("");
            }

            @Override
            public void onResponse(Call arg0, okhttp3.Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    String mMessage =null;
                    try {
                        if(200 == response.code()) {
                            mMessage =response.body().string();
                            JSONObject json = new JSONObject(mMessage);
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("");
                            }
                        }else{
                            listener.onError("");
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        listener.onError("");
                    }
                } else {
                    response.close();
                    listener.onError("");
                }
            }
        });
    }

    /**
     * 上传每个问题记录附带的语音和图片
     */
    public static void sendRecordXc(Context mContext, ModelMaintainSafeRecordXc modelMaintainSafeRecordXc, ProgressUIListener callbacks, final StringSuccessListener listener) {
        // The top-level model is sent whole as str_json. Its file parts come from the nested
        // question list rather than from fields on the model itself.
        Gson gson=new Gson();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request.Builder mRequest=new Request.Builder();
        final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
        mRequest.url(ApiUrls.RECORD_XC_SEND);
        multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
        multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainSafeRecordXc));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainSafeRecordXc));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		// question is a JSON array of ModelMaintainSafeRecord. Each entry may add its own voice
		// part and image parts. With two questions, each having one voice and three images, eight
		// file parts follow the three form fields.
		String question=modelMaintainSafeRecordXc.getQuestion();
        /***********************************添加语音********************************************/
        if(!StringUtils.isEmpty(question)){
            // Each question is parsed into a full ModelMaintainSafeRecord, but only its voice and
            // image fields are used here; the rest travels inside str_json.
            List<ModelMaintainSafeRecord> recordQuestion=gson.fromJson(question, new TypeToken<List<ModelMaintainSafeRecord>>(){}.getType());
            if(recordQuestion!=null&&recordQuestion.size()>0){
                for(int i=0;i<recordQuestion.size();i++){
                    ModelMaintainSafeRecord itemQuestion=recordQuestion.get(i);
                    if(!StringUtils.isEmpty(itemQuestion.getVoice_path())){
                        File voiceFile = new File(itemQuestion.getVoice_path());
                        multipartBody.addFormDataPart(itemQuestion.getVoice_name(), itemQuestion.getVoice_name(), RequestBody.create(null, voiceFile));
                    }
                    /*********************************添加图片**********************************************/
                    if(!StringUtils.isEmpty(itemQuestion.getImgs())){
                        List<Map<String,String>> recordImgs=gson.fromJson(itemQuestion.getImgs(), new TypeToken<List<Map<String,String>>>(){}.getType());
                        if(recordImgs!=null&&recordImgs.size()>0){
                            // The inner loop uses j, so each question's images are added in list
                            // order right after that question's voice part.
                            for(int j=0;j<recordImgs.size();j++){
                                Map<String,String> itemRecordImg=recordImgs.get(j);
                                File imgFile = new File(itemRecordImg.get("img_path"));
                                multipartBody.addFormDataPart(itemRecordImg.get("img_name"), itemRecordImg.get("img_name"), RequestBody.create(null, imgFile));
                            }
                        }
                    }
                }
            }
        }
        mRequest.post(ProgressHelper.withProgress(multipartBody.build(),callbacks));
        Call call = mOkHttpClient.newCall(mRequest.build());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                arg1.printStackTrace();
                listener.onError("");
            }

            @Override
            public void onResponse(Call arg0, okhttp3.Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    String mMessage =null;
                    try {
                        if(200 == response.code()) {
                            mMessage =response.body().string();
                            JSONObject json = new JSONObject(mMessage);
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("");
                            }
                        }else{
                            listener.onError("");
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        listener.onError("");
                    }
                } else {
                    response.close();
                    listener.onError("");
                }
            }
        });
    }

    // 按MapKeyComparator对key排序，map为空时返回null
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null for null or empty input. getSign checks the size before calling, so it
        // never receives that null.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The TreeMap orders keys with MapKeyComparator, and getSign's loop follows that order.
        // Insertion order in the caller's HashMap has no effect.
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

	//获取签名串
	public static String getSign(Map<String,String> params) {
		// Joins key=value pairs in sortMapByKey order, skipping null or empty values, with &
		// between them. It appends the fixed suffix and returns the MD5Util digest of the result.
		// For example, if the comparator puts page before token, {token=t1, page=2} yields
		// page=2&token=t1 followed by the suffix.
		MD5Util md5Util=new MD5Util();;
		String temp="";
		try {
			String results;
			if(params!=null&&params.size()>0) {
				Set<String> keys=sortMapByKey(params).keySet();
				for(String key:keys) {
					// Values are read from the caller's map; the sorted copy supplies only the key
					// order.
					String value=params.get(key);
					// Empty values are dropped, so an optional field left blank never appears in
					// the signed string, though callers may still send it.
					if(StringUtils.isEmpty(value)) {
						continue;
					}
					temp+=key+"="+value+"&";
				}
				// This removes the trailing &. If every value was empty, temp is still empty,
				// substring(0,-1) throws, and the catch returns temp.
				temp=temp.substring(0,temp.length()-1);
				// The suffix is joined to the last value with no separator.
				results=md5Util.createMD5(temp+"YOUR_SIGN_SECRET");
			} else {
				// With no parameters only the suffix is hashed. getFile reaches this branch with
				// its empty map.
				results=md5Util.createMD5(""+"YOUR_SIGN_SECRET");
			}
			return results;
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the text built so far is returned as the sign, not a digest.
			return temp;
		}
	}

	/**
	 * Same multipart flow as sendRecord for a ModelDucha. Only images are attached; no voice part
	 * is added.
	 */
	public static void sendDuchaRecord(Context mContext, ModelDucha duchaRecord, ProgressUIListener callbacks, final StringSuccessListener listener) {
		Gson gson=new Gson();
		OkHttpClient mOkHttpClient = new OkHttpClient();
		final Request.Builder mRequest=new Request.Builder();
		final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
		mRequest.url(ApiUrls.DUCHA_RECORD_SEND);
		multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
		multipartBody.addFormDataPart("str_json",gson.toJson(duchaRecord));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(duchaRecord));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/*********************************添加图片**********************************************/
		if(!StringUtils.isEmpty(duchaRecord.getImgs())){
			List<Map<String,String>> recordImgs=gson.fromJson(duchaRecord.getImgs(), new TypeToken<List<Map<String,String>>>(){}.getType());
			if(recordImgs!=null&&recordImgs.size()>0){
				for(int i=0;i<recordImgs.size();i++){
					Map<String,String> itemRecordImg=recordImgs.get(i);
					File imgFile = new File(itemRecordImg.get("img_path"));
					multipartBody.addFormDataPart(itemRecordImg.get("img_name"), itemRecordImg.get("img_name"), RequestBody.create(null, imgFile));
				}
			}
		}
		// Upload progress for the inspection record is reported through callbacks while the body
		// is written.
		mRequest.post(ProgressHelper.withProgress(multipartBody.build(),callbacks));
		Call call = mOkHttpClient.newCall(mRequest.build());
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				LoggerUtils.logE("TAG", "=============onFailure===============");
				arg1.printStackTrace();
				listener.onError("");
			}

			@Override
			public void onResponse(Call arg0, okhttp3.Response response) {
				LoggerUtils.logE("TAG", "=============onResponse===============");
				LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
				LoggerUtils.logE("TAG", "response headers:" + response.headers());
				if (response.isSuccessful()) {
					String mMessage =null;
					try {
						if(200 == response.code()) {
							mMessage =response.body().string();
							JSONObject json = new JSONObject(mMessage);
							String code = json.getString("code");
							if ("200".equals(code)) {
								listener.onSuccess("");
							} else {
								listener.onError("");
							}
						}else{
							listener.onError("");
						}
					}catch (Exception e) {
						e.printStackTrace();
						listener.onError("");
					}
				} else {
					response.close();
					listener.onError("");
				}
			}
		});
	}


	/**
	 * 任务反馈
	 * @param modelMaintainTask
	 */
	public static void taskFeedback(final Context mContext, ModelMaintainTask modelMaintainTask, final StringSuccessListener listener) {
		// Uses the done_voice_* and done_imgs fields instead of voice_* and imgs. It checks
		// connectivity, shows the dialog and sends the body without a progress wrapper.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		Gson gson=new Gson();
		LoadingDialog.show(mContext);
		OkHttpClient mOkHttpClient = new OkHttpClient();
		final Request.Builder mRequest=new Request.Builder();
		final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
		mRequest.url(ApiUrls.TASK_FEEDBACK);
		multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
		multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainTask));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainTask));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/***********************************添加语音********************************************/
		if(!StringUtils.isEmpty(modelMaintainTask.getDone_voice_path())){
			// The voice part is named by getDone_voice_name, both as the form name and as the
			// filename.
			File voiceFile = new File(modelMaintainTask.getDone_voice_path());
			multipartBody.addFormDataPart(modelMaintainTask.getDone_voice_name(), modelMaintainTask.getDone_voice_name(), RequestBody.create(null, voiceFile));
		}
		/*********************************添加图片**********************************************/
		if(!StringUtils.isEmpty(modelMaintainTask.getDone_imgs())){
			List<Map<String,String>> recordImgs=gson.fromJson(modelMaintainTask.getDone_imgs(), new TypeToken<List<Map<String,String>>>(){}.getType());
			if(recordImgs!=null&&recordImgs.size()>0){
				for(int i=0;i<recordImgs.size();i++){
					Map<String,String> itemRecordImg=recordImgs.get(i);
					File imgFile = new File(itemRecordImg.get("img_path"));
					multipartBody.addFormDataPart(itemRecordImg.get("img_name"), itemRecordImg.get("img_name"), RequestBody.create(null, imgFile));
				}
			}
		}
		mRequest.post(multipartBody.build());
		Call call = mOkHttpClient.newCall(mRequest.build());
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				LoggerUtils.logE("TAG", "=============onFailure===============");
				arg1.printStackTrace();
				listener.onError("");
				// The dialog is closed after the listener is told about the failure.
				LoadingDialog.dismiss();
			}

			@Override
			public void onResponse(Call arg0, okhttp3.Response response) {
				LoggerUtils.logE("TAG", "=============onResponse===============");
				LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
				LoggerUtils.logE("TAG", "response headers:" + response.headers());
				LoadingDialog.dismiss();
				if (response.isSuccessful()) {
					String mMessage =null;
					try {
						if(200 == response.code()) {
							mMessage =response.body().string();
							JSONObject json = new JSONObject(mMessage);
							String code = json.getString("code");
							if ("200".equals(code)) {
								listener.onSuccess("");
							} else {
								listener.onError("");
							}
						}else{
							listener.onError("");
						}
					}catch (Exception e) {
						e.printStackTrace();
						listener.onError("");
					}
				} else {
					response.close();
					listener.onError("");
				}
			}
		});
	}

	/**
	 * 审核驳回
	 * @param modelMaintainTask
	 */
	public static void taskAuditRefuse(final Context mContext, ModelMaintainTask modelMaintainTask, final StringSuccessListener listener) {
		// Attaches only the done_refuse voice file; no image parts are added. Apart from that, the
		// flow is the same as taskFeedback.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		Gson gson=new Gson();
		LoadingDialog.show(mContext);
		OkHttpClient mOkHttpClient = new OkHttpClient();
		final Request.Builder mRequest=new Request.Builder();
		final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
		mRequest.url(ApiUrls.TASK_AUDIT_REFUSE);
		multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
		multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainTask));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainTask));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/***********************************添加语音********************************************/
		if(!StringUtils.isEmpty(modelMaintainTask.getDone_refuse_voice_path())){
			File voiceFile = new File(modelMaintainTask.getDone_refuse_voice_path());
			// This part's name and filename come from getDone_refuse_voice_name, so two parts with
			// the same name are possible only if other fields share it.
			multipartBody.addFormDataPart(modelMaintainTask.getDone_refuse_voice_name(), modelMaintainTask.getDone_refuse_voice_name(), RequestBody.create(null, voiceFile));
		}
		mRequest.post(multipartBody.build());
		Call call = mOkHttpClient.newCall(mRequest.build());
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				LoggerUtils.logE("TAG", "=============onFailure===============");
				arg1.printStackTrace();
				listener.onError("");
				LoadingDialog.dismiss();
			}

			@Override
			public void onResponse(Call arg0, okhttp3.Response response) {
				LoggerUtils.logE("TAG", "=============onResponse===============");
				LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
				LoggerUtils.logE("TAG", "response headers:" + response.headers());
				LoadingDialog.dismiss();
				if (response.isSuccessful()) {
					String mMessage =null;
					try {
						if(200 == response.code()) {
							mMessage =response.body().string();
							JSONObject json = new JSONObject(mMessage);
							String code = json.getString("code");
							if ("200".equals(code)) {
								listener.onSuccess("");
							} else {
								listener.onError("");
							}
						}else{
							listener.onError("");
						}
					}catch (Exception e) {
						e.printStackTrace();
						listener.onError("");
					}
				} else {
					response.close();
					listener.onError("");
				}
			}
		});
	}

	/**
	 * 驳回
	 * @param modelMaintainTask
	 * @param listener
	 */
	public static void taskRefuse(final Context mContext, ModelMaintainTask modelMaintainTask, final StringSuccessListener listener) {
		// Attaches only the refuse voice file, with the same flow and response handling as
		// taskAuditRefuse.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		Gson gson=new Gson();
		LoadingDialog.show(mContext);
		OkHttpClient mOkHttpClient = new OkHttpClient();
		final Request.Builder mRequest=new Request.Builder();
		final MultipartBody.Builder multipartBody=new MultipartBody.Builder().setType(MultipartBody.FORM);
		mRequest.url(ApiUrls.TASK_REFUSE);
		multipartBody.addFormDataPart("token", SpUtils.get(mContext, "token"));
		multipartBody.addFormDataPart("str_json",gson.toJson(modelMaintainTask));

		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token", SpUtils.get(mContext, "token"));
		paramsMap.put("str_json",gson.toJson(modelMaintainTask));
		String sign=getSign(paramsMap);
		multipartBody.addFormDataPart("sign",sign);

		/***********************************添加语音********************************************/
		if(!StringUtils.isEmpty(modelMaintainTask.getRefuse_voice_path())){
			File voiceFile = new File(modelMaintainTask.getRefuse_voice_path());
			// Only refuse_voice_path decides whether a file part is added; an empty path posts
			// just the three form fields.
			multipartBody.addFormDataPart(modelMaintainTask.getRefuse_voice_name(), modelMaintainTask.getRefuse_voice_name(), RequestBody.create(null, voiceFile));
		}
		mRequest.post(multipartBody.build());
		Call call = mOkHttpClient.newCall(mRequest.build());
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				LoggerUtils.logE("TAG", "=============onFailure===============");
				arg1.printStackTrace();
				listener.onError("");
				LoadingDialog.dismiss();
			}

			@Override
			public void onResponse(Call arg0, okhttp3.Response response) {
				LoggerUtils.logE("TAG", "=============onResponse===============");
				LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
				LoggerUtils.logE("TAG", "response headers:" + response.headers());
				LoadingDialog.dismiss();
				if (response.isSuccessful()) {
					String mMessage =null;
					try {
						if(200 == response.code()) {
							mMessage =response.body().string();
							JSONObject json = new JSONObject(mMessage);
							String code = json.getString("code");
							if ("200".equals(code)) {
								listener.onSuccess("");
							} else {
								listener.onError("");
							}
						}else{
							listener.onError("");
						}
					}catch (Exception e) {
						e.printStackTrace();
						listener.onError("");
					}
				} else {
					response.close();
					listener.onError("");
				}
			}
		});
	}

	// 提醒
	public static void taskRemind(Context mContext, String modelMaintainTask, final StringListener listener) {
		// The String parameter named modelMaintainTask is an id, sent and signed under the key id
		// together with the stored user_id.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");

		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",modelMaintainTask);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.TASK_REMIND)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",modelMaintainTask)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									// The reminder result reaches the caller only on code "200".
									// Other codes show the "no data" toast.
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}

	//退回
	public static void taskReturn(Context mContext, String modelMaintainTask, final StringListener listener) {
		// Same signed fields as taskRemind (token, user_id, id), posted to TASK_RETURN. The dialog
		// is dismissed in both OkGo callbacks.
		if(!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showError("请检查网络");
			return;
		}
		String userID= SpUtils.get(mContext, "user_id");
		LoadingDialog.show(mContext);
		Map<String, String> paramsMap=new HashMap<String, String>();
		paramsMap.put("token",SpUtils.get(mContext, "token"));
		paramsMap.put("user_id",userID);
		paramsMap.put("id",modelMaintainTask);
		String sign=getSign(paramsMap);
		OkGo.<String>post(ApiUrls.TASK_RETURN)
				.cacheTime(3000)
				.params("token", SpUtils.get(mContext, "token"))
				.params("user_id",userID)
				.params("id",modelMaintainTask)
				.params("sign",sign)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LoadingDialog.dismiss();
						if(response.isSuccessful()) {
							LoggerUtils.json(response.body());
							try {
								JSONObject jsonObject=new JSONObject(response.body());
								String code=jsonObject.getString("code");
								if("200".equals(code)) {
									listener.onKeywordChanged(response.body());
								} else {
									ToastUtils.show("未获取到数据");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LoadingDialog.dismiss();
					}
				});
	}
}
