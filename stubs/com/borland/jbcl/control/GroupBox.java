// Stand-in for the JBuilder component library's GroupBox: a plain Swing panel with a border.
package com.borland.jbcl.control;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends JPanel {

  public GroupBox() {
    setBorder(BorderFactory.createEtchedBorder());
  }
}
