import java.sql.SQLException;
import java.util.ArrayList;

/**
 * All state here is static and shared by every caller. Each Get method overwrites only the entries
 * it reaches, so values from earlier calls stay wherever a later call writes nothing.
 */
public class ExcelExport {
    /**
     * These are parallel arrays filled by GetPchem, where index i is the i-th row of the last
     * query for an owner. They must be allocated before the call. A later call with fewer rows
     * leaves the older entries past its row count in place.
     */
    public static String[] Pchem, 
            Pchem_Qnt, 
            Pchem_Avai, 
            Pchem_Dura, 
            Pchem_Dest, 
            Pchem_Cost, 
            Pchem_Um;
    public static String[] Fun, 
            Fun_Qnt, 
            Fun_Avai, 
            Fun_Dura, 
            Fun_Dest, 
            Fun_Cost, 
            Fun_Um;
    public static String[] Hum, 
            Hum_Qnt, 
            Hum_Avai, 
            Hum_Dura, 
            Hum_Dest, 
            Hum_Cost, 
            Hum_Um;
    public static String[] Eco, 
            Eco_Qnt, 
            Eco_Avai, 
            Eco_Dura, 
            Eco_Dest, 
            Eco_Cost, 
            Eco_Um;
    public static String[] Emi, 
            Emi_Qnt, 
            Emi_Avai, 
            Emi_Dura, 
            Emi_Dest, 
            Emi_Cost, 
            Emi_Um;
    public static String[] Expo;
    public static String[] Sust;
    public static String[] Syn, Syn_Qnt, Syn_Avai, Syn_Dura, Syn_Um;
    public static String[] Inco, Inco_Qnt, Inco_Avai, Inco_Dura, Inco_Um;
    /**
     * These are scratch lists for the GS methods, each cleared at the start of its own method.
     * Each holds the column 2 values of the last query for its table.
     */
    static ArrayList<String> GS_Pchem = new ArrayList<>();
    static ArrayList<String> GS_Fun = new ArrayList<>();
    static ArrayList<String> GS_Hum = new ArrayList<>();
    static ArrayList<String> GS_Eco = new ArrayList<>();
    static ArrayList<String> GS_Emi = new ArrayList<>();
    static ArrayList<String> GS_Expo = new ArrayList<>();
    static ArrayList<String> GS_Sust = new ArrayList<>();
    static ArrayList<String> GS_Syn = new ArrayList<>();
    static ArrayList<String> GS_Inco = new ArrayList<>();
    /**
     * These tables are indexed [partn][row] and hold only "true" or "false". Their outer and inner
     * arrays must be allocated before any Get method writes into them.
     */
    public static String[][] R_Pchem;
    public static String[][] R_Fun;
    public static String[][] R_Hum;
    public static String[][] R_Eco;
    public static String[][] R_Emi;
    public static String[][] R_Expo;
    public static String[][] R_Sust;
    public static String[][] R_Syn;
    public static String[][] R_Inco;

    /**
     * Loads every PCHEM_portfolio row owned by id into the Pchem arrays and into R_Pchem[partn].
     * The columns used are 2 flag, 6 Qnt, 7 Avai, 8 Dura, 9 Dest, 10 Cost and 11 Um. A null id
     * becomes the text "null" through String.valueOf and is matched as that literal.
     */
    static void GetPchem(String id, int partn) {
        String sql = "";

        int NumFields = 12;
        String[][] Array = null;
        // quotes in the id are doubled so it stays a single SQL literal
        sql = "Select * from PCHEM_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {

        }

