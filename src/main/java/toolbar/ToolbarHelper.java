/*
 * Styles a screen's status bar and its custom navigation bar: it sets the main colour, the back
 * icon and the title.
 */
package toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selsavik.cna.R;

public class ToolbarHelper {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from API 21, and the colour resource is resolved
        // against the activity.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setupNavBar(RelativeLayout naviLayout, int backIcon, String title) {
        naviLayout.setBackgroundColor(ContextCompat.getColor(naviLayout.getContext(), R.color.colorMain));
        ((ImageView) naviLayout.findViewById(R.id.iv_navi_img)).setImageResource(backIcon);
        // A backIcon of 0 hides the back label, but the icon view is still given that resource.
        naviLayout.findViewById(R.id.tv_navi_back).setVisibility(backIcon == 0 ? View.GONE : View.VISIBLE);
        ((TextView) naviLayout.findViewById(R.id.tv_navi_title)).setText(title);
    }

    public static void setupNavBar(RelativeLayout naviLayout, int backIcon, int titleRes) {
        // Resolves the title resource with the bar's own context and then applies the string
        // overload.
        setupNavBar(naviLayout, backIcon, naviLayout.getContext().getString(titleRes));
    }
}
