package zennotra;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// Start-up code: reads the options file into the static settings and attaches the
// action listeners to the buttons, menu items and preview dialog controls.
public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {

	static SEPA_KdUpdater frm;
	/**
	 * Static initialisers run before main assigns frm, so both preview dialogs are built with a
	 * null owner. They are non-modal, so the main frame stays usable while they show.
	 */
	static JDialog JD_BIC_Vorschau = new JDialog(frm, "Vorschau", false);
	static JDialog JD_BLZ_Vorschau = new JDialog(frm, "Vorschau", false);

	private static Thread Thread_Block;
	private static Thread Thread_CSV;

	private static JButton JB_BIC_Vorschau_b1;
	private static JButton JB_BIC_Vorschau_b2;
	private static JButton JB_BIC_Vorschau_b3;
	private static JButton JB_BIC_Vorschau_b4;
	private static JButton JB_BIC_Vorschau_b5;
	private static JButton JB_BIC_Vorschau_b6;

	private static JButton JB_BLZ_Vorschau_b1;
	private static JButton JB_BLZ_Vorschau_b2;
	private static JButton JB_BLZ_Vorschau_b3;
	private static JButton JB_BLZ_Vorschau_b4;
	private static JButton JB_BLZ_Vorschau_b5;
	private static JButton JB_BLZ_Vorschau_b6;

	private static JButton JB_b1;
	private static JButton JB_b2;
	private static JButton JB_b3;
	private static JButton JB_b4;

	static JMenuItem JMI_optionen;
	static JMenuItem JMI_beenden;
	static JMenuItem JMI_vorschaufenster;
	static JMenuItem JMI_logdatei;
	static JMenuItem JMI_KdnDatei_open;
	static JMenuItem JMI_KdnDatei_newopen;
	static JMenuItem JMI_info;

	static JTabbedPane JTP_panel;
	static JTextArea JTA_ausgabe;
	static JTextArea JTA_BIC_dialog_ausgabe;
	static JTextArea JTA_BLZ_dialog_ausgabe;
	static INIDatei OptDatei;

	static JFormattedTextField JFTF_BICalt;
	static String BICalt = "";
	static JFormattedTextField JFTF_BICneu;
	static String BICneu = "";
	static JFormattedTextField JFTF_BLZalt;
	static String BLZalt = "";
	static JFormattedTextField JFTF_BLZneu;
	static String BLZneu = "";
	static JTextField JTF_KdnDatei;
	static String KdnDatei = "";

	static JFormattedTextField JFTF_BICalt_start;
	static int BICalt_start = 1;
	static JComboBox<?> JCB_BICalt_combo;
	static int BICalt_combo = 0;
	static JFormattedTextField JFTF_BICneu_start;
	static int BICneu_start = 21;
	static JFormattedTextField JFTF_IBANalt_start;
	static int IBANalt_start = 11;
	static JFormattedTextField JFTF_IBANalt_count;
	static JFormattedTextField JFTF_IBANneu_start;
	static int IBANneu_start = 31;
	static JFormattedTextField JFTF_BICinfo_start;
	static int BICinfo_start = 1;
	static JFormattedTextField JFTF_BICinfo_count;
	static int BICinfo_count = 1;

	static JFormattedTextField JFTF_BICalt_spalte;
	static int BICalt_spalte = 1;
	static JFormattedTextField JFTF_BICneu_spalte;
	static int BICneu_spalte = 2;
	static JFormattedTextField JFTF_IBANalt_spalte;
	static int IBANalt_spalte = 3;
	static JFormattedTextField JFTF_IBANneu_spalte;
	static int IBANneu_spalte = 4;
	static JFormattedTextField JFTF_BICinfo_spalte;
	static int BICinfo_spalte = 5;

	static JFormattedTextField JFTF_BLZalt_start;
	static int BLZalt_start = 1;
	static JFormattedTextField JFTF_BLZalt_count;
	static JFormattedTextField JFTF_BLZneu_start;
	static int BLZneu_start = 21;
	static JFormattedTextField JFTF_KTOalt_start;
	static int KTOalt_start = 9;
	static JFormattedTextField JFTF_KTOalt_count;
	static JFormattedTextField JFTF_KTOneu_start;
	static int KTOneu_start = 31;
	static JFormattedTextField JFTF_BLZinfo_start;
	static int BLZinfo_start = 1;
	static JFormattedTextField JFTF_BLZinfo_count;
	static int BLZinfo_count = 1;

	static JFormattedTextField JFTF_BLZalt_spalte;
	static int BLZalt_spalte = 1;
	static JFormattedTextField JFTF_BLZneu_spalte;
	static int BLZneu_spalte = 2;
	static JFormattedTextField JFTF_KTOalt_spalte;
	static int KTOalt_spalte = 3;
	static JFormattedTextField JFTF_KTOneu_spalte;
	static int KTOneu_spalte = 4;
	static JFormattedTextField JFTF_BLZinfo_spalte;
	static int BLZinfo_spalte = 5;

	static int BIC_Block_UseInfofld;
	static int BIC_CSV_UseInfofld;
	static int BLZ_Block_UseInfofld;
	static int BLZ_CSV_UseInfofld;

	static JComboBox<?> JCB_BIC_CSV_KdnSep;

	public static void main(String[] args) {

		OptDatei = new INIDatei(optionsdatei);

		AltNeuDatei = OptDatei.leseString("Dateien", "AltNeuDatei");
		KdnDatei = OptDatei.leseString("Dateien", "KdnDatei");

		BLZalt = OptDatei.leseString("Daten", "BLZalt");
		BLZneu = OptDatei.leseString("Daten", "BLZneu");
		BICalt = OptDatei.leseString("Daten", "BICalt");
		BICneu = OptDatei.leseString("Daten", "BICneu");

		// Every value read here replaces its field initialiser, so the declarations above only
		// hold until main reaches this point.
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

		BICalt_start = OptDatei.leseInteger("Werte-Block", "BICalt_start", 1);
		BICalt_combo = OptDatei.leseInteger("Werte-Block", "BICalt_combo", 0);
		BICneu_start = OptDatei.leseInteger("Werte-Block", "BICneu_start", 1);
		IBANalt_start = OptDatei.leseInteger("Werte-Block", "IBANalt_start", 1);
		IBANneu_start = OptDatei.leseInteger("Werte-Block", "IBANneu_start", 1);

		BLZalt_start = OptDatei.leseInteger("Werte-Block", "BLZalt_start", 1);
		BLZneu_start = OptDatei.leseInteger("Werte-Block", "BLZneu_start", 1);
		KTOalt_start = OptDatei.leseInteger("Werte-Block", "KTOalt_start", 1);
		KTOneu_start = OptDatei.leseInteger("Werte-Block", "KTOneu_start", 1);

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

		Gefundene = OptDatei.leseInteger("Logdatei", "Gefundene", 0);
		NichtGefundene = OptDatei.leseInteger("Logdatei", "NichtGefundene", 1);
		Aufgeloeste = OptDatei.leseInteger("Logdatei", "Aufgeloeste", 1);

		frm = new SEPA_KdUpdater();

		// The frame takes no input while the database is opened. It is enabled again whether or
		// not that worked.
		frm.setEnabled(false);

		// For example, dbdatei_pfad "C:\daten" with AltNeuDatei "altneu" gives "C:\daten\altneu",
		// which is checked as "C:\daten\altneu.h2.db".
		dbdatei = dbdatei_pfad + "\\" + AltNeuDatei;
		File F_dbdatei = new File (dbdatei + ".h2.db");

		if (F_dbdatei.exists()) {
			AltNeu_Open();
		} else {
			// Without the database file only this message is shown. The listeners below are still
			// attached.
			JTA_ausgabe.setText("Fehler: " + dbdatei + ".h2.db existiert nicht. \n");
		}

		frm.setEnabled(true);

		JB_b1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				try {

					// Only state 0 opens the preview. Other values leave it closed, with no
					// message from here.
					int state = DateiOpen();

					if (state == 0) {

						JD_Vorschau_Open();
					}

				} catch (Exception ex) {
					JTA_ausgabe.setText("Fehler: " + ex + "\n");
				}
			}
		});

		JB_b2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				BufferedReader br = null;
				String S_fehler = "";

				// The counters are reset so the totals of a new run do not add to those of the
				// previous one.
				anzahl_zeilen = 0;
				anzahl_IBANKTOgefunden = 0;
				anzahl_IBANKTOnichtgefunden = 0;
				anzahl_mitunbekannteralterBICBLZ = 0;
				anzahl_ungueltigeBICBLZ = 0;
				anzahl_aufgeloeste = 0;

				BICalt = JFTF_BICalt.getText();
				BICneu = JFTF_BICneu.getText();
				KdnDatei = JTF_KdnDatei.getText();

				try {

					// The customer file is opened before the tab is checked, so an IOException is
					// reported as a missing customer file whatever tab is selected.
					br = ReadOpen(KdnDatei);

					int iBICalt_start = 0;
					int iBLZalt_start = 0;

					// Tab indices: 0 is BIC CSV, 1 is BIC block, 2 is BLZ CSV and 3 is BLZ block.
					// The preview buttons below use the same mapping.
					if (JTP_panel.getSelectedIndex() == 3) {

						// Each label is set before the parse it names, so the
						// NumberFormatException handler can say which field failed.
						S_fehler = "alte BLZ";

						// A non-numeric old BLZ start is only reported here. iBLZalt_start stays
						// 0, and validation and the run go on with that value.
						try {

							// trim lets surrounding blanks pass, so " 12 " parses as 12.
							iBLZalt_start = new Integer(JFTF_BLZalt_start.getText().trim());

						} catch (Exception ex) {
							JTA_ausgabe.setText("Fehler bei JB_b2: " + ex + "\n");
						}

						S_fehler = "alte Ktonr.";

						int iKTOalt_start = new Integer(JFTF_KTOalt_start.getText().trim());
						int iBLZalt_count = new Integer(JFTF_BLZalt_count.getText().trim());
						int iKTOalt_count = new Integer(JFTF_KTOalt_count.getText().trim());

						int iInfo_start = new Integer(JFTF_BLZinfo_start.getText().trim());
						int iInfo_count = new Integer(JFTF_BLZinfo_count.getText().trim());

						int iBLZneu_start;
						int iKTOneu_start;

						// With NichtErsetzen 0 the new values are written at the same positions as
						// the old ones, and the new-position fields are not read at all.
						if (BLZ_Block_NichtErsetzen == 0) {

							iBLZneu_start = iBLZalt_start;
							iKTOneu_start = iKTOalt_start;

						} else {

							S_fehler = "neue BLZ";

							iBLZneu_start = new Integer(JFTF_BLZneu_start.getText().trim());

							S_fehler = "neue Ktonr.";

							iKTOneu_start = new Integer(JFTF_KTOneu_start.getText().trim());
						}

						// The check result replaces the label. An empty string starts the worker;
						// anything else is shown as the error.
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

							// The workers are inner classes and need frm as their enclosing
							// instance. frm is set before any listener is attached. The reader br
							// opened above is handed to the worker.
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

							Thread_Block.start();

						} else {
							JTA_ausgabe.setText("Fehler: " + S_fehler + "\n");
						}
					}

					if (JTP_panel.getSelectedIndex() == 2) {

						S_fehler = "alte BLZ";

						int iBLZalt_spalte = new Integer(JFTF_BLZalt_spalte.getText().trim());

						S_fehler = "alte Ktonr.";

						int iKTOalt_spalte = new Integer(JFTF_KTOalt_spalte.getText().trim());

						S_fehler = "Infofeld";

						int iInfo_spalte = new Integer(JFTF_BLZinfo_spalte.getText().trim());

						// The separator is taken from the combo at click time and also kept in
						// BLZ_KdnSep.
						BLZ_KdnSep = (String) JCB_BLZ_CSV_KdnSep.getSelectedItem();

						int iBLZneu_spalte;
						int iKTOneu_spalte;

						if (BLZ_CSV_NichtErsetzen == 0) {

							iBLZneu_spalte = iBLZalt_spalte;
							iKTOneu_spalte = iKTOalt_spalte;

						} else {

							S_fehler = "neue BLZ";

							iBLZneu_spalte = new Integer(JFTF_BLZneu_spalte.getText().trim());

							S_fehler = "neue Ktonr.";

							iKTOneu_spalte = new Integer(JFTF_KTOneu_spalte.getText().trim());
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
							// The text delimiter is passed as the combo index, not as a character.
							Thread_CSV.start();

						} else {
							JTA_ausgabe.setText("Fehler: " + S_fehler + "\n");
						}
					}

					if (JTP_panel.getSelectedIndex() == 1) {

						S_fehler = "alte BIC";

						try {

							iBICalt_start = new Integer(JFTF_BICalt_start.getText().trim());

						} catch (Exception ex) {
							// iBICalt_start stays 0 here, which is the value shown, and the run
							// continues with it.
							JTA_ausgabe.setText("Fehler: iBICalt_start 1: " + iBICalt_start + "\n");
						}

						S_fehler = "alte IBANnr.";

						int iIBANalt_start = new Integer(JFTF_IBANalt_start.getText().trim());

						// The old BIC length passed on is 11, except for combo index 0, which
						// passes 0.
						int iBICalt_count = 11;

						if (JCB_BICalt_combo.getSelectedIndex() == 0) {
							iBICalt_count = 0;
						}

						int iIBANalt_count = new Integer(JFTF_IBANalt_count.getText().trim());

						int iInfo_start = new Integer(JFTF_BICinfo_start.getText().trim());
						int iInfo_count = new Integer(JFTF_BICinfo_count.getText().trim());

						int iBICneu_start;
						int iIBANneu_start;

						if (BIC_Block_NichtErsetzen == 0) {

							iBICneu_start = iBICalt_start;
							iIBANneu_start = iIBANalt_start;

						} else {

							S_fehler = "neue BIC";

							iBICneu_start = new Integer(JFTF_BICneu_start.getText().trim());

							S_fehler = "neue IBANnr.";

							iIBANneu_start = new Integer(JFTF_IBANneu_start.getText().trim());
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

						int iBICalt_spalte = new Integer(JFTF_BICalt_spalte.getText().trim());

						S_fehler = "alte IBANnr.";

						int iIBANalt_spalte = new Integer(JFTF_IBANalt_spalte.getText().trim());

						S_fehler = "Infofeld";

						int iInfo_spalte = new Integer(JFTF_BICinfo_spalte.getText().trim());

						// The separator is taken from the combo at click time and also kept in
						// BIC_KdnSep.
						BIC_KdnSep = (String) JCB_BIC_CSV_KdnSep.getSelectedItem();

						int iBICneu_spalte;
						int iIBANneu_spalte;

						if (BIC_CSV_NichtErsetzen == 0) {

							iBICneu_spalte = iBICalt_spalte;
							iIBANneu_spalte = iIBANalt_spalte;

						} else {

							S_fehler = "neue BIC";

							iBICneu_spalte = new Integer(JFTF_BICneu_spalte.getText().trim());

							S_fehler = "neue IBANnr.";

							iIBANneu_spalte = new Integer(JFTF_IBANneu_spalte.getText().trim());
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

					// S_fehler holds the label set just before the parse that failed. The count
					// and info fields have no label of their own, so a non-numeric old account
					// count is reported as "alte Ktonr.". append keeps any message written earlier
					// in the same click.
					String sfehler = "Die Spalte für " + S_fehler + " ist nicht numerisch!";

					JTA_ausgabe.append("Fehler: " + sfehler + "\n");

				} catch (IOException ex) {

					JTA_ausgabe.setText("Fehler: Kundendatei " + KdnDatei + " existiert nicht. \n");

				} catch (Exception ex) {

					JTA_ausgabe.setText("Fehler bei JB_b2 (ReadOpen): " + ex + "\n");
				}
			}
		});

		JB_b3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				try {

					Desktop.getDesktop().open(new File(log_datei));

				} catch (Exception ex) {

					// This is the fallback when log_datei is null or names no existing file;
					// Desktop.open throws IllegalArgumentException for a missing file. The last
					// four characters of the customer file name are taken as its extension, so
					// "kunden.csv" gives "kunden.log.txt".
					String zwi1 = JTF_KdnDatei.getText().substring(0, JTF_KdnDatei.getText().length() - 4);

					log_datei = zwi1 + ".log.txt";

					try {

						Desktop.getDesktop().open(new File(log_datei));

					} catch (IllegalArgumentException ex1) {

						JTA_ausgabe.setText("Fehler: Die LogDatei " + log_datei
								+ " existiert nicht. Es wurde noch kein Vorgang"
								+ " mit der Kundendatei " + KdnDatei + " gestartet.");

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

					// An IOException from opening the preview is dropped without a message.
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

					Desktop.getDesktop().open(new File(log_datei));

				} catch (Exception ex) {

					// Same derivation as in JB_b3: "kunden.csv" gives "kunden.log.txt".
					String zwi1 = JTF_KdnDatei.getText().substring(0, JTF_KdnDatei.getText().length() - 4);

					log_datei = zwi1 + ".log.txt";

					try {

						Desktop.getDesktop().open(new File(log_datei));

					} catch (IllegalArgumentException ex1) {

						JTA_ausgabe.setText("Fehler: Die LogDatei " + log_datei
								+ " existiert nicht. Es wurde noch kein Vorgang"
								+ " mit der Kundendatei " + KdnDatei + " gestartet.");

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

					// The last four characters are split off as the extension and ".upd" goes
					// before them, so "kunden.csv" gives "kunden.upd.csv".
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

				if (JTP_panel.getSelectedIndex() == 1) {
					// The preview buttons copy the position marked in the preview into the field
					// of the current tab. On the block tabs it is a start character; on the CSV
					// tabs it is a column number.
					JFTF_BICalt_start.setValue(iPosition);
					// Clicking the button takes focus from the text area, which hides its caret.
					// Showing it again keeps the marked spot visible.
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
					// On the block tab the info field also takes its length from iLaenge. The CSV
					// tab has only a column.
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
					// As for BLZ: on the block tab both start and length are taken, on the CSV tab
					// only the column.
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

				String sfehler = "";
				int n = 0;

				if (JTP_panel.getSelectedIndex() == 2) {

					// Same parsing and NichtErsetzen rule as the BLZ branches of JB_b2, so the
					// preview warns about what the run would reject.
					int iBLZalt_spalte = new Integer(JFTF_BLZalt_spalte.getText().trim());
					int iKTOalt_spalte = new Integer(JFTF_KTOalt_spalte.getText().trim());
					int iInfo_spalte = new Integer(JFTF_BLZinfo_spalte.getText().trim());

					int iBLZneu_spalte;
					int iKTOneu_spalte;

					if (BLZ_CSV_NichtErsetzen == 0) {

						iBLZneu_spalte = iBLZalt_spalte;
						iKTOneu_spalte = iKTOalt_spalte;

					} else {

						iBLZneu_spalte = new Integer(JFTF_BLZneu_spalte.getText().trim());

						iKTOneu_spalte = new Integer(JFTF_KTOneu_spalte.getText().trim());
					}

					sfehler = Pruefung_CSV(iBLZalt_spalte,
									iKTOalt_spalte,
									iBLZneu_spalte,
									iKTOneu_spalte,
									iInfo_spalte);
				}

				if (JTP_panel.getSelectedIndex() == 3) {

					int iBLZalt_start = new Integer(JFTF_BLZalt_start.getText().trim());
					int iKTOalt_start = new Integer(JFTF_KTOalt_start.getText().trim());
					int iBLZalt_count = new Integer(JFTF_BLZalt_count.getText().trim());
					int iKTOalt_count = new Integer(JFTF_KTOalt_count.getText().trim());

					int iInfo_start = new Integer(JFTF_BLZinfo_start.getText().trim());
					int iInfo_count = new Integer(JFTF_BLZinfo_count.getText().trim());

					int iBLZneu_start;
					int iKTOneu_start;

					if (BLZ_Block_NichtErsetzen == 0) {

						iBLZneu_start = iBLZalt_start;
						iKTOneu_start = iKTOalt_start;

					} else {

						iBLZneu_start = new Integer(JFTF_BLZneu_start.getText().trim());

						iKTOneu_start = new Integer(JFTF_KTOneu_start.getText().trim());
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

				if (sfehler != "") {

					Object[] options = { "Ignorieren", "Abbrechen" };

					// options[1] is the initial choice, so the default answer keeps the preview
					// open.
					n = JOptionPane.showOptionDialog(null, sfehler, "Warnung",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE,
							null, options, options[1]);
				}

				// n stays 0 when no warning was shown, and 0 equals JOptionPane.YES_OPTION, so a
				// check without findings closes the preview. With the warning, "Ignorieren"
				// returns 0 and closes it. "Abbrechen" returns 1, and shutting the box returns
				// CLOSED_OPTION (-1); both leave the preview open.
				if (n == JOptionPane.YES_OPTION) {

					// Leaving the preview re-enables the tab pane and clears iDialogOpen.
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

				if (JTP_panel.getSelectedIndex() == 0) {

					// Same parsing and NichtErsetzen rule as the BIC branches of JB_b2, so the
					// preview warns about what the run would reject.
					int iBICalt_spalte = new Integer(JFTF_BICalt_spalte.getText().trim());
					int iIBANalt_spalte = new Integer(JFTF_IBANalt_spalte.getText().trim());
					int iInfo_spalte = new Integer(JFTF_BICinfo_spalte.getText().trim());

					int iBICneu_spalte;
					int iIBANneu_spalte;

					if (BIC_CSV_NichtErsetzen == 0) {

						iBICneu_spalte = iBICalt_spalte;
						iIBANneu_spalte = iIBANalt_spalte;

					} else {

						iBICneu_spalte = new Integer(JFTF_BICneu_spalte.getText().trim());

						iIBANneu_spalte = new Integer(JFTF_IBANneu_spalte.getText().trim());
					}

					sfehler = Pruefung_CSV(iBICalt_spalte,
								iIBANalt_spalte,
								iBICneu_spalte,
								iIBANneu_spalte,
								iInfo_spalte);
				}

				if (JTP_panel.getSelectedIndex() == 1) {

					int iBICalt_start = new Integer(JFTF_BICalt_start.getText().trim());
					int iIBANalt_start = new Integer(JFTF_IBANalt_start.getText().trim());

					// Same length rule as in JB_b2: 11, or 0 for combo index 0.
					int iBICalt_count = 11;

					if (JCB_BICalt_combo.getSelectedIndex() == 0) {
						iBICalt_count = 0;
					}

					int iIBANalt_count = new Integer(JFTF_IBANalt_count.getText().trim());

					int iInfo_start = new Integer(JFTF_BICinfo_start.getText().trim());
					int iInfo_count = new Integer(JFTF_BICinfo_count.getText().trim());

					int iBICneu_start;
					int iIBANneu_start;

					if (BIC_Block_NichtErsetzen == 0) {

						iBICneu_start = iBICalt_start;
						iIBANneu_start = iIBANalt_start;

					} else {

						iBICneu_start = new Integer(JFTF_BICneu_start.getText().trim());

						iIBANneu_start = new Integer(JFTF_IBANneu_start.getText().trim());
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

				// Same answers as in the BLZ preview: 0 from no warning or from "Ignorieren"
				// closes, 1 or -1 keeps the preview open.
				if (n == JOptionPane.YES_OPTION) {

					// Leaving the preview re-enables the tab pane and clears iDialogOpen.
					JD_BIC_Vorschau.setVisible(false);
					JTP_panel.setEnabled(true);
					iDialogOpen = 0;
				}
			}
		});
	}
}
