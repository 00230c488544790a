/*
 * Static drawing helpers shared by the controls: bevelled frames, tiled or stretched images,
 * nine-part skin images, aligned text, number formatting and a tick scale. An Image1x1 names one
 * skin symbol drawn by SkinLoader, an Image3x3 names nine symbols assembled around a rectangle,
 * and any other Image goes straight to Graphics. ScaleDrawer rounds its range values to an
 * accuracy derived from its tick step, and its draw method lays ticks and labels out from them.
 * hostColor is shared state read from the skin and replaced by the factory.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class CUtil {
	public final static int HORIZONTAL = 0;
	public final static int VERTICAL = 1;
	/**
	 * Read from the skin when CUtil first loads. AbstractFactory.setHostColor and setSkin
	 * overwrite it.
	 */
	public static Color hostColor = ResConstants.colorForName(SkinLoader.get(ResConstants.hostColor));
	/**
	 * Alignment flags for drawText, combined with bitwise OR: one horizontal flag and one vertical
	 * flag.
	 */
	public final static int TA_LEFT = 0x1;
	public final static int TA_RIGHT = 0x2;
	public final static int TA_CENTER = 0x4;
	public final static int TA_TOP = 0x8;
	public final static int TA_BOTTOM = 0x10;
	public final static int TA_MIDDLE = 0x20;

	/**
	 * For a value with a fraction, counts the decimal places needed to make it whole, stopping at
	 * 10; 0.25 gives 2 (2.5, then 25). For a whole value it returns minus the number of trailing
	 * zeros: 500 gives -2 and 5 gives 0.
	 */
	public static int getNumberOfSignificantDigits(double val) {
		int res = 0;
		double t = val;
		while((t != Math.round(t)) && res < 10) {
			res++;
			t = val*Math.pow(10, res);
		}
		if(res == 0) {
			t = val;
			while(t == Math.round(t)) {
				res--;
				t = val*Math.pow(10, res);
			}
			return res+1;
		}
		return res;
	}

	/**
	 * Top and left edges use colorTopLeft, bottom and right use colorBottomRight. The far edges
	 * sit at x+width-1 and y+height-1, so the frame stays inside the area.
	 */
	public final static void drawRelief(Graphics graphics, int x, int y, int width, int height, Color colorTopLeft, Color colorBottomRight) {
		int bottom = (y + height) - 1;
		int right = (x + width) - 1;
		graphics.setColor(colorTopLeft);
		graphics.drawLine(x, y, right, y);
		graphics.drawLine(x, y, x, bottom);
		graphics.setColor(colorBottomRight);
		graphics.drawLine(x, bottom, right, bottom);
		graphics.drawLine(right, y, right, bottom);
	}

	/**
	 * Tiles the image over the area from its top-left corner, or stretches it to fill the area
	 * when resize is true. A null image draws nothing.
	 */
	public static void coverWith(Graphics graphics, Image image,
			int imageX, int imageY, int imageWidth, int imageHeight, Color color,
			boolean resize, ImageObserver observer) {
		if(image == null) return;
		if(resize) {
			drawImage(graphics, image, imageX, imageY, imageWidth, imageHeight, color, observer);
			return;
		}
		int width = image.getWidth(observer);
		int height = image.getHeight(observer);
		// An unknown or empty image size is skipped, because a step of zero would keep the loops
		// below from ending.
		if(width <= 0 || height <= 0) return;
		Shape clip = graphics.getClip();
		// clipRect intersects with the caller's clip, so tiles crossing the area's edge are cut. A
		// 25-pixel-wide area with 10-pixel tiles gets tiles at 0, 10 and 20, and the last one
		// shows only 5 pixels.
		graphics.clipRect(imageX, imageY, imageWidth, imageHeight);
		for(int i = 0; i < imageWidth; i +=width) {
			for(int j = 0; j < imageHeight; j +=height) {
				drawImage(graphics, image, imageX+i, imageY+j, color, observer);
			}
		}
		// The caller's clip is restored.
		graphics.setClip(clip);
	}

	/**
	 * The item paints the image at its origin and reports the image's current size, which is -1
	 * per side while that size is still unknown.
	 */
	public static IItem imageToItem(final Image image, final ImageObserver observer) {
		return new IItem() {
			public void paint(Graphics gc) {
				drawImage(gc, image, 0, 0, null, observer);
			}
			public Rectangle getRoughRect() {
				return new Rectangle(new Dimension(image.getWidth(observer), image.getHeight(observer)));
			}
		};
	}
	
	/**
	 * Paints the item into a new image the size of its rough rectangle, over a bgcolor fill. It
	 * returns what ImageMagic.removeColor makes of that image and bgcolor.
	 */
	public static Image itemToImage(IItem item, Color bgcolor, Color fgcolor) {
		Rectangle r = item.getRoughRect();
		Image img = ImageMagic.createImage(r.width, r.height);
		Graphics g = img.getGraphics();
		// Shifts drawing so the rectangle's corner (r.x, r.y) lands on the image's origin.
		g.translate(-r.x, -r.y);
		g.setColor(bgcolor);
		g.fillRect(r.x, r.y, r.width, r.height);
		g.setColor(fgcolor);
		item.paint(g);
		g.dispose();
		img.flush();
		return ImageMagic.removeColor(img, bgcolor);
	}
	
	/**
	 * Draws two nested one-pixel frames: the outer one on the full area, the inner one a pixel in
	 * on every side, hence width-2 and height-2.
	 */
	public final static void drawTwinRelief(Graphics graphics, int x, int y, int width, int height, Color colorDarkOuter, Color colorLightInner, Color colorDarkInner, Color colorLightOuter) {
		drawRelief(graphics, x, y, width, height, colorDarkOuter, colorLightOuter);
		drawRelief(graphics, x+1, y+1, width-2, height-2, colorLightInner, colorDarkInner);
	}
	
	/**
	 * Draws at natural size. An Image1x1 is drawn as the skin symbol named in its image property,
	 * or not at all if that name is empty. An Image3x3 is assembled at its own width and height by
	 * the sized overload.
	 */
	public static void drawImage(Graphics gc, Image image, int x, int y, Color bgcolor, ImageObserver observer) {
		if(image instanceof Image1x1) {
			String name = (String)image.getProperty("image", observer);
			if(name.length() == 0) return;
			SkinLoader.drawSymbol(name, gc, x, y, bgcolor, observer);
		} else if(image instanceof Image3x3) {
			drawImage(gc, image, x, y, image.getWidth(observer), image.getHeight(observer), bgcolor, observer);
		} else {
			gc.drawImage(image, x, y, bgcolor, observer); 
		}
	}

	/**
	 * Draws stretched to width by height, handling the same three image kinds. For an Image1x1
	 * with an empty name, it only fills the area with bgcolor, when one is given.
	 */
	public static void drawImage(Graphics gc, Image image,
			int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
		if(image instanceof Image1x1) {
			String imgName = (String)image.getProperty("image", observer);
			if(imgName.length() == 0) {
				if(bgcolor != null) {
					gc.setColor(bgcolor);
					gc.fillRect(x, y, width, height);
				}
				return;
			}
			// On Mac OS 9 the symbol is tiled at natural size instead of being scaled.
			if(IComponent.isMacOS9) {
				coverWith(gc, image, x, y, width, height,  bgcolor, false, observer);
			} else SkinLoader.drawSymbol(imgName, gc, x, y, width, height, bgcolor, observer);
		} else if(image instanceof Image3x3) {
			String imgName = (String)image.getProperty("image", observer);
			if(imgName.length() == 0) return;
			// The scale property must hold a Boolean. When it is false, or on Mac OS 9, edges and
			// center are tiled instead of stretched.
			boolean scale = ((Boolean)image.getProperty("scale", observer)).booleanValue();
			if(IComponent.isMacOS9) scale = false;
			Image1x1[][] img = {
					{new Image1x1("tl"+imgName), new Image1x1("tc"+imgName), new Image1x1("tr"+imgName)},
					{new Image1x1("ml"+imgName), new Image1x1("mc"+imgName), new Image1x1("mr"+imgName)},
					{new Image1x1("bl"+imgName), new Image1x1("bc"+imgName), new Image1x1("br"+imgName)}
			};
			gc.translate(x, y);
			// Corners keep their own size, and edges span the gap between their corners. With
			// width 100 and 8-pixel corners, the top edge starts at 8 and is 84 wide. Only the
			// center piece gets bgcolor.
			coverWith(gc, img[0][0], 0, 0, img[0][0].width, img[0][0].height, null, scale, observer);
			coverWith(gc, img[0][2], width-img[0][2].width, 0, img[0][2].width, img[0][2].height, null, scale, observer);
			coverWith(gc, img[2][2], width-img[2][2].width, height-img[2][2].height, img[2][2].width, img[2][2].height, null, scale, observer);
			coverWith(gc, img[2][0], 0, height-img[2][0].height, img[2][0].width, img[2][0].height, null, scale, observer);
			coverWith(gc, img[0][1], img[0][0].width, 0, width-img[0][0].width-img[0][2].width,
					img[0][1].height, null, scale, observer);
			coverWith(gc, img[1][2], width-img[1][2].width, img[0][2].height, img[1][2].width,
					height - img[0][2].height - img[2][2].height, null, scale, observer);
			coverWith(gc, img[2][1], img[2][0].width, height-img[2][1].height,
					width - img[2][0].width - img[2][2].width, img[2][1].height, null, scale, observer);
			coverWith(gc, img[1][0], 0, img[0][0].height, img[1][0].width,
					height - img[0][0].height - img[2][0].height, null, scale, observer);
			coverWith(gc, img[1][1], img[1][0].width, img[0][1].height,
					width - img[1][0].width - img[1][2].width,
					height - img[0][1].height - img[2][1].height, bgcolor, scale, observer);
			gc.translate(-x, -y);
		} else gc.drawImage(image, x, y, width, height, bgcolor, observer);
	}


	/**
	 * sunken true puts the dark shades top and left for a sunken look; false gives a raised one.
	 */
	public final static void drawStandardTwinRelief(Graphics graphics, int x, int y, int width, int height, boolean sunken) {
		if(sunken) {
			drawTwinRelief(graphics, x, y, width, height,
				SystemColor.controlDkShadow, SystemColor.controlShadow,
				SystemColor.controlHighlight, SystemColor.controlLtHighlight
			);
		} else {
			drawTwinRelief(graphics, x, y, width, height,
				SystemColor.controlLtHighlight, SystemColor.controlHighlight,
				SystemColor.controlShadow, SystemColor.controlDkShadow
			);
		}
	}
	public final static void drawStandardTwinRelief(Graphics graphics, int x, int y, int width, int height) {
		drawStandardTwinRelief(graphics, x, y, width, height, true);
	}

    /**
     * Formats var with exactly digits decimals after rounding to that many. For 3.14159 with 2, t
     * is 3.14, intPart is 3 and decimal is 1.141, so substring(1, 4) yields .14 and the result is
     * 3.14. A digits value of zero or less gives only the integer part.
     */
    public final static String fString(double var, int digits) {

		double scale = Math.pow(10.0, digits);
		double t = Math.round(var * scale)/scale;
		int intPart = (int)t;
		// The leading 1 keeps the fraction's string in plain 1.xxx form, so the decimals always
		// start at index 1. The added 10^-(digits+1) lifts a fraction stored slightly low, so
		// cutting the string still shows the rounded digits.
		double decimal = 1+Math.abs(t-intPart)+Math.pow(10, -digits-1.0);
		// The sign comes from t, so -0.5 gives -0.50 even though intPart is 0.
		return new StringBuffer().append(t < 0 ? "-" : "").append(String.valueOf(Math.abs(intPart))).append(digits <= 0 ? "" : (String.valueOf(decimal).substring(1, 2+digits))).toString();
	}
