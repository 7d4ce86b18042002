package grm;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.infortrend.raidclass.Device;

/**
 * The JBOD view: lists the device's SES units.
 */
public class PhysicalView extends JPanel {

  Device device;
  JList<Object> jbodList = new JList<Object>();

  public PhysicalView(Device device) {
    this.device = device;
    setLayout(new BorderLayout());
    add(new JScrollPane(jbodList), BorderLayout.CENTER);
    initJBodView();
  }

  // Rebuilds the list from the device's current pool; type code 4 is an SES unit.
  void initJBodView() {
    Vector<Object> ses = new Vector<Object>();
    for (int i = 0; i < device.logicalUnitPool.length; i++) {
      if (device.logicalUnitPool[i].getTypeCode() == 4)
        ses.add(device.logicalUnitPool[i]);
    }
    jbodList.setListData(ses);
  }
}
