/*
 * Builds and runs the program's SQL writes (inserts, updates and deletes) for partners,
 * nanomaterials, characterisation portfolios, life-cycle cases with their KPI/KDF/PCF elements,
 * design cases and orders. Every write goes through the single static DBEnquire held in Enquire,
 * calling StartUpdate on DBdata.DbName and returning the value it gives back. Several methods take
 * their input from static fields of Main and GV rather than parameters, and SavePartner, SaveNM
 * and SaveLCData write the chosen id back into Main, where UpdateState later reads Main.LC_dbid.
 * Where an id is generated, it is the result of GiveMeMaxID on the target table, or 1 when that
 * result is zero or less. The portfolio writers parse '#'-separated rows and '&'-separated fields,
 * labelling each row through CheckName.
 */
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All write methods are static and share the static Enquire, so none of them needs an instance of
 * this class.
 */
public class DBFunction {
	
	// Dichiarazioni
	static DBEnquire Enquire = new DBEnquire();
	public ResultSet DataArray;
	
	// Update e Write Profile
	
	public static int Updatemyprofile(String owner_id,
			String P_name,
			String P_sigla,
			String P_contatto,
			String P_mailu,
			String P_maild,
			String P_telu,
			String P_teld,
			String P_depart,
			String P_usr,
			String P_psw)throws SQLException{
	    
		// Rewrites the contact and login columns of one Partners row, chosen by owner_id. It
		// leaves int_ext, note and admin unchanged, which is what sets it apart from
		// Updateprofile.
		int ResultFromQuery = 0;
		
		// The eleven placeholders are filled strictly by position: ten SET values, then the id in
		// the WHERE clause. Adding a column means inserting its argument at the same position in
		// the StartUpdate call.
		String Sql = "UPDATE Partners SET name = ?, sigla = ?, contatto = ?, mail_u = ?, mail_d = ?, "
				+ "tel_u = ?, tel_d = ?, dipart = ?, usr = ?, psw = ? WHERE id = ?";

		
		// La password non viene scritta nel log: i valori sono parametri
		System.out.println("Procedura WriteAdministrator >> Valore SQL:" + Sql);
		// owner_id goes last because it feeds the final placeholder in the WHERE clause. An id
		// that matches no row makes the UPDATE change nothing.
		ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, P_name, P_sigla, P_contatto, P_mailu, P_maild,
				P_telu, P_teld, P_depart, P_usr, P_psw, owner_id);
		return ResultFromQuery;
	}

	
	// Scrittura del profilo

	public static int Updateprofile(String UserToChangeID,
									String P_name,
									String P_sigla,
									String P_contatto,
									String P_mailu,
									String P_maild,
									String P_telu,
									String P_teld,
									String P_depart,
									String P_usr,
									String P_psw,
									String P_note,
									String P_intext,
									String P_admin)throws SQLException{
	    
		// Full-profile update of the Partners row identified by UserToChangeID, covering every
		// column that SavePartner inserts except id, including int_ext, note and admin.
		int ResultFromQuery = 0;
		
		// The column order here differs from the method's parameter order: int_ext is third and
		// note comes before usr. Thirteen SET values plus the id give 14 placeholders.
		String Sql = "UPDATE Partners SET name = ?, sigla = ?, int_ext = ?, contatto = ?, mail_u = ?, mail_d = ?, "
				+ "tel_u = ?, tel_d = ?, dipart = ?, note = ?, usr = ?, psw = ?, admin = ? WHERE id = ?";

		
		// La password non viene scritta nel log: i valori sono parametri
		System.out.println("Procedura WriteAdministrator >> Valore SQL:" + Sql);
		// P_intext is passed third and P_note tenth so that they line up with the int_ext and note
		// placeholders. This positional alignment is the only thing tying each value to its
		// column.
		ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, P_name, P_sigla, P_intext, P_contatto, P_mailu, P_maild,
				P_telu, P_teld, P_depart, P_note, P_usr, P_psw, P_admin, UserToChangeID);
		return ResultFromQuery;
	}
	
	// Scrittura del profilo Partners
	
	
	public static int SavePartner()throws SQLException{
		// Inserts a new Partners row built entirely from the static Main.P_* fields, so the caller
		// must fill those fields before calling. The method takes no parameters.
		int ResultFromQuery = 0; 
		
		// Verifico il valore
		int currentid;
		
		// GiveMeMaxID's result becomes the id unchanged unless it is zero or less, in which case 1
		// is used: a result of 0 gives id 1, a result of 7 gives id 7. The chosen id stays in
		// Main.P_id after the method returns, where callers can read it.
		currentid = Enquire.GiveMeMaxID("id", "Partners");
		
		
		System.out.println("Restituito da GimeMaxID " + currentid);
		
		
		// Decido  l'id
		if (currentid <= 0)		{
			Main.P_id = 1;
		}			
		else{
			Main.P_id = currentid;
		}
		
		// Insert per il db utenti

		String Sql = 	
				"INSERT INTO Partners(id, name, sigla, int_ext, contatto, mail_u, mail_d, tel_u, tel_d, dipart, note, usr, psw, admin) "+ 
				"VALUES ("+Main.P_id+ ",?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// The id is written into the SQL text as a number, while the 13 remaining columns are
		// bound in column order from Main, with P_intext third to match int_ext.
		ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, Main.P_name, Main.P_sigla, Main.P_intext, Main.P_contatto,
				Main.P_mailu, Main.P_maild, Main.P_telu, Main.P_teld, Main.P_depart, Main.P_note, Main.P_usr, Main.P_psw, Main.P_admin);
		
		
		return ResultFromQuery;
	}
	
	
	// Cancella il profilo Partners
		
	public static int DeletePartner(String ID)throws SQLException {
		
		// Removes only the Partners row whose id equals ID, binding ID as a parameter; rows in
		// other tables that refer to this partner are not touched here.
		int ResultFromQuery = 0; 
		
		String Sql =  "DELETE From Partners WHERE id = ?";
		
		ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, ID);
		return ResultFromQuery;		
	}



	// Update Nano Materials
	
	public static int UpdateNM(String UserToChangeID,
								String NM_idowner,
								String NM_sigla,
								String NM_intext,
								String NM_name,
								String NM_acro,
								String NM_note)throws SQLException{
	    
		// Updates one NM_portfolio row chosen by UserToChangeID, binding all six column values
		// plus the id.
		int ResultFromQuery = 0;
		
		String Sql = "UPDATE NM_portfolio SET id_owners = ?, owner = ?, int_ext = ?, name = ?, sigla = ?, note = ? WHERE id = ?";

		
		System.out.println("Procedura WriteAdministrator >> Valore SQL:" + Sql);
		// Binding is positional: NM_idowner goes to id_owners, NM_sigla to owner, NM_intext to
		// int_ext, NM_name to name, NM_acro to sigla and NM_note to note. The column a value lands
		// in is set by this order, not by its parameter name.
		ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, NM_idowner, NM_sigla, NM_intext, NM_name, NM_acro, NM_note, UserToChangeID);
		return ResultFromQuery;
	}

	// Scrittura del Nano Material
	
	
		public static int SaveNM()throws SQLException{
			// Uses the same id rule as SavePartner, applied to NM_portfolio, and leaves the chosen
			// id in Main.NM_id. All values come from the Main.NM_* fields, which must be set
			// beforehand.
			int ResultFromQuery = 0; 
			
			// Verifico il valore
			int currentid;
			
			currentid = Enquire.GiveMeMaxID("id", "NM_portfolio");
			
			
			System.out.println("Restituito da GimeMaxID " + currentid);
			
			
			// Decido  l'id
			if (currentid <= 0)		{
				Main.NM_id = 1;
			}			
			else{
				Main.NM_id = currentid;
			}
			
			// Insert per il portfolio NM

			String Sql = 	
					"INSERT INTO NM_portfolio(id, id_owners, owner, int_ext, name, sigla, note) "+ 
					"VALUES ("+Main.NM_id+ ",?,?,?,?,?,?)";
			// Main.NM_owner fills the owner column and Main.NM_acro the sigla column, following
			// the same positional order as UpdateNM.
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, Main.NM_idowner, Main.NM_owner, Main.NM_intext,
					Main.NM_name, Main.NM_acro, Main.NM_note);
			
			
			return ResultFromQuery;
		}
		
		// Cancella il profilo NM
		
		public static int DeleteNM(String ID)throws SQLException {
			
			// Deletes a single NM_portfolio row by id, with the id bound as a parameter.
			int ResultFromQuery = 0; 
			
			String Sql =  "DELETE From NM_portfolio WHERE id = ?";
			
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, ID);
			return ResultFromQuery;		
		}

		
		
	
		// Cancella il portfolio CHARA del proprietario
		
		public static int DeleteCHARA(String owner_id)throws SQLException {
			
			// Deletes every CHARA_portfolio row whose id_owner matches, which covers the whole set
			// WriteCHARA writes for that owner. Calling it before WriteCHARA replaces a portfolio
			// rather than leaving the older rows next to the new ones.
			int ResultFromQuery = 0; 
			
			// owner_id is written into the text between single quotes instead of being bound, so
			// StartUpdate receives no bind values for this statement.
			String Sql =  "DELETE From CHARA_portfolio WHERE id_owner = '" + owner_id+ "'";
			
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
			return ResultFromQuery;		
		}
		
		// CHARA_portfolio
		
		
		public static int WriteCHARA(String[] parts, String owner_id, String sigl	){
			// parts must hold at least six strings, one per group in this order: Pchem,
			// Functional, Eco_Tox, Hum_Tox, Nfs and Inco_Tech. After splitting on '#', the groups
			// need at least 17, 8, 3, 1, 14 and 11 values, 54 in all, each of which becomes one
			// row. A shorter group throws ArrayIndexOutOfBoundsException before anything is
			// written.
			int  ResultFromQuery = 0;
			
			// Lettura degli elementi PCHEM
			String[] pchem = parts[0].split("#");

			// Lettura degli elementi Functional
			String[] func = parts[1].split("#");
			
			// Lettura degli elementi Eco_Tox
			String[] ecu = parts[2].split("#");
			
			// Lettura degli elementi Hum_Tox
			String[] hum = parts[3].split("#");
			
			// Lettura degli elementi Nfs
			String[] nfs = parts[4].split("#");
			
			// Lettura degli elementi Inco_Tech
			String[] inco = parts[5].split("#");
			
			// String.split drops trailing empty strings, so "a#b##" yields only two values; empty
			// values at the end of a group therefore count as missing. Each row stores the group
			// number '1' to '6' in id_chars, the group name, a fixed label and the value, plus
			// owner_id and sigl, all as quoted literals. The Nfs label 'Chemical' is used for both
			// nfs[0] and nfs[3].
			String s = "INSERT INTO CHARA_portfolio("
					+ "  id_chars, "
					+ "name_chars, "
					+ "colon, "
					+ "value, "
					+ "id_owner, "
					+ "sig_owner"
					+ ") VALUES "
					+ "('1','Pchem','TEM','"+pchem[0]+"','"+ owner_id+ "','" + sigl	
					+ "'),('1','Pchem','HARTEM','"+pchem[1]+"','"+ owner_id+ "','" + sigl	
					+ "'),('1','Pchem','SEM','"+pchem[2]+"','"+ owner_id+ "','" + sigl						
					+ "'),('1','Pchem','XRD','"+pchem[3]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','DLS','"+pchem[4]+"','"+ owner_id+ "','" + sigl	
					+ "'),('1','Pchem','ZPOT','"+pchem[5]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','pH','"+pchem[6]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','UV-VIS','"+pchem[7]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','NMR','"+pchem[8]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','Raman','"+pchem[9]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','luminesence','"+pchem[10]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','SurfaceArea','"+pchem[11]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','Invitro','"+pchem[12]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','cultivation','"+pchem[13]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','Oxidative','"+pchem[14]+"','"+ owner_id+ "','" + sigl		
					+ "'),('1','Pchem','FTIR','"+pchem[15]+"','"+ owner_id+ "','" + sigl	
					+ "'),('1','Pchem','Skin','"+pchem[16]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','Electrospinning','"+func[0]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','MPPS','"+func[1]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','NF','"+func[2]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','Fastness','"+func[3]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','Abrasion','"+func[4]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','Antiviral','"+func[5]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','Antimicrobial','"+func[6]+"','"+ owner_id+ "','" + sigl		
					+ "'),('2','Functional','Antifungi','"+func[7]+"','"+ owner_id+ "','" + sigl	
					+ "'),('3','Eco_Tox','biocompatibility','"+ecu[0]+"','"+ owner_id+ "','" + sigl	
					+ "'),('3','Eco_Tox','ROS','"+ecu[1]+"','"+ owner_id+ "','" + sigl	
					+ "'),('3','Eco_Tox','Skin','"+ecu[2]+"','"+ owner_id+ "','" + sigl	
					+ "'),('4','Hum_Tox','Airborne','"+hum[0]+"','"+ owner_id+ "','" + sigl	
					+ "'),('5','Nfs','Chemical','"+nfs[0]+"','"+ owner_id+ "','" + sigl		
					+ "'),('5','Nfs','Hetero','"+nfs[1]+"','"+ owner_id+ "','" + sigl	
					+ "'),('5','Nfs','Extraction','"+nfs[2]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','Chemical','"+nfs[3]+"','"+ owner_id+ "','" + sigl				
					+ "'),('5','Nfs','bio','";
			// The statement is split mid-row: s ends right after the opening quote of the 'bio'
			// row's value, and s1 starts with nfs[4]. The two parts must therefore be joined
			// unchanged, as is done below.
			String s1 = nfs[4]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','Sonochemical','"+nfs[5]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','combustion','"+nfs[6]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','Citrate','"+nfs[7]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','Sol-gel','"+nfs[8]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','Polymerisation','"+nfs[9]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','Melt','"+nfs[10]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','Spray','"+nfs[11]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','functionalisation','"+nfs[12]+"','"+ owner_id+ "','" + sigl
					+ "'),('5','Nfs','PUR','"+nfs[13]+"','"+ owner_id+ "','" + sigl
					
					+ "'),('6','Inco_Tech','Ultrasound','"+inco[0]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Spraycoating','"+inco[1]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Dip-coating','"+inco[2]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Turbomixing','"+inco[3]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Foaming','"+inco[4]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Electrospinning','"+inco[5]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Padding','"+inco[6]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Spraying','"+inco[7]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Barcoating','"+inco[8]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Paddry','"+inco[9]+"','"+ owner_id+ "','" + sigl	
					+ "'),('6','Inco_Tech','Spray','"+inco[10]+"','"+ owner_id+ "','" + sigl	
					+ "');";			
					
			String Sql = s + s1;
			
			System.out.println(" SQL = " + Sql);
			// The whole 54-row insert is sent in one StartUpdate call with no bind values.
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
			return ResultFromQuery;
			
		}
		

		
		
		// Cancella il portfolio della tabella indicata per il proprietario
		
		public static int DeletePortfolio(String table, String owner_id)throws SQLException {
			
			// The table name is concatenated into the text because bind parameters can carry only
			// values, not table names; owner_id is bound. The statement clears every row of that
			// owner in the table, which matches the id_owner written by WritePortfolio,
			// WriteStages, WriteModeling and WriteHuman_PORT.
			int ResultFromQuery = 0; 
			
			String Sql =  "DELETE From " +table+ " WHERE id_owner = ?";
			
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, owner_id);
			return ResultFromQuery;		
		}
		
		// Scritura del portfolio umano

		public static int WriteHuman_PORT( String value, String owner_id, String sigl	){
			// value must split on '#' into at least 17 entries, and trailing empty entries are
			// dropped by split. Entries 0 to 16 become rows in a fixed order. The labels
			// 'Cultivation' and 'Oxidative' each occur twice, and 'Toxicity ' keeps its trailing
			// space in the stored colon value.
			int  ResultFromQuery = 0;
			
			// Lettura degli elementi
			String[] rows = value.split("#");

			// All 17 rows go into one INSERT with their values quoted inline. Unlike
			// WritePortfolio, there is no Descrizione column, and colon holds a text label rather
			// than a row index.
			String Sql = "INSERT INTO HUMAN_portfolio( "
					+ "colon, "
					+ "value, "
					+ "id_owner, "
					+ "sig_owner"
					+ ") VALUES "
					+ "('Cultivation','"+rows[0]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Alamar','"+rows[1]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Inflammatory','"+rows[2]+"','"+ owner_id+ "','" + sigl						
					+ "'),('Oxidative','"+rows[3]+"','"+ owner_id+ "','" + sigl		
					+ "'),('Irritation','"+rows[4]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Toxicity ','"+rows[5]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Corrosion','"+rows[6]+"','"+ owner_id+ "','" + sigl		
					+ "'),('Sensitization','"+rows[7]+"','"+ owner_id+ "','" + sigl		
					+ "'),('Cell','"+rows[8]+"','"+ owner_id+ "','" + sigl		
					+ "'),('AlamarBlue','"+rows[9]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Genotoxicity','"+rows[10]+"','"+ owner_id+ "','" + sigl		
					+ "'),('Invitro','"+rows[11]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Cultivation','"+rows[12]+"','"+ owner_id+ "','" + sigl		
					+ "'),('Oxidative','"+rows[13]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Skin','"+rows[14]+"','"+ owner_id+ "','" + sigl	
					+ "'),('DNA','"+rows[15]+"','"+ owner_id+ "','" + sigl	
					+ "'),('Inhalation','"+rows[16]+"','"+ owner_id+ "','" + sigl	
					+ "');";			
					

			
			System.out.println(" SQL = " + Sql);
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
			return ResultFromQuery;
			
		}
		
		//********************************************************************************************************************
		//  WRITE PORTFOLIO
		//********************************************************************************************************************

		public static int WritePortfolio( String value, String owner_id, String sigl, String tab){
			// Generic writer for portfolio tables that carry cost data. value holds rows separated
			// by '#', and each row holds at least seven '&'-separated fields. Each row becomes one
			// 11-column record whose colon is the row's index and whose Descrizione comes from
			// CheckName(index, tab).
			String Sql = null;

			int  ResultFromQuery = 0;
			

			// Lettura degli elementi
			String[] rows = value.split("#");
			
			// An empty value splits into one empty row, which then lacks RIGAVAL[1]. A value made
			// only of '#' splits into zero rows, so rows[tail] is read at index -1. Both cases
			// throw ArrayIndexOutOfBoundsException. split also drops trailing empty fields, so
			// "a&1&2&3&4&5&" has only six fields and fails at RIGAVAL[6].
			int records = rows.length;
			
			// tail indexes the last row, which is handled after the loop because it closes the
			// statement with ";" instead of a trailing comma.
			int tail = records -1;
			
			// tab is concatenated, so it must name a table with these eleven columns; it also
			// selects the set of labels CheckName returns.
			String testa = "INSERT INTO " + tab + "( "
					+ "colon, "
					+ "value, "
					+ "id_owner, "
					+ "sig_owner, "
					+ "Descrizione, "
					+ "Qnt, "
					+ "Avai, "
					+ "Duration, "
					+ "Destruc, "
					+ "Cost, "
					+ "Um) "
					+ "VALUES ";
			

			String corpo = "";
			ArrayList<String> valori = new ArrayList<>();
			
			// Every row except the last adds one "(?,...)," group to corpo and its 11 values to
			// valori in the same order, which keeps the placeholder count equal to the number of
			// values. For example, three rows give two groups here plus coda, for 33 placeholders
			// and 33 values.
			for (int i = 0; i < records-1; i++) {
				
				System.out.println(" rows[i] " + i + " = " + rows[i]);
				String[] RIGAVAL = rows[i].split("&");
				
				// CheckName returns null when tab or the index has no label, and that null is
				// passed as the Descrizione value; for example, a 22nd PCHEM_portfolio row (index
				// 21) gets none.
				String desc = CheckName(i, tab);
				
				corpo = corpo + "(?,?,?,?,?,?,?,?,?,?,?),";
				// Row fields map as follows: 0 to value, 1 to Qnt, 2 to Avai, 3 to Duration, 5 to
				// Destruc, 4 to Cost and 6 to Um. Because the list follows the column order, field
				// 5 is taken before field 4.
				valori.addAll(Arrays.asList(String.valueOf(i), RIGAVAL[0], owner_id, sigl, desc,
						RIGAVAL[1], RIGAVAL[2], RIGAVAL[3], RIGAVAL[5], RIGAVAL[4], RIGAVAL[6]));
				
			}
			
			// Ultimo record, chiude l'istruzione
			String[] RIGAVAL = rows[tail].split("&");
			// The last row is labelled with its own index, so its colon value is records-1.
			String desc = CheckName(tail, tab);
			String coda = "(?,?,?,?,?,?,?,?,?,?,?);";
			valori.addAll(Arrays.asList(String.valueOf(tail), RIGAVAL[0], owner_id, sigl, desc,
					RIGAVAL[1], RIGAVAL[2], RIGAVAL[3], RIGAVAL[5], RIGAVAL[4], RIGAVAL[6]));
			

			
			Sql = testa + corpo + coda;				
			
			System.out.println(" SQL = " + Sql);
			// The list is converted to a String array so that StartUpdate receives one bind value
			// per placeholder, in order.
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, valori.toArray(new String[0]));
			return ResultFromQuery;
			
		}

		
		
		//********************************************************************************************************************
		//  WRITE  STAGES
		//********************************************************************************************************************

		public static int WriteStages( String value, String owner_id, String sigl, String tab){
			// Same layout as WritePortfolio, but with nine columns and without Destruc and Cost.
			// Each '#'-separated row needs at least five '&'-separated fields, mapped in order to
			// value, Qnt, Avai, Duration and Um.
			String Sql = null;

			int  ResultFromQuery = 0;
			

			// Lettura degli elementi
			String[] rows = value.split("#");
			
			int records = rows.length;
			
			int tail = records -1;
			
			String testa = "INSERT INTO " + tab + "( "
					+ "colon, "
					+ "value, "
					+ "id_owner, "
					+ "sig_owner, "
					+ "Descrizione, "
					+ "Qnt, "
					+ "Avai, "
					+ "Duration, "
					+ "Um) "
					+ "VALUES ";
			

			String corpo = "";
			ArrayList<String> valori = new ArrayList<>();
			
			// For example, "x&1&2&3&kg#y&4&5&6&h" gives one group here plus the closing group: 18
			// values, with colon "0" and "1".
			for (int i = 0; i < records-1; i++) {
				
				System.out.println(" rows[i] " + i + " = " + rows[i]);
				String[] RIGAVAL = rows[i].split("&");
				
				String desc = CheckName(i, tab);
				
				corpo = corpo + "(?,?,?,?,?,?,?,?,?),";
				valori.addAll(Arrays.asList(String.valueOf(i), RIGAVAL[0], owner_id, sigl, desc,
						RIGAVAL[1], RIGAVAL[2], RIGAVAL[3], RIGAVAL[4]));
				
			}
			
			// Ultimo record, chiude l'istruzione
			String[] RIGAVAL = rows[tail].split("&");
			String desc = CheckName(tail, tab);
			String coda = "(?,?,?,?,?,?,?,?,?);";
			valori.addAll(Arrays.asList(String.valueOf(tail), RIGAVAL[0], owner_id, sigl, desc,
					RIGAVAL[1], RIGAVAL[2], RIGAVAL[3], RIGAVAL[4]));
			

			
			Sql = testa + corpo + coda;				
			
			System.out.println(" SQL = " + Sql);
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, valori.toArray(new String[0]));
			return ResultFromQuery;
			
		}
		
		//********************************************************************************************************************
		//  WRITE  modeling
		//********************************************************************************************************************

		public static int WriteModeling( String value, String owner_id, String sigl, String tab){
			// Smallest variant of the writer: only the first '&'-separated field of each row is
			// used, so rows may contain no '&' at all. Each row yields five values: index, value,
			// owner_id, sigl and the CheckName description.
			String Sql = null;

			int  ResultFromQuery = 0;
			

			// Lettura degli elementi
			String[] rows = value.split("#");
			
			int records = rows.length;
			
			int tail = records -1;
			
			String testa = "INSERT INTO " + tab + "( "
					+ "colon, "
					+ "value, "
					+ "id_owner, "
					+ "sig_owner, "
					+ "Descrizione) "
					+ "VALUES ";
			

			String corpo = "";
			ArrayList<String> valori = new ArrayList<>();
			
			// An empty value still yields one row with an empty value, but a value made only of
			// '#' gives zero rows and fails on rows[-1].
			for (int i = 0; i < records-1; i++) {
				
				System.out.println(" rows[i] " + i + " = " + rows[i]);
				String[] RIGAVAL = rows[i].split("&");
				
				String desc = CheckName(i, tab);
				
				corpo = corpo + "(?,?,?,?,?),";
				valori.addAll(Arrays.asList(String.valueOf(i), RIGAVAL[0], owner_id, sigl, desc));
				
			}
			
			// Ultimo record, chiude l'istruzione
			String[] RIGAVAL = rows[tail].split("&");
			String desc = CheckName(tail, tab);
			String coda = "(?,?,?,?,?);";
			valori.addAll(Arrays.asList(String.valueOf(tail), RIGAVAL[0], owner_id, sigl, desc));
			

			
			Sql = testa + corpo + coda;				
			
			System.out.println(" SQL = " + Sql);
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, valori.toArray(new String[0]));
			return ResultFromQuery;
			
		}
		

		
		// Descrizione della voce i-esima del portfolio indicato
		static String CheckName(int i,  String tab)
		{
			// Returns the fixed label for position i in the named portfolio table, or null when
			// the table is not listed or i is outside its range. Table names must match exactly,
			// including case, and a null tab throws NullPointerException because a switch on a
			// String dereferences it. For example, CheckName(5, "PCHEM_portfolio") returns
			// "HRTEM", while CheckName(21, "PCHEM_portfolio") returns null.
			String name = null;

			// Valid index ranges are: PCHEM 0-20, FUNCTS 0-15, HUMAN 0-17, ECOTOX 0-12, EMISSION
			// 0-6, EXPOSURE 0 only, SUSTA 0-2, SYNTHESIS 0-9 and INCO 0-10.
			switch(tab) {
		    case "PCHEM_portfolio" :
		    	 
			 switch (i) {
			 	 case 0: 
			 		 name="TEM";
			 		 break;
			 	 case 1: 
			 		 name="SEM";
			 		 break;
			 	case 2: 
			 		 name="XPS";
			 		 break;
			 	case 3: 
			 		 name="XRD";
			 		 break;
			 	case 4: 
			 		 name="EDS";
			 		 break;
			 	case 5: 
			 		 name="HRTEM";
			 		 break;
			 	case 6: 
			 		 name="BET";
			 		 break;
			 	case 7: 
			 		 name="DLS";
			 		 break;
			 	case 8: 
			 		 name="ZPOT";
			 		 break;
			 	case 9: 
			 		 name="ph";
			 		 break;
			 	case 10: 
			 		 name="UV-VIS";
			 		 break;
			 	case 11: 
			 		 name="CARS";
			 		 break;
			 	case 12: 
			 		 name="Raman";
			 		 break;
			 	case 13: 
			 		 name="NMR";
			 		 break;
			 	case 14: 
			 		 name="FTIR";
			 		 break;
			 	case 15: 
			 		 name="TGA-DSC";
			 		 break;
			 	case 16: 
			 		 name="SHG";
			 		 break;
			 	case 17: 
			 		 name="ICDD Databases";
			 		 break;
			 	case 18: 
			 		 name="Rietveld refinement";
			 		 break;				 			 		 
			 	case 19: 
			 		 name="Reduction-Oxidation";
			 		 break;
			 	case 20: 
			 		 name="Equipment";
			 		 break;		 					 		 				 		 		 		 		 		 		 		 		 
			 
			 }

			        // Each table's inner switch must be followed by a break of the outer switch.
			        // Without it, control would fall into the next table's inner switch, which
			        // could overwrite name for the same i.
			        break;
		    case "FUNCTS_portfolio" : 
		    	
		    	 switch (i) {
			 	 case 0: 
			 		 name="Filtering efficiency MPPS";
			 		 break;
			 	 case 1: 
			 		 name="Amount of deposited NF";
			 		 break;
			 	case 2: 
			 		 name="Fastness";
			 		 break;
			 	case 3: 
			 		 name="Abrasion resistance";
			 		 break;
			 	case 4: 
			 		 name="Antiviral";
			 		 break;
			 	case 5: 
			 		 name="Antimicrobial-antibacterial";
			 		 break;
			 	case 6: 
			 		 name="Antifungal testing";
			 		 break;
			 	case 7: 
			 		 name="Luminesence";
			 		 break;
			 	case 8: 
			 		 name="Photocatalytic";
			 		 break;
			 	case 9: 
			 		 name="UV-shielding";
			 		 break;
			 	case 10: 
			 		 name="Thermocatalytic";
			 		 break;
			 	case 11: 
			 		 name="Tensile stress";
			 		 break;
			 	case 12: 
			 		 name="Young modulus";
			 		 break;
			 	case 13: 
			 		 name="Hardness";
			 		 break;
			 	case 14: 
			 		 name="Thermal conductivity";
			 		 break;
			 	case 15: 
			 		 name="VOC abatement";
			 		 break;	 				 			 		 
			 
			 }
		    	
		        break;
		    	
		    	
		    case "HUMAN_portfolio" : 
			    	
			    	 switch (i) {
				 	 case 0: 
				 		 name="Cultivation of skin";
				 		 break;
				 	 case 1: 
				 		 name="Alamar Blue biocompatibility";
				 		 break;
				 	case 2: 
				 		 name="Inflammatory responses";
				 		 break;
				 	case 3: 
				 		 name="Oxidative stress";
				 		 break;
				 	case 4: 
				 		 name="Skin Irritation";
				 		 break;
				 	case 5: 
				 		 name="Skin Toxicity";
				 		 break;
				 	case 6: 
				 		 name="Skin Corrosion";
				 		 break;
				 	case 7: 
				 		 name="Skin Sensitization";
				 		 break;
				 	case 8: 
				 		 name="Cell matabolic";
				 		 break;
				 	case 9: 
				 		 name="Alamar Blue";
				 		 break;
				 	case 10: 
				 		 name="Genotoxicity";
				 		 break;
				 	case 11: 
				 		 name="In vitro analysis";
				 		 break;
				 	case 12: 
				 		 name="Cultivation of cells";
				 		 break;
				 	case 13: 
				 		 name="Oxidative Potential";
				 		 break;
				 	case 14: 
				 		 name="Skin and Eyes Compatibility";
				 		 break;
				 	case 15: 
				 		 name="DNA damage";
				 		 break;
				 	case 16: 
				 		 name="Inhalation toxicity";
				 		 break;
				 	case 17: 
				 		 name="Tyrosinase, Elastase and Collagenase Inhibition";
				 		 break;		 				 			 		 
				 
				 }
			    	
			        break;
		    case "ECOTOX_portfolio" : 
			       
			    	 switch (i) {
				 	 case 0: 
				 		 name="Bioluminescence inhibition";
				 		 break;
				 	 case 1: 
				 		 name="Growth inhibition ISO 10253:2006";
				 		 break;
				 	case 2: 
				 		 name="Growth inhibition ISO 8692:2012";
				 		 break;
				 	case 3: 
				 		 name="Mortality - Immobility UNICHIM";
				 		 break;
				 	case 4: 
				 		 name="Mortality - Immobility APAT";
				 		 break;
				 	case 5: 
				 		 name="Immobility ISO 6341";
				 		 break;
				 	case 6: 
				 		 name="Immobility ASTM 2004";
				 		 break;
				 	case 7: 
				 		 name="Mortality - Immobility ISO";
				 		 break;
				 	case 8: 
				 		 name="Hatching";
				 		 break;
				 	case 9: 
				 		 name="Embryotoxicity - fertilization";
				 		 break;
				 	case 10: 
				 		 name="Larval anomalies";
				 		 break;
				 	case 11: 
				 		 name="Behavioural alteration";
				 		 break;
				 	case 12: 
				 		 name="Fish Embryo Acute Toxicity";
				 		 break;			 		 				 			 		 
				 
				 }
			    	
			        break;
			        
		    case "EMISSION_portfolio" : 
		        
		    	 switch (i) {
			 	 case 0: 
			 		 name="Scanning Mobility Particle Sizer";
			 		 break;
			 	 case 1: 
			 		 name="Optical Particle Counter";
			 		 break;
			 	case 2: 
			 		 name="Condensation particle Counter";
			 		 break;
			 	case 3: 
			 		 name="Leaching";
			 		 break;
			 	case 4: 
			 		 name="Ultrafilatration - Immobility APAT";
			 		 break;
			 	case 5: 
			 		 name="Ultracentrifugation";
			 		 break;
			 	case 6: 
			 		 name="Dialysis";
			 		 break;				 		 				 			 		 
			 
			 }
		    	
		        break;
		        
		    case "EXPOSURE_portfolio" : 
		        
		    	 switch (i) {
			 	 case 0: 
			 		 name="Modelling and determination of the conditions of use (COU)";
			 		 break;		 		 				 			 		 
			 
			 }
		    	
		        break;
		        
		        

		    case "SUSTA_portfolio" : 
		        
		    	 switch (i) {
			 	 case 0: 
			 		 name="LCA";
			 		 break;
			 	 case 1: 
			 		 name="SLCA";
			 		 break;
			 	case 2: 
			 		 name="LCC";
			 		 break;		 		 				 			 		 
			 
			 }
		    	
		        break;
		        
		        
		    case "SYNTHESIS_portfolio" : 
		        
		    	 switch (i) {
			 	 case 0: 
			 		 name="Sol-gel";
			 		 break;
			 	 case 1: 
			 		 name="Sonochemical Synthesis";
			 		 break;
			 	case 2: 
			 		 name="Solution Combustion Synthesis";
			 		 break;
			 	case 3: 
			 		 name="Citrate-assisted Sol Gel";
			 		 break;
			 	case 4: 
			 		 name="Extraction from Rice Husk";
			 		 break;
			 	case 5: 
			 		 name="Polymerisation";
			 		 break;
			 	case 6: 
			 		 name="Solid-State Synthesis";
			 		 break;
			 	case 7: 
			 		 name="Melt Flux Synthesis";
			 		 break;
			 	case 8: 
			 		 name="Hydrothermal Synthesis";
			 		 break; 
			 	case 9: 
			 		 name="Heterocoagulation";
			 		 break;			 		 				 			 		 
			 
			 }
		    	
		        break;
		        
		        
		    case "INCO_portfolio" : 
		        
		    	 switch (i) {
			 	 case 0: 
			 		 name="Spraydrying";
			 		 break;
			 	 case 1: 
			 		 name="PUR foam bio based polyols and precursors with micro and nano fillers";
			 		 break;
			 	case 2: 
			 		 name="NFs functionalisation (PUR precursors)";
			 		 break;
			 	case 3: 
			 		 name="Spraycoating";
			 		 break;
			 	case 4: 
			 		 name="Electro-spinning";
			 		 break;
			 	case 5: 
			 		 name="Dip Coating";
			 		 break;
			 	case 6: 
			 		 name="Ultrasound Coating";
			 		 break;
			 	case 7: 
			 		 name="Fluidised Bed";
			 		 break;
			 	case 8: 
			 		 name="Spraycooling";
			 		 break;
			 	case 9: 
			 		 name="Coacervation (for liquid and solid core material)";
			 		 break;
			 	case 10: 
			 		 name="Fluidized bed coating (solid core material)";
			 		 break; 			 		 				 			 		 
			 
			 }
		    	
		        break;
		        
		    // Unlisted table names end here and leave name null.
		    default :
		        
		    }	
			return name;
		}

		
		//***************************************************************************************************************
		// Aggiorna lo stato
	 	//***************************************************************************************************************
		
		public static void  UpdateState(String state){
	
			// Sets State on the LC_data row whose id is Main.LC_dbid, so that field must already
			// hold the target id, as SaveLCData leaves it. Both values are spliced into the text
			// as quoted literals, and the StartUpdate result is kept only in this local because
			// the method returns nothing.
			int ResultFromQuery = 0;
			
			String Sql = "UPDATE LC_data SET State = '"+ state+ "' WHERE id = '"+Main.LC_dbid+ "'";
			
			System.out.println("Procedura WriteAdministrator >> Valore SQL:" + Sql);
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
			
			
		}
		

		//***************************************************************************************************************
		// Save Pchem
	 	//***************************************************************************************************************

	 	

	 	public static int  SavePCHEM()throws SQLException{
		
	 		// Replaces the Pchem row for one owner and nanomaterial: first it deletes rows that
	 		// match Main.owner_id and GV.PCHEM_NMid, then it inserts a row from the GV.PCHEM_*
	 		// fields. The delete has to run first, or it could remove the row just inserted.
	 		String	Sql = "DELETE From Pchem WHERE idowner = ? AND NMid = ?";
	 		
	 		// The delete's result is discarded and only the insert's result is returned. The
	 		// delete matches idowner against Main.owner_id, while the new row takes idowner from
	 		// GV.PCHEM_idowner, so the old row is replaced only when the two hold the same value.
	 		Enquire.StartUpdate(DBdata.DbName, Sql, Main.owner_id, GV.PCHEM_NMid);
			
	 		int  ResultFromQuery = 0;
			
	    	Sql = 	
	    	  "INSERT INTO Pchem("
	    	  +"rigo, "
	    	  + "idowner, "
	    	  + "Owner, "
	    	  + "NMid, "
	    	  + "NM, "
	    	  + "TEM, "
	    	  + "SEM, "
	    	  + "XRD, "
	    	  + "DLS, "
	    	  + "ZPOT, "
	    	  + "pH, "
	    	  + "UVVIS, "
	    	  + "NMR, "
	    	  + "Raman, "
	    	  + "quantum, "
	    	  + "SurfaceArea, "
	    	  + "Invitro, "
	    	  + "cultivation, "
	    	  + "Oxidative, "
	    	  + "FTIR, "
	    	  + "Skin, "
	    	  + "Functional, "
	    	  + "Electrospinning, "
	    	  + "MPPS, "
	    	  + "Amount, "
	    	  + "Fastness, "
	    	  + "Abrasion, "
	    	  + "Antiviral, "
	    	  + "Antimicrobial, "
	    	  + "Antifungi, "
	    	  + "Notes "
	    	  + ") "
	    	  + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		
	// Thirty-one values are bound in column order from rigo to Notes; GV.PCHEM_quantum fills the
	// quantum column.
	ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, GV.PCHEM_rigo, GV.PCHEM_idowner, GV.PCHEM_Owner, GV.PCHEM_NMid, GV.PCHEM_NM,
			GV.PCHEM_TEM, GV.PCHEM_SEM, GV.PCHEM_XRD, GV.PCHEM_DLS, GV.PCHEM_ZPOT, GV.PCHEM_pH, GV.PCHEM_UVVIS, GV.PCHEM_NMR,
			GV.PCHEM_Raman, GV.PCHEM_quantum, GV.PCHEM_SurfaceArea, GV.PCHEM_Invitro, GV.PCHEM_cultivation, GV.PCHEM_Oxidative,
			GV.PCHEM_FTIR, GV.PCHEM_Skin, GV.PCHEM_Functional, GV.PCHEM_Electrospinning, GV.PCHEM_MPPS, GV.PCHEM_Amount,
			GV.PCHEM_Fastness, GV.PCHEM_Abrasion, GV.PCHEM_Antiviral, GV.PCHEM_Antimicrobial, GV.PCHEM_Antifungi, GV.PCHEM_Notes);
	return ResultFromQuery;
		}
	

		//	 *******************************************************************************************************
		// 	SAVE LC DATA
		//	 *******************************************************************************************************

		public static int SaveLCData()throws SQLException {
			
			// Creates the LC_data row for the current life-cycle case from Main's LC_*, Syn_* and
			// Inc_* fields. Its id follows the same rule as SavePartner and is kept in
			// Main.LC_dbid, which UpdateState uses to find this row.
			int   ResultFromQuery = 0; 
			
			// Verifico il valore
			int currentid;
			
			currentid = Enquire.GiveMeMaxID("id", "LC_data");
			
			
			System.out.println("Restituito da GimeMaxID " + currentid);
			
			
			// Decido  l'id
			if (currentid <= 0)		{
				Main.LC_dbid = 1;
			}			
			else{
				Main.LC_dbid = currentid;
			}		 
			
			
				// Insert 

				String Sql = 	
						"INSERT INTO LC_data(id, "
								+ "id_owner, "
								+ "owner, "
								+ "ownername, "
								+ "casename, "
								+ "date, "
								+ "dater, "
								+ "hps, "
								+ "cutoff, "
								+ "part_invol, "
								+ "type, "
								+ "nm_id, "
								+ "nm_name, "
								+ "scope, "
								+ "system, "
								+ "boundaries, "
								+ "fun_unit, " 		
								+ "goal, " 
								+ "objectives, "
								+ "criteria, "
								+ "strategy, " 
								+ "strategy_type, " 
								+ "Syn_id, "
								+ "Syn_ownerid, " 
								+ "Syn_name, " 
								+ "Inc_id, " 
								+ "Inc_ownerid, "
								+ "Inc_name, "
								+ "LC_Usephase,\t"
								+ "LC_Usekeys, "
								+ "LC_EOL, "
								+ "LC_EOLkeys,\t"
								+ "LC_EOLtype, "
								+ "LC_Economic, "
								+ "LC_SocialLC" 
								+ " ) "+ 
						"VALUES ("+Main.LC_dbid+ ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				
			// Two values are trimmed before binding: every "par" is removed from Main.LC_partners
			// and every "nm" from Main.LC_nm_id. So "par3" becomes "3", "nm12" becomes "12", and
			// "par1par2" becomes "12". Both fields must be non-null because replace is called on
			// them. Main.sigl fills owner and Main.LC_Case fills type, with 34 bound values after
			// the id.
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, Main.owner_id, Main.sigl, Main.LC_ownername, Main.LC_name,
					Main.LC_date, Main.LC_dater, Main.LC_hp, Main.LC_cut, Main.LC_partners.replace("par",""), Main.LC_Case,
					Main.LC_nm_id.replace("nm",""), Main.LC_nm, Main.LC_scope, Main.LC_system, Main.LC_bound, Main.LC_functional,
					Main.LC_goal, Main.LC_objectives, Main.LC_criteria, Main.LC_strategy, Main.LC_strategycase,
					Main.Syn_id, Main.Syn_ownerid, Main.Syn_name, Main.Inc_id, Main.Inc_ownerid, Main.Inc_name,
					Main.LC_Usephase, Main.LC_Usekeys, Main.LC_EOL, Main.LC_EOLkeys, Main.LC_EOLtype, Main.LC_Economic, Main.LC_SocialLC);
			
			return ResultFromQuery;
		}


	//	 *******************************************************************************************************
		// 	SAVE LC ELEMENTS
		//	 *******************************************************************************************************

		public static int SaveLC_elements(String Table,
										String Fields,
										String idLC,
										String nameLC,
										String c_id,
										String c_name,
										String o_id,
										String o_name)throws SQLException {
			
			// Generic insert of one life-cycle element into Table. Fields is the caller's
			// comma-separated column list and must name exactly seven columns: the first receives
			// the generated id, and the rest take idLC, nameLC, c_id, c_name, o_id and o_name in
			// that order. The id follows the usual GiveMeMaxID rule, applied to Table itself.
			int   ResultFromQuery = 0; 
			
			// Verifico il valore
			int currentid;
			
			currentid = Enquire.GiveMeMaxID("id", Table);
			
			
			System.out.println("Restituito da GimeMaxID " + currentid);
			
			
			// Decido  l'id
			int id;
			if (currentid <= 0)		{
				id = 1;
			}			
			else{
				id = currentid;
			}		 
			
			
				// Insert 

				String Sql = 	
						"INSERT INTO " + Table + "(" + Fields +" "+ 
						" ) VALUES (" + id + ",'"			
						    + idLC + "','" 
							+nameLC+ "','" 
							+c_id+ "','" 
							+c_name+ "','" 
							+o_id+ "','" 
							+o_name+ "')";
				
			// All six values are quoted inline, so the statement carries no bind values.
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
			
			return ResultFromQuery;
		}


		public static int SaveLC_sing(String Table,
										String Fields,
										String idLC,
										String nameLC,
										String val)throws SQLException {
			
			// Four-column variant of SaveLC_elements: Fields must list the id column followed by
			// three columns, which receive idLC, nameLC and val.
			int   ResultFromQuery = 0; 
			
			// Verifico il valore
			int currentid;
			
			currentid = Enquire.GiveMeMaxID("id", Table);
			
			
			System.out.println("Restituito da GimeMaxID " + currentid);
			
			
			// Decido  l'id
			int id;
			if (currentid <= 0)		{
				id = 1;
			}			
			else{
				id = currentid;
			}		 
			
			
				// Insert 

				String Sql = 	
						"INSERT INTO " + Table + "(" + Fields +" "+ 
						" ) VALUES (" + id + ",'"			
						    + idLC + "','" 
							+nameLC+ "','" 
							+val+ "')";
				
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
			
			return ResultFromQuery;
		}

		// ************************************************************************************************************
		// SAVE KDF
		// ************************************************************************************************************

		public static int SaveKDF(String Fields,
									String KDF_id_Case,
									String KDF_Casename,
									String KDF_id_owner,
									String KDF_owner,
									String KDF_id,
									String KDF_name,
									String KDF_mu,
									String KDF_min,
									String KDF_max,
									String KDF_cont,
									String co_1,
									String co_2)throws SQLException{
				
				// Inserts one DIM_KDF row. Fields must list 13 columns: the generated id first,
				// then the twelve bound values from KDF_id_Case to co_2 in parameter order.
				int   ResultFromQuery = 0; 
				
				// Verifico il valore
				int currentid;
				
				currentid = Enquire.GiveMeMaxID("id", "DIM_KDF");
				
				
				System.out.println("Restituito da GimeMaxID " + currentid);
				
				
				// Decido  l'id
				int id;
				if (currentid <= 0)		{
					id = 1;
				}			
				else{
					id = currentid;
				}		 
				
				
					// Insert 

					String Sql = 	
							"INSERT INTO DIM_KDF " + "(" + Fields +" "+ 
							" ) VALUES (" + id + ",?,?,?,?,?,?,?,?,?,?,?,?)";
					
				System.out.println("Procedura WriteAdministrator >> Valore SQL:" + Sql);
				ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, KDF_id_Case, KDF_Casename, KDF_id_owner, KDF_owner,
						KDF_id, KDF_name, KDF_mu, KDF_min, KDF_max, KDF_cont, co_1, co_2);
				
				return ResultFromQuery;
		}

		
			//	 *******************************************************************************************************
			// 	SAVE KPI
			//	 *******************************************************************************************************

			public static int SaveKPI(String Fields,
										String idLC,
										String nameLC,
										String KPI_id,
										String KPI_name,
										String KPI_qnt,
										String KPI_um,
										String KPI_Rmin,
										String KPI_Rmax,
										String KPI_method,
										String KPI_instr,
										String KPI_minimize,
										String KPI_below,
										String KPI_below_val,
										String KPI_above,
										String KPI_above_val,
										String KPI_dim_val,
										String KPI_cha_val)throws SQLException{
				
				// Inserts one LC_KPI row. Fields must list 18 columns: the id first, then the 17
				// string arguments in parameter order, all quoted inline. This overload is
				// distinguished from the 22-parameter SaveKPI only by its argument count, because
				// both take only Strings.
				int   ResultFromQuery = 0; 
				
				// Verifico il valore
				int currentid;
				
				currentid = Enquire.GiveMeMaxID("id", "LC_KPI");
				
				
				System.out.println("Restituito da GimeMaxID " + currentid);
				
				
				// Decido  l'id
				int id;
				if (currentid <= 0)		{
					id = 1;
				}			
				else{
					id = currentid;
				}		 
				
				
					// Insert 
						
					String Sql = 	
							"INSERT INTO LC_KPI (" + Fields +" "+ 
							" ) VALUES (" + id + ",'"			
									+idLC+ "','" 
									+nameLC+ "','"
									+KPI_id+ "','" 
									+KPI_name+ "','" 	
									+KPI_qnt+ "','" 
									+KPI_um+ "','" 
									+KPI_Rmin+ "','" 	
									+KPI_Rmax+ "','" 
									+KPI_method+ "','" 
									+KPI_instr+ "','" 	
									+KPI_minimize+ "','" 
									+KPI_below+ "','" 
									+KPI_below_val+ "','" 	
									+KPI_above+ "','" 
									+KPI_above_val+ "','" 
									+KPI_dim_val+ "','" 
									+KPI_cha_val+"')";
				
			ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
			
			return ResultFromQuery;
			}
			
			
			//	 *******************************************************************************************************
			// 	SAVE PCF
			//	 *******************************************************************************************************

			public static int SavePCF(String Fields,
										String idLC,
										String nameLC,
										String KPI_id,
										String KPI_name,
										String KPI_qnt,
										String KPI_um,
										String KPI_Rmin,
										String KPI_Rmax,
										String KPI_method,
										String KPI_instr,
										String KPI_minimize,
										String KPI_below,
										String KPI_below_val,
										String KPI_above,
										String KPI_above_val,
										String KPI_dim_val,
										String KPI_cha_val)throws SQLException{
				
				// Same shape and column mapping as the 18-column SaveKPI, but it writes to LC_PCF
				// and also prints the statement with its values. The parameters carry KPI_ names
				// yet fill whichever LC_PCF columns Fields lists.
				int   ResultFromQuery = 0; 
				
				// Verifico il valore
				int currentid;
				
				currentid = Enquire.GiveMeMaxID("id", "LC_PCF");
				
				
				System.out.println("Restituito da GimeMaxID " + currentid);
				
				
				// Decido  l'id
				int id;
				if (currentid <= 0)		{
					id = 1;
				}			
				else{
					id = currentid;
				}		 
				
				
					// Insert 
						
					String Sql = 	
							"INSERT INTO LC_PCF (" + Fields +" "+ 
							" ) VALUES (" + id + ",'"			
									+idLC+ "','" 
									+nameLC+ "','"
									+KPI_id+ "','" 
									+KPI_name+ "','" 	
									+KPI_qnt+ "','" 
									+KPI_um+ "','" 
									+KPI_Rmin+ "','" 	
									+KPI_Rmax+ "','" 
									+KPI_method+ "','" 
									+KPI_instr+ "','" 	
									+KPI_minimize+ "','" 
									+KPI_below+ "','" 
									+KPI_below_val+ "','" 	
									+KPI_above+ "','" 
									+KPI_above_val+ "','" 
									+KPI_dim_val+ "','" 
									+KPI_cha_val+"')";
					
				System.out.println("Procedura WriteAdministrator >> Valore SQL:" + Sql);
				ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql);
				
				return ResultFromQuery;
			}
			
			// Copia LC in DEL_ 
			
			public static int CopyLC(String ID)throws SQLException {
				
				// Archives one life-cycle case. Eight INSERT ... SELECT * statements, separated by
				// semicolons, copy the LC_data row with id ID and the rows of seven DIM_ tables
				// with id_Case ID into DEL_ tables. Those tables need matching column layouts,
				// because SELECT * copies every column by position. Running several statements in
				// one call depends on StartUpdate and the database driver accepting them.
				int ResultFromQuery = 0; 
				
				String Sql =  "INSERT INTO DEL_LC_data"
						+ " SELECT * FROM LC_data "
						+ "WHERE id = ?"
						+ "; INSERT INTO DEL_DIM_KDF"
						+ " SELECT * FROM DIM_KDF "
						+ "WHERE id_Case = ?"
						+ "; INSERT INTO DEL_DIM_KPI_Cost"
						+ " SELECT * FROM DIM_KPI_Cost "
						+ "WHERE id_Case = ?"
						+ "; INSERT INTO DEL_DIM_KPI_Environmental"
						+ " SELECT * FROM DIM_KPI_Environmental "
						+ "WHERE id_Case = ?"
						+ "; INSERT INTO DEL_DIM_KPI_Functional"
						+ " SELECT * FROM DIM_KPI_Functional "
						+ "WHERE id_Case = ?"
						+ "; INSERT INTO DEL_DIM_KPI_Safety"
						+ " SELECT * FROM DIM_KPI_Safety "
						+ "WHERE id_Case = ?"
						+ "; INSERT INTO DEL_DIM_KPI_Social"
						+ " SELECT * FROM DIM_KPI_Social "
						+ "WHERE id_Case = ?"
						+ "; INSERT INTO DEL_DIM_PCF"
						+ " SELECT * FROM DIM_PCF "
						+ "WHERE id_Case = ?"
						+ "; ";

				
				
				// The eight ID arguments fill one placeholder per statement, so adding a statement
				// needs another ID here.
				ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, ID, ID, ID, ID, ID, ID, ID, ID);
				return ResultFromQuery;		
			}
			
			

			public static int DeleteLC(String ID)throws SQLException {
				
				// Deletes a life-cycle case from LC_data, from the seven DIM_ tables that CopyLC
				// copies, and from Orders by LC_id, all in one multi-statement call. To keep an
				// archived copy, CopyLC must run before this method; its copy does not include
				// Orders.
				int ResultFromQuery = 0; 
				
				String Sql =  "DELETE From LC_data"
						+ " WHERE id = ?"
						+ "; DELETE From DIM_KDF"
						+ " WHERE id_Case = ?"
						+ "; DELETE From DIM_KPI_Cost"
						+ " WHERE id_Case = ?"
						+ "; DELETE From DIM_KPI_Environmental"
						+ " WHERE id_Case = ?"
						+ "; DELETE From DIM_KPI_Functional"
						+ " WHERE id_Case = ?"
						+ "; DELETE From DIM_KPI_Safety"
						+ " WHERE id_Case = ?"
						+ "; DELETE From DIM_KPI_Social"
						+ " WHERE id_Case = ?"
						+ "; DELETE From DIM_PCF"
						+ " WHERE id_Case = ?"
						+ "; DELETE From Orders"
						+ " WHERE LC_id = ?"
						+ "; ";

				
				
				// There are nine placeholders, one per DELETE, so ID is passed nine times.
				ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, ID, ID, ID, ID, ID, ID, ID, ID, ID);
				return ResultFromQuery;		
			}
			
			// Scrittura su Design Case
			
			
			public static int SaveDesignCase(String DC_id,
											String owner_id,
											String DC_partner, 
											String DC_owner, 
											String DC_name,
											String DC_date,
											String DC_dater,
											String DC_scope,
											String DC_Box_LifeCycle_id,
											String DC_Box_LifeCycle_name,
											String DC_Box_LifeCycle_type,
											String DC_Box_Nm_id,
											String DC_Box_Nm_name)throws SQLException{
				// Inserts a Design_Cases row. The row id comes from GiveMeMaxID on Design_Cases,
				// or 1 when the result is zero or less, and is placed in the text, while DC_id
				// goes to the separate id_case column. Thirteen values are bound after the id in
				// column order, with owner_id filling id_partner.
				int ResultFromQuery = 0; 
				int rigo_id=0;
								
				
				int currentid;
				
				currentid = Enquire.GiveMeMaxID("id","Design_Cases");
								
				System.out.println("Restituito da GimeMaxID " + currentid);
				
				
				// Decido  l'id
				if (currentid <= 0)		{
					rigo_id = 1;
				}			
				else{
					rigo_id = currentid;
				}		 
							
					// Insert 
	
					String Sql = 	
							"INSERT INTO Design_Cases(id, id_case, id_partner, partner, ownername, casename, date, dater, scope, LC_id, LC_name, LC_type, NM_id, NM_name ) "+ 
							"VALUES ("+rigo_id+ ",?,?,?,?,?,?,?,?,?,?,?,?,?)";
						
					
					ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, DC_id, owner_id, DC_partner, DC_owner, DC_name, DC_date,
							DC_dater, DC_scope, DC_Box_LifeCycle_id, DC_Box_LifeCycle_name, DC_Box_LifeCycle_type, DC_Box_Nm_id, DC_Box_Nm_name);
										
					return ResultFromQuery;
							
							
			}
			


			public static int SaveKPI(String Table,
										String Fields,
										String id_Case,
										String Casename,
										String id_owner,
										String owner,
										String KPI_id,
										String KPI_name,
										String KPI_qnt,
										String KPI_um,
										String KPI_Rmin,
										String KPI_Rmax,
										String id_method,
										String method,
										String id_method_own,
										String method_own,
										String KPI_instr,
										String KPI_minimize,
										String KPI_below,
										String KPI_below_val,
										String KPI_above,
										String KPI_above_val)throws SQLException{
				
				// Generic KPI writer for the table named in Table. Fields must list 21 columns:
				// the generated id first, then the 20 bound values from id_Case to KPI_above_val.
				// The id comes from GiveMeMaxID on that same table, or 1 when the result is zero
				// or less.
				int   ResultFromQuery = 0; 
				
				// Verifico il valore
				int currentid;
				
				currentid = Enquire.GiveMeMaxID("id", Table);
				
				
				System.out.println("Restituito da GimeMaxID " + currentid);
				
				
				// Decido  l'id
				int id;
				if (currentid <= 0)		{
					id = 1;
				}			
				else{
					id = currentid;
				}		 
				
				
					// Insert 
						
					String Sql = 	
							"INSERT INTO " + Table + "(" + Fields +" "+ 
							" ) VALUES (" + id + ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
					
		
				// Values are bound in parameter order; id_method/method and
				// id_method_own/method_own fill two method column pairs in the middle of the list.
				ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, id_Case, Casename, id_owner, owner, KPI_id, KPI_name,
						KPI_qnt, KPI_um, KPI_Rmin, KPI_Rmax, id_method, method, id_method_own, method_own, KPI_instr,
						KPI_minimize, KPI_below, KPI_below_val, KPI_above, KPI_above_val);
				
				return ResultFromQuery;
			
			}
			
			
			
			public static int NewOrder(String from_id,
										String from_nome,
										String to_id,
										String to_name,
										String data,
										String datar,
										String LC_id,
										String LC_name,
										String qnt,
										String um,
										String elem,
										String note,
										String NM_id,
										String NM_name,
										String type,
										String Stato)throws SQLException{
			    
				// Inserts an Orders row from 16 bound values in parameter order, with from_nome
				// filling from_name and the caller supplying Stato. Unlike the Save methods, no id
				// column is written.
				int ResultFromQuery = 0;
				
				String Sql = "INSERT INTO Orders(\t"
						+ "from_id, "
						+ "from_name, "
						+ "to_id, "
						+ "to_name, "
						+ "data, "
						+ "datar, "
						+ "LC_id, "
						+ "LC_name, "
						+ "qnt, " 				
						+ "um, "
						+ "elem, "
						+ "note, "
						+ "NM_id, "
						+ "NM_name, "
						+ "Type, "
						+ "Stato "
						+ " ) "+ 
						"VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

				
				ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, from_id, from_nome, to_id, to_name, data, datar, LC_id, LC_name,
						qnt, um, elem, note, NM_id, NM_name, type, Stato);
				return ResultFromQuery;
			
			}
			
			
			
			public static int OrderSTART(String orderid,
										 String data,
										 String note){
			    
				// Moves an order to the fixed state 'lavorazione' and records start_date and
				// start_note. The state is a literal in the SQL text, so only data, note and
				// orderid are bound, in that order.
				int ResultFromQuery = 0;
				
				String Sql = "UPDATE Orders SET Stato = 'lavorazione', "
						+ " start_date = ?, " 
						+ " start_note = ?"
						+ " WHERE id = ?";

				
				
				System.out.println("Procedura WriteAdministrator >> Valore SQL:" + Sql);
				ResultFromQuery = Enquire.StartUpdate(DBdata.DbName, Sql, data, note, orderid);
				
				return ResultFromQuery;
			}
			
		

}
