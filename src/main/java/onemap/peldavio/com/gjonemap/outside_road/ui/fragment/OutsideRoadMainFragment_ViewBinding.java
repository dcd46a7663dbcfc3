/*
 * Binds nine LinearLayout, TextView and EditText fields of OutsideRoadMainFragment to views under
 * a source view and attaches a click listener to twenty-one further views. Every one of those
 * listeners forwards to the fragment's single onViewClicked, so that method must tell the buttons
 * apart by view ID. The constructor does every lookup and wiring step up front. unbind clears the
 * fragment's fields, detaches each listener and drops every stored view, and throws if called
 * twice. The twenty-one View fields exist so unbind can reach the clicked views, none of which are
 * assigned to fragment fields here.
 */
package onemap.peldavio.com.gjonemap.outside_road.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.outside_road.ui.fragment.OutsideRoadMainFragment;

public class OutsideRoadMainFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; that null is how unbind detects a repeated
     * call.
     */
    private OutsideRoadMainFragment target;

    /**
     * Each field stores one clicked view for unbind, paired by assignment order in the constructor
     * rather than by name: for example viewStartControl gets fragment_location_maptool_zoomin and
     * viewZoomIn gets fragment_location_maptool_zoomout.
     */
    private View viewStartControl;
    private View viewZoomIn;
    private View viewZoomOut;
    private View viewLocation;
    private View viewBaidu;
    private View viewAmap;
    private View viewSt;
    private View viewSat;
    private View viewMapLayer;
    private View viewSearch;
    private View viewCaijiLeft;
    private View viewCaijiRight;
    private View viewStartPatrol;
    private View viewLaterCaiji;
    private View viewPatrolPing;
    private View viewPatrolPao;
    private View viewPatrolEnds;
    private View viewOverPatrol;
    private View viewCancelPatrol;
    private View viewPatrolStop;
    private View viewBeginPatrol;

    @UiThread
    public OutsideRoadMainFragment_ViewBinding(final OutsideRoadMainFragment target, View source) {
        this.target = target;

        View view;
        // These nine lookups only fill fragment fields and add no listeners. A required lookup
        // fails when the ID is absent or the view is the wrong class, and the quoted text names
        // the field in the failure. An exception partway leaves the earlier assignments in place
        // on the fragment.
        target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
        target.z_patrol_search = Utils.findRequiredViewAsType(source, R.id.z_patrol_search, "field 'z_patrol_search'", LinearLayout.class);
        target.et_patrol_search_name = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'et_patrol_search_name'", EditText.class);
        target.z_caiji_btn = Utils.findRequiredViewAsType(source, R.id.z_caiji_btn, "field 'z_caiji_btn'", LinearLayout.class);
        target.z_patrol_start = Utils.findRequiredViewAsType(source, R.id.z_patrol_start, "field 'z_patrol_start'", LinearLayout.class);
        target.z_patrol_jinxing = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing, "field 'z_patrol_jinxing'", LinearLayout.class);
        target.z_patrol_travel = Utils.findRequiredViewAsType(source, R.id.z_patrol_travel, "field 'z_patrol_travel'", LinearLayout.class);
        // From here each lookup only wires a listener: the view is kept in a field for unbind, and
        // its clicks go to onViewClicked with the clicked view.
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_zoomin, "method 'onViewClicked'");
        viewStartControl = view;
        // The debouncing listener filters out rapid repeat taps before doClick runs, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_zoomout, "method 'onViewClicked'");
        viewZoomIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // viewZoomOut gets the fragment_location_maptool_locationcenter view and viewLocation,
        // below, the fragment_location_maptool_clear view.
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_locationcenter, "method 'onViewClicked'");
        viewZoomOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_clear, "method 'onViewClicked'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining map tool views, layer, measure, satellite and traffic, go to viewBaidu,
        // viewAmap, viewSt and viewSat in that order.
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_layer, "method 'onViewClicked'");
        viewBaidu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_measure, "method 'onViewClicked'");
        viewAmap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_satellite, "method 'onViewClicked'");
        viewSt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_location_maptool_traffic, "method 'onViewClicked'");
        viewSat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ouside_road_jl and ouside_road_searchname are kept in viewMapLayer and viewSearch; only
        // the IDs decide which branch of onViewClicked runs.
        view = Utils.findRequiredView(source, R.id.ouside_road_jl, "method 'onViewClicked'");
        viewMapLayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ouside_road_searchname, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btn_patrol_start2 goes to viewCaijiLeft, ouside_road to viewCaijiRight and
        // btn_patrol_start to viewStartPatrol; both start buttons share the one handler, so
        // onViewClicked must separate them by ID.
        view = Utils.findRequiredView(source, R.id.btn_patrol_start2, "method 'onViewClicked'");
        viewCaijiLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ouside_road, "method 'onViewClicked'");
        viewCaijiRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_patrol_start, "method 'onViewClicked'");
        viewStartPatrol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // road_mark is kept in viewLaterCaiji.
        view = Utils.findRequiredView(source, R.id.road_mark, "method 'onViewClicked'");
        viewLaterCaiji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The seven patrol_tab tag views follow, description, voice, message, mediafunction, time,
        // situation and space, kept in viewPatrolPing, viewPatrolPao, viewPatrolEnds,
        // viewOverPatrol, viewCancelPatrol, viewPatrolStop and viewBeginPatrol.
        view = Utils.findRequiredView(source, R.id.patrol_tab_description_tag, "method 'onViewClicked'");
        viewPatrolPing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.patrol_tab_voice_tag, "method 'onViewClicked'");
        viewPatrolPao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.patrol_tab_message_tag, "method 'onViewClicked'");
        viewPatrolEnds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.patrol_tab_mediafunction_tag, "method 'onViewClicked'");
        viewOverPatrol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.patrol_tab_time_tag, "method 'onViewClicked'");
        viewCancelPatrol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.patrol_tab_situation_tag, "method 'onViewClicked'");
        viewPatrolStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last binding; if any earlier required lookup failed, the constructor stopped before
        // reaching it and no binding object exists to unbind.
        view = Utils.findRequiredView(source, R.id.patrol_tab_space_tag, "method 'onViewClicked'");
        viewBeginPatrol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local and nulling the field first makes a second unbind throw
        // instead of clearing twice.
        OutsideRoadMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the nine fragment fields so the fragment holds none of these views after unbind;
        // fragment code reading them afterwards sees null.
        target.z_title = null;
        target.tv_title = null;
        target.z_map_control = null;
        target.z_patrol_search = null;
        target.et_patrol_search_name = null;
        target.z_caiji_btn = null;
        target.z_patrol_start = null;
        target.z_patrol_jinxing = null;
        target.z_patrol_travel = null;

        // Each anonymous listener captures target, so nulling this.target alone would not release
        // the fragment; every listener is removed before its stored view is dropped, in the same
        // order the constructor wired them.
        viewStartControl.setOnClickListener(null);
        viewStartControl = null;
        viewZoomIn.setOnClickListener(null);
        viewZoomIn = null;
        viewZoomOut.setOnClickListener(null);
        viewZoomOut = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewBaidu.setOnClickListener(null);
        viewBaidu = null;
        viewAmap.setOnClickListener(null);
        viewAmap = null;
        viewSt.setOnClickListener(null);
        viewSt = null;
        viewSat.setOnClickListener(null);
        viewSat = null;
        viewMapLayer.setOnClickListener(null);
        viewMapLayer = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCaijiLeft.setOnClickListener(null);
        viewCaijiLeft = null;
        viewCaijiRight.setOnClickListener(null);
        viewCaijiRight = null;
        viewStartPatrol.setOnClickListener(null);
        viewStartPatrol = null;
        viewLaterCaiji.setOnClickListener(null);
        viewLaterCaiji = null;
        viewPatrolPing.setOnClickListener(null);
        viewPatrolPing = null;
        viewPatrolPao.setOnClickListener(null);
        viewPatrolPao = null;
        viewPatrolEnds.setOnClickListener(null);
        viewPatrolEnds = null;
        viewOverPatrol.setOnClickListener(null);
        viewOverPatrol = null;
        viewCancelPatrol.setOnClickListener(null);
        viewCancelPatrol = null;
        viewPatrolStop.setOnClickListener(null);
        viewPatrolStop = null;
        // After this last pair the binding holds neither views nor target.
        viewBeginPatrol.setOnClickListener(null);
        viewBeginPatrol = null;
    }
}
