/*
 * Edits one problem entry stored inside a locally saved patrol record. The activity loads the
 * record row by the "xcjl_id" extra, parses its question column as a JSON list, and picks the
 * entry whose index matches the "position" extra. It then fills the form from that entry and lets
 * the user change it through server-backed pick lists, voice recording and a photo grid. Every
 * edit mutates the shared currentRecord, and imageList keeps an "add" placeholder after the
 * photos. Save writes the entry back into questionList, serializes the whole list into the row and
 * updates it; delete removes the entry and closes the screen.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhName;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhType;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.construct.model.ModelLx;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.dao.ModelConstructRecordXcDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * PositionListener receives taps and removals from the photo grid adapter, and
 * PhotoTool.PhotoCallBack receives files captured by photoTool. All state lives in instance fields
 * shared between the form, the dialogs and the network callbacks.
 */
public class ConstructMeMapDetailEditActivity extends ActivityBase implements PositionListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.et_stake_num)
    EditText et_stake_num;
    @BindView(R.id.et_stake_num_small)
    EditText et_stake_num_small;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.z_zhwz)
    RelativeLayout z_zhwz;

    /**
     * Primary key of the patrol row, taken from the "xcjl_id" extra and used once in the greenDAO
     * query.
     */
    private String xcjlId;
    /**
     * The persisted row whose question column holds the JSON array of entries; it is the only
     * object written back to the database, on save and on delete.
     */
    private ModelConstructRecordXc xcRecord;
    /**
     * Index of the edited entry, kept as a string and matched against String.valueOf(i). For
     * example, "2" selects the third entry. A value matching no index leaves currentRecord null.
     */
    private String position;
    private List<ModelConstructRecord> questionList;
    /**
     * The entry object taken from questionList itself, not a copy. Setters called on it change the
     * list element in memory, so nothing reaches the database until save serializes the list.
     */
    private ModelConstructRecord currentRecord;
    private PhotoTool photoTool;
    /**
     * Grid data as maps with "img_name" and "img_path". Photos come first, followed by a trailing
     * entry named "add" with an empty path that the grid shows as the add cell.
     */
    private List<Map<String, String>> imageList;
    private ConstructImgAdapter imgAdapter;
    /**
     * Cached after the first successful unit request, so the click listener set in fillRecordViews
     * can reopen the picker without another request.
     */
    private List<BaseModel> jbdwList;
    private List<BaseModel> bhTypeList;
    private List<BaseModel> bhNameList;
    /**
     * Starts with only route code, section code and route name copied from the entry.
     * requestLdDetail replaces it with the full server record that the detail dialog reads.
     */
    private ModelLx modelLx;
    private LinearLayout layoutLdDetail;
    private TextView tvLxmc;
    private TextView tvLdbm;

    /**
     * initView must run before initData, because ButterKnife.bind and every findViewById need the
     * layout that initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        // Binding happens before fillRecordViews, which writes into the bound views and later
        // replaces the bound click listener on tv_jbdw_name.
        ButterKnife.bind(this);
        // photoTool gets this activity as its callback, and onActivityResult forwards results to
        // it.
        photoTool = new PhotoTool(instance, this);
        xcjlId = getIntent().getExtras().getString("xcjl_id");
        position = getIntent().getExtras().getString("position");
        // unique() yields null when no row has this id, and fillRecordViews then returns at once.
        xcRecord = RxGreenDaoHelper.getDaoSession()
                .getModelConstructRecordXcDao().queryBuilder()
                .where(ModelConstructRecordXcDao.Properties.Id.eq(xcjlId)).unique();

        fillRecordViews();

    }

    /**
     * Each early return below also skips the grid, section summary and unit listener setup further
     * down. In that case imageList, imgAdapter and modelLx stay null and the form stays as the
     * layout defines it.
     */
    private void fillRecordViews() {
        if (xcRecord == null) {
            return;
        }
        if (StringUtils.isEmpty(xcRecord.getQuestion())) {
            return;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ModelConstructRecord> type so
        // Gson can build typed elements instead of maps.
        Type questionListType = new TypeToken<List<ModelConstructRecord>>() {
        }.getType();
        questionList = gson.fromJson(xcRecord.getQuestion(), questionListType);
        if (questionList == null) {
            return;
        }
        // Finds the entry by comparing each index's decimal string with position and stops at the
        // first match.
        for (int i = 0; i < questionList.size(); i++) {
            if (position.equals(String.valueOf(i))) {
                currentRecord = questionList.get(i);
                break;
            }
        }
        if (currentRecord == null) {
            return;
        }
        // The stored collection time is reformatted to the "yyyy-MM-dd" pattern for display only;
        // the stored value is untouched.
        if (!StringUtils.isEmpty(currentRecord.getCollection_time())) {
            // 日期格式转换
            String d = DateUtils.formatDate(currentRecord.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(d);
        }

        if (!StringUtils.isEmpty(currentRecord.getXz_name())) {
            tv_xz_name.setText(currentRecord.getXz_name());
        }
        if (!StringUtils.isEmpty(currentRecord.getLxbm())) {
            tv_lxbm.setText(currentRecord.getLxbm());
        }
        // The type code chooses both the label and whether the stake position row z_zhwz is shown.
        // Codes 1, 5 and 6 show it, and codes 2, 3 and 4 hide it. Any other code leaves label and
        // row as laid out.
        if ("1".equals(currentRecord.getType())) {
            tv_wt_type.setText("路基路面");
            z_zhwz.setVisibility(View.VISIBLE);
        } else if ("2".equals(currentRecord.getType())) {
            tv_wt_type.setText("桥梁");
            z_zhwz.setVisibility(View.GONE);
        } else if ("3".equals(currentRecord.getType())) {
            tv_wt_type.setText("隧道");
            z_zhwz.setVisibility(View.GONE);
        } else if ("4".equals(currentRecord.getType())) {
            tv_wt_type.setText("渡口");
            z_zhwz.setVisibility(View.GONE);
        } else if ("5".equals(currentRecord.getType())) {
            tv_wt_type.setText("日常养护");
            z_zhwz.setVisibility(View.VISIBLE);
        } else if ("6".equals(currentRecord.getType())) {
            tv_wt_type.setText("安防设施");
            z_zhwz.setVisibility(View.VISIBLE);
        }

        // The stake value has the form built on save, such as "K12.045". The split on an escaped
        // dot gives "K12" and "045", and substring(1) drops the leading "K" to give "12". A value
        // saved with empty metres, such as "K12.", splits into one part because split drops
        // trailing empty strings, so both fields stay empty.
        if (!StringUtils.isEmpty(currentRecord.getZh_wz())) {
            String[] dd = currentRecord.getZh_wz().split("\\.");
            if (dd.length == 2) {
                et_stake_num.setText(dd[0].substring(1, dd[0].length()));
                et_stake_num_small.setText(dd[1]);
            }
        }

        if (!StringUtils.isEmpty(currentRecord.getBh_type_str())) {
            tv_bhtype.setText(currentRecord.getBh_type_str());
        }

        if (!StringUtils.isEmpty(currentRecord.getBh_name_str())) {
            tv_bhname.setText(currentRecord.getBh_name_str());
        }

        if (!StringUtils.isEmpty(currentRecord.getJbdw_name())) {
            tv_jbdw_name.setText(currentRecord.getJbdw_name());
        }

        if (!StringUtils.isEmpty(currentRecord.getContent())) {
            et_content.setText(currentRecord.getContent());
        }
        // An existing voice path shows the play panel with its formatted length; otherwise only
        // the record panel is visible.
        if (!StringUtils.isEmpty(currentRecord.getVoice_path())) {
            tv_voice_length.setText(DateUtils.formatDuration(currentRecord.getVoice_length()));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        } else {
            z_voice_play.setVisibility(View.GONE);
            z_voice_record.setVisibility(View.VISIBLE);
        }

        // The stored images JSON becomes the grid list. A null parse result falls back to an empty
        // list, and in both branches the "add" placeholder is appended last, so the grid always
        // starts with at least one cell.
        if (!StringUtils.isEmpty(currentRecord.getImgs())) {
            Type imgsType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageList = gson.fromJson(currentRecord.getImgs(), imgsType);
            if (imageList == null) {
                imageList = new ArrayList<>();
            }
            Map<String, String> map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "");
            imageList.add(map);
        } else {
            imageList = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "");
            imageList.add(map);
        }
        // Three columns; the adapter reports taps and removals back through onPositionSelected and
        // onPositionRemoved.
        GridLayoutManager manager = new GridLayoutManager(instance, 3);
        recyclerview_img.setLayoutManager(manager);
        imgAdapter = new ConstructImgAdapter(imageList, true, this);
        imgAdapter.bindToRecyclerView(recyclerview_img);

        // These section summary views are looked up directly rather than bound, and exist only
        // once this method gets this far.
        layoutLdDetail = (LinearLayout) findViewById(R.id.layout_ld_detail);
        tvLxmc = (TextView) findViewById(R.id.tv_lxmc);
        tvLdbm = (TextView) findViewById(R.id.tv_ldbm);
        TextView tvShowLdDetail = (TextView) findViewById(R.id.tv_show_ld_detail);
        // Tapping the link fetches the full section record by modelLx's section code before
        // opening the detail dialog.
        tvShowLdDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLdDetail();
            }
        });

        // Seeds modelLx from the entry, so the summary shows the route name and section code
        // without a network call. The section code is also the key requestLdDetail sends.
        modelLx = new ModelLx();
        modelLx.setLXBM(currentRecord.getLxbm()); // 路线
        modelLx.setLDBM(currentRecord.getLdbm()); // 路段
        modelLx.setLXMC(currentRecord.getLxmc()); // 路线
        layoutLdDetail.setVisibility(View.VISIBLE);
        tvLxmc.setText(modelLx.getLXMC());
        tvLdbm.setText(modelLx.getLDBM());

        // This replaces the listener ButterKnife attached for tv_jbdw_name, since a view holds one
        // OnClickListener. The first tap, or any tap while the cache is empty, goes through
        // showJbdwDialog, which requests and caches the list. Later taps open the picker straight
        // from jbdwList.
        tv_jbdw_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jbdwList == null || jbdwList.size() <= 0) {
                    showJbdwDialog();
                    return;
                }
                final BaseSelectDialog dialog = new BaseSelectDialog();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        tv_jbdw_name.setText(jbdwList.get(index).getName());
                        currentRecord.setJbdw_id(jbdwList.get(index).getId());
                        currentRecord.setJbdw_name(jbdwList.get(index).getName());
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog.setItems(jbdwList);
                        dialog.setTitle("上报单位");
                    }
                });
                dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }
        });


    }

    /**
     * A tap on the placeholder starts photo capture; a tap on a photo opens the viewer at that
     * photo.
     */
    @Override
    public void onPositionSelected(int position) {
        if ("add".equals(imageList.get(position).get("img_name"))) {
            // The size includes the placeholder, so 9 photos give a size of 10 and are refused.
            // With 8 photos the size is 9, capture is allowed and the grid reaches 9 photos.
            if (imageList.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // Copies every entry but the last to drop the placeholder. The tapped position is a
            // valid start index for the viewer because photos precede the placeholder.
            List<Map<String, String>> aa = new ArrayList<>();
            for (int i = 0; i < imageList.size() - 1; i++) {
                aa.add(imageList.get(i));
            }
            ArrayList<String> image = new ArrayList<>();
            for (int i = 0; i < aa.size(); i++) {
                image.add(aa.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData(image)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ic_image_empty)
                    .build());
        }
    }

    /**
     * Removes the entry and redraws the whole grid. The placeholder stays last as long as the
     * removed index belongs to a photo.
     */
    @Override
    public void onPositionRemoved(int position) {
        imageList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the status bar, the layout and the title; it must precede ButterKnife.bind in initData.
     */
    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.theme_blue);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.act_construct_me_map_detail_edit);
        setTitleText("问题编辑");
    }

    /**
     * tv_jbdw_name is listed here, but its click reaches the listener set in fillRecordViews
     * whenever that method got far enough to replace this binding.
     */
    @OnClick({R.id.right_image, R.id.tv_jbdw_name, R.id.tv_bhtype, R.id.tv_bhname, R.id.z_voice_play, R.id.z_voice_record, R.id.bt_save, R.id.bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_image:
                // The keyboard is hidden before finishing so an open soft input does not linger
                // over the previous screen.
                KeyboardUtils.hideSoftInput(instance);
                ActivityUtils.finishActivity(instance);
                break;
            case R.id.tv_jbdw_name:
                showJbdwDialog();
                break;
            case R.id.tv_bhtype:
                // The type request is keyed by the entry's problem type, so there is nothing to
                // ask for without an entry.
                if (currentRecord == null) {
                    return;
                }
                showBhTypeDialog();
                break;
            case R.id.tv_bhname:
                // Names are requested for the chosen disease type, so a type must be picked first.
                if (currentRecord == null || StringUtils.isEmpty(currentRecord.getBh_type())) {
                    ToastUtils.showWarning("请选择病害类型");
                    return;
                }
                showBhNameDialog();
                break;
            case R.id.bt_save:
                // Content is copied into currentRecord before any check, so a failed check still
                // changes the in-memory entry, but nothing is persisted until every check passes.
                String content = et_content.getText().toString();
                currentRecord.setContent(content);
                if (StringUtils.isEmpty(currentRecord.getBh_name())) {
                    ToastUtils.showWarning("请选择病害名称");
                    return;
                }

                // Left-pads the metres part to three digits with "000".substring(min(3, length)).
                // For example, "5" gives "00" + "5" and "K12.005", "45" gives "K12.045", and "123"
                // gives "K12.123". Four or more digits get no padding, so "1234" gives "K12.1234".
                // Empty metres give "K12.".
                String zhwz = "K" + et_stake_num.getText().toString() + "."
                        + (et_stake_num_small.length() == 0 ? "" : "000".substring(Math.min(3, et_stake_num_small.length())))
                        + et_stake_num_small.getText().toString();
                currentRecord.setZh_wz(zhwz);

                if (StringUtils.isEmpty(currentRecord.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                // A size of one means the list holds only the placeholder, so at least one photo
                // is required.
                if (imageList == null || imageList.size() <= 1) {
                    ToastUtils.showWarning("请拍摄照片");
                    return;
                }
                // The placeholder is left out so that only real photos are serialized into the
                // entry's images JSON.
                List<Map<String, String>> aa = new ArrayList<>();
                for (int i = 0; i < imageList.size() - 1; i++) {
                    aa.add(imageList.get(i));
                }
                Gson gson = new Gson();
                currentRecord.setImgs(gson.toJson(aa));
                // Stores the edited entry back at its index, matched the same way as when loading.
                for (int i = 0; i < questionList.size(); i++) {
                    if (position.equals(String.valueOf(i))) {
                        questionList.set(i, currentRecord);
                        break;
                    }
                }
                // The whole list is serialized again and the row is updated by its key. Other
                // entries are written back unchanged in content.
                xcRecord.setQuestion(gson.toJson(questionList));
                RxGreenDaoHelper.getDaoSession().getModelConstructRecordXcDao().update(xcRecord);
                ToastUtils.showSuccess("保存成功");
                break;
            case R.id.bt_delete:
                showDeleteDialog();
                break;
            // 点击 重新录制
            case R.id.z_voice_play:
                // Both voice panels check recording permission first and stop here when it is not
                // granted. An existing recording asks before replacing it.
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                if (currentRecord == null || StringUtils.isEmpty(currentRecord.getVoice_path())) {
                    showVoiceRecordDialog();
                } else {
                    showRerecordDialog();
                }
                break;
            case R.id.z_voice_record:
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                showVoiceRecordDialog();
                break;
        }
    }

    /**
     * Confirmation is required: setCancelable(false) keeps back presses from closing the dialog,
     * so only the two buttons dismiss it.
     */
    private void showDeleteDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("确定删除该条数据吗？");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removes the entry at the edited index, persists the shortened list and closes
                // the screen, since the index no longer names this entry.
                for (int i = 0; i < questionList.size(); i++) {
                    if (position.equals(String.valueOf(i))) {
                        questionList.remove(i);
                        break;
                    }
                }
                Gson gson = new Gson();
                xcRecord.setQuestion(gson.toJson(questionList));
                RxGreenDaoHelper.getDaoSession().getModelConstructRecordXcDao().update(xcRecord);
                ActivityUtils.finishActivity(instance);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Recording starts as soon as the recorder view is set up, before the dialog is shown. Every
     * exit stops it: cancel and the dialog's cancel listener pass false, and completion passes
     * true. The finish callback stores name, path and length, as a string of the double, on
     * currentRecord and swaps the panels so the play panel shows.
     */
    private void showVoiceRecordDialog() {
        final CustomDialog dialog = new CustomDialog(instance);
        View voiceRecordDialogView = View.inflate(instance, R.layout.dialog_voice_record, null);
        final VoiceRecorderView recorderView = (VoiceRecorderView) voiceRecordDialogView.findViewById(R.id.voice_recorder_view);
        recorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voiceName, String voiceUrl, double voiceLength) {
                currentRecord.setVoice_name(voiceName);
                currentRecord.setVoice_path(voiceUrl);
                currentRecord.setVoice_length(String.valueOf(voiceLength));
                tv_voice_length.setText(DateUtils.formatDuration(currentRecord.getVoice_length()));
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);
            }
        });
        recorderView.startRecording();
        TextView cancel = (TextView) voiceRecordDialogView.findViewById(R.id.tv_record_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorderView.stopRecording(false);
                dialog.dismiss();
            }
        });
        TextView complete = (TextView) voiceRecordDialogView.findViewById(R.id.tv_record_finished);
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorderView.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(voiceRecordDialogView);
        // Covers closing by back press. Touches outside are disabled, so the recorder is not left
        // running without a stop call.
        dialog.setOnCancelListener(d -> recorderView.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The prompt vibrates and cannot be cancelled except through its buttons. Confirming opens the
     * recording dialog, and the existing voice fields are overwritten only when a new recording
     * finishes.
     */
    private void showRerecordDialog() {
        DisplayUtils.vibrate(instance, 150);
        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceRecordDialog();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 路段详情
     */
    private void showLdDetailDialog() {
        // Three tabs share one dialog. Each tab tap makes its own underline bar visible and its
        // content wrapper the only one shown. The first bar starts visible, and the wrappers'
        // starting visibility comes from the layout.
        final CustomDialog dialog = new CustomDialog(instance);
        View view = View.inflate(instance, R.layout.dialog_ld_detail, null);
        LinearLayout basicSetting = (LinearLayout) view.findViewById(R.id.tab_basic_setting);
        LinearLayout detectionSetting = (LinearLayout) view.findViewById(R.id.tab_detection_setting);
        LinearLayout pavementSetting = (LinearLayout) view.findViewById(R.id.tab_pavement_setting);
        final View bottomBar1 = view.findViewById(R.id.bottom_bar_1);
        final View bottomBar2 = view.findViewById(R.id.bottom_bar_2);
        final View bottomBar3 = view.findViewById(R.id.bottom_bar_3);
        final LinearLayout tabsWrapper1 = (LinearLayout) view.findViewById(R.id.tabs_wrapper_1);
        final LinearLayout tabsWrapper2 = (LinearLayout) view.findViewById(R.id.tabs_wrapper_2);
        final LinearLayout tabsWrapper3 = (LinearLayout) view.findViewById(R.id.tabs_wrapper_3);

        bottomBar1.setVisibility(View.VISIBLE);
        bottomBar2.setVisibility(View.INVISIBLE);
        bottomBar3.setVisibility(View.INVISIBLE);
        basicSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomBar1.setVisibility(View.VISIBLE);
                bottomBar2.setVisibility(View.INVISIBLE);
                bottomBar3.setVisibility(View.INVISIBLE);
                tabsWrapper1.setVisibility(View.VISIBLE);
                tabsWrapper2.setVisibility(View.GONE);
                tabsWrapper3.setVisibility(View.GONE);

            }
        });
        detectionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomBar1.setVisibility(View.INVISIBLE);
                bottomBar2.setVisibility(View.VISIBLE);
                bottomBar3.setVisibility(View.INVISIBLE);
                tabsWrapper1.setVisibility(View.GONE);
                tabsWrapper2.setVisibility(View.VISIBLE);
                tabsWrapper3.setVisibility(View.GONE);
            }
        });
        pavementSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomBar1.setVisibility(View.INVISIBLE);
                bottomBar2.setVisibility(View.INVISIBLE);
                bottomBar3.setVisibility(View.VISIBLE);
                tabsWrapper1.setVisibility(View.GONE);
                tabsWrapper2.setVisibility(View.GONE);
                tabsWrapper3.setVisibility(View.VISIBLE);

            }
        });
        TextView lxmc = (TextView) view.findViewById(R.id.tv_xq_lxmc);
        TextView lxbm = (TextView) view.findViewById(R.id.tv_xq_lxbm);
        TextView ldbm = (TextView) view.findViewById(R.id.tv_xq_ldbm);
        TextView ldxlh = (TextView) view.findViewById(R.id.tv_ldxlh);
        TextView qdzh = (TextView) view.findViewById(R.id.tv_qdzh);
        TextView zdzh = (TextView) view.findViewById(R.id.tv_zdzh);
        TextView ljkd = (TextView) view.findViewById(R.id.tv_ljkd);
        TextView lmkd = (TextView) view.findViewById(R.id.tv_lmkd);
        TextView ldlc = (TextView) view.findViewById(R.id.tv_ldlc);
        TextView ldlmlx = (TextView) view.findViewById(R.id.tv_ldlmlx);

        // All values come from modelLx as replaced by requestLdDetail. Text fields are set
        // directly, and numeric strings are parsed and rounded for display.
        lxmc.setText(modelLx.getLXMC());
        lxbm.setText(modelLx.getLXBM());
        ldbm.setText(modelLx.getLDBM());
        ldxlh.setText(modelLx.getLDXLH());
        // Start and end stakes get three decimals and the widths and length get two. For example,
        // "12.5" becomes "12.500" for a stake and "12.50" for a width. Empty values leave the
        // layout's text.
        if (!StringUtils.isEmpty(modelLx.getQDZH())) {
            qdzh.setText(String.format("%.3f", Double.parseDouble(modelLx.getQDZH())));
        }
        if (!StringUtils.isEmpty(modelLx.getZDZH())) {
            zdzh.setText(String.format("%.3f", Double.parseDouble(modelLx.getZDZH())));
        }
        if (!StringUtils.isEmpty(modelLx.getLJKD())) {
            ljkd.setText(String.format("%.2f", Double.parseDouble(modelLx.getLJKD())));
        }
        if (!StringUtils.isEmpty(modelLx.getLMKD())) {
            lmkd.setText(String.format("%.2f", Double.parseDouble(modelLx.getLMKD())));
        }
        if (!StringUtils.isEmpty(modelLx.getLDLC())) {
            ldlc.setText(String.format("%.2f", Double.parseDouble(modelLx.getLDLC())));
        }

        // Pavement codes map to labels, including two-digit codes under each one-digit group. Any
        // code not listed leaves the view's existing text.
        if ("1".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("铺装路面");
        } else if ("11".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("沥青混凝土");
        } else if ("12".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("水泥混凝土");
        } else if ("2".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("简易铺装路面");
        } else if ("21".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("沥青贯入式");
        } else if ("22".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("沥青碎石");
        } else if ("23".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("沥青表面处治");
        } else if ("3".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("未铺装路面");
        } else if ("31".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("砂石路面");
        } else if ("32".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("石质路面");
        } else if ("33".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("渣石路面");
        } else if ("34".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("砖铺路面");
        } else if ("35".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("砼预制块");
        } else if ("36".equals(modelLx.getLDLMLX())) {
            ldlmlx.setText("无路面");
        }
        TextView sfdtl = (TextView) view.findViewById(R.id.tv_sfdtl);
        TextView dllx = (TextView) view.findViewById(R.id.tv_dllx);
        TextView dm = (TextView) view.findViewById(R.id.tv_dm);
        TextView cdsl = (TextView) view.findViewById(R.id.tv_cdsl);
        TextView hdsl = (TextView) view.findViewById(R.id.tv_hdsl);
        TextView tzsj = (TextView) view.findViewById(R.id.tv_tzsj);
        TextView jcsj = (TextView) view.findViewById(R.id.tv_jcsj);
        TextView zjgjsj = (TextView) view.findViewById(R.id.tv_zjgjsj);

        // The same pattern applies to the next three fields: each known code sets a label, and an
        // unknown code leaves the view unchanged.
        if ("1".equals(modelLx.getSFDTL())) {
            sfdtl.setText("是");
        } else if ("2".equals(modelLx.getSFDTL())) {
            sfdtl.setText("否");
        }
        if ("0".equals(modelLx.getDLLX())) {
            dllx.setText("正常路段");
        } else if ("2".equals(modelLx.getDLLX())) {
            dllx.setText("路线中的长链");
        } else if ("4".equals(modelLx.getDLLX())) {
            dllx.setText("路线中的短链");
        } else if ("5".equals(modelLx.getDLLX())) {
            dllx.setText("路段与前一路段不相连");
        } else if ("6".equals(modelLx.getDLLX())) {
            dllx.setText("断头路段");
        }
        if ("1".equals(modelLx.getDM())) {
            dm.setText("山岭");
        } else if ("2".equals(modelLx.getDM())) {
            dm.setText("重丘");
        } else if ("3".equals(modelLx.getDM())) {
            dm.setText("微丘");
        } else if ("4".equals(modelLx.getDM())) {
            dm.setText("平原");
        }
        // Counts and year fields are shown exactly as received, with no formatting.
        cdsl.setText(modelLx.getCDSL());
        hdsl.setText(modelLx.getHDSL());
        tzsj.setText(modelLx.getTZSJ());
        jcsj.setText(modelLx.getJCSJ());
        zjgjsj.setText(modelLx.getZJGJSJ());
        TextView tbdwdm = (TextView) view.findViewById(R.id.tv_tbdwdm);
        TextView tbdw = (TextView) view.findViewById(R.id.tv_tbdw);
        TextView gydwdm = (TextView) view.findViewById(R.id.tv_gydwdm);
        TextView gydwmc = (TextView) view.findViewById(R.id.tv_gydwmc);

        tbdwdm.setText(modelLx.getTBDWDM());
        tbdw.setText(modelLx.getTBDW());
        gydwdm.setText(modelLx.getGYDWDM());
        gydwmc.setText(modelLx.getGYDWMC());

        TextView closeConfig = (TextView) view.findViewById(R.id.tv_close_detail);
        closeConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * The type list is fetched for the entry's problem type, and its "data" field is parsed into
     * models and wrapped as BaseModel id and name pairs for the shared picker. Only JSONException
     * is caught, and it is logged, not shown to the user.
     */
    private void showBhTypeDialog() {
        RxHttpTool.getBhTypeList(instance, currentRecord.getType(), new TextListener() {
            @Override
            public void onTextSubmitted(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    String data = res.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhType>>() {
                    }.getType();
                    List<ModelBhType> modelBhTypeList = gson.fromJson(data, type);
                    if (modelBhTypeList == null || modelBhTypeList.size() <= 0) {
                        ToastUtils.showWarning("未获取到数据");
                        return;
                    }
                    bhTypeList = new ArrayList<>();
                    for (int i = 0; i < modelBhTypeList.size(); i++) {
                        bhTypeList.add(new BaseModel(modelBhTypeList.get(i).getId(), modelBhTypeList.get(i).getName()));
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            tv_bhtype.setText(bhTypeList.get(index).getName());
                            currentRecord.setBh_type(bhTypeList.get(index).getId());
                            currentRecord.setBh_type_str(bhTypeList.get(index).getName());
                            // The name list depends on the type, so choosing a type clears the
                            // name and its label. Save then refuses until a new name is picked.
                            tv_bhname.setText("");
                            currentRecord.setBh_name("");
                            currentRecord.setBh_name_str("");

                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(bhTypeList);
                            dialog.setTitle("病害类型");
                        }
                    });
                    dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showBhNameDialog() {
        // The name list is keyed by the disease type chosen earlier; the selection stores the name
        // id used by the save check and the label shown on reload.
        RxHttpTool.getBhNameList(instance, currentRecord.getBh_type(), new TextListener() {
            @Override
            public void onTextSubmitted(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    String data = res.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhName>>() {
                    }.getType();
                    List<ModelBhName> modelBhNameList = gson.fromJson(data, type);
                    if (modelBhNameList == null || modelBhNameList.size() <= 0) {
                        ToastUtils.showWarning("未获取到数据");
                        return;
                    }
                    bhNameList = new ArrayList<>();
                    for (int i = 0; i < modelBhNameList.size(); i++) {
                        bhNameList.add(new BaseModel(modelBhNameList.get(i).getId(), modelBhNameList.get(i).getName()));
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            tv_bhname.setText(bhNameList.get(index).getName());
                            currentRecord.setBh_name(bhNameList.get(index).getId());
                            currentRecord.setBh_name_str(bhNameList.get(index).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(bhNameList);
                            dialog.setTitle("病害名称");
                        }
                    });
                    dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestLdDetail() {
        // The reply's "data" field is parsed with a Gson that reads Date fields from numeric
        // timestamps through getAsLong. A non-numeric date value would fail in that deserializer.
        RxHttpTool.getLdDetail(instance, modelLx.getLDBM(), new TextListener() {
            @Override
            public void onTextSubmitted(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    String data = res.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    // A non-null reply replaces the model built from the question with the full
                    // server record, which is what the detail dialog displays.
                    ModelLx result = gson.fromJson(data, type);
                    if (result == null) {
                        ToastUtils.showWarning("未获取到数据");
                        return;
                    }
                    modelLx = result;
                    showLdDetailDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showJbdwDialog() {
        // The unit picker's id is the value save checks, and the name is what fillRecordViews
        // shows on reload.
        RxHttpTool.getReportJbdwList(instance, "", 0, 9999, new TextListener() {
            @Override
            public void onTextSubmitted(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    String data = res.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> modelJbdwList = gson.fromJson(data, type);
                    if (modelJbdwList == null || modelJbdwList.size() <= 0) {
                        ToastUtils.showWarning("未获取到数据");
                        return;
                    }
                    jbdwList = new ArrayList<>();
                    // Null elements in the reply are skipped. Ids are converted with
                    // String.valueOf to fit BaseModel's string id.
                    for (int i = 0; i < modelJbdwList.size(); i++) {
                        if (modelJbdwList.get(i) != null) {
                            jbdwList.add(new BaseModel(String.valueOf(modelJbdwList.get(i).getId()), modelJbdwList.get(i).getName()));
                        }
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            tv_jbdw_name.setText(jbdwList.get(index).getName());
                            currentRecord.setJbdw_id(jbdwList.get(index).getId());
                            currentRecord.setJbdw_name(jbdwList.get(index).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(jbdwList);
                            dialog.setTitle("上报单位");
                        }
                    });
                    dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPhotoCallBack(File file) {
        if (file == null) {
            return;
        }
        // Takes off the placeholder, appends the new photo with its name and absolute path, and
        // puts the placeholder back, so it stays the last cell. The 9-photo limit was checked in
        // onPositionSelected before capture started.
        imageList.remove(imageList.size() - 1);
        Map<String, String> map = new HashMap<>();
        map.put("img_name", file.getName());
        map.put("img_path", file.getAbsolutePath());
        imageList.add(map);
        Map<String, String> mapAdd = new HashMap<>();
        mapAdd.put("img_name", "add");
        mapAdd.put("img_path", "");
        imageList.add(mapAdd);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to photoTool, which owns the capture requests; it was built in
        // initData with this activity as its callback.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }
}
