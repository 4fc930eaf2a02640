/*
 * Runs a JavaFX window whose whole interface is local HTML pages shown in a WebView, with Java
 * doing the data work behind them. After each successful load, the page's script gets the
 * JavaConnector object as window.javaConnector. It calls that object's public methods with strings
 * packed by separators such as '#', '&', ';', '%' and '_'. Each method splits its string, stores
 * the pieces in public static fields or parallel lists, talks to a SQL database through JDBC and
 * the DBFunction and FunzioniDati helpers, and then usually loads a page path returned by
 * PageCreator. Static helpers build HTML fragments from database rows: the top navigation bar,
 * label buttons and technical-sheet buttons. The technical-sheet flow writes an HTML report, keeps
 * its text in a static field and turns that text into a PDF with iText, so start must run first to
 * check the database driver, create the static lists and wire the page bridge.
 */
import com.itextpdf.text.DocListener;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.html.simpleparser.ChainedProperties;
import com.itextpdf.text.html.simpleparser.HTMLWorker;
import com.itextpdf.text.html.simpleparser.ImageProvider;
import com.itextpdf.text.html.simpleparser.StyleSheet;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.concurrent.Worker;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebHistory;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

import javax.swing.JTable;

import netscape.javascript.JSObject;

/**
 * One instance is created by Application.launch. Nearly all data sits in public static fields, so
 * the static helpers below and the inner JavaConnector can reach it without a reference to this
 * object. The static lists stay null until start assigns them, so any code that touches them
 * before start throws a NullPointerException.
 */
public class Main extends Application {
    
    ///----------------------------------------------------- INSTANCE FOR CLASSES --------------------------------------------------------------------------//
    ExcelExport ee = new ExcelExport();
    Loadr Loading = new Loadr();
    
    /**
     * dataENG and dataDB format the same moment two ways in order(): yyyy-MM-dd text and the
     * eight-digit yyyyMMdd form. dataITA uses day-month-year order.
     */
    SimpleDateFormat dataENG = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dataITA = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat dataDB = new SimpleDateFormat("yyyyMMdd");
    
    /**
     * The last label window opened by OrderLabel, MostraEtichetta, MostraEtichettaLC or
     * OrderLabelINC; each of those methods replaces it with a new Label.
     */
    public static Label Etichetta;
    
    
    
    
    /**
     * Profile values split out of the '#' strings in ProfileData, UpdateData and SaveData. They
     * are overwritten on every call, so they hold whichever profile was handled last.
     */
    public static int P_id;
    public static String P_name;
    public static String P_sigla;
    public static String P_intext;
    public static String P_contatto;
    public static String P_mailu;
    public static String P_maild;
    public static String P_telu;
    public static String P_teld;
    public static String P_depart;
    public static String P_note;
    public static String P_usr;
    public static String P_psw;
    public static String P_admin;
    
    /**
     * NM record fields staged by UpdateNM and SaveNM. NM_idowner and NM_owner come from the
     * session's owner_id and sigl, and the rest come from the '#' fields of the page string.
     */
    public static int NM_id;
    public static String NM_idowner;
    public static String NM_intext;
    public static String NM_name;
    public static String NM_owner;
    public static String NM_note;
    public static String NM_acro;
    
    /**
     * HTML for the top navigation bar, rebuilt by TOPNAV_GENERATOR before most page loads. It is a
     * static string rather than a return value, so anything reading it sees the result of the
     * latest call.
     */
    public static String TOP_NAV;
    
    /**
     * Case id written as id_Case on every KPI and KDF row that lcstages saves. It is read after
     * DBFunction.SaveLCData has run, and this class only reads it.
     */
    public static int LC_dbid;
    /**
     * LC_ strings hold the current LC case as lcstages parses it from sections 0 to 2 of its
     * input. ClearVariables empties them at the start of each lcstages call.
     */
    public static String LC_idCase;
    public static String LC_name;
    public static String LC_date;
    public static String LC_dater;
    public static String LC_part_owner;
    public static String LC_ownername;
    public static String LC_hp;
    public static String LC_cut;
    public static String LC_partners;
    public static String LC_Case;
    public static String LC_nm_id;
    public static String LC_nm;
    public static String LC_scope;
    public static String LC_system;
    public static String LC_bound;
    public static String LC_functional;
    public static String LC_goal;
    public static String LC_objectives;
    public static String LC_criteria;
    public static String LC_strategy;
    public static String LC_strategycase;
    public static String LC_SAFETY_midpoint;
    public static String[] Pre_Upload;
    public static String[] New_Upload;
    /**
     * Syn_ and Inc_ values are cut out of section 2 of the lcstages input, depending on whether
     * LC_Case is '1' or '2'.
     */
    public static String Syn_id;
    public static String Syn_ownerid;
    public static String Syn_name;
    public static String Inc_id;
    public static String Inc_ownerid;
    public static String Inc_name;
    public static String LC_Usephase;
    public static String LC_Usekeys;
    public static String LC_EOL;
    public static String LC_EOLkeys;
    public static String LC_EOLtype;
    
    public static String LC_Economic;
    public static String LC_SocialLC;
    public static String HTMLcodeSynthesisReport;
    public static String LC_Environment_MIDPOINT;
    
    DBFunction Function = new DBFunction();
    DBEnquire Enquire = new DBEnquire();
    GestDB DbHandler = new GestDB();
    
    /**
     * File that OrderLabel and OrderLabelINC open with Apri right after Etichetta.SalvaStampa();
     * this class only reads it.
     */
    public static File Labeloutput;
    
    /**
     * Static, so the static goBack and goForward and the inner JavaConnector all share the single
     * browser created in start.
     */
    public static WebView webView;
    public static WebEngine webEngine;
    public static TextField urlTextField;
    /**
     * Script object returned by the page's getJsConnector(). It is replaced after every successful
     * load, so showResult calls reach the page that finished loading last.
     */
    public static JSObject javascriptConnector;
    /**
     * Exposed to each loaded page as window.javaConnector. Being an inner-class instance, it can
     * use this Main's user, password, UserToChangeID and alert.
     */
    private final JavaConnector javaConnector = new JavaConnector();
    
    /**
     * Filled by JavaConnector.toLowerCase from the login string split at its first '-'.
     */
    public String user = "";
    public String password = "";
    /**
     * Session values the save and navigation methods use as owner id, permission and short owner
     * name. owner_id also decides which orders TOPNAV_GENERATOR counts, and permesso values '0'
     * and '1' pick the two profile pages.
     */
    public static String owner_id = "";
    public static String permesso = "";
    public static String int_ext = "";
    public static String sigl = "";
    /**
     * Id of the record that the admin pages act on. ProfileAdmin and QueryNM both overwrite it, so
     * each UpdateData or UpdateNM acts on the record of the most recent of those two calls,
     * whichever kind it was.
     */
    public String UserToChangeID = "";
    /**
     * Set to 0 when a label window opens right after a label is inserted (OrderLabel,
     * OrderLabelINC) and to 1 when an existing label is only shown; it is always set before the
     * Label is constructed.
     */
    public static int LabelShow;
    
    public static JTable Calc_TAB;
    
    /**
     * All static lists below stay null until start creates them.
     */
    public static ArrayList<String> userlist;
    public static ArrayList<String> pswlist;
    public static ArrayList<String> Owner_Id;
    public static ArrayList<String> Permessi;
    public static ArrayList<String> intext;
    public static ArrayList<String> sigla;
    
    public static ArrayList<String> idlist;
    public static ArrayList<String> namelist;
    public static ArrayList<String> desclist;
    public static ArrayList<String> datalist;
    public static ArrayList<String> NM_namelist;
    
    public static ArrayList<String> CHARA_pchem;
    public static ArrayList<String> CHARA_func;
    public static ArrayList<String> CHARA_Eco;
    public static ArrayList<String> CHARA_Hum;
    public static ArrayList<String> CHARA_Nfs;
    public static ArrayList<String> CHARA_Inco;
    public static ArrayList<String> field1;
    public static ArrayList<String> field2;
    public static ArrayList<String> field3;
    public static ArrayList<String> field4;
    public static ArrayList<String> field5;
    public static ArrayList<String> sel1;
    public static ArrayList<String> sel2;
    public static ArrayList<String> sel3;
    public static ArrayList<String> sel4;
    public static ArrayList<String> sel5;
    public static ArrayList<String> Val;
    public static ArrayList<String> Nome;
    public static ArrayList<String> Desc;
    
    public static ArrayList<String> Partners_id;
    public static ArrayList<String> Partners_name;
    public static ArrayList<String> Partners_sigla;
    
    public static ArrayList<String> Nm_id;
    public static ArrayList<String> Nm_owner;
    public static ArrayList<String> Nm_name;
    public static ArrayList<String> Nm_sigla;
    public static ArrayList<String> Nm_notes;
    public static ArrayList<String> Nm_idowner;
    
    public static int LC_id = 0;
    public static ArrayList<String> SYN_id;
    public static ArrayList<String> SYN_name;
    public static ArrayList<String> LC_Partners_id;
    public static ArrayList<String> LC_Partners_name;
    
    public static ArrayList<String> INC_id;
    public static ArrayList<String> INC_name;
    public static ArrayList<String> INC_Part_id;
    public static ArrayList<String> INC_Part_name;
    
    public static ArrayList<String> CHA_id;
    public static ArrayList<String> CHA_name;
    
    public static ArrayList<String> LC_pchem_id;
    public static ArrayList<String> LC_pchem_name;
    public static ArrayList<String> LC_pchem_Owner;
    public static ArrayList<String> LC_pchem_Ownername;
    
    public static ArrayList<String> LC_fun_id;
    public static ArrayList<String> LC_fun_name;
    public static ArrayList<String> LC_fun_Owner;
    public static ArrayList<String> LC_fun_Ownername;
    
    public static ArrayList<String> LC_eco_id;
    public static ArrayList<String> LC_eco_name;
    public static ArrayList<String> LC_eco_Owner;
    public static ArrayList<String> LC_eco_Ownername;
    
    public static ArrayList<String> LC_emi_id;
    public static ArrayList<String> LC_emi_name;
    public static ArrayList<String> LC_emi_Owner;
    public static ArrayList<String> LC_emi_Ownername;
    
    public static ArrayList<String> LC_SAF_ht_id;
    public static ArrayList<String> LC_SAF_ht_name;
    public static ArrayList<String> LC_SAF_ht_Owner;
    public static ArrayList<String> LC_SAF_ht_Ownername;
    
    public static ArrayList<String> LC_SAF_emi_id;
    public static ArrayList<String> LC_SAF_emi_name;
    public static ArrayList<String> LC_SAF_emi_Owner;
    public static ArrayList<String> LC_SAF_emi_Ownername;
    
    public static ArrayList<String> LC_SAF_exp_id;
    public static ArrayList<String> LC_SAF_exp_name;
    public static ArrayList<String> LC_SAF_exp_Owner;
    public static ArrayList<String> LC_SAF_exp_Ownername;
    
    /// KDF Data
    public static ArrayList<String> LC_1_KDF_id;
    /**
     * KDF rows held as six parallel lists filled in lcstages; index i in every list belongs to the
     * same row. The digits in the names do not match input positions: LC_6_KDF_max takes field 4
     * and LC_5_KDF_cont takes field 5 of each '&' group.
     */
    public static ArrayList<String> LC_2_KDF_name;
    public static ArrayList<String> LC_3_KDF_mu;
    public static ArrayList<String> LC_4_KDF_min;
    public static ArrayList<String> LC_6_KDF_max;
    public static ArrayList<String> LC_5_KDF_cont;
    
    /// KPI Data 
    public static ArrayList<String> LC_0_KPI_table;
    /**
     * KPI rows held as parallel lists filled by SbobinaLC. LC_k takes field k of each '&' group,
     * and LC_0_KPI_table, declared above, names the table that SaveKPI writes the row into. All
     * seventeen lists must stay the same length, because lcstages reads them with one shared
     * index.
     */
    public static ArrayList<String> LC_1_KPI_id;
    public static ArrayList<String> LC_2_KPI_name;
    public static ArrayList<String> LC_3_KPI_qnt;
    public static ArrayList<String> LC_4_KPI_um;
    public static ArrayList<String> LC_5_KPI_Rmin;
    public static ArrayList<String> LC_6_KPI_Rmax;
    
    public static ArrayList<String> LC_7_KPI_id_method;
    public static ArrayList<String> LC_8_KPI_method;
    public static ArrayList<String> LC_9_KPI_id_meth_own;
    public static ArrayList<String> LC_10_KPI_met_owner;
    
    public static ArrayList<String> LC_11_KPI_instr;
    public static ArrayList<String> LC_12_KPI_minimize;
    public static ArrayList<String> LC_13_KPI_below;
    public static ArrayList<String> LC_14_KPI_below_val;
    public static ArrayList<String> LC_15_KPI_above;
    public static ArrayList<String> LC_16_KPI_above_val;
    
    /// PCF Data
    public static ArrayList<String> LC_1_PCF_id;
    public static ArrayList<String> LC_2_PCF_name;
    public static ArrayList<String> LC_3_PCF_qnt;
    public static ArrayList<String> LC_4_PCF_um;
    public static ArrayList<String> LC_5_PCF_Rmin;
    public static ArrayList<String> LC_15_PCF_Rmax;
    public static ArrayList<String> LC_6_PCF_method;
    public static ArrayList<String> LC_7_PCF_instr;
    public static ArrayList<String> LC_8_PCF_minimize;
    public static ArrayList<String> LC_9_PCF_below;
    public static ArrayList<String> LC_10_PCF_below_val;
    public static ArrayList<String> LC_11_PCF_above;
    public static ArrayList<String> LC_12_PCF_above_val;
    public static ArrayList<String> LC_13_PCF_dim_val;
    public static ArrayList<String> LC_14_PCF_char_val;
    
    /// LC_Case
    public static ArrayList<String> LCs_id;
    public static ArrayList<String> LCs_idowner;
    public static ArrayList<String> LCs_name;
    public static ArrayList<String> LCs_description;
    public static ArrayList<String> LCs_type;
    public static ArrayList<String> LCs_nm;
    public static ArrayList<String> LCs_status;
    public static ArrayList<String> LCs_owner;
    public static ArrayList<String> LCs_nmID;
    public static ArrayList<String> LCs_Syn_methodid;
    public static ArrayList<String> LCs_Inc_methodid;
    public static ArrayList<String> LCs_Syn_owner;
    public static ArrayList<String> LCs_Inc_owner;
    
    public static int DC_id = 0;
    public static ArrayList<String> DC_list_id;
    public static ArrayList<String> DC_list_partner;
    public static ArrayList<String> DC_list_casename;
    public static ArrayList<String> DC_list_date;
    public static ArrayList<String> DC_list_scope;
    public static ArrayList<String> SEL_colon;
    public static ArrayList<String> SEL_id_owner;
    public static ArrayList<String> SEL_sig_owner;
    public static ArrayList<String> SEL_desc;
    
    /**
     * Semicolon-joined coordinate strings written by DOE_GENERATOR and read straight after by
     * lcstages for SaveKDF; each DOE_GENERATOR call replaces both.
     */
    public static String co_1;
    public static String co_2;
    /**
     * One alert is reused for every message. Each use sets the type and text first, because the
     * previous ones stay on the object.
     */
    public Alert MessaggioAlert = new Alert(Alert.AlertType.NONE); // ALERT MESSAGE
    
