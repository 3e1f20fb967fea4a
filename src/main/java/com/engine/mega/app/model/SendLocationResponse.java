package com.engine.mega.app.model;

/**
 * Answer of the location upload. The caller reads nothing from it.
 */
public class SendLocationResponse {
}
