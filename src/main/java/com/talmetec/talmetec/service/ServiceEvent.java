package com.talmetec.talmetec.service;

/**
 * An event a service may handle ({@link BaseService#handleEvent}); no kind of event is named by the code yet.
 */
public class ServiceEvent {
}
