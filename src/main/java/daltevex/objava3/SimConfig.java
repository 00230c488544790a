/*
 * Loads the control factory named by the "factory" key of the SimResources bundle and copies its
 * fonts, colours and selection colour into static fields shared by the simulation windows. It then
 * passes the scale settings to GraphLibData. All of this happens in the static initializer when
 * the class is first used. If loading fails, the error is printed and any field not yet assigned
 * stays null.
 */
package daltevex.objava3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import daltevex.controls.IFactory;
import daltevex.graphLib2.GraphLibData;

public class SimConfig implements SimConstants {

    public final static ResourceBundle res = ResourceBundle.getBundle(
            "daltevex.objava3.SimResources");
    public static IFactory factory;

    static {
        try {
            Class c = Class.forName(res.getString("factory"));

            // newInstance needs an accessible no-argument constructor on the named class.
            factory = (IFactory) c.newInstance();

            updateUI();
        } catch (Exception exc) {
            exc.printStackTrace();

            System.err.println("Can't load control factory "
                    + res.getString("factory"));
        }
    }

    // параметры

    public static Font SCALE_FONT, OUTPUT_FONT, CONTROL_FONT, PICTURE_FONT;

    /**
     * These fields have no initializers, so the values updateUI set during the earlier static
     * block are kept. Adding "= null" here would reset them after loading.
     */
    public static Color SCALE_FONT_COLOR, OUTPUT_FONT_COLOR,
            CONTROL_FONT_COLOR, PICTURE_FONT_COLOR;

    public static Color hostBkgColor, bkgColor, selectionColor;

    public final static Dimension stdBtnSize = new Dimension(64, 22);

    protected final static void updateUI() {
        // Each factory font getter returns a pair: index 0 holds the Font and index 1 its Color.
        SCALE_FONT = (Font) factory.getAxisFont()[0];

        SCALE_FONT_COLOR = (Color) factory.getAxisFont()[1];

        OUTPUT_FONT = (Font) factory.getOutputFont()[0];

        OUTPUT_FONT_COLOR = (Color) factory.getOutputFont()[1];

        CONTROL_FONT = (Font) factory.getControlFont()[0];

        CONTROL_FONT_COLOR = (Color) factory.getControlFont()[1];

        PICTURE_FONT = (Font) factory.getPictureFont()[0];

        PICTURE_FONT_COLOR = (Color) factory.getPictureFont()[1];

        hostBkgColor = factory.getHostColor();

        bkgColor = factory.getPanelColor();

        // цвет активного выделения (определенный фабрикой, иначе синий)

        selectionColor = factory.getSelectionColor();

        if (selectionColor == null) {
            selectionColor = Color.blue;
        }

        // GraphLib

        int bkgBrightness = (bkgColor.getRed() + bkgColor.getGreen() + bkgColor
                .getBlue()) / 3;

        // Brightness is the plain average of red, green and blue. A panel colour of (192,192,192)
        // gives 192, which is above 150, so marks are light grey; (100,100,100) gives gray marks.
        Color markColor = bkgBrightness > 150 ? Color.lightGray : Color.gray;

        GraphLibData.updateUI(SCALE_FONT, SCALE_FONT_COLOR, bkgColor,
                markColor);
    }

    public final static int MACINTOSH = 1, WINDOWS = 2, UNKNOWN = 4;

    public static int getOSType() {
        // Matches lower-cased substrings, checking "windows" first. A name containing neither,
        // such as "linux", returns UNKNOWN.
        String OS_NAME = System.getProperty("os.name").toLowerCase();

        if (OS_NAME.indexOf("windows") != -1) {
            return WINDOWS;
        } else if (OS_NAME.indexOf("mac") != -1) {
            return MACINTOSH;
        } else {
            return UNKNOWN;
        }
    }
}
