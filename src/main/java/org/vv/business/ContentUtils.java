/*
 * Reads a raw resource completely into memory and decodes it as UTF-8 text.
 */
package org.vv.business;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the texts bundled in res/raw.
 */
public class ContentUtils {

    /**
     * Returns the whole raw resource as UTF-8 text.
     */
    public String readTextFile(Context context, int rawId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the stream. On an IOException the stack trace is printed, and
        // whatever bytes were read before the failure are still decoded and returned.
        try (InputStream is = context.getResources().openRawResource(rawId)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
