package daltevex.metatex3;

import java.awt.Font;
import java.util.Hashtable;

/**
 * The font settings of a parser: the keys family, style (a Font style number) and size of a
 * texfont*.res. Without a table the defaults below stand.
 */
public class MetaTexProperties {

    public String family = "Serif";
    public int style = Font.PLAIN;
    public int size = 14;

    public MetaTexProperties(Hashtable props) {
        if (props == null) return;
        family = (String) props.get("family");
        style = Integer.parseInt((String) props.get("style"));
        size = Integer.parseInt((String) props.get("size"));
    }
}
