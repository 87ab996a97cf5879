package app.util;

/**
 * View helpers of the screens; the print screens import it and call none of its members yet.
 */
public class ViewUtils {
}
