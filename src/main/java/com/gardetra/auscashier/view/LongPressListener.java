/*
 * Single-method callback interface, so a lambda can implement it.
 */
package com.gardetra.auscashier.view;

/**
 * Long press on KeyBoardView's delete key; true consumes the press.
 */
public interface LongPressListener {
  public boolean onLongPress();
}
