/*
 * Builds and shows an About dialog whose text is taken from the optional OEM.TXT and OOEM.TXT
 * files in the working directory, and falls back to a resource-bundle entry or a built-in license
 * when OOEM.TXT cannot be read. The three-argument constructor creates the components, lets jbInit
 * lay them out and fill the text area, then centres the dialog and shows it. A key listener on the
 * text area opens a message with the full version string. The OK button's adapter calls back into
 * ok_But_actionPerformed, which disposes the dialog.
 */
package grm;

import com.borland.jbcl.control.GroupBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * GUI RAID GrmFrame_AboutBox.
 */
public class GrmFrame_AboutBox extends JDialog{

    JPanel insetsPanel2;
    JPanel insetsPanel1;
    JLabel imageControl1;
    JButton ok_But;
    BorderLayout borderLayout1;
    BorderLayout borderLayout2;
    BorderLayout borderLayout3;
    FlowLayout flowLayout1;
    FlowLayout flowLayout2;
    GroupBox groupBox1;
    JTextArea jtextArea1;
    ImageIcon imageIcon;
	/**
	 * The hidden key handler shows version and sub_ver joined as one string.
	 */
	static String version="1.56";
	static String sub_ver=".01";
    String copyright="Copyright (c) 1999-2003";
	boolean ctrl = false;
	int step=0;
	/**
	 * Starts true and is cleared only when OOEM.TXT cannot be read.
	 */
	boolean onlyoem = true;
	/**
	 * Read once, when the dialog is built, so GrmApplet.messages must already be loaded; jbInit
	 * calls getString on it for the button label and the fallback text.
	 */
	ResourceBundle res=GrmApplet.messages;

  public GrmFrame_AboutBox(Frame parent) {
      this(parent, "", false);
  }
  
  public GrmFrame_AboutBox(Frame parent, String title) {
      this(parent, title, false);
  } 

  TitledBorder titledBorder1;
  JPanel panel1 = new JPanel();
  JPanel panel2;
    JScrollPane jScrollPane1;

  /**
   * The dialog shows itself at the end, so callers need not call show; when modal is true, the
   * constructor does not return until the dialog is closed.
   */
  public GrmFrame_AboutBox(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
	panel2 = new JPanel();
	insetsPanel1 = new JPanel();
	insetsPanel2 = new JPanel();
	ok_But = new JButton();
	imageControl1 = new JLabel();
	flowLayout1 = new FlowLayout();
	flowLayout2 = new FlowLayout();
	groupBox1 = new GroupBox();
	borderLayout1 = new BorderLayout();
	borderLayout2 = new BorderLayout();
	borderLayout3 = new BorderLayout();
	jtextArea1 = new JTextArea();
	jScrollPane1=new JScrollPane();

    // A failure in jbInit, such as a key missing from the bundle, is only printed. The dialog is
    // still sized and shown with whatever was built up to that point.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

    Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();

    // The size comes from panel1's preferred size, set to 450x200 in jbInit. On a 1024x768 screen
    // this gives X=(1024-450)/2=287 and Y=(768-200)/2=284.
    int W = (int)panel1.getPreferredSize().getWidth();
    int H = (int)panel1.getPreferredSize().getHeight();
    int X = (screenSize.width-W)/2;
    int Y = (screenSize.height-H)/2;
	this.setBounds(X,Y,W,H);    
	this.setSize(new Dimension(W,H));
	this.setResizable(false);
	// pack resizes the window to fit its content after setBounds and setSize. The computed
	// top-left corner is kept, so the dialog is only roughly centred.
	this.pack();
	this.show();
  }

