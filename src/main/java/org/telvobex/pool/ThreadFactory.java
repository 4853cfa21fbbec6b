/*
 * Supplies a single-threaded ScheduledExecutorService, both as a CDI producer with a disposer and
 * as an HK2 Factory, and shuts it down on disposal.
 */
package org.telvobex.pool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;

import org.glassfish.hk2.api.Factory;

/**
 * Single thread executor DI factory.
 */
@Dependent
public class ThreadFactory implements Factory<ScheduledExecutorService> {

    /**
     * Inject {@link ScheduledExecutorService} reference.
     * @return {@link ScheduledExecutorService}
     */
    @Produces
    @Override
    public ScheduledExecutorService provide() {
        // Each call creates a new executor with its own worker thread.
        return Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public void dispose(@Disposes ScheduledExecutorService service) {
        // Stops new submissions; it does not wait for running tasks to end.
        service.shutdown();
    }
}
