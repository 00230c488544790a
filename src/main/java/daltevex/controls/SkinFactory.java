/*
 * Builds the skinned controls from the mart package behind the control interfaces. Each create
 * method fills in defaults through a chain of overloads. The chain ends in a call to the inherited
 * getControl with a class name, the constructor parameter types and the matching argument values,
 * and the result is cast to the concrete class. Text fields, spin boxes and lists also get the
 * factory's selection colour when one is set, and drawRelief paints a border image.
 */
package daltevex.controls;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

import daltevex.controls.mart.CBGroup;
import daltevex.controls.mart.SButton;
import daltevex.controls.mart.SCheckbox;
import daltevex.controls.mart.SChoice;
import daltevex.controls.mart.SList;
import daltevex.controls.mart.SScrollbar;
import daltevex.controls.mart.SSlider;
import daltevex.controls.mart.SSpinbox;
import daltevex.controls.mart.STextField;
import daltevex.controls.mart.SToggleButton;

public class SkinFactory extends AbstractFactory {
  public SkinFactory() {
  }

  public IButton createButton(String caption) {
    // The type array and the value array must line up position by position. The cast throws
    // ClassCastException if getControl returns some other type.
    return (SButton) getControl("SButton",
                                new Class[] {
                                String.class
    }, new Object[] {
    caption});
  }

  public ITextField createTextField() {
    // Defaults to empty text; the chain ends in createTextField(String, int) with 10 columns.
    return createTextField("");
  }

  public ITextField createTextField(int columns) {
    return createTextField("", columns);
  }

  public ITextField createTextField(String initial) {
    return createTextField(initial, 10);
  }

  public ICheckbox createToggleButton(String label, boolean state, CBGroup group){
    // Takes the same constructor arguments as createCheckbox but builds an SToggleButton. The
    // state is boxed before it goes into the argument array.
    return (SToggleButton)getControl("SToggleButton",
                                new Class[] {
                                String.class,
                                boolean.class,
                                CBGroup.class
        },
                                new Object[] {
                                label, new Boolean(state), group
        });
  }

  public ITextField createTextField(String text, int columns) {
    STextField tf = (STextField) getControl("STextField",
        new Class[] {
                                String.class,
                                int.class }, new Object[] {
                                text, new Integer(columns) });
    // The colour is applied only when getSelectionColor returns non-null; otherwise the control's
    // selection colour is left untouched.
    Color selection = getSelectionColor();
    if (selection != null)
      tf.setSelectionColor(selection);
    return tf;
  }

  public ISlider createSlider(double min, double max, double blockStep,
                              double refValue, int subDivisions, String[] labels) {
    // labels is passed as given, and the numeric arguments are boxed in the order min, max,
    // blockStep, refValue, subDivisions.
    return (SSlider) getControl("SSlider",
                                new Class[] { double.class, double.class,
                                double.class, double.class, int.class,
                                String[].class},
    new Object[] {
    new Double(min),
    new Double(max),
    new Double(blockStep),
    new Double(refValue),
    new Integer(subDivisions), labels});
  }

  public void drawRelief(Graphics g, int x, int y, int w, int h, Color bg, ImageObserver observer) {
    // Loads a new Image3x3 from border.gif on every call and hands it to CUtil to draw into the
    // given rectangle, with bg as the background colour.
    CUtil.drawImage(g, new Image3x3("border.gif", true), x, y, w, h, bg, observer);
  }

  public IScrollbar createScrollbar() {
    // Defaults to vertical, and then to a value, minimum, maximum and visible amount of zero.
    return createScrollbar(Adjustable.VERTICAL);
  }

  public IScrollbar createScrollbar(int orientation) {
    return createScrollbar(orientation, 0, 0, 0, 0);
  }

  /**
   * The parameter order is value, min, max, visible, so the visible amount comes last here.
   */
  public IScrollbar createScrollbar(int orientation, int value, int min, int max, int visible) {
    return (SScrollbar)getControl("SScrollbar",
                                  new Class[] {int.class,
                                  int.class,
                                  int.class,
                                  int.class,
                                  int.class},
                                  new Object[] {
                                  new Integer(orientation),
                                  new Integer(value),
                                  new Integer(min),
                                  new Integer(max),
                                  new Integer(visible)});
  }

  public ISpinbox createSpinbox(double aValue, double aMin, double aMax, double aGrid, int accuracy){
    SSpinbox spinbox = (SSpinbox) getControl("SSpinbox",
                                new Class[] { double.class,
                                double.class,
                                double.class,
                                double.class,
                                int.class },
                                new Object[] {
                                new Double(aValue),
                                new Double(aMin),
                                new Double(aMax),
                                new Double(aGrid),
                                new Integer(accuracy) });
    Color selection = getSelectionColor();
    // Same rule as for text fields: the factory colour is applied only when one is set.
    if (selection != null)
      spinbox.setSelectionColor(selection);
    return spinbox;
  }

  public IList createList() {
    // Defaults to three rows, and then to single selection.
    return createList(3);
  }

  public IList createList(int aRows){
    return createList(aRows, false);
  }

  public IList createList(int aRows, boolean aMulti) {
    SList list = (SList)getControl("SList",
                                   new Class[] { int.class,
                                   boolean.class },
                                   new Object[] {
                                   new Integer(aRows),
                                   new Boolean(aMulti)});
    Color selection = getSelectionColor();
    if (selection != null)
      list.setSelectionColor(selection);
    return list;
  }



  public IChoice createChoice() {
    // Uses the no-argument constructor, so both the type array and the value array are empty.
    return (SChoice)getControl("SChoice", new Class[0], new Object[0]);
  }

  public ICheckbox createCheckbox() {
    // Defaults to an empty label, unchecked, with no group.
    return createCheckbox("");
  }

  public ICheckbox createCheckbox(String label) {
    return createCheckbox(label, false);
  }

  public ICheckbox createCheckbox(String label, boolean state) {
    return createCheckbox(label, state, null);
  }

  /**
   * Only reorders the group and state arguments before delegating.
   */
  public ICheckbox createCheckbox(String label, CBGroup group, boolean state) {
    return createCheckbox(label, state, group);
  }

  public ICheckbox createCheckbox(String label, boolean state, CBGroup group){
    // A null group is passed through as an element of the argument array.
    return (SCheckbox)getControl("SCheckbox",
                                new Class[] {String.class,
                                boolean.class,
                                CBGroup.class
        },
                                new Object[] {
                                label, new Boolean(state), group});
  }

  public IButton createButton() {
    return createButton("");
  }
}
