package grm;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import com.infortrend.raidclass.Device;

/**
 * The navigation tree: one node for each logical unit of the device.
 */
public class RaidView extends JPanel {

  Device device;
  JTree tree = new JTree();

  public RaidView(Device device) {
    this.device = device;
    setLayout(new BorderLayout());
    tree.setCellRenderer(new GrmTreeCellRenderer());
    add(new JScrollPane(tree), BorderLayout.CENTER);
    initNavigateTree();
  }

  // Rebuilds the tree from the device's current pool.
  void initNavigateTree() {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Logical Units");
    for (int i = 0; i < device.logicalUnitPool.length; i++)
      root.add(new DefaultMutableTreeNode(device.logicalUnitPool[i]));
    tree.setModel(new DefaultTreeModel(root));
  }
}
