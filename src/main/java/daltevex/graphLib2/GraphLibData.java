/*
 * Holds graph display settings in static fields shared by all code that reads them; updateUI
 * replaces all four at once, and only reads made afterwards see the new values.
 */
package daltevex.graphLib2;

import java.awt.Color;
import java.awt.Font;

/** Общие параметры отображения графиков; задаются SimConfig из скина.
 */

public class GraphLibData {
  public static Font scaleFont = new Font("Dialog", Font.PLAIN, 12);
  public static Color scaleColor = Color.black;
  public static Color bgColor = Color.white;
  public static Color markColor = Color.lightGray;

  public static void updateUI(Font _scaleFont, Color _scaleColor,
                              Color _bgColor, Color _markColor) {
    scaleFont = _scaleFont;
    scaleColor = _scaleColor;
    bgColor = _bgColor;
    markColor = _markColor;
  }
}
