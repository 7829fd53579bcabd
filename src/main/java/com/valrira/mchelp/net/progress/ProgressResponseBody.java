/*
 * Wraps an OkHttp ResponseBody so that each read of its bytes reports progress to a
 * ProgressResponseListener. contentType and contentLength pass straight through to the wrapped
 * body. source() builds one buffered source on first use, over a ForwardingSource that counts
 * bytes, and returns that same object on every later call, so the running total covers all reads
 * of the body.
 */
package com.valrira.mchelp.net.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

/**
 * 带进度的ResponseBody,主要用做带有进度的下载
 */

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;

    private final ProgressResponseListener progressListener;

    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Built only once because the byte count lives in the ForwardingSource; a second
            // wrapper would restart the total at zero.
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    // done is true only on the read that returns -1, so the last callback repeats
                    // the final total. contentLength is -1 when the length is unknown.
                    progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
