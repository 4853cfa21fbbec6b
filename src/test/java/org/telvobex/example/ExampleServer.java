/*
 * Starts Grizzly's servlet container running Jersey with ItemResource and the gzip interceptor,
 * then blocks the main thread so the server keeps serving.
 */
package org.telvobex.example;

import java.io.IOException;
import java.net.URI;

import org.glassfish.jersey.grizzly2.servlet.GrizzlyWebContainerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;
import org.telvobex.BaseServerConstant;
import org.telvobex.filter.CompressInterceptor;

/**
 * Example host: serves ItemResource at http://localhost:PORT/api/ in Grizzly's servlet container
 * until stopped. PORT is the first argument or the system property port, 8080 by default.
 */
public class ExampleServer {

    /**
     * Shared with ItemResourceTest, so the tests deploy exactly this set. Registering
     * CompressInterceptor here is what lets Compress-bound methods be gzipped.
     */
    static ResourceConfig config() {
        return new ResourceConfig(ItemResource.class, CompressInterceptor.class);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        // With argument 9000 the port is 9000. With no argument and no -Dport, it is 8080.
        final String port = args.length > 0 ? args[0] : System.getProperty("port", "8080");
        final URI uri = URI.create("http://localhost:" + port + BaseServerConstant.API_URL + "/");
        GrizzlyWebContainerFactory.create(uri, new ServletContainer(config()), null, null);
        System.out.println("Serving " + uri + "items");
        // A thread joining itself waits until interrupted, so main never returns on its own.
        Thread.currentThread().join();
    }
}
