// Stand-in for the showcase library's GuideView, which no registry here serves: a dimmed overlay
// over the activity showing the title and text below the target view; a tap dismisses it and tells
// the listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    private GuideView(Context context, View targetView, String title, String contentText, final GuideListener listener) {
        super(context);
        setBackgroundColor(0xB3000000);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xFF333333);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(contentText == null || contentText.isEmpty() ? title : title + "\n" + contentText);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        if (targetView != null) {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            params.topMargin = location[1] + targetView.getHeight();
        }
        addView(text, params);
        setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss(targetView);
            }
        });
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored in this stub; the library draws its pointer in the given shape.
         */
        public Builder setPointerType(PointerType pointerType) {
            return this;
        }

        /**
         * Ignored here, unlike the library, which sizes its indicator circle by it.
         */
        public Builder setCircleIndicatorSize(int size) {
            return this;
        }

        public Builder setCircleInnerIndicatorSize(int size) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * Ignored: this stub dismisses on a tap anywhere, whatever the type, while the library
         * dismisses as the type says.
         */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, targetView, title, contentText, guideListener);
        }
    }
}
