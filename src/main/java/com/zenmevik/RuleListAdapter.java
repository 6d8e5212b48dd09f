/*
 * Shows a list of Rule objects in a RecyclerView, one row per rule with its name, a badge for its
 * source type, a one-line summary and an enable switch. onCreateViewHolder inflates a row and
 * RuleViewHolder looks up its four views once, then onBindViewHolder hands each row to bindItem,
 * which fills those views from the rule at that position. Toggles, taps and long presses are
 * forwarded to the ItemActionListener together with the Rule captured at bind time. setItems swaps
 * the whole list and redraws every row, and the CategoryResolver set through setResolver is used
 * only to turn category values into display text.
 */
package com.zenmevik;

import common.Layouts;
import common.Rule;
import common.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 规则列表适配器
 */
public class RuleListAdapter extends RecyclerView.Adapter<RuleListAdapter.RuleViewHolder> {

    /**
     * Holds the caller's list reference itself, so changes made to that list are only shown after
     * setItems or another notify call; null is allowed and counts as an empty list.
     */
    public List<Rule> items;
    /**
     * May be null; each of the three forwarding methods checks it before calling, so events are
     * then dropped.
     */
    public ItemActionListener listener;
    /**
     * Stays null until setResolver is called and is passed to getCategoriesLabel as it is, null
     * included.
     */
    public CategoryResolver resolver; // 分类解析器

    public interface ItemActionListener {
        void onItemToggled(Rule rule, boolean enabled);
        void onItemClick(Rule rule);
        void onItemLongClick(Rule rule);
    }

    public RuleListAdapter(List<Rule> items, ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** 设置分类解析器 */
    public void setResolver(CategoryResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no per-item change tracking.
     */
    public void setItems(List<Rule> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** 绑定单条规则 */
    public void bindItem(RuleViewHolder holder, int position) {
        Rule item = items.get(position);

        //=== 显示规则名称 ===
        holder.titleText.setText(item.getName());

        //=== 来源徽章 ===
        String src = item.getSourceType();
        // source_type 为 "team" 的是团队规则
        boolean isTeam = "team".equals(src);
        // The source is compared as "literal".equals(src), so a null source type falls through to
        // the last branch and hides the badge; for example "user_shared" shows the shared badge,
        // and any unlisted value shows none.
        if ("official_template".equals(src)) {
            holder.badgeText.setText("☁ 云规则");
            holder.badgeText.setVisibility(View.VISIBLE);
        } else if ("user_shared".equals(src)) {
            holder.badgeText.setText("🤝 共享");
            holder.badgeText.setVisibility(View.VISIBLE);
        } else if (isTeam) {
            holder.badgeText.setText("🏢 团队");
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            // 其他来源不显示徽章
            holder.badgeText.setVisibility(View.GONE);
        }

        //=== 规则描述（以 | 分隔） ===
        StringBuilder sb = new StringBuilder();

        if (item.getAppPackages() != null && !item.getAppPackages().isEmpty()) {
            sb.append("📱").append(item.getAppDisplayName());
        } else {
            sb.append("📱未选择APP");
        }

        if (item.getSpeakItems() != null && !item.getSpeakItems().isEmpty()) {
            // Each segment after the first is preceded by "  |  ", so an app segment plus the AI
            // flag reads "📱name  |  🤖AI判断".
            if (sb.length() > 0) sb.append("  |  ");
            sb.append("🔊").append(item.getSpeakItemsLabel());
        }

        if (item.getKeywords() != null && !item.getKeywords().isEmpty()) {
            if (sb.length() > 0) sb.append("  |  ");
            sb.append("关键词：").append(item.getKeywordsLabel());
            String mode = item.getMatchMode();
            // Only a mode other than 宽泛匹配 is added, in full-width parentheses after the keyword
            // label; a null or empty mode adds nothing.
            if (mode != null && !mode.isEmpty() && !"宽泛匹配".equals(mode)) {
                sb.append("（").append(mode).append("）");
            }
        }

        // 分类过滤显示
        if (item.isCategoryFilterEnabled() && item.getCategories() != null && !item.getCategories().isEmpty()) {
            // Categories are shown only when the filter flag is on and the list is non-empty;
            // categories on a rule with the filter off stay hidden.
            if (sb.length() > 0) sb.append("  |  ");
            // 通过分类解析器解析分类名
            sb.append("🔍").append(item.getCategoriesLabel(resolver));
        }

        // AI 标记
        if (item.isAiJudgeEnabled()) {
            if (sb.length() > 0) sb.append("  |  ");
            sb.append("🤖AI判断");
        }

        if (sb.length() == 0) {
            sb.append("未配置（点击编辑）");
        }

        holder.detailText.setText(sb.toString());

        //=== 先清除旧监听再设置开关状态，避免复用时误触发 ===
        holder.enabledSwitch.setTag(position);
        // A recycled switch still holds the previous row's lambda, so calling setChecked first
        // would report a toggle for the wrong Rule.
        holder.enabledSwitch.setOnCheckedChangeListener(null);
        holder.enabledSwitch.setChecked(item.isEnabled());
        holder.enabledSwitch.setEnabled(true);

        // The lambda captures item, so a toggle reports the Rule bound here rather than looking
        // the position up again later.
        holder.enabledSwitch.setOnCheckedChangeListener(
            (buttonView, isChecked) -> {
                onCheckedChanged(item, buttonView, isChecked);
            }
        );

        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClicked(item, v));
    }

    @Override
    public RuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(
            Layouts.itemRule, parent, false);
        return new RuleViewHolder(v);
    }

    public final void onCheckedChanged(Rule item, CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onItemToggled(item, isChecked);
        }
    }

    public final void onItemClicked(Rule item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Returns true even with no listener, so the long press is consumed and no ordinary click
     * follows it.
     */
    public final boolean onItemLongClicked(Rule item, View v) {
        if (listener != null) {
            listener.onItemLongClick(item);
        }
        return true;
    }

    @Override
    public void onBindViewHolder(RuleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the row's views so that binding a recycled row needs no findViewById calls.
     */
    public static class RuleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView detailText;
        public TextView badgeText;
        public SwitchCompat enabledSwitch;

        public RuleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.ruleName);
            detailText = itemView.findViewById(ViewIds.ruleDetail);
            badgeText = itemView.findViewById(ViewIds.ruleBadge);
            enabledSwitch = itemView.findViewById(ViewIds.ruleSwitch);
        }
    }
}
