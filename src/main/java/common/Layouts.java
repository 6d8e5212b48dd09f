package common;

import com.zenmevik.R;

/**
 * Layout ids of the app's own screens, read at run time like app.res.ids.LayoutIds.
 */
public abstract class Layouts {

    public static int itemRule = R.layout.item_rule;

    public static int activityWebView = R.layout.activity_web_view;
}
