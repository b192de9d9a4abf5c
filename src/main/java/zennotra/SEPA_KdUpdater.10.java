package zennotra;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener
{
	/* globale Variablen für Dialogfenster */ 
	static JDialog  JD_BIC_Vorschau = new JDialog (frm, "Vorschau", false); 
	static JDialog  JD_BLZ_Vorschau = new JDialog (frm, "Vorschau", false);
	static JDialog  JD_Optionen = new JDialog (frm, "Optionen", true);
	static JDialog  JD_Info = new JDialog (frm, "Info", true);
	private static JButton  JB_Info_b1, JB_Optionen_b1, JB_Optionen_b2;
	static JTabbedPane JTP_panel;
	static JTextArea JTA_ausgabe;
	static JTextField JTF_BIC_dialog_fuss;
	static JTextField JTF_BLZ_dialog_fuss;
	static JTextArea JTA_BIC_dialog_ausgabe;
	static JTextArea JTA_BLZ_dialog_ausgabe;
	static INIDatei OptDatei;                        // Definition einer Objektvariable der Klasse INIDatei
	
	/* Variablen für DB */
	static String BICalt = ""; 
	static String BICneu= "";
	static String BLZalt = "";
	static String BLZneu = "";
	
	/* Variablen allgemein */
	static JTextField JTF_KdnDatei;
	static int iDialogOpen;
	static int iPosition;
	static int iCountAnzahl;
	static JCheckBox JCB_Gefundene; 
	 static int    Abbrechen_Gefundene    = 0; // Backup
	 static int    Gefundene  = 0;
	static JCheckBox JCB_NichtGefundene; 
	 static int  Abbrechen_NichtGefundene   = 1; // Backup
	 static int  NichtGefundene = 1;
	static JCheckBox JCB_Aufgeloeste;
	 static int  Abbrechen_Aufgeloeste   = 1; // Backup
	 static int  Aufgeloeste = 1;
	static String dialog_zeile;

	
	
	
	// Selektion der BLZ und BIC
		static void selectBLZBIC(String dbBLZBIC, Statement st){
			ResultSet rs = null;
			try {
		    	rs = st.executeQuery("select BLZALT, BLZNEU, BICALT, BICNEU from " + dbBLZBIC + ";");
				// Only the last row is kept. With no rows, the four fields keep their previous
				// values, which are empty strings at start.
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
					ResultSet rs = null;
					try {
				    	rs = st.executeQuery("select COUNT(*) AS N1 from " + dbIBAN + ";");
						while(rs.next()){	
							// If the query fails, iCountAnzahl keeps its previous value.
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
			ResultSet rs = null;
			// Returned unchanged (23 blanks) when no row matches or the query fails, so the caller
			// always gets a fixed-width value.
			String IBANneustatus = "                       ";
			// The account number is the ten characters after "DE", the check digits and the
			// eight-digit BLZ. For example, "DE89370400440532013000" gives "0532013000". IBANalt
			// must have at least 22 characters, because this runs before the try and its exception
			// is not caught here.
			String KTOalt = IBANalt.substring(12,22);
			try {
		    	// Hochkommas verdoppeln, damit der Wert das SQL-Literal nicht verlassen kann
		    	rs = st.executeQuery("select KTONEU, PZNEU, STATUS from " + dbIBAN + " where KTOALT=" + "'" + KTOalt.replace("'", "''") + "'" + ";");
				// If several rows match KTOALT, the last one wins.
				while(rs.next()){	
					String IBANneu;
					String PZneu;
					String KTOneu = rs.getString("KTONEU");    // KTONEU-Ergebnis                             
					PZneu = rs.getString("PZNEU");
					// Check digits "FF" mean the old IBAN is kept as it is.
					if (PZneu.equals("FF"))
						IBANneu = IBANalt;
					else
						IBANneu = "DE" + PZneu + BLZneu + KTOneu;
					String Status = rs.getString("STATUS");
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
			ResultSet rs = null;
			// Returned as 11 blanks when no row matches or the query fails.
			String ktoneustatus = "           ";
			try {
		    	// Hochkommas verdoppeln, damit der Wert das SQL-Literal nicht verlassen kann
		    	rs = st.executeQuery("select KTONEU, STATUS from " + dbIBAN + " where KTOALT=" + "'" + String.valueOf(KTOalt).replace("'", "''") + "'" + ";");
				while(rs.next()){	
					String KTOneu = rs.getString("KTONEU");    // KTONEU-Ergebnis                             
					String Status = rs.getString("STATUS");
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
		// The error text is already shown. The IOException without a message only tells the caller
		// that no reader exists.
		if (br==null) 
			throw new IOException();
		return br;
	}
	
	/** Datei-Zeile lesen */
	static String ReadLine(BufferedReader br) throws Exception 
	{
		// Returns null at end of file.
		String zeile = br.readLine();
		return zeile;
	}
	
	/** Datei schließen */
	static void ReadClose(BufferedReader br) throws Exception 
	{
		br.close();
	}	

	
	
	
				public static void JD_Vorschau_Open() throws Exception {
					
					iPosition = 1;
					iDialogOpen = 0;
					BufferedReader BR_frame=null;
					JTP_panel.setEnabled(false);
					// Tabs 0 and 1 use the BIC preview, tabs 2 and 3 the BLZ preview. Both dialogs
					// are non-modal, so this call does not wait.
					if (JTP_panel.getSelectedIndex()== 1 | JTP_panel.getSelectedIndex()== 0){									
	                	JD_BIC_Vorschau.setVisible(true);										// Dialog anzeigen und Caret Visible
						JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
					}
					if (JTP_panel.getSelectedIndex()== 2 | JTP_panel.getSelectedIndex()==3){
	                	JD_BLZ_Vorschau.setVisible(true);
						JTA_BLZ_dialog_ausgabe.getCaret().setVisible(true);
					}
					 
					try {
						iDialogOpen = 1;
						BR_frame=ReadOpen(JTF_KdnDatei.getText());
	                	// The column ruler numbers positions 1 to 150, so record columns can be
	                	// read off the lines below it.
	                	JTA_BLZ_dialog_ausgabe.setText("----+----1----+----2----+----3----+----4----+----5----+----6----+----7----+----8----+----9----+----0----+----1----+----2----+----3----+----4----+----5\n");
	                	JTA_BIC_dialog_ausgabe.setText("----+----1----+----2----+----3----+----4----+----5----+----6----+----7----+----8----+----9----+----0----+----1----+----2----+----3----+----4----+----5\n");
						// Only the first three lines of the file are previewed. A shorter file
						// just gives fewer lines.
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
						// Both previews are hidden again, because the dialog was opened before the
						// file was read.
						iDialogOpen = 0;
						JD_BLZ_Vorschau.setVisible(false);
						JD_BIC_Vorschau.setVisible(false);
						JTA_ausgabe.setText("Fehler: Kundendatei " + JTF_KdnDatei.getText() +  " existiert nicht.\n");
					}
		    	}

	// Logging Optionen, Toggle-Button Backup (bei Abbruch) und Sichern in OPT-Datei
			public static void JD_Optionen_Open() throws Exception {					
			    	// The current settings are copied before the dialog opens, so Abbrechen can
			    	// put the check boxes back to these values.
			    	Abbrechen_Gefundene = Gefundene;
			    	Abbrechen_NichtGefundene = NichtGefundene;
			    	Abbrechen_Aufgeloeste = Aufgeloeste;
					JB_Optionen_b1.addActionListener(new ActionListener(){								// Abbrechen
						public void actionPerformed(ActionEvent zx){
							JD_Optionen.setVisible(false);
							JCB_Gefundene.setSelected(intToBool(Abbrechen_Gefundene));
							JCB_NichtGefundene.setSelected(intToBool(Abbrechen_NichtGefundene));
							JCB_Aufgeloeste.setSelected(intToBool(Abbrechen_Aufgeloeste));
						}
					});
					JB_Optionen_b2.addActionListener(new ActionListener(){								//  Übernahme, Logdatei
						public void actionPerformed(ActionEvent zx){
				    		// The current values are written to the OPT file under the section
				    		// "Logdatei".
				    		OptDatei.setzeInteger("Logdatei","Gefundene",Gefundene);			// ini-Datei schreiben
				    		OptDatei.setzeInteger("Logdatei","NichtGefundene",NichtGefundene);
				    		OptDatei.setzeInteger("Logdatei","Aufgeloeste",Aufgeloeste);
				    		JD_Optionen.setVisible(false);			// Dialog nicht mehr sichtbar, aber nicht zerstören
						}
					});
					// JD_Optionen is modal, so this call blocks until one of the two buttons hides
					// the dialog.
					JD_Optionen.setVisible(true);
				}
			
		// JD_Info_Open-Methode für Info - Fenster
			
			public static void JD_Info_Open() throws Exception {					
				JB_Info_b1.addActionListener(new ActionListener(){								// Fenster schliessen
					public void actionPerformed(ActionEvent zx){
						JD_Info.setVisible(false);
					}
				});
				// JD_Info is modal, so this blocks until the close button hides it.
				JD_Info.setVisible(true);													// Fenster anzeigen
			}
  

/******************************************************************** Listener **********************/
    public void mouseClicked(MouseEvent arg0) {
    }			

	}
