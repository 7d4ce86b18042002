/*
 * Starts the program and builds its main window. `main` has the agent fill the device's raw data
 * from the file named in `args[0]` and has the device build its pool of logical units. It then
 * builds the frame, shows it, and starts `SesMonitor` on its own thread. The constructor makes the
 * tree view and the JBOD view before `jbInit` lays them out in a split pane. Both views read
 * `device.logicalUnitPool` when they are built, so the pool must exist before the frame does. Help
 * | About reaches the frame through the adapter class at the end of the file.
 */
package grm;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;

import com.infortrend.raidclass.Agent;
import com.infortrend.raidclass.Device;
import com.infortrend.raidclass.job.job;

/**
 * GUI RAID main window: the navigation tree on the left, the JBOD view on the right.
 */
public class GrmFrame extends JFrame {

  /**
   * Read once, when the class is first used, so a later change to `GrmApplet.messages` does not
   * change the title or the about box's name.
   */
  static String oemname = GrmApplet.messages.getString("OEM Name");
  /**
   * Static, so code holding no frame reference (the tests) reaches the current views through the
   * class; each new `GrmFrame` overwrites them.
   */
  static RaidView rv;
  static PhysicalView pv, pv1, pv2, pv3, pv4;

  ResourceBundle res = GrmApplet.messages;
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuHelp = new JMenu();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JSplitPane jSplitPane1 = new JSplitPane();

  /**
   * The views are created first because `jbInit` places them in the split pane.
   */
  public GrmFrame(Device device) {
    rv = new RaidView(device);
    pv = new PhysicalView(device);
    jbInit();
  }

  private void jbInit() {
    setTitle(oemname);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(new Dimension(640, 400));
    jMenuHelp.setText(res.getString("Help"));
    jMenuHelpAbout.setText(res.getString("About"));
    jMenuHelpAbout.addActionListener(new GrmFrame_jMenuHelpAbout_actionAdapter(this));
    jMenuHelp.add(jMenuHelpAbout);
    jMenuBar1.add(jMenuHelp);
    setJMenuBar(jMenuBar1);
    jSplitPane1.setLeftComponent(rv);
    jSplitPane1.setRightComponent(pv);
    // Gives the tree 240 of the frame's 640 pixels of width.
    jSplitPane1.setDividerLocation(240);
    getContentPane().add(jSplitPane1, BorderLayout.CENTER);
  }

  // Help | About: the about box shows itself, modal, from its constructor.
  void jMenuHelpAbout_actionPerformed(ActionEvent e) {
    new GrmFrame_AboutBox(this, oemname, true);
  }

  // args[0] is the device file that the agent reads.
  public static void main(String[] args) throws Exception {
    // With no argument this throws before any window appears.
    Agent agent = new Agent(args[0]);
    Device device = new Device(agent);
    // Fills the device's raw-data list in place; it must run before `createSafteObject`, which
    // reads that list.
    agent.getAllSafteDevices(new job(), device, device.getMyRawData());
    // Builds the pool that both views read in their constructors, so it has to come before the
    // frame is created.
    device.createSafteObject();
    GrmFrame frame = new GrmFrame(device);
    frame.setVisible(true);
    // Started only after the frame is showing; the monitor gets both the device and the frame.
    new Thread(new SesMonitor(device, frame)).start();
  }
}

/**
 * Forwards the About menu item's click to the frame's package-private handler.
 */
class GrmFrame_jMenuHelpAbout_actionAdapter implements ActionListener {
  GrmFrame adaptee;

  GrmFrame_jMenuHelpAbout_actionAdapter(GrmFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuHelpAbout_actionPerformed(e);
  }
}