        // If the query threw, Array is still null and Array.length throws here. The catch below
        // then returns with nothing written. Any exception inside the loop stops all remaining
        // rows, while rows already copied stay. Causes include a null flag, arrays not yet
        // allocated, or arrays shorter than the row count.
        try {
            for (int i = 0; i < Array.length; i++) {
                // NumFields is reused here as the column index. Its earlier value only told
                // GiveMeRecords how many columns to read. The bound is the row's own length, so a
                // row shorter than 12 leaves that row's later fields unset.
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Pchem[i] = Array[i][NumFields];
                        // Only the exact lowercase string "true" maps to "true", and any other
                        // value becomes "false". A null column value throws here and ends the
                        // loop.
                        if (Pchem[i].equals("true")) {
                            // R_Pchem[partn] must already exist with at least one slot per
                            // returned row. Row i of the result goes to slot i.
                            R_Pchem[partn][i] = "true";
                        } else {
                            R_Pchem[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Pchem_Qnt[i] = Array[i][NumFields];
                        // Prints every quantity to standard output as it is copied.
                        System.out.println("Pchem_Qnt[" + i + "] = " + Pchem_Qnt[i]);
                    }
                    if (NumFields == 7) {
                        Pchem_Avai[i] = Array[i][NumFields];
                    }
                    if (NumFields == 8) {
                        Pchem_Dura[i] = Array[i][NumFields];
                    }
                    if (NumFields == 9) {
                        Pchem_Dest[i] = Array[i][NumFields];
                    }
                    if (NumFields == 10) {
                        Pchem_Cost[i] = Array[i][NumFields];
                    }
                    if (NumFields == 11) {
                        Pchem_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same column layout and failure behaviour as GetPchem, reading FUNCTS_portfolio into the Fun
     * arrays and R_Fun[partn].
     */
    static void GetFuncts(String id, int partn) {
        String sql = "";

        int NumFields = 12;
        String[][] Array = null;
        sql = "Select * from FUNCTS_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Fun[i] = Array[i][NumFields];
                        if (Fun[i].equals("true")) {
                            R_Fun[partn][i] = "true";
                        } else {
                            R_Fun[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Fun_Qnt[i] = Array[i][NumFields];
                    }
                    if (NumFields == 7) {
                        Fun_Avai[i] = Array[i][NumFields];
                    }
                    if (NumFields == 8) {
                        Fun_Dura[i] = Array[i][NumFields];
                    }
                    if (NumFields == 9) {
                        Fun_Dest[i] = Array[i][NumFields];
                    }
                    if (NumFields == 10) {
                        Fun_Cost[i] = Array[i][NumFields];
                    }
                    if (NumFields == 11) {
                        Fun_Um[i] = Array[i][NumFields];
                    }

                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same column layout and failure behaviour as GetPchem, reading HUMAN_portfolio into the Hum
     * arrays and R_Hum[partn].
     */
    static void GetHuman(String id, int partn) {
        String sql = "";

        int NumFields = 12;
        String[][] Array = null;
        sql = "Select * from HUMAN_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Hum[i] = Array[i][NumFields];
                        if (Hum[i].equals("true")) {
                            R_Hum[partn][i] = "true";
                        } else {
                            R_Hum[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Hum_Qnt[i] = Array[i][NumFields];
                    }
                    if (NumFields == 7) {
                        Hum_Avai[i] = Array[i][NumFields];
                    }
                    if (NumFields == 8) {
                        Hum_Dura[i] = Array[i][NumFields];
                    }
                    if (NumFields == 9) {
                        Hum_Dest[i] = Array[i][NumFields];
                    }
                    if (NumFields == 10) {
                        Hum_Cost[i] = Array[i][NumFields];
                    }
                    if (NumFields == 11) {
                        Hum_Um[i] = Array[i][NumFields];
                    }

                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same column layout and failure behaviour as GetPchem, reading ECOTOX_portfolio into the Eco
     * arrays and R_Eco[partn].
     */
    static void GetEcotox(String id, int partn) {
        String sql = "";

        int NumFields = 12;
        String[][] Array = null;
        sql = "Select * from ECOTOX_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Eco[i] = Array[i][NumFields];
                        if (Eco[i].equals("true")) {
                            R_Eco[partn][i] = "true";
                        } else {
                            R_Eco[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Eco_Qnt[i] = Array[i][NumFields];
                    }
                    if (NumFields == 7) {
                        Eco_Avai[i] = Array[i][NumFields];
                    }
                    if (NumFields == 8) {
                        Eco_Dura[i] = Array[i][NumFields];
                    }
                    if (NumFields == 9) {
                        Eco_Dest[i] = Array[i][NumFields];
                    }
                    if (NumFields == 10) {
                        Eco_Cost[i] = Array[i][NumFields];
                    }
                    if (NumFields == 11) {
                        Eco_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same column layout and failure behaviour as GetPchem, reading EMISSION_portfolio into the
     * Emi arrays and R_Emi[partn].
     */
    static void GetEmission(String id, int partn) {
        String sql = "";

        int NumFields = 12;
        String[][] Array = null;
        sql = "Select * from EMISSION_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Emi[i] = Array[i][NumFields];
                        if (Emi[i].equals("true")) {
                            R_Emi[partn][i] = "true";
                        } else {
                            R_Emi[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Emi_Qnt[i] = Array[i][NumFields];
                    }
                    if (NumFields == 7) {
                        Emi_Avai[i] = Array[i][NumFields];
                    }
                    if (NumFields == 8) {
                        Emi_Dura[i] = Array[i][NumFields];
                    }
                    if (NumFields == 9) {
                        Emi_Dest[i] = Array[i][NumFields];
                    }
                    if (NumFields == 10) {
                        Emi_Cost[i] = Array[i][NumFields];
                    }
                    if (NumFields == 11) {
                        Emi_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Only column 2 is used, so just Expo and R_Expo[partn] are filled. The value 5 is only the
     * column count requested from GiveMeRecords.
     */
    static void GetExposure(String id, int partn) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        sql = "Select * from EXPOSURE_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Expo[i] = Array[i][NumFields];
                        if (Expo[i].equals("true")) {
                            R_Expo[partn][i] = "true";
                        } else {
                            R_Expo[partn][i] = "false";
                        }
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Only column 2 is used, so just Sust and R_Sust[partn] are filled from SUSTA_portfolio. The
     * value 5 is only the column count requested.
     */
    static void GetSust(String id, int partn) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        sql = "Select * from SUSTA_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Sust[i] = Array[i][NumFields];
                        if (Sust[i].equals("true")) {
                            R_Sust[partn][i] = "true";
                        } else {
                            R_Sust[partn][i] = "false";
                        }
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Reads ten columns, and the map differs from GetPchem: 2 flag, 6 Qnt, 7 Avai, 8 Dura, 9 Um,
     * with no Dest or Cost. A row with fewer columns leaves the later Syn fields unset.
     */
    static void GetSyn(String id, int partn) {
        String sql = "";

        int NumFields = 10;
        String[][] Array = null;
        sql = "Select * from SYNTHESIS_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Syn[i] = Array[i][NumFields];
                        if (Syn[i].equals("true")) {
                            R_Syn[partn][i] = "true";
                        } else {
                            R_Syn[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Syn_Qnt[i] = Array[i][NumFields];
                    }
                    if (NumFields == 7) {
                        Syn_Avai[i] = Array[i][NumFields];
                    }
                    if (NumFields == 8) {
                        Syn_Dura[i] = Array[i][NumFields];
                    }
                    if (NumFields == 9) {
                        Syn_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same ten-column map as GetSyn, reading INCO_portfolio into the Inco arrays and
     * R_Inco[partn].
     */
    static void GetInco(String id, int partn) {
        String sql = "";

        int NumFields = 10;
        String[][] Array = null;
        sql = "Select * from INCO_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Inco[i] = Array[i][NumFields];
                        if (Inco[i].equals("true")) {
                            R_Inco[partn][i] = "true";
                        } else {
                            R_Inco[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Inco_Qnt[i] = Array[i][NumFields];
                    }
                    if (NumFields == 7) {
                        Inco_Avai[i] = Array[i][NumFields];
                    }
                    if (NumFields == 8) {
                        Inco_Dura[i] = Array[i][NumFields];
                    }
                    if (NumFields == 9) {
                        Inco_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets Pchem[col] to whether any PCHEM_portfolio row with this colon value has its flag column
     * equal to "true". There is no owner filter, so rows of all owners count.
     */
    static void GetPchemGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        // The list is cleared first so values from an earlier column cannot make contains("true")
        // succeed for this one. It keeps this call's values afterwards.
        GS_Pchem.clear();
        // col is an int, so the literal holds digits only; col 3 gives colon = '3'.
        sql = "Select * from PCHEM_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Pchem.add(Array[i][NumFields]);

                    }
                }
            }
            // The column reads "true" if any row holds exactly "true", and an empty result gives
            // "false". If the query failed, the exception comes before this point and Pchem[col]
            // keeps its previous value.
            if (GS_Pchem.contains("true")) {
                // GetPchem also writes Pchem, indexed by row, while here the index is the column
                // number. Whichever call runs last decides the value at an index they share.
                Pchem[col] = "true";
            } else {
                Pchem[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over FUNCTS_portfolio, writing Fun[col] and refilling GS_Fun.
     */
    static void GetFunctsGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Fun.clear();
        sql = "Select * from FUNCTS_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Fun.add(Array[i][NumFields]);

                    }
                }
            }
            if (GS_Fun.contains("true")) {
                Fun[col] = "true";
            } else {
                Fun[col] = "false";
            }

        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over HUMAN_portfolio, writing Hum[col] and refilling GS_Hum.
     */
    static void GetHumanGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Hum.clear();
        sql = "Select * from HUMAN_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Hum.add(Array[i][NumFields]);

                    }
                }
            }
            if (GS_Hum.contains("true")) {
                Hum[col] = "true";
            } else {
                Hum[col] = "false";
            }

        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over ECOTOX_portfolio, writing Eco[col] and refilling GS_Eco.
     */
    static void GetEcotoxGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Eco.clear();
        sql = "Select * from ECOTOX_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Eco.add(Array[i][NumFields]);

                    }
                }
            }
            if (GS_Eco.contains("true")) {
                Eco[col] = "true";
            } else {
                Eco[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over EMISSION_portfolio, writing Emi[col] and refilling GS_Emi.
     */
    static void GetEmissionGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Emi.clear();
        sql = "Select * from EMISSION_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Emi.add(Array[i][NumFields]);
                    }
                }
            }
            if (GS_Emi.contains("true")) {
                Emi[col] = "true";
            } else {
                Emi[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over EXPOSURE_portfolio, writing Expo[col] and refilling GS_Expo.
     */
    static void GetExposureGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Expo.clear();
        sql = "Select * from EXPOSURE_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Expo.add(Array[i][NumFields]);
                    }
                }
            }
            if (GS_Expo.contains("true")) {
                Expo[col] = "true";
            } else {
                Expo[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over SUSTA_portfolio, writing Sust[col] and refilling GS_Sust.
     */
    static void GetSustGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Sust.clear();
        sql = "Select * from SUSTA_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Sust.add(Array[i][NumFields]);
                    }
                }
            }
            if (GS_Sust.contains("true")) {
                Sust[col] = "true";
            } else {
                Sust[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over SYNTHESIS_portfolio, writing Syn[col] and refilling GS_Syn.
     */
    static void GetSynGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Syn.clear();
        sql = "Select * from SYNTHESIS_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Syn.add(Array[i][NumFields]);
                    }
                }
            }
            if (GS_Syn.contains("true")) {
                Syn[col] = "true";
            } else {
                Syn[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Same rule as GetPchemGS over INCO_portfolio, writing Inco[col] and refilling GS_Inco.
     */
    static void GetIncoGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Inco.clear();
        sql = "Select * from INCO_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Inco.add(Array[i][NumFields]);
                    }
                }
            }
            if (GS_Inco.contains("true")) {
                Inco[col] = "true";
            } else {
                Inco[col] = "false";
            }
        } catch (Exception EX) {

        }
    }
}