    /**
     * Order rows addressed to the current owner, refilled by CheckORDERS each time the nav bar is
     * built; index i is the same order in every list.
     */
    public static ArrayList<String> ORD_id;
    public static ArrayList<String> ORD_fromid;
    public static ArrayList<String> ORD_fromname;
    public static ArrayList<String> ORD_toid;
    public static ArrayList<String> ORD_toname;
    public static ArrayList<String> ORD_data;
    public static ArrayList<String> ORD_LCid;
    public static ArrayList<String> ORD_LCname;
    public static ArrayList<String> ORD_qnt;
    public static ArrayList<String> ORD_um;
    public static ArrayList<String> ORD_elem;
    public static ArrayList<String> ORD_note;
    public static ArrayList<String> ORD_NMid;
    public static ArrayList<String> ORD_NMname;
    public static ArrayList<String> ORD_type;
    public static ArrayList<String> ORD_stato;
    ///------------------------------------------------------------- ENGINE -------------------------------------------------------------///
    @Override
    public void start(Stage primaryStage) {
        // Startup order matters. The database check comes first and ends the process on failure;
        // then the static lists are created, then the browser and bridge are built, and only then
        // does the update check choose the first page.
        primaryStage.setTitle("INTEGRANO DATA MANAGEMENT");
        // makeConnection may call System.exit before any window appears.
        makeConnection();
       
        ///--------------------------------------------------------- ARRAY INITIALIZATION --------------------------------------------///
        userlist = new ArrayList<>();
        pswlist = new ArrayList<>();
        idlist = new ArrayList<>();
        namelist = new ArrayList<>();
        desclist = new ArrayList<>();
        datalist = new ArrayList<>();
        Owner_Id = new ArrayList<>();
        Permessi = new ArrayList<>();
        intext = new ArrayList<>();
        sigla = new ArrayList<>();
        NM_namelist = new ArrayList<>();
        
        CHARA_pchem = new ArrayList<>();
        CHARA_func = new ArrayList<>();
        CHARA_Eco = new ArrayList<>();
        CHARA_Hum = new ArrayList<>();
        CHARA_Nfs = new ArrayList<>();
        CHARA_Inco = new ArrayList<>();
        field1 = new ArrayList<>();
        field2 = new ArrayList<>();
        field3 = new ArrayList<>();
        field4 = new ArrayList<>();
        field5 = new ArrayList<>();
        sel1 = new ArrayList<>();
        sel2 = new ArrayList<>();
        sel3 = new ArrayList<>();
        sel4 = new ArrayList<>();
        sel5 = new ArrayList<>();
        Val = new ArrayList<>();
        Nome = new ArrayList<>();
        Desc = new ArrayList<>();
        
        Partners_id = new ArrayList<>();
        Partners_name = new ArrayList<>();
        Partners_sigla = new ArrayList<>();
        
        Nm_id = new ArrayList<>();
        Nm_name = new ArrayList<>();
        Nm_owner = new ArrayList<>();
        Nm_sigla = new ArrayList<>();
        Nm_notes = new ArrayList<>();
        Nm_idowner = new ArrayList<>();
        
        SYN_id = new ArrayList<>();
        SYN_name = new ArrayList<>();
        
        LC_Partners_id = new ArrayList<>();
        LC_Partners_name = new ArrayList<>();
        
        INC_id = new ArrayList<>();
        INC_name = new ArrayList<>();
        INC_Part_id = new ArrayList<>();
        INC_Part_name = new ArrayList<>();
        
        CHA_id = new ArrayList<>();
        CHA_name = new ArrayList<>();
        
        
        LC_pchem_id = new ArrayList<>();
        LC_pchem_name = new ArrayList<>();
        LC_pchem_Owner = new ArrayList<>();
        LC_pchem_Ownername = new ArrayList<>();
        
        LC_fun_id = new ArrayList<>();
        LC_fun_name = new ArrayList<>();
        LC_fun_Owner = new ArrayList<>();
        LC_fun_Ownername = new ArrayList<>();
        
        LC_eco_id = new ArrayList<>();
        LC_eco_name = new ArrayList<>();
        LC_eco_Owner = new ArrayList<>();
        LC_eco_Ownername = new ArrayList<>();
        
        LC_emi_id = new ArrayList<>();
        LC_emi_name = new ArrayList<>();
        LC_emi_Owner = new ArrayList<>();
        LC_emi_Ownername = new ArrayList<>();
        
        LC_SAF_ht_id = new ArrayList<>();
        LC_SAF_ht_name = new ArrayList<>();
        LC_SAF_ht_Owner = new ArrayList<>();
        LC_SAF_ht_Ownername = new ArrayList<>();
        
        LC_SAF_emi_id = new ArrayList<>();
        LC_SAF_emi_name = new ArrayList<>();
        LC_SAF_emi_Owner = new ArrayList<>();
        LC_SAF_emi_Ownername = new ArrayList<>();
        
        LC_SAF_exp_id = new ArrayList<>();
        LC_SAF_exp_name = new ArrayList<>();
        LC_SAF_exp_Owner = new ArrayList<>();
        LC_SAF_exp_Ownername = new ArrayList<>();
         
                ////------------------------- KDF DATA
                
        LC_1_KDF_id = new ArrayList<>();
        LC_2_KDF_name = new ArrayList<>();
        LC_3_KDF_mu = new ArrayList<>();
        LC_4_KDF_min = new ArrayList<>();
        LC_6_KDF_max = new ArrayList<>();
        LC_5_KDF_cont = new ArrayList<>();
        
                ////------------------------- KPI DATA
        
        LC_0_KPI_table = new ArrayList<>();
        LC_1_KPI_id = new ArrayList<>();
        LC_2_KPI_name = new ArrayList<>();
        LC_3_KPI_qnt = new ArrayList<>();
        LC_4_KPI_um = new ArrayList<>();
        LC_5_KPI_Rmin = new ArrayList<>();
        LC_6_KPI_Rmax = new ArrayList<>();
        
        LC_7_KPI_id_method = new ArrayList<>();
        LC_8_KPI_method = new ArrayList<>();
        LC_9_KPI_id_meth_own = new ArrayList<>();
        LC_10_KPI_met_owner = new ArrayList<>();
    
        LC_11_KPI_instr = new ArrayList<>();
        LC_12_KPI_minimize = new ArrayList<>();
        LC_13_KPI_below = new ArrayList<>();
        LC_14_KPI_below_val = new ArrayList<>();
        LC_15_KPI_above = new ArrayList<>();
        LC_16_KPI_above_val = new ArrayList<>();
        
                ////------------------------- PCF DATA

        LC_1_PCF_id = new ArrayList<>();
        LC_2_PCF_name = new ArrayList<>();
        LC_3_PCF_qnt = new ArrayList<>();
        LC_4_PCF_um = new ArrayList<>();
        LC_5_PCF_Rmin = new ArrayList<>();
        LC_15_PCF_Rmax = new ArrayList<>();
        LC_6_PCF_method = new ArrayList<>();
        LC_7_PCF_instr = new ArrayList<>();
        LC_8_PCF_minimize = new ArrayList<>();
        LC_9_PCF_below = new ArrayList<>();
        LC_10_PCF_below_val = new ArrayList<>();
        LC_11_PCF_above = new ArrayList<>();
        LC_12_PCF_above_val = new ArrayList<>();
        LC_13_PCF_dim_val = new ArrayList<>();
        LC_14_PCF_char_val = new ArrayList<>();
        
                ///------------------------- LC CASES
        
      
        LCs_id = new ArrayList<>();
        LCs_idowner = new ArrayList<>();
        LCs_name = new ArrayList<>();
        LCs_description = new ArrayList<>();
        LCs_type = new ArrayList<>();
        LCs_nm = new ArrayList<>();
        LCs_status = new ArrayList<>();
        LCs_owner = new ArrayList<>();
        LCs_nmID = new ArrayList<>();
        LCs_Syn_methodid = new ArrayList<>();
        LCs_Inc_methodid = new ArrayList<>();
        LCs_Inc_owner = new ArrayList<>();
        LCs_Syn_owner = new ArrayList<>();
        
        
        
                ///------------------------- DESIGN CASES
        
        
        DC_list_id = new ArrayList<>();
        DC_list_partner = new ArrayList<>();
        DC_list_casename = new ArrayList<>();
        DC_list_date = new ArrayList<>();
        DC_list_scope = new ArrayList<>();
        SEL_colon = new ArrayList<>();
        SEL_id_owner = new ArrayList<>();
        SEL_sig_owner = new ArrayList<>();
        SEL_desc = new ArrayList<>();
        
        
        
                ///------------------------- ORDERS
        
        ORD_id = new ArrayList<>();
        ORD_fromid = new ArrayList<>();
        ORD_fromname = new ArrayList<>();
        ORD_toid = new ArrayList<>();
        ORD_toname = new ArrayList<>();
        ORD_data = new ArrayList<>();
        ORD_LCid = new ArrayList<>();
        ORD_LCname = new ArrayList<>();
        ORD_qnt = new ArrayList<>();
        ORD_um = new ArrayList<>();
        ORD_elem = new ArrayList<>();
        ORD_note = new ArrayList<>();
        ORD_NMid = new ArrayList<>();
        ORD_NMname = new ArrayList<>();
        ORD_type = new ArrayList<>();
        ORD_stato = new ArrayList<>();
        
        ///------------------------------------------------------- WEB ENGINE -----------------------------------------------------------///
        webView = new WebView();
        // Script must stay enabled, because the load listener below runs script in every page to
        // set up the bridge.
        webEngine = webView.getEngine();
        webEngine.setJavaScriptEnabled(true);

        // Configurazione del layout
        BorderPane borderPane = new BorderPane();
        borderPane.setCenter(webView);
        // Fires on every state change of every load, but the bridge is rebuilt only on SUCCEEDED.
        // Each newly loaded page therefore gets javaConnector and a fresh connector reference. A
        // page that fails to load leaves javascriptConnector pointing to the previous page's
        // object.
        webEngine.getLoadWorker().stateProperty().addListener(
                    (ObservableValue<? extends Worker.State> observable,
                    Worker.State oldValue, Worker.State newValue) -> {
                if (Worker.State.SUCCEEDED == newValue) {
                    JSObject window = (JSObject) webEngine.executeScript("window");
                    window.setMember("javaConnector", javaConnector);
                    // Every page loaded here must define a global getJsConnector(). If the
                    // function is missing, executeScript throws a JSException inside this listener
                    // and javascriptConnector is not updated.
                    javascriptConnector = (JSObject) webEngine.executeScript("getJsConnector()");
                }
            });
      
        // 800 by 600 is only the initial size; the stage is maximized right after.
        Scene scene = new Scene(borderPane, 800, 600);
        primaryStage.setScene(scene);
        primaryStage.setMaximized(true);
        primaryStage.show();
         
        
        // Versione must parse as a decimal number, or Double.parseDouble throws
        // NumberFormatException and start stops here with the window already shown.
        double VersNow = Double.parseDouble(AggiornamentoSoftware.Versione);  
        // Only a result of exactly 1 leads to the login page; every other value takes the else
        // branch.
        int Upd = AggiornamentoSoftware.CheckUpdates("1",VersNow);
        System.out.println(" Upd = "+Upd);
        
        if ( Upd == 1){
           String b= PageCreator.loginpage();
           File bb = new File(b);
           webEngine.load(bb.toURI().toString());    
        }
        else
        {     
            // Any other result shows the loader page and runs DeleteDirectory.mainCaller and then
            // SFTPDownloader.mainCaller on this thread. It then schedules System.exit for 15000 ms
            // (15 s) after both have returned, so the process ends at that point whatever the user
            // is doing.
            File f = new File("C:\\Integrano\\Pages\\loader.html");
            webEngine.load(f.toURI().toString());
            DeleteDirectory.mainCaller();
            SFTPDownloader.mainCaller();
           
            new Timer().schedule( 
                    new TimerTask() {
                        @Override
                        public void run() {
                            System.exit(0);
                        }
                    }, 
            15000 );
           
        }       
    }
    
    /**
     * Strips every double quote, '#', '@' and '^' and keeps all other characters; for example
     * 'a#b@c^' becomes 'abc'. The '^' needs the regex escape because replaceAll takes a pattern. A
     * null input throws NullPointerException.
     */
    public static String SanitizeString(String input) {
        // Rimuove i caratteri speciali; apici, virgole e percentuali restano, perche' i valori
        // vanno al database come parametri
        String sanitized = input.replaceAll("\"", "");
        sanitized = sanitized.replaceAll("#", "");
        sanitized = sanitized.replaceAll("@", "");
        sanitized = sanitized.replaceAll("\\^", "");
        return sanitized;
    }
    ///------------------------------------------------------------------ BACK AND NEXT NAVIGATION ----------------------------------------------------------------------///   
    
     private void loadURL(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // The engine loads this fixed local file, not url. The text field shows url until a load
        // succeeds, and then the listener replaces it with the engine's location.
        File f = new File("C:\\Users\\Utente\\Documents\\NetBeansProjects\\JavaFXProject\\Login.html");
        webEngine.load(f.toURI().toString());
        urlTextField.setText(url);
        // Each call adds another listener and none is removed, so after n calls, n listeners write
        // the location on every later successful load.
        webEngine.getLoadWorker().stateProperty().addListener(
                (observable, oldValue, newValue) -> {
                    if (newValue == Worker.State.SUCCEEDED) {
                        urlTextField.setText(webEngine.getLocation());
                    }
                });
    }
     
    /**
     * Checks the JDBC driver and connection string through GestDB.loadDriver. A negative result
     * shows a warning, waits with showAndWait until the user closes it, and then ends the process.
     */
    void makeConnection(){
        int ConnectionResult=0;
        ConnectionResult = DbHandler.loadDriver(DBdata.SqlConnectionStr);
        System.out.println("Start Connection Result "+ ConnectionResult);
        if(ConnectionResult < 0)
        {
           MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
           MessaggioAlert.setContentText("Internet connection not available");
           MessaggioAlert.showAndWait();
           System.exit(0);
        }   
    }
    
    /**
     * Returns the URL the back step will reach, read before the step runs: with entries [A, B, C]
     * and current index 2, it returns B's URL. At index 0 it returns the current entry's URL. The
     * move itself goes through Platform.runLater, so it happens on the JavaFX thread after this
     * method has returned.
     */
    public static String goBack()
    {
             
        WebHistory history = webEngine.getHistory();
        ObservableList<WebHistory.Entry> entryList = history.getEntries();
        int currentIndex = history.getCurrentIndex();

        Platform.runLater(new Runnable() {
            @Override
             public void run() {
             history.go(-1);
            }
        });
        return entryList.get(currentIndex > 0 ? currentIndex - 1 : currentIndex).getUrl();
    }
    
    /**
     * Mirror of goBack: with entries [A, B, C] and current index 0, it returns B's URL, and at the
     * last entry it returns the current URL. history.go(1) is queued with Platform.runLater in the
     * same way.
     */
    public static String goForward()
    {
        WebHistory history = webEngine.getHistory();
        ObservableList<WebHistory.Entry> entryList = history.getEntries();
        int currentIndex = history.getCurrentIndex();
        Platform.runLater(new Runnable() {
            @Override
             public void run() {
            history.go(1);
            }
        });
        return entryList.get(currentIndex < entryList.size() - 1 ? currentIndex + 1 : currentIndex).getUrl();
    }
    
    /**
     * Returns 1 if name equals any entry of NM_namelist (exact, case-sensitive match) and 0
     * otherwise. The loop keeps going after a match, and an empty list gives 0.
     */
    int CheckExistance(String name)
    {
        String chk ="";
        int status=0;
        for (int i = 0; i < NM_namelist.size(); i++)
        {
             chk = NM_namelist.get(i);
            if (name.equals(chk))
            {
                status=1;
            }
        }
        
        return status;
    }
    /**
     * Resets the LC case fields before lcstages parses a new case: LC_idCase becomes an empty
     * string and the others become null. Syn_ownerid, Inc_ownerid, LC_dbid and every list keep
     * their values; lcstages clears the KPI and KDF lists itself.
     */
    public void ClearVariables()
    {
         LC_idCase = "";
         LC_name = null;
         LC_date = null;
         LC_dater = null;
         LC_part_owner = null;
         LC_ownername = null;
         LC_hp= null;
         LC_cut = null;
         LC_partners = null;
         LC_Case = null;
         LC_nm_id = null;
         LC_nm = null;
         LC_scope = null;
         LC_system = null;
         LC_bound = null;
         LC_functional = null;
         LC_goal = null;
         LC_objectives = null;
         LC_criteria = null;
         LC_strategy = null;
         LC_strategycase = null;
         LC_SAFETY_midpoint = null;
         Pre_Upload = null;
         New_Upload = null;
         Syn_id = null;
         Syn_name = null;
         Inc_id = null;
         Inc_name = null;
         LC_Usephase = null;
         LC_Usekeys = null;
         LC_EOL = null;
         LC_EOLkeys = null;
         LC_EOLtype = null;
      
         LC_Economic = null;
         LC_SocialLC = null;
    }
    
    /**
     * Appends one row to each of the seventeen KPI lists for each entry of LC_KPI. It never clears
     * them, so lcstages can call it for several sections and gather every KPI and PCF row into one
     * set of lists; lcstages clears them once before the first call.
     */
    public void SbobinaLC(String[] LC_KPI)
    {
                 for (int i = 0; i < LC_KPI.length; i++)  
            {
                // Each entry must split on '&' into at least 17 fields, or indexing throws
                // ArrayIndexOutOfBoundsException. String.split also drops trailing empty fields,
                // so an entry ending in '&&' is shorter than it looks.
                String[] tempo = LC_KPI[i].split("&");

                        // Removes every 'null' substring from the table name: 'null' alone becomes
                        // empty, and 'KPInull' becomes 'KPI'.
                        LC_0_KPI_table.add(tempo[0].replace("null",""));
                        LC_1_KPI_id.add(tempo[1]);
                        LC_2_KPI_name.add(tempo[2]);
                        LC_3_KPI_qnt.add(tempo[3]);
                        LC_4_KPI_um.add(tempo[4]);
                        LC_5_KPI_Rmin.add(tempo[5]);
                        LC_6_KPI_Rmax.add(tempo[6]);
                        LC_7_KPI_id_method.add(tempo[7]);
                        LC_8_KPI_method.add(tempo[8]);
                        LC_9_KPI_id_meth_own.add(tempo[9]);
                        LC_10_KPI_met_owner.add(tempo[10]);
                        LC_11_KPI_instr.add(tempo[11]);
                        LC_12_KPI_minimize.add(tempo[12]);
                        LC_13_KPI_below.add(tempo[13]);
                        LC_14_KPI_below_val.add(tempo[14]);
                        LC_15_KPI_above.add(tempo[15]);
                        LC_16_KPI_above_val.add(tempo[16]);
                        
                        System.out.println("LC_0_KPI_table = " +LC_0_KPI_table.get(i));
                        System.out.println("LC_1_KPI_id = " +LC_1_KPI_id.get(i));
                        System.out.println("LC_2_KPI_name = " +LC_2_KPI_name.get(i));
                        System.out.println("LC_3_KPI_qnt = " +LC_3_KPI_qnt.get(i));
                        System.out.println("LC_4_KPI_um = " +LC_4_KPI_um.get(i));
                        System.out.println("LC_5_KPI_Rmin = " +LC_5_KPI_Rmin.get(i));
                        System.out.println("LC_6_KPI_Rmax = " +LC_6_KPI_Rmax.get(i));
                        System.out.println("LC_7_KPI_id_method = " +LC_7_KPI_id_method.get(i));
                        System.out.println("LC_8_KPI_method = " +LC_8_KPI_method.get(i));
                        System.out.println("LC_9_KPI_id_meth_own = " +LC_9_KPI_id_meth_own.get(i));
                        System.out.println("LC_10_KPI_met_owner = " +LC_10_KPI_met_owner.get(i));
                        System.out.println("LC_11_KPI_instr = " +LC_11_KPI_instr.get(i));
                        System.out.println("LC_12_KPI_minimize = " +LC_12_KPI_minimize.get(i));
                        System.out.println("LC_13_KPI_below = " +LC_13_KPI_below.get(i));
                        System.out.println("LC_14_KPI_below_val = " +LC_14_KPI_below_val.get(i));
                        System.out.println("LC_15_KPI_above = " +LC_15_KPI_above.get(i));
                        System.out.println("LC_16_KPI_above_val = " +LC_16_KPI_above_val.get(i));
             }
    }  
    
