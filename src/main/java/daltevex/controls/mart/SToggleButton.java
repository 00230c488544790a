package daltevex.controls.mart;
// SHELL: replaced by the skinned-controls issue
public class SToggleButton extends SCheckbox {
	public SToggleButton(String label, boolean state, CBGroup group) { super(label, state, group); }
}
