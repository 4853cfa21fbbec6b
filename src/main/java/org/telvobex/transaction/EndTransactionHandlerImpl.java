/*
 * Closes the current call context's transaction by committing when no throwable is passed, or
 * rolling back otherwise. It always ends the context, then rethrows the passed throwable.
 */
package org.telvobex.transaction;

import com.technology.jep.telvobex.server.dao.CallContext;
import com.technology.jep.telvobex.server.dao.transaction.handler.EndTransactionHandler;

public class EndTransactionHandlerImpl implements EndTransactionHandler {

    @Override
    public void handle(Throwable caught) throws Exception {
        try {
            if (caught == null) {
                CallContext.commit();
            } else {
                CallContext.rollback();
            }
        } finally {
            // Ends the context after commit or rollback, whichever outcome occurred, even when either throws.
            CallContext.end();
        }
        // Only Exception or Error subtypes are rethrown; any other Throwable subclass leads to a
        // normal return after rollback.
        if (caught instanceof Exception) {
            throw (Exception) caught;
        }
        if (caught instanceof Error) {
            throw (Error) caught;
        }
    }
}
