/*
 * Holds one rule's settings as plain fields with getters and setters, and builds the display
 * labels that join speak items, keywords and category names with the Chinese enumeration comma
 * "、". The label getters read the lists exactly as stored. Each list they join must therefore be
 * set before the label is asked for. Categories may be passed through a resolver to turn stored
 * values into shown names.
 */
package common;

import com.zenmevik.CategoryResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 规则：名称、来源、应用、播报项、关键词、分类与开关
 */
public class Rule {
    private String name;
    private String sourceType;
    private List<String> appPackages;
    private String appDisplayName;
    private List<String> speakItems;
    private List<String> keywords;
    private String matchMode;
    private boolean categoryFilterEnabled;
    private List<String> categories;
    private boolean aiJudgeEnabled;
    /**
     * Starts false, so a new rule is off until setEnabled(true) is called.
     */
    private boolean enabled;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /** official_template, user_shared, team or another source */
    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }

    public List<String> getAppPackages() { return appPackages; }
    public void setAppPackages(List<String> appPackages) { this.appPackages = appPackages; }

    /** 应用显示名 */
    public String getAppDisplayName() { return appDisplayName; }
    public void setAppDisplayName(String appDisplayName) { this.appDisplayName = appDisplayName; }

    public List<String> getSpeakItems() { return speakItems; }
    public void setSpeakItems(List<String> speakItems) { this.speakItems = speakItems; }
    /**
     * String.join throws NullPointerException when speakItems was never set. An empty list gives
     * an empty label.
     */
    public String getSpeakItemsLabel() { return String.join("、", speakItems); }

    public List<String> getKeywords() { return keywords; }
    public void setKeywords(List<String> keywords) { this.keywords = keywords; }
    public String getKeywordsLabel() { return String.join("、", keywords); }

    public String getMatchMode() { return matchMode; }
    public void setMatchMode(String matchMode) { this.matchMode = matchMode; }

    public boolean isCategoryFilterEnabled() { return categoryFilterEnabled; }
    public void setCategoryFilterEnabled(boolean categoryFilterEnabled) { this.categoryFilterEnabled = categoryFilterEnabled; }

    public List<String> getCategories() { return categories; }
    public void setCategories(List<String> categories) { this.categories = categories; }

    /** 分类名以“、”连接；无解析器时显示存储的分类 */
    public String getCategoriesLabel(CategoryResolver resolver) {
        // Resolves each category in list order. With a resolver that maps "pay" to 支付 and "ship"
        // to 物流, ["pay","ship"] gives "支付、物流". With no resolver it gives "pay、ship".
        List<String> names = new ArrayList<>();
        // Categories must be set here: a null list throws, and an empty one gives an empty label.
        for (String category : categories) {
            names.add(resolver == null ? category : resolver.resolve(category));
        }
        return String.join("、", names);
    }

    public boolean isAiJudgeEnabled() { return aiJudgeEnabled; }
    public void setAiJudgeEnabled(boolean aiJudgeEnabled) { this.aiJudgeEnabled = aiJudgeEnabled; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
