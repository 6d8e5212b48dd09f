/*
 * Checks that TeamBridge hands out one shared instance and answers every team request as the
 * personal edition. Create and join fail with the unsupported message and null data. Refresh
 * succeeds with the not-in-a-team message, and quiet sync reports false with a null message.
 */
package com.zenmevik.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamBridgeTest {

    @Test
    public void answersAsThePersonalEdition() {
        TeamBridge team = TeamBridge.getInstance(RuntimeEnvironment.getApplication());
        assertSame(team, TeamBridge.getInstance(RuntimeEnvironment.getApplication()));

        List<String> answers = new ArrayList<>();
        // The answers are read right after the calls with no waiting, so each callback must run
        // before its call returns.
        team.createTeam("研发部", (ok, message, data) -> answers.add(ok + " " + message + " " + data));
        team.joinTeam("ABC123", (ok, message, data) -> answers.add(ok + " " + message + " " + data));
        team.refreshMyTeam((ok, message) -> answers.add(ok + " " + message));
        team.syncRulesQuietly((ok, message) -> answers.add(ok + " " + message));

        String unsupported = "false 个人版暂不支持团队功能，请前往下载小i通知·团队版 null";
        assertEquals(Arrays.asList(unsupported, unsupported, "true 当前未加入团队", "false null"), answers);
    }
}
