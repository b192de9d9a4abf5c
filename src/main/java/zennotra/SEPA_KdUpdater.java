package zennotra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {
  
  /**
   * JFrame is Serializable, so a fixed version id is declared.
   */
  private static final long serialVersionUID = 1L;
  static SEPA_KdUpdater frm;
  /**
   * The screen size is read once at class load, and every dialog is centred against that value.
   */
  static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  /**
   * frm is still null while these static dialogs are created, so all four dialogs start with no
   * owner frame.
   */
  static JDialog JD_BIC_Vorschau = new JDialog ( frm, "Vorschau", false );
  static JDialog JD_BLZ_Vorschau = new JDialog ( frm, "Vorschau", false );
  /**
   * The options and info dialogs are modal and block the main window; the two preview dialogs are
   * modeless so the main window stays usable.
   */
  static JDialog JD_Optionen = new JDialog ( frm, "Optionen", true );
  static JDialog JD_Info = new JDialog ( frm, "Info", true );
  static MaskFormatter MF_BIC = null;
  static MaskFormatter MF_BLZ = null;
  private static Thread Thread_Block, Thread_CSV;
  private static JButton JB_Info_b1;
  private static JButton JB_Optionen_b1, JB_Optionen_b2;
  private static JButton JB_BIC_Vorschau_b1, JB_BIC_Vorschau_b2, JB_BIC_Vorschau_b3, JB_BIC_Vorschau_b4, JB_BIC_Vorschau_b5, JB_BIC_Vorschau_b6;
  private static JButton JB_BLZ_Vorschau_b1, JB_BLZ_Vorschau_b2, JB_BLZ_Vorschau_b3, JB_BLZ_Vorschau_b4, JB_BLZ_Vorschau_b5, JB_BLZ_Vorschau_b6;
  private static JButton JB_b1, JB_b2, JB_b3, JB_b4;
  JPanel JP_BIC_CSV, JP_BIC_Block, JP_BLZ_CSV, JP_BLZ_Block;
  static JMenuItem JMI_optionen, JMI_beenden, JMI_vorschaufenster, JMI_logdatei;
  static JMenuItem JMI_altneu_open, JMI_KdnDatei_open, JMI_KdnDatei_newopen;
  static JMenuItem JMI_info;
  static FileWriter writer_log, writer_upd;
  static File file_log, file_upd;
  JLabel JL_hilfe;
  static JTabbedPane JTP_panel;
  static JTextField JTF_fuss1, JTF_fuss2;
  static JTextArea JTA_ausgabe;
  static JTextField JTF_BIC_dialog_fuss, JTF_BLZ_dialog_fuss;
  static JTextArea JTA_BIC_dialog_ausgabe;
  static JTextArea JTA_BLZ_dialog_ausgabe;
  static INIDatei OptDatei;
  static JCheckBox JCB_BIC, JCB_Log;
  
  static JFormattedTextField JFTF_BICalt;
  static String BICalt = "";
  static JLabel JL_BICalt;
  static JFormattedTextField JFTF_BICneu;
  static String BICneu = "";
  static JLabel JL_BICneu;
  static JFormattedTextField JFTF_BLZalt;
  static String BLZalt = "";
  static JLabel JL_BLZalt;
  static JFormattedTextField JFTF_BLZneu;
  static String BLZneu = "";
  static JLabel JL_BLZneu;
  
  static JTextField JTF_KdnDatei;
  static String KdnDatei = "";
  
  static JFormattedTextField JFTF_BICalt_start;
  static int BICalt_start = 1;
  static JLabel JL_BICalt_start;
  static JComboBox<?> JCB_BICalt_combo;
  static int BICalt_combo = 0;
  static JLabel JL_BICalt_combo;
  static JFormattedTextField JFTF_BICneu_start;
  static int BICneu_start = 21;
  static JLabel JL_BICneu_start;
  static JFormattedTextField JFTF_IBANalt_start;
  static int IBANalt_start = 11;
  static JLabel JL_IBANalt_start;
  static JFormattedTextField JFTF_IBANalt_count;
  static int IBANalt_count = 22;
  static JLabel JL_IBANalt_count;
  static JFormattedTextField JFTF_IBANneu_start;
  static int IBANneu_start = 31;
  static JLabel JL_IBANneu_start;
  static JFormattedTextField JFTF_BICinfo_start;
  static JLabel JL_BICinfo_start;
  static int BICinfo_start = 1;
  static JFormattedTextField JFTF_BICinfo_count;
  static JLabel JL_BICinfo_count;
  static int BICinfo_count = 1;
  
  static JFormattedTextField JFTF_BICalt_spalte;
  static int BICalt_spalte = 1;
  static JLabel JL_BICalt_spalte;
  static JFormattedTextField JFTF_BICneu_spalte;
  static int BICneu_spalte = 2;
  static JLabel JL_BICneu_spalte;
  static JFormattedTextField JFTF_IBANalt_spalte;
  static int IBANalt_spalte = 3;
  static JLabel JL_IBANalt_spalte;
  static JFormattedTextField JFTF_IBANneu_spalte;
  static int IBANneu_spalte = 4;
  static JLabel JL_IBANneu_spalte;
  static JFormattedTextField JFTF_BICinfo_spalte;
  static JLabel JL_BICinfo_spalte;
  static int BICinfo_spalte = 5;
  
  static JFormattedTextField JFTF_BLZalt_start;
  static int BLZalt_start = 1;
  static JLabel JL_BLZalt_start;
  static JFormattedTextField JFTF_BLZalt_count;
  static int BLZalt_count = 8;
  static JLabel JL_BLZalt_count;
  static JFormattedTextField JFTF_BLZneu_start;
  static int BLZneu_start = 21;
  static JLabel JL_BLZneu_start;
  static JFormattedTextField JFTF_KTOalt_start;
  static int KTOalt_start = 9;
  static JLabel JL_KTOalt_start;
  static JFormattedTextField JFTF_KTOalt_count;
  static int KTOalt_count = 10;
  static JLabel JL_KTOalt_count;
  static JFormattedTextField JFTF_KTOneu_start;
  static int KTOneu_start = 31;
  static JLabel JL_KTOneu_start;
  static JFormattedTextField JFTF_BLZinfo_start;
  static JLabel JL_BLZinfo_start;
  static int BLZinfo_start = 1;
  static JFormattedTextField JFTF_BLZinfo_count;
  static JLabel JL_BLZinfo_count;
  static int BLZinfo_count = 1;
  
  static JFormattedTextField JFTF_BLZalt_spalte;
  static int BLZalt_spalte = 1;
  static JLabel JL_BLZalt_spalte;
  static JFormattedTextField JFTF_BLZneu_spalte;
  static int BLZneu_spalte = 2;
  static JLabel JL_BLZneu_spalte;
  static JFormattedTextField JFTF_KTOalt_spalte;
  static int KTOalt_spalte = 3;
  static JLabel JL_KTOalt_spalte;
  static JFormattedTextField JFTF_KTOneu_spalte;
  static int KTOneu_spalte = 4;
  static JLabel JL_KTOneu_spalte;
  static JFormattedTextField JFTF_BLZinfo_spalte;
  static int BLZinfo_spalte = 5;
  static JLabel JL_BLZinfo_spalte;
  
  static JCheckBox JCB_BIC_Block_nichtersetzen;
  static JCheckBox JCB_BIC_CSV_nichtersetzen;
  static JCheckBox JCB_BLZ_Block_nichtersetzen;
  static JCheckBox JCB_BLZ_CSV_nichtersetzen;
  static JCheckBox JCB_BIC_CSV_ErsteZeileAuslassen;
  static JCheckBox JCB_BLZ_CSV_ErsteZeileAuslassen;
  static JCheckBox JCB_BIC_Block_UseInfofld;
  static JCheckBox JCB_BLZ_Block_UseInfofld;
  static JCheckBox JCB_BIC_CSV_UseInfofld;
  static JCheckBox JCB_BLZ_CSV_UseInfofld;
  
  static int BIC_Block_UseInfofld;
  static int BIC_CSV_UseInfofld;
  static int BLZ_Block_UseInfofld;
  static int BLZ_CSV_UseInfofld;
  
  static JComboBox<?> JCB_BIC_CSV_KdnSep, JCB_BLZ_CSV_KdnSep, JCB_BIC_CSV_Texttrenner, JCB_BLZ_CSV_Texttrenner;
  
  static int KdnStyle;
  static int BIC_CSV_NichtErsetzen;
  static int BIC_Block_NichtErsetzen;
  static int BLZ_CSV_NichtErsetzen;
  static int BLZ_Block_NichtErsetzen;
  static int BIC_ErsteZeileAuslassen;
  static int BLZ_ErsteZeileAuslassen;
  static int BIC_Texttrenner;
  static int BLZ_Texttrenner;
  static JLabel JL_BIC_CSV_Texttrenner;
  static JLabel JL_BLZ_CSV_Texttrenner;
  static String BIC_KdnSep;
  static String BLZ_KdnSep;
  static JLabel JL_BIC_CSV_KdnSep;
  static JLabel JL_BLZ_CSV_KdnSep;
  
  static int iDialogOpen;
  static int iPosition;
  static int iLaenge;
  static int iCountAnzahl;
  
  static int NurLogErstellen = 0;
  static int iVorgegebeneBICBLZ = 0;
  
  static JCheckBox JCB_Gefundene;
  static int Abbrechen_Gefundene = 0;
  static int Gefundene = 0;
  
  static JCheckBox JCB_NichtGefundene;
  static int Abbrechen_NichtGefundene = 1;
  static int NichtGefundene = 1;
  
  static JCheckBox JCB_Aufgeloeste;
  static int Abbrechen_Aufgeloeste = 1;
  static int Aufgeloeste = 1;
  
  /**
   * The backslash separator ties these paths to Windows; on other platforms it stays part of the
   * file name.
   */
  static String log_datei = System.getProperty("user.dir") + "\\log.txt";
  static String ausgabedatei = System.getProperty("user.dir") + "\\upd.txt";
  static String optionsdatei = System.getProperty("user.dir") + "\\options.ini";
  static String dbdatei_pfad = System.getProperty("user.dir");
  static String dbdatei;
  static String AltNeuDatei = "";
  
  static int anzahl_zeilen;
  static int anzahl_IBANKTOgefunden;
  static int anzahl_aufgeloeste;
  static int anzahl_IBANKTOnichtgefunden;
  static int anzahl_mitunbekannteralterBICBLZ;
  static int anzahl_ungueltigeBICBLZ;
  
  static String dialog_zeile;
  
  static String dbIBAN = null;
  static String dbBLZBIC = null;
  static String dbDrv = null;
  static String dbUrl = null;
  static String dbUsr = "";
  static String dbPwd = "";
  
  static Connection cn = null;
  static Statement st = null;
  
  
  /**
   * The init methods fill the shared static dialogs, so a second instance would add its components
   * to the same dialogs again.
   */
  public SEPA_KdUpdater() {
    initComponents(); 
    init_BIC_Vorschau_Components();
    init_BLZ_Vorschau_Components();
    init_Optionen_Components();
    init_Info_Components();
  } 
  
  public void init_Info_Components () {
    // With a null layout the size and position must be set by hand.
    Dimension InfoSize = new Dimension(200, 120);
    // On a 1920x1080 screen this gives left = (1920 - 200) / 2 = 860 and top = (1080 - 120) / 2 =
    // 480.
    int top = (screenSize.height - InfoSize.height) / 2;
    int left = (screenSize.width - InfoSize.width) / 2;
    JD_Info.setLocation(left, top);
    JD_Info.setResizable(false);
    JD_Info.setSize(InfoSize);
    JD_Info.setTitle("Info");
    JPanel infopanel = new JPanel();
    // With a null layout each child needs explicit setBounds, or it stays zero-sized and does not
    // show.
    infopanel.setLayout(null);
    JD_Info.add(infopanel);
    
    JLabel JL_text = new JLabel("SEPA_KdUpdater", JLabel.CENTER);
    JL_text.setBounds(30, 10, 140, 20);
    JL_text.setFont(new Font("Ariel", Font.BOLD, 15));
    infopanel.add(JL_text);
    
    JLabel JL_version = new JLabel("Version: 0.9 beta", JLabel.CENTER);
    JL_version.setBounds(45, 30, 110, 20);
    JL_version.setFont(new Font("Ariel", Font.PLAIN, 11));
    infopanel.add(JL_version);
    
    JB_Info_b1 = new JButton("OK");
    JB_Info_b1.setBounds(65, 65, 70, 25);
    infopanel.add(JB_Info_b1);
  }
  
  public void init_Optionen_Components () {
    Dimension OptionenSize = new Dimension(165, 180);
    int top = (screenSize.height - OptionenSize.height) / 2;
    int left = (screenSize.width - OptionenSize.width) / 2;
    // The options dialog sits 180 pixels below the exact centre.
    JD_Optionen.setLocation(left, top + 180);
    JD_Optionen.setResizable(false);
    JD_Optionen.setSize(OptionenSize);
    JD_Optionen.setTitle("Optionen");
    JPanel dialogpanel = new JPanel(new BorderLayout());
    JD_Optionen.add(dialogpanel);
    JPanel optionenpanel = new JPanel(); 
    optionenpanel.setLayout(null);
    JD_Optionen.add(optionenpanel);  
    
    //----------------------------------------------------
    // Log-Datei
    
    JLabel JL_logdatei = new JLabel();
    // This label only draws the titled frame; the checkboxes are placed on top of it inside its
    // 160x115 area.
    JL_logdatei.setBounds(0, 0, 160, 115);
    TitledBorder TB_logdatei = BorderFactory.createTitledBorder("Log-Datei");
    TB_logdatei.setTitleJustification(TitledBorder.LEFT);
    JL_logdatei.setBorder(TB_logdatei);
    optionenpanel.add(JL_logdatei);

    JLabel JL_protokoll = new JLabel();
    JL_protokoll.setBounds(10, 15, 120, 20);
    JL_protokoll.setText("Prokolliert werden:");
    optionenpanel.add(JL_protokoll);

    // Each checkbox starts from the current log flag, and this frame receives its item events.
    JCB_Gefundene = new JCheckBox("Gefundene", intToBool(Gefundene));
    JCB_Gefundene.setBounds(15, 35, 120, 20);
    JCB_Gefundene.addItemListener(this);
    optionenpanel.add(JCB_Gefundene);

    JCB_NichtGefundene = new JCheckBox("Nicht Gefundene", intToBool(NichtGefundene));
    JCB_NichtGefundene.setBounds(15, 60, 115, 20);
    JCB_NichtGefundene.addItemListener(this);
    optionenpanel.add(JCB_NichtGefundene);

    JCB_Aufgeloeste = new JCheckBox("Aufgelöste", intToBool(Aufgeloeste));
    JCB_Aufgeloeste.setBounds(15, 85, 120, 20);
    JCB_Aufgeloeste.addItemListener(this);
    // A null-layout panel reports no useful preferred size of its own, so one is set explicitly.
    optionenpanel.setPreferredSize(new Dimension(155, 120));
    optionenpanel.add(JCB_Aufgeloeste);

    // Log-Datei
    //----------------------------------------------------
    
    //----------------------------------------------------
    // Buttons
    
    JPanel buttonpanel = new JPanel(new GridLayout(1, 2)); 
    JD_Optionen.add(optionenpanel);  
    
    JB_Optionen_b1 = new JButton("Abbrechen");
    JB_Optionen_b1.setMargin(new Insets(2, 2, 2, 2));
    
    JB_Optionen_b2 = new JButton("OK");
    
    buttonpanel.add(JB_Optionen_b1);
    buttonpanel.add(JB_Optionen_b2);
    
    JD_Optionen.add(buttonpanel, BorderLayout.PAGE_END);
    
    // Buttons
    //----------------------------------------------------
    
  }
  
  
  public void init_BIC_Vorschau_Components () {
    
    // The preview width of 1140 leaves room for long fixed-width lines.
    Dimension dialogSize = new Dimension(1140, 170);
    // On a 1920x1080 screen: left = (1920 - 1140) / 2 = 390, top = (1080 - 170) / 2 + 180 = 635.
    int top = (screenSize.height - dialogSize.height) / 2;
    int left = (screenSize.width - dialogSize.width) / 2;
    JD_BIC_Vorschau.setLocation(left, top + 180);
    JD_BIC_Vorschau.setResizable(false);
    JD_BIC_Vorschau.setSize(dialogSize);
    JD_BIC_Vorschau.setTitle("Vorschau");
    // Clicks on the dialog, its buttons, text area and footer all arrive through this frame's
    // MouseListener methods.
    JD_BIC_Vorschau.addMouseListener(this);
    JPanel JP_dialogpanel = new JPanel(new BorderLayout());
    JD_BIC_Vorschau.add(JP_dialogpanel);  
    
    JPanel JP_buttonpanel = new JPanel(); 
    JP_buttonpanel.setLayout(null);
    
    //----------------------------------------------------
    // BIC Buttons
    
    JB_BIC_Vorschau_b1 = new JButton("BIC alt");
    // The buttons are laid out edge to edge: 1 + 63 = 64 is where the next one starts, and the
    // separators fill the gaps between groups.
    JB_BIC_Vorschau_b1.setBounds(  1, 0, 63, 20);
    JB_BIC_Vorschau_b1.setMargin(new Insets(2, 2, 2, 2));
    JB_BIC_Vorschau_b1.addMouseListener(this);
    JB_BIC_Vorschau_b2 = new JButton("BIC neu");
    JB_BIC_Vorschau_b2.setBounds(64, 0, 63, 20);
    JB_BIC_Vorschau_b2.setMargin(new Insets(2, 2, 2, 2));
    JB_BIC_Vorschau_b2.addMouseListener(this);
    JSeparator JS_separator1 = new JSeparator();
    JS_separator1.setBounds(130, 2, 130, 16);
    JS_separator1.setOrientation(SwingConstants.VERTICAL);
    JB_BIC_Vorschau_b3 = new JButton("IBAN alt");
    JB_BIC_Vorschau_b3.setBounds(134, 0, 64, 20);
    JB_BIC_Vorschau_b3.setMargin(new Insets(2, 2, 2, 2));
    JB_BIC_Vorschau_b3.addMouseListener(this);
    JB_BIC_Vorschau_b4 = new JButton("IBAN neu");
    JB_BIC_Vorschau_b4.setBounds(198, 0, 64, 20);
    JB_BIC_Vorschau_b4.setMargin(new Insets(2, 2, 2, 2));
    JB_BIC_Vorschau_b4.addMouseListener(this);
    JSeparator JS_separator2 = new JSeparator();
    JS_separator2.setBounds(265, 2, 263, 16);
    JS_separator2.setOrientation(SwingConstants.VERTICAL);
    JB_BIC_Vorschau_b5 = new JButton("Infofeld");
    JB_BIC_Vorschau_b5.setBounds(269, 0, 63, 20);
    JB_BIC_Vorschau_b5.setMargin(new Insets(2, 2, 2, 2));
    JB_BIC_Vorschau_b5.addMouseListener(this);
    JSeparator JS_separator3 = new JSeparator();
    JS_separator3.setBounds(335, 2, 333, 16);
    JS_separator3.setOrientation(SwingConstants.VERTICAL);
    JB_BIC_Vorschau_b6 = new JButton("Schließen");
    JB_BIC_Vorschau_b6.setBounds(339, 0, 63, 20);
    JB_BIC_Vorschau_b6.setMargin(new Insets(2, 2, 2, 2));
    JB_BIC_Vorschau_b6.addMouseListener(this);
    
    JP_buttonpanel.add(JB_BIC_Vorschau_b1);
    JP_buttonpanel.add(JB_BIC_Vorschau_b2);
    JP_buttonpanel.add(JS_separator1);
    JP_buttonpanel.add(JB_BIC_Vorschau_b3);
    JP_buttonpanel.add(JB_BIC_Vorschau_b4);
    JP_buttonpanel.add(JS_separator2);
    JP_buttonpanel.add(JB_BIC_Vorschau_b5);
    JP_buttonpanel.add(JS_separator3);
    JP_buttonpanel.add(JB_BIC_Vorschau_b6);
    
    // Without this preferred height the null-layout button row would get zero height in the
    // PAGE_START region and vanish.
    JP_buttonpanel.setPreferredSize(new Dimension(730, 20));
    
    // BIC Buttons
    //----------------------------------------------------
    
    JP_dialogpanel.add(JP_buttonpanel, BorderLayout.PAGE_START);
    
    JTA_BIC_dialog_ausgabe = new JTextArea();
    JTA_BIC_dialog_ausgabe.setEditable(false);
    // A read-only text area does not show its caret on its own; making it visible lets the user
    // see the clicked position.
    JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
    // A monospaced font keeps every character the same width, so positions in fixed-width lines
    // line up vertically.
    JTA_BIC_dialog_ausgabe.setFont(new Font("Courier New", Font.PLAIN, 12));
    JTA_BIC_dialog_ausgabe.addMouseListener(this);
    JScrollPane JSP_dialog_ausgabe = new JScrollPane(JTA_BIC_dialog_ausgabe);
    JP_dialogpanel.add(JSP_dialog_ausgabe, BorderLayout.CENTER);
    
    JTF_BIC_dialog_fuss = new JTextField();
    JTF_BIC_dialog_fuss.setEditable(false);
    JTF_BIC_dialog_fuss.addMouseListener(this);
    JP_dialogpanel.add(JTF_BIC_dialog_fuss, BorderLayout.PAGE_END);
    
    JD_BIC_Vorschau.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Hiding instead of disposing keeps the dialog and its contents for the next opening.
        JD_BIC_Vorschau.setVisible(false);
        // Closing the preview re-enables the tab pane and clears iDialogOpen, so the main window
        // is usable again.
        JTP_panel.setEnabled(true);
        iDialogOpen = 0;
      }
    });
  }
  
}
