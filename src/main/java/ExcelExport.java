/*
 * Exports the test portfolios stored in the database to an Excel workbook with one sheet per
 * partner, a CONSORTIUM sheet and a PARTNERS SUMMARY sheet. CreateSummaryExcel reads the Partners
 * table. For each partner it reallocates the shared static arrays and calls the nine per-owner Get
 * methods, which copy that partner's portfolio rows into the arrays and record a "true" or "false"
 * flag per test in the R_ tables at the partner's index. The partner sheet is written from those
 * arrays before the next partner's reallocation replaces them. The GS methods then query each test
 * column across all owners and turn the same arrays into consortium-wide flags, true when any
 * owner has that test. Nulls left in the R_ tables become "false", the summary lists every
 * partner's flags, and the workbook is saved as temp.xlsx and opened, so allocation must precede
 * each Get call and the null fill must precede the summary.
 */
import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * All state is held in static arrays, shared by every caller, that each call reallocates, so two
 * overlapping calls would overwrite each other's data. Each Get method overwrites only the entries
 * it reaches, so values from earlier calls stay wherever a later call writes nothing.
 */
public class ExcelExport{
    /**
     * These arrays and the R_ tables below stay null until assigned.
     * They are parallel arrays filled by GetPchem, where index i is the i-th row of the last
     * query for an owner. They must be allocated before the call. A later call with fewer rows
     * leaves the older entries past its row count in place.
     */
    //Pchem-my-morph
    public static String[] Pchem;
    /**
     * Pchem_Qnt is always read together with Pchem_Um. The Quantity row of a partner sheet shows
     * the quantity, a space and the unit, so the two arrays must have the same length and be
     * indexed by the same test position.
     */
    public static String[] Pchem_Qnt;
    public static String[] Pchem_Avai;
    public static String[] Pchem_Dura;
    public static String[] Pchem_Dest;
    public static String[] Pchem_Cost;
    /**
     * Filled from column 11 of each PCHEM_portfolio row. A test the partner has no row for keeps
     * null here, and Java string concatenation prints that null as the word "null" after the
     * quantity.
     */
    public static String[] Pchem_Um;
    
    //Func-char
    public static String[] Fun;
    /**
     * The Fun group follows the Pchem layout with 16 entries per partner, filled by GetFuncts from
     * columns 2 and 6 to 11 of FUNCTS_portfolio. Fun itself is later reassigned to hold the
     * consortium flags of the same 16 tests.
     */
    public static String[] Fun_Qnt;
    public static String[] Fun_Avai;
    public static String[] Fun_Dura;
    public static String[] Fun_Dest;
    public static String[] Fun_Cost;
    public static String[] Fun_Um;
    
    //Human-toxic
    public static String[] Hum;
    /**
     * The Hum group holds 18 entries per partner, and the partner sheet shows all 18 tests. The
     * CONSORTIUM and PARTNERS SUMMARY sheets cover only the first 17, so the value at position 17
     * appears on the partner sheets alone.
     */
    public static String[] Hum_Qnt;
    public static String[] Hum_Avai;
    public static String[] Hum_Dura;
    public static String[] Hum_Dest;
    public static String[] Hum_Cost;
    public static String[] Hum_Um;
    
    //Eco-toxic
    public static String[] Eco;
    /**
     * The Eco group holds 13 entries, one per eco-toxicity test. GetEcotox reads them from the
     * same column positions that GetPchem uses.
     */
    public static String[] Eco_Qnt;
    public static String[] Eco_Avai;
    public static String[] Eco_Dura;
    public static String[] Eco_Dest;
    public static String[] Eco_Cost;
    public static String[] Eco_Um;
    
    //Emis-expo
    public static String[] Emi;
    /**
     * The Emi group holds 7 entries, filled by GetEmission. The partner sheets, the CONSORTIUM
     * sheet and the summary all use the same 7 test positions.
     */
    public static String[] Emi_Qnt;
    public static String[] Emi_Avai;
    public static String[] Emi_Dura;
    public static String[] Emi_Dest;
    public static String[] Emi_Cost;
    public static String[] Emi_Um;
    
    //Exposure
    public static String[] Expo;
    
    //Sust
    public static String[] Sust;
    
    /**
     * Unlike the groups above, Syn and Inco have no Dest or Cost arrays.
     */
    //Synt
    public static String[] Syn;
    /**
     * In the Syn and Inco groups the Get methods read the unit from column 9 of each portfolio row
     * rather than column 11, and nothing after it. Syn has 10 entries per partner.
     */
    public static String[] Syn_Qnt;
    public static String[] Syn_Avai;
    public static String[] Syn_Dura;
    public static String[] Syn_Um;
    
    //Incor
    public static String[] Inco;
    /**
     * Inco holds 11 entries per partner. The CONSORTIUM sheet and the summary report only the
     * first 8, so positions 8 to 10 are visible only on each partner's own sheet.
     */
    public static String[] Inco_Qnt;
    public static String[] Inco_Avai;
    public static String[] Inco_Dura;
    public static String[] Inco_Um;
    
    /**
     * There is one row per partner, in the order partners were read, and one column per test of
     * the section. Entries are left null until the end of the partner loop, where every remaining
     * null becomes "false".
     * These tables are indexed [partn][row] and hold only "true" or "false". Their outer and inner
     * arrays must be allocated before any Get method writes into them.
     */
    public static String[][] R_Pchem, R_Fun, R_Hum, R_Eco, R_Emi, R_Expo, R_Sust, R_Syn, R_Inco;
    /**
     * Scratch lists for the GS methods, each cleared at the start of its own method.
     * Each holds the column 2 values of the last query for its table.
     */
    static ArrayList<String> GS_Pchem = new ArrayList<>();
    /**
     * Each GS list only feeds a contains("true") test. Because the lists are static, a call that
     * skipped its clear would see the values left by the previous column.
     */
    static ArrayList<String> GS_Fun = new ArrayList<>();
    static ArrayList<String> GS_Hum = new ArrayList<>();
    static ArrayList<String> GS_Eco = new ArrayList<>();
    static ArrayList<String> GS_Emi = new ArrayList<>();
    static ArrayList<String> GS_Expo = new ArrayList<>();
    static ArrayList<String> GS_Sust = new ArrayList<>();
    static ArrayList<String> GS_Syn = new ArrayList<>();
    static ArrayList<String> GS_Inco = new ArrayList<>();
    