  private void jbInit() throws Exception {
	titledBorder1 = new TitledBorder("");
	panel1.setLayout(borderLayout1);
	panel2.setLayout(borderLayout3);
	insetsPanel1.setLayout(flowLayout1);
	// Both inset panels share flowLayout1, so the vertical gap of 2 set below applies to each of
	// them.
	insetsPanel2.setLayout(flowLayout1);
	insetsPanel2.setBorder(new EmptyBorder(10, 10, 10, 10));
	insetsPanel2.setPreferredSize(new Dimension(80, 24));
	ok_But.setMnemonic('O');
	ok_But.setText(res.getString("OK"));
	// The adapter routes the button's action event to ok_But_actionPerformed.
	ok_But.addActionListener(new GrmFrame_AboutBox_ok_But_actionAdapter(this));
	insetsPanel1.setPreferredSize(new Dimension(420,30));
	groupBox1.setLayout(borderLayout2);
	panel1.setBorder(titledBorder1);
	panel1.setPreferredSize(new Dimension(450, 200));
	flowLayout1.setVgap(2);
	panel2.setPreferredSize(new Dimension(400,116));
	// The image path is resolved relative to GrmTreeCellRenderer's package, not this class.
	imageControl1.setIcon(new ImageIcon(GrmTreeCellRenderer.class.getResource("gif/about-Nb.gif")));
	jtextArea1.setEditable(false);
	jtextArea1.addKeyListener(new java.awt.event.KeyAdapter(){

		public void keyPressed(KeyEvent e){
			jtextArea1_keyPressed(e);
		}

	});
	jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

	panel1.add(insetsPanel1, BorderLayout.SOUTH);
	insetsPanel1.add(ok_But, null);
	panel1.add(groupBox1, BorderLayout.CENTER);
	groupBox1.add(panel2, BorderLayout.CENTER);
	panel2.add(insetsPanel2,  BorderLayout.WEST);
	insetsPanel2.add(imageControl1, null);
	panel2.add(jScrollPane1,BorderLayout.CENTER);
	jScrollPane1.getViewport().add(jtextArea1, null);

	getContentPane().add(panel1);

    	String tempstr = "";
	String licensestr = "";
	int numrows=0;

	try{
    		// The path is relative, so the file is looked up in the process working directory. If
    		// it is missing, the catch block below does nothing and the text area stays empty at
    		// this point.
    		BufferedReader in = new BufferedReader(new FileReader("OEM.TXT") );
    		while((tempstr = in.readLine()) != null){
    			numrows++;
		        licensestr = licensestr + tempstr + "\n";
    		}
    		in.close();
    		jtextArea1.append(licensestr);	
		jtextArea1.append("\n");
	}catch(IOException e){
	}

	try{
	    	licensestr = "";
	    	// Whether this second file can be read decides the rest of the text. If it can, its
	    	// lines follow OEM.TXT's. If it cannot, the catch block below supplies replacement
	    	// text.
	    	BufferedReader in = new BufferedReader(new FileReader("OOEM.TXT") );
	    	while((tempstr = in.readLine()) != null){
    			numrows++;
		        licensestr = licensestr + tempstr + "\n";
    		}
    		in.close();
    		jtextArea1.append(licensestr);	
		jtextArea1.append("\n");
	}catch(IOException e){
		onlyoem = false;
		// The bundle entry is used only when its value is neither the literal "null" nor "error!".
		// setText replaces anything already appended from OEM.TXT, while the else branch appends
		// after it.
		if((res.getString("OEM About Box").compareTo("null")!=0) && (res.getString("OEM About Box").compareTo("error!")!=0)){
			jtextArea1.setText(res.getString("OEM About Box"));
			this.setTitle(GrmFrame.oemname);
		} else {
			jtextArea1.append("Product:"+" RAIDWatch (TM)");
			jtextArea1.append("\n");
			jtextArea1.append("Version:"+" "+ version);
			jtextArea1.append("\n");
			jtextArea1.append("License Agreement\n"+ "PLEASE READ THIS LICENSE AGREEMENT BEFORE USING THIS SOFTWARE. THIS AGREEMENT IS A LEGAL CONTRACT BETWEEN YOU (THE “CUSTOMER”) AND EXAMPLE SYSTEMS, INC. (THE “EXAMPLE SYSTEMS”) GOVERNING THE USE OF THIS SOFTWARE. YOUR FIRST USE OF THIS SOFTWARE INDICATES YOUR ACCEPTANCE OF THE TERMS OF THIS AGREEMENT. IF YOU DO NOT AGREE TO THESE TERMS AND CONDITIONS, YOU MAY NOT INSTALL OR USE THE SOFTWARE.\n\n" + "1. CUSTOMER may use RAIDWatch (the “SOFTWARE”) on a single-user computer or a single terminal or workstation of a multi-user computer or network.\n\n" + "2. CUSTOMER may not sublicense, assign, rent, lease or transfer, in whole or in part, the SOFTWARE without the prior written consent of Example Systems.\n\n" + "3. CUSTOMER may not decompile, disassemble, modify, decrypt, extract or otherwise reverse engineer, or make further copies of the SOFTWARE or parts thereof.\n\n" + "4. Example Systems is the sole owner of the industrial property rights and copyright to the SOFTWARE and accompanying user documentation.\n\n" + "5. This AGREEMENT is effective until terminated.\n\n" + "6. This AGREEMENT is subject to immediate termination if CUSTOMER violates a provision of this AGREEMENT.\n\n" + "7. In the event of termination of this AGREEMENT, CUSTOMER shall discontinue all further use of the SOFTWARE and return all copies of the SOFTWARE and documentation supplied by Example Systems.\n\n" + "8. The SOFTWARE is provided “as is”, and Example Systems disclaims any warranties, expressed or implied whatsoever, including but not limited to implied warranties of merchantability, fitness or usefulness for a particular purpose and non-infringement.\n\n" + "9. Example Systems will not be liable to CUSTOMER, or any other party, for direct, indirect, special, incidental or consequential loss or damages arising from the use, operation, or modification of the SOFTWARE by CUSTOMER. Example Systems will not be responsible for any loss, damage, or claim resulting from reliance by CUSTOMER or any other party on results obtained by use of the SOFTWARE.\n\n" + "10. If the SOFTWARE is used in conjunction with other software, there may be other requirements in addition to those listed above, and CUSTOMER shall read the requirements before using it. By using other software, CUSTOMER hereby consents to comply with the terms and conditions of such software.\n\n" + "11. If any provision of this AGREEMENT shall be unlawful, void, or for any reason unenforceable, then that provision shall be deemed severable from this AGREEMENT and shall not affect the validity and enforceability of the remaining provisions of this AGREEMENT.\n\n" + "12. Copyright Notice: \"RAIDWatch (TM), Copyright (C) 1999-2003 Example Systems, Inc. All Rights Reserved.\"\n\n" + "CUSTOMER cannot remove or obscure any of the copyright or trademark notices in this SOFTWARE.");
			jtextArea1.append(copyright);
			jtextArea1.append("\n");
			jtextArea1.append("Company:"+" Example Systems Inc.");
			// Line wrapping, autoscrolling and the bold font are set only in the built-in license
			// branch. The other paths keep the text area's default settings.
			jtextArea1.setLineWrap(true);
			jtextArea1.setAutoscrolls(true);
			jtextArea1.setFont(new Font("Dialog",Font.BOLD,12));
			this.setTitle("RAIDWatch"); 
		}
	}		
	this.pack();


  }
	// Hidden key handling: pressing B shows the full version including the sub-version.
	void jtextArea1_keyPressed(KeyEvent e){
		// ctrl is never read. It is only cleared together with step.
		if(e.getKeyCode() == KeyEvent.VK_CONTROL){
			ctrl = true;
		}
		if(e.getKeyCode() == KeyEvent.VK_A){
			step=1;
		}
		if(e.getKeyCode() == KeyEvent.VK_D){
			step=2;
		}
		if(e.getKeyCode() == KeyEvent.VK_C){
			step=3;
		}
		if(e.getKeyCode() == KeyEvent.VK_B){
			step=4;
		}
		// The check runs after every key press, so B alone is enough. For example, A then B moves
		// step from 1 to 4, which shows the message and resets step to 0, so the next B shows it
		// again.
		if(step == 4){
			ctrl=false;
			step=0;
			JOptionPane.showMessageDialog(this, version+sub_ver,res.getString("Information"), JOptionPane.INFORMATION_MESSAGE);
		}
	}

  /**
   * Called through the adapter registered in jbInit; dispose releases the dialog's window
   * resources.
   */
  void ok_But_actionPerformed(ActionEvent e) {
    dispose();
  }
}
