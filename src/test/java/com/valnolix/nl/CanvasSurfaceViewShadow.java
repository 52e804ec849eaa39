/*
 * getHolder and getFakeSurfaceHolder return the same holder object, so drawing code and tests that
 * read the shadow share it. Each lockCanvas call makes a new bitmap the size of the view, and
 * unlockCanvasAndPost keeps nothing that was drawn.
 */
package com.valnolix.nl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Host shadow: Robolectric's SurfaceView holder gives no canvas; this one draws on a bitmap. */
@Implements(SurfaceView.class)
public class CanvasSurfaceViewShadow extends ShadowSurfaceView {
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            int w = realView.getWidth(), h = realView.getHeight();
            // Returns null until the view has a positive width and height, so drawing code must
            // handle a null canvas.
            return w <= 0 || h <= 0 ? null : new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored, so the canvas always covers the whole view.
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }
}
