// Stand-in for AMap navi (com.amap.api.navi): a route to navigate: start, waypoints, end and options.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private boolean useInnerVoice;
    private boolean multipleRouteNaviMode;
    private boolean needCalculateRouteWhenPresent;
    private boolean needDestroyDriveManagerInstanceWhenNaviExit;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.ways = ways == null ? new ArrayList<Poi>() : ways;
        this.end = end;
        this.naviType = naviType;
    }

    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
        return this;
    }

    public AmapNaviParams setMultipleRouteNaviMode(boolean multipleRouteNaviMode) {
        this.multipleRouteNaviMode = multipleRouteNaviMode;
        return this;
    }

    public AmapNaviParams setNeedCalculateRouteWhenPresent(boolean needCalculateRouteWhenPresent) {
        this.needCalculateRouteWhenPresent = needCalculateRouteWhenPresent;
        return this;
    }

    public AmapNaviParams setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean needDestroy) {
        this.needDestroyDriveManagerInstanceWhenNaviExit = needDestroy;
        return this;
    }

    public Poi getStart() {
        return start;
    }

    public Poi getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "AmapNaviParams{start=" + start + ", ways=" + ways + ", end=" + end + ", type=" + naviType
                + ", innerVoice=" + useInnerVoice + ", multipleRoute=" + multipleRouteNaviMode
                + ", calculateWhenPresent=" + needCalculateRouteWhenPresent
                + ", destroyOnExit=" + needDestroyDriveManagerInstanceWhenNaviExit + "}";
    }
}
