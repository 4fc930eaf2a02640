import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes the screens of the program: each method builds one HTML page as a string, prints it to
 * C:\\Integrano\\Pages\\<name>.html and returns that path, which Main loads into the WebView.
 * The page's JavaScript calls the public methods of Main.JavaConnector (window.javaConnector) and
 * gets messages and records back through getJsConnector().showResult(text).
 */
public class PageCreator {

    static String FontAwesome = String.valueOf(PageCreator.class.getResource("/META-INF/resources/webjars/font-awesome/4.7.0/css/font-awesome.min.css"));
    static String FontAwesomeTTF = String.valueOf(PageCreator.class.getResource("/META-INF/resources/webjars/font-awesome/4.7.0/fonts/fontawesome-webfont.ttf"));

    ///------------------------------------------------------------- FRAME -------------------------------------------------------------///

    static String Testa(String titolo)
    {
        return "<!doctype html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n" +
               "<title>" + titolo + "</title>\n" +
               "<link rel=\"stylesheet\" href=\"" + FontAwesome + "\">\n" +
               "<style>\n" +
               "@font-face { font-family: 'FontAwesome'; src: url('" + FontAwesomeTTF + "') format('truetype'); }\n" +
               "body { font-family: Arial, sans-serif; font-size: 14px; margin: 0; }\n" +
               ".nav2 { background: #354a47; padding: 10px; } .nav2 .boxed { color: #fff; margin-right: 20px; } .nav-item { color: #fff; cursor: pointer; } .notifica { display: inline; background: #e42444; color: #fff; border-radius: 8px; padding: 0 6px; }\n" +
               "#content { margin: 20px; } table { border-collapse: collapse; } td, th { border: 1px solid #ccc; padding: 3px 6px; } a { cursor: pointer; color: #1f5f8b; } #msg { color: #d0001f; font-weight: bold; }\n" +
               "</style>\n" +
               "<script>\n" +
               "function navigation(code) { javaConnector.navigation(code); }\n" +
               "function val(id) { var v = document.getElementById(id).value.replace(/[#&]/g, '').trim(); return v == '' ? '-' : v; }\n" +
               "function raccogli(campi) { return campi.map(val).join('#'); }\n" +
               "function getJsConnector() { return { showResult: function (text) { document.getElementById('msg').innerHTML = text; } }; }\n" +
               "</script>\n" +
               "</head>\n<body>\n";
    }

    /** The head of a page after login: TOP_NAV, a link to the home page and the title. */
    static String Inizio(String titolo)
    {
        return Testa(titolo) + Main.TOP_NAV + "\n<div id=\"content\">\n<p><a id=\"home\" onclick=\"navigation('001')\"><i class=\"fa fa-home\"></i> Home</a></p>\n<h2>" + titolo + "</h2>\n";
    }

    static String Coda()
    {
        return "\n</body>\n</html>";
    }

