/*
 * Implementers handle deletion and insertion separately; a key's text arrives as a String.
 */
package com.gardetra.auscashier.view;

/**
 * Key presses of KeyBoardView: the delete key, and the text of a pressed key.
 */
public interface KeyInputListener {
  void onDeleteKey();
  void onKeyInput(String key);
}
