import java.io.File;

/**
 * Removes the local update folder, with everything in it, before a new release is downloaded.
 */
public class DeleteDirectory {
    public static String UpdateDir = "C:\\Integrano\\Update";

    public static void mainCaller() {
        File dir = new File(UpdateDir);
        if (dir.exists() && !Cancella(dir)) {
            System.out.println("DeleteDirectory: " + UpdateDir + " not removed");
        }
    }

    static boolean Cancella(File f) {
        File[] figli = f.listFiles();
        if (figli != null) {
            for (File figlio : figli) {
                Cancella(figlio);
            }
        }
        return f.delete();
    }
}
