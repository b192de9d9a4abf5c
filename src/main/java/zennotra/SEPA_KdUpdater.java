/*
 * Rewrites a customer file so that old bank identifiers are replaced by new ones looked up in an
 * H2 database, for fixed-width (Block) or separated (CSV) lines and for either BIC/IBAN or
 * BLZ/account pairs. main loads the settings from the options file, builds the window, opens the
 * database and wires the buttons. The start button reads the positions of the selected tab, checks
 * them with Pruefung_Block or Pruefung_CSV, and starts one of four worker threads. Each worker
 * calls upd_open and log_open, rewrites the file line by line through selectIBAN or selectKonto,
 * then calls log_close and upd_close. All state is held in static fields shared by the window, the
 * dialogs and the workers, and KdUpdater_Close saves the settings before exiting.
 */
package zennotra;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

import org.h2.jdbc.JdbcSQLException;

/**
 * SEPA_KdUpdater
 * 
 * Hauptfenster zum Ersetzen alter BIC/IBAN bzw. BLZ/Kontonummern durch neue in einer Kundendatei.
 */
/*
 * Shared state of the SEPA account-update tool and two worker threads that
 * rewrite customer files line by line, either for fixed-width or for
 * separated-value input.
 */
// Start-up code: reads the options file into the static settings and attaches the
// action listeners to the buttons, menu items and preview dialog controls.
/** <B>Klasse SEPA_KdUpdater - Oberflaeche und Hauptroutinen des SEPA-Kundenstammupdaters</B><BR>
 */
