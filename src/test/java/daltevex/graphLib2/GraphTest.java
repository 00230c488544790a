/*
 * Checks the linear graph context's coordinate mapping and how curve and axis drawers paint,
 * hit-test and bound themselves. paint() draws a drawer on a white 200x200 image through
 * drawLocal, and drawn() treats any non-white pixel as ink.
 */
package daltevex.graphLib2;

import static org.junit.Assert.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GraphTest {
  private static BufferedImage paint(DrawerBase d) {
    BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 200, 200);
    d.drawLocal(g);
    return img;
  }

  private static boolean drawn(BufferedImage img, int x, int y) {
    return (img.getRGB(x, y) & 0xffffff) != 0xffffff;
  }

  @Test public void contextConvertsBothWays() {
    LinearGraphContext gc = new LinearGraphContext(100, 100);
    gc.setScale(0.5, 0.5);
    // Local 10 becomes 20 px, which fits 0.5 local units per pixel around the centre (100,100),
    // with y growing upward: (10,10) maps to (120,80), and the inverse maps back to 10.
    assertEquals(new Point(120, 80), new Point(gc.lp2gpX(10, 10), gc.lp2gpY(10, 10)));
    assertEquals(10, gc.gp2lpX(120, 80), 0);
    assertEquals(10, gc.gp2lpY(120, 80), 0);
    gc.setOffset(5, 5);
    // The offset (5,5) lowers both screen coordinates by 5.
    assertEquals(new Point(115, 75), new Point(gc.lp2gpX(10, 10), gc.lp2gpY(10, 10)));
  }

  @Test public void curvesBreakHitAndBound() {
    CurveDrawerBase c = new CurveDrawerBase(Color.red);
    c.addPoint(new Point(10, 10));
    c.addPoint(new Point(50, 10));
    c.addBreakPoint(new Point(60, 30));
    c.addPoint(new Point(100, 30));
    c.addPoint(new Point(140, 30));
    BufferedImage img = paint(c);
    // addBreakPoint starts a new piece: the runs 10..50 and 100..140 are drawn, but nothing joins
    // (50,10) to (60,30) or (60,30) to (100,30).
    assertTrue(drawn(img, 30, 10) && drawn(img, 120, 30));
    assertFalse(drawn(img, 55, 20) || drawn(img, 80, 30));
    assertTrue(c.contains(new Point(30, 10)));
    assertFalse(c.contains(new Point(30, 15)));
    // The rough rectangle is the points' bounds, x 10..140 and y 10..30, grown by one pixel on
    // each side.
    assertEquals(new Rectangle(9, 9, 132, 22), c.getLocalRoughRect());
    // reset drops the points, so the earlier hit no longer counts.
    c.reset();
    assertFalse(c.contains(new Point(30, 10)));

    ThinCurveDrawer t = new ThinCurveDrawer(Color.red, 3);
    t.addPoint(new Point(10, 50));
    t.addPoint(new Point(100, 50));
    img = paint(t);
    // Width 3 covers the line's row and one row on each side, and no more.
    assertTrue(drawn(img, 50, 49) && drawn(img, 50, 51));
    assertFalse(drawn(img, 50, 48) || drawn(img, 50, 52));
  }

  @Test public void axisHasArrowAndLabelPastIt() {
    MetaTeXLinearScaleDrawer a = new MetaTeXLinearScaleDrawer(Color.blue, "x");
    a.setPoints(new Point(20, 100), new Point(150, 100));
    BufferedImage img = paint(a);
    // The axis is one pixel thick along y=100, drawn in the drawer's colour.
    assertEquals(Color.blue.getRGB(), img.getRGB(80, 100));
    assertFalse(drawn(img, 80, 101) || drawn(img, 80, 99));
    // стрелка: основание шириной 10 в конце оси, острие на 10 дальше
    assertTrue(drawn(img, 151, 97) && drawn(img, 151, 103) && drawn(img, 158, 100));
    assertFalse(drawn(img, 151, 93) || drawn(img, 158, 97));
    // за острием только надпись, под осью
    int past = 0;
    for (int x = 161; x < 200; x++)
      for (int y = 0; y < 200; y++)
        if (drawn(img, x, y)) {
          past++;
          // Past the arrow tip at x=160 the only ink is the label, and all of it lies below the
          // axis.
          assertTrue(y > 100);
        }
    assertTrue(past > 0);
  }
}
