// Stand-in for the showcase library's listener, which no registry here serves: told when the
// guide is dismissed, with the view it pointed at.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
