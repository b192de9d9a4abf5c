package zennotra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {

    static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    static JDialog
            JD_BLZ_Vorschau = new JDialog(SEPA_KdUpdater.frm, "Vorschau", false);
    private static JButton
            JB_BLZ_Vorschau_b1,
            JB_BLZ_Vorschau_b2,
            JB_BLZ_Vorschau_b3,
            JB_BLZ_Vorschau_b4,
            JB_BLZ_Vorschau_b5,
            JB_BLZ_Vorschau_b6;
    static JTabbedPane JTP_panel;
    static JTextField
            JTF_BLZ_dialog_fuss;
    static JTextArea JTA_BLZ_dialog_ausgabe;
    static int iDialogOpen;

    /**
     * Call this only once. The dialog is static, so each call adds another content panel and
     * another window listener to it.
     */
    public void init_BLZ_Vorschau_Components() {

        Dimension d = new Dimension(1140, 170);
        // The dialog is centred on the screen and then moved 180 pixels down. On a 1920x1080
        // screen, w = (1920 - 1140) / 2 = 390 and h = (1080 - 170) / 2 = 455, so the top-left
        // corner lands at (390, 635).
        int h = (screenSize.height - d.height) / 2;
        int w = (screenSize.width - d.width) / 2;
        JD_BLZ_Vorschau.setLocation(w, h + 180);
        JD_BLZ_Vorschau.setResizable(false);
        JD_BLZ_Vorschau.setSize(d);
        JD_BLZ_Vorschau.setTitle("Vorschau");
        JD_BLZ_Vorschau.addMouseListener(this);
        JPanel JP_dialogpanel = new JPanel(new BorderLayout());
        JD_BLZ_Vorschau.add(JP_dialogpanel);

        JPanel JP_buttonpanel = new JPanel();
        // The null layout means every button and separator sits at the absolute bounds given
        // below. Each button's x must equal the previous button's x plus its width, so 1 + 63 =
        // 64.
        JP_buttonpanel.setLayout(null);

        JB_BLZ_Vorschau_b1 = new JButton("BLZ alt");
        JB_BLZ_Vorschau_b1.setBounds(1, 0, 63, 20);
        JB_BLZ_Vorschau_b1.setMargin(new Insets(2, 2, 2, 2));
        JB_BLZ_Vorschau_b1.addMouseListener(this);
        JB_BLZ_Vorschau_b2 = new JButton("BLZ neu");
        JB_BLZ_Vorschau_b2.setBounds(64, 0, 63, 20);
        JB_BLZ_Vorschau_b2.setMargin(new Insets(2, 2, 2, 2));
        JB_BLZ_Vorschau_b2.addMouseListener(this);
        JSeparator JS_separator1 = new JSeparator();
        JS_separator1.setBounds(130, 2, 130, 16);
        JS_separator1.setOrientation(SwingConstants.VERTICAL);
        JB_BLZ_Vorschau_b3 = new JButton("Kto-Nr alt");
        JB_BLZ_Vorschau_b3.setBounds(134, 0, 64, 20);
        JB_BLZ_Vorschau_b3.setMargin(new Insets(2, 2, 2, 2));
        JB_BLZ_Vorschau_b3.addMouseListener(this);
        JB_BLZ_Vorschau_b4 = new JButton("Kto-Nr neu");
        JB_BLZ_Vorschau_b4.setBounds(198, 0, 64, 20);
        JB_BLZ_Vorschau_b4.setMargin(new Insets(2, 2, 2, 2));
        JB_BLZ_Vorschau_b4.addMouseListener(this);
        JSeparator JS_separator2 = new JSeparator();
        JS_separator2.setBounds(265, 2, 263, 16);
        JS_separator2.setOrientation(SwingConstants.VERTICAL);
        JB_BLZ_Vorschau_b5 = new JButton("Infofeld");
        JB_BLZ_Vorschau_b5.setBounds(269, 0, 63, 20);
        JB_BLZ_Vorschau_b5.setMargin(new Insets(2, 2, 2, 2));
        JB_BLZ_Vorschau_b5.addMouseListener(this);
        JSeparator JS_separator3 = new JSeparator();
        JS_separator3.setBounds(335, 2, 333, 16);
        JS_separator3.setOrientation(SwingConstants.VERTICAL);
        JB_BLZ_Vorschau_b6 = new JButton("Schließen");
        JB_BLZ_Vorschau_b6.setBounds(339, 0, 63, 20);
        JB_BLZ_Vorschau_b6.setMargin(new Insets(2, 2, 2, 2));
        JB_BLZ_Vorschau_b6.addMouseListener(this);

        JP_buttonpanel.add(JB_BLZ_Vorschau_b1);
        JP_buttonpanel.add(JB_BLZ_Vorschau_b2);
        JP_buttonpanel.add(JS_separator1);
        JP_buttonpanel.add(JB_BLZ_Vorschau_b3);
        JP_buttonpanel.add(JB_BLZ_Vorschau_b4);

        JP_buttonpanel.add(JS_separator2);
        JP_buttonpanel.add(JB_BLZ_Vorschau_b5);
        JP_buttonpanel.add(JS_separator3);
        JP_buttonpanel.add(JB_BLZ_Vorschau_b6);
        // A panel with a null layout has no preferred height of its own. Without this size,
        // BorderLayout would give the button row no height.
        JP_buttonpanel.setPreferredSize(new Dimension(730, 20));
        JP_dialogpanel.add(JP_buttonpanel, BorderLayout.PAGE_START);

        JTA_BLZ_dialog_ausgabe = new JTextArea();
        JTA_BLZ_dialog_ausgabe.setEditable(false);
        // The caret stays visible even though the area is read-only, so the current position can
        // still be seen.
        JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
        // A monospaced font keeps every character in equal-width columns.
        JTA_BLZ_dialog_ausgabe.setFont(new Font("Courier New", Font.PLAIN, 12));
        JTA_BLZ_dialog_ausgabe.addMouseListener(this);
        JScrollPane JSP_dialog_ausgabe = new JScrollPane(JTA_BLZ_dialog_ausgabe);
        JP_dialogpanel.add(JSP_dialog_ausgabe, BorderLayout.CENTER);

        JTF_BLZ_dialog_fuss = new JTextField();
        JTF_BLZ_dialog_fuss.setEditable(false);
        JTF_BLZ_dialog_fuss.addMouseListener(this);
        JP_dialogpanel.add(JTF_BLZ_dialog_fuss, BorderLayout.PAGE_END);

        // Closing only hides the dialog. It re-enables the tab pane and sets iDialogOpen back to
        // 0, so JTP_panel must already be set before the dialog can be closed.
        JD_BLZ_Vorschau.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                JD_BLZ_Vorschau.setVisible(false);
                JTP_panel.setEnabled(true);
                iDialogOpen = 0;
            }
        });

    }
}