public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {
  
  private static final long serialVersionUID = 1L;
  /**
   * The one main window, assigned in main after the options are read. The start button handler
   * runs in a static context, so it uses this instance as the enclosing object when it creates the
   * worker threads with frm.new.
   */
  static SEPA_KdUpdater frm;
  // Fensterinitialisierung
  static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  // Vorschaufenster
  /* globale Variablen für Dialogfenster */
  static JDialog JD_BIC_Vorschau = new JDialog ( frm, "Vorschau", false );
  /**
   * These dialogs are built while the class initialises, before main assigns frm, so they are
   * created with a null owner. The two preview dialogs are modeless. The options and info dialogs
   * are modal, so showing one of them blocks the caller until a button hides it.
   */
  static JDialog JD_BLZ_Vorschau = new JDialog ( frm, "Vorschau", false );
  static JDialog JD_Optionen = new JDialog ( frm, "Optionen", true );
  static JDialog JD_Info = new JDialog ( frm, "Info", true );
  // Eingabemasken fuer BIC und BLZ
  static MaskFormatter MF_BIC = null;
  /**
   * Holds whichever mask formatter initComponents created last. A new instance is made before each
   * of the four masked fields, so every field gets its own formatter and these fields only point
   * at the most recent one.
   */
  static MaskFormatter MF_BLZ = null;
  /**
   * References to the last block or CSV worker started by the start button. They are only assigned
   * and started there.
   */
  private static Thread Thread_Block, Thread_CSV;
  private static JButton JB_Info_b1;
  private static JButton JB_Optionen_b1, JB_Optionen_b2;
  private static JButton JB_BIC_Vorschau_b1, JB_BIC_Vorschau_b2, JB_BIC_Vorschau_b3, JB_BIC_Vorschau_b4, JB_BIC_Vorschau_b5, JB_BIC_Vorschau_b6;
  private static JButton JB_BLZ_Vorschau_b1, JB_BLZ_Vorschau_b2, JB_BLZ_Vorschau_b3, JB_BLZ_Vorschau_b4, JB_BLZ_Vorschau_b5, JB_BLZ_Vorschau_b6;
  /**
   * Main buttons, numbered 1 to 4 in the window: choose the customer file, start a run, open the
   * log, quit. Each worker disables JB_b2 when its run begins and enables it again when the run
   * ends, whether it succeeded or failed.
   */
  private static JButton JB_b1, JB_b2, JB_b3, JB_b4;
  JPanel JP_BIC_CSV, JP_BIC_Block, JP_BLZ_CSV, JP_BLZ_Block;
  /**
   * Menu entries. Their action listeners are attached in main once the frame exists.
   */
  static JMenuItem JMI_optionen, JMI_beenden, JMI_vorschaufenster, JMI_logdatei;
  static JMenuItem JMI_altneu_open, JMI_KdnDatei_open, JMI_KdnDatei_newopen;
  static JMenuItem JMI_info;
  /**
   * Output streams shared by all runs. upd_open and log_open create them before a run. The workers
   * write and flush one line at a time, and upd_close and log_close close them. writer_upd is
   * opened only when the run is not in log-only mode.
   */
  static FileWriter writer_log, writer_upd;
  static File file_log, file_upd;
  JLabel JL_hilfe;
  //Tabbedpane mit den Registerkarten
  static JTabbedPane JTP_panel;
  /**
   * Footer fields. The first shows the number of database records after opening, and the running
   * line count during a run, updated every 100 lines.
   */
  static JTextField JTF_fuss1, JTF_fuss2;
  /**
   * Central message area. Most errors replace its text with setText, while progress notes such as
   * not-found accounts are appended. The workers write to it from their own thread.
   */
  static JTextArea JTA_ausgabe;
  /**
   * Footers of the two preview dialogs. The mouse handlers update both footers together, so they
   * show the same Pos text.
   */
  static JTextField JTF_BIC_dialog_fuss, JTF_BLZ_dialog_fuss;
  static JTextArea JTA_BIC_dialog_ausgabe;
  static JTextArea JTA_BLZ_dialog_ausgabe;
  //Datei zum Speichern von Optionen
  // Definition einer Objektvariable der Klasse INIDatei
  static INIDatei OptDatei;
  /**
   * JCB_BIC, when checked, locks the four BIC/BLZ fields to the values loaded from the database.
   * JCB_Log switches to log-only mode through NurLogErstellen.
   */
  static JCheckBox JCB_BIC, JCB_Log;
  
  // Formatierungserweiterung BIC fuer das alte Feld als Eingabemaske:
  static JFormattedTextField JFTF_BICalt;
  /* Variablen für DB */
  static String BICalt = "";
  static JLabel JL_BICalt;
  // Formatierungserweiterung BIC fuer das neue Feld als Eingabemaske:
  static JFormattedTextField JFTF_BICneu;
  /**
   * The old and new BIC and BLZ values start as the options-file values. They are overwritten with
   * the last row of the BLZ/BIC table when the database opens. The start button reads BICalt and
   * BICneu back from the text fields before each run.
   */
  static String BICneu = "";
  static JLabel JL_BICneu;
  // Formatierungserweiterung BLZ fuer das alte Feld als Eingabemaske:
  static JFormattedTextField JFTF_BLZalt;
  static String BLZalt = "";
  static JLabel JL_BLZalt;
  // Formatierungserweiterung BLZ fuer das neue Feld als Eingabemaske:
  static JFormattedTextField JFTF_BLZneu;
  // Vorbelegung mit leerem String
  static String BLZneu = "";
  static JLabel JL_BLZneu;
  
  //Textfeld fuer den Kundendatei-Namen
  /* Variablen allgemein */
  static JTextField JTF_KdnDatei;
  //Variable fuer Kundendatenbank-Dateiname
  static String KdnDatei = "";
  
  //Elemente zur Eingabe der BIC-bzw. IBAN-Positionen im Block-Format
  static JFormattedTextField JFTF_BICalt_start;
  /**
   * Block tabs use 1-based character columns, so a start of 1 means the first character of the
   * line. main replaces these initial values with the options-file values before the fields are
   * built.
   */
  static int BICalt_start = 1;
  static JLabel JL_BICalt_start;
  // Combobox mit der Moeglichkeit der editierbaren Eingabe
  static JComboBox<?> JCB_BICalt_combo;
  /**
   * Selected index of the BIC length combo box, not the length itself. Index 0 stands for length
   * 0, which means no BIC check, and index 1 stands for length 11.
   */
  static int BICalt_combo = 0;
  static JLabel JL_BICalt_combo;
  static JFormattedTextField JFTF_BICneu_start;
  static int BICneu_start = 21;
  static JLabel JL_BICneu_start;
  static JFormattedTextField JFTF_IBANalt_start;
  static int IBANalt_start = 11;
  static JLabel JL_IBANalt_start;
  static JFormattedTextField JFTF_IBANalt_count;
  /**
   * IBAN width. The matching field is disabled, so the start handler parses the value shown here
   * and passes it to the worker.
   */
  static int IBANalt_count = 22;
  static JLabel JL_IBANalt_count;
  static JFormattedTextField JFTF_IBANneu_start;
  static int IBANneu_start = 31;
  static JLabel JL_IBANneu_start;
  static JFormattedTextField JFTF_BICinfo_start;
  static JLabel JL_BICinfo_start;
  /**
   * Start column and length of an optional info field. When the matching check box is on, its
   * content is copied into the log in square brackets.
   */
  static int BICinfo_start = 1;
  static JFormattedTextField JFTF_BICinfo_count;
  static JLabel JL_BICinfo_count;
  static int BICinfo_count = 1;
  
  static JFormattedTextField JFTF_BICalt_spalte;
  /**
   * CSV tabs use 1-based field numbers instead of character columns. For the old BIC, column 0 is
   * accepted and means the BIC is not compared, so every line is looked up.
   */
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
  
  //Elemente zur Eingabe der BLZ-bzw. KTOnr-Positionen im Block-Format
  static JFormattedTextField JFTF_BLZalt_start;
  static int BLZalt_start = 1;
  static JLabel JL_BLZalt_start;
  static JFormattedTextField JFTF_BLZalt_count;
  /**
   * BLZ and account widths. Both fields are disabled in the window, and main does not read these
   * values from the options file, so a run uses 8 and 10.
   */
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
  
  /**
   * Info-field switches, one per tab, each 0 or 1. The workers read these static values directly
   * while running instead of receiving them as constructor arguments.
   */
  static int BIC_Block_UseInfofld;
  static int BIC_CSV_UseInfofld;
  // für Block
  static int BLZ_Block_UseInfofld;
  // für CSV
  static int BLZ_CSV_UseInfofld;
  
  /**
   * Separator and text-quote combo boxes of the two CSV tabs. The separator is read as the
   * selected item text, the quote as the selected index.
   */
  static JComboBox<?> JCB_BIC_CSV_KdnSep, JCB_BLZ_CSV_KdnSep, JCB_BIC_CSV_Texttrenner, JCB_BLZ_CSV_Texttrenner;
  
  // Kundendatenart fuer das Tab
  static int KdnStyle;
  // 1 = nicht ersetzen
  static int BIC_CSV_NichtErsetzen;
  /**
   * When a NichtErsetzen flag is 1, the new values go to separate positions taken from the
   * new-position fields. When it is 0, the start handler copies the old positions, so the new
   * values overwrite the old ones in place.
   */
  static int BIC_Block_NichtErsetzen;
  static int BLZ_CSV_NichtErsetzen;
  static int BLZ_Block_NichtErsetzen;
  /**
   * 1 means the first line of a CSV file is copied unchanged to the output and is not processed.
   */
  static int BIC_ErsteZeileAuslassen;
  // für CSV
  static int BLZ_ErsteZeileAuslassen;
  /**
   * Selected index of the text-quote combo: 0 for a single quote, 1 for a double quote, 2 for
   * none. Any other index, including -1 for typed text, leaves the quote string empty in the
   * workers.
   */
  static int BIC_Texttrenner;
  // für CSV
  static int BLZ_Texttrenner;
  static JLabel JL_BIC_CSV_Texttrenner;
  static JLabel JL_BLZ_CSV_Texttrenner;
  /**
   * Field separator as shown in the combo box. The word Tab stands for a tab character; the
   * workers and the preview mouse handler convert it.
   */
  static String BIC_KdnSep;
  static String BLZ_KdnSep;
  static JLabel JL_BIC_CSV_KdnSep;
  static JLabel JL_BLZ_CSV_KdnSep;
  
  /**
   * 1 while a preview dialog is meant to be open. The window state listener uses it to show the
   * preview again when the main window is restored from the taskbar.
   */
  static int iDialogOpen;
  /**
   * Position last picked in a preview dialog. On Block tabs it is the 1-based character column
   * under the caret; on CSV tabs it is the 1-based field number. The preview buttons copy it into
   * the position fields.
   */
  static int iPosition;
  /**
   * Length of the last text selection in a Block-tab preview. The Infofeld button copies it into
   * the info length field.
   */
  static int iLaenge;
  /**
   * Number of rows in the IBAN table, counted by selectAnzahlKonto when the database opens.
   */
  static int iCountAnzahl;
  
  /**
   * 1 for log-only runs, in which no output file is opened or written, only the log.
   */
  static int NurLogErstellen = 0;
  /**
   * 1 while the BIC/BLZ text fields are editable, which is the case when JCB_BIC is cleared.
   * mouseEntered shows the help texts of these fields only in that state.
   */
  static int iVorgegebeneBICBLZ = 0;
  
  static JCheckBox JCB_Gefundene;
  // Backup
  static int Abbrechen_Gefundene = 0;
  /**
   * Log flags, each 0 or 1, for lines found unchanged, lines not found, and lines found with a
   * non-zero status. The Abbrechen_ copies are taken when the options dialog opens and written
   * back to the check boxes on cancel.
   */
  static int Gefundene = 0;
  
  static JCheckBox JCB_NichtGefundene;
  // Backup
  static int Abbrechen_NichtGefundene = 1;
  // Nicht gefundene protokollieren
  static int NichtGefundene = 1;
  
  static JCheckBox JCB_Aufgeloeste;
  // Backup
  static int Abbrechen_Aufgeloeste = 1;
  // Auflösungsmeldung protokollieren
  static int Aufgeloeste = 1;
  
  /**
   * Default paths are joined with the platform's file separator. log_open and upd_open replace
   * them with names derived from the customer file.
   */
  static String log_datei = System.getProperty("user.dir") + File.separator + "log.txt";
  /**
   * Output file name. upd_open derives it from the customer file before each run, or UpdDateiOpen
   * replaces it with a chosen file. Until then it points into the working directory.
   */
  static String ausgabedatei = System.getProperty("user.dir") + File.separator + "upd.txt";
  /**
   * The file path depends on the working directory at startup, not on where the program lives.
   */
  static String optionsdatei = System.getProperty("user.dir") + File.separator + "options.ini";
  /**
   * Folder of the H2 database. It starts as the working directory and is replaced by the folder of
   * a file picked in AltNeu_Auswahl.
   */
  static String dbdatei_pfad = System.getProperty("user.dir");
  /**
   * Database path without the .h2.db ending, built from dbdatei_pfad and AltNeuDatei.
   */
  static String dbdatei;
  /**
   * Base name of the database file. It is read from the options file at start and replaced when a
   * new file is chosen.
   */
  static String AltNeuDatei = "";
  
  /**
   * Run counters. The start handler resets them before a worker starts, the worker increments them
   * per line, and log_close prints them as the run summary.
   */
  static int anzahl_zeilen;
  static int anzahl_IBANKTOgefunden;
  static int anzahl_aufgeloeste;
  static int anzahl_IBANKTOnichtgefunden;
  static int anzahl_mitunbekannteralterBICBLZ;
  static int anzahl_ungueltigeBICBLZ;
  
  /**
   * Last line read into the preview dialogs.
   */
  static String dialog_zeile;
  
  /**
   * Table names and connection settings. AltNeu_Open assigns all of them, with the user and
   * password set to constants there.
   */
  static String dbIBAN = null;
  static String dbBLZBIC = null;
  static String dbDrv = null;
  static String dbUrl = null;
  static String dbUsr = "";
  static String dbPwd = "";
  
  /**
   * Open database connection, plus one Statement shared by the startup queries and every lookup a
   * worker makes. Both stay open until AltNeu_Close, which also runs before a different database
   * is opened.
   */
  static Connection cn = null;
  static Statement st = null;
  
  
  /**
   * Builds the main window first and then the four dialogs. initComponents ends by making the
   * frame visible, so the window appears before the dialogs' contents exist; the dialogs are only
   * shown later, on demand.
   */
  public SEPA_KdUpdater() {
    initComponents(); 
    init_BIC_Vorschau_Components();
    init_BLZ_Vorschau_Components();
    init_Optionen_Components();
    init_Info_Components();
  } 
  
  public void init_Info_Components () {
    // The info dialog is centred on the screen. On a 1920x1080 screen it lands at left
    // (1920-200)/2 = 860 and top (1080-120)/2 = 480.
    Dimension InfoSize = new Dimension(200, 120);
    int top = (screenSize.height - InfoSize.height) / 2;
    int left = (screenSize.width - InfoSize.width) / 2;
    JD_Info.setLocation(left, top);
    JD_Info.setResizable(false);
    JD_Info.setSize(InfoSize);
    JD_Info.setTitle("Info");
    JPanel infopanel = new JPanel();
    // Null layout: every child is placed with setBounds, so the coordinates here must fit inside
    // the 200x120 dialog.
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
    
    // The OK button's listener is attached in JD_Info_Open on first use, not here.
    JB_Info_b1 = new JButton("OK");
    JB_Info_b1.setBounds(65, 65, 70, 25);
    infopanel.add(JB_Info_b1);
  }
  
  public void init_Optionen_Components () {
    // Centred like the other dialogs and then moved 180 pixels down, the same offset the preview
    // dialogs use.
    Dimension OptionenSize = new Dimension(165, 180);
    int top = (screenSize.height - OptionenSize.height) / 2;
    int left = (screenSize.width - OptionenSize.width) / 2;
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
    // An empty label whose only job is to draw the titled Log-Datei frame around the check boxes
    // placed over it.
    JL_logdatei.setBounds(0, 0, 160, 115);
    TitledBorder TB_logdatei = BorderFactory.createTitledBorder("Log-Datei");
    TB_logdatei.setTitleJustification(TitledBorder.LEFT);
    JL_logdatei.setBorder(TB_logdatei);
    optionenpanel.add(JL_logdatei);

    JLabel JL_protokoll = new JLabel();
    JL_protokoll.setBounds(10, 15, 120, 20);
    JL_protokoll.setText("Prokolliert werden:");
    optionenpanel.add(JL_protokoll);

    // Each box starts from the flag main read from the options file. itemStateChanged updates the
    // flag as soon as a box is clicked. OK therefore only stores the flags, and Abbrechen resets
    // the boxes, which in turn resets the flags.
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
    optionenpanel.setPreferredSize(new Dimension(155, 120));
    optionenpanel.add(JCB_Aufgeloeste);

    // Log-Datei
    //----------------------------------------------------
    
    //----------------------------------------------------
    // Buttons
    
    JPanel buttonpanel = new JPanel(new GridLayout(1, 2)); 
    // Adding to the dialog without a constraint puts a panel in the centre of the content pane's
    // BorderLayout. Adding the same panel again only moves it, so the check box panel ends up in
    // the centre with the buttons below.
    JD_Optionen.add(optionenpanel);  
    
    // Abbrechen sits on the left and OK on the right in a one-row grid. JD_Optionen_Open adds
    // their action listeners when the dialog is first opened.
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
    
    // The preview dialogs are wide enough for long fixed-width lines and tall enough for the ruler
    // plus the three lines read by JD_Vorschau_Open.
    Dimension dialogSize = new Dimension(1140, 170);
    int top = (screenSize.height - dialogSize.height) / 2;
    int left = (screenSize.width - dialogSize.width) / 2;
    JD_BIC_Vorschau.setLocation(left, top + 180);
    JD_BIC_Vorschau.setResizable(false);
    JD_BIC_Vorschau.setSize(dialogSize);
    JD_BIC_Vorschau.setTitle("Vorschau");
    // The dialog and all its controls report to this frame's MouseListener. It drives the help
    // text and, for the text area, the position readout.
    JD_BIC_Vorschau.addMouseListener(this);
    JPanel JP_dialogpanel = new JPanel(new BorderLayout());
    JD_BIC_Vorschau.add(JP_dialogpanel);  
    
    JPanel JP_buttonpanel = new JPanel(); 
    JP_buttonpanel.setLayout(null);
    
    //----------------------------------------------------
    // BIC Buttons
    
    JB_BIC_Vorschau_b1 = new JButton("BIC alt");
    // Buttons 1 to 5 copy the picked position into the matching field of the active tab; button 6
    // checks the settings and closes the dialog. Their action listeners are attached in main; the
    // mouse listeners added here only serve the help text.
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
    
    JP_buttonpanel.setPreferredSize(new Dimension(730, 20));
    
    // BIC Buttons
    //----------------------------------------------------
    
    JP_dialogpanel.add(JP_buttonpanel, BorderLayout.PAGE_START);
    
    // Read-only text area showing the ruler and the first lines of the customer file. The user
    // clicks or drags in it to pick positions, which mousePressed and mouseReleased turn into
    // iPosition and iLaenge.
    JTA_BIC_dialog_ausgabe = new JTextArea();
    JTA_BIC_dialog_ausgabe.setEditable(false);
    JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
    // A monospaced font keeps each character under the ruler column it belongs to, so a click can
    // be read as a column number.
    JTA_BIC_dialog_ausgabe.setFont(new Font("Courier New", Font.PLAIN, 12));
    JTA_BIC_dialog_ausgabe.addMouseListener(this);
    JScrollPane JSP_dialog_ausgabe = new JScrollPane(JTA_BIC_dialog_ausgabe);
    JP_dialogpanel.add(JSP_dialog_ausgabe, BorderLayout.CENTER);
    
    JTF_BIC_dialog_fuss = new JTextField();
    JTF_BIC_dialog_fuss.setEditable(false);
    JTF_BIC_dialog_fuss.addMouseListener(this);
    JP_dialogpanel.add(JTF_BIC_dialog_fuss, BorderLayout.PAGE_END);
    
    // Closing by the title bar only hides the dialog. It also re-enables the tab pane that
    // JD_Vorschau_Open disabled and clears iDialogOpen, so restoring the main window does not
    // bring the preview back.
    JD_BIC_Vorschau.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        JD_BIC_Vorschau.setVisible(false);
        JTP_panel.setEnabled(true);
        iDialogOpen = 0;
      }
    });
  }

    public void init_BLZ_Vorschau_Components() {

        Dimension dialogSize = new Dimension(1140, 170);
        // The dialog is centred on the screen and then moved 180 pixels down. On a 1920x1080
        // screen, left = (1920 - 1140) / 2 = 390 and top = (1080 - 170) / 2 = 455, so the top-left
        // corner lands at (390, 635).
        int top = (screenSize.height - dialogSize.height) / 2;
        int left = (screenSize.width - dialogSize.width) / 2;
        JD_BLZ_Vorschau.setLocation(left, top + 180);
        JD_BLZ_Vorschau.setResizable(false);
        JD_BLZ_Vorschau.setSize(dialogSize);
        JD_BLZ_Vorschau.setTitle("Vorschau");
        JD_BLZ_Vorschau.addMouseListener(this);
        JPanel JP_dialogpanel = new JPanel(new BorderLayout());
        JD_BLZ_Vorschau.add(JP_dialogpanel);

        JPanel JP_buttonpanel = new JPanel();
        JP_buttonpanel.setLayout(null);

        // Same layout as the BIC preview. The labels name the BLZ and account fields, and the
        // actions attached in main write to the Konto tabs.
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
        JP_buttonpanel.setPreferredSize(new Dimension(730, 20));
        JP_dialogpanel.add(JP_buttonpanel, BorderLayout.PAGE_START);

        // Read-only, monospaced area. mousePressed turns its caret position into a column or field
        // number for the Konto tabs.
        JTA_BLZ_dialog_ausgabe = new JTextArea();
        JTA_BLZ_dialog_ausgabe.setEditable(false);
        JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
        JTA_BLZ_dialog_ausgabe.setFont(new Font("Courier New", Font.PLAIN, 12));
        JTA_BLZ_dialog_ausgabe.addMouseListener(this);
        JScrollPane JSP_dialog_ausgabe = new JScrollPane(JTA_BLZ_dialog_ausgabe);
        JP_dialogpanel.add(JSP_dialog_ausgabe, BorderLayout.CENTER);

        JTF_BLZ_dialog_fuss = new JTextField();
        JTF_BLZ_dialog_fuss.setEditable(false);
        JTF_BLZ_dialog_fuss.addMouseListener(this);
        JP_dialogpanel.add(JTF_BLZ_dialog_fuss, BorderLayout.PAGE_END);

        // Same closing behaviour as the BIC preview: hide the dialog, re-enable the tabs and clear
        // iDialogOpen.
        JD_BLZ_Vorschau.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                JD_BLZ_Vorschau.setVisible(false);
                JTP_panel.setEnabled(true);
                iDialogOpen = 0;
            }
        });

    }

    //
    /**
     * Initialisiert und erzeugt alle notwendigen Objekte der graphischen Oberflaeche
     */
    public void initComponents() {
        this.setTitle("Beispielhaus - SEPA_KdUpdater");
        // Fixed 520x550 window, centred and not resizable. The controls inside use absolute pixel
        // coordinates.
        Dimension frameSize = new Dimension(520, 550);
        int left = (screenSize.width - frameSize.width) / 2;
        int top = (screenSize.height - frameSize.height) / 2;
        this.setLocation(left, top);
        this.setSize(frameSize);
        this.setResizable(false);
        // ContentPane des JFrames mit einem Container versehen
        this.getContentPane().setLayout(new BorderLayout());
        try {
            // Uses the platform's look and feel. If it cannot be set, the exception is ignored and
            // the default look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
        }
        //
        // ContentPane North Beginn:
        //
        // Panel zur Aufnahme aller Elemente:
        JPanel JP_panel = new JPanel();
        // Null layout for the top area: every control below is placed by setBounds in pixels.
        JP_panel.setLayout(null);
        // Menueleiste frame einbauen
        JMenuBar JMB_frame = new JMenuBar();
        // erzeuge Menueleiste
        JMenu file = new JMenu("Datei");
        // Menu items only; their actions are attached in main once the window exists.
        JMI_altneu_open = new JMenuItem("AltNeu-Datei \u00f6ffnen");
        file.add(JMI_altneu_open);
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
        lb1.setBounds(310, 0, 15, 25);
        JP_panel.add(lb1);
        // The numbers 1 to 4 beside the buttons mark the intended order: choose the customer file,
        // start, open the log, close.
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
            MF_BIC = new MaskFormatter("AAAAAAAAAAA"); // 11 Stellen mit der max. Maske
            // Pattern character A accepts letters and digits. The valid-character list narrows
            // that to digits and upper-case letters.
            MF_BIC.setValidCharacters("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (ParseException exc) {
            // called if something is wrong with the string passed also for the MaskFormatter
        }
        // A formatter works on the one field it is installed in, so the new BIC gets its own below.
        JFTF_BICalt = new JFormattedTextField(MF_BIC); // Objekt mit der Eingabemaske/Formatierungserweiterung
        JFTF_BICalt.setBounds(10, 30, 80, 20);
        JFTF_BICalt.setValue(BICalt); // Vorbelegung beim Fenstereinsprung
        // Enabled only when iVorgegebeneBICBLZ is 1. It is 0 at this point, so the field starts
        // read-only until JCB_BIC is cleared.
        JFTF_BICalt.setEnabled(intToBool(iVorgegebeneBICBLZ));
        JP_panel.add(JFTF_BICalt);
        JL_BICalt = new JLabel("alte BIC");
        JL_BICalt.setBounds(95, 30, 60, 20);
        JL_BICalt.setEnabled(false);
        JP_panel.add(JL_BICalt);
        //
        // BIC neu
        try {
            MF_BIC = new MaskFormatter("AAAAAAAAAAA");
            MF_BIC.setValidCharacters("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (ParseException exc) {
        }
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
            MF_BLZ = new MaskFormatter("########"); // 8 Stellen mit der max. Maske
        } catch (ParseException exc) {
        }
        // Each BLZ field gets its own MF_BLZ, as the BIC fields do.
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
        try {
            MF_BLZ = new MaskFormatter("########");
        } catch (ParseException exc) {
        }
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
        // Not editable: the path only changes through DateiOpen. The start button, log_open and
        // upd_open all read it from this field.
        JTF_KdnDatei.setEditable(false);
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
        // The verifier rejects non-numeric text, which keeps focus in the field, and only warns
        // about values that are too long.
        JFTF_BICalt_start.setInputVerifier(new FormattedTextFieldVerifier("Start BIC", 4));
        // On focus loss the text is parsed and committed if valid; invalid text stays in the
        // field. The start handler reads getText, not the committed value, so the text shown is
        // what counts.
        JFTF_BICalt_start.setFocusLostBehavior(JFormattedTextField.COMMIT);
        // The shared key listener drops every typed character except digits, backspace and delete.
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
        // Disabled, so the IBAN width stays at its initial 22. The start handler still parses it
        // from the text.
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
        // The new-position fields are enabled only when NichtErsetzen is 1. Otherwise the start
        // handler ignores them and writes the new values at the old positions.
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
        // Enabled only while the Infofeld check box is on; itemStateChanged keeps the fields in
        // step with it.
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
        JFTF_BLZneu_spalte.setColumns(4);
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
        // Initial text. AltNeu_Open, or main's error message, replaces it once the database has
        // been tried.
        JTA_ausgabe.setText("AltNeu-S\u00e4tze einlesen");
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
        // Shows 0 until the database count is known.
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
        // Every control reports to this frame's MouseListener. For most of them only mouseEntered
        // does anything, changing the help text.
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
                if (w.getNewState() == JFrame.ICONIFIED) { // unsichtbar machen
                    JD_BIC_Vorschau.setVisible(false);
                    JD_BLZ_Vorschau.setVisible(false);
                }
                if (w.getNewState() == JFrame.NORMAL && iDialogOpen == 1) { // wenn Ursprungszustand und es
                                                                           // stand auf sichtbar;
                    // Tabs 0 and 1 use the BIC preview, tabs 2 and 3 the BLZ preview.
                    (JTP_panel.getSelectedIndex() < 2 ? JD_BIC_Vorschau : JD_BLZ_Vorschau).setVisible(true); // dann sichtbar machen
                    setVisible(true);
                }
            }
        });
        //
        this.setVisible(true);
    }

    
	
    /**
     * Worker that rewrites a fixed-width customer file on the IBAN Block tab. For each line it
     * cuts out the old BIC and IBAN and looks the IBAN up when the BIC matches or is not checked.
     * It then writes the new BIC and IBAN at the new columns. The positions are fixed at
     * construction, while the log flags and the info switch are read live from the static fields.
     */
    class Thread_BIC_Block extends Thread {
        /**
         * Reader opened by the start handler; the worker reads it to its end.
         */
        private BufferedReader br;
        private Statement st;
        private String dbIBAN;
        private String BICalt;
        private String BICneu;
        private int iNurLogErstellen;
        private int iBICalt_start;
        private int iIBANalt_start;
        private int iBICalt_count;
        private int iIBANalt_count;
        private int iBICneu_start;
        private int iIBANneu_start;
        private int iInfo_start;
        private int iInfo_count;
       

        /**
         * All positions are 1-based character columns, checked by Pruefung_Block before the worker
         * is created.
         */
        public Thread_BIC_Block(BufferedReader br, String dbIBAN, Statement st,
                String BICalt, String BICneu, int iNurLogErstellen,
                int iBICalt_start, int iIBANalt_start, int iBICalt_count,
                int iIBANalt_count, int iBICneu_start, int iIBANneu_start,
                int iInfo_start, int iInfo_count) {
            this.br = br;
            this.dbIBAN=dbIBAN;
            this.st = st;
            this.BICalt = BICalt;
            this.BICneu = BICneu;
            this.iNurLogErstellen = iNurLogErstellen;
            this.iBICalt_start = iBICalt_start;
            this.iIBANalt_start = iIBANalt_start;
            this.iBICalt_count = iBICalt_count;
            this.iIBANalt_count = iIBANalt_count;
            this.iBICneu_start = iBICneu_start;
            this.iIBANneu_start = iIBANneu_start;
            this.iInfo_start = iInfo_start;
            this.iInfo_count = iInfo_count;
        }

        public void run() {
            String zeilealt;
            String sIBANalt = "";
            String sInfo = "";
            
            
			// Disables the start button so that no second run can start while this one uses the
			// shared writers and counters.
			JB_b2.setEnabled(false);
			try {
				// The output file is opened before the log. If the overwrite choice in upd_open is
				// aborted, the run stops before any log is created.
				upd_open(iNurLogErstellen);
				log_open();
				
				
				// Shows 0, since the start handler reset the counter just before starting this
				// thread.
				JTF_fuss1.setText(""+anzahl_zeilen);
				JTA_ausgabe.setText("Ausgabedatei: " + ausgabedatei + "\n");
				// ReadLine returns each line without its terminator, and null at end of file,
				// which ends the loop.
				while ((zeilealt = ReadLine(br)) != null) {
                    // Per-line state is declared inside the loop, so nothing carries over from the
                    // previous line.
                    String sBICalt = "";
                    boolean fehler1=false;
                    boolean logschreiben = false;
                    String sfind = "Gefunden";
                    String sPfeil = "-->";
                    anzahl_zeilen++;
                    // Placeholders. Every branch below reassigns IBANneu, and IBANlogneu keeps
                    // this value only on lines that are not logged.
                    String IBANneu = "DE99999999999999999999";
                    String IBANlogneu = "DE99999999999999999999";
                    String Status = "0";
                    // BICzwi is the BIC that will be written. It starts as the new BIC and becomes
                    // the old one when the account is not found or the BIC does not match.
                    String BICzwi = BICneu;
                    
                    // Updates the footer only on every 100th line, for example at 100, 200 and
                    // 300.
                    if (anzahl_zeilen % 100 == 0) {
                        JTF_fuss1.setText(""+anzahl_zeilen);
                    }
                    
                    
                    // The BIC field must end at the line's last character at the latest. Example:
                    // start 5, count 11 needs a line of at least 15 characters. A count of 0 means
                    // no BIC field and is not an error.
                    if (((iBICalt_start - 1) + iBICalt_count) <= zeilealt.length()) {
                        sBICalt = zeilealt.substring(iBICalt_start - 1, (iBICalt_start  - 1)+ iBICalt_count);                        
                    } else if (iBICalt_count != 0) {
                        fehler1 = true;
                        // A BIC field that starts inside the line but runs past its end is taken
                        // as far as the line goes, so the message shows the partial value. If the
                        // field starts past the end, sBICalt stays empty.
                        if (iBICalt_start - 1 < zeilealt.length()) {
                            sBICalt = zeilealt.substring(iBICalt_start - 1, zeilealt.length());                        
                        }
                        JTA_ausgabe.append("("+anzahl_zeilen+") unguelt. BIC: \"" + sBICalt+ "\" \n");
                        anzahl_ungueltigeBICBLZ++;
                    }

                    // Unlike the BIC, the IBAN is not bounds-checked. A line too short for it
                    // throws StringIndexOutOfBoundsException, which ends the whole run with the
                    // message in the catch below.
                    sIBANalt = zeilealt.substring(iIBANalt_start - 1, (iIBANalt_start  - 1) + iIBANalt_count);

                    if (BIC_Block_UseInfofld == 1) {
                        // The strict < sends a field that ends exactly at the line end to the
                        // second branch, which takes the same text. For example, start 5 and
                        // length 3 on a 7-character line give characters 5 to 7 either way.
                        if (((iInfo_start - 1) + iInfo_count) < zeilealt.length()) { // Infospalte
                            sInfo = zeilealt.substring(iInfo_start - 1, (iInfo_start  - 1)+ iInfo_count);                        
                        } else if (iInfo_start - 1 < zeilealt.length()) {
                             sInfo = zeilealt.substring(iInfo_start - 1, zeilealt.length());                        
                        } else {
                            sInfo = "";
                        }
                    }

                    // Wenn BIC die richtige ist
                    if (sBICalt.equals(BICalt) & !fehler1 | iBICalt_count==0) {
                        // selectIBAN returns the new IBAN followed by a one-character status, or
                        // its blank default when no row matches. The first 22 characters are taken
                        // as the IBAN and the 23rd as the status.
                        String BICIBANneu = selectIBAN(dbIBAN, st, sIBANalt);
                        IBANneu = BICIBANneu.substring(0,22);
                        Status = BICIBANneu.substring(22,23);
                       
                        // Leading zeros are stripped from the copy used in messages and the log;
                        // the output line itself is rebuilt from zeilealt.
                        sIBANalt = sIBANalt.replaceAll("^0*", "");
                        // 22 blanks is the not-found result that comes from selectIBAN's default.
                        if (IBANneu.equals("                      ")) {
                            JTA_ausgabe.append("Nicht gefunden : " + sIBANalt + "\n");
                            // Not found: the line is rewritten with the old account and old BIC,
                            // the old IBAN as it stands in the line, not the one stripped above.
                            IBANneu = zeilealt.substring(iIBANalt_start - 1, (iIBANalt_start - 1) + 22); // gleiche Konten
                            BICzwi = sBICalt; // alten BIC
                            sfind = "Nicht Gefunden";
                            sPfeil = "   ";
                            IBANlogneu = "                      ";
                            anzahl_IBANKTOnichtgefunden++;
                            if (NichtGefundene == 1) {
                                logschreiben = true;
                            }
                            
                        } else {
                            anzahl_IBANKTOgefunden++;
                            IBANlogneu = IBANneu;
                            // A status other than 0 marks a dissolved account. It is counted both
                            // as found and as dissolved, and it is logged under the Aufgeloeste
                            // flag instead of Gefundene.
                            if (!Status.equals("0")) {
                                JTA_ausgabe.append("Aufgelöstes Konto: " + sIBANalt + "\n");
                                if (Aufgeloeste == 1) {
                                    logschreiben = true;
                                   }
                                sfind = "Aufgelöstes Konto";
                                anzahl_aufgeloeste++;
                            } else {
                                if (Gefundene == 1) {
                                    logschreiben = true;
                                   }
                            }
                        }
                    } else {
                        // Wenn BIC nicht die richtige ist
                        // The old values are kept; a BIC cut short by the line end is padded with
                        // blanks to its width.
                        IBANneu = sIBANalt;
                        BICzwi = String.format("%-" + iBICalt_count + "s", sBICalt); // alten BIC
                        if (!fehler1) { // Wegen Protokoll der ungültigen BIC als Fehler
                            anzahl_mitunbekannteralterBICBLZ++;
                        }
                    }
        
                    /*
                     * Kundenzeile in StringBuffer übertragen u. überschreiben
                     */
                    StringBuffer zeileupd = new StringBuffer(zeilealt); // Ersatz für Satz
                    // The line is padded with blanks so the new BIC (11 characters) and IBAN (22)
                    // always fit. Example: iIBANneu_start 50 needs a line of 71 characters.
                    int zeilenende = zeilealt.length();
                    // Each check lengthens the line only when needed and records the new end. A
                    // short line therefore gets both fields even if they lie past its original
                    // end.
                    if (zeilenende < (iBICneu_start - 1) + 11) {
                        while (zeileupd.length() < (iBICneu_start - 1) + 11) zeileupd.append(' '); // auf Defaultsatzl hochziehen
                        zeilenende = (iBICneu_start - 1) + 11;
                    }
                    if (zeilenende < (iIBANneu_start - 1) + 22) {
                        while (zeileupd.length() < (iIBANneu_start - 1) + 22) zeileupd.append(' '); // auf Defaultsatzl hochziehen
                        zeilenende = (iIBANneu_start - 1) + 22;
                    }
                    // Copies exactly iBICalt_count characters, so with a BIC length of 0 no BIC is
                    // written at the new position.
                    for (int i = 0; i < iBICalt_count; i++) {
                        zeileupd.setCharAt(iBICneu_start + i - 1, BICzwi.charAt(i));
                    }
                    // The IBAN field is always 22 characters, taken from IBANneu: the new IBAN,
                    // the old one, or the old text from the line.
                    for (int i = 0; i < 22; i++) {
                        zeileupd.setCharAt(iIBANneu_start + i - 1, IBANneu.charAt(i));
                    }

                    // In log-only mode writer_upd was never opened, so this write is skipped.
                    if (iNurLogErstellen == 0 ) {
                        writer_upd.write(zeileupd.toString());
                        writer_upd.write(System.getProperty("line.separator"));
                        // Flushing after each line means the file holds every processed line if
                        // the run stops with an exception.
                        writer_upd.flush();
                    }

                    String s2 = "";
                    if (BIC_Block_UseInfofld == 1) {
                        s2 = String.format("[%s]",sInfo);
                    }
                    IBANneu = IBANneu.replaceAll("^0*", "");
                    // Log line layout: line number right-aligned in 6, result text left-aligned in
                    // 17, old and new IBAN right-aligned in 22, the arrow or blanks, the status
                    // character, and the info field in brackets.
                    String s1 = String.format(" %6d %-17s: %22s %3s %22s %1s %s", anzahl_zeilen,sfind , sIBANalt,
                            sPfeil, IBANlogneu, Status, s2);
                    if (logschreiben) {
                        writer_log.write(s1);
                        writer_log.write(System.getProperty("line.separator"));
                        writer_log.flush();
                    }

                }
				// Normal end: the summary goes into the log before both files are closed.
				log_close();
				upd_close(iNurLogErstellen);
			} catch (StringIndexOutOfBoundsException e2) {
					JTA_ausgabe.setText("Feld ausserhalb Zeilenlänge der Kundendatei"); 
			} catch(IOException e1) {
                    // == compares references. It matches because upd_open throws with the same
                    // string literal, and equal literals are one interned object.
                    if (e1.getMessage() == "Keine gültige Kundendatei-Ausgabe gewählt.") {
                        JTA_ausgabe.setText("Fehler: " + e1.getMessage());
                    }else {
                        JTA_ausgabe.setText("Fehler bei Thread_CSV: " + e1);
                    }
							
	        } catch (Exception e) {
					JTA_ausgabe.setText("Fehler bei Thread_Block: " + e);

            }
			// Reached after every outcome, so the start button is enabled again even after an
			// error.
			JB_b2.setEnabled(true);
        }
	}

    /**
     * Worker that rewrites a separated-value customer file on the IBAN CSV tab. Each line is split
     * on the separator and the old BIC and IBAN fields are unquoted. The IBAN is looked up when
     * the BIC matches or is not checked. The line is then joined again, with the new values quoted
     * in their columns.
     */
    class Thread_BIC_CSV extends Thread {
        private BufferedReader br;
        private Statement st;
        private String dbIBAN;
        private String BICalt;
        private String BICneu;
        private int iNurLogErstellen;
        private int iBICalt_spalte;
        private int iIBANalt_spalte;
        private int iBICneu_spalte;
        private int iIBANneu_spalte;
        private int iInfo_spalte;
        /**
         * Separator text from the combo box. The word Tab is replaced by a tab character on the
         * first line and stays that way.
         */
        private String KdnSep;
        private int iTexttrenner;
       

        public Thread_BIC_CSV(BufferedReader br, String dbIBAN, Statement st, String BICalt,
                                    String BICneu, int iNurLogErstellen,
                                    int iBICalt_spalte, int iIBANalt_spalte,
                                    int iBICneu_spalte, int iIBANneu_spalte, int iInfo_spalte,
                                    String KdnSep, int iTexttrenner) {
            this.br = br;
            this.dbIBAN = dbIBAN;
            this.st = st;
            this.BICalt = BICalt;
            this.BICneu = BICneu;
            this.iNurLogErstellen = iNurLogErstellen;
            this.iBICalt_spalte = iBICalt_spalte;
            this.iIBANalt_spalte = iIBANalt_spalte;
            this.iBICneu_spalte = iBICneu_spalte;
            this.iIBANneu_spalte = iIBANneu_spalte;
            this.iInfo_spalte = iInfo_spalte;
            this.KdnSep = KdnSep;
            this.iTexttrenner = iTexttrenner;
        }

        public void run() {
            String zeilealt;
            String sTexttrenner = "";
            String sBICalt = "";
           
            
			JB_b2.setEnabled(false);

            // Quote character for index 0 or 1. For index 2 or -1 it stays empty, so nothing is
            // stripped or added.
            if (iTexttrenner == 0) sTexttrenner = "'";
            if (iTexttrenner == 1) sTexttrenner = "\"";

			try {
				upd_open(iNurLogErstellen);
				log_open();
                JTF_fuss1.setText(""+anzahl_zeilen);

				JTA_ausgabe.setText("Ausgabedatei: " + ausgabedatei + "\n");
                JTA_ausgabe.append("Starte Vergleich ... \n");

                // With a header line, the first line is copied unchanged before the loop and is
                // not counted. On an empty file ReadLine returns null here; when an output file is
                // open, writing null throws a NullPointerException that the handler below reports.
                if (BIC_ErsteZeileAuslassen == 1) { // Kopfzeile auslassen
                    zeilealt = ReadLine(br); // erste Zeile holen
                    if (iNurLogErstellen == 0 ) {
                        writer_upd.write(zeilealt);
                        writer_upd.write(System.getProperty("line.separator"));
                        writer_upd.flush();
                    }
                }

				while ((zeilealt = ReadLine(br)) != null) {
                    // Per-line values are set fresh at the top of each pass.
                    boolean logschreiben = false;
                    String sfind = "Gefunden";
                    String sPfeil = "-->";
                    anzahl_zeilen++;
                    String IBANneu = "DE99999999999999999999";
                    String IBANlogneu = "DE99999999999999999999";
                    String Status = "0";
                    

                    if (anzahl_zeilen % 100 == 0) {
                        JTF_fuss1.setText(""+anzahl_zeilen);
                    }
                    
                    
                    // Replaced once. From then on KdnSep holds the tab character, which both split
                    // and the join below use.
                    if (KdnSep.equals("Tab")) {
                        KdnSep = "\t";
                    }
                    // split takes KdnSep as a regular expression; the limit -1 keeps trailing
                    // empty fields.
                    String[] split = zeilealt.split(KdnSep, -1);
                    // Column 0 leaves sBICalt at its initial empty string, and the comparison
                    // below treats that as no BIC check.
                    if (iBICalt_spalte != 0) {
                        // A column beyond the split fields throws ArrayIndexOutOfBoundsException,
                        // which is handled below as a wrong separator or column number.
                        sBICalt = split[iBICalt_spalte - 1];
                        // Stripping is controlled by iTexttrenner, the delimiter handed to the
                        // run. An empty field stays empty.
                        if ((iTexttrenner == 0) | (iTexttrenner == 1)) {
                            if (sBICalt.startsWith(sTexttrenner)) {
                                sBICalt = sBICalt.substring(1);
                            }
                            if (sBICalt.endsWith(sTexttrenner)) {
                                sBICalt = sBICalt.substring(0, sBICalt.length() - 1);
                            }
                        }
                    }

                    // The old IBAN column must exist; Pruefung_CSV rejects 0 for it on this tab.
                    String sIBANalt = split[iIBANalt_spalte - 1];
                    if ((iTexttrenner == 0) | (iTexttrenner == 1)) {
                        if (sIBANalt.startsWith(sTexttrenner)) {
                            sIBANalt = sIBANalt.substring(1);
                        }
                        if (sIBANalt.endsWith(sTexttrenner)) {
                            sIBANalt = sIBANalt.substring(0, sIBANalt.length() - 1);
                        }
                    }
                    // Pads the IBAN on the right to 22 characters, so selectIBAN can cut the
                    // account number from characters 13 to 22.
                    for (; sIBANalt.length() < 22; ) sIBANalt = sIBANalt + " ";

                    // The new line has as many fields as the old one or as the highest new column,
                    // whichever is larger. For example, a 4-field line with the new IBAN in column
                    // 6 gets 6 fields, with empty strings in 5 and 6.
                    int anzahlspalten = split.length;
                    anzahlspalten = Math.max(iIBANneu_spalte, anzahlspalten);
                    anzahlspalten = Math.max(iBICneu_spalte, anzahlspalten);
                    // One slot more than needed; the join below uses only the first anzahlspalten
                    // entries.
                    String[] splitneu = new String[anzahlspalten + 1];

                    for (int k = 0; k < (anzahlspalten); k++) {
                        if (k < split.length) {
                            splitneu[k] = split[k];
                        } else {
                            splitneu[k] = "";
                        }
                    }
                    // | does not short-circuit. Either a matching BIC or BIC column 0 leads to the
                    // lookup.
                    if (sBICalt.equals(BICalt) | iBICalt_spalte == 0) {
                        String BICIBANneu = selectIBAN(dbIBAN, st, sIBANalt);
                        if (iBICneu_spalte != 0) {
                            // A new BIC column of 0 leaves the BIC field untouched.
                            splitneu[iBICneu_spalte - 1] = sTexttrenner + BICneu + sTexttrenner;
                        }
                        IBANneu = BICIBANneu.substring(0,22);
                        // Written before the not-found test, and overwritten with the old IBAN
                        // when the lookup returns blanks.
                        splitneu[iIBANneu_spalte - 1] = sTexttrenner + IBANneu + sTexttrenner;
                        Status = BICIBANneu.substring(22,23);
                        
                        if (IBANneu.equals("                      ")) {
                            JTA_ausgabe.append("Nicht gefunden : " + sIBANalt + "\n");
                            // Not found: the old IBAN, padded to 22, goes back in quoted. The old
                            // BIC is restored only when both BIC columns are set.
                            splitneu[iIBANneu_spalte - 1] = sTexttrenner + sIBANalt + sTexttrenner;
                            
                            if ((iBICalt_spalte != 0) & (iBICneu_spalte != 0)) {
                                splitneu[iBICneu_spalte - 1] = sTexttrenner + sBICalt + sTexttrenner;
                            }
                            sfind = "Nicht Gefunden";
                            sPfeil = "   ";
                            IBANlogneu = "                      ";
                            anzahl_IBANKTOnichtgefunden++;
                            if (NichtGefundene == 1) {
                                logschreiben = true;
                            }

                        } else {
                            anzahl_IBANKTOgefunden++;
                            IBANlogneu = IBANneu;
                            if (!Status.equals("0")) {
                                JTA_ausgabe.append("Aufgelöste Konto: " + sIBANalt + "\n");
                                if (Aufgeloeste == 1) {
                                    logschreiben = true;
                                   }
                                sfind = "Aufgelöstes Konto";
                                anzahl_aufgeloeste++;
                            } else {
                                if (Gefundene == 1) {
                                    logschreiben = true;
                                   }
                            }
                       }
                    } else {
                        // BIC does not match: the old IBAN and old BIC are written back. Because
                        // sIBANalt was padded, the field comes out 22 characters long. When a
                        // quote character is chosen, it is added even if the input field had none.
                        splitneu[iIBANneu_spalte - 1] = sTexttrenner + sIBANalt + sTexttrenner;
                        if (iBICneu_spalte != 0) {
                            splitneu[iBICneu_spalte - 1] = sTexttrenner + sBICalt + sTexttrenner;
                        }
                        anzahl_mitunbekannteralterBICBLZ++;
                    }
                    
                    
                    /*
                     * Kundenzeile aus den Spalten wieder zu einem String
                     * zusammensetzen
                     */

                    String zeileupd = "";
                    // Joins the first anzahlspalten fields with the separator text, without a
                    // trailing separator. For example, with ; the fields a, b, c give a;b;c.
                    for (int j = 0; j < (anzahlspalten - 1); j++) {
                        zeileupd = zeileupd + String.format("%s%s", splitneu[j], KdnSep);
                    }
                    zeileupd = zeileupd + String.format("%s", splitneu[anzahlspalten - 1]);
                    String s2 = "";
                    // The info field comes from the original split. A line with fewer fields than
                    // the info column logs [].
                    if (BIC_CSV_UseInfofld == 1) {
                        if (split.length >= iInfo_spalte) {
                            String sInfo = split[iInfo_spalte - 1];
                            s2 = String.format("[%s]",sInfo);
                        } else {
                            s2 = "[]";
                        }
                      }
                    String s1 = String.format(" %6d %-17s: %22s %3s %22s %1s %s", anzahl_zeilen,sfind , sIBANalt,
                            sPfeil, IBANlogneu, Status, s2);
                    // Here the log line is written before the output line; the block workers do
                    // the reverse. Since these are two different files, the order changes nothing
                    // in either one.
                    if (logschreiben) {
                        writer_log.write(s1);
                        writer_log.write(System.getProperty("line.separator"));
                        writer_log.flush();
                    }
                    if (iNurLogErstellen == 0 ) {
                        writer_upd.write(zeileupd);
                        writer_upd.write(System.getProperty("line.separator"));
                        writer_upd.flush();
                    }

                }
				log_close();
				upd_close(iNurLogErstellen);
			} catch (java.lang.ArrayIndexOutOfBoundsException e) {
                    if (KdnSep.equals("\t")) {
                        KdnSep = "Tab";
                    }
                    JTA_ausgabe.setText("Falscher Feldtrenner angegeben (" + KdnSep + ") oder Spaltennummer für alte BIC oder IBAN nicht vorhanden.\n");
                    log_close();
                    upd_close(iNurLogErstellen);
            } catch(IOException e1) {
                    // Same reference comparison with the interned message literal as in the block
                    // worker.
                    if (e1.getMessage() == "Keine gültige Kundendatei-Ausgabe gewählt.") {
                        JTA_ausgabe.setText("Fehler: " + e1.getMessage());
                    }else {
                        JTA_ausgabe.setText("Fehler bei Thread_CSV: " + e1);
                    }
			} catch (NullPointerException e3) {
                    JTA_ausgabe.setText("Fehler1 bei Thread_CSV: " + e3);
            } catch (StringIndexOutOfBoundsException e2) {
                    JTA_ausgabe.setText("Fehler2 bei Thread_CSV: " + e2);
            } catch (Exception e) {
                    JTA_ausgabe.setText("Fehler bei Thread_CSV: " + e);
            }
            JB_b2.setEnabled(true);
        }

    }

	
	
	/**
	 * Worker for the Konto CSV tab. It works like the IBAN CSV worker, but compares the BLZ
	 * column, zero-pads the account number to 10 digits and looks it up with selectKonto. The BLZ
	 * is always compared here; there is no column-0 shortcut.
	 */
	class Thread_BLZ_CSV extends Thread {
		
		private BufferedReader br;
		private Statement st;
		private String dbKto;
		private String BLZalt;
		private String BLZneu;
		private int iNurLogErstellen;
		private int iBLZalt_spalte, iKTOalt_spalte, iBLZneu_spalte, iKTOneu_spalte, iInfo_spalte;
		private String KdnSep;
		private int iTexttrenner;

		public Thread_BLZ_CSV(BufferedReader br,
									String dbKto, Statement st, 
									String BLZalt, String BLZneu,
									int iNurLogErstellen,
									int iBLZalt_spalte, int iKTOalt_spalte,
									int iBLZneu_spalte, int iKTOneu_spalte,
									int iInfo_spalte,
									String KdnSep,
									int iTexttrenner
									) {
			super();
			this.br = br;
			this.dbKto = dbKto;          
			this.st = st;
			this.BLZalt = BLZalt;
			this.BLZneu = BLZneu;
			this.iNurLogErstellen = iNurLogErstellen;
			this.iBLZalt_spalte = iBLZalt_spalte; 
			this.iKTOalt_spalte = iKTOalt_spalte; 
			this.iBLZneu_spalte = iBLZneu_spalte; 
			this.iKTOneu_spalte = iKTOneu_spalte; 
			this.iInfo_spalte = iInfo_spalte;  
			this.KdnSep = KdnSep;
			this.iTexttrenner = iTexttrenner;
		}

		public void run() {
			boolean logschreiben;  
			String sfind = "";  
			String sPfeil = "";   
			String KTOneu = "";
			String KTOlogneu = "";
			String Status = "";

			String sInfo2 = ""; 
			String sTexttrenner = "";
			
			// Disables the start button for the length of the run.
			JB_b2.setEnabled(false);

			if (iTexttrenner==0) sTexttrenner = "'"; 
			if (iTexttrenner==1) sTexttrenner = "\"";
		
			try {
				upd_open(iNurLogErstellen);
				log_open();
				JTF_fuss1.setText(anzahl_zeilen+"");
				JTA_ausgabe.setText("Ausgabedatei: "+ausgabedatei+"\n");
				JTA_ausgabe.append("Starte Vergleich ... \n");

				// Header line handled as in the IBAN CSV worker: copied unchanged and not counted.
				if (BLZ_ErsteZeileAuslassen == 1){
					String zeilekopf = ReadLine(br);
					
					if (iNurLogErstellen == 0) { // ohne Log wird die Update-Datei erstellt
				    	writer_upd.write(zeilekopf);
				    	writer_upd.write(System.getProperty("line.separator"));
				    	writer_upd.flush();
					}
				}
				
				String zeilealt; 
				while ((zeilealt = ReadLine(br)) != null)  {
					// Per-line values are reset at the top of each pass.
					logschreiben=false;
					sfind = "Gefunden";  
					sPfeil = "-->";   
					anzahl_zeilen++;
					KTOneu = "9999999999";
					KTOlogneu = "9999999999";
					Status="0";
					if (anzahl_zeilen%100 == 0) {
						JTF_fuss1.setText(anzahl_zeilen+"");
					}

					if (KdnSep.equals("Tab")) KdnSep = "\t";
					String[] split=zeilealt.split(KdnSep, -1);

					// The BLZ column must exist on every line. A missing column ends the run in
					// the ArrayIndexOutOfBounds handler.
					String sBLZalt=split[iBLZalt_spalte-1];
					if ((iTexttrenner == 0) || (iTexttrenner == 1)){ 
						// erstes Zeichen entfernen bei Texttrenner
						if (sBLZalt.startsWith(sTexttrenner))
							sBLZalt = sBLZalt.substring(1);
						// letztes Zeichen entfernen bei Texttrenner
						if (sBLZalt.endsWith(sTexttrenner))
							sBLZalt = sBLZalt.substring(0, sBLZalt.length()-1);
					}

					String sKTOalt=split[iKTOalt_spalte-1];
					if ((iTexttrenner == 0) || (iTexttrenner == 1)){
						// erstes Zeichen entfernen bei Texttrenner
						if (sKTOalt.startsWith(sTexttrenner))
							sKTOalt = sKTOalt.substring(1);
						// letztes Zeichen entfernen bei Texttrenner
						if (sKTOalt.endsWith(sTexttrenner))
							sKTOalt = sKTOalt.substring(0, sKTOalt.length()-1);
					}
					// führende Nullen ergänzen (immer 10 Stellen)
					while(sKTOalt.length()<10){
						// Left-pads to 10 digits, so 12345 becomes 0000012345, the form used as
						// KTOALT in the lookup.
						sKTOalt = "0"+sKTOalt;
					}

					// Array Neu vorsichtig vergößern (wg. Schreibzugriff auf fehlende Array-Komponente) 
					int anzahlspalten=split.length;
					// The new line gets at least as many fields as the highest new column. For
					// example, a 3-field line with the new account in column 5 becomes 5 fields.
					anzahlspalten=Math.max(iKTOneu_spalte,Math.max(anzahlspalten,iBLZneu_spalte));
					String splitneu[] = new String[ anzahlspalten+1 ]; 

					for (int k=0;k<anzahlspalten;k++){
						if (k<split.length) splitneu[k]=split[k];
						else splitneu[k]="";
					}

					// Version without leading zeros, used only in messages and the log: 0000012345
					// becomes 12345.
					String kKTOalt = sKTOalt.replaceAll("^0*","");

					// Only lines whose BLZ, after quote stripping, equals BLZalt exactly are
					// looked up; all others are passed through.
					if (sBLZalt.equals(BLZalt)) { // vergleichen der BLZ alt mit den Filterdaten - sonst nur übernehmen
						// selectKonto returns the 10-character new account plus a status
						// character, or 11 blanks when no row matches.
						String blzktoneu = selectKonto(dbKto, st, sKTOalt); // Konto Nr. abfragen
						splitneu[iBLZneu_spalte-1]=sTexttrenner+BLZneu+sTexttrenner;
						KTOneu = blzktoneu.substring(0, 10);
						splitneu[iKTOneu_spalte-1]=sTexttrenner+KTOneu+sTexttrenner;
						Status = blzktoneu.substring(10, 11);
						// Not found: the zero-padded old account and the old BLZ are written back.
						if (blzktoneu.equals("           ")) {
							JTA_ausgabe.append("Nicht gefunden : "+kKTOalt+"\n");
							splitneu[iKTOneu_spalte-1]=sTexttrenner+sKTOalt+sTexttrenner;
							splitneu[iBLZneu_spalte-1]=sTexttrenner+sBLZalt+sTexttrenner;
							sfind = "Nicht Gefunden";
							sPfeil = "   ";
							KTOlogneu = "          ";
							anzahl_IBANKTOnichtgefunden++;
							if (NichtGefundene==1) {
								logschreiben=true;
							}
						} else {
							anzahl_IBANKTOgefunden++;
							KTOlogneu = KTOneu;		

							// A non-zero status counts as a dissolved account and is logged under
							// the Aufgeloeste flag.
							if (!Status.equals("0")){
								JTA_ausgabe.append("Aufgelöstes Konto: "+kKTOalt+"\n");
								if (Aufgeloeste==1){
									logschreiben=true;
								}
								sfind="Aufgelöstes Konto";
								anzahl_aufgeloeste++;
							} else {
								if (Gefundene==1) {
									logschreiben=true;							
								}
							}							
						}

					} else { // keine Konto-Datenbank-Prüfung
						// Other BLZ: the old values go back, quoted when a quote character is
						// chosen, with the account zero-padded to 10 digits.
						splitneu[iKTOneu_spalte-1]=sTexttrenner+sKTOalt+sTexttrenner;
						splitneu[iBLZneu_spalte-1]=sTexttrenner+sBLZalt+sTexttrenner;
						anzahl_mitunbekannteralterBICBLZ++;
					}

					// neue Zeile zusammenbauen
					String zeileupd = "";
					for (int j=0; j<anzahlspalten-1; j++){
						zeileupd = zeileupd + String.format("%s%s", splitneu[j], KdnSep);
					}
					// letzte Spalte ohne abschließenden Feldtrenner
					zeileupd = zeileupd + String.format("%s", splitneu[anzahlspalten-1]);

					//InfoFld 
					if (BLZ_CSV_UseInfofld==1){
						if (split.length>=iInfo_spalte){
							String sInfo=split[iInfo_spalte-1];
							sInfo2 = String.format("[%s]", sInfo);
						} else sInfo2="[]";
					} else sInfo2="";
					
					// Same layout as the IBAN log line, with the account numbers right-aligned in
					// 10 characters.
					String s1 = String.format(" %6d %-17s: %10s %3s %10s %1s %s", anzahl_zeilen, sfind, kKTOalt, sPfeil, KTOlogneu, Status, sInfo2); 
					// Datei schreiben: Log und Kundendatei
					if (logschreiben){
						writer_log.write(s1);
						writer_log.write(System.getProperty("line.separator"));
						writer_log.flush();
					}

					if (iNurLogErstellen == 0) { // ohne Log wird die Update-Datei erstellt
				    	writer_upd.write(zeileupd);
				    	writer_upd.write(System.getProperty("line.separator"));
				    	writer_upd.flush();
					}
				}
				log_close();
				upd_close(iNurLogErstellen);
			} catch (ArrayIndexOutOfBoundsException e) {
				if (KdnSep.equals("\t")) KdnSep="Tab";
				JTA_ausgabe.setText("Falscher Feldtrenner angegeben ("+KdnSep+") "
						+ "oder Spaltennummer für alte BLZ oder Kto-Nr. nicht vorhanden.\n");
				// log_close and upd_close still run here, so the log receives the summary of the
				// lines processed before the error.
				log_close();
				upd_close(iNurLogErstellen);
			} catch (IOException e) {
				if (e.getMessage() == "Keine gültige Kundendatei-Ausgabe gewählt."){
					JTA_ausgabe.setText("Fehler: "+e.getMessage());
				} else {
					JTA_ausgabe.setText("Fehler bei Thread_CSV: "+e);
				}		    
			} catch (NullPointerException e) {
				JTA_ausgabe.setText("Fehler bei Thread_CSV: "+e);
			} catch (Exception e) {
				JTA_ausgabe.setText("Fehler bei Thread_CSV: "+e );
			}

			JB_b2.setEnabled(true);
			
		}
	}

	/**
	 * Worker for the Konto Block tab. It cuts the old BLZ and account out of fixed columns and
	 * looks the account up when the BLZ matches or its length is 0. It then writes the BLZ and
	 * account at the new columns.
	 */
	class Thread_BLZ_Block extends Thread {
		
		private BufferedReader br;
		private Statement st;
		private String dbKto;
		private String BLZalt;
		private String BLZneu;
		private int iNurLogErstellen;
		private int iBLZalt_start, iKTOalt_start, iBLZalt_count, iKTOalt_count; 
		private int iBLZneu_start, iKTOneu_start, iInfo_start, iInfo_count;

		public Thread_BLZ_Block(BufferedReader br, 
									String dbKto, Statement st, 
									String BLZalt, String BLZneu,
									int iNurLogErstellen,
									int iBLZalt_start, int iKTOalt_start,
									int iBLZalt_count, int iKTOalt_count, 
									int iBLZneu_start, int iKTOneu_start,
									int iInfo_start, int iInfo_count
									) {
			super();
			this.br = br;
			this.dbKto = dbKto;          
			this.st = st;
			this.BLZalt = BLZalt;
			this.BLZneu = BLZneu;
			this.iNurLogErstellen = iNurLogErstellen;
			this.iBLZalt_start = iBLZalt_start; 
			this.iKTOalt_start = iKTOalt_start; 
			this.iBLZalt_count = iBLZalt_count; 
			this.iKTOalt_count = iKTOalt_count; 
			this.iBLZneu_start = iBLZneu_start; 
			this.iKTOneu_start = iKTOneu_start; 
			this.iInfo_start = iInfo_start; 
			this.iInfo_count = iInfo_count;
		}

		public void run() {
			boolean logschreiben;  
			String sfind = "";  
			String sPfeil = "";   
			String BLZzwi;
			String KTOneu = "";
			String KTOlogneu = "";
			String Status = "";

			String sInfo=""; // default vorbelegen
			String sKTOalt = "";

			JB_b2.setEnabled(false);
			
			try {
				upd_open(iNurLogErstellen);
				log_open();
				JTF_fuss1.setText(anzahl_zeilen+"");				
				JTA_ausgabe.setText("Ausgabedatei: "+ausgabedatei+"\n");
				
				String zeilealt; 
				while ((zeilealt = ReadLine(br)) != null){
					// Per-line values are reset at the top of each pass.
					String sBLZalt="";
					logschreiben=false;
					sfind = "Gefunden";  
					sPfeil = "-->";   
					anzahl_zeilen++;
					boolean fehler1 = false;
					KTOneu = "9999999999";
					KTOlogneu = "9999999999";
					Status="0";
					BLZzwi=BLZneu;
					if (anzahl_zeilen%100 == 0) {
						JTF_fuss1.setText(anzahl_zeilen+"");
					}
					// A BLZ running past the line end marks the line as invalid. The part that
					// exists is shown in the message and counted in anzahl_ungueltigeBICBLZ.
					if (iBLZalt_start-1+iBLZalt_count <= zeilealt.length()){ 
						sBLZalt=zeilealt.substring(iBLZalt_start-1,iBLZalt_start-1+iBLZalt_count);
					} else {
						fehler1 = true;
						if (iBLZalt_start-1 < zeilealt.length()){
							sBLZalt = zeilealt.substring(iBLZalt_start-1,zeilealt.length());
						}
						JTA_ausgabe.append("("+anzahl_zeilen+") unguelt. Blz: \""+sBLZalt+"\" \n");
						anzahl_ungueltigeBICBLZ++;
					}
					// The account field is not bounds-checked. A short line throws
					// StringIndexOutOfBoundsException and ends the run.
					sKTOalt=zeilealt.substring(iKTOalt_start-1,iKTOalt_start-1+iKTOalt_count);
					
					//InfoFld 
					if (BLZ_Block_UseInfofld==1){
						if (iInfo_start-1+iInfo_count < zeilealt.length()){
							sInfo = zeilealt.substring(iInfo_start-1, iInfo_start-1+iInfo_count);
						} else {
							if (iInfo_start-1 < zeilealt.length())
								sInfo = zeilealt.substring(iInfo_start-1, zeilealt.length());
							else
								sInfo="";
						}
					}

					String kKTOalt = sKTOalt.replaceAll("^0*","");

					// The parentheses make the grouping explicit: (BLZ matches and was read whole)
					// or (BLZ length 0).
					if ((sBLZalt.equals(BLZalt) & (!fehler1)) | (iBLZalt_count==0)) {
						// The account is passed as cut from the line, without the zero-padding the
						// CSV worker adds.
						String blzktoneu = selectKonto(dbKto, st, sKTOalt); // Konto Nr. abfragen
						KTOneu = blzktoneu.substring(0, 10);
						Status = blzktoneu.substring(10,11);

						if (blzktoneu.equals("           ")) {
							JTA_ausgabe.append("Nicht gefunden : "+kKTOalt+"\n");
							// Not found: the old account and old BLZ are written back, and the log
							// shows blanks as the new account.
							KTOneu = sKTOalt; BLZzwi=sBLZalt; sfind = "Nicht Gefunden"; sPfeil = "   "; 
							KTOlogneu = "          "; 
							anzahl_IBANKTOnichtgefunden++;
							if (NichtGefundene==1){
								logschreiben=true;
							}
						} else {
							anzahl_IBANKTOgefunden++;
							KTOlogneu=KTOneu;	

							if (!Status.equals("0")){
								JTA_ausgabe.append("Aufgelöstes Konto: "+kKTOalt+"\n");
								if (Aufgeloeste==1){
									logschreiben=true;
								}
								sfind="Aufgelöstes Konto";
								anzahl_aufgeloeste++;
							} else {
								if (Gefundene==1) {
									logschreiben=true;							
								}
							}
						}
					} else {// keine Konto-Datenbank-Prüfung bei nicht relevanter BLZ
						// A BLZ cut short by the line end is padded with blanks to its width.
						BLZzwi=String.format("%-"+iBLZalt_count+"s", sBLZalt);
						KTOneu=sKTOalt;
						if (!fehler1){
							anzahl_mitunbekannteralterBICBLZ++;
						}
					}

					StringBuffer zeileupd = new StringBuffer(zeilealt);
					int zeilenende=zeilealt.length();

					// Pad the line so the new 8-character BLZ and 10-character account fields
					// exist, e.g. a new BLZ starting at column 50 needs length 57. The padding is
					// blanks.
					if (zeilenende<iBLZneu_start-1+8) {
						while (zeileupd.length() < iBLZneu_start-1+8) zeileupd.append(' ');
						zeilenende=iBLZneu_start-1+8;
					}
					if (zeilenende<iKTOneu_start-1+10) {
						while (zeileupd.length() < iKTOneu_start-1+10) zeileupd.append(' ');
						zeilenende=iKTOneu_start-1+10;
					}
					// Writes iBLZalt_count characters of BLZzwi, so a BLZ length of 0 leaves the
					// new BLZ position untouched.
					for (int i=0;i<iBLZalt_count;i++) {
						zeileupd.setCharAt(iBLZneu_start+i-1,BLZzwi.charAt(i));
					}
					// Writes iKTOalt_count characters of KTOneu, which is the new 10-character
					// account or the old text from the line.
					for (int i=0;i<iKTOalt_count;i++) {
						zeileupd.setCharAt(iKTOneu_start+i-1,KTOneu.charAt(i));
					}

					if (iNurLogErstellen == 0) { // ohne Log wird die Update-Datei erstellt
				    	writer_upd.write(zeileupd.toString());
				    	writer_upd.write(System.getProperty("line.separator"));
				    	writer_upd.flush();
						}			
					
					String s2;
					if (BLZ_Block_UseInfofld==1){
						s2=String.format("[%s]",sInfo);
					} else {
						s2="";
					}
					// Here the log line is only built when it will be written.
					if (logschreiben){
						KTOneu = KTOneu.replaceAll("^0*","");
						String s1 = String.format(" %6d %-17s: %10s %3s %10s %1s %s", anzahl_zeilen, sfind, kKTOalt, sPfeil, KTOlogneu, Status, s2); 
						// Log schreiben
						writer_log.write(s1);
						writer_log.write(System.getProperty("line.separator"));
						writer_log.flush();
					}
				}

				log_close();
				upd_close(iNurLogErstellen);
			} catch (StringIndexOutOfBoundsException e) {
				// Fields outside the line stop the run with a message that replaces the output
				// text.
				JTA_ausgabe.setText("Feld ausserhalb Zeilenlänge der Kundendatei");
			} catch (IOException e) {
				if (e.getMessage() == "Keine gültige Kundendatei-Ausgabe gewählt."){
					JTA_ausgabe.setText("Fehler: "+e.getMessage());
				} else {
					JTA_ausgabe.setText("Fehler bei Thread_CSV: "+e);
				}		    
			} catch (Exception e) {
				JTA_ausgabe.setText("Fehler bei Thread_Block: "+e);
			}

			// Runs after every outcome and frees the start button.
			JB_b2.setEnabled(true);
			
		}
	}

       
        
   public static void AltNeu_Auswahl() throws IOException {
        // Lets the user pick an H2 file and stores its folder, its base name, and its path without
        // .h2.db in the static fields. Cancelling changes nothing; the caller then closes and
        // reopens the database it already had.
        String dbfilename="";
        // Select Datei
        JFileChooser fc = new JFileChooser();
        FileFilter docFilter = new FileFilter(){
            public boolean accept(File f){
                // Accepts folders and names ending in .h2.db in any letter case.
                if (f.isDirectory() || f.getName().toLowerCase().endsWith(".h2.db")) return true;
                else return false;
            }
            public String getDescription(){
                return "H2.DB";                    }
        };
        fc.setFileFilter(docFilter);
        fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
        int state = fc.showOpenDialog(null);
        if (state == JFileChooser.APPROVE_OPTION) {
            dbfilename=fc.getSelectedFile().getPath();
            dbdatei_pfad = fc.getSelectedFile().getParent();
            // This check is case-sensitive. A name ending in upper-case letters passes the filter
            // but throws here, and the previous database stays selected.
            if (dbfilename.substring(dbfilename.length()-6).equals(".h2.db")) {
                // Dateiname ohne Pfad und ohne Endung ".h2.db"
                AltNeuDatei = dbfilename.substring(dbdatei_pfad.length()+1, dbfilename.length()-6);
                // Example: /data/altneu.h2.db gives the folder /data, the base name altneu and the
                // dbdatei /data/altneu.
                dbdatei=dbdatei_pfad+File.separator+AltNeuDatei;
            } else throw new  IOException("Datenbankdatei: "+dbfilename+" ungültig! ");
        }
    }   
    
    public static void AltNeu_Open() {
        // Sets the table names and login, opens the database at dbdatei, and reads the record
        // count and the BIC/BLZ pair. Errors are shown in the output area, not thrown.
        dbIBAN = "IBANAltNeuTabelle";
        dbBLZBIC = "BLZBICAltNeuTabelle";
        dbDrv = "org.h2.Driver";
        // dbdatei holds the path without .h2.db, which is the form the jdbc:h2: URL takes here.
        dbUrl = "jdbc:h2:"+dbdatei;
        dbUsr = "FI";
        dbPwd = "";
         if (dbIBAN==null || dbIBAN.length()==0 || 
            dbDrv==null || dbDrv.length()==0 || 
            dbUrl==null || dbUrl.length()==0) {
            JTA_ausgabe.setText("Fehler: Parameter fehlt "+"\n");
        }        
        try {
            // Loads the H2 driver class before DriverManager is asked for a connection.
            Class.forName(dbDrv);
            cn = DriverManager.getConnection(dbUrl, dbUsr, dbPwd);
            // One Statement serves the whole session. The workers receive it and run one query on
            // it for each line they look up.
            st = cn.createStatement();
            selectAnzahlKonto(dbIBAN, st);
            // Replaces the four BIC/BLZ values from the options file with the last row of the
            // BLZ/BIC table; the lines below copy them into the text fields.
            selectBLZBIC(dbBLZBIC, st);
            JTA_ausgabe.setText(iCountAnzahl+" AltNeu-Sätze eingelesen "+"\n");
            JTF_fuss1.setText(""+iCountAnzahl);
            JFTF_BICalt.setText(BICalt);
            JFTF_BICneu.setText(BICneu);
            JFTF_BLZalt.setText(BLZalt);
            JFTF_BLZneu.setText(BLZneu);
        } catch (JdbcSQLException ex) {
            // Datenbank ist bereits von einer anderen Instanz geöffnet
            JTA_ausgabe.setText("Fehler: SEPA_KDUpdater kann nur einmal geöffnet sein. Daher dieses Fenster bitte schließen. "+"\n");
        } catch (Exception ex) {
            // Any other failure, such as a missing driver, shows the exception text.
            JTA_ausgabe.setText("Fehler bei AltNeu_Open: "+ex+"\n");
        }      
    }

    public static void AltNeu_Close() {
         // Closes the statement, then the connection, ignoring errors. The static references keep
         // the closed objects until AltNeu_Open replaces them.
         try { if (st != null) st.close(); } catch (Exception e) {}
         try { if (cn != null) cn.close(); } catch (Exception e) {}
    }
    

	public static void main(String[] args) {

		// Startup order matters. The static settings are read first because initComponents builds
		// the fields from them. The frame is disabled while the database opens, and the action
		// listeners are attached last. The options file is taken from the working directory at
		// startup.
		OptDatei = new INIDatei(optionsdatei);

		AltNeuDatei = OptDatei.leseString("Dateien", "AltNeuDatei");
		KdnDatei = OptDatei.leseString("Dateien", "KdnDatei");

		BLZalt = OptDatei.leseString("Daten", "BLZalt");
		BLZneu = OptDatei.leseString("Daten", "BLZneu");
		BICalt = OptDatei.leseString("Daten", "BICalt");
		BICneu = OptDatei.leseString("Daten", "BICneu");

		// The third argument of leseInteger is passed as the default. KdnStyle 1 selects the IBAN
		// Block tab.
		KdnStyle = OptDatei.leseInteger("Einstellungen", "KdnStyle", 1);

		BIC_Block_NichtErsetzen = OptDatei.leseInteger("Einstellungen",
				"BIC_Block_NichtErsetzen", 1);
		BIC_CSV_NichtErsetzen = OptDatei.leseInteger("Einstellungen",
				"BIC_CSV_NichtErsetzen", 1);
		BLZ_Block_NichtErsetzen = OptDatei.leseInteger("Einstellungen",
				"BLZ_Block_NichtErsetzen", 1);
		BLZ_CSV_NichtErsetzen = OptDatei.leseInteger("Einstellungen",
				"BLZ_CSV_NichtErsetzen", 1);

		BIC_ErsteZeileAuslassen = OptDatei.leseInteger("Einstellungen",
				"BIC_1stZeileAuslassen", 1);
		BLZ_ErsteZeileAuslassen = OptDatei.leseInteger("Einstellungen",
				"BLZ_1stZeileAuslassen", 1);

		BIC_Texttrenner = OptDatei.leseInteger("Einstellungen",
				"BIC_Texttrenner", 1);
		BLZ_Texttrenner = OptDatei.leseInteger("Einstellungen",
				"BLZ_Texttrenner", 1);

		BIC_KdnSep = OptDatei.leseString("Einstellungen", "BIC_KdnSep");
		BLZ_KdnSep = OptDatei.leseString("Einstellungen", "BLZ_KdnSep");

		// Block start columns. The BIC length is stored as the combo index; the other lengths are
		// not stored at all.
		BICalt_start = OptDatei.leseInteger("Werte-Block", "BICalt_start", 1);
		BICalt_combo = OptDatei.leseInteger("Werte-Block", "BICalt_combo", 0);
		BICneu_start = OptDatei.leseInteger("Werte-Block", "BICneu_start", 1);
		IBANalt_start = OptDatei.leseInteger("Werte-Block", "IBANalt_start", 1);
		IBANneu_start = OptDatei.leseInteger("Werte-Block", "IBANneu_start", 1);

		BLZalt_start = OptDatei.leseInteger("Werte-Block", "BLZalt_start", 1);
		BLZneu_start = OptDatei.leseInteger("Werte-Block", "BLZneu_start", 1);
		KTOalt_start = OptDatei.leseInteger("Werte-Block", "KTOalt_start", 1);
		KTOneu_start = OptDatei.leseInteger("Werte-Block", "KTOneu_start", 1);

		// CSV columns use the same key names as the Daten section but sit in section Werte-CSV, so
		// they do not clash.
		BICalt_spalte = OptDatei.leseInteger("Werte-CSV", "BICalt", 1);
		BICneu_spalte = OptDatei.leseInteger("Werte-CSV", "BICneu", 2);
		IBANalt_spalte = OptDatei.leseInteger("Werte-CSV", "IBANalt", 3);
		IBANneu_spalte = OptDatei.leseInteger("Werte-CSV", "IBANneu", 4);

		BLZalt_spalte = OptDatei.leseInteger("Werte-CSV", "BLZalt", 1);
		BLZneu_spalte = OptDatei.leseInteger("Werte-CSV", "BLZneu", 2);
		KTOalt_spalte = OptDatei.leseInteger("Werte-CSV", "KTOalt", 3);
		KTOneu_spalte = OptDatei.leseInteger("Werte-CSV", "KTOneu", 4);

		BIC_Block_UseInfofld = OptDatei.leseInteger("Werte-Infofld",
				"BIC_Block_UseInfofld", 1);
		BIC_CSV_UseInfofld = OptDatei.leseInteger("Werte-Infofld",
				"BIC_CSV_UseInfofld", 1);
		BLZ_Block_UseInfofld = OptDatei.leseInteger("Werte-Infofld",
				"BLZ_Block_UseInfofld", 1);
		BLZ_CSV_UseInfofld = OptDatei.leseInteger("Werte-Infofld",
				"BLZ_CSV_UseInfofld", 1);

		BICinfo_start = OptDatei.leseInteger("Werte-Infofld",
				"BIC_Info_start", 2);
		BICinfo_count = OptDatei.leseInteger("Werte-Infofld",
				"BIC_Info_count", 3);
		BICinfo_spalte = OptDatei.leseInteger("Werte-Infofld",
				"BIC_Infofld", 4);

		BLZinfo_start = OptDatei.leseInteger("Werte-Infofld",
				"BLZ_Info_start", 2);
		BLZinfo_count = OptDatei.leseInteger("Werte-Infofld",
				"BLZ_Info_count", 3);
		BLZinfo_spalte = OptDatei.leseInteger("Werte-Infofld",
				"BLZ_Infofld", 4);

		// Log flags, written back only by the options dialog's OK button.
		Gefundene = OptDatei.leseInteger("Logdatei", "Gefundene", 0);
		NichtGefundene = OptDatei.leseInteger("Logdatei", "NichtGefundene", 1);
		Aufgeloeste = OptDatei.leseInteger("Logdatei", "Aufgeloeste", 1);

		// Builds and shows the window with the values read above.
		frm = new SEPA_KdUpdater();

		// Disabled while the database opens; input is possible again once the frame is enabled
		// below.
		frm.setEnabled(false);

		// At startup dbdatei_pfad is still the working directory, so the database is looked for
		// there under the saved base name.
		dbdatei = dbdatei_pfad + File.separator + AltNeuDatei;
		File F_dbdatei = new File (dbdatei + ".h2.db");

		// The database is opened only when the file exists. Otherwise the error is shown and the
		// window stays usable, for example to choose another file from the menu.
		if (F_dbdatei.exists()) {
			AltNeu_Open();
		} else {
			JTA_ausgabe.setText("Fehler: " + dbdatei + ".h2.db existiert nicht. \n");
		}

		frm.setEnabled(true);

		// Choose the customer file; an approved choice opens the preview so positions can be
		// picked.
		JB_b1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				try {

					// Only an approved choice opens the preview. Other values leave it closed, with
					// no message from here.
					int state = DateiOpen();

					if (state == JFileChooser.APPROVE_OPTION) {

						JD_Vorschau_Open();
					}

				} catch (Exception ex) {
					JTA_ausgabe.setText("Fehler: " + ex + "\n");
				}
			}
		});

		JB_b2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Start button: resets the counters, opens the customer file, reads and checks the
				// positions for the selected tab and starts the matching worker. Exactly one of
				// the four tab branches runs.
				BufferedReader br = null;
				String S_fehler = "";

				// Counters are reset here, on the event thread, before the worker starts, so each
				// run's summary counts only its own lines.
				anzahl_zeilen = 0;
				anzahl_IBANKTOgefunden = 0;
				anzahl_IBANKTOnichtgefunden = 0;
				anzahl_mitunbekannteralterBICBLZ = 0;
				anzahl_ungueltigeBICBLZ = 0;
				anzahl_aufgeloeste = 0;

				BICalt = JFTF_BICalt.getText();
				BICneu = JFTF_BICneu.getText();
				// KdnDatei is read here because log_open writes it into the log header.
				KdnDatei = JTF_KdnDatei.getText();

				try {

					// The file is opened first. If it is missing, IOException is thrown and
					// reported by the handler at the end, with no further parsing.
					br = ReadOpen(KdnDatei);

					int iBICalt_start = 0;
					int iBLZalt_start = 0;

					if (JTP_panel.getSelectedIndex() == 3) {

						S_fehler = "alte BLZ";

						try {

							// A parse failure here is caught locally: the message is shown,
							// iBLZalt_start stays 0, and the handler goes on to the checks.
							iBLZalt_start = Integer.parseInt(JFTF_BLZalt_start.getText().trim());

						} catch (Exception ex) {
							JTA_ausgabe.setText("Fehler bei JB_b2: " + ex + "\n");
						}

						// S_fehler names the field being parsed, so a NumberFormatException thrown
						// by the next parse produces a message that names that field.
						S_fehler = "alte Ktonr.";

						int iKTOalt_start = Integer.parseInt(JFTF_KTOalt_start.getText().trim());
						int iBLZalt_count = Integer.parseInt(JFTF_BLZalt_count.getText().trim());
						int iKTOalt_count = Integer.parseInt(JFTF_KTOalt_count.getText().trim());

						int iInfo_start = Integer.parseInt(JFTF_BLZinfo_start.getText().trim());
						int iInfo_count = Integer.parseInt(JFTF_BLZinfo_count.getText().trim());

						int iBLZneu_start;
						int iKTOneu_start;

						if (BLZ_Block_NichtErsetzen == 0) {

							// Not replacing into separate fields: the new BLZ and account are
							// written over the old ones.
							iBLZneu_start = iBLZalt_start;
							iKTOneu_start = iKTOalt_start;

						} else {

							S_fehler = "neue BLZ";

							iBLZneu_start = Integer.parseInt(JFTF_BLZneu_start.getText().trim());

							S_fehler = "neue Ktonr.";

							iKTOneu_start = Integer.parseInt(JFTF_KTOneu_start.getText().trim());
						}

						// S_fehler now holds the check result; an empty string means all positions
						// are consistent.
						S_fehler = Pruefung_Block(iBLZalt_start,
										iKTOalt_start,
										iBLZalt_count,
										iKTOalt_count,
										iBLZneu_start,
										iKTOneu_start,
										iInfo_start,
										iInfo_count);

						if (S_fehler.equals("")) {

							BLZalt = JFTF_BLZalt.getText();
							BLZneu = JFTF_BLZneu.getText();

							// Created through frm because the worker classes are inner classes of
							// the frame and main is static. The account worker queries the table
							// named dbIBAN, the same table the IBAN workers use.
							Thread_Block = frm.new Thread_BLZ_Block(br, dbIBAN, st,
											BLZalt,
											BLZneu,
											NurLogErstellen,
											iBLZalt_start,
											iKTOalt_start,
											iBLZalt_count,
											iKTOalt_count,
											iBLZneu_start,
											iKTOneu_start,
											iInfo_start,
											iInfo_count);

							// The run continues on the worker thread, and the handler returns at
							// once.
							Thread_Block.start();

						} else {
							JTA_ausgabe.setText("Fehler: " + S_fehler + "\n");
						}
					}

					if (JTP_panel.getSelectedIndex() == 2) {

						S_fehler = "alte BLZ";

						int iBLZalt_spalte = Integer.parseInt(JFTF_BLZalt_spalte.getText().trim());

						S_fehler = "alte Ktonr.";

						int iKTOalt_spalte = Integer.parseInt(JFTF_KTOalt_spalte.getText().trim());

						S_fehler = "Infofeld";

						int iInfo_spalte = Integer.parseInt(JFTF_BLZinfo_spalte.getText().trim());

						// The separator is the item text, so a typed separator is used as entered;
						// the worker turns Tab into a tab character.
						BLZ_KdnSep = (String) JCB_BLZ_CSV_KdnSep.getSelectedItem();

						int iBLZneu_spalte;
						int iKTOneu_spalte;

						if (BLZ_CSV_NichtErsetzen == 0) {

							iBLZneu_spalte = iBLZalt_spalte;
							iKTOneu_spalte = iKTOalt_spalte;

						} else {

							S_fehler = "neue BLZ";

							iBLZneu_spalte = Integer.parseInt(JFTF_BLZneu_spalte.getText().trim());

							S_fehler = "neue Ktonr.";

							iKTOneu_spalte = Integer.parseInt(JFTF_KTOneu_spalte.getText().trim());
						}

						S_fehler = Pruefung_CSV(iBLZalt_spalte,
									iKTOalt_spalte,
									iBLZneu_spalte,
									iKTOneu_spalte,
									iInfo_spalte);

						if (S_fehler.equals("")) {

							BLZalt = JFTF_BLZalt.getText();
							BLZneu = JFTF_BLZneu.getText();

							Thread_CSV	= frm.new Thread_BLZ_CSV(br, dbIBAN, st,
											BLZalt,
											BLZneu,
											NurLogErstellen,
											iBLZalt_spalte,
											iKTOalt_spalte,
											iBLZneu_spalte,
											iKTOneu_spalte,
											iInfo_spalte,
											BLZ_KdnSep,
											JCB_BLZ_CSV_Texttrenner.getSelectedIndex());
							Thread_CSV.start();

						} else {
							JTA_ausgabe.setText("Fehler: " + S_fehler + "\n");
						}
					}

					if (JTP_panel.getSelectedIndex() == 1) {

						S_fehler = "alte BIC";

						// As on the Konto Block tab, a bad BIC start is reported and left at 0
						// without stopping the checks.
						try {

							iBICalt_start = Integer.parseInt(JFTF_BICalt_start.getText().trim());

						} catch (Exception ex) {
							JTA_ausgabe.setText("Fehler: iBICalt_start 1: " + iBICalt_start + "\n");
						}

						S_fehler = "alte IBANnr.";

						int iIBANalt_start = Integer.parseInt(JFTF_IBANalt_start.getText().trim());

						// BIC length from the combo box: 11 unless index 0 is selected.
						int iBICalt_count = 11;

						if (JCB_BICalt_combo.getSelectedIndex() == 0) {
							iBICalt_count = 0;
						}

						int iIBANalt_count = Integer.parseInt(JFTF_IBANalt_count.getText().trim());

						int iInfo_start = Integer.parseInt(JFTF_BICinfo_start.getText().trim());
						int iInfo_count = Integer.parseInt(JFTF_BICinfo_count.getText().trim());

						int iBICneu_start;
						int iIBANneu_start;

						if (BIC_Block_NichtErsetzen == 0) {

							// Overwrite in place: the new BIC and IBAN take the old columns.
							iBICneu_start = iBICalt_start;
							iIBANneu_start = iIBANalt_start;

						} else {

							S_fehler = "neue BIC";

							iBICneu_start = Integer.parseInt(JFTF_BICneu_start.getText().trim());

							S_fehler = "neue IBANnr.";

							iIBANneu_start = Integer.parseInt(JFTF_IBANneu_start.getText().trim());
						}

						S_fehler = Pruefung_Block(iBICalt_start,
									iIBANalt_start,
									iBICalt_count,
									iIBANalt_count,
									iBICneu_start,
									iIBANneu_start,
									iInfo_start,
									iInfo_count);

						if (S_fehler.equals("")) {

							BICalt = JFTF_BICalt.getText();
							BICneu = JFTF_BICneu.getText();

							Thread_Block = frm.new Thread_BIC_Block(br, dbIBAN, st,
											BICalt,
											BICneu,
											NurLogErstellen,
											iBICalt_start,
											iIBANalt_start,
											iBICalt_count,
											iIBANalt_count,
											iBICneu_start,
											iIBANneu_start,
											iInfo_start,
											iInfo_count);

							Thread_Block.start();

						} else {
							JTA_ausgabe.setText("Fehler: " + S_fehler + "\n");
						}
					}

					if (JTP_panel.getSelectedIndex() == 0) {

						S_fehler = "alte BIC";

						// CSV column numbers, where BIC column 0 means the BIC is not checked.
						int iBICalt_spalte = Integer.parseInt(JFTF_BICalt_spalte.getText().trim());

						S_fehler = "alte IBANnr.";

						int iIBANalt_spalte = Integer.parseInt(JFTF_IBANalt_spalte.getText().trim());

						S_fehler = "Infofeld";

						int iInfo_spalte = Integer.parseInt(JFTF_BICinfo_spalte.getText().trim());

						BIC_KdnSep = (String) JCB_BIC_CSV_KdnSep.getSelectedItem();

						int iBICneu_spalte;
						int iIBANneu_spalte;

						if (BIC_CSV_NichtErsetzen == 0) {

							iBICneu_spalte = iBICalt_spalte;
							iIBANneu_spalte = iIBANalt_spalte;

						} else {

							S_fehler = "neue BIC";

							iBICneu_spalte = Integer.parseInt(JFTF_BICneu_spalte.getText().trim());

							S_fehler = "neue IBANnr.";

							iIBANneu_spalte = Integer.parseInt(JFTF_IBANneu_spalte.getText().trim());
						}

						S_fehler = Pruefung_CSV(iBICalt_spalte,
									iIBANalt_spalte,
									iBICneu_spalte,
									iIBANneu_spalte,
									iInfo_spalte);

						if (S_fehler.equals("")) {

							BICalt = JFTF_BICalt.getText();
							BICneu = JFTF_BICneu.getText();

							Thread_CSV = frm.new Thread_BIC_CSV(br, dbIBAN, st,
											BICalt,
											BICneu,
											NurLogErstellen,
											iBICalt_spalte,
											iIBANalt_spalte,
											iBICneu_spalte,
											iIBANneu_spalte,
											iInfo_spalte,
											BIC_KdnSep,
											JCB_BIC_CSV_Texttrenner.getSelectedIndex());

							Thread_CSV.start();

						} else {
							JTA_ausgabe.setText("Fehler: " + S_fehler + "\n");
						}
					}

				} catch (NumberFormatException ex) {

					// The message is appended to the output rather than replacing it, and names
					// the field S_fehler last held.
					String sfehler = "Die Spalte für " + S_fehler + " ist nicht numerisch!";

					JTA_ausgabe.append("Fehler: " + sfehler + "\n");

				} catch (IOException ex) {

					// Reached when ReadOpen fails; this message replaces the one ReadOpen showed.
					JTA_ausgabe.setText("Fehler: Kundendatei " + KdnDatei + " existiert nicht. \n");

				} catch (Exception ex) {

					JTA_ausgabe.setText("Fehler bei JB_b2 (ReadOpen): " + ex + "\n");
				}
			}
		});

		JB_b3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				try {

					// Tries the current log_datei first, which is the log of the last run or
					// log.txt in the working directory. Desktop.open throws
					// IllegalArgumentException for a missing file, which leads to the fallback
					// below.
					Desktop.getDesktop().open(new File(log_datei));

				} catch (Exception ex) {

					// Fallback name from the customer file: the last four characters are dropped,
					// so /data/kunden.txt gives /data/kunden.log.txt. log_open uses the same rule.
					String zwi1 = JTF_KdnDatei.getText().substring(0, JTF_KdnDatei.getText().length() - 4);

					log_datei = zwi1 + ".log.txt";

					try {

						Desktop.getDesktop().open(new File(log_datei));

					} catch (IllegalArgumentException ex1) {

						// Missing file: no log has been created yet for this customer file.
						JTA_ausgabe.setText("Fehler: Die LogDatei " + log_datei
								+ " existiert nicht. Es wurde noch kein Vorgang"
								+ " mit der Kundendatei " + JTF_KdnDatei.getText() + " gestartet.");

					} catch (Exception ex1) {
						JTA_ausgabe.append("Fehler bei JB_b3: " + ex1 + "\n");
					}
				}
			}
		});

		JB_b4.addActionListener(new ActionListener() { // Beenden

			public void actionPerformed(ActionEvent e) {

				KdUpdater_Close();
			}
		});

		JMI_altneu_open.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				try {

					AltNeu_Auswahl(); // AltNeu-Datei wählen und öffnen
					// The old connection is closed before the new one opens. This also happens
					// when the chooser was cancelled, in which case the same database is reopened.
					AltNeu_Close();
					AltNeu_Open();

				} catch (Exception ex) {
					JTA_ausgabe.setText("Fehler bei JMI_altneu_open: " + ex + "\n");
				}
			}
		});

		JMI_optionen.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				try {

					JD_Optionen_Open(); // Optionsfenster öffnen

				} catch (Exception ex) {
					JTA_ausgabe.setText("Fehler bei JMI_Optionen: " + ex + "\n");
				}
			}
		});

		JMI_beenden.addActionListener(new ActionListener() { // Beenden

			public void actionPerformed(ActionEvent ae) {

				KdUpdater_Close();
			}
		});

		JMI_vorschaufenster.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				try {

					// JD_Vorschau_Open handles missing files itself; an IOException that reaches
					// this point is ignored.
					JD_Vorschau_Open();

				} catch (IOException io) {

				} catch (Exception ex) {

					JTA_ausgabe.setText("Fehler bei JMI_vorschaufenster: " + ex + "\n");
				}
			}
		});

		JMI_logdatei.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				try {

					// Same two-step lookup as the log button: the current name first, then the
					// name derived from the customer file.
					Desktop.getDesktop().open(new File(log_datei));

				} catch (Exception ex) {

					String zwi1 = JTF_KdnDatei.getText().substring(0, JTF_KdnDatei.getText().length() - 4);

					log_datei = zwi1 + ".log.txt";

					try {

						Desktop.getDesktop().open(new File(log_datei));

					} catch (IllegalArgumentException ex1) {

						JTA_ausgabe.setText("Fehler: Die LogDatei " + log_datei
								+ " existiert nicht. Es wurde noch kein Vorgang"
								+ " mit der Kundendatei " + JTF_KdnDatei.getText() + " gestartet.");

					} catch (Exception ex1) {
						JTA_ausgabe.setText("Fehler bei JMI_logdatei: " + ex1 + "\n");
					}
				}
			}
		});

		JMI_KdnDatei_open.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				try {

					// Kundendatei im Standardprogramm öffnen
					Desktop.getDesktop().open(new File(JTF_KdnDatei.getText()));

				} catch (IllegalArgumentException ex) {

					// Desktop.open throws IllegalArgumentException for a path that does not exist.
					JTA_ausgabe.setText("Fehler: Die Kundendatei "
							+ JTF_KdnDatei.getText()
							+ " existiert nicht. \n");

				} catch (Exception ex) {
					JTA_ausgabe.setText("Fehler bei JMI_KDnDatei_open: " + ex + "\n");
				}
			}
		});

		JMI_KdnDatei_newopen.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				try {

					// Ausgabedatei im Standardprogramm öffnen
					Desktop.getDesktop().open(new File(ausgabedatei));

				} catch (Exception ex) {

					// Fallback as in upd_open: .upd goes before the last four characters, so
					// kunden.txt becomes kunden.upd.txt.
					String zwi1 = JTF_KdnDatei.getText().substring(0,
									JTF_KdnDatei.getText().length() - 4);
					String zwi2 = JTF_KdnDatei.getText().substring(
									JTF_KdnDatei.getText().length() - 4,
									JTF_KdnDatei.getText().length());

					ausgabedatei = zwi1 + ".upd" + zwi2;

					try {

						// Ausgabedatei im Standardprogramm öffnen
						Desktop.getDesktop().open(new File(ausgabedatei));

					} catch (Exception ex1) {

						JTA_ausgabe.setText("Fehler: Die Ausgabedatei "
								+ ausgabedatei
								+ " existiert nicht.");
					}
				}
			}
		});

		JMI_info.addActionListener(new ActionListener() { // Infofenster

					public void actionPerformed(ActionEvent ae) {

						try {

							JD_Info_Open(); // Infofenster öffnen

						} catch (Exception ex) {
							JTA_ausgabe.setText("Fehler bei JMI_Info: " + ex + "\n");
						}
					}
				});

		JB_BIC_Vorschau_b1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// This button only serves the IBAN tabs: Block gets the character column, CSV the
				// field number. On the Konto tabs it does nothing.
				if (JTP_panel.getSelectedIndex() == 1) {
					JFTF_BICalt_start.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 0) {
					JFTF_BICalt_spalte.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BLZ_Vorschau_b1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Konto tabs only: tab 3 takes the column, tab 2 the field number.
				if (JTP_panel.getSelectedIndex() == 3) {
					JFTF_BLZalt_start.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 2) {
					JFTF_BLZalt_spalte.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BLZ_Vorschau_b2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Sets the new BLZ position. A run only uses this field when NichtErsetzen is on.
				if (JTP_panel.getSelectedIndex() == 3) {
					JFTF_BLZneu_start.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 2) {
					JFTF_BLZneu_spalte.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BIC_Vorschau_b2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (JTP_panel.getSelectedIndex() == 1) {
					JFTF_BICneu_start.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 0) {
					JFTF_BICneu_spalte.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BLZ_Vorschau_b3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (JTP_panel.getSelectedIndex() == 3) {
					JFTF_KTOalt_start.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 2) {
					JFTF_KTOalt_spalte.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BIC_Vorschau_b3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (JTP_panel.getSelectedIndex() == 1) {
					JFTF_IBANalt_start.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 0) {
					JFTF_IBANalt_spalte.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BLZ_Vorschau_b4.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (JTP_panel.getSelectedIndex() == 3) {
					JFTF_KTOneu_start.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 2) {
					JFTF_KTOneu_spalte.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BIC_Vorschau_b4.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (JTP_panel.getSelectedIndex() == 1) {
					JFTF_IBANneu_start.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 0) {
					JFTF_IBANneu_spalte.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BLZ_Vorschau_b5.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (JTP_panel.getSelectedIndex() == 3) {
					// On the Konto Block tab, the info field gets both the start column and the
					// selection length measured by mouseReleased.
					JFTF_BLZinfo_start.setValue(iPosition);
					JFTF_BLZinfo_count.setValue(iLaenge);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 2) {
					JFTF_BLZinfo_spalte.setValue(iPosition);
					JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BIC_Vorschau_b5.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (JTP_panel.getSelectedIndex() == 1) {
					// On the IBAN Block tab the info field gets the start column and the selected
					// length; on the CSV tab it gets only the field number.
					JFTF_BICinfo_start.setValue(iPosition);
					JFTF_BICinfo_count.setValue(iLaenge);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}

				if (JTP_panel.getSelectedIndex() == 0) {
					JFTF_BICinfo_spalte.setValue(iPosition);
					JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
				}
			}
		});

		JB_BLZ_Vorschau_b6.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Checks the Konto settings before closing. Without an error, n stays 0 and the
				// dialog closes. With an error, Ignorieren is option 0, equal to YES_OPTION, and
				// closes the dialog; Abbrechen (1) or closing the warning (-1) keeps the preview
				// open.
				String sfehler = "";
				int n = 0;

				if (JTP_panel.getSelectedIndex() == 2) {

					// These parses are not caught here. Non-numeric text makes the click end with
					// an exception, and the dialog stays open.
					int iBLZalt_spalte = Integer.parseInt(JFTF_BLZalt_spalte.getText().trim());
					int iKTOalt_spalte = Integer.parseInt(JFTF_KTOalt_spalte.getText().trim());
					int iInfo_spalte = Integer.parseInt(JFTF_BLZinfo_spalte.getText().trim());

					int iBLZneu_spalte;
					int iKTOneu_spalte;

					if (BLZ_CSV_NichtErsetzen == 0) {

						iBLZneu_spalte = iBLZalt_spalte;
						iKTOneu_spalte = iKTOalt_spalte;

					} else {

						iBLZneu_spalte = Integer.parseInt(JFTF_BLZneu_spalte.getText().trim());

						iKTOneu_spalte = Integer.parseInt(JFTF_KTOneu_spalte.getText().trim());
					}

					sfehler = Pruefung_CSV(iBLZalt_spalte,
									iKTOalt_spalte,
									iBLZneu_spalte,
									iKTOneu_spalte,
									iInfo_spalte);
				}

				if (JTP_panel.getSelectedIndex() == 3) {

					int iBLZalt_start = Integer.parseInt(JFTF_BLZalt_start.getText().trim());
					int iKTOalt_start = Integer.parseInt(JFTF_KTOalt_start.getText().trim());
					int iBLZalt_count = Integer.parseInt(JFTF_BLZalt_count.getText().trim());
					int iKTOalt_count = Integer.parseInt(JFTF_KTOalt_count.getText().trim());

					int iInfo_start = Integer.parseInt(JFTF_BLZinfo_start.getText().trim());
					int iInfo_count = Integer.parseInt(JFTF_BLZinfo_count.getText().trim());

					int iBLZneu_start;
					int iKTOneu_start;

					if (BLZ_Block_NichtErsetzen == 0) {

						iBLZneu_start = iBLZalt_start;
						iKTOneu_start = iKTOalt_start;

					} else {

						iBLZneu_start = Integer.parseInt(JFTF_BLZneu_start.getText().trim());

						iKTOneu_start = Integer.parseInt(JFTF_KTOneu_start.getText().trim());
					}

					sfehler = Pruefung_Block(iBLZalt_start,
								iKTOalt_start,
								iBLZalt_count,
								iKTOalt_count,
								iBLZneu_start,
								iKTOneu_start,
								iInfo_start,
								iInfo_count);
				}

				// != compares references. An unchanged result is the interned empty literal, so it
				// counts as no error, while any message is a different object.
				if (sfehler != "") {

					Object[] options = { "Ignorieren", "Abbrechen" };

					n = JOptionPane.showOptionDialog(null, sfehler, "Warnung",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE,
							null, options, options[1]);
				}

				if (n == JOptionPane.YES_OPTION) {

					JD_BLZ_Vorschau.setVisible(false);
					JTP_panel.setEnabled(true);
					iDialogOpen = 0;
				}
			}
		});

		JB_BIC_Vorschau_b6.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				String sfehler = "";
				int n = 0;

				// IBAN version of the close check, with the same Ignorieren/Abbrechen handling.
				if (JTP_panel.getSelectedIndex() == 0) {

					int iBICalt_spalte = Integer.parseInt(JFTF_BICalt_spalte.getText().trim());
					int iIBANalt_spalte = Integer.parseInt(JFTF_IBANalt_spalte.getText().trim());
					int iInfo_spalte = Integer.parseInt(JFTF_BICinfo_spalte.getText().trim());

					int iBICneu_spalte;
					int iIBANneu_spalte;

					if (BIC_CSV_NichtErsetzen == 0) {

						iBICneu_spalte = iBICalt_spalte;
						iIBANneu_spalte = iIBANalt_spalte;

					} else {

						iBICneu_spalte = Integer.parseInt(JFTF_BICneu_spalte.getText().trim());

						iIBANneu_spalte = Integer.parseInt(JFTF_IBANneu_spalte.getText().trim());
					}

					sfehler = Pruefung_CSV(iBICalt_spalte,
								iIBANalt_spalte,
								iBICneu_spalte,
								iIBANneu_spalte,
								iInfo_spalte);
				}

				if (JTP_panel.getSelectedIndex() == 1) {

					int iBICalt_start = Integer.parseInt(JFTF_BICalt_start.getText().trim());
					int iIBANalt_start = Integer.parseInt(JFTF_IBANalt_start.getText().trim());

					// Length from the combo box as in the start handler: 0 for index 0, otherwise
					// 11.
					int iBICalt_count = 11;

					if (JCB_BICalt_combo.getSelectedIndex() == 0) {
						iBICalt_count = 0;
					}

					int iIBANalt_count = Integer.parseInt(JFTF_IBANalt_count.getText().trim());

					int iInfo_start = Integer.parseInt(JFTF_BICinfo_start.getText().trim());
					int iInfo_count = Integer.parseInt(JFTF_BICinfo_count.getText().trim());

					int iBICneu_start;
					int iIBANneu_start;

					if (BIC_Block_NichtErsetzen == 0) {

						iBICneu_start = iBICalt_start;
						iIBANneu_start = iIBANalt_start;

					} else {

						iBICneu_start = Integer.parseInt(JFTF_BICneu_start.getText().trim());

						iIBANneu_start = Integer.parseInt(JFTF_IBANneu_start.getText().trim());
					}

					sfehler = Pruefung_Block(iBICalt_start,
								iIBANalt_start,
								iBICalt_count,
								iIBANalt_count,
								iBICneu_start,
								iIBANneu_start,
								iInfo_start,
								iInfo_count);
				}

				if (sfehler != "") {

					Object[] options = { "Ignorieren", "Abbrechen" };

					n = JOptionPane.showOptionDialog(null,
								sfehler,
								"Warnung",
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.WARNING_MESSAGE,
								null,
								options,
								options[1]);
				}

				if (n == JOptionPane.YES_OPTION) {

					JD_BIC_Vorschau.setVisible(false);
					JTP_panel.setEnabled(true);
					iDialogOpen = 0;
				}
			}
		});
	}

  /** KdUpdater_Close - speichert die Optionen und beendet das Programm */
  public static void KdUpdater_Close(){
    // Saves the window state to the options object and writes the file before exiting. Position
    // fields are stored as their text, and main reads them back with leseInteger. The three log
    // flags are not written here, only by the options dialog's OK button.
    OptDatei.setzeString(   "Dateien"        , "KdnDatei", JTF_KdnDatei.getText());
    OptDatei.setzeString(   "Daten"            , "BLZalt", JFTF_BLZalt.getText());
    OptDatei.setzeString(   "Daten"            , "BLZneu", JFTF_BLZneu.getText());
    OptDatei.setzeString(   "Daten"            , "BICalt", JFTF_BICalt.getText());
    OptDatei.setzeString(   "Daten"            , "BICneu", JFTF_BICneu.getText());
    // The selected tab becomes KdnStyle, which initComponents restores at the next start.
    OptDatei.setzeInteger("Einstellungen"    , "KdnStyle"               , JTP_panel.getSelectedIndex());
    OptDatei.setzeInteger("Einstellungen"    , "BIC_Block_NichtErsetzen", BIC_Block_NichtErsetzen);
    OptDatei.setzeInteger("Einstellungen"    , "BIC_CSV_NichtErsetzen"  , BIC_CSV_NichtErsetzen);
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_Block_NichtErsetzen", BLZ_Block_NichtErsetzen);
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_CSV_NichtErsetzen"  , BLZ_CSV_NichtErsetzen);

    OptDatei.setzeInteger("Einstellungen"    , "BIC_1stZeileAuslassen", BIC_ErsteZeileAuslassen);
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_1stZeileAuslassen", BLZ_ErsteZeileAuslassen);
    // Quote choices are stored as indices and separators as their item text, matching how main
    // reads them.
    OptDatei.setzeInteger("Einstellungen"    , "BIC_Texttrenner", JCB_BIC_CSV_Texttrenner.getSelectedIndex());
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_Texttrenner", JCB_BLZ_CSV_Texttrenner.getSelectedIndex());
    OptDatei.setzeString( "Einstellungen"    , "BIC_KdnSep", (String)JCB_BIC_CSV_KdnSep.getSelectedItem());
    OptDatei.setzeString( "Einstellungen"    , "BLZ_KdnSep", (String)JCB_BLZ_CSV_KdnSep.getSelectedItem());

    OptDatei.setzeString( "Werte-Block"      , "BICalt_start", JFTF_BICalt_start.getText());
    // The BIC length is stored as the combo index, not as 0 or 11.
    OptDatei.setzeInteger("Werte-Block"      , "BICalt_combo", JCB_BICalt_combo.getSelectedIndex());
    OptDatei.setzeString( "Werte-Block"      , "BICneu_start", JFTF_BICneu_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "IBANalt_start", JFTF_IBANalt_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "IBANneu_start", JFTF_IBANneu_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "BLZalt_start", JFTF_BLZalt_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "BLZneu_start", JFTF_BLZneu_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "KTOalt_start", JFTF_KTOalt_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "KTOneu_start", JFTF_KTOneu_start.getText());

    OptDatei.setzeString( "Werte-CSV"      , "BICalt", JFTF_BICalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "BICneu", JFTF_BICneu_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "IBANalt", JFTF_IBANalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "IBANneu", JFTF_IBANneu_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "BLZalt", JFTF_BLZalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "BLZneu", JFTF_BLZneu_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "KTOalt", JFTF_KTOalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "KTOneu", JFTF_KTOneu_spalte.getText());

    OptDatei.setzeString( "Werte-Infofld"  , "BIC_Info_start" , JFTF_BICinfo_start.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BIC_Info_count" , JFTF_BICinfo_count.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BIC_Infofld"    , JFTF_BICinfo_spalte.getText());

    OptDatei.setzeString( "Werte-Infofld"  , "BLZ_Info_start" , JFTF_BLZinfo_start.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BLZ_Info_count" , JFTF_BLZinfo_count.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BLZ_Infofld" , JFTF_BLZinfo_spalte.getText());
    
    OptDatei.setzeInteger("Werte-Infofld"  , "BIC_Block_UseInfofld", BIC_Block_UseInfofld);
    OptDatei.setzeInteger("Werte-Infofld"  , "BIC_CSV_UseInfofld", BIC_CSV_UseInfofld);
    OptDatei.setzeInteger("Werte-Infofld"  , "BLZ_Block_UseInfofld", BLZ_Block_UseInfofld);
    OptDatei.setzeInteger("Werte-Infofld"  , "BLZ_CSV_UseInfofld", BLZ_CSV_UseInfofld);

    //kumuliert in Textdatei ausgeben
    OptDatei.schreibeINIDatei(optionsdatei, true);

    // The database is closed before System.exit ends the program.
    AltNeu_Close();
    //Programm beenden
    System.exit(0);
  }
  /**@param i1alt_spalte Spalte der alten BLZ bzw. BIC
   * @param i2alt_spalte Spalte der alten Kontonummer bzw. IBAN
   * @param i1neu_spalte Spalte der neuen BLZ bzw. BIC
   * @param i2neu_spalte Spalte der neuen Kontonummer bzw. IBAN
   * @param iInfo_spalte Spalte des Infofeldes
   * @return Fehlertext - leer wenn alles in Ordnung, sonst Fehlertext
   * Pruefung_CSV - Pruefroutine CSV-Daten */
  public static String Pruefung_CSV(int i1alt_spalte, 
                                    int i2alt_spalte,
                                    int i1neu_spalte,
                                    int i2neu_spalte,
                                    int iInfo_spalte){
  //{ Konstanten und Variablendeklaration
    String sfehler = "";
  //}
  //{ Pruefen ob alle Werte ungleich Null sind bei BLZ
    if(JTP_panel.getSelectedIndex()==2){
      // The selected tab alone decides which set of rules runs. The checks are separate ifs that
      // each overwrite sfehler, so the last failing check decides the message. For example, old
      // BLZ column 0 and old account column 0 give the same-column message, not the zero-column
      // one.
      if(i1neu_spalte==0){
        sfehler = "Die Spalte für die neue BLZ darf nicht 0 sein!";
      }
      if(i2neu_spalte==0){
        sfehler = "Die Spalte für die neue Ktonr. darf nicht 0 sein!";
      }        
      if(i1alt_spalte==0){
        sfehler = "Die Spalte für die alte BLZ darf nicht 0 sein!";
      }
      if(i2alt_spalte==0){
        sfehler = "Die Spalte für die alte Ktonr. darf nicht 0 sein!";
      }
      if(iInfo_spalte==0){
        sfehler = "Die Spalte für das Infofeld darf nicht 0 sein!";
      }
  //}
  //{ Pruefen ob alle Werte ungleich untereinander sind
      if(i1neu_spalte==i2neu_spalte){
        // Equal new columns would put both values into one field.
        String text1 = "neue BLZ";
        String text2 = "neue Ktonr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
      if(i1alt_spalte==i2alt_spalte){
        String text1 = "alte BLZ";
        String text2 = "alte Ktonr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
    }
  //}
  //{ Pruefen ob alle Werte ungleich Null sind bei IBAN
    if(JTP_panel.getSelectedIndex()==0){
      // On the IBAN tab the BIC columns may be 0, meaning no BIC check or no BIC written; only the
      // IBAN and info columns must be non-zero.
      if(i2neu_spalte==0){
        sfehler = "Die Spalte für die neue IBAN darf nicht 0 sein!";
      }
      if(i2alt_spalte==0){
        sfehler = "Die Spalte für die alte IBAN darf nicht 0 sein!";
      }
      if(iInfo_spalte==0){
        sfehler = "Die Spalte für das Infofeld darf nicht 0 sein!";
      }
  //}
  //{ Pruefen ob alle Werte ungleich untereinander sind
      if(i1neu_spalte==i2neu_spalte){
        // A new BIC column of 0 passes as long as the new IBAN column is not 0 too.
        String text1 = "neue BIC";
        String text2 = "neue IBANnr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
      if(i1alt_spalte==i2alt_spalte){
        // Likewise, an old BIC column of 0 passes unless the old IBAN column is also 0.
        String text1 = "alte BIC";
        String text2 = "alte IBANnr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
    }
  //}
    return sfehler;
  }

  /**@param i1alt_start Startwert der alten BLZ bzw. BIC
   * @param i2alt_start Startwert der alten Kontonummer bzw. IBAN
   * @param i1alt_count Laenge der BLZ bzw. BIC
   * @param i2alt_count Laenge der Kontonummer bzw. IBAN
   * @param i1neu_start Startwert der neuen BLZ bzw. BIC
   * @param i2neu_start Startwert der neuen Kontonummer bzw. IBAN
   * @param iInfo_start Startwert des Infofeldes
   * @param iInfo_count Laenge des Infofeldes
   * @return Fehlertext - leer wenn alles in Ordnung, sonst Fehlertext
   * Pruefung_Block - Pruefroutine Block-Daten */
  public static String Pruefung_Block(int i1alt_start,
                                      int i2alt_start,
                                      int i1alt_count,
                                      int i2alt_count,
                                      int i1neu_start,
                                      int i2neu_start,
                                      int iInfo_start,
                                      int iInfo_count){
  //{ Konstanten und Variablendeklaration
    String sfehler = "";
  //}
    if(JTP_panel.getSelectedIndex()==3){
  //{ Pruefen der Laengen bei BLZ
      if((i1alt_count!=8)&(i1alt_count!=0)){
        // Every count but 0 and 8 sets this error.
        sfehler = "Die BLZ ist nicht 0 bzw. 8-stellig definiert!";
      }
      // Only the block for the selected tab runs. As in Pruefung_CSV, each failing check
      // overwrites sfehler, so the last one in order decides the message returned.
      if(i2alt_count<10){
        sfehler = "Die alte Kontonr. ist nicht mindestens 10-stellig definiert!";
      }        
  //}
  //{ Pruefen ob die Werte sich ueberschneiden
      if((i1alt_start<=i2alt_start)&
         (i1alt_start+i1alt_count>i2alt_start)){
        // Overlap test with the old BLZ first. A BLZ at column 1 with length 8 and an account at 5
        // overlap, since 1 <= 5 and 1 + 8 = 9 > 5. An account at 9 does not, since 9 > 9 is false.
        sfehler = "Die alte BLZ und alte Kontonr. überschneiden sich!";
      }
      // The new fields use the old lengths, because the workers write as many characters as the
      // old field held.
      if((i1neu_start<=i2neu_start)&
          (i1neu_start+i1alt_count>i2neu_start)){
        sfehler = "Die neue BLZ und neue Kontonr. überschneiden sich!";
      }
      // The mirror case, with the account first. An account at 1 with length 10 and a BLZ at 11 do
      // not overlap, since 1 + 10 = 11 is not greater than 11.
      if((i2alt_start<=i1alt_start)&
         (i2alt_start+i2alt_count>i1alt_start)){
        sfehler = "Die alte Kontonr. und alte BLZ überschneiden sich!";
      }
      if((i2neu_start<=i1neu_start)&
          (i2neu_start+i2alt_count>i1neu_start)){
        sfehler = "Die neue Kontonr. und neue BLZ überschneiden sich!";
      }
  //}
    }
    if(JTP_panel.getSelectedIndex()==1){
  //{ Pruefen der Laengen bei IBAN
      if(!((i1alt_count==11) ^ (i1alt_count==0))){
        // XOR of two cases that cannot both be true, so this fires for any length other than 0 or
        // 11.
        sfehler = "Die BIC ist nicht 0 bzw. 11-stellig definiert!";
      }
      if(i2alt_count<22){
        sfehler = "Die alte IBAN ist nicht mindestens 22-stellig definiert!";
      }        
  //}
  //{ Pruefen ob die Werte sich ueberschneiden
      if((i1alt_count!=0)&(i1alt_start<=i2alt_start)&
         (i1alt_start+i1alt_count>i2alt_start)){
        sfehler = "Die alte BIC und alte IBAN überschneiden sich!";
      }
      if((i1alt_count!=0)&(i1neu_start<=i2neu_start)&
          (i1neu_start+i1alt_count>i2neu_start)){
        sfehler = "Die neue BIC und neue IBAN überschneiden sich!";
      }
      if((i1alt_count!=0)&(i2alt_start<=i1alt_start)&
         (i2alt_start+i2alt_count>i1alt_start)){
        sfehler = "Die alte IBAN und alte BIC überschneiden sich!";
      }
      if((i1alt_count!=0)&(i2neu_start<=i1neu_start)&
          (i2neu_start+i2alt_count>i1neu_start)){
        sfehler = "Die neue IBAN und neue BIC überschneiden sich!";
      }
  //}
    }
    // An empty string means no conflict. The start handler compares it with equals; the preview
    // close handlers compare it by reference.
    return sfehler;
  }

    /**
     * Creates a fresh log next to the customer file and writes a header with the run's settings,
     * read straight from the window fields. It depends on upd_open having run first, because the
     * header prints ausgabedatei, which upd_open sets.
     */
    public static void log_open() throws IOException {
        // Day.month.year followed by hours:minutes:seconds on a 24-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        Date currentTime = new Date();

        // Log-Dateiname: Kundendatei ohne die letzten 4 Zeichen (Endung) + ".log.txt"
        String zwi1 = JTF_KdnDatei.getText().substring(0,JTF_KdnDatei.getText().length()-4);
        // Example: /data/kunden.txt gives /data/kunden.log.txt. The rule assumes a four-character
        // ending such as .txt.
        log_datei = zwi1+".log.txt";

        file_log = new File(log_datei);

        // Any log from an earlier run is removed, so the append-mode writer below starts with an
        // empty file.
        if (file_log.exists()) {
            file_log.delete();
        }

        try {

            writer_log = new FileWriter(file_log, true);
            writer_log.write("Datum       : " + formatter.format(currentTime));
            writer_log.write(System.getProperty("line.separator"));
            // KdnDatei is the copy the start handler took from the text field.
            writer_log.write("Kundendatei : " + KdnDatei);
            writer_log.write(System.getProperty("line.separator"));
            // In log-only mode the header notes that no output file is written.
            if (NurLogErstellen==0) writer_log.write("Ausgabedatei: " + ausgabedatei);
            else writer_log.write("Ausgabedatei: keine, da 'Nur Log erstellen' aktiv");
            writer_log.write(System.getProperty("line.separator"));
            writer_log.write("AltNeu-H2-DB: " + dbdatei);
            writer_log.write(System.getProperty("line.separator"));
            writer_log.write("alte BIC    : " + BICalt);
            writer_log.write(System.getProperty("line.separator"));
            writer_log.write("neue BIC    : " + BICneu );
            writer_log.write(System.getProperty("line.separator"));
            writer_log.write("alte BLZ    : " + BLZalt );
            writer_log.write(System.getProperty("line.separator"));
            writer_log.write("neue BLZ    : " + BLZneu );
            writer_log.write(System.getProperty("line.separator"));

            // Each tab adds its own settings; exactly one of these four blocks matches the
            // selected index.
            if (JTP_panel.getSelectedIndex() == 0) {
                writer_log.write("Variante    : IBAN CSV");
                writer_log.write(System.getProperty("line.separator"));
                if (BIC_CSV_NichtErsetzen==1) writer_log.write("Ersetzen    : Nein");
                else writer_log.write("Ersetzen    : Ja");
                writer_log.write(System.getProperty("line.separator"));
                if (BIC_ErsteZeileAuslassen==1) writer_log.write("1.Zeile auslassen: Ja");
                else writer_log.write("1.Zeile auslassen: Nein");
                writer_log.write(System.getProperty("line.separator"));
                // A typed quote gives index -1, which matches no case, so only the line break is
                // written.
                switch(JCB_BIC_CSV_Texttrenner.getSelectedIndex()) {
                    case 0:
                        writer_log.write("Texttrenner : '");
                        break;
                    case 1:
                        writer_log.write("Texttrenner : \"");
                        break;
                    case 2:
                        writer_log.write("Texttrenner : kein");
                        break;
                    default:
                        break;
                }
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Feldtrenner : " + JCB_BIC_CSV_KdnSep.getSelectedItem());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte BICalt  : " +JFTF_BICalt_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte IBANalt : " + JFTF_IBANalt_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte BICneu  : " + JFTF_BICneu_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte IBANneu : " + JFTF_IBANneu_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));

                if (BIC_CSV_UseInfofld==1) writer_log.write("Infofeld      : Ja");
                else writer_log.write("Infofeld      : Nein");
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte Infofeld: " + JFTF_BICinfo_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));

            }

            if (JTP_panel.getSelectedIndex() == 1) {
                writer_log.write("Variante    : IBAN Block");
                writer_log.write(System.getProperty("line.separator"));
                if (BIC_Block_NichtErsetzen==1) writer_log.write("Ersetzen    : Nein");
                else writer_log.write("Ersetzen    : Ja");
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Start BICalt  : " + JFTF_BICalt_start.getText());
                writer_log.write(System.getProperty("line.separator"));
                // The BIC length is printed from the combo index: 0 for index 0, otherwise 11.
                if (JCB_BICalt_combo.getSelectedIndex() == 0) writer_log.write("Länge BICalt  : 0");
                else writer_log.write("Länge BICalt  : 11");
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Start IBANalt : " + JFTF_IBANalt_start.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Start BICneu  : " + JFTF_BICneu_start.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Start IBANneu : " + JFTF_IBANneu_start.getText());
                writer_log.write(System.getProperty("line.separator"));

                if (BIC_Block_UseInfofld==1) writer_log.write("Infofeld      : Ja");
                else writer_log.write("Infofeld      : Nein");
                writer_log.write(System.getProperty("line.separator"));

                writer_log.write("Start Infofeld: " + JFTF_BICinfo_start.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Länge Infofeld: " + JFTF_BICinfo_count.getText());
                writer_log.write(System.getProperty("line.separator"));
            }

            if (JTP_panel.getSelectedIndex() == 2) {
                writer_log.write("Variante    : Konto CSV");
                writer_log.write(System.getProperty("line.separator"));
                if (BLZ_CSV_NichtErsetzen==1) writer_log.write("Ersetzen    : Nein");
                else writer_log.write("Ersetzen    : Ja");
                writer_log.write(System.getProperty("line.separator"));

                if (BLZ_ErsteZeileAuslassen==1) writer_log.write("1.Zeile auslassen: Ja");
                else writer_log.write("1.Zeile auslassen: Nein");
                writer_log.write(System.getProperty("line.separator"));
                switch(JCB_BLZ_CSV_Texttrenner.getSelectedIndex()) {
                    case 0:
                        writer_log.write("Texttrenner : '");
                        break;
                    case 1:
                        writer_log.write("Texttrenner : \"");
                        break;
                    case 2:
                        writer_log.write("Texttrenner : kein");
                        break;
                    default:
                        break;
                }
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Feldtrenner : " + JCB_BLZ_CSV_KdnSep.getSelectedItem());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte BLZalt  : " +JFTF_BLZalt_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte KTOalt  : " + JFTF_KTOalt_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte BLZneu  : " + JFTF_BLZneu_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte KTOneu  : " + JFTF_KTOneu_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));

                if (BLZ_CSV_UseInfofld==1) writer_log.write("Infofeld      : Ja");
                else writer_log.write("Infofeld      : Nein");
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Spalte Infofeld: " + JFTF_BLZinfo_spalte.getText());
                writer_log.write(System.getProperty("line.separator"));
            }
            if (JTP_panel.getSelectedIndex() == 3) {
                writer_log.write("Variante    : Konto Block");
                writer_log.write(System.getProperty("line.separator"));
                if (BLZ_Block_NichtErsetzen==1) writer_log.write("Ersetzen    : Nein");
                else writer_log.write("Ersetzen    : Ja");
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Start BLZalt  : " + JFTF_BLZalt_start.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Start KTOalt  : " + JFTF_KTOalt_start.getText());
                writer_log.write(System.getProperty("line.separator"));

                writer_log.write("Start BLZneu  : " + JFTF_BLZneu_start.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Start KTOneu  : " + JFTF_KTOneu_start.getText());
                writer_log.write(System.getProperty("line.separator"));

                if (BLZ_Block_UseInfofld==1) writer_log.write("Infofeld      : Ja");
                else writer_log.write("Infofeld      : Nein");
                writer_log.write(System.getProperty("line.separator"));

                writer_log.write("Start Infofeld: " + JFTF_BLZinfo_start.getText());
                writer_log.write(System.getProperty("line.separator"));
                writer_log.write("Länge Infofeld: " + JFTF_BLZinfo_count.getText());
                writer_log.write(System.getProperty("line.separator"));
            }

            // Marks the start of the per-line entries; log_close writes the matching end marker.
            writer_log.write("---START-----------------------------------------------");
            writer_log.write(System.getProperty("line.separator"));
            writer_log.flush();

        } catch (IOException ex) {
            // setText replaces everything in the output area rather than appending to it. The
            // error goes on to the caller, so the run stops before it logs anything.
            JTA_ausgabe.setText("Fehler bei log_open: " + ex + "\n");
            throw ex;
        }
    }

    /**
     * Derives the output name from the customer file. Unless the run is log-only, it opens that
     * file for writing and asks before an existing file is reused. It is called before log_open,
     * so the header can name the output file.
     */
    public static void upd_open(int iNurLogErstellen) throws Exception {

        // Ausgabedatei: Kundendatei mit ".upd" vor der Endung
        String zwi1 = JTF_KdnDatei.getText().substring(0,JTF_KdnDatei.getText().length()-4);
        String zwi2 = JTF_KdnDatei.getText().substring(JTF_KdnDatei.getText().length()-4,JTF_KdnDatei.getText().length());
        // Example: /data/kunden.txt gives /data/kunden.upd.txt. ausgabedatei is set even in
        // log-only mode.
        ausgabedatei = zwi1+".upd"+zwi2;

        file_upd = new File(ausgabedatei);

        int n;
        String sfehler = "";
        n=0;

        if (iNurLogErstellen==0) {

            if (file_upd.exists()) {

                sfehler = "Die Kundendatei " + ausgabedatei + " existiert bereits. Möchten Sie sie überschreiben?";
                Object[] options = {"Ja", "Nein"};
                // Ja is option 0, equal to YES_OPTION. Nein is 1 and closing the dialog gives -1;
                // both lead to the file chooser.
                n = JOptionPane.showOptionDialog(null, sfehler, "Überschreiben?", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                if (n == JOptionPane.YES_OPTION) {
                    // Deletes the existing file so the append-mode writer below starts empty.
                    file_upd.delete();
                } else {
                    // On "Nein" the user picks another output file. Any result other than
                    // APPROVE_OPTION, whether cancel or error, aborts with an IOException. No
                    // file has been opened at that point.
                    int rc = UpdDateiOpen();
                    if (rc != JFileChooser.APPROVE_OPTION) throw new IOException("Keine gültige Kundendatei-Ausgabe gewählt.");
                    // The chosen file is not deleted. If it exists, the append-mode writer adds
                    // the new lines after its content.
                    file_upd = new File(ausgabedatei);
                }
            }

            try {
                writer_upd = new FileWriter(file_upd, true);  //Anhängen
            } catch (IOException ex) {
                // The error goes on to the caller, so the run stops before it writes anything.
                JTA_ausgabe.setText("Fehler bei upd_open: " + ex + "\n");
                throw ex;
            }
        }
    }

    /**
     * Finishes the log: end marker, then one summary line per non-zero counter, each also appended
     * to the output area, then flush and close.
     */
    public static void log_close() {
        String s;

        try {

            writer_log.write("---ABGESCHLOSSEN---------------------------------------");
            writer_log.write(System.getProperty("line.separator"));
            // Counters of zero are left out, so a run in which every line was found prints no
            // not-found line.
            if (anzahl_zeilen>0) {
                s=String.format("%6d Zeilen Geprueft",anzahl_zeilen);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }
            if (anzahl_ungueltigeBICBLZ>0){
                s=String.format("%6d Mit ungültiger BIC",anzahl_ungueltigeBICBLZ);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }
            if (anzahl_mitunbekannteralterBICBLZ>0){
                s=String.format("%6d Mit unbekannter alter BIC/BLZ",anzahl_mitunbekannteralterBICBLZ);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }

            // Tabs 0 and 1 word the count as IBAN, tabs 2 and 3 as account numbers; the two tests
            // exclude each other.
            if ((anzahl_IBANKTOgefunden>0)& (JTP_panel.getSelectedIndex()<2)){
                s=String.format("%6d IBAN (Kontonummern) gefunden",anzahl_IBANKTOgefunden);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }

            if ((anzahl_IBANKTOgefunden>0)& (JTP_panel.getSelectedIndex()>1)) {
                s=String.format("%6d Kontonummern gefunden",anzahl_IBANKTOgefunden);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }

            if (anzahl_aufgeloeste>0){
                s=String.format("%6d Davon aufgelöste Konten",anzahl_aufgeloeste);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }

            if ((anzahl_IBANKTOnichtgefunden>0)& (JTP_panel.getSelectedIndex()<2)){
                s=String.format("%6d IBAN (Kontonummern) nicht gefunden",anzahl_IBANKTOnichtgefunden);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }

            if ((anzahl_IBANKTOnichtgefunden>0)& (JTP_panel.getSelectedIndex()>1)) {
                s=String.format("%6d Kontonummern nicht gefunden",anzahl_IBANKTOnichtgefunden);
                JTA_ausgabe.append(s + "\n");
                writer_log.write(s);
                writer_log.write(System.getProperty("line.separator"));
            }


            writer_log.flush();
            // After closing, writer_log still points to the closed writer until the next log_open
            // replaces it.
            writer_log.close();
        } catch (IOException ex) {
            JTA_ausgabe.setText("Fehler bei log_close: " + ex + "\n");
        }
    }

    public static void upd_close(int iNurLogErstellen) {
        // Closes the output file only when upd_open opened it, that is, outside log-only mode.
        if (iNurLogErstellen==0) {
            try {
                writer_upd.flush();
                writer_upd.close();
            } catch (IOException ex) {
                JTA_ausgabe.setText("Fehler bei upd_close: " + ex + "\n");
            }
        }
    }

    /**
     * Lets the user pick the customer file, starting in the working directory. On approval the
     * path goes into JTF_KdnDatei, where every later step reads it. The chooser's result is
     * returned so the caller can tell approval from cancel.
     */
    static int DateiOpen() throws Exception {

        JFileChooser fc = new JFileChooser();

        fc.setFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public boolean accept(File f) {
                // Shows folders and names ending in .txt, in any letter case.
                if (f.isDirectory() || f.getName().toLowerCase().endsWith(".txt")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public String getDescription() {
                return "Texte";
            }
        });

        fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
        int state = fc.showOpenDialog(null);

        if (state != JFileChooser.ERROR_OPTION) {
            if (state == JFileChooser.APPROVE_OPTION) {
                JTF_KdnDatei.setText(fc.getSelectedFile().getPath());
            }
        }
        return state;
    }

    /**
     * Lets the user pick another output file when the default one exists and should not be
     * overwritten. Only an approved choice changes ausgabedatei.
     */
    static int UpdDateiOpen() throws Exception {

        //Datei für die Ausgabe
        JFileChooser fc = new JFileChooser();

        fc.setFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public boolean accept(File f) {
                // Lists folders and names ending in upd.txt, in any letter case.
                if (f.isDirectory() || f.getName().toLowerCase().endsWith("upd.txt")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public String getDescription() {
                return "Texte";
            }
        });

        fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
        int state = fc.showOpenDialog(null);

        if (state != JFileChooser.ERROR_OPTION) {
            if (state == JFileChooser.APPROVE_OPTION) {
                ausgabedatei = fc.getSelectedFile().getPath();
            }
        }
        return state;
    }

	
	
	
	// Selektion der BLZ und BIC
		static void selectBLZBIC(String dbBLZBIC, Statement st){
			// Reads every row of the BLZ/BIC table. Each row overwrites the four static values, so
			// the last row returned wins and an empty table leaves them unchanged. Errors are
			// shown, not thrown.
			ResultSet rs = null;
			try {
		    	// The table name is joined into the SQL text, so it must be a plain table name.
		    	rs = st.executeQuery("select BLZALT, BLZNEU, BICALT, BICNEU from " + dbBLZBIC + ";");
				while(rs.next()){	
					BLZalt = rs.getString("BLZALT");
					BLZneu = rs.getString("BLZNEU");
					BICalt = rs.getString("BICALT");
					BICneu = rs.getString("BICNEU");
				}
			}
			catch (Exception ex){
				JTA_ausgabe.setText("Fehler bei selectBIC(catch): " + ex + "\n");
				}
		    finally {
		        try {
		            if (rs != null) rs.close();
		        } 
		        catch (Exception ex) {
		        	JTA_ausgabe.setText("Fehler bei selectBIC(finally): " + ex + "\n");
				}
			}
		}
		
		
		// Selektion der Anzahl der Sätze (Ergebnis über den Alias N1)
				static void selectAnzahlKonto(String dbIBAN, Statement st)
				{
					// Counts the rows of the IBAN table into iCountAnzahl through the alias N1. On
					// error the count keeps its previous value.
					ResultSet rs = null;
					try {
				    	rs = st.executeQuery("select COUNT(*) AS N1 from " + dbIBAN + ";");
						while(rs.next()){	
							iCountAnzahl = rs.getInt ("N1");
						}
					}
					catch (Exception ex){
						JTA_ausgabe.setText("Fehler bei selectAnzahlKonto(catch): " + ex + "\n");
						}
				    finally {
				        try {
				            if (rs != null) rs.close();
				        } 
				        catch (Exception ex) {
				        	JTA_ausgabe.setText("Fehler bei selectAnzahlKonto(finally): " + ex + "\n");
						}
					}
				}
				

		// Selektion der IBAN
		static String selectIBAN(String dbIBAN, Statement st, String IBANalt)
		{
			// Looks up one old IBAN and returns the new IBAN followed by the status character.
			// When no row matches, or an error occurs, it returns a blank string that the workers
			// read as not found.
			ResultSet rs = null;
			String IBANneustatus = "                       ";
			// Characters 13 to 22 of a 22-character German IBAN are the account number, so
			// DE00123456780000123456 gives 0000123456. The CSV worker pads shorter IBANs with
			// blanks so this cut works.
			String KTOalt = IBANalt.substring(12,22);
			try {
		    	// Hochkommas verdoppeln, damit der Wert das SQL-Literal nicht verlassen kann
		    	rs = st.executeQuery("select KTONEU, PZNEU, STATUS from " + dbIBAN + " where KTOALT=" + "'" + KTOalt.replace("'", "''") + "'" + ";");
				while(rs.next()){	
					String IBANneu;
					String PZneu;
					String KTOneu = rs.getString("KTONEU");    // KTONEU-Ergebnis                             
					PZneu = rs.getString("PZNEU");
					// A PZNEU of FF keeps the old IBAN as it came in. Otherwise the new IBAN is
					// built from DE, the new check digits, the static BLZneu and KTONEU.
					if (PZneu.equals("FF"))
						IBANneu = IBANalt;
					else
						IBANneu = "DE" + PZneu + BLZneu + KTOneu;
					String Status = rs.getString("STATUS");
					// With several matching rows, the last one wins.
					IBANneustatus = IBANneu + Status;
				}
			}
			catch (Exception ex){
				JTA_ausgabe.setText("Fehler bei selectIBAN: " + ex + "\n");
			}
		    finally {
		        try {
		            if (rs != null) rs.close();
		        } 
		        catch (Exception ex) {
		        	JTA_ausgabe.setText("Fehler bei selectIBAN(finally): " + ex + "\n");
				}
			}
			return IBANneustatus;
		}

		
		// Selektion der Konto
		static String selectKonto(String dbIBAN, Statement st, String KTOalt)
		{
			// Looks up one old account number and returns the 10-character new account plus
			// status, or 11 blanks when no row matches or the query fails.
			ResultSet rs = null;
			String ktoneustatus = "           ";
			try {
		    	// Hochkommas verdoppeln, damit der Wert das SQL-Literal nicht verlassen kann
		    	rs = st.executeQuery("select KTONEU, STATUS from " + dbIBAN + " where KTOALT=" + "'" + String.valueOf(KTOalt).replace("'", "''") + "'" + ";");
				while(rs.next()){	
					String KTOneu = rs.getString("KTONEU");    // KTONEU-Ergebnis                             
					String Status = rs.getString("STATUS");
					// Concatenated as stored; the workers read the first 10 characters as the
					// account and the 11th as the status.
					ktoneustatus = KTOneu + Status;
				}
			}
			catch (Exception ex){
				JTA_ausgabe.setText("Fehler bei selectKonto: " + ex + "\n");
			}
		    finally {
		        try {
		            if (rs != null) rs.close();
		        } 
		        catch (Exception ex) {
		        	JTA_ausgabe.setText("Fehler bei selectKonto(finally): " + ex + "\n");
				}
			}
			return ktoneustatus;
		}
			

/* Lesefunktionen für Kundendateien */

	
	/** Datei öffnen und BufferedReader liefern */
	static BufferedReader ReadOpen(String KdnDatei) throws IOException
	{
		// Opens the customer file with the platform's default character set, as FileReader does.
		// Any failure shows a message and ends in a plain IOException, so callers only need to
		// catch that.
		BufferedReader br=null;
		try
		{
			FileReader fr = new FileReader(KdnDatei);
			br = new BufferedReader( fr );
		}
    	catch (FileNotFoundException e) // Fehler:  wenn Datei nicht geöffnet werden kann
    	{
    		JTA_ausgabe.setText("Fehler: Die Kundendatei " + KdnDatei + " existiert nicht \n");
        }
		catch( Exception e )
        {
			JTA_ausgabe.setText("Fehler bei ReadOpen: " + e + "\n");
        }
		// br is still null only when opening failed.
		if (br==null) 
			throw new IOException();
		return br;
	}
	
	/** Datei-Zeile lesen */
	static String ReadLine(BufferedReader br) throws Exception 
	{
		// Returns the next line without its line terminator, or null at end of file.
		return br.readLine();
	}
	
	/** Datei schließen */
	static void ReadClose(BufferedReader br) throws Exception 
	{
		// Closes the reader and the file beneath it.
		br.close();
	}	

	
	
	
				/**
				 * Opens the preview dialog for the selected tab and fills it with a column ruler
				 * and the first three lines of the customer file. The tab pane stays disabled
				 * while the preview is open, so the tab whose fields the buttons fill cannot
				 * change.
				 */
				public static void JD_Vorschau_Open() throws Exception {
					
					// Positions start at 1, the first column or field.
					iPosition = 1;
					iDialogOpen = 0;
					BufferedReader BR_frame=null;
					JTP_panel.setEnabled(false);
					if (JTP_panel.getSelectedIndex()== 1 | JTP_panel.getSelectedIndex()== 0){									
	                	// The preview dialogs are modeless, so setVisible returns at once and the
	                	// text is filled in while the dialog is already on screen.
	                	JD_BIC_Vorschau.setVisible(true);										// Dialog anzeigen und Caret Visible
						JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
					}
					if (JTP_panel.getSelectedIndex()== 2 | JTP_panel.getSelectedIndex()==3){
	                	JD_BLZ_Vorschau.setVisible(true);
						JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
					}
					 
					try {
						// Set before reading, so a failed read below clears it again in the catch.
						iDialogOpen = 1;
						BR_frame=ReadOpen(JTF_KdnDatei.getText());
	                	// Ruler of 150 columns: a + marks every fifth column and a digit every
	                	// tenth, with 1 at column 10 and 0 again at column 100, so a position can
	                	// be read off above the text.
	                	JTA_BLZ_dialog_ausgabe.setText("----+----1----+----2----+----3----+----4----+----5----+----6----+----7----+----8----+----9----+----0----+----1----+----2----+----3----+----4----+----5\n");
	                	JTA_BIC_dialog_ausgabe.setText("----+----1----+----2----+----3----+----4----+----5----+----6----+----7----+----8----+----9----+----0----+----1----+----2----+----3----+----4----+----5\n");
						// Up to three lines are shown, fewer for a shorter file, and the same
						// lines go into both dialogs.
						for (int i=0; i < 3; i++) {
							String str = BR_frame.readLine();
							if (str != null){ 
								dialog_zeile = str;
								JTA_BLZ_dialog_ausgabe.append(dialog_zeile + "\n");
								JTA_BIC_dialog_ausgabe.append(dialog_zeile + "\n");
							}
                        }
						BR_frame.close();
					JTF_BLZ_dialog_fuss.setText("Pos: "+iPosition);	
                	JTF_BIC_dialog_fuss.setText("Pos: "+iPosition);	
					return;
					} catch (IOException ex) { // IO Exception auffangen 
						// A missing file hides both previews and reports the problem in the output
						// area.
						iDialogOpen = 0;
						JD_BLZ_Vorschau.setVisible(false);
						JD_BIC_Vorschau.setVisible(false);
						JTA_ausgabe.setText("Fehler: Kundendatei " + JTF_KdnDatei.getText() +  " existiert nicht.\n");
					}
		    	}

	// Logging Optionen, Toggle-Button Backup (bei Abbruch) und Sichern in OPT-Datei
			public static void JD_Optionen_Open() throws Exception {					
			    	// Backs up the flags before showing the dialog, so that Abbrechen can restore
			    	// them.
			    	Abbrechen_Gefundene = Gefundene;
			    	Abbrechen_NichtGefundene = NichtGefundene;
			    	Abbrechen_Aufgeloeste = Aufgeloeste;
			    	// The listeners read the static values, so they are added at the first opening only.
					if (JB_Optionen_b1.getActionListeners().length == 0) JB_Optionen_b1.addActionListener(new ActionListener(){								// Abbrechen
						public void actionPerformed(ActionEvent zx){
							JD_Optionen.setVisible(false);
							// Resetting the boxes fires item events whenever a state changes, and
							// itemStateChanged sets the flags back to the backed-up values.
							JCB_Gefundene.setSelected(intToBool(Abbrechen_Gefundene));
							JCB_NichtGefundene.setSelected(intToBool(Abbrechen_NichtGefundene));
							JCB_Aufgeloeste.setSelected(intToBool(Abbrechen_Aufgeloeste));
						}
					});
					if (JB_Optionen_b2.getActionListeners().length == 0) JB_Optionen_b2.addActionListener(new ActionListener(){								//  Übernahme, Logdatei
						public void actionPerformed(ActionEvent zx){
				    		// Stores the flags in the options object; they reach the file when
				    		// KdUpdater_Close writes it.
				    		OptDatei.setzeInteger("Logdatei","Gefundene",Gefundene);			// ini-Datei schreiben
				    		OptDatei.setzeInteger("Logdatei","NichtGefundene",NichtGefundene);
				    		OptDatei.setzeInteger("Logdatei","Aufgeloeste",Aufgeloeste);
				    		JD_Optionen.setVisible(false);			// Dialog nicht mehr sichtbar, aber nicht zerstören
						}
					});
					// The dialog is modal, so this call blocks until OK or Abbrechen hides it.
					// Closing it with the title bar keeps whatever the boxes now show.
					JD_Optionen.setVisible(true);
				}
			
		// JD_Info_Open-Methode für Info - Fenster
			
			public static void JD_Info_Open() throws Exception {					
				// Adds the close listener only on the first call, then shows the modal info
				// dialog, which blocks until OK is pressed.
				if (JB_Info_b1.getActionListeners().length == 0) JB_Info_b1.addActionListener(new ActionListener(){								// Fenster schliessen
					public void actionPerformed(ActionEvent zx){
						JD_Info.setVisible(false);
					}
				});
				JD_Info.setVisible(true);													// Fenster anzeigen
			}
  

/******************************************************************** Listener **********************/
    public void mouseClicked(MouseEvent arg0) {
    }			

	

    
// Shows the help text for the component under the cursor.
@Override
public void mouseEntered(MouseEvent evt) {
	// Each test compares the entered component with one control and sets that control's help.
	// Controls that are not listed leave the previous text in place.
	if (evt.getComponent().equals(JB_b1))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier die gew\u00fcnschte Kundendatei aus.</body></html>");
	if (evt.getComponent().equals(JB_b2))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Mit diesem Button starten Sie den Umnummerierungsvorgang. Dabei wird eine Datei mit dem Namen &lt;Kundendateiname&gt;.upd.txt erstellt, welche die upgedatete Version ihrer Kundendatei enth\u00e4lt</body></html>");
	if (evt.getComponent().equals(JB_b3))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">\u00d6ffnet die Logdatei/Protokolldatei zum Umnummerierungsvorgang. Weitere Optionen finden Sie unter Datei - Optionen.</body></html>");
	if (evt.getComponent().equals(JB_b4))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Schlie\u00dft das Programm</body></html>");
	if (evt.getComponent().equals(getContentPane()))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Bewegen Sie den Cursor \u00fcber ein beliebiges Element und Sie erhalten Informationen und Tipps zur Benutzung</body></html>");
	if (evt.getComponent().equals(JCB_BIC))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Normalerweise sollten Sie hier nichts \u00e4ndern, da jede AltNeu-Datei ihre Voreinstellungen f\u00fcr die BIC/BLZ hat.<p>\u00c4ndern Sie diese Einstellung nur, falls Sie andere BIC/BLZ benutzen m\u00f6chten, bzw. die vorhandene mit einer anderen ersetzen m\u00f6chten.</body></html>");
	if (evt.getComponent().equals(JCB_Log))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hiermit schalten Sie ein, dass nur die Logdatei erstellt wird, ohne dass die Kundendatei ver\u00e4ndert wird.</body></html>");
	// The BIC/BLZ field help appears only while those fields are editable, that is, while
	// iVorgegebeneBICBLZ is 1.
	if (((evt.getComponent().equals(JFTF_BICalt)|evt.getComponent().equals(JL_BICalt)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BIC aus der AltNeu-Datei, mit der die BIC aus der Kundendatei verglichen wird. Bei \u00dcbereinstimmung wird die IBAN ver\u00e4ndert.</body></html>");
	if (((evt.getComponent().equals(JFTF_BICneu)|evt.getComponent().equals(JL_BICneu)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BIC, die in die AltNeu-Datei geschrieben wird, falls die alte mit der aus der Kundendatei \u00fcbereinstimmt.</body></html>");
	if (((evt.getComponent().equals(JFTF_BLZalt)|evt.getComponent().equals(JL_BLZalt)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BLZ aus der AltNeu-Datei, mit der die BLZ aus der Kundendatei verglichen wird. Bei \u00dcbereinstimmung wird die Kto.-Nr.ver\u00e4ndert.</body></html>");
	if (((evt.getComponent().equals(JFTF_BLZneu)|evt.getComponent().equals(JL_BLZneu)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BLZ, die in die AltNeu-Datei geschrieben wird, falls die alte mit der aus der Kundendatei \u00fcbereinstimmt.</body></html>");
	if (evt.getComponent().equals(JTF_KdnDatei))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Das ist der Pfad ihrer Kundendatei. \u00c4ndern Sie diesen mit dem Button &uml;Kundendatei ausw\u00e4hlen&uml;.</body></html>");
	// The tab pane and its four panels share one help text.
	if ((evt.getComponent().equals(JTP_panel)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier schalten Sie zwischen den Typen der Kundendatei um. Falls Sie eine CSV-Datei haben (Eintr\u00e4ge mit Komma, Semikolon o.\u00e4. getrennt) w\u00e4hlen Sie &uml;IBAN CSV&uml; oder &uml;Konto CSV&uml; aus und nehmen dort weitere Einstellungen vor. Wenn Sie das Vorschaufenster wieder \u00f6ffnen m\u00f6chten, dann klicken Sie auf &uml;Ansicht&uml; -> &uml;Vorschaufenster&uml;. Falls Sie eine Datei mit festen Spaltenzuordnungen haben, w\u00e4hlen Sie &uml;IBAN Block&uml; oder &uml;Konto Block&uml; aus und nehmen dann wieder die Einstellungen mit Hilfe des Vorschaufensters vor.</body></html>");
	if ((evt.getComponent().equals(JP_BIC_CSV)|evt.getComponent().equals(JP_BIC_Block)|evt.getComponent().equals(JP_BLZ_CSV)|evt.getComponent().equals(JP_BLZ_Block)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier schalten Sie zwischen den Typen der Kundendatei um. Falls Sie eine CSV-Datei haben (Eintr\u00e4ge mit Komma, Semikolon o.\u00e4. getrennt) w\u00e4hlen Sie &uml;IBAN CSV&uml; oder &uml;Konto CSV&uml; aus und nehmen dort weitere Einstellungen vor. Wenn Sie das Vorschaufenster wieder \u00f6ffnen m\u00f6chten, dann klicken Sie auf &uml;Ansicht&uml; -> &uml;Vorschaufenster&uml;. Falls Sie eine Datei mit festen Spaltenzuordnungen haben, w\u00e4hlen Sie &uml;IBAN Block&uml; oder &uml;Konto Block&uml; aus und nehmen dann wieder die Einstellungen mit Hilfe des Vorschaufensters vor.</body></html>");
	if (evt.getComponent().equals(JFTF_BICalt_start)|evt.getComponent().equals(JL_BICalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten BIC ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BICalt_combo)|evt.getComponent().equals(JL_BICalt_combo)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier die L\u00e4nge der alten BIC aus. Bei L\u00e4nge 0 wird nur die IBAN umgestellt.</body></html>");}
	if (evt.getComponent().equals(JFTF_IBANalt_start)|evt.getComponent().equals(JL_IBANalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_Block_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass IBAN und BIC \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	// New-position help appears only when NichtErsetzen is on, the state in which these fields are
	// enabled.
	if ((evt.getComponent().equals(JFTF_BICneu_start)|evt.getComponent().equals(JL_BICneu_start)) & BIC_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen BIC ein.</body></html>");}
	if ((evt.getComponent().equals(JFTF_IBANneu_start)|evt.getComponent().equals(JL_IBANneu_start)) & BIC_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_Block_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	// Info-field help follows the Infofeld switch of the same tab.
	if ((evt.getComponent().equals(JFTF_BICinfo_start)|evt.getComponent().equals(JL_BICinfo_start)) & BIC_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens des Infofeldes ein. Der Inhalt des Infofeldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BICinfo_count)|evt.getComponent().equals(JL_BICinfo_count)) & BIC_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die L\u00e4nge des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if (evt.getComponent().equals(JFTF_BLZalt_start)|evt.getComponent().equals(JL_BLZalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten BLZ ein.</body></html>");}
	if (evt.getComponent().equals(JFTF_KTOalt_start)|evt.getComponent().equals(JL_KTOalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_Block_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass Kto-Nr. und BLZ \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZneu_start)|evt.getComponent().equals(JL_BLZneu_start)) & BLZ_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen BLZ ein. </body></html>");}
	if ((evt.getComponent().equals(JFTF_KTOneu_start)|evt.getComponent().equals(JL_KTOneu_start)) & BLZ_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_Block_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZinfo_start)|evt.getComponent().equals(JL_BLZinfo_start)) & BLZ_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens des Infofeldes ein. Der Inhalt des Infofeldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZinfo_count)|evt.getComponent().equals(JL_BLZinfo_count)) & BLZ_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die L\u00e4nge des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if (evt.getComponent().equals(JFTF_BLZalt_spalte)|evt.getComponent().equals(JL_BLZalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten BLZ ein.</body></html>");}
	if (evt.getComponent().equals(JFTF_KTOalt_spalte)|evt.getComponent().equals(JL_KTOalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass Kto-Nr. und BLZ \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZneu_spalte)|evt.getComponent().equals(JL_BLZneu_spalte)) & BLZ_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen BLZ ein.</body></html>");}
	if ((evt.getComponent().equals(JFTF_KTOneu_spalte)|evt.getComponent().equals(JL_KTOneu_spalte)) & BLZ_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZinfo_spalte)|evt.getComponent().equals(JL_BLZinfo_spalte)) & BLZ_CSV_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls die entsprechende Option eingestellt wurde.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_ErsteZeileAuslassen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Ihre Kundendatei in der ersten Zeile eine Beschreibungszeile hat.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_Texttrenner)|evt.getComponent().equals(JL_BLZ_CSV_Texttrenner)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus ob f\u00fcr die Textfelder der CSV-Datei ein Feldbegrenzerzeichen ' , \" oder keiner benutzt wird.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_KdnSep)|evt.getComponent().equals(JL_BLZ_CSV_KdnSep)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus mit welchem Zeichen ',' ,  ';' oder 'Tab' die Spalten der CSV-Datei getrennt sind.</body></html>");}
	if (evt.getComponent().equals(JFTF_BICalt_spalte)|evt.getComponent().equals(JL_BICalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten BIC ein. Bei Spaltennummer gleich 0 wird die alte BIC nicht gepr\u00fcft und nur die IBAN umgestellt.</body></html>");}
	if (evt.getComponent().equals(JFTF_IBANalt_spalte)|evt.getComponent().equals(JL_IBANalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass IBAN und BIC \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BICneu_spalte)|evt.getComponent().equals(JL_BICneu_spalte)) & BIC_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen BIC ein. Bei Spaltennummer gleich 0 wird die BIC nicht umgestellt.</body></html>");}
	if ((evt.getComponent().equals(JFTF_IBANneu_spalte)|evt.getComponent().equals(JL_IBANneu_spalte)) & BIC_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BICinfo_spalte)|evt.getComponent().equals(JL_BICinfo_spalte)) & BIC_CSV_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls die entsprechende Option eingestellt wurde.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_ErsteZeileAuslassen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Ihre Kundendatei in der ersten Zeile eine Beschreibungszeile hat.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_Texttrenner)|evt.getComponent().equals(JL_BIC_CSV_Texttrenner)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus ob f\u00fcr die Textfelder der CSV-Datei ein Feldbegrenzerzeichen ' , \" oder keiner benutzt wird.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_KdnSep)|evt.getComponent().equals(JL_BIC_CSV_KdnSep)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus mit welchem Zeichen ',' ,  ';' oder 'Tab' die Spalten der CSV-Datei getrennt sind.</body></html>");}
	if (evt.getComponent().equals(JTA_ausgabe)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">In diesem Fenster werden die Protokollmeldungen angezeigt. Detailiertere Informationen finden Sie nach Beenden des Umnummerierungvorgangs in der Logdatei, erreichbar durch den Button &uml;Logdatei \u00f6ffnen&uml;.</body></html>");}
	// The preview dialog itself shows the general hint.
	if (evt.getComponent().equals(JD_BIC_Vorschau)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Bewegen Sie den Cursor \u00fcber ein beliebiges Element und Sie erhalten Informationen und Tipps zur Benutzung</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b1)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten BIC festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b1)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten BLZ festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b2)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen BIC festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte BIC \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b2)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen BLZ festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte BLZ \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b3)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten IBAN festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b3)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten Kto-Nr. festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b4)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen IBAN festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte IBAN \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b4)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen Kto-Nr. festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte Kto-Nr. \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	// The Infofeld, Schließen, text area and footer controls of both previews each share one text.
	if (evt.getComponent().equals(JB_BIC_Vorschau_b5) | evt.getComponent().equals(JB_BLZ_Vorschau_b5)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder eine Anzahl von Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position des Infofeldes festzulegen und klicken Sie dann diesen Button. Durch das Infofeld k\u00f6nnen Sie, wenn Sie die entsprechende Option angew\u00e4hlt haben, den Inhalt dieses Feldes zus\u00e4tzlich in die Logdatei schreiben lassen.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b6) | evt.getComponent().equals(JB_BLZ_Vorschau_b6)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Schlie\u00dft das Vorschaufenster. Sie k\u00f6nnen es immer wieder durch einen Klick auf Ansicht - Vorschaufenster \u00f6ffnen.</body></html>");}
	if (evt.getComponent().equals(JTA_BIC_dialog_ausgabe) | evt.getComponent().equals(JTA_BLZ_dialog_ausgabe)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier w\u00e4hlen Sie, wenn ihre Datei das Block-Format hat, eine Anzahl von Zeichen in einer Zeile, indem Sie beim Anfang der Zahl klicken und die Maus gedr\u00fcckt halten, bis zum Ende der Zahl ziehen, so dass die komplette Zahl markiert ist und dann einen der Buttons oben anklicken. Damit wird die Position der jeweiligen Daten festgelegt. Hat ihre Datei nicht das Block-, sondern das CSV-Format, dann w\u00e4hlen Sie im Hauptfenster &uml;CSV&uml; anstatt &uml;Block&uml;.</body></html>");}
	if (evt.getComponent().equals(JTF_BIC_dialog_fuss) | evt.getComponent().equals(JTF_BLZ_dialog_fuss)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier wird, je nachdem was Sie f\u00fcr ein Format gew\u00e4hlt haben, entweder bei CSV die Spaltennummer oder bei Block die Cursorposition angezeigt.</body></html>");}
}

	
		@Override
	   public void mouseExited(MouseEvent arg0) {
		  // nothing to be done
	   }
		/**
		 * Turns the caret position in a preview text area into iPosition and shows it in both
		 * footers: the column on Block tabs, the field number on CSV tabs.
		 */
		@Override
	   public void mousePressed(MouseEvent evt) {
	      // Get the text caret position as mouse is pressed
	      if (evt.getComponent().equals(JTA_BIC_dialog_ausgabe)) {
	    	  int cPos = JTA_BIC_dialog_ausgabe.getCaretPosition();
	    	  try{
				   // Get the line of current caret position.
	    		  int lineNumber = JTA_BIC_dialog_ausgabe.getLineOfOffset(cPos);
	    		  int startOffset = JTA_BIC_dialog_ausgabe.getLineStartOffset(lineNumber);
	    		  // Text from the start of the clicked line up to the caret. Its length plus one
	    		  // is the 1-based column, so a caret after 4 characters gives Pos 5.
	    		  String str = JTA_BIC_dialog_ausgabe.getText(startOffset, (cPos - startOffset));
	    		  int len = str.length();
			        iPosition = len+1;
	    		  if (JTP_panel.getSelectedIndex()==1) {
	    			  iPosition = len+1;
	    		  }
	    		  // Index 0 reads the BIC CSV separator. Here the position becomes the number of
	    		  // the field under the caret in the clicked line, not a character column.
	    		  if (JTP_panel.getSelectedIndex()==0) {
	    			  String zeile = JTA_BIC_dialog_ausgabe.getText(startOffset, JTA_BIC_dialog_ausgabe.getLineEndOffset(lineNumber) - startOffset);
	    		   	  // Position errechnen, nicht alles gem\u00E4\u00DF Trennzeichen auftrennen, sondern nur
			          // bis zur aktuellen Positio, weil ein sehr langer String dann l\u00E4nger dauert
			          // Wenn der String k\u00FCrzer ist als die aktuelle Position, muss in der Position ein Fehler sein
			    	  if (zeile.length() < iPosition) iPosition = zeile.length();
			    	   // Example with separator ";": for the line "a;b;c" and Pos 3, this
			    	   // keeps "a;b", which splits into 2 fields, so the footer shows Pos 2. An
			    	   // empty line clamps to 0, and splitting "" yields 1.
			    	   String zeilePosition = zeile.substring(0,iPosition);
			    	   String S_KdnSep = (String) JCB_BIC_CSV_KdnSep.getSelectedItem();
			    	   if (S_KdnSep.equals("Tab")) S_KdnSep = "\t";
			    	   // split takes the separator as a regular expression and drops trailing
			    	   // empty strings. A caret placed just before a separator therefore still
			    	   // counts as the field in front of it: for a;b;c and Pos 4, a;b; splits into
			    	   // 2.
			    	   String[] split_zeile = zeilePosition.split(S_KdnSep);
			    	   iPosition = split_zeile.length;
	    		  }
			      // Both footers get the value.
			      JTF_BIC_dialog_fuss.setText("Pos: "+iPosition);
			      JTF_BLZ_dialog_fuss.setText("Pos: "+iPosition);
	    		  // Keep the text caret visible.
			      JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
	    	  }
	    	  catch (BadLocationException ex) {
					// show exception message in the output area
			    	  JTA_ausgabe.setText("Fehler bei mousePressed: " + ex + "\n");
	    	  }
	    	  catch (StringIndexOutOfBoundsException ex) {
	    		  JTA_ausgabe.setText("Fehler??? Die Cursorposition ist gr\u00F6\u00DFer als L\u00E4nge der Kundendatei");
	    	  }
	    	  catch (Exception ex) {
	    		  JTA_ausgabe.setText("Fehler bei mousePressed: " + ex + "\n");
	    	  }
	      }
	      if (evt.getComponent().equals(JTA_BLZ_dialog_ausgabe)) {
	    	  int cPos = JTA_BLZ_dialog_ausgabe.getCaretPosition();
	    	  try{
				   // Get the line of current caret position.
	    		  int lineNumber = JTA_BLZ_dialog_ausgabe.getLineOfOffset(cPos);
	    		  int startOffset = JTA_BLZ_dialog_ausgabe.getLineStartOffset(lineNumber);
	    		  String str = JTA_BLZ_dialog_ausgabe.getText(startOffset, (cPos - startOffset));
	    		  int len = str.length();
		          // Same computation as for the BIC preview, with the Konto tab indices 3 and 2.
		          iPosition = len+1;
		          if (JTP_panel.getSelectedIndex()==3) {
		           	  iPosition = len+1;
		          }
		          if (JTP_panel.getSelectedIndex()==2) {
		        	  String zeile = JTA_BLZ_dialog_ausgabe.getText(startOffset, JTA_BLZ_dialog_ausgabe.getLineEndOffset(lineNumber) - startOffset);
		          	  // Position errechnen, nicht alles gem\u00E4\u00DF Trennzeichen auftrennen, sondern nur
		              // bis zur aktuellen Positio, weil ein sehr langer String dann l\u00E4nger dauert
		              // Wenn der String k\u00FCrzer ist als die aktuelle Position, muss in der Position ein Fehler sein
		        	  if (zeile.length() < iPosition) iPosition = zeile.length();
		         	  // As on the BIC tab: for "a;b;c" and Pos 3 it keeps "a;b", which counts as 2
		         	  // fields.
		         	  String zeilePosition = zeile.substring(0,iPosition);
			    	  String S_KdnSep = (String) JCB_BLZ_CSV_KdnSep.getSelectedItem();
			    	  if (S_KdnSep.equals("Tab")) S_KdnSep = "\t";
			    	  // Uses the Konto CSV separator, with Tab turned into a tab character.
			    	  String[] split_zeile = zeilePosition.split(S_KdnSep);
			    	  iPosition = split_zeile.length;
		           }
		          JTF_BIC_dialog_fuss.setText("Pos: "+iPosition);
		          JTF_BLZ_dialog_fuss.setText("Pos: "+iPosition);
	    		  // Keep the text caret visible.
	    		  JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
	    	  }
	    	  catch (BadLocationException ex) {
					// show exception message in the output area
			    	  JTA_ausgabe.setText("Fehler bei mousePressed: " + ex + "\n");
	    	  }
	    	  catch (StringIndexOutOfBoundsException ex) {
	    		  // The position falls back to 1.
	    		  iPosition = 1;
		    	  JTA_ausgabe.setText("Fehler bei mousePressed: " + ex + "\n");
			 	    }
	    	  catch (Exception ex) {
		    		  JTA_ausgabe.setText("Fehler bei mousePressed: " + ex + "\n");
		    	  }
	      }

	   }
		/**
		 * On the Block tabs only, finishes a click or drag in a preview. A plain click sets the
		 * column as mousePressed does; a drag keeps the column from the press and stores the
		 * selection length in iLaenge. For example, pressing at column 12 and dragging over 8
		 * characters shows Pos: 12 | Länge: 8.
		 */
		@Override
	   public void mouseReleased(MouseEvent evt) {
	      // Get the text caret position as mouse is released
	      if (evt.getComponent().equals(JTA_BIC_dialog_ausgabe)) {
	    	  int cPos = JTA_BIC_dialog_ausgabe.getCaretPosition();
	    	  try{
				  // Get the line of current caret position.
	    		  int lineNumber = JTA_BIC_dialog_ausgabe.getLineOfOffset(cPos);
	    		  int startOffset = JTA_BIC_dialog_ausgabe.getLineStartOffset(lineNumber);
	    		  String str = JTA_BIC_dialog_ausgabe.getText(startOffset, (cPos - startOffset));
	    		  int len = str.length();
	    		  if (JTP_panel.getSelectedIndex()==1) {
	    			  // Equal start and end means a click without a selection.
	    			  if (JTA_BIC_dialog_ausgabe.getSelectionStart() == JTA_BIC_dialog_ausgabe.getSelectionEnd()) {
	    				  iPosition = len+1;
		    			  JTF_BIC_dialog_fuss.setText("Pos: "+iPosition);
		    			  JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
	    			  } else {
	    			     // Selection length in characters, later copied into the info length
	    			     // field.
	    			     iLaenge = JTA_BIC_dialog_ausgabe.getSelectionEnd()-JTA_BIC_dialog_ausgabe.getSelectionStart();
	    			     JTF_BIC_dialog_fuss.setText("Pos: "+iPosition + " | L\u00E4nge: "+iLaenge);
	    			     JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
	    			  }
	    	  }
	    	  }
	    	  catch (BadLocationException ex) {
					// show exception message in the output area
			    	  JTA_ausgabe.setText("Fehler bei mouseReleased: " + ex + "\n");
	    	  }
	      }
	      if (evt.getComponent().equals(JTA_BLZ_dialog_ausgabe)) {
	    	  int cPos = JTA_BLZ_dialog_ausgabe.getCaretPosition();
	    	  try{
				  // Get the line of current caret position.
	    		  int lineNumber = JTA_BLZ_dialog_ausgabe.getLineOfOffset(cPos);
	    		  int startOffset = JTA_BLZ_dialog_ausgabe.getLineStartOffset(lineNumber);
	    		  String str = JTA_BLZ_dialog_ausgabe.getText(startOffset, (cPos - startOffset));
	    		  int len = str.length();
	    		  // The Konto Block counterpart. On CSV tabs the values stay as mousePressed set
	    		  // them.
	    		  if (JTP_panel.getSelectedIndex()==3) {
	    			  if (JTA_BLZ_dialog_ausgabe.getSelectionStart()==JTA_BLZ_dialog_ausgabe.getSelectionEnd()) {
	    				  iPosition = len+1;
		    			  JTF_BLZ_dialog_fuss.setText("Pos: "+iPosition);
		    			  JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
	    			  } else {
	    				  iLaenge = JTA_BLZ_dialog_ausgabe.getSelectionEnd()-JTA_BLZ_dialog_ausgabe.getSelectionStart();
	    				  JTF_BLZ_dialog_fuss.setText("Pos: "+iPosition + " | L\u00E4nge: "+iLaenge);
	    				  JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
	    			  }
	    		  }
	    	  }
	    	  catch (BadLocationException ex) {
					// show exception message in the output area
			    	  JTA_ausgabe.setText("Fehler bei mouseReleased: " + ex + "\n");
	    	  }
	      }

	   }
		@Override
	   public void itemStateChanged(ItemEvent e) {
		  // The checks are separate ifs that compare the source by identity, and each event
		  // matches at most one box.
		  Object source;
	      // Get the state of the button
		  int zustand = e.getStateChange();
		  // Wie ist das Event ausgel\u00F6st worden?
	      source = e.getItemSelectable();
		  // nun eigentliche Verarbeitung
	      if (source == JCB_BIC) {
 		     // Checked means the database values are used: the four fields and labels are disabled
 		     // and their help texts hidden.
 		     if (zustand == ItemEvent.SELECTED) {       
		         JFTF_BICalt.setEnabled(false);
		         JL_BICalt.setEnabled(false);
		         JFTF_BICneu.setEnabled(false);
		         JL_BICneu.setEnabled(false);
		         JFTF_BLZalt.setEnabled(false);
		         JL_BLZalt.setEnabled(false);
		         JFTF_BLZneu.setEnabled(false);
		         JL_BLZneu.setEnabled(false);
		         iVorgegebeneBICBLZ = 0;
 		     }
		     else {
			     JFTF_BICalt.setEnabled(true);
			     JL_BICalt.setEnabled(true);
			     JFTF_BICneu.setEnabled(true);
			     JL_BICneu.setEnabled(true);
			     JFTF_BLZalt.setEnabled(true);
			     JL_BLZalt.setEnabled(true);
			     JFTF_BLZneu.setEnabled(true);
			     JL_BLZneu.setEnabled(true);
				 iVorgegebeneBICBLZ = 1;
		     }
	      }
	      if (source == JCB_Log) {
	    	     if (zustand == ItemEvent.SELECTED) {       
	    	         // The start handler passes this flag to the worker, and log_open reads it for
	    	         // the header.
	    	         NurLogErstellen = 1;
	    	     }
	    	     else NurLogErstellen = 0;
	      } // Ende if source
	      if (source == JCB_BLZ_Block_nichtersetzen) {
    		     // Checked enables the separate new-position fields. Unchecked disables them, and
    		     // the start handler then writes at the old positions.
    		     if (zustand == ItemEvent.SELECTED) {       
    		         JFTF_BLZneu_start.setEnabled(true);
    		         JL_BLZneu_start.setEnabled(true);
    			     JFTF_KTOneu_start.setEnabled(true);
    			     JL_KTOneu_start.setEnabled(true);
    			     // setSelected with the state the box already has fires no further event, so
    			     // this does not recurse.
    			     JCB_BLZ_Block_nichtersetzen.setSelected(true);
    			     BLZ_Block_NichtErsetzen = 1;
    		     }
    		     else {
    			     JFTF_BLZneu_start.setEnabled(false);
    		         JL_BLZneu_start.setEnabled(false);
    			     JFTF_KTOneu_start.setEnabled(false);
    			     JL_KTOneu_start.setEnabled(false);
    			     JCB_BLZ_Block_nichtersetzen.setSelected(false);
    			     BLZ_Block_NichtErsetzen = 0;
    		     }
    	      } // Ende if source
	      if (source == JCB_BLZ_CSV_nichtersetzen) {
	    		     if (zustand == ItemEvent.SELECTED) {       
	    		         JFTF_BLZneu_spalte.setEnabled(true);
	    		         JL_BLZneu_spalte.setEnabled(true);
	    			     JFTF_KTOneu_spalte.setEnabled(true);
	    			     JL_KTOneu_spalte.setEnabled(true);
	    			     JCB_BLZ_CSV_nichtersetzen.setSelected(true);
	    			     BLZ_CSV_NichtErsetzen = 1;
	    		     }
	    		     else {
	    			     JFTF_BLZneu_spalte.setEnabled(false);
	    		         JL_BLZneu_spalte.setEnabled(false);
	    			     JFTF_KTOneu_spalte.setEnabled(false);
	    			     JL_KTOneu_spalte.setEnabled(false);
	    			     JCB_BLZ_CSV_nichtersetzen.setSelected(false);
	    			     BLZ_CSV_NichtErsetzen = 0;
	    		     }
	      } // Ende if source
	      if (source == JCB_BIC_Block_nichtersetzen) {
 		     if (zustand == ItemEvent.SELECTED) {       
		         JFTF_BICneu_start.setEnabled(true);
		         JL_BICneu_start.setEnabled(true);
			     JFTF_IBANneu_start.setEnabled(true);
			     JL_IBANneu_start.setEnabled(true);
			     JCB_BIC_Block_nichtersetzen.setSelected(true);
			     BIC_Block_NichtErsetzen = 1;
 		     }
 		     else {
			     JFTF_BICneu_start.setEnabled(false);
		         JL_BICneu_start.setEnabled(false);
			     JFTF_IBANneu_start.setEnabled(false);
			     JL_IBANneu_start.setEnabled(false);
			     JCB_BIC_Block_nichtersetzen.setSelected(false);
			     BIC_Block_NichtErsetzen = 0;
 		     }
	      } // Ende if source
	      if (source == JCB_BIC_CSV_nichtersetzen) {
	    		     if (zustand == ItemEvent.SELECTED) {       
	    		         JFTF_BICneu_spalte.setEnabled(true);
	    		         JL_BICneu_spalte.setEnabled(true);
	    			     JFTF_IBANneu_spalte.setEnabled(true);
	    			     JL_IBANneu_spalte.setEnabled(true);
	    			     JCB_BIC_CSV_nichtersetzen.setSelected(true);
	    			     BIC_CSV_NichtErsetzen = 1;
	    		     }
	    		     else {
	    			     JFTF_BICneu_spalte.setEnabled(false);
	    		         JL_BICneu_spalte.setEnabled(false);
	    			     JFTF_IBANneu_spalte.setEnabled(false);
	    			     JL_IBANneu_spalte.setEnabled(false);
	    			     JCB_BIC_CSV_nichtersetzen.setSelected(false);
	    			     BIC_CSV_NichtErsetzen = 0;
	    		     }
	      } // Ende if source
	      if (source == JCB_BIC_Block_UseInfofld) {
		     if (zustand == ItemEvent.SELECTED) {       
		         // Enables the info start and length fields together with the flag the workers
		         // read while running.
		         JFTF_BICinfo_start.setEnabled(true);
		         JL_BICinfo_start.setEnabled(true);
			     JFTF_BICinfo_count.setEnabled(true);
			     JL_BICinfo_count.setEnabled(true);
			     JCB_BIC_Block_UseInfofld.setSelected(true);
			     BIC_Block_UseInfofld = 1;
		     }
		    else {
			     JFTF_BICinfo_start.setEnabled(false);
		         JL_BICinfo_start.setEnabled(false);
			     JFTF_BICinfo_count.setEnabled(false);
			     JL_BICinfo_count.setEnabled(false);
			     JCB_BIC_Block_UseInfofld.setSelected(false);
			     BIC_Block_UseInfofld = 0;
		     }
	      } // Ende if source
	      if (source == JCB_BIC_CSV_UseInfofld) {
		     if (zustand == ItemEvent.SELECTED) {       
		         JFTF_BICinfo_spalte.setEnabled(true);
		         JL_BICinfo_spalte.setEnabled(true);
			     JCB_BIC_CSV_UseInfofld.setSelected(true);
			     BIC_CSV_UseInfofld = 1;
		     }
		    else {
			     JFTF_BICinfo_spalte.setEnabled(false);
		         JL_BICinfo_spalte.setEnabled(false);
			     JCB_BIC_CSV_UseInfofld.setSelected(false);
			     BIC_CSV_UseInfofld = 0;
		     }
	      } // Ende if source
	      if (source == JCB_BLZ_Block_UseInfofld) {
		     if (zustand == ItemEvent.SELECTED) {       
		         JFTF_BLZinfo_start.setEnabled(true);
		         JL_BLZinfo_start.setEnabled(true);
			     JFTF_BLZinfo_count.setEnabled(true);
			     JL_BLZinfo_count.setEnabled(true);
			     JCB_BLZ_Block_UseInfofld.setSelected(true);
			     BLZ_Block_UseInfofld = 1;
		     }
		    else {
			     JFTF_BLZinfo_start.setEnabled(false);
		         JL_BLZinfo_start.setEnabled(false);
			     JFTF_BLZinfo_count.setEnabled(false);
			     JL_BLZinfo_count.setEnabled(false);
			     JCB_BLZ_Block_UseInfofld.setSelected(false);
			     BLZ_Block_UseInfofld = 0;
		     }
	      } // Ende if source
	      if (source == JCB_BLZ_CSV_UseInfofld) {
		     if (zustand == ItemEvent.SELECTED) {       
		         JFTF_BLZinfo_spalte.setEnabled(true);
		         JL_BLZinfo_spalte.setEnabled(true);
			     JCB_BLZ_CSV_UseInfofld.setSelected(true);
			     BLZ_CSV_UseInfofld = 1;
		     }
		    else {
			     JFTF_BLZinfo_spalte.setEnabled(false);
		         JL_BLZinfo_spalte.setEnabled(false);
			     JCB_BLZ_CSV_UseInfofld.setSelected(false);
			     BLZ_CSV_UseInfofld = 0;
		     }
	      } // Ende if source
	      if (source == JCB_BIC_CSV_ErsteZeileAuslassen) {
 		     if (zustand == ItemEvent.SELECTED) {       
 		    	 // The flag is read by the CSV worker and by log_open. Setting the box again
 		    	 // changes nothing.
 		    	 JCB_BIC_CSV_ErsteZeileAuslassen.setSelected(true);
 		    	 BIC_ErsteZeileAuslassen = 1;
 		     }
 		    else {
 		    	 JCB_BIC_CSV_ErsteZeileAuslassen.setSelected(false);
 		    	 BIC_ErsteZeileAuslassen = 0;
 		     }
 	      } // Ende if source
	      if (source == JCB_BLZ_CSV_ErsteZeileAuslassen) {
	 		 if (zustand == ItemEvent.SELECTED) {       
	 			 JCB_BLZ_CSV_ErsteZeileAuslassen.setSelected(true);
	 			 BLZ_ErsteZeileAuslassen = 1;
	 		 }
	 		 else {
	 			 JCB_BLZ_CSV_ErsteZeileAuslassen.setSelected(false);
	 			 BLZ_ErsteZeileAuslassen = 0;
	 		 }
	 	  } // Ende if source
	      if (source == JCB_Gefundene) {
		     if (zustand == ItemEvent.SELECTED) {
		    	 // Takes effect at once, before OK is pressed; Abbrechen restores the backup
		    	 // through the check box.
		    	 Gefundene = 1;
		     }
		     else {
		    	 Gefundene = 0;
		     }
	      } // Ende if source
	      if (source == JCB_NichtGefundene) {
		     if (zustand == ItemEvent.SELECTED) {
		    	 NichtGefundene = 1;
		     }
		     else {
		    	 NichtGefundene = 0;
		     }
	      } // Ende if source
	      if (source == JCB_Aufgeloeste) {
		     if (zustand == ItemEvent.SELECTED) {
		    	 Aufgeloeste = 1;
		     }
		     else {
		    	 Aufgeloeste = 0;
		     }
	      } // Ende if source
	}
		/**
		 * Initialised with the other instance fields before the constructor body runs, so it
		 * already exists when initComponents attaches it to most position fields.
		 */
		KeyListener keyListener = new KeyListener() {
	        @Override
	        public void keyPressed(KeyEvent keyEvent) {
	            // empty
	        }
	        @Override
	        public void keyReleased(KeyEvent keyEvent) {
	            // empty
	        }

	        @Override
			public void keyTyped(KeyEvent e) {
	            char c = e.getKeyChar();
	            // VK_BACK_SPACE and VK_DELETE equal the character codes of backspace and delete,
	            // so they can be compared with the typed char. Everything else, the minus sign
	            // included, beeps and is consumed, so it never reaches the field.
	            if (!((c >= '0') && (c <= '9') || (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
	                SEPA_KdUpdater.this.getToolkit().beep();
	                e.consume();
	            }
	        }
	    };
static boolean intToBool(int iVal)
	    {
		  // Any non-zero value is true. Used to turn the 0/1 option flags into check box and
		  // enabled states.
		  return iVal != 0;
	    }
    // Klasse f\u00FCr JFormatted Text Fields
    public class FormattedTextFieldVerifier extends InputVerifier {
        /**
         * Field name shown in the warning messages.
         */
        private String feldname = "";
        private int iLaenge;

        /**
         * feldname is the field name shown in the warnings. iLaenge is the allowed number of digits,
         * and only 2 and 4 are checked.
         */
        public FormattedTextFieldVerifier(String feldname,int iLaenge) {
            this.feldname = feldname;
            this.iLaenge = iLaenge;
        }

        /**
         * Swing calls this when focus tries to leave the field, and returning false keeps focus
         * there. Empty or non-numeric text fails with a warning. A number with too many digits
         * only warns and passes: 12345 in a four-digit field passes, and the format then shows
         * 2345.
         */
        @Override
		public boolean verify(JComponent input) {
			String text = "";
        	int itext = 1;
            JFormattedTextField ftf = (JFormattedTextField) input;

            try {
                text = ftf.getText();
                    // Pr\u00FCfen, ob nur Zahlen in dieses Feld eingegeben werden.
                    itext = Integer.parseInt(text);
                    // Pr\u00FCfen, ob die L\u00E4nge korrekt ist. 
                    if (((iLaenge == 4 ) & (itext > 9999)) | ((iLaenge == 2 )  & (itext > 99))) {
      	                JOptionPane.showMessageDialog(null,
      	    	                "Der Wert " + text + " f\u00FCr '" + feldname + "' ist zu gro\u00DF und " +
      	    	                "wird auf die letzten " + iLaenge + " Stellen gek\u00FCrzt.","Warnung", JOptionPane.WARNING_MESSAGE);
                    }
                    // Negative numbers also pass this check.
                    return true;
            } catch (Exception e) {
            	JOptionPane.showMessageDialog(null,
    	                "Wert f\u00FCr '" + feldname + "' ist ung\u00FCltig","Warnung", JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }

    }

}
