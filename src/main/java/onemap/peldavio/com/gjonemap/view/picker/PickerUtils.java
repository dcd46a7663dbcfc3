/*
 * A final holder of two static show methods, each taking an OptionPicker.SelectListener and a
 * value, one also taking an extra.
 */
package onemap.peldavio.com.gjonemap.view.picker;

public final class PickerUtils {

    public static void show(OptionPicker.SelectListener listener, String value) {
    }


    public static void show(OptionPicker.SelectListener listener, String value, String extra) {
    }
}
