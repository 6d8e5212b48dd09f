/*
 * Offers the team-feature API as a single lazily created instance, but none of its methods does
 * any work. Queries return fixed values, mostly false, empty strings or zero, except that
 * isEventsViewEnabled returns true and getFlushIntervalMin returns 5. Action methods do nothing.
 * Callback methods call the supplied callback at once on the calling thread with a fixed result:
 * failure with a message in most cases, and success for refreshMyTeam and flushNow. A null
 * callback is ignored everywhere, so callers can call any method in any order without checking
 * team state first.
 */
package com.zenmevik.team;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

import org.json.JSONObject;

/**
 * 个人版空实现 · 团队功能占位类
 *
 * 所有调用均 no-op 或返回空结果。
 */
public class TeamBridge {

    private static final String TAG = "TeamBridge";

    /**
     * volatile keeps the double-checked locking in getInstance from letting another thread see a
     * half-built instance.
     */
    private static volatile TeamBridge sInstance;

    /**
     * Only the context passed on the first call is used, and it must not be null then, since the
     * constructor dereferences it; later contexts are ignored.
     */
    public static TeamBridge getInstance(Context ctx) {
        if (sInstance == null) {
            synchronized (TeamBridge.class) {
                if (sInstance == null) {
                    sInstance = new TeamBridge(ctx);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unused")
    private final Context appContext;

    private TeamBridge(Context ctx) {
        // Keeps the application context, so the long-lived singleton does not hold on to the
        // Activity that first asked for it.
        appContext = ctx.getApplicationContext();
    }

    // ==================== 规则同步 ====================

    /**
     * 静默同步团队规则（个人版：no-op）
     * @param callback 回调（个人版：直接回调 false）
     */
    public void syncRulesQuietly(ResultCallback callback) {
        // The callback gets false with a null message, so a handler that displays the message must
        // allow for null.
        if (callback != null) callback.onResult(false, null);
    }

    /**
     * 静默同步团队规则（个人版：no-op）
     * @param autoAdd       是否自动添加
     * @param callback      结果回调
     */
    public void syncRulesQuietly(boolean autoAdd, ResultCallback callback) {
        // autoAdd is ignored; the result is the same as from the one-argument overload.
        if (callback != null) callback.onResult(false, null);
    }

    /**
     * 写入本地团队规则（个人版：永远返回 false）
     * @param ruleId 规则ID
     * @return 个人版返回 false
     */
    public boolean seedLocalTeamRule(String ruleId) {
        // Returns false for any ruleId, null included, and writes nothing.
        return false;
    }

    // ==================== 漫游事件队列 ====================

    /**
     * 入队一条漫游广播事件（个人版：no-op，返回 0）
     */
    public int enqueueBroadcast(String module, String appId, String device, String title, String text) {
        // Returns 0 whatever the arguments; nothing is queued.
        return 0;
    }

    /** 是否团队版（个人版：false） */
    public boolean isTeamFlavor() { return false; }

    // ==================== TeamBridge 扩展接口 ====================

    /** 是否已加入团队（个人版：false） */
    public boolean isInTeam() { return false; }

    /** 团队名称（个人版：空串） */
    public String getTeamName() { return ""; }

    /** 团队邀请码（个人版：空串） */
    public String getTeamCode() { return ""; }

    /** 团队规则 ID（个人版：空串） */
    public String getTeamRuleId() { return ""; }

    /** 当前角色（个人版：空串） */
    public String getTeamRole() { return ""; }

    /** 团队内本机设备 ID（个人版：空串） */
    public String getDeviceId() { return ""; }

    /** 本机设备名（个人版：空串） */
    public String getDeviceName() { return ""; }

    /** 是否允许上传原始内容（个人版：false） */
    public boolean isRawContentAllowed() { return false; }

    /** 是否开启"团队动态"查看（个人版：true） */
    public boolean isEventsViewEnabled() { return true; }

    /** 当前是否在活跃时段内（个人版：false） */
    public boolean isInActiveHours() { return false; }

    /** 漫游上传参数：间隔分钟（个人版：5） */
    public int getFlushIntervalMin() { return 5; }

    /** 上次上传时间戳（个人版：0） */
    public long getLastFlushTs() { return 0L; }

    /** 最近一次上传批次大小（个人版：0） */
    public int getLastFlushCount() { return 0; }

    /** 最近一次上传是否成功（个人版：false） */
    public boolean getLastFlushOk() { return false; }

    /** 待上传队列大小（个人版：0） */
    public int getPendingQueueSize() { return 0; }

    /** 团队总动态数（个人版：0） */
    public int getTotalCount() { return 0; }

    /** 成员数（个人版：0） */
    public int getMemberCount() { return 0; }

    /** 启动漫游上传定时任务（个人版：no-op） */
    public void startUploadIfNeeded() { }

    /** 立即触发一次漫游上传（个人版：no-op） */
    public void startUploadNow(String reason) { }

    /** 启动闹钟调度器（个人版：no-op） */
    public void startAlarmSchedulerIfNeeded() { }

    /** 是否命中团队黑名单（个人版：永远返回 false） */
    public boolean isTeamBlacklisted(String teamCode) { return false; }

    // ==================== 团队UI入口（个人版空实现）====================

    /** 打开团队规则页（个人版：no-op） */
    public void openRulesActivity(Activity from) { }

    /** 打开团队成员页（个人版：no-op） */
    public void openMembersActivity(Activity from) { }

    /** 打开团队动态页（个人版：no-op） */
    public void openEventsActivity(Activity from) { }

    // ==================== 团队总控接口（个人版：返回错误占位）====================

    /** 创建团队（个人版：返回失败） */
    public void createTeam(String name, JsonResultCallback cb) {
        // data is null in the callback, so handlers must not read fields from it; joinTeam below
        // reports the same failure text.
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能，请前往下载小i通知·团队版", null);
    }

    /** 加入团队（个人版：返回失败） */
    public void joinTeam(String code, JsonResultCallback cb) {
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能，请前往下载小i通知·团队版", null);
    }

    /** 解散团队（个人版：返回失败） */
    public void dissolveTeam(ResultCallback cb) {
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能");
    }

    /** 退出团队（个人版：返回失败） */
    public void leaveTeam(ResultCallback cb) {
        // Unlike the other failures, this message says no team has been joined instead of saying
        // the feature is unavailable.
        if (cb != null) cb.onResult(false, "个人版未加入团队");
    }

    /** 刷新我的团队（个人版：回调成功，提示未加入团队） */
    public void refreshMyTeam(ResultCallback cb) {
        // Reports success, so callers treat this as a normal refresh that found no team, not as an
        // error.
        if (cb != null) cb.onResult(true, "当前未加入团队");
    }

    /** 重命名团队（个人版：返回失败） */
    public void renameTeam(String newName, ResultCallback cb) {
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能");
    }

    /** 列出成员（个人版：返回失败） */
    public void listMembers(JsonResultCallback cb) {
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能", null);
    }

    /** 踢出成员（个人版：返回失败） */
    public void removeMember(String deviceId, ResultCallback cb) {
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能");
    }

    /** 更新成员名称（个人版：返回失败） */
    public void updateMemberName(String deviceId, String name, ResultCallback cb) {
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能");
    }

    /** 查询团队动态事件（个人版：返回失败） */
    public void queryTeamEvents(String module, long sinceTs, int page, int size, JsonResultCallback cb) {
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能", null);
    }

    /** 手动触发上传漫游事件（个人版：直接回调成功） */
    public void flushNow(ResultCallback cb) {
        // Also reports success, with nothing sent.
        if (cb != null) cb.onResult(true, "个人版无需上报");
    }

    /** 设置本机设备名称（个人版：no-op） */
    public void setDeviceName(String name) { /* no-op */ }

    /** 推送团队规则到服务器（个人版：返回失败） */
    public void pushTeamRules(String mainRuleId, Set<String> sharedIds,
                               long remainingSec, ResultCallback cb) {
        // All arguments are ignored, and the callback always reports failure.
        if (cb != null) cb.onResult(false, "个人版暂不支持团队功能");
    }

    // ==================== TeamBridge 接口回调 ====================

    public interface ResultCallback {
        /**
         * message can be null, as syncRulesQuietly passes null.
         */
        void onResult(boolean success, String message);
    }

    public interface JsonResultCallback {
        /**
         * Every call in this class passes null for data.
         */
        void onResult(boolean success, String message, JSONObject data);
    }
}
