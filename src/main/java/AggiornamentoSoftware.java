public class AggiornamentoSoftware {
    public static String Versione = "20241120";
    public static String CodVersione = " v2.03 ";

    /*
    Confronta la versione passata con quella registrata nella tabella Distro per l'ID indicato:
        1 se le versioni coincidono (software aggiornato)
        2 se le versioni sono diverse (aggiornamento disponibile)
        0 in caso di errore di lettura
     */
    public static int CheckUpdates( String ID , double Vers) {
        String sql = "";
        int NumFields = 3;
        String[][] Array = null;
        double VersOnline = 0.0d; // versione online
        int verso = 0; // 0 se la lettura fallisce
        sql = "Select * from Distro where id = '" + DBEnquire.escapeLiteral(ID) + "' ";
        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);

        } catch (Exception e) {

        }

        try {
            for (int i = 0; i < Array.length; i++) {
                for (int r = 0; r < Array[i].length; r++) {
                    if (r == 2) VersOnline = Double.parseDouble(Array[i][r]);
                    System.out.println("Valori Estratti NumFields " + r + " Valore Campo " + Array[i][r]);
                }
            }


            if (VersOnline == Vers) verso = 1; else verso =2; // if Updates
        } catch (Exception e) {

        }

        return verso;


    }


}
