package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.FerryGxActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 渡口采集 (county users): the module opens from home with its work and my-ferries tabs; a finished ferry uploads from 我的. */
@RunWith(RobolectricTestRunner.class)
public class FerryTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(CAMERA);
    }

    @Test
    public void finishedFerryUploadsFromMyList() throws Exception {
        server.StubServer backend = TestBackend.start();
        backend.state().table("ferry_dk").clear();
        // a finished collection, as the work tab leaves it: status 1 (未上传) with its approval photo
        File photo = new File(app.getFilesDir(), "dk-approval.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        DkInfo dk = new DkInfo();
        dk.setLocalId("dk-local-1");
        dk.setName("邕江那桐渡口");
        dk.setTownCode("450110101");
        dk.setTownName("城厢镇");
        dk.setStatus("1");
        dk.setCjsj("2026-12-16 09:00:00");
        dk.setLocalStatus(1);
        RxGreenDaoHelper.getDaoSession(app).getDkInfoDao().insert(dk);
        DkCjImg img = new DkCjImg();
        img.setCrowid("img-1");
        img.setParentId("dk-local-1");
        img.setImgName("dk-approval.jpg");
        img.setImgPath(photo.getPath());
        RxGreenDaoHelper.getDaoSession(app).getDkCjImgDao().insert(img);

        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        RecyclerView list = main.findViewById(R.id.z_outside_road_me).findViewById(R.id.recyclerView);
        assertTrue(HomeDriver.texts(list).contains("渡口名称：邕江那桐渡口"));
        HomeDriver.tap(list.getChildAt(0).findViewById(2131296489));
        HomeDriver.tap(HomeDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传"));
        AppDriver.waitFor(() -> !backend.state().table("ferry_dk").isEmpty(), 10000);
        HomeDriver.settle();

        JsonObject sent = backend.state().table("ferry_dk").get(0);
        assertEquals("邕江那桐渡口", sent.get("name").getAsString());
        assertTrue(sent.getAsJsonArray("imgPath").get(0).getAsJsonObject().get("imgPath").toString().contains("http"));
        assertEquals(2, RxGreenDaoHelper.getDaoSession(app).getDkInfoDao().load("dk-local-1").getLocalStatus());
        // the dictionary the work tab's pickers read came down when the module opened
        assertFalse(RxGreenDaoHelper.getDaoSession(app).getDictFerryDao().loadAll().isEmpty());
    }

    @Test
    public void countyUserOpensFerryCollectionWithWorkAndMyTabs() throws Exception {
        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_outside_road_work).getVisibility());
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_outside_road_me).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.z_outside_road_work).getVisibility());
    }
}
