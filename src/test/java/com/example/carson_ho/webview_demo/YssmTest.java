/*
 * Runs the consent screen Yssm under Robolectric. One test checks that its policy text contains
 * all three Constants values and that its two buttons carry the refuse and agree labels; the other
 * checks that refusing ends through System.exit with status 0 and records no consent.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.plmy.jrtxqb.nearme.gamecenter.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YssmTest {

    @Test
    public void showsPolicyTextWithConstantsAndBothButtons() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        String text = ((TextView) yssm.findViewById(R.id.textView3)).getText().toString();
        assertTrue(text.contains(Constants.Company));
        assertTrue(text.contains(Constants.Email));
        assertTrue(text.contains(Constants.Date));
        assertEquals("不同意", ((Button) yssm.findViewById(R.id.refuse)).getText().toString());
        assertEquals("同意", ((Button) yssm.findViewById(R.id.confirm)).getText().toString());
    }

    /** Thrown in place of System.exit so that the test JVM lives on. */
    static class ExitCaught extends SecurityException {
        /**
         * Exit status passed to System.exit, kept so the catch block can assert it is 0.
         */
        final int status;
        ExitCaught(int status) { this.status = status; }
    }

    @Test
    @SuppressWarnings("removal")
    public void refuseFinishesAndExitsWithoutWriting() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // With this manager installed, the click still reaches System.exit, but checkExit throws
        // instead of halting; checkPermission is emptied so that installing and later restoring a
        // manager is not refused.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new ExitCaught(status); }
        });
        try {
            yssm.findViewById(R.id.refuse).performClick();
            // Reached only if the click returned normally, meaning no exit was attempted.
            fail("System.exit was not called");
        } catch (ExitCaught exit) {
            assertEquals(0, exit.status);
        } finally {
            // Restoring in finally keeps the intercepting manager out of other tests even when an
            // assertion fails.
            System.setSecurityManager(previous);
        }
        assertTrue(yssm.isFinishing());
        // Uses contains rather than getBoolean, so even a stored false would count as a write.
        assertFalse(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).contains("yssm"));
    }
}
