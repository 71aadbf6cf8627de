package ca.jalvabex.lib_net.base;

/**
 * Extra data a response may carry beside its data, for the ui; subclasses add the fields.
 */
public class ExtraData {
}
