/*
 * Click listener that holds six views and, on each click, passes them together with the clicked
 * view to the static AnytimePhotoMeDetailEditActivity.switchTab. The fields are final and set
 * once, so one instance always passes the same views, in the same order the constructor takes
 * them.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class ViewSwitchListener implements View.OnClickListener {
    private final LinearLayout remarkLayout;
    private final LinearLayout zhwzLayout;
    private final View typeView;
    private final View voiceRecordView;
    private final LinearLayout voiceLayout;
    private final View voicePlayView;

    public ViewSwitchListener(View typeView, View voiceRecordView, View voicePlayView, LinearLayout remarkLayout, LinearLayout zhwzLayout, LinearLayout voiceLayout) {

        this.typeView = typeView;
        this.voiceRecordView = voiceRecordView;
        this.voicePlayView = voicePlayView;
        this.remarkLayout = remarkLayout;
        this.zhwzLayout = zhwzLayout;
        this.voiceLayout = voiceLayout;
    }

    @Override
    public final void onClick(View view) {
        AnytimePhotoMeDetailEditActivity.switchTab(this.typeView, this.voiceRecordView, this.voicePlayView, this.remarkLayout, this.zhwzLayout, this.voiceLayout, view);
    }
}
