/*
 * Password login screen. It restores the saved account, password and checkbox states from
 * preferences, keeps the login button enabled only while both fields are non-empty, and shows any
 * pending "loginTip" notice left by the token interceptor. Pressing login validates the input,
 * saves the account and calls login, which stores ids and the token and then chains getUserInfo.
 * Only that second response opens MainActivity and finishes this screen, while getUserPlatform
 * runs alongside when the user has a platform id. Checkbox clicks and the links to register, SMS
 * login, agreement and privacy are handled in onViewClicked.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.model.ModelPlatform;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;

public class LoginActicity extends ActivityBase implements TextWatcher {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.cb_pass)
    LinearLayout cb_pass;
    @BindView(R.id.cb_xieyi)
    LinearLayout cb_xieyi;

    /**
     * Set by whichever of the login and getUserInfo callbacks ran last; the token and id from
     * login seed the getUserInfo request.
     */
    private ModelUser user;

    /**
     * 获取用户信息
     */
    private void getUserInfo(String token, String user_id) {
        // Parses the response's "data" object into ModelUser, saves the raw JSON under "user" and
        // copies each id and the token into separate preference keys. It then clears "loginTip" so
        // the expiry notice stops appearing, and opens MainActivity. A response without "data"
        // throws JSONException, which is only logged, so the screen stays open.
        RxHttpTool.getUserInfo(instance, token, user_id, s -> {
            try {
                JSONObject object = new JSONObject(s);
                String data = object.getString("data");
                user = new Gson().fromJson(data, new TypeToken<ModelUser>() {
                }.getType());

                if (user != null) {
                    SpUtils.putJson(instance, "user", data);
                    SpUtils.put(instance, "user_id", user.getUser_id());
                    SpUtils.put(instance, "area_id", user.getArea_id());
                    // With no area object, area_name is not written, so any earlier value stays in
                    // preferences.
                    if (user.getArea() != null) {
                        SpUtils.put(instance, "area_name", user.getArea().getArea_name());
                    }
                    SpUtils.put(instance, "area_level", user.getArea_level());
                    SpUtils.put(instance, "lz_jbdw_id", user.getLz_jbdw_id());
                    SpUtils.put(instance, "yh_jbdw_id", user.getYh_jbdw_id());
                    SpUtils.put(instance, "yh_safe_id", user.getYh_safe_id());
                    SpUtils.put(instance, "gc_jbdw_id", user.getGc_jbdw_id());
                    SpUtils.put(instance, "token", user.getToken());
                    SpUtils.put(instance, "loginTip", "");
                    ActivityUtils.startActivityAndFinish(instance, MainActivity.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * 密码登录
     */
    private void login(String username, String password) {

        // The login response is decoded the same way as in getUserInfo, but only ids and the token
        // are saved here, and "original_user_id" is written only in this path. No screen change
        // happens here; navigation waits for the getUserInfo response.
        RxHttpTool.login(instance, username, password, s -> {
            try {
                JSONObject object = new JSONObject(s);
                String data = object.getString("data");
                user = new Gson().fromJson(data, new TypeToken<ModelUser>() {
                }.getType());

                if (user != null) {

                    SpUtils.put(instance, "user_id", user.getUser_id());
                    SpUtils.put(instance, "original_user_id", user.getUser_id());
                    SpUtils.put(instance, "area_id", user.getArea_id());
                    SpUtils.put(instance, "area_level", user.getArea_level());
                    SpUtils.put(instance, "lz_jbdw_id", user.getLz_jbdw_id());
                    SpUtils.put(instance, "yh_jbdw_id", user.getYh_jbdw_id());
                    SpUtils.put(instance, "yh_safe_id", user.getYh_safe_id());
                    SpUtils.put(instance, "gc_jbdw_id", user.getGc_jbdw_id());
                    SpUtils.put(instance, "token", user.getToken());
                    //获取用户详情
                    getUserInfo(user.getToken(), user.getUser_id());
                    //存储平台信息
                    if (!StringUtils.isEmpty(user.getPlatform_id())) {
                        // The platform request is not ordered against getUserInfo, so MainActivity
                        // may open before the platform entries are stored.
                        getUserPlatform(user.getPlatform_id());
                    }

                    // The profile id joins the area and user ids with an underscore; for example,
                    // area "12" and user "34" give "12_34".
                    MobclickAgent.onProfileSignIn(user.getArea_id() + "_" + user.getUser_id());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    private void initData() {
        setTitleTextHideRight(getResources().getString(R.string.app_name));
        // Binding must follow setContentView in initWindow; the bound fields below are null before
        // it.
        ButterKnife.bind(this);
        String phone = SpUtils.get(instance, "phone");
        String pass = SpUtils.get(instance, "password");
        boolean pass_is_cun = SpUtils.getBoolean(instance, "cb_pass");
        cb_pass.setSelected(pass_is_cun);
        boolean is_xieyi = SpUtils.getBoolean(instance, "cb_xieyi");
        cb_xieyi.setSelected(is_xieyi);
        // The account is always restored, but the password only when the remember option was saved
        // as selected.
        if (!StringUtils.isEmpty(phone)) {
            et_phone.setText(phone);
        }
        if (pass_is_cun) {
            if (!StringUtils.isEmpty(pass)) {
                et_pass.setText(pass);
            }
        }

        // Watchers are attached after the restored text is set, so restoring does not run
        // afterTextChanged; onResume sets the button state instead.
        et_phone.addTextChangedListener(this);
        et_pass.addTextChangedListener(this);
        // "loginTip" is emptied only after a successful getUserInfo, so the notice reappears on
        // each visit until the user logs in again.
        String loginTip = SpUtils.get(instance, "loginTip");
        if (!StringUtils.isEmpty(loginTip)) {
            MessageDialog rxDialog = new MessageDialog(instance);
            rxDialog.setTitle("温馨提示");
            rxDialog.setMessage(loginTip);
            rxDialog.setSureListener(view -> rxDialog.dismiss());
            rxDialog.show();
        }
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        setContentView(R.layout.activity_login);
    }

    private void getUserPlatform(String platform_id) {
        // Decodes "data" into ModelPlatform and stores the raw JSON plus its id, xtmc and qymc
        // under platform keys. A null result stores nothing, and a JSONException is only logged.
        RxHttpTool.getUserPlatform(instance, platform_id, s -> {
            try {
                JSONObject object = new JSONObject(s);
                String data = object.getString("data");
                ModelPlatform mPlatform = new Gson().fromJson(data, new TypeToken<ModelPlatform>() {
                }.getType());
                if (mPlatform != null) {
                    SpUtils.putJson(instance, "user_platform", data);
                    SpUtils.put(instance, "platform_id", mPlatform.getId());
                    SpUtils.put(instance, "platform_name", mPlatform.getXtmc());
                    SpUtils.put(instance, "qymc", mPlatform.getQymc());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Both EditTexts share this watcher, so it rereads both fields rather than using s; for
     * example, a filled phone with an empty password leaves the button disabled and unselected.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String phoneStr = et_phone.getText().toString();
        String passStr = et_pass.getText().toString();
        if (StringUtils.isEmpty(phoneStr) || StringUtils.isEmpty(passStr)) {
            tv_login.setSelected(false);
            tv_login.setEnabled(false);
        } else {
            tv_login.setSelected(true);
            tv_login.setEnabled(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        String phoneStr = et_phone.getText().toString();
        String passStr = et_pass.getText().toString();
        if (StringUtils.isEmpty(phoneStr) || StringUtils.isEmpty(passStr)) {
            tv_login.setSelected(false);
            tv_login.setEnabled(false);
        } else {
            tv_login.setSelected(true);
            tv_login.setEnabled(true);
        }
    }

    @OnClick({2131297827, R.id.tv_login, R.id.tv_register, R.id.tv_verificationCode_login, R.id.cb_pass, R.id.cb_xieyi, R.id.login_agreement, R.id.privacy})
    public void onViewClicked(View view) {
        // Returns early when app.common ClickUtils reports a fast click on this view, before any
        // case runs.
        if (app.common.tools.ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login:

                String phoneStr = et_phone.getText().toString();
                String passStr = et_pass.getText().toString();
                // Checks run in the order agreement, account, password, and only the first failing
                // one shows a toast.
                if (!cb_xieyi.isSelected()) {
                    ToastUtils.showToast("请先阅读并勾选协议");
                } else if (StringUtils.isEmpty(phoneStr)) {
                    ToastUtils.showToast("请输入账号");
                } else if (StringUtils.isEmpty(passStr)) {
                    ToastUtils.showToast("请输入密码");
                } else {
                    // Credentials are stored before the network check, so even an attempt that
                    // fails offline saves the account. Without remember, any stored password is
                    // overwritten with an empty string.
                    if (cb_pass.isSelected()) {
                        SpUtils.put(instance, "phone", phoneStr);
                        SpUtils.put(instance, "password", passStr);
                    } else {
                        SpUtils.put(instance, "phone", phoneStr);
                        SpUtils.put(instance, "password", "");
                    }
                    // A second throttle from the gjtools ClickUtils can still end the click here,
                    // after the credentials were saved.
                    if (ClickUtils.isFastClick(100)) {
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable(instance)) {
                        ToastUtils.showToast("登录失败，请检查网络");
                        break;
                    }
                    login(phoneStr, passStr);
                }
                break;
            case R.id.tv_register:
                ActivityUtils.startActivity(this, RegisterActicity.class);
                break;
            case R.id.tv_verificationCode_login:
                ActivityUtils.startActivity(this, SmsLoginActicity.class);
                break;
            case R.id.cb_pass:
                // The toggled state is written at once so initData can restore it on the next
                // launch.
                cb_pass.setSelected(!cb_pass.isSelected());
                SpUtils.putBoolean(instance, "cb_pass", cb_pass.isSelected());
                break;
            case R.id.cb_xieyi:
                cb_xieyi.setSelected(!cb_xieyi.isSelected());
                SpUtils.putBoolean(instance, "cb_xieyi", cb_xieyi.isSelected());
                break;
            case R.id.login_agreement:
                // The "agreement" and "yszc" tags select the matching page branch in
                // AgreementActicity.loadContent.
                Bundle bundle = new Bundle();
                bundle.putString("tag", "agreement");
                ActivityUtils.startActivity(this, AgreementActicity.class, bundle);
                break;
            case R.id.privacy:
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", "yszc");
                ActivityUtils.startActivity(this, AgreementActicity.class, bundle1);
                break;

        }
    }
}
