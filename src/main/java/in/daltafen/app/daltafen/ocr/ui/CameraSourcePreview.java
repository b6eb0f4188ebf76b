package in.daltafen.app.daltafen.ocr.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CameraSourcePreview extends ViewGroup {

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
