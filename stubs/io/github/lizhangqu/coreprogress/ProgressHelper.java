// Stand-in for CoreProgress (io.github.lizhangqu.coreprogress): wraps a request body to count the bytes written.
package io.github.lizhangqu.coreprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class ProgressHelper {
    /** Least time between two onProgressChanged calls, in ms (the last one is always reported). */
    private static final long REFRESH_INTERVAL = 100;

    private ProgressHelper() {
    }

    public static RequestBody withProgress(final RequestBody body, final ProgressListener listener) {
        if (body == null || listener == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                final long start = System.currentTimeMillis();
                listener.onProgressStart(total);
                ForwardingSink counting = new ForwardingSink(sink) {
                    private long written;
                    private long lastReport;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        long now = System.currentTimeMillis();
                        boolean done = total > 0 && written >= total;
                        if (done || now - lastReport >= REFRESH_INTERVAL) {
                            lastReport = now;
                            float percent = total > 0 ? written / (float) total : 0f;
                            long elapsed = Math.max(1, now - start);
                            listener.onProgressChanged(written, total, percent, written * 1000f / elapsed);
                        }
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                buffered.flush();
                listener.onProgressFinish();
            }
        };
    }
}
