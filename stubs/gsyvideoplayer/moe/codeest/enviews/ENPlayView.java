/* Stand-in for ENViews' ENPlayView (the GSY "start" button): a plain view; a click toggles play/pause
 * through the GSY stand-in. Draws nothing. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
