/*
 * Text helpers for log output. decodeUnicode turns backslash escapes into real characters.
 * formatJson adds line breaks and tab indentation around brackets and commas by scanning
 * characters, without parsing the JSON. HttpLogger runs both on JSON lines.
 */
package onemap.peldavio.com.gjonemap.tools;

public class JsonUtil {


    /**
     * Appends one tab per indentation level; zero or a negative level appends nothing.
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Scans left to right: a backslash, u and four hex digits become one char, and t, r, n and f
     * become control characters. Any other escaped char is kept without its backslash, e.g. a
     * backslash before a quote gives just the quote. A trailing backslash or a short u sequence
     * throws StringIndexOutOfBoundsException.
     */
    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    // Exactly four digits are read, each shifting the earlier value up by one hex
                    // place.
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Subtracting 48, the code of '0', gives the digit value. For
                                // example, 0041 goes 0, 0, 4, then 4*16+1 = 65, which is 'A'.
                                value = (value << 4) + aChar - 48;
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                // Subtracting 97, the code of 'a', and adding 10 maps a through f
                                // to 10 through 15; the uppercase branch does the same with 65.
                                value = (value << 4) + 10 + aChar - 97;
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 65;
                                break;
                            default:
                                // Any other character among the four throws, so a malformed escape
                                // stops the whole decode.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    // Only t, r, n and f are mapped; escaped b and slashes pass through as the
                    // bare letter or slash.
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }

    /**
     * Json格式化
     */
    public static String formatJson(String sourceStr) {
        // Null or empty input gives an empty string.
        if (sourceStr == null || "".equals(sourceStr)) {
            return "";
        }

        StringBuilder json = new StringBuilder();
        // Raised at each opening bracket and lowered at each closing one, including brackets
        // inside string values; unbalanced input can drive it negative.
        int indent = 0;
        // Holds the previous character, so a comma directly after a backslash gets no line break.
        char item = 0;

        for (int i = 0; i < sourceStr.length(); i++) {
            //依次读取每一个字符
            char str = sourceStr.charAt(i);
            switch (str) {
                case ',':
                    json.append(str);
                    //前一个字符不是转义符时换行
                    if (item != '\\') {
                        json.append('\n');
                        //加上缩进
                        addIndentBlank(json, indent);
                    }
                    break;
                case '[':
                case '{':
                    json.append(str)
                            .append('\n');
                    indent++;
                    addIndentBlank(json, indent);
                    break;
                case ']':
                case '}':
                    // The closing bracket goes on its own line, indented one level less than the
                    // content before it.
                    json.append('\n');
                    indent--;
                    addIndentBlank(json, indent);
                    json.append(str);
                    break;
                default:
                    json.append(str);
                    break;
            }
            item = str;
        }
        return json.toString();
    }
}
