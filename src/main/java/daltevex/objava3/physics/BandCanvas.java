/*
 * Provides a value control whose main view is a horizontally scrolling band image carrying a
 * scale, with a step-left button, a slider and a step-right button in a row beneath it. The slider
 * holds the value, range and step. The value, range and step setters go through the slider and
 * then move or rebuild the band to match. Dragging the band, pressing a button or moving the
 * slider writes back into the slider, and subclasses receive the resulting notifyChange and
 * notifyLast calls. The band image exists only once the window is created, and is rebuilt whenever
 * the space, step, range or set of scale drawers changes.
 */
package daltevex.objava3.physics;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import daltevex.controls.CUtil;
import daltevex.controls.Image1x1;
import daltevex.controls.ViewPane;
import daltevex.objava3.SequenceController;
import daltevex.objava3.SimButton;
import daltevex.objava3.SimConfig;
import daltevex.objava3.SimSlider;
import daltevex.objava3.SimWindow;

public abstract class BandCanvas extends SimWindow implements SequenceController {
/**
 * Scrollable view of the band image; the value mapping treats offsets 0 to bandWidth as min to
 * max.
 */
ViewPane band;

private SimSlider slider;
private SimButton leftBtn, rightBtn;

Image m_pointerImageUpper = new Image1x1("uwlpointer.gif");

/**
 * Pixel length of the scale, space times the number of steps in the range, for example 400 for
 * range 0 to 100, step 1 and space 4; it stays zero until updateBandImage first runs after
 * creation.
 */
int bandWidth;


/**
 * Pixels per step on the scale.
 */
private int space = 4;

Image buffer;

private CUtil.ScaleDrawer scale;
/**
 * Extra scale drawers painted onto the band before the main scale, each placed by its own min and
 * max.
 */
private Vector scaleDrawers = new Vector();


/**
 * Height of the band strip; the buttons and slider are placed at this y, directly below it.
 */
private int bandHeight = 19;

/**
 * Places a drawer by its own range relative to the main one, offset by half the view width as the
 * main scale is: with view width 200, space 4, step 1, main min 0 and a drawer covering 10 to 20,
 * it starts at x 140 and is 40 wide.
 */
private void drawScale(Graphics g, CUtil.ScaleDrawer sd) {

	int skip = getSize().width / 2 + (int) Math.round(getSpace() * (sd.getMin() - getMinValue()) / getStep());
	int h = 2;
	int w = (int) Math.round(getSpace() * (sd.getMax() - sd.getMin()) / getStep());
	sd.draw(g, new Rectangle(skip, h, w, bandHeight - h));
}

/**
 * Redraws at once only after creation; before that, onCreate builds the image with every drawer
 * added so far.
 */
public void addScaleDrawer(CUtil.ScaleDrawer sd) {
	scaleDrawers.addElement(sd);
	if (isCreated())
		updateBandImage();
}

public void removeScaleDrawer(CUtil.ScaleDrawer sd) {
	scaleDrawers.removeElement(sd);
	if (isCreated())
		updateBandImage();
}

public int getSpace() {
	return space;
}

public void setSpace(int space) {
	this.space = space;
	updateBandImage();
}

/**
 * Rebuilds the whole band image, one view width plus bandWidth wide: background first, then the
 * extra drawers, then the main scale starting half a view width in. The band's step and offset are
 * then reset from the current value, so range 0 to 100, step 1, space 4 and value 25 give
 * bandWidth 400 and offset 100.
 */
private void updateBandImage() {
	if (!isCreated())
		return;

	Dimension dim = getSize();
	bandWidth = (int) Math.round(getSpace() * (getMaxValue() - getMinValue()) / getStep());

	Image img = getComponent().createImage(dim.width + bandWidth, bandHeight);
	Graphics g = img.getGraphics();
	g.setColor(SimConfig.bkgColor);
	g.fillRect(0, 0, dim.width + bandWidth, bandHeight);

	// Scale labels use the control font's family and style at a fixed size of 10.
	g.setFont(new Font(SimConfig.CONTROL_FONT.getFamily(), SimConfig.CONTROL_FONT.getStyle(), 10));

	for (int i = 0; i < scaleDrawers.size(); i++)
		drawScale(g, (CUtil.ScaleDrawer) scaleDrawers.elementAt(i));
	getScaleDrawer().draw(g, new Rectangle(dim.width / 2, 2, bandWidth, bandHeight - 2));
	g.dispose();
	band.setImage(img);
	img.flush();
	band.setXstep(getSpace());

	band.setXPos((int) Math.round(bandWidth * (getValue() - getMinValue()) / (getMaxValue() - getMinValue())));
}

/**
 * Creating images needs the created component, so the band image is first built here.
 */
public void onCreate() {
	super.onCreate();

	buffer = getComponent().createImage(getSize().width, bandHeight);
	updateBandImage();
}

public BandCanvas(SimWindow parent,
		Point loc,
		Dimension dim,
		double value, double min, double max, double step) {
	super(parent, loc, dim);

	setBkgColor(SimConfig.hostBkgColor);

	// The default scale spans the given range and is given ten times the step.
	setScaleDrawer(new CUtil.ScaleDrawer(min, max, step * 10, 10, SimConfig.SCALE_FONT_COLOR));

	// The band may scroll over the full image width, one view width plus bandWidth, and no
	// position is refused.
	band = new ViewPane(new Image1x1("bandsep.gif")) {

		public int getMaxXPos() {
			return getSize().width + bandWidth - 1;
		}

		public int getMinXPos() {
			return 0;
		}

		public boolean canMoveTo(int x, int y) {
			return true;
		}

	};

	band.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// ID -1 marks an ongoing drag; any other ID ends the sequence
			if (e.getID() == -1) {
				double old = getValue();
				// The offset maps back linearly, so with range 0 to 100 and bandWidth 400, offset
				// 100 gives 25. Listeners hear only a real change, judged after the slider has
				// taken the new value.
				setValue(getMinValue() + (getMaxValue() - getMinValue()) * band.getXPos() / bandWidth);
				if (old != getValue())
					notifyChange();
			} else
				notifyLast();
		}
	});

	band.addMouseListener(this);
	band.setBounds(0, 0, dim.width, bandHeight);


	// Button size comes from this image, and the slider's height matches it.
	Image btnImage = new Image1x1("eleftbtn.gif");
	Dimension btnSize = new Dimension(btnImage.getWidth(null), btnImage.getHeight(null));

	// Sits under the band at the left edge and lowers the value by one step per change.
	leftBtn = new SimButton(this, new Point(0, bandHeight), btnSize, "", null) {

		public void notifyChange() {
			BandCanvas.this.setValue(BandCanvas.this.getValue() - BandCanvas.this.getStep());
			BandCanvas.this.notifyChange();
		}

		public void notifyLast() {
			BandCanvas.this.notifyLast();
		}

	};


	// Sits under the band at the right edge and raises the value by one step per change.
	rightBtn = new SimButton(this, new Point(dim.width - btnSize.width, bandHeight), btnSize, "", null) {

		public void notifyChange() {
			BandCanvas.this.setValue(BandCanvas.this.getValue() + BandCanvas.this.getStep());
			BandCanvas.this.notifyChange();
		}

		public void notifyLast() {
			BandCanvas.this.notifyLast();
		}

	};

	// The slider fills the gap between the two buttons and holds the value, so its creation
	// arguments become the control's initial value, range and step.
	slider = new SimSlider(this, new Point(btnSize.width, bandHeight), new Dimension(dim.width - 2 * btnSize.width, btnSize.height), value, min, max, step, 3, new String[0], null, null) {

		public void notifyChange() {
			// Inside the slider, getValue is the slider's own; passing it to the outer setValue
			// moves the band to match the slider.
			BandCanvas.this.setValue(getValue());
			BandCanvas.this.notifyChange();
		}

		public void notifyLast() {
			BandCanvas.this.notifyLast();
		}

	};

	slider.setPaintTicks(false);


}