/**
 * Draws a ruler along a rectangle's edge: major ticks with labels every block, optional middle
 * ticks, and small ticks at each step of blockStep/dashesPerBlock.
 */
public static class ScaleDrawer {


    private double min;
    private double max;
    private double blockStep;
    private int dashesPerBlock;
    private int orientation;
    private int accuracy;
    private String[] labels;
    private boolean drawLabel;
    private double refValue;
    private Color color;
    private Font font;
    private boolean fromLabelToLabel;
    private Color extraScaleColor;
	
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getDashesPerBlock() {
		return dashesPerBlock;
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = round(min);
	}

	public void setDashesPerBlock(int dashesPerBlock) {
		this.dashesPerBlock = dashesPerBlock;
	}

	public void setDrawLabel(boolean drawLabel) {
		this.drawLabel = drawLabel;
	}

	public void draw(Graphics g, Rectangle r) {

		double min;
		double max;

		if (getFont() != null)
			g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();

		if (getColor() != null)
			g.setColor(getColor());
		final double basestep = getBlockStep()/getDashesPerBlock(); // основное разбиение
 		final boolean drawlabels = isDrawLabel();
		// Pixels per unit come from the unwidened range, so getMin maps to r's start and getMax to
		// its end.
		final double scale = getOrientation() == HORIZONTAL ? r.width/(getMax()-getMin()) : r.height/(getMax()-getMin());
		boolean drawMiddle = false;
		// A middle tick exists only for an even dashesPerBlock. With 4, the tick two steps into
		// each block is drawn 3 pixels long.
		if(getDashesPerBlock() % 2 == 0) drawMiddle = true;
		final int subdivisions = getDashesPerBlock()/2;

	    max = getMax();
	    min = getMin();
		int mindashes;
		int maxdashes;
		// Widens the range outward to whole blocks counted from refValue. With min 0.3, max 2.7,
		// blockStep 1 and refValue 0, the range becomes 0 to 3.
		if(isFromLabelToLabel()) {
			mindashes = (int)Math.floor((getMin()-getRefValue())/getBlockStep());
			min = getRefValue()+mindashes * getBlockStep();
			maxdashes = (int)Math.ceil((getMax()-getRefValue())/getBlockStep());
			max = getRefValue()+maxdashes * getBlockStep();
		}

		Color oldColor = g.getColor();		
		// Indices count from min, the widened start, so the dashes stay on the grid from refValue;
		// those below getMin() fall before r's start.
		mindashes = 0;
		// Rounding keeps the last tick despite floating-point error. From 0 to 3 at a step of 0.25
		// this gives 12, so 13 ticks are drawn.
		maxdashes = (int)Math.round((max-min)/basestep);
		for (int i = mindashes; i <= maxdashes; i++) {
			int numdashes;
			double value = min+i*basestep;
			double val = value-getMin();
			// dashes more than half a step outside [min, max] are drawn in the extra scale color
			if(value < getMin()-basestep/2 || value > getMax()+basestep/2) g.setColor(getExtraScaleColor());
			else g.setColor(oldColor);
			int stroke_size = 1;
			int xc, yc, ye;
			// Horizontal ticks hang down from r's top edge. Vertical ticks grow left from r's
			// right edge, with values rising upward.
			if (getOrientation() == HORIZONTAL) {
				xc = r.x+(int)Math.round(scale*val);
				yc = r.y;
				ye = xc;
			} else {
				xc = r.x+r.width;
				yc = r.y+r.height-(int)Math.round(scale*val);
				ye = yc;
			}
			// Ticks are classed by their distance in steps from refValue, so major ticks stay on
			// refValue's grid. With a step of 0.25 and 4 dashes per block, 1.0 is 4 steps from 0
			// and is a major tick.
			if ((numdashes = (int)Math.round((value-getRefValue())/basestep)) % getDashesPerBlock() == 0) {
				stroke_size = 5;
				if (drawlabels) {
					// A labels array is indexed by blocks counted from the widened start,
					// i/dashesPerBlock. Without one, the value is printed with accuracy decimals.
					String s = (getLabels() == null ? CUtil.fString(value, getAccuracy()) : getLabels()[i/getDashesPerBlock()]);
					int string_length = fm.stringWidth(s);
					// Horizontal labels are centered under the tick, with their top just below its
					// end. Vertical labels end just left of the tick, on its baseline.
					if (getOrientation() == HORIZONTAL) {
						g.drawString(s, xc-string_length/2, yc+stroke_size+fm.getAscent()-1);
					} else {
						g.drawString(s, xc-(stroke_size+string_length), ye);
					}
				}
			} else if (drawMiddle && (numdashes % subdivisions) == 0) {
				stroke_size = 3;
			}
			if (getOrientation() == HORIZONTAL) {
				g.drawLine(xc, yc, xc, yc+stroke_size);
			} else {
				g.drawLine(xc, yc, xc-stroke_size, ye);
			} 
		}
	}

