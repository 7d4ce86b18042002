package grm;

import java.util.ResourceBundle;

/**
 * Holds the program's message bundle (grm/messages.properties).
 */
public class GrmApplet {

  static ResourceBundle messages = ResourceBundle.getBundle("grm.messages");
}
