package zennotra;

import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Statement;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/*
 * Shared state of the SEPA account-update tool and two worker threads that
 * rewrite customer files line by line, either for fixed-width or for
 * separated-value input.
 */
public class SEPA_KdUpdater  extends JFrame implements MouseListener, ItemListener {

    private static JButton JB_b2;
    
    static FileWriter writer_log;
    
    static FileWriter writer_upd;

    static JTextField JTF_fuss1;

    static JTextArea JTA_ausgabe;
    
    
    static String BICalt = "";
    
    static String BICneu = "";

    /**
     * Read live by the running thread, not captured in its constructor. Value 1 adds the info
     * field to the log line.
     */
    static int BIC_Block_UseInfofld;
    
    static int BIC_CSV_UseInfofld;
    
    static int BIC_ErsteZeileAuslassen;
    
    static int BIC_Texttrenner;
    
    /**
     * 1 logs normal hits too; by default only not-found and dissolved accounts are logged.
     */
    static int Gefundene = 0;
    
    static int NichtGefundene = 1; // Nicht gefundene protokollieren

    static int Aufgeloeste = 1; // Auflösungsmeldung protokollieren

    /**
     * Backslash separator: the default output path assumes Windows.
     */
    static String ausgabedatei  = System.getProperty("user.dir") + "\\upd.txt";
	
    static int anzahl_zeilen = 0;
    
    static int anzahl_IBANKTOgefunden = 0;
   
    static int anzahl_aufgeloeste = 0;

    static int anzahl_IBANKTOnichtgefunden = 0;
    
    static int anzahl_mitunbekannteralterBICBLZ = 0;
    
    static int anzahl_ungueltigeBICBLZ = 0;

    static String dbIBAN = null;
	
