/*
 * Opens a password-authenticated JSch session to an SFTP server and an sftp channel on it. It then
 * lists one remote directory and copies each entry that is not a directory into the local update
 * folder under the same name. Failures inside the transfer are printed rather than thrown, and the
 * channel and then the session are disconnected whatever happened.
 */
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.File;
import java.util.Vector;

/**
 * Downloads every file of the release folder on the SFTP server into the local update folder.
 * The server is set by the system properties integrano.sftp.host (default DBdata.HostIp),
 * integrano.sftp.port (22), integrano.sftp.user, integrano.sftp.password and integrano.sftp.dir.
 */
public class SFTPDownloader {

    public static void mainCaller() {
        String host = System.getProperty("integrano.sftp.host", DBdata.HostIp);
        // This is parsed before the try, so a non-numeric port property throws
        // NumberFormatException out of the method instead of being printed.
        int port = Integer.parseInt(System.getProperty("integrano.sftp.port", "22"));
        String user = System.getProperty("integrano.sftp.user", "");
        String password = System.getProperty("integrano.sftp.password", "");
        String remoteDir = System.getProperty("integrano.sftp.dir", ".");
        Session session = null;
        ChannelSftp sftp = null;
        try {
            session = new JSch().getSession(user, host, port);
            session.setPassword(password);
            session.setConfig("StrictHostKeyChecking", "no");
            session.connect(15000);
            sftp = (ChannelSftp) session.openChannel("sftp");
            sftp.connect(15000);
            File local = new File(DeleteDirectory.UpdateDir);
            local.mkdirs();
            Vector<ChannelSftp.LsEntry> files = sftp.ls(remoteDir);
            for (ChannelSftp.LsEntry file : files) {
                // Directories, including any . and .. entries the listing returns, are skipped, so
                // subfolders are never copied.
                if (!file.getAttrs().isDir()) {
                    System.out.println("SFTPDownloader: " + file.getFilename());
                    sftp.get(remoteDir + "/" + file.getFilename(), new File(local, file.getFilename()).getPath());
                }
            }
        } catch (Exception e) {
            // Files fetched before a failure stay in the local folder.
            System.out.println("SFTPDownloader: " + e);
        } finally {
            if (sftp != null) sftp.disconnect();
            if (session != null) session.disconnect();
        }
    }
}
