/*
 * Adds pinch zoom and panning to an ImageView. A ScaleGestureDetector and one-finger moves update
 * the zoom matrix and scale, and applyZoom lays that matrix over a fit-center base, falling back
 * to FIT_CENTER at scale 1. The gestured flag lets taps still click while pinches and drags do
 * not.
 */
package tools.guojiao.com.gjui.view.scaleimage;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 可双指缩放（1 到 5 倍）、放大后单指拖动的图片视图；点击监听照常触发。
 */
public class RxScaleImageView extends ImageView {

    private static final float MAX_SCALE = 5f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private float lastX;
    private float lastY;
    /**
     * Set once the current touch pinches or moves the image; cleared on ACTION_DOWN.
     */
    private boolean gestured;

    public RxScaleImageView(Context context) {
        this(context, null);
    }

    public RxScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total and posts only the ratio: scale 4 with factor 1.5 targets
                // 6, clamps to 5, and posts 5/4 = 1.25.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                gestured = true;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1, the reset drops any pan so the next zoom starts centred.
                if (scale == 1f) {
                    zoom.reset();
                }
                applyZoom();
                return true;
            }
        });
    }

    public void setImage(ImageSource source) {
        zoom.reset();
        scale = 1f;
        applyZoom();
        Glide.with(getContext()).load(source.getUri()).into(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After a gesture, ImageView gets the UP as a CANCEL copy, so no click fires.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && gestured) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestured = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when zoomed, with one finger and no pinch; lastX/Y update on every
                // move so the next delta never jumps.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    if (event.getX() != lastX || event.getY() != lastY) {
                        gestured = true;
                    }
                    applyZoom();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view.
        return true;
    }

    /**
     * 缩放与拖动以视图中心居中显示的图片为基础。
     */
    private void applyZoom() {
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        Matrix base = new Matrix();
        // Same as FIT_CENTER: a 1000x500 view and a 200x200 image give s = min(5, 2.5) = 2.5, so a
        // 500x500 image is shifted by (250, 0), with zoom applied on top.
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getWidth() > 0) {
            float dw = getDrawable().getIntrinsicWidth();
            float dh = getDrawable().getIntrinsicHeight();
            float s = Math.min(getWidth() / dw, getHeight() / dh);
            base.postScale(s, s);
            base.postTranslate((getWidth() - dw * s) / 2, (getHeight() - dh * s) / 2);
        }
        base.postConcat(zoom);
        setImageMatrix(base);
    }
}
