/*
 * Builds every screen of the program as a complete HTML page and returns the path of the file it
 * wrote. Each public page method reads rows through Leggi, sometimes refills Main's shared lists
 * with them, and escapes values with h for markup or j for script strings. It puts the body
 * between Testa or Inizio and Coda and hands the text to Scrivi. The page scripts pack their
 * inputs into strings split by '#', '&', ';', '%' or '_' and pass them to javaConnector methods.
 * Pages filtered by owner read Main.owner_id and Main.sigl, and OrderList reads the Main.ORD_*
 * lists, so those values have to be set before the page is built.
 */
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes the screens of the program: each method builds one HTML page as a string, prints it to
 * C:\\Integrano\\Pages\\<name>.html and returns that path, which Main loads into the WebView.
 * The page's JavaScript calls the public methods of Main.JavaConnector (window.javaConnector) and
 * gets messages and records back through getJsConnector().showResult(text).
 */
public class PageCreator {

    /**
     * The address of the icon stylesheet inside the classpath. When the resource is absent,
     * getResource gives null and String.valueOf turns it into the text "null", which the page then
     * uses as its link.
     */
    static String FontAwesome = String.valueOf(PageCreator.class.getResource("/META-INF/resources/webjars/font-awesome/4.7.0/css/font-awesome.min.css"));
    static String FontAwesomeTTF = String.valueOf(PageCreator.class.getResource("/META-INF/resources/webjars/font-awesome/4.7.0/fonts/fontawesome-webfont.ttf"));

    ///------------------------------------------------------------- FRAME -------------------------------------------------------------///

    static String Testa(String titolo)
    {
        // The shared head. val reads an input, removes '#' and '&' (the separators of the messages
        // sent to Java) and trims it. An empty field becomes '-', so a split on a separator never
        // meets an empty field: " a#b " gives "ab" and "" gives "-". raccogli(['x','y']) sends
        // "vx#vy". The default getJsConnector writes the reply into #msg; a later script, such as
        // the one Riempi adds, redefines it. The title is inserted as given, without h.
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
        // Opens the #content div after TOP_NAV. Every page closes it itself with "</div>" before
        // Coda. The home link sends screen code '001' through navigation.
        return Testa(titolo) + Main.TOP_NAV + "\n<div id=\"content\">\n<p><a id=\"home\" onclick=\"navigation('001')\"><i class=\"fa fa-home\"></i> Home</a></p>\n<h2>" + titolo + "</h2>\n";
    }

    /**
     * Closes only the body and html elements that Testa opened.
     */
    static String Coda()
    {
        return "\n</body>\n</html>";
    }

    /** Escapes a value of the database for the HTML page. */
    static String h(String testo)
    {
        // A NULL column shows as an empty cell instead of the text "null".
        if (testo == null) return "";
        // '&' is replaced first; otherwise the '&' of the entities made next would be escaped
        // again ("<" would end as "&amp;lt;"). For example, a<b & "c" becomes a&lt;b &amp;
        // &quot;c&quot;.
        return testo.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Escapes a value of the database for a string of the page's script. */
    static String j(String testo)
    {
        // Used for values placed inside single-quoted strings of a page script, where an empty
        // string is the neutral value.
        if (testo == null) return "";
        // The backslash is doubled first, so the ones added before quotes are not doubled again;
        // O'Brien becomes O\'Brien. '<' becomes \x3c, so a value containing "</script>" cannot end
        // the script element. A newline becomes a space because a string literal cannot span
        // lines.
        return testo.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c").replace("\n", " ");
    }

    /**
     * Every page goes to one fixed folder, named after the page, so each call overwrites that
     * page's previous file.
     */
    static String Scrivi(String nome, String html)
    {
        // The returned path is built from nome alone, so the same name always maps to the same
        // file.
        String page = "C:\\Integrano\\Pages\\" + nome + ".html";
        PrintWriter out = null;
        try
        {
            // PrintWriter(String, String) creates or truncates the file and encodes in UTF-8,
            // matching the meta charset that Testa declares.
            out = new PrintWriter(page, "UTF-8");
        }
        catch (Exception ex)
        {
            // On failure (for example, a folder that does not exist) the error is only logged.
            Logger.getLogger(PageCreator.class.getName()).log(Level.SEVERE, null, ex);
            // The path is returned even so, and the caller loads whatever file is at that path.
            return page;
        }
        out.println(html);
        // close flushes the buffered text to the file; without it the page could be written only
        // in part.
        out.close();
        return page;
    }

    ///------------------------------------------------------------- LOGIN AND HOME -------------------------------------------------------------///

    public static String loginpage()
    {
        // Accedi sends user and password as one string joined by '-' to javaConnector.toLowerCase.
        // A key press with keyCode 13 (Enter) in the password field does the same. The reply lands
        // in #msg through the default getJsConnector of Testa.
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
        // Written as "login.html" in the pages folder.
        return Scrivi("login", html);
    }

    public static String IntegranoStart()
    {
        // Each entry is {screen code, icon class, label}. The code is used both as the link id
        // suffix (m016) and as the argument of navigation.
        String[][] menu = {
            {"016", "fa-child", "My Profile"}, {"002", "fa-cubes", "Nanomaterials portfolio"},
            {"021", "fa-flask", "P-Chem and morphological characterisation"}, {"022", "fa-cogs", "Functional characterisation"},
            {"023", "fa-user-md", "Human toxicity"}, {"024", "fa-leaf", "Eco-toxicity"}, {"025", "fa-cloud", "Emission-exposure"},
            {"026", "fa-line-chart", "Exposure modelling"}, {"027", "fa-recycle", "Sustainability"},
            {"030", "fa-industry", "Synthesis methods"}, {"031", "fa-paint-brush", "Incorporation methods"},
            {"040", "fa-pencil", "New life-cycle case study"}, {"042", "fa-list", "Life-cycle case studies"},
            {"041", "fa-object-group", "New design case"}, {"043", "fa-th-list", "Design cases"},
            {"101", "fa-truck", "Orders"}, {"099", "fa-tasks", "Gantt chart"},
            {"090", "fa-info-circle", "About"}, {"091", "fa-book", "Glossary"}, {"092", "fa-question-circle", "User guide"}};
        // The list items are built by string concatenation, one per menu entry, in array order.
        String voci = "";
        for (String[] voce : menu)
        {
            // The icon class is placed after "fa " and "fa-fw" keeps icons at a fixed width so the
            // labels line up.
            voci = voci + "<li><a id=\"m" + voce[0] + "\" onclick=\"navigation('" + voce[0] + "')\"><i class=\"fa " + voce[1] + " fa-fw\"></i> " + voce[2] + "</a></li>\n";
        }
        // Added after the loop, so the Excel link is always last. It calls ReportEXC directly
        // instead of going through a screen code.
        voci = voci + "<li><a id=\"excel\" onclick=\"javaConnector.ReportEXC()\"><i class=\"fa fa-file-excel-o fa-fw\"></i> Excel summary</a></li>\n";
        // The user's sigla is escaped with h because it comes from the database.
        String html = Testa("INTEGRANO") + Main.TOP_NAV +
               "\n<div id=\"content\">\n<h2>Welcome " + h(Main.sigl) + "</h2>\n<ul style=\"line-height: 2em; list-style: none;\">\n" + voci + "</ul>\n<p id=\"msg\"></p>\n</div>" + Coda();
        return Scrivi("IntegranoStart", html);
    }

    /** The records of a query on the program's connection, its values as parameters; none when it fails. */
    static String[][] Leggi(String sql, int NumFields, String... valori)
    {
        // Stays empty when the query fails, so callers get an empty array, never null, and can
        // loop without a check.
        ArrayList<String[]> righe = new ArrayList<>();
        // try-with-resources closes the statement even when an exception is thrown, and closing a
        // JDBC statement also closes its ResultSet.
        try (PreparedStatement statement = DBdata.conn.prepareStatement(sql))
        {
            // The values fill the '?' placeholders in order, valori[i] into parameter i + 1, since
            // JDBC parameters count from 1. A table name cannot be a parameter, which is why
            // callers concatenate it into sql.
            for (int i = 0; i < valori.length; i++) statement.setString(i + 1, valori[i]);
            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next())
            {
                String[] riga = new String[NumFields];
                // Reads the first NumFields columns as strings. Leggi("Select id, sigla from
                // Partners", 2) gives rows such as {"1", "ABC"}. Asking for more columns than the
                // query has throws on the first row, and the catch then leaves the array empty.
                for (int c = 0; c < NumFields; c++) riga[c] = resultSet.getString(c + 1);
                righe.add(riga);
            }
            resultSet.close();
        }
        catch (Exception ex)
        {
            // Any error is only printed. The rows gathered before it are still returned, so a
            // failure halfway gives a partial result.
            System.out.println(ex);
        }
        return righe.toArray(new String[0][]);
    }

