/* Stand-in for ENViews' ENDownloadView (the GSY "loading" view): a plain view; the GSY stand-in shows it
 * while preparing and hides it otherwise. Draws nothing. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
