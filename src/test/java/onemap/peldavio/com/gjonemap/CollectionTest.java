package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.extra_collection.ExtraCollectionMainActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.separate_collection.ui.SeparateCollectionMainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import onemap.guojiao.com.gjonemap.plan_report.tools.UserInfoHelper;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;
import onemap.peldavio.com.gjonemap.separate_collection.ui.fragment.SeparateCollectionRecordChildFragment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import android.support.v4.app.Fragment;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 离散点采集 and 附属物采集: the modules open from home with their work and my-records tabs; a natural village uploads from 我的. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private static long lastTap;
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, CAMERA);
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelSeparateCollectionRecordDao().deleteAll();
    }

    @Test
    public void separateCollectionOpensWithWorkAndMyTabs() throws Exception {
        SeparateCollectionMainActivity main = (SeparateCollectionMainActivity) openFromHome("离散点采集");
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_separate_collection_work).getVisibility());
        tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_separate_collection_me).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.z_separate_collection_work).getVisibility());
    }

    @Test
    public void extraCollectionOpensWithWorkAndMyTabs() throws Exception {
        ExtraCollectionMainActivity main = (ExtraCollectionMainActivity) openFromHome("附属物采集");
        assertTrue(main.getSupportFragmentManager().getFragments().size() >= 2);
    }

    @Test
    @Config(qualifiers = "h1600dp") // the plain generated layout stacks the map controls above the lists
    public void savedNaturalVillageUploadsFromMyTab() throws Exception {
        SeparateCollectionMainActivity main = (SeparateCollectionMainActivity) openFromHome("离散点采集");
        server.StubServer backend = TestBackend.start();
        backend.state().table("zrc").clear();
        // a natural village as the work tab saves it: type 4, status 0, the user's unit
        ModelSeparateCollectionRecord record = new ModelSeparateCollectionRecord();
        record.setCrowid("zrc-test-1");
        record.setSeparate_type("4");
        record.setStatus("0");
        record.setPoint_name("那马屯");
        record.setPoint_code("450110101001001");
        record.setCountry_type("450110101");
        record.setVillage_type("450110101001");
        record.setLon("108.27");
        record.setLat("23.16");
        record.setCollectDate(new java.util.Date());
        record.setTbdw(UserInfoHelper.getFillUnit(main));
        record.setTbdwdm(UserInfoHelper.getDefaultDept(main));
        RxGreenDaoHelper.getDaoSession(main).getModelSeparateCollectionRecordDao().insert(record);

        tap(main.findViewById(R.id.z_tab_me));
        SeparateCollectionRecordChildFragment pending = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeparateCollectionRecordChildFragment
                    && (int) ReflectionHelpers.getField(f, "tabType") == 1) {
                pending = (SeparateCollectionRecordChildFragment) f;
            }
        }
        pending.onRefresh(); // pull to refresh
        View select = HomeDriver.withText(main.findViewById(R.id.z_separate_collection_me), "选择");
        tap(select);
        RecyclerView list = pending.getView().findViewById(R.id.recyclerview);
        AppDriver.idle(200);
        assertTrue(HomeDriver.texts(list).contains("那马屯"));
        tap(list.getChildAt(0).findViewById(R.id.item_check_img));
        tap(pending.getView().findViewById(R.id.z_upload));
        AppDriver.waitFor(() -> !backend.state().table("zrc").isEmpty(), 10000);
        AppDriver.idle(300);

        List<com.google.gson.JsonObject> sent = backend.state().table("zrc");
        assertEquals(1, sent.size());
        assertEquals("那马屯", sent.get(0).get("zrcmc").getAsString());
        assertEquals("450110101001", sent.get(0).get("jzcbm").getAsString());
        assertEquals("1", RxGreenDaoHelper.getDaoSession(main).getModelSeparateCollectionRecordDao()
                .load("zrc-test-1").getStatus());
    }

    private android.app.Activity openFromHome(String tile) throws Exception {
        return HomeDriver.openModule(app, TestBackend.PHONE, tile);
    }

    private static void tap(View view) throws InterruptedException {
        HomeDriver.tap(view);
    }
}
