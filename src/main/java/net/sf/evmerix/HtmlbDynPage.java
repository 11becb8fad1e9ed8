package net.sf.evmerix;

/**
 * Base class for the Dynamic page controller implementation
 */
public abstract class HtmlbDynPage extends Face {
    /**
     * This field hides Face.dataBean; getDataBean reads the field declared in Face.
     */
    protected Object dataBean;
}
