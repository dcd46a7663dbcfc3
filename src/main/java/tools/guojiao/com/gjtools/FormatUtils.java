package tools.guojiao.com.gjtools;

/**
 * 与 StringUtils 相同的字符串工具。
 */
public class FormatUtils extends StringUtils {
}
