package zennotra;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

/**
 * Main window. It tracks the caret position in the two preview areas and copies check box states
 * into static int flags, where 1 means selected and 0 means not.
 */
public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {
	static JTabbedPane JTP_panel;
	static JTextArea JTA_ausgabe;
	static JTextField JTF_BIC_dialog_fuss;
	static JTextField JTF_BLZ_dialog_fuss;
	static JTextArea JTA_BIC_dialog_ausgabe;
	static JTextArea JTA_BLZ_dialog_ausgabe;
	static JCheckBox JCB_BIC;
	static JCheckBox JCB_Log;
	
	static JFormattedTextField JFTF_BICalt;
	static JLabel JL_BICalt;
		static JFormattedTextField JFTF_BICneu;
		static JLabel JL_BICneu;
		static JFormattedTextField JFTF_BLZalt;
		static JLabel JL_BLZalt;
		static JFormattedTextField JFTF_BLZneu;
		static JLabel JL_BLZneu;
		static JFormattedTextField JFTF_BICneu_start;
		static JLabel JL_BICneu_start;
		static JFormattedTextField JFTF_IBANneu_start;
		static JLabel JL_IBANneu_start;
		static JFormattedTextField JFTF_BICinfo_start;
		static JLabel JL_BICinfo_start;
		static JFormattedTextField JFTF_BICinfo_count;
		static JLabel JL_BICinfo_count;
		static JFormattedTextField JFTF_BICneu_spalte;
		static JLabel JL_BICneu_spalte;
		static JFormattedTextField JFTF_IBANneu_spalte;
		static JLabel JL_IBANneu_spalte;
		static JFormattedTextField JFTF_BICinfo_spalte;
		static JLabel JL_BICinfo_spalte;
		static JFormattedTextField JFTF_BLZneu_start;
		static JLabel JL_BLZneu_start;
		static JFormattedTextField JFTF_KTOneu_start;
		static JLabel JL_KTOneu_start;
		static JFormattedTextField JFTF_BLZinfo_start;
		static JLabel JL_BLZinfo_start;
		static JFormattedTextField JFTF_BLZinfo_count;
		static JLabel JL_BLZinfo_count;
		static JFormattedTextField JFTF_BLZneu_spalte;
		static JLabel JL_BLZneu_spalte;
		static JFormattedTextField JFTF_KTOneu_spalte;
		static JLabel JL_KTOneu_spalte;
		static JFormattedTextField JFTF_BLZinfo_spalte;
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
		 * All flags use 1 for selected and 0 for not; intToBool turns them into booleans.
		 */
		static int BIC_Block_UseInfofld = 0;
		static int BIC_CSV_UseInfofld = 0;
		static int BLZ_Block_UseInfofld = 0;
		static int BLZ_CSV_UseInfofld = 0;
		
	static JComboBox<?> JCB_BIC_CSV_KdnSep;
	static JComboBox<?> JCB_BLZ_CSV_KdnSep;
		
		static int BIC_CSV_NichtErsetzen = 0;
		static int BIC_Block_NichtErsetzen = 0;
		static int BLZ_CSV_NichtErsetzen = 0;
		static int BLZ_Block_NichtErsetzen = 0;
		static int BIC_ErsteZeileAuslassen = 0;
		static int BLZ_ErsteZeileAuslassen = 0;
	
	/**
	 * There is one iPosition for both preview areas, so a click in either one overwrites the value
	 * the other showed last.
	 */
	static int iPosition;
	
	static int iLaenge;
	
	static int NurLogErstellen = 0;
		
	static int iVorgegebeneBICBLZ = 0;
	
	static JCheckBox JCB_Gefundene;
	/**
	 * These start values must match the initial selection of their check boxes, because the flags
	 * only change through itemStateChanged.
	 */
	static int Gefundene = 0;
	
	static JCheckBox JCB_NichtGefundene;
	static int NichtGefundene = 1;
	
	static JCheckBox JCB_Aufgeloeste;
	static int Aufgeloeste = 1;
	
	static String dialog_zeile;
	
		@Override
	   public void mouseExited(MouseEvent arg0) {
		  // nothing to be done
	   }
		@Override
	   public void mousePressed(MouseEvent evt) {
	      // Get the text caret position as mouse is pressed
	      if (evt.getComponent().equals(JTA_BIC_dialog_ausgabe)) {
	    	  int cPos = JTA_BIC_dialog_ausgabe.getCaretPosition();
	    	  try{
				   // Get the line of current caret position.
	    		  int lineNumber = JTA_BIC_dialog_ausgabe.getLineOfOffset(cPos);
	    		  int startOffset = JTA_BIC_dialog_ausgabe.getLineStartOffset(lineNumber);
	    		  String str = JTA_BIC_dialog_ausgabe.getText(startOffset, (cPos - startOffset));
	    		  int len = str.length();
			        // This is a 1-based column within the line. A caret at the start of a line
			        // gives len 0 and Pos 1.
			        iPosition = len+1;
	    		  if (JTP_panel.getSelectedIndex()==1) {
	    			  iPosition = len+1;
	    		  }
	    		  // Index 0 reads the BIC CSV separator. Here the position becomes the number of
	    		  // the field under the caret in dialog_zeile, not a character column. A null
	    		  // dialog_zeile ends in the general catch.
	    		  if (JTP_panel.getSelectedIndex()==0) {
	    		   	  // Position errechnen, nicht alles gem\u00E4\u00DF Trennzeichen auftrennen, sondern nur
			          // bis zur aktuellen Positio, weil ein sehr langer String dann l\u00E4nger dauert
			          // Wenn der String k\u00FCrzer ist als die aktuelle Position, muss in der Position ein Fehler sein
			    	  if (dialog_zeile.length() < iPosition) iPosition = dialog_zeile.length();
			    	   // Example with separator ";": for dialog_zeile "a;b;c" and Pos 3, this
			    	   // keeps "a;b", which splits into 2 fields, so the footer shows Pos 2. An
			    	   // empty dialog_zeile clamps to 0, and splitting "" yields 1.
			    	   String zeilePosition = dialog_zeile.substring(0,iPosition);
			    	   String S_KdnSep = (String) JCB_BIC_CSV_KdnSep.getSelectedItem();
			    	   if (S_KdnSep.equals("Tab")) S_KdnSep = "\t";
			    	   // split takes a regular expression, so the chosen separator is read as a
			    	   // pattern. Trailing empty strings are dropped, so "a;b;" counts as 2
			    	   // fields.
			    	   String[] split_zeile = zeilePosition.split(S_KdnSep);
			    	   iPosition = split_zeile.length;
	    		  }
			      // Both footers are written no matter which area was clicked.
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
		          iPosition = len+1;
		          if (JTP_panel.getSelectedIndex()==3) {
		           	  iPosition = len+1;
		          }
		          if (JTP_panel.getSelectedIndex()==2) {
		          	  // Position errechnen, nicht alles gem\u00E4\u00DF Trennzeichen auftrennen, sondern nur
		              // bis zur aktuellen Positio, weil ein sehr langer String dann l\u00E4nger dauert
		              // Wenn der String k\u00FCrzer ist als die aktuelle Position, muss in der Position ein Fehler sein
		        	  if (dialog_zeile.length() < iPosition) iPosition = dialog_zeile.length();
		         	  // This cuts one character less than the BIC tab does. For "a;b;c" and Pos 3
		         	  // it keeps "a;", which counts as 1 field.
		         	  String zeilePosition = dialog_zeile.substring(0,iPosition-1);
			    	  String S_KdnSep = (String) JCB_BLZ_CSV_KdnSep.getSelectedItem();
			    	  if (S_KdnSep.equals("Tab")) S_KdnSep = "\t";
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
	    		  // An empty dialog_zeile clamps iPosition to 0, so substring(0,-1) ends up here,
	    		  // and the position falls back to 1.
	    		  iPosition = 1;
		    	  JTA_ausgabe.setText("Fehler bei mousePressed: " + ex + "\n");
			 	    }
	    	  catch (Exception ex) {
		    		  JTA_ausgabe.setText("Fehler bei mousePressed: " + ex + "\n");
		    	  }
	      }

	   }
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
	    		  // Only the block tab updates the footer on release. On the CSV tab the field
	    		  // number from mousePressed stays visible.
	    		  if (JTP_panel.getSelectedIndex()==1) {
	    			  // With no selection the column is set again. With a selection, iPosition is
	    			  // not recomputed: the value from mousePressed is shown together with the
	    			  // selected length.
	    			  if (JTA_BIC_dialog_ausgabe.getSelectionStart() == JTA_BIC_dialog_ausgabe.getSelectionEnd()) {
	    				  iPosition = len+1;
		    			  JTF_BIC_dialog_fuss.setText("Pos: "+iPosition);
		    			  JTA_BIC_dialog_ausgabe.getCaret().setVisible(true);
	    			  } else {
	    			     // Example: dragging from offset 10 to 14 gives Länge 4.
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
		  // The cast below throws ClassCastException for any ItemSelectable that is not a
		  // JCheckBox, so register this listener only on check boxes. The checks are separate ifs
		  // that compare by identity, and each event matches at most one box.
		  JCheckBox source;
	      // Get the state of the button
		  int zustand = e.getStateChange();
		  // Wie ist das Event ausgel\u00F6st worden?
	      source = (JCheckBox) e.getItemSelectable();
		  // nun eigentliche Verarbeitung
	      if (source == JCB_BIC) {
 		     // This works the other way round from the other boxes. A checked box disables the
 		     // fixed old and new BIC and BLZ fields and sets iVorgegebeneBICBLZ to 0.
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
	    	         NurLogErstellen = 1;
	    	     }
	    	     else NurLogErstellen = 0;
	      } // Ende if source
	      if (source == JCB_BLZ_Block_nichtersetzen) {
    		     if (zustand == ItemEvent.SELECTED) {       
    		         JFTF_BLZneu_start.setEnabled(true);
    		         JL_BLZneu_start.setEnabled(true);
    			     JFTF_KTOneu_start.setEnabled(true);
    			     JL_KTOneu_start.setEnabled(true);
    			     // Setting the state the box already has fires no new item event, so this does
    			     // not call the handler again.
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
	      // The CSV info option has a single column field, while the block variant has both a
	      // start field and a count field.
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
	            // Only digits, backspace and delete get through to the field. Any other typed
	            // character beeps and is consumed. VK_BACK_SPACE and VK_DELETE equal the '\b' and
	            // DEL characters that keyTyped delivers.
	            if (!((c >= '0') && (c <= '9') || (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
	                SEPA_KdUpdater.this.getToolkit().beep();
	                e.consume();
	            }
	        }
	    };
/**
 * Every non-zero value, including negative ones, maps to true.
 */
static boolean intToBool(int iVal)
	    {
		  boolean b = true;
		  if(iVal == 0)
		    b = false;
		  return b;
	    }
    // Klasse f\u00FCr JFormatted Text Fields
    public class FormattedTextFieldVerifier extends InputVerifier {
        private String string = "";
        private int iLaenge;

        /**
         * string is the field name shown in the warnings. iLaenge is the allowed number of digits,
         * and only 2 and 4 are checked.
         */
        public FormattedTextFieldVerifier(String string,int iLaenge) {
            this.string = string;
            this.iLaenge = iLaenge;
        }

        @Override
		public boolean verify(JComponent input) {
			String text = "";
        	int itext = 1;
            // The cast requires the verifier to be attached only to JFormattedTextField instances.
            JFormattedTextField ftf = (JFormattedTextField) input;

            try {
                text = ftf.getText();
                    // Pr\u00FCfen, ob nur Zahlen in dieses Feld eingegeben werden.
                    itext = Integer.parseInt(text);
                    // Pr\u00FCfen, ob die L\u00E4nge korrekt ist. 
                    if (((iLaenge == 4 ) & (itext > 9999)) | ((iLaenge == 2 )  & (itext > 99))) {
      	                // Too many digits only produce a warning. For iLaenge 4, "12345" warns but
      	                // is still accepted.
      	                JOptionPane.showMessageDialog(null,
      	    	                "Der Wert " + text + " f\u00FCr '" + string + "' ist zu gro\u00DF und " +
      	    	                "wird auf die letzten " + iLaenge + " Stellen gek\u00FCrzt.","Warnung", JOptionPane.WARNING_MESSAGE);
                    }
                    // Returning true lets focus leave the field.
                    return true;
            } catch (Exception e) {
            	JOptionPane.showMessageDialog(null,
    	                "Wert f\u00FCr '" + string + "' ist ung\u00FCltig","Warnung", JOptionPane.WARNING_MESSAGE);
                // Returning false keeps the focus in the field until the input parses.
                return false;
            }
        }

    }

}
