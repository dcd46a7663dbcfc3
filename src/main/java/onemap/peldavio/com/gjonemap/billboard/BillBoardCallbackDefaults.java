/*
 * Static no-op bodies that the default methods of BillBoardController.BillBoardListener forward
 * to, so an implementer only overrides the callbacks it needs. Each method takes the listener
 * instance, plus the event's arguments where the callback has them, and ignores all of them.
 */
package onemap.peldavio.com.gjonemap.billboard;

import java.util.HashMap;
import java.util.List;

/**
 * BillBoardListener 各回调的静态空实现
 */
public final class BillBoardCallbackDefaults {
    /**
     * Backs the onUploadStart default, despite its name.
     */
    public static void noopOnPrepare(BillBoardController.BillBoardListener l) {}
    public static void noopOnNameAdded(BillBoardController.BillBoardListener l, String name) {}
    public static void noopOnLoaded(BillBoardController.BillBoardListener l, List start, List end, HashMap custom) {}
    public static void noopOnLoadStart(BillBoardController.BillBoardListener l) {}
    public static void noopOnLoadFailed(BillBoardController.BillBoardListener l) {}
    public static void noopOnDeleteFailed(BillBoardController.BillBoardListener l) {}
    public static void noopOnDeleteStart(BillBoardController.BillBoardListener l) {}
    public static void noopOnImageRemoved(BillBoardController.BillBoardListener l) {}
    public static void noopOnUploadFailed(BillBoardController.BillBoardListener l) {}
    public static void noopOnUploadSuccess(BillBoardController.BillBoardListener l) {}
}
