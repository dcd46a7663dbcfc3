package onemap.peldavio.com.gjonemap.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5Util {

    /**
     * md5加密字符串
     */
    private final String ALGORIGTHM_MD5 = "MD5";

    /**
     * 转化字节数组为十六进制字符串
     *
     * @param digest 待转化字节数组
     * @return 转化后的字符串
     */
    private String byteArrayToHexString(byte[] digest) {
        // The lowercase digit table makes the result lowercase hex.
        char[] num = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // An MD5 digest is 16 bytes, so the output is exactly 32 characters, with two per byte.
        char[] buffer = new char[32];
        for (int i = 0, j = 0; i < 16; i++) {
            byte b = digest[i];
            // The unsigned shift and mask keep each nibble in 0..15 even for negative bytes. For
            // example, byte 0xA3 (-93) yields 'a' then '3'.
            buffer[j] = num[(b >>> 4) & 0x0F];
            buffer[j + 1] = num[b & 0x0F];
            j = j + 2;
        }
        return new String(buffer);
    }

    /**
     * 创建md5
     *
     * @param source 待转化字符串
     * @return 小写加密字符串
     * @throws UnsupportedEncodingException Encoding方式不支持
     * @throws NoSuchAlgorithmException     算法不可用
     */
    public String createMD5(String source)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return createMD5(source, null);
    }

    /**
     * 创建md5
     *
     * @param source 待转化字符串
     * @param enc    字节编码，不为空将会使用该编码转化字符
     * @return 小写加密字符串
     * @throws UnsupportedEncodingException Encoding方式不支持
     * @throws NoSuchAlgorithmException     算法不可用
     */
    public String createMD5(String source, String enc)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] content;
        // A null or empty enc falls back to the platform default charset, so hashes of non-ASCII
        // text depend on that default. A null source throws NullPointerException.
        if (enc == null || "".equals(enc))
            content = source.getBytes();
        else
            content = source.getBytes(enc);
        MessageDigest md5 = MessageDigest.getInstance(ALGORIGTHM_MD5);
        md5.update(content);
        return this.byteArrayToHexString(md5.digest());
    }
}
