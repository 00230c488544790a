package daltevex.controls.mart;

/**
 * Group of radio boxes: at most one box of the group is selected.
 */
public class CBGroup {
	/**
	 * The selected box, or null.
	 */
	public SCheckbox selectedCheckbox;
	/**
	 * Cleared by every box that joins the group.
	 */
	public Object group;

	/**
	 * Turns the previously selected box off and the given one on.
	 */
	public void setSelectedCheckbox(SCheckbox box) {
		if (box == selectedCheckbox)
			return;
		SCheckbox old = selectedCheckbox;
		selectedCheckbox = box;
		if (old != null)
			old.setState(false);
		if (box != null)
			box.setState(true);
	}
}
