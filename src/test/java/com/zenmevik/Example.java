/*
 * Drives the app's screens and helpers in one Robolectric run and prints what each produces rather
 * than asserting it. The web screen takes its two extras from system properties. The two rule rows
 * are bound from Rule objects through a RuleListAdapter with a fixed category resolver. The web
 * screen then serves as the Context for one team request. Last, a lambda context carrying a
 * printing token is cancelled.
 */
package com.zenmevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cancel.CancelBridge;
import app.cancel.CancelToken;
import app.context.JobContext;

import com.zenmevik.team.TeamBridge;

import common.Rule;
import common.ViewIds;

import java.util.Arrays;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -q test -Dtest=Example -Durl=... -Dtitle=...
 * Plays the host's part: starts the web page screen with the two extras, shows two rules in a
 * RecyclerView, asks the team bridge once and cancels a job through CancelBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void start() {
        // A property that is not passed yields a null extra, which reads back like an absent one.
        Intent intent = new Intent().putExtra("title", System.getProperty("title"))
                .putExtra("url", System.getProperty("url"));
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        System.out.println("title: " + ((TextView) screen.findViewById(ViewIds.title)).getText());
        // Reads the last address handed to the WebView through its Robolectric shadow, so nothing
        // needs to be fetched.
        System.out.println("url:   " + shadowOf(screen.webView).getLastLoadedUrl());

        // Sets no speak items or categories, so its row shows only the app and keyword segments.
        Rule parcel = new Rule();
        parcel.setName("快递通知");
        parcel.setSourceType("official_template");
        parcel.setAppPackages(Arrays.asList("com.android.mms"));
        parcel.setAppDisplayName("短信");
        parcel.setKeywords(Arrays.asList("快递", "取件码"));
        parcel.setMatchMode("精确匹配");
        parcel.setEnabled(true);
        // Leaves appPackages unset, so its row shows the no-app placeholder. Its category filter
        // is on, so the resolved category name is shown.
        Rule pay = new Rule();
        pay.setName("收款播报");
        pay.setSpeakItems(Arrays.asList("标题", "金额"));
        pay.setCategoryFilterEnabled(true);
        pay.setCategories(Arrays.asList("income"));
        pay.setAiJudgeEnabled(true);
        RuleListAdapter adapter = new RuleListAdapter(Arrays.asList(parcel, pay), null);
        // Maps every category to 收入, so pay's category segment reads 🔍收入.
        adapter.setResolver(category -> "收入");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The list must be measured and laid out before findViewHolderForAdapterPosition can
        // return rows; 1920 pixels of height leaves room for both.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RuleListAdapter.RuleViewHolder row = (RuleListAdapter.RuleViewHolder) list.findViewHolderForAdapterPosition(i);
            // The badge is printed only while visible: parcel's official_template source shows
            // one, and pay, which has no source, hides it.
            String badge = row.badgeText.getVisibility() == View.VISIBLE ? " [" + row.badgeText.getText() + "]" : "";
            System.out.println("rule:  " + row.titleText.getText() + badge + (row.enabledSwitch.isChecked() ? " (开)" : " (关)"));
            System.out.println("       " + row.detailText.getText());
        }

        // Only a Context is needed here. TeamBridgeTest shows this call answers false with an
        // unsupported message.
        TeamBridge.getInstance(screen).createTeam("研发部", (ok, message, data) ->
                System.out.println("team:  createTeam " + ok + " " + message));

        CancelToken token = cause -> System.out.println("token: cancelled with " + cause);
        // Hands out the token only for CancelToken.defaultToken, the key CancelBridge looks up.
        JobContext job = key -> key == CancelToken.defaultToken ? token : null;
        CancelBridge.cancelJob(job, new CancellationException("用户取消"));
    }
}
