/*
 * Holds one storage-root-relative folder path under several names that share the same value, plus
 * a one-decimal number format.
 */
package tools.guojiao.com.gjtools;

import java.text.DecimalFormat;

/**
 * 图片浏览下载保存的文件夹名（位于存储根目录下），以及一位小数的数字格式。
 */
public class FileConstants {

    public static final String DOWNLOAD_DIR = "GJOneMap/Download";
    public static final String DOWNLOAD_PATH = DOWNLOAD_DIR;
    public static final String IMAGE_DOWNLOAD_PATH = DOWNLOAD_DIR;
    public static final String IMG_DOWNLOAD_PATH = DOWNLOAD_DIR;
    public static final String PICTURE_DIR = DOWNLOAD_DIR;
    public static final String downloadDir = DOWNLOAD_DIR;
    public static final String downloadPath = DOWNLOAD_DIR;

    /**
     * The pattern "0.0" keeps exactly one fraction digit and uses half-even rounding, with the
     * default locale's separator. 2.25 formats as "2.2", and 3 as "3.0".
     */
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
}