    /** One labelled input of a form; the id is the name the page's script reads it by. */
    static String Campo(String id, String etichetta, String valore)
    {
        // Only the value goes through h; the id and label are fixed text. Campo("name", "Name",
        // "A&B") gives value="A&amp;B". The id is the name that val and Riempi use to find the
        // input.
        return "<tr><td>" + etichetta + "</td><td><input id=\"" + id + "\" type=\"text\" size=\"40\" value=\"" + h(valore) + "\"></td></tr>\n";
    }

    /** The script that fills the form's inputs from the record showResult gets (fields joined by #). */
    static String Riempi(String campi)
    {
        // campi is the text of a script array of input ids, one per field of the reply, and ''
        // skips a field. showResult splits the reply on '#' and passes it through trasforma, which
        // a later script may redefine. When there are at least as many fields as ids it fills the
        // inputs; with campi 'name','sigla', the reply "Acme#AC#x" sets name=Acme and sigla=AC. A
        // shorter reply such as "Saved" is shown in #msg instead. Scegli stores the clicked id in
        // sel; it starts at '', so buttons guarded by sel != '' do nothing until a row is clicked.
        return "<script>\nvar sel = '';\nvar campi = [" + campi + "];\nfunction trasforma(v) { return v; }\n" +
               "function getJsConnector() { return { showResult: function (text) { var v = trasforma(text.split('#'));\n" +
               "  if (v.length >= campi.length) { for (var i = 0; i < campi.length; i++) { if (campi[i] != '') document.getElementById(campi[i]).value = v[i].trim(); } }\n" +
               "  else { document.getElementById('msg').innerHTML = text; } } }; }\n" +
               "function Scegli(id) { sel = id; document.getElementById('scelto').innerHTML = id; }\n</script>\n";
    }

    ///------------------------------------------------------------- PROFILE, PARTNERS, NANOMATERIALS -------------------------------------------------------------///

