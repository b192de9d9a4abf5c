package zennotra;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Keeps all settings, widgets and open writers in static fields. Log and output file handling
 * therefore share one state per process.
 */
public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {

    static FileWriter writer_log;
    static FileWriter writer_upd;
    static File file_log;
    static File file_upd;

    static JTabbedPane JTP_panel;
    static JTextArea JTA_ausgabe;

    static String BICalt="";
    static String BICneu = "";
    static String BLZalt="";
    static String BLZneu = "";

    static JTextField JTF_KdnDatei;
    static String KdnDatei = "";

    static JFormattedTextField JFTF_BICalt_start;
    static JComboBox<?> JCB_BICalt_combo;
    static JFormattedTextField JFTF_BICneu_start;
    static JFormattedTextField JFTF_IBANalt_start;
    static JFormattedTextField JFTF_IBANneu_start;
    static JFormattedTextField JFTF_BICinfo_start;
    static JFormattedTextField JFTF_BICinfo_count;

    static JFormattedTextField JFTF_BICalt_spalte;
    static JFormattedTextField JFTF_BICneu_spalte;
    static JFormattedTextField JFTF_IBANalt_spalte;
    static JFormattedTextField JFTF_IBANneu_spalte;
    static JFormattedTextField JFTF_BICinfo_spalte;

    static JFormattedTextField JFTF_BLZalt_start;
    static JFormattedTextField JFTF_BLZneu_start;
    static JFormattedTextField JFTF_KTOalt_start;
    static JFormattedTextField JFTF_KTOneu_start;
    static JFormattedTextField JFTF_BLZinfo_start;
    static JFormattedTextField JFTF_BLZinfo_count;

    static JFormattedTextField JFTF_BLZalt_spalte;
    static JFormattedTextField JFTF_BLZneu_spalte;
    static JFormattedTextField JFTF_KTOalt_spalte;
    static JFormattedTextField JFTF_KTOneu_spalte;
    static JFormattedTextField JFTF_BLZinfo_spalte;

    static int BIC_Block_UseInfofld = 0;
    static int BIC_CSV_UseInfofld = 0;

    static int BLZ_Block_UseInfofld = 0;
    static int BLZ_CSV_UseInfofld = 0;

    static JComboBox<?> JCB_BIC_CSV_KdnSep;
    static JComboBox<?> JCB_BLZ_CSV_KdnSep;
    static JComboBox<?> JCB_BIC_CSV_Texttrenner;
    static JComboBox<?> JCB_BLZ_CSV_Texttrenner;

    // 1 = nicht ersetzen
    static int BIC_CSV_NichtErsetzen;
    static int BIC_Block_NichtErsetzen;
    static int BLZ_CSV_NichtErsetzen;
    static int BLZ_Block_NichtErsetzen;

    /**
     * Flag convention as above: 1 means yes, any other value counts as no in the log.
     */
    static int BIC_ErsteZeileAuslassen;
    static int BLZ_ErsteZeileAuslassen;
    static int NurLogErstellen = 0;

    /**
     * Default paths are built with a backslash separator. log_open and upd_open replace them with
     * names derived from the customer file.
     */
    static String log_datei = System.getProperty("user.dir") + "\\log.txt";
    static String ausgabedatei = System.getProperty("user.dir") + "\\upd.txt";
    static String dbdatei;

    /**
     * Run counters. log_close reports only the ones above zero.
     */
    static int anzahl_zeilen;
    static int anzahl_IBANKTOgefunden;
    static int anzahl_aufgeloeste;
    static int anzahl_IBANKTOnichtgefunden;
    static int anzahl_mitunbekannteralterBICBLZ;
    static int anzahl_ungueltigeBICBLZ;


    public static void log_open() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        Date currentTime = new Date();

        // Log-Dateiname: Kundendatei ohne die letzten 4 Zeichen (Endung) + ".log.txt"
        String zwi1 = JTF_KdnDatei.getText().substring(0,JTF_KdnDatei.getText().length()-4);
        // For example "C:\kd\kunden.txt" gives "C:\kd\kunden.log.txt". This assumes a 4-character
        // extension; a path shorter than 4 characters makes substring throw.
        log_datei = zwi1+".log.txt";

        file_log = new File(log_datei);

        if (file_log.exists()) {
            file_log.delete();
        }

        try {

            // Append mode, but the old log was deleted just before, so each run normally starts a
            // fresh log. If the delete failed, this run's header follows the old content.
            writer_log = new FileWriter(file_log, true);
            writer_log.write("Datum       : " + formatter.format(currentTime));
            writer_log.write(System.getProperty("line.separator"));
            writer_log.write("Kundendatei : " + KdnDatei);
            writer_log.write(System.getProperty("line.separator"));
            // The header logs whatever ausgabedatei holds now. upd_open must run before this
            // method, or the default "upd.txt" in the working directory gets logged.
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

            // The selected tab decides the section: 0 IBAN CSV, 1 IBAN Block, 2 Konto CSV, 3 Konto
            // Block. Any other index writes no variant section at all.
            if (JTP_panel.getSelectedIndex() == 0) {
                writer_log.write("Variante    : IBAN CSV");
                writer_log.write(System.getProperty("line.separator"));
                if (BIC_CSV_NichtErsetzen==1) writer_log.write("Ersetzen    : Nein");
                else writer_log.write("Ersetzen    : Ja");
                writer_log.write(System.getProperty("line.separator"));
                if (BIC_ErsteZeileAuslassen==1) writer_log.write("1.Zeile auslassen: Ja");
                else writer_log.write("1.Zeile auslassen: Nein");
                writer_log.write(System.getProperty("line.separator"));
                // Combo index 0 is a single quote, 1 a double quote, 2 none. Any other index
                // leaves the label out and writes only the line break.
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
                // The selected item must be a String, or the cast throws ClassCastException. That
                // is not an IOException, so the catch below does not handle it.
                writer_log.write("Feldtrenner : " + (String) JCB_BIC_CSV_KdnSep.getSelectedItem());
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
                // Index 0 is logged as length 0 and every other index as 11.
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
                writer_log.write("Feldtrenner : " + (String) JCB_BLZ_CSV_KdnSep.getSelectedItem());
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

            writer_log.write("---START-----------------------------------------------");
            writer_log.write(System.getProperty("line.separator"));
            // Flushing puts the header on disk before processing starts. The writer stays open for
            // log_close.
            writer_log.flush();

        } catch (IOException ex) {
            // setText replaces everything in the output area rather than appending to it.
            JTA_ausgabe.setText("Fehler bei log_open: " + ex + "\n");
        }
    }

    /**
     * Derives the output name from the customer file and, unless only a log is wanted, opens it
     * for writing. It can throw before any file is opened when the user declines every output
     * choice.
     */
    public static void upd_open(int iNurLogErstellen) throws Exception {

        // Ausgabedatei: Kundendatei mit ".upd" vor der Endung
        String zwi1 = JTF_KdnDatei.getText().substring(0,JTF_KdnDatei.getText().length()-4);
        String zwi2 = JTF_KdnDatei.getText().substring(JTF_KdnDatei.getText().length()-4,JTF_KdnDatei.getText().length());
        ausgabedatei = zwi1+".upd"+zwi2;

        file_upd = new File(ausgabedatei);

        int n;
        String sfehler = "";
        n=0;

        // When only a log is wanted, no output file is checked or opened. ausgabedatei is still
        // derived above.
        if (iNurLogErstellen==0) {

            if (file_upd.exists()) {

                sfehler = "Die Kundendatei " + ausgabedatei + " existiert bereits. Möchten Sie sie überschreiben?";
                Object[] options = {"Ja", "Nein"};
                // The options are custom "Ja"/"Nein" buttons, so "Ja" is index 0 and matches
                // YES_OPTION. Closing the dialog returns CLOSED_OPTION (-1), which is handled the
                // same as "Nein".
                n = JOptionPane.showOptionDialog(null, sfehler, "Überschreiben?", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                if (n == JOptionPane.YES_OPTION) {
                    file_upd.delete();
                } else {
                    // On "Nein" the user picks another output file. Any result other than
                    // APPROVE_OPTION (0), whether cancel or error, aborts with an IOException. No
                    // file has been opened at that point.
                    int rc = UpdDateiOpen();
                    if (rc != 0) throw new IOException("Keine gültige Kundendatei-Ausgabe gewählt.");
                    // UpdDateiOpen has already replaced ausgabedatei, so the File must be rebuilt
                    // from it. The old file_upd still points at the existing default name.
                    file_upd = new File(ausgabedatei);
                }
            }

            try {
                // Append mode. After "Ja" the old file is deleted, so writing starts empty. A file
                // chosen through the dialog keeps its contents and new lines go after them.
                writer_upd = new FileWriter(file_upd, true);  //Anhängen
            } catch (IOException ex) {
                // On failure writer_upd is left unchanged and only the text area reports it. Any
                // later write or upd_close then works on that old value.
                JTA_ausgabe.setText("Fehler bei upd_open: " + ex + "\n");
            }
        }
    }

    /**
     * Needs a writer opened by log_open and closes it, so it must be the last log call of a run.
     * The counters are only read here, never reset.
     */
    public static void log_close() {
        String s;

        try {

            writer_log.write("---ABGESCHLOSSEN---------------------------------------");
            writer_log.write(System.getProperty("line.separator"));
            // Each count is written to the screen and the log only when it is greater than zero. A
            // run without hits ends the log right after the closing marker.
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

            // Tabs 0 and 1 are the IBAN variants and tabs 2 and 3 the account variants. That picks
            // which wording the same counter is reported with.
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
            writer_log.close();
        } catch (IOException ex) {
            JTA_ausgabe.setText("Fehler bei log_close: " + ex + "\n");
        }
    }

    /**
     * Must be called with the same flag as upd_open. With 0 it expects writer_upd to have been
     * opened.
     */
    public static void upd_close(int iNurLogErstellen) {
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
     * Returns the JFileChooser state: APPROVE_OPTION 0, CANCEL_OPTION 1, ERROR_OPTION -1. Only an
     * approved choice changes the customer file field.
     */
    static int DateiOpen() throws Exception {

        JFileChooser fc = new JFileChooser();

        fc.setFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public boolean accept(File f) {
                // Directories stay visible so the user can navigate. The ".txt" test ignores case.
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

        // Starts in the working directory, where the default log and output names also point.
        fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
        int state = fc.showOpenDialog(null);

        if (state != JFileChooser.ERROR_OPTION) {
            if (state == JFileChooser.APPROVE_OPTION) {
                String filename = fc.getSelectedFile().getPath();
                File file = fc.getSelectedFile();
                JTF_KdnDatei.setText(file.getPath());
                JTF_KdnDatei.setText(filename);
            }
        }
        return state;
    }

    /**
     * Returns the chooser state like DateiOpen. Only on APPROVE_OPTION does it overwrite
     * ausgabedatei, which upd_open then reopens.
     */
    static int UpdDateiOpen() throws Exception {

        //Datei für die Ausgabe
        JFileChooser fc = new JFileChooser();

        fc.setFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public boolean accept(File f) {
                // Matches the names upd_open builds, such as "kunden.upd.txt". Any name ending in
                // "upd.txt" passes, also without the dot.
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
                String filename = fc.getSelectedFile().getPath();
                ausgabedatei = filename;
            }
        }
        return state;
    }



}
