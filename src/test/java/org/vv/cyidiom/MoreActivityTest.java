/*
 * Covers MoreActivity's app list, reached from main through SettingActivity, plus two smaller
 * checks: that DragonActivity starts, and the FileProvider share path. The list test registers a
 * fake org.vv.poem package with the shadow package manager, so that both an installed and an
 * absent app can be checked. It then taps rows to launch an app, open a market page, or show a
 * toast when no market activity resolves.
 */
package org.vv.cyidiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.vv.business.DBManager;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    @Test
    public void listsAppsAndOpensEachKindOfEntry() {
        MainActivity main = AppDriver.openMain();
        PackageInfo poem = new PackageInfo();
        poem.packageName = "org.vv.poem";
        shadowOf(main.getPackageManager()).installPackage(poem);
        main.findViewById(R.id.iv_settings).performClick();
        SettingActivity settings = AppDriver.next(main, SettingActivity.class);
        settings.findViewById(R.id.btn_more).performClick();
        MoreActivity more = AppDriver.next(settings, MoreActivity.class);
        ListView lv = more.findViewById(R.id.lv_apps);
        // The list is filled later, so the test waits for all three rows before checking them.
        AppDriver.settle(() -> lv.getAdapter().getCount() == 3);

        String[] names = {"成语词典", "古诗词", "新华字典"};
        // Expected tv_install visibility per row: shown for the first two apps and hidden for
        // 新华字典.
        int[] installed = {View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) {
            View row = row(lv, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tv_intro)).getText().length() > 0);
            assertNotNull(((ImageView) row.findViewById(R.id.iv_logo)).getDrawable());
            assertEquals(installed[i], row.findViewById(R.id.tv_install).getVisibility());
        }

        // Tapping row 1 launches the poem app's WelcomeActivity; row 2 opens a market link for
        // org.vv.dict.
        lv.performItemClick(null, 1, 1);
        Intent launch = shadowOf(more).getNextStartedActivity();
        assertEquals("org.vv.poem.WelcomeActivity", launch.getComponent().getClassName());
        lv.performItemClick(null, 2, 2);
        assertEquals(Uri.parse("market://details?id=org.vv.dict"), shadowOf(more).getNextStartedActivity().getData());
        // checkActivities(true) makes starts with no matching activity fail, so the same tap now
        // falls back to the toast and starts nothing.
        shadowOf(more.getApplication()).checkActivities(true);
        lv.performItemClick(null, 2, 2);
        assertEquals("not find any market", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(more).getNextStartedActivity());

        // Row 0 is this app, and choosing it just closes the screen.
        lv.performItemClick(null, 0, 0);
        assertTrue(more.isFinishing());
    }

    @Test
    public void loadedAppsWaitForTheMainThread() throws InterruptedException {
        AppDriver.install();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).create().get();
        // LOAD_DATA_COMPLETE waits in the main looper: the list view still has its first count.
        for (int i = 0; i < 200 && !more.handler.hasMessages(0x1001); i++) {
            Thread.sleep(10);
        }
        ListView lv = more.findViewById(R.id.lv_apps);
        assertEquals(lv.getCount(), lv.getAdapter().getCount());
    }

    @Test
    public void dragonScreenOpens() {
        Context app = AppDriver.install();
        DragonActivity dragon = AppDriver.start(new Intent(app, DragonActivity.class));
        // The first child of the content root must be a LinearLayout.
        assertTrue(((ViewGroup) dragon.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
        assertNotNull(DBManager.getInstance(app));
    }

    @Test
    public void fileProviderSharesAFileUnderItsPaths() throws Exception {
        Context app = AppDriver.install();
        File file = new File(app.getFilesDir(), "share.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("一马当先".getBytes(StandardCharsets.UTF_8));
        }
        Uri uri = FileProvider.getUriForFile(app, "org.vv.cyidiom.fileprovider", file);
        // The authority and the files path segment must match the provider configuration; reading
        // back through the content resolver checks that the file is really served.
        assertEquals("content://org.vv.cyidiom.fileprovider/files/share.txt", uri.toString());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("一马当先", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