    public static String LoadProfile(String owner_id)
    {
        // Called before the Campo values below are read, so the form shows the Main.P_* values as
        // they stand after this call.
        FunzioniDati.DatiUtenteSelezionato(owner_id);
        // raccogli sends the ten inputs to ProfileData in this fixed order, joined by '#'. A field
        // left empty arrives as '-'.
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
        // The three Partners lists are cleared and refilled, so index i in each of them matches
        // row i of this read, in id order.
        Main.Partners_id.clear();
        Main.Partners_name.clear();
        Main.Partners_sigla.clear();
        // Fourteen columns are read. Column 0 is the id, 1 the name and 2 the acronym; 11 and 13
        // fill the Username and Admin columns of the table.
        String[][] Array = Leggi("Select * from Partners order by id", 14);
        String righe = "";
        for (int i = 0; i < Array.length; i++)
        {
            Main.Partners_id.add(Array[i][0]);
            Main.Partners_name.add(Array[i][1]);
            Main.Partners_sigla.add(Array[i][2]);
            // Clicking an id marks it as selected and asks ProfileAdmin for the record, whose
            // reply fills the form through Riempi.
            righe = righe + "<tr><td><a id=\"p" + h(Array[i][0]) + "\" onclick=\"Scegli('" + h(Array[i][0]) + "'); javaConnector.ProfileAdmin('" + h(Array[i][0]) + "')\">" + h(Array[i][0]) + "</a></td><td>" + h(Array[i][1]) + "</td><td>" + h(Array[i][2]) + "</td><td>" + h(Array[i][11]) + "</td><td>" + h(Array[i][13]) + "</td></tr>\n";
        }
        // The fill order given to Riempi differs from the send order in invio. For example,
        // int_ext is the third field of a reply but the twelfth field that UpdateData and SaveData
        // receive. Both messages carry the 13 fields only. Delete sends just the selected id.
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
        // The seven NM lists are cleared together, so they stay aligned by index with the rows
        // read below.
        Main.Nm_id.clear();
        Main.Nm_idowner.clear();
        Main.Nm_owner.clear();
        Main.Nm_name.clear();
        Main.Nm_sigla.clear();
        Main.Nm_notes.clear();
        Main.NM_namelist.clear();
        // Of the seven columns: 0 is the id, 1 the owner id, 2 the acronym, 3 the internal flag
        // shown as-is, 4 the name, 5 the owner and 6 the notes.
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
            // NM_namelist receives the name column again, in the same order as Nm_name.
            Main.NM_namelist.add(Array[i][4]);
            righe = righe + "<tr><td><a id=\"nm" + h(Array[i][0]) + "\" onclick=\"Scegli('" + h(Array[i][0]) + "'); javaConnector.QueryNM('" + h(Array[i][0]) + "')\">" + h(Array[i][0]) + "</a></td><td>" + h(Array[i][4]) + "</td><td>" + h(Array[i][2]) + "</td><td>" + h(Array[i][5]) + "</td><td>" + h(Array[i][3]) + "</td><td>" + h(Array[i][6]) + "</td></tr>\n";
        }
        // Reply fields 0 and 4 are skipped: field 1 fills acro, 2 intext, 3 name and 5 note. The
        // redefined trasforma turns field 2 into 'yes' when it is "0" and 'no' otherwise, so the
        // select can show it. For example, "7#NM1#0#Gold#3#n" sets acro=NM1, intext=yes, name=Gold
        // and note=n. The later script replaces Riempi's trasforma, and showResult looks it up
        // when called. Update, New and Delete send the fields in invio order, or the selected id.
        String html = Inizio("Nanomaterials portfolio") +
               Riempi("'','acro','intext','name','','note'") +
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
        // The owner's saved rows of the portfolio table, 12 columns each. Column 1 holds the test
        // index as text, and column 2 holds 'true' when the test is offered. The table name is
        // concatenated because the callers pass fixed names.
        String[][] Salvati = Leggi("Select * from " + tabella + " where id_owner = ?", 12, Main.owner_id);
        String testa = "<tr><th></th><th>Test</th>";
        for (String[] c : colonne) testa = testa + "<th>" + c[0] + "</th>";
        String righe = "";
        for (int i = 0; i < prove; i++)
        {
            // A row of nulls stands for a test never saved: its box is unchecked and h turns each
            // null into an empty input.
            String[] r = new String[12];
            // When several saved rows carry the same test index, the last one read wins.
            for (String[] salvato : Salvati) if (String.valueOf(i).equals(salvato[1])) r = salvato;
            // The checkbox id c<i> and the inputs v<j>_<i> are the names the Salva script reads
            // back.
            righe = righe + "<tr><td><input type=\"checkbox\" id=\"c" + i + "\"" + ("true".equals(r[2]) ? " checked" : "") + "></td><td>" + h(DBFunction.CheckName(i, tabella)) + "</td>";
            for (int j = 0; j < colonne.length; j++)
            {
                // colonne[j][1] is the index of the table column as text. With TUTTE, input 3
                // (Cost) reads column 10.
                String v = r[Integer.parseInt(colonne[j][1])];
                // '-' is the marker val stores for an empty field, so it is shown as an empty
                // input again.
                righe = righe + "<td><input id=\"v" + j + "_" + i + "\" size=\"10\" value=\"" + h("-".equals(v) ? "" : v) + "\"></td>";
            }
            righe = righe + "</tr>\n";
        }
        // Salva joins each row as checkbox state then values with '&', and the rows with '#', in
        // test order. With two tests and one column, a checked row with 5 and an unchecked empty
        // row give "true&5#false&-". The string goes to the method named by metodo. extra is
        // placed inside #content after #msg.
        String html = Inizio(titolo) +
               "<table>\n" + testa + "</tr>\n" + righe + "</table>\n" +
               "<p><button id=\"save\" onclick=\"Salva()\"><i class=\"fa fa-floppy-o\"></i> Save</button></p>\n<p id=\"msg\"></p>\n" + extra + "</div>\n" +
               "<script>\nfunction Salva() { var righe = [];\n" +
               "  for (var i = 0; i < " + prove + "; i++) { var r = [document.getElementById('c' + i).checked ? 'true' : 'false']; for (var j = 0; j < " + colonne.length + "; j++) r.push(val('v' + j + '_' + i)); righe.push(r.join('&')); }\n" +
               "  javaConnector." + metodo + "(righe.join('#')); }\n</script>" + Coda();
        return Scrivi(nome, html);
    }

    /**
     * Display and send order of the inputs, each with the table column it is filled from. Cost
     * (column 10) comes before Destructive (column 9), so the order of a row follows the array,
     * not the column numbers.
     */
    static String[][] TUTTE = {{"Quantity", "6"}, {"Availability", "7"}, {"Duration", "8"}, {"Cost", "10"}, {"Destructive", "9"}, {"Unit", "11"}};
    /**
     * The same as TUTTE without Cost and Destructive, used by the synthesis and incorporation
     * portfolios.
     */
    static String[][] STADI = {{"Quantity", "6"}, {"Availability", "7"}, {"Duration", "8"}, {"Unit", "11"}};

    /**
     * Each page passes its table, its number of test rows and its connector method. Only pchem
     * adds the P-chem table below its own table.
     */
    public static String pchem() { return Portfolio("pchem", "P-Chem and morphological characterisation", "PCHEM_portfolio", 21, TUTTE, "pchemprofile", TabellaPchem()); }
    public static String functionalchara() { return Portfolio("functionalchara", "Functional characterisation", "FUNCTS_portfolio", 16, TUTTE, "funcsprofile", ""); }
    public static String humantox() { return Portfolio("humantox", "Human toxicity", "HUMAN_portfolio", 18, TUTTE, "humanrofile", ""); }
    public static String ecotox() { return Portfolio("ecotox", "Eco-toxicity", "ECOTOX_portfolio", 13, TUTTE, "ecoprofile", ""); }
    public static String emission() { return Portfolio("emission", "Emission-exposure", "EMISSION_portfolio", 7, TUTTE, "emissionprofile", ""); }
    /**
     * With no columns, each row of the message is just "true" or "false".
     */
    public static String exposure() { return Portfolio("exposure", "Exposure modelling", "EXPOSURE_portfolio", 1, new String[0][], "exposureprofile", ""); }
    public static String sust() { return Portfolio("sust", "Sustainability", "SUSTA_portfolio", 3, new String[0][], "sustaprofile", ""); }
    public static String synthesis() { return Portfolio("synthesis", "Synthesis methods", "SYNTHESIS_portfolio", 10, STADI, "synthesisprofile", ""); }
    public static String incorpo() { return Portfolio("incorpo", "Incorporation methods", "INCO_portfolio", 11, STADI, "incoprofile", ""); }

    /**
     * Twenty-six entries: 25 tests and the notes. They are the column heads of the P-chem table,
     * and input j reads column 5 + j of the saved Pchem row.
     */
    static String[] PROVE_PCHEM = {"TEM", "SEM", "XRD", "DLS", "ZPOT", "pH", "UVVIS", "NMR", "Raman", "quantum", "SurfaceArea", "Invitro", "cultivation",
            "Oxidative", "FTIR", "Skin", "Functional", "Electrospinning", "MPPS", "Amount", "Fastness", "Abrasion", "Antiviral", "Antimicrobial", "Antifungi", "Notes"};

    /**
     * The P-chem table of the pchem page: a row per NM of the user with the 25 tests of GV and the notes,
     * sent to newpchem as "R#C#v_v_..." (R = rows + 2, C = 32; a row is its number, the owner's id and
     * sigla, which the handler skips, the NM id, the NM name, the tests and the notes).
     */
    static String TabellaPchem()
    {
        // Each of the user's nanomaterials gives one row; column 0 is the NM id and column 4 its
        // name.
        String[][] NM = Leggi("Select * from NM_portfolio where id_owners = ? order by id", 7, Main.owner_id);
        String testa = "<tr><th>#</th><th>Owner</th><th>NM id</th><th>NM</th>";
        for (String p : PROVE_PCHEM) testa = testa + "<th>" + p + "</th>";
        String righe = "";
        for (int i = 0; i < NM.length; i++)
        {
            // The saved values of one NM; when more than one row matches, only the first is used.
            String[][] Salvato = Leggi("Select * from Pchem where idowner = ? and NMid = ?", 31, Main.owner_id, NM[i][0]);
            // data-v holds the row number, owner id, sigla, NM id and NM name joined by '_'. The
            // sigla and name lose their own underscores because '_' splits the message: owner 3,
            // sigla "AB_C", NM 12 "Ag_np" in row 0 give "1_3_ABC_12_Agnp". getAttribute returns
            // the text unescaped.
            righe = righe + "<tr id=\"nm" + i + "\" data-v=\"" + (i + 1) + "_" + h(Main.owner_id) + "_" + h(Main.sigl.replace("_", "")) + "_" + h(NM[i][0]) + "_" + h(NM[i][4].replace("_", "")) + "\"><td>" + (i + 1) + "</td><td>" + h(Main.sigl) + "</td><td>" + h(NM[i][0]) + "</td><td>" + h(NM[i][4]) + "</td>";
            for (int j = 0; j < PROVE_PCHEM.length; j++)
            {
                // When the NM has no saved row, the inputs start empty.
                String v = Salvato.length > 0 ? Salvato[0][5 + j] : "";
                righe = righe + "<td><input id=\"p" + i + "_" + j + "\" size=\"6\" value=\"" + h("-".equals(v) ? "" : v) + "\"></td>";
            }
            righe = righe + "</tr>\n";
        }
        // SalvaTabella sends nothing when the user has no NM. It turns '_' into a space in every
        // value, so a value cannot split the message. With one NM the message starts
        // "3#32#1_3_ABC_12_Agnp_" and continues with the 26 values; n + 2 is added as a number
        // before the text is appended.
        return "<h3>P-chem table</h3>\n<table>\n" + testa + "</tr>\n" + righe + "</table>\n" +
               "<p><button id=\"savetable\" onclick=\"SalvaTabella()\"><i class=\"fa fa-floppy-o\"></i> Save the P-chem table</button></p>\n" +
               "<script>\nfunction SalvaTabella() { var n = " + NM.length + "; if (n == 0) return; var v = [];\n" +
               "  for (var i = 0; i < n; i++) { v.push(document.getElementById('nm' + i).getAttribute('data-v')); for (var j = 0; j < " + PROVE_PCHEM.length + "; j++) v.push(val('p' + i + '_' + j).replace(/_/g, ' ')); }\n" +
               "  javaConnector.newpchem((n + 2) + '#32#' + v.join('_')); }\n</script>\n";
    }

    ///------------------------------------------------------------- LIFE-CYCLE CASE STUDIES AND DESIGN CASES -------------------------------------------------------------///

    static String[] TIPI = {"", "Synthesis", "Incorporation", "Use phase", "End of life"};
    /**
     * The nine portfolio tables whose offered methods are listed in every KPI method select.
     */
    static String[] PORTFOLI = {"PCHEM_portfolio", "FUNCTS_portfolio", "HUMAN_portfolio", "ECOTOX_portfolio", "EMISSION_portfolio", "EXPOSURE_portfolio", "SUSTA_portfolio", "SYNTHESIS_portfolio", "INCO_portfolio"};
    /**
     * Each entry is {code sent to the connector, heading}. The index k also prefixes the input ids
     * of that KPI (k<k>_<r>_).
     */
    static String[][] KPI = {{"DIM_KPI_Safety", "Safety KPI"}, {"DIM_KPI_Environmental", "Environmental KPI"}, {"DIM_KPI_Cost", "Cost KPI"},
            {"DIM_KPI_Social", "Social KPI"}, {"DIM_KPI_Functional", "Functional KPI"}, {"DIM_PCF", "Physico-chemical features (PCF)"}};

    /** The options of the methods that partners offer (value "true") in a portfolio: value colon|owner id|owner sigla|name. */
    static String Metodi(String tabella)
    {
        // Only rows marked 'true' are listed, sorted by the column colon and then by owner.
        String[][] Offerti = Leggi("Select * from " + tabella + " where value = 'true' order by colon, id_owner", 12);
        String opzioni = "";
        for (String[] m : Offerti)
        {
            // The value packs columns 1, 3, 4 and 5 split by '|', which Metodo in the page script
            // splits again. A row with "4", "7", "AB" and "DLS" in those columns gives value
            // "4|7|AB|DLS" and label "DLS (AB)". h escapes the joined text once.
            opzioni = opzioni + "<option value=\"" + h(m[1] + "|" + m[3] + "|" + m[4] + "|" + m[5]) + "\">" + h(m[5] + " (" + m[4] + ")") + "</option>";
        }
        return opzioni;
    }

    public static String lcstages_V2()
    {
        DBEnquire Enquire = new DBEnquire();
        // The value GiveMeMaxID gives for LC_data ids, raised to 1 when lower. It is shown
        // read-only as the case id and sent back as the first field.
        int prossimo = Math.max(1, Enquire.GiveMeMaxID("id", "LC_data"));
        String[][] NM = Leggi("Select * from NM_portfolio where id_owners = ? order by id", 7, Main.owner_id);
        String[][] Partners = Leggi("Select * from Partners order by id", 14);
        String nm = "";
        // The value is "nm", the id padded to two digits, and the name without '#' or '&'. Id "5"
        // with name "Ag" gives "nm05Ag"; id "12" gives "nm12Ag".
        for (String[] n : NM) nm = nm + "<option value=\"" + h("nm" + (n[0].length() < 2 ? "0" + n[0] : n[0]) + n[4].replaceAll("[#&]", "")) + "\">" + h(n[4]) + "</option>";
        String partners = "";
        // The checked boxes are sent as their "par<id>" values joined by '/', or '-' when none is
        // checked.
        for (String[] pa : Partners) partners = partners + "<label><input type=\"checkbox\" class=\"par\" value=\"par" + h(pa[0]) + "\"> " + h(pa[2]) + "</label> ";
        String metodi = "";
        // The methods of all nine portfolios make a single option list, repeated in each of the 12
        // KPI selects.
        for (String t : PORTFOLI) metodi = metodi + Metodi(t);
        String kpi = "";
        for (int k = 0; k < KPI.length; k++)
        {
            kpi = kpi + "<h3>" + KPI[k][1] + "</h3>\n<table>\n<tr><th>Name</th><th>Qnt</th><th>Unit</th><th>Range min</th><th>Range max</th><th>Method</th><th>Instrument</th><th>Minimize</th><th>Below</th><th>Below value</th><th>Above</th><th>Above value</th></tr>\n";
            // Two input rows per KPI, with ids k<k>_<r>_ and a suffix such as name, qnt or met.
            for (int r = 0; r < 2; r++)
            {
                String id = "k" + k + "_" + r + "_";
                kpi = kpi + "<tr><td><input id=\"" + id + "name\" size=\"14\"></td><td><input id=\"" + id + "qnt\" size=\"4\"></td><td><input id=\"" + id + "um\" size=\"4\"></td>" +
                      "<td><input id=\"" + id + "min\" size=\"4\"></td><td><input id=\"" + id + "max\" size=\"4\"></td><td><select id=\"" + id + "met\"><option value=\"\">-</option>" + metodi + "</select></td>" +
                      "<td><input id=\"" + id + "ins\" size=\"8\"></td><td><input type=\"checkbox\" id=\"" + id + "mini\"></td><td><input type=\"checkbox\" id=\"" + id + "bel\"></td><td><input id=\"" + id + "belv\" size=\"4\"></td>" +
                      "<td><input type=\"checkbox\" id=\"" + id + "abo\"></td><td><input id=\"" + id + "abov\" size=\"4\"></td></tr>\n";
            }
            kpi = kpi + "</table>\n";
        }
        String kdf = "<h3>Key design factors (KDF)</h3>\n<table>\n<tr><th>Name</th><th>Unit</th><th>Min</th><th>Max</th><th>Controllable</th></tr>\n";
        // Four key design factor rows, with ids f<r> and a suffix.
        for (int r = 0; r < 4; r++)
        {
            kdf = kdf + "<tr><td><input id=\"f" + r + "name\" size=\"14\"></td><td><input id=\"f" + r + "um\" size=\"6\"></td><td><input id=\"f" + r + "min\" size=\"6\"></td><td><input id=\"f" + r + "max\" size=\"6\"></td><td><input type=\"checkbox\" id=\"f" + r + "cont\"></td></tr>\n";
        }
        kdf = kdf + "</table>\n";
        // Today's date in dd/MM/yyyy fills the date field.
        String oggi = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        // Salva sends ten sections joined by '#': the title block (10 fields joined by '&'), the
        // details (9), the definition for the chosen type, the six KPI sections and the KDF
        // section. v also removes ';' and ':', which split the definition and KPI sections. Metodo
        // on "4|7|AB|DLS" with prefix 'syn' gives "syn4-x:DLS;p_7-AB:DLS". A KPI row with no name
        // is skipped; the others send 17 fields joined by '&'. An empty section is '-'. A named
        // KDF whose min or max is not a number ('-' included) stops the save with a message.
        String html = Inizio("New life-cycle case study") +
               "<h3>Title block</h3>\n<table>\n<tr><td>Case id</td><td><input id=\"lcid\" value=\"" + prossimo + "\" readonly></td></tr>\n" +
               Campo("lcname", "Name", "") + Campo("lcdate", "Date (dd/mm/yyyy)", oggi) + Campo("owner", "Owner", Main.sigl) + Campo("hp", "Hypothesis", "") + Campo("cut", "Cut-off", "") +
               "<tr><td>Partners involved</td><td>" + partners + "</td></tr>\n" +
               "<tr><td>Nanomaterial</td><td><select id=\"nm\">" + nm + "</select></td></tr>\n" +
               "<tr><td>Type</td><td><select id=\"tipo\" onchange=\"Tipo()\"><option value=\"1\">Synthesis</option><option value=\"2\">Incorporation</option><option value=\"3\">Use phase</option><option value=\"4\">End of life</option></select></td></tr>\n</table>\n" +
               "<h3>Details</h3>\n<table>\n" + Campo("scope", "Scope", "") + Campo("system", "System", "") + Campo("bound", "Boundaries", "") + Campo("funit", "Functional unit", "") +
               Campo("goal", "Goal", "") + Campo("obj", "Objectives", "") + Campo("crit", "Criteria", "") + Campo("strat", "Strategy", "") + Campo("strattype", "Strategy type", "") + "</table>\n" +
               "<h3>Definition</h3>\n<table>\n" +
               "<tr id=\"d1\"><td>Synthesis method</td><td><select id=\"syn\">" + Metodi("SYNTHESIS_portfolio") + "</select></td></tr>\n" +
               "<tr id=\"d2\" style=\"display:none\"><td>Incorporation method</td><td><select id=\"inc\">" + Metodi("INCO_portfolio") + "</select></td></tr>\n" +
               "<tr id=\"d3\" style=\"display:none\"><td>Use phase</td><td><input id=\"use\" size=\"30\"> keywords <input id=\"usekeys\" size=\"30\"></td></tr>\n" +
               "<tr id=\"d4\" style=\"display:none\"><td>End of life</td><td><input id=\"eol\" size=\"30\"> keywords <input id=\"eolkeys\" size=\"20\"> type <input id=\"eoltype\" size=\"10\"></td></tr>\n</table>\n" +
               kpi + kdf +
               "<p><button id=\"save\" onclick=\"Salva()\"><i class=\"fa fa-floppy-o\"></i> Save the case study</button></p>\n<p id=\"msg\"></p>\n</div>\n" +
               "<script>\n" +
               "var KPI = [" + "'" + String.join("','", new String[]{KPI[0][0], KPI[1][0], KPI[2][0], KPI[3][0], KPI[4][0], KPI[5][0]}) + "'];\n" +
               "function v(id) { return val(id).replace(/[;:]/g, ''); }\n" +
               "function si(id) { return document.getElementById(id).checked ? 'yes' : 'no'; }\n" +
               "function Tipo() { var t = document.getElementById('tipo').value; for (var i = 1; i <= 4; i++) document.getElementById('d' + i).style.display = (t == i) ? '' : 'none'; }\n" +
               "function Metodo(id, prefisso) { var m = document.getElementById(id).value.split('|'); return prefisso + m[0] + '-x:' + m[3] + ';p_' + m[1] + '-' + m[2] + ':' + m[3]; }\n" +
               "function Salva() {\n" +
               "  var t = document.getElementById('tipo').value; var msg = document.getElementById('msg');\n" +
               "  if (document.getElementById('nm').value == '') { msg.innerHTML = 'Add a nanomaterial to your portfolio first'; return; }\n" +
               "  if ((t == '1' && document.getElementById('syn').value == '') || (t == '2' && document.getElementById('inc').value == '')) { msg.innerHTML = 'No partner offers such a method yet'; return; }\n" +
               "  var par = []; var c = document.querySelectorAll('.par'); for (var i = 0; i < c.length; i++) if (c[i].checked) par.push(c[i].value);\n" +
               "  var p0 = [val('lcid'), v('lcname').replace(/%/g, ''), val('lcdate'), '" + h(Main.owner_id) + "', v('owner'), v('hp'), v('cut'), par.length ? par.join('/') : '-', t, document.getElementById('nm').value.replace(/[#&%]/g, '')].join('&');\n" +
               "  var p1 = [v('scope'), v('system'), v('bound'), v('funit'), v('goal'), v('obj'), v('crit'), v('strat'), v('strattype')].join('&');\n" +
               "  var p2 = t == '1' ? Metodo('syn', 'syn') : t == '2' ? Metodo('inc', 'in') : t == '3' ? v('use') + ';' + v('usekeys') : v('eol') + ';' + v('eolkeys') + ';' + v('eoltype');\n" +
               "  var parti = [p0, p1, p2];\n" +
               "  for (var k = 0; k < 6; k++) { var voci = [];\n" +
               "    for (var r = 0; r < 2; r++) { var id = 'k' + k + '_' + r + '_'; if (val(id + 'name') == '-') continue;\n" +
               "      var m = document.getElementById(id + 'met').value.split('|'); if (m.length < 4) m = ['-', '-', '-', '-'];\n" +
               "      voci.push([KPI[k], r + 1, v(id + 'name'), v(id + 'qnt'), v(id + 'um'), v(id + 'min'), v(id + 'max'), m[0], m[3], m[1], m[2], v(id + 'ins'), si(id + 'mini'), si(id + 'bel'), v(id + 'belv'), si(id + 'abo'), v(id + 'abov')].join('&')); }\n" +
               "    parti.push(voci.length ? voci.join(';') : '-'); }\n" +
               "  var kdf = [];\n" +
               "  for (var r = 0; r < 4; r++) { var id = 'f' + r; if (val(id + 'name') == '-') continue;\n" +
               "    if (isNaN(parseFloat(val(id + 'min'))) || isNaN(parseFloat(val(id + 'max')))) { msg.innerHTML = 'The min and max of a KDF are numbers'; return; }\n" +
               "    kdf.push([r + 1, v(id + 'name'), v(id + 'um'), val(id + 'min'), val(id + 'max'), si(id + 'cont')].join('&')); }\n" +
               "  parti.push(kdf.length ? kdf.join(';') : '-');\n" +
               "  javaConnector.lcstages(parti.join('#')); }\n" +
               "</script>" + Coda();
        return Scrivi("lcstages_V2", html);
    }

    public static String lcstagesList()
    {
        // Nine columns: case id, name, date, type code, NM id, NM name, state, and the synthesis
        // and incorporation owner ids.
        String[][] LC = Leggi("Select id, casename, date, type, nm_id, nm_name, State, Syn_ownerid, Inc_ownerid from LC_data where id_owner = ? order by id", 9, Main.owner_id);
        // Every partner's id and sigla, used to name the owner of each case.
        String[][] Partners = Leggi("Select id, sigla from Partners", 2);
        String righe = "";
        String dati = "";
        for (String[] lc : LC)
        {
            // Type codes "1" to "4" map to the names in TIPI; null or any other value shows an
            // empty cell.
            String tipo = lc[3] != null && lc[3].matches("[1-4]") ? TIPI[Integer.parseInt(lc[3])] : "";
            // The partner of a case is the synthesis owner for type 1 and the incorporation owner
            // for type 2; other types get '-'.
            String chi = "1".equals(lc[3]) ? lc[7] : "2".equals(lc[3]) ? lc[8] : "-";
            String sigla = "-";
            // The sigla stays '-' when no partner id matches.
            for (String[] pa : Partners) if (pa[0].equals(chi)) sigla = pa[1];
            // The actions cell comes from Main.CheckLabelLC unescaped. The case id has to be
            // numeric, or parseInt throws.
            righe = righe + "<tr><td>" + h(lc[0]) + "</td><td>" + h(lc[1]) + "</td><td>" + h(lc[2]) + "</td><td>" + tipo + "</td><td>" + h(lc[5]) + "</td><td>" + h(lc[6]) + "</td><td>" +
                    Main.CheckLabelLC(Integer.parseInt(lc[0]), chi, sigla) + "</td></tr>\n";
            // Builds the script map LC from case id to name, type name, NM id and NM name. The
            // values are escaped with j because they sit inside single-quoted strings.
            dati = dati + "LC['" + j(lc[0]) + "'] = {nome: '" + j(lc[1]) + "', tipo: '" + tipo + "', nm: '" + j(lc[4]) + "', nmnome: '" + j(lc[5]) + "'};\n";
        }
        // Order takes the case id from the clicked element's id minus its first character. It
        // takes the partner from its name, "id-sigla" split at the first '-', and refuses an id
        // part that is not all digits. Invia sends 12 fields joined by '#', the case id twice. The
        // technical sheet button sends "type name#case id".
        String html = Inizio("Life-cycle case studies") +
               "<table>\n<tr><th>id</th><th>Name</th><th>Date</th><th>Type</th><th>NM</th><th>State</th><th></th></tr>\n" + righe + "</table>\n" +
               "<div id=\"ordine\" style=\"display:none\">\n<h3>Order for <span id=\"ordlc\"></span> to <span id=\"ordto\"></span></h3>\n<table>\n" +
               Campo("qnt", "Quantity", "") + Campo("um", "Unit", "") + Campo("elem", "Element", "") + Campo("onote", "Note", "") +
               "</table>\n<p><button id=\"send\" onclick=\"Invia()\"><i class=\"fa fa-paper-plane\"></i> Send the order</button></p>\n</div>\n" +
               "<div id=\"docs\" style=\"display:none\">\n<h3>Documents of the case <span id=\"doclc\"></span></h3>\n<p>" +
               "<button id=\"doclabel\" onclick=\"javaConnector.MostraEtichettaLC(doc)\">Label</button> <button id=\"docbarcode\" onclick=\"javaConnector.MostraBarcodeLC(doc)\">Barcode</button> " +
               "<button id=\"docorder\" onclick=\"javaConnector.MostraOrderSheetLC(doc)\">Order sheet</button> <button id=\"dochistory\" onclick=\"javaConnector.MostraStoriaLC(doc)\">History</button> " +
               "<button id=\"doctech\" onclick=\"javaConnector.MostraTecnicaLC(LC[doc].tipo + '#' + doc)\">Technical sheet</button></p>\n</div>\n" +
               "<p id=\"msg\"></p>\n</div>\n" +
               "<script>\nvar LC = {};\n" + dati + "var lc = ''; var to = []; var doc = '';\n" +
               "function Mod(b) { javaConnector.lcstageslist(b.id); }\n" +
               "function Del(b) { javaConnector.DELETElcstage(b.id); }\n" +
               "function Order(b) { lc = b.id.substring(1); var n = b.name.indexOf('-'); to = [b.name.substring(0, n), b.name.substring(n + 1)];\n" +
               "  if (!/^[0-9]+$/.test(to[0])) { document.getElementById('msg').innerHTML = 'Only a synthesis or an incorporation can be ordered'; return; }\n" +
               "  document.getElementById('ordlc').textContent = LC[lc].nome; document.getElementById('ordto').textContent = to[1]; document.getElementById('ordine').style.display = ''; }\n" +
               "function Invia() { javaConnector.order([lc, val('qnt'), val('um'), val('elem'), val('onote'), LC[lc].nm, LC[lc].nome, lc, to[0], to[1], LC[lc].tipo, LC[lc].nmnome].join('#')); }\n" +
               "function ShowDocs(b) { doc = b.id; document.getElementById('doclc').textContent = LC[doc].nome; document.getElementById('docs').style.display = ''; }\n" +
               "</script>" + Coda();
        return Scrivi("lcstagesList", html);
    }

    public static String designcase()
    {
        // As in lcstages_V2, the value GiveMeMaxID gives, raised to 1 when lower, is shown as the
        // read-only case id.
        int prossimo = Math.max(1, new DBEnquire().GiveMeMaxID("id_case", "Design_Cases"));
        String[][] LC = Leggi("Select id, casename, type, nm_id, nm_name from LC_data where id_owner = ? order by id", 5, Main.owner_id);
        String caselle = "";
        for (String[] lc : LC)
        {
            // The value packs id, name, type, NM id and NM name split by '%'. '#', '&' and ';' are
            // removed because they split the message: "4%Case A%1%12%Ag".
            String box = (lc[0] + "%" + lc[1] + "%" + lc[2] + "%" + lc[3] + "%" + lc[4]).replaceAll("[#&;]", "");
            caselle = caselle + "<label><input type=\"checkbox\" class=\"box\" id=\"box" + h(lc[0]) + "\" value=\"" + h(box) + "\"> " + h(lc[1]) + "</label><br>\n";
        }
        String oggi = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        // Saving needs at least one checked case study. The message is the six header fields
        // joined by '&', then '#', then the checked values joined by ';'. v also removes ';' and
        // '%' from the typed fields.
        String html = Inizio("New design case") +
               "<table>\n<tr><td>Case id</td><td><input id=\"dcid\" value=\"" + prossimo + "\" readonly></td></tr>\n" +
               Campo("dcname", "Name", "") + Campo("dcdate", "Date (dd/mm/yyyy)", oggi) + Campo("partner", "Partner", Main.sigl) + Campo("owner", "Owner", "") + Campo("scope", "Scope", "") +
               "</table>\n<h3>Life-cycle case studies</h3>\n<p>" + caselle + "</p>\n" +
               "<p><button id=\"save\" onclick=\"Salva()\"><i class=\"fa fa-floppy-o\"></i> Save the design case</button></p>\n<p id=\"msg\"></p>\n</div>\n" +
               "<script>\nfunction v(id) { return val(id).replace(/[;%]/g, ''); }\n" +
               "function Salva() { var b = []; var c = document.querySelectorAll('.box'); for (var i = 0; i < c.length; i++) if (c[i].checked) b.push(c[i].value);\n" +
               "  if (b.length == 0) { document.getElementById('msg').innerHTML = 'Choose at least one life-cycle case study'; return; }\n" +
               "  javaConnector.designcases([val('dcid'), v('dcname'), val('dcdate'), v('partner'), v('owner'), v('scope')].join('&') + '#' + b.join(';')); }\n" +
               "</script>" + Coda();
        return Scrivi("designcase", html);
    }

    public static String designcaseList()
    {
        // Sorted by id_case and then id, so the rows of one design case are adjacent. There is one
        // row per case study it includes.
        String[][] DC = Leggi("Select id_case, casename, date, partner, ownername, scope, LC_id, LC_name, LC_type, NM_name from Design_Cases where id_partner = ? order by id_case, id", 10, Main.owner_id);
        String righe = "";
        for (int i = 0; i < DC.length; i++)
        {
            // A new table row starts when the case id changes, closing the previous one. Ids 1, 1,
            // 2 give a row for case 1 with two case studies and a row for case 2 with one.
            if (i == 0 || !DC[i][0].equals(DC[i - 1][0]))
            {
                righe = righe + (i == 0 ? "" : "</td></tr>\n") + "<tr><td>" + h(DC[i][0]) + "</td><td>" + h(DC[i][1]) + "</td><td>" + h(DC[i][2]) + "</td><td>" + h(DC[i][3]) + "</td><td>" + h(DC[i][4]) + "</td><td>" + h(DC[i][5]) + "</td><td>";
            }
            String tipo = DC[i][8] != null && DC[i][8].matches("[1-4]") ? TIPI[Integer.parseInt(DC[i][8])] : "";
            righe = righe + "<span class=\"box\">" + h(DC[i][7]) + " (" + tipo + ", " + h(DC[i][9]) + ")</span><br>";
        }
        // The last open row is closed only when at least one row was read.
        if (DC.length > 0) righe = righe + "</td></tr>\n";
        String html = Inizio("Design cases") +
               "<table>\n<tr><th>id</th><th>Name</th><th>Date</th><th>Partner</th><th>Owner</th><th>Scope</th><th>Life-cycle case studies</th></tr>\n" + righe + "</table>\n<p id=\"msg\"></p>\n</div>" + Coda();
        return Scrivi("designcaseList", html);
    }

    ///------------------------------------------------------------- ORDERS AND GANTT -------------------------------------------------------------///

    static String[] CAMPI_SCHEDA = {"Sample Description, Components", "Lot Number and date", "Total Sample Volume /Weight submitted", "Number of Vials or containers submitted",
            "Amount of Sample per Vial or container", "Complete Formulation (particulate compound)", "Source", "Coating", "Suspension Medium/buffer or incorporation method", "Colour",
            "max absorbance (nm)", "pH", "potential (mV)", "IsoElectric Point (IEP)", "Particle size", "Core-shell/coating information", "Other", "Storage Conditions, Details",
            "Shipment Conditions", "Sample Stability at Storage Conditions", "Special Instructions", "Notes"};

    /** The orders received are those Main.CheckORDERS read for the top bar, which every caller builds first. */
    public static String OrderList()
    {
        // Today in yyyy-MM-dd fills the start and end date inputs; this is the format Giorno
        // parses for the Gantt chart.
        String oggi = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String ricevuti = "";
        // Every Main.ORD_* list is read at the same index i, so they must hold one entry per order
        // in the same order.
        for (int i = 0; i < Main.ORD_id.size(); i++)
        {
            String id = Main.ORD_id.get(i);
            String stato = Main.ORD_stato.get(i);
            String azioni = "";
            // The state picks the action: "inviato" offers a start of production, "lavorazione" an
            // end of production, and "prodotto" the label cell from Main.CheckLabel. Any other
            // state leaves the cell empty.
            if ("inviato".equals(stato))
            {
                azioni = "<input id=\"sd" + h(id) + "\" size=\"9\" value=\"" + oggi + "\"> <input id=\"sn" + h(id) + "\" size=\"12\" placeholder=\"note\"> <button id=\"start" + h(id) + "\" onclick=\"Inizio('" + h(id) + "')\"><i class=\"fa fa-play\"></i> Start production</button>";
            }
            if ("lavorazione".equals(stato))
            {
                azioni = "<input id=\"ed" + h(id) + "\" size=\"9\" value=\"" + oggi + "\"> <input id=\"en" + h(id) + "\" size=\"12\" placeholder=\"note\"> <button id=\"end" + h(id) + "\" onclick=\"Fine('" + h(id) + "')\"><i class=\"fa fa-stop\"></i> End production</button>";
            }
            if ("prodotto".equals(stato))
            {
                try {
                    // A non-numeric case id makes parseInt throw. The error is printed and the
                    // cell stays empty.
                    azioni = Main.CheckLabel(id, Integer.parseInt(Main.ORD_LCid.get(i)), Main.ORD_fromid.get(i), String.valueOf(Main.ORD_type.get(i)));
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
            // data-order lets Ordine(b) find the order id from any button in the row.
            ricevuti = ricevuti + "<tr data-order=\"" + h(id) + "\"><td>" + h(id) + "</td><td>" + h(Main.ORD_fromname.get(i)) + "</td><td>" + h(Main.ORD_data.get(i)) + "</td><td>" + h(Main.ORD_LCname.get(i)) + "</td><td>" +
                    h(Main.ORD_NMname.get(i)) + "</td><td>" + h(Main.ORD_qnt.get(i) + " " + Main.ORD_um.get(i)) + "</td><td>" + h(Main.ORD_elem.get(i)) + "</td><td>" + h(Main.ORD_note.get(i)) + "</td><td>" +
                    h(Main.ORD_type.get(i)) + "</td><td>" + h(stato) + "</td><td>" + azioni + "</td></tr>\n";
        }
        // Orders this user sent, nine columns. Only those still "inviato" get a Delete button,
        // which sends its id "d<order id>".
        String[][] Inviati = Leggi("Select id, to_name, data, LC_name, NM_name, qnt, um, Type, Stato from Orders where from_id = ? order by id", 9, Main.owner_id);
        String inviati = "";
        for (String[] o : Inviati)
        {
            inviati = inviati + "<tr><td>" + h(o[0]) + "</td><td>" + h(o[1]) + "</td><td>" + h(o[2]) + "</td><td>" + h(o[3]) + "</td><td>" + h(o[4]) + "</td><td>" + h(o[5] + " " + o[6]) + "</td><td>" + h(o[7]) + "</td><td>" + h(o[8]) + "</td><td>" +
                    ("inviato".equals(o[8]) ? "<button id=\"d" + h(o[0]) + "\" onclick=\"javaConnector.DEL_order(this.id)\"><i class=\"fa fa-trash\"></i> Delete</button>" : "") + "</td></tr>\n";
        }
        String scheda = "";
        // Inputs t0 to t21, one per entry of CAMPI_SCHEDA, read back in that order by SalvaScheda.
        for (int i = 0; i < CAMPI_SCHEDA.length; i++) scheda = scheda + Campo("t" + i, CAMPI_SCHEDA[i], "");
        // Campo's output begins with the four characters "<tr>", and substring(4) drops them so
        // the fifth label row can carry the id riga5. That row is hidden for INC labels, which
        // send four parts instead of five. InizioProduzione and FineProduzione get "id#date#note".
        // SalvaScheda sends the order, the 22 fields and lb without '#' (or '-'), 24 fields in
        // all. The script's Inizio is a page function, separate from the Java Inizio.
        String html = Inizio("Orders") +
               "<p><a id=\"gantt\" onclick=\"navigation('099')\"><i class=\"fa fa-tasks\"></i> Gantt chart</a></p>\n" +
               "<h3>Orders received</h3>\n<table>\n<tr><th>id</th><th>From</th><th>Date</th><th>LC case</th><th>NM</th><th>Quantity</th><th>Element</th><th>Note</th><th>Type</th><th>State</th><th></th></tr>\n" + ricevuti + "</table>\n" +
               "<div id=\"etichetta\" style=\"display:none\">\n<h3>Label of the order <span class=\"ordine\"></span></h3>\n<table>\n" +
               Campo("l1", "Part 1", "") + Campo("l2", "Part 2", "") + Campo("l3", "Part 3", "") + Campo("l4", "Part 4", "") + "<tr id=\"riga5\">" + Campo("l5", "Part 5", "").substring(4) +
               "</table>\n<p><button id=\"savelabel\" onclick=\"SalvaEtichetta()\"><i class=\"fa fa-floppy-o\"></i> Create the label</button></p>\n</div>\n" +
               "<div id=\"scheda\" style=\"display:none\">\n<h3>Technical sheet of the order <span class=\"ordine\"></span></h3>\n<table>\n" + scheda +
               "</table>\n<p><button id=\"savesheet\" onclick=\"SalvaScheda()\"><i class=\"fa fa-floppy-o\"></i> Save the technical sheet</button></p>\n</div>\n" +
               "<h3>Orders sent</h3>\n<table>\n<tr><th>id</th><th>To</th><th>Date</th><th>LC case</th><th>NM</th><th>Quantity</th><th>Type</th><th>State</th><th></th></tr>\n" + inviati + "</table>\n" +
               "<p id=\"msg\"></p>\n</div>\n" +
               "<script>\nvar ordine = ''; var tipo = ''; var lb = '';\n" +
               "function Ordine(b) { return b.closest('tr').getAttribute('data-order'); }\n" +
               "function Mostra(id, t) { ordine = t; var o = document.querySelectorAll('.ordine'); for (var i = 0; i < o.length; i++) o[i].innerHTML = t; document.getElementById(id).style.display = ''; }\n" +
               "function Inizio(id) { javaConnector.InizioProduzione([id, val('sd' + id), val('sn' + id)].join('#')); }\n" +
               "function Fine(id) { javaConnector.FineProduzione([id, val('ed' + id), val('en' + id)].join('#')); }\n" +
               "function LabelSYN(b) { tipo = 'SYN'; document.getElementById('riga5').style.display = ''; Mostra('etichetta', Ordine(b)); }\n" +
               "function LabelINC(b) { tipo = 'INC'; document.getElementById('riga5').style.display = 'none'; Mostra('etichetta', Ordine(b)); }\n" +
               "function SalvaEtichetta() { if (tipo == 'SYN') javaConnector.OrderLabel([ordine, val('l1'), val('l2'), val('l3'), val('l4'), val('l5')].join('#'));\n" +
               "  else javaConnector.OrderLabelINC([ordine, val('l1'), val('l2'), val('l3'), val('l4')].join('#')); }\n" +
               "function ShowLabelSYN(b, from) { javaConnector.MostraEtichetta(Ordine(b) + '#' + from); }\n" +
               "function ShowLabelINC(b, from) { javaConnector.MostraEtichettaINC(Ordine(b) + '#' + from); }\n" +
               "function TechSYN(b, l) { tipo = 'SYN'; lb = l; Mostra('scheda', Ordine(b)); }\n" +
               "function TechINC(b, l) { tipo = 'INC'; lb = l; Mostra('scheda', Ordine(b)); }\n" +
               "function SalvaScheda() { var v = [ordine]; for (var i = 0; i < " + CAMPI_SCHEDA.length + "; i++) v.push(val('t' + i)); v.push(lb.replace(/#/g, '') || '-');\n" +
               "  if (tipo == 'SYN') javaConnector.TechnicalSheetSynthesis(v.join('#')); else javaConnector.TechnicalSheetIncorporation(v.join('#')); }\n" +
               "function SHOWTech(tabella, id) { javaConnector.ShowTechnicalSheet(tabella + '#' + id); }\n" +
               "function NOTech(b) { document.getElementById('msg').innerHTML = 'Create the label of the order first: the technical sheet comes after it'; }\n" +
               "</script>" + Coda();
        return Scrivi("OrderList", html);
    }

    public static String Gantt()
    {
        // Orders this user sent or received, sorted by order date and then id. Both placeholders
        // take the owner id. Columns 4 to 6 are the order, start and end dates.
        String[][] Ordini = Leggi("Select id, from_name, to_name, LC_name, data, start_date, end_date, Stato from Orders where from_id = ? or to_id = ? order by data, id", 8, Main.owner_id, Main.owner_id);
        java.time.LocalDate oggi = java.time.LocalDate.now();
        java.time.LocalDate primo = oggi;
        java.time.LocalDate ultimo = oggi;
        // The range starts at today and widens to cover every order, start and end date. A missing
        // or unreadable date counts as today.
        for (String[] o : Ordini) for (int k = 4; k <= 6; k++) { java.time.LocalDate d = Giorno(o[k], oggi); if (d.isBefore(primo)) primo = d; if (d.isAfter(ultimo)) ultimo = d; }
        // The count of days includes both ends. With the first and last day ten days apart it is
        // 11; the range always holds today, so it is at least 1.
        long giorni = Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(primo, ultimo) + 1);
        String righe = "";
        for (String[] o : Ordini)
        {
            java.time.LocalDate ordinato = Giorno(o[4], oggi);
            java.time.LocalDate inizio = Giorno(o[5], oggi);
            java.time.LocalDate fine = Giorno(o[6], oggi);
            // Offsets in days from the first day: a for the order, b for the start and c for the
            // day after the end, so the bar covers the end day.
            long a = java.time.temporal.ChronoUnit.DAYS.between(primo, ordinato);
            long b = java.time.temporal.ChronoUnit.DAYS.between(primo, inizio);
            long c = java.time.temporal.ChronoUnit.DAYS.between(primo, fine) + 1;
            // 600 px stand for the whole range, and integer division rounds down. With giorni 10,
            // a 2, b 5 and c 8, the waiting bar starts at 120 px and is 180 px wide, and the
            // production bar starts at 300 px and is 180 px wide. Widths are at least 2 px, so a
            // wait or production of zero days still shows. The production bar appears only once a
            // start date exists, green when the order is produced and orange otherwise.
            righe = righe + "<tr class=\"ordine\"><td>" + h(o[0]) + "</td><td>" + h(o[1]) + " &rarr; " + h(o[2]) + "</td><td>" + h(o[3]) + "</td><td>" + h(o[7]) + "</td><td style=\"min-width: 600px; position: relative;\">" +
                    "<div title=\"waiting\" style=\"position: absolute; top: 4px; height: 12px; background: #b9c9c6; left: " + (600 * a / giorni) + "px; width: " + Math.max(2, 600 * (b - a) / giorni) + "px;\"></div>" +
                    (o[5] == null ? "" : "<div title=\"production\" style=\"position: absolute; top: 4px; height: 12px; background: " + ("prodotto".equals(o[7]) ? "#1ec244" : "#e4a224") + "; left: " + (600 * b / giorni) + "px; width: " + Math.max(2, 600 * (c - b) / giorni) + "px;\"></div>") +
                    "</td></tr>\n";
        }
        // The first and last day are printed in ISO form as the range of the chart.
        String html = Inizio("Gantt chart") +
               "<p>From " + primo + " to " + ultimo + ": waiting <span style=\"background: #b9c9c6\">&nbsp;&nbsp;&nbsp;</span> in production <span style=\"background: #e4a224\">&nbsp;&nbsp;&nbsp;</span> produced <span style=\"background: #1ec244\">&nbsp;&nbsp;&nbsp;</span></p>\n" +
               "<table>\n<tr><th>id</th><th>From &rarr; to</th><th>LC case</th><th>State</th><th>" + primo + " &hellip; " + ultimo + "</th></tr>\n" + righe + "</table>\n<p id=\"msg\"></p>\n</div>" + Coda();
        return Scrivi("Gantt", html);
    }

    /** A date of an order (yyyy-MM-dd), or the given day when there is none. */
    static java.time.LocalDate Giorno(String data, java.time.LocalDate altrimenti)
    {
        // LocalDate.parse accepts only the ISO form yyyy-MM-dd. Null or any other text throws, and
        // the catch turns that into altrimenti.
        try {
            return java.time.LocalDate.parse(data);
        } catch (Exception ex) {
            return altrimenti;
        }
    }
}
