/*
 * Answers GET items with two strings, gzip-encoded and cacheable for 60 seconds. Other endpoints,
 * such as hook, come from AbstractResource.
 */
package org.telvobex.example;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.core.CacheControl;
import javax.ws.rs.core.Response;

import org.telvobex.filter.Compress;
import org.telvobex.rest.AbstractResource;

/**
 * Example service resource: inherits the hook ping and answers its items gzip-encoded.
 */
@Path("items")
public class ItemResource extends AbstractResource {

    @GET
    @Compress
    public Response items() {
        final CacheControl cache = new CacheControl();
        cache.setMaxAge(60);
        // The resulting Cache-Control is no-transform, max-age=60. The no-transform part comes
        // from CacheControl's default, not from this method.
        return ok(List.of("first", "second"), cache);
    }
}
