/*
 * Follows the launch flow under Robolectric. A first launch without consent hands off to Yssm and
 * finishes. Confirming on Yssm stores the flag, fires the callback the launcher installed, and
 * returns to a launcher that then stays on its splash layout.
 */
package com.example.carson_ho.webview_demo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.Yssm;
import com.plmy.jrtxqb.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchOpensConsentScreenWithCallbackSet() {
        // Cleared first, so the non-null check below proves that this launch assigned the callback
        // and an earlier test did not.
        Yssm.authCallback = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Yssm.class.getName(), next.getComponent().getClassName());
        assertNotNull(Yssm.authCallback);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void confirmRecordsConsentAndLaterLaunchShowsSplash() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Yssm is built from the intent the launcher actually started, mirroring the real
        // hand-off.
        Yssm yssm = Robolectric.buildActivity(Yssm.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        yssm.findViewById(R.id.confirm).performClick();

        assertTrue(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false));
        // The first log under the launcher's tag comes from the callback SplashActivity set,
        // showing that Yssm invoked it with true.
        assertEquals("consent agreed: true", ShadowLog.getLogsForTag("SplashActivity").get(0).msg);
        Intent next = shadowOf(yssm).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(yssm.isFinishing());

        SplashActivity after = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // The splash layout's first child is expected to be a TextView holding the app name.
        ViewGroup content = after.findViewById(android.R.id.content);
        assertEquals(after.getString(R.string.app_name),
                ((TextView) content.getChildAt(0)).getText().toString());
        // No further start and no finish show that the second launch took the consent-given
        // branch.
        assertNull(shadowOf(after).getNextStartedActivity());
        assertFalse(after.isFinishing());
    }
}
