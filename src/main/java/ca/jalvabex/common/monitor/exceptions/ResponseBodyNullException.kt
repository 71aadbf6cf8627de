/*
 * Marks a failed request whose response body is null.
 */
package ca.jalvabex.common.monitor.exceptions

class ResponseBodyNullException : BusinessRequestException("ResponseBody is NUll")
