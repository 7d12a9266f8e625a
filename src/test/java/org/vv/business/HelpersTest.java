/*
 * Checks WordTypeUtils' pattern filters and its main output, and checks SDCardHelper against
 * external storage simulated by Robolectric shadows.
 */
package org.vv.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Sample idioms with one or more of each pattern. 哈哈哈哈 is expected from both the AABB and the
     * ABAB filter.
     */
    private static final List<String> IDIOMS = Arrays.asList("兢兢业业", "雪白雪白", "欣欣向荣", "得意洋洋",
            "扬长避短", "大同小异", "一马当先", "哈哈哈哈", "一心一意");

    private static List<String> copy() {
        // Each filter gets its own mutable copy because the filters change the list they are
        // given.
        return new ArrayList<>(IDIOMS);
    }

    @Test
    public void patternFiltersKeepExactlyTheirPattern() {
        WordTypeUtils utils = WordTypeUtils.getInstance();
        assertEquals(Arrays.asList("兢兢业业", "哈哈哈哈"), utils.getWordTypeAABB(copy()));
        assertEquals(Arrays.asList("雪白雪白", "哈哈哈哈"), utils.getWordTypeABAB(copy()));
        assertEquals(Arrays.asList("欣欣向荣"), utils.getWordTypeAABC(copy()));
        assertEquals(Arrays.asList("得意洋洋"), utils.getWordTypeABCC(copy()));
        assertEquals(Arrays.asList("扬长避短", "大同小异"), utils.getWordTypeABCD(copy()));
        List<String> list = copy();
        // Identity, not equality: the filter returns the very list it was passed.
        assertTrue("filters work in place", utils.getWordTypeAABB(list) == list);
    }

    @Test
    public void mainPrintsTheAntonymCount() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is redirected to capture what main prints. The finally block restores it even
        // if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            WordTypeUtils.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Only the end of the output is checked: the last thing printed must be the count 1.
        assertTrue(printed.toString().endsWith("1"));
    }

    @Test
    public void sdCardAnswersFromExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage counts as an SD card. getCacheDir returns the folder path with a
        // trailing separator, and the folder must exist afterwards.
        assertTrue(SDCardHelper.hasSDCard());
        String dir = SDCardHelper.getCacheDir("img");
        assertEquals(Environment.getExternalStorageDirectory() + File.separator + "img" + File.separator, dir);
        assertTrue(new File(dir).isDirectory());

        // 100 blocks in total, 10 free and 10 available. The room is 10 blocks, and
        // isAvaiableSpace is true only for sizes strictly below that.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        long free = 10L * ShadowStatFs.BLOCK_SIZE;
        assertTrue(SDCardHelper.isAvaiableSpace(free - 1));
        assertFalse(SDCardHelper.isAvaiableSpace(free));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        // Read-only storage counts as no SD card, and then even 0 bytes reports no space.
        assertFalse(SDCardHelper.hasSDCard());
        assertFalse(SDCardHelper.isAvaiableSpace(0));
    }
}
