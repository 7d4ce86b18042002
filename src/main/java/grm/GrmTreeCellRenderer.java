package grm;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws the nodes of the navigation tree; its images lie in gif/ beside it.
 */
public class GrmTreeCellRenderer extends DefaultTreeCellRenderer {
}
