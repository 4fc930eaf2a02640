import java.sql.Connection;

import javax.swing.JOptionPane;

/*Managing DB data in memory*/
/*
        Settiamo alcuni dati di collegamento al Server riferito all'account Administrator
 */
public class DBdata {
    public static String DbName = "Integrano";
    public static String Account = System.getProperty("integrano.user", "root");
    public static String Pass = System.getProperty("integrano.password", "DB_PASSWORD");
   public static String HostIp = System.getProperty("integrano.host", "203.0.113.10"); //IP Server
    public static String UrlFormat = "jdbc:mysql://";
    public static int Port = 3306;
    public static String SQLString = ""; //Global SQL String
    public static String drivers_name = "com.mysql.cj.jdbc.Driver"; //Nome Driver
    public static String connessioneDB = UrlFormat + HostIp + ":" + Port + "/" + DbName + "?serverTimezone=UTC";
    public static  Connection conn; //Connessione
    // l'account e la password passano a getConnection a parte, non nella stringa di connessione
    public static String SqlConnectionStr = SQLString = UrlFormat + HostIp + ":" + Port + "/" + DbName + "?" + "serverTimezone=UTC"+ "&connectTimeout=0&socketTimeout=0&autoReconnect=true&allowMultiQueries=true";
    public static void main(String[] args) {
        GestDB GestDB = new GestDB();
        int ConnectionResult = 0;

        ConnectionResult = GestDB.loadDriver(SqlConnectionStr);
        System.out.println("Start Connection Result " + ConnectionResult);
        if (ConnectionResult < 0) {
           JOptionPane.showMessageDialog(null, " Internet connection not available  Or Cloud connection not available Please verify Internet and/or Cloud connection and try again !");
           System.exit(0);
           
       };
        
    }

}//END
