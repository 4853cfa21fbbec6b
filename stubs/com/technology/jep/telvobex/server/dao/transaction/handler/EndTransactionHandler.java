// Stand-in for the maker's hook run when a transaction ends.
package com.technology.jep.telvobex.server.dao.transaction.handler;

public interface EndTransactionHandler {

    /**
     * @param caught what the call threw, null when it succeeded
     */
    void handle(Throwable caught) throws Exception;
}
