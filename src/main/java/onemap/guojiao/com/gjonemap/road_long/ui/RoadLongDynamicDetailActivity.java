/*
 * Shows one dynamic entry, fetched by the ID passed in the "id" extra. onCreate sets the window
 * and layout, then binds the views, reads the stored area level and requests the entry. The "data"
 * part of the reply is parsed into a ModelDynamic and drawn by showDynamic. The user line appears
 * only at area level "3", and the image grid only when the image string is non-empty. Tapping an
 * image opens a full-screen pager over all image paths, starting at the tapped one.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelDynamic;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DateUtils;

public class RoadLongDynamicDetailActivity extends ActivityBase implements IntCallback {
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.z_user_name)
    LinearLayout z_user_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    /** 当前动态 */
    private ModelDynamic dynamic;

    /**
     * Read from shared preferences under "area_level" and compared with "3" in showDynamic to
     * decide whether the submitter's details are shown.
     */
    private String areaLevel;
    /** 动态ID */
    private String dynamicId;
    //图片列表
    private List<Map<String, String>> imgList;
    //动态图片适配器
    private RoadLondImgAdapter imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it calls setContentView, and the ButterKnife binding in
        // initData needs the inflated layout to find the views.
        initView();
        initData();
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.blue_d);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_road_long_dynamic_detail);
        setTitleText("动态详情");
    }

    private void initData() {
        // Binding happens before loadDetail, so the @BindView fields are set before the reply's
        // callback writes to them.
        ButterKnife.bind(this);

        areaLevel = SpUtils.getString(instance, "area_level");
        //获取动态ID
        dynamicId = getIntent().getExtras().getString("id");

        loadDetail();
    }

    /**
     * Only one view ID is handled, and tapping it closes this screen; the view binding routes that
     * view's debounced clicks here.
     */
    @OnClick({2131298298})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    /**
     * 获取动态详情
     */
    private void loadDetail() {
        // The reply must be a JSON object with a "data" member. A JSONException is only printed,
        // and onError does nothing, so in both cases the views keep their layout content.
        RxHttpTool.getDynamicDetail(instance, dynamicId, new ErrorCallback() {
            @Override
            public void onMessage(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String json = jsonObject.getString("data");
                    GsonBuilder gsonb = new GsonBuilder();
                    // Dates arrive as numbers of epoch milliseconds, so each Date is built from
                    // the long value; for example, 1000 gives one second past the epoch.
                    gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonb.create();
                    //动态实体
                    Type type = new TypeToken<ModelDynamic>() {
                    }.getType();
                    dynamic = gson.fromJson(json, type);
                    showDynamic();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error_msg) {

            }
        });
    }

    /**
     * 展示动态
     */
    private void showDynamic() {
        // Gson returns null for empty or "null" JSON; nothing is drawn in that case.
        if (null == dynamic) {
            return;
        }

        // Without a create time, the text view keeps whatever the layout gives it.
        if (dynamic.getCreate_time() != null) {
            tv_create_time.setText(DateUtils.DISPLAY_FORMAT.format(dynamic.getCreate_time()));
        }

        //设置内容
        tv_content.setText(dynamic.getContent());

        // At level "3" the line joins area name, user name and phone with "-", so "A", "B" and "1"
        // show as "A-B-1". If the user is null, the row keeps its layout visibility.
        if ("3".equals(areaLevel)) {
            //显示用户信息
            if (dynamic.getUser() != null) {
                tv_user_name.setText(dynamic.getUser().getArea_name()
                        + "-" + dynamic.getUser().getUser_name()
                        + "-" + dynamic.getUser().getPhone());
                z_user_name.setVisibility(View.VISIBLE);
            }
        } else {
            //不显示用户信息
            z_user_name.setVisibility(View.GONE);
        }

        //判断是否有图片
        if (!StringUtils.isEmpty(dynamic.getImgs())) {
            // The image string holds a JSON array of string maps; onItemClick reads the "img_path"
            // entry of each map.
            z_img_all.setVisibility(View.VISIBLE);

            //动态图片地址列表
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgList is replaced on each render and is the list onItemClick reads, so adapter
            // positions match its indexes.
            imgList = gson.fromJson(dynamic.getImgs(), type);

            // The grid shows three images per row.
            GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            // Taps in the adapter call back into onItemClick with the tapped position.
            imgAdapter = new RoadLondImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        //大图数据
        ArrayList<String> imgDatas = new ArrayList<>();
        // Collects "img_path" from every map in order, so position points to the same image in the
        // pager; a map without that key adds null.
        for (int i = 0; i < imgList.size(); i++) {
            imgDatas.add(imgList.get(i).get("img_path"));
        }
        //查看大图
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(imgDatas)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(2131558461)
                .build());
    }

    /**
     * Delete requests from the adapter have no effect on this read-only screen.
     */
    @Override
    public void onItemDelete(int position) {

    }
}
