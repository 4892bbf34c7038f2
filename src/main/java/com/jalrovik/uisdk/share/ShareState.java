/*
 * Enumerates the sharing states: none, screen, image or whiteboard.
 */
package com.jalrovik.uisdk.share;

public enum ShareState {
  NONE,
  SCREEN,
  IMAGE,
  WHITEBOARD
}
