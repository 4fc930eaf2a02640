import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A fixed 518x197 undecorated frame that draws one label strip and saves it as an image. Its
 * components are public static so other classes can fill L1..L5 and jLabel8 before it is shown.
 */
public class Label extends JFrame {

    public Label() {
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        L5 = new JLabel();
        L1 = new JLabel();
        L2 = new JLabel();
        L3 = new JLabel();
        L4 = new JLabel();
        jLabel8 = new JLabel();
        SfondoL = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel9 = new JLabel();

        // The frame has no title bar and ignores the window close request, so it goes away only
        // through Close or after SalvaStampa.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMaximumSize(new java.awt.Dimension(518, 197));
        setMinimumSize(new java.awt.Dimension(518, 197));
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(518, 197));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Segoe UI", 0, 36)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText(".");
        jLabel1.setPreferredSize(new java.awt.Dimension(8, 45));
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 70, 17, 30));

        jLabel2.setFont(new java.awt.Font("Segoe UI", 0, 36)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText(".");
        jLabel2.setPreferredSize(new java.awt.Dimension(8, 45));
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 70, 17, 30));

        L5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        L5.setText("jLabel3");
        jPanel1.add(L5, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 80, 60, 30));

        L1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        L1.setText("jLabel3");
        jPanel1.add(L1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 100, 30));

        L2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        L2.setText("jLabel3");
        jPanel1.add(L2, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 80, 100, 30));

        L3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        L3.setText("jLabel3");
        jPanel1.add(L3, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 80, 90, 30));

        L4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        L4.setText("jLabel3");
        jPanel1.add(L4, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 40, 30));

        // White text on the white panel, so it cannot be seen on screen. SalvaStampa reads its
        // text as the order id for the file name and the database row.
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setText("Label generator");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 110, -1));

        SfondoL.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));
        jPanel1.add(SfondoL, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 490, 70));

        jButton1.setText("Close");
        // Both buttons react to mouse clicks, not to actions. Keyboard activation of Save and
        // Print reaches only the empty jButton2ActionPerformed.
        jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton1MouseClicked(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, 130, -1));

        jButton2.setText("Save and Print");
        jButton2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton2MouseClicked(evt);
            }
        });
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 150, 130, -1));

        jLabel9.setText("Label generator");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    private void jButton1MouseClicked(MouseEvent evt) {
        dispose();
    }

    private void jButton2MouseClicked(MouseEvent evt) {
        SalvaStampa();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {

    }

    /**
     * Hides the header labels and buttons and shifts the bordered strip up by 50 px (60 to 10, 80
     * to 30, 70 to 20) so the capture shows only the label. L5 also moves right from x 410 to 420.
     * It then writes a PNG named id_yyyy-MM-dd, optionally uploads it, restores visibility and
     * closes the frame.
     */
    public void SalvaStampa() {
        jLabel9.setVisible(false);
        jLabel8.setVisible(false);
        jButton1.setVisible(false);
        jButton2.setVisible(false);
        SfondoL.setLocation(10, 10);
        L1.setLocation(20, 30);
        L2.setLocation(130, 30);
        jLabel2.setLocation(240, 20);
        L3.setLocation(260, 30);
        jLabel1.setLocation(350, 20);
        L4.setLocation(370, 30);
        L5.setLocation(420, 30);
        jPanel1.repaint();

        try {
            String id = jLabel8.getText();
            LocalDateTime now = LocalDateTime.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            String data = now.format(formatter);

            Container c = getContentPane();
            // Sized to the panel, which fills the content pane through the GroupLayout above.
            // Painting the content pane into this image uses the components' current bounds, so
            // the setLocation moves are captured without waiting for repaint.
            BufferedImage img = new BufferedImage(jPanel1.getWidth(),
                    jPanel1.getHeight(),
                    BufferedImage.TYPE_INT_ARGB);
            c.paint(img.getGraphics());
            // The target directory must already exist. If ImageIO.write throws, the exception is
            // only logged and the frame stays open, its header and buttons shown again so that
            // Close can close it.
            String labal = "C:\\Integrano\\Printed\\Labels\\" + id + "_" + data + ".png";
            Main.Labeloutput = new File(labal);
            ImageIO.write(img, "png", Main.Labeloutput);
            // The upload runs only when Main.LabelShow is 0.
            if (Main.LabelShow == 0) {
                CaricaImmagine(id, labal);
            }
            dispose();
        } catch (IOException ex) {

            Logger.getLogger(Label.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            jLabel9.setVisible(true);
            jLabel8.setVisible(true);
            jButton1.setVisible(true);
            jButton2.setVisible(true);
        }
    }

    /**
     * Opens its own connection with the DBdata credentials instead of using the shared one in
     * GestDB. It stores the PNG file's bytes in the LB column of every Labels row whose Order_id
     * equals id. Zero matching rows prints nothing, and any exception is printed and not rethrown.
     */
    public void CaricaImmagine(String id, String labal) {

        try (Connection connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
             // Step 2: Load the image file; the stream is closed also when the update throws
             InputStream inputStream = new FileInputStream(new File(labal))) {
            // Step 1: Prepare the SQL statement
            String sql = "UPDATE Labels SET LB =? WHERE Order_id = ? ";
            PreparedStatement statement = connection.prepareStatement(sql);

            // Step 3: Set the parameters for the prepared statement
            statement.setBlob(1, inputStream);
            // The order id is bound as a parameter, not concatenated into the SQL text.
            statement.setString(2, id);

            // Step 4: Execute the statement
            int rows = statement.executeUpdate();
            if (rows > 0) {
                System.out.println("Image uploaded successfully.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses Nimbus when it is installed and otherwise keeps the default look and feel. The frame is
     * built on the event dispatch thread.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Label.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Label.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Label.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Label.class.getName()).log(Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Label().setVisible(true);
            }
        });
    }

    public static javax.swing.JLabel L1;
    public static javax.swing.JLabel L2;
    public static javax.swing.JLabel L3;
    public static javax.swing.JLabel L4;
    public static javax.swing.JLabel L5;
    public static javax.swing.JLabel SfondoL;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
}
