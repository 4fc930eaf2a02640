/*
 * Lays out a white panel with absolute positions: a bordered box holding five text labels and two
 * large dots, plus a header row and two buttons. A click on Save and Print runs SalvaStampa, which
 * hides the header and buttons and shifts the strip to the top. It then paints the content pane
 * into an image and writes it as a PNG named from the order id and the date, recording the file in
 * Main.Labeloutput. When Main.LabelShow is 0, SalvaStampa then stores the PNG in the database
 * through CaricaImmagine.
 */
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
 * components are public static so other classes can fill L1..L5 and OrderIdLabel before it is
 * shown.
 */
public class Label extends JFrame {

    /**
     * Every new frame reassigns the static component fields, so they always point at the
     * components of the most recently built frame.
     */
    public Label() {
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        LabelPanel = new JPanel();
        Dot2 = new JLabel();
        Dot1 = new JLabel();
        L5 = new JLabel();
        L1 = new JLabel();
        L2 = new JLabel();
        L3 = new JLabel();
        L4 = new JLabel();
        OrderIdLabel = new JLabel();
        SfondoL = new JLabel();
        CloseButton = new JButton();
        SaveButton = new JButton();
        TitleLabel = new JLabel();

        // With no title bar and DO_NOTHING_ON_CLOSE, this class makes the window go away only
        // through dispose, called from Close or after a successful SalvaStampa.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMaximumSize(new java.awt.Dimension(518, 197));
        setMinimumSize(new java.awt.Dimension(518, 197));
        // setUndecorated throws once the frame is displayable, so it has to stay before pack.
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(518, 197));

