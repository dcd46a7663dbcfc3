/*
 * Shows one progress record whose id arrives in the launching intent's extras under "id". onCreate
 * styles the status bar and sets the layout, then binds the views and, only when extras exist,
 * asks RxHttpTool.getJinduDetail for the record. The callback parses the response's "data" member
 * into detail with Gson and fills the screen through showDetail. A text view is set only when its
 * value is non-empty, so the layout's default text stays otherwise, while the voice and image
 * sections are shown or hidden as whole blocks. Tapping an image opens a pager over every image
 * path.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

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
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.engineering_supervise.adapter.EngineeringSuperviseImgAdapter;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseItemListener;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;

public class EngineeringSuperviseMeJinduDetailActivity extends ActivityBase implements SuperviseItemListener {

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_gclx)
    TextView tv_gclx;
    @BindView(R.id.tv_gcmc)
    TextView tv_gcmc;
    @BindView(R.id.tv_gcjd)
    TextView tv_gcjd;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_all_rate)
    TextView tv_all_rate;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    /**
     * Stays null until the response is parsed; showDetail and the voice click both read it.
     */
    private ModelGcJd detail;

    private EngineeringSuperviseImgAdapter imageAdapter;

    private String recordId;

    /**
     * Parsed from the detail's imgs JSON; each map is one image, and onSelect reads its "img_path"
     * entry.
     */
    private List<Map<String, String>> imageList;

    private void loadDetail() {
        // result is the response body as text; the record sits under its "data" key, which is read
        // as a string and handed to Gson with a date adapter.
        RxHttpTool.getJinduDetail(instance, recordId, result -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String dataString = jsonObject.getString("data");
                GsonBuilder builder = new GsonBuilder();
                // Dates arrive as epoch milliseconds
                builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        // getAsLong accepts a JSON number or a numeric string, so 1500000000000
                        // and "1500000000000" give the same Date.
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    }
                });

                Gson gson = builder.create();
                // If "data" is JSON null, Gson returns null, and showDetail then returns early
                // with nothing shown.
                detail = gson.fromJson(dataString, new TypeToken<ModelGcJd>() {
                }.getType());
                showDetail();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void readIntentAndLoad() {
        // Binding happens here rather than in initContent, and it must follow the setContentView
        // that initContent runs first in onCreate.
        ButterKnife.bind(this);
        // Without extras, recordId stays null, no request is made and the layout keeps its default
        // text.
        if (null != getIntent().getExtras()) {
            recordId = getIntent().getExtras().getString("id");
            loadDetail();
        }
    }

    private void initContent() {
        // The status bar is styled before setContentView, using the same color id as the main
        // activity's work tab.
        StatusBarTool.setStatusBarColor2(this, 2131099765);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_engineering_supervise_me_jindu_detail);
        setTitleText("详细信息");
    }

    private void showDetail() {
        if (null == detail) {
            return;
        }
        if (!StringUtils.isEmpty(detail.getCreate_time())) {
            // create_time is held as a string and formatted by DateUtils down to the minute with
            // the pattern yyyy-MM-dd HH:mm.
            String time = DateUtils.formatDate(detail.getCreate_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(time);
        }

        // Nested objects are null-checked before their names are read, since a record may arrive
        // without an area or a type.
        if (null != detail.getXz() && !StringUtils.isEmpty(detail.getXz().getArea_name())) {
            tv_xz_name.setText(detail.getXz().getArea_name());
        }

        if (null != detail.getGc_lx() && !StringUtils.isEmpty(detail.getGc_lx().getName())) {
            tv_gclx.setText(detail.getGc_lx().getName());
        }

        if (!StringUtils.isEmpty(detail.getGcmc())) {
            tv_gcmc.setText(detail.getGcmc());
        }

        if (null != detail.getGclxjd() && !StringUtils.isEmpty(detail.getGclxjd().getName())) {
            tv_gcjd.setText(detail.getGclxjd().getName());
        }

        if (!StringUtils.isEmpty(detail.getRate())) {
            // rate and all_rate are shown as received with a % suffix, so a rate of "40" displays
            // as 40%.
            tv_rate.setText(detail.getRate() + "%");
        }

        if (!StringUtils.isEmpty(detail.getAll_rate())) {
            tv_all_rate.setText(detail.getAll_rate() + "%");
        }

        if (!StringUtils.isEmpty(detail.getContent())) {
            tv_content.setText(detail.getContent());
        }

        if (!StringUtils.isEmpty(detail.getRemark())) {
            tv_remark.setText(detail.getRemark());
        }

        // Whether the voice block shows depends only on voice_path; the duration text comes from
        // voice_length through DateUtils.formatDuration.
        if (!StringUtils.isEmpty(detail.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(detail.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        // imgs holds a JSON array of string maps; for example [{"img_path":"a.jpg"}] yields one
        // map and one grid cell.
        if (!StringUtils.isEmpty(detail.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageList = gson.fromJson(detail.getImgs(), type);
            // Three images per row; the adapter gets this activity as its SuperviseItemListener,
            // so image taps come back to onSelect and onDelete.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            imageAdapter = new EngineeringSuperviseImgAdapter(imageList, false, this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
        readIntentAndLoad();
    }

    @Override
    public void onSelect(int pos) {
        ArrayList<String> clfjSelectedUrls = new ArrayList<>();
        // Collects img_path from each image in list order, so the pos reported by the adapter
        // points to the same picture in the pager.
        for (int i = 0; i < imageList.size(); i++) {
            clfjSelectedUrls.add(imageList.get(i).get("img_path"));
        }
        // The placeholder image below is passed as a numeric resource id rather than an R
        // constant.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(clfjSelectedUrls)//图片数据List<String> list
                .setPosition(pos)//图片下标（从第position张图片开始浏览）
                .setDownloadPath(FileConstants.downloadDir)//图片下载保存路径
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否支持下载图片
                .setPlacrHolder(2131558461)
                .build());
    }


    /**
     * Deleting is not offered on this screen, so this SuperviseItemListener callback does nothing.
     */
    @Override
    public void onDelete(int pos) {

    }


    /**
     * Handles the header back view and the view with numeric id 2131298467, which plays the
     * recording at detail's voice_path through RxDialogTool.
     */
    @OnClick({R.id.view_head_left, 2131298467})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_head_left:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298467:
                RxDialogTool.showVoicePlayDialog(instance, detail.getVoice_path());
                break;
        }
    }
}
