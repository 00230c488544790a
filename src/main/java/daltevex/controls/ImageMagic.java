/*
 * Provides static AWT image helpers: it makes offscreen images from a hidden Frame and produces
 * recoloured, colour-replaced, transparent-keyed or greyed copies through RGBImageFilter
 * subclasses. When the class loads, it draws a known colour into a 1x1 image and reads the pixel
 * back through ImgConsumer to find the pixel layout the runtime uses. On the Microsoft JVM with
 * neither recognised layout, each filter method returns its input unchanged. Otherwise it wraps
 * the image source in a FilteredImageSource and has the default Toolkit build the result.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageConsumer;
import java.awt.image.RGBImageFilter;
import java.util.Hashtable;

public class ImageMagic {
    /**
     * This is the shared sink for the colour probe and keeps the first int pixel it is given. The
     * flags after COLOR_DEPTH_24_BIT read the value left by that single probe.
     */
    private static final ImgConsumer consumer = new ImgConsumer();
    private static final Toolkit tk = Toolkit.getDefaultToolkit();
    private static Frame frame;
    /**
     * This must come after consumer and before the flags, because static initialisers run in order
     * and getRGB draws into this image.
     */
    private static final Image img = createImage(1, 1);
    public static final boolean MSJVM = (System.getProperty("java.vendor").toLowerCase().indexOf("microsoft") >= 0);
    public static final boolean WIN_98 = System.getProperty("os.name").toLowerCase().indexOf("windows 98") >= 0;
    /**
     * True when the probe colour (13,123,234) reads back in standard packing: blue in the low
     * byte, green next, red above it.
     */
    public static final boolean COLOR_DEPTH_24_BIT = ((getRGB(new Color(13, 123, 234)) & 255) == 234 &&
                                                      (consumer.getRGB() >> 8 & 255) == 123 &&
                                                      (consumer.getRGB() >> 16 & 255) == 13);
    /**
     * True when the same probe reads back with its channels reversed: red's 13 in the low byte and
     * blue's 234 in bits 16 to 23.
     */
    public static final boolean MSJVM_32_BIT = (consumer.getRGB() >> 16 & 255) == 234 &&
            (consumer.getRGB() >> 8 & 255) == 123 &&
            (consumer.getRGB() & 255) == 13;

    /**
     * Set only on Windows 98 under the Microsoft JVM, and only when the probe's blue value 234
     * lands in the top byte.
     */
    public static final boolean WIN_98_MSJVM_32_BIT = ImageMagic.WIN_98 &&
            ImageMagic.MSJVM &&
            (consumer.getRGB() >> 24 & 255) == 234;

    public static Image createImage(int width, int height) {
        Image image;
        // The frame is created lazily. The loop then keeps replacing it until createImage returns
        // non-null, so this call does not return until a usable frame exists.
        if (frame == null) createFrame();
        while ((image = frame.createImage(width, height)) == null) {
            createFrame();
        }
        return image;
    }

    private static int getRGB(Color color) {
        // Fills a 2x2 area, which covers the image's single pixel, and then pushes the image
        // through the consumer. The result is the value the consumer last stored.
        Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 2, 2);
        g.dispose();
        img.getSource().startProduction(consumer);
        return consumer.getRGB();
    }

    public static Image renderColors(Image image, Color addin) {
        // On the Microsoft JVM with neither known layout, filtering is skipped and the caller gets
        // the original image back.
        if (MSJVM &&
                !COLOR_DEPTH_24_BIT &&
                !MSJVM_32_BIT
                ) {
            return image;
        }
        FilteredImageSource source = new FilteredImageSource(image.getSource(), new RenderFilter(addin));
        return tk.createImage(source);
    }

    public static Image replaceColor(Image image, Color color, int aFilledColor) {
        if (MSJVM &&
                !COLOR_DEPTH_24_BIT &&
                !MSJVM_32_BIT
                ) {
            return image;
        }
        FilteredImageSource source = new FilteredImageSource(image.getSource(), new ReplaceFilter(color, aFilledColor));
        return tk.createImage(source);
    }

    public static Image createDisabledImage(Image image, Color aBackground) {
        if (MSJVM &&
                !COLOR_DEPTH_24_BIT &&
                !MSJVM_32_BIT
                ) {
            return image;
        }
        // Greys the image 50 percent toward white, but pixels close to aBackground are kept as
        // they are.
        FilteredImageSource source = new FilteredImageSource(image.getSource(),
                new GrayFilter(true, 50, aBackground));

        return tk.createImage(source);
    }

    public static Image removeColor(Image image, Color color) {
        if (MSJVM &&
                !COLOR_DEPTH_24_BIT &&
                !MSJVM_32_BIT
                ) {
            return image;
        }
        // 0x00ffffff is white with zero alpha, so every pixel exactly matching color becomes
        // transparent.
        FilteredImageSource source = new FilteredImageSource(image.getSource(),
                new ReplaceFilter(color, 0x00ffffff));
        return tk.createImage(source);
    }

    private static void createFrame() {
        frame = new Frame();
        // addNotify gives the undisplayed frame a native peer, which Component.createImage needs
        // before it can return a non-null image.
        frame.addNotify();
    }

    private static class ImgConsumer implements ImageConsumer {
        private int value;

        public void setHints(int hintflags) {
        }

        public int getRGB() {
            return value;
        }

        ImgConsumer() {
        }

        /**
         * Byte-array deliveries are ignored, so only int-array producers update the stored value.
         */
        public void setPixels(int x, int y, int w, int h, ColorModel model, byte pixels[], int off, int scansize) {
        }

        public void setPixels(int x, int y, int w, int h, ColorModel model, int pixels[], int off, int scansize) {
            value = pixels[0];
        }

        public void setDimensions(int width, int height) {
        }

        public void setProperties(Hashtable props) {
        }

        public void imageComplete(int status) {
        }

        public void setColorModel(ColorModel model) {
        }
    }

    private static class RenderFilter extends RGBImageFilter {
        float R;
        float G;
        float B;

        public int filterRGB(int x, int y, int rgb) {
            // Each output channel is the pixel's channel total times that channel's share of
            // addin, capped at 255, and alpha is kept. Example: addin (255,0,0) gives R=1 and
            // G=B=0, so pixel (10,20,30), total 60, becomes (60,0,0).
            float pixelSum = (((rgb >> 16) & 0xff)) + (((rgb >> 8) & 0xff)) + ((rgb & 0xff));
            return ((rgb & 0xff000000) |
                    ((int) Math.min(R * pixelSum, 255) << 16) |
                    ((int) Math.min(G * pixelSum, 255) << 8) |
                    ((int) Math.min(B * pixelSum, 255)));
        }

        RenderFilter(Color addin) {
            // A black addin makes addinSum zero, so R, G and B are NaN. They cast to 0, giving black
            // pixels.
            float addinSum = addin.getRed() + addin.getGreen() + addin.getBlue();
            R = addin.getRed() / addinSum;
            G = addin.getGreen() / addinSum;
            B = addin.getBlue() / addinSum;
            // With this set, RGBImageFilter can filter an indexed image's palette entries once
            // instead of every pixel. That works here because filterRGB ignores x and y.
            canFilterIndexColorModel = true;
        }
    }

    private static class ReplaceFilter extends RGBImageFilter {
        private int bkgRGB;
        private int replacement;

        public int filterRGB(int x, int y, int rgb) {
            // The whole ARGB int is compared, alpha included, so only an exact match is replaced.
            // Color.getRGB of an opaque colour carries alpha 255.
            if (rgb == bkgRGB) return replacement;
            else return rgb;
        }

        ReplaceFilter(Color bkg, int aFilledColor) {
            bkgRGB = bkg.getRGB();
            replacement = aFilledColor;
            canFilterIndexColorModel = true;
        }
    }

    private static class GrayFilter extends RGBImageFilter {
        private boolean brighter;
        private int percent;
        /**
         * The -100 defaults lie far outside the 0 to 255 channel range, so with a null background
         * no pixel is kept unchanged.
         */
        private int bkgRed = -100, bkgGreen = -100, bkgBlue = -100;

        public int filterRGB(int x, int y, int rgb) {
            int red = rgb >> 16 & 255;
            int green = rgb >> 8 & 255;
            int blue = rgb & 255;
            // tolerance for treating a pixel as background
            final int TOLERANCE = 4;
            // The comparison is strict: each channel must be within 3 of the background for the
            // pixel to be kept.
            if ((Math.abs(red - bkgRed) < TOLERANCE) &&
                    (Math.abs(green - bkgGreen) < TOLERANCE) &&
                    (Math.abs(blue - bkgBlue) < TOLERANCE)) {
                return rgb;
            }

            // The weights sum to 1 and the result is then divided by 3, so white (255,255,255)
            // gives a lum of 85.
            int lum = (int) ((0.30 * red + 0.59 * green + 0.11 * blue) / 3);

            if (brighter) {
                // Moves lum toward 255 by percent. With percent 50, lum 85 becomes 255 -
                // (170*50)/100 = 170.
                lum = 255 - (((255 - lum) * (100 - percent)) / 100);
            } else {
                lum = (lum * (100 - percent)) / 100;
            }

            // Keeps lum within a byte before it is copied into all three channels; a percent
            // outside 0 to 100 could push it out.
            if (lum < 0) {
                lum = 0;
            }
            if (lum > 255) {
                lum = 255;
            }
            return (rgb & 0xff000000) | (lum << 16) | (lum << 8) | (lum);
        }

        GrayFilter(boolean brighter, int percent, Color bkg) {
            this.brighter = brighter;
            this.percent = percent;
            if (bkg != null) {
                bkgRed = bkg.getRed();
                bkgGreen = bkg.getGreen();
                bkgBlue = bkg.getBlue();
            }
            canFilterIndexColorModel = true;
        }
    }

}
