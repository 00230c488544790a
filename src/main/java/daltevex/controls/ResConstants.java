/*
 * Holds the resource key names used to look up settings, and parses text values from those
 * resources into booleans, fonts and colours.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.Font;

public class ResConstants {
  public static String defaultRes = "common.res";
  public static String texfont = "texfont";
  public static String zipFileName = "zipfile";
  public static String hostColor = "hostcolor";
  public static String panelColor = "panelcolor";
  public static String selectionColor = "selectioncolor";
  public static String scale = "scale";
  public static String controlFont = "controlfont";
  public static String outputFont = "outputfont";
  public static String axisFont = "axisfont";
  public static String pictureFont = "picturefont";
  public static String border = "border";

  public ResConstants() {
  }

  public static boolean isTrue(String s) {
    // equalsIgnoreCase returns false for null, so a missing value counts as false.
    if ("true".equalsIgnoreCase(s)) {
      return true;
    }
    return false;
  }

  /**
   * Expects four comma-separated fields in the order name, style, size, color. For example
   * "Dialog,1,12,red" gives a bold 12-point Dialog font and Color.red. Each field is trimmed, and
   * anything after a fourth comma is ignored.
   */
  public static Object[] fontForName(String s) {
    String parts[] = new String[4];
    int start = 0;
    int end = s.indexOf(',');
    try {
      for (int k = 0; k < parts.length; k++) {
        parts[k] = s.substring(start, end).trim();
        start = end + 1;
        end = s.indexOf(',', start);
        // After the last comma, end becomes the string's length. With fewer than four fields, the
        // next substring has start past end and throws; the first pass also throws when there is
        // no comma at all. Example: "a,b" yields a and b, then substring(4,3) fails.
        if (end < 0) {
          end = s.length();
        }
      }
    }
    catch (StringIndexOutOfBoundsException e) {
      e.printStackTrace();
      throw new RuntimeException("Wrong font format!");
    }
    String name = parts[0];
    // A non-numeric style or size throws NumberFormatException, which is not caught here.
    int style = Integer.parseInt(parts[1]);
    int size = Integer.parseInt(parts[2]);
    Color color = colorForName(parts[3]);
    return new Object[] {
      new Font(name, style, size), color};
  }

  public static Color colorForName(String s) {
    // The listed names match regardless of case. Anything else goes to Color.decode, which accepts
    // forms such as "#ff8000" or "0xff8000".
    if ("white".equalsIgnoreCase(s)) {
      return Color.white;
    }
    if ("lightgray".equalsIgnoreCase(s)) {
      return Color.lightGray;
    }
    if ("gray".equalsIgnoreCase(s)) {
      return Color.gray;
    }
    if ("darkgray".equalsIgnoreCase(s)) {
      return Color.darkGray;
    }
    if ("black".equalsIgnoreCase(s)) {
      return Color.black;
    }
    if ("red".equalsIgnoreCase(s)) {
      return Color.red;
    }
    if ("pink".equalsIgnoreCase(s)) {
      return Color.pink;
    }
    if ("orange".equalsIgnoreCase(s)) {
      return Color.orange;
    }
    if ("yellow".equalsIgnoreCase(s)) {
      return Color.yellow;
    }
    if ("green".equalsIgnoreCase(s)) {
      return Color.green;
    }
    if ("magenta".equalsIgnoreCase(s)) {
      return Color.magenta;
    }
    if ("cyan".equalsIgnoreCase(s)) {
      return Color.cyan;
    }
    if ("blue".equalsIgnoreCase(s)) {
      return Color.blue;
    }
    return Color.decode(s);
  }
}
