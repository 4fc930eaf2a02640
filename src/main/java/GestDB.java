/*
 * Runs SQL through one JDBC connection kept in DBdata.conn, which loadDriver opens after loading
 * the driver class named in DBdata, then sends "flush hosts" through WriteDB. The other methods
 * read that connection, so loadDriver must succeed first. DOQuery uses the connection without
 * checking it, while the rest answer a missing connection with negative codes. All calls share the
 * static RS and ST fields and overwrite them, and CloseDb closes whatever ST holds.
 */
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class GestDB {

    /**
     * Result set of the latest query call; each call replaces it.
     */
    public static ResultSet RS;
    /**
     * Statement of the latest call, WriteDB's PreparedStatement included; CloseDb closes only this
     * one.
     */
    public static Statement ST;

    /**
     * Return codes: 2 means the driver class was not found, -1 means the connection failed, 1
     * means it connected but the flush threw, and 0 means success; WriteDB prints a flush that
     * the server refuses.
     */
    public int loadDriver(String SQLConnectionString) {
        try {
            // Loading the class lets the driver register with DriverManager before getConnection
            // runs; a missing class returns 2 with no connection attempt.
            Class.forName(DBdata.drivers_name);
        } catch (ClassNotFoundException ex) {
            return 2;
        }
        try {
            // DBdata.conn is the connection every static method here uses.
            DBdata.conn = DriverManager.getConnection(SQLConnectionString, DBdata.Account, DBdata.Pass);
            System.out.println("Collegamento a db effettuato: " + SQLConnectionString + " all'indirizzo:  " + DBdata.HostIp);
        } catch (SQLException ex) {
            System.out.println("Collegamento a db non effettuato: " + SQLConnectionString + " errore: " + ex);
            return -1;
        }
        try {
            WriteDB("flush hosts");
            System.out.println("Flush a db effettuato: ");
            return 0;
        } catch (SQLException ex) {
            System.out.println("Collegamento a db non effettuato: " + SQLConnectionString + " errore: " + ex);
            return 1;
        }
    }

    /**
     * If the query throws, the exception reaches the caller.
     */
    public static ResultSet DOQuery(String sql) throws SQLException {
        // Precondition: DBdata.conn must already be open, because it is used without a null check.
        ST = DBdata.conn.createStatement();
        RS = ST.executeQuery(sql);
        return RS;
    }

    /**
     * Returns the affected row count, -1 when there is no connection, or -2 when the statement
     * throws. Param holds the values of the statement's ? placeholders, in their order.
     */
    public static int WriteDB(String sql, String... Param) throws SQLException {
        int NumeroRecord = 0;
        if (DBdata.conn != null) {
            try {
                PreparedStatement PS = DBdata.conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                for (int i = 0; i < Param.length; i++) {
                    // Indexes start at 1, so Param[0] binds the first ?: WriteDB("UPDATE t SET a=?
                    // WHERE id=?", "x", "7") sets a to x and id to 7, both as strings.
                    PS.setString(i + 1, Param[i]);
                }
                ST = PS;
                NumeroRecord = PS.executeUpdate();
                System.out.println("Per la query " + sql + " I record ottenuti sono: " + NumeroRecord);

            } catch (SQLException ex) {
                System.out.println("Errore di esecuzione verifica numero record: " + ex);
                return -2;

            }
        } else {
            return -1;
        }
        return NumeroRecord;

    }

    /**
     * Counts rows whose first column is non-null, so first-column values a, null, b give 2.
     * Returns -1 with no connection and -2 on an SQL error.
     */
    public static int NumRec(String sql) throws SQLException {
        int NumeroRecord = 0;
        if (DBdata.conn != null) {
            try {
                // The scrollable type is required so that beforeFirst can reposition the cursor.
                ST = DBdata.conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);

                RS = ST.executeQuery(sql);
                RS.beforeFirst();
                // The loop tests isAfterLast rather than the return value of next, stepping until
                // the cursor passes the last row.
                RS.next();

                while (!(RS.isAfterLast())) {

                    if (RS.getString(1) != null) {
                        NumeroRecord++;
                    }
                    RS.next();
                }

            } catch (SQLException ex) {
                return -2;
            }
        } else {
            return -1;
        }
        return NumeroRecord;

    }

    /**
     * Returns the last row's first column parsed as an int: rows "3" then "12" give 12. A null in
     * that column, or no connection, gives -6; an SQL error gives -5; a non-numeric value throws
     * NumberFormatException.
     */
    public static int IDCount(String sql) throws SQLException {
        int NumeroRecord = 0;
        if (DBdata.conn != null) {
            try {
                ST = DBdata.conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                System.out.println("Procedura NumRec >> Valore della stringa immessa : " + sql);
                RS = ST.executeQuery(sql);
                RS.beforeFirst();
                RS.next();

                while (!(RS.isAfterLast())) {
                    System.out.println("IDCount Record che soddisfano la condizione " + RS.getString(1));
                    if (RS.getString(1) != null) {

                        NumeroRecord = Integer.parseInt(RS.getString(1));
                    } else {
                        NumeroRecord = -6;
                    }
                    RS.next();
                }
            } catch (SQLException ex) {
                System.out.println("Errore nella ricerca dei record : " + ex);
                return -5;

            }
        } else {
            return -6;
        }
        return NumeroRecord;

    }

    /**
     * ST must have been set by an earlier call.
     */
    public static void CloseDb() throws SQLException {

        ST.close();
    }

    /**
     * Makes two passes: the first counts rows with a non-null first column, and the second fills a
     * NumeroRecord x NumFields array with columns 1..NumFields of those rows as strings. Both
     * passes skip null first columns, which keeps row indexes aligned: first columns a, null, b
     * with NumFields 2 give a 2x2 array. Returns null with no connection or when no row is
     * counted.
     */
    public static String[][] GiveMeRecords(String sql, int NumFields) throws SQLException {
        int NumeroRecord = 0;
        String[][] ArrayStr = null;
        int row = 0, column = 0;

        if (DBdata.conn != null) {
            try {
                ST = DBdata.conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);

                System.out.println("Procedura NumRec >> Valore della stringa immessa : " + sql);
                RS = ST.executeQuery(sql);
                RS.beforeFirst();
                RS.next();
                while (!(RS.isAfterLast())) {

                    if (RS.getString(1) != null) {
                        NumeroRecord++;
                    }
                    RS.next();

                }
                System.out.println("GetRecords NumRecord " + NumeroRecord);
                if (NumeroRecord > 0) {
                    // Rewinding for the second pass needs the scrollable statement type.
                    RS.beforeFirst();
                    RS.next();

                    ArrayStr = new String[NumeroRecord][NumFields];
                    while (!(RS.isAfterLast())) {

                        if (RS.getString(1) != null) {
                            for (column = 0; column < NumFields; column++) {

                                ArrayStr[row][column] = RS.getString(column + 1);
                                System.out.println(" " + column + " " + ArrayStr[row][column]);

                            }

                            row++;
                            System.out.println(" Row " + row);

                        }
                        RS.next();

                    }
                }

            } catch (SQLException ex) {
                System.out.println("Errore nella ricerca dei record : " + ex);
                // On an SQL error, including a NumFields above the column count, the result is a
                // 1x2 array holding "K" and "O".
                ArrayStr = new String[1][2];
                ArrayStr[0][0] = "K";
                ArrayStr[0][1] = "O";
                return ArrayStr;

            }
        } else {
            return ArrayStr;
        }
        return ArrayStr;

    }
}
