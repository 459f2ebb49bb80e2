/*
 * Stand-in for ImageZoomHelper of the image-zoom library com.viven.imagezoom, which no registry
 * reachable here serves. Only the members the app calls. The library's ids are the committed
 * com.viven.imagezoom.R (pinned in res/values/public.xml).
 */
package com.viven.imagezoom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Pinch-zoom of the views tagged R.id.zoomable: while two fingers pinch over one, a scaled copy of
 * it follows them over the whole screen, and it goes away when a finger lifts. Views tagged
 * R.id.unzoomable, and everything inside them, are never zoomed. The activity passes it every
 * touch first; the touches of a zoom are taken from the screen below.
 */
public class ImageZoomHelper {
    private static final float MAX_SCALE = 5f;

    private final Activity activity;
    private final ScaleGestureDetector detector;

    private MotionEvent current;
    /** The zoomed view, made transparent while its copy is shown. */
    private View zoomed;
    private float zoomedAlpha;
    private ImageView copy;
    private float scale;
    private float startFocusX;
    private float startFocusY;
    /** A zoom ended with a finger still down: the rest of that gesture is taken too. */
    private boolean takeUntilUp;

    public ImageZoomHelper(Activity activity) {
        this.activity = activity;
        detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return startZoom(detector);
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector);
                return true;
            }
        });
        // One finger never zooms.
        detector.setQuickScaleEnabled(false);
    }

    /**
     * True when the touch belongs to a zoom, and the activity must not dispatch it further.
     */
    public boolean onDispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            takeUntilUp = false;
        }
        current = ev;
        detector.onTouchEvent(ev);
        current = null;
        boolean taken = copy != null || takeUntilUp;
        boolean lifted = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL;
        if (copy != null && lifted) {
            endZoom();
            takeUntilUp = true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            takeUntilUp = false;
        }
        return taken;
    }

    private boolean startZoom(ScaleGestureDetector detector) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View target = findZoomable(decor, (int) detector.getFocusX(), (int) detector.getFocusY());
        if (target == null || target.getWidth() == 0 || target.getHeight() == 0) {
            return false;
        }
        cancelTouches(decor);

        Bitmap snapshot = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(snapshot));
        int[] at = locationInWindow(target);
        int[] decorAt = locationInWindow(decor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
        params.leftMargin = at[0] - decorAt[0];
        params.topMargin = at[1] - decorAt[1];
        copy = new ImageView(activity);
        copy.setImageBitmap(snapshot);
        copy.setPivotX(detector.getFocusX() - at[0]);
        copy.setPivotY(detector.getFocusY() - at[1]);
        decor.addView(copy, params);

        zoomed = target;
        zoomedAlpha = target.getAlpha();
        target.setAlpha(0f);
        scale = 1f;
        startFocusX = detector.getFocusX();
        startFocusY = detector.getFocusY();
        return true;
    }

    private void zoom(ScaleGestureDetector detector) {
        if (copy == null) {
            return;
        }
        scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        copy.setScaleX(scale);
        copy.setScaleY(scale);
        copy.setTranslationX(detector.getFocusX() - startFocusX);
        copy.setTranslationY(detector.getFocusY() - startFocusY);
    }

    private void endZoom() {
        ((ViewGroup) copy.getParent()).removeView(copy);
        copy = null;
        zoomed.setAlpha(zoomedAlpha);
        zoomed = null;
    }

    /**
     * The topmost visible view under the point that is tagged zoomable, looking inside neither
     * unzoomable views nor the ones that don't hold the point.
     */
    private static View findZoomable(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || view.getTag(R.id.unzoomable) != null || !contains(view, x, y)) {
            return null;
        }
        if (view.getTag(R.id.zoomable) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findZoomable(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean contains(View view, int x, int y) {
        int[] at = locationInWindow(view);
        return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
    }

    private static int[] locationInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** The screen below already had the gesture's first touches: it is told the gesture is over. */
    private void cancelTouches(ViewGroup decor) {
        MotionEvent cancel = MotionEvent.obtain(current);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        for (int i = 0; i < decor.getChildCount(); i++) {
            decor.getChildAt(i).dispatchTouchEvent(cancel);
        }
        cancel.recycle();
    }
}
