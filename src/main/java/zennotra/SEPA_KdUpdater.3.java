package zennotra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

/**
 * SEPA_KdUpdater
 * 
 * Hauptfenster zum Ersetzen alter BIC/IBAN bzw. BLZ/Kontonummern durch neue in einer Kundendatei.
 */
@SuppressWarnings("serial")
public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {
    // Fensterinitialisierung
    static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Vorschaufenster
    static JDialog JD_BIC_Vorschau = new JDialog(SEPA_KdUpdater.frm, "Vorschau", false);
    // Eingabemasken fuer BIC und BLZ
    static MaskFormatter MF_BIC = null;
    static MaskFormatter MF_BLZ = null;
    //
    private static JButton JB_b1, JB_b2, JB_b3, JB_b4;
    //
    JPanel JP_BIC_CSV, JP_BIC_Block, JP_BLZ_CSV, JP_BLZ_Block;
    //
    static JMenuItem JMI_optionen, JMI_beenden, JMI_vorschaufenster, JMI_logdatei, JMI_KdnDatei_open, JMI_KdnDatei_newopen, JMI_info;
    //
    JLabel JL_hilfe;
    //
    static JTabbedPane JTP_panel;
    //
    static JTextField JTF_fuss1, JTF_fuss2;
    static JTextArea JTA_ausgabe;
    //
    static JCheckBox JCB_BIC, JCB_Log;
    //
    // Formatierungserweiterung BIC fuer das alte Feld als Eingabemaske:
    static JFormattedTextField JFTF_BICalt = null;
    static String BICalt = "";
    static JLabel JL_BICalt;
    // Formatierungserweiterung BIC fuer das neue Feld als Eingabemaske:
    static JFormattedTextField JFTF_BICneu = null;
    static String BICneu = "";
    static JLabel JL_BICneu;
    // Formatierungserweiterung BLZ fuer das alte Feld als Eingabemaske:
    static JFormattedTextField JFTF_BLZalt = null;
    static String BLZalt = "";
    static JLabel JL_BLZalt;
    // Formatierungserweiterung BLZ fuer das neue Feld als Eingabemaske:
    static JFormattedTextField JFTF_BLZneu = null;
    static String BLZneu = "";
    static JLabel JL_BLZneu;
    //
    static JTextField JTF_KdnDatei = null;
    static String KdnDatei = "";
    //
    static JFormattedTextField JFTF_BICalt_start, JFTF_BICneu_start, JFTF_BICinfo_start, JFTF_IBANalt_start, JFTF_IBANneu_start, JFTF_IBANalt_count;
    /**
     * Default positions for the IBAN Block layout. The old IBAN starts at 11 with length 22, which
     * is positions 11 to 32.
     */
    static int BICalt_start = 1, BICneu_start = 21, BICinfo_start = 1, IBANalt_start = 11, IBANneu_start = 31, IBANalt_count = 22;
    static JLabel JL_BICalt_start, JL_BICneu_start, JL_BICinfo_start, JL_IBANalt_start, JL_IBANneu_start, JL_IBANalt_count;
    //
    static JComboBox<?> JCB_BICalt_combo; // Combobox mit der Moeglichkeit der editierbaren Eingabe
    /**
     * Index into the length combo's list {"0", "11"}, not the length itself.
     */
    static int BICalt_combo = 0;
    static JLabel JL_BICalt_combo;
    //
    static JFormattedTextField JFTF_BICinfo_count, JFTF_IBANalt_spalte, JFTF_IBANneu_spalte;
    static int BICinfo_count = 1;
    static JLabel JL_BICinfo_count;
    //
    static JFormattedTextField JFTF_BICalt_spalte, JFTF_BICneu_spalte, JFTF_BICinfo_spalte;
    /**
     * Default CSV columns: BIC alt 1, BIC neu 2, IBAN alt 3, IBAN neu 4, info field 5.
     */
    static int BICalt_spalte = 1, BICneu_spalte = 2, IBANalt_spalte = 3, IBANneu_spalte = 4, BICinfo_spalte = 5;
    static JLabel JL_BICalt_spalte, JL_BICneu_spalte, JL_BICinfo_spalte, JL_IBANalt_spalte, JL_IBANneu_spalte;
    //
    static JFormattedTextField JFTF_BLZalt_start, JFTF_BLZalt_count, JFTF_BLZneu_start, JFTF_BLZinfo_start, JFTF_KTOalt_start, JFTF_KTOneu_start, JFTF_KTOalt_count;
    /**
     * Default positions for the Konto Block layout: BLZ 1 to 8, account number 9 to 18, new values
     * inserted from 21 and 31.
     */
    static int BLZalt_start = 1, BLZalt_count = 8, BLZneu_start = 21, BLZinfo_start = 1, KTOalt_start = 9, KTOalt_count = 10, KTOneu_start = 31;
    static JLabel JL_BLZalt_start, JL_BLZalt_count, JL_BLZneu_start, JL_BLZinfo_start, JL_KTOalt_start, JL_KTOneu_start, JL_KTOalt_count;
    //
    static JFormattedTextField JFTF_BLZinfo_count;
    static int BLZinfo_count = 1;
    static JLabel JL_BLZinfo_count;
    //
    static JFormattedTextField JFTF_BLZalt_spalte;
    static int BLZalt_spalte = 1;
    //
    static int KdnStyle; // Kundendatenart fuer das Tab
    //
    /**
     * Initialisiert und erzeugt alle notwendigen Objekte der graphischen Oberflaeche
     */
    public void initComponents() {
        // Every control is kept in a static field, so each run of this method replaces the
        // references held for the whole class.
        this.setTitle("Beispielhaus - SEPA_KdUpdater");
        Dimension frameSize = new Dimension(520, 550);
        // Centers the window with integer division. For example, on a 1920 x 1080 screen, left =
        // (1920 - 520) / 2 = 700 and top = (1080 - 550) / 2 = 265. On a screen smaller than the
        // frame the values turn negative.
        int left = (screenSize.width - frameSize.width) / 2;
        int top = (screenSize.height - frameSize.height) / 2;
        this.setLocation(left, top);
        this.setSize(frameSize);
        // The frame is not resizable because the null-layout panels use fixed pixel positions that
        // would not follow a size change.
        this.setResizable(false);
        // ContentPane des JFrames mit einem Container versehen
        this.getContentPane().setLayout(new BorderLayout());
        try {
            // The look and feel is set before the controls below are created, so they take the
            // system look. If setting it fails, the exception is ignored and the default look
            // stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
        }
        //
        // ContentPane North Beginn:
        //
        // Panel zur Aufnahme aller Elemente:
        JPanel JP_panel = new JPanel();
        // With a null layout every child is placed only by its setBounds call; a control added
        // without bounds has size 0 and stays invisible.
        JP_panel.setLayout(null);
        // Menueleiste frame einbauen
        JMenuBar JMB_frame = new JMenuBar();
        // erzeuge Menueleiste
        JMenu file = new JMenu("Datei");
        JMI_optionen = new JMenuItem("Optionen");
        file.add(JMI_optionen);
        file.addSeparator();
        JMI_beenden = new JMenuItem("Beenden");
        file.add(JMI_beenden);
        // erzeuge Ansichtleiste
        JMenu ansicht = new JMenu("Ansicht");
        JMI_vorschaufenster = new JMenuItem("Vorschaufenster");
        ansicht.add(JMI_vorschaufenster);
        ansicht.addSeparator();
        JMI_logdatei = new JMenuItem("Log-Datei \u00f6ffnen");
        ansicht.add(JMI_logdatei);
        JMI_KdnDatei_open = new JMenuItem("Kundendatei \u00f6ffnen");
        ansicht.add(JMI_KdnDatei_open);
        JMI_KdnDatei_newopen = new JMenuItem("neue Kundendatei \u00f6ffnen");
        ansicht.add(JMI_KdnDatei_newopen);
        // erzeuge Hilfeleiste
        JMenu help = new JMenu("?");
        JMI_info = new JMenuItem("Info");
        help.add(JMI_info);
        //
        JMB_frame.add(file);
        JMB_frame.add(ansicht);
        JMB_frame.add(help);
        this.setJMenuBar(JMB_frame);
        //
        JLabel lb1 = new JLabel("1.");
        // Steps 1 to 4 sit in a column right of the separator: labels at x 310, buttons at x 325,
        // 25 pixels apart.
        lb1.setBounds(310, 0, 15, 25);
        JP_panel.add(lb1);
        JB_b1 = new JButton("Kundendatei ausw\u00e4hlen");
        JB_b1.setBounds(325, 0, 140, 25);
        JB_b1.setMargin(new Insets(1, 1, 1, 1));
        JP_panel.add(JB_b1);
        JLabel lb2 = new JLabel("2.");
        lb2.setBounds(310, 25, 15, 25);
        JP_panel.add(lb2);
        JB_b2 = new JButton("Vorgang starten");
        JB_b2.setBounds(325, 25, 140, 25);
        JP_panel.add(JB_b2);
        JLabel lb3 = new JLabel("3.");
        lb3.setBounds(310, 50, 15, 25);
        JP_panel.add(lb3);
        JB_b3 = new JButton("Logdatei \u00f6ffnen");
        JB_b3.setBounds(325, 50, 140, 25);
        JP_panel.add(JB_b3);
        JLabel lb4 = new JLabel("4.");
        lb4.setBounds(310, 75, 15, 25);
        JP_panel.add(lb4);
        JB_b4 = new JButton("Schlie\u00dfen");
        JB_b4.setBounds(325, 75, 140, 25);
        JP_panel.add(JB_b4);
        //
        JCB_BIC = new JCheckBox("Vorgegebene BIC/BLZ", true);
        JCB_BIC.setBounds(7, 3, 145, 20);
        JCB_BIC.addItemListener(this);
        JP_panel.add(JCB_BIC);
        //
        JCB_Log = new JCheckBox("Nur Log erstellen", intToBool(NurLogErstellen));
        JCB_Log.setBounds(150, 3, 120, 20);
        JCB_Log.addItemListener(this);
        JP_panel.add(JCB_Log);
        //
        //
        // BIC alt
        try {
            // Each "A" position accepts a letter or digit, and setValidCharacters narrows this to
            // digits and uppercase A to Z. All 11 positions make up the mask.
            MF_BIC = new MaskFormatter("AAAAAAAAAAA"); // 11 Stellen mit der max. Maske
            MF_BIC.setValidCharacters("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (ParseException exc) {
            // called if something is wrong with the string passed also for the MaskFormatter
        }
        // Both BIC fields use the same MF_BIC instance, so any change to its mask or valid
        // characters applies to both.
        JFTF_BICalt = new JFormattedTextField(MF_BIC); // Objekt mit der Eingabemaske/Formatierungserweiterung
        JFTF_BICalt.setBounds(10, 30, 80, 20);
        JFTF_BICalt.setValue(BICalt); // Vorbelegung beim Fenstereinsprung
        // The checkbox above always starts checked, while the four BIC/BLZ fields take their
        // enabled state from iVorgegebeneBICBLZ.
        JFTF_BICalt.setEnabled(intToBool(iVorgegebeneBICBLZ));
        JP_panel.add(JFTF_BICalt);
        JL_BICalt = new JLabel("alte BIC");
        JL_BICalt.setBounds(95, 30, 60, 20);
        // The labels start disabled regardless of the field state.
        JL_BICalt.setEnabled(false);
        JP_panel.add(JL_BICalt);
        //
        // BIC neu
        JFTF_BICneu = new JFormattedTextField(MF_BIC); // Objekt mit der Eingabemaske/Formatierungserweiterung
        JFTF_BICneu.setBounds(10, 55, 80, 20);
        JFTF_BICneu.setValue(BICneu);
        JFTF_BICneu.setEnabled(intToBool(iVorgegebeneBICBLZ));
        JP_panel.add(JFTF_BICneu);
        JL_BICneu = new JLabel("neue BIC");
        JL_BICneu.setBounds(95, 55, 60, 20);
        JL_BICneu.setEnabled(false);
        JP_panel.add(JL_BICneu);
        //
        // BLZ alt
        try {
            // "#" accepts only digits, so the BLZ fields take exactly 8 digit positions.
            MF_BLZ = new MaskFormatter("########"); // 8 Stellen mit der max. Maske
        } catch (ParseException exc) {
        }
        // Both BLZ fields share MF_BLZ, as the BIC fields share MF_BIC.
        JFTF_BLZalt = new JFormattedTextField(MF_BLZ); // Objekt mit der Eingabemaske/Formatierungserweiterung
        JFTF_BLZalt.setBounds(150, 30, 60, 20);
        JFTF_BLZalt.setValue(BLZalt); // Vorbelegung beim Fenstereinsprung
        JFTF_BLZalt.setEnabled(intToBool(iVorgegebeneBICBLZ));
        JP_panel.add(JFTF_BLZalt);
        JL_BLZalt = new JLabel("alte BLZ");
        JL_BLZalt.setBounds(215, 30, 60, 20);
        JL_BLZalt.setEnabled(false);
        JP_panel.add(JL_BLZalt);
        //
        // BLZ neu
        JFTF_BLZneu = new JFormattedTextField(MF_BLZ); // Objekt mit der Eingabemaske/Formatierungserweiterung
        JFTF_BLZneu.setBounds(150, 55, 60, 20);
        JFTF_BLZneu.setValue(BLZneu);
        JFTF_BLZneu.setEnabled(intToBool(iVorgegebeneBICBLZ));
        JP_panel.add(JFTF_BLZneu);
        JL_BLZneu = new JLabel("neue BLZ");
        JL_BLZneu.setBounds(215, 55, 60, 20);
        JL_BLZneu.setEnabled(false);
        JP_panel.add(JL_BLZneu);
        //
        // Kundendatei
        JTF_KdnDatei = new JTextField();
        JTF_KdnDatei.setEditable(false);
        // Non-editable text fields do not show their caret on focus, so it is switched on here
        // explicitly.
        JTF_KdnDatei.getCaret().setVisible(true);
        JTF_KdnDatei.setBounds(10, 100, 250, 20);
        JTF_KdnDatei.setText(KdnDatei);
        JP_panel.add(JTF_KdnDatei);
        JLabel JL_KdnDatei = new JLabel("Kundendatei:");
        JL_KdnDatei.setBounds(10, 80, 250, 20);
        JP_panel.add(JL_KdnDatei);
        //
        // Trennlinie
        JSeparator JS_separator = new JSeparator();
        // Vertical line between the input fields on the left and the step buttons on the right.
        JS_separator.setBounds(272, 2, 272, 120);
        JS_separator.setOrientation(JSeparator.VERTICAL);
        JP_panel.add(JS_separator);
        //
        // die Klasse JTabbedPane benutzen und hinzufuegen
        JTP_panel = new JTabbedPane();
        //
        JP_BIC_CSV = new JPanel();
        JP_BIC_CSV.setLayout(null);
        //
        JP_BIC_Block = new JPanel();
        JP_BIC_Block.setLayout(null);
        //
        JP_BLZ_CSV = new JPanel();
        JP_BLZ_CSV.setLayout(null);
        //
        JP_BLZ_Block = new JPanel();
        JP_BLZ_Block.setLayout(null);
        //
        // IntegerFormat des Feldes festlegen. Es darf nur 4 Stellen sein und darf kein Gruppierung enthalten
        NumberFormat NF_4 = NumberFormat.getIntegerInstance();
        NF_4.setMaximumIntegerDigits(4);
        NF_4.setGroupingUsed(false);
        // IntegerFormat des Feldes festlegen. Es darf nur 2 Stellen sein und darf kein Gruppierung enthalten
        NumberFormat NF_2 = NumberFormat.getIntegerInstance();
        NF_2.setMaximumIntegerDigits(2);
        NF_2.setGroupingUsed(false);
        //
        // Start BIC alt
        JFTF_BICalt_start = new JFormattedTextField(NF_4);
        // The digit count given to the verifier matches the format's maximum, 4 here and 2 for the
        // length fields.
        JFTF_BICalt_start.setInputVerifier(new FormattedTextFieldVerifier("Start BIC", 4));
        // COMMIT keeps the typed text on focus loss and takes it as the value only if it parses.
        // Otherwise the previous value stays.
        JFTF_BICalt_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BICalt_start.addKeyListener(keyListener);
        JFTF_BICalt_start.setBounds(30, 10, 25, 20);
        JFTF_BICalt_start.setColumns(4);
        JFTF_BICalt_start.setValue(BICalt_start);
        JP_BIC_Block.add(JFTF_BICalt_start);
        JL_BICalt_start = new JLabel("Start BIC");
        JL_BICalt_start.setBounds(60, 10, 65, 20);
        JP_BIC_Block.add(JL_BICalt_start);
        //
        // Laenge alte BIC
        String[] comboBoxListe_BICalt_combo = { "0", "11" }; // Default einer Combobox und zusaetzliche Auswahl
        JCB_BICalt_combo = new JComboBox<Object>(comboBoxListe_BICalt_combo);
        JCB_BICalt_combo.setSelectedIndex(BICalt_combo);
        // Because the combo is editable, the length can also be typed freely, so its text is not
        // limited to the two entries.
        JCB_BICalt_combo.setEditable(true); // Eingabe erlaubt
        JCB_BICalt_combo.setBounds(115, 10, 40, 20);
        JP_BIC_Block.add(JCB_BICalt_combo);
        JL_BICalt_combo = new JLabel("L\u00e4nge BIC");
        JL_BICalt_combo.setBounds(160, 10, 70, 20);
        JP_BIC_Block.add(JL_BICalt_combo);
        //
        // Start IBAN alt
        JFTF_IBANalt_start = new JFormattedTextField(NF_4);
        JFTF_IBANalt_start.setInputVerifier(new FormattedTextFieldVerifier("Start IBAN", 4));
        JFTF_IBANalt_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_IBANalt_start.addKeyListener(keyListener);
        JFTF_IBANalt_start.setBounds(30, 35, 25, 20);
        JFTF_IBANalt_start.setColumns(4);
        JFTF_IBANalt_start.setValue(IBANalt_start);
        JP_BIC_Block.add(JFTF_IBANalt_start);
        JL_IBANalt_start = new JLabel("Start IBAN");
        JL_IBANalt_start.setBounds(60, 35, 75, 20);
        JP_BIC_Block.add(JL_IBANalt_start);
        //
        // Laenge alte IBAN
        JFTF_IBANalt_count = new JFormattedTextField(NF_2);
        JFTF_IBANalt_count.addKeyListener(keyListener);
        JFTF_IBANalt_count.setEnabled(false);
        JFTF_IBANalt_count.setBounds(130, 35, 25, 20);
        JFTF_IBANalt_count.setColumns(2);
        JFTF_IBANalt_count.setValue(IBANalt_count);
        JP_BIC_Block.add(JFTF_IBANalt_count);
        JL_IBANalt_count = new JLabel("L\u00e4nge IBAN");
        JL_IBANalt_count.setBounds(160, 35, 75, 20);
        JP_BIC_Block.add(JL_IBANalt_count);
        //
        // BIC nicht ersetzen
        JCB_BIC_Block_nichtersetzen = new JCheckBox("Nicht ersetzen", intToBool(BIC_Block_NichtErsetzen));
        JCB_BIC_Block_nichtersetzen.setBounds(5, 60, 120, 20);
        JCB_BIC_Block_nichtersetzen.addItemListener(this);
        JP_BIC_Block.add(JCB_BIC_Block_nichtersetzen);
        //
        // Start BIC neu
        JFTF_BICneu_start = new JFormattedTextField(NF_4);
        JFTF_BICneu_start.setInputVerifier(new FormattedTextFieldVerifier("Start BIC einf.", 4));
        JFTF_BICneu_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BICneu_start.addKeyListener(keyListener);
        JFTF_BICneu_start.setBounds(30, 85, 25, 20);
        JFTF_BICneu_start.setColumns(4);
        JFTF_BICneu_start.setValue(BICneu_start);
        JFTF_BICneu_start.setEnabled(intToBool(BIC_Block_NichtErsetzen));
        JP_BIC_Block.add(JFTF_BICneu_start);
        JL_BICneu_start = new JLabel("Start BIC einf.");
        JL_BICneu_start.setBounds(60, 85, 100, 20);
        JL_BICneu_start.setEnabled(intToBool(BIC_Block_NichtErsetzen));
        JP_BIC_Block.add(JL_BICneu_start);
        //
        // Start IBAN neu
        JFTF_IBANneu_start = new JFormattedTextField(NF_4);
        JFTF_IBANneu_start.setInputVerifier(new FormattedTextFieldVerifier("Start IBAN einf.", 4));
        JFTF_IBANneu_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_IBANneu_start.addKeyListener(keyListener);
        JFTF_IBANneu_start.setBounds(30, 110, 25, 20);
        JFTF_IBANneu_start.setColumns(4);
        JFTF_IBANneu_start.setValue(IBANneu_start);
        JFTF_IBANneu_start.setEnabled(intToBool(BIC_Block_NichtErsetzen));
        JP_BIC_Block.add(JFTF_IBANneu_start);
        JL_IBANneu_start = new JLabel("Start IBAN einf.");
        JL_IBANneu_start.setBounds(60, 110, 100, 20);
        JL_IBANneu_start.setEnabled(intToBool(BIC_Block_NichtErsetzen));
        JP_BIC_Block.add(JL_IBANneu_start);
        //
        // BIC Infofeld benutzen
        JCB_BIC_Block_UseInfofld = new JCheckBox("Infofeld benutzen", intToBool(BIC_Block_UseInfofld));
        JCB_BIC_Block_UseInfofld.setBounds(5, 135, 120, 20);
        JCB_BIC_Block_UseInfofld.addItemListener(this);
        JP_BIC_Block.add(JCB_BIC_Block_UseInfofld);
        //
        // Start Infofeld
        JFTF_BICinfo_start = new JFormattedTextField(NF_4);
        JFTF_BICinfo_start.setInputVerifier(new FormattedTextFieldVerifier("Start Infofeld", 4));
        JFTF_BICinfo_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BICinfo_start.setBounds(30, 160, 25, 20);
        JFTF_BICinfo_start.setColumns(4);
        JFTF_BICinfo_start.setValue(BICinfo_start);
        JFTF_BICinfo_start.setEnabled(intToBool(BIC_Block_UseInfofld));
        JP_BIC_Block.add(JFTF_BICinfo_start);
        JL_BICinfo_start = new JLabel("Start Infofeld");
        JL_BICinfo_start.setBounds(60, 160, 65, 20);
        JL_BICinfo_start.setEnabled(intToBool(BIC_Block_UseInfofld));
        JP_BIC_Block.add(JL_BICinfo_start);
        //
        // Laenge Infofeld
        JFTF_BICinfo_count = new JFormattedTextField(NF_2);
        JFTF_BICinfo_count.setInputVerifier(new FormattedTextFieldVerifier("L\u00e4nge Infofeld", 2));
        JFTF_BICinfo_count.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BICinfo_count.setBounds(130, 160, 25, 20);
        JFTF_BICinfo_count.setColumns(2);
        JFTF_BICinfo_count.setValue(BICinfo_count);
        JFTF_BICinfo_count.setEnabled(intToBool(BIC_Block_UseInfofld));
        JP_BIC_Block.add(JFTF_BICinfo_count);
        JL_BICinfo_count = new JLabel("L\u00e4nge Infofeld");
        JL_BICinfo_count.setBounds(160, 160, 70, 20);
        JL_BICinfo_count.setEnabled(intToBool(BIC_Block_UseInfofld));
        JP_BIC_Block.add(JL_BICinfo_count);
        //
        // Startindex BIC alt
        JFTF_BICalt_spalte = new JFormattedTextField(NF_4);
        JFTF_BICalt_spalte.setInputVerifier(new FormattedTextFieldVerifier("BIC alt", 4));
        JFTF_BICalt_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BICalt_spalte.addKeyListener(keyListener);
        JFTF_BICalt_spalte.setBounds(30, 10, 25, 20);
        JFTF_BICalt_spalte.setColumns(4);
        JFTF_BICalt_spalte.setValue(BICalt_spalte);
        JP_BIC_CSV.add(JFTF_BICalt_spalte);
        JL_BICalt_spalte = new JLabel("BIC alt");
        JL_BICalt_spalte.setBounds(60, 10, 65, 20);
        JP_BIC_CSV.add(JL_BICalt_spalte);
        //
        // Startindex IBAN alt
        JFTF_IBANalt_spalte = new JFormattedTextField(NF_4);
        JFTF_IBANalt_spalte.setInputVerifier(new FormattedTextFieldVerifier("IBAN alt", 4));
        JFTF_IBANalt_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_IBANalt_spalte.addKeyListener(keyListener);
        JFTF_IBANalt_spalte.setBounds(30, 35, 25, 20);
        JFTF_IBANalt_spalte.setColumns(4);
        JFTF_IBANalt_spalte.setValue(IBANalt_spalte);
        JP_BIC_CSV.add(JFTF_IBANalt_spalte);
        JL_IBANalt_spalte = new JLabel("IBAN alt");
        JL_IBANalt_spalte.setBounds(60, 35, 65, 20);
        JP_BIC_CSV.add(JL_IBANalt_spalte);
        //
        // BIC nicht ersetzen
        JCB_BIC_CSV_nichtersetzen = new JCheckBox("Nicht ersetzen", intToBool(BIC_CSV_NichtErsetzen));
        JCB_BIC_CSV_nichtersetzen.setBounds(5, 60, 120, 20);
        JCB_BIC_CSV_nichtersetzen.addItemListener(this);
        JP_BIC_CSV.add(JCB_BIC_CSV_nichtersetzen);
        //
        // Startindex BIC neu
        JFTF_BICneu_spalte = new JFormattedTextField(NF_4);
        JFTF_BICneu_spalte.setInputVerifier(new FormattedTextFieldVerifier("BIC neu", 4));
        JFTF_BICneu_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BICneu_spalte.addKeyListener(keyListener);
        JFTF_BICneu_spalte.setBounds(30, 85, 25, 20);
        JFTF_BICneu_spalte.setColumns(4);
        JFTF_BICneu_spalte.setValue(BICneu_spalte);
        JFTF_BICneu_spalte.setEnabled(intToBool(BIC_CSV_NichtErsetzen));
        JP_BIC_CSV.add(JFTF_BICneu_spalte);
        JL_BICneu_spalte = new JLabel("BIC neu");
        JL_BICneu_spalte.setBounds(60, 85, 80, 20);
        JL_BICneu_spalte.setEnabled(intToBool(BIC_CSV_NichtErsetzen));
        JP_BIC_CSV.add(JL_BICneu_spalte);
        //
        // Startindex IBAN neu
        JFTF_IBANneu_spalte = new JFormattedTextField(NF_4);
        JFTF_IBANneu_spalte.setInputVerifier(new FormattedTextFieldVerifier("IBAN neu", 4));
        JFTF_IBANneu_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_IBANneu_spalte.addKeyListener(keyListener);
        JFTF_IBANneu_spalte.setBounds(30, 110, 25, 20);
        JFTF_IBANneu_spalte.setColumns(4);
        JFTF_IBANneu_spalte.setValue(IBANneu_spalte);
        JFTF_IBANneu_spalte.setEnabled(intToBool(BIC_CSV_NichtErsetzen));
        JP_BIC_CSV.add(JFTF_IBANneu_spalte);
        JL_IBANneu_spalte = new JLabel("IBAN neu");
        JL_IBANneu_spalte.setBounds(60, 110, 90, 20);
        JL_IBANneu_spalte.setEnabled(intToBool(BIC_CSV_NichtErsetzen));
        JP_BIC_CSV.add(JL_IBANneu_spalte);
        //
        // BIC Infofeld benutzen
        JCB_BIC_CSV_UseInfofld = new JCheckBox("Infofeld benutzen", intToBool(BIC_CSV_UseInfofld));
        JCB_BIC_CSV_UseInfofld.setBounds(5, 135, 120, 20);
        JCB_BIC_CSV_UseInfofld.addItemListener(this);
        JP_BIC_CSV.add(JCB_BIC_CSV_UseInfofld);
        //
        // Startindex Infofeld
        JFTF_BICinfo_spalte = new JFormattedTextField(NF_4);
        JFTF_BICinfo_spalte.setInputVerifier(new FormattedTextFieldVerifier("Infofeld", 4));
        JFTF_BICinfo_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BICinfo_spalte.addKeyListener(keyListener);
        JFTF_BICinfo_spalte.setBounds(30, 160, 25, 20);
        JFTF_BICinfo_spalte.setColumns(4);
        JFTF_BICinfo_spalte.setValue(BICinfo_spalte);
        JFTF_BICinfo_spalte.setEnabled(intToBool(BIC_CSV_UseInfofld));
        JP_BIC_CSV.add(JFTF_BICinfo_spalte);
        JL_BICinfo_spalte = new JLabel("Infofeld");
        JL_BICinfo_spalte.setBounds(60, 160, 65, 20);
        JL_BICinfo_spalte.setEnabled(intToBool(BIC_CSV_UseInfofld));
        JP_BIC_CSV.add(JL_BICinfo_spalte);
        //
        // BIC erste Zeile auslassen
        JCB_BIC_CSV_ErsteZeileAuslassen = new JCheckBox("1. Zeile auslassen", intToBool(BIC_ErsteZeileAuslassen));
        JCB_BIC_CSV_ErsteZeileAuslassen.setBounds(137, 10, 120, 20);
        JCB_BIC_CSV_ErsteZeileAuslassen.addItemListener(this);
        JP_BIC_CSV.add(JCB_BIC_CSV_ErsteZeileAuslassen);
        //
        // BIC Feldtrenner
        String comboBoxListe_Feldtrenner[] = { ",", ";", "Tab" };
        JCB_BIC_CSV_KdnSep = new JComboBox<>(comboBoxListe_Feldtrenner);
        // On an editable combo, setSelectedItem also accepts a value that is not in the list and
        // shows it as the current text.
        JCB_BIC_CSV_KdnSep.setSelectedItem(BIC_KdnSep);
        JCB_BIC_CSV_KdnSep.setEditable(true); // Eingabe erlaubt
        JCB_BIC_CSV_KdnSep.setBounds(140, 30, 45, 20);
        JP_BIC_CSV.add(JCB_BIC_CSV_KdnSep);
        JL_BIC_CSV_KdnSep = new JLabel("Feldtrenner");
        JL_BIC_CSV_KdnSep.setBounds(190, 30, 70, 20);
        JP_BIC_CSV.add(JL_BIC_CSV_KdnSep);
        //
        // BIC Texttrenner
        String comboBoxListe_Texttrenner[] = { "'", "\"", "kein" };
        JCB_BIC_CSV_Texttrenner = new JComboBox<>(comboBoxListe_Texttrenner);
        // BIC_Texttrenner is an index into the list above: 0 is a single quote, 1 a double quote,
        // 2 "kein". Values outside 0 to 2 make setSelectedIndex throw.
        JCB_BIC_CSV_Texttrenner.setSelectedIndex(BIC_Texttrenner);
        JCB_BIC_CSV_Texttrenner.setEditable(true); // Eingabe erlaubt
        JCB_BIC_CSV_Texttrenner.setBounds(140, 55, 45, 20);
        JP_BIC_CSV.add(JCB_BIC_CSV_Texttrenner);
        JL_BIC_CSV_Texttrenner = new JLabel("Texttrenner");
        JL_BIC_CSV_Texttrenner.setBounds(190, 55, 70, 20);
        JP_BIC_CSV.add(JL_BIC_CSV_Texttrenner);
        //
        JTP_panel.add("IBAN CSV", JP_BIC_CSV);
        JTP_panel.add("IBAN Block", JP_BIC_Block);
        JTP_panel.add("Konto CSV", JP_BLZ_CSV);
        JTP_panel.add("Konto Block", JP_BLZ_Block);
        //
        JTP_panel.setSelectedIndex(KdnStyle);
        JTP_panel.setBounds(5, 125, 260, 210);
        this.getContentPane().add(JTP_panel);
        //
        // Start BLZ alt
        JFTF_BLZalt_start = new JFormattedTextField(NF_4);
        JFTF_BLZalt_start.setInputVerifier(new FormattedTextFieldVerifier("Start BLZ", 4));
        JFTF_BLZalt_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BLZalt_start.addKeyListener(keyListener);
        JFTF_BLZalt_start.setBounds(30, 10, 25, 20);
        JFTF_BLZalt_start.setColumns(4);
        JFTF_BLZalt_start.setValue(BLZalt_start);
        JP_BLZ_Block.add(JFTF_BLZalt_start);
        JL_BLZalt_start = new JLabel("Start BLZ");
        JL_BLZalt_start.setBounds(60, 10, 65, 20);
        JP_BLZ_Block.add(JL_BLZalt_start);
        //
        // Laenge alte BLZ
        JFTF_BLZalt_count = new JFormattedTextField(NF_2);
        JFTF_BLZalt_count.addKeyListener(keyListener);
        JFTF_BLZalt_count.setEnabled(false);
        JFTF_BLZalt_count.setBounds(130, 10, 25, 20);
        JFTF_BLZalt_count.setColumns(2);
        JFTF_BLZalt_count.setValue(BLZalt_count);
        JP_BLZ_Block.add(JFTF_BLZalt_count);
        JL_BLZalt_count = new JLabel("L\u00e4nge BLZ");
        JL_BLZalt_count.setBounds(160, 10, 70, 20);
        JP_BLZ_Block.add(JL_BLZalt_count);
        //
        // Start Ktonr alt
        JFTF_KTOalt_start = new JFormattedTextField(NF_4);
        JFTF_KTOalt_start.setInputVerifier(new FormattedTextFieldVerifier("Start Kto-Nr", 4));
        JFTF_KTOalt_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_KTOalt_start.addKeyListener(keyListener);
        JFTF_KTOalt_start.setBounds(30, 35, 25, 20);
        JFTF_KTOalt_start.setColumns(4);
        JFTF_KTOalt_start.setValue(KTOalt_start);
        JP_BLZ_Block.add(JFTF_KTOalt_start);
        JL_KTOalt_start = new JLabel("Start Kto-Nr");
        JL_KTOalt_start.setBounds(60, 35, 65, 20);
        JP_BLZ_Block.add(JL_KTOalt_start);
        //
        // Laenge alte Ktonr
        JFTF_KTOalt_count = new JFormattedTextField(NF_2);
        JFTF_KTOalt_count.addKeyListener(keyListener);
        JFTF_KTOalt_count.setEnabled(false);
        JFTF_KTOalt_count.setBounds(130, 35, 25, 20);
        JFTF_KTOalt_count.setColumns(2);
        JFTF_KTOalt_count.setValue(KTOalt_count);
        JP_BLZ_Block.add(JFTF_KTOalt_count);
        JL_KTOalt_count = new JLabel("L\u00e4nge Kto-Nr");
        JL_KTOalt_count.setBounds(160, 35, 70, 20);
        JP_BLZ_Block.add(JL_KTOalt_count);
        //
        // BLZ nicht ersetzen
        JCB_BLZ_Block_nichtersetzen = new JCheckBox("Nicht ersetzen", intToBool(BLZ_Block_NichtErsetzen));
        JCB_BLZ_Block_nichtersetzen.setBounds(5, 60, 120, 20);
        JCB_BLZ_Block_nichtersetzen.addItemListener(this);
        JP_BLZ_Block.add(JCB_BLZ_Block_nichtersetzen);
        //
        // Start BLZ neu
        JFTF_BLZneu_start = new JFormattedTextField(NF_4);
        JFTF_BLZneu_start.setInputVerifier(new FormattedTextFieldVerifier("Start BLZ einf.", 4));
        JFTF_BLZneu_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BLZneu_start.addKeyListener(keyListener);
        JFTF_BLZneu_start.setBounds(30, 85, 25, 20);
        JFTF_BLZneu_start.setColumns(4);
        JFTF_BLZneu_start.setValue(BLZneu_start);
        JFTF_BLZneu_start.setEnabled(intToBool(BLZ_Block_NichtErsetzen));
        JP_BLZ_Block.add(JFTF_BLZneu_start);
        JL_BLZneu_start = new JLabel("Start BLZ einf.");
        JL_BLZneu_start.setBounds(60, 85, 80, 20);
        JL_BLZneu_start.setEnabled(intToBool(BLZ_Block_NichtErsetzen));
        JP_BLZ_Block.add(JL_BLZneu_start);
        //
        // Start Ktonr neu
        JFTF_KTOneu_start = new JFormattedTextField(NF_4);
        JFTF_KTOneu_start.setInputVerifier(new FormattedTextFieldVerifier("Start Kto-Nr einf.", 4));
        JFTF_KTOneu_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_KTOneu_start.addKeyListener(keyListener);
        JFTF_KTOneu_start.setBounds(30, 110, 25, 20);
        JFTF_KTOneu_start.setColumns(4);
        JFTF_KTOneu_start.setValue(KTOneu_start);
        JFTF_KTOneu_start.setEnabled(intToBool(BLZ_Block_NichtErsetzen));
        JP_BLZ_Block.add(JFTF_KTOneu_start);
        JL_KTOneu_start = new JLabel("Start Kto-Nr einf.");
        JL_KTOneu_start.setBounds(60, 110, 90, 20);
        JL_KTOneu_start.setEnabled(intToBool(BLZ_Block_NichtErsetzen));
        JP_BLZ_Block.add(JL_KTOneu_start);
        //
        // BLZ Infofeld benutzen
        JCB_BLZ_Block_UseInfofld = new JCheckBox("Infofeld benutzen", intToBool(BLZ_Block_UseInfofld));
        JCB_BLZ_Block_UseInfofld.setBounds(5, 135, 120, 20);
        JCB_BLZ_Block_UseInfofld.addItemListener(this);
        JP_BLZ_Block.add(JCB_BLZ_Block_UseInfofld);
        //
        // Start Infofeld
        JFTF_BLZinfo_start = new JFormattedTextField(NF_4);
        JFTF_BLZinfo_start.setInputVerifier(new FormattedTextFieldVerifier("Start Infofeld", 4));
        JFTF_BLZinfo_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BLZinfo_start.setBounds(30, 160, 25, 20);
        JFTF_BLZinfo_start.setColumns(4);
        JFTF_BLZinfo_start.setValue(BLZinfo_start);
        JFTF_BLZinfo_start.setEnabled(intToBool(BLZ_Block_UseInfofld));
        JP_BLZ_Block.add(JFTF_BLZinfo_start);
        JL_BLZinfo_start = new JLabel("Start Infofeld");
        JL_BLZinfo_start.setBounds(60, 160, 65, 20);
        JL_BLZinfo_start.setEnabled(intToBool(BLZ_Block_UseInfofld));
        JP_BLZ_Block.add(JL_BLZinfo_start);
        //
        // Laenge Infofeld
        JFTF_BLZinfo_count = new JFormattedTextField(NF_2);
        JFTF_BLZinfo_count.setInputVerifier(new FormattedTextFieldVerifier("L\u00e4nge Infofeld", 2));
        JFTF_BLZinfo_count.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BLZinfo_count.setBounds(130, 160, 25, 20);
        JFTF_BLZinfo_count.setColumns(2);
        JFTF_BLZinfo_count.setValue(BLZinfo_count);
        JFTF_BLZinfo_count.setEnabled(intToBool(BLZ_Block_UseInfofld));
        JP_BLZ_Block.add(JFTF_BLZinfo_count);
        JL_BLZinfo_count = new JLabel("L\u00e4nge Infofeld");
        JL_BLZinfo_count.setBounds(160, 160, 70, 20);
        JL_BLZinfo_count.setEnabled(intToBool(BLZ_Block_UseInfofld));
        JP_BLZ_Block.add(JL_BLZinfo_count);
        //
        // Startindex BLZ alt
        JFTF_BLZalt_spalte = new JFormattedTextField(NF_4);
        JFTF_BLZalt_spalte.setInputVerifier(new FormattedTextFieldVerifier("BLZ alt", 4));
        JFTF_BLZalt_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BLZalt_spalte.addKeyListener(keyListener);
        JFTF_BLZalt_spalte.setBounds(30, 10, 25, 20);
        JFTF_BLZalt_spalte.setColumns(4);
        JFTF_BLZalt_spalte.setValue(BLZalt_spalte);
        JP_BLZ_CSV.add(JFTF_BLZalt_spalte);
        JL_BLZalt_spalte = new JLabel("BLZ alt");
        JL_BLZalt_spalte.setBounds(60, 10, 65, 20);
        JP_BLZ_CSV.add(JL_BLZalt_spalte);
        //
        // Startindex Kto-Nr alt
        JFTF_KTOalt_spalte = new JFormattedTextField(NF_4);
        JFTF_KTOalt_spalte.setInputVerifier(new FormattedTextFieldVerifier("Kto-Nr alt", 4));
        JFTF_KTOalt_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_KTOalt_spalte.addKeyListener(keyListener);
        JFTF_KTOalt_spalte.setBounds(30, 35, 25, 20);
        JFTF_KTOalt_spalte.setColumns(4);
        JFTF_KTOalt_spalte.setValue(KTOalt_spalte);
        JP_BLZ_CSV.add(JFTF_KTOalt_spalte);
        JL_KTOalt_spalte = new JLabel("Kto-Nr alt");
        JL_KTOalt_spalte.setBounds(60, 35, 65, 20);
        JP_BLZ_CSV.add(JL_KTOalt_spalte);
        //
        // BLZ nicht ersetzen
        JCB_BLZ_CSV_nichtersetzen = new JCheckBox("Nicht ersetzen", intToBool(BLZ_CSV_NichtErsetzen));
        JCB_BLZ_CSV_nichtersetzen.setBounds(5, 60, 120, 20);
        JCB_BLZ_CSV_nichtersetzen.addItemListener(this);
        JP_BLZ_CSV.add(JCB_BLZ_CSV_nichtersetzen);
        //
        // Startindex BLZ neu
        JFTF_BLZneu_spalte = new JFormattedTextField(NF_4);
        JFTF_BLZneu_spalte.setInputVerifier(new FormattedTextFieldVerifier("BLZ neu", 4));
        JFTF_BLZneu_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BLZneu_spalte.addKeyListener(keyListener);
        JFTF_BLZneu_spalte.setBounds(30, 85, 25, 20);
        JFTF_BLZneu_start.setColumns(4);
        JFTF_BLZneu_spalte.setValue(BLZneu_spalte);
        JFTF_BLZneu_spalte.setEnabled(intToBool(BLZ_CSV_NichtErsetzen));
        JP_BLZ_CSV.add(JFTF_BLZneu_spalte);
        JL_BLZneu_spalte = new JLabel("BLZ neu");
        JL_BLZneu_spalte.setBounds(60, 85, 80, 20);
        JL_BLZneu_spalte.setEnabled(intToBool(BLZ_CSV_NichtErsetzen));
        JP_BLZ_CSV.add(JL_BLZneu_spalte);
        //
        // Startindex Kto-Nr neu
        JFTF_KTOneu_spalte = new JFormattedTextField(NF_4);
        JFTF_KTOneu_spalte.setInputVerifier(new FormattedTextFieldVerifier("Kto-Nr neu", 4));
        JFTF_KTOneu_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_KTOneu_spalte.addKeyListener(keyListener);
        JFTF_KTOneu_spalte.setBounds(30, 110, 25, 20);
        JFTF_KTOneu_spalte.setColumns(4);
        JFTF_KTOneu_spalte.setValue(KTOneu_spalte);
        JFTF_KTOneu_spalte.setEnabled(intToBool(BLZ_CSV_NichtErsetzen));
        JP_BLZ_CSV.add(JFTF_KTOneu_spalte);
        JL_KTOneu_spalte = new JLabel("Kto-Nr neu");
        JL_KTOneu_spalte.setBounds(60, 110, 90, 20);
        JL_KTOneu_spalte.setEnabled(intToBool(BLZ_CSV_NichtErsetzen));
        JP_BLZ_CSV.add(JL_KTOneu_spalte);
        //
        // BLZ Infofeld benutzen
        JCB_BLZ_CSV_UseInfofld = new JCheckBox("Infofeld benutzen", intToBool(BLZ_CSV_UseInfofld));
        JCB_BLZ_CSV_UseInfofld.setBounds(5, 135, 120, 20);
        JCB_BLZ_CSV_UseInfofld.addItemListener(this);
        JP_BLZ_CSV.add(JCB_BLZ_CSV_UseInfofld);
        //
        // Startindex Infofeld
        JFTF_BLZinfo_spalte = new JFormattedTextField(NF_4);
        JFTF_BLZinfo_spalte.setInputVerifier(new FormattedTextFieldVerifier("Infofeld", 4));
        JFTF_BLZinfo_spalte.setFocusLostBehavior(JFormattedTextField.COMMIT);
        JFTF_BLZinfo_spalte.addKeyListener(keyListener);
        JFTF_BLZinfo_spalte.setBounds(30, 160, 25, 20);
        JFTF_BLZinfo_spalte.setColumns(4);
        JFTF_BLZinfo_spalte.setValue(BLZinfo_spalte);
        JFTF_BLZinfo_spalte.setEnabled(intToBool(BLZ_CSV_UseInfofld));
        JP_BLZ_CSV.add(JFTF_BLZinfo_spalte);
        JL_BLZinfo_spalte = new JLabel("Infofeld");
        JL_BLZinfo_spalte.setBounds(60, 160, 65, 20);
        JL_BLZinfo_spalte.setEnabled(intToBool(BLZ_CSV_UseInfofld));
        JP_BLZ_CSV.add(JL_BLZinfo_spalte);
        //
        // BLZ erste Zeile auslassen
        JCB_BLZ_CSV_ErsteZeileAuslassen = new JCheckBox("1. Zeile auslassen", intToBool(BLZ_ErsteZeileAuslassen));
        JCB_BLZ_CSV_ErsteZeileAuslassen.setBounds(137, 10, 120, 20);
        JCB_BLZ_CSV_ErsteZeileAuslassen.addItemListener(this);
        JP_BLZ_CSV.add(JCB_BLZ_CSV_ErsteZeileAuslassen);
        //
        // BLZ Feldtrenner
        JCB_BLZ_CSV_KdnSep = new JComboBox<>(comboBoxListe_Feldtrenner);
        JCB_BLZ_CSV_KdnSep.setSelectedItem(BLZ_KdnSep);
        JCB_BLZ_CSV_KdnSep.setEditable(true); // Eingabe erlaubt
        JCB_BLZ_CSV_KdnSep.setBounds(140, 30, 45, 20);
        JP_BLZ_CSV.add(JCB_BLZ_CSV_KdnSep);
        JL_BLZ_CSV_KdnSep = new JLabel("Feldtrenner");
        JL_BLZ_CSV_KdnSep.setBounds(190, 30, 70, 20);
        JP_BLZ_CSV.add(JL_BLZ_CSV_KdnSep);
        //
        // BLZ Texttrenner
        JCB_BLZ_CSV_Texttrenner = new JComboBox<>(comboBoxListe_Texttrenner);
        // BLZ_Texttrenner uses the same indexes as BIC_Texttrenner: 0 single quote, 1 double
        // quote, 2 "kein".
        JCB_BLZ_CSV_Texttrenner.setSelectedIndex(BLZ_Texttrenner);
        JCB_BLZ_CSV_Texttrenner.setEditable(true); // Eingabe erlaubt
        JCB_BLZ_CSV_Texttrenner.setBounds(140, 55, 45, 20);
        JP_BLZ_CSV.add(JCB_BLZ_CSV_Texttrenner);
        JL_BLZ_CSV_Texttrenner = new JLabel("Texttrenner");
        JL_BLZ_CSV_Texttrenner.setBounds(190, 55, 70, 20);
        JP_BLZ_CSV.add(JL_BLZ_CSV_Texttrenner);
        //
        // Label mit der Hilfe
        JL_hilfe = new JLabel("", JLabel.LEFT);
        JL_hilfe.setVerticalAlignment(JLabel.TOP);
        JL_hilfe.setBounds(270, 130, 235, 205);
        TitledBorder TB_hilfe = BorderFactory.createTitledBorder("Hilfe");
        TB_hilfe.setTitleJustification(TitledBorder.LEFT);
        JL_hilfe.setBorder(TB_hilfe);
        JP_panel.add(JL_hilfe);
        //
        JP_panel.setPreferredSize(new java.awt.Dimension(550, 340));
        this.getContentPane().add(JP_panel, BorderLayout.NORTH);
        //
        // ContentPane Center Beginn:
        //
        // ScrolPane mit den Daten den Inhalt hinzufuegen:
        JTA_ausgabe = new JTextArea();
        JTA_ausgabe.setEditable(false);
        JTA_ausgabe.setText("AltNeu-S\u00e4tze einlesen");
        // Word wrapping together with the always-present vertical scrollbar keeps long output
        // lines from needing horizontal scrolling.
        JTA_ausgabe.setLineWrap(true); // Zeilenumbruch wenn vor Zeilenende
        JTA_ausgabe.setWrapStyleWord(true); // Zeileund wird beim Zeilenumbruch nicht geteilt, sondern ganzes Wort in neue Zeile
        JScrollPane JSP_ausgabe = new JScrollPane(JTA_ausgabe);
        JSP_ausgabe.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        this.getContentPane().add(JSP_ausgabe, BorderLayout.CENTER);
        //
        // ContentPane Center Ende
        //
        // ContentPane South Beginn:
        //
        // Controlpanel mit den Daten die anzuzeigen sind:
        JPanel JP_fusszeile = new JPanel(new GridLayout(1, 2));
        //
        // Anzahl der eingelesenen Saetze
        JTF_fuss1 = new JTextField();
        JTF_fuss1.setEditable(false);
        // Concatenating with "" turns the counter into its decimal text.
        JTF_fuss1.setText(iCountAnzahl + "");
        JP_fusszeile.add(JTF_fuss1);
        // Textfeld mit dem Dateinamen der eingelesenen Datei
        JTF_fuss2 = new JTextField();
        JTF_fuss2.setEditable(false);
        JTF_fuss2.setText("AltNeu-Datei eingelesen");
        JP_fusszeile.add(JTF_fuss2);
        //
        this.getContentPane().add(JP_fusszeile, BorderLayout.PAGE_END);
        //
        // ContentPane South Ende
        //
        this.getContentPane().addMouseListener(this);
        //
        JB_b1.addMouseListener(this);
        JB_b2.addMouseListener(this);
        JB_b3.addMouseListener(this);
        JB_b4.addMouseListener(this);
        JCB_BIC.addMouseListener(this);
        JCB_Log.addMouseListener(this);
        JFTF_BICalt.addMouseListener(this);
        JL_BICalt.addMouseListener(this);
        JFTF_BICneu.addMouseListener(this);
        JL_BICneu.addMouseListener(this);
        JFTF_BLZalt.addMouseListener(this);
        JL_BLZalt.addMouseListener(this);
        JFTF_BLZneu.addMouseListener(this);
        JL_BLZneu.addMouseListener(this);
        JTF_KdnDatei.addMouseListener(this);
        JTP_panel.addMouseListener(this);
        JP_BIC_CSV.addMouseListener(this);
        JP_BIC_Block.addMouseListener(this);
        JP_BLZ_CSV.addMouseListener(this);
        JP_BLZ_Block.addMouseListener(this);
        JFTF_BICalt_start.addMouseListener(this);
        JL_BICalt_start.addMouseListener(this);
        JCB_BICalt_combo.addMouseListener(this);
        JL_BICalt_combo.addMouseListener(this);
        JFTF_IBANalt_start.addMouseListener(this);
        JL_IBANalt_start.addMouseListener(this);
        JFTF_IBANalt_count.addMouseListener(this);
        JL_IBANalt_count.addMouseListener(this);
        JFTF_BICneu_start.addMouseListener(this);
        JL_BICneu_start.addMouseListener(this);
        JFTF_IBANneu_start.addMouseListener(this);
        JL_IBANneu_start.addMouseListener(this);
        JFTF_BICinfo_start.addMouseListener(this);
        JL_BICinfo_start.addMouseListener(this);
        JFTF_BICinfo_count.addMouseListener(this);
        JL_BICinfo_count.addMouseListener(this);
        JCB_BIC_Block_nichtersetzen.addMouseListener(this);
        JCB_BIC_Block_UseInfofld.addMouseListener(this);
        JFTF_BICalt_spalte.addMouseListener(this);
        JL_BICalt_spalte.addMouseListener(this);
        JFTF_IBANalt_spalte.addMouseListener(this);
        JL_IBANalt_spalte.addMouseListener(this);
        JFTF_BICneu_spalte.addMouseListener(this);
        JL_BICneu_spalte.addMouseListener(this);
        JFTF_IBANneu_spalte.addMouseListener(this);
        JL_IBANneu_spalte.addMouseListener(this);
        JFTF_BICinfo_spalte.addMouseListener(this);
        JL_BICinfo_spalte.addMouseListener(this);
        JCB_BIC_CSV_UseInfofld.addMouseListener(this);
        JCB_BIC_CSV_nichtersetzen.addMouseListener(this);
        JCB_BIC_CSV_ErsteZeileAuslassen.addMouseListener(this);
        JCB_BIC_CSV_Texttrenner.addMouseListener(this);
        JL_BIC_CSV_Texttrenner.addMouseListener(this);
        JCB_BIC_CSV_KdnSep.addMouseListener(this);
        JL_BIC_CSV_KdnSep.addMouseListener(this);
        JFTF_BLZalt_start.addMouseListener(this);
        JL_BLZalt_start.addMouseListener(this);
        JFTF_BLZalt_count.addMouseListener(this);
        JL_BLZalt_count.addMouseListener(this);
        JFTF_KTOalt_start.addMouseListener(this);
        JL_KTOalt_start.addMouseListener(this);
        JFTF_KTOalt_count.addMouseListener(this);
        JL_KTOalt_count.addMouseListener(this);
        JFTF_BLZneu_start.addMouseListener(this);
        JL_BLZneu_start.addMouseListener(this);
        JFTF_KTOneu_start.addMouseListener(this);
        JL_KTOneu_start.addMouseListener(this);
        JFTF_BLZinfo_start.addMouseListener(this);
        JL_BLZinfo_start.addMouseListener(this);
        JFTF_BLZinfo_count.addMouseListener(this);
        JL_BLZinfo_count.addMouseListener(this);
        JCB_BLZ_Block_UseInfofld.addMouseListener(this);
        JCB_BLZ_Block_nichtersetzen.addMouseListener(this);
        JFTF_BLZalt_spalte.addMouseListener(this);
        JL_BLZalt_spalte.addMouseListener(this);
        JFTF_KTOalt_spalte.addMouseListener(this);
        JL_KTOalt_spalte.addMouseListener(this);
        JFTF_BLZneu_spalte.addMouseListener(this);
        JL_BLZneu_spalte.addMouseListener(this);
        JFTF_KTOneu_spalte.addMouseListener(this);
        JL_KTOneu_spalte.addMouseListener(this);
        JFTF_BLZinfo_spalte.addMouseListener(this);
        JL_BLZinfo_spalte.addMouseListener(this);
        JCB_BLZ_CSV_UseInfofld.addMouseListener(this);
        JCB_BLZ_CSV_nichtersetzen.addMouseListener(this);
        JCB_BLZ_CSV_ErsteZeileAuslassen.addMouseListener(this);
        JCB_BLZ_CSV_Texttrenner.addMouseListener(this);
        JL_BLZ_CSV_Texttrenner.addMouseListener(this);
        JCB_BLZ_CSV_KdnSep.addMouseListener(this);
        JL_BLZ_CSV_KdnSep.addMouseListener(this);
        JTA_ausgabe.addMouseListener(this);
        //
        // WindowListener (Aktion beim Schliessen des Fensters)
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                KdUpdater_Close(); // Programm sauber herunterfahren
            }
        });
        // WindowsStateListener (Veraenderung des Fensterstatus (maximieren, minimieren, ...))
        this.addWindowStateListener(new WindowStateListener() {
            @Override
            public void windowStateChanged(WindowEvent w) {
                // Minimizing the main window also hides the non-modal preview dialog, which would
                // otherwise stay on screen by itself.
                if (w.getNewState() == JFrame.ICONIFIED) { // unsichtbar machen
                    JD_BIC_Vorschau.setVisible(false);
                }
                // Only a return to NORMAL brings the preview back, and only when iDialogOpen is 1.
                // A restore into any other state leaves the preview hidden.
                if (w.getNewState() == JFrame.NORMAL && iDialogOpen == 1) { // wenn Ursprungszustand und es
                                                                           // stand auf sichtbar;
                    JD_BIC_Vorschau.setVisible(true); // dann sichtbar machen
                    // The frame is shown again together with the preview after the restore.
                    setVisible(true);
                }
            }
        });
        //
        this.setVisible(true);
    }
}
