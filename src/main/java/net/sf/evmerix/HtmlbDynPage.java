package net.sf.evmerix;

/**
 * Base class for the Dynamic page controller implementation
 */
public abstract class HtmlbDynPage extends Face {
}
