/*
 * Works with external storage: reports whether it is mounted, whether its free space exceeds a
 * byte threshold, and builds a cache folder path under its root, creating the folder when missing.
 */
package org.vv.business;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

/**
 * SD卡相关的辅助类
 */
public class SDCardHelper {

    /**
     * 判断SDCard是否存在
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    /**
     * 获取缓存文件夹
     *
     * @param cacheDir 缓存文件名
     */
    public static String getCacheDir(String cacheDir) {
        File esdcard_dir = Environment.getExternalStorageDirectory();// 获取外部存储目录
        // The returned string ends with a separator, so a file name can be appended directly.
        File dir = new File(esdcard_dir + File.separator + cacheDir + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();//创建文件夹
        }
        return esdcard_dir + File.separator + cacheDir + File.separator;//返回缓存文件夹
    }

    /**
     * 判断sdcard剩余空间(单位为byte)是否足够。
     *
     * @param maxMemory 最小内存单位为byte
     */
    public static boolean isAvaiableSpace(long maxMemory) {
        // 首先判断内存卡是否存在
        boolean ishasSdcard = false;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            ishasSdcard = true;
        } else {
            ishasSdcard = false;
        }

        // 获取SDCard空间大小
        if (ishasSdcard) {
            String sdcard = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(sdcard);
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            // Free bytes are available blocks times block size as longs, e.g. 1000 blocks of 4096
            // bytes give 4096000.
            long availableSpare = (blocks * blockSize); // 未使用
            Log.d("剩余空间", "availableSpare = " + availableSpare);
            // Strictly greater, so free space exactly equal to maxMemory counts as not enough.
            return availableSpare > maxMemory;
        } else {
            return false;
        }
    }


}
