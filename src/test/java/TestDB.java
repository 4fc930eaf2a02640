/*
 * Sets up the database once per run and gives the tests raw SQL access through the program's own
 * connection. Prepara must run before Esegui or Valore, because both use DBdata.conn. Partners
 * calls Prepara and then resets the two partners that every test logs in as.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/** Test helper: the program's own connection (GestDB over DBdata) and Main's lists, as Main.start sets them up. */
public class TestDB {
    static boolean pronto = false;

    static void Prepara() throws Exception {
        // Later calls return at once, so Main's lists are cleared only on the first call.
        if (pronto) return;
        // A nonzero result from loadDriver means there is no connection.
        if (new GestDB().loadDriver(DBdata.SqlConnectionStr) != 0) throw new IllegalStateException("no database");
        for (Field f : Main.class.getDeclaredFields()) {
            // Every static ArrayList field of Main is replaced with an empty list.
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == ArrayList.class) f.set(null, new ArrayList<String>());
        }
        pronto = true;
    }

    static void Esegui(String... sql) throws Exception {
        try (Statement st = DBdata.conn.createStatement()) {
            // Statements run in order; the first one to fail throws and the rest are not run.
            for (String s : sql) st.execute(s);
        }
    }

    /** The first column of the first row, or null. */
    static String Valore(String sql) throws Exception {
        try (Statement st = DBdata.conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static void Partners() throws Exception {
        Prepara();
        // Partner 1 carries admin flag 1 and partner 2 flag 0, which decides the pages each one
        // sees.
        Esegui("DELETE FROM Partners",
               "INSERT INTO Partners VALUES (1,'Lab One','LAB1','int','Ada','a@lab.one','b@lab.one','1','2','Chem','n1','admin','secret','1')",
               "INSERT INTO Partners VALUES (2,'Lab Two','LAB2','ext','Bob','c@lab.two','d@lab.two','3','4','Phys','n2','bob','pw','0')");
    }
}
