package com.valvirex.sdk.module.rest.model;

/**
 * The meeting server's system information, as its REST call returns it.
 */
public class ServerSysInfoResponse {
}
