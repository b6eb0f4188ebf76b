/*
 * A ViewGroup wrapping one SurfaceView that is laid out to fill it. Two flags are kept:
 * startRequested, set by start(), and surfaceAvailable, set by the holder callbacks. Whichever of
 * start() or surfaceCreated runs second reaches startIfReady and starts the camera on the
 * surface's holder.
 */
package in.daltafen.app.daltafen.ocr.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows the camera's preview on a surface that fills this view. The camera starts once it has been asked
 * to and the surface exists, whichever comes last.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    /**
     * Set by start(); cleared by stop() and as soon as a start is attempted, so each start() call
     * leads to at most one camera start.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                startIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared here. The camera itself is stopped only by stop().
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        // The request is cleared first, so a surface created after stop() will not start the
        // camera.
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private void startIfReady() {
        if (startRequested && surfaceAvailable) {
            // Cleared before the attempt, even if it then throws. A failed start is therefore not
            // retried by a later surfaceCreated; a new start() call is needed.
            startRequested = false;
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start the camera", e);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The child gets this view's size in its own coordinates: bounds 10..730 across give the
        // surface 0..720.
        surfaceView.layout(0, 0, right - left, bottom - top);
    }
}
