/*
 * Loads Partners and NM_portfolio rows into static fields of Main, checks logins against them, and
 * wraps DBFunction save, update and delete calls with dialogs. GetAccessi must run before
 * CheckLogin, because it fills six lists in Main that CheckLogin reads by matching index. Rows
 * arrive from GestDB.GiveMeRecords as String[][] and are read by fixed column position. A
 * DBFunction call counts as successful only when it returns exactly 1. On success most wrappers
 * regenerate a page with PageCreator, load it into Main.webEngine, then call Main.goBack and
 * Main.goForward.
 */
import java.io.File;
import java.net.MalformedURLException;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class FunzioniDati {

/**
 * Counts WritePchem calls whose save returned 1 since the class loaded. Nothing in this class
 * resets it.
 */
public static int n_records = 0;
    
	public static void GetAccessi(){
	
	String sql = "";
	int NumFields = 14;
	String[][] Array = null;
	// The lists are cleared first so that calling GetAccessi again replaces the partners instead
	// of appending duplicates.
	Main.Owner_Id.clear();
	Main.userlist.clear();
	Main.pswlist.clear();
        Main.Permessi.clear();
        Main.intext.clear();
        Main.sigla.clear();
		
	sql = "Select * from Partners";
	System.out.println("SummaryRCU = " + sql);
		
        try {
            // If this throws, Array stays null. The loop below then throws inside its try, the
            // empty catch swallows it, and the lists stay empty, so every later CheckLogin returns
            // 0.
            Array = GestDB.GiveMeRecords(sql, NumFields);
            System.out.println("Array " + Array);
        } catch (SQLException ex) {
            System.out.println(ex);
    	}

		
		try {

			for (int i = 0; i < Array.length; i++) {
			    for (int r = 0; r < Array[i].length; r++) {
					
                                        // Each list gets one value per row, from column 11 for
                                        // user, 12 for password, 0 for id, 13 for permission, 3
                                        // for int/ext and 2 for sigla. Index i lines up across the
                                        // lists only while every row has at least 14 columns.
                                        if (r==11) Main.userlist.add(Array[i][r]); //lista usrs
					if (r==12) Main.pswlist.add(Array[i][r]); //lista psws
					if (r==0) Main.Owner_Id.add(Array[i][r]); //lista owners id
                                        if (r==13) Main.Permessi.add(Array[i][r]); //lista Permessi
                                        if (r==3) Main.intext.add(Array[i][r]); //lista int/ext
					if (r==2) Main.sigla.add(Array[i][r]); //lista sigle
					
					// la password non viene stampata
					System.out.println("Valori Estratti NumFields " + r + " Valore Campo " + (r == 12 ? "****" : Array[i][r]));
					
				}
			}
        
		} catch (Exception e) {
			
		}
		
	}

        
        
	/**
	 * The scan covers every entry with no early exit. When several rows match both user and
	 * password, the last one sets Main's owner, permission, int/ext and sigla fields. The method
	 * returns 1 on any match and 0 otherwise, and a null user entry would throw from val.equals.
	 */
	public static int CheckLogin(String usr, String pass) {
	int r = 0;
	
	for (int i = 0; i < Main.userlist.size(); i++) {
	    String val = Main.userlist.get(i);
	    if (val.equals(usr)){
	    
	    	String psw = Main.pswlist.get(i);
	    	if (psw.equals(pass)){
	    		Main.owner_id = Main.Owner_Id.get(i);
	    		Main.permesso = Main.Permessi.get(i);
	    		Main.int_ext = Main.intext.get(i);
	    		Main.sigl = Main.sigla.get(i);
	    		r = 1;
	    	}
	    }
	}
	
		return r;
	}
	
	/**
	 * Unlike UpdateSelProfile, a successful update here only shows a dialog and reloads no page.
	 */
	public static void UpdateMyProfile(String owner_id, String P_name, String P_sigla, String P_contatto, String P_mailu,
			String P_maild, String P_telu, String P_teld, String P_depart, String P_usr, String P_psw) {
		int TestResult =0;
                
                try {
			TestResult = DBFunction.Updatemyprofile(owner_id, P_name, P_sigla, P_contatto, P_mailu, P_maild, P_telu, P_teld, P_depart, P_usr, P_psw);
		} catch (SQLException ex) {
			
			JOptionPane.showMessageDialog(null, "Updating has not been done!.. Please contact your Support Center to solve error. !");
			
		}
		// An exception leaves TestResult at 0, so this branch decides the outcome.
		if (TestResult == 1) {

                    JOptionPane.showMessageDialog(null, "Profile Updated");
			
		} else {

			JOptionPane.showMessageDialog(null, "Updating has not been done!.. Please contact your Support Center to solve error. !");
		}
	}
	public static void UpdateSelProfile(String UserToChangeID, String P_name, String P_sigla, String P_contatto, String P_mailu,
			String P_maild, String P_telu, String P_teld, String P_depart, String P_usr, String P_psw, String P_note,
			String P_intext,String P_admin) throws MalformedURLException {
		int TestResult =0;
                
                try {
			TestResult = DBFunction.Updateprofile(UserToChangeID, P_name, P_sigla, P_contatto, P_mailu, P_maild, P_telu, P_teld, P_depart, P_usr, P_psw, P_note, P_intext, P_admin);
		} catch (SQLException ex) {
			
			JOptionPane.showMessageDialog(null, "Updating has not been done!.. Please contact your Support Center to solve error. !");
			
		}
		if (TestResult == 1) {

                    JOptionPane.showMessageDialog(null, "Profile Updated");
			
                  // Sends 13 blank fields separated by 12 '#' to the page's showResult function.
                  // That is the same shape DatiUtenteSelezionato returns.
                  String aggro = " # # # # # # # # # # # # ";
                  Main.javascriptConnector.call("showResult", aggro);
                  String page = PageCreator.LoadProfileAdmin();
		  File f = new File(page);
		  Main.webEngine.load(f.toURI().toString());
		  Main.goBack();
		  Main.goForward();
			
		} else {

			JOptionPane.showMessageDialog(null, "Updating has not been done!.. Please contact your Support Center to solve error. !");
		}
	}
	
	public static void SaveProfile() throws MalformedURLException {
		int TestResult =0;
                
                try {
			TestResult = DBFunction.SavePartner();
		} catch (SQLException ex) {
			
			JOptionPane.showMessageDialog(null, "Saving has not been done!.. Please contact your Support Center to solve error. !");
			
		}
		if (TestResult == 1) {

                    JOptionPane.showMessageDialog(null, "Partner Saved");
			
                  String aggro = " # # # # # # # # # # # # ";
                  Main.javascriptConnector.call("showResult", aggro);
                  String page = PageCreator.LoadProfileAdmin();
		  File f = new File(page);
		  Main.webEngine.load(f.toURI().toString());
		  Main.goBack();
		  Main.goForward();
			
		} else {

			JOptionPane.showMessageDialog(null, "Saving has not been done!.. Please contact your Support Center to solve error. !");
		}
	}
	
        /**
         * An SQLException is swallowed. TestResult stays 0, so the failure dialog is shown.
         */
        public static void DeleteProfile (String id){
        int TestResult = 0;
        try {
			TestResult = DBFunction.DeletePartner(id);
		} catch (SQLException e) {
			
		}
		if (TestResult == 1) {
			String aggro = " # # # # # # # # # # # # ";
	        Main.javascriptConnector.call("showResult", aggro);
	        String page = PageCreator.LoadProfileAdmin();
			File f = new File(page);
			Main.webEngine.load(f.toURI().toString());
			Main.goBack();
			Main.goForward();

		} else {

			JOptionPane.showMessageDialog(null, "Deleting has not been done!.. Please contact your Support Center to solve error. !");
		}
	}     
        
        public static String DatiUtenteSelezionato(String id){
	
            String sql = "";
                int NumFields = 14;
                String[][] Array = null;
                // Every P_ field is reset before the query. If no row matches, the loop never runs
                // and the result is 12 '#' with empty fields between them.
                Main.P_name = "";
                Main.P_sigla = "";
                Main.P_intext = "";
                Main.P_contatto = "";
                Main.P_mailu = "";
                Main.P_maild = "";
                Main.P_telu = "";
                Main.P_teld = "";
                Main.P_depart = "";
                Main.P_note = "";
                Main.P_usr = "";
                Main.P_psw = "";
                Main.P_admin = "";
                String aggro="";
                sql = "Select * from Partners where id = '"+DBEnquire.escapeLiteral(id)+ "'";
		System.out.println("SummaryRCU = " + sql);
		
        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
            System.out.println("Array " + Array);
        } catch (SQLException ex) {
            System.out.println(ex);
        }

		
		try {

			// If Array is null, the loop throws and the empty catch skips building aggro, so the
			// method returns an empty string. If several rows match, the last row's values win.
			for (int i = 0; i < Array.length; i++) {
			    for (int r = 0; r < Array[i].length; r++) {

                                // Columns 1 to 13 are copied in order. Column 0, the id, is not
                                // stored.
                                if (r==1) Main.P_name = Array[i][r];
                                if (r==2) Main.P_sigla = Array[i][r];
                                if (r==3) Main.P_intext = Array[i][r];
                                if (r==4) Main.P_contatto = Array[i][r];
                                if (r==5) Main.P_mailu = Array[i][r];
                                if (r==6) Main.P_maild = Array[i][r];
                                if (r==7) Main.P_telu = Array[i][r];
                                if (r==8) Main.P_teld = Array[i][r];
                                if (r==9) Main.P_depart = Array[i][r];
                                if (r==10) Main.P_note = Array[i][r];
                                if (r==11) Main.P_usr = Array[i][r];
                                if (r==12) Main.P_psw = Array[i][r];
                                if (r==13) Main.P_admin = Array[i][r];
					
					// la password non viene stampata
					System.out.println("Valori Estratti NumFields " + r + " Valore Campo " + (r == 12 ? "****" : Array[i][r]));
					
				}
			}
                        
                       // Joins the 13 fields with '#' in column order, with no escaping. A '#'
                       // inside a value therefore adds an extra separator to the returned string.
                       aggro = Main.P_name +"#"+
        	        Main.P_sigla +"#" +
        	        Main.P_intext +"#" +
        	        Main.P_contatto +"#" +
        	        Main.P_mailu +"#" +
        	        Main.P_maild +"#" +
        	        Main.P_telu +"#" +
        	        Main.P_teld +"#" +
        	        Main.P_depart +"#" +
        	        Main.P_note +"#" +
        	        Main.P_usr +"#" +
        	        Main.P_psw +"#" +
        	        Main.P_admin;
        
		} catch (Exception e) {
			
		}

		return aggro;
	}
        
        public static String DatiNMSelezionato(String id){
	
            String sql = "";
                int NumFields = 7;
                String[][] Array = null;
                // These fields are reset before the query. NM_id gets no value from the row in
                // this method.
                Main.NM_id = 0;
                Main.NM_idowner = "";
                Main.NM_acro = "";
                Main.NM_intext = "";
                Main.NM_name = "";
                Main.NM_owner = "";
                Main.NM_note = "";
              
                String aggro="";
                sql = "Select * from NM_portfolio where id = '"+DBEnquire.escapeLiteral(id)+ "'";
		System.out.println("SummaryRCU = " + sql);
		
        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
            System.out.println("Array " + Array);
        } catch (SQLException ex) {
            System.out.println(ex);
        }

		
		try {

			for (int i = 0; i < Array.length; i++) {
			    // Columns 1 to 6 are copied. The loop throws if Array is null, and the method then
			    // returns an empty string.
			    for (int r = 0; r < Array[i].length; r++) {

                                if (r==1) Main.NM_idowner = Array[i][r];
                                if (r==2) Main.NM_acro = Array[i][r];
                                if (r==3) Main.NM_intext = Array[i][r];
                                if (r==4) Main.NM_name = Array[i][r];
                                if (r==5) Main.NM_owner = Array[i][r];
                                if (r==6) Main.NM_note = Array[i][r];
                                
					
					System.out.println("Valori Estratti NumFields " + r + " Valore Campo " + Array[i][r]);
					
				}
			}
                        String ext="";
                        // "yes" maps to "0" and every other value maps to "1", including the empty
                        // string left when no row matched. A null NM_intext would throw, and the
                        // method would return "".
                        if (Main.NM_intext.equals("yes")){
                            ext = "0";
                        }else{
                            ext = "1";
                        }
                        
                       // Returns six '#'-separated fields in this order: idowner, acro, the 0/1
                       // flag, name, owner and note.
                       aggro = Main.NM_idowner +"#"+
        	        Main.NM_acro +"#" +
        	        ext +"#" +
        	        Main.NM_name +"#" +
        	        Main.NM_owner +"#" +
        	        Main.NM_note;
        
		} catch (Exception e) {
			
		}

		return aggro;
	}
        
        /**
         * The parameters go to DBFunction.UpdateNM in the same order. On success the NM portfolio
         * page is reloaded instead of the profile page.
         */
        public static void UpdateNM(String UserToChangeID, String NM_idowner, String NM_sigla, String NM_intext, String NM_name,
	String NM_acro, String NM_note) throws MalformedURLException {
                int TestResult =0;
                
                try {
			TestResult = DBFunction.UpdateNM(UserToChangeID, NM_idowner, NM_sigla, NM_intext, NM_name,NM_acro,NM_note);
		} catch (SQLException ex) {
			
			JOptionPane.showMessageDialog(null, "Updating has not been done!.. Please contact your Support Center to solve error. !");
			
		}
		if (TestResult == 1) {

                    JOptionPane.showMessageDialog(null, "NM Updated");
			
                  String aggro = " # # # # # # # # # # # # ";
                  Main.javascriptConnector.call("showResult", aggro);
                  String page = PageCreator.LoadNMportfolio();
		  File f = new File(page);
		  Main.webEngine.load(f.toURI().toString());
		  Main.goBack();
		  Main.goForward();
			
		} else {

			JOptionPane.showMessageDialog(null, "Updating has not been done!.. Please contact your Support Center to solve error. !");
		}
        }
        
        public static void SaveNM() throws MalformedURLException {
		int TestResult =0;
                
                try {
			TestResult = DBFunction.SaveNM();
		} catch (SQLException ex) {
			
			JOptionPane.showMessageDialog(null, "Saving has not been done!.. Please contact your Support Center to solve error. !");
			
		}
		if (TestResult == 1) {

                    JOptionPane.showMessageDialog(null, "NM Saved");
			
                  String aggro = " # # # # # # # # # # # # ";
                  Main.javascriptConnector.call("showResult", aggro);
                  String page = PageCreator.LoadNMportfolio();
		  File f = new File(page);
		  Main.webEngine.load(f.toURI().toString());
		  Main.goBack();
		  Main.goForward();
			
		} else {

			JOptionPane.showMessageDialog(null, "Saving has not been done!.. Please contact your Support Center to solve error. !");
		}
	}

        /**
         * An SQLException is swallowed, and the resulting TestResult of 0 shows the failure
         * dialog.
         */
        public static void DeleteNM (String id){
        int TestResult = 0;
        try {
			TestResult = DBFunction.DeleteNM(id);
		} catch (SQLException e) {
			
		}
		if (TestResult == 1) {
			String aggro = " # # # # # # # # # # # # ";
	        Main.javascriptConnector.call("showResult", aggro);
	        String page = PageCreator.LoadNMportfolio();
			File f = new File(page);
			Main.webEngine.load(f.toURI().toString());
			Main.goBack();
			Main.goForward();

		} else {

			JOptionPane.showMessageDialog(null, "Deleting has not been done!.. Please contact your Support Center to solve error. !");
		}
	}     
        /**
         * Shows no dialog on success or on a non-1 result. The only visible effect of a save is
         * the n_records increment.
         */
        public static void WritePchem() throws MalformedURLException {
     		int TestResult =0;
     		
     		
                try {
     			TestResult = DBFunction.SavePCHEM();
     		} catch (SQLException ex) {
     			
     			JOptionPane.showMessageDialog(null, "Saving has not been done!.. Please contact your Support Center to solve error. !");
     			
     		}
     		if (TestResult == 1) {
     			 // n_records is incremented only when SavePCHEM returns exactly 1.
     			 n_records++;
     			System.out.println(" FunzioniDati.n_records = " + n_records);
     			
     		} 
     	}
        
}
