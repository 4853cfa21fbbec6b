/*
 * Gzip-encodes response bodies: before the entity is written it sets Content-Encoding to gzip and
 * swaps the output stream for a gzip stream over the original, then lets the writer chain proceed.
 */
package org.telvobex.filter;

import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.ext.Provider;
import javax.ws.rs.ext.WriterInterceptor;
import javax.ws.rs.ext.WriterInterceptorContext;

/**
 * Gzip-encodes the entity of responses bound by {@link Compress}.
 */
@Provider
@Compress
public class CompressInterceptor implements WriterInterceptor {

    @Override
    public void aroundWriteTo(WriterInterceptorContext context) throws IOException {
        context.getHeaders().putSingle(HttpHeaders.CONTENT_ENCODING, "gzip");
        final GZIPOutputStream gzip = new GZIPOutputStream(context.getOutputStream());
        context.setOutputStream(gzip);
        try {
            context.proceed();
        } finally {
            // Writes the gzip trailer even when writing the entity fails, without closing the
            // container's own stream.
            gzip.finish();
        }
    }
}
