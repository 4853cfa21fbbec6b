package org.telvobex.transaction;

import com.technology.jep.telvobex.server.dao.CallContext;
import com.technology.jep.telvobex.server.dao.transaction.handler.EndTransactionHandler;

public class EndTransactionHandlerImpl implements EndTransactionHandler {

    @Override
    public void handle(Throwable caught) throws Exception {
        if (caught == null) {
            CallContext.commit();
        } else {
            CallContext.rollback();
        }
        // Ends the context only after commit or rollback has run, whichever outcome occurred.
        CallContext.end();
        // A null caught fails this test, so a successful call returns normally.
        if (caught instanceof Exception) {
            throw (Exception) caught;
        }
    }
}
