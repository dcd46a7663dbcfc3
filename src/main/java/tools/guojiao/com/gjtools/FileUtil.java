package tools.guojiao.com.gjtools;

/**
 * 文件工具，见 FileUtils。
 */
public class FileUtil extends FileUtils {
}
