/*
 * Empty serializable base type for request classes; NetUseCase2 requires its request type to
 * extend it.
 */
package ca.jalvabex.common.base.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
}