    /** Escapes a value of the database for the HTML page. */
    static String h(String testo)
    {
        if (testo == null) return "";
        return testo.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String Scrivi(String nome, String html)
    {
        String page = "C:\\Integrano\\Pages\\" + nome + ".html";
        PrintWriter out = null;
        try
        {
            out = new PrintWriter(page, "UTF-8");
        }
        catch (Exception ex)
        {
            Logger.getLogger(PageCreator.class.getName()).log(Level.SEVERE, null, ex);
            return page;
        }
        out.println(html);
        out.close();
        return page;
    }

    ///------------------------------------------------------------- LOGIN AND HOME -------------------------------------------------------------///

    public static String loginpage()
    {
        String html = Testa("INTEGRANO - Login") +
               "<div id=\"content\" style=\"width: 320px; margin: 80px auto;\">\n" +
               "<h2><i class=\"fa fa-flask\"></i> INTEGRANO</h2>\n" +
               "<p>User<br><input id=\"usr\" type=\"text\" style=\"width: 100%\"></p>\n" +
               "<p>Password<br><input id=\"psw\" type=\"password\" style=\"width: 100%\"></p>\n" +
               "<button id=\"login\" onclick=\"Accedi()\"><i class=\"fa fa-sign-in\"></i> Login</button>\n" +
               "<p id=\"msg\"></p>\n" +
               "<p><small>Version" + AggiornamentoSoftware.CodVersione + "</small></p>\n" +
               "</div>\n" +
               "<script>\n" +
               "function Accedi() { javaConnector.toLowerCase(document.getElementById('usr').value + '-' + document.getElementById('psw').value); }\n" +
               "document.getElementById('psw').addEventListener('keyup', function (e) { if (e.keyCode == 13) Accedi(); });\n" +
               "</script>" + Coda();
        return Scrivi("login", html);
    }

    public static String IntegranoStart()
    {
        String[][] menu = {
            {"016", "fa-child", "My Profile"}, {"002", "fa-cubes", "Nanomaterials portfolio"},
            {"021", "fa-flask", "P-Chem and morphological characterisation"}, {"022", "fa-cogs", "Functional characterisation"},
            {"023", "fa-user-md", "Human toxicity"}, {"024", "fa-leaf", "Eco-toxicity"}, {"025", "fa-cloud", "Emission-exposure"},
            {"026", "fa-line-chart", "Exposure modelling"}, {"027", "fa-recycle", "Sustainability"},
            {"030", "fa-industry", "Synthesis methods"}, {"031", "fa-paint-brush", "Incorporation methods"},
            {"040", "fa-pencil", "New life-cycle case study"}, {"042", "fa-list", "Life-cycle case studies"},
            {"041", "fa-object-group", "New design case"}, {"043", "fa-th-list", "Design cases"},
            {"101", "fa-truck", "Orders"}, {"099", "fa-tasks", "Gantt chart"}};
        String voci = "";
        for (String[] voce : menu)
        {
            voci = voci + "<li><a id=\"m" + voce[0] + "\" onclick=\"navigation('" + voce[0] + "')\"><i class=\"fa " + voce[1] + " fa-fw\"></i> " + voce[2] + "</a></li>\n";
        }
        voci = voci + "<li><a id=\"excel\" onclick=\"javaConnector.ReportEXC()\"><i class=\"fa fa-file-excel-o fa-fw\"></i> Excel summary</a></li>\n";
        String html = Testa("INTEGRANO") + Main.TOP_NAV +
               "\n<div id=\"content\">\n<h2>Welcome " + h(Main.sigl) + "</h2>\n<ul style=\"line-height: 2em; list-style: none;\">\n" + voci + "</ul>\n<p id=\"msg\"></p>\n</div>" + Coda();
        return Scrivi("IntegranoStart", html);
    }

    /** The records of a query through GestDB; none when the query fails or finds nothing. */
    static String[][] Leggi(String sql, int NumFields)
    {
        String[][] Array = null;
        try {
            Array = GestDB.GiveMeRecords(sql, NumFields);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        if (Array == null || Array[0].length < NumFields) return new String[0][NumFields];
        return Array;
    }

    /** One labelled input of a form; the id is the name the page's script reads it by. */
    static String Campo(String id, String etichetta, String valore)
    {
        return "<tr><td>" + etichetta + "</td><td><input id=\"" + id + "\" type=\"text\" size=\"40\" value=\"" + h(valore) + "\"></td></tr>\n";
    }

    /** The script that fills the form's inputs from the record showResult gets (fields joined by #). */
    static String Riempi(String campi)
    {
        return "<script>\nvar sel = '';\nvar campi = [" + campi + "];\nfunction trasforma(v) { return v; }\n" +
               "function getJsConnector() { return { showResult: function (text) { var v = trasforma(text.split('#'));\n" +
               "  if (v.length >= campi.length) { for (var i = 0; i < campi.length; i++) { if (campi[i] != '') document.getElementById(campi[i]).value = v[i].trim(); } }\n" +
               "  else { document.getElementById('msg').innerHTML = text; } } }; }\n" +
               "function Scegli(id) { sel = id; document.getElementById('scelto').innerHTML = id; }\n</script>\n";
    }

    ///------------------------------------------------------------- PROFILE, PARTNERS, NANOMATERIALS -------------------------------------------------------------///

    public static String LoadProfile(String owner_id)
    {
        FunzioniDati.DatiUtenteSelezionato(owner_id);
        String html = Inizio("My Profile") + "<table>\n" +
               Campo("name", "Name", Main.P_name) + Campo("sigla", "Acronym", Main.P_sigla) + Campo("contatto", "Contact person", Main.P_contatto) +
               Campo("mail_u", "Mail", Main.P_mailu) + Campo("mail_d", "Mail (department)", Main.P_maild) + Campo("tel_u", "Phone", Main.P_telu) +
               Campo("tel_d", "Phone (department)", Main.P_teld) + Campo("dipart", "Department", Main.P_depart) + Campo("usr", "Username", Main.P_usr) +
               Campo("psw", "Password", Main.P_psw) +
               "</table>\n<p><button id=\"save\" onclick=\"javaConnector.ProfileData(raccogli(['name','sigla','contatto','mail_u','mail_d','tel_u','tel_d','dipart','usr','psw']))\"><i class=\"fa fa-floppy-o\"></i> Save</button></p>\n" +
               "<p id=\"msg\"></p>\n</div>" + Coda();
        return Scrivi("LoadProfile", html);
    }

    public static String LoadProfileAdmin()
    {
        Main.Partners_id.clear();
        Main.Partners_name.clear();
        Main.Partners_sigla.clear();
        String[][] Array = Leggi("Select * from Partners order by id", 14);
        String righe = "";
        for (int i = 0; i < Array.length; i++)
        {
            Main.Partners_id.add(Array[i][0]);
            Main.Partners_name.add(Array[i][1]);
            Main.Partners_sigla.add(Array[i][2]);
            righe = righe + "<tr><td><a id=\"p" + h(Array[i][0]) + "\" onclick=\"Scegli('" + h(Array[i][0]) + "'); javaConnector.ProfileAdmin('" + h(Array[i][0]) + "')\">" + h(Array[i][0]) + "</a></td><td>" + h(Array[i][1]) + "</td><td>" + h(Array[i][2]) + "</td><td>" + h(Array[i][11]) + "</td><td>" + h(Array[i][13]) + "</td></tr>\n";
        }
        String html = Inizio("Partners") +
               Riempi("'name','sigla','int_ext','contatto','mail_u','mail_d','tel_u','tel_d','dipart','note','usr','psw','admin'") +
               "<table>\n<tr><th>id</th><th>Name</th><th>Acronym</th><th>Username</th><th>Admin</th></tr>\n" + righe + "</table>\n" +
               "<h3>Partner <span id=\"scelto\"></span></h3>\n<table>\n" +
               Campo("name", "Name", "") + Campo("sigla", "Acronym", "") + Campo("int_ext", "Internal/External", "") + Campo("contatto", "Contact person", "") +
               Campo("mail_u", "Mail", "") + Campo("mail_d", "Mail (department)", "") + Campo("tel_u", "Phone", "") + Campo("tel_d", "Phone (department)", "") +
               Campo("dipart", "Department", "") + Campo("note", "Notes", "") + Campo("usr", "Username", "") + Campo("psw", "Password", "") + Campo("admin", "Admin (1 yes, 0 no)", "") +
               "</table>\n<script>var invio = ['name','sigla','contatto','mail_u','mail_d','tel_u','tel_d','dipart','usr','psw','note','int_ext','admin'];</script>\n" +
               "<p><button id=\"update\" onclick=\"javaConnector.UpdateData(raccogli(invio))\"><i class=\"fa fa-pencil\"></i> Update</button>\n" +
               "<button id=\"new\" onclick=\"javaConnector.SaveData(raccogli(invio))\"><i class=\"fa fa-plus\"></i> New partner</button>\n" +
               "<button id=\"delete\" onclick=\"if (sel != '') javaConnector.CancelData(sel)\"><i class=\"fa fa-trash\"></i> Delete</button></p>\n" +
               "<p id=\"msg\"></p>\n</div>" + Coda();
        return Scrivi("LoadProfileAdmin", html);
    }

    public static String LoadNMportfolio()
    {
        Main.Nm_id.clear();
        Main.Nm_idowner.clear();
        Main.Nm_owner.clear();
        Main.Nm_name.clear();
        Main.Nm_sigla.clear();
        Main.Nm_notes.clear();
        Main.NM_namelist.clear();
        String[][] Array = Leggi("Select * from NM_portfolio order by id", 7);
        String righe = "";
        for (int i = 0; i < Array.length; i++)
        {
            Main.Nm_id.add(Array[i][0]);
            Main.Nm_idowner.add(Array[i][1]);
            Main.Nm_sigla.add(Array[i][2]);
            Main.Nm_name.add(Array[i][4]);
            Main.Nm_owner.add(Array[i][5]);
            Main.Nm_notes.add(Array[i][6]);
            Main.NM_namelist.add(Array[i][4]);
            righe = righe + "<tr><td><a id=\"nm" + h(Array[i][0]) + "\" onclick=\"Scegli('" + h(Array[i][0]) + "'); javaConnector.QueryNM('" + h(Array[i][0]) + "')\">" + h(Array[i][0]) + "</a></td><td>" + h(Array[i][4]) + "</td><td>" + h(Array[i][2]) + "</td><td>" + h(Array[i][5]) + "</td><td>" + h(Array[i][3]) + "</td><td>" + h(Array[i][6]) + "</td></tr>\n";
        }
        String html = Inizio("Nanomaterials portfolio") +
               Riempi("'','acro','intext','name','',''") +
               "<script>function trasforma(v) { if (v.length > 2) v[2] = (v[2].trim() == '0') ? 'yes' : 'no'; return v; }</script>\n" +
               "<table>\n<tr><th>id</th><th>Name</th><th>Acronym</th><th>Owner</th><th>Internal</th><th>Notes</th></tr>\n" + righe + "</table>\n" +
               "<h3>Nanomaterial <span id=\"scelto\"></span></h3>\n<table>\n" +
               Campo("name", "Name", "") + Campo("acro", "Acronym", "") + Campo("note", "Notes", "") +
               "<tr><td>Internal</td><td><select id=\"intext\"><option>yes</option><option>no</option></select></td></tr>\n" +
               "</table>\n<script>var invio = ['name','acro','note','intext'];</script>\n" +
               "<p><button id=\"update\" onclick=\"if (sel != '') javaConnector.UpdateNM(raccogli(invio))\"><i class=\"fa fa-pencil\"></i> Update</button>\n" +
               "<button id=\"new\" onclick=\"javaConnector.SaveNM(raccogli(invio))\"><i class=\"fa fa-plus\"></i> New NM</button>\n" +
               "<button id=\"delete\" onclick=\"if (sel != '') javaConnector.CancelNM(sel)\"><i class=\"fa fa-trash\"></i> Delete</button></p>\n" +
               "<p id=\"msg\"></p>\n</div>" + Coda();
        return Scrivi("LoadNMportfolio", html);
    }

    ///------------------------------------------------------------- PORTFOLIOS -------------------------------------------------------------///

    /**
     * One portfolio page: a row per test of DBFunction.CheckName for the table, filled from the rows
     * the user saved before. colonne are the inputs of a row, {label, column of the table}, in the
     * order the writer reads them after the true-or-false of the checkbox; rows are joined by #.
     */
    static String Portfolio(String nome, String titolo, String tabella, int prove, String[][] colonne, String metodo, String extra)
    {
        String[][] Salvati = Leggi("Select * from " + tabella + " where id_owner = '" + DBEnquire.escapeLiteral(Main.owner_id) + "'", 12);
        String testa = "<tr><th></th><th>Test</th>";
        for (String[] c : colonne) testa = testa + "<th>" + c[0] + "</th>";
        String righe = "";
        for (int i = 0; i < prove; i++)
        {
            String[] r = new String[12];
            for (String[] salvato : Salvati) if (String.valueOf(i).equals(salvato[1])) r = salvato;
            righe = righe + "<tr><td><input type=\"checkbox\" id=\"c" + i + "\"" + ("true".equals(r[2]) ? " checked" : "") + "></td><td>" + h(DBFunction.CheckName(i, tabella)) + "</td>";
            for (int j = 0; j < colonne.length; j++)
            {
                String v = r[Integer.parseInt(colonne[j][1])];
                righe = righe + "<td><input id=\"v" + j + "_" + i + "\" size=\"10\" value=\"" + h("-".equals(v) ? "" : v) + "\"></td>";
            }
            righe = righe + "</tr>\n";
        }
        String html = Inizio(titolo) +
               "<table>\n" + testa + "</tr>\n" + righe + "</table>\n" +
               "<p><button id=\"save\" onclick=\"Salva()\"><i class=\"fa fa-floppy-o\"></i> Save</button></p>\n<p id=\"msg\"></p>\n" + extra + "</div>\n" +
               "<script>\nfunction Salva() { var righe = [];\n" +
               "  for (var i = 0; i < " + prove + "; i++) { var r = [document.getElementById('c' + i).checked ? 'true' : 'false']; for (var j = 0; j < " + colonne.length + "; j++) r.push(val('v' + j + '_' + i)); righe.push(r.join('&')); }\n" +
               "  javaConnector." + metodo + "(righe.join('#')); }\n</script>" + Coda();
        return Scrivi(nome, html);
    }

    static String[][] TUTTE = {{"Quantity", "6"}, {"Availability", "7"}, {"Duration", "8"}, {"Cost", "10"}, {"Destructive", "9"}, {"Unit", "11"}};
    static String[][] STADI = {{"Quantity", "6"}, {"Availability", "7"}, {"Duration", "8"}, {"Unit", "11"}};

    public static String pchem() { return Portfolio("pchem", "P-Chem and morphological characterisation", "PCHEM_portfolio", 21, TUTTE, "pchemprofile", TabellaPchem()); }
    public static String functionalchara() { return Portfolio("functionalchara", "Functional characterisation", "FUNCTS_portfolio", 16, TUTTE, "funcsprofile", ""); }
    public static String humantox() { return Portfolio("humantox", "Human toxicity", "HUMAN_portfolio", 18, TUTTE, "humanrofile", ""); }
    public static String ecotox() { return Portfolio("ecotox", "Eco-toxicity", "ECOTOX_portfolio", 13, TUTTE, "ecoprofile", ""); }
    public static String emission() { return Portfolio("emission", "Emission-exposure", "EMISSION_portfolio", 7, TUTTE, "emissionprofile", ""); }
    public static String exposure() { return Portfolio("exposure", "Exposure modelling", "EXPOSURE_portfolio", 1, new String[0][], "exposureprofile", ""); }
    public static String sust() { return Portfolio("sust", "Sustainability", "SUSTA_portfolio", 3, new String[0][], "sustaprofile", ""); }
    public static String synthesis() { return Portfolio("synthesis", "Synthesis methods", "SYNTHESIS_portfolio", 10, STADI, "synthesisprofile", ""); }
    public static String incorpo() { return Portfolio("incorpo", "Incorporation methods", "INCO_portfolio", 11, STADI, "incoprofile", ""); }

    static String[] PROVE_PCHEM = {"TEM", "SEM", "XRD", "DLS", "ZPOT", "pH", "UVVIS", "NMR", "Raman", "quantum", "SurfaceArea", "Invitro", "cultivation",
            "Oxidative", "FTIR", "Skin", "Functional", "Electrospinning", "MPPS", "Amount", "Fastness", "Abrasion", "Antiviral", "Antimicrobial", "Antifungi", "Notes"};

    /**
     * The P-chem table of the pchem page: a row per NM of the user with the 25 tests of GV and the notes,
     * sent to newpchem as "R#C#v_v_..." (R = rows + 2, C = 32; a row is its number, the owner's id and
     * sigla, which the handler skips, the NM id, the NM name, the tests and the notes).
     */
    static String TabellaPchem()
    {
        String[][] NM = Leggi("Select * from NM_portfolio where id_owners = '" + DBEnquire.escapeLiteral(Main.owner_id) + "' order by id", 7);
        String testa = "<tr><th>#</th><th>Owner</th><th>NM id</th><th>NM</th>";
        for (String p : PROVE_PCHEM) testa = testa + "<th>" + p + "</th>";
        String righe = "";
        for (int i = 0; i < NM.length; i++)
        {
            String[][] Salvato = Leggi("Select * from Pchem where idowner = '" + DBEnquire.escapeLiteral(Main.owner_id) + "' and NMid = '" + DBEnquire.escapeLiteral(NM[i][0]) + "'", 31);
            righe = righe + "<tr id=\"nm" + i + "\" data-v=\"" + (i + 1) + "_" + h(Main.owner_id) + "_" + h(Main.sigl.replace("_", "")) + "_" + h(NM[i][0]) + "_" + h(NM[i][4].replace("_", "")) + "\"><td>" + (i + 1) + "</td><td>" + h(Main.sigl) + "</td><td>" + h(NM[i][0]) + "</td><td>" + h(NM[i][4]) + "</td>";
            for (int j = 0; j < PROVE_PCHEM.length; j++)
            {
                String v = Salvato.length > 0 ? Salvato[0][5 + j] : "";
                righe = righe + "<td><input id=\"p" + i + "_" + j + "\" size=\"6\" value=\"" + h("-".equals(v) ? "" : v) + "\"></td>";
            }
            righe = righe + "</tr>\n";
        }
        return "<h3>P-chem table</h3>\n<table>\n" + testa + "</tr>\n" + righe + "</table>\n" +
               "<p><button id=\"savetable\" onclick=\"SalvaTabella()\"><i class=\"fa fa-floppy-o\"></i> Save the P-chem table</button></p>\n" +
               "<script>\nfunction SalvaTabella() { var n = " + NM.length + "; if (n == 0) return; var v = [];\n" +
               "  for (var i = 0; i < n; i++) { v.push(document.getElementById('nm' + i).getAttribute('data-v')); for (var j = 0; j < " + PROVE_PCHEM.length + "; j++) v.push(val('p' + i + '_' + j).replace(/_/g, ' ')); }\n" +
               "  javaConnector.newpchem((n + 2) + '#32#' + v.join('_')); }\n</script>\n";
    }

    ///------------------------------------------------------------- PAGES OF THE OTHER ISSUES -------------------------------------------------------------///

    static String Vuota(String nome, String titolo)
    {
        return Scrivi(nome, Inizio(titolo) + "<p id=\"msg\"></p>\n</div>" + Coda());
    }

    public static String lcstages_V2() { return Vuota("lcstages_V2", "New life-cycle case study"); }
    public static String lcstagesList() { return Vuota("lcstagesList", "Life-cycle case studies"); }
    public static String designcase() { return Vuota("designcase", "New design case"); }
    public static String designcaseList() { return Vuota("designcaseList", "Design cases"); }
    public static String OrderList() { return Vuota("OrderList", "Orders"); }
    public static String Gantt() { return Vuota("Gantt", "Gantt chart"); }
}
