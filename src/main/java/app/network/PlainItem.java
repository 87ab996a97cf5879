package app.network;

/**
 * Has no fields, so Gson drops every JSON property when it builds one.
 */
public class PlainItem {
}
