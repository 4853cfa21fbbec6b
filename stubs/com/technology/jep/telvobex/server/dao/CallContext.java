// Stand-in for the maker's call context: the current thread's database connection.
package com.technology.jep.telvobex.server.dao;

import java.sql.Connection;
import java.sql.SQLException;

public class CallContext {

    private static final ThreadLocal<Connection> connection = new ThreadLocal<>();

    /**
     * Binds connection to the current thread; the code that opens a call uses it.
     */
    public static void begin(Connection value) {
        connection.set(value);
    }

    public static void commit() throws SQLException {
        connection.get().commit();
    }

    public static void rollback() throws SQLException {
        connection.get().rollback();
    }

    /**
     * Closes the connection and unbinds it from the thread.
     */
    public static void end() throws SQLException {
        try {
            connection.get().close();
        } finally {
            connection.remove();
        }
    }
}
