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
               "function val(id) { var v = document.getElementById(id).value.trim(); return v == '' ? '-' : v; }\n" +
               "function getJsConnector() { return { showResult: function (text) { document.getElementById('msg').innerHTML = text; } }; }\n" +
               "</script>\n" +
               "</head>\n<body>\n";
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

    ///------------------------------------------------------------- PAGES OF THE OTHER ISSUES -------------------------------------------------------------///

    static String Vuota(String nome, String titolo)
    {
        return Scrivi(nome, Testa(titolo) + Main.TOP_NAV + "\n<div id=\"content\">\n<h2>" + titolo + "</h2>\n<p id=\"msg\"></p>\n</div>" + Coda());
    }

    public static String LoadProfile(String owner_id) { return Vuota("LoadProfile", "My Profile"); }
    public static String LoadProfileAdmin() { return Vuota("LoadProfileAdmin", "Partners"); }
    public static String LoadNMportfolio() { return Vuota("LoadNMportfolio", "Nanomaterials portfolio"); }
    public static String pchem() { return Vuota("pchem", "P-Chem and morphological characterisation"); }
    public static String functionalchara() { return Vuota("functionalchara", "Functional characterisation"); }
    public static String humantox() { return Vuota("humantox", "Human toxicity"); }
    public static String ecotox() { return Vuota("ecotox", "Eco-toxicity"); }
    public static String emission() { return Vuota("emission", "Emission-exposure"); }
    public static String exposure() { return Vuota("exposure", "Exposure modelling"); }
    public static String sust() { return Vuota("sust", "Sustainability"); }
    public static String synthesis() { return Vuota("synthesis", "Synthesis methods"); }
    public static String incorpo() { return Vuota("incorpo", "Incorporation methods"); }
    public static String lcstages_V2() { return Vuota("lcstages_V2", "New life-cycle case study"); }
    public static String lcstagesList() { return Vuota("lcstagesList", "Life-cycle case studies"); }
    public static String designcase() { return Vuota("designcase", "New design case"); }
    public static String designcaseList() { return Vuota("designcaseList", "Design cases"); }
    public static String OrderList() { return Vuota("OrderList", "Orders"); }
    public static String Gantt() { return Vuota("Gantt", "Gantt chart"); }
}
