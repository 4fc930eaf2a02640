/*
 * Runs SQL through one shared static GestDB instance and reports outcomes as integer codes instead
 * of exceptions. EnquireResult returns the result set that DB holds after the query. StartQuery
 * loads the driver with DBdata.SqlConnectionStr before asking GestDB.NumRec about the query.
 * VerifyExistingTable and checkTable only build their SQL and hand it to StartQuery. Failures come
 * back as negative numbers: -10 for the connection, -11 for the query and -99 for a write
 * exception.
 */
import java.sql.ResultSet;

public class DBEnquire {
    public static GestDB DB = new GestDB();
    public static ResultSet DataArray;

    // Escapes a value placed inside a single-quoted SQL literal
    public static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled and single quotes are doubled, so O'Hara\x becomes O''Hara\\x. A
        // null input returns null, and concatenating that into a quoted literal yields the text
        // 'null'.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * On success this returns DB.RS, which is the field of the shared static GestDB after DOQuery,
     * not a fresh object. Any exception yields null.
     */
    public static ResultSet EnquireResult(String sql) {

        try {
           DB.DOQuery(sql);

        } catch (Exception ex) {
            return null;
        };
       
        return DB.RS;

    }

    public static int StartQuery(String SelectedDB, String QueryString) {
        int IndexNumber = 0;
        int ConnectionResult = 0;

        String SQLConnectionString = DBdata.SqlConnectionStr;

        try {
            ConnectionResult = DB.loadDriver(SQLConnectionString);
        } catch (Exception ex) {
            return -10;
        }
        // The loadDriver results 2 and -1 count as a failed connection, just like an exception,
        // and all three map to -10.
        if (ConnectionResult == 2 || ConnectionResult == -1) {
            return -10;
        }
        try {
            IndexNumber =  GestDB.NumRec(QueryString);
        } catch (Exception ex) {
            return -11;
        }
        return IndexNumber;
    }

    /**
     * Any exception from WriteDB is printed and turned into -99. The values -2, -1 and any other
     * value from WriteDB reach the caller unchanged.
     */
    public int StartUpdate(String SelectedDB, String UpdateString, String... Param) {
        int IndexNumber = 0;
        try{
       
        IndexNumber = GestDB.WriteDB(UpdateString, Param);
     }catch (Exception ex){
            System.out.println("StartUpDate errore :" + ex);
            
        return -99;
     }
        if (IndexNumber == -2){
            return -2;
        }
         else if (IndexNumber == -1){
            return -1;
        }
        return IndexNumber;
    }

    /*
    Restituisce il valore massimo del campo ID nella tabella piu' uno,
    1 se il massimo non e' positivo, -11 se la query fallisce
    */
public int GiveMeMaxID(String ID, String TableName){
    int IndexMax=0;
    int NumFields = 0;
    String QueryString = "SELECT MAX(" + ID + ") FROM "+TableName; //Query fissa che passa il nome del campo rispetto alla tabella
    String[][] Records;
   
    try{
         Records = GestDB.GiveMeRecords(QueryString,1);
         if (Records == null) return 1; // tabella vuota: MAX restituisce NULL
    // If GiveMeRecords returns an empty array, Records[0][0] throws here, and the catch turns that
    // into -11.
    System.out.println("GiveMeMaxID Record Trattati " + Records[0][0]);
    }catch(Exception ex){
        System.out.println("GiveMeMaxID Errore Nella Query" + ex);
       
        return -11;
    }

    // This loop only prints each value. The result is read from the first cell alone.
    for (int i = 0; i < Records.length; i++) {
        for (NumFields = 0; NumFields < Records[i].length; NumFields++) {
            System.out.println("NumFields " + NumFields + " Valore " +  Records[i][NumFields]);
           
        }//Fine for NumFields

    }//Fine for i
//estraiamo il numero dall'array, coda, 0
    int FromQueryResult = Integer.parseInt(Records[0][0]);
    // Integer.parseInt throws on a non-integer cell, and this sits outside the try. Example: a
    // stored maximum of 41 returns 42.
    if (FromQueryResult>0){
    IndexMax = FromQueryResult + 1;

    return IndexMax;
    }
    else{
        return 1;
    }
   
   }

public int VerifyExistingTable(String Table_Name){
    int FromQueryResult = 0;
    String Sql = "";
    // The result is StartQuery's code as is: -10 or -11 on failure, otherwise the value from
    // GestDB.NumRec for the matching TABLES rows.
    Sql = "SELECT * FROM TABLES WHERE TABLE_NAME = '" +  escapeLiteral(Table_Name)     + "'";
    FromQueryResult = StartQuery(DBdata.DbName, Sql);
    return FromQueryResult;
}
    public int checkTable (String TableName){
        String Sql = null;
        int ResultFromQuery = 0;

        // If the table is missing, the failure shows up as -11 only when GestDB.NumRec throws on
        // the query.
        Sql = "Select * From "+ TableName;
        System.out.println ("Ceck existing table " + Sql);
        ResultFromQuery = StartQuery(DBdata.DbName, Sql);
        System.out.println("CheckTable >> Valore Result :" + ResultFromQuery);
        return ResultFromQuery;
    }
   
}
