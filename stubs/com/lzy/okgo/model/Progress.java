// Stand-in for OkGo 3 (com.lzy.okgo): transfer progress handed to downloadProgress.
package com.lzy.okgo.model;

public class Progress {
    /** Part done, from 0 to 1. */
    public float fraction;
    /** Bytes transferred so far. */
    public long currentSize;
    /** Bytes in all, -1 when the server did not say. */
    public long totalSize = -1;
    /** File being written, for downloads. */
    public String filePath;
    public String fileName;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", filePath=" + filePath + "}";
    }
}
