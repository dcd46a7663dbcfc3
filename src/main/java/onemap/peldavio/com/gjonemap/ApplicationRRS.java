/*
 * Bootstraps the app process: it installs MultiDex, subscribes to a LiveDataMsg on LiveDataBus2,
 * and runs the shared initApplication chain. That chain sets up version info and ClickUtils, the
 * greenDAO database, Logger adapters, OkGo with a custom OkHttpClient, and Umeng analytics. It
 * runs either right away or once that message arrives. Running right away needs both the stored
 * privacyAgreement flag and the current process being the one named after the package, which
 * getCurrentProcessName works out from the running-process list. The constant debug flag switches
 * SQL logging, HTTP body logging and Umeng logging together; it is false here, so all three are
 * off.
 */
package onemap.peldavio.com.gjonemap;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import tools.guojiao.com.gjtools.PhoneUtils;
import com.orhanobut.logger.Logger;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.WXTokenInterceptord;

import org.greenrobot.greendao.query.QueryBuilder;

import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class ApplicationRRS extends Application {
    private final boolean debug = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded on older platforms whose runtime does not load them itself.
        MultiDex.install(ApplicationRRS.this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

         // 订阅消息
        subscribeLiveDataMsg();

        // The subscription above is made before this check, so a process skipped here can still
        // initialize later when a LiveDataMsg is posted.
        boolean isAgree = SpUtils.getBoolean(this,"privacyAgreement");
        Context ctx = getApplicationContext();
        // If the process name cannot be found, getCurrentProcessName returns an empty string, the
        // comparison fails and this process counts as not main, so initialization waits for the
        // message.
        boolean isMainProcess = TextUtils.equals(ctx.getPackageName(), getCurrentProcessName(ctx));

        LoggerUtils.logD("ApplicationRRS", "isAgree:" + isAgree);
        LoggerUtils.logD("ApplicationRRS", "isMainProcess:" + isMainProcess);

        if (isAgree && isMainProcess) {
            // 避免其他无关系的进程重复初始化工作
            initApplication();
        }
    }

    /**
     * Registers a main-thread handler for LiveDataMsg; a non-null message runs initApplication and
     * then calls unsubscribe(this) to drop the subscription stored under this Application by
     * addSubscription below. Errors are only logged.
     */
    private void subscribeLiveDataMsg() {
        Disposable disposable = LiveDataBus2.getInstance().subscribe(LiveDataMsg.class, AndroidSchedulers.mainThread(), msg -> {
            // A null message is ignored and leaves the subscription in place, so a later message
            // can still trigger initialization.
            if (null == msg) return;

            initApplication();

            LiveDataBus2.getInstance().unsubscribe(this);
            LoggerUtils.logD("ApplicationRRS", "消息接收 成功");

        }, throwable -> {
            LoggerUtils.logD("ApplicationRRS", "消息接收 失败");
        });

        // The disposable is stored under this Application, the same key the handler passes to
        // unsubscribe.
        LiveDataBus2.getInstance().addSubscription(this, disposable);
    }

    /**
     * 初始化工作
     *
     * <br>used：
     *  1、onCreate()中
     *  2、收到消息后调用
     */
    private void initApplication() {
        initVersionInfo();
        initDatabase();
        initRxConverters();
        initOkGo();
        initUmeng();
        LoggerUtils.logD("ApplicationRRS", "初始化Application...");
    }

    private void initVersionInfo() {
        // 版本名称
        final String versionName = PhoneUtils.getVersionName(this);
        // 版本号
        final int versionCode = PhoneUtils.getVersionCode(this);
        LoggerUtils.logD("ApplicationRRS", "versionName:" + versionName);
        LoggerUtils.logD("ApplicationRRS", "versionCode:" + versionCode);

        // 初始化 ClickUtils 工具类
        ClickUtils.init(this);
    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        // Passes the debug flag to the database helper and mirrors it onto greenDAO's static
        // QueryBuilder flags, which govern logging of SQL text and bound values for all queries.
        RxGreenDaoHelper.initDB(this, debug);
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
    }

    private void initRxConverters() {
        // Registers a logcat adapter and a disk adapter with the orhanobut Logger, so its output
        // goes to both.
        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        Logger.addLogAdapter(new com.orhanobut.logger.DiskLogAdapter());
    }

    /**
     * 配置网络请求
     */
    private void initOkGo() {
       //OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // Full request and response bodies are printed only when debug is true; with debug false
        // the interceptor prints nothing.
        loggingInterceptor.setPrintLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);

        // As an application interceptor it runs once per call, while the network interceptor below
        // runs for each network request OkHttp makes, such as redirects, and not for responses
        // served from cache.
        builder.addInterceptor(loggingInterceptor);

        builder.addNetworkInterceptor(new WXTokenInterceptord(this));
        //超时时间设置
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // A connection must open within 15 seconds, while reads and writes may each wait up to 90
        // seconds, leaving room for slow transfers.
        builder.readTimeout(90, TimeUnit.SECONDS);
        builder.writeTimeout(90, TimeUnit.SECONDS);

        //获得请求管理者
        com.lzy.okgo.OkGo requestFactory = com.lzy.okgo.OkGo.getInstance();

        //配置网络相关内容

        //上下文
        requestFactory.init(this);

         //设置全局OkHttpClient对象
        requestFactory.setOkHttpClient(builder.build());


         //设置全局缓存的模式
        requestFactory.setCacheMode(CacheMode.NO_CACHE);


        // Together with NO_CACHE above, these are the global defaults each OkGo request starts
        // from.
        requestFactory.setCacheTime(-1L);


        // A retry count of 0 means OkGo makes no automatic retry, so a failed request reports its
        // error at once.
        requestFactory.setRetryCount(0);
    }

    /**
     * Umeng is pre-initialized and then initialized with the same key and channel; page collection
     * is set to manual, which is why the activity base classes call onPageStart and onPageEnd
     * themselves.
     */
    private void initUmeng() {
        /**
         * 设置组件化的Log开关
         */
        UMConfigure.setLogEnabled(debug);

        /**
         * 预初始化
         */
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "AndroidStore");

        /**
         * 正式初始化
         */
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "AndroidStore", 1, "");

        /**
         * 统计界面跳转
         * 参数 MANUAL:启用手动采集页面模式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        LoggerUtils.logD("ApplicationRRS", "初始化友盟 appKey:" + "YOUR_UMENG_APP_KEY");
    }

    /**
     * Finds this process's name by matching its pid against the running app processes. A null
     * context, ActivityManager or process list yields an empty string, as does no matching entry;
     * since the loop does not break, the last matching entry would win.
     */
    private String getCurrentProcessName(Context context) {
        if (null == context) return "";

        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == manager) return "";

        final List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        if (null == processInfos) return "";

        String processName = "";
        final int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo != null && processInfo.pid == myPid) {
                processName = processInfo.processName;
            }
        }

        return processName;
    }
}
