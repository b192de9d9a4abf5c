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

public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {
	

	static JTextField JTF_fuss1;
	private static JButton JB_b2;
	static JTextArea JTA_ausgabe;
	static FileWriter writer_log;
	static FileWriter writer_upd;
	
	static String BLZalt = "";
	static String BLZneu = ""; // Vorbelegung mit leerem String
	static int BLZ_ErsteZeileAuslassen; // für CSV
	static int BLZ_Texttrenner; // für CSV
	static int BLZ_CSV_UseInfofld;  // für CSV
	static int BLZ_Block_UseInfofld; // für Block
	
	/**
	 * A value of 1 writes lines of that kind (found, not found, resolved) to the log.
	 */
	static int Gefundene = 0;
	static int NichtGefundene = 1;
	static int Aufgeloeste = 1;
	
	/**
	 * Output path uses a backslash separator.
	 */
	static String ausgabedatei = System.getProperty("user.dir") + "\\upd.txt";

	static int anzahl_zeilen;
	static int anzahl_IBANKTOgefunden;
	static int anzahl_aufgeloeste;
	static int anzahl_IBANKTOnichtgefunden;
	static int anzahl_mitunbekannteralterBICBLZ;
	static int anzahl_ungueltigeBICBLZ;
	
	static Statement st=null;
	
	
	/**
	 * Reads a delimited customer file line by line and writes a copy in which matching old
	 * BLZ/account pairs are replaced from the account query.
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
			Boolean logschreiben;  
			String sfind = "";  
			String sPfeil = "";   
			String KTOneu = "";
			String KTOlogneu = "";
			String Status = "";

			String sInfo2 = ""; 
			String sTexttrenner = "";
			
			// Disabled for the whole run; enabled again after normal end or any caught error.
			JB_b2.setEnabled(false);

			if (iTexttrenner==0) sTexttrenner = "'"; 
			if (iTexttrenner==1) sTexttrenner = "\"";
		
			try {
				upd_open(iNurLogErstellen);
				log_open();
				JTF_fuss1.setText(anzahl_zeilen+"");
				JTA_ausgabe.setText("Ausgabedatei: "+ausgabedatei+"\n");
				JTA_ausgabe.append("Starte Vergleich ... \n");

				// The header line is copied only when the update file is written, and it is not
				// counted.
				if (BLZ_ErsteZeileAuslassen == 1){
					String zeilekopf = ReadLine(br);
					
					if (iNurLogErstellen == 0) { // ohne Log wird die Update-Datei erstellt
				    	writer_upd.write(zeilekopf.toString());
				    	writer_upd.write(System.getProperty("line.separator"));
				    	writer_upd.flush();
					}
				}
				
				String zeilealt; 
				while ((zeilealt = (String) ReadLine(br)) != null)  {
					logschreiben=false;
					sfind = "Gefunden";  
					sPfeil = "-->";   
					// The counter is static and is not reset here.
					anzahl_zeilen++;
					KTOneu = "9999999999";
					KTOlogneu = "9999999999";
					Status="0";
					if (anzahl_zeilen%100 == 0) {
						JTF_fuss1.setText(anzahl_zeilen+"");
					}

					if (KdnSep.equals("Tab")) KdnSep = "\t";
					// split treats KdnSep as a regular expression. "Tab" is turned into a real tab
					// first, and the field keeps that value for later lines.
					String[] split=zeilealt.split(KdnSep);

					// Column numbers are 1-based. A missing column throws
					// ArrayIndexOutOfBoundsException, reported below as a wrong separator or
					// column.
					String sBLZalt=split[iBLZalt_spalte-1];
					if ((BLZ_Texttrenner == 0) || (BLZ_Texttrenner == 1)){ 
						// erstes Zeichen entfernen bei Texttrenner
						if (sBLZalt.substring(0,1).equals(sTexttrenner))
							sBLZalt = sBLZalt.substring(1);
						// letztes Zeichen entfernen bei Texttrenner
						if (sBLZalt.substring(sBLZalt.length()-1).equals(sTexttrenner))
							sBLZalt = sBLZalt.substring(0, sBLZalt.length()-1);
					}

					String sKTOalt=split[iKTOalt_spalte-1];
					if ((BLZ_Texttrenner == 0) || (BLZ_Texttrenner == 1)){
						// erstes Zeichen entfernen bei Texttrenner
						if (sKTOalt.substring(0,1).equals(sTexttrenner))
							sKTOalt = sKTOalt.substring(1);
						// letztes Zeichen entfernen bei Texttrenner
						if (sKTOalt.substring(sKTOalt.length()-1).equals(sTexttrenner))
							sKTOalt = sKTOalt.substring(0, sKTOalt.length()-1);
					}
					// führende Nullen ergänzen (immer 10 Stellen)
					while(sKTOalt.length()<10){
						// Left-pad to 10 digits, e.g. "12345" becomes "0000012345". Longer values
						// stay as they are.
						sKTOalt = "0"+sKTOalt;
					}

					// Array Neu vorsichtig vergößern (wg. Schreibzugriff auf fehlende Array-Komponente) 
					int anzahlspalten=split.length;
					// Size the new row to the widest of the input columns and the 1-based target
					// columns, e.g. 5 input fields with the new account in column 7 give 7
					// columns, the two extra ones empty.
					anzahlspalten=Math.max(iKTOneu_spalte,Math.max(anzahlspalten,iBLZneu_spalte));
					String splitneu[] = new String[ anzahlspalten+1 ]; 

					for (int k=0;k<anzahlspalten;k++){
						if (k<split.length) splitneu[k]=split[k];
						else splitneu[k]="";
					}

					// Account without leading zeros, for display only, e.g. "0000012345" gives
					// "12345"; all zeros give "".
					String kKTOalt = sKTOalt.replaceAll("^0*","");

					if (sBLZalt.equals(BLZalt)) { // vergleichen der BLZ alt mit den Filterdaten - sonst nur übernehmen
						String blzktoneu = selectKonto(dbKto, st, sKTOalt); // Konto Nr. abfragen
						splitneu[iBLZneu_spalte-1]=sTexttrenner+BLZneu+sTexttrenner;
						KTOneu = blzktoneu.substring(0, 10);
						splitneu[iKTOneu_spalte-1]=sTexttrenner+KTOneu+sTexttrenner;
						// The query result carries the new 10-digit account in characters 0 to 9
						// and a status flag in character 10, e.g. "00001234561" gives account
						// "0000123456" and status "1". Eleven blanks mean not found. A shorter
						// result throws and ends the run.
						Status = blzktoneu.substring(10, 11);
						if (blzktoneu.equals("           ")) {
							JTA_ausgabe.append("Nicht gefunden : "+kKTOalt+"\n");
							// Not found: write the old BLZ and account back unchanged.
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

							// Any status other than "0" marks a resolved account; it is counted as
							// found as well.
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
						splitneu[iKTOneu_spalte-1]=sTexttrenner+sKTOalt+sTexttrenner;
						splitneu[iBLZneu_spalte-1]=sTexttrenner+sBLZalt+sTexttrenner;
						anzahl_mitunbekannteralterBICBLZ++;
					}

					// neue Zeile zusammenbauen
					String zeileupd = "";
					// Rejoin with the separator; after the "Tab" conversion this is a real tab.
					for (int j=0; j<anzahlspalten-1; j++){
						zeileupd = zeileupd + String.format("%s%s", splitneu[j], KdnSep);
					}
					// letzte Spalte ohne abschließenden Feldtrenner
					zeileupd = zeileupd + String.format("%s", splitneu[anzahlspalten-1]);

					//InfoFld 
					if (BLZ_CSV_UseInfofld==1){
						// Info column is 1-based; if the line has too few fields, "[]" is logged.
						if (split.length>=iInfo_spalte){
							String sInfo=split[iInfo_spalte-1];
							sInfo2 = String.format("[%s]", sInfo);
						} else sInfo2="[]";
					} else sInfo2="";
					
					// Log line: row number in 6 places, result text padded to 17, old account,
					// arrow, new account, status, optional info field.
					String s1 = String.format(" %6d %-17s: %10s %3s %10s %1s %s", anzahl_zeilen, sfind, kKTOalt, sPfeil, KTOlogneu, Status, sInfo2); 
					// Datei schreiben: Log und Kundendatei
					if (logschreiben){
						writer_log.write(s1);
						writer_log.write(System.getProperty("line.separator"));
						writer_log.flush();
					}

					if (iNurLogErstellen == 0) { // ohne Log wird die Update-Datei erstellt
				    	writer_upd.write(zeileupd.toString());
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
	 * Same run for fixed-width lines, with fields given by 1-based start and length.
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
				while ((zeilealt = (String) ReadLine(br)) != null){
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
					// If the BLZ field runs past the line end, keep whatever part exists, flag the
					// line and skip the lookup.
					if (iBLZalt_start-1+iBLZalt_count < zeilealt.length()){ 
						sBLZalt=zeilealt.substring(iBLZalt_start-1,iBLZalt_start-1+iBLZalt_count);
					} else {
						fehler1 = true;
						if (iBLZalt_start-1 < zeilealt.length()){
							sBLZalt = zeilealt.substring(iBLZalt_start-1,zeilealt.length());
						}
						JTA_ausgabe.append("("+anzahl_zeilen+") unguelt. Blz: \""+sBLZalt+"\" \n");
						anzahl_ungueltigeBICBLZ++;
					}
					// The account field has no bounds check; a short line throws
					// StringIndexOutOfBoundsException, which ends the whole run.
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

					// With iBLZalt_count 0 every line is looked up, whatever its BLZ.
					if ((sBLZalt.equals(BLZalt) & (!fehler1)) | (iBLZalt_count==0)) {
						String blzktoneu = selectKonto(dbKto, st, sKTOalt); // Konto Nr. abfragen
						KTOneu = blzktoneu.substring(0, 10);
						Status = blzktoneu.substring(10,11);

						if (blzktoneu.equals("           ")) {
							JTA_ausgabe.append("Nicht gefunden : "+kKTOalt+"\n");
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
						if (!fehler1){
							BLZzwi=sBLZalt;
							KTOneu=sKTOalt;
							anzahl_mitunbekannteralterBICBLZ++;
						}
					}

					// Start from the original line so all columns outside the BLZ and account
					// fields are kept.
					StringBuffer zeileupd = new StringBuffer(zeilealt);
					int zeilenende=zeilealt.length();

					// Pad the line so the new 8-character BLZ and 10-character account fields
					// exist, e.g. a new BLZ starting at column 50 needs length 57. setLength fills
					// with '\0' characters, not spaces.
					if (zeilenende<iBLZneu_start-1+8) {
						zeileupd.setLength(iBLZneu_start-1+8);
						zeilenende=iBLZneu_start-1+8;
					}
					if (zeilenende<iKTOneu_start-1+10) {
						zeileupd.setLength(iKTOneu_start-1+10);
						zeilenende=iKTOneu_start-1+10;
					}
					// Copies iBLZalt_count characters, so BLZzwi (BLZneu or the BLZ read from the
					// line) must have at least that many.
					for (int i=0;i<iBLZalt_count;i++) {
						zeileupd.setCharAt(iBLZneu_start+i-1,BLZzwi.charAt(i));
					}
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

			JB_b2.setEnabled(true);
			
		}
	}

}