    /**
     * Turns a KDF range into design points scaled as fraction times (max minus min) plus min. It
     * writes them into co_1 and co_2 as fifteen ';'-separated slots, and slots with no point hold
     * '-'. With points 3 only the first coordinate is filled; with 6 both coordinates are filled.
     * A points value with no case leaves co_1 and co_2 as empty strings.
     */
    public void DOE_GENERATOR(int points, String KDF_min, String KDF_max)
    {
        String p15_1="-"; String p14_1="-"; String p13_1="-"; String p12_1="-"; String p11_1="-"; 
        String p10_1="-"; String p9_1="-"; String p8_1="-"; String p7_1="-"; String p6_1="-";
        String p5_1="-"; String p4_1="-"; String p3_1="-"; String p2_1="-"; String p1_1="-";
        
        String p15_2="-"; String p14_2="-"; String p13_2="-"; String p12_2="-"; String p11_2="-"; 
        String p10_2="-"; String p9_2="-"; String p8_2="-"; String p7_2="-"; String p6_2="-";
        String p5_2="-"; String p4_2="-"; String p3_2="-"; String p2_2="-"; String p1_2="-";
        
        // Reset first, so a points value without a case yields empty strings instead of the
        // previous KDF's points.
        co_1 = "";
        co_2 = "";        
               
        // Both bounds must parse as doubles; text such as '' or '5 mg' throws
        // NumberFormatException back to lcstages.
        double min = Double.parseDouble(KDF_min);
        double max = Double.parseDouble(KDF_max);
        
        switch(points)
        {
            // Fractions 0, 0.5 and 1 give min, midpoint and max. With min 10 and max 20, co_1 is
            // '10.0;15.0;20.0' followed by twelve '-' slots, and co_2 is fifteen '-' slots.
            case 3:
                
                double da1_1 = 0;  
                double da2_1 = 0.5;
                double da3_1 = 1; 
                
                p1_1 = String.valueOf(da1_1 * (max - min) + min); 
                p2_1 = String.valueOf(da2_1 * (max - min) + min);
                p3_1 = String.valueOf(da3_1 * (max - min) + min);
                
                
                co_1 = p1_1 + ";" + p2_1 + ";" + p3_1 + ";" + p4_1 + ";" + p5_1 + ";" + p6_1 + ";" + p7_1 + ";" + p8_1 + ";" + p9_1 + ";" + p10_1 + ";" + p11_1 + ";" + p12_1 + ";" + p13_1 + ";" + p14_1 + ";" + p15_1;
                co_2 = p1_2 + ";" + p2_2 + ";" + p3_2 + ";" + p4_2 + ";" + p5_2 + ";" + p6_2 + ";" + p7_2 + ";" + p8_2 + ";" + p9_2 + ";" + p10_2 + ";" + p11_2 + ";" + p12_2 + ";" + p13_2 + ";" + p14_2 + ";" + p15_2;
                
            break;
            // Six (first, second) fraction pairs: (0,0), (0,1), (1,0), (1,1), (0.5,0.5),
            // (0.25,0.75). First values go to co_1 and second values to co_2, both scaled by the
            // same min and max. With min 0 and max 4, co_1 starts '0.0;0.0;4.0;4.0;2.0;1.0' and
            // co_2 starts '0.0;4.0;0.0;4.0;2.0;3.0'.
            case 6:
                
                double da1_1_ = 0; double da1_2_ = 0; double da2_1_ = 0; double da2_2_ = 1;double da3_1_ = 1;
                double da3_2_ = 0; double da4_1_ = 1; double da4_2_ = 1; double da5_1_ = 0.5; double da5_2_ = 0.5;
                double da6_1_ = 0.25; double da6_2_ = 0.75;
                 
                p1_1 = String.valueOf(da1_1_ * (max - min) + min); p1_2 = String.valueOf(da1_2_ * (max - min) + min);
                p2_1 = String.valueOf(da2_1_ * (max - min) + min); p2_2 = String.valueOf(da2_2_ * (max - min) + min);
                p3_1 = String.valueOf(da3_1_ * (max - min) + min); p3_2 = String.valueOf(da3_2_ * (max - min) + min); 
                p4_1 = String.valueOf(da4_1_ * (max - min) + min); p4_2 = String.valueOf(da4_2_ * (max - min) + min);
                p5_1 = String.valueOf(da5_1_ * (max - min) + min); p5_2 = String.valueOf(da5_2_ * (max - min) + min);
                p6_1 = String.valueOf(da6_1_ * (max - min) + min); p6_2 = String.valueOf(da6_2_ * (max - min) + min);
                
                
                co_1 = p1_1 + ";" + p2_1 + ";" + p3_1 + ";" + p4_1 + ";" + p5_1 + ";" + p6_1 + ";" + p7_1 + ";" + p8_1 + ";" + p9_1 + ";" + p10_1 + ";" + p11_1 + ";" + p12_1 + ";" + p13_1 + ";" + p14_1 + ";" + p15_1;
                co_2 = p1_2 + ";" + p2_2 + ";" + p3_2 + ";" + p4_2 + ";" + p5_2 + ";" + p6_2 + ";" + p7_2 + ";" + p8_2 + ";" + p9_2 + ";" + p10_2 + ";" + p11_2 + ";" + p12_2 + ";" + p13_2 + ";" + p14_2 + ";" + p15_2;
                
            break;
            case 10:
                co_1 = p1_1 + ";" + p2_1 + ";" + p3_1 + ";" + p4_1 + ";" + p5_1 + ";" + p6_1 + ";" + p7_1 + ";" + p8_1 + ";" + p9_1 + ";" + p10_1 + ";" + p11_1 + ";" + p12_1 + ";" + p13_1 + ";" + p14_1 + ";" + p15_1;
                co_2 = p1_2 + ";" + p2_2 + ";" + p3_2 + ";" + p4_2 + ";" + p5_2 + ";" + p6_2 + ";" + p7_2 + ";" + p8_2 + ";" + p9_2 + ";" + p10_2 + ";" + p11_2 + ";" + p12_2 + ";" + p13_2 + ";" + p14_2 + ";" + p15_2;
                
                
            break;
            case 15:
                co_1 = p1_1 + ";" + p2_1 + ";" + p3_1 + ";" + p4_1 + ";" + p5_1 + ";" + p6_1 + ";" + p7_1 + ";" + p8_1 + ";" + p9_1 + ";" + p10_1 + ";" + p11_1 + ";" + p12_1 + ";" + p13_1 + ";" + p14_1 + ";" + p15_1;
                co_2 = p1_2 + ";" + p2_2 + ";" + p3_2 + ";" + p4_2 + ";" + p5_2 + ";" + p6_2 + ";" + p7_2 + ";" + p8_2 + ";" + p9_2 + ";" + p10_2 + ";" + p11_2 + ";" + p12_2 + ";" + p13_2 + ";" + p14_2 + ";" + p15_2;
                
            break;
        }
    }
  
    
    /**
     * Counts the orders addressed to id with CheckORDERS, which also refills the ORD_ lists, and
     * stores the nav bar HTML in TOP_NAV. With a count above zero, the Orders entry calls
     * navigation('101') and shows the count in a 'notifica' paragraph. With zero it is plain text
     * with no click handler.
     */
    public static void TOPNAV_GENERATOR(String id)  
    {
        int numeroordini = CheckORDERS(id);    
        String OrdiniRicevuti ="";
        
        if (numeroordini>0) {
            OrdiniRicevuti = "<a onclick=\"navigation('101')\" class=\"nav-item\">&nbsp;&nbsp;&nbsp;Orders&nbsp;&nbsp;&nbsp;</a><p class=\"notifica\">"+numeroordini+"</p>\n";
        }
        else
        {
            OrdiniRicevuti = "<a class=\"nav-item\">&nbsp;&nbsp;&nbsp;Orders&nbsp;&nbsp;&nbsp;</a>\n"; 
        }
        
        
        // The profile entry always calls navigation('016'), while the 'Design Case Study' entry
        // has no handler; OrdiniRicevuti is spliced into the third box.
        TOP_NAV  =  "<nav id=\"nav\" class=\"nav2\" >\n\n                       <span class=\"boxed\">\n\t\t\t\t<span class=\"icon\"><i class=\"fa fa-child fa-lg\"></i></span>      \n\t\t\t\t<a onclick=\"navigation('016')\" class=\"nav-item\">My Profile&nbsp;&nbsp;&nbsp;</a>\n\t\t\t</span>\n\t\t\t<span class=\"boxed\">\n\t\t\t\t<span class=\"icon\"><i class=\"fa fa-flask fa-lg\"></i></span>\n\t\t\t\t<a class=\"nav-item\">&nbsp;&nbsp;Design Case Study&nbsp;&nbsp;&nbsp;</a>\n\t\t\t</span>\n\t\t\t<span class=\"boxed\">\n\t\t\t\t<span class=\"icon\"><i class=\"fa fa-scanner-keyboard fa-lg\"></i><i data-feather=\"bell\"></i></span>\n"+OrdiniRicevuti+"\t\t\t\t\n\t\t\t</span>\n\t\t</nav>";
    }
    
