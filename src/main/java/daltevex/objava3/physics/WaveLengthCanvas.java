/*
 * Shows a horizontal colour spectrum with pointer images above and below the selected position,
 * driven by a slider fixed to the range 380 to 760. The inner slider paints through this window,
 * so the spectrum, pointers and decoration are drawn together. Its drag events become notifyChange
 * and its closing event becomes notifyLast for subclasses.
 */
package daltevex.objava3.physics;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import daltevex.controls.CUtil;
import daltevex.controls.Image1x1;
import daltevex.controls.mart.SliderCanvas;
import daltevex.objava3.SequenceController;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;

public abstract class WaveLengthCanvas extends SimWindow implements SequenceController {

private SliderCanvas slc;

private Image m_pointerImageUpper = new Image1x1("uwlpointer.gif");
private Image m_pointerImageLower = new Image1x1("lwlpointer.gif");

/**
 * Half the lower pointer's width; it centres both pointers on the thumb and is passed as the
 * slider's shift at each end.
 */
private int border = m_pointerImageLower.getWidth(this) / 2;

public void setValue(int val) {
	slc.setValue(val);
}

public int getValue() {
	// The slider value is cut to an int, so 512.7 reads as 512.
	return (int) slc.getValue();
}

public WaveLengthCanvas(SimWindow parent,
		Point loc,
		Dimension dim,
		int initial, int step) {

	super(parent, loc, dim);

	new ReliefDecoration(this);

	slc = new SliderCanvas(380.0, 760.0, initial, step, 0) {

		protected void paintSlider(Graphics g) {
			Spectrum.drawHorz(g, new Rectangle(0, 0, getSize().width, getSize().height), true);
		}

		// The strip shows the window through its buffer: spectrum, pointers and relief.
		public void paint(Graphics g) {
			WaveLengthCanvas.this.paintAll();
			WaveLengthCanvas.this.flushBuffer(g);
		}

		public void notifyLast() {
			WaveLengthCanvas.this.notifyLast();
		}

		public void notifyChange() {
			WaveLengthCanvas.this.notifyChange();
		}

	};

	slc.setMinShift(border);
	slc.setMaxShift(border);
}

/**
 * Both pointers are drawn at the thumb position less border. The lower one ends border minus one
 * pixel above the bottom edge, and the upper one starts border minus one pixel below the top.
 */
public void paint(Graphics g) {
	Dimension sz = getSize();

	Spectrum.drawHorz(g, new Rectangle(0, 0, sz.width, sz.height), true);

	CUtil.drawImage(g, m_pointerImageLower, slc.getThumbPosition() - border, sz.height - (m_pointerImageLower.getHeight(this) + border - 1), null, this);
	CUtil.drawImage(g, m_pointerImageUpper, slc.getThumbPosition() - border, border - 1, null, this);
}


public abstract void notifyChange();

public abstract void notifyLast();

public Panel createComponent() {
	Panel p = super.createComponent();
	p.setLayout(new BorderLayout());

	// Follows the same convention as the band control: ID -1 is an ongoing drag, and any other ID
	// ends the sequence.
	slc.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			if (e.getID() == -1)
				WaveLengthCanvas.this.notifyChange();
			else
				WaveLengthCanvas.this.notifyLast();
		}
	});

	p.add(slc, BorderLayout.CENTER);

	return p;
}

}
