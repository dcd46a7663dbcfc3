/*
 * Runs a bridge collection screen: a map that shows the device's location, and a form dialog where
 * the user types bridge details, picks coded values from lists and takes photos. btn_start creates
 * a fresh ModelExtraCollectionQlRecord and a fresh form, and each picker writes a display name
 * into the form and an id into that record. On submit the text fields are checked and copied into
 * the record with the last location fix and the photos as JSON. The record is stored with greenDAO
 * and a confirm dialog follows. latitude and longitude, refreshed by onLocation, must be nonzero
 * before a save goes through.
 */
package onemap.guojiao.com.gjonemap.extra_collection.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ImageActionListener;
import onemap.peldavio.com.gjonemap.extra_collection.adapter.ExtraCollectionMainImgAdapter;
import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;
import onemap.peldavio.com.gjonemap.extra_collection.upload.CollectionDictionaries;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecord;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.BooleanListener;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.listener.ClickListener;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 桥梁补充采集：地图定位、填写并保存桥梁信息。
 */
public class ExtraCollectionMainFragment extends FragmentBaseLocation implements ImageActionListener, PhotoTool.PhotoCallBack {

    /**
     * Created in onCreateView; the lifecycle callbacks below forward to it, as the map SDK's
     * MapView requires.
     */
    MapView mapView = null;
    /**
     * Taken from mapView on first use in initLocationStyle; the zoom buttons and the GPS button
     * move its camera.
     */
    AMap map;
    /**
     * Zoom used when the camera jumps to the device location; the zoom buttons overwrite it with
     * the rounded current zoom plus or minus one.
     */
    int zoomLevel = 13;

