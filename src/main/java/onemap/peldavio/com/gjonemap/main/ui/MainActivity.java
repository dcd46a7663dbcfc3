/*
 * Home screen that, after the first resume, fetches the user profile and platform title over the
 * network and rebuilds the grid of module icons from the local database and a built-in catalog.
 * Tapping an icon opens that module's screen by class name. Profile and platform responses are
 * cached in SpUtils preferences, and later steps read those keys: the title, the city label
 * fallback and the per-module role checks in onModuleOpen. onCreate must run initLayout before
 * initUi so the views exist before ButterKnife binds them. A bus message on MSG_INDEX_EDITOR_ICON
 * triggers another grid rebuild, and denied location permission is rechecked on each resume.
 */
package onemap.peldavio.com.gjonemap.main.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.PermissionUtils;
import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.jpush.PushInitTask;
import onemap.peldavio.com.gjonemap.main.adapter.MainModuleAdapter;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.peldavio.com.gjonemap.model.ModelPlatform;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.module.callback.ModuleCallback;
import onemap.guojiao.com.gjonemap.module.drawer.NavigationDrawerHelper;
import onemap.guojiao.com.gjonemap.notice.ui.NoticeActivity;
import onemap.peldavio.com.gjonemap.statistics.StatisticalManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.VonEventTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;

/**
 * Acts as the ModuleCallback handed to MainModuleAdapter in loadModules; of the three callbacks
 * only onModuleOpen does any work.
 */
public class MainActivity extends ActivityBaseLocation implements ModuleCallback {

