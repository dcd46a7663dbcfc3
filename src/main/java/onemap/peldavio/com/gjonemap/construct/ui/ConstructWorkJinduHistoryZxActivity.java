/*
 * Shows one task's detail record and its history of progress entries, loaded from two server
 * requests keyed by the "id" extra. onCreate sets the layout, then initData binds the views, reads
 * the id and starts both requests. Each reply is parsed as a JSON object whose "data" string Gson
 * turns into a task or a progress list, with dates sent as numbers. bindTaskDetail and
 * setupJinduList then fill the views. The activity is also the callback target for the image and
 * progress adapters: image taps open a picture pager, voice taps open a playback dialog, and the
 * arrow shows or hides the assigned-detail section.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.TaskProgressListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkTaskJinduHistoryZxAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTaskJindu;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 查看任务进度
 */
public class ConstructWorkJinduHistoryZxActivity
		extends ActivityBase
		implements PositionListener, TaskProgressListener {

	/**
	 * Read once from the "id" extra in initData; both requests send it.
	 */
	private String taskId;							// 任务Id

	/**
	 * Starts false, so the section is hidden; flipped by the arrow and applied again by
	 * bindTaskDetail, so a reply that arrives later keeps the state the user chose.
	 */
	private boolean assignedDetailShown = false;	// 已派任务的详情是否需要显示

	// 界面
	@BindView (R.id.iv_menu_arrow)				ImageView				iv_menu_arrow;				// 展开箭头
	@BindView (R.id.z_assigned_detail)			LinearLayout			z_assigned_detail;			// 已派任务的详情
	@BindView (R.id.tv_wt_type)					TextView				tv_wt_type;					// 问题类别名称
	@BindView (R.id.tv_bhtype)					TextView				tv_bhtype;					// 病害类型名称
	@BindView (R.id.tv_bhname)					TextView				tv_bhname;					// 病害名称
	@BindView (R.id.tv_jbdw_name)				TextView				tv_jbdw_name;				// 接班单位
	@BindView (R.id.tv_jb_time)					TextView				tv_jb_time;					// 接班时间
	@BindView (R.id.tv_done_time)				TextView				tv_done_time;				// 完成时间
	@BindView (R.id.tv_content)					TextView				tv_content;					// 内容
	@BindView (R.id.z_voice_all)				LinearLayout			z_voice_all;				// 录音总区域
	@BindView (R.id.tv_voice_length)			TextView				tv_voice_length;			// 录音时长
	@BindView (R.id.recyclerview_img)			RecyclerView			recyclerview_img;			// 图片
	@BindView (R.id.tv_remark)					TextView				tv_remark;					// 说明
	@BindView (R.id.recyclerview_list)			RecyclerView			recyclerview_list;			// 列表

	private ModelConstructTask				task;							// 任务
	private List<ModelConstructTaskJindu>	jinduList				= new ArrayList<>();	// 进度列表

	private ConstructMainWorkTaskJinduHistoryZxAdapter	jinduAdapter;					// 进度适配器

	/**
	 * Set only when the record has images, so it stays null otherwise; onPositionSelected checks
	 * for that.
	 */
	private List<Map<String, String>>		imgList;						// 问题记录图片列表（用于预览）
	private ConstructImgAdapter				imgAdapter;						// 问题记录图片适配器（用于预览）

	/**
	 * Fetches the task and hands the parsed model to bindTaskDetail. Only JSONException is caught
	 * and logged, so a reply without a "data" key leaves task as it was and binds nothing.
	 */
	private void loadTaskDetail() {
		RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
			@Override
			public void onTextSubmitted(String text) {
				try {
					JSONObject jsonObject = new JSONObject(text);
					String data = jsonObject.getString("data");
					GsonBuilder gsonBuilder = new GsonBuilder();
					gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
						public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
							// Each date arrives as a JSON number and is taken as milliseconds
							// since the epoch, the unit Date(long) expects.
							return new Date(json.getAsJsonPrimitive().getAsLong());
						}
					});
					Gson gson = gsonBuilder.create();
					Type type = new TypeToken<ModelConstructTask>(){}.getType();
					task = gson.fromJson(data, type);
					// Runs inside the reply callback, so the views must already be bound; initData
					// binds them before starting this request.
					bindTaskDetail();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Fetches the progress history and rebuilds the list adapter from it.
	 */
	private void loadJinduList() {
		RxHttpTool.getTaskJinduList(instance, taskId, new TextListener() {
			@Override
			public void onTextSubmitted(String text) {
				try {
					JSONObject jsonObject = new JSONObject(text);
					String data = jsonObject.getString("data");
					GsonBuilder gsonBuilder = new GsonBuilder();
					gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
						public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
							return new Date(json.getAsJsonPrimitive().getAsLong());
						}
					});
					Gson gson = gsonBuilder.create();
					Type type = new TypeToken<List<ModelConstructTaskJindu>>(){}.getType();
					jinduList	= gson.fromJson(data, type);
					// Gson returns null when "data" is JSON null or empty, so an empty list takes
					// its place and setupJinduList can call size() and show the empty view.
					if (jinduList == null) jinduList = new ArrayList<>();
					setupJinduList();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initData() {
		// Binding has to follow setContentView in setupPage and come before the requests, whose
		// callbacks write to the bound fields.
		ButterKnife.bind(this);

		Bundle bundle = this.getIntent().getExtras();
		// The caller must put the task id in the extras under "id"; both requests depend on it.
		taskId = bundle.getString("id");

		// The two requests are independent and may finish in either order, so each callback
		// touches only its own views.
		loadTaskDetail();
		loadJinduList();
	}

	private void setupJinduList() {
		// 设置布局管理器
		RxLinearLayoutManager recyclerLayout = new RxLinearLayoutManager(instance);
		recyclerview_list.setLayoutManager(recyclerLayout);
		//初始化适配器
		jinduAdapter = new ConstructMainWorkTaskJinduHistoryZxAdapter(jinduList, this);
		jinduAdapter.bindToRecyclerView(recyclerview_list);
		// The empty view is set only when the reply held no entries.
		if (jinduList.size() == 0) {
			jinduAdapter.setEmptyView(R.layout.view_null);
		}
	}

	private void setupPage() {
		StatusBarTool.setColor(this, R.color.primary);
		StatusBarTool.apply(this);
		setContentView(R.layout.activity_construct_work_jindu_history_zx);
		setTitleText("查看任务进度");
	}

	private void bindTaskDetail() {
		// Stays null if the detail reply was never parsed, so nothing is shown.
		if (task == null) {
			return;
		}

		if (task.getJbdw() != null) {
			tv_jbdw_name.setText(task.getJbdw().getName());
		}
		// Blank time fields keep the layout's default text; others are shown as yyyy-MM-dd.
		if (!StringUtils.isEmpty(task.getJb_time())) {
			String time = DateUtils.format(task.getJb_time(), "yyyy-MM-dd");
			tv_jb_time.setText(time);
		}
		if (!StringUtils.isEmpty(task.getDone_time())) {
			String time = DateUtils.format(task.getDone_time(), "yyyy-MM-dd");
			tv_done_time.setText(time);
		}
		if (!StringUtils.isEmpty(task.getRemark())) {
			tv_remark.setText(task.getRemark());
		}

		ModelConstructRecord record = task.getWtjl();
		// With no record, the rest of the fields are left unset and the section-visibility step at
		// the end is skipped too.
		if (record == null) {
			return;
		}

		// 病害类型、名称
		if (record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())) {
			tv_bhtype.setText(record.getBhlx().getName());
		}
		if (record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())) {
			tv_bhname.setText(record.getBhmc().getName());
		}

		// 问题类别
		if ("1".equals(record.getType())) {
			tv_wt_type.setText("路基路面");
		} else if ("2".equals(record.getType())) {
			tv_wt_type.setText("桥梁");
		} else if ("3".equals(record.getType())) {
			tv_wt_type.setText("隧道");
		} else if ("4".equals(record.getType())) {
			tv_wt_type.setText("渡口");
		} else if ("5".equals(record.getType())) {
			tv_wt_type.setText("日常养护");
		} else if ("6".equals(record.getType())) {
			tv_wt_type.setText("安防设施");
		}

		// 文本内容
		if (!StringUtils.isEmpty(record.getContent())) {
			tv_content.setText(record.getContent());
		}

		// 判断是否有语音
		if (!StringUtils.isEmpty(record.getVoice_path())) {
			z_voice_all.setVisibility(View.VISIBLE);
			tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
		} else {
			z_voice_all.setVisibility(View.GONE);
		}

		// 判断是否有图片
		if (!StringUtils.isEmpty(record.getImgs())) {
			recyclerview_img.setVisibility(View.VISIBLE);

			Gson gson = new Gson();
			Type type = new TypeToken<List<Map<String, String>>>() {
			}.getType();
			// The images come as a JSON array of objects, and onPositionSelected reads each
			// object's "img_path". For example, three objects fill one row of the three-column
			// grid.
			imgList	= gson.fromJson(record.getImgs(), type);

			// 设置布局管理器
			GridLayoutManager recyclerLayout = new GridLayoutManager(instance, 3);
			recyclerview_img.setLayoutManager(recyclerLayout);
			//初始化适配器
			imgAdapter = new ConstructImgAdapter(imgList, false, this);
			imgAdapter.bindToRecyclerView(recyclerview_img);
		} else {
			recyclerview_img.setVisibility(View.GONE);
		}

		// Applies the current toggle state, because the detail may arrive after the user has
		// already tapped the arrow.
		if (assignedDetailShown) {
			z_assigned_detail.setVisibility(View.VISIBLE);
		} else {
			z_assigned_detail.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initData binds views from it.
		setupPage();
		initData();
	}

	@OnClick({R.id.btn_left, R.id.iv_menu_arrow})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_menu_arrow:
				// Each tap flips the flag. Going from false to true shows the section and sets the
				// active arrow icon; the next tap hides it and restores the plain icon.
				assignedDetailShown = !assignedDetailShown;
				if (assignedDetailShown) {
					z_assigned_detail.setVisibility(View.VISIBLE);
					iv_menu_arrow.setImageResource(R.mipmap.arrow_down_act);
				} else {
					z_assigned_detail.setVisibility(View.GONE);
					iv_menu_arrow.setImageResource(R.mipmap.arrow_down);
				}
				break;
			case R.id.btn_left:
				ActivityUtils.finishActivity(this);
				break;
		}
	}

	/**
	 * 进度图片点击
	 * @param progress	进度
	 * @param position	图片位置
	 */
	@Override
	public void onProgressChanged(ModelConstructTaskJindu progress, int position) {
		// The progress entry's image JSON is parsed again on each tap. Each object's "img_path"
		// becomes one pager page, and the tapped position becomes the starting page.
		if (!StringUtils.isEmpty(progress.getImgs())) {
			ArrayList<String> pathList = new ArrayList<String>();
			Gson gson = new Gson();
			Type type = new TypeToken<List<Map<String, String>>>() {
			}.getType();
			List<Map<String, String>> dataList = gson.fromJson(progress.getImgs(), type);
			for (int i = 0; i < dataList.size(); i++){
				// An object with no "img_path" key adds null to the list.
				pathList.add(dataList.get(i).get("img_path"));
			}
			PictureConfig build = new PictureConfig.Builder()
													.setListData(pathList)
													.setPosition(position)
													.setDownloadPath(FileConstants.downloadDir)
													.setIsShowNumber(true)
													.needDownload(true)
													.setPlacrHolder(R.mipmap.null_100_100)
													.build();
			ImagePagerActivity.startActivity(this, build);
		}
	}

	/**
	 * 图片预览
	 * @param position
	 */
	@Override
	public void onPositionSelected(int position) {
		// Skipped when the record had no images or the list parsed empty.
		if (imgList != null && imgList.size() > 0) {
			ArrayList<String> pathList = new ArrayList<String>();
			for (int i = 0; i < imgList.size(); i++){
				pathList.add(imgList.get(i).get("img_path"));
			}
			PictureConfig build = new PictureConfig.Builder()
					.setListData(pathList)
					.setPosition(position)
					.setDownloadPath(FileConstants.downloadDir)
					.setIsShowNumber(true)
					.needDownload(true)
					.setPlacrHolder(R.mipmap.null_100_100)
					.build();
			ImagePagerActivity.startActivity(this, build);
		}
	}

	@Override
	public void onPositionRemoved(int position) {

	}

	/**
	 * 录音播放
	 * @param progress
	 */
	@Override
	public void onProgressLoaded(ModelConstructTaskJindu progress) {
		// The playback dialog opens only when the entry has a voice path.
		if (!StringUtils.isEmpty(progress.getVoice_path())) {
			RxDialogTool.showVoicePlayDialog(instance, progress.getVoice_path());
		}
	}
}