    static Statement st = null;
    
	
    /**
     * Worker for fixed-width files; all start positions are 1-based character positions.
     */
    class Thread_BIC_Block extends Thread {
        private BufferedReader br;
        private Statement st;
        private String dbIBAN;
        /**
         * Shadows the static field of the same name; run() uses this copy.
         */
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
            
            
			// Disabled for the whole run; every handler falls through to the re-enable at the end,
			// so the button comes back after any error.
			JB_b2.setEnabled(false);
			try {
				upd_open(iNurLogErstellen);
				log_open();
				
				
				// anzahl_zeilen is static and never reset in this method, so the shown count
				// continues from an earlier run.
				JTF_fuss1.setText(""+anzahl_zeilen);
				JTA_ausgabe.setText("Ausgabedatei: " + ausgabedatei + "\n");
				while ((zeilealt = ReadLine(br)) != null) {
                    String sBICalt = "";
                    boolean fehler1=false;
                    boolean logschreiben = false;
                    String sfind = "Gefunden";
                    String sPfeil = "-->";
                    anzahl_zeilen++;
                    String IBANneu = "DE99999999999999999999";
                    String IBANlogneu = "DE99999999999999999999";
                    String Status = "0";
                    String BICzwi = BICneu;
                    
                    // Refresh the counter only every 100 lines to keep text field updates few.
                    if (anzahl_zeilen % 100 == 0) {
                        JTF_fuss1.setText(""+anzahl_zeilen);
                    }
                    
                    
                    // The BIC field must end before the line's last character. Example: start 5,
                    // count 11 needs a line of at least 16 characters. A count of 0 means no BIC
                    // field and is not an error.
                    if (((iBICalt_start - 1) + iBICalt_count) < zeilealt.length()) {
                        sBICalt = zeilealt.substring(iBICalt_start - 1, (iBICalt_start  - 1)+ iBICalt_count);                        
                    } else if (iBICalt_count != 0) {
                        fehler1 = true;
                        if (iBICalt_start - 1 < zeilealt.length()) {
                            sBICalt = zeilealt.substring(iBICalt_start - 1, zeilealt.length());                        
                        }
                        JTA_ausgabe.append("("+anzahl_zeilen+") unguelt. BIC: \"" + sBICalt+ "\" \n");
                        anzahl_ungueltigeBICBLZ++;
                    }

                    // Not bounds-checked: a line too short for the IBAN field throws
                    // StringIndexOutOfBoundsException, which stops the whole run in the handler
                    // below.
                    sIBANalt = zeilealt.substring(iIBANalt_start - 1, (iIBANalt_start  - 1) + iIBANalt_count);

                    if (BIC_Block_UseInfofld == 1) {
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
                        // selectIBAN is expected to return at least 23 characters: the new IBAN in
                        // 0..21 and a one-character status at index 22. Twenty-two blanks mean no
                        // match, status "0" a normal account, any other status a dissolved one.
                        String BICIBANneu = selectIBAN(dbIBAN, st, sIBANalt);
                        IBANneu = BICIBANneu.substring(0,22);
                        Status = BICIBANneu.substring(22,23);
                       
                        // Leading zeros are removed for screen and log; "0001234" becomes "1234".
                        sIBANalt = sIBANalt.replaceAll("^0*", "");
                        if (IBANneu.equals("                      ")) {
                            JTA_ausgabe.append("Nicht gefunden : " + sIBANalt + "\n");
                            // Not found: the line is rewritten with the old account and old BIC.
                            IBANneu = sIBANalt; // gleiche Konten
                            BICzwi = sBICalt; // alten BIC
                            StringBuffer zeileupd = new StringBuffer(zeilealt);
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
                        if (!fehler1) { // Wegen Protokoll der ungültigen BIC als Fehler
                            IBANneu = sIBANalt;
                            BICzwi = sBICalt; // alten BIC
                            anzahl_mitunbekannteralterBICBLZ++;
                        }
                    }
        
                    /*
                     * Kundenzeile in StringBuffer übertragen u. überschreiben
                     */
                    StringBuffer zeileupd = new StringBuffer(zeilealt); // Ersatz für Satz
                    // setLength pads with the null character so the new BIC (11 characters) and
                    // IBAN (22) always fit. Example: iIBANneu_start 50 needs a line of 71
                    // characters.
                    int zeilenende = zeilealt.length();
                    if (zeilenende < (iBICneu_start - 1) + 11) {
                        zeileupd.setLength((iBICneu_start - 1) + 11); // auf Defaultsatzl hochziehen
                        zeilenende = (iBICneu_start - 1) + 11;
                    }
                    if (zeilenende < (iIBANneu_start - 1) + 22) {
                        zeileupd.setLength((iIBANneu_start - 1) + 22); // auf Defaultsatzl hochziehen
                        zeilenende = (iIBANneu_start - 1) + 22;
                    }
                    // The new BIC gets the width of the old BIC field, so BICzwi must be at least
                    // iBICalt_count characters long.
                    for (int i = 0; i < iBICalt_count; i++) {
                        zeileupd.setCharAt(iBICneu_start + i - 1, BICzwi.charAt(i));
                    }
                    for (int i = 0; i < 22; i++) {
                        zeileupd.setCharAt(iIBANneu_start + i - 1, IBANneu.charAt(i));
                    }

                    // Any other value means log only: no customer line is written.
                    if (iNurLogErstellen == 0 ) {
                        writer_upd.write(zeileupd.toString());
                        writer_upd.write(System.getProperty("line.separator"));
                        writer_upd.flush();
                    }

                    String s2 = "";
                    if (BIC_Block_UseInfofld == 1) {
                        s2 = String.format("[%s]",sInfo);
                    }
                    // Only affects the log line; the output line above already holds the full
                    // value.
                    IBANneu = IBANneu.replaceAll("^0*", "");
                    // Log columns: line number (6), result label left-aligned (17), old IBAN,
                    // arrow, new IBAN (22 each, right-aligned), status character and optional info
                    // in brackets.
                    String s1 = String.format(" %6d %-17s: %22s %3s %22s %1s %s", anzahl_zeilen,sfind , sIBANalt,
                            sPfeil, IBANlogneu, Status, s2);
                    if (logschreiben) {
                        writer_log.write(s1);
                        writer_log.write(System.getProperty("line.separator"));
                        writer_log.flush();
                    }

                }
				log_close();
				upd_close(iNurLogErstellen);
			} catch (StringIndexOutOfBoundsException e2) {
					JTA_ausgabe.setText("Feld ausserhalb Zeilenlänge der Kundendatei"); 
			} catch(IOException e1) {
                    if (e1.getMessage() == "Keine gültige Kundendatei-Ausgabe gewählt.") {
                        JTA_ausgabe.setText("Fehler: " + e1.getMessage());
                    }else {
                        JTA_ausgabe.setText("Fehler bei Thread_CSV: " + e1);
                    }
							
	        } catch (Exception e) {
					JTA_ausgabe.setText("Fehler bei Thread_Block: " + e);

            }
			JB_b2.setEnabled(true);
        }
	}

