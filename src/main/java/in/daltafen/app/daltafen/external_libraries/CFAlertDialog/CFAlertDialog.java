/*
 * The Builder collects the title, message, optional header view, cancelability and buttons, and
 * create wraps them in the dialog. onCreate builds the layout from them when the dialog is first
 * shown. The window is full-screen and transparent, so the layout's own background acts as the
 * tappable outside area. Each button reports its position in the stack as the click's which value.
 */
package in.daltafen.app.daltafen.external_libraries.CFAlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import in.daltafen.app.daltafen.databinding.CfalertLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert dialog on cfalert_layout: title, message, an optional header view and a stack of
 * coloured buttons. A colour of -1 takes the default of the button's style.
 */
public class CFAlertDialog extends Dialog {

    public enum CFAlertStyle { ALERT }

    /**
     * Picks a button's default colours when the colour it was given is -1.
     */
    public enum CFAlertActionStyle { DEFAULT, NEGATIVE, POSITIVE }

    public enum CFAlertActionAlignment { JUSTIFIED }

    /**
     * The builder itself holds the dialog's settings and is read when the layout is built, so
     * builder changes made before onCreate still show.
     */
    private final Builder params;

    private CFAlertDialog(Builder params) {
        super(params.context);
        this.params = params;
        setCancelable(params.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CfalertLayoutBinding binding = CfalertLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Transparent and full-screen, so the layout's background view covers the whole screen
        // behind the card.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Outside taps cancel only when cancelable, matching the back-key rule set in the
        // constructor.
        binding.cfdialogBackground.setOnClickListener(v -> {
            if (params.cancelable) {
                cancel();
            }
        });
        // A clickable card takes taps itself, so taps on it don't reach the background and cancel
        // the dialog.
        binding.cfdialogCardview.setClickable(true);
        binding.cfdialogIconImageview.setVisibility(View.GONE);
        binding.alertSelectionItemsContainer.setVisibility(View.GONE);
        binding.alertFooterContainer.setVisibility(View.GONE);

        binding.tvDialogTitle.setText(params.title);
        // Title and message views are hidden when their text is null or empty.
        binding.tvDialogTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.tvDialogContentDesc.setText(params.message);
        binding.tvDialogContentDesc.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);

        if (params.headerView != null) {
            // A view can have only one parent, so a header still attached elsewhere is detached
            // first; otherwise addView would throw.
            if (params.headerView.getParent() != null) {
                ((ViewGroup) params.headerView.getParent()).removeView(params.headerView);
            }
            binding.alertHeaderContainer.addView(params.headerView);
        }
        binding.alertHeaderContainer.setVisibility(params.headerView == null ? View.GONE : View.VISIBLE);

        binding.alertButtonsContainer.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < params.buttons.size(); i++) {
            // Position i becomes the which value passed to that button's listener.
            binding.alertButtonsContainer.addView(createButton(params.buttons.get(i), i));
        }
    }

    private Button createButton(ActionButton action, int index) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        Button button = new Button(context);
        button.setText(action.text);
        button.setAllCaps(false);
        // -1 means use the style's default: gray text for DEFAULT and white for the others.
        // Color.WHITE is also -1 as an int, so passing it selects the default too.
        button.setTextColor(action.textColor != -1 ? action.textColor
                : action.style == CFAlertActionStyle.DEFAULT ? Color.GRAY : Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6 * density);
        background.setColor(action.backgroundColor != -1 ? action.backgroundColor : defaultBackground(action.style));
        button.setBackground(background);
        // The listener receives this dialog and the button's index; clicking does not dismiss the
        // dialog unless the listener does.
        button.setOnClickListener(v -> action.listener.onClick(this, index));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) (8 * density);
        button.setLayoutParams(layoutParams);
        return button;
    }

    /**
     * NEGATIVE is red, POSITIVE is the theme's colorAccent, and DEFAULT is white.
     */
    private int defaultBackground(CFAlertActionStyle style) {
        if (style == CFAlertActionStyle.NEGATIVE) {
            return Color.RED;
        }
        if (style == CFAlertActionStyle.POSITIVE) {
            TypedValue value = new TypedValue();
            // Resolving with true follows references to the final value, whose data is then used
            // as the colour.
            getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
            return value.data;
        }
        return Color.WHITE;
    }

    private static class ActionButton {
        String text;
        int textColor;
        int backgroundColor;
        CFAlertActionStyle style;
        DialogInterface.OnClickListener listener;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View headerView;
        /**
         * Dialogs are cancelable unless this is turned off.
         */
        private boolean cancelable = true;
        private final List<ActionButton> buttons = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Buttons appear top to bottom in the order they are added.
         */
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            ActionButton button = new ActionButton();
            button.text = text;
            button.textColor = textColor;
            button.backgroundColor = backgroundColor;
            button.style = style;
            button.listener = listener;
            buttons.add(button);
            return this;
        }

        /**
         * Each call builds a new dialog that shares this builder's state.
         */
        public CFAlertDialog create() {
            return new CFAlertDialog(this);
        }

        /**
         * Creates and shows in one step, returning the dialog so callers can dismiss it.
         */
        public CFAlertDialog show() {
            CFAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
