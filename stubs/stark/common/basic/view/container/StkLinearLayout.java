/*
 * Stand-in for the container view StkLinearLayout of the stark common UI library (not served here):
 * a plain LinearLayout.
 */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StkLinearLayout extends LinearLayout {
    public StkLinearLayout(Context context) {
        super(context);
    }

    public StkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
