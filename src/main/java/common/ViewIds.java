package common;

import com.zenmevik.R;

/**
 * View ids that the rule row and the web page screen look up, read at run time like
 * app.res.ids.LayoutIds.
 */
public abstract class ViewIds {

    public static int ruleName = R.id.rule_name;

    public static int ruleDetail = R.id.rule_detail;

    public static int ruleBadge = R.id.rule_badge;

    public static int ruleSwitch = R.id.rule_switch;

    public static int title = R.id.title;

    public static int back = R.id.back;

    public static int webView = R.id.web_view;
}
