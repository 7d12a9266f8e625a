/*
 * Robolectric tests of WelcomeActivity's first-run flow: the privacy dialog and the sheets its two
 * links open, agreeing through the permissions notice to MainActivity, disagreeing, destroying the
 * activity during its splash delay, and a returning user. Each test starts through the AppDriver
 * helpers, which launch the app, idle, and hand back the latest dialog. openLink serves the first
 * test for both links.
 */
package org.vv.cyidiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Clicks the link span that covers title in the privacy text and returns the sheet it opens. */
    private static String openLink(TextView tv, String title) {
        Spanned text = (Spanned) tv.getText();
        // lastIndexOf takes the final occurrence of the title, so an earlier plain mention of the
        // same words is skipped.
        int start = text.toString().lastIndexOf(title);
        ClickableSpan[] spans = text.getSpans(start, start + title.length(), ClickableSpan.class);
        // Exactly one clickable span must cover the title; overlapping or absent links fail here.
        assertEquals(1, spans.length);
        spans[0].onClick(tv);
        Dialog sheet = AppDriver.latestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        String shown = ((TextView) sheet.findViewById(R.id.tv)).getText().toString();
        // Dismissing the sheet leaves the privacy dialog as the one in front before the next link
        // is clicked.
        sheet.dismiss();
        return shown;
    }

    @Test
    public void firstRunAgreesThroughBothDialogsToMain() {
        Activity welcome = AppDriver.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        AppDriver.idle(2000);
        Dialog privacy = AppDriver.latestDialog();
        assertTrue(privacy.isShowing());
        TextView tv = privacy.findViewById(R.id.tv);
        assertTrue(tv.getText().toString().startsWith("欢迎使用成语词典"));
        assertTrue(openLink(tv, "用户协议").contains("用户协议"));
        String policy = openLink(tv, "隐私政策");
        // No angle bracket may survive in the shown policy, so it is not displayed as raw markup.
        assertTrue(policy.contains("隐私政策") && !policy.contains("<"));

        privacy.findViewById(R.id.btn_agree).performClick();
        Dialog permissions = AppDriver.latestDialog();
        // Comparing against privacy proves a new dialog appeared rather than latestDialog
        // returning the old one.
        assertTrue(permissions != privacy && permissions.isShowing());
        assertTrue(((TextView) permissions.findViewById(R.id.tv)).getText().toString().contains("应用权限说明"));
        Button known = permissions.findViewById(R.id.btn_agree);
        assertEquals("我知道了", known.getText().toString());
        known.performClick();
        AppDriver.idle(2000);
        AppDriver.next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void disagreeFinishesAndAsksAgainNextTime() {
        Activity welcome = AppDriver.launch();
        AppDriver.idle(2000);
        AppDriver.latestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(welcome.isFinishing());
        // The "1.0" flag stays false (the default when absent), which is why the next launch asks
        // again.
        assertFalse(welcome.getSharedPreferences(WelcomeActivity.SETTINGS_CONFIG_NAME, 0).getBoolean("1.0", false));
    }

    @Test
    public void splashClosedDuringItsDelayShowsNothingLater() {
        AppDriver.install();
        // The activity is torn down right after setup, and the following idle of 4000 runs past
        // its delay without any dialog appearing.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        AppDriver.idle(4000);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void returningUserGoesOnWithoutDialogs() {
        MainActivity main = AppDriver.openMain();
        // The only dialog shown is MainActivity's signing warning.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(main.findViewById(R.id.et_search).isShown());
    }
}
