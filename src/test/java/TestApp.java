import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.stage.Stage;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: the program as it runs, Main.start on a real Stage, its WebView and its JavaConnector.
 * The pages' buttons are clicked through the WebView's JavaScript; the Swing messages are closed.
 */
public class TestApp {
    static Main app;
    static Main.JavaConnector js;
    static volatile int caricamenti = 0;

    static void Avvia() throws Exception {
        TestDB.Prepara();
        if (app != null) return;
        CompletableFuture<Void> pronto = new CompletableFuture<>();
        Platform.startup(() -> pronto.complete(null));
        pronto.get(30, TimeUnit.SECONDS);
        Platform.setImplicitExit(false);
        FX(() -> { app = new Main(); app.start(new Stage()); return null; });
        js = app.new JavaConnector();
        FX(() -> { Main.webEngine.getLoadWorker().stateProperty().addListener((o, prima, dopo) -> { if (dopo == Worker.State.SCHEDULED) caricamenti++; }); return null; });
        Thread chiudi = new Thread(() -> {
            while (true) {
                try { Thread.sleep(150); } catch (InterruptedException e) { return; }
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isVisible()) w.dispose();
                });
            }
        });
        chiudi.setDaemon(true);
        chiudi.start();
        Attendi();
    }

    /** Runs on the JavaFX thread, as the pages' calls do, and returns the result. */
    static <T> T FX(Callable<T> c) throws Exception {
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> { try { f.complete(c.call()); } catch (Throwable t) { f.completeExceptionally(t); } });
        return f.get(60, TimeUnit.SECONDS);
    }

    /** Waits until the page that the WebView is loading has loaded and is joined to the JavaConnector. */
    static void Attendi() throws Exception {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            boolean fatto = FX(() -> Main.webEngine.getLoadWorker().getState() == Worker.State.SUCCEEDED);
            if (fatto) { Thread.sleep(100); return; }
        }
        throw new IllegalStateException("page not loaded");
    }

    /** Runs a script in the page, then waits for the page it may load. */
    static Object JS(String script) throws Exception {
        int prima = caricamenti;
        Object r = FX(() -> Main.webEngine.executeScript(script));
        Thread.sleep(20);
        FX(() -> null);
        if (caricamenti != prima) Attendi();
        return r;
    }

    static String Pagina() throws Exception {
        return FX(() -> Main.webEngine.getLocation());
    }

    static String Testo(String id) throws Exception {
        return String.valueOf(JS("document.getElementById('" + id + "').innerHTML"));
    }

    static void Scrivi(String id, String valore) throws Exception {
        JS("document.getElementById('" + id + "').value = '" + valore + "'");
    }

    static void Clicca(String id) throws Exception {
        JS("document.getElementById('" + id + "').click()");
    }

    /** Follows a link of the pages: Main.JavaConnector.navigation(codice), as the pages call it. */
    static void Apri(String codice) throws Exception {
        FX(() -> { js.navigation(codice); return null; });
        Attendi();
    }

    /** Logs in through the login page. */
    static void Accedi(String usr, String psw) throws Exception {
        Avvia();
        FX(() -> { Main.webEngine.load(new java.io.File(PageCreator.loginpage()).toURI().toString()); return null; });
        Attendi();
        Scrivi("usr", usr);
        Scrivi("psw", psw);
        Clicca("login");
    }
}
