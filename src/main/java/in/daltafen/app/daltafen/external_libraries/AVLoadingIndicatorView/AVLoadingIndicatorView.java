/*
 * Loading indicator built on a platform ProgressBar that is always indeterminate, so it spins
 * without showing a value.
 */
package in.daltafen.app.daltafen.external_libraries.AVLoadingIndicatorView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
