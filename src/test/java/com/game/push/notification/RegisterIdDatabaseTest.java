/*
 * Sends two registration ids through RegisterIdDatabase to a local PushServer and checks that the
 * server stored both, polling until its answers are logged; a second test pins md5's hex format.
 */
package com.game.push.notification;

import static com.belvelia.tools.GameTestBase.idle;
import static com.belvelia.tools.GameTestBase.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.push.server.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterIdDatabaseTest {

    @Test
    public void sentIdsAreStoredByThePushServerAndItsAnswersLogged() throws Exception {
        PushServer server = new PushServer("YOUR_SECRET_KEY");
        RegisterIdDatabase.getInstance().sendRegIdToDatabase("id-1", "sender-1");
        RegisterIdDatabase.getInstance().sendRegIdToDatabase("id-2", "sender-2");
        List<String> answers = List.of("stored id-1", "stored id-2");
        List<String> logs = List.of();
        // Polls at most 100 turns of 100 ms, about 10 seconds, idling the main Looper each turn so
        // that response callbacks delivered there can log the answers.
        for (int turn = 0; turn < 100 && !logs.containsAll(answers); turn++) {
            Thread.sleep(100);
            idle();
            logs = logs("hackyhack_gcm_database");
        }
        // Stopped before the asserts, so a failing assert does not leave the port bound for later
        // tests.
        server.stop();
        assertTrue(logs.containsAll(answers));
        assertEquals(Map.of("id-1", "sender-1", "id-2", "sender-2"), server.stored);
    }

    @Test
    public void md5IsTheLowerCaseHexDigestWithLeadingZerosKept() {
        // The empty input's digest holds the byte 00, so each byte must give two hex digits.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", RegisterIdDatabase.md5(""));
    }
}
