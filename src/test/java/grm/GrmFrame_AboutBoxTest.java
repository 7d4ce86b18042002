/*
 * Tests the about box built directly on a plain `Frame`. One test shows that text from `OEM.TXT`
 * and `OOEM.TXT` in the working directory comes before, or replaces, the built-in version and
 * company lines. Another shows that a bundle entry "OEM About Box" replaces all the text. A third
 * shows that the B key opens a message dialog with the full version. Each test's files are deleted
 * and its parent frame disposed afterwards.
 */
package grm;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrmFrame_AboutBoxTest {

  Frame parent = new Frame();
  Path oem = Paths.get("OEM.TXT");
  Path ooem = Paths.get("OOEM.TXT");

  @AfterEach
  void clean() throws Exception {
    Files.deleteIfExists(oem);
    Files.deleteIfExists(ooem);
    parent.dispose();
  }

  @Test
  void builtInTextFollowsOemFileAndOkCloses() throws Exception {
    // The file's line should come first, followed by a blank line.
    Files.write(oem, List.of("Reseller line"));
    GrmFrame_AboutBox box = new GrmFrame_AboutBox(parent);
    String text = box.jtextArea1.getText();
    assertTrue(text.startsWith("Reseller line\n\n"));
    assertTrue(text.contains("Version: 1.56\n"));
    assertTrue(text.endsWith("Company: Example Systems Inc."));
    assertTrue(box.jtextArea1.getLineWrap());
    box.ok_But.doClick();
    assertFalse(box.isDisplayable());
  }

  @Test
  void bothFilesShowEachLineOnce() throws Exception {
    Files.write(oem, List.of("first file"));
    Files.write(ooem, List.of("second file"));
    GrmFrame_AboutBox box = new GrmFrame_AboutBox(parent);
    // With both files present, only their lines show, each followed by a blank line, and no
    // built-in version or company line appears.
    assertEquals("first file\n\nsecond file\n\n", box.jtextArea1.getText());
    box.dispose();
  }

  @Test
  void bundleOemTextReplacesAllUnderOemName() throws Exception {
    // Taken before the bundle is swapped; because `oemname` was fixed when `GrmFrame` was first
    // used, the box's title should still match it.
    String oemname = GrmFrame.oemname;
    ResourceBundle saved = GrmApplet.messages;
    // The box takes its strings from `GrmApplet.messages`, so swapping this static field changes
    // them; the `finally` block restores it for the other tests.
    GrmApplet.messages = new ListResourceBundle() {
      protected Object[][] getContents() {
        return new Object[][] { { "OK", "OK" }, { "Information", "Information" }, { "OEM About Box", "Partner text" } };
      }
    };
    // `OEM.TXT` is present so the test can show that the bundle text wins over the file.
    Files.write(oem, List.of("first file"));
    try {
      GrmFrame_AboutBox box = new GrmFrame_AboutBox(parent);
      assertEquals("Partner text", box.jtextArea1.getText());
      assertEquals(oemname, box.getTitle());
      box.dispose();
    } finally {
      GrmApplet.messages = saved;
    }
  }

  @Test
  void keyBShowsFullVersion() throws Exception {
    GrmFrame_AboutBox box = new GrmFrame_AboutBox(parent);
    // Sent through `invokeLater` because the message dialog it opens is modal and would block the
    // test thread.
    SwingUtilities.invokeLater(() -> box.jtextArea1.dispatchEvent(
        new KeyEvent(box.jtextArea1, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_B, 'b')));
    JDialog message = GrmFrameTest.await(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()
            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
          return (JDialog) w;
      return null;
    });
    // The message carries the full version, longer than the "1.56" shown in the box's text.
    assertEquals("1.56.01", ((JOptionPane) message.getContentPane().getComponent(0)).getMessage());
    assertEquals("Information", message.getTitle());
    SwingUtilities.invokeAndWait(() -> message.dispose());
    box.dispose();
  }
}
