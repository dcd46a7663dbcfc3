// Stand-in for CoreProgress (io.github.lizhangqu.coreprogress): hears how far a request body has been written.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressListener {

    /** Called once, before the first byte, with the body length (-1 when unknown); on the writing thread. */
    public void onProgressStart(long totalBytes) {
    }

    /**
     * Called as bytes are written, on the writing thread.
     *
     * @param percent numBytes / totalBytes, from 0 to 1
     * @param speed   bytes per second since the start
     */
    public abstract void onProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    /** Called once the whole body has been written, on the writing thread. */
    public void onProgressFinish() {
    }
}
