// Stand-in for the Revenue Monster checkout SDK's transaction (not in the tree, not served): what a successful
// payment reports; the stand-in checkout never reports one, and the app reads none of it, so it has no members.
package ca.jalvabex.android.payment.business.pay.rm.payment.model;

public class Transaction {
}