    /**
     * Clears the ORD_ lists, reads every Orders row whose to_Id equals id into them, and returns
     * how many rows were read. On any exception it prints the exception and returns the count so
     * far, leaving the lists partly filled. The returned count always equals the list size.
     */
    public static int CheckORDERS(String id)  {
       ORD_id.clear();
       ORD_fromid.clear();
       ORD_fromname.clear();
       ORD_toid.clear();
       ORD_toname.clear();
       ORD_data.clear();
       ORD_LCid.clear();
       ORD_LCname.clear();         
       ORD_qnt.clear();
       ORD_um.clear();
       ORD_elem.clear();
       ORD_note.clear();
       ORD_NMid.clear();
       ORD_NMname.clear();
       ORD_type.clear();
       ORD_stato.clear();
       int i=0;
        Connection connection = null;
        String elenco = "" ;
        try {
            // Loads the JDBC driver class named in DBdata before connecting; each call opens its
            // own connection.
            Class.forName(DBdata.drivers_name);
            connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
            PreparedStatement statement = connection.prepareStatement("SELECT  id, from_id, from_name, to_id, to_name, data, LC_id, LC_name, qnt, um, elem, note, NM_id, NM_name, Type, Stato FROM Orders WHERE to_Id = ?");
            statement.setString(1, id);
            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next()) {
                        ORD_id.add(resultSet.getString("id"));
						ORD_fromid.add(resultSet.getString("from_id"));
						ORD_fromname.add(resultSet.getString("from_name"));
						ORD_toid.add(resultSet.getString("to_id"));
						ORD_toname.add(resultSet.getString("to_name"));
						ORD_data.add(resultSet.getString("data"));
						ORD_LCid.add(resultSet.getString("LC_id"));
						ORD_LCname.add(resultSet.getString("LC_name"));
                        ORD_qnt.add(resultSet.getString("qnt"));
						ORD_um.add(resultSet.getString("um"));
						ORD_elem.add(resultSet.getString("elem")); 
                        ORD_note.add(resultSet.getString("note"));
						ORD_NMid.add(resultSet.getString("NM_id"));
						ORD_NMname.add(resultSet.getString("NM_name"));
						ORD_type.add(resultSet.getString("Type"));
						ORD_stato.add(resultSet.getString("Stato"));
             i=i+1;
			}
            resultSet.close();
            statement.close();
            connection.close();
        } catch (Exception exception) {
            System.out.println( exception );
        }
        return i;
    }
    
     /**
      * Builds the label and technical-sheet buttons for one order row. tipo 'Synthesis' or
      * 'Incorporation' selects the SYN or INC script functions, and any other tipo returns an
      * empty string. Without a Labels row for the order, the 'Create label' buttons are returned.
      * With rows, the last row decides: an empty LB gives the create buttons, and a non-empty LB
      * gives a green 'Show label' button plus the sheet button from CheckSheet.
      */
     public static String CheckLabel(String id, int lcID,String fromid, String tipo) throws SQLException
    {
        String LbL="";
        
        Connection connection = null;
            try {
                Class.forName(DBdata.drivers_name);
                connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                PreparedStatement statement = connection.prepareStatement("SELECT * FROM Labels WHERE Order_id = ?");
                statement.setString(1, id);
                ResultSet resultSet = statement.executeQuery();
               String res = null;
               String LB ="";
               // Defaults used when no Labels row exists; the sheet button here calls NOTech()
               // with no argument, while the in-loop variant passes this.
               if (tipo.equals("Synthesis"))
               {
                   LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Create label\" name =\"--External\" onclick=\"LabelSYN(this)\" id=\"lab"+lcID+"\">\n<i class=\"fa fa-bars fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"NOTech()\" id=\"notec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#e42444\" ></i>\n</button>  \n";    
               }
               if (tipo.equals("Incorporation"))
               {
                   LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Create label\" name =\"--External\" onclick=\"LabelINC(this)\" id=\"lab"+lcID+"\">\n<i class=\"fa fa-bars fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"NOTech()\" id=\"notec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#e42444\" ></i>\n</button>  \n";    
               }
               while (resultSet.next()) {
                   
                   res = resultSet.getString("LB");
                   LB = resultSet.getString("LB_tex");
                   // A null LB makes res.length() throw. The catch below prints the exception, and
                   // the method returns LbL as it stood before that row.
                   if(res.length()<1)
                   {
                       if (tipo.equals("Synthesis"))
                       {
                           LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Create label\" name =\"--External\" onclick=\"LabelSYN(this)\" id=\"lab"+lcID+"\">\n<i class=\"fa fa-bars fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"NOTech(this)\" id=\"notec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#e42444\" ></i>\n</button>  \n";    
                       }
                       if (tipo.equals("Incorporation"))
                       {
                           LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Create label\" name =\"--External\" onclick=\"LabelINC(this)\" id=\"lab"+lcID+"\">\n<i class=\"fa fa-bars fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"NOTech(this)\" id=\"notec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#e42444\" ></i>\n</button>  \n";    
                       }
                   }
                   else
                   {
                       if (tipo.equals("Synthesis"))
                       {
                           // LB_tex is handed on so CheckSheet can embed it in the TechSYN or
                           // TechINC call of the grey button.
                           String TechSheet = CheckSheet(id, lcID,fromid, tipo, LB);
                           LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Show label\" name =\"--External\" onclick=\"ShowLabelSYN(this,'"+fromid+"')\" id=\"lab"+lcID +"\">\n<i class=\"fa fa-bars fa-lg\" aria-hidden=\"true\" style=\"color:#1ec244\" ></i>\n</button>  \n"+TechSheet;   
                       }
                       if (tipo.equals("Incorporation"))
                       {
                           String TechSheet = CheckSheet(id, lcID,fromid, tipo, LB);
                           System.out.println("Incorporation ShowLabelINC");
                           LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Show label\" name =\"--External\" onclick=\"ShowLabelINC(this,'"+fromid+"')\" id=\"lab"+lcID +"\">\n<i class=\"fa fa-bars fa-lg\" aria-hidden=\"true\" style=\"color:#1ec244\" ></i>\n</button>  \n"+TechSheet;   
                       }
                   }
                   
                   
                }
                resultSet.close();
                statement.close();
                connection.close();
            } catch (Exception exception) {
            System.out.println( exception );
            }
        return LbL;
    }
      /**
       * Builds the technical-sheet button for an order. It starts with a grey TechSYN or TechINC
       * button carrying LB. For each TechSheet row with a non-null id, it switches to a green
       * SHOWTech button naming the table and that id, and the last row decides. Any tipo other
       * than 'Synthesis' or 'Incorporation' returns an empty string.
       */
      public static String CheckSheet(String id, int lcID,String fromid, String tipo, String LB) throws SQLException
    {
        String LbL="";
        
        Connection connection = null;
            try {
                Class.forName(DBdata.drivers_name);
                connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                if(tipo.equals("Synthesis"))
                {
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM TechSheetSYN WHERE orderid = ?");
                    statement.setString(1, id);
                    ResultSet resultSet = statement.executeQuery();
                    String res = null;
                    LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"TechSYN(this,'"+LB+"')\" id=\"tec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n";
                    while (resultSet.next()) {

                        res = resultSet.getString("id");
                        if(res!= null)
                        {


                          // The table name written here matches a case in ShowTechnicalSheet's
                          // switch, and res is the sheet's own id column.
                          LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"SHOWTech('TechSheetSYN','"+res+"')\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#1ec244\" ></i>\n</button>  \n";
                        }
                        else
                        {
                            LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"TechSYN(this,'"+LB+"')\" id=\"tec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n";

                        }
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                // Second independent branch; tipo can equal only one of the two names, so at most
                // one query runs per call.
                if(tipo.equals("Incorporation"))
                {
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM TechSheetINC WHERE orderid = ?");
                    statement.setString(1, id);
                    ResultSet resultSet = statement.executeQuery();
                    String res = null;
                    LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"TechINC(this,'"+LB+"')\" id=\"tec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n";
                    while (resultSet.next()) 
                    {
                        res = resultSet.getString("id");
                        if(res!= null)
                        {
                            LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"SHOWTech('TechSheetINC','"+res+"')\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#1ec244\" ></i>\n</button>  \n";
                        }
                        else
                        {
                            LbL = "<button class=\"btn btn-link text-secondary mb-0\" title=\"Technical sheet\" name =\"--External\" onclick=\"TechINC(this,'"+LB+"')\" id=\"tec"+lcID+"\">\n<i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" style=\"color:#354a47\" ></i>\n</button>  \n";
                        }
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                
            } catch (Exception exception) {
            System.out.println( exception );
            }
        return LbL;
    }
    
      

     /**
      * Builds the action buttons for one LC case row. With no Labels row for lcID, it returns
      * Modify, NM order and Delete buttons. With rows, the last one decides: an empty LB keeps
      * those three buttons with other icons, and a non-empty LB replaces them with a single 'Show
      * Documentation' button.
      */
     public static String CheckLabelLC(int lcID,String meth_id_owner,String meth_owner)
    {
        String LbL="";
        
        Connection connection = null;
            try {
                Class.forName(DBdata.drivers_name);
                connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                Statement statement = connection.createStatement();
                // lcID is an int, so the value concatenated into the query can only be digits and
                // a sign.
                ResultSet resultSet = statement.executeQuery("SELECT * FROM Labels WHERE LC_id ='"+lcID+"' ");
               String res = null;
                // The NM order button's name carries meth_id_owner and meth_owner joined by '-';
                // for example, '12' and 'LAB' give '12-LAB'.
                LbL ="<button class=\"btn btn-link text-secondary mb-0\"  title=\"Modify LC Case\" onclick=\"Mod(this)\" id=\""+lcID+"\">\n                              <i class=\"fa fa-clipboard fa-lg\" aria-hidden=\"true\" ></i>\n                         </button>\n\t\t\t\t\t\t  \n                           <button class=\"btn btn-link text-secondary mb-0\" title=\"NM order\" name =\""+meth_id_owner+"-"+meth_owner+"\" onclick=\"Order(this)\" id=\"o"+lcID+"\">\n                               <i class=\"fa fa-sign-in fa-lg\" aria-hidden=\"true\" style=\"color:#1ec244\" ></i>\n                           </button>  \n\t\t\t\t\t\t  \n                           <button class=\"btn btn-link text-secondary mb-0\" title=\"Delete LC Case\" onclick=\"Del(this)\" id=\"d"+lcID+"\">\n                               <i class=\"fa fa-trash-can fa-lg\" aria-hidden=\"true\" style=\"color:#d0001f\" ></i>\n                           </button>  \n";
                while (resultSet.next()) {
                    
                    res = resultSet.getString("LB");
                    
                    // A null LB makes length() throw; the catch prints the exception and the
                    // buttons built so far are returned.
                    if(res.length()<1)
                   {
                       LbL ="<button class=\"btn btn-link text-secondary mb-0\"  title=\"Modify LC Case\" onclick=\"Mod(this)\" id=\""+lcID+"\">\n                              <i class=\"fa fa-cogs fa-lg\" aria-hidden=\"true\" ></i>\n                         </button>\n\t\t\t\t\t\t  \n                           <button class=\"btn btn-link text-secondary mb-0\" title=\"NM order\" name =\""+meth_id_owner+"-"+meth_owner+"\" onclick=\"Order(this)\" id=\"o"+lcID+"\">\n                               <i class=\"fa fa-sign-in fa-lg\" aria-hidden=\"true\" style=\"color:#1ec244\" ></i>\n                           </button>  \n\t\t\t\t\t\t  \n                           <button class=\"btn btn-link text-secondary mb-0\" title=\"Delete LC Case\" onclick=\"Del(this)\" id=\"d"+lcID+"\">\n                               <i class=\"fa fa-bitbucket fa-lg\" aria-hidden=\"true\" style=\"color:#d0001f\" ></i>\n                           </button>  \n";
                   }
                    else
                   {
                       LbL ="<button class=\"btn btn-link text-secondary mb-0\"  title=\"Show Documentation\" onclick=\"ShowDocs(this)\" id=\""+lcID+"\">\n                              <i class=\"fa fa-folder-open fa-lg\" aria-hidden=\"true\" ></i>\n                         </button>\n";
                   }
                }
                resultSet.close();
                statement.close();
                connection.close();
            } catch (Exception exception) {
            System.out.println( exception );
            }
        return LbL;
    }
    
     /**
      * Builds the synthesis technical-sheet HTML from param, writes it to a fixed file and returns
      * that path. It also stores the HTML in HTMLcodeSynthesisReport, which converToPdf reads.
      * param needs at least 28 entries: indices 5 to 26 fill the sections in order, and index 27
      * (the Label column) is the bold line under the title. Indices 0 to 4 and anything past 27
      * are not printed.
      */
     public static String CreaReport(String[] param)
    {
        // Entries are concatenated as they are, so a null entry appears in the page as the word
        // 'null'.
        String html = "<!doctype html>\n" +
                                    "<html>\n" +
                                    "<head>\n" +
                                    "<meta charset=\"utf-8\">\n" +
                                    "</head>\n" +
                                    "\n" +
                                    "<body>\n" +
                                    " \n" +
                                    "\t<header>\n" +
                                    "     \n" +
                                    "        <h1> Technical Sheet </h1>\n" +
                                    "\t\t<p><b>"+param[27]+"</b></p>\n" +
                                    "        \n" +
                                    "    </header>\n" +
                                    "    \n" +
                                    "      \n" +
                                    "    <section><font size=\"2\">\n" +
                                    "      <br><h3> Sample Details </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Sample Description, Components</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[5]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Lot Number and synthesis date</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[6]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Total Sample Volume /Weight submitted</b><br>\n" + 
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[7]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Number of Vials submitted</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[8]+"<br> \n" +
                                    "\t\t&nbsp;&nbsp;<b>Amount of Sample per Vial</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[9]+"<br>    \n" +
                                    "      </p></font>\n" +
                                    "    </section>\n" +
                                    "\t\n" +
                                    "\t<section><font size=\"2\">\n" +
                                    "      <h3> Concentrations/Weights </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Complete Formulation (particulate compound)</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[10]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Source</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[11]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Coating</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[12]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Suspension Medium/buffer</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[13]+"<br> \n" +
                                    "      </p></font>\n" +
                                    "    </section>\n" +
                                    "\t\n" +
                                    "\t<section><font size=\"2\">\n" +
                                    "      <h3> Physical and Chemical Properties </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Colour</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[14]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>max absorbance (nm)</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[15]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>pH</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[16]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>potential (mV)</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[17]+"<br> \n" +
                                    "\t\t&nbsp;&nbsp;<b>IsoElectric Point (IEP)</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[18]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Particle size</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[19]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Core-shell/coating information</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[20]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Other</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[21]+"<br>    \n" +
                                    "      </p></font>\n" +
                                    "    </section>\n" +
                                    "  \n" +
                                    "\t<section><font size=\"2\">\n" +
                                    "      <h3> Physical and Chemical Properties </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Storage Conditions, Details</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[22]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Shipment Conditions</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[23]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Sample Stability at Storage Conditions</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[24]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Special Instructions</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[25]+"<br> \n" +
                                    "      </p></font>\n" +
                                    "      <h3> Notes </h3><font size=\"2\">"+param[26]+"</font>\n" +
                                    "    </section>\n" +
                                    "\t\n" +
                                    "\t\n" +
                                    "</body>\n" +
                                    "</html>";
                                    
        // CreaReportINC writes the same path, so each report overwrites the previous one.
        String page = "C:\\Integrano\\Pages\\ReportModels\\Technicalreport_sys2.html";
        // converToPdf reads this field, so it must be called after this method and before either
        // report method runs again.
        HTMLcodeSynthesisReport = html;
        PrintWriter out = null;
        try
        {
            // PrintWriter(String) creates or truncates the file; the folder must already exist, or
            // the constructor throws FileNotFoundException.
            out = new PrintWriter(page);
        }
        catch (FileNotFoundException ex)
        {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
       out.println(html);
        out.close();
        
        return page;
    }
     /**
      * Incorporation version of CreaReport, with the same 28-entry param layout, output file and
      * static field. It relabels some entries (6 as the incorporation date, 7 as the NEP amount,
      * 13 as the incorporation method) and skips indices 16 to 18, so pH, potential and IEP are
      * not printed.
      */
     public static String CreaReportINC(String[] param)
    {
        String html = "<!doctype html>\n" +
                                    "<html>\n" +
                                    "<head>\n" +
                                    "<meta charset=\"utf-8\">\n" +
                                    "</head>\n" +
                                    "\n" +
                                    "<body>\n" +
                                    " \n" +
                                    "\t<header>\n" +
                                    "     \n" +
                                    "        <h1> Technical Sheet </h1>\n" +
                                    "\t\t<p><b>"+param[27]+"</b></p>\n" +
                                    "        \n" +
                                    "    </header>\n" +
                                    "    \n" +
                                    "      \n" +
                                    "    <section><font size=\"2\">\n" +
                                    "      <br><h3> Sample Details </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Sample Description, Components</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[5]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Lot Number and incorporation date</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[6]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Total NEP volume/weight submitted</b><br>\n" + 
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[7]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Number and type of containers submitted</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[8]+"<br> \n" +
                                    "\t\t&nbsp;&nbsp;<b>Amount of sample per container</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[9]+"<br>    \n" +
                                    "      </p></font>\n" +
                                    "    </section>\n" +
                                    "\t\n" +
                                    "\t<section><font size=\"2\">\n" +
                                    "      <h3> Concentrations/Weights </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Complete Formulation (particulate compound)</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[10]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Source</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[11]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Coating</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[12]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Incorporation method</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[13]+"<br> \n" +
                                    "      </p></font>\n" +
                                    "    </section>\n" +
                                    "\t\n" +
                                    "\t<section><font size=\"2\">\n" +
                                    "      <h3> Physical and Chemical Properties </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Colour</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[14]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>max absorbance (nm)</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[15]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Particle size of incorporated NM</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[19]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Core-shell/coating of NM information</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[20]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Other</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[21]+"<br>    \n" +
                                    "      </p></font>\n" +
                                    "    </section>\n" +
                                    "  \n" +
                                    "\t<section><font size=\"2\">\n" +
                                    "      <h3> Physical and Chemical Properties </h3>\n" +
                                    "       <br><p>\n" +
                                    "        &nbsp;&nbsp;<b>Storage Conditions, Details</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[22]+"<br>\n" +
                                    "        &nbsp;&nbsp;<b>Shipment Conditions</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[23]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Sample Stability at Storage Conditions</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[24]+"<br>\n" +
                                    "\t\t&nbsp;&nbsp;<b>Special Instructions</b><br>\n" +
                                    "        &nbsp;&nbsp;&nbsp;&nbsp;"+param[25]+"<br> \n" +
                                    "      </p></font>\n" +
                                    "      <h3> Notes </h3><font size=\"2\">"+param[26]+"</font>\n" +
                                    "    </section>\n" +
                                    "\t\n" +
                                    "\t\n" +
                                    "</body>\n" +
                                    "</html>";
                                    
        // Same file and same static field as CreaReport, so the latest call of either method wins.
        String page = "C:\\Integrano\\Pages\\ReportModels\\Technicalreport_sys2.html";
        HTMLcodeSynthesisReport = html;
        PrintWriter out = null;
        try
        {
            out = new PrintWriter(page);
        }
        catch (FileNotFoundException ex)
        {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
       out.println(html);
        out.close();
        
        return page;
    }
     
    /**
     * Renders HTMLcodeSynthesisReport, not reportHTML, into an A3 PDF and opens it, so CreaReport
     * or CreaReportINC must run just before. The file name joins orderid, data and LAB_LC_id:
     * '12', 'D' and '7' give Idorder_12_Date_D_LCid_7.pdf in the TechnicalSheet folder. Every
     * exception is printed and swallowed, so callers see no failure.
     */
    public void converToPdf( String reportHTML, String orderid, String data, String LAB_LC_id) throws IOException, InterruptedException {
        try {
            String htmlContent = HTMLcodeSynthesisReport;
            String outputFile = "C:\\Integrano\\Printed\\TechnicalSheet\\Idorder_"+orderid+"_Date_"+data+"_LCid_"+LAB_LC_id+".pdf";

            // The writer must be attached with PdfWriter.getInstance before document.open, or
            // nothing added afterwards reaches the file.
            Document document = new Document(PageSize.A3);
            PdfWriter.getInstance(document, new FileOutputStream(outputFile));
            document.open();
            
            HashMap<String, Object> interfaceProps = new HashMap<>(); /// INSERT IMAGE
            // The image provider maps an img src to a file in the ReportModels folder; a failed
            // load prints the error and returns null.
            interfaceProps.put("img_provider", new ImageProvider() {
                public Image getImage(String src, Map<String, String> map, ChainedProperties cp, Document doc) {
                    try {
                        String imagePath = "C:\\Integrano\\Pages\\ReportModels\\" + src;
                        return Image.getInstance(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                public Image getImage(String string, Map<String, String> map, ChainedProperties cp, DocListener dl) {
                    throw new UnsupportedOperationException("Not supported yet.");
                }
            });
            
            HTMLWorker htmlWorker = new HTMLWorker(document);
             htmlWorker.setInterfaceProps(interfaceProps);
            StyleSheet styles = new StyleSheet();
            htmlWorker.setStyleSheet(styles);
            // parseToList turns the HTML text into iText elements, which are added to the document
            // in page order.
            List<Element> elements = HTMLWorker.parseToList(new StringReader(htmlContent), null);
            for (Element element : elements) {
                document.add(element);
            }

            // close finishes writing the PDF and must come before the file is handed to Apri.
            document.close();
            
            File pdfFile = new File(outputFile);
            Apri(pdfFile);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * Opens a file with the desktop program for its type. On Linux, java.awt.Desktop shares GTK with
     * JavaFX and never returns there, so the file goes to xdg-open instead; a failure is printed.
     */
    public static void Apri(File file) {
        try {
            if (File.separatorChar == '\\') {
                Desktop.getDesktop().open(file);
            } else {
                new ProcessBuilder("xdg-open", file.getAbsolutePath()).start();
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /** Opens a web address in the browser as Apri opens a file: Desktop on Windows, xdg-open elsewhere. */
    public static void Apri(URI uri) throws IOException {
        if (File.separatorChar == '\\') Desktop.getDesktop().browse(uri);
        else new ProcessBuilder("xdg-open", uri.toString()).start();
    }

    /**
     * Starts a separate JVM running the jar at the fixed path and returns at once, without waiting
     * for it or reading its output.
     */
    public void StartPDFprinter(String HTMLcode) throws IOException{
        Runtime.getRuntime().exec("java -jar C:\\HtmlPrinter\\HtmlPrinter\\target\\HtmlPrinter-1.0-SNAPSHOT-jar-with-dependencies.jar");
       }
  
    /**
     * Application.launch creates a Main instance and calls start on the JavaFX application thread.
     */
    public static void main(String[] args) {
        launch(args);
    }
    
    /**
     * Bridge object the pages call. Each public method takes one string, ignores null and splits
     * the string by the page's separators. Calls arrive from the page's script on the JavaFX
     * application thread, so alerts and webEngine loads can be done directly, and each database
     * call holds the UI until it returns.
     */
    public class JavaConnector {
        
        /**
         * Login handler: splits value at the first '-' only, so 'u1-pa-ss' gives user 'u1' and
         * password 'pa-ss'. A value without '-' throws ArrayIndexOutOfBoundsException. This split
         * is why the profile methods refuse usernames that contain '-'.
         */
        public void toLowerCase(String value) {
            if (null != value) {
                System.out.println("Dato raccolto");
                String[] parts = value.split("-", 2);
                user = parts[0];
                password = parts[1];
                
                FunzioniDati.GetAccessi();
                int Res = FunzioniDati.CheckLogin(user,password);
                // A CheckLogin result of 0 reports the failure in the page through showResult. A
                // result of 1 builds the nav bar and loads the start page. Any other value does
                // nothing.
                if (Res==0 )
                {
                    javascriptConnector.call("showResult","Wrong credentials or disable account");
                }
                if (Res == 1)
                {
                    TOPNAV_GENERATOR(owner_id);
                    String a = PageCreator.IntegranoStart();
                    File aa = new File(a);
                    webEngine.load(aa.toURI().toString());
                }
            }
        }
        
        /**
         * Maps a three-digit page code to a page. Most cases rebuild the nav bar, ask PageCreator
         * for a file path and load that file. Unknown codes do nothing.
         */
        public void navigation(String value) throws SQLException {
            if (null != value) {
                System.out.println("navigation = " + value);
                
                // Cases 043 and 099 skip TOPNAV_GENERATOR, so those pages keep the nav bar from
                // the previous call. Cases 090 to 092 open web pages in the system browser through
                // Apri(URI) and leave the current page in place.
                switch (value)
                {
                     case "001": // HomePage
                          TOPNAV_GENERATOR(owner_id);
                          String a = PageCreator.IntegranoStart();
                          File aa = new File(a);
                          webEngine.load(aa.toURI().toString()); 
                     break;
                     case "002": //NM_Portfolio
                          
                          TOPNAV_GENERATOR(owner_id);
                          String b= PageCreator.LoadNMportfolio();
                          File bb = new File(b);
                          webEngine.load(bb.toURI().toString());
                         
                     break;
                     case "016": // Profile
                     
                         TOPNAV_GENERATOR(owner_id);
                         // permesso '0' loads the owner's own profile and '1' loads the admin
                         // profile page. Any other value loads nothing, although the nav bar has
                         // already been rebuilt.
                         if (permesso.equals("0"))
                         {
                             String lp = PageCreator.LoadProfile(owner_id);
                             File n2 = new File(lp);
                             webEngine.load(n2.toURI().toString());
                         }
                         if(permesso.equals("1"))
                         {
                             String pa = PageCreator.LoadProfileAdmin();
                             File n3 = new File(pa);
                             webEngine.load(n3.toURI().toString());
                         }
                     break;
                     
                     case "021": // pchem
                         
                          TOPNAV_GENERATOR(owner_id);
                          String c = PageCreator.pchem();
                          File cc = new File(c);
                          webEngine.load(cc.toURI().toString()); 
                         
                     break;
                     case "022": // Func
                         
                          TOPNAV_GENERATOR(owner_id);
                          String d = PageCreator.functionalchara();
                          File dd = new File(d);
                          webEngine.load(dd.toURI().toString()); 
                          
                     break;
                     case "023": // humantox
                          TOPNAV_GENERATOR(owner_id);
                          String e = PageCreator.humantox();
                          File ee = new File(e);
                          webEngine.load(ee.toURI().toString()); 
                         
                     break;
                     case "024": // ecotox
                         
                          TOPNAV_GENERATOR(owner_id);
                          String f = PageCreator.ecotox();
                          File ff = new File(f);
                          webEngine.load(ff.toURI().toString()); 
                   
                     break;
                     case "025": // emission
                         
                          TOPNAV_GENERATOR(owner_id);
                          String g = PageCreator.emission();
                          File gg = new File(g);
                          webEngine.load(gg.toURI().toString()); 
                      
                     break;
                     case "026": // exposure
                        
                          TOPNAV_GENERATOR(owner_id);
                          String h = PageCreator.exposure();
                          File hh = new File(h);
                          webEngine.load(hh.toURI().toString()); 
                       
                     break;
                     case "027": // sust
                      
                          TOPNAV_GENERATOR(owner_id);
                          String i = PageCreator.sust();
                          File ii = new File(i);
                          webEngine.load(ii.toURI().toString()); 
                      
                     break;
                     case "030": // synthesis
                        
                          TOPNAV_GENERATOR(owner_id);
                          String l = PageCreator.synthesis();
                          File ll = new File(l);
                          webEngine.load(ll.toURI().toString()); 
                       
                     break;
                     case "031": // incorpo
                        
                          TOPNAV_GENERATOR(owner_id);
                          String m = PageCreator.incorpo();
                          File mm = new File(m);
                          webEngine.load(mm.toURI().toString()); 
                       
                     break;
                    
                     case "040": // lc stages
                        
                          TOPNAV_GENERATOR(owner_id);
                          String q = PageCreator.lcstages_V2();
                          File qq = new File(q);
                          webEngine.load(qq.toURI().toString()); 
                                     
                     break;
                     case "042": // lc stages list
                         
                          TOPNAV_GENERATOR(owner_id);
                          String r = PageCreator.lcstagesList();
                          File rr = new File(r);
                          webEngine.load(rr.toURI().toString()); 
                      
                     break;
                     
                     case "041": // lc design
                        
                          TOPNAV_GENERATOR(owner_id);
                          String s = PageCreator.designcase();
                          File ss = new File(s);
                          webEngine.load(ss.toURI().toString()); 
                         
                     break;
                     
                     case "043": // lc design list
                        
                          String t = PageCreator.designcaseList();
                          File tt = new File(t);
                          webEngine.load(tt.toURI().toString()); 
                         
                     break;
                    
                     case "090": // about
                          try {
                              // URISyntaxException and IOException from the browser launch are
                              // logged at SEVERE and not shown to the user.
                              Apri(new URI("https://www.nanoproject.example/"));
                          } catch (URISyntaxException ex) {
                              Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                          } catch (IOException ex) {
                              Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                          }
                                     
                     break;
                     case "091": // glossary
                         try {
                              Apri(new URI("https://www.nanoproject.example/glossary/"));
                          } catch (URISyntaxException ex) {
                              Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                          } catch (IOException ex) {
                              Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                          }
                     break;
                     case "092": // user guide
                         
                          try {
                              Apri(new URI("https://www.nanoproject.example/user-guide"));
                          } catch (URISyntaxException ex) {
                              Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                          } catch (IOException ex) {
                              Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                          }
                                   
                     break;
                     case "099": // gantt
                         
                          String ga = PageCreator.Gantt();
                          File gantt = new File(ga);
                          webEngine.load(gantt.toURI().toString()); 
                     
                     break;
                     // There is no break, so after the orders page loads, control runs into case
                     // 044, whose break ends the switch; the result is the same as a break here.
                     case "101": // orders 
                      
                          TOPNAV_GENERATOR(owner_id);
                          String OL = PageCreator.OrderList();
                          File oll = new File(OL);
                          webEngine.load(oll.toURI().toString()); 
                                         
                     
                     case "044":
                     
                     break;
                     case "045":
                      
                     break;
                     
                     
                     
                     case "2":
                        
                         break;
                }
            }
        }
         
        /**
         * Own-profile save. It needs ten '#' fields in this order: name, short name, contact, two
         * mail fields, two phone fields, department, username and password. String.split drops
         * trailing empty fields, so blank last fields shorten the array and indexing throws
         * ArrayIndexOutOfBoundsException.
         */
        public void ProfileData(String value) {
            if (null != value) {
                 System.out.println("ProfileData");
                 
                 String[] dat = value.split("#");
                 P_name = dat[0];
                 P_sigla = dat[1];
                 P_contatto = dat[2];
                 P_mailu = dat[3];
                 P_maild = dat[4];
                 P_telu = dat[5];
                 P_teld = dat[6];
                 P_depart = dat[7];
                 P_usr = dat[8];
                 P_psw = dat[9];
                 
                 // A '-' in the username is refused because toLowerCase splits the login string at
                 // its first '-'. For example, username 'a-b' with password 'c' would arrive as
                 // 'a-b-c' and be read as user 'a'. On success, the profile page is rebuilt and
                 // reloaded.
                 if (P_usr.contains("-"))
                 {
                     MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
                     MessaggioAlert.setContentText("Please don't use \"-\" character within the username");
                     MessaggioAlert.show();
                 }
                else
                 {
                     FunzioniDati.UpdateMyProfile(owner_id,P_name,P_sigla,P_contatto,P_mailu,P_maild,P_telu,P_teld,P_depart,P_usr,P_psw);
                     String page = PageCreator.LoadProfile(owner_id);
                     File f = new File(page);
                     webEngine.load(f.toURI().toString());
                 }
            }
        }
        
        /**
         * Loads one user for the admin page. It stores value in UserToChangeID for the next
         * UpdateData and sends the text from DatiUtenteSelezionato back to the page's showResult.
         */
        public void ProfileAdmin(String value) {
            if (null != value) {
                 System.out.println("ProfileAdmin = " + value);
                 System.out.println("SALVA DATI = " + value);
                 UserToChangeID = value;
                 String aggr = FunzioniDati.DatiUtenteSelezionato(value);
                 System.out.println("AGGRO = " + aggr);
                 javascriptConnector.call("showResult",aggr);
            }
        }
                
        /**
         * Admin update of the user chosen by the last ProfileAdmin or QueryNM call. It needs
         * thirteen '#' fields: the ten of ProfileData followed by note, P_intext and P_admin. A
         * username containing '-' is refused as in ProfileData; on success no page is reloaded.
         */
        public void UpdateData(String value) throws MalformedURLException {
            if (null != value) {
                 System.out.println("DA ProfileAdmin.html UpdateData");
                 String[] dat = value.split("#");
                 P_name = dat[0];
                 P_sigla = dat[1];
                 P_contatto = dat[2];
                 P_mailu = dat[3];
                 P_maild = dat[4];
                 P_telu = dat[5];
                 P_teld = dat[6];
                 P_depart = dat[7];
                 P_usr = dat[8];
                 P_psw = dat[9];
                 P_note = dat[10];
                 P_intext = dat[11];
                 P_admin = dat[12];
                 
                 if (P_usr.contains("-"))
                 {
                     MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
                     MessaggioAlert.setContentText("Please don't use \"-\" character within the username");
                     MessaggioAlert.show();
                 }   
                else
                 {
                    FunzioniDati.UpdateSelProfile(UserToChangeID,P_name,P_sigla,P_contatto,P_mailu,P_maild,P_telu,P_teld,P_depart,P_usr,P_psw,P_note,P_intext,P_admin);
                 } 
            }
        }
        
        /**
         * Creates a profile from the same thirteen-field layout as UpdateData. SaveProfile takes
         * no arguments, so the P_ fields set here are the only data this method hands over.
         */
        public void SaveData(String value) throws MalformedURLException {
            if (null != value) {
                 System.out.println("DA ProfileAdmin.html SaveData");
                
                 String[] dat = value.split("#");
                 P_name = dat[0];
                 P_sigla = dat[1];
                 P_contatto = dat[2];
                 P_mailu = dat[3];
                 P_maild = dat[4];
                 P_telu = dat[5];
                 P_teld = dat[6];
                 P_depart = dat[7];
                 P_usr = dat[8];
                 P_psw = dat[9];
                 P_note = dat[10];
                 P_intext = dat[11];
                 P_admin = dat[12];
                 FunzioniDati.SaveProfile();    
            }
        }
                
        /**
         * Deletes the profile whose id is value, with no confirmation and no page reload.
         */
        public void CancelData(String value) throws MalformedURLException {
            if (null != value) {
                 System.out.println("DA CancelData = " + value);
                 FunzioniDati.DeleteProfile(value);
            }
        }
        
        /**
         * Builds the summary spreadsheet through CreateSummaryExcel; nothing is returned to the
         * page.
         */
        public void ReportEXC() throws MalformedURLException {
            
            ee.CreateSummaryExcel(); 
        }
        
        /**
         * Same pattern as ProfileAdmin for an NM record. value becomes UserToChangeID, so a later
         * UpdateNM acts on this record, and DatiNMSelezionato's text goes to showResult.
         */
        public void QueryNM(String value) {
            if (null != value) {
                 System.out.println("DA QueryNM= " + value);
                 System.out.println("SALVA DATI = " + value);
                 UserToChangeID = value;
                 String aggr = FunzioniDati.DatiNMSelezionato(value);
                 System.out.println("AGGRO = " + aggr);
                 javascriptConnector.call("showResult",aggr);
            }
        }
                
        /**
         * value holds name, acronym, note and then the NM_intext value, so index 3 is the last
         * field. The owner fields come from the session. The record updated is whichever one was
         * last chosen by QueryNM or ProfileAdmin, since both write UserToChangeID.
         */
        public void UpdateNM(String value) throws MalformedURLException {
            if (null != value) {
                 System.out.println("DA ProfileAdmin.html UpdateData = " + value);
                 String[] dat = value.split("#");
                 NM_idowner = owner_id;
                 NM_owner = sigl;
                 NM_intext = dat[3];
                 NM_name = dat[0];
                 NM_acro = dat[1];
                 NM_note = dat[2];
                 FunzioniDati.UpdateNM(UserToChangeID,NM_idowner,NM_owner,NM_intext,NM_name,NM_acro, NM_note);    
            }
        }
        
        /**
         * Same four-field layout as UpdateNM. The name must not already be in NM_namelist (exact
         * match through CheckExistance); a duplicate shows a warning and nothing is saved. SaveNM
         * takes no arguments, so it receives the NM_ fields set just above.
         */
        public void SaveNM(String value) throws MalformedURLException {
            if (null != value) {
                 System.out.println("DA ProfileAdmin.html SaveData = " + value);
                 String[] dat = value.split("#");
                 NM_idowner = owner_id;
                 NM_owner = sigl;
                 NM_intext = dat[3];
                 NM_name = dat[0];
                 NM_acro = dat[1];
                 NM_note = dat[2];  
                 int check = CheckExistance(NM_name);
                if (check==0)
                {
                    FunzioniDati.SaveNM();
                }
                else
                {
                    MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
                    MessaggioAlert.setContentText("WARNING: Nm's name must be unique");
                    MessaggioAlert.show();
                }
            }
        }
                
        /**
         * Deletes the NM record with id value; no reload follows.
         */
        public void CancelNM(String value) throws MalformedURLException {
            if (null != value) {
                 System.out.println("DA CancelData = " + value);
                 FunzioniDati.DeleteNM(value);
            }
        }
        
        /**
         * Replaces the owner's rows in PCHEM_portfolio. records counts the '#' pieces,
         * DeletePortfolio removes the old rows first, and WritePortfolio writes the new ones and
         * returns a count. The saved message appears only when that count reaches records;
         * otherwise nothing is shown. Because the delete comes first, the table afterwards holds
         * only what the write stored.
         */
        public void pchemprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("pchemprofile = " + value);
                 // Example: 'a#b#c' gives records 3; split drops trailing empty pieces, so 'a#b##'
                 // gives 2.
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("PCHEM_portfolio",owner_id);
                 int check = DBFunction.WritePortfolio(value,owner_id,sigl,"PCHEM_portfolio");
                 if ( check >= records)  {
                     MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("P-Chem and morphological characterisation Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
        
          /**
           * Same replace-and-count flow as pchemprofile, for FUNCTS_portfolio.
           */
          public void funcsprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("funcsprofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("FUNCTS_portfolio",owner_id);
                 int check = DBFunction.WritePortfolio(value,owner_id,sigl,"FUNCTS_portfolio");
                 if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Functional Characterisation Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
        
         /**
          * Same replace-and-count flow, for HUMAN_portfolio.
          */
         public void humanrofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("humanrofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("HUMAN_portfolio",owner_id);
                 int check = DBFunction.WritePortfolio(value,owner_id,sigl,"HUMAN_portfolio");
                   if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Human toxicity Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
         
          /**
           * Same replace-and-count flow, for ECOTOX_portfolio.
           */
          public void ecoprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("ecoprofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("ECOTOX_portfolio",owner_id);
                 int check = DBFunction.WritePortfolio(value,owner_id,sigl,"ECOTOX_portfolio");
                  if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Eco-toxicity Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
          
          /**
           * Same replace-and-count flow, for EMISSION_portfolio.
           */
          public void emissionprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("emissionprofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("EMISSION_portfolio",owner_id);
                 int check = DBFunction.WritePortfolio(value,owner_id,sigl,"EMISSION_portfolio");
                  if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Emission-exposure Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
          
           /**
            * Same delete-then-write flow for EXPOSURE_portfolio, but the rows go through
            * WriteModeling instead of WritePortfolio.
            */
           public void exposureprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("emissionprofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("EXPOSURE_portfolio",owner_id);
                 int check = DBFunction.WriteModeling(value,owner_id,sigl,"EXPOSURE_portfolio");
                 if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Exposure modelling Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
           
             /**
              * Same as exposureprofile for SUSTA_portfolio, also through WriteModeling.
              */
             public void sustaprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("sustaprofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("SUSTA_portfolio",owner_id);
                 int check = DBFunction.WriteModeling(value,owner_id,sigl,"SUSTA_portfolio");
                 if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Sustainability Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
             
                /**
                 * Same delete-then-write flow for SYNTHESIS_portfolio, with rows written through
                 * WriteStages.
                 */
                public void synthesisprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("synthesisprofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("SYNTHESIS_portfolio",owner_id);
                 int check = DBFunction.WriteStages(value,owner_id,sigl,"SYNTHESIS_portfolio");
                  if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Synthesis Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
                 /**
                  * Same as synthesisprofile, for INCO_portfolio.
                  */
                 public void incoprofile(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                 System.out.println("incoprofile = " + value);
                 int records = value.split("#").length;
                 DBFunction.DeletePortfolio("INCO_portfolio",owner_id);
                 int check = DBFunction.WriteStages(value,owner_id,sigl,"INCO_portfolio");
                  if ( check >= records)  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("Incorporation Portfolio Saved");
                     MessaggioAlert.show();
                 }
            }
        }
                  
        /**
         * Saves a pchem table sent as 'rows#cols#cells', with cells joined by '_' in row order.
         * The first two numbers are reduced by 2 and by 1 before use; for example, '5#32#...'
         * gives 3 data rows of 31 cells. Each row is copied into GV.PCHEM_ fields and written by
         * FunzioniDati.WritePchem. The saved message appears only if n_records then equals the row
         * count.
         */
        public void newpchem(String value) throws MalformedURLException {
            if (null != value) {
                 // Reset so that the final check counts only this call's writes.
                 FunzioniDati.n_records=0;
                 System.out.println("newpchem = " + value);
                  String[] parts = value.split("#");
                  int righe = Integer.parseInt(parts[0])-2;
                  int colonne = Integer.parseInt(parts[1])-1;
                 
                  System.out.println("righe = " + righe);
                  System.out.println("colonne = " + colonne);
                  // '_' is the cell separator, so a cell containing '_' shifts every following
                  // cell by one; vals needs at least righe times colonne entries.
                  String[] vals = parts[2].split("_");
                  // Math.max keeps the array size non-negative when cols is 0. One array is reused
                  // for every row, so each row overwrites all colonne cells of the previous one.
                  String[] rigo = new String[Math.max(colonne, 0)]; int pos=0;
                  
                  for (int i = 0; i < righe; i++)
                  {
                      for (int j = 0; j < colonne; j++)
                      {
                          rigo[j]=vals[pos].trim();
                          pos++;
                      }
                      System.out.println("rigo FOR = " + i);
                      // Cells 1 and 2 of each row are not copied; cells 3 to 30 map to fields, so
                      // colonne must be at least 31 or the indexing throws.
                      GV.PCHEM_rigo=rigo[0];
                      GV.PCHEM_idowner=owner_id;
                      GV.PCHEM_Owner=sigl;
                      GV.PCHEM_NMid=rigo[3];
                      GV.PCHEM_NM=rigo[4];
                      GV.PCHEM_TEM=rigo[5];
                      GV.PCHEM_SEM=rigo[6];
                      GV.PCHEM_XRD=rigo[7];
                      GV.PCHEM_DLS=rigo[8];
                      GV.PCHEM_ZPOT=rigo[9];
                      GV.PCHEM_pH=rigo[10];
                      GV.PCHEM_UVVIS=rigo[11];
                      GV.PCHEM_NMR=rigo[12];
                      GV.PCHEM_Raman=rigo[13];
                      GV.PCHEM_quantum=rigo[14];
                      GV.PCHEM_SurfaceArea=rigo[15];
                      GV.PCHEM_Invitro=rigo[16];
                      GV.PCHEM_cultivation=rigo[17];
                      GV.PCHEM_Oxidative=rigo[18];
                      GV.PCHEM_FTIR=rigo[19];
                      GV.PCHEM_Skin=rigo[20];
                      GV.PCHEM_Functional=rigo[21];
                      GV.PCHEM_Electrospinning=rigo[22];
                      GV.PCHEM_MPPS=rigo[23];
                      GV.PCHEM_Amount=rigo[24];
                      GV.PCHEM_Fastness=rigo[25];
                      GV.PCHEM_Abrasion=rigo[26];
                      GV.PCHEM_Antiviral=rigo[27];
                      GV.PCHEM_Antimicrobial=rigo[28];
                      GV.PCHEM_Antifungi=rigo[29];
                      GV.PCHEM_Notes=rigo[30];
                      FunzioniDati.WritePchem();
                  }
                  
                   // The message shows only when n_records equals righe; otherwise the user sees
                   // nothing.
                   if ( FunzioniDati.n_records == righe )  {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                     MessaggioAlert.setContentText("P-chem table Saved");
                     MessaggioAlert.show();
                 }
            }
        }
        
         /**
          * Handles the LC case list, where a value containing 'd' is a delete request. Every 'd'
          * is removed to get the id, so 'd15' becomes '15'. CopyLC runs before DeleteLC, and only
          * when both return 1 does the success message appear and the list reload through
          * navigation('042'). Other values are only printed.
          */
         public void lcstageslist(String value) throws MalformedURLException, SQLException{
            if (null != value) {
               if (value.contains("d"))
               {
                   String id = value.replace("d","");
                   int c = DBFunction.CopyLC(id);
                   int d = DBFunction.DeleteLC(id);
                   if(c+d==2)
                   {
                      MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                      MessaggioAlert.setContentText("Selected LC case successfully deleted");
                      MessaggioAlert.show();
                      navigation("042");
                   }
               }
               else
               {
                   System.out.println("MODIFICO = "+value);
               } 
            }
        }
         
         /**
          * Same copy-then-delete as lcstageslist without the 'd' test; value with or without a
          * leading 'd' yields the same id.
          */
         public void DELETElcstage(String value) throws MalformedURLException, SQLException{
            if (null != value) {
               String id = value.replace("d","");
               int c = DBFunction.CopyLC(id);
               int d = DBFunction.DeleteLC(id);
               int res = c+d;
                if(res==2)
                 {
                    MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                    MessaggioAlert.setContentText("Selected LC case successfully deleted");
                    MessaggioAlert.show();
                    navigation("042");
                 }
              } 
            }
         
         /**
          * Saves a design case sent as 'header#boxes'. The header splits on '&' into id, name,
          * date, partner, owner and scope. The boxes split on ';', and each box splits on '%' into
          * LC id, LC name, LC type, NM id and NM name. One SaveDesignCase call runs per box with
          * the header repeated, and the saved message appears only when every call returned 1.
          */
         public void designcases(String value) throws MalformedURLException, SQLException{

          if (null != value) {
              System.out.println("designcases = " + value);
              String[] DC = value.split("#");
              System.out.println("DC 0 = " + DC[0]);
              System.out.println("DC 1 = " + DC[1]);
          
              String []         Dati  = DC[0].split("&");
                    
                      for(int i=0;i<Dati.length;i++)
                     {
                         System.out.println("Dati ["+i+"] = "+Dati[i]);
                     }
                    // This local DC_id hides the static int field of the same name within this
                    // method.
                    String DC_id = Dati[0];
                    String DC_name = Dati[1];
                    String DC_date = Dati[2];
                    // Date with every '/' removed: 'aa/bb/cccc' becomes 'aabbcccc'.
                    String DC_dater = DC_date.replace("/","");
                    String DC_partner = Dati[3];
                    String DC_owner = Dati[4];
                    String DC_scope = Dati[5]; 
                    
                    
                    String[] Boxes = DC[1].split(";"); 
                    int count =0;
                    for(int i=0;i<Boxes.length;i++)
                    {
                        System.out.println("Boxes ["+i+"] = "+Boxes[i]); 
                        String[] BoxParts = Boxes[i].split("%");
                        
                        String DC_Box_LifeCycle_id = "";
                        String DC_Box_LifeCycle_name = "";
                        String DC_Box_LifeCycle_type = "";
                        String DC_Box_Nm_id = "";
                        String DC_Box_Nm_name = "";

                        // A box with fewer than five '%' parts throws
                        // ArrayIndexOutOfBoundsException, and 'null' substrings are removed from
                        // the LC id.
                        for (int j=0;j< BoxParts.length;j++)
                        {   
                           DC_Box_LifeCycle_id = BoxParts[0].replace("null","") ;
                           DC_Box_LifeCycle_name = BoxParts[1];
                           DC_Box_LifeCycle_type= BoxParts[2];
                           DC_Box_Nm_id = BoxParts[3];
                           DC_Box_Nm_name = BoxParts[4];                
                         }
                        
                       
                       int checkdata = DBFunction.SaveDesignCase(DC_id,owner_id,DC_partner,DC_owner,DC_name,DC_date,DC_dater,DC_scope,DC_Box_LifeCycle_id,DC_Box_LifeCycle_name,DC_Box_LifeCycle_type,DC_Box_Nm_id,DC_Box_Nm_name);
                       if(checkdata==1)
                       {
                           count++;
                       }
                      }
                     if(count==Boxes.length)
                     {
                         MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                         MessaggioAlert.setContentText("New Design Case Saved");
                         MessaggioAlert.show();
                            
                     }
           
               }  
         }
         /**
          * Saves one LC case from a ten-section '#' string: 0 header, 1 details, 2 case-type
          * definition, 3 to 8 KPI and PCF groups, and 9 KDF groups. It parses everything into the
          * LC_ fields and lists, then saves the case with SaveLCData, each KPI row with SaveKPI
          * and each KDF row with SaveKDF. Finally it sets the state with UpdateState and reports
          * success or failure.
          */
         public void lcstages(String value) throws MalformedURLException, SQLException{
              // Runs before the null check, so even a null value clears the previous case's
              // fields.
              ClearVariables();/// CLEAR DATA
              int al = 0; int State_check=0;
          if (null != value) {
              System.out.println("lcstages = " + value);
              
              // Fewer than ten sections throws ArrayIndexOutOfBoundsException at the prints below,
              // before anything is saved. split drops trailing empty sections, so an empty section
              // 9 counts as missing.
              String[] LC = value.split("#");
              System.out.println("LC 0 = " + LC[0]);
              System.out.println("LC 1 = " + LC[1]);
              System.out.println("LC 2 = " + LC[2]);
              System.out.println("SAFETY KPI 3 = " + LC[3]);
              System.out.println("ENVIRONMENTAL KPI 4 = " + LC[4]);
              System.out.println("COST KPI 5 = " + LC[5]);
              System.out.println("SOCIAL KPI 6 = " + LC[6]);
              System.out.println("FUNCTIONAL KPI 7 = " + LC[7]);
              System.out.println("PCF 8 = " + LC[8]);
              System.out.println("KDF 9 = " + LC[9]);
              
              
              // Header fields in order: case id, name, date, owner partner id, owner name, hp,
              // cut, partners, case type and NM, ten '&' fields in all; LC_dater is the date with
              // '/' removed.
              String []         Cartiglio  = LC[0].split("&");
                     LC_idCase  = Cartiglio[0]; 
                     LC_name =  Cartiglio[1];
                     LC_date=  Cartiglio[2]; 
                     LC_dater = LC_date.replace("/","");
                     LC_part_owner =  Cartiglio[3]; 
                     LC_ownername =  Cartiglio[4];
                     LC_hp=  Cartiglio[5]; 
                     LC_cut = Cartiglio[6];
                     // Removes 'null' and then turns '/' into '-'; for example, 'null3/5' becomes
                     // '3-5'.
                     String temp = Cartiglio[7].replace("null","");
                     LC_partners= temp.replace("/","-");  
                     
                     LC_Case =  Cartiglio[8]; 
              
                     temp = Cartiglio[9];
                     // The first four characters are the NM id and the rest is the NM name:
                     // '0007Gold' gives '0007' and 'Gold'. A value shorter than four characters
                     // throws StringIndexOutOfBoundsException.
                     LC_nm_id = temp.substring(0, 4);
                     LC_nm = temp.substring(4, temp.length());  
              
              // Details are nine '&' fields: scope, system, boundary, functional, goal,
              // objectives, criteria, strategy and strategy case.
              String []         Dettagli  = LC[1].split("&");
                     LC_scope  = Dettagli[0];
                     LC_system =  Dettagli[1];
                     LC_bound =  Dettagli[2];
                     LC_functional =  Dettagli[3];
                     LC_goal =  Dettagli[4];
                     LC_objectives =  Dettagli[5]; 
                     LC_criteria =  Dettagli[6]; 
                     LC_strategy =  Dettagli[7];
                     LC_strategycase =  Dettagli[8]; 
                     
                String []         Definizione  = null;
                String []         temp3  = null;
                String []         temp4  = null;
                
              // LC_Case values '1' to '4' choose how section 2 is read; any other value leaves the
              // definition fields null.
              if(LC_Case.equals("1"))//SYNTHESIS
              {
                 Definizione  = LC[2].split(";");
                 temp3  = Definizione[0].split(":"); 
                 // Section 2 is split on ';'. The id is the text from index 3 up to the first '-'
                 // of the part before the first ':'; for example, a first part 'abc42-x:y' gives
                 // Syn_id '42'.
                 Syn_id = temp3[0].substring(3,temp3[0].indexOf("-"));
                 temp4  = Definizione[1].split(":"); 
                 
                 // The owner id starts two characters after the first 'p' and ends before the
                 // first '-'. For example, a second part 'op_7-Q:Name' gives '7', and the name is
                 // the text after its first ':', here 'Name'.
                 Syn_ownerid = temp4[0].substring(temp4[0].indexOf("p")+2,temp4[0].indexOf("-"));

                 temp3  = Definizione[1].split(":");  
                 Syn_name = temp3[1];
               
              }
              if(LC_Case.equals("2"))//INCORPORATION
              {
                 Definizione  = LC[2].split(";");
                 temp3  = Definizione[0].split(":"); 
                 // Same layout as synthesis except that the id starts at index 2; a first part
                 // 'ab42-x:y' gives Inc_id '42'.
                 Inc_id = temp3[0].substring(2,temp3[0].indexOf("-"));

                 temp4  = Definizione[1].split(":"); 
                 Inc_ownerid = temp4[0].substring(temp4[0].indexOf("p")+2,temp4[0].indexOf("-"));

                 temp3  = Definizione[1].split(":");  
                 Inc_name = temp3[1];
              }
              // Use phase takes the first two ';' parts as the phase text and its keys.
              if(LC_Case.equals("3"))//USE PHASE
              {
                 Definizione  = LC[2].split(";"); 
                 LC_Usephase = Definizione[0];
                 LC_Usekeys =  Definizione[1];
             
              }
              // EOL takes three ';' parts in order: text, keys, type.
              if(LC_Case.equals("4"))//EOL
              {
                 Definizione  = LC[2].split(";");
                    LC_EOL = Definizione[0];
                    LC_EOLkeys = Definizione[1];
                    LC_EOLtype = Definizione[2];
              } 
              
              
              
              
                    // The KPI lists are cleared once here so SbobinaLC can append sections 3 to 8
                    // into one combined set.
                    LC_0_KPI_table.clear(); 
                    LC_1_KPI_id.clear();
                    LC_2_KPI_name.clear();
                    LC_3_KPI_qnt.clear();
                    LC_4_KPI_um.clear();
                    LC_5_KPI_Rmin.clear();
                    LC_6_KPI_Rmax.clear();
                    LC_7_KPI_id_method.clear();
                    LC_8_KPI_method.clear();
                    LC_9_KPI_id_meth_own.clear();
                    LC_10_KPI_met_owner.clear();
                    LC_11_KPI_instr.clear();
                    LC_12_KPI_minimize.clear();
                    LC_13_KPI_below.clear();
                    LC_14_KPI_below_val.clear();
                    LC_15_KPI_above.clear();
                    LC_16_KPI_above_val.clear();
                   // A section of four characters or fewer counts as empty and is skipped; longer
                   // sections are split on ';' into '&' rows. Section 8 (PCF) goes through the
                   // same KPI parser, so PCF rows need the same seventeen fields.
                   if(LC[3].length()>4)
                   {
                       String[] LC_KPI = LC[3].split(";");
                       SbobinaLC(LC_KPI);
                    }
                   if(LC[4].length()>4)
                   {
                      String[] LC_KPI = LC[4].split(";");
                      SbobinaLC(LC_KPI);
                   }
                    if(LC[5].length()>4)
                    {
                       String[] LC_KPI = LC[5].split(";");
                       SbobinaLC(LC_KPI);
                    }
                     if(LC[6].length()>4)
                     {
                        String[] LC_KPI = LC[6].split(";");
                        SbobinaLC(LC_KPI);
                     }
                      if(LC[7].length()>4)
                      {
                         String[] LC_KPI = LC[7].split(";");
                         SbobinaLC(LC_KPI);
                      }
                      if(LC[8].length()>4)
                      {
                         String[] LC_KPI = LC[8].split(";");
                         SbobinaLC(LC_KPI);
                      }
                       // KDF section: each ';' group needs six '&' fields (id, name, mu, min, max,
                       // cont), and 'null' is removed from the id. The KDF lists are cleared only
                       // inside this branch.
                       if(LC[9].length()>4)
                      {
                         String[] LC_KPI = LC[9].split(";");
                         String []         tempo  =null;
                      
                         LC_1_KDF_id.clear();
                         LC_2_KDF_name.clear();
                         LC_3_KDF_mu.clear();
                         LC_4_KDF_min.clear();
                         LC_6_KDF_max.clear();
                         LC_5_KDF_cont.clear();
                              for (int i = 0; i < LC_KPI.length; i++)  
                            {
                               tempo  = LC_KPI[i].split("&");
                               
                                    LC_1_KDF_id.add(tempo[0].replace("null",""));
                                    LC_2_KDF_name.add(tempo[1]);
                                    LC_3_KDF_mu.add(tempo[2]);
                                    LC_4_KDF_min.add(tempo[3]);
                                    LC_6_KDF_max.add(tempo[4]);
                                    LC_5_KDF_cont.add(tempo[5]);
                                    
                                       System.out.println("------------- KDF ------- ");
                                       System.out.println("LC_1_KDF_id = " +LC_1_KDF_id);
                                       System.out.println("LC_2_KDF_name = " +LC_2_KDF_name);
                                       System.out.println("LC_3_KDF_mu = " +LC_3_KDF_mu);
                                       System.out.println("LC_4_KDF_min = " +LC_4_KDF_min);
                                       System.out.println("LC_6_KDF_max = " +LC_6_KDF_max);
                                       System.out.println("LC_5_KDF_cont = " +LC_5_KDF_cont);
                              }
                      }
                         System.out.println("FINE ELABORAZIONE DATI E INVIO AL DATABASE");
                         String GlobalCheck = "KO";
                         // SaveLCData takes no arguments and returns 1 on success. It is the only
                         // step that can set GlobalCheck to 'OK', and the KPI and KDF saves still
                         // run after it fails.
                         int checkdata = DBFunction.SaveLCData();
                         if(checkdata == 1)
                         {
                             System.out.println("DATI SALVATI");
                             GlobalCheck = "OK";
                         }
                         else
                         {
                             MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
                             MessaggioAlert.setContentText("ERROR: Something goes wrong - LC_Data");
                             MessaggioAlert.show();
                         }
                     // One SaveKPI call runs per combined row; LC_0_KPI_table gives the target
                     // table, and the other columns come from the parallel lists at the same
                     // index.
                     int check = 0;
                     for (int i = 0; i < LC_0_KPI_table.size(); i++)
                     {
                         String Table  = LC_0_KPI_table.get(i);
                         String Fields = "id, id_Case, Casename, id_owner, owner, KPI_id, KPI_name, KPI_qnt, KPI_um, KPI_Rmin, KPI_Rmax, id_method, method, id_method_own, method_own, KPI_instr, KPI_minimize, KPI_below, KPI_below_val, KPI_above, KPI_above_val ";
                         // id_Case is LC_dbid as it stands once SaveLCData has returned.
                         String id_Case = String.valueOf(LC_dbid);
                         String Casename = LC_name;
                         String id_owner = owner_id;
                         String owner = sigl; 
                         String KPI_id = LC_1_KPI_id.get(i);
                         String KPI_name = LC_2_KPI_name.get(i); 
                         String KPI_qnt = LC_3_KPI_qnt.get(i);
                         String KPI_um = LC_4_KPI_um.get(i);
                         String KPI_Rmin = LC_5_KPI_Rmin.get(i); 
                         String KPI_Rmax = LC_6_KPI_Rmax.get(i);
                         String id_method = LC_7_KPI_id_method.get(i); 
                         String method = LC_8_KPI_method.get(i);
                         String id_method_own = LC_9_KPI_id_meth_own.get(i);
                         String method_own = LC_10_KPI_met_owner.get(i);
                         String KPI_instr = LC_11_KPI_instr.get(i); 
                         String KPI_minimize = LC_12_KPI_minimize.get(i);
                         String KPI_below = LC_13_KPI_below.get(i);
                         String KPI_below_val = LC_14_KPI_below_val.get(i);
                         String KPI_above = LC_15_KPI_above.get(i);
                         String KPI_above_val = LC_16_KPI_above_val.get(i);
                         
                         int res = DBFunction.SaveKPI( Table, Fields, id_Case, Casename, id_owner, owner, KPI_id, KPI_name, KPI_qnt, KPI_um, KPI_Rmin, KPI_Rmax, id_method, method, id_method_own, method_own, KPI_instr, KPI_minimize, KPI_below, KPI_below_val, KPI_above, KPI_above_val );
                         if(res==1){check++;}
                      }
                   // Saving every row counts as success, including the case of zero rows;
                   // State_check rises only when at least one row was saved.
                   if(check==LC_0_KPI_table.size())
                   {
                       System.out.println("KPI/PCF SALVATI");
                       if(check>0){State_check++;}
                   }
                   else
                   {
                       GlobalCheck = "KO";
                       MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
                       MessaggioAlert.setContentText("ERROR: Something goes wrong - KPI");
                       MessaggioAlert.show();
                   }
                   check = 0;
                   // KDF saving happens only when the KDF lists hold rows.
                   int c1 = LC_1_KDF_id.size();
                if(c1>0)
                {
                    String Fields = "id, id_Case, Casename, id_owner, owner, KDF_id, KDF_name, KDF_mu, KDF_min, KDF_max, KDF_cont, col_uno, col_due ";
                    int n_of_kdf = LC_1_KDF_id.size();
                    int points = 0;
                    // The number of KDFs picks the design size: 1 gives 3 points, 2 gives 6, 3
                    // gives 10 and 4 gives 15. Five or more leave points at 0, so DOE_GENERATOR
                    // leaves co_1 and co_2 empty.
                    switch(n_of_kdf)
                    {
                        case 1:
                            points=3;
                        break;
                        case 2:
                            points=6;
                        break;
                        case 3:
                            points=10;
                        break;   
                        case 4:
                            points=15;
                        break;   
                    }
                    
                    
                  for (int i = 0; i < LC_1_KDF_id.size(); i++)
                  {
                      String KDF_id_Case = String.valueOf(LC_dbid);
                      String KDF_Casename = LC_name;
                      String KDF_id_owner = owner_id;
                      String KDF_owner = sigl;
                      String KDF_id = LC_1_KDF_id.get(i);
                      String KDF_name= LC_2_KDF_name.get(i);
                      String KDF_mu = LC_3_KDF_mu.get(i);
                      String KDF_min = LC_4_KDF_min.get(i);
                      String KDF_max  = LC_6_KDF_max.get(i);
                      String KDF_cont = LC_5_KDF_cont.get(i);
                      // DOE_GENERATOR must run right before SaveKDF, because it leaves its result
                      // only in the static co_1 and co_2.
                      DOE_GENERATOR(points, KDF_min, KDF_max );                      
             
                      int res = DBFunction.SaveKDF( Fields, KDF_id_Case, KDF_Casename, KDF_id_owner, KDF_owner, KDF_id, KDF_name, KDF_mu, KDF_min, KDF_max, KDF_cont,co_1, co_2);
                      if(res==1){check++;}
                  }
                  // This branch is reached only with a non-empty list, so saving every row always
                  // raises State_check here.
                  if(check==LC_1_KDF_id.size())
                   {
                       System.out.println("KDF SALVATI");
                       State_check++;
                       System.out.println("State_check = " +State_check);
                   }
                   else
                   {
                       GlobalCheck = "KO";
                       MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
                       MessaggioAlert.setContentText("ERROR: Something goes wrong - KDF");
                       MessaggioAlert.show();
                   }
                 }
                    // 'Completed' needs State_check 2, meaning at least one KPI or PCF row and
                    // every KDF row were saved; otherwise the state is 'Designed'. UpdateState
                    // runs even when earlier saves failed.
                    String State ="Designed";
                    if(State_check>=2){ State ="Completed"; System.out.println("State = " +State); }       
                    DBFunction.UpdateState(State);
                    
                // On success the start page loads. On failure the current page stays and one more
                // warning follows any earlier one, on the same reused alert.
                if(GlobalCheck.equals("OK"))
                   {
                    
                        MessaggioAlert.setAlertType(Alert.AlertType.INFORMATION);
                        MessaggioAlert.setContentText("Life Cycle Case Study saved");
                        MessaggioAlert.show();
                
                        String a = PageCreator.IntegranoStart();
                        File aa = new File(a);
                        webEngine.load(aa.toURI().toString());
                   }
                   else
                   {
                        MessaggioAlert.setAlertType(Alert.AlertType.WARNING);
                        MessaggioAlert.setContentText("ERROR: Something goes wrong");
                        MessaggioAlert.show();
                   }
                   
          } 
          
         }
       
        /**
         * Creates an order sent by the logged-in owner. The '#' fields are: 1 quantity, 2 unit, 3
         * element, 4 note, 5 NM id, 6 LC name, 7 LC id, 8 recipient id, 9 recipient name, 10 type
         * and 11 NM name; field 0 is not read. When NewOrder returns 1, the nav bar and the orders
         * page are reloaded.
         */
        public void order(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                System.out.println(" order: " + value);
                String []     dati  = value.split("#");
                
                // A decimal comma becomes a point: '2,5' becomes '2.5'.
                String qnt = dati[1].replace(",",".");
                String um = dati[2];
                String elem="-"; if(dati[3]!=null) { elem = dati[3]; }
                // Apostrophes in the note become spaces, so "don't" is stored as 'don t'.
                String note = dati[4].replace("'"," ");
                Date now = new Date();
                // Both date strings come from the same Date, one as yyyy-MM-dd and one as
                // yyyyMMdd.
                String data = dataENG.format(now);
                String datar = dataDB.format(now);
                
                String LC_id = dati[7];
                String LC_name = dati[6];
                String from_id = owner_id;
                String from_nome = sigl;
                String NM_id = dati[5];
                String to_id = dati[8];        
                String to_name = dati[9];  
                String type = dati[10];
                String nm_name = dati[11];
                // New orders start with status 'inviato'; FineProduzione later sets 'prodotto'.
                String Stato = "inviato";
                
                int res = DBFunction.NewOrder(from_id,from_nome,to_id,to_name,data,datar,LC_id,LC_name,qnt,um,elem,note,NM_id,nm_name,type,Stato);   
                if (res ==1) {
                    TOPNAV_GENERATOR(owner_id);
                    String OL = PageCreator.OrderList();
                    File oll = new File(OL);
                    webEngine.load(oll.toURI().toString()); 
               }
            }
        }
        
        /**
         * Deletes one order by id: every 'd' in value is removed, so 'd42' becomes '42'.
         * try-with-resources closes the connection and the statement. The orders page reloads even
         * when no row matched, and only SQLException is caught.
         */
        public void DEL_order(String value) throws MalformedURLException, SQLException {
            if (null != value) {
                System.out.println(" DEL_order: " + value);
                String id = value.replace("d","");

               int rowsAffected = 0;
        String sqlUpdate = "DELETE FROM Orders WHERE id = ?";
        

        try (Connection connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
             PreparedStatement preparedStatement = connection.prepareStatement(sqlUpdate)) {

            // Imposta i parametri della query preparata
            preparedStatement.setString(1, id);

            // Esegui l'aggiornamento
            rowsAffected = preparedStatement.executeUpdate();
            System.out.println("Aggiornate " + rowsAffected + " righe.");
            TOPNAV_GENERATOR(owner_id);
            String OL = PageCreator.OrderList();
            File oll = new File(OL);
            webEngine.load(oll.toURI().toString()); 
        } catch (SQLException e) {
            e.printStackTrace();
        }
               
            }
        }
        
        /**
         * Stores a new label for an order and opens it. value carries six '#' fields: the order id
         * and five label parts, with a '.' appended to the fourth part. The LC id comes from the
         * order row and is saved as null when none is found. After a successful insert, a Label
         * window shows the parts, SalvaStampa runs, the orders page reloads and the file in
         * Labeloutput is opened.
         */
        public void OrderLabel(String value) throws MalformedURLException, SQLException, Exception { ///ORDER LABEL PART
            if (null != value) {
                System.out.println(" OrderLabel: " + value);
                String []   parts  = value.split("#");
                String id_order = parts[0]; 
                String lab1 = parts[1];
                String lab2 = parts[2];
                String lab3 = parts[3];
                String lab4 = parts[4]+".";
                String lab5 = parts[5];

                Connection connection = null;
                String LAB_LC_id = null;
                String LAB_LC_name = null;
                String LAB_from_id = null;
                
                
                // The last matching row wins. A lookup failure is printed, and the insert still
                // runs with null LC values.
                try
                {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT LC_id, LC_name, from_id FROM Orders WHERE id = ?");
                    statement.setString(1, id_order);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next())
                    {
                        LAB_LC_id = resultSet.getString("LC_id");
                        LAB_LC_name= resultSet.getString("LC_name");
                        LAB_from_id= resultSet.getString("from_id");
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                
                
                

String sql = "INSERT INTO Labels (Order_id, LC_id, Lab_uno, Lab_due, Lab_tre, Lab_quattro, Lab_cinque, LB_tex ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        int rowsInserted = 0;
        try {
                Connection conn = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                PreparedStatement stmt = conn.prepareStatement(sql);
                // Example: '9#A#B#C#D#E' gives lab4 'D.' and LB_tex 'AB-C-D.E'.
                String LBtxt = lab1+lab2+"-"+lab3+"-"+lab4+lab5;
                
            // Imposta i valori per i placeholder
                stmt.setString(1, id_order);
                stmt.setString(2, LAB_LC_id);
                stmt.setString(3, lab1);
                stmt.setString(4, lab2);
                stmt.setString(5, lab3);
                stmt.setString(6, lab4);
                stmt.setString(7, lab5);
                stmt.setString(8, LBtxt);

            // Esegui l'aggiornamento
                 rowsInserted = stmt.executeUpdate();
                 
                if (rowsInserted > 0) {
                    System.out.println("STAMPA REPORT"); 

                            // LabelShow 0 marks a label that was just created; the display-only
                            // paths set 1.
                            LabelShow = 0; Etichetta = new Label();
                            Etichetta.OrderIdLabel.setText(id_order);
                            Etichetta.L1.setText(lab1);
                            Etichetta.L2.setText(lab2);
                            Etichetta.L3.setText(lab3);
                            Etichetta.L4.setText(lab4);
                            Etichetta.L5.setText(lab5);
                            Etichetta.setLocationRelativeTo(null);
                            Etichetta.setVisible(true);
                            Etichetta.toFront();
                            Etichetta.repaint();

                            // SalvaStampa runs before Labeloutput is opened, and the order list
                            // reloads in between.
                            Etichetta.SalvaStampa();
                            
                            TOPNAV_GENERATOR(owner_id);
                            String OL = PageCreator.OrderList();
                            File oll = new File(OL);
                            webEngine.load(oll.toURI().toString()); 
                            
                            Apri(Labeloutput);
                }
                // Chiudi lo statement e la connessione
                stmt.close();
                conn.close();
            } catch (SQLException e) {
                // Gestisci l'eccezione in caso di errore nell'esecuzione della query
                e.printStackTrace();
            }
            }
        }
        
         /**
          * Shows the stored label of an order in a new Label window; value starts with the order
          * id before its first '#'. The last Labels row wins. With no row, or after a printed
          * database error, the five texts are null.
          */
         public void MostraEtichetta(String value) throws MalformedURLException, SQLException  {
            if (null != value) {
                System.out.println(" MostraEtichetta: " + value);
                String   []  part  = value.split("#");
                String id = part[0]; 
                String fromid = part[1]; 
                Connection connection = null;
                String lab1 = null;
                String lab2 = null;
                String lab3 = null;
                String lab4 = null;
                String lab5 = null;

                try {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM Labels WHERE Order_id = ?");
                    statement.setString(1, id);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next())
                    {
                        lab1 = resultSet.getString("Lab_uno"); 
                        lab2 = resultSet.getString("Lab_due");
                        lab3 = resultSet.getString("Lab_tre"); 
                        lab4 = resultSet.getString("Lab_quattro");
                        lab5 = resultSet.getString("Lab_cinque");
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                LabelShow = 1; Etichetta = new Label();
                Etichetta.OrderIdLabel.setText(id);
                Etichetta.L1.setText(lab1);
                Etichetta.L2.setText(lab2);
                Etichetta.L3.setText(lab3);
                Etichetta.L4.setText(lab4);
                Etichetta.L5.setText(lab5);
                Etichetta.setLocationRelativeTo(null);
                Etichetta.setVisible(true);
                Etichetta.toFront();
                Etichetta.repaint();
            }
        }
         
          /**
           * Shows the label of an LC case, found by LC_id. isBeforeFirst returning false means
           * there are no rows, and then the page gets a message through showResult instead of a
           * window. Database exceptions are declared, not caught, so they propagate to the caller.
           */
          public void MostraEtichettaLC(String value) throws MalformedURLException, SQLException, ClassNotFoundException  {
            if (null != value) {
                System.out.println(" MostraEtichettaLC: " + value);
               
                Connection connection = null;
                String lab1 = null;
                String lab2 = null;
                String lab3 = null;
                String lab4 = null;
                String lab5 = null;

           
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM Labels WHERE LC_id = ?");
                    statement.setString(1, value);
                    ResultSet resultSet = statement.executeQuery();
                    if (!resultSet.isBeforeFirst() ) 
                    {    
                       javascriptConnector.call("showResult", "The selected label has not yet been generated");
                    } 
                    else
                    {
                          // The last row wins, and the window's order-id field shows value, which
                          // here is the LC id.
                          while (resultSet.next())
                            {
                                lab1 = resultSet.getString("Lab_uno"); 
                                lab2 = resultSet.getString("Lab_due");
                                lab3 = resultSet.getString("Lab_tre"); 
                                lab4 = resultSet.getString("Lab_quattro");
                                lab5 = resultSet.getString("Lab_cinque");
                            }
                            LabelShow = 1; Etichetta = new Label();
                            Etichetta.OrderIdLabel.setText(value);
                            Etichetta.L1.setText(lab1);
                            Etichetta.L2.setText(lab2);
                            Etichetta.L3.setText(lab3);
                            Etichetta.L4.setText(lab4);
                            Etichetta.L5.setText(lab5);
                            Etichetta.setLocationRelativeTo(null);
                            Etichetta.setVisible(true);
                            Etichetta.toFront();
                            Etichetta.repaint();
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                 
              
            }
        }
          
            
          /**
           * Looks for BarCode rows for the LC id; when there are none, the page gets a 'not yet
           * generated' message through showResult.
           */
          public void MostraBarcodeLC(String value) throws MalformedURLException, SQLException, ClassNotFoundException  {
            if (null != value) {
                System.out.println(" MostraBarcodeLC: " + value);
               
                Connection connection = null;

                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM BarCode WHERE LC_id = ?");
                    statement.setString(1, value);
                    ResultSet resultSet = statement.executeQuery();
                    if (!resultSet.isBeforeFirst() ) 
                    {    
                       javascriptConnector.call("showResult", "The selected Barcode has not yet been generated");
                    } 
                    else
                    {
                          while (resultSet.next())
                            {
                             
                            }
                    } 
                    resultSet.close();
                    statement.close();
                    connection.close();
            }
         }
          
         /**
          * Same empty-result check against the OrderSheet table.
          */
         public void MostraOrderSheetLC(String value) throws MalformedURLException, SQLException, ClassNotFoundException  {
            if (null != value) {
                System.out.println(" MostraOrderSheetLC: " + value);
               
                Connection connection = null;

                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM OrderSheet WHERE LC_id = ?");
                    statement.setString(1, value);
                    ResultSet resultSet = statement.executeQuery();
                    if (!resultSet.isBeforeFirst() ) 
                    {    
                       javascriptConnector.call("showResult", "The selected order technical sheet has not yet been generated");
                    } 
                    else
                    {
                          while (resultSet.next())
                            {
                             
                            }
                    } 
                    resultSet.close();
                    statement.close();
                    connection.close();
            }
         }
          
         /**
          * Same empty-result check against the HistoryLC table.
          */
         public void MostraStoriaLC(String value) throws MalformedURLException, SQLException, ClassNotFoundException  {
            if (null != value) {
                System.out.println(" MostraStoriaLC: " + value);
               
                Connection connection = null;

                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM HistoryLC WHERE LC_id = ?");
                    statement.setString(1, value);
                    ResultSet resultSet = statement.executeQuery();
                    if (!resultSet.isBeforeFirst() ) 
                    {    
                       javascriptConnector.call("showResult", "The selected History is not yet available");
                    } 
                    else
                    {
                          while (resultSet.next())
                            {
                             
                            }
                    } 
                    resultSet.close();
                    statement.close();
                    connection.close();
            }
         }
         
         /**
          * Rebuilds and opens the technical-sheet PDF of an LC case. value is 'type#LCid':
          * 'Incorporation' reads TechSheetINC and 'Synthesis' reads TechSheetSYN. Any other type
          * leaves tabella null, so the query fails, the error is printed and the method returns.
          * With no rows, the page gets a message and nothing is built.
          */
         public void MostraTecnicaLC(String value) throws MalformedURLException, SQLException, ClassNotFoundException, IOException  {
            if (null != value) {
                System.out.println(" MostraTecnicaLC: " + value);
               
                Connection connection = null;
                String []   part  = value.split("#");
                String tipo = part[0]; 
                String LCid = part[1]; 
                
                String tabella = null;
                            
                           
             
                switch(tipo)
                {
                    case "Incorporation": 
                                      tabella = "TechSheetINC";   
                                break;
                    case "Synthesis": 
                                      tabella = "TechSheetSYN";
                                break;
                }
                
                String []  param = null;
                String orderid = null;
                String LAB_LC_id = null;
                String LAB_LC_name = null;
                String LAB_from_id = null;      
                String data = null;  
                String sample_desc = null;  
                String lot_numb = null;
                String total_sample = null;
                String vials = null;
                String am_sample_vials = null;
                String formulation = null;
                String source = null; 
                String coating =null;
                String suspension = null;
                String colour = null;
                String absorbance = null;
                String ph = null;
                String potential = null;
                String isoelectric = null;
                String particle_size = null;
                String coating_inf = null;
                String other = null;
                String storage = null;
                String shipment = null;
                String stability = null;
                String instructions = null;
                String notes = null;
                String LabelSys = null; 
                
                
                try
                {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    // Only the two table names from the switch can reach this concatenated query;
                    // the id goes in as a bound parameter.
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM "+tabella+" WHERE LAB_LC_id = ?");
                    statement.setString(1, LCid);
                    ResultSet resultSet = statement.executeQuery();
                    if (!resultSet.isBeforeFirst() ) 
                    {    
                       javascriptConnector.call("showResult", "The selected Techcnical Sheet is not yet available");
                    } 
                    else
                    {
                        while (resultSet.next())
                         {
                          orderid = resultSet.getString("orderid");
                          LAB_LC_id = resultSet.getString("LAB_LC_id");
                          LAB_LC_name = resultSet.getString("LAB_LC_name");
                          LAB_from_id = resultSet.getString("LAB_from_id");      
                          data = resultSet.getString("data");  
                          sample_desc = resultSet.getString("sample_desc");  
                          lot_numb = resultSet.getString("lot_numb");
                          total_sample = resultSet.getString("total_sample");
                          vials = resultSet.getString("vials");
                          am_sample_vials = resultSet.getString("am_sample_vials");
                          formulation = resultSet.getString("formulation");
                          source = resultSet.getString("source"); 
                          coating = resultSet.getString("coating");
                          suspension = resultSet.getString("suspension");
                          colour = resultSet.getString("colour");
                          absorbance = resultSet.getString("absorbance");
                          ph = resultSet.getString("ph");
                          potential = resultSet.getString("potential");
                          isoelectric = resultSet.getString("isoelectric");
                          particle_size = resultSet.getString("particle_size");
                          coating_inf = resultSet.getString("coating_inf");
                          other = resultSet.getString("other");
                          storage = resultSet.getString("storage");
                          shipment = resultSet.getString("shipment");
                          stability = resultSet.getString("stability");
                          instructions = resultSet.getString("instructions");
                          notes = resultSet.getString("notes");
                          LabelSys = resultSet.getString("Label");
                          
                         }
                        
                        // Same 28-entry order as the inserts in the technical-sheet methods, so
                        // indices 5 to 27 line up with the report templates; the last row read
                        // wins.
                        param = new String[]{ orderid,LAB_LC_id,LAB_LC_name,LAB_from_id,data,sample_desc,lot_numb,total_sample,vials,am_sample_vials,formulation,source,coating,suspension,colour,
                                   absorbance,ph,potential,isoelectric,particle_size,coating_inf,other,storage,shipment,stability,instructions,notes,LabelSys};
                    } 
                        resultSet.close();
                        statement.close();
                        connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                // param stays null when no row exists or the query failed.
                if (param == null) return;
                // The report is built first, then converToPdf runs, because it reads the HTML the
                // report method just stored.
                String HtmlRep = tipo.equals("Incorporation") ? CreaReportINC(param) : CreaReport(param);
                
                try {
                    converToPdf(HtmlRep,orderid,data,LAB_LC_id);
                    
                } catch (InterruptedException ex) {
                    Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
         }
         
          /**
           * Marks production start. value is 'orderId#date#note' and is passed to OrderSTART; the
           * orders page reloads only when at least one row changed.
           */
          public void InizioProduzione(String value) throws MalformedURLException, SQLException, ClassNotFoundException  {
            if (null != value) {
                System.out.println(" InizioProduzione: " + value);
               
                String []   part  = value.split("#");
                String orderid = part[0]; 
                String data = part[1];
                String note = part[2];
                int aggiornate = DBFunction.OrderSTART(orderid, data,note);
                if (aggiornate>0)
                {
                    TOPNAV_GENERATOR(owner_id);
                    String OL = PageCreator.OrderList();
                    File oll = new File(OL);
                    webEngine.load(oll.toURI().toString());
                }
                
            }
         }
          
           /**
            * Marks production end. The order's Stato becomes 'prodotto', with end_date and
            * end_note taken from value 'orderId#date#note'; the page reloads only when a row
            * changed.
            */
           public void FineProduzione(String value) throws MalformedURLException, SQLException, ClassNotFoundException  {
            if (null != value) {
                System.out.println(" InizioProduzione: " + value);
               
                String []   part  = value.split("#");
                String orderid = part[0]; 
                String data = part[1];
                String note = part[2];
                String sql = "UPDATE Orders SET Stato = ?, end_date = ?, end_note = ? WHERE id = ?";
        int rowsInserted = 0;
        try {
                Connection conn = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                PreparedStatement stmt = conn.prepareStatement(sql);

            // Imposta i valori per i placeholder
                stmt.setString(1, "prodotto");
                stmt.setString(2, data);
                stmt.setString(3, note);
                stmt.setString(4, orderid);

            // Esegui l'aggiornamento
                 rowsInserted = stmt.executeUpdate();
                 
                if (rowsInserted > 0) 
                {
                    TOPNAV_GENERATOR(owner_id);
                    String OL = PageCreator.OrderList();
                   File oll = new File(OL);
                   webEngine.load(oll.toURI().toString());
                }
                // Chiudi lo statement e la connessione
                stmt.close();
                conn.close();
            } catch (SQLException e) {
                // Gestisci l'eccezione in caso di errore nell'esecuzione della query
                e.printStackTrace();
            }                
            }
         }
          
        /**
         * Stores a synthesis technical sheet for an order and opens it as a PDF. value has 24 '#'
         * fields: the order id, 22 sheet fields in TechSheetSYN column order, and the label text.
         * After the insert, the generated row id joins param, the HTML report is built and
         * converted, and the orders page reloads.
         */
        public void TechnicalSheetSynthesis(String value) throws MalformedURLException, SQLException, ClassNotFoundException, IOException, InterruptedException {
            if (null != value) {
                System.out.println(" TechnicalSheetSynthesis: " + value);
                String []   part  = value.split("#");

                // Each text field loses double quotes, '#', '@' and '^' through SanitizeString;
                // the label text at index 23 is kept as sent.
                String orderid = SanitizeString(part[0]);                
                String sample_desc = SanitizeString(part[1]);  
                String lot_numb = SanitizeString(part[2]);
                String total_sample = SanitizeString(part[3]); 
                String vials = SanitizeString(part[4]); 
                String am_sample_vials = SanitizeString(part[5]); 
                String formulation = SanitizeString(part[6]);
                String source = SanitizeString(part[7]);
                String coating =SanitizeString(part[8]); 
                String suspension = SanitizeString(part[9]); 
                String colour = SanitizeString(part[10]); 
                String absorbance = SanitizeString(part[11]);
                String ph = SanitizeString(part[12]);
                String potential = SanitizeString(part[13]);
                String isoelectric = SanitizeString(part[14]);
                String particle_size = SanitizeString(part[15]);
                String coating_inf = SanitizeString(part[16]);
                String other = SanitizeString(part[17]);
                String storage = SanitizeString(part[18]);
                String shipment = SanitizeString(part[19]);
                String stability = SanitizeString(part[20]);
                String instructions = SanitizeString(part[21]);
                String notes = SanitizeString(part[22]);
                String LabelSys = part[23];
                LocalDateTime currentDateTime = LocalDateTime.now();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                // The sheet date is today's local date as yyyy-MM-dd; it also appears in the PDF
                // file name.
                String data = currentDateTime.format(formatter);
                Connection connection = null;
                String LAB_LC_id = null;
                String LAB_LC_name = null;
                String LAB_from_id = null;
                
                
                // The order row supplies the LC id, LC name and requesting owner; if the row is
                // missing, these are stored as null.
                try
                {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT LC_id, LC_name, from_id FROM Orders WHERE id = ?");
                    statement.setString(1, orderid);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next())
                    {
                        LAB_LC_id = resultSet.getString("LC_id");
                        LAB_LC_name= resultSet.getString("LC_name");
                        LAB_from_id= resultSet.getString("from_id");
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                
String sql = "INSERT INTO TechSheetSYN (orderid,LAB_LC_id,LAB_LC_name,LAB_from_id,data,sample_desc,lot_numb,total_sample,vials,am_sample_vials,formulation,source,coating,suspension,colour,absorbance,ph,potential,isoelectric,particle_size,coating_inf,other,storage,shipment,stability,instructions,notes,Label)  VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        int rowsInserted = 0;
        try {
                Connection conn = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                // RETURN_GENERATED_KEYS lets the new sheet's id be read back after the insert.
                PreparedStatement stmt = conn.prepareStatement(sql,Statement.RETURN_GENERATED_KEYS);
                ResultSet generatedKeys =null;
                
                
            // Imposta i valori per i placeholder
                stmt.setString(1, orderid);
                stmt.setString(2, LAB_LC_id);
                stmt.setString(3, LAB_LC_name);
                stmt.setString(4, LAB_from_id);
                stmt.setString(5, data);
                stmt.setString(6, sample_desc);
                stmt.setString(7, lot_numb);
                stmt.setString(8, total_sample);
                stmt.setString(9, vials);
                stmt.setString(10, am_sample_vials);
                stmt.setString(11, formulation);
                stmt.setString(12, source);
                stmt.setString(13, coating);
                stmt.setString(14, suspension);
                stmt.setString(15, colour);
                stmt.setString(16, absorbance);
                stmt.setString(17, ph);
                stmt.setString(18, potential);
                stmt.setString(19, isoelectric);             
                stmt.setString(20, particle_size);
                stmt.setString(21, coating_inf);
                stmt.setString(22, other);
                stmt.setString(23, storage);
                stmt.setString(24, shipment);
                stmt.setString(25, stability);
                stmt.setString(26, instructions);
                stmt.setString(27, notes);  
                stmt.setString(28, LabelSys);
                
                 
                 
            // Esegui l'aggiornamento
                 rowsInserted = stmt.executeUpdate();
                 
                if (rowsInserted > 0) 
                {
                        generatedKeys = stmt.getGeneratedKeys();
                        if (generatedKeys.next()) 
                        {
                                long generatedId = generatedKeys.getLong(1);
                                String GenID = String.valueOf(generatedId);
                                // Thirty entries: the 28 of the report layout, plus the generated
                                // id and the date at indices 28 and 29, which the report does not
                                // print.
                                String []      param = {orderid,LAB_LC_id,LAB_LC_name,LAB_from_id,data,sample_desc,lot_numb,total_sample,vials,am_sample_vials,formulation,source,coating,suspension,colour,
                                                        absorbance,ph,potential,isoelectric,particle_size,coating_inf,other,storage,shipment,stability,instructions,notes,LabelSys, GenID, data};

                                String HtmlRep = CreaReport(param);
                               
                                converToPdf(HtmlRep,orderid,data,LAB_LC_id);
                             }
             
                    // Runs after any successful insert, even when no generated key came back.
                    TOPNAV_GENERATOR(owner_id);
                    String OL = PageCreator.OrderList();
                    File oll = new File(OL);
                    webEngine.load(oll.toURI().toString());
                }
                // Chiudi lo statement e la connessione
                stmt.close();
                conn.close();
            } catch (SQLException e) {
                // Gestisci l'eccezione in caso di errore nell'esecuzione della query
                e.printStackTrace();
            }
            }
        }
          
        /**
         * Incorporation label. value has five '#' fields: the order id and four parts. The first
         * part gets the prefix 'NF_', and the fifth label part is a single space. Lookup, insert
         * and display follow OrderLabel.
         */
        public void OrderLabelINC(String value) throws MalformedURLException, SQLException, Exception { ///ORDER LABEL PART
            if (null != value) {
                System.out.println(" OrderLabelINC: " + value);
                String []   parts  = value.split("#");
                String id_order = parts[0]; 
                String lab1 = "NF_"+parts[1];
                String lab2 = parts[2];
                String lab3 = parts[3];
                String lab4 = parts[4];
                String lab5 = " ";
                Connection connection = null;
                String LAB_LC_id = null;
                String LAB_LC_name = null;
                String LAB_from_id = null;
                
                
                try
                {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT LC_id, LC_name, from_id FROM Orders WHERE id = ?");
                    statement.setString(1, id_order);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next())
                    {
                        LAB_LC_id = resultSet.getString("LC_id");
                        LAB_LC_name= resultSet.getString("LC_name");
                        LAB_from_id= resultSet.getString("from_id");
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                
                
                

String sql = "INSERT INTO Labels (Order_id, LC_id, Lab_uno, Lab_due, Lab_tre, Lab_quattro, Lab_cinque, LB_tex ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        int rowsInserted = 0;
        try {
                Connection conn = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                PreparedStatement stmt = conn.prepareStatement(sql);
                // Example: '9#A#B#C#D' gives lab1 'NF_A' and LB_tex 'NF_AB-C-D ', with a trailing
                // space.
                String LBtxt = lab1+lab2+"-"+lab3+"-"+lab4+lab5;
                
            // Imposta i valori per i placeholder
                stmt.setString(1, id_order);
                stmt.setString(2, LAB_LC_id);
                stmt.setString(3, lab1);
                stmt.setString(4, lab2);
                stmt.setString(5, lab3);
                stmt.setString(6, lab4);
                stmt.setString(7, lab5);
                stmt.setString(8, LBtxt);

            // Esegui l'aggiornamento
                 rowsInserted = stmt.executeUpdate();
                 
                if (rowsInserted > 0) 
                {
                    System.out.println("STAMPA LABEL");  
                           
                           LabelShow = 0;  Etichetta = new Label();
                           Etichetta.OrderIdLabel.setText(id_order);
                           Etichetta.L1.setText(lab1);
                           Etichetta.L2.setText(lab2);
                           Etichetta.L3.setText(lab3);
                           Etichetta.L4.setText(lab4);
                           Etichetta.L5.setText(lab5);
                           Etichetta.setLocationRelativeTo(null);
                           Etichetta.setVisible(true);
                           Etichetta.toFront();
                           Etichetta.repaint();

                           Etichetta.SalvaStampa();
                           TOPNAV_GENERATOR(owner_id);
                           String OL = PageCreator.OrderList();
                           File oll = new File(OL);
                           webEngine.load(oll.toURI().toString()); 
                            
                           Apri(Labeloutput);
                }
                // Chiudi lo statement e la connessione
                stmt.close();
                conn.close();
            } catch (SQLException e) {
                // Gestisci l'eccezione in caso di errore nell'esecuzione della query
                e.printStackTrace();
            }
            }
        }
        
         /**
          * Shows an incorporation label found by order id; value starts with the order id before
          * its first '#'. The fifth line is forced to a space when a row is found and stays null
          * otherwise.
          */
         public void MostraEtichettaINC(String value) throws MalformedURLException, SQLException  {
            if (null != value) {
                System.out.println(" MostraEtichetta: " + value);
                String []   part  = value.split("#");
                String id = part[0]; 
                String fromid = part[1]; 
                Connection connection = null;
                String lab1 = null;
                String lab2 = null;
                String lab3 = null;
                String lab4 = null;
                String lab5 = null;

                try {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM Labels WHERE Order_id = ?");
                    statement.setString(1, id);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next())
                    {
                        lab1 = resultSet.getString("Lab_uno"); 
                        lab2 = resultSet.getString("Lab_due");
                        lab3 = resultSet.getString("Lab_tre"); 
                        lab4 = resultSet.getString("Lab_quattro");
                        lab5 = " ";
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                // OrderIdLabel and the L fields are reached through the Label class, which the
                // compiler allows only for static fields; Etichetta is left unchanged here.
                LabelShow = 1;  Label label = new Label();
                Label.OrderIdLabel.setText(id);
                Label.L1.setText(lab1);
                Label.L2.setText(lab2);
                Label.L3.setText(lab3);
                Label.L4.setText(lab4);
                Label.L5.setText(lab5);
                label.setLocationRelativeTo(null);
                label.setVisible(true);
                label.toFront();
                label.repaint();
            }
        }
         /**
          * Opens a stored technical sheet by its own id. value is 'table#id'; only 'TechSheetSYN'
          * and 'TechSheetINC' pass the switch, and any other table name returns at once. These are
          * the two table names that CheckSheet writes into its SHOWTech buttons.
          */
         public void ShowTechnicalSheet(String value) throws MalformedURLException, SQLException, IOException, InterruptedException {
            if (null != value) {
                System.out.println(" ShowTechnicalSheet: " + value);
                String []   part  = value.split("#");
                String tabella = null;
                switch(part[0])
                {
                    case "TechSheetSYN":
                                      tabella = "TechSheetSYN";
                                break;
                    case "TechSheetINC":
                                      tabella = "TechSheetINC";
                                break;
                    default:
                                return;
                }
                String id = part[1]; 
                String []  param = null;
                String orderid = null;
                String LAB_LC_id = null;
                String LAB_LC_name = null;
                String LAB_from_id = null;      
                String data = null;  
                String sample_desc = null;  
                String lot_numb = null;
                String total_sample = null;
                String vials = null;
                String am_sample_vials = null;
                String formulation = null;
                String source = null; 
                String coating =null;
                String suspension = null;
                String colour = null;
                String absorbance = null;
                String ph = null;
                String potential = null;
                String isoelectric = null;
                String particle_size = null;
                String coating_inf = null;
                String other = null;
                String storage = null;
                String shipment = null;
                String stability = null;
                String instructions = null;
                String notes = null;
                String LabelSys = null; 
                Connection connection = null;
                
                try {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    // tabella can only be one of the two names the switch accepted.
                    PreparedStatement statement = connection.prepareStatement("SELECT * FROM "+tabella+" WHERE id = ?");
                    statement.setString(1, id);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next())
                    {
                        orderid = resultSet.getString("orderid");
                        LAB_LC_id = resultSet.getString("LAB_LC_id");
                        LAB_LC_name = resultSet.getString("LAB_LC_name");
                        LAB_from_id = resultSet.getString("LAB_from_id");      
                        data = resultSet.getString("data");  
                        sample_desc = resultSet.getString("sample_desc");  
                        lot_numb = resultSet.getString("lot_numb");
                        total_sample = resultSet.getString("total_sample");
                        vials = resultSet.getString("vials");
                        am_sample_vials = resultSet.getString("am_sample_vials");
                        formulation = resultSet.getString("formulation");
                        source = resultSet.getString("source"); 
                        coating = resultSet.getString("coating");
                        suspension = resultSet.getString("suspension");
                        colour = resultSet.getString("colour");
                        absorbance = resultSet.getString("absorbance");
                        ph = resultSet.getString("ph");
                        potential = resultSet.getString("potential");
                        isoelectric = resultSet.getString("isoelectric");
                        particle_size = resultSet.getString("particle_size");
                        coating_inf = resultSet.getString("coating_inf");
                        other = resultSet.getString("other");
                        storage = resultSet.getString("storage");
                        shipment = resultSet.getString("shipment");
                        stability = resultSet.getString("stability");
                        instructions = resultSet.getString("instructions");
                        notes = resultSet.getString("notes");
                        LabelSys = resultSet.getString("Label");
                    }
                    // Built even when no row matched, so the report then shows 'null' in every
                    // field.
                    param = new String[]{ orderid,LAB_LC_id,LAB_LC_name,LAB_from_id,data,sample_desc,lot_numb,total_sample,vials,am_sample_vials,formulation,source,coating,suspension,colour,
                                   absorbance,ph,potential,isoelectric,particle_size,coating_inf,other,storage,shipment,stability,instructions,notes,LabelSys};
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                // The table picks the report template, and converToPdf follows at once because it
                // reads the HTML that template just stored.
                String HtmlRep = tabella.equals("TechSheetINC") ? CreaReportINC(param) : CreaReport(param);
               converToPdf(HtmlRep,orderid,data,LAB_LC_id);
            }
         }
         /**
          * Incorporation counterpart of TechnicalSheetSynthesis: same 24-field value, sanitizing
          * and order lookup, but the insert goes into TechSheetINC and the report is built with
          * CreaReportINC.
          */
         public void TechnicalSheetIncorporation(String value) throws MalformedURLException, SQLException, ClassNotFoundException, IOException, InterruptedException {
            if (null != value) {
                System.out.println(" TechnicalSheetIncorporation: " + value);
                String []   part  = value.split("#");

                String orderid = SanitizeString(part[0]);                
                String sample_desc = SanitizeString(part[1]);  
                String lot_numb = SanitizeString(part[2]);
                String total_sample = SanitizeString(part[3]); 
                String vials = SanitizeString(part[4]); 
                String am_sample_vials = SanitizeString(part[5]); 
                String formulation = SanitizeString(part[6]);
                String source = SanitizeString(part[7]);
                String coating =SanitizeString(part[8]); 
                String suspension = SanitizeString(part[9]); 
                String colour = SanitizeString(part[10]); 
                String absorbance = SanitizeString(part[11]);
                String ph = SanitizeString(part[12]);
                String potential = SanitizeString(part[13]);
                String isoelectric = SanitizeString(part[14]);
                String particle_size = SanitizeString(part[15]);
                String coating_inf = SanitizeString(part[16]);
                String other = SanitizeString(part[17]);
                String storage = SanitizeString(part[18]);
                String shipment = SanitizeString(part[19]);
                String stability = SanitizeString(part[20]);
                String instructions = SanitizeString(part[21]);
                String notes = SanitizeString(part[22]);
                String LabelSys = part[23];
                LocalDateTime currentDateTime = LocalDateTime.now();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                String data = currentDateTime.format(formatter);
                Connection connection = null;
                String LAB_LC_id = null;
                String LAB_LC_name = null;
                String LAB_from_id = null;
                
                
                try
                {
                    Class.forName(DBdata.drivers_name);
                    connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                    PreparedStatement statement = connection.prepareStatement("SELECT LC_id, LC_name, from_id FROM Orders WHERE id = ?");
                    statement.setString(1, orderid);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next())
                    {
                        LAB_LC_id = resultSet.getString("LC_id");
                        LAB_LC_name= resultSet.getString("LC_name");
                        LAB_from_id= resultSet.getString("from_id");
                    }
                    resultSet.close();
                    statement.close();
                    connection.close();
                }
                catch(Exception exception)
                {
                    System.out.println( exception );
                } 
                
// Column list identical to TechSheetSYN, so both tables share the 28-field layout that the report
// methods read by index.
String sql = "INSERT INTO TechSheetINC (orderid,LAB_LC_id,LAB_LC_name,LAB_from_id,data,sample_desc,lot_numb,total_sample,vials,am_sample_vials,formulation,source,coating,suspension,colour,absorbance,ph,potential,isoelectric,particle_size,coating_inf,other,storage,shipment,stability,instructions,notes,Label)  VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        int rowsInserted = 0;
        try {
                Connection conn = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
                PreparedStatement stmt = conn.prepareStatement(sql,Statement.RETURN_GENERATED_KEYS);
                ResultSet generatedKeys =null;
                
                
            // Imposta i valori per i placeholder
                stmt.setString(1, orderid);
                stmt.setString(2, LAB_LC_id);
                stmt.setString(3, LAB_LC_name);
                stmt.setString(4, LAB_from_id);
                stmt.setString(5, data);
                stmt.setString(6, sample_desc);
                stmt.setString(7, lot_numb);
                stmt.setString(8, total_sample);
                stmt.setString(9, vials);
                stmt.setString(10, am_sample_vials);
                stmt.setString(11, formulation);
                stmt.setString(12, source);
                stmt.setString(13, coating);
                stmt.setString(14, suspension);
                stmt.setString(15, colour);
                stmt.setString(16, absorbance);
                stmt.setString(17, ph);
                stmt.setString(18, potential);
                stmt.setString(19, isoelectric);             
                stmt.setString(20, particle_size);
                stmt.setString(21, coating_inf);
                stmt.setString(22, other);
                stmt.setString(23, storage);
                stmt.setString(24, shipment);
                stmt.setString(25, stability);
                stmt.setString(26, instructions);
                stmt.setString(27, notes);  
                stmt.setString(28, LabelSys);
                
                 
                 
            // Esegui l'aggiornamento
                 rowsInserted = stmt.executeUpdate();
                 
                if (rowsInserted > 0) 
                {
                        generatedKeys = stmt.getGeneratedKeys();
                        if (generatedKeys.next()) 
                        {
                                long generatedId = generatedKeys.getLong(1);
                                String GenID = String.valueOf(generatedId);
                                String []      param = {orderid,LAB_LC_id,LAB_LC_name,LAB_from_id,data,sample_desc,lot_numb,total_sample,vials,am_sample_vials,formulation,source,coating,suspension,colour,
                                                        absorbance,ph,potential,isoelectric,particle_size,coating_inf,other,storage,shipment,stability,instructions,notes,LabelSys, GenID, data};

                                // The report is built before the PDF, because converToPdf reads
                                // the stored HTML.
                                String HtmlRep = CreaReportINC(param);
                               
                                converToPdf(HtmlRep,orderid,data,LAB_LC_id);
                             }
             
                    TOPNAV_GENERATOR(owner_id);
                    String OL = PageCreator.OrderList();
                    File oll = new File(OL);
                    webEngine.load(oll.toURI().toString());
                }
                // Chiudi lo statement e la connessione
                stmt.close();
                conn.close();
            } catch (SQLException e) {
                // Gestisci l'eccezione in caso di errore nell'esecuzione della query
                e.printStackTrace();
            }
            }
        }
    }
}
