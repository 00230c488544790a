package daltevex.objava3;

/**
 * Объект, состоянием которого управляют параметры апплета (id.value, id.enabled, id.visible).
 */
public interface Controllable {
    public void setStringValue(String value);

    public String getStringValue();

    public void setEnabled(boolean enabled);

    public boolean isEnabled();

    public void setVisible(boolean visible);

    public boolean isVisible();
}
