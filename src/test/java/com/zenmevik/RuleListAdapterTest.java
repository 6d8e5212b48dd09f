/*
 * Checks how RuleListAdapter turns each Rule into a row inside a laid-out RecyclerView: title,
 * source badge, one detail line and a switch. The detail line joins optional segments with "  |
 * ": app, speak items, keywords with match mode, categories and the AI mark. The tests also cover
 * taps, long presses and switch toggles reaching the ItemActionListener. Helpers build bare rules,
 * host the adapter and look up bound rows. After setItems, layout must run again before rows show
 * the new data.
 */
package com.zenmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.Rule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class RuleListAdapterTest {

    /**
     * Records each listener call in order, so a test can check both which callbacks fired and that
     * none did.
     */
    private final List<String> calls = new ArrayList<>();

    private final RuleListAdapter.ItemActionListener listener = new RuleListAdapter.ItemActionListener() {
        @Override
        public void onItemToggled(Rule rule, boolean enabled) { calls.add("toggle " + rule.getName() + " " + enabled); }
        @Override
        public void onItemClick(Rule rule) { calls.add("click " + rule.getName()); }
        @Override
        public void onItemLongClick(Rule rule) { calls.add("long " + rule.getName()); }
    };

    /**
     * Every other field keeps its default, meaning null lists and both switches off.
     */
    static Rule rule(String name, String source) {
        Rule rule = new Rule();
        rule.setName(name);
        rule.setSourceType(source);
        return rule;
    }

    /** Hosts the adapter in a laid-out RecyclerView, as the app's rule screen does. */
    static RecyclerView host(RuleListAdapter adapter) {
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Lays out at once so the first rows are bound before the caller looks them up.
        layout(list);
        return list;
    }

    /**
     * A height of 4000 pixels gives room for the five rows of badgeFollowsTheSource. Call this
     * again after setItems so the new data is bound.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    static RuleListAdapter.RuleViewHolder row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, so call it only after layout.
        return (RuleListAdapter.RuleViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static String detail(Rule... rules) {
        return detail(null, rules);
    }

    /**
     * Uses a throwaway adapter with no listener and returns the first row's detail line. A null
     * resolver shows stored category names as they are.
     */
    static String detail(CategoryResolver resolver, Rule... rules) {
        RuleListAdapter adapter = new RuleListAdapter(Arrays.asList(rules), null);
        adapter.setResolver(resolver);
        return row(host(adapter), 0).detailText.getText().toString();
    }

    @Test
    public void rowsShowTheirRulesAndTheSwitchReportsTheRule() {
        Rule cloud = rule("快递通知", "official_template");
        cloud.setAppPackages(Arrays.asList("com.example.mail"));
        cloud.setAppDisplayName("邮箱");
        cloud.setSpeakItems(Arrays.asList("标题", "内容"));
        cloud.setKeywords(Arrays.asList("快递", "取件"));
        cloud.setMatchMode("精确匹配");
        cloud.setAiJudgeEnabled(true);
        cloud.setEnabled(true);
        Rule own = rule("我的规则", "local");

        RecyclerView list = host(new RuleListAdapter(Arrays.asList(cloud, own), listener));

        assertEquals(2, list.getChildCount());
        RuleListAdapter.RuleViewHolder first = row(list, 0);
        assertEquals("快递通知", first.titleText.getText().toString());
        assertEquals("☁ 云规则", first.badgeText.getText().toString());
        // Segments follow in order: app name, speak items, keywords with the match mode in
        // full-width brackets, then the AI mark.
        assertEquals("📱邮箱  |  🔊标题、内容  |  关键词：快递、取件（精确匹配）  |  🤖AI判断",
                first.detailText.getText().toString());
        assertTrue(first.enabledSwitch.isChecked());
        RuleListAdapter.RuleViewHolder second = row(list, 1);
        assertEquals("我的规则", second.titleText.getText().toString());
        assertEquals(View.GONE, second.badgeText.getVisibility());
        // own has no packages, speak items or keywords, so only the app segment with its
        // placeholder remains.
        assertEquals("📱未选择APP", second.detailText.getText().toString());

        // Clicking the unchecked switch reports the rule with enabled true.
        second.enabledSwitch.performClick();
        assertEquals(Arrays.asList("toggle 我的规则 true"), calls);
    }

    @Test
    public void badgeFollowsTheSource() {
        // Only the first three sources map to badges. custom and null both hide it, as rows 3 and
        // 4 check.
        String[] sources = {"official_template", "user_shared", "team", "custom", null};
        List<Rule> rules = new ArrayList<>();
        for (String source : sources) rules.add(rule("r", source));
        RecyclerView list = host(new RuleListAdapter(rules, listener));

        String[] badges = {"☁ 云规则", "🤝 共享", "🏢 团队"};
        for (int i = 0; i < badges.length; i++) {
            TextView badge = row(list, i).badgeText;
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals(badges[i], badge.getText().toString());
        }
        assertEquals(View.GONE, row(list, 3).badgeText.getVisibility());
        assertEquals(View.GONE, row(list, 4).badgeText.getVisibility());
    }

    @Test
    public void appSegmentAndDefaultMatchModes() {
        Rule rule = rule("r", null);
        rule.setAppPackages(new ArrayList<>());
        rule.setKeywords(Arrays.asList("a"));
        rule.setMatchMode("宽泛匹配");
        // An empty package list gives the same placeholder as a null one. Match mode 宽泛匹配 adds no
        // bracket after the keywords, while 精确匹配 above does.
        assertEquals("📱未选择APP  |  关键词：a", detail(rule));

        rule.setAppPackages(Arrays.asList("p1", "p2"));
        rule.setAppDisplayName("短信等2个");
        rule.setMatchMode("");
        // With packages present the display name is shown as given. An empty match mode also adds
        // no bracket.
        assertEquals("📱短信等2个  |  关键词：a", detail(rule));
    }

    @Test
    public void categoriesShowOnlyWithTheFilterOn() {
        Rule rule = rule("r", null);
        rule.setCategories(Arrays.asList("pay", "ship"));
        CategoryResolver names = category -> category.equals("pay") ? "支付" : "物流";
        // With the filter off, the categories stay hidden even though they are set.
        assertEquals("📱未选择APP", detail(names, rule));

        rule.setCategoryFilterEnabled(true);
        assertEquals("📱未选择APP  |  🔍支付、物流", detail(names, rule));
        // With no resolver, the stored values pay and ship are shown unchanged.
        assertEquals("📱未选择APP  |  🔍pay、ship", detail(rule));
    }

    @Test
    public void tapAndLongPressReachTheListener() {
        RecyclerView list = host(new RuleListAdapter(Arrays.asList(rule("r", null)), listener));
        View item = row(list, 0).itemView;

        item.performClick();
        // performLongClick returns true, so the row's long-click handler consumes the press.
        assertTrue(item.performLongClick());
        assertEquals(Arrays.asList("click r", "long r"), calls);
    }

    @Test
    public void nullListShowsNoRowsAndSetItemsReplacesTheList() {
        // A null list counts as zero items; setItems(null) later empties the list again.
        RuleListAdapter adapter = new RuleListAdapter(null, listener);
        RecyclerView list = host(adapter);
        assertEquals(0, list.getChildCount());

        adapter.setItems(Arrays.asList(rule("a", null), rule("b", null)));
        layout(list);
        assertEquals("b", row(list, 1).titleText.getText().toString());

        adapter.setItems(null);
        layout(list);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void rowBoundAgainReportsNoToggle() {
        RuleListAdapter adapter = new RuleListAdapter(Arrays.asList(rule("off", null)), listener);
        RecyclerView list = host(adapter);
        RuleListAdapter.RuleViewHolder holder = row(list, 0);
        Rule on = rule("on", null);
        on.setEnabled(true);

        adapter.setItems(Arrays.asList(on));
        layout(list);

        // The same holder is rebound with the enabled rule. Checking its switch during binding
        // reports nothing, as the empty calls list shows.
        assertEquals(holder, row(list, 0));
        assertTrue(holder.enabledSwitch.isChecked());
        assertEquals(new ArrayList<String>(), calls);
        holder.enabledSwitch.performClick();
        // The next click reports the newly bound rule, unchecking it.
        assertEquals(Arrays.asList("toggle on false"), calls);
    }
}
