/*
 * Checks EndTransactionHandlerImpl against an in-memory H2 database. The thread's CallContext
 * connection is committed when handle gets null and rolled back when it gets a failure, which is
 * then rethrown. In every case the connection is closed, even when commit itself throws. Each test
 * inserts a row in an open transaction, binds the connection with CallContext.begin, calls handle,
 * then counts rows through a separate connection.
 */
package org.telvobex.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.technology.jep.telvobex.server.dao.CallContext;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.BeforeClass;
import org.junit.Test;

public class EndTransactionHandlerImplTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection closes.
     * Without it the table and committed rows would vanish between connections.
     */
    private static final String URL = "jdbc:h2:mem:tx;DB_CLOSE_DELAY=-1";

    /**
     * JUnit creates a fresh test instance per method, so every test gets its own handler.
     */
    private final EndTransactionHandlerImpl handler = new EndTransactionHandlerImpl();

    @BeforeClass
    public static void createTable() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL)) {
            // Runs once for the whole class; because the database persists, a second CREATE would
            // fail.
            connection.createStatement().execute("CREATE TABLE item (name VARCHAR(20))");
        }
    }

    /**
     * With auto-commit off the insert stays uncommitted, so only the handler's commit or rollback
     * decides whether another connection ever sees the row.
     */
    private static Connection beginWithRow(String name) throws SQLException {
        final Connection connection = DriverManager.getConnection(URL);
        connection.setAutoCommit(false);
        final PreparedStatement insert = connection.prepareStatement("INSERT INTO item VALUES (?)");
        insert.setString(1, name);
        insert.execute();
        CallContext.begin(connection);
        return connection;
    }

    /**
     * Counts on a connection of its own, so the result shows what the handler committed, not the
     * test transaction's own uncommitted view.
     */
    private static int rows(String name) throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL)) {
            final PreparedStatement count = connection.prepareStatement("SELECT COUNT(*) FROM item WHERE name = ?");
            count.setString(1, name);
            final ResultSet result = count.executeQuery();
            result.next();
            return result.getInt(1);
        }
    }

    @Test
    public void successCommitsAndEnds() throws Exception {
        final Connection connection = beginWithRow("kept");
        // Null stands for a call that succeeded, so the handler must commit.
        handler.handle(null);
        assertEquals(1, rows("kept"));
        assertTrue(connection.isClosed());
    }

    @Test
    public void failureRollsBackEndsAndRethrows() throws Exception {
        final Connection connection = beginWithRow("dropped");
        final Exception caught = new IllegalStateException("failed");
        // assertSame shows the very same exception is rethrown, not wrapped.
        assertSame(caught, assertThrows(IllegalStateException.class, () -> handler.handle(caught)));
        assertEquals(0, rows("dropped"));
        assertTrue(connection.isClosed());
        final Error error = new AssertionError("failed");
        // Repeats the failure with an Error on a fresh transaction. Reusing the name dropped still
        // expects zero rows, since both inserts must be rolled back.
        beginWithRow("dropped");
        assertSame(error, assertThrows(AssertionError.class, () -> handler.handle(error)));
        assertEquals(0, rows("dropped"));
    }

    @Test
    public void failedCommitStillEnds() throws Exception {
        final Connection connection = DriverManager.getConnection(URL);
        // The proxy forwards every call to the real connection except commit, which throws,
        // standing in for a connection lost at commit time.
        CallContext.begin((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                new Class<?>[] {Connection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("commit")) {
                        throw new SQLException("connection lost");
                    }
                    return method.invoke(connection, args);
                }));
        assertThrows(SQLException.class, () -> handler.handle(null));
        // Close still reaches the real connection through the proxy, so the connection is ended
        // even though commit failed.
        assertTrue(connection.isClosed());
    }
}
