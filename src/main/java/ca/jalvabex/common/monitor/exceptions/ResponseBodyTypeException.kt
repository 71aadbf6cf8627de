/*
 * Marks a failed request whose response body is not JSON.
 */
package ca.jalvabex.common.monitor.exceptions

class ResponseBodyTypeException : BusinessRequestException("ResponseBody非Json结构")
