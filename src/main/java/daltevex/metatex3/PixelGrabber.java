/*
 * Collects an image's pixels synchronously into one int array in the default RGB layout. The
 * constructor registers this object as consumer with the producer and blocks in encode until
 * imageComplete clears the encoding flag, so getPixels and getStatus are meant to be read once
 * construction returns. The producer must call setDimensions before the first setPixels, because
 * the destination buffer is sized from width and height on first delivery. Both setPixels variants
 * reduce their input to rows that encodePixelsWrapper copies into place.
 */
package daltevex.metatex3;

import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.util.Hashtable;

import daltevex.controls.ImageMagic;

public class PixelGrabber implements ImageConsumer {

    private static final ColorModel rgbModel = ColorModel.getRGBdefault();

    private ImageProducer producer;

    private int width = -1;
    private int height = -1;
    private boolean started;
    private boolean encoding;
    private int[] pix;
    private int status;

    /**
     * Copies h rows of w pixels into pix. Each source row starts at off plus row index times
     * scansize and lands at (y + row) * width + x; for example, with scansize 10 and off 2, row 1
     * is read from index 12.
     */
    private void encodePixelsWrapper(int x, int y, int w, int h, int[] rgbPixels, int off, int scansize) {
        // Must initialize lazily first time through in order
        // to fetch width and height...
        if (!started) {
            pix = new int[width * height];
            started = true;
        }

        for (int i = 0; i < h; i++)
            System.arraycopy(rgbPixels, i * scansize + off, pix, (y + i) * width + x, w);
    }

    public void setHints(int hintFlags) {
        return;
    }

    public PixelGrabber(ImageProducer ip) {
        producer = ip;
        encode();
    }

    public PixelGrabber(Image image) {
        this(image.getSource());
    }

    /**
     * Calling startProduction while holding the monitor matters in two cases. If the producer
     * delivers everything on this thread, imageComplete re-enters the lock and clears encoding
     * before the loop, so no wait happens. Otherwise wait releases the monitor so imageComplete
     * can take it. An interrupt ends the wait early and leaves pix partial or null.
     */
    private synchronized void encode() {
        encoding = true;
        producer.startProduction(this);
        while (encoding) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] pixels, int off, int scansize) {
        int[] rgbPixels = new int[w];
        for (int sy = 0; sy < h; sy++) {
            int soff = off + sy * scansize;
            for (int sx = 0; sx < w; sx++) {
                // Masking with 0xFF reads the byte as an unsigned colour index, so byte -1 becomes
                // index 255 rather than a negative value.
                rgbPixels[sx] = model.getRGB(pixels[soff + sx] & 0xFF);
            }
            encodePixelsWrapper(x, y + sy, w, 1, rgbPixels, 0, w);
        }
    }

    public void setPixels(int x, int y, int w, int h, ColorModel model, int[] pixels, int off, int scansize) {
        // A reference match with the default RGB model lets rows be copied straight through. Any
        // other model is converted one row at a time into a w-sized buffer passed on with scansize
        // w.
        if (model == rgbModel) {
            encodePixelsWrapper(x, y, w, h, pixels, off, scansize);
            return;
        }
        int[] rgbPixels = new int[w];
        for (int sy = 0; sy < h; sy++) {
            int soff = off + sy * scansize;
            for (int sx = 0; sx < w; sx++) {
                // для Windows 98 (MS нет обработки альфа канала)
                if (ImageMagic.WIN_98_MSJVM_32_BIT) {
                    // The shifted value is written back into the producer's array, not only used
                    // for this conversion.
                    pixels[soff + sx] >>= 8;
                }
                rgbPixels[sx] = model.getRGB(pixels[soff + sx]);
            }
            encodePixelsWrapper(x, y + sy, w, 1, rgbPixels, 0, w);
        }
    }

    public int[] getPixels() {
        return pix;
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setColorModel(ColorModel model) {
        return;
    }

    public void setProperties(Hashtable props) {
        return;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Detaches from the producer first, then records the ImageConsumer completion code and wakes
     * the thread blocked in encode.
     */
    public void imageComplete(int status) {
        producer.removeConsumer(this);
        this.status = status;
        synchronized (this) {
            encoding = false;
            this.notifyAll();
        }
    }
 }
