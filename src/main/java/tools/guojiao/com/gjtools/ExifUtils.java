/*
 * Writes a longitude and latitude into an image file's EXIF GPS tags. Each coordinate's magnitude
 * is converted by toDms into rational degrees, minutes and hundredths of seconds, its sign goes
 * into the matching reference tag, and saveAttributes rewrites the file.
 */
package tools.guojiao.com.gjtools;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * 把拍摄位置写入 JPEG 的 EXIF GPS 信息。
 */
public class ExifUtils {

    /**
     * 成功返回 true。
     */
    public static boolean writeGpsLocation(String imagePath, double longitude, double latitude) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toDms(latitude));
            // 0 counts as north (and as east below), because toDms stores only the magnitude.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude >= 0 ? "N" : "S");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toDms(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude >= 0 ? "E" : "W");
            // Nothing reaches the file until this call. An IOException from opening or saving the
            // file returns false.
            exif.saveAttributes();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 度分秒的有理数写法，如 "116/1,23/1,4512/100"。
     */
    private static String toDms(double value) {
        double v = Math.abs(value);
        int degrees = (int) v;
        v = (v - degrees) * 60;
        int minutes = (int) v;
        // Example: for 116.3958 the degrees are 116, then 0.3958 × 60 = 23.748 gives 23 minutes,
        // and 0.748 × 60 × 100 = 4488 hundredths of a second. The result is "116/1,23/1,4488/100".
        int hundredthSeconds = (int) Math.round((v - minutes) * 60 * 100);
        return degrees + "/1," + minutes + "/1," + hundredthSeconds + "/100";
    }
}