        LabelPanel.setBackground(new java.awt.Color(255, 255, 255));
        // AbsoluteConstraints take x, y, width and height; a size of -1 keeps the component's
        // preferred size.
        LabelPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        Dot2.setFont(new java.awt.Font("Segoe UI", 0, 36)); // NOI18N
        Dot2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        Dot2.setText(".");
        Dot2.setPreferredSize(new java.awt.Dimension(8, 45));
        // Spans x 350..367, between L3 (260..350) and L4 (370..410); Dot1 below fills the gap
        // between L2 (130..230) and L3 the same way, at 240..257.
        LabelPanel.add(Dot2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 70, 17, 30));

        Dot1.setFont(new java.awt.Font("Segoe UI", 0, 36)); // NOI18N
        Dot1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        Dot1.setText(".");
        Dot1.setPreferredSize(new java.awt.Dimension(8, 45));
        LabelPanel.add(Dot1, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 70, 17, 30));

        L5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        L5.setText("jLabel3");
        // L5 starts at x 410, where the right-aligned L4 ends, and is left-aligned, so the two
        // texts meet at that edge.
        LabelPanel.add(L5, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 80, 60, 30));

        L1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        L1.setText("jLabel3");
        LabelPanel.add(L1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 100, 30));

        L2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        L2.setText("jLabel3");
        LabelPanel.add(L2, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 80, 100, 30));

        L3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        L3.setText("jLabel3");
        LabelPanel.add(L3, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 80, 90, 30));

        L4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        L4.setText("jLabel3");
        LabelPanel.add(L4, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 40, 30));

        // White text on the white panel, so the order id it holds does not show; SalvaStampa still
        // reads this text for the file name and the database key.
        OrderIdLabel.setForeground(new java.awt.Color(255, 255, 255));
        OrderIdLabel.setText("Label generator");
        LabelPanel.add(OrderIdLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 110, -1));

        SfondoL.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));
        // SfondoL has no text, and its 2-pixel rounded black border draws the box. It is added
        // after the text labels, so it gets a higher index and Swing paints it beneath them.
        LabelPanel.add(SfondoL, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 490, 70));

        CloseButton.setText("Close");
        // Both buttons react to mouse clicks, not to actions. Keyboard activation of Save and
        // Print reaches only the empty SaveButtonActionPerformed.
        CloseButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                CloseButtonMouseClicked(evt);
            }
        });
        LabelPanel.add(CloseButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, 130, -1));

        SaveButton.setText("Save and Print");
        SaveButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                SaveButtonMouseClicked(evt);
            }
        });
        SaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SaveButtonActionPerformed(evt);
            }
        });
        LabelPanel.add(SaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 150, 130, -1));

        TitleLabel.setText("Label generator");
        LabelPanel.add(TitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(LabelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(LabelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    private void CloseButtonMouseClicked(MouseEvent evt) {
        dispose();
    }

    private void SaveButtonMouseClicked(MouseEvent evt) {
        SalvaStampa();
    }

    private void SaveButtonActionPerformed(ActionEvent evt) {

    }

    /**
     * Hiding the header and buttons keeps them out of the captured image. Every strip part moves
     * up by 50 pixels: the box from y 60 to 10, the texts from 80 to 30 and the dots from 70 to
     * 20. L5 also moves from x 410 to 420. The image keeps the panel's full size, so the area
     * below the moved strip is captured as empty panel.
     */
    public void SalvaStampa() {
        TitleLabel.setVisible(false);
        OrderIdLabel.setVisible(false);
        CloseButton.setVisible(false);
        SaveButton.setVisible(false);
        SfondoL.setLocation(10, 10);
        L1.setLocation(20, 30);
        L2.setLocation(130, 30);
        Dot1.setLocation(240, 20);
        L3.setLocation(260, 30);
        Dot2.setLocation(350, 20);
        L4.setLocation(370, 30);
        L5.setLocation(420, 30);
        // repaint only queues a screen update; the capture does not wait for it, because c.paint
        // below draws the current component state straight into the image.
        LabelPanel.repaint();

        try {
            String id = OrderIdLabel.getText();
            LocalDateTime now = LocalDateTime.now();
            // The file name is the order id text, an underscore, the year-month-day date and .png;
            // saving the same id again on the same day overwrites the file.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            String data = now.format(formatter);

            Container c = getContentPane();
            BufferedImage img = new BufferedImage(LabelPanel.getWidth(),
                    LabelPanel.getHeight(),
                    BufferedImage.TYPE_INT_ARGB);
            c.paint(img.getGraphics());
            // The target directory must already exist. If ImageIO.write throws, the exception is
            // only logged and the frame stays open, its header and buttons shown again so that
            // Close can close it.
            String labal = "C:\\Integrano\\Printed\\Labels\\" + id + "_" + data + ".png";
            Main.Labeloutput = new File(labal);
            ImageIO.write(img, "png", Main.Labeloutput);
            if (Main.LabelShow == 0) {
                CaricaImmagine(id, labal);
            }
            dispose();
        } catch (IOException ex) {

            Logger.getLogger(Label.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            TitleLabel.setVisible(true);
            OrderIdLabel.setVisible(true);
            CloseButton.setVisible(true);
            SaveButton.setVisible(true);
        }
    }

    /**
     * Uses its own connection, built from DBdata.connessioneDB and the DBdata account and closed
     * by the try block, and writes the PNG into column LB of every Labels row whose Order_id
     * equals id. With no matching row nothing is stored and no message is printed; any exception
     * is printed and not passed on.
     */
    public void CaricaImmagine(String id, String labal) {

        try (Connection connection = DriverManager.getConnection(DBdata.connessioneDB, DBdata.Account, DBdata.Pass);
             // Loads the image file; the stream is closed also when the update throws
             InputStream inputStream = new FileInputStream(new File(labal))) {
            // Prepares the SQL statement
            String sql = "UPDATE Labels SET LB =? WHERE Order_id = ? ";
            PreparedStatement statement = connection.prepareStatement(sql);

            // Sets the parameters for the prepared statement
            statement.setBlob(1, inputStream);
            // The driver reads the blob stream during executeUpdate, which is why the file stream
            // stays open as a try resource until the update finishes.
            statement.setString(2, id);

            // Executes the statement
            int rows = statement.executeUpdate();
            if (rows > 0) {
                System.out.println("Image uploaded successfully.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a standalone frame; its L labels read jLabel3 because nothing fills them here.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // Switches to Nimbus when it is installed; otherwise, or when setting it fails and
                // the failure is only logged, the default look and feel stays.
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
                // invokeLater builds and shows the frame on the event dispatch thread, where Swing
                // components must be created and used.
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
    public static javax.swing.JButton CloseButton;
    public static javax.swing.JButton SaveButton;
    public static javax.swing.JLabel Dot2;
    public static javax.swing.JLabel Dot1;
    public static javax.swing.JLabel OrderIdLabel;
    public static javax.swing.JLabel TitleLabel;
    public static javax.swing.JPanel LabelPanel;
}