	public ScaleDrawer(double min, double max, double blockStep, int dashesPerBlock) {
		this(min, max, blockStep, dashesPerBlock, null);
	}
		
	public ScaleDrawer(double min, double max, double blockStep, int dashesPerBlock, Color color) {
		// Accuracy is set first, because the setters below round blockStep, min and max with it.
		// blockStep 1 with 4 dashes gives 0.25, so 2 decimals.
		setAccuracy(getNumberOfSignificantDigits(blockStep/dashesPerBlock));
    	setBlockStep(blockStep);
		setMin(min);
		setMax(max);
		setDashesPerBlock(dashesPerBlock);
		setColor(color);	

		setLabels(null);
		setDrawLabel(true);
		setRefValue(0);
		setOrientation(HORIZONTAL);
		setFromLabelToLabel(true);
		setExtraScaleColor(new Color(150, 150, 150));
	}



public Color getColor() {
	return color;
}

public void setColor(Color color) {
	this.color = color;
}

public void setFromLabelToLabel(boolean fromLabelToLabel) {
	this.fromLabelToLabel = fromLabelToLabel;
}

public Color getExtraScaleColor() {
	return extraScaleColor;
}

public int getAccuracy() {
	return this.accuracy;
}

public void setAccuracy(int accuracy) {
	this.accuracy = accuracy;
}

public void setExtraScaleColor(Color extraScaleColor) {
	this.extraScaleColor = extraScaleColor;
}

public double getBlockStep() {
	return blockStep;
}

public void setBlockStep(double blockStep) {
	this.blockStep = round(blockStep);
}

public double getRefValue() {
	return refValue;
}

public void setRefValue(double refValue) {
	this.refValue = round(refValue);
}

public Font getFont() {
	return font;
}

public boolean isDrawLabel() {
	return drawLabel;
}

public String[] getLabels() {
	return labels;
}

public void setLabels(String[] labels) {

	this.labels = labels;
}

public void setFont(Font font) {
	this.font = font;
}

public boolean isFromLabelToLabel() {
	return fromLabelToLabel;
}


public double getMax() {
	return max;
}

public void setMax(double max) {
	this.max = round(max);
}

/**
 * Rounds to accuracy decimals. A negative accuracy rounds to tens, hundreds and so on; -2 turns
 * 1234 into 1200.
 */
private double round(double val) {
	double factor = Math.pow(10.0, getAccuracy());
	return Math.round(factor*val)/factor;
}

public int getOrientation() {
	return orientation;
}



}

    /**
     * The item's size is the text's width and the font's line height, taken from the default
     * toolkit. Paint centers the text vertically in that height at x 0.
     */
    public static IItem stringToItem(final String text, final Font font) {
    	return new IItem() {
			public void paint(Graphics gc) {
				gc.setFont(font);
				drawText(gc, text, 0, getRoughRect().height/2, TA_LEFT | TA_MIDDLE);
			}
			public Rectangle getRoughRect() {
				FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
				return new Rectangle(new Dimension(fm.stringWidth(text), fm.getHeight()));
			}
		};
    }
    
    /**
     * Moves x and y from the given anchor to the baseline start that drawString expects. Right
     * wins over center, and top over bottom over middle. Middle centers the glyph box: ascent 12
     * and descent 4 move the baseline down 4.
     */
    public static void drawText(Graphics graphics, String text, int x, int y, int aligncode) {
    	if(aligncode != 0) {
    		FontMetrics fm = graphics.getFontMetrics();
	        if((aligncode & TA_RIGHT) != 0) {
	            x -= fm.stringWidth(text);
	        } else
	        if((aligncode & TA_CENTER) != 0) {
	            x -= fm.stringWidth(text)/2;
	        }
	        if((aligncode & TA_TOP) != 0) {
	            y += fm.getAscent();
	        } else
	        if((aligncode & TA_BOTTOM) != 0) {
	            y -= fm.getDescent();
	        } else
	        if((aligncode & TA_MIDDLE) != 0) {
	            y += (fm.getAscent()-fm.getDescent())/2;
	        }
    	}
        graphics.drawString(text, x, y);    	
    }

    /**
     * Leaves the Graphics color set to gray afterwards.
     */
    public static void drawDisabledText(Graphics graphics, String text, int x, int y, int aligncode) {
        graphics.setColor(Color.gray);
        drawText(graphics, text, x, y, aligncode);
    }
}