    /**
     * Builds one sheet per row of Partners, then a CONSORTIUM sheet, then a PARTNERS SUMMARY tab.
     * It writes temp.xlsx into the working directory and opens it with the desktop program
     * registered for that type. A small undecorated frame with a loading image stays on screen
     * while this runs. The whole body sits inside a catch that closes the frame and reports any
     * exception.
     */
    public static void CreateSummaryExcel(){ 
        // The frame only signals that work is in progress. The whole export runs on the calling
        // thread after the frame is shown, and the frame is disposed both on success and in the
        // catch. Its title never shows because the frame is made undecorated below.
        JFrame frame = new JFrame("Test");
        // The animation is loaded from a fixed absolute path. If the file is not there, ImageIcon
        // raises no exception; the label shows no image and the export goes on.
        ImageIcon loading = new ImageIcon("C:\\Integrano\\Pages\\Graf\\loading.gif");
        frame.add(new JLabel("", loading, JLabel.CENTER));
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(400, 300);
        frame.setBackground(Color.WHITE);
        // setUndecorated must run while the frame is not yet displayable. Called after
        // setVisible(true), it throws IllegalComponentStateException, so it has to stay before the
        // call that shows the frame.
        frame.setUndecorated(true);
        // A null argument centres the 400 by 300 frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        
        String sql="";
        // The value 14 is handed to GiveMeRecords with the Partners query. Afterwards NumFields is
        // reused as the column counter in the copy loop, so it no longer holds a field count after
        // that loop.
        int NumFields=14;
        String[][] Array=null;
        
        // Reads all columns of every Partners row. Only the first three are used: column 0 as the
        // owner ID for the portfolio queries, column 1 as the display name and column 2 as the
        // sheet name and summary label.
        sql="Select * from Partners";
        // Without a connection Array stays null, and a failed query gives {"K","O"}. The first use
        // of Array.length, or the sheet of a partner with no code, then throws below, and the
        // outer catch reports it with no file written.
        try{ Array=GestDB.GiveMeRecords(sql,NumFields);  }catch(SQLException e){ }
        // Everything from here to the file write sits in one try, so the first exception anywhere
        // skips all later steps, including the save, and goes straight to the message dialog.
        try{
            // The three arrays are sized by the number of Partners rows. With zero rows they are
            // empty, so no partner sheet is built and the R_ tables have no rows, but the
            // CONSORTIUM and PARTNERS SUMMARY sheets are still produced, the summary showing only
            // titles and column names.
            String[] PartnersID= new String[Array.length];//Creo l'array in base a quanti record ci sono in partners.
            String[] PartnersNAME= new String[Array.length];
            String[] PartnersSIGLA= new String[Array.length];
            // Each Partners row is scanned column by column, and only indexes 0, 1 and 2 are
            // copied. A row with fewer than three columns leaves the missing ID, name or SIGLA
            // null.
            for(int i=0; i<Array.length;i++){
               for(NumFields=0;NumFields<Array[i].length;NumFields++){
                    if(NumFields==0){PartnersID[i]=Array[i][NumFields];}//ID
                    if(NumFields==1){PartnersNAME[i]=Array[i][NumFields];}//NAME
                    if(NumFields==2){PartnersSIGLA[i]=Array[i][NumFields];}//SIGLA
                }
            }
            // All sheets are built in this one in-memory workbook, and nothing touches the disk
            // until every sheet is complete. A failure at any earlier point therefore leaves no
            // file.
            XSSFWorkbook workbook; 
            Sheet sh;
            Row header;
            workbook = new XSSFWorkbook();
            // rowC walks down a partner sheet, i indexes partners, p indexes test columns for the
            // GS calls, ro walks down the summary sheet, and x and j are plain loop counters.
            int rowC=0, i, p, x, ro, j;
            //Styles
            CellStyle headerStyle, rosso, verde;
            Font font;
            
            // Row i of every R_ array belongs to PartnersID[i] and PartnersSIGLA[i]. The PARTNERS
            // SUMMARY tab reads row i2 next to PartnersSIGLA[i2], so this pairing must not be
            // reordered. The column counts are the number of tests in each section, one for each
            // portfolio row that the Get methods copy; the summary reads the first 17 of Human and
            // the first 8 of Incorporation.
            R_Pchem = new String[PartnersID.length][21];
            R_Fun = new String[PartnersID.length][16];
            R_Hum = new String[PartnersID.length][18];
            R_Eco = new String[PartnersID.length][13];
            R_Emi = new String[PartnersID.length][7];
            R_Expo = new String[PartnersID.length][1];
            R_Sust = new String[PartnersID.length][3];
            R_Syn = new String[PartnersID.length][10];
            R_Inco = new String[PartnersID.length][11];
        
            // One pass per Partners row: create the sheet, allocate the section arrays, fill them
            // from the database, then lay out the sections from top to bottom.
            for(i=0;i<PartnersID.length;i++){//Dipendono da quanti  partners ci sono.
                // rowC restarts at 0 for each sheet and is incremented before every createRow. The
                // partner title therefore lands in row index 1, and row 0 is never created.
                rowC=0;
                // The SIGLA value becomes the tab name. POI rejects a name already in the
                // workbook, compared without regard to case, and names with characters such as ':'
                // or '/', by throwing IllegalArgumentException. Two partners with the same SIGLA,
                // or one whose SIGLA is CONSORTIUM or PARTNERS SUMMARY, therefore stop the export
                // in the outer catch.
                sh = workbook.createSheet(PartnersSIGLA[i]);
                // Widths are in units of 1/256 of a character. 6000 gives about 23 characters for
                // the row labels in column 0, and 4000 about 15.6 characters for column 1. All
                // other columns keep the default width.
                sh.setColumnWidth(0, 6000);//Width first Column
                sh.setColumnWidth(1, 4000);//Width second Column
                //definisco con quanti elementi la chiave è abilitata
                Pchem = new String[21];
                 Pchem_Qnt = new String[21];
                 Pchem_Avai = new String[21];
                 Pchem_Dura = new String[21];
                 Pchem_Dest = new String[21];
                 Pchem_Cost = new String[21];
                 Pchem_Um = new String[21];
                 Fun = new String[16];
                 Fun_Qnt = new String[16];
                 Fun_Avai = new String[16];
                 Fun_Dura = new String[16];
                 Fun_Dest = new String[16];
                 Fun_Cost = new String[16];
                 Fun_Um = new String[16];
                 Hum = new String[18];
                 Hum_Qnt = new String[18];
                 Hum_Avai = new String[18];
                 Hum_Dura = new String[18];
                 Hum_Dest = new String[18];
                 Hum_Cost = new String[18];
                 Hum_Um = new String[18];
                 Eco = new String[13];
                 Eco_Qnt = new String[13];
                 Eco_Avai = new String[13];
                 Eco_Dura = new String[13];
                 Eco_Dest = new String[13];
                 Eco_Cost = new String[13];
                 Eco_Um = new String[13];
                 Emi = new String[7];
                 Emi_Qnt = new String[7];
                 Emi_Avai = new String[7];
                 Emi_Dura = new String[7];
                 Emi_Dest = new String[7];
                 Emi_Cost = new String[7];
                 Emi_Um = new String[7];
                 // Expo and Sust have no detail arrays, so their sections on the partner sheet
                 // show only the flag value read from portfolio column 2.
                 Expo = new String[1];
                 Sust = new String[3];
                 Syn = new String[10];
                 Syn_Qnt = new String[10];
                 Syn_Avai = new String[10];
                 Syn_Dura = new String[10];
                 Syn_Um = new String[10];
                 Inco = new String[11];
                 Inco_Qnt = new String[11];
                 Inco_Avai = new String[11];
                 Inco_Dura = new String[11];
                 Inco_Um = new String[11];

                // The raw ID string is passed to every Get method, and each builds its own owner
                // filter from it.
                String id=PartnersID[i];
                // The nine Get calls do not depend on each other. Each fills one section's arrays
                // and row i of its R_ table, and each swallows its own failure. A broken query
                // therefore blanks only its section on this sheet, and the flags it did not write
                // become "false" in the later null fill.
                GetPchem(id,i);
                GetFuncts(id,i);
                GetHuman(id,i);
                GetEcotox(id,i);
                GetEmission(id,i);
                GetExposure(id,i);
                GetSust(id,i);
                GetSyn(id,i);
                GetInco(id,i);
                
                // Writes the 21 quantity entries of this partner to standard output; the workbook
                // is not affected.
                for(x=0;x<Pchem.length;x++){
                    System.out.println(" Ciclo i = "+i+"  valore Pchem_Qnt = "+Pchem_Qnt[x]);
                }
                
                // Row index 1 carries the partner title in column 0.
                rowC++;
                header = sh.createRow(rowC);
                header = sh.createRow(rowC);

                // headerStyle is rebuilt for every partner, so each partner sheet adds one more
                // cell style and font to the workbook. It is applied only to the title cell.
                headerStyle = workbook.createCellStyle();
                headerStyle.setFillForegroundColor(IndexedColors.LIGHT_BLUE.getIndex());
                // POI shows a foreground colour only when a fill pattern is also set. Without
                // SOLID_FOREGROUND the light blue would not appear.
                headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                font = workbook.createFont();
                font.setFontName("Arial");
                font.setFontHeightInPoints((short) 14);
                font.setBold(true);
                headerStyle.setFont( font );

                CellStyle titoli = workbook.createCellStyle();
                // Reassigning font does not change headerStyle, which already holds the 14-point
                // font. titoli gets its own bold 10-point Arial font and is used for every row of
                // test names on this sheet.
                font = workbook.createFont();
                font.setFontName("Arial");
                font.setFontHeightInPoints((short) 10);
                font.setBold(true);
                titoli.setFont( font );

                // The title joins name and SIGLA with " - ". For a name "Lab" and SIGLA "LB" the
                // cell reads "Lab - LB", and a null name prints as "null - LB".
                Cell c = header.createCell(0);
                c.setCellValue(PartnersNAME[i]+" - "+PartnersSIGLA[i]);
                c.setCellStyle(headerStyle);
                
                
                //Now print the sections one after another.
                    //PCHEM
                    if(Pchem.length>0){
                        // Each multi-field section forms the same block: a plain title row, a row
                        // of test names in titoli style with column 0 empty, one row of flag
                        // values, then Quantity, Availability, Test Duration, Destructive and Cost
                        // rows, and a blank spacer. For P-Chem this uses row indexes 2 to 10.
                        // Pchem was just allocated with 21 entries, so this condition holds for
                        // every partner.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("P-Chem and morphological");
                        // Test names go in columns 1 to 21, so test k of the arrays, counted from
                        // 0, sits in column k+1. Every following row of the block puts that test's
                        // values in the same column.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c.setCellStyle(titoli);
                        c = header.createCell(1);
                        c.setCellValue("TEM");
                        c.setCellStyle(titoli);
                        c = header.createCell(2);
                        c.setCellValue("SEM");
                        c.setCellStyle(titoli);
                        c = header.createCell(3);
                        c.setCellValue("XPS");
                        c.setCellStyle(titoli);
                        c = header.createCell(4);
                        c.setCellValue("XRD");
                        c.setCellStyle(titoli);
                        c = header.createCell(5);
                        c.setCellValue("EDS");
                        c.setCellStyle(titoli);
                        c = header.createCell(6);
                        c.setCellValue("HRTEM");
                        c.setCellStyle(titoli);
                        c = header.createCell(7);
                        c.setCellValue("BET");
                        c.setCellStyle(titoli);
                        c = header.createCell(8);
                        c.setCellValue("DLS");
                        c.setCellStyle(titoli);
                        c = header.createCell(9);
                        c.setCellValue("ZPOT");
                        c.setCellStyle(titoli);
                        c = header.createCell(10);
                        c.setCellValue("ph");
                        c.setCellStyle(titoli);
                        c = header.createCell(11);
                        c.setCellValue("UV-VIS");
                        c.setCellStyle(titoli);
                        c = header.createCell(12);
                        c.setCellValue("Coherent anti-stokes Raman Spectroscopy (CARS)");
                        c.setCellStyle(titoli);
                        c = header.createCell(13);
                        c.setCellValue("Raman");
                        c.setCellStyle(titoli);
                        c = header.createCell(14);
                        c.setCellValue("NMR");
                        c.setCellStyle(titoli);
                        c = header.createCell(15);
                        c.setCellValue("FTIR");
                        c.setCellStyle(titoli);
                        c = header.createCell(16);
                        c.setCellValue("TGA/DSC");
                        c.setCellStyle(titoli);
                        c = header.createCell(17);
                        c.setCellValue("Resonance-enhanced surface second-harmonic generation (SHG)");
                        c.setCellStyle(titoli);
                        c = header.createCell(18);
                        c.setCellValue("ICDD Databases PDF5+ (qualitative analysis of XRD data)");
                        c.setCellStyle(titoli);
                        c = header.createCell(19);
                        c.setCellValue("Rietveld refinement (quantitative analysis of XRD data)");
                        c.setCellStyle(titoli);
                        c = header.createCell(20);
                        c.setCellValue("Reduction/Oxidation (Temperature Programmed)");
                        c.setCellStyle(titoli);
                        c = header.createCell(21);
                        c.setCellValue("Equipment for the heterogeneous catalysis tests (gas/liquid)");
                        c.setCellStyle(titoli);
                        
                        // Row index 4 holds the column 2 value of each portfolio row. A test with
                        // no portfolio row for this partner stays null, and POI turns a null
                        // string into a blank cell.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c = header.createCell(1);
                        c.setCellValue(Pchem[0]);
                        c = header.createCell(2);
                        c.setCellValue(Pchem[1]);
                        c = header.createCell(3);
                        c.setCellValue(Pchem[2]);
                        c = header.createCell(4);
                        c.setCellValue(Pchem[3]);
                        c = header.createCell(5);
                        c.setCellValue(Pchem[4]);
                        c = header.createCell(6);
                        c.setCellValue(Pchem[5]);
                        c = header.createCell(7);
                        c.setCellValue(Pchem[6]);
                        c = header.createCell(8);
                        c.setCellValue(Pchem[7]);
                        c = header.createCell(9);
                        c.setCellValue(Pchem[8]);
                        c = header.createCell(10);
                        c.setCellValue(Pchem[9]);
                        c = header.createCell(11);
                        c.setCellValue(Pchem[10]);
                        c = header.createCell(12);
                        c.setCellValue(Pchem[11]);
                        c = header.createCell(13);
                        c.setCellValue(Pchem[12]);
                        c = header.createCell(14);
                        c.setCellValue(Pchem[13]);
                        c = header.createCell(15);
                        c.setCellValue(Pchem[14]);
                        c = header.createCell(16);
                        c.setCellValue(Pchem[15]);
                        c = header.createCell(17);
                        c.setCellValue(Pchem[16]);
                        c = header.createCell(18);
                        c.setCellValue(Pchem[17]);
                        c = header.createCell(19);
                        c.setCellValue(Pchem[18]);
                        c = header.createCell(20);
                        c.setCellValue(Pchem[19]);
                        c = header.createCell(21);
                        c.setCellValue(Pchem[20]);

                        // Quantity and unit are joined with a space. A quantity "250" with unit
                        // "mg" gives "250 mg", while a test with no portfolio row has both null
                        // and reads "null null".
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Quantity");
                        c = header.createCell(1);
                        c.setCellValue(Pchem_Qnt[0]+" "+Pchem_Um[0]);
                        c = header.createCell(2);
                        c.setCellValue(Pchem_Qnt[1]+" "+Pchem_Um[1]);
                        c = header.createCell(3);
                        c.setCellValue(Pchem_Qnt[2]+" "+Pchem_Um[2]);
                        c = header.createCell(4);
                        c.setCellValue(Pchem_Qnt[3]+" "+Pchem_Um[3]);
                        c = header.createCell(5);
                        c.setCellValue(Pchem_Qnt[4]+" "+Pchem_Um[4]);
                        c = header.createCell(6);
                        c.setCellValue(Pchem_Qnt[5]+" "+Pchem_Um[5]);
                        c = header.createCell(7);
                        c.setCellValue(Pchem_Qnt[6]+" "+Pchem_Um[6]);
                        c = header.createCell(8);
                        c.setCellValue(Pchem_Qnt[7]+" "+Pchem_Um[7]);
                        c = header.createCell(9);
                        c.setCellValue(Pchem_Qnt[8]+" "+Pchem_Um[8]);
                        c = header.createCell(10);
                        c.setCellValue(Pchem_Qnt[9]+" "+Pchem_Um[9]);
                        c = header.createCell(11);
                        c.setCellValue(Pchem_Qnt[10]+" "+Pchem_Um[10]);
                        c = header.createCell(12);
                        c.setCellValue(Pchem_Qnt[11]+" "+Pchem_Um[11]);
                        c = header.createCell(13);
                        c.setCellValue(Pchem_Qnt[12]+" "+Pchem_Um[12]);
                        c = header.createCell(14);
                        c.setCellValue(Pchem_Qnt[13]+" "+Pchem_Um[13]);
                        c = header.createCell(15);
                        c.setCellValue(Pchem_Qnt[14]+" "+Pchem_Um[14]);
                        c = header.createCell(16);
                        c.setCellValue(Pchem_Qnt[15]+" "+Pchem_Um[15]);
                        c = header.createCell(17);
                        c.setCellValue(Pchem_Qnt[16]+" "+Pchem_Um[16]);
                        c = header.createCell(18);
                        c.setCellValue(Pchem_Qnt[17]+" "+Pchem_Um[17]);
                        c = header.createCell(19);
                        c.setCellValue(Pchem_Qnt[18]+" "+Pchem_Um[18]);
                        c = header.createCell(20);
                        c.setCellValue(Pchem_Qnt[19]+" "+Pchem_Um[19]);
                        c = header.createCell(21);
                        c.setCellValue(Pchem_Qnt[20]+" "+Pchem_Um[20]);

                        
                        // Availability, row index 6, copied as it came from portfolio column 7.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Availability");
                        c = header.createCell(1);
                        c.setCellValue(Pchem_Avai[0]);
                        c = header.createCell(2);
                        c.setCellValue(Pchem_Avai[1]);
                        c = header.createCell(3);
                        c.setCellValue(Pchem_Avai[2]);
                        c = header.createCell(4);
                        c.setCellValue(Pchem_Avai[3]);
                        c = header.createCell(5);
                        c.setCellValue(Pchem_Avai[4]);
                        c = header.createCell(6);
                        c.setCellValue(Pchem_Avai[5]);
                        c = header.createCell(7);
                        c.setCellValue(Pchem_Avai[6]);
                        c = header.createCell(8);
                        c.setCellValue(Pchem_Avai[7]);
                        c = header.createCell(9);
                        c.setCellValue(Pchem_Avai[8]);
                        c = header.createCell(10);
                        c.setCellValue(Pchem_Avai[9]);
                        c = header.createCell(11);
                        c.setCellValue(Pchem_Avai[10]);
                        c = header.createCell(12);
                        c.setCellValue(Pchem_Avai[11]);
                        c = header.createCell(13);
                        c.setCellValue(Pchem_Avai[12]);
                        c = header.createCell(14);
                        c.setCellValue(Pchem_Avai[13]);
                        c = header.createCell(15);
                        c.setCellValue(Pchem_Avai[14]);
                        c = header.createCell(16);
                        c.setCellValue(Pchem_Avai[15]);
                        c = header.createCell(17);
                        c.setCellValue(Pchem_Avai[16]);
                        c = header.createCell(18);
                        c.setCellValue(Pchem_Avai[17]);
                        c = header.createCell(19);
                        c.setCellValue(Pchem_Avai[18]);
                        c = header.createCell(20);
                        c.setCellValue(Pchem_Avai[19]);
                        c = header.createCell(21);
                        c.setCellValue(Pchem_Avai[20]);



                        // Test Duration, row index 7, from portfolio column 8.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Test Duration");
                        c = header.createCell(1);
                        c.setCellValue(Pchem_Dura[0]);
                        c = header.createCell(2);
                        c.setCellValue(Pchem_Dura[1]);
                        c = header.createCell(3);
                        c.setCellValue(Pchem_Dura[2]);
                        c = header.createCell(4);
                        c.setCellValue(Pchem_Dura[3]);
                        c = header.createCell(5);
                        c.setCellValue(Pchem_Dura[4]);
                        c = header.createCell(6);
                        c.setCellValue(Pchem_Dura[5]);
                        c = header.createCell(7);
                        c.setCellValue(Pchem_Dura[6]);
                        c = header.createCell(8);
                        c.setCellValue(Pchem_Dura[7]);
                        c = header.createCell(9);
                        c.setCellValue(Pchem_Dura[8]);
                        c = header.createCell(10);
                        c.setCellValue(Pchem_Dura[9]);
                        c = header.createCell(11);
                        c.setCellValue(Pchem_Dura[10]);
                        c = header.createCell(12);
                        c.setCellValue(Pchem_Dura[11]);
                        c = header.createCell(13);
                        c.setCellValue(Pchem_Dura[12]);
                        c = header.createCell(14);
                        c.setCellValue(Pchem_Dura[13]);
                        c = header.createCell(15);
                        c.setCellValue(Pchem_Dura[14]);
                        c = header.createCell(16);
                        c.setCellValue(Pchem_Dura[15]);
                        c = header.createCell(17);
                        c.setCellValue(Pchem_Dura[16]);
                        c = header.createCell(18);
                        c.setCellValue(Pchem_Dura[17]);
                        c = header.createCell(19);
                        c.setCellValue(Pchem_Dura[18]);
                        c = header.createCell(20);
                        c.setCellValue(Pchem_Dura[19]);
                        c = header.createCell(21);
                        c.setCellValue(Pchem_Dura[20]);




                        // Destructive, row index 8, from portfolio column 9.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Destructive");
                        c = header.createCell(1);
                        c.setCellValue(Pchem_Dest[0]);
                        c = header.createCell(2);
                        c.setCellValue(Pchem_Dest[1]);
                        c = header.createCell(3);
                        c.setCellValue(Pchem_Dest[2]);
                        c = header.createCell(4);
                        c.setCellValue(Pchem_Dest[3]);
                        c = header.createCell(5);
                        c.setCellValue(Pchem_Dest[4]);
                        c = header.createCell(6);
                        c.setCellValue(Pchem_Dest[5]);
                        c = header.createCell(7);
                        c.setCellValue(Pchem_Dest[6]);
                        c = header.createCell(8);
                        c.setCellValue(Pchem_Dest[7]);
                        c = header.createCell(9);
                        c.setCellValue(Pchem_Dest[8]);
                        c = header.createCell(10);
                        c.setCellValue(Pchem_Dest[9]);
                        c = header.createCell(11);
                        c.setCellValue(Pchem_Dest[10]);
                        c = header.createCell(12);
                        c.setCellValue(Pchem_Dest[11]);
                        c = header.createCell(13);
                        c.setCellValue(Pchem_Dest[12]);
                        c = header.createCell(14);
                        c.setCellValue(Pchem_Dest[13]);
                        c = header.createCell(15);
                        c.setCellValue(Pchem_Dest[14]);
                        c = header.createCell(16);
                        c.setCellValue(Pchem_Dest[15]);
                        c = header.createCell(17);
                        c.setCellValue(Pchem_Dest[16]);
                        c = header.createCell(18);
                        c.setCellValue(Pchem_Dest[17]);
                        c = header.createCell(19);
                        c.setCellValue(Pchem_Dest[18]);
                        c = header.createCell(20);
                        c.setCellValue(Pchem_Dest[19]);
                        c = header.createCell(21);
                        c.setCellValue(Pchem_Dest[20]);




                        // Cost, row index 9, from portfolio column 10. Every value is written
                        // through setCellValue(String), so numeric-looking costs become text
                        // cells, and Excel formulas will not add them up as numbers.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Cost");
                        c = header.createCell(1);
                        c.setCellValue(Pchem_Cost[0]);
                        c = header.createCell(2);
                        c.setCellValue(Pchem_Cost[1]);
                        c = header.createCell(3);
                        c.setCellValue(Pchem_Cost[2]);
                        c = header.createCell(4);
                        c.setCellValue(Pchem_Cost[3]);
                        c = header.createCell(5);
                        c.setCellValue(Pchem_Cost[4]);
                        c = header.createCell(6);
                        c.setCellValue(Pchem_Cost[5]);
                        c = header.createCell(7);
                        c.setCellValue(Pchem_Cost[6]);
                        c = header.createCell(8);
                        c.setCellValue(Pchem_Cost[7]);
                        c = header.createCell(9);
                        c.setCellValue(Pchem_Cost[8]);
                        c = header.createCell(10);
                        c.setCellValue(Pchem_Cost[9]);
                        c = header.createCell(11);
                        c.setCellValue(Pchem_Cost[10]);
                        c = header.createCell(12);
                        c.setCellValue(Pchem_Cost[11]);
                        c = header.createCell(13);
                        c.setCellValue(Pchem_Cost[12]);
                        c = header.createCell(14);
                        c.setCellValue(Pchem_Cost[13]);
                        c = header.createCell(15);
                        c.setCellValue(Pchem_Cost[14]);
                        c = header.createCell(16);
                        c.setCellValue(Pchem_Cost[15]);
                        c = header.createCell(17);
                        c.setCellValue(Pchem_Cost[16]);
                        c = header.createCell(18);
                        c.setCellValue(Pchem_Cost[17]);
                        c = header.createCell(19);
                        c.setCellValue(Pchem_Cost[18]);
                        c = header.createCell(20);
                        c.setCellValue(Pchem_Cost[19]);
                        c = header.createCell(21);
                        c.setCellValue(Pchem_Cost[20]);
                        // Empty row index 10 separates P-Chem from the next section. That
                        // section's title is placed one row further down, at index 11.
                        rowC++;
                        header = sh.createRow(rowC);
                    
                    
                    }
                    //End PCHEM
                    
                    //Start FUNCT
                    if(Fun.length>0){
                        // Functional block: title at row index 11, names at 12, values at 13, the
                        // five detail rows at 14 to 18 and a spacer at 19. Its 16 tests fill
                        // columns 1 to 16.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Functional Characterisation");
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c.setCellStyle(titoli);
                        c = header.createCell(1);
                        c.setCellValue("Filtering efficiency MPPS");
                        c.setCellStyle(titoli);
                        c = header.createCell(2);
                        c.setCellValue("Amount of deposited NF");
                        c.setCellStyle(titoli);
                        c = header.createCell(3);
                        c.setCellValue("Fastness");
                        c.setCellStyle(titoli);
                        c = header.createCell(4);
                        c.setCellValue("Abrasion resistance");
                        c.setCellStyle(titoli);
                        c = header.createCell(5);
                        c.setCellValue("Antiviral");
                        c.setCellStyle(titoli);
                        c = header.createCell(6);
                        c.setCellValue("Antimicrobial-antibacterial");
                        c.setCellStyle(titoli);
                        c = header.createCell(7);
                        c.setCellValue("Antifungal testing");
                        c.setCellStyle(titoli);
                        c = header.createCell(8);
                        c.setCellValue("Quantum-yeld(luminesence)");
                        c.setCellStyle(titoli);
                        c = header.createCell(9);
                        c.setCellValue("Photocatalytic");
                        c.setCellStyle(titoli);
                        c = header.createCell(10);
                        c.setCellValue("UV-shielding");
                        c.setCellStyle(titoli);
                        c = header.createCell(11);
                        c.setCellValue("Thermocatalytic");
                        c.setCellStyle(titoli);
                        c = header.createCell(12);
                        c.setCellValue("Tensile stress");
                        c.setCellStyle(titoli);
                        c = header.createCell(13);
                        c.setCellValue("Young's modulus");
                        c.setCellStyle(titoli);
                        c = header.createCell(14);
                        c.setCellValue("Hardness");
                        c.setCellStyle(titoli);
                        c = header.createCell(15);
                        c.setCellValue("Thermal conductivity");
                        c.setCellStyle(titoli);
                        c = header.createCell(16);
                        c.setCellValue("VOC abatement");
                        c.setCellStyle(titoli);
                        
                        // Values from FUNCTS_portfolio column 2 for the 16 positions, in the order
                        // GetFuncts received the rows.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c = header.createCell(1);
                        c.setCellValue(Fun[0]);
                        c = header.createCell(2);
                        c.setCellValue(Fun[1]);
                        c = header.createCell(3);
                        c.setCellValue(Fun[2]);
                        c = header.createCell(4);
                        c.setCellValue(Fun[3]);
                        c = header.createCell(5);
                        c.setCellValue(Fun[4]);
                        c = header.createCell(6);
                        c.setCellValue(Fun[5]);
                        c = header.createCell(7);
                        c.setCellValue(Fun[6]);
                        c = header.createCell(8);
                        c.setCellValue(Fun[7]);
                        c = header.createCell(9);
                        c.setCellValue(Fun[8]);
                        c = header.createCell(10);
                        c.setCellValue(Fun[9]);
                        c = header.createCell(11);
                        c.setCellValue(Fun[10]);
                        c = header.createCell(12);
                        c.setCellValue(Fun[11]);
                        c = header.createCell(13);
                        c.setCellValue(Fun[12]);
                        c = header.createCell(14);
                        c.setCellValue(Fun[13]);
                        c = header.createCell(15);
                        c.setCellValue(Fun[14]);
                        c = header.createCell(16);
                        c.setCellValue(Fun[15]);

                        // The same quantity-space-unit join as in P-Chem, here over the 16 Fun_Qnt
                        // and Fun_Um entries, at row index 14.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Quantity");
                        c = header.createCell(1);
                        c.setCellValue(Fun_Qnt[0]+" "+Fun_Um[0]);
                        c = header.createCell(2);
                        c.setCellValue(Fun_Qnt[1]+" "+Fun_Um[1]);
                        c = header.createCell(3);
                        c.setCellValue(Fun_Qnt[2]+" "+Fun_Um[2]);
                        c = header.createCell(4);
                        c.setCellValue(Fun_Qnt[3]+" "+Fun_Um[3]);
                        c = header.createCell(5);
                        c.setCellValue(Fun_Qnt[4]+" "+Fun_Um[4]);
                        c = header.createCell(6);
                        c.setCellValue(Fun_Qnt[5]+" "+Fun_Um[5]);
                        c = header.createCell(7);
                        c.setCellValue(Fun_Qnt[6]+" "+Fun_Um[6]);
                        c = header.createCell(8);
                        c.setCellValue(Fun_Qnt[7]+" "+Fun_Um[7]);
                        c = header.createCell(9);
                        c.setCellValue(Fun_Qnt[8]+" "+Fun_Um[8]);
                        c = header.createCell(10);
                        c.setCellValue(Fun_Qnt[9]+" "+Fun_Um[9]);
                        c = header.createCell(11);
                        c.setCellValue(Fun_Qnt[10]+" "+Fun_Um[10]);
                        c = header.createCell(12);
                        c.setCellValue(Fun_Qnt[11]+" "+Fun_Um[11]);
                        c = header.createCell(13);
                        c.setCellValue(Fun_Qnt[12]+" "+Fun_Um[12]);
                        c = header.createCell(14);
                        c.setCellValue(Fun_Qnt[13]+" "+Fun_Um[13]);
                        c = header.createCell(15);
                        c.setCellValue(Fun_Qnt[14]+" "+Fun_Um[14]);
                        c = header.createCell(16);
                        c.setCellValue(Fun_Qnt[15]+" "+Fun_Um[15]);
                        
                        // Availability of the functional tests, row index 15, from portfolio
                        // column 7.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Availability");
                        c = header.createCell(1);
                        c.setCellValue(Fun_Avai[0]);
                        c = header.createCell(2);
                        c.setCellValue(Fun_Avai[1]);
                        c = header.createCell(3);
                        c.setCellValue(Fun_Avai[2]);
                        c = header.createCell(4);
                        c.setCellValue(Fun_Avai[3]);
                        c = header.createCell(5);
                        c.setCellValue(Fun_Avai[4]);
                        c = header.createCell(6);
                        c.setCellValue(Fun_Avai[5]);
                        c = header.createCell(7);
                        c.setCellValue(Fun_Avai[6]);
                        c = header.createCell(8);
                        c.setCellValue(Fun_Avai[7]);
                        c = header.createCell(9);
                        c.setCellValue(Fun_Avai[8]);
                        c = header.createCell(10);
                        c.setCellValue(Fun_Avai[9]);
                        c = header.createCell(11);
                        c.setCellValue(Fun_Avai[10]);
                        c = header.createCell(12);
                        c.setCellValue(Fun_Avai[11]);
                        c = header.createCell(13);
                        c.setCellValue(Fun_Avai[12]);
                        c = header.createCell(14);
                        c.setCellValue(Fun_Avai[13]);
                        c = header.createCell(15);
                        c.setCellValue(Fun_Avai[14]);
                        c = header.createCell(16);
                        c.setCellValue(Fun_Avai[15]);

                        // Test Duration, row index 16, from portfolio column 8.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Test Duration");
                        c = header.createCell(1);
                        c.setCellValue(Fun_Dura[0]);
                        c = header.createCell(2);
                        c.setCellValue(Fun_Dura[1]);
                        c = header.createCell(3);
                        c.setCellValue(Fun_Dura[2]);
                        c = header.createCell(4);
                        c.setCellValue(Fun_Dura[3]);
                        c = header.createCell(5);
                        c.setCellValue(Fun_Dura[4]);
                        c = header.createCell(6);
                        c.setCellValue(Fun_Dura[5]);
                        c = header.createCell(7);
                        c.setCellValue(Fun_Dura[6]);
                        c = header.createCell(8);
                        c.setCellValue(Fun_Dura[7]);
                        c = header.createCell(9);
                        c.setCellValue(Fun_Dura[8]);
                        c = header.createCell(10);
                        c.setCellValue(Fun_Dura[9]);
                        c = header.createCell(11);
                        c.setCellValue(Fun_Dura[10]);
                        c = header.createCell(12);
                        c.setCellValue(Fun_Dura[11]);
                        c = header.createCell(13);
                        c.setCellValue(Fun_Dura[12]);
                        c = header.createCell(14);
                        c.setCellValue(Fun_Dura[13]);
                        c = header.createCell(15);
                        c.setCellValue(Fun_Dura[14]);
                        c = header.createCell(16);
                        c.setCellValue(Fun_Dura[15]);

                        // Destructive, row index 17, from portfolio column 9.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Destructive");
                        c = header.createCell(1);
                        c.setCellValue(Fun_Dest[0]);
                        c = header.createCell(2);
                        c.setCellValue(Fun_Dest[1]);
                        c = header.createCell(3);
                        c.setCellValue(Fun_Dest[2]);
                        c = header.createCell(4);
                        c.setCellValue(Fun_Dest[3]);
                        c = header.createCell(5);
                        c.setCellValue(Fun_Dest[4]);
                        c = header.createCell(6);
                        c.setCellValue(Fun_Dest[5]);
                        c = header.createCell(7);
                        c.setCellValue(Fun_Dest[6]);
                        c = header.createCell(8);
                        c.setCellValue(Fun_Dest[7]);
                        c = header.createCell(9);
                        c.setCellValue(Fun_Dest[8]);
                        c = header.createCell(10);
                        c.setCellValue(Fun_Dest[9]);
                        c = header.createCell(11);
                        c.setCellValue(Fun_Dest[10]);
                        c = header.createCell(12);
                        c.setCellValue(Fun_Dest[11]);
                        c = header.createCell(13);
                        c.setCellValue(Fun_Dest[12]);
                        c = header.createCell(14);
                        c.setCellValue(Fun_Dest[13]);
                        c = header.createCell(15);
                        c.setCellValue(Fun_Dest[14]);
                        c = header.createCell(16);
                        c.setCellValue(Fun_Dest[15]);

                        // Cost, row index 18, from portfolio column 10.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Cost");
                        c = header.createCell(1);
                        c.setCellValue(Fun_Cost[0]);
                        c = header.createCell(2);
                        c.setCellValue(Fun_Cost[1]);
                        c = header.createCell(3);
                        c.setCellValue(Fun_Cost[2]);
                        c = header.createCell(4);
                        c.setCellValue(Fun_Cost[3]);
                        c = header.createCell(5);
                        c.setCellValue(Fun_Cost[4]);
                        c = header.createCell(6);
                        c.setCellValue(Fun_Cost[5]);
                        c = header.createCell(7);
                        c.setCellValue(Fun_Cost[6]);
                        c = header.createCell(8);
                        c.setCellValue(Fun_Cost[7]);
                        c = header.createCell(9);
                        c.setCellValue(Fun_Cost[8]);
                        c = header.createCell(10);
                        c.setCellValue(Fun_Cost[9]);
                        c = header.createCell(11);
                        c.setCellValue(Fun_Cost[10]);
                        c = header.createCell(12);
                        c.setCellValue(Fun_Cost[11]);
                        c = header.createCell(13);
                        c.setCellValue(Fun_Cost[12]);
                        c = header.createCell(14);
                        c.setCellValue(Fun_Cost[13]);
                        c = header.createCell(15);
                        c.setCellValue(Fun_Cost[14]);
                        c = header.createCell(16);
                        c.setCellValue(Fun_Cost[15]);
                        // Spacer at row index 19 before the human toxicity block.
                        rowC++;
                        header = sh.createRow(rowC);

                    }
                    
                    //Start HUMAN
                    if(Hum.length>0){
                        // Human block: title at row index 20, names at 21, values at 22, detail
                        // rows at 23 to 27 and a spacer at 28. With 18 tests in columns 1 to 18 it
                        // is the widest block after P-Chem.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Human toxicity assessment");
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c.setCellStyle(titoli);
                        c = header.createCell(1);
                        c.setCellValue("Cultivation of skin cell/tissue exposed to ALI (air-liquid interfaces)");
                        c.setCellStyle(titoli);
                        c = header.createCell(2);
                        c.setCellValue("Alamar Blue  Cell viability / biocompatibility");
                        c.setCellStyle(titoli);
                        c = header.createCell(3);
                        c.setCellValue("Inflammatory responses (IL6)");
                        c.setCellStyle(titoli);
                        c = header.createCell(4);
                        c.setCellValue("Oxidative stress");
                        c.setCellStyle(titoli);
                        c = header.createCell(5);
                        c.setCellValue("Skin irritation test (TG 439)");
                        c.setCellStyle(titoli);
                        c = header.createCell(6);
                        c.setCellValue("Skin toxicity");
                        c.setCellStyle(titoli);
                        c = header.createCell(7);
                        c.setCellValue("Skin corrosion (OECD TG 431)");
                        c.setCellStyle(titoli);
                        c = header.createCell(8);
                        c.setCellValue("Skin sensitization test h-CLAT test (TG 442E)");
                        c.setCellStyle(titoli);
                        c = header.createCell(9);
                        c.setCellValue("Cell metabolic activity MTT test");
                        c.setCellStyle(titoli);
                        c = header.createCell(10);
                        c.setCellValue("Alamar Blue");
                        c.setCellStyle(titoli);
                        c = header.createCell(11);
                        c.setCellValue("Genotoxicity");
                        c.setCellStyle(titoli);
                        c = header.createCell(12);
                        c.setCellValue("In vitro analysis");
                        c.setCellStyle(titoli);
                        c = header.createCell(13);
                        c.setCellValue("Cultivation of cells");
                        c.setCellStyle(titoli);
                        c = header.createCell(14);
                        c.setCellValue("Oxidative Potential");
                        c.setCellStyle(titoli);
                        c = header.createCell(15);
                        c.setCellValue("Skin and Eyes Compatibility");
                        c.setCellStyle(titoli);
                        c = header.createCell(16);
                        c.setCellValue("DNA damage");
                        c.setCellStyle(titoli);
                        c = header.createCell(17);
                        c.setCellValue("Inhalation toxicity");
                        c.setCellStyle(titoli);
                        c = header.createCell(18);
                        // This 18th name is used only on the partner sheets; the CONSORTIUM and
                        // summary sheets stop at the 17th human test.
                        c.setCellValue("Tyrosinase, Elastase and Collagenase Inhibition");
                        c.setCellStyle(titoli);
                        
                        // Row index 22 holds the column 2 value for all 18 human positions,
                        // including position 17, which is shown nowhere else.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c = header.createCell(1);
                        c.setCellValue(Hum[0]);
                        c = header.createCell(2);
                        c.setCellValue(Hum[1]);
                        c = header.createCell(3);
                        c.setCellValue(Hum[2]);
                        c = header.createCell(4);
                        c.setCellValue(Hum[3]);
                        c = header.createCell(5);
                        c.setCellValue(Hum[4]);
                        c = header.createCell(6);
                        c.setCellValue(Hum[5]);
                        c = header.createCell(7);
                        c.setCellValue(Hum[6]);
                        c = header.createCell(8);
                        c.setCellValue(Hum[7]);
                        c = header.createCell(9);
                        c.setCellValue(Hum[8]);
                        c = header.createCell(10);
                        c.setCellValue(Hum[9]);
                        c = header.createCell(11);
                        c.setCellValue(Hum[10]);
                        c = header.createCell(12);
                        c.setCellValue(Hum[11]);
                        c = header.createCell(13);
                        c.setCellValue(Hum[12]);
                        c = header.createCell(14);
                        c.setCellValue(Hum[13]);
                        c = header.createCell(15);
                        c.setCellValue(Hum[14]);
                        c = header.createCell(16);
                        c.setCellValue(Hum[15]);
                        c = header.createCell(17);
                        c.setCellValue(Hum[16]);
                        c = header.createCell(18);
                        c.setCellValue(Hum[17]);
                            
                        // Quantity row, index 23, using the same join of Hum_Qnt and Hum_Um, so
                        // missing tests read "null null".
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Quantity");
                        c = header.createCell(1);
                        c.setCellValue(Hum_Qnt[0]+" "+Hum_Um[0]);
                        c = header.createCell(2);
                        c.setCellValue(Hum_Qnt[1]+" "+Hum_Um[1]);
                        c = header.createCell(3);
                        c.setCellValue(Hum_Qnt[2]+" "+Hum_Um[2]);
                        c = header.createCell(4);
                        c.setCellValue(Hum_Qnt[3]+" "+Hum_Um[3]);
                        c = header.createCell(5);
                        c.setCellValue(Hum_Qnt[4]+" "+Hum_Um[4]);
                        c = header.createCell(6);
                        c.setCellValue(Hum_Qnt[5]+" "+Hum_Um[5]);
                        c = header.createCell(7);
                        c.setCellValue(Hum_Qnt[6]+" "+Hum_Um[6]);
                        c = header.createCell(8);
                        c.setCellValue(Hum_Qnt[7]+" "+Hum_Um[7]);
                        c = header.createCell(9);
                        c.setCellValue(Hum_Qnt[8]+" "+Hum_Um[8]);
                        c = header.createCell(10);
                        c.setCellValue(Hum_Qnt[9]+" "+Hum_Um[9]);
                        c = header.createCell(11);
                        c.setCellValue(Hum_Qnt[10]+" "+Hum_Um[10]);
                        c = header.createCell(12);
                        c.setCellValue(Hum_Qnt[11]+" "+Hum_Um[11]);
                        c = header.createCell(13);
                        c.setCellValue(Hum_Qnt[12]+" "+Hum_Um[12]);
                        c = header.createCell(14);
                        c.setCellValue(Hum_Qnt[13]+" "+Hum_Um[13]);
                        c = header.createCell(15);
                        c.setCellValue(Hum_Qnt[14]+" "+Hum_Um[14]);
                        c = header.createCell(16);
                        c.setCellValue(Hum_Qnt[15]+" "+Hum_Um[15]);
                        c = header.createCell(17);
                        c.setCellValue(Hum_Qnt[16]+" "+Hum_Um[16]);
                        c = header.createCell(18);
                        c.setCellValue(Hum_Qnt[17]+" "+Hum_Um[17]);
                        
                        // Availability, row index 24, from portfolio column 7.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Availability");
                        c = header.createCell(1);
                        c.setCellValue(Hum_Avai[0]);
                        c = header.createCell(2);
                        c.setCellValue(Hum_Avai[1]);
                        c = header.createCell(3);
                        c.setCellValue(Hum_Avai[2]);
                        c = header.createCell(4);
                        c.setCellValue(Hum_Avai[3]);
                        c = header.createCell(5);
                        c.setCellValue(Hum_Avai[4]);
                        c = header.createCell(6);
                        c.setCellValue(Hum_Avai[5]);
                        c = header.createCell(7);
                        c.setCellValue(Hum_Avai[6]);
                        c = header.createCell(8);
                        c.setCellValue(Hum_Avai[7]);
                        c = header.createCell(9);
                        c.setCellValue(Hum_Avai[8]);
                        c = header.createCell(10);
                        c.setCellValue(Hum_Avai[9]);
                        c = header.createCell(11);
                        c.setCellValue(Hum_Avai[10]);
                        c = header.createCell(12);
                        c.setCellValue(Hum_Avai[11]);
                        c = header.createCell(13);
                        c.setCellValue(Hum_Avai[12]);
                        c = header.createCell(14);
                        c.setCellValue(Hum_Avai[13]);
                        c = header.createCell(15);
                        c.setCellValue(Hum_Avai[14]);
                        c = header.createCell(16);
                        c.setCellValue(Hum_Avai[15]);
                        c = header.createCell(17);
                        c.setCellValue(Hum_Avai[16]);
                        c = header.createCell(18);
                        c.setCellValue(Hum_Avai[17]);

                        // Test Duration, row index 25, from portfolio column 8.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Test Duration");
                        c = header.createCell(1);
                        c.setCellValue(Hum_Dura[0]);
                        c = header.createCell(2);
                        c.setCellValue(Hum_Dura[1]);
                        c = header.createCell(3);
                        c.setCellValue(Hum_Dura[2]);
                        c = header.createCell(4);
                        c.setCellValue(Hum_Dura[3]);
                        c = header.createCell(5);
                        c.setCellValue(Hum_Dura[4]);
                        c = header.createCell(6);
                        c.setCellValue(Hum_Dura[5]);
                        c = header.createCell(7);
                        c.setCellValue(Hum_Dura[6]);
                        c = header.createCell(8);
                        c.setCellValue(Hum_Dura[7]);
                        c = header.createCell(9);
                        c.setCellValue(Hum_Dura[8]);
                        c = header.createCell(10);
                        c.setCellValue(Hum_Dura[9]);
                        c = header.createCell(11);
                        c.setCellValue(Hum_Dura[10]);
                        c = header.createCell(12);
                        c.setCellValue(Hum_Dura[11]);
                        c = header.createCell(13);
                        c.setCellValue(Hum_Dura[12]);
                        c = header.createCell(14);
                        c.setCellValue(Hum_Dura[13]);
                        c = header.createCell(15);
                        c.setCellValue(Hum_Dura[14]);
                        c = header.createCell(16);
                        c.setCellValue(Hum_Dura[15]);
                        c = header.createCell(17);
                        c.setCellValue(Hum_Dura[16]);
                        c = header.createCell(18);
                        c.setCellValue(Hum_Dura[17]);


                        // Destructive, row index 26, from portfolio column 9.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Destructive");
                        c = header.createCell(1);
                        c.setCellValue(Hum_Dest[0]);
                        c = header.createCell(2);
                        c.setCellValue(Hum_Dest[1]);
                        c = header.createCell(3);
                        c.setCellValue(Hum_Dest[2]);
                        c = header.createCell(4);
                        c.setCellValue(Hum_Dest[3]);
                        c = header.createCell(5);
                        c.setCellValue(Hum_Dest[4]);
                        c = header.createCell(6);
                        c.setCellValue(Hum_Dest[5]);
                        c = header.createCell(7);
                        c.setCellValue(Hum_Dest[6]);
                        c = header.createCell(8);
                        c.setCellValue(Hum_Dest[7]);
                        c = header.createCell(9);
                        c.setCellValue(Hum_Dest[8]);
                        c = header.createCell(10);
                        c.setCellValue(Hum_Dest[9]);
                        c = header.createCell(11);
                        c.setCellValue(Hum_Dest[10]);
                        c = header.createCell(12);
                        c.setCellValue(Hum_Dest[11]);
                        c = header.createCell(13);
                        c.setCellValue(Hum_Dest[12]);
                        c = header.createCell(14);
                        c.setCellValue(Hum_Dest[13]);
                        c = header.createCell(15);
                        c.setCellValue(Hum_Dest[14]);
                        c = header.createCell(16);
                        c.setCellValue(Hum_Dest[15]);
                        c = header.createCell(17);
                        c.setCellValue(Hum_Dest[16]);
                        c = header.createCell(18);
                        c.setCellValue(Hum_Dest[17]);

                        // Cost, row index 27, from portfolio column 10.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Cost");
                        c = header.createCell(1);
                        c.setCellValue(Hum_Cost[0]);
                        c = header.createCell(2);
                        c.setCellValue(Hum_Cost[1]);
                        c = header.createCell(3);
                        c.setCellValue(Hum_Cost[2]);
                        c = header.createCell(4);
                        c.setCellValue(Hum_Cost[3]);
                        c = header.createCell(5);
                        c.setCellValue(Hum_Cost[4]);
                        c = header.createCell(6);
                        c.setCellValue(Hum_Cost[5]);
                        c = header.createCell(7);
                        c.setCellValue(Hum_Cost[6]);
                        c = header.createCell(8);
                        c.setCellValue(Hum_Cost[7]);
                        c = header.createCell(9);
                        c.setCellValue(Hum_Cost[8]);
                        c = header.createCell(10);
                        c.setCellValue(Hum_Cost[9]);
                        c = header.createCell(11);
                        c.setCellValue(Hum_Cost[10]);
                        c = header.createCell(12);
                        c.setCellValue(Hum_Cost[11]);
                        c = header.createCell(13);
                        c.setCellValue(Hum_Cost[12]);
                        c = header.createCell(14);
                        c.setCellValue(Hum_Cost[13]);
                        c = header.createCell(15);
                        c.setCellValue(Hum_Cost[14]);
                        c = header.createCell(16);
                        c.setCellValue(Hum_Cost[15]);
                        c = header.createCell(17);
                        c.setCellValue(Hum_Cost[16]);
                        c = header.createCell(18);
                        c.setCellValue(Hum_Cost[17]);
                        
                        // Spacer at row index 28.
                        rowC++;
                        header = sh.createRow(rowC);
                        
                    }
                    
                    //Start ECO TOXIC
                    if(Eco.length>0){
                        // Eco-toxicity block: title at row index 29, names at 30, values at 31,
                        // detail rows at 32 to 36 and a spacer at 37. Its 13 tests fill columns 1
                        // to 13.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Eco-toxicity assessment");
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c.setCellStyle(titoli);
                        c = header.createCell(1);
                        c.setCellValue("Bioluminescence inhibition UNI EN ISO 11348-3: 2019 DM 173/2016");
                        c.setCellStyle(titoli);
                        c = header.createCell(2);
                        c.setCellValue("Growth inhibition ISO 10253:2006 ISO 8692:2004");
                        c.setCellStyle(titoli);
                        c = header.createCell(3);
                        c.setCellValue("Growth inhibition EN-ISO 8692:2012");
                        c.setCellStyle(titoli);
                        c = header.createCell(4);
                        c.setCellValue("Mortality / Immobility behaviour settlment UNICHIM 2245/2012");
                        c.setCellStyle(titoli);
                        c = header.createCell(5);
                        c.setCellValue("Mortality / Immobility behaviour settlment APAT IRSA CNR 2003");
                        c.setCellStyle(titoli);
                        c = header.createCell(6);
                        c.setCellValue("Immobility ISO 6341 (1996)");
                        c.setCellStyle(titoli);
                        c = header.createCell(7);
                        c.setCellValue("Immobility ASTM 2004");
                        c.setCellStyle(titoli);
                        c = header.createCell(8);
                        c.setCellValue("Mortality / Immobility behaviour ISO14669:1999");
                        c.setCellStyle(titoli);
                        c = header.createCell(9);
                        c.setCellValue("Hatching");
                        c.setCellStyle(titoli);
                        c = header.createCell(10);
                        c.setCellValue("Embryotoxicity, fertilization, behavior ASTM 1995 DM 173/2016");
                        c.setCellStyle(titoli);
                        c = header.createCell(11);
                        c.setCellValue("Larval anomalies ISO 17244:2015");
                        c.setCellStyle(titoli);
                        c = header.createCell(12);
                        c.setCellValue("Behavioural alteration");
                        c.setCellStyle(titoli);
                        c = header.createCell(13);
                        c.setCellValue("Fish Embryo Acute Toxicity -FET (zebrafish -Danio rerioOECD 236/2013)");
                        c.setCellStyle(titoli);

                        
                        
                        // Row index 31 holds the column 2 value for each of the 13 eco-toxicity
                        // positions.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c = header.createCell(1);
                        c.setCellValue(Eco[0]);
                        c = header.createCell(2);
                        c.setCellValue(Eco[1]);
                        c = header.createCell(3);
                        c.setCellValue(Eco[2]);
                        c = header.createCell(4);
                        c.setCellValue(Eco[3]);
                        c = header.createCell(5);
                        c.setCellValue(Eco[4]);
                        c = header.createCell(6);
                        c.setCellValue(Eco[5]);
                        c = header.createCell(7);
                        c.setCellValue(Eco[6]);
                        c = header.createCell(8);
                        c.setCellValue(Eco[7]);
                        c = header.createCell(9);
                        c.setCellValue(Eco[8]);
                        c = header.createCell(10);
                        c.setCellValue(Eco[9]);
                        c = header.createCell(11);
                        c.setCellValue(Eco[10]);
                        c = header.createCell(12);
                        c.setCellValue(Eco[11]);
                        c = header.createCell(13);
                        c.setCellValue(Eco[12]);
                        
                        
                        // Quantity row, index 32, joining Eco_Qnt and Eco_Um with a space.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Quantity");
                        c = header.createCell(1);
                        c.setCellValue(Eco_Qnt[0]+" "+Eco_Um[0]);
                        c = header.createCell(2);
                        c.setCellValue(Eco_Qnt[1]+" "+Eco_Um[1]);
                        c = header.createCell(3);
                        c.setCellValue(Eco_Qnt[2]+" "+Eco_Um[2]);
                        c = header.createCell(4);
                        c.setCellValue(Eco_Qnt[3]+" "+Eco_Um[3]);
                        c = header.createCell(5);
                        c.setCellValue(Eco_Qnt[4]+" "+Eco_Um[4]);
                        c = header.createCell(6);
                        c.setCellValue(Eco_Qnt[5]+" "+Eco_Um[5]);
                        c = header.createCell(7);
                        c.setCellValue(Eco_Qnt[6]+" "+Eco_Um[6]);
                        c = header.createCell(8);
                        c.setCellValue(Eco_Qnt[7]+" "+Eco_Um[7]);
                        c = header.createCell(9);
                        c.setCellValue(Eco_Qnt[8]+" "+Eco_Um[8]);
                        c = header.createCell(10);
                        c.setCellValue(Eco_Qnt[9]+" "+Eco_Um[9]);
                        c = header.createCell(11);
                        c.setCellValue(Eco_Qnt[10]+" "+Eco_Um[10]);
                        c = header.createCell(12);
                        c.setCellValue(Eco_Qnt[11]+" "+Eco_Um[11]);
                        c = header.createCell(13);
                        c.setCellValue(Eco_Qnt[12]+" "+Eco_Um[12]);
                        
                        
                        // Availability, row index 33.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Availability");
                        c = header.createCell(1);
                        c.setCellValue(Eco_Avai[0]);
                        c = header.createCell(2);
                        c.setCellValue(Eco_Avai[1]);
                        c = header.createCell(3);
                        c.setCellValue(Eco_Avai[2]);
                        c = header.createCell(4);
                        c.setCellValue(Eco_Avai[3]);
                        c = header.createCell(5);
                        c.setCellValue(Eco_Avai[4]);
                        c = header.createCell(6);
                        c.setCellValue(Eco_Avai[5]);
                        c = header.createCell(7);
                        c.setCellValue(Eco_Avai[6]);
                        c = header.createCell(8);
                        c.setCellValue(Eco_Avai[7]);
                        c = header.createCell(9);
                        c.setCellValue(Eco_Avai[8]);
                        c = header.createCell(10);
                        c.setCellValue(Eco_Avai[9]);
                        c = header.createCell(11);
                        c.setCellValue(Eco_Avai[10]);
                        c = header.createCell(12);
                        c.setCellValue(Eco_Avai[11]);
                        c = header.createCell(13);
                        c.setCellValue(Eco_Avai[12]);


                        // Test Duration, row index 34.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Test Duration");
                        c = header.createCell(1);
                        c.setCellValue(Eco_Dura[0]);
                        c = header.createCell(2);
                        c.setCellValue(Eco_Dura[1]);
                        c = header.createCell(3);
                        c.setCellValue(Eco_Dura[2]);
                        c = header.createCell(4);
                        c.setCellValue(Eco_Dura[3]);
                        c = header.createCell(5);
                        c.setCellValue(Eco_Dura[4]);
                        c = header.createCell(6);
                        c.setCellValue(Eco_Dura[5]);
                        c = header.createCell(7);
                        c.setCellValue(Eco_Dura[6]);
                        c = header.createCell(8);
                        c.setCellValue(Eco_Dura[7]);
                        c = header.createCell(9);
                        c.setCellValue(Eco_Dura[8]);
                        c = header.createCell(10);
                        c.setCellValue(Eco_Dura[9]);
                        c = header.createCell(11);
                        c.setCellValue(Eco_Dura[10]);
                        c = header.createCell(12);
                        c.setCellValue(Eco_Dura[11]);
                        c = header.createCell(13);
                        c.setCellValue(Eco_Dura[12]);

                        // Destructive, row index 35.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Destructive");
                        c = header.createCell(1);
                        c.setCellValue(Eco_Dest[0]);
                        c = header.createCell(2);
                        c.setCellValue(Eco_Dest[1]);
                        c = header.createCell(3);
                        c.setCellValue(Eco_Dest[2]);
                        c = header.createCell(4);
                        c.setCellValue(Eco_Dest[3]);
                        c = header.createCell(5);
                        c.setCellValue(Eco_Dest[4]);
                        c = header.createCell(6);
                        c.setCellValue(Eco_Dest[5]);
                        c = header.createCell(7);
                        c.setCellValue(Eco_Dest[6]);
                        c = header.createCell(8);
                        c.setCellValue(Eco_Dest[7]);
                        c = header.createCell(9);
                        c.setCellValue(Eco_Dest[8]);
                        c = header.createCell(10);
                        c.setCellValue(Eco_Dest[9]);
                        c = header.createCell(11);
                        c.setCellValue(Eco_Dest[10]);
                        c = header.createCell(12);
                        c.setCellValue(Eco_Dest[11]);
                        c = header.createCell(13);
                        c.setCellValue(Eco_Dest[12]);


                        // Cost, row index 36.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Cost");
                        c = header.createCell(1);
                        c.setCellValue(Eco_Cost[0]);
                        c = header.createCell(2);
                        c.setCellValue(Eco_Cost[1]);
                        c = header.createCell(3);
                        c.setCellValue(Eco_Cost[2]);
                        c = header.createCell(4);
                        c.setCellValue(Eco_Cost[3]);
                        c = header.createCell(5);
                        c.setCellValue(Eco_Cost[4]);
                        c = header.createCell(6);
                        c.setCellValue(Eco_Cost[5]);
                        c = header.createCell(7);
                        c.setCellValue(Eco_Cost[6]);
                        c = header.createCell(8);
                        c.setCellValue(Eco_Cost[7]);
                        c = header.createCell(9);
                        c.setCellValue(Eco_Cost[8]);
                        c = header.createCell(10);
                        c.setCellValue(Eco_Cost[9]);
                        c = header.createCell(11);
                        c.setCellValue(Eco_Cost[10]);
                        c = header.createCell(12);
                        c.setCellValue(Eco_Cost[11]);
                        c = header.createCell(13);
                        c.setCellValue(Eco_Cost[12]);
                        
                        // Spacer at row index 37.
                        rowC++;
                        header = sh.createRow(rowC);

                    } 
                
                
                //Start EMISSION
                if(Emi.length>0){
                    // Emission block: title at row index 38, names at 39, values at 40, detail
                    // rows at 41 to 45 and a spacer at 46. Its 7 tests fill columns 1 to 7.
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("Emission-exposure assessment");
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("");
                    c.setCellStyle(titoli);
                    c = header.createCell(1);
                    c.setCellValue("Scanning Mobility Particle Sizer (SMPS)");
                    c.setCellStyle(titoli);
                    c = header.createCell(2);
                    c.setCellValue("Optical Particle Counter (OPC)");
                    c.setCellStyle(titoli);
                    c = header.createCell(3);
                    c.setCellValue("Condensation particle Counter (CPC)");
                    c.setCellStyle(titoli);
                    c = header.createCell(4);
                    c.setCellValue("Leaching");
                    c.setCellStyle(titoli);
                    c = header.createCell(5);
                    c.setCellValue("Ultrafilatration");
                    c.setCellStyle(titoli);
                    c = header.createCell(6);
                    c.setCellValue("Ultracentrifugation");
                    c.setCellStyle(titoli);
                    c = header.createCell(7);
                    c.setCellValue("Dialysis");
                    c.setCellStyle(titoli);
                    
                    // Row index 40 holds the column 2 value for the 7 emission positions.
                    rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c = header.createCell(1);
                        c.setCellValue(Emi[0]);
                        c = header.createCell(2);
                        c.setCellValue(Emi[1]);
                        c = header.createCell(3);
                        c.setCellValue(Emi[2]);
                        c = header.createCell(4);
                        c.setCellValue(Emi[3]);
                        c = header.createCell(5);
                        c.setCellValue(Emi[4]);
                        c = header.createCell(6);
                        c.setCellValue(Emi[5]);
                        c = header.createCell(7);
                        c.setCellValue(Emi[6]);
                    
                        // Quantity row, index 41, joining Emi_Qnt and Emi_Um.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Quantity");
                        c = header.createCell(1);
                        c.setCellValue(Emi_Qnt[0]+" "+Emi_Um[0]);
                        c = header.createCell(2);
                        c.setCellValue(Emi_Qnt[1]+" "+Emi_Um[1]);
                        c = header.createCell(3);
                        c.setCellValue(Emi_Qnt[2]+" "+Emi_Um[2]);
                        c = header.createCell(4);
                        c.setCellValue(Emi_Qnt[3]+" "+Emi_Um[3]);
                        c = header.createCell(5);
                        c.setCellValue(Emi_Qnt[4]+" "+Emi_Um[4]);
                        c = header.createCell(6);
                        c.setCellValue(Emi_Qnt[5]+" "+Emi_Um[5]);
                        c = header.createCell(7);
                        c.setCellValue(Emi_Qnt[6]+" "+Emi_Um[6]);
                        
                        // Availability, row index 42.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Availability");
                        c = header.createCell(1);
                        c.setCellValue(Emi_Avai[0]);
                        c = header.createCell(2);
                        c.setCellValue(Emi_Avai[1]);
                        c = header.createCell(3);
                        c.setCellValue(Emi_Avai[2]);
                        c = header.createCell(4);
                        c.setCellValue(Emi_Avai[3]);
                        c = header.createCell(5);
                        c.setCellValue(Emi_Avai[4]);
                        c = header.createCell(6);
                        c.setCellValue(Emi_Avai[5]);
                        c = header.createCell(7);
                        c.setCellValue(Emi_Avai[6]);
                        
                        // Test Duration, row index 43.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Test Duration");
                        c = header.createCell(1);
                        c.setCellValue(Emi_Dura[0]);
                        c = header.createCell(2);
                        c.setCellValue(Emi_Dura[1]);
                        c = header.createCell(3);
                        c.setCellValue(Emi_Dura[2]);
                        c = header.createCell(4);
                        c.setCellValue(Emi_Dura[3]);
                        c = header.createCell(5);
                        c.setCellValue(Emi_Dura[4]);
                        c = header.createCell(6);
                        c.setCellValue(Emi_Dura[5]);
                        c = header.createCell(7);
                        c.setCellValue(Emi_Dura[6]);
                        
                        // Destructive, row index 44.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Destructive");
                        c = header.createCell(1);
                        c.setCellValue(Emi_Dest[0]);
                        c = header.createCell(2);
                        c.setCellValue(Emi_Dest[1]);
                        c = header.createCell(3);
                        c.setCellValue(Emi_Dest[2]);
                        c = header.createCell(4);
                        c.setCellValue(Emi_Dest[3]);
                        c = header.createCell(5);
                        c.setCellValue(Emi_Dest[4]);
                        c = header.createCell(6);
                        c.setCellValue(Emi_Dest[5]);
                        c = header.createCell(7);
                        c.setCellValue(Emi_Dest[6]);
                        
                        // Cost, row index 45.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Cost");
                        c = header.createCell(1);
                        c.setCellValue(Emi_Cost[0]);
                        c = header.createCell(2);
                        c.setCellValue(Emi_Cost[1]);
                        c = header.createCell(3);
                        c.setCellValue(Emi_Cost[2]);
                        c = header.createCell(4);
                        c.setCellValue(Emi_Cost[3]);
                        c = header.createCell(5);
                        c.setCellValue(Emi_Cost[4]);
                        c = header.createCell(6);
                        c.setCellValue(Emi_Cost[5]);
                        c = header.createCell(7);
                        c.setCellValue(Emi_Cost[6]);
                        
                        // Spacer at row index 46.
                        rowC++;
                        header = sh.createRow(rowC);

                }
                
                //Start EXPO
                if(Expo.length>0){
                    // The exposure block has only a title, one name, one value and a spacer, at
                    // row indexes 47 to 50. GetExposure fills only Expo, and this section has no
                    // quantity, availability or cost arrays.
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("Exposure modelling");
                    // Unlike the other blocks, the single test name goes in column 0, so there is
                    // no empty label column here.
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("Modelling and determination of the conditions of use (COU)");
                    c.setCellStyle(titoli);

                    // Row index 49 carries Expo[0] in column 0, under the name above.
                    rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue(Expo[0]);
                        
                        // Spacer at row index 50.
                        rowC++;
                        header = sh.createRow(rowC);
                        

                }
                
                //Start Sust
                if(Sust.length>0){
                    // Sustainability block at row indexes 51 to 54. Its three names, and the
                    // values below them, occupy columns 0 to 2, with no label column.
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("Sustainability");
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("LCA");
                    c.setCellStyle(titoli);
                    c = header.createCell(1);
                    c.setCellValue("SLCA");
                    c.setCellStyle(titoli);
                    c = header.createCell(2);
                    c.setCellValue("LCC");
                    c.setCellStyle(titoli);

                    // Row index 53 holds Sust[0] to Sust[2], the column 2 values of the first
                    // three SUSTA_portfolio rows of this owner.
                    rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue(Sust[0]);
                        c = header.createCell(1);
                        c.setCellValue(Sust[1]);
                        c = header.createCell(2);
                        c.setCellValue(Sust[2]);
                        
                        // Spacer at row index 54.
                        rowC++;
                        header = sh.createRow(rowC);
                        

                }
                
                //Start SYNTH
                if(Syn.length>0){
                    // Synthesis block: title at row index 55, names at 56, values at 57, then only
                    // Quantity, Availability and Test Duration at 58 to 60, because the Syn group
                    // has no destructive or cost arrays. The spacer is at 61.
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("Synthesis");
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("");
                    c.setCellStyle(titoli);
                    c = header.createCell(1);
                    c.setCellValue("Sol-gel");
                    c.setCellStyle(titoli);
                    c = header.createCell(2);
                    c.setCellValue("Sonochemical Synthesis");
                    c.setCellStyle(titoli);
                    c = header.createCell(3);
                    c.setCellValue("Solution Combustion Synthesis");
                    c.setCellStyle(titoli);
                    c = header.createCell(4);
                    c.setCellValue("Citrate-assisted Sol Gel");
                    c.setCellStyle(titoli);
                    c = header.createCell(5);
                    c.setCellValue("Extraction from Rice Husk");
                    c.setCellStyle(titoli);
                    c = header.createCell(6);
                    c.setCellValue("Polymerisation");
                    c.setCellStyle(titoli);
                    c = header.createCell(7);
                    c.setCellValue("Solid-State Synthesis");
                    c.setCellStyle(titoli);
                    c = header.createCell(8);
                    c.setCellValue("Melt Flux Synthesis");
                    c.setCellStyle(titoli);
                    c = header.createCell(9);
                    c.setCellValue("Hydrothermal Synthesis");
                    c.setCellStyle(titoli);
                    c = header.createCell(10);
                    c.setCellValue("Heterocoagulation");
                    c.setCellStyle(titoli);

                    // Row index 57 holds the column 2 value for the 10 synthesis positions.
                    rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c = header.createCell(1);
                        c.setCellValue(Syn[0]);
                        c = header.createCell(2);
                        c.setCellValue(Syn[1]);
                        c = header.createCell(3);
                        c.setCellValue(Syn[2]);
                        c = header.createCell(4);
                        c.setCellValue(Syn[3]);
                        c = header.createCell(5);
                        c.setCellValue(Syn[4]);
                        c = header.createCell(6);
                        c.setCellValue(Syn[5]);
                        c = header.createCell(7);
                        c.setCellValue(Syn[6]);
                        c = header.createCell(8);
                        c.setCellValue(Syn[7]);
                        c = header.createCell(9);
                        c.setCellValue(Syn[8]);
                        c = header.createCell(10);
                        c.setCellValue(Syn[9]);

                        // Syn_Um holds column 9 of the synthesis rows, so the unit printed here
                        // comes from a different column than in the earlier sections.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Quantity");
                        c = header.createCell(1);
                        c.setCellValue(Syn_Qnt[0]+" "+Syn_Um[0]);
                        c = header.createCell(2);
                        c.setCellValue(Syn_Qnt[1]+" "+Syn_Um[1]);
                        c = header.createCell(3);
                        c.setCellValue(Syn_Qnt[2]+" "+Syn_Um[2]);
                        c = header.createCell(4);
                        c.setCellValue(Syn_Qnt[3]+" "+Syn_Um[3]);
                        c = header.createCell(5);
                        c.setCellValue(Syn_Qnt[4]+" "+Syn_Um[4]);
                        c = header.createCell(6);
                        c.setCellValue(Syn_Qnt[5]+" "+Syn_Um[5]);
                        c = header.createCell(7);
                        c.setCellValue(Syn_Qnt[6]+" "+Syn_Um[6]);
                        c = header.createCell(8);
                        c.setCellValue(Syn_Qnt[7]+" "+Syn_Um[7]);
                        c = header.createCell(9);
                        c.setCellValue(Syn_Qnt[8]+" "+Syn_Um[8]);
                        c = header.createCell(10);
                        c.setCellValue(Syn_Qnt[9]+" "+Syn_Um[9]);

                        // Availability, row index 59.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Availability");
                        c = header.createCell(1);
                        c.setCellValue(Syn_Avai[0]);
                        c = header.createCell(2);
                        c.setCellValue(Syn_Avai[1]);
                        c = header.createCell(3);
                        c.setCellValue(Syn_Avai[2]);
                        c = header.createCell(4);
                        c.setCellValue(Syn_Avai[3]);
                        c = header.createCell(5);
                        c.setCellValue(Syn_Avai[4]);
                        c = header.createCell(6);
                        c.setCellValue(Syn_Avai[5]);
                        c = header.createCell(7);
                        c.setCellValue(Syn_Avai[6]);
                        c = header.createCell(8);
                        c.setCellValue(Syn_Avai[7]);
                        c = header.createCell(9);
                        c.setCellValue(Syn_Avai[8]);
                        c = header.createCell(10);
                        c.setCellValue(Syn_Avai[9]);
                        
                        // Test Duration, row index 60.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Test Duration");
                        c = header.createCell(1);
                        c.setCellValue(Syn_Dura[0]);
                        c = header.createCell(2);
                        c.setCellValue(Syn_Dura[1]);
                        c = header.createCell(3);
                        c.setCellValue(Syn_Dura[2]);
                        c = header.createCell(4);
                        c.setCellValue(Syn_Dura[3]);
                        c = header.createCell(5);
                        c.setCellValue(Syn_Dura[4]);
                        c = header.createCell(6);
                        c.setCellValue(Syn_Dura[5]);
                        c = header.createCell(7);
                        c.setCellValue(Syn_Dura[6]);
                        c = header.createCell(8);
                        c.setCellValue(Syn_Dura[7]);
                        c = header.createCell(9);
                        c.setCellValue(Syn_Dura[8]);
                        c = header.createCell(10);
                        c.setCellValue(Syn_Dura[9]);
                        
                        // Spacer at row index 61.
                        rowC++;
                        header = sh.createRow(rowC);

                }
                
                //Start INCOR
                if(Inco.length>0){
                    // Incorporation block: title at row index 62, names at 63, values at 64,
                    // Quantity, Availability and Test Duration at 65 to 67, and a spacer at 68.
                    // Its 11 tests fill columns 1 to 11.
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("Incorporation");
                    rowC++;
                    header = sh.createRow(rowC);
                    c = header.createCell(0);
                    c.setCellValue("");
                    c.setCellStyle(titoli);
                    c = header.createCell(1);
                    c.setCellValue("Spraydrying");
                    c.setCellStyle(titoli);
                    c = header.createCell(2);
                    c.setCellValue("PUR foam bio based polyols");
                    c.setCellStyle(titoli);
                    c = header.createCell(3);
                    c.setCellValue("NFs functionalisation (PUR precursors)");
                    c.setCellStyle(titoli);
                    c = header.createCell(4);
                    c.setCellValue("Spraycoating");
                    c.setCellStyle(titoli);
                    c = header.createCell(5);
                    c.setCellValue("Electro-spinning");
                    c.setCellStyle(titoli);
                    c = header.createCell(6);
                    c.setCellValue("Dip Coating");
                    c.setCellStyle(titoli);
                    c = header.createCell(7);
                    c.setCellValue("Ultrasound Coating");
                    c.setCellStyle(titoli);
                    c = header.createCell(8);
                    c.setCellValue("Fluidised Bad");
                    c.setCellStyle(titoli);
                    c = header.createCell(9);
                    c.setCellValue("Spraycooling");
                    c.setCellStyle(titoli);
                    c = header.createCell(10);
                    c.setCellValue("Coacervation (for liquid and solid core material)");
                    c.setCellStyle(titoli);
                    c = header.createCell(11);
                    c.setCellValue("Fluidized bed coating (solid core material)");
                    c.setCellStyle(titoli);

                    // Row index 64 holds the column 2 value for all 11 incorporation positions,
                    // three more than the later sheets report.
                    rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("");
                        c = header.createCell(1);
                        c.setCellValue(Inco[0]);
                        c = header.createCell(2);
                        c.setCellValue(Inco[1]);
                        c = header.createCell(3);
                        c.setCellValue(Inco[2]);
                        c = header.createCell(4);
                        c.setCellValue(Inco[3]);
                        c = header.createCell(5);
                        c.setCellValue(Inco[4]);
                        c = header.createCell(6);
                        c.setCellValue(Inco[5]);
                        c = header.createCell(7);
                        c.setCellValue(Inco[6]);
                        c = header.createCell(8);
                        c.setCellValue(Inco[7]);
                        c = header.createCell(9);
                        c.setCellValue(Inco[8]);
                        c = header.createCell(10);
                        c.setCellValue(Inco[9]);
                        c = header.createCell(11);
                        c.setCellValue(Inco[10]);

                        // Quantity row, index 65, joining Inco_Qnt with the column 9 unit in
                        // Inco_Um.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Quantity");
                        c = header.createCell(1);
                        c.setCellValue(Inco_Qnt[0]+" "+Inco_Um[0]);
                        c = header.createCell(2);
                        c.setCellValue(Inco_Qnt[1]+" "+Inco_Um[1]);
                        c = header.createCell(3);
                        c.setCellValue(Inco_Qnt[2]+" "+Inco_Um[2]);
                        c = header.createCell(4);
                        c.setCellValue(Inco_Qnt[3]+" "+Inco_Um[3]);
                        c = header.createCell(5);
                        c.setCellValue(Inco_Qnt[4]+" "+Inco_Um[4]);
                        c = header.createCell(6);
                        c.setCellValue(Inco_Qnt[5]+" "+Inco_Um[5]);
                        c = header.createCell(7);
                        c.setCellValue(Inco_Qnt[6]+" "+Inco_Um[6]);
                        c = header.createCell(8);
                        c.setCellValue(Inco_Qnt[7]+" "+Inco_Um[7]);
                        c = header.createCell(9);
                        c.setCellValue(Inco_Qnt[8]+" "+Inco_Um[8]);
                        c = header.createCell(10);
                        c.setCellValue(Inco_Qnt[9]+" "+Inco_Um[9]);
                        c = header.createCell(11);
                        c.setCellValue(Inco_Qnt[10]+" "+Inco_Um[10]);

                        // Availability, row index 66.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Availability");
                        c = header.createCell(1);
                        c.setCellValue(Inco_Avai[0]);
                        c = header.createCell(2);
                        c.setCellValue(Inco_Avai[1]);
                        c = header.createCell(3);
                        c.setCellValue(Inco_Avai[2]);
                        c = header.createCell(4);
                        c.setCellValue(Inco_Avai[3]);
                        c = header.createCell(5);
                        c.setCellValue(Inco_Avai[4]);
                        c = header.createCell(6);
                        c.setCellValue(Inco_Avai[5]);
                        c = header.createCell(7);
                        c.setCellValue(Inco_Avai[6]);
                        c = header.createCell(8);
                        c.setCellValue(Inco_Avai[7]);
                        c = header.createCell(9);
                        c.setCellValue(Inco_Avai[8]);
                        c = header.createCell(10);
                        c.setCellValue(Inco_Avai[9]);
                        c = header.createCell(11);
                        c.setCellValue(Inco_Avai[10]);

                        // Test Duration, row index 67.
                        rowC++;
                        header = sh.createRow(rowC);
                        c = header.createCell(0);
                        c.setCellValue("Test Duration");
                        c = header.createCell(1);
                        c.setCellValue(Inco_Dura[0]);
                        c = header.createCell(2);
                        c.setCellValue(Inco_Dura[1]);
                        c = header.createCell(3);
                        c.setCellValue(Inco_Dura[2]);
                        c = header.createCell(4);
                        c.setCellValue(Inco_Dura[3]);
                        c = header.createCell(5);
                        c.setCellValue(Inco_Dura[4]);
                        c = header.createCell(6);
                        c.setCellValue(Inco_Dura[5]);
                        c = header.createCell(7);
                        c.setCellValue(Inco_Dura[6]);
                        c = header.createCell(8);
                        c.setCellValue(Inco_Dura[7]);
                        c = header.createCell(9);
                        c.setCellValue(Inco_Dura[8]);
                        c = header.createCell(10);
                        c.setCellValue(Inco_Dura[9]);
                        c = header.createCell(11);
                        c.setCellValue(Inco_Dura[10]);
                        

                        // Row index 68 is the last row of a partner sheet; the loop then moves to
                        // the next partner with rowC reset.
                        rowC++;
                        header = sh.createRow(rowC);

                }

            }   
            //-------------------------------------------------------------------------------------------
            
            //CREATE THE CONSORTIUM SHEET-------------------------------
            //-----------------------------------------------------------
            //-----------------------------------------------------------
            sh = workbook.createSheet("CONSORTIUM");
            // CONSORTIUM is created after every partner sheet, so it follows them in the tab
            // order. It gets the same two widths, although here column 0 holds test data rather
            // than row labels.
            sh.setColumnWidth(0, 6000);//Width first Column
            sh.setColumnWidth(1, 4000);//Width second Column
            // The section arrays are replaced once more and now hold one consortium flag per test,
            // not the last partner's values. Hum gets 17 entries and Inco 8, fewer than the 18 and
            // 11 used per partner, and the GS loops below fill exactly these lengths.
            Pchem = new String[21];
            Fun = new String[16];
            Hum = new String[17];
            Eco = new String[13];
            Emi = new String[7];
            Expo = new String[1];
            Sust = new String[3];
            Syn = new String[10];
            Inco = new String[8];
            
            // Each GS call runs one query for a single test column, so this sheet costs
            // 21+16+17+13+7+1+3+10+8 = 96 queries. A failed call leaves its entry null, and the
            // matching .equals below then throws.
            for(p=0;p<21;p++){//Pchem
                GetPchemGS(p);
            }
            for(p=0;p<16;p++){//Functions
                GetFunctsGS(p);
            }
            // Only human columns 0 to 16 are queried, matching the 17-entry Hum.
            for(p=0;p<17;p++){//Human
                GetHumanGS(p);
            }
            for(p=0;p<13;p++){//Ecotox
                GetEcotoxGS(p);
            }
            for(p=0;p<7;p++){//Emission
                GetEmissionGS(p);
            }
            // Exposure has a single column, 0.
            for(p=0;p<1;p++){//Expo
                GetExposureGS(p);
            }
            for(p=0;p<3;p++){//Sust
                GetSustGS(p);
            }
            for(p=0;p<10;p++){//Synth
                GetSynGS(p);
            }
            // Only incorporation columns 0 to 7 are queried, matching the 8-entry Inco.
            for(p=0;p<8;p++){//Inco
                GetIncoGS(p);
            }
            
            
            
            //DEFINING THE THREE STYLES
            //white
            CellStyle titoli= workbook.createCellStyle();
            font = workbook.createFont();
            font.setFontName("Arial");
            font.setFontHeightInPoints((short) 10);
            font.setBold(true);
            titoli.setFont( font );
            //ROSSO
            rosso= workbook.createCellStyle();
            rosso.setFillForegroundColor(IndexedColors.LIGHT_ORANGE.getIndex());
            rosso.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            font = workbook.createFont();
            font.setFontName("Arial");
            font.setFontHeightInPoints((short) 10);
            font.setBold(true);
            rosso.setFont( font );
            //VERDE
            verde= workbook.createCellStyle();
            verde.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
            verde.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            font = workbook.createFont();
            font.setFontName("Arial");
            font.setFontHeightInPoints((short) 10);
            font.setBold(true);
            verde.setFont( font );
            
            // The CONSORTIUM sheet uses fixed rows, four per section: title at 4s, names at 4s+1,
            // flags at 4s+2 and an empty row at 4s+3, for sections s = 0 to 8, so the last section
            // ends at row 35. Its columns start at 0, one column to the left of the partner
            // sheets.
            header = sh.createRow(0);
            Cell c = header.createCell(0);
            c.setCellValue("P-Chem and morphological");
            c.setCellStyle(titoli);
            // Test names here carry no titoli style; only the section titles are bold.
            header = sh.createRow(1);
            c = header.createCell(0);
            c.setCellValue("TEM");
            c = header.createCell(1);
            c.setCellValue("SEM");
            c = header.createCell(2);
            c.setCellValue("XPS");
            c = header.createCell(3);
            c.setCellValue("XRD");
            c = header.createCell(4);
            c.setCellValue("EDS");
            c = header.createCell(5);
            c.setCellValue("HRTEM");
            c = header.createCell(6);
            c.setCellValue("BET");
            c = header.createCell(7);
            c.setCellValue("DLS");
            c = header.createCell(8);
            c.setCellValue("ZPOT");
            c = header.createCell(9);
            c.setCellValue("ph");
            c = header.createCell(10);
            c.setCellValue("UV-VIS");
            c = header.createCell(11);
            c.setCellValue("Coherent anti-stokes Raman Spectroscopy (CARS)");
            c = header.createCell(12);
            c.setCellValue("Raman");
            c = header.createCell(13);
            c.setCellValue("NMR");
            c = header.createCell(14);
            c.setCellValue("FTIR");
            c = header.createCell(15);
            c.setCellValue("TGA/DSC");
            c = header.createCell(16);
            c.setCellValue("Resonance-enhanced surface second-harmonic generation (SHG)");
            c = header.createCell(17);
            c.setCellValue("ICDD Databases PDF5+ (qualitative analysis of XRD data)");
            c = header.createCell(18);
            c.setCellValue("Rietveld refinement (quantitative analysis of XRD data)");
            c = header.createCell(19);
            c.setCellValue("Reduction/Oxidation (Temperature Programmed)");
            c = header.createCell(20);
            c.setCellValue("Equipment for the heterogeneous catalysis tests (gas/liquid)");
            
            // Each flag cell shows "true" or "false" and is coloured by it. If any owner has a
            // PCHEM_portfolio row with colon '3' and "true" in column 2, Pchem[3] is "true" and
            // XRD in column 3 turns green. A null entry throws NullPointerException and ends the
            // export in the outer catch.
            header = sh.createRow(2);//Set the checkmarks for PChem
                c = header.createCell(0);
                c.setCellValue(Pchem[0]);
                if(Pchem[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Pchem[1]);
                if(Pchem[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Pchem[2]);
                if(Pchem[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(Pchem[3]);
                if(Pchem[3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(Pchem[4]);
                if(Pchem[4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(Pchem[5]);
                if(Pchem[5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(Pchem[6]);
                if(Pchem[6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(Pchem[7]);
                if(Pchem[7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(Pchem[8]);
                if(Pchem[8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(Pchem[9]);
                if(Pchem[9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(Pchem[10]);
                if(Pchem[10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(Pchem[11]);
                if(Pchem[11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(Pchem[12]);
                if(Pchem[12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(13);
                c.setCellValue(Pchem[13]);
                if(Pchem[13].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(14);
                c.setCellValue(Pchem[14]);
                if(Pchem[14].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(15);
                c.setCellValue(Pchem[15]);
                if(Pchem[15].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(16);
                c.setCellValue(Pchem[16]);
                if(Pchem[16].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(17);
                c.setCellValue(Pchem[17]);
                if(Pchem[17].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(18);
                c.setCellValue(Pchem[18]);
                if(Pchem[18].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(19);
                c.setCellValue(Pchem[19]);
                if(Pchem[19].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(20);
                c.setCellValue(Pchem[20]);
                if(Pchem[20].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            // Row 3 is the empty spacer of the P-Chem section.
            header = sh.createRow(3);
            
            // Functional section, rows 4 to 7.
            header = sh.createRow(4);
            c = header.createCell(0);
            c.setCellValue("Functional Characterisation");
            c.setCellStyle(titoli);

            // The 16 functional names in columns 0 to 15.
            header = sh.createRow(5);
            c = header.createCell(0);
            c.setCellValue("Filtering efficiency MPPS");
            c = header.createCell(1);
            c.setCellValue("Amount of deposited NF");
            c = header.createCell(2);
            c.setCellValue("Fastness");
            c = header.createCell(3);
            c.setCellValue("Abrasion resistance");
            c = header.createCell(4);
            c.setCellValue("Antiviral");
            c = header.createCell(5);
            c.setCellValue("Antimicrobial-antibacterial");
            c = header.createCell(6);
            c.setCellValue("Antifungal testing");
            c = header.createCell(7);
            c.setCellValue("Quantum-yeld(luminesence)");
            c = header.createCell(8);
            c.setCellValue("Photocatalytic");
            c = header.createCell(9);
            c.setCellValue("UV-shielding");
            c = header.createCell(10);
            c.setCellValue("Thermocatalytic");
            c = header.createCell(11);
            c.setCellValue("Tensile stress");
            c = header.createCell(12);
            c.setCellValue("Young's modulus");
            c = header.createCell(13);
            c.setCellValue("Hardness");
            c = header.createCell(14);
            c.setCellValue("Thermal conductivity");
            c = header.createCell(15);
            c.setCellValue("VOC abatement");
            
            // Row 6 holds the 16 consortium flags from Fun, each green or orange by the same rule.
            header = sh.createRow(6);//Values for functional entries
                c = header.createCell(0);
                c.setCellValue(Fun[0]);
                if(Fun[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Fun[1]);
                if(Fun[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Fun[2]);
                if(Fun[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(Fun[3]);
                if(Fun[3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(Fun[4]);
                if(Fun[4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(Fun[5]);
                if(Fun[5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(Fun[6]);
                if(Fun[6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(Fun[7]);
                if(Fun[7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(Fun[8]);
                if(Fun[8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(Fun[9]);
                if(Fun[9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(Fun[10]);
                if(Fun[10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(Fun[11]);
                if(Fun[11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(Fun[12]);
                if(Fun[12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(13);
                c.setCellValue(Fun[13]);
                if(Fun[13].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(14);
                c.setCellValue(Fun[14]);
                if(Fun[14].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(15);
                c.setCellValue(Fun[15]);
                if(Fun[15].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            // Spacer row 7.
            header = sh.createRow(7);
            
            // Human section, rows 8 to 11.
            header = sh.createRow(8);
            c = header.createCell(0);
            c.setCellValue("Human toxicity assessment");
            c.setCellStyle(titoli);
            
            // Seventeen names in columns 0 to 16, matching the 17 flags of Hum on this sheet.
            header = sh.createRow(9);
            c = header.createCell(0);
            c.setCellValue("Cultivation of skin cell/tissue exposed to ALI (air-liquid interfaces)");
            c = header.createCell(1);
            c.setCellValue("Alamar Blue  Cell viability / biocompatibility");
            c = header.createCell(2);
            c.setCellValue("Inflammatory responses (IL6)");
            c = header.createCell(3);
            c.setCellValue("Oxidative stress");
            c = header.createCell(4);
            c.setCellValue("Skin irritation test (TG 439)");
            c = header.createCell(5);
            c.setCellValue("Skin toxicity");
            c = header.createCell(6);
            c.setCellValue("Skin corrosion (OECD TG 431)");
            c = header.createCell(7);
            c.setCellValue("Skin sensitization test h-CLAT test (TG 442E)");
            c = header.createCell(8);
            c.setCellValue("Cell metabolic activity MTT test");
            c = header.createCell(9);
            c.setCellValue("Alamar Blue");
            c = header.createCell(10);
            c.setCellValue("Genotoxicity");
            c = header.createCell(11);
            c.setCellValue("In vitro analysis");
            c = header.createCell(12);
            c.setCellValue("Cultivation of cells");
            c = header.createCell(13);
            c.setCellValue("Oxidative Potential");
            c = header.createCell(14);
            c.setCellValue("Skin and Eyes Compatibility");
            c = header.createCell(15);
            c.setCellValue("DNA damage");
            c = header.createCell(16);
            c.setCellValue("Inhalation toxicity");
            
            // Row 10 holds the 17 human flags.
            header = sh.createRow(10);//Values for human entries
                c = header.createCell(0);
                c.setCellValue(Hum[0]);
                if(Hum[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Hum[1]);
                if(Hum[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Hum[2]);
                if(Hum[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(Hum[3]);
                if(Hum[3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(Hum[4]);
                if(Hum[4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(Hum[5]);
                if(Hum[5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(Hum[6]);
                if(Hum[6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(Hum[7]);
                if(Hum[7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(Hum[8]);
                if(Hum[8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(Hum[9]);
                if(Hum[9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(Hum[10]);
                if(Hum[10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(Hum[11]);
                if(Hum[11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(Hum[12]);
                if(Hum[12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(13);
                c.setCellValue(Hum[13]);
                if(Hum[13].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(14);
                c.setCellValue(Hum[14]);
                if(Hum[14].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(15);
                c.setCellValue(Hum[15]);
                if(Hum[15].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(16);
                c.setCellValue(Hum[16]);
                if(Hum[16].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
            
            // Spacer row 11.
            header = sh.createRow(11);
            
            // Eco-toxicity section, rows 12 to 15.
            header = sh.createRow(12);
            c = header.createCell(0);
            c.setCellValue("Eco-toxicity assessment");
            c.setCellStyle(titoli);
            
            // Thirteen eco-toxicity names in columns 0 to 12.
            header = sh.createRow(13);
            c = header.createCell(0);
            c.setCellValue("Bioluminescence inhibition UNI EN ISO 11348-3: 2019 DM 173/2016");
            c = header.createCell(1);
            c.setCellValue("Growth inhibition ISO 10253:2006 ISO 8692:2004");
            c = header.createCell(2);
            c.setCellValue("Growth inhibition EN-ISO 8692:2012");
            c = header.createCell(3);
            c.setCellValue("Mortality / Immobility behaviour settlment UNICHIM 2245/2012");
            c = header.createCell(4);
            c.setCellValue("Mortality / Immobility behaviour settlment APAT IRSA CNR 2003");
            c = header.createCell(5);
            c.setCellValue("Immobility ISO 6341 (1996)");
            c = header.createCell(6);
            c.setCellValue("Immobility ASTM 2004");
            c = header.createCell(7);
            c.setCellValue("Mortality / Immobility behaviour ISO14669:1999");
            c = header.createCell(8);
            c.setCellValue("Hatching");
            c = header.createCell(9);
            c.setCellValue("Embryotoxicity, fertilization, behavior ASTM 1995 DM 173/2016");
            c = header.createCell(10);
            c.setCellValue("Larval anomalies ISO 17244:2015");
            c = header.createCell(11);
            c.setCellValue("Behavioural alteration");
            c = header.createCell(12);
            c.setCellValue("Fish Embryo Acute Toxicity -FET (zebrafish -Danio rerioOECD 236/2013)");
            
            // Row 14 holds the 13 eco-toxicity flags.
            header = sh.createRow(14);//Values for Ecotox entries
                c = header.createCell(0);
                c.setCellValue(Eco[0]);
                if(Eco[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Eco[1]);
                if(Eco[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Eco[2]);
                if(Eco[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(Eco[3]);
                if(Eco[3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(Eco[4]);
                if(Eco[4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(Eco[5]);
                if(Eco[5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(Eco[6]);
                if(Eco[6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(Eco[7]);
                if(Eco[7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(Eco[8]);
                if(Eco[8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(Eco[9]);
                if(Eco[9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(Eco[10]);
                if(Eco[10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(Eco[11]);
                if(Eco[11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(Eco[12]);
                if(Eco[12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            
            // Spacer row 15.
            header = sh.createRow(15);
            
            // Emission section, rows 16 to 19.
            header = sh.createRow(16);
            c = header.createCell(0);
            c.setCellValue("Emission-exposure assessment");
            c.setCellStyle(titoli);
            
            header = sh.createRow(17);
            c = header.createCell(0);
            c.setCellValue("Scanning Mobility Particle Sizer (SMPS)");
            c = header.createCell(1);
            c.setCellValue("Optical Particle Counter (OPC)");
            c = header.createCell(2);
            c.setCellValue("Condensation particle Counter (CPC)");
            c = header.createCell(3);
            c.setCellValue("Leaching");
            c = header.createCell(4);
            c.setCellValue("Ultrafilatration");
            c = header.createCell(5);
            c.setCellValue("Ultracentrifugation");
            c = header.createCell(6);
            c.setCellValue("Dialysis");

            
            // Row 18 holds the 7 emission flags.
            header = sh.createRow(18);//Values for Emission entries
                c = header.createCell(0);
                c.setCellValue(Emi[0]);
                if(Emi[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Emi[1]);
                if(Emi[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Emi[2]);
                if(Emi[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(Emi[3]);
                if(Emi[3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(Emi[4]);
                if(Emi[4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(Emi[5]);
                if(Emi[5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(Emi[6]);
                if(Emi[6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
                
                
            // Spacer row 19.
            header = sh.createRow(19);
            
            // Exposure section, rows 20 to 23.
            header = sh.createRow(20);
            c = header.createCell(0);
            c.setCellValue("Exposure modelling");
            c.setCellStyle(titoli);
            
            header = sh.createRow(21);
            c = header.createCell(0);
            c.setCellValue("Modelling and determination of the conditions of use (COU)");
            
            // Exposure has a single flag, in column 0 of row 22.
            header = sh.createRow(22);//Values for Exposure entries
                c = header.createCell(0);
                c.setCellValue(Expo[0]);
                if(Expo[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
                
                
            // Spacer row 23.
            header = sh.createRow(23);
            
            // Sustainability section, rows 24 to 27.
            header = sh.createRow(24);
            c = header.createCell(0);
            c.setCellValue("Sustainability");
            c.setCellStyle(titoli);
            
            header = sh.createRow(25);
            c = header.createCell(0);
            c.setCellValue("LCA");
            c = header.createCell(1);
            c.setCellValue("SLCA");
            c = header.createCell(2);
            c.setCellValue("LCC");
            
            // Row 26 holds the three sustainability flags for LCA, SLCA and LCC.
            header = sh.createRow(26);//Values for Sust entries
                c = header.createCell(0);
                c.setCellValue(Sust[0]);
                if(Sust[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Sust[1]);
                if(Sust[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Sust[2]);
                if(Sust[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
                
            // Spacer row 27.
            header = sh.createRow(27);
            
            // Synthesis section, rows 28 to 31.
            header = sh.createRow(28);
            c = header.createCell(0);
            c.setCellValue("Synthesis");
            c.setCellStyle(titoli);
            
            header = sh.createRow(29);
            c = header.createCell(0);
            c.setCellValue("Sol-gel");
            c = header.createCell(1);
            c.setCellValue("Sonochemical Synthesis");
            c = header.createCell(2);
            c.setCellValue("Solution Combustion Synthesis");
            c = header.createCell(3);
            c.setCellValue("Citrate-assisted Sol Gel");
            c = header.createCell(4);
            c.setCellValue("Extraction from Rice Husk");
            c = header.createCell(5);
            c.setCellValue("Polymerisation");
            c = header.createCell(6);
            c.setCellValue("Solid-State Synthesis");
            c = header.createCell(7);
            c.setCellValue("Melt Flux Synthesis");
            c = header.createCell(8);
            c.setCellValue("Hydrothermal Synthesis");
            c = header.createCell(9);
            c.setCellValue("Heterocoagulation");
            
            // Row 30 holds the 10 synthesis flags.
            header = sh.createRow(30);//Values for SYNTH entries
                c = header.createCell(0);
                c.setCellValue(Syn[0]);
                if(Syn[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Syn[1]);
                if(Syn[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Syn[2]);
                if(Syn[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(Syn[3]);
                if(Syn[3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(Syn[4]);
                if(Syn[4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(Syn[5]);
                if(Syn[5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(Syn[6]);
                if(Syn[6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(Syn[7]);
                if(Syn[7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(Syn[8]);
                if(Syn[8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(Syn[9]);
                if(Syn[9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
                
            // Spacer row 31.
            header = sh.createRow(31);
            
            // Incorporation section, rows 32 to 35.
            header = sh.createRow(32);
            c = header.createCell(0);
            c.setCellValue("Incorporation");
            c.setCellStyle(titoli);
            
            // Only the first eight incorporation names are listed, matching the 8 flags of Inco.
            header = sh.createRow(33);
            c = header.createCell(0);
            c.setCellValue("Spraydrying");
            c = header.createCell(1);
            c.setCellValue("PUR foam bio based polyols");
            c = header.createCell(2);
            c.setCellValue("NFs functionalisation");
            c = header.createCell(3);
            c.setCellValue("Spraycoating");
            c = header.createCell(4);
            c.setCellValue("Electro-spinning");
            c = header.createCell(5);
            c.setCellValue("Dip Coating");
            c = header.createCell(6);
            c.setCellValue("Ultrasound Coating");
            c = header.createCell(7);
            c.setCellValue("Fluidised Bad");
            
            // Row 34 holds the 8 incorporation flags.
            header = sh.createRow(34);//Values for inco entries
                c = header.createCell(0);
                c.setCellValue(Inco[0]);
                if(Inco[0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(1);
                c.setCellValue(Inco[1]);
                if(Inco[1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(Inco[2]);
                if(Inco[2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(Inco[3]);
                if(Inco[3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(Inco[4]);
                if(Inco[4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(Inco[5]);
                if(Inco[5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(Inco[6]);
                if(Inco[6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(Inco[7]);
                if(Inco[7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
            
            // Row 35 is the last row of the CONSORTIUM sheet.
            header = sh.createRow(35);
            
            
            //Entries not set by the per-column queries count as "false"
            for(i=0; i<PartnersID.length;i++){
                // Positions that no Get call wrote for a partner, because its portfolio had fewer
                // rows or its query failed, are still null here. Setting them to "false" lets the
                // summary call .equals on every cell it reads. A partner with 15 PCHEM rows gets
                // "false" in positions 15 to 20, shown in orange.
                for(j=0; j<21; j++){
                    if(R_Pchem[i][j]==null){
                        R_Pchem[i][j]="false";
                    }
                }
            }
            // The same null fill for the 16 functional positions of each partner.
            for(i=0; i<PartnersID.length;i++){
                for(j=0; j<16; j++){
                    if(R_Fun[i][j]==null){
                        R_Fun[i][j]="false";
                    }
                }
            }
            for(i=0; i<PartnersID.length;i++){
                // Only positions 0 to 16 are filled, exactly the ones the summary reads. Position
                // 17 keeps whatever GetHuman wrote, or null, and is not read afterwards.
                for(j=0; j<17; j++){
                    if(R_Hum[i][j]==null){
                        R_Hum[i][j]="false";
                    }
                }
            }
            // Null fill for the 13 eco-toxicity positions.
            for(i=0; i<PartnersID.length;i++){
                for(j=0; j<13; j++){
                    if(R_Eco[i][j]==null){
                        R_Eco[i][j]="false";
                    }
                }
            }
            // Null fill for the 7 emission positions.
            for(i=0; i<PartnersID.length;i++){
                for(j=0; j<7; j++){
                    if(R_Emi[i][j]==null){
                        R_Emi[i][j]="false";
                    }
                }
            }
            // Exposure has one position per partner, so a partner with no exposure row gets
            // "false" here.
            for(i=0; i<PartnersID.length;i++){
                for(j=0; j<1; j++){
                    if(R_Expo[i][j]==null){
                        R_Expo[i][j]="false";
                    }
                }
            }
            
            // Null fill for the three sustainability positions.
            for(i=0; i<PartnersID.length;i++){
                for(j=0; j<3; j++){
                    if(R_Sust[i][j]==null){
                        R_Sust[i][j]="false";
                    }
                }
            }   
            
            // Null fill for the 10 synthesis positions.
            for(i=0; i<PartnersID.length;i++){
                for(j=0; j<10; j++){
                    if(R_Syn[i][j]==null){
                        R_Syn[i][j]="false";
                    }
                }
            }
            
            for(i=0; i<PartnersID.length;i++){
                // Only positions 0 to 7 are filled, the ones the summary reads. Positions 8 to 10
                // stay as GetInco left them.
                for(j=0; j<8; j++){
                    if(R_Inco[i][j]==null){
                        R_Inco[i][j]="false";
                    }
                }
            }
            
            
            //CREATE THE PARTNERS TAB
            sh = workbook.createSheet("PARTNERS SUMMARY");
            // The summary sheet is created last, so it is the final tab. Column 0 at 6000 units
            // holds each partner's SIGLA, and the flag columns start at column 1.
            sh.setColumnWidth(0, 6000);//Width first Column
            sh.setColumnWidth(1, 4000);//Width second Column
            // ro counts rows down the summary. With three partners, P-Chem uses rows 0 to 4
            // (title, names, three partners) and row 5 is empty. Functional starts at row 6 with
            // its partners at 8 to 10, and each later section continues the same way.
            ro=0;
            header = sh.createRow(ro);//Create PCHEM TITLE
            c = header.createCell(0);
            c.setCellValue("P-Chem and morphological");
            c.setCellStyle(titoli);
            ro++;
            // Column 0 of each name row is labelled PARTNER to head the SIGLA column, which shifts
            // the test names one column right of the CONSORTIUM sheet.
            header = sh.createRow(ro);//Create Pchem subtitle
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("TEM");
            c = header.createCell(2);
            c.setCellValue("SEM");
            c = header.createCell(3);
            c.setCellValue("XPS");
            c = header.createCell(4);
            c.setCellValue("XRD");
            c = header.createCell(5);
            c.setCellValue("EDS");
            c = header.createCell(6);
            c.setCellValue("HRTEM");
            c = header.createCell(7);
            c.setCellValue("BET");
            c = header.createCell(8);
            c.setCellValue("DLS");
            c = header.createCell(9);
            c.setCellValue("ZPOT");
            c = header.createCell(10);
            c.setCellValue("ph");
            c = header.createCell(11);
            c.setCellValue("UV-VIS");
            c = header.createCell(12);
            c.setCellValue("Coherent anti-stokes Raman Spectroscopy (CARS)");
            c = header.createCell(13);
            c.setCellValue("Raman");
            c = header.createCell(14);
            c.setCellValue("NMR");
            c = header.createCell(15);
            c.setCellValue("FTIR");
            c = header.createCell(16);
            c.setCellValue("TGA/DSC");
            c = header.createCell(17);
            c.setCellValue("Resonance-enhanced surface second-harmonic generation (SHG)");
            c = header.createCell(18);
            c.setCellValue("ICDD Databases PDF5+ (qualitative analysis of XRD data)");
            c = header.createCell(19);
            c.setCellValue("Rietveld refinement (quantitative analysis of XRD data)");
            c = header.createCell(20);
            c.setCellValue("Reduction/Oxidation (Temperature Programmed)");
            c = header.createCell(21);
            c.setCellValue("Equipment for the heterogeneous catalysis tests (gas/liquid)");
            // i2 walks PartnersID in the same order as the partner loop, so row i2 of R_Pchem and
            // PartnersSIGLA[i2] describe the same partner.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);//One row per partner
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Pchem[i2][0]);
                // After the null fill every R_Pchem entry from 0 to 20 holds a string, so this
                // .equals never meets null. "true" gives verde and anything else rosso.
                if(R_Pchem[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Pchem[i2][1]);
                if(R_Pchem[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Pchem[i2][2]);
                if(R_Pchem[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(R_Pchem[i2][3]);
                if(R_Pchem[i2][3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(R_Pchem[i2][4]);
                if(R_Pchem[i2][4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(R_Pchem[i2][5]);
                if(R_Pchem[i2][5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(R_Pchem[i2][6]);
                if(R_Pchem[i2][6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(R_Pchem[i2][7]);
                if(R_Pchem[i2][7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(R_Pchem[i2][8]);
                if(R_Pchem[i2][8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(R_Pchem[i2][9]);
                if(R_Pchem[i2][9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(R_Pchem[i2][10]);
                if(R_Pchem[i2][10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(R_Pchem[i2][11]);
                if(R_Pchem[i2][11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(13);
                c.setCellValue(R_Pchem[i2][12]);
                if(R_Pchem[i2][12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(14);
                c.setCellValue(R_Pchem[i2][13]);
                if(R_Pchem[i2][13].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(15);
                c.setCellValue(R_Pchem[i2][14]);
                if(R_Pchem[i2][14].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(16);
                c.setCellValue(R_Pchem[i2][15]);
                if(R_Pchem[i2][15].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(17);
                c.setCellValue(R_Pchem[i2][16]);
                if(R_Pchem[i2][16].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(18);
                c.setCellValue(R_Pchem[i2][17]);
                if(R_Pchem[i2][17].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(19);
                c.setCellValue(R_Pchem[i2][18]);
                if(R_Pchem[i2][18].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(20);
                c.setCellValue(R_Pchem[i2][19]);
                if(R_Pchem[i2][19].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(21);
                c.setCellValue(R_Pchem[i2][20]);
                if(R_Pchem[i2][20].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            }   
            //ROW SPACES 
            ro++;
            // The empty row after the last partner; the increment that follows gives the next
            // section's title its row.
            header = sh.createRow(ro);
            ro++;
            //----
            header = sh.createRow(ro);
            // The Functional title sits two rows after the last P-Chem partner row.
            c = header.createCell(0);
            c.setCellValue("Functional Characterisation");
            c.setCellStyle(titoli);
            //Create next sub-title
            ro++;
            // Sixteen functional names in columns 1 to 16, after the PARTNER label.
            header = sh.createRow(ro);
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("Filtering efficiency MPPS");
            c = header.createCell(2);
            c.setCellValue("Amount of deposited NF");
            c = header.createCell(3);
            c.setCellValue("Fastness");
            c = header.createCell(4);
            c.setCellValue("Abrasion resistance");
            c = header.createCell(5);
            c.setCellValue("Antiviral");
            c = header.createCell(6);
            c.setCellValue("Antimicrobial-antibacterial");
            c = header.createCell(7);
            c.setCellValue("Antifungal testing");
            c = header.createCell(8);
            c.setCellValue("Quantum-yeld(luminesence)");
            c = header.createCell(9);
            c.setCellValue("Photocatalytic");
            c = header.createCell(10);
            c.setCellValue("UV-shielding");
            c = header.createCell(11);
            c.setCellValue("Thermocatalytic");
            c = header.createCell(12);
            c.setCellValue("Tensile stress");
            c = header.createCell(13);
            c.setCellValue("Young's modulus");
            c = header.createCell(14);
            c.setCellValue("Hardness");
            c = header.createCell(15);
            c.setCellValue("Thermal conductivity");
            c = header.createCell(16);
            c.setCellValue("VOC abatement");
            // One row per partner with its 16 functional flags in columns 1 to 16.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Fun[i2][0]);
                if(R_Fun[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Fun[i2][1]);
                if(R_Fun[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Fun[i2][2]);
                if(R_Fun[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(R_Fun[i2][3]);
                if(R_Fun[i2][3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(R_Fun[i2][4]);
                if(R_Fun[i2][4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(R_Fun[i2][5]);
                if(R_Fun[i2][5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(R_Fun[i2][6]);
                if(R_Fun[i2][6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(R_Fun[i2][7]);
                if(R_Fun[i2][7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(R_Fun[i2][8]);
                if(R_Fun[i2][8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(R_Fun[i2][9]);
                if(R_Fun[i2][9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(R_Fun[i2][10]);
                if(R_Fun[i2][10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(R_Fun[i2][11]);
                if(R_Fun[i2][11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(13);
                c.setCellValue(R_Fun[i2][12]);
                if(R_Fun[i2][12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(14);
                c.setCellValue(R_Fun[i2][13]);
                if(R_Fun[i2][13].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(15);
                c.setCellValue(R_Fun[i2][14]);
                if(R_Fun[i2][14].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(16);
                c.setCellValue(R_Fun[i2][15]);
                if(R_Fun[i2][15].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            } 
            //ROW SPACES 
            ro++;
            // ro is advanced twice, but only the second index is created. The skipped row stays
            // absent, which looks the same as the empty rows between the other sections.
            ro++;
            header = sh.createRow(ro);
            header = sh.createRow(ro);
            c = header.createCell(0);
            c.setCellValue("Human toxicity assessment");//Human-toxic
            c.setCellStyle(titoli);
            //Create next sub-title
            ro++;
            // Seventeen human names in columns 1 to 17, matching the 17 flags read per partner.
            header = sh.createRow(ro);
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("Cultivation of skin cell/tissue exposed to ALI (air-liquid interfaces)");
            c = header.createCell(2);
            c.setCellValue("Alamar Blue  Cell viability / biocompatibility");
            c = header.createCell(3);
            c.setCellValue("Inflammatory responses (IL6)");
            c = header.createCell(4);
            c.setCellValue("Oxidative stress");
            c = header.createCell(5);
            c.setCellValue("Skin irritation test (TG 439)");
            c = header.createCell(6);
            c.setCellValue("Skin toxicity");
            c = header.createCell(7);
            c.setCellValue("Skin corrosion (OECD TG 431)");
            c = header.createCell(8);
            c.setCellValue("Skin sensitization test h-CLAT test (TG 442E)");
            c = header.createCell(9);
            c.setCellValue("Cell metabolic activity MTT test");
            c = header.createCell(10);
            c.setCellValue("Alamar Blue");
            c = header.createCell(11);
            c.setCellValue("Genotoxicity");
            c = header.createCell(12);
            c.setCellValue("In vitro analysis");
            c = header.createCell(13);
            c.setCellValue("Cultivation of cells");
            c = header.createCell(14);
            c.setCellValue("Oxidative Potential");
            c = header.createCell(15);
            c.setCellValue("Skin and Eyes Compatibility");
            c = header.createCell(16);
            c.setCellValue("DNA damage");
            c = header.createCell(17);
            c.setCellValue("Inhalation toxicity");
            // The flags R_Hum[i2][0] to R_Hum[i2][16] go to columns 1 to 17; each was set by
            // GetHuman or by the null fill.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Hum[i2][0]);
                if(R_Hum[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Hum[i2][1]);
                if(R_Hum[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Hum[i2][2]);
                if(R_Hum[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(R_Hum[i2][3]);
                if(R_Hum[i2][3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(R_Hum[i2][4]);
                if(R_Hum[i2][4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(R_Hum[i2][5]);
                if(R_Hum[i2][5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(R_Hum[i2][6]);
                if(R_Hum[i2][6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(R_Hum[i2][7]);
                if(R_Hum[i2][7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(R_Hum[i2][8]);
                if(R_Hum[i2][8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(R_Hum[i2][9]);
                if(R_Hum[i2][9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(R_Hum[i2][10]);
                if(R_Hum[i2][10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(R_Hum[i2][11]);
                if(R_Hum[i2][11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(13);
                c.setCellValue(R_Hum[i2][12]);
                if(R_Hum[i2][12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(14);
                c.setCellValue(R_Hum[i2][13]);
                if(R_Hum[i2][13].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(15);
                c.setCellValue(R_Hum[i2][14]);
                if(R_Hum[i2][14].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(16);
                c.setCellValue(R_Hum[i2][15]);
                if(R_Hum[i2][15].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(17);
                c.setCellValue(R_Hum[i2][16]);
                if(R_Hum[i2][16].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            } 
            //ROW SPACES 
            ro++;
            // Empty row before the eco-toxicity section.
            header = sh.createRow(ro);
            ro++;
            header = sh.createRow(ro);
            c = header.createCell(0);
            c.setCellValue("Eco-toxicity assessment");
            c.setCellStyle(titoli);
            //Create next sub-title
            ro++;
            // Thirteen eco-toxicity names in columns 1 to 13.
            header = sh.createRow(ro);
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("Bioluminescence inhibition UNI EN ISO 11348-3: 2019 DM 173/2016");
            c = header.createCell(2);
            c.setCellValue("Growth inhibition ISO 10253:2006 ISO 8692:2004");
            c = header.createCell(3);
            c.setCellValue("Growth inhibition EN-ISO 8692:2012");
            c = header.createCell(4);
            c.setCellValue("Mortality / Immobility behaviour settlment UNICHIM 2245/2012");
            c = header.createCell(5);
            c.setCellValue("Mortality / Immobility behaviour settlment APAT IRSA CNR 2003");
            c = header.createCell(6);
            c.setCellValue("Immobility ISO 6341 (1996)");
            c = header.createCell(7);
            c.setCellValue("Immobility ASTM 2004");
            c = header.createCell(8);
            c.setCellValue("Mortality / Immobility behaviour ISO14669:1999");
            c = header.createCell(9);
            c.setCellValue("Hatching");
            c = header.createCell(10);
            c.setCellValue("Embryotoxicity, fertilization, behavior ASTM 1995 DM 173/2016");
            c = header.createCell(11);
            c.setCellValue("Larval anomalies ISO 17244:2015");
            c = header.createCell(12);
            c.setCellValue("Behavioural alteration");
            c = header.createCell(13);
            c.setCellValue("Fish Embryo Acute Toxicity -FET (zebrafish -Danio rerioOECD 236/2013)");
            
            // One row per partner with its 13 eco-toxicity flags.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Eco[i2][0]);
                if(R_Eco[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Eco[i2][1]);
                if(R_Eco[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Eco[i2][2]);
                if(R_Eco[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(R_Eco[i2][3]);
                if(R_Eco[i2][3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(R_Eco[i2][4]);
                if(R_Eco[i2][4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(R_Eco[i2][5]);
                if(R_Eco[i2][5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(R_Eco[i2][6]);
                if(R_Eco[i2][6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(R_Eco[i2][7]);
                if(R_Eco[i2][7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(R_Eco[i2][8]);
                if(R_Eco[i2][8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(R_Eco[i2][9]);
                if(R_Eco[i2][9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(11);
                c.setCellValue(R_Eco[i2][10]);
                if(R_Eco[i2][10].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(12);
                c.setCellValue(R_Eco[i2][11]);
                if(R_Eco[i2][11].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(13);
                c.setCellValue(R_Eco[i2][12]);
                if(R_Eco[i2][12].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
            } 
            //ROW SPACES 
            ro++;
            // Empty row before the emission section.
            header = sh.createRow(ro);
            ro++;
            header = sh.createRow(ro);
            c = header.createCell(0);
            c.setCellValue("Emission-exposure assessment");
            c.setCellStyle(titoli);
            //Create next sub-title
            ro++;
            // Seven emission names in columns 1 to 7.
            header = sh.createRow(ro);
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("Scanning Mobility Particle Sizer (SMPS)");
            c = header.createCell(2);
            c.setCellValue("Optical Particle Counter (OPC)");
            c = header.createCell(3);
            c.setCellValue("Condensation particle Counter (CPC)");
            c = header.createCell(4);
            c.setCellValue("Leaching");
            c = header.createCell(5);
            c.setCellValue("Ultrafilatration");
            c = header.createCell(6);
            c.setCellValue("Ultracentrifugation");
            c = header.createCell(7);
            c.setCellValue("Dialysis");
            
            
            // One row per partner with its 7 emission flags.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Emi[i2][0]);
                if(R_Emi[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Emi[i2][1]);
                if(R_Emi[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Emi[i2][2]);
                if(R_Emi[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(R_Emi[i2][3]);
                if(R_Emi[i2][3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(R_Emi[i2][4]);
                if(R_Emi[i2][4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(R_Emi[i2][5]);
                if(R_Emi[i2][5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(R_Emi[i2][6]);
                if(R_Emi[i2][6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            } 
            //ROW SPACES 
            ro++;
            // Empty row before the exposure section.
            header = sh.createRow(ro);
            ro++;
            header = sh.createRow(ro);//Create EXPO TITLE
            c = header.createCell(0);
            c.setCellValue("Exposure modelling");
            c.setCellStyle(titoli);
            //Create next sub-title
            ro++;
            // A single exposure name in column 1.
            header = sh.createRow(ro);
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("Modelling and determination of the conditions of use (COU)");
            
            // One flag per partner, in column 1, from R_Expo[i2][0].
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Expo[i2][0]);
                if(R_Expo[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
            } 
            
            //ROW SPACES 
            ro++;
            // Empty row before the sustainability section.
            header = sh.createRow(ro);
            ro++;
            header = sh.createRow(ro);//Create Sust TITLE
            c = header.createCell(0);
            c.setCellValue("Sustainability");
            c.setCellStyle(titoli);
            //Create next sub-title
            ro++;
            // LCA, SLCA and LCC in columns 1 to 3.
            header = sh.createRow(ro);
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("LCA");
            c = header.createCell(2);
            c.setCellValue("SLCA");
            c = header.createCell(3);
            c.setCellValue("LCC");
            
            // One row per partner with its three sustainability flags.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Sust[i2][0]);
                if(R_Sust[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Sust[i2][1]);
                if(R_Sust[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Sust[i2][2]);
                if(R_Sust[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            } 
            
            //ROW SPACES 
            ro++;
            // Empty row before the synthesis section.
            header = sh.createRow(ro);
            ro++;
            header = sh.createRow(ro);//Create Synth TITLE
            c = header.createCell(0);
            c.setCellValue("Synthesis");
            c.setCellStyle(titoli);
            //Create next sub-title
            ro++;
            // Ten synthesis names in columns 1 to 10.
            header = sh.createRow(ro);
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("Sol-gel");
            c = header.createCell(2);
            c.setCellValue("Sonochemical Synthesis");
            c = header.createCell(3);
            c.setCellValue("Solution Combustion Synthesis");
            c = header.createCell(4);
            c.setCellValue("Citrate-assisted Sol Gel");
            c = header.createCell(5);
            c.setCellValue("Extraction from Rice Husk");
            c = header.createCell(6);
            c.setCellValue("Polymerisation");
            c = header.createCell(7);
            c.setCellValue("Solid-State Synthesis");
            c = header.createCell(8);
            c.setCellValue("Melt Flux Synthesis");
            c = header.createCell(9);
            c.setCellValue("Hydrothermal Synthesis");
            c = header.createCell(10);
            c.setCellValue("Heterocoagulation");
            
            // One row per partner with its 10 synthesis flags.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                //Values of the element
                c = header.createCell(1);
                c.setCellValue(R_Syn[i2][0]);
                if(R_Syn[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Syn[i2][1]);
                if(R_Syn[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Syn[i2][2]);
                if(R_Syn[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(R_Syn[i2][3]);
                if(R_Syn[i2][3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(R_Syn[i2][4]);
                if(R_Syn[i2][4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(R_Syn[i2][5]);
                if(R_Syn[i2][5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(R_Syn[i2][6]);
                if(R_Syn[i2][6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(R_Syn[i2][7]);
                if(R_Syn[i2][7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(9);
                c.setCellValue(R_Syn[i2][8]);
                if(R_Syn[i2][8].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(10);
                c.setCellValue(R_Syn[i2][9]);
                if(R_Syn[i2][9].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            } 
            
             //ROW SPACES 
            ro++;
            // Empty row before the incorporation section.
            header = sh.createRow(ro);
            ro++;
            header = sh.createRow(ro);//Create Inco TITLE
            c = header.createCell(0);
            c.setCellValue("Incorporation");
            c.setCellStyle(titoli);
            //Create Inco sub-title
            ro++;
            // Only eight incorporation names, in columns 1 to 8, matching the eight flags per
            // partner.
            header = sh.createRow(ro);//Create Inco header
             c = header.createCell(0);
            c.setCellValue("PARTNER");
            c = header.createCell(1);
            c.setCellValue("Spraydrying");
            c = header.createCell(2);
            c.setCellValue("PUR foam bio based polyols");
            c = header.createCell(3);
            c.setCellValue("NFs functionalisation (PUR precursors)");
            c = header.createCell(4);
            c.setCellValue("Spraycoating");
            c = header.createCell(5);
            c.setCellValue("Electro-spinning");
            c = header.createCell(6);
            c.setCellValue("Dip Coating");
            c = header.createCell(7);
            c.setCellValue("Ultrasound Coating");
            c = header.createCell(8);
            c.setCellValue("Fluidised Bad");
            
            // Eight flags per partner, positions 0 to 7, all made non-null by the fill pass.
            for(int i2=0; i2<PartnersID.length;i2++){
                ro++;
                header = sh.createRow(ro);
                c = header.createCell(0);
                c.setCellValue(PartnersSIGLA[i2]);
                c.setCellStyle(titoli);
                c = header.createCell(1);
                c.setCellValue(R_Inco[i2][0]);
                if(R_Inco[i2][0].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(2);
                c.setCellValue(R_Inco[i2][1]);
                if(R_Inco[i2][1].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(3);
                c.setCellValue(R_Inco[i2][2]);
                if(R_Inco[i2][2].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(4);
                c.setCellValue(R_Inco[i2][3]);
                if(R_Inco[i2][3].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(5);
                c.setCellValue(R_Inco[i2][4]);
                if(R_Inco[i2][4].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(6);
                c.setCellValue(R_Inco[i2][5]);
                if(R_Inco[i2][5].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(7);
                c.setCellValue(R_Inco[i2][6]);
                if(R_Inco[i2][6].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                c = header.createCell(8);
                c.setCellValue(R_Inco[i2][7]);
                if(R_Inco[i2][7].equals("true")){c.setCellStyle(verde);}else{c.setCellStyle(rosso);}
                
            }
            
            //ROW SPACES 
            ro++;
            // A final empty row closes the summary sheet.
            header = sh.createRow(ro);

            // The file is placed in the process working directory, whatever directory the program
            // was started from.
            File currDir = new File(".");
            String path = currDir.getAbsolutePath();
            // getAbsolutePath of "." ends with the dot, for example "/home/u/app/.". Dropping the
            // last character leaves "/home/u/app/", and appending the name gives
            // "/home/u/app/temp.xlsx".
            String fileLocation = path.substring(0, path.length() - 1) + "temp.xlsx";
            // FileOutputStream truncates an existing file, so each export replaces the temp.xlsx
            // from the previous run. If that file is still open and locked in a spreadsheet
            // program, the constructor throws, and the outer catch ends the export without opening
            // anything. The stream is closed also when the write throws.
            try (FileOutputStream outputStream = new FileOutputStream(fileLocation)) {
                // The whole workbook, all partner sheets plus the two summary sheets, is
                // serialised here in one call.
                workbook.write(outputStream);
            }
            // Closing the workbook after its stream releases the in-memory workbook; the saved
            // file is already complete at this point.
            workbook.close();
            // The file is handed to the desktop program by Main.Apri, which prints a failure to open
            // it (on Linux, Desktop.open never returns beside JavaFX). The file has already been
            // written by then.
            Main.Apri(new File(fileLocation));
            
            // This line is reached only when every step above has succeeded. Any exception jumps
            // to the catch below, which closes the loading frame and tells the user.
            frame.dispose();
        }catch(Exception e){
            // Disposing first removes the loading frame, so it does not stay on screen behind the
            // message dialog.
            frame.dispose();
            // The message ends with the exception's toString, its class name and message. The
            // modal dialog blocks the calling thread until the user closes it.
            JOptionPane.showMessageDialog(null, "Excel summary has not been created!.. " + e);
        }
    }

    /**
     * Loads one owner's PCHEM_portfolio rows and spreads them over the Pchem arrays by row
     * position: row i goes to position i and sets R_Pchem[partn][i]. Columns 2 and 6 to 11 give
     * the flag, quantity, availability, duration, destructive value, cost and unit. The caller
     * must first allocate all seven Pchem arrays and row partn of R_Pchem. Any exception,
     * including a 22nd row overflowing the 21 entries, ends the copy and keeps what was already
     * written.
     */
    static void GetPchem(String id, int partn) {
        String sql = "";

        // The value 12 is passed to GiveMeRecords, and the variable is then reused as the column
        // index of the copy loop.
        int NumFields = 12;
        String[][] Array = null;
        // quotes in the id are doubled so it stays a single SQL literal
        sql = "Select * from PCHEM_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        // A SQLException leaves Array null. Array.length in the next block then throws
        // NullPointerException, the catch there absorbs it, and this partner's P-Chem arrays and
        // flags stay unwritten.
        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {

        }

        try {
            // The query has no ORDER BY, so position i follows the order the rows come back in.
            // The test names on the sheets are laid out on the assumption that this order matches
            // the test order.
            for (int i = 0; i < Array.length; i++) {
                // Every column of the row is visited, and only the listed indexes do anything. If
                // a row has fewer than 12 columns, the higher branches never fire and those
                // entries stay null.
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        Pchem[i] = Array[i][NumFields];
                        // A null flag value makes equals throw NullPointerException. The catch
                        // then stops the copy, so later rows are lost while earlier ones keep
                        // their values.
                        if (Pchem[i].equals("true")) {
                            R_Pchem[partn][i] = "true";
                        } else {
                            // Any value other than the exact, case-sensitive string "true", such
                            // as "TRUE" or "1", is recorded as "false".
                            R_Pchem[partn][i] = "false";
                        }
                    }
                    if (NumFields == 6) {
                        Pchem_Qnt[i] = Array[i][NumFields];
                        // Prints each quantity as it is read; the workbook is not affected.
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
                    // The unit, later printed after the quantity on the partner sheet.
                    if (NumFields == 11) {
                        Pchem_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Applies the same row-by-position scheme as GetPchem to FUNCTS_portfolio, filling the seven
     * Fun arrays and R_Fun[partn]. The arrays hold 16 entries, so a 17th row throws
     * ArrayIndexOutOfBoundsException inside the try and only the first 16 rows are kept.
     */
    static void GetFuncts(String id, int partn) {
        String sql = "";

        int NumFields = 12;
        String[][] Array = null;
        // As in GetPchem, single quotes in the id are doubled. A null id goes through
        // String.valueOf as the text "null", so the query then looks for id_owner 'null'.
        sql = "Select * from FUNCTS_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        // A failed query leaves Array null, so the loop throws at once and the empty catch leaves
        // this partner's Functional section blank.
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    // Column 2 is both the value shown on the partner sheet and the source of the
                    // partner's flag; only "true" counts as true.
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
                    // Unit from column 11, as in the P-Chem section.
                    if (NumFields == 11) {
                        Fun_Um[i] = Array[i][NumFields];
                    }

                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Applies the same row-by-position scheme to HUMAN_portfolio, filling the seven Hum arrays and
     * R_Hum[partn]. The arrays hold 18 entries, so a 19th row ends the copy through the catch.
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

        // With a null Array the loop throws immediately and nothing is written for this owner's
        // human tests.
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    // R_Hum[partn][i] is written for positions up to 17, although only 0 to 16
                    // reach the summary.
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
                    // Unit from column 11.
                    if (NumFields == 11) {
                        Hum_Um[i] = Array[i][NumFields];
                    }

                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Applies the same scheme to ECOTOX_portfolio, filling the seven Eco arrays and R_Eco[partn].
     * With 13 entries, a 14th row ends the copy through the catch.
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
        // A failed query leaves Array null, and the empty catch below leaves the eco-toxicity
        // section blank.
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    // Column 2 gives the value and the flag; the flag is "true" only for the exact
                    // string "true".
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
     * Applies the same scheme to EMISSION_portfolio, filling the seven Emi arrays and
     * R_Emi[partn]. With 7 entries, an 8th row ends the copy through the catch.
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
        // A null Array throws at once, and the catch leaves the emission section of this partner
        // blank.
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        // Column 2 gives the value and the flag, as in the other sections.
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
     * Reads EXPOSURE_portfolio for one owner but uses only column 2 of each row. Expo has a single
     * entry, so the first row sets Expo[0] and R_Expo[partn][0]. A second row throws
     * ArrayIndexOutOfBoundsException, which the catch absorbs while keeping the first row's
     * values.
     */
    static void GetExposure(String id, int partn) {
        String sql = "";

        // The value 5 is passed to GiveMeRecords for this table.
        int NumFields = 5;
        String[][] Array = null;
        sql = "Select * from EXPOSURE_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        // With a null Array nothing is written, and the later fill turns this partner's exposure
        // flag into "false".
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    // Column 2 is the only column read for exposure.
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
     * Reads SUSTA_portfolio for one owner, again only column 2. The three rows fill Sust[0] to
     * Sust[2] and R_Sust[partn], and a fourth row ends the copy through the catch.
     */
    static void GetSust(String id, int partn) {
        String sql = "";

        // The value 5 is passed to GiveMeRecords, as for exposure.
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
                    // Column 2 gives both the sheet value and the flag.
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
     * Reads SYNTHESIS_portfolio for one owner into the five Syn arrays and R_Syn[partn], using
     * columns 2, 6, 7, 8 and 9. With 10 entries, an 11th row ends the copy through the catch.
     */
    static void GetSyn(String id, int partn) {
        String sql = "";

        // The value 10 is passed to GiveMeRecords for the synthesis table.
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
                    // Column 9 is the unit here, the position from which the other sections take
                    // their destructive value.
                    if (NumFields == 9) {
                        Syn_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Reads INCO_portfolio for one owner into the five Inco arrays and R_Inco[partn], with the
     * same column layout as GetSyn. With 11 entries, a 12th row ends the copy through the catch.
     */
    static void GetInco(String id, int partn) {
        String sql = "";

        // The value 10 is passed to GiveMeRecords, as for synthesis.
        int NumFields = 10;
        String[][] Array = null;
        sql = "Select * from INCO_portfolio where id_owner = '" + String.valueOf(id).replace("'", "''") + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }
        try {
            // A null Array leaves the incorporation section blank, and the later fill sets this
            // partner's first eight flags to "false".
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
                    // Unit from column 9, as in GetSyn.
                    if (NumFields == 9) {
                        Inco_Um[i] = Array[i][NumFields];
                    }
                }
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one P-Chem test column. It reads every owner's PCHEM_portfolio
     * rows whose colon matches col and sets Pchem[col] to "true" if at least one of them has
     * "true" in column 2. Three partners with "false", "true" and "false" for column 5 give
     * Pchem[5] = "true", and no matching rows give "false". Pchem must already have room for index
     * col.
     */
    static void GetPchemGS(int col) {
        String sql = "";

        // The value 5 is passed to GiveMeRecords; the variable then serves as the column index of
        // the loop.
        int NumFields = 5;
        String[][] Array = null;
        // GS_Pchem is static and shared by all 21 calls. Clearing it first stops a "true" found
        // for one column from marking every later column true.
        GS_Pchem.clear();
        // col is an int placed inside quotes, so column 3 gives colon = '3'. Unlike GetPchem, this
        // selects rows by their colon value rather than by their position.
        sql = "Select * from PCHEM_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        // If the query failed, Array is null and the loop throws before the flag is set.
        // Pchem[col] then stays null, and the CONSORTIUM row later fails on it.
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Pchem.add(Array[i][NumFields]);

                    }
                }
            }
            // contains compares with equals, so only the exact string "true" counts. An empty
            // result yields "false".
            if (GS_Pchem.contains("true")) {
                Pchem[col] = "true";
            } else {
                Pchem[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one functional column: Fun[col] becomes "true" if any owner's
     * FUNCTS_portfolio row with that colon has "true" in column 2.
     */
    static void GetFunctsGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        // Cleared first so that values from the previous column do not count toward this one.
        GS_Fun.clear();
        // The int col is quoted, so column 12 gives colon = '12'.
        sql = "Select * from FUNCTS_portfolio where colon = '" + col + "'";

        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (SQLException ex) {
        }

        // A failed query leaves Fun[col] null, which later stops the export when the CONSORTIUM
        // sheet reads it.
        try {
            for (int i = 0; i < Array.length; i++) {
                for (NumFields = 0; NumFields < Array[i].length; NumFields++) {
                    if (NumFields == 2) {
                        GS_Fun.add(Array[i][NumFields]);

                    }
                }
            }
            // Any single "true" among all owners is enough; "false" needs every matching row to
            // differ from "true", or no rows at all.
            if (GS_Fun.contains("true")) {
                Fun[col] = "true";
            } else {
                Fun[col] = "false";
            }

        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one human column. It is called only for columns 0 to 16,
     * matching the 17-entry Hum of the CONSORTIUM step.
     */
    static void GetHumanGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        // Cleared so that each human column is judged only on its own rows.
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
            // Hum[col] is "true" when at least one owner's row for this column is "true".
            if (GS_Hum.contains("true")) {
                Hum[col] = "true";
            } else {
                Hum[col] = "false";
            }

        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one eco-toxicity column, from 0 to 12, with the same
     * any-owner-true rule.
     */
    static void GetEcotoxGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        // Cleared at the start so results from the previous column do not leak in.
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
            // An empty result for this column counts as "false".
            if (GS_Eco.contains("true")) {
                Eco[col] = "true";
            } else {
                Eco[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one emission column, from 0 to 6, with the same any-owner-true
     * rule.
     */
    static void GetEmissionGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        // Cleared so each call starts from an empty list.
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
            // Emi[col] is "true" when any matching row has "true" in column 2.
            if (GS_Emi.contains("true")) {
                Emi[col] = "true";
            } else {
                Emi[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets the single consortium exposure flag. CreateSummaryExcel calls it only with col 0,
     * matching the one-entry Expo.
     */
    static void GetExposureGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Expo.clear();
        // col is 0 here, so the query matches rows with colon = '0'.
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
            // Expo[0] is "true" when any owner's exposure row is "true".
            if (GS_Expo.contains("true")) {
                Expo[col] = "true";
            } else {
                Expo[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one sustainability column, from 0 to 2, with the same
     * any-owner-true rule.
     */
    static void GetSustGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Sust.clear();
        // The int col is quoted, giving colon = '0', '1' or '2'.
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
            // Sust[col] is "true" when at least one matching row has "true" in column 2.
            if (GS_Sust.contains("true")) {
                Sust[col] = "true";
            } else {
                Sust[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one synthesis column, from 0 to 9, with the same any-owner-true
     * rule.
     */
    static void GetSynGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        GS_Syn.clear();
        // The column number is quoted, so colon = '9' for the last synthesis test.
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
            // A failure before this test leaves Syn[col] null and stops the export when the
            // CONSORTIUM sheet reads it.
            if (GS_Syn.contains("true")) {
                Syn[col] = "true";
            } else {
                Syn[col] = "false";
            }
        } catch (Exception EX) {

        }
    }

    /**
     * Sets the consortium flag for one incorporation column. It is called only for columns 0 to 7,
     * so incorporation columns 8 to 10 get no consortium flag.
     */
    static void GetIncoGS(int col) {
        String sql = "";

        int NumFields = 5;
        String[][] Array = null;
        // Cleared so each incorporation column is judged on its own rows.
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
            // Inco[col] is "true" when any owner's row for this column is "true", otherwise
            // "false".
            if (GS_Inco.contains("true")) {
                Inco[col] = "true";
            } else {
                Inco[col] = "false";
            }
        } catch (Exception EX) {

        }
    }
}
