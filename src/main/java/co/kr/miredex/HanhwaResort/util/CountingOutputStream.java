/*
 * Wraps an output stream and adds the byte count of each completed write. When notifyProgress is
 * on, it reports the new total to the listener, on the writing thread, once per write call.
 */
package co.kr.miredex.HanhwaResort.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Counts the bytes written through it and, when notifying, reports the running total after each
 * write.
 */
public class CountingOutputStream extends FilterOutputStream {
    public interface ProgressListener {
        void onProgress(long totalBytesRead);
    }

    public long count = 0L;
    public boolean notifyProgress;
    public ProgressListener listener;

    public CountingOutputStream(OutputStream out) {
        // Progress is reported by default.
        this(out, true);
    }

    public CountingOutputStream(OutputStream out, boolean notifyProgress) {
        super(out);
        this.notifyProgress = notifyProgress;
    }

    public void setOnEventHandler(ProgressListener listener) {
        this.listener = listener;
    }

    public long getCount() {
        return count;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        count++;
        report();
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Overridden so a block passes through in one call, since FilterOutputStream's own version
        // writes byte by byte. The count grows only after the write returns, so a failed write is
        // not counted.
        out.write(b, off, len);
        count += len;
        report();
    }

    private void report() {
        if (notifyProgress && listener != null) {
            listener.onProgress(count);
        }
    }
}
