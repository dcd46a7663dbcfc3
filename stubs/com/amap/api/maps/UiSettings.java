// Stand-in for AMap (com.amap.api.maps): which map controls are shown; MapView draws no controls, so the choices are taken and not kept.
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
