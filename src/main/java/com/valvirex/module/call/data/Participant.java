package com.valvirex.module.call.data;

/** One participant of a call session. */
public class Participant {
}