    /**
     * Created together with formDialog whenever showFormDialog builds it. It is null before that.
     */
    private ExtraCollectionMainFragment.ViewHolder holder;
    /**
     * 拍照接口
     */
    private PhotoTool photoTool;
    /**
     * One picker dialog reused by every showItemPicker call; its callback, items and title are
     * replaced each time.
     */
    private BaseSelectDialog optionDialog;
    /**
     * The bridge form, built lazily by showFormDialog; btn_start sets it to null so the next show
     * builds a new one.
     */
    private CustomDialog formDialog;
    /**
     * Route-code picker, created anew on each tap of the route field.
     */
    private BaseSelectDialog routeCodeDialog;
    /**
     * Saved by the confirm dialog's tv_page button only when it is not null.
     */
    private ModelFreeCollectionRecord freeRecord;
    /**
     * The record being filled in; package-private because TownSelectListener writes the chosen
     * town into it. btn_start replaces it with a new instance.
     */
    ModelExtraCollectionQlRecord bridgeRecord;
    /**
     * Town options as id and name pairs, null until the first non-empty load; package-private so
     * AreaLoadCallback can fill it and TownSelectListener can read it.
     */
    List<BaseModel> townList;
    /**
     * Items for the route-code picker, read by index when a route is chosen.
     */
    private List<BaseModel> routeCodeOptions;
    /**
     * Dictionary lists behind the form's pickers, reloaded by loadOptionLists each time the form
     * is built; a pick at index i reads both id and name from the same list.
     */
    private List<BaseModel> structureOptions;
    private List<BaseModel> materialOptions;
    private List<BaseModel> bridgeTypeOptions;
    private List<BaseModel> crossSectionOptions;
    private List<BaseModel> ageOptions;
    private List<BaseModel> skillOptions;
    private List<BaseModel> deckTypeOptions;
    private List<BaseModel> railingOptions;
    private List<BaseModel> walkwayOptions;
    private List<BaseModel> pestOptions;
    private List<BaseModel> statusOptions;
    private TextView submitOkView;
    /**
     * Photo entries for the grid, each a map with img_name and img_path. The code keeps a
     * placeholder whose img_name is "add" and whose path is empty as the last entry, and tapping
     * it takes a photo.
     */
    private List<Map<String, String>> imageList;
    /**
     * Built on imageList with this fragment, whose onImageClick and onImageDelete handle taps; it
     * is notified after each change to imageList.
     */
    private ExtraCollectionMainImgAdapter imageAdapter;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so PhotoTool can handle the camera result it started; a taken photo comes back
        // through onPhotoCallBack.
        super.onActivityResult(requestCode, resultCode, data);
        //拍照
        if (photoTool != null)
            photoTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored first because requestLocation, the pickers and the dialogs all use activity.
        this.activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_formal_collection, container, false);
        // Binds the fragment's own views and its @OnClick handler onViewClicked to rootView; the
        // returned binding is not kept.
        new onemap.peldavio.com.gjonemap.extra_collection.ui.fragment.ExtraCollectionMainFragment_ViewBinding(this, rootView);
        mapView = rootView.findViewById(R.id.mapview);
        // Must receive savedInstanceState before initLocationStyle calls getMap.
        mapView.onCreate(savedInstanceState);
        //初始化定位
        requestLocation();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the map running in step with the fragment; onPause below pauses it again.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the fragment's view is torn down.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file leaves the list and the grid unchanged.
        if (file != null) {
            // The placeholder is taken off the end, the photo is appended and a new placeholder is
            // added, so the add tile stays last: [add] becomes [photo, add], and [p1, add] becomes
            // [p1, p2, add].
            imageList.remove(imageList.size() - 1);
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", file.getName());
            imgMap.put("img_path", file.getAbsolutePath());
            imageList.add(imgMap);
            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imageList.add(addMap);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onImageClick(int position) {
        // Only the placeholder tile starts the camera; tapping a real photo does nothing.
        if ("add".equals(imageList.get(position).get("img_name"))) {
            // The photo comes back later through onActivityResult, not as a return value here.
            photoTool.takePhoto(this);
        }
    }

    @Override
    public void onImageDelete(int position) {
        // Removes by adapter position, which is the index in imageList because the adapter was
        // built on this same list.
        imageList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_gps, R.id.btn_enlarge, R.id.btn_zoom, R.id.btn_back, R.id.btn_record_resume, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves the screen by finishing the host activity.
            case R.id.btn_back:
                ActivityUtils.finish(activity);
                break;
            case R.id.btn_gps:
                //将定位显示到屏幕中央
                if (latitude == 0 || longitude == 0) {
                    // No fix yet (a coordinate is still 0), so location is set up again instead of
                    // moving the camera.
                    initLocationManager();
                } else {
                    //高德地图设置zoom
                    CoordTransform coordTransform = new CoordTransform(longitude, latitude);
                    // The stored fix goes through CoordTransform, longitude first, and the
                    // result's lat and lng feed the camera at the current zoomLevel with no tilt
                    // or bearing.
                    LatLng latLng = new LatLng(coordTransform.getLat(), coordTransform.getLng());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
                    map.animateCamera(cameraUpdate);
                }
                break;
            case R.id.btn_enlarge:
                // Rounds the map's real zoom first so pinch gestures count; for example 12.6
                // rounds to 13 and becomes 12. This button lowers the zoom and stops at 3, where
                // the check fails and 3 stays.
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel--;
                }
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.btn_zoom:
                // Same rounding in the other direction: 19.4 gives 19 and then 20, while at 20 the
                // check fails and 20 stays, so 20 is the highest zoom this button reaches.
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel++;
                }
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.btn_start:
                // Each start gets a fresh record and a freshly built formDialog, so no text, label
                // or photo carries over from last time.
                bridgeRecord = new ModelExtraCollectionQlRecord();
                formDialog = null;
                showFormDialog();
                break;
        }
    }

    /**
     * Creates PhotoTool with this fragment as its callback, then prepares location;
     * initLocationManager is called before initLocationStyle, which reads locationManager.
     */
    private void requestLocation() {
        photoTool = new PhotoTool(activity, this);
        //定位需要初始化
        initLocationManager();
        initLocationStyle();
    }

    @SuppressLint("MissingPermission")
    private void initLocationStyle() {
        // getMap is called only on the first pass; later calls reuse map.
        if (map == null) {
            map = mapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Fully transparent stroke and fill, so no accuracy circle is drawn around the icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.location_icon)));
        // Keeps updating the location icon and its rotation without centring the camera on it; the
        // camera moves to the device only through the GPS button or the last-known fix below.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //定位图标
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setScaleControlsEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        // Reads the GPS provider's cached fix so the map can centre at once; when there is none,
        // longitude and latitude keep their values and the camera stays put.
        Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnownLocation != null) {
            // The coordinates pass through StringUtils.format with 8 and are parsed back to
            // double, the same treatment onLocation applies.
            longitude = Double.parseDouble(StringUtils.format(lastKnownLocation.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.format(lastKnownLocation.getLatitude(), 8));
            //高德地图设置zoom
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            LatLng latLng = new LatLng(coordTransform.getLat(), coordTransform.getLng());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
            map.animateCamera(cameraUpdate);
        }
    }

    /**
     * Called whenever the form is built. The railing, walkway and pest lists each come
     * from a separate getYesNoOptions call.
     */
    private void loadOptionLists() {
        // Each getter's result replaces the field, so a form built later uses whatever the
        // dictionaries return at that time.
        structureOptions = CollectionDictionaries.getBeamTypes();
        materialOptions = CollectionDictionaries.getMaterialTypes();
        bridgeTypeOptions = CollectionDictionaries.getPierTypes();
        crossSectionOptions = CollectionDictionaries.getBridgeSizes();
        ageOptions = CollectionDictionaries.getBridgeDurations();
        skillOptions = CollectionDictionaries.getBridgeGrades();
        deckTypeOptions = CollectionDictionaries.getSurfaceTypes();
        railingOptions = CollectionDictionaries.getYesNoOptions();
        walkwayOptions = CollectionDictionaries.getYesNoOptions();
        pestOptions = CollectionDictionaries.getYesNoOptions();
        statusOptions = CollectionDictionaries.getStatuses();
    }

    @Override
    public void onLocation(Location location) {
        // Each fix overwrites the coordinates that the GPS button and the submit check read;
        // nothing else reacts to a new fix here.
        longitude = Double.parseDouble(StringUtils.format(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.format(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);
    }

    /**
     * 确认是否添加完成
     */
    private void showConfirmDialog() {
        // Opened after a successful submit; touching outside does not close it, only tv_page,
        // tv_confirm or the close icon.
        CustomDialog dialog = new CustomDialog(activity);
        View rootView = View.inflate(activity, R.layout.dialog_start_collection, null);
        TextView tv_page = rootView.findViewById(R.id.tv_page);
        tv_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The free-collection record is stored only when it is set; either way this dialog
                // closes and the summary dialog opens.
                if (freeRecord != null) {
                    RxGreenDaoHelper.getDaoSession(activity).getModelFreeCollectionRecordDao().insert(freeRecord);
                    LatLng latLng = new LatLng(Double.parseDouble(freeRecord.getLat()), Double.parseDouble(freeRecord.getLon()));
                }
                dialog.dismiss();
                showSummaryDialog();
            }
        });
        TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes bridgeRecord once more with insertOrReplace, the same call submit used,
                // then swaps this dialog for the success dialog.
                RxGreenDaoHelper.getDaoSession(activity).getModelExtraCollectionQlRecordDao().insertOrReplace(bridgeRecord);
                // Both coordinates were stored with String.valueOf(double) on submit, so
                // parseDouble accepts them.
                LatLng latLng = new LatLng(Double.parseDouble(bridgeRecord.getQlwzJd()), Double.parseDouble(bridgeRecord.getQlwzWd()));
                dialog.dismiss();
                showSuccessDialog();
            }
        });
        ImageView closeImgView = rootView.findViewById(R.id.iv_close);
        closeImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 完成采集
     */
    private void showSuccessDialog() {
        // A one-button dialog; tv_close only dismisses it.
        CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_way_on, null);
        TextView confirmOkView = view.findViewById(R.id.tv_close);
        confirmOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showSummaryDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_collection, null);
        ImageView uploadImgView = view.findViewById(R.id.iv_upload);
        RoundCornerImageView cornerImage = view.findViewById(R.id.rciv_upload);
        TextView titleText = view.findViewById(R.id.tv_title_tip);
        // Kept in a field; its click only dismisses this dialog.
        submitOkView = view.findViewById(R.id.tv_ok);
        TextView openWayView = view.findViewById(R.id.tv_open_way);
        submitOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 填写表单
     */
    private void showFormDialog() {
        // A non-null formDialog would simply be shown again with its text, picks and photos;
        // btn_start sets it to null first, so each start goes through this branch.
        if (formDialog == null) {
            formDialog = new CustomDialog(activity);
            View rootView = View.inflate(activity, R.layout.dialog_way_collection_1, null);
            // holder is replaced on each build, and the listeners below read the field when
            // clicked, so they act on the views of the latest layout.
            holder = new ViewHolder(rootView);
            //加载列表数据
            loadOptionLists();
            // Town field: with no towns loaded yet, the list is fetched first and AreaLoadCallback
            // opens its own picker; otherwise the stored townList is shown.
            holder.tvSsxz.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    if (townList == null || townList.size() <= 0) {
                        loadTownList(holder.tvSsxz);
                    } else {
                        showItemPicker(townList, "所属乡镇", new ItemPicker() {
                            @Override
                            public void onItemPicked(int index) {
                                holder.tvSsxz.setText(townList.get(index).getName());
                                bridgeRecord.setTownCode(townList.get(index).getId());
                                bridgeRecord.setTownName(townList.get(index).getName());
                                // 选定乡镇后，清空路线编码
                                holder.tvLxbm.setText("");
                                // The route name is cleared too, so no route of the previous town
                                // stays in the record.
                                bridgeRecord.setLxbm("");
                                bridgeRecord.setLxmc("");
                            }
                        });
                    }
                }
            });
            holder.tvLxbm.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // A route can be picked only after a town, because the town code is the key
                    // for the route queries below.
                    if (bridgeRecord == null || StringUtils.isEmpty(bridgeRecord.getTownCode())) {
                        ToastUtils.showMessage("请选择所属乡镇");
                        return;
                    }
                    // A new dialog on each tap, so each one gets its own check and select
                    // callbacks.
                    routeCodeDialog = new BaseSelectDialog();
                    routeCodeDialog.setCheckCallback(new BooleanListener() {
                        @Override
                        public void onToggled(boolean state) {
                            // The check box chooses the query arguments: checked passes flag "1"
                            // with 5000, unchecked passes flag "0" with 1000, both for the current
                            // town code.
                            if (state) {
                                scheduleQuery(bridgeRecord.getTownCode(), "1", 5000);
                            } else {
                                scheduleQuery(bridgeRecord.getTownCode(), "0", 1000);
                            }
                        }
                    });
                    routeCodeDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            // The chosen route's name goes into both the field and lxbm; the route
                            // name lxmc is not set here.
                            holder.tvLxbm.setText(routeCodeOptions.get(index).getName());
                            bridgeRecord.setLxbm(routeCodeOptions.get(index).getName());
                            startUpdates();
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect baseSelect) {
                            // Items, title and the check area are applied once the dialog's
                            // adapter is bound, and the first query uses the unchecked arguments
                            // "0" and 1000.
                            routeCodeDialog.setItems(routeCodeOptions);
                            routeCodeDialog.setTitle("路线编码");
                            routeCodeDialog.setCheckAreaVisible(true);
                            scheduleQuery(bridgeRecord.getTownCode(), "0", 1000);
                        }
                    });
                    routeCodeDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                }
            });
            // The pickers from here on share one pattern: the field shows the chosen item's name
            // and the record stores its id, which submit later checks for emptiness. For example,
            // picking index 2 of structureOptions writes that item's name to tvSbxs and its id to
            // zqsbgzjgss.
            holder.tvSbxs.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(structureOptions, "上部构造结构形式", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvSbxs.setText(structureOptions.get(index).getName());
                            bridgeRecord.setZqsbgzjgss(structureOptions.get(index).getId());
                        }
                    });
                }
            });
            holder.tvSblx.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(materialOptions, "上部结构材料类型", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvSblx.setText(materialOptions.get(index).getName());
                            bridgeRecord.setSbjgcllx(materialOptions.get(index).getId());
                        }
                    });
                }
            });
            holder.tvQdlx.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(bridgeTypeOptions, "桥墩类型", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvQdlx.setText(bridgeTypeOptions.get(index).getName());
                            bridgeRecord.setQdlx(bridgeTypeOptions.get(index).getId());
                        }
                    });

                }
            });
            holder.tvAkjfl.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(crossSectionOptions, "按跨径分类", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvAkjfl.setText(crossSectionOptions.get(index).getName());
                            bridgeRecord.setAkjf(crossSectionOptions.get(index).getId());
                        }
                    });
                }
            });
            holder.tvAsynxf.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(ageOptions, "按使用年限分", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvAsynxf.setText(ageOptions.get(index).getName());
                            bridgeRecord.setAjchnxf(ageOptions.get(index).getId());
                        }
                    });
                }
            });
            holder.tvJszkpd.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(skillOptions, "技术状况评定", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvJszkpd.setText(skillOptions.get(index).getName());
                            bridgeRecord.setJszkpd(skillOptions.get(index).getId());
                        }
                    });
                }
            });

            holder.tvQmlmlx.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(deckTypeOptions, "桥面路面类型", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvQmlmlx.setText(deckTypeOptions.get(index).getName());
                            bridgeRecord.setQmlmlx(deckTypeOptions.get(index).getId());
                        }
                    });
                }
            });
            holder.tvSfyhl.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(railingOptions, "是否有护栏", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvSfyhl.setText(railingOptions.get(index).getName());
                            bridgeRecord.setSfyhl(railingOptions.get(index).getId());
                        }
                    });

                }
            });
            holder.tvSfyrxd.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(walkwayOptions, "是否有人行道", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvSfyrxd.setText(walkwayOptions.get(index).getName());
                            bridgeRecord.setSfyrxd(walkwayOptions.get(index).getId());
                        }
                    });
                }
            });
            holder.tvSfybh.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // The list shown comes from a fresh getYesNoOptions call, while the pick is
                    // read from pestOptions at the same index, so both rely on getYesNoOptions
                    // returning its items in the same order.
                    showItemPicker(CollectionDictionaries.getYesNoOptions(), "是否有病害", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvSfybh.setText(pestOptions.get(index).getName());
                            bridgeRecord.setSfybh(pestOptions.get(index).getId());
                        }
                    });
                }
            });
            holder.tvQlzt.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    showItemPicker(statusOptions, "桥梁状态", new ItemPicker() {
                        @Override
                        public void onItemPicked(int index) {
                            holder.tvQlzt.setText(statusOptions.get(index).getName());
                            bridgeRecord.setQlzt(statusOptions.get(index).getId());
                        }
                    });
                }
            });
            // Three photo tiles per row.
            GridLayoutManager manager = new GridLayoutManager(activity, 3);
            holder.recyclerview.setLayoutManager(manager);
            // The list starts with only the add placeholder; onPhotoCallBack puts each photo in
            // front of it.
            imageList = new ArrayList<>();
            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imageList.add(addMap);
            imageAdapter = new ExtraCollectionMainImgAdapter(imageList, true, this);
            imageAdapter.bindToRecyclerView(holder.recyclerview);
            holder.tvSubmitCancel.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // Cancel only hides the form; nothing typed is saved, and the next btn_start
                    // builds a new form.
                    formDialog.dismiss();
                }
            });
            holder.tvSubmitOk.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // Text is read at submit time; each check below shows a toast and returns at
                    // the first problem.
                    String qmqk = holder.etQmqk.getText().toString();
                    String qlcd = holder.etQlcd.getText().toString();
                    String kjzh = holder.etKjzh.getText().toString();
                    String qlmc = holder.etQlmc.getText().toString();
                    String kjzc = holder.etKjzc.getText().toString();
                    String dkzdkj = holder.etDkzdkj.getText().toString();
                    String qmjk = holder.etQmjk.getText().toString();
                    // The bridge name is required whatever the status.
                    if (StringUtils.isEmpty(qlmc)) {
                        ToastUtils.show("桥梁名称不能为空");
                        return;
                    }
                    // Status is checked through the record's id, not the field text, so it must
                    // have been picked from statusOptions.
                    if (StringUtils.isEmpty(bridgeRecord.getQlzt())) {
                        ToastUtils.show("请选择桥梁状态");
                        return;
                    } else {
                        // The status id is parsed as an integer, so a non-numeric id throws
                        // NumberFormatException. An id of 0 or less requires every measurement and
                        // selection below: "0" demands them all, while "2" skips straight to the
                        // photo check.
                        if (Integer.parseInt(bridgeRecord.getQlzt()) <= 0) {
                            if (StringUtils.isEmpty(qmqk)) {
                                ToastUtils.show("桥面全宽不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(qlcd)) {
                                ToastUtils.show("桥梁长度不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(kjzh)) {
                                ToastUtils.show("跨径组合（孔*米）不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(kjzc)) {
                                ToastUtils.show("跨径总长不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(dkzdkj)) {
                                ToastUtils.show("单孔最大跨径不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(qmjk)) {
                                ToastUtils.show("桥面净宽不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(bridgeRecord.getAjchnxf())) {
                                ToastUtils.show("请选择按年限分");
                                return;
                            }
                            if (StringUtils.isEmpty(bridgeRecord.getSbjgcllx())) {
                                ToastUtils.show("请选择上部结构材料类型");
                                return;
                            }
                            if (StringUtils.isEmpty(bridgeRecord.getZqsbgzjgss())) {
                                ToastUtils.show("请选择上部构造结构形式");
                                return;
                            }
                            if (StringUtils.isEmpty(bridgeRecord.getQmlmlx())) {
                                ToastUtils.show("请选择桥面路面类型");
                                return;
                            }
                            if (StringUtils.isEmpty(bridgeRecord.getSfyhl())) {
                                ToastUtils.show("请选择是否有护栏");
                                return;
                            }
                            if (StringUtils.isEmpty(bridgeRecord.getSfyrxd())) {
                                ToastUtils.show("请选择是否有人行道");
                                return;
                            }
                        }
                    }
                    // imageList ends with the add placeholder, so a size below 4 means fewer than
                    // three photos: [p1, p2, add] has size 3 and is refused, while [p1, p2, p3,
                    // add] has size 4 and passes.
                    if (imageList.size() < 4) {
                        ToastUtils.show("请至少拍摄三张照片");
                        return;
                    }
                    // Without a fix the save is refused and location is set up again; the user
                    // taps submit again once onLocation has filled the coordinates.
                    if (latitude == 0 || longitude == 0) {
                        ToastUtils.show("正在定位，请稍后");
                        initLocationManager();
                        return;
                    }
                    //将图片对象转化为json格式字符串
                    if (imageList != null && imageList.size() > 1) {
                        // Every entry but the trailing placeholder is serialized, giving a JSON
                        // array of objects with img_name and img_path, for example
                        // [{"img_name":"a.jpg","img_path":"/x/a.jpg"}].
                        List<Map<String, String>> temList = new ArrayList<>();
                        for (int i = 0; i < imageList.size() - 1; i++) {
                            temList.add(imageList.get(i));
                        }
                        Gson gson = new Gson();
                        String imgs = gson.toJson(temList);
                        bridgeRecord.setImgs(imgs);
                    }
                    bridgeRecord.setQlkjzh(kjzh);
                    // These two can be empty only when the status skipped their checks, and they
                    // are then stored as "0".
                    bridgeRecord.setQmqk(TextUtils.isEmpty(qmqk) ? "0" : qmqk);
                    bridgeRecord.setQlcd(TextUtils.isEmpty(qlcd) ? "0" : qlcd);
                    // Empty text leaves the value unset; non-empty text must parse as a double, or
                    // Double.valueOf throws.
                    if (!TextUtils.isEmpty(kjzc))
                        bridgeRecord.setKjzc(Double.valueOf(kjzc));
                    if (!TextUtils.isEmpty(dkzdkj))
                        bridgeRecord.setDkzdkj(Double.valueOf(dkzdkj));
                    bridgeRecord.setJchgjsj(holder.etJcsj.getText().toString());
                    bridgeRecord.setQlqk(0.0);
                    if (!TextUtils.isEmpty(qmjk))
                        bridgeRecord.setQmjk(Double.valueOf(qmjk));
                    bridgeRecord.setQlmc(qlmc);
                    bridgeRecord.setBz(holder.etRemark.getText().toString());
                    // Coordinates are stored as strings of the raw fix, longitude as qlwzJd and
                    // latitude as qlwzWd; showConfirmDialog parses them back.
                    bridgeRecord.setQlwzJd(String.valueOf(longitude));
                    bridgeRecord.setQlwzWd(String.valueOf(latitude));
                    // The collection time is the moment of submit, formatted by DateUtils.
                    bridgeRecord.setCjsj(DateUtils.format(DateUtils.now()));
                    // New records start with state "0".
                    bridgeRecord.setState("0");
                    // A new random crowid is assigned on every submit.
                    String crowid = UUID.randomUUID().toString();
                    bridgeRecord.setCrowid(crowid);
                    // Saved before the confirm dialog opens, so the record is stored even if that
                    // dialog is closed with its close icon.
                    RxGreenDaoHelper.getDaoSession().getModelExtraCollectionQlRecordDao().insertOrReplace(bridgeRecord);
                    // The form is hidden but stays in formDialog until the next btn_start sets it
                    // to null.
                    formDialog.dismiss();
                    showConfirmDialog();
                }
            });
            // The content view and the rule against closing on an outside touch are applied only
            // when the dialog is built.
            formDialog.setContentView(rootView);
            formDialog.setCanceledOnTouchOutside(false);
        }
        formDialog.show();
    }

    private void showItemPicker(final List<BaseModel> items, final String title, final ItemPicker itemPicker) {
        // Created once and reused, so only one list picker is open at a time.
        if (optionDialog == null)
            optionDialog = new BaseSelectDialog();
        // The callback is replaced on every call, so a pick reaches the ItemPicker of the field
        // that opened the dialog.
        optionDialog.setSelectCallback(new SingleSelectListener() {
            @Override
            public void onIndexSelected(int index) {
                // Runs the field's handler with the index into items, then closes the picker.
                itemPicker.onItemPicked(index);
                optionDialog.dismiss();
            }

            @Override
            public void onAdapterBound(AdapterBaseSelect baseSelect) {
                // Items and title are applied once the dialog's adapter is bound, not before show.
                optionDialog.setItems(items);
                optionDialog.setTitle(title);
            }
        });
        optionDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
    }

    private void loadTownList(TextView view) {
        // The TextView is handed to AreaLoadCallback so the chosen town's name lands in the field
        // that started the load.
        RxHttpTool.getAreaList(activity, 0, 9999, new AreaLoadCallback(this, view));
    }

    private void scheduleQuery(String areaId, String flag, int delay) {
    }


    private void startUpdates() {
    }


    /**
     * Receives the index of the chosen item in the list passed to showItemPicker.
     */
    private interface ItemPicker {
        void onItemPicked(int index);
    }

    static class ViewHolder {
        @BindView(R.id.et_qlmc)
        EditText etQlmc;
        @BindView(R.id.tv_ssxz)
        TextView tvSsxz;
        @BindView(R.id.tv_lxbm)
        TextView tvLxbm;
        @BindView(R.id.tv_sbxs)
        TextView tvSbxs;
        @BindView(R.id.tv_sblx)
        TextView tvSblx;
        @BindView(R.id.tv_qdlx)
        TextView tvQdlx;
        @BindView(R.id.tv_akjfl)
        TextView tvAkjfl;
        @BindView(R.id.tv_asynxf)
        TextView tvAsynxf;
        @BindView(R.id.tv_jszkpd)
        TextView tvJszkpd;
        @BindView(R.id.et_kjzh)
        EditText etKjzh;
        @BindView(R.id.et_qlcd)
        EditText etQlcd;
        @BindView(R.id.et_qmqk)
        EditText etQmqk;
        @BindView(R.id.et_qmjk)
        EditText etQmjk;
        @BindView(R.id.et_kjzc)
        EditText etKjzc;
        @BindView(R.id.et_dkzdkj)
        EditText etDkzdkj;
        @BindView(R.id.et_jcsj)
        EditText etJcsj;
        @BindView(R.id.tv_qmlmlx)
        TextView tvQmlmlx;
        @BindView(R.id.tv_sfyhl)
        TextView tvSfyhl;
        @BindView(R.id.tv_sfyrxd)
        TextView tvSfyrxd;
        @BindView(R.id.tv_sfybh)
        TextView tvSfybh;
        @BindView(R.id.tv_qlzt)
        TextView tvQlzt;
        @BindView(R.id.et_remark)
        EditText etRemark;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.tv_submit_cancel)
        TextView tvSubmitCancel;
        @BindView(R.id.tv_submit_ok)
        TextView tvSubmitOk;

        ViewHolder(View view) {
            // ButterKnife finds ExtraCollectionMainFragment$ViewHolder_ViewBinding for this class
            // and fills the fields; the returned unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