public Panel createComponent() {
	Panel p = super.createComponent();


	// Only the band is added to the panel here.
	p.add(band);


	return p;
}

/**
 * The band offset is computed from the value the slider keeps, not from val; before creation
 * bandWidth is 0, so the offset stays 0.
 */
public void setValue(double val) {

	slider.setValue(val);
	band.setXPos((int) Math.round(bandWidth * (getValue() - getMinValue()) / (getMaxValue() - getMinValue())));
}

public double getValue() {
	return slider.getValue();
}

public double getMinValue() {
	return slider.getMinValue();
}

public double getMaxValue() {
	return slider.getMaxValue();
}

/**
 * The main scale's range is kept equal to the slider's, then the band is rebuilt.
 */
public void setMinValue(double val) {
	slider.setMinValue(val);
	scale.setMin(val);
	updateBandImage();
}

public void setMaxValue(double val) {
	slider.setMaxValue(val);
	scale.setMax(val);
	updateBandImage();
}

/**
 * Compares the range the slider actually keeps, so a call that leaves it unchanged skips the
 * redraw.
 */
public void setRange(double min, double max) {

	double oldMin = getMinValue(), oldMax = getMaxValue();

	slider.setRange(min, max);

	if (oldMin == getMinValue() && oldMax == getMaxValue())
		return;

	scale.setMin(getMinValue());
	scale.setMax(getMaxValue());

	updateBandImage();
}


/**
 * bandWidth depends on the step, so the band is rebuilt.
 */
public void setStep(double step) {
	slider.setStep(step);
	updateBandImage();
}

public double getStep() {
	return slider.getStep();
}

/**
 * Enabling is passed on to the slider and both step buttons.
 */
public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	slider.setEnabled(enabled);
	leftBtn.setEnabled(enabled);
	rightBtn.setEnabled(enabled);
}


public abstract void notifyChange();

public abstract void notifyLast();

public CUtil.ScaleDrawer getScaleDrawer() {
	return scale;
}

/**
 * A new drawer is painted at the next rebuild, and the range setters update its min and max from
 * then on.
 */
public void setScaleDrawer(CUtil.ScaleDrawer scale) {
	this.scale = scale;
}

}
