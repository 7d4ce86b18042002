/*
 * Runs the whole program once, as `main` would, against a device file it writes itself, and
 * captures standard output. The ordered tests then share that running frame and monitor. The first
 * checks the starting views and that the About dialog is modal and closes on OK. The second edits
 * the file and waits for the monitor to refresh the views and print "ses update" only when the
 * count of type-4 units changes, and checks that the monitor survives a bad poll.
 */
package grm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The program is started once, as main starts it; its monitor then polls the file every 5 s.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GrmFrameTest {

  /**
   * Lies in the working directory and is deleted after all tests.
   */
  static Path devices = Paths.get("devices-test.txt");
  static ByteArrayOutputStream printed = new ByteArrayOutputStream();
  static PrintStream out = System.out;

  @BeforeAll
  static void start() throws Exception {
    Files.write(devices, List.of("4 Shelf A", "1 Array 0"));
    // Autoflush puts each print into the buffer at once, where the second test looks for "ses
    // update".
    System.setOut(new PrintStream(printed, true));
    // `main` returns after starting the monitor thread, so the frame and monitor keep running
    // through both tests.
    GrmFrame.main(new String[] { devices.toString() });
  }

  @AfterAll
  static void restore() throws Exception {
    System.setOut(out);
    Files.delete(devices);
  }

  @Test
  @Order(1)
  void startShowsUnitsAndOpensAboutFromHelp() throws Exception {
    assertEquals(List.of("Shelf A", "Array 0"), treeUnits());
    assertEquals(List.of("Shelf A"), jbodUnits());
    // `main` keeps no frame reference, so the frame is found as the window holding the static tree
    // view.
    GrmFrame frame = (GrmFrame) SwingUtilities.getWindowAncestor(GrmFrame.rv);
    assertTrue(frame.isShowing());
    // `invokeLater` is used because showing the modal box blocks the click's call until the box
    // closes; `invokeAndWait` would hang here.
    SwingUtilities.invokeLater(() -> frame.jMenuHelpAbout.doClick());
    GrmFrame_AboutBox about = await(() -> {
      for (java.awt.Window w : frame.getOwnedWindows())
        if (w instanceof GrmFrame_AboutBox && w.isShowing())
          return (GrmFrame_AboutBox) w;
      return null;
    });
    assertTrue(about.isModal());
    // Once `invokeAndWait` returns, the click has run on the event thread and the box should be
    // disposed.
    SwingUtilities.invokeAndWait(() -> about.ok_But.doClick());
    assertFalse(about.isDisplayable());
  }

  @Test
  @Order(2)
  void monitorRefreshesViewsWhenSesCountChanges() throws Exception {
    // the first poll counts one SES unit against the starting 0
    await(() -> printed.toString().contains("ses update") ? "" : null);
    // Cleared so that the check below sees only prints from this change.
    printed.reset();
    // Adding Shelf B raises the SES count from 1 to 2, which should trigger a refresh.
    Files.write(devices, List.of("4 Shelf A", "4 Shelf B", "1 Array 0"));
    await(() -> jbodUnits().size() == 2 ? "" : null);
    assertEquals(List.of("Shelf A", "Shelf B", "Array 0"), treeUnits());
    assertEquals(List.of("Shelf A", "Shelf B"), jbodUnits());
    assertTrue(printed.toString().contains("ses update"));

    // same SES count: no update at the next poll
    printed.reset();
    // Only a non-SES name changes, so the count stays 2 and the tree should keep showing "Array
    // 0".
    Files.write(devices, List.of("4 Shelf A", "4 Shelf B", "1 Array 9"));
    // Six seconds covers at least one 5-second poll.
    Thread.sleep(6000);
    assertEquals("", printed.toString());
    assertEquals(List.of("Shelf A", "Shelf B", "Array 0"), treeUnits());

    // a poll that fails on an unreadable line leaves the monitor running
    Files.write(devices, List.of("4 Shelf A", "x Shelf B"));
    // The type "x" is not a number, so building the pool fails on this poll.
    Thread.sleep(6000);
    // The count drops from 2 to 1; the views refresh only if the monitor is still polling after
    // the failure.
    Files.write(devices, List.of("4 Shelf A", "1 Array 0"));
    await(() -> jbodUnits().size() == 1 ? "" : null);
    assertEquals(List.of("Shelf A", "Array 0"), treeUnits());
  }

  /**
   * Lists the `toString` of each child of the tree's root, which is the unit's name.
   */
  static List<String> treeUnits() {
    TreeModel model = GrmFrame.rv.tree.getModel();
    List<String> units = new ArrayList<String>();
    for (int i = 0; i < model.getChildCount(model.getRoot()); i++)
      units.add(model.getChild(model.getRoot(), i).toString());
    return units;
  }

  static List<String> jbodUnits() {
    List<String> units = new ArrayList<String>();
    for (int i = 0; i < GrmFrame.pv.jbodList.getModel().getSize(); i++)
      units.add(GrmFrame.pv.jbodList.getModel().getElementAt(i).toString());
    return units;
  }

  // Waits at most 12 s (two polls and more) for a non-null answer.
  static <T> T await(Supplier<T> answer) throws InterruptedException {
    for (int i = 0; i < 120; i++) {
      T t = answer.get();
      if (t != null)
        return t;
      Thread.sleep(100);
    }
    // `fail` throws, so nothing is returned; its generic return type only lets the call stand as
    // the return value.
    return fail("timed out");
  }
}