    /**
     * Worker for separated files; all column numbers are 1-based, and a BIC column of 0 means
     * none.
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

            // Quote character for fields: 0 gives ', 1 gives ", any other value none, so the
            // quotes added around new fields are then empty.
            if (iTexttrenner == 0) sTexttrenner = "'";
            if (iTexttrenner == 1) sTexttrenner = "\"";

			try {
				upd_open(iNurLogErstellen);
				log_open();
                JTF_fuss1.setText(""+anzahl_zeilen);

				JTA_ausgabe.setText("Ausgabedatei: " + ausgabedatei + "\n");
                JTA_ausgabe.append("Starte Vergleich ... \n");

                // The header line is copied unchanged. On an empty file ReadLine gives null here
                // and the NullPointerException handler reports it.
                if (BIC_ErsteZeileAuslassen == 1) { // Kopfzeile auslassen
                    zeilealt = ReadLine(br); // erste Zeile holen
                    if (iNurLogErstellen == 0 ) {
                        writer_upd.write(zeilealt.toString());
                        writer_upd.write(System.getProperty("line.separator"));
                        writer_upd.flush();
                    }
                }

				while ((zeilealt = ReadLine(br)) != null) {
                    Boolean logschreiben = false;
                    String sfind = "Gefunden";
                    String sPfeil = "-->";
                    anzahl_zeilen++;
                    String IBANneu = "DE99999999999999999999";
                    String IBANlogneu = "DE99999999999999999999";
                    String Status = "0";
                    

                    if (anzahl_zeilen % 100 == 0) {
                        JTF_fuss1.setText(""+anzahl_zeilen);
                    }
                    
                    
                    // Converted on the first line only; later lines and the join below then use
                    // the real tab, and the catch turns it back into "Tab" for the message.
                    if (KdnSep.equals("Tab")) {
                        KdnSep = "\t";
                    }
                    // split takes KdnSep as a regular expression and drops trailing empty fields;
                    // the missing columns are filled back with "" in splitneu below.
                    String[] split = zeilealt.split(KdnSep);
                    if (iBICalt_spalte != 0) {
                        sBICalt = split[iBICalt_spalte - 1];
                        // Stripping is controlled by the static BIC_Texttrenner, while the quote
                        // character itself comes from iTexttrenner. An empty field throws at
                        // substring(0, 1).
                        if ((BIC_Texttrenner == 0) | (BIC_Texttrenner == 1)) {
                            if (sBICalt.substring(0, 1).equals(sTexttrenner)) {
                                sBICalt = sBICalt.substring(1);
                            }
                            if (sBICalt.substring(sBICalt.length() - 1).equals(sTexttrenner)) {
                                sBICalt = sBICalt.substring(0, sBICalt.length() - 1);
                            }
                        }
                    }

                    String sIBANalt = split[iIBANalt_spalte - 1];
                    if ((BIC_Texttrenner == 0) | (BIC_Texttrenner == 1)) {
                        if (sIBANalt.substring(0, 1).equals(sTexttrenner)) {
                            sIBANalt = sIBANalt.substring(1);
                        }
                        if (sIBANalt.substring(sIBANalt.length() - 1).equals(sTexttrenner)) {
                            sIBANalt = sIBANalt.substring(0, sIBANalt.length() - 1);
                        }
                    }
                    // Pads to 22 characters with trailing spaces, the width used for lookup and
                    // log.
                    for (; sIBANalt.length() < 22; ) sIBANalt = sIBANalt + " ";

                    // The row gets at least as many columns as the highest target column. Example:
                    // 5 columns read and new IBAN in column 7 give 7 columns, the added ones empty
                    // unless filled.
                    int anzahlspalten = split.length;
                    anzahlspalten = Math.max(iIBANneu_spalte, anzahlspalten);
                    anzahlspalten = Math.max(iBICneu_spalte, anzahlspalten);
                    String[] splitneu = new String[anzahlspalten + 1];

                    for (int k = 0; k < (anzahlspalten); k++) {
                        if (k < split.length) {
                            splitneu[k] = split[k];
                        } else {
                            splitneu[k] = "";
                        }
                    }
                    if (sBICalt.equals(BICalt) | iBICalt_spalte == 0) {
                        String BICIBANneu = selectIBAN(dbIBAN, st, sIBANalt);
                        if (iBICneu_spalte != 0) {
                            splitneu[iBICneu_spalte - 1] = sTexttrenner + BICneu + sTexttrenner;
                        }
                        IBANneu = BICIBANneu.substring(0,22);
                        splitneu[iIBANneu_spalte - 1] = sTexttrenner + IBANneu + sTexttrenner;
                        Status = BICIBANneu.substring(22,23);
                        
                        // Not found: the old IBAN (padded to 22) and old BIC go back into the new
                        // columns, overwriting what was set just above.
                        if (IBANneu.equals("                      ")) {
                            JTA_ausgabe.append("Nicht gefunden : " + sIBANalt + "\n");
                            splitneu[iIBANneu_spalte - 1] = sTexttrenner + sIBANalt + sTexttrenner;
                            
                            if (iBICalt_spalte != 0) {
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
                        splitneu[iIBANneu_spalte - 1] = sTexttrenner + sIBANalt + sTexttrenner;
                        if (iBICalt_spalte != 0) {
                            splitneu[iBICneu_spalte - 1] = sTexttrenner + sBICalt + sTexttrenner;
                        }
                        anzahl_mitunbekannteralterBICBLZ++;
                    }
                    
                    
                    /*
                     * Kundenzeile aus den Spalten wieder zu einem String
                     * zusammensetzen
                     */

                    String zeileupd = "";
                    // Joins with KdnSep between columns and none after the last one.
                    for (int j = 0; j < (anzahlspalten - 1); j++) {
                        zeileupd = zeileupd + String.format("%s%s", splitneu[j], KdnSep);
                    }
                    zeileupd = zeileupd + String.format("%s", splitneu[anzahlspalten - 1]);
                    String s2 = "";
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
                    if (logschreiben) {
                        writer_log.write(s1);
                        writer_log.write(System.getProperty("line.separator"));
                        writer_log.flush();
                    }
                    if (iNurLogErstellen == 0 ) {
                        writer_upd.write(zeileupd.toString());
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

}
