/*
 * Binds ThreadFactory as an HK2 factory for ScheduledExecutorService in a standalone
 * ServiceLocator. It checks that the executor supplied runs a delayed task, and that destroying
 * its service handle shuts that executor down.
 */
package org.telvobex.pool;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.glassfish.hk2.api.ServiceHandle;
import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.glassfish.hk2.utilities.binding.AbstractBinder;
import org.junit.Test;

public class ThreadFactoryTest {

    @Test
    public void boundFactoryRunsTasksAndDisposeShutsDown() throws InterruptedException {
        final ServiceLocator locator = ServiceLocatorUtilities.bind(new AbstractBinder() {
            @Override
            protected void configure() {
                bindFactory(ThreadFactory.class).to(ScheduledExecutorService.class);
            }
        });
        // Going through a ServiceHandle, instead of asking the locator for the service, lets the
        // test destroy that exact instance later.
        final ServiceHandle<ScheduledExecutorService> handle = locator.getServiceHandle(ScheduledExecutorService.class);
        final ScheduledExecutorService service = handle.getService();
        final CountDownLatch ran = new CountDownLatch(1);
        service.schedule(ran::countDown, 10, TimeUnit.MILLISECONDS);
        // The five-second bound stops a broken executor from hanging the test: await returns false
        // on timeout, which fails the assertion.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Destroying the handle hands the instance back to the factory for disposal, which the
        // test expects to shut the executor down.
        handle.destroy();
        assertTrue(service.isShutdown());
    }
}
