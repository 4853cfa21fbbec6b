/*
 * Deploys ExampleServer's configuration in Jersey's Grizzly servlet test container and checks both
 * endpoints over real HTTP. The POST to items/hook must answer plain JSON carrying the resource's
 * full address. The GET to items must answer gzip with its cache header, and its body is
 * decompressed by hand.
 */
package org.telvobex.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.servlet.ServletContainer;
import org.glassfish.jersey.test.DeploymentContext;
import org.glassfish.jersey.test.JerseyTest;
import org.glassfish.jersey.test.ServletDeploymentContext;
import org.glassfish.jersey.test.grizzly.GrizzlyWebTestContainerFactory;
import org.glassfish.jersey.test.spi.TestContainerFactory;
import org.junit.Test;

public class ItemResourceTest extends JerseyTest {

    /**
     * A ServletDeploymentContext needs a servlet-capable container, so the Grizzly web factory
     * replaces JerseyTest's default.
     */
    @Override
    protected TestContainerFactory getTestContainerFactory() {
        return new GrizzlyWebTestContainerFactory();
    }

    @Override
    protected DeploymentContext configureDeployment() {
        return ServletDeploymentContext.forServlet(new ServletContainer(ExampleServer.config())).build();
    }

    @Test
    public void hookAnswersTheBaseUrlUncompressed() {
        final Response response = target("items/hook").request().post(Entity.text(""));
        assertEquals(200, response.getStatus());
        // The hook method carries no Compress binding, so the interceptor does not run and no
        // encoding header is set.
        assertNull(response.getHeaderString(HttpHeaders.CONTENT_ENCODING));
        // The url is the test base URI followed by items/, which is the address of the resource
        // itself.
        assertEquals(getBaseUri() + "items/", response.readEntity(Map.class).get("url"));
    }

    @Test
    public void itemsAreGzipEncodedWithTheirCacheControl() throws IOException {
        final Response response = target("items").request().get();
        assertEquals("gzip", response.getHeaderString(HttpHeaders.CONTENT_ENCODING));
        // The no-transform part is CacheControl's default, and max-age=60 is set by ItemResource.
        assertEquals("no-transform, max-age=60", response.getHeaderString(HttpHeaders.CACHE_CONTROL));
        // The test relies on the client passing the gzip bytes through undecoded, so it unwraps
        // them itself before parsing the JSON array.
        try (InputStream body = new GZIPInputStream(response.readEntity(InputStream.class))) {
            assertArrayEquals(new String[] {"first", "second"}, new ObjectMapper().readValue(body, String[].class));
        }
    }
}
