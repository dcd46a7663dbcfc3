package tools.guojiao.com.gjtools;

/**
 * 图片浏览下载保存的文件夹名，与 FileConstants 相同。
 */
public class PathConfig {

    public static final String DOWNLOAD_DIR = FileConstants.DOWNLOAD_DIR;
    public static final String DOWNLOAD_PATH = FileConstants.DOWNLOAD_DIR;
    public static final String IMG_DOWNLOAD_PATH = FileConstants.DOWNLOAD_DIR;
    public static final String PICTURE_DIR = FileConstants.DOWNLOAD_DIR;
    public static final String downloadPath = FileConstants.DOWNLOAD_DIR;
}