    /**
     * Tag prefixed to every LoggerUtils call in this class.
     */
    @Override
    protected String getLogTag() {
        return "MainActivity";
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Found with findViewById in initLayout rather than bound by ButterKnife, so callers check
     * drawer for null before using it.
     */
    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press never exits.
     */
    private long lastBackPressTime;
    private boolean mForbidLocation;//定位权限被拒绝后为true，onResume时重新检查
    /**
     * Requested with code 1 from onModuleOpen.
     */
    private final String[] mStoragePermissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Requested with code 2 from onModuleOpen and rechecked in onResume after a denial.
     */
    private final String[] mLocationPermissions = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Only the user info response sets this. It stays null until that response arrives, so before
     * then the "统计" check in onModuleOpen reads the cached level.
     */
    private String areaLevel;
    /**
     * 获取平台信息
     */
    private void loadPlatform(String platformId) {
        // Asynchronous. The callback parses the body's "data" field, caches the raw JSON plus the
        // platform id and name, and sets the title only when the name is non-empty. getString
        // throws JSONException when "data" is absent; that is printed and leaves both the cache
        // and the title unchanged.
        RxHttpTool.getUserPlatform(this.instance, platformId, response -> {
            String data = "";
            try {
                JSONObject jsonObject = new JSONObject(response);
                data = jsonObject.getString("data");
                Gson gson = new Gson();
                ModelPlatform platform = gson.fromJson(data, new PlatformTypeToken(MainActivity.this).getType());
                if (platform != null) {
                    // Once platform_name is cached, loadPlatformTitle shows it directly on later
                    // starts and skips this request.
                    SpUtils.putData(this.instance, "user_platform", data);
                    SpUtils.putString(this.instance, "platform_id", platform.getId());
                    SpUtils.putString(this.instance, "platform_name", platform.getXtmc());
                    if (!StringUtils.isEmpty(platform.getXtmc())) {
                        tv_title.setText(platform.getXtmc());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 绑定控件，初始化侧滑菜单
     */
    private void initUi() {
        // Must follow setContentView in initLayout; otherwise the views bound here cannot be
        // found.
        ButterKnife.bind(this);
        NavigationDrawerHelper.setupNavigationDrawer(this, navigationView, 1);

        // If drawer_layout was not found, the tap is ignored and no event is recorded.
        iv_menu.setOnClickListener(v -> {
            if (null != drawer) {
                drawer.openDrawer(GravityCompat.START);
                recordEvent("goDrawerLayout");
            }
        });
        // The update check and log upload start only if the network is available at creation;
        // nothing here retries them later.
        if (NetworkUtils.isNetworkAvailable(this.instance)) {
            //更新app
            RxHttpTool.checkUpdateApp(this.instance);
            //初始化日志上传
            VonEventTool.initUploadLogs(this.instance);
        }
    }
    private void initLayout() {
        // The status bar colour is set before the content view is inflated.
        StatusBarTool.setStatusBarColor2(this, 2131099745);
        setContentView(R.layout.activity_main);
        navigationView = findViewById(R.id.nav_view);
        drawer = findViewById(R.id.drawer_layout);

    }

    /**
     * 加载主界面模块：数据库中有则按本地模块目录更新，没有则使用默认模块
     */
    private void loadModules() {
        // Ends as the ordered list that is written to the database and shown. When stored modules
        // exist they take precedence over the defaults.
        List<ModelModule> mList;
        //先去数据库中查找，如果有
        List<ModelModule> modelModules = RxGreenDaoHelper.getDaoSession(this.instance).getModelModuleDao().queryBuilder().list();
        // A non-empty table means the user already has a saved selection, which is reconciled with
        // the catalog; an empty or null result falls through to the default set.
        if (null != modelModules && modelModules.size() != 0) {
            List<ModelModule> selModules = new ArrayList<>();
            // Flattens the catalog into one list. Group index 0 uses the collect arrays, index 1
            // the manage arrays, and every later index the other arrays. cate_id is the group
            // index plus 1, and id restarts at "1" in each group, so ids are unique only within
            // one cate_id. For example, the third manage entry gets id "3" and cate_id 2.
            for (int i = 0; i < ModuleCatalog.cateNames.length; i++) {
                if (i == 0) {
                    for (int c = 0; c < ModuleCatalog.collectNames.length; c++) {
                        ModelModule modelModule = new ModelModule();
                        modelModule.setId(String.valueOf(c + 1));
                        modelModule.setCate_id(i + 1);
                        modelModule.setName(ModuleCatalog.collectNames[c]);
                        modelModule.setIcon(ModuleCatalog.collectIcons[c]);
                        modelModule.setClass_name(ModuleCatalog.collectClassNames[c]);
                        selModules.add(modelModule);
                    }
                } else if (i == 1) {
                    for (int m = 0; m < ModuleCatalog.manageNames.length; m++) {
                        ModelModule modelModule = new ModelModule();
                        modelModule.setId(String.valueOf(m + 1));
                        modelModule.setCate_id(i + 1);
                        modelModule.setName(ModuleCatalog.manageNames[m]);
                        modelModule.setIcon(ModuleCatalog.manageIcons[m]);
                        modelModule.setClass_name(ModuleCatalog.manageClassNames[m]);
                        selModules.add(modelModule);
                    }
                } else {
                    for (int o = 0; o < ModuleCatalog.otherNames.length; o++) {
                        ModelModule modelModule = new ModelModule();
                        modelModule.setId(String.valueOf(o + 1));
                        modelModule.setCate_id(i + 1);
                        modelModule.setName(ModuleCatalog.otherNames[o]);
                        modelModule.setIcon(ModuleCatalog.otherIcons[o]);
                        modelModule.setClass_name(ModuleCatalog.otherClassNames[o]);
                        selModules.add(modelModule);
                    }
                }
            }
            //如果有则查用之前数据，判断name,如果名字变了则清空
            mList = new ArrayList<>();
            // Keeps stored modules in their stored order. Any whose name no longer matches a
            // catalog entry with a non-empty class name is dropped; otherwise category, icon and
            // class are refreshed from the first such match. A catalog entry with the right name
            // but an empty class name is passed over and the search continues.
            for (int r = 0; r < modelModules.size(); r++) {
                // A stored module still named "养护管理" is renamed to the current catalog name before
                // matching, so it survives instead of being dropped.
                if ("养护管理".equals(modelModules.get(r).getName())) {
                    modelModules.get(r).setName("日常养护");
                }
                for (int b = 0; b < selModules.size(); b++) {
                    if (modelModules.get(r).getName().equals(selModules.get(b).getName())) {
                        if (!StringUtils.isEmpty(selModules.get(b).getClass_name())) {
                            modelModules.get(r).setCate_id(selModules.get(b).getCate_id());
                            modelModules.get(r).setName(selModules.get(b).getName());
                            modelModules.get(r).setIcon(selModules.get(b).getIcon());
                            modelModules.get(r).setClass_name(selModules.get(b).getClass_name());
                            mList.add(modelModules.get(r));
                            // Stops at the first match, so each stored module is added at most
                            // once even if its name appears in several groups.
                            break;
                        }
                    }
                }
            }
        } else {
            mList = new ArrayList<>();
            List<ModelModule> catalogModules = new ArrayList<>();
            // Same flattening as in the branch above, used here only to look up the default
            // entries.
            for (int i = 0; i < ModuleCatalog.cateNames.length; i++) {
                if (i == 0) {
                    for (int c = 0; c < ModuleCatalog.collectNames.length; c++) {
                        ModelModule modelModule = new ModelModule();
                        modelModule.setId(String.valueOf(c + 1));
                        modelModule.setCate_id(i + 1);
                        modelModule.setName(ModuleCatalog.collectNames[c]);
                        modelModule.setIcon(ModuleCatalog.collectIcons[c]);
                        modelModule.setClass_name(ModuleCatalog.collectClassNames[c]);
                        catalogModules.add(modelModule);
                    }
                } else if (i == 1) {
                    for (int m = 0; m < ModuleCatalog.manageNames.length; m++) {
                        ModelModule modelModule = new ModelModule();
                        modelModule.setId(String.valueOf(m + 1));
                        modelModule.setCate_id(i + 1);
                        modelModule.setName(ModuleCatalog.manageNames[m]);
                        modelModule.setIcon(ModuleCatalog.manageIcons[m]);
                        modelModule.setClass_name(ModuleCatalog.manageClassNames[m]);
                        catalogModules.add(modelModule);
                    }
                } else {
                    for (int o = 0; o < ModuleCatalog.otherNames.length; o++) {
                        ModelModule modelModule = new ModelModule();
                        modelModule.setId(String.valueOf(o + 1));
                        modelModule.setCate_id(i + 1);
                        modelModule.setName(ModuleCatalog.otherNames[o]);
                        modelModule.setIcon(ModuleCatalog.otherIcons[o]);
                        modelModule.setClass_name(ModuleCatalog.otherClassNames[o]);
                        catalogModules.add(modelModule);
                    }
                }
            }
            //默认显示的模块
            List<String> selName = new ArrayList<>();
            selName.add("日常养护");
            selName.add("路长制");
            selName.add("工程监管");
            selName.add("安全隐患");
            selName.add("绩效考核");
            selName.add("随手拍");
            selName.add("计划进度采集");
            selName.add("项目拟报采集");
            selName.add("道路采集");
            for (int i = 0; i < selName.size(); i++) {
                for (int j = 0; j < catalogModules.size(); j++) {
                    if (selName.get(i).equals(catalogModules.get(j).getName())) {
                        ModelModule modelModule = new ModelModule();
                        // Each default gets a fresh random crowid. Stored modules in the other
                        // branch keep the crowid they were saved with.
                        modelModule.setCrowid(UUID.randomUUID().toString());
                        modelModule.setId(catalogModules.get(j).getId());
                        modelModule.setCate_id(catalogModules.get(j).getCate_id());
                        modelModule.setName(catalogModules.get(j).getName());
                        modelModule.setIcon(catalogModules.get(j).getIcon());
                        modelModule.setClass_name(catalogModules.get(j).getClass_name());
                        mList.add(modelModule);
                        break;
                    }
                }
            }
        }
        // The table is replaced with mList, so renames and dropped modules persist and the next
        // call starts from the refreshed rows.
        RxGreenDaoHelper.getDaoSession(this.instance).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(this.instance).getModelModuleDao().insertInTx(mList);
        // The "查看更多" tile is appended only after persisting, so it never reaches the database and
        // is never matched on a later load. It is always the last tile and opens
        // MainAppManageActivity.
        ModelModule modelModule = new ModelModule();
        modelModule.setName("查看更多");
        modelModule.setClass_name("onemap.peldavio.com.gjonemap.main.ui.MainAppManageActivity");
        modelModule.setIcon(2131558543);
        mList.add(modelModule);
        // Four columns. Each call builds a new adapter and binds it, replacing whatever the grid
        // showed before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.instance, 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        MainModuleAdapter mainModuleAdapter = new MainModuleAdapter(mList, this);
        mainModuleAdapter.bindToRecyclerView(recyclerview);
    }

    /**
     * 显示平台标题
     */
    private void loadPlatformTitle() {
        // A cached platform name is shown at once; the network is used only when none is cached.
        String platformId = SpUtils.getString(this.instance, "platform_id");
        String title = SpUtils.getString(this.instance, "platform_name");
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            loadPlatform(platformId);
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // When offline, neither push initialisation nor the profile fetch happens, so areaLevel
        // stays null and onModuleOpen falls back to cached preferences.
        if (!NetworkUtils.isNetworkAvailable(this.instance)) {
            return;
        }
        PushInitTask task = new PushInitTask(this.instance);
        task.execute();
        String token = SpUtils.getString(this.instance, "token");
        String user_id = SpUtils.getString(this.instance, "user_id");
        String original_user_id = SpUtils.getString(this.instance, "original_user_id");
        LoggerUtils.logD(getLogTag(),"设置用户信息user_id："+user_id);
        LoggerUtils.logD(getLogTag(),"设置用户信息original_user_id："+original_user_id);
        // Prefers original_user_id when it is set and differs. For example, user_id "B" with
        // original_user_id "A" fetches "A", while an empty original or one equal to "B" fetches
        // "B".
        String finalUserId = (StringUtils.isEmpty(original_user_id) || original_user_id.equals(user_id) ? user_id : original_user_id);
        fetchUserInfo(token, finalUserId);
    }

    @Override
    protected void onFirstResume() {
        // Both network calls are asynchronous, so loadModules runs before their responses arrive.
        // The grid uses only the database and catalog.
        super.onFirstResume();
        loadUserInfo();
        loadPlatformTitle();
        loadModules();
        LoggerUtils.logD(getLogTag(),"onFirstResume方法执行...");
    }

    @Override
    public void onBackPressed() {

        // An open drawer consumes the back press before the exit logic runs.
        if (null != drawer && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        // Exits when the previous toast was under 2000 ms ago. A toast at 10000 ms followed by a
        // press at 11500 ms exits, because 12000 > 11500; a press at 12500 ms shows the toast
        // again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            ActivityUtils.exitApp();
            // Removes the bus channel observed in registerEventListener, so icon-edit messages are
            // no longer delivered.
            LiveDataBus.getInstance().removeChannel("MSG_INDEX_EDITOR_ICON");//移除消息接收
        } else {
            ToastUtils.show("再次点击返回键退出系统");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * 进入到主界面 在此判断是否有应用更新
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because initUi binds views and registers listeners on it.
        initLayout();
        initUi();
        registerEventListener();
    }
    /**
     * 权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoggerUtils.logD(getLogTag(),"权限回调requestCode----:" + requestCode);
        LoggerUtils.logD(getLogTag(),"权限回调permissions.length----:" + permissions.length);
        LoggerUtils.logD(getLogTag(),"权限回调grantResults.length----:" + grantResults.length);
        // Code 0 comes from the base class location request; 1 and 2 are the storage and location
        // requests in onModuleOpen. Only the first result is read.
        if (grantResults.length == 0) {
            return;
        }
        // A grant starts location. A denial sets mForbidLocation so that onResume can start
        // location if permission is granted later.
        if (requestCode == 0) {//基类定位权限返回
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                startLocation();
                LoggerUtils.logD(getLogTag(),"基类定位时请求的位置权限 同意回调");
            } else {//拒绝权限
                mForbidLocation = true;
                LoggerUtils.logD(getLogTag(),"基类定位时请求的位置权限 拒绝回调");
            }
        } else if (1 == requestCode) {//存储权限返回
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                LoggerUtils.logD(getLogTag(),"本页面存储权限 同意回调");
            } else {//拒绝权限
                RxDialogTool.initDialogSurePermission(this.instance, "请您先打开存储权限");
                LoggerUtils.logD(getLogTag(),"本页面存储权限 拒绝回调");
            }
        } else if (2 == requestCode) {//点击ICON定位权限返回
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                LoggerUtils.logD(getLogTag(),"本页面点击ICON时请求的位置权限 同意回调");
            } else {//拒绝权限
                RxDialogTool.initDialogSurePermission(this.instance, "请您先打开GPS定位权限");
                LoggerUtils.logD(getLogTag(),"本页面点击ICON时请求的位置权限 拒绝回调");
            }
        }
    }

    /**
     * Activity被唤醒时的方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoggerUtils.logD(getLogTag(),"onResume方法执行 mForbidLocation:" + mForbidLocation);
        // The flag is set only in the code-0 denial branch. Once set, every resume rechecks
        // permission and starts location if it has since been granted, for example from system
        // settings.
        if (mForbidLocation) {
            boolean hasLocationPermission = PermissionUtils.hasPermissions(this, mLocationPermissions);
            LoggerUtils.logD(getLogTag(),"onResume方法执行 hasLocation:" + hasLocationPermission);
            if (hasLocationPermission) {
                startLocation();
            }
        }
    }

    @OnClick({R.id.iv_notice})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped here, on top of the debouncing listener that the view
        // binding installs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_notice:
                ActivityUtils.startActivity(this.instance, NoticeActivity.class);
                recordEvent("goNotice");
                break;
            default:
                break;
        }
    }

    /**
     * 接收消息
     */
    private void registerEventListener() {
        // A null message is ignored. Any other message rebuilds the grid completely, including the
        // database rewrite in loadModules.
        LiveDataBus.getInstance().observe2("MSG_INDEX_EDITOR_ICON", this, (LiveDataMsg msg) -> {
            if (msg == null) {
                return;
            }
            loadModules();
            LoggerUtils.logD(getLogTag(),"接收消息:" + msg.toString());
        });
    }

    /**
     * 定位信息回调
     */
    @Override
    public void onGpsInfo(Location location) {
        LoggerUtils.logD(getLogTag(),"setGpsInfo回调");
        // Prefers the inherited cityName from the location lookup and falls back to the area_name
        // stored by fetchUserInfo. If both are empty, the label keeps its current text.
        if (!StringUtils.isEmpty(cityName)) {
            tv_city.setText(cityName);
        } else {
            String areaName = SpUtils.getString(this.instance, "area_name");
            if (!StringUtils.isEmpty(areaName)) {
                tv_city.setText(areaName);
            }
        }
    }

    /**
     * 根据用户ID查询用户资料
     */
    private void fetchUserInfo(String token, String user_id) {
        LoggerUtils.logD(getLogTag(),"用户信息接口请求user_id："+user_id);
        // Same parsing as loadPlatform: a missing "data" field or malformed body throws
        // JSONException, which is printed, and nothing is stored.
        RxHttpTool.getUserInfo(this.instance, token, user_id, (@NonNull String response) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String data = jsonObject.getString("data");
                LoggerUtils.logD(getLogTag(),"用户信息接口请求:" + data);
                Gson gson = new Gson();
                ModelUser user = gson.fromJson(data, new UserTypeToken(MainActivity.this).getType());
                if (user != null) {
                    // The raw user JSON is kept for onModuleOpen, which parses it again for the
                    // 路长制 check.
                    SpUtils.putData(this.instance, "user", data);
                    SpUtils.putString(this.instance, "user_id", user.getUser_id());
                    // Both ids are set to the fetched user's id, so the next loadUserInfo requests
                    // this same id.
                    SpUtils.putString(this.instance, "original_user_id", user.getUser_id());
                    SpUtils.putString(this.instance, "phone", user.getPhone());
                    SpUtils.putString(this.instance, "area_id", user.getArea_id());
                    // area_name is written only when the response has an area; otherwise the
                    // previously stored name remains for onGpsInfo.
                    if (user.getArea() != null) {
                        SpUtils.putString(this.instance, "area_name", user.getArea().getArea_name());
                    }
                    // The in-memory copy lets the 统计 check use the fresh level without rereading
                    // preferences.
                    areaLevel = user.getArea_level();
                    SpUtils.putString(this.instance, "area_level", user.getArea_level());
                    SpUtils.putString(this.instance, "lz_jbdw_id", user.getLz_jbdw_id());
                    SpUtils.putString(this.instance, "yh_jbdw_id", user.getYh_jbdw_id());
                    SpUtils.putString(this.instance, "yh_safe_id", user.getYh_safe_id());
                    SpUtils.putString(this.instance, "gc_jbdw_id", user.getGc_jbdw_id());
                    SpUtils.putString(MainActivity.this.instance, "loginTip", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void recordEvent(String event_name) {
        StatisticalManager.trackEvent(this, event_name);
    }

    /**
     * 点击加载主界面
     */
    @Override
    public void onModuleOpen(ModelModule module) {
        // A module with an empty class name cannot be launched, so tapping it does nothing.
        if (!StringUtils.isEmpty(module.getClass_name())) {
            //在此查看权限信息
            boolean hasLocationPermission = PermissionUtils.hasPermissions(this, mLocationPermissions);
            LoggerUtils.logD(getLogTag(),"Icon点击 定位权限:" + hasLocationPermission);
            if (!hasLocationPermission) {
                PermissionUtils.requestPermissions(this, mLocationPermissions, 2);
                return;
            }
            boolean hasStoragePermission = PermissionUtils.hasPermissions(this, mStoragePermissions);
            LoggerUtils.logD(getLogTag(),"Icon点击 存储权限:" + hasStoragePermission);
            if (!hasStoragePermission) {
                PermissionUtils.requestPermissions(this, mStoragePermissions, 1);
                return;
            }
            // 路长制 is denied when lz_jbdw_id is empty, when the stored user has no lzjbdw, or when
            // its type is "2". Otherwise lz_collect is cleared before the screen opens.
            if ("路长制".equals(module.getName())) {
                String userStr = SpUtils.getData(this.instance, "user");
                Gson gson = new Gson();
                ModelUser user = gson.fromJson(userStr, new TypeToken<ModelUser>() {
                }.getType());
                // The empty-id test comes first and short-circuits. Within this class, lz_jbdw_id
                // is written only together with the user JSON in fetchUserInfo, so user is read
                // only after that JSON was stored.
                if (StringUtils.isEmpty(SpUtils.getString(this.instance, "lz_jbdw_id")) || user.getLzjbdw() == null || "2".equals(user.getLzjbdw().getType())) {
                    MessageDialog dialog = new MessageDialog(this.instance, 2131755200);
                    dialog.setTitleText("温馨提示");
                    dialog.setMessageText("当前角色无权限");
                    dialog.setSureListener(v -> dialog.cancel());
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                } else {
                    SpUtils.putBoolean(this.instance, "lz_collect", false);
                }
            }

            // 日常养护 needs yh_jbdw_id and clears yh_collect before opening.
            if ("日常养护".equals(module.getName())) {
                if (StringUtils.isEmpty(SpUtils.getString(this.instance, "yh_jbdw_id"))) {
                    MessageDialog dialog = new MessageDialog(this.instance, 2131755200);
                    dialog.setTitleText("温馨提示");
                    dialog.setMessageText("当前角色无权限");
                    dialog.setSureListener(v -> dialog.cancel());
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                } else {
                    SpUtils.putBoolean(this.instance, "yh_collect", false);
                }
            }

            // 安全隐患 and 工程监管 only require their unit ids to be non-empty and set no flags.
            if ("安全隐患".equals(module.getName())) {
                if (StringUtils.isEmpty(SpUtils.getString(this.instance, "yh_safe_id"))) {
                    MessageDialog dialog = new MessageDialog(this.instance, 2131755200);
                    dialog.setTitleText("温馨提示");
                    dialog.setMessageText("当前角色无权限");
                    dialog.setSureListener(v -> dialog.cancel());
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
            }
            if ("工程监管".equals(module.getName())) {
                if (StringUtils.isEmpty(SpUtils.getString(this.instance, "gc_jbdw_id"))) {
                    MessageDialog dialog = new MessageDialog(this.instance, 2131755200);
                    dialog.setTitleText("温馨提示");
                    dialog.setMessageText("当前角色无权限");
                    dialog.setSureListener(v -> dialog.cancel());
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
            }
            if ("统计".equals(module.getName())) {
                // The in-memory level from this session's profile response is preferred over the
                // cached one. Level "5" is denied.
                if ("5".equals(areaLevel != null ? areaLevel : SpUtils.getString(this.instance, "area_level"))) {
                    MessageDialog dialog = new MessageDialog(this.instance, 2131755200);
                    dialog.setTitleText("温馨提示");
                    dialog.setMessageText("当前角色无权限");
                    dialog.setSureListener(v -> dialog.cancel());
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
            }
            // Each tap that passes every check, including the "查看更多" tile, launches the screen by
            // class name within this app's package and is then recorded with the module name.
            Activity activity = this.instance;
            ActivityUtils.startActivityByName(activity, activity.getPackageName(), module.getClass_name());
            StatisticalManager.trackHomeIcon(this, module.getName());
            LoggerUtils.logD(getLogTag(),"点击ClassName:" + module.getClass_name());
        }
    }

    @Override
    public void onModuleEdit(int fromPosition, int toPosition, ModelModule module) {
    }

    @Override
    public void onModuleDelete(int adapterPosition, int layoutPosition, ModelModule module) {
    }
}
